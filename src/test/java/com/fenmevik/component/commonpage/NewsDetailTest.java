/*
 * Exercises the common-page news screens under Robolectric. These are the ARouter dispatch service
 * that routes an item type to its activity, the news detail page with its web body, share bar and
 * comment bar, deep links resolved through the package manager, comment posting and liking,
 * favourites and complaints. Each test drives the UI, then uses Host.until to wait for the server
 * started in setUp to record the effect, and reads the last event ReportSDK sent. Helpers open a
 * page by taking the intent that the dispatch service or a link started and building that activity
 * with Robolectric.
 */
package com.fenmevik.component.commonpage;

import static com.veldazo.qingtian.host.Host.next;
import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.chinablue.report.ReportSDK;
import com.fenmevik.component.commonpage.mvp.comment.list.CommentActivity;
import com.fenmevik.component.commonpage.mvp.complain.ComplainActivity;
import com.fenmevik.component.commonpage.mvp.newsdetail.NewsDetailActivity;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewActivity;
import com.fenmevik.component.commonpage.mvp.webview.MyX5WebView;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.jzvideoplayer.DouShortVideoView;
import com.veldazo.qingtian.host.Host;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop(server);
    }

    /**
     * Looks the service up by its ARouter path on every call and casts the result to
     * DispatchCommonPageService.
     */
    private DispatchCommonPageService dispatch() {
        return (DispatchCommonPageService) ARouter.getInstance().build("/common_page/service/dispatch_page").navigation();
    }

    /**
     * Returns the latest event ReportSDK sent. If nothing was sent, size() - 1 is -1 and get
     * throws IndexOutOfBoundsException.
     */
    private static ReportActionEntity lastReport() {
        List<ReportActionEntity> sent = ReportSDK.sent();
        return sent.get(sent.size() - 1);
    }

    /**
     * Builds whichever activity the intent names by loading the class from its component name, so
     * callers can pass an intent started by app code without naming its type. An unknown name
     * throws ClassNotFoundException.
     */
    private <T extends Activity> T start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked") Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Dispatches a plain "news" item, builds the page it started, and returns once the
     * LoadingLayout leaves "loading". The page may have ended in content or in "error".
     */
    private NewsDetailActivity detail(String id) throws Exception {
        dispatch().startNewsDetailActivity("news", id, "");
        NewsDetailActivity page = start(next());
        LoadingLayout loading = page.findViewById(R.id.loading_layout);
        until(() -> {
            // Advances the main-looper clock by 100 ms on each poll, so delayed tasks the page
            // posts while loading get to run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return !"loading".equals(loading.getState());
        });
        return page;
    }

    @Test
    public void dispatchOpensEachTypesPageAndCountsTheView() throws Exception {
        // A "link" item opens the common web view with its type passed along, and reports a view
        // with numeric id 7 and item type 1.
        dispatch().startNewsDetailActivity("link", "7", "http://l.example/7", "链接", "正文");
        Intent link = next();
        assertEquals(CommonWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("link", link.getStringExtra("type"));
        assertEquals(7, lastReport().getOrigin_item_id());
        assertEquals(1, lastReport().getItem_type());
        // The view count reaches the server asynchronously, so the test waits for it instead of
        // asserting at once.
        until(() -> server.views.containsKey("7"));
        dispatch().startNewsDetailActivity("vodlist", "301", "", "青田新闻");
        // vodlist delivers its id as an int extra, although the dispatcher was given a string.
        assertEquals(301, next().getIntExtra("id", 0));
        dispatch().startNewsDetailActivity("link_auth", "8", "http://a.example", "问政");
        assertEquals("com.fenmevik.component.commonpage.mvp.webview.AskPolityActivity", next().getComponent().getClassName());
        // This overload also passes a category id and a date after the name; only category_id and
        // name are checked.
        dispatch().startNewsDetailActivity("zaobobao", "9", "", "早播报", "", "33", "2026-12-17");
        Intent early = next();
        assertEquals("33", early.getStringExtra("category_id"));
        assertEquals("早播报", early.getStringExtra("name"));
        // An unknown type falls back to the news detail page.
        dispatch().startNewsDetailActivity("unknown", "5001", "");
        assertEquals(NewsDetailActivity.class.getName(), next().getComponent().getClassName());
        dispatch().startComplainActivity("5001");
        assertEquals(ComplainActivity.class.getName(), next().getComponent().getClassName());
        dispatch().startCommentListActivity("5001");
        // Like vodlist, the comment list receives its id as an int.
        assertEquals(5001, next().getIntExtra("id", 0));
    }

    @Test
    public void newsDetailShowsTheArticleAndCountsTheRead() throws Exception {
        // Signs in so that reading and sharing are credited to user 1001, which is checked below.
        Host.signIn();
        NewsDetailActivity page = detail("5001");
        assertEquals(ReportActionType.VIEW.getValue(), ReportSDK.sent().get(ReportSDK.sent().size() - 1).getAction_type());
        android.webkit.WebView web = (android.webkit.WebView) ((com.fenmevik.component.commonpage.mvp.webview.MyX5WebView) page.findViewById(R.id.web_view)).getView();
        // The article body reaches the web view through loadDataWithBaseURL, so its HTML is read
        // from the shadow's last such call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("青田华侨回乡投资创业"));
        // The counter shows 1, the single comment item 5001 has on the server at the start.
        assertEquals("1", ((TextView) page.findViewById(R.id.show_comment)).getText().toString());
        TextView menu = page.findViewById(R.id.public_toolbar_menu_textId);
        assertEquals("分享", menu.getText().toString());
        // The share menu must really be laid out and drawn: shown, with a width and a background,
        // not just present with its text.
        assertTrue(menu.isShown() && menu.getWidth() > 0 && menu.getBackground() != null);
        // Waits for the read's points to appear on user 1001's record before sharing.
        until(() -> server.userBy("uid", "1001").has("points"));
        Host.click(page.findViewById(R.id.share_wechat));
        // After a WeChat share, the user record on the server mentions the share.
        until(() -> server.userBy("uid", "1001").toString().contains("分享"));
        Host.click(page.findViewById(R.id.share_qq));
        // The QQ share goes through ShareSDK, whose platform keeps the last shared params; their
        // title is the article headline.
        assertEquals("青田华侨回乡投资创业", cn.sharesdk.framework.ShareSDK.getPlatform("QQ").getLastShared().title);
        NewsDetailActivity missing = detail("9999");
        // An id the server does not know leaves the loading layout in its error state.
        assertEquals("error", ((LoadingLayout) missing.findViewById(R.id.loading_layout)).getState());
    }

    /** The activity that takes the link, opened by it alone. */
    private Activity link(String uri) throws Exception {
        // Asks the package manager which activity handles a browsable VIEW intent for the link,
        // then makes the intent explicit to that class. If no activity claims the link,
        // resolveActivity returns null and this line throws NullPointerException.
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Activity page = start(view);
        // Runs posted main-looper tasks so the page has begun loading before callers poll it.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void linksOpenTheItemTheyName() throws Exception {
        // MyX5WebView wraps a platform WebView, reached through getView, whose shadow records the
        // loads.
        android.webkit.WebView article = (android.webkit.WebView) ((MyX5WebView) link("qingtian://news_detail?id=5001").findViewById(R.id.web_view)).getView();
        until(() -> shadowOf(article).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("青田华侨回乡投资创业"));
        CommonVideoView live = link("qingtian://live_room?id=6001").findViewById(R.id.video_player);
        // Polls both the data source and the current URL, since the player has neither until the
        // room loads.
        until(() -> live.dataSourceObjects != null && live.getCurrentUrl() != null);
        assertEquals("http://live.media-cloud.example/6001/main.m3u8", live.getCurrentUrl().toString());
        RecyclerView videos = link("qingtian://short_video?id=8014").findViewById(R.id.recyclerView);
        until(() -> videos.getAdapter().getItemCount() == 1);
        // Lays the list out before position 0 is read, because view holders exist only after
        // layout.
        Host.lay(videos);
        assertEquals(8014, ((DouShortVideoView) videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoView)).getPushId());
        MyX5WebView web = link("qingtian://webview?url=http://n.example/l&id=7").findViewById(R.id.web_view);
        assertEquals("http://n.example/l", WebTest.loaded(web));
        LoadingLayout none = link("qingtian://news_detail").findViewById(R.id.loading_layout);
        // A news_detail link without an id still opens the page, which then ends in its error
        // state.
        until(() -> "error".equals(none.getState()));
    }

    @Test
    public void commentBarPostsACommentThatTheListShows() throws Exception {
        Host.signIn();
        NewsDetailActivity page = detail("5001");
        // Tapping the comment bar opens a dialog whose content root holds the text field at child
        // 0 and the send control at child 1. The lines below depend on that order.
        Host.click(page.findViewById(R.id.go_edit_comment));
        ViewGroup input = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("好消息");
        input.getChildAt(1).performClick();
        // Item 5001 starts with one comment, so a count of two means the new one was stored.
        until(() -> server.commentsByContent.get("5001").size() == 2);
        until(() -> lastReport().getAction_type() == ReportActionType.COMMENT.getValue());
        // Builds the comment list directly, with the same int id extra the dispatcher sets.
        CommentActivity list = start(new Intent(app, CommentActivity.class).putExtra("id", 5001));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        // The new comment appears at position 0, ahead of the existing one.
        assertEquals("好消息", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        // Likes the older comment at position 1; the poll below expects its count text to become
        // 4.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_like).performClick();
        // Re-measures and re-lays out the list on every poll, so the holder read reflects the
        // latest bind after the like.
        until(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 10000);
            return "4".equals(String.valueOf(((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_like)).getText()));
        });
        // Item 5002 does not allow comments: the comment bar only shows a toast, and the counter
        // opens a web page whose url ends in the comment-list path.
        NewsDetailActivity closed = detail("5002");
        Host.click(closed.findViewById(R.id.go_edit_comment));
        assertEquals("该新闻暂不支持评论", ShadowToast.getTextOfLatestToast());
        Host.click(closed.findViewById(R.id.show_comment));
        assertTrue(next().getStringExtra("url").endsWith("commentList/5002.html"));
    }

    @Test
    public void collectAddsAndRemovesTheFavourite() throws Exception {
        // Before sign-in, the collect button only shows the sign-in toast.
        NewsDetailActivity signedOut = detail("5001");
        Host.click(signedOut.findViewById(R.id.do_collect));
        until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        Host.signIn();
        NewsDetailActivity page = detail("5001");
        Host.click(page.findViewById(R.id.do_collect));
        until(() -> page.findViewById(R.id.do_collect).isSelected());
        // The server keys favourites as the user id, a slash, then the item id.
        assertTrue(server.favorites.contains("1001/5001"));
        assertEquals("添加收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ReportActionType.COLLECTION.getValue(), lastReport().getAction_type());
        Host.click(page.findViewById(R.id.do_collect));
        until(() -> !page.findViewById(R.id.do_collect).isSelected());
        // A second tap removes the favourite, leaving the server's set empty.
        assertTrue(server.favorites.isEmpty());
        // A comment bar fragment built through ARouter and shown on its own has no page id, so
        // collect only shows the page-id error toast.
        android.support.v4.app.Fragment bar = Host.show((android.support.v4.app.Fragment) ARouter.getInstance().build("/common_page/common_page_commit_comment_fragment").navigation());
        Host.click(bar.getView().findViewById(R.id.do_collect));
        assertEquals("页面id错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void complaintSendsTheCheckedReasons() throws Exception {
        Host.signIn();
        ComplainActivity page = start(new Intent(app, ComplainActivity.class).putExtra("id", 5001));
        RecyclerView rv = page.findViewById(R.id.rv_problem);
        // Four complaint reasons load from the server before one is checked.
        until(() -> rv.getAdapter().getItemCount() == 4);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        ((CheckBox) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb)).setChecked(true);
        ((EditText) page.findViewById(R.id.et_contact)).setText("13800000001");
        // The submit tap follows checking the reason at position 1 and filling in the contact
        // number.
        Host.click(page.findViewById(R.id.tv_submit_feedback));
        until(page::isFinishing);
        // Checking the row at position 1 yields the list [2], so the value sent is not the row
        // position.
        assertEquals("[2]", server.complaints.get(0).get("reasons"));
        assertEquals("13800000001", server.complaints.get(0).get("contact"));
        // A complaint is reported to ReportSDK as a DISLIKE.
        assertEquals(ReportActionType.DISLIKE.getValue(), lastReport().getAction_type());
    }
}
