/*
 * Fills the router's path table for the news group: each put maps a path string to a RouteMeta
 * that gives the target class, its kind (activity, fragment or provider), the group, optional
 * extra names with type codes, a priority and an extra value. loadInto reads nothing and only
 * writes into the map it is handed, so its whole effect is these 46 entries. Each key repeats the
 * path argument of its own build call, so a lookup by path returns metadata carrying that same
 * path. Every entry here uses group news, priority -1 and extra -2147483648, which is
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.component.newstwo.mvp.activityfact.ActivityAndFacListActivity;
import com.fenmevik.component.newstwo.mvp.activityfact.ActivityAndFacListFragment;
import com.fenmevik.component.newstwo.mvp.activityfact.ActivityAndFactActivity;
import com.fenmevik.component.newstwo.mvp.activityfact.ActivityAndFactFragment;
import com.fenmevik.component.newstwo.mvp.activityfact.FragmentSing;
import com.fenmevik.component.newstwo.mvp.activityfact.FragmentSingList;
import com.fenmevik.component.newstwo.mvp.activityfact.SingActivity;
import com.fenmevik.component.newstwo.mvp.activityfact.SingDetailActivity;
import com.fenmevik.component.newstwo.mvp.list.NewsListActivity;
import com.fenmevik.component.newstwo.mvp.list.NewsListFragment;
import com.fenmevik.component.newstwo.mvp.list.NewsListFragmentWithPadding;
import com.fenmevik.component.newstwo.mvp.list.SubjectNewsListActivity;
import com.fenmevik.component.newstwo.mvp.matrix.MatrixFragment;
import com.fenmevik.component.newstwo.mvp.matrix.MatrixNewsListActivity;
import com.fenmevik.component.newstwo.mvp.matrix.MatrixNewsListFragment;
import com.fenmevik.component.newstwo.mvp.matrix.MySubscribeMatrixActivity;
import com.fenmevik.component.newstwo.mvp.matrix.MySubscribeMatrixFragment;
import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationFragment;
import com.fenmevik.component.newstwo.mvp.navigation.VideoNavigationFragment;
import com.fenmevik.component.newstwo.mvp.service.ServiceFragment;
import com.fenmevik.component.newstwo.mvp.sns.SnsActivity;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.commongridpage.CommonGridPageFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.commongridpage.CommonGridPapeActivity;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.micromatrixpage.NewMicroMatrixActivity;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.micromatrixpage.NewMicroMatrixFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.micromatrixpage.NewMicroMatrixGridFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.newsvisual.NewsVisualFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.readpaper2.ReadPaper2Activity;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.readpaper2.ReadPaper2Fragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.shortvideo.ShortVideoFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.shortvideo.ShortVideoListActivity;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.shortvideo.ShortVideoListFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.subject.SubejctFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.townindex.TownIndexActivity;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.townindex.TownIndexFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.visualphoto.VisualPhotoActivity;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.visualphoto.VisualPhotoContentFragment;
import com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.visualphoto.VisualPhotoListFragment;
import com.fenmevik.component.newstwo.mvp.subject.SubjectOneFragment;
import com.fenmevik.component.newstwo.mvp.subject.SubjectTwoFragment;
import com.fenmevik.component.newstwo.mvp.subjectintro.SubjectIntroDetailActivity;
import com.fenmevik.component.newstwo.mvp.submenupage.SubMenuFragment;
import com.fenmevik.component.newstwo.mvp.townbyqingtian.MoreTownAndBranchActivity;
import com.fenmevik.component.newstwo.mvp.towncomplexdetailpage.TownIndexDetailActivity;
import com.fenmevik.component.newstwo.mvp.towncomplexdetailpage.TownIndexDetailFragment;
import com.fenmevik.component.newstwo.service.NewsServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no fields, so an instance carries no state between calls, and each call to loadInto makes
 * the same puts into whatever map it receives.
 */
public class ARouter$$Group$$news implements IRouteGroup {
  /**
   * The map passed in must be non-null and writable, since a null map or one that rejects put
   * fails at the first put. An entry already stored under one of these paths is replaced. Entries
   * under other paths, such as those of other groups, are left alone.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each build call takes, in order, the route kind, target class, path, group, parameter-type
    // map, priority and extra. Fragment routes such as this one pass null for the parameter map,
    // so no extra names are declared for them.
    atlas.put("/news/all_matrix_fragment", RouteMeta.build(RouteType.FRAGMENT, MatrixFragment.class, "/news/all_matrix_fragment", "news", null, -1, -2147483648));
    // The double-brace literal is an anonymous HashMap subclass that fills itself in its
    // initializer. Its keys are extra names and its values are type codes. Here name, id and title
    // all get code 8, the code most keys in this group use.
    atlas.put("/news/matrix_news_list_activity", RouteMeta.build(RouteType.ACTIVITY, MatrixNewsListActivity.class, "/news/matrix_news_list_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/news/matrix_news_list_fragment", RouteMeta.build(RouteType.FRAGMENT, MatrixNewsListFragment.class, "/news/matrix_news_list_fragment", "news", null, -1, -2147483648));
    // Declares only name and id. Unlike the neighbouring activities it has no title or type key.
    atlas.put("/news/more_town_and_branch_activity", RouteMeta.build(RouteType.ACTIVITY, MoreTownAndBranchActivity.class, "/news/more_town_and_branch_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); }}, -1, -2147483648));
    // This is the widest declaration in the group, with five keys. It is also the only place here
    // where a key, position, gets code 3 instead of 8, so position is declared with a different
    // type code from the other four keys.
    atlas.put("/news/my_subscribe_matrix_activity", RouteMeta.build(RouteType.ACTIVITY, MySubscribeMatrixActivity.class, "/news/my_subscribe_matrix_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); put("position", 3); put("title", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/news/my_subscribe_matrix_fragment", RouteMeta.build(RouteType.FRAGMENT, MySubscribeMatrixFragment.class, "/news/my_subscribe_matrix_fragment", "news", null, -1, -2147483648));
    // This activity and the next activity route declare no parameters, so any extras their callers
    // attach are not described in the table.
    atlas.put("/news/news_activity_and_fact_activity", RouteMeta.build(RouteType.ACTIVITY, ActivityAndFactActivity.class, "/news/news_activity_and_fact_activity", "news", null, -1, -2147483648));
    atlas.put("/news/news_activity_and_fact_fragment", RouteMeta.build(RouteType.FRAGMENT, ActivityAndFactFragment.class, "/news/news_activity_and_fact_fragment", "news", null, -1, -2147483648));
    // The path spells factlist while the class is ActivityAndFacListActivity. Lookups use only the
    // path string, so callers must keep that spelling.
    atlas.put("/news/news_activity_and_factlist_activity", RouteMeta.build(RouteType.ACTIVITY, ActivityAndFacListActivity.class, "/news/news_activity_and_factlist_activity", "news", null, -1, -2147483648));
    atlas.put("/news/news_activity_and_factlist_fragment", RouteMeta.build(RouteType.FRAGMENT, ActivityAndFacListFragment.class, "/news/news_activity_and_factlist_fragment", "news", null, -1, -2147483648));
    // Declares name, id and type, each with code 8. The same three-key set recurs on the
    // micromatrix, readpaper2, town index, short video and visual photo activities, and each is a
    // separate literal, so a change to one set does not carry over to the others.
    atlas.put("/news/news_grid_page_activity", RouteMeta.build(RouteType.ACTIVITY, CommonGridPapeActivity.class, "/news/news_grid_page_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/news/news_grid_page_fragment", RouteMeta.build(RouteType.FRAGMENT, CommonGridPageFragment.class, "/news/news_grid_page_fragment", "news", null, -1, -2147483648));
    // Only id and title are declared. The subject news list activity further down declares the
    // same pair.
    atlas.put("/news/news_list_activity", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/news/news_list_activity", "news", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/news/news_list_fragment", RouteMeta.build(RouteType.FRAGMENT, NewsListFragment.class, "/news/news_list_fragment", "news", null, -1, -2147483648));
    // This fragment route has its own path and class and shares no entry with the plain news list
    // fragment above, so each must be looked up by its own path.
    atlas.put("/news/news_list_fragment_with_padding", RouteMeta.build(RouteType.FRAGMENT, NewsListFragmentWithPadding.class, "/news/news_list_fragment_with_padding", "news", null, -1, -2147483648));
    atlas.put("/news/news_micromatrix_activity", RouteMeta.build(RouteType.ACTIVITY, NewMicroMatrixActivity.class, "/news/news_micromatrix_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/news/news_micromatrix_fragment", RouteMeta.build(RouteType.FRAGMENT, NewMicroMatrixFragment.class, "/news/news_micromatrix_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/news_micromatrix_grid_fragment", RouteMeta.build(RouteType.FRAGMENT, NewMicroMatrixGridFragment.class, "/news/news_micromatrix_grid_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/news_navigation_fragment", RouteMeta.build(RouteType.FRAGMENT, NewsNavigationFragment.class, "/news/news_navigation_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/news_readpaper2_activity", RouteMeta.build(RouteType.ACTIVITY, ReadPaper2Activity.class, "/news/news_readpaper2_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/news/news_readpaper2_fragment", RouteMeta.build(RouteType.FRAGMENT, ReadPaper2Fragment.class, "/news/news_readpaper2_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/news_service_fragment", RouteMeta.build(RouteType.FRAGMENT, ServiceFragment.class, "/news/news_service_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/news_sub_menu_fragment", RouteMeta.build(RouteType.FRAGMENT, SubMenuFragment.class, "/news/news_sub_menu_fragment", "news", null, -1, -2147483648));
    // The class name SubejctFragment is spelled differently from the path. Only the path string is
    // the lookup key.
    atlas.put("/news/news_subject_list_fragment", RouteMeta.build(RouteType.FRAGMENT, SubejctFragment.class, "/news/news_subject_list_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/news_town_index_activity", RouteMeta.build(RouteType.ACTIVITY, TownIndexActivity.class, "/news/news_town_index_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); put("type", 8); }}, -1, -2147483648));
    // Declares name and id only, the same pair as the more-town-and-branch activity.
    atlas.put("/news/news_town_index_detail_activity", RouteMeta.build(RouteType.ACTIVITY, TownIndexDetailActivity.class, "/news/news_town_index_detail_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); }}, -1, -2147483648));
    atlas.put("/news/news_town_index_detail_fragment", RouteMeta.build(RouteType.FRAGMENT, TownIndexDetailFragment.class, "/news/news_town_index_detail_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/news_town_index_fragment", RouteMeta.build(RouteType.FRAGMENT, TownIndexFragment.class, "/news/news_town_index_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/news_visual_fragment", RouteMeta.build(RouteType.FRAGMENT, NewsVisualFragment.class, "/news/news_visual_fragment", "news", null, -1, -2147483648));
    // This is the only entry in the group of kind PROVIDER. Its path has an extra service segment,
    // but the group is still passed explicitly as news, so grouping does not depend on how deep
    // the path goes.
    atlas.put("/news/service/news_setting", RouteMeta.build(RouteType.PROVIDER, NewsServiceImpl.class, "/news/service/news_setting", "news", null, -1, -2147483648));
    atlas.put("/news/short_video_list_activity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoListActivity.class, "/news/short_video_list_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/news/short_video_list_fragment", RouteMeta.build(RouteType.FRAGMENT, ShortVideoListFragment.class, "/news/short_video_list_fragment", "news", null, -1, -2147483648));
    // ShortVideoFragment is registered under a path ending in fragment2. That path is distinct
    // from the short video list fragment path above, so both classes stay reachable.
    atlas.put("/news/short_video_list_fragment2", RouteMeta.build(RouteType.FRAGMENT, ShortVideoFragment.class, "/news/short_video_list_fragment2", "news", null, -1, -2147483648));
    // Declares four keys. It is the only entry in this group that gives a key, unhide, code 0,
    // while the other three use code 8.
    atlas.put("/news/sing_activity", RouteMeta.build(RouteType.ACTIVITY, SingActivity.class, "/news/sing_activity", "news", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); put("type", 8); put("unhide", 0); }}, -1, -2147483648));
    // Declares a single id key. The subject intro detail activity below declares the same single
    // key.
    atlas.put("/news/sing_detail_activity", RouteMeta.build(RouteType.ACTIVITY, SingDetailActivity.class, "/news/sing_detail_activity", "news", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/news/sing_fragment", RouteMeta.build(RouteType.FRAGMENT, FragmentSing.class, "/news/sing_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/sing_list_fragment", RouteMeta.build(RouteType.FRAGMENT, FragmentSingList.class, "/news/sing_list_fragment", "news", null, -1, -2147483648));
    // Although its path and class name refer to sns, this route sits in the news group and
    // declares no parameters. It is separate from the routes registered under the sns group.
    atlas.put("/news/sns_home_activity", RouteMeta.build(RouteType.ACTIVITY, SnsActivity.class, "/news/sns_home_activity", "news", null, -1, -2147483648));
    atlas.put("/news/subject_intro_detail_activity", RouteMeta.build(RouteType.ACTIVITY, SubjectIntroDetailActivity.class, "/news/subject_intro_detail_activity", "news", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/news/subject_news_list_activity", RouteMeta.build(RouteType.ACTIVITY, SubjectNewsListActivity.class, "/news/subject_news_list_activity", "news", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/news/subject_one_list_fragment", RouteMeta.build(RouteType.FRAGMENT, SubjectOneFragment.class, "/news/subject_one_list_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/subject_two_list_fragment", RouteMeta.build(RouteType.FRAGMENT, SubjectTwoFragment.class, "/news/subject_two_list_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/video_navigation_fragment", RouteMeta.build(RouteType.FRAGMENT, VideoNavigationFragment.class, "/news/video_navigation_fragment", "news", null, -1, -2147483648));
    // The three visual photo routes close the group. Only the activity declares parameters, while
    // the content and list fragments pass null.
    atlas.put("/news/visual_photo_activity", RouteMeta.build(RouteType.ACTIVITY, VisualPhotoActivity.class, "/news/visual_photo_activity", "news", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/news/visual_photo_content_fragment", RouteMeta.build(RouteType.FRAGMENT, VisualPhotoContentFragment.class, "/news/visual_photo_content_fragment", "news", null, -1, -2147483648));
    atlas.put("/news/visual_photo_list_fragment", RouteMeta.build(RouteType.FRAGMENT, VisualPhotoListFragment.class, "/news/visual_photo_list_fragment", "news", null, -1, -2147483648));
  }
}
