/*
 * Turns a content item's type and ids into ARouter navigations to detail, list, web, live and
 * comment screens, and hands sharing off to ShareUtils. Many entry points first call
 * linkNewsViews.linkViews with the item id to count a view, then build a route with string or int
 * extras and navigate; two branches also push a VIEW action through NewsBlueReportUtil. The
 * shorter startNewsDetailActivity overloads all funnel into the seven-argument one, which picks a
 * route by comparing origin_item_type with fixed strings. linkNewsViews is filled by the ARouter
 * injection in init, so init has to run before any method that counts views.
 */
package com.fenmevik.component.commonpage.service;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.commonpage.LinkNewsViews;
import com.fenmevik.component.commonservice.point.PointBehavior;

import java.util.ArrayList;

/**
 * ShareUtils autowires its DispatchCommonPageService by this same path, so changing it breaks the
 * complaint option of the share dialog.
 */
@Route(path = "/common_page/service/dispatch_page", name = "页面跳转")
public class DispatchCommonPageServiceImpl implements DispatchCommonPageService {

    /**
     * Null until init runs ARouter injection; every branch that counts views dereferences it.
     */
    @Autowired(name = "/common_page/service/news_views")
    LinkNewsViews linkNewsViews;

    /**
     * 跳转到新闻详情页面
     */
    @Override
    public void startNewsDetailActivity(String origin_item_type, String originItemId, String url) {
        // Passes "" as title and content, while the four-argument overload passes null content.
        // Both end in the seven-argument method with empty category id and date.
        startNewsDetailActivity(origin_item_type, originItemId, url, "", "");
    }

    /**
     * 跳转到新闻详情页面
     */
    @Override
    public void startNewsDetailActivity(String origin_item_type, String originItemId, String url, String title) {
        // Passing null content goes through the five-argument overload, which adds empty category
        // id and date.
        startNewsDetailActivity(origin_item_type, originItemId, url, title, null);
    }

    /**
     * 跳转到咨询、视频、专题、直播间、图集
     *
     * @param origin_item_type 分类类型
     * @param originItemId     内容id
     * @param url              内链的跳转链接
     * @param title            页面标题
     * @param date             晨报日历数据
     */
    @Override
    public void startNewsDetailActivity(String origin_item_type, String originItemId, String url, String title, String content, String categoryId, String date) {
        // The type is compared with the literal on the left, so a null type matches nothing and
        // falls through to the final else, which opens the news detail page just like "news".
        if ("news".equals(origin_item_type) || "video".equals(origin_item_type)) {
            linkNewsViews.linkViews(originItemId);
            ARouter.getInstance()
                    .build("/common_page/common_page_news_detail_activity")
                    .withString("id", originItemId)
                    .navigation();
        } else if ("link".equals(origin_item_type)) {
            // Only "link" and "albumlive" report a VIEW action; only "link" also sets item type 1.
            ReportActionEntity reportActionEntity = new ReportActionEntity();
            reportActionEntity.setItem_type(1);
            // originItemId must be a decimal integer string here: "123" gives 123, while "abc" or
            // null throws NumberFormatException before any view is counted or any page opens.
            reportActionEntity.setOrigin_item_id(Integer.parseInt(originItemId));
            reportActionEntity.setAction_type(ReportActionType.VIEW.getValue());
            NewsBlueReportUtil.pushAction(reportActionEntity);

            linkNewsViews.linkViews(originItemId);
            ARouter.getInstance()
                    .build("/common_page/common_page_webview_activity")
                    .withString("id", originItemId)
                    .withString("url", url)
                    .withString("type", origin_item_type)
                    .withString("title", title)
                    .withString("content", content)
                    .navigation();
        } else if ("album".equals(origin_item_type)) {
            linkNewsViews.linkViews(originItemId);
            // The album page gets the id as an int under "primary_id", so the same numeric rule as
            // the "link" branch applies.
            ARouter.getInstance()
                    .build("/common_page/common_page_album_activity")
                    .withInt("primary_id", Integer.parseInt(originItemId))
                    .navigation();
        } else if ("multilive".equals(origin_item_type) || "live_room".equals(origin_item_type)) {
            linkNewsViews.linkViews(originItemId);
            ARouter.getInstance()
                    .build("/common_page/common_page_live_room_detail_activity")
                    .withString("id", originItemId)
                    .withString("title", title)
                    .navigation();
        } else if ("topic".equals(origin_item_type)) {//跳转到咨询列表
            // No view is counted for topics; originItemId + "" turns a null id into the text
            // "null".
            ARouter.getInstance()
                    .build("/news/news_list_activity")
                    .withString("id", originItemId + "")
                    .withString("title", title)
                    .navigation();
        } else if ("vodlist".equals(origin_item_type)) {
            // Also parses the id to int and counts no view.
            ARouter.getInstance()
                    .build("/tv/tv_detail_vod_activity")
                    .withInt("id", Integer.parseInt(originItemId))
                    .withString("title", title)
                    .navigation();
        } else if ("albumlive".equals(origin_item_type)) {
            // Unlike the "link" branch, item type is not set on this report.
            ReportActionEntity reportActionEntity = new ReportActionEntity();
            reportActionEntity.setOrigin_item_id(Integer.parseInt(originItemId));
            reportActionEntity.setAction_type(ReportActionType.VIEW.getValue());
            NewsBlueReportUtil.pushAction(reportActionEntity);

            linkNewsViews.linkViews(originItemId);
            ARouter.getInstance()
                    .build("/common_page/common_page_image_live_room_detail_activity")
                    .withString("id", originItemId + "")
                    .withString("title", title)
                    .navigation();
        } else if ("internallink".equals(origin_item_type)) {
            // "" + url turns a null url into "null"; unlike "link", no type or content extras are
            // sent to the web page.
            linkNewsViews.linkViews(originItemId);
            ARouter.getInstance()
                    .build("/common_page/common_page_webview_activity")
                    .withString("id", "" + originItemId)
                    .withString("url", "" + url)
                    .withString("title", title)
                    .navigation();
        } else if ("link_auth".equals(origin_item_type)) {//政务内链
            // Same extras as "internallink", but sent to the policy page route.
            linkNewsViews.linkViews(originItemId);
            ARouter.getInstance()
                    .build("/common_page/common_page_ask_policy_activity")
                    .withString("id", "" + originItemId)
                    .withString("url", "" + url)
                    .withString("title", title)
                    .navigation();
        } else if ("verticalvideo".equals(origin_item_type)) {//竖版短视频
            linkNewsViews.linkViews(originItemId);
            // Uses the same route as startShortVideoDetailActivity, but sends only id and type,
            // without the list, page and position extras.
            ARouter.getInstance()
                    .build("/common_page/common_page_dou_short_video_detail_activity")
                    .withString("id", originItemId)
                    .withString("type", origin_item_type)
                    .navigation();
        } else if ("multitopic".equals(origin_item_type)) {//多横向专题
            // No view is counted for this type.
            ARouter.getInstance()
                    .build("/news/subject_intro_detail_activity")
                    .withString("title", title)
                    .withString("id", originItemId)
                    .navigation();
        } else if ("zaobobao".equals(origin_item_type)) {
            // Views are counted for originItemId, but the page gets categoryId as both id and
            // category_id, and the title under "name". Through the shorter overloads, categoryId
            // and date arrive as "".
            linkNewsViews.linkViews(originItemId);
            ARouter.getInstance()
                    .build("/common_page/common_page_early_broadcast_activity")
                    .withString("id", categoryId)
                    .withString("name", title)
                    .withString("category_id", categoryId)
                    .withString("date", date)
                    .navigation();
        } else {
            // Any type not matched above, including null, lands here.
            linkNewsViews.linkViews(originItemId);
            ARouter.getInstance()
                    .build("/common_page/common_page_news_detail_activity")
                    .withString("id", originItemId)
                    .navigation();
        }
    }

    /**
     * Fills categoryId and date with "", which only the "zaobobao" branch reads.
     */
    @Override
    public void startNewsDetailActivity(String origin_item_type, String originItemId, String url, String title, String content) {
        startNewsDetailActivity(origin_item_type, originItemId, url, title, content, "", "");
    }

    /**
     * 跳转到多源内聚子栏目页面
     */
    @Override
    public void JustGoNewsListActivity(String id, String title) {
        // Same route and extras as startNewsListActivity, but no view is counted.
        ARouter.getInstance()
                .build("/news/news_list_activity")
                .withString("title", title)
                .withString("id", id)
                .navigation();
    }

    @Override
    public void init(Context context) {
        // Injects the @Autowired linkNewsViews field.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Fragment getCommentListFragment(String id) {

        // ARouter's navigation returns the fragment instance for a fragment route, hence the cast;
        // id must parse as an int.
        return (Fragment) ARouter.getInstance()
                .build("/common_page/common_page_comment_fragment")
                .withInt("id", Integer.parseInt(id))
                .navigation();
    }

    @Override
    public void startComplainActivity(String id) {
        // ShareUtils calls this from the complaint cell with the shared item id, which must be a
        // decimal integer string.
        ARouter.getInstance()
                .build("/common_page/complain_activity")
                .withInt("id", Integer.parseInt(id))
                .navigation();
    }

    @Override
    public void startShortVideoDetailActivity(ArrayList<? extends Parcelable> data, int page, int position, String newsId, String originItemType) {
        // The list goes under "dataSelected", with page and position telling the page where to
        // start.
        ARouter.getInstance()
                .build("/common_page/common_page_dou_short_video_detail_activity")
                .withParcelableArrayList("dataSelected", data)
                .withInt("page", page)
                .withInt("position", position)
                .withString("id", newsId)
                .withString("type", originItemType)
                .navigation();
    }

    @Override
    public void doShare(PointBehavior pointBehavior, String id, Context context, FragmentManager fragmentManager, String url, String shareTitle, String weiboText, String picForWechart, String content) {

        // A new ShareUtils per call means the picker dialog and the share UI are not reused
        // between calls to this method.
        ShareUtils shareUtils = new ShareUtils(context, fragmentManager);

        shareUtils.doShare(pointBehavior, id, url, shareTitle, weiboText, picForWechart, content);
    }

    /**
     * 跳转评论列表页面
     */
    @Override
    public void startCommentListActivity(String id) {
        // id must parse as an int, e.g. "57" becomes 57.
        ARouter.getInstance().build("/common_page/common_page_comment_activity")
                .withInt("id", Integer.parseInt(id))
                .navigation();
    }

    /**
     * 跳转到多源聚合栏目
     */

    @Override
    public void startNewsListActivity(String id, String title) {
        // A null or empty id skips view counting but still opens the list with that id.
        if (!TextUtils.isEmpty(id))
            linkNewsViews.linkViews(id);

        ARouter.getInstance()
                .build("/news/news_list_activity")
                .withString("title", title)
                .withString("id", id)
                .navigation();
    }

    /**
     * 互动模块的跳转链接
     */
    @Override
    public void startLinkActivity(int id, String url) {
        // id + "" and Integer.toString give the same decimal text, e.g. 42 becomes "42".
        linkNewsViews.linkViews(id + "");

        ARouter.getInstance()
                .build("/common_page/common_page_webview_activity")
                .withString("id", Integer.toString(id))
                .withString("url", url)
                .navigation();
    }

    @Override
    public void startLinkActivity(int id, String url, String type) {
        // Same as the two-argument overload, plus the type extra.
        linkNewsViews.linkViews(id + "");

        ARouter.getInstance()
                .build("/common_page/common_page_webview_activity")
                .withString("id", Integer.toString(id))
                .withString("url", url)
                .withString("type", type)
                .navigation();
    }

    /**
     * 互动模块的跳转链接
     *
     * @param id        内容ID
     * @param url       跳转的URL链接
     * @param source    跳转的来源
     * @param userAgent 替换的UA
     */
    @Override
    public void startLinkActivity(int id, String url, String userAgent, String source) {
        if (!TextUtils.isEmpty(id + "")) linkNewsViews.linkViews(id + "");

        // userAgent and source go to the web page as extras; no title is sent.
        ARouter.getInstance()
                .build("/common_page/common_page_webview_activity")
                .withString("id", Integer.toString(id))
                .withString("url", url)
                .withString("userAgent", userAgent)
                .withString("source", source)
                .navigation();
    }

    /**
     * 互动模块的跳转链接
     *
     * @param id        内容ID
     * @param url       跳转的URL链接
     * @param source    跳转的来源
     * @param userAgent 替换的UA
     */
    @Override
    public void startLinkActivity(int id, String url, String title, String userAgent, String source) {
        if (!TextUtils.isEmpty(id + "")) linkNewsViews.linkViews(id + "");

        ARouter.getInstance()
                .build("/common_page/common_page_webview_activity")
                .withString("id", Integer.toString(id))
                .withString("url", url)
                .withString("title", title)
                .withString("userAgent", userAgent)
                .withString("source", source)
                .navigation();
    }

    /**
     * 互动模块的跳转链接
     */
    @Override
    public void startLinkActivity(int id, String url, String title, String content, String userAgent, String source) {
        // source must be non-null or equals throws NullPointerException; views are counted for
        // every source except "GovAffairHolder".
        if (!source.equals("GovAffairHolder")) linkNewsViews.linkViews(id + "");

        ARouter.getInstance()
                .build("/common_page/common_page_webview_activity")
                .withString("id", Integer.toString(id))
                .withString("url", url)
                .withString("title", title)
                .withString("userAgent", userAgent)
                .withString("content", content)
                .withString("source", source)
                .navigation();
    }

    /**
     * 乡镇街道主页面
     */
    @Override
    public void startTownshipStreetsActivity(String id, String title, String brandingId) {
        // The title goes under "name" and brandingId under "type".
        ARouter.getInstance()
                .build("/news/news_town_index_activity")
                .withString("id", id)
                .withString("name", title)
                .withString("type", brandingId)
                .navigation();
    }

    /**
     * 侵天城乡主页面
     */
    @Override
    public void startTownByQinTian(String id, String title) {
        // The title goes under "name".
        ARouter.getInstance()
                .build("/news/more_town_and_branch_activity")
                .withString("id", id)
                .withString("name", title)
                .navigation();
    }

    /**
     * 启动直播间详情页面
     *
     * @param id 直播间ID
     */
    @Override
    public void startLiveRoomActivity(String id) {
        // Counts a view and opens the live room with its id only; the "multilive" branch also
        // sends a title.
        linkNewsViews.linkViews(id);

        ARouter.getInstance()
                .build("/common_page/common_page_live_room_detail_activity")
                .withString("id", id)
                .navigation();
    }



}
