/*
 * Dagger module wiring the news list screen: it gives the fragment a layout manager, the model
 * behind NewsListContract.Model, two separate item lists and the adapter. The adapter is built on
 * the "NewData" list and a layout chooser that maps each item's view-type string to a row layout.
 * Block codes such as "BLOCK1" and display codes such as "3" pass through the same chooser. All
 * scoped objects are created once per component, so every injection in one fragment's graph shares
 * them.
 */
package com.fenmevik.component.newstwo.mvp.list.di;

import android.support.v7.widget.LinearLayoutManager;

import com.fenmevik.component.commonres.base.adapter.MultiTypeSupport;
import com.fenmevik.component.commonres.base.adapter.ViewTypeItem;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.NewsAdapter;
import com.fenmevik.component.newstwo.mvp.list.NewsListContract;
import com.fenmevik.component.newstwo.mvp.list.config.BlockType;
import com.fenmevik.component.newstwo.mvp.list.config.DisplayType;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.request.NewsFragmentModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.ONE_BIG_IMG_TOP_TITLE;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.ONE_BIG_IMG_TOP_TITLE_VIDEO;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.ONE_IMAGE_TITLE;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.ONE_IMAGE_TITLE2;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.PLAIN_TEXT;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.READ_PAPER2;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.RECOMMEND_VIDEO;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.RECOMMEND_VIDEO2;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.RECOMMEND_VIDEO_BLUE_MEDIA;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.RIGHT_IMAFE_TITLE;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.RIGHT_IMAGE_TITLE_VIDEO;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.THREE_IMAGE_TITLE;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.THREE_IMG;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.THREE_IMG_TOP_TITLE;
import static com.fenmevik.component.newstwo.mvp.list.config.DisplayType.THREE_IMG_TOP_TITLE2;

@Module
public abstract class NewsListFragmentModule {

    /**
     * Created once per component from the view's activity. setRecycleChildrenOnDetach(true) makes
     * the RecyclerView recycle its child views into the pool when it is detached from its window,
     * so they can be reused.
     */
    @FragmentScope
    @Provides
    static LinearLayoutManager provideLayoutManager(NewsListContract.View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getActivity());
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        return linearLayoutManager;
    }


    /**
     * Any request for NewsListContract.Model receives NewsFragmentModel. Because of this abstract
     * binding the module is abstract and its providers are static.
     */
    @Binds
    abstract NewsListContract.Model bindNewsModel(NewsFragmentModel model);

    @FragmentScope
    @Provides
    @Named("OldData")
    static List<ViewTypeItem> provideOldList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    @Named("NewData")
    static List<ViewTypeItem> provideNewList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static NewsAdapter provideNewsListAdapter(@Named("NewData") List<ViewTypeItem> mList) {
        return new NewsAdapter(mList, new MultiTypeSupport<ViewTypeItem>() {
            @Override
            public int getLayoutId(ViewTypeItem item, int position) {
                // Each test calls equals on the constant, so a null view type matches nothing and
                // reaches the final fallback without throwing.
                if (BlockType.BANNER.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_banner;
                } else if (BlockType.NEW_MATRIX_LIST.equals(item.getViewType())) {
                    return R.layout.news_holder_matrix_list;
                } else if (BlockType.NEW_SUBSCRIBE_MATRIX_LIST.equals(item.getViewType())) {
                    return R.layout.news_holder_matrix_subscribe;
                } else if (BlockType.NEWMICROMATRTITLE.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_new_matrix_title;
                } else if (BlockType.EXPRESS.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_express;
                } else if (BlockType.HEAD_ROTARY.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_head_rotary;
                } else if (BlockType.VIDEO_TRAILER_ROTARY.equals(item.getViewType())) { // 全媒体轮播图
                    return R.layout.newstwo_holder_head_rotary_by_kaihua;
                } else if (BlockType.CAROUSEL.equals(item.getViewType())) { //轮播图
                    return R.layout.newstwo_holder_carousel;
                } else if (BlockType.LIVE_HORIZATON_LIST.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_live_horizaton_list;
                } else if (BlockType.LIVE.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_live_player;
                } else if (BlockType.HOT_VIDEOS.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_hot_video;
                } else if (BlockType.MENU_BUTTON.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_service;
                } else if (BlockType.HOT_NEWS.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_hot_headline;
                } else if (BlockType.RECOMMEND_NEWS.equals(item.getViewType())
                        || BlockType.RECOMMEND_NEWS2.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_header;
                } else if (BlockType.TWO_IMAGES_ONE_ROW.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_four_videos;
                } else if (BlockType.CommonTab.equals(item.getViewType())
                        || BlockType.LINK_SUBJECT.equals(item.getViewType())
                        || BlockType.MULTIPLE_SUBJECT.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_subject;
                } else if (BlockType.POLITICAL_SITUATION_SUBJECT.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_political_situation_subject_list;
                } else if (BlockType.POLITICAL_SITUATION_SUBJECT_LIST.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_political_sit_subject_list_title;
                } else if (BlockType.KAIHUA_SUBJECT.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_new_subject_recyclerview_by_kaihua;
                } else if (BlockType.ACTIVITY_KAIHUA.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_activity_by_kaihua;
                } else if (BlockType.DATA_COUNT_KAIHUA.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_data_count;
                } else if (BlockType.WEI_BO_KAI_HUA.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_micro_weibo;
                } else if (BlockType.WECHAT_KAI_HUA.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_micro_wechat;
                } else if (BlockType.VISUAL_TYPE.equals(item.getViewType())
                            || BlockType.TV_SUBJECT.equals(item.getViewType())
                        ) {
                    return R.layout.newstwo_holder_visual_list;
                } else if (BlockType.GOVERNMENT_AFFAIRS_STRIP.equals(item.getViewType())){
                    return R.layout.newstwo_holder_government_affairs_strip_recyclerview;
                } else if (BlockType.TOWNSHIP_STREETS.equals(item.getViewType())) {
                    return R.layout.news_holder_township_streets_list;
                } else if (BlockType.NEW_SUBJECT.equals(item.getViewType())) {
                    return R.layout.news_holder_new_subject_header;
                } else if (READ_PAPER2.equals(item.getViewType())
                        || RECOMMEND_VIDEO2.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_recommend_sub_holder_left_image;
                } else if ((RIGHT_IMAFE_TITLE).equals(item.getViewType())
                        || (RIGHT_IMAGE_TITLE_VIDEO).equals(item.getViewType())) {
                    return R.layout.newstwo_holder_recommend_sub_holder_right_image;
                } else if (ONE_IMAGE_TITLE.equals(item.getViewType())
                        || ONE_IMAGE_TITLE2.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_recommend_sub_holder_one_large_image;
                } else if (ONE_BIG_IMG_TOP_TITLE_VIDEO.equals(item.getViewType())
                        || ONE_BIG_IMG_TOP_TITLE.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_recommend_sub_holder_one_large_image_top_title;
                } else if ((THREE_IMAGE_TITLE).equals(item.getViewType()) // 三图标题
                        || THREE_IMG.equals(item.getViewType())) { // 三图
                    return R.layout.newstwo_holder_recommend_sub_holder_three_image;
                } else if (THREE_IMG_TOP_TITLE.equals(item.getViewType()) // 新卡片式列表
                        || THREE_IMG_TOP_TITLE2.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_recommend_sub_holder_three_image_title_top;
                } else if ((PLAIN_TEXT).equals(item.getViewType())) { // 纯文本
                    return R.layout.newstwo_holder_recommend_sub_holder_plain_text;
                } else if (RECOMMEND_VIDEO.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_recommend_sub_holder_video;
                } else if (RECOMMEND_VIDEO_BLUE_MEDIA.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_recommend_video_blue_media;
                } else if (BlockType.LIVE_BANNER.equals(item.getViewType())) { // 直播轮播图
                    return R.layout.newstwo_holder_live_banner;
                } else if (DisplayType.LIVE.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_live_item;
                } else if (DisplayType.GOVERNMENT_AFFAIRS.equals(item.getViewType())) {
                    return R.layout.newstwo_holder_gov_affair;
                }  else if (item instanceof NewsListEntity.BlockBean.ItemsBean) {
                    return R.layout.newstwo_holder_recommend_sub_holder_right_image;
                } else {
                    return R.layout.newstwo_holder_header;
                }
            }
        });
    }
}
