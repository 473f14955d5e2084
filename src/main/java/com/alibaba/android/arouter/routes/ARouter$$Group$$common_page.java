/*
 * Fills the route table for the common_page group with shared screens, fragments, dialog fragments
 * and three provider services that other modules open by path. Each put keys a RouteMeta by its
 * full path, which here always begins with /common_page/, and gives the route type, the class to
 * build, the group name and either null or a map from parameter name to type code.
 * ARouter$$Root$$commonpage maps common_page to this class. A put with a path already in the map
 * replaces the earlier entry, so paths must stay distinct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;
import com.fenmevik.component.commonpage.mvp.comment.commit.CommitCommentFragment;
import com.fenmevik.component.commonpage.mvp.comment.list.CommentActivity;
import com.fenmevik.component.commonpage.mvp.comment.list.CommentFragment;
import com.fenmevik.component.commonpage.mvp.complain.ComplainActivity;
import com.fenmevik.component.commonpage.mvp.dialog.StepLinkWebDialogFragment;
import com.fenmevik.component.commonpage.mvp.dialog.ChangeAddressDialogFragment;
import com.fenmevik.component.commonpage.mvp.dialog.ChannelDialogFragment;
import com.fenmevik.component.commonpage.mvp.dialog.TelDialogFragment;
import com.fenmevik.component.commonpage.service.MediaAssetsServiceImpl;
import com.fenmevik.component.commonpage.mvp.doushortvideo.DouCommentDialogFragment;
import com.fenmevik.component.commonpage.mvp.doushortvideo.DouShortVideoDeatilActivity;
import com.fenmevik.component.commonpage.mvp.imagelive.ImageLiveFragment;
import com.fenmevik.component.commonpage.mvp.imagelive.ImageLiveRoomActivity;
import com.fenmevik.component.commonpage.mvp.liveroom.LiveRoomActivity;
import com.fenmevik.component.commonpage.mvp.liveroom.LiveRoomIntroFragment;
import com.fenmevik.component.commonpage.mvp.newsdetail.NewsDetailActivity;
import com.fenmevik.component.commonpage.mvp.shopping.StepLinkWebFragment;
import com.fenmevik.component.commonpage.mvp.webview.AskPolityActivity;
import com.fenmevik.component.commonpage.mvp.webview.AskPolityFragment;
import com.fenmevik.component.commonpage.mvp.webview.CommonCommentWebViewActivity;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewActivity;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewFragment;
import com.fenmevik.component.commonpage.service.DispatchCommonPageServiceImpl;
import com.fenmevik.component.commonpage.service.LinkNewsViewsImpl;
import com.fenmevik.component.fact.mvp.FactDetail.FactDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common_page implements IRouteGroup {
  /**
   * Every entry passes -1 and Integer.MIN_VALUE as its last two arguments, so no route here
   * differs from another in those settings.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AlbumActivity is a nested class of TitledRouteActivity; its one parameter, primary_id, has
    // type code 3, unlike the code 8 that most ids in this group have.
    atlas.put("/common_page/common_page_album_activity", RouteMeta.build(RouteType.ACTIVITY, TitledRouteActivity.AlbumActivity.class, "/common_page/common_page_album_activity", "common_page", new HashMap<String, Integer>() {{put("primary_id", 3); }}, -1, -2147483648));
    // The comment list screen also gives id code 3, while the news detail and live room routes
    // give id code 8, so the two kinds of route do not share one id type.
    atlas.put("/common_page/common_page_comment_activity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/common_page/common_page_comment_activity", "common_page", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    // Every fragment and provider route in this group passes null, so none of them declares
    // parameter types.
    atlas.put("/common_page/common_page_comment_fragment", RouteMeta.build(RouteType.FRAGMENT, CommentFragment.class, "/common_page/common_page_comment_fragment", "common_page", null, -1, -2147483648));
    atlas.put("/common_page/common_page_commit_comment_fragment", RouteMeta.build(RouteType.FRAGMENT, CommitCommentFragment.class, "/common_page/common_page_commit_comment_fragment", "common_page", null, -1, -2147483648));
    // Dialog fragments are registered with RouteType.FRAGMENT as well, so the route type does not
    // tell a dialog from a plain fragment.
    atlas.put("/common_page/common_page_dou_comment_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, DouCommentDialogFragment.class, "/common_page/common_page_dou_comment_dialog_fragment", "common_page", null, -1, -2147483648));
    // The short-video detail route takes five parameters: type and id with code 8, position and
    // page with code 3, and dataSelected with code 9, the only code 9 in this group.
    atlas.put("/common_page/common_page_dou_short_video_detail_activity", RouteMeta.build(RouteType.ACTIVITY, DouShortVideoDeatilActivity.class, "/common_page/common_page_dou_short_video_detail_activity", "common_page", new HashMap<String, Integer>() {{put("type", 8); put("id", 8); put("position", 3); put("page", 3); put("dataSelected", 9); }}, -1, -2147483648));
    // EarlyBroadcastActivity, another nested class of TitledRouteActivity, takes id, name,
    // category_id and date, all with code 8.
    atlas.put("/common_page/common_page_early_broadcast_activity", RouteMeta.build(RouteType.ACTIVITY, TitledRouteActivity.EarlyBroadcastActivity.class, "/common_page/common_page_early_broadcast_activity", "common_page", new HashMap<String, Integer>() {{put("id", 8); put("name", 8); put("category_id", 8); put("date", 8); }}, -1, -2147483648));
    atlas.put("/common_page/common_page_image_live_fragment", RouteMeta.build(RouteType.FRAGMENT, ImageLiveFragment.class, "/common_page/common_page_image_live_fragment", "common_page", null, -1, -2147483648));
    // The image live room and live room routes declare the same pair, id and title, both code 8,
    // so one set of extras fits either.
    atlas.put("/common_page/common_page_image_live_room_detail_activity", RouteMeta.build(RouteType.ACTIVITY, ImageLiveRoomActivity.class, "/common_page/common_page_image_live_room_detail_activity", "common_page", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/common_page/common_page_live_room_detail_activity", RouteMeta.build(RouteType.ACTIVITY, LiveRoomActivity.class, "/common_page/common_page_live_room_detail_activity", "common_page", new HashMap<String, Integer>() {{put("id", 8); put("title", 8); }}, -1, -2147483648));
    // This path ends in _dialogfragment, while the other dialog routes end in _dialog_fragment;
    // keys are compared as whole strings, so callers must spell it exactly this way.
    atlas.put("/common_page/common_page_step_link_web_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, StepLinkWebDialogFragment.class, "/common_page/common_page_step_link_web_dialogfragment", "common_page", null, -1, -2147483648));
    atlas.put("/common_page/common_page_step_link_web_fragment", RouteMeta.build(RouteType.FRAGMENT, StepLinkWebFragment.class, "/common_page/common_page_step_link_web_fragment", "common_page", null, -1, -2147483648));
    // This last segment has no common_page_ prefix, and neither do complain_activity,
    // report_list_activity, tel_dialog_fragment or the service paths.
    atlas.put("/common_page/live_room_intro_fragment", RouteMeta.build(RouteType.FRAGMENT, LiveRoomIntroFragment.class, "/common_page/live_room_intro_fragment", "common_page", null, -1, -2147483648));
    atlas.put("/common_page/common_page_news_detail_activity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/common_page/common_page_news_detail_activity", "common_page", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/common_page/complain_activity", RouteMeta.build(RouteType.ACTIVITY, ComplainActivity.class, "/common_page/complain_activity", "common_page", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    // The path says report_list_activity, but the class built is FactDetailActivity from the fact
    // package, and its one parameter is FactDetailActivityId with code 3.
    atlas.put("/common_page/report_list_activity", RouteMeta.build(RouteType.ACTIVITY, FactDetailActivity.class, "/common_page/report_list_activity", "common_page", new HashMap<String, Integer>() {{put("FactDetailActivityId", 3); }}, -1, -2147483648));
    // The path spells policy while the classes are named AskPolity; lookups use only the path
    // string.
    atlas.put("/common_page/common_page_ask_policy_activity", RouteMeta.build(RouteType.ACTIVITY, AskPolityActivity.class, "/common_page/common_page_ask_policy_activity", "common_page", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/common_page/common_page_ask_policy_fragment", RouteMeta.build(RouteType.FRAGMENT, AskPolityFragment.class, "/common_page/common_page_ask_policy_fragment", "common_page", null, -1, -2147483648));
    atlas.put("/common_page/common_page_channel_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, ChannelDialogFragment.class, "/common_page/common_page_channel_dialog_fragment", "common_page", null, -1, -2147483648));
    atlas.put("/common_page/common_page_change_address_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, ChangeAddressDialogFragment.class, "/common_page/common_page_change_address_dialog_fragment", "common_page", null, -1, -2147483648));
    // Each provider route has a service segment in its path and names an implementation class,
    // here MediaAssetsServiceImpl under media_assets_like.
    atlas.put("/common_page/service/media_assets_like", RouteMeta.build(RouteType.PROVIDER, MediaAssetsServiceImpl.class, "/common_page/service/media_assets_like", "common_page", null, -1, -2147483648));
    atlas.put("/common_page/tel_dialog_fragment", RouteMeta.build(RouteType.FRAGMENT, TelDialogFragment.class, "/common_page/tel_dialog_fragment", "common_page", null, -1, -2147483648));
    // The general web view route declares eight parameters, all code 8, more than any other route
    // in this group.
    atlas.put("/common_page/common_page_webview_activity", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/common_page/common_page_webview_activity", "common_page", new HashMap<String, Integer>() {{put("id", 8); put("url", 8); put("title", 8); put("content", 8); put("type", 8); put("userAgent", 8); put("source", 8); put("menu_text", 8); }}, -1, -2147483648));
    // The comment web view takes three of those names: title, url and content.
    atlas.put("/common_page/common_page_webview_comment_activity", RouteMeta.build(RouteType.ACTIVITY, CommonCommentWebViewActivity.class, "/common_page/common_page_webview_comment_activity", "common_page", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); put("content", 8); }}, -1, -2147483648));
    atlas.put("/common_page/common_page_webview_fragment", RouteMeta.build(RouteType.FRAGMENT, CommonWebViewFragment.class, "/common_page/common_page_webview_fragment", "common_page", null, -1, -2147483648));
    // The dispatch_page and news_views providers are registered the same way as the media assets
    // provider, with no parameters.
    atlas.put("/common_page/service/dispatch_page", RouteMeta.build(RouteType.PROVIDER, DispatchCommonPageServiceImpl.class, "/common_page/service/dispatch_page", "common_page", null, -1, -2147483648));
    atlas.put("/common_page/service/news_views", RouteMeta.build(RouteType.PROVIDER, LinkNewsViewsImpl.class, "/common_page/service/news_views", "common_page", null, -1, -2147483648));
  }
}
