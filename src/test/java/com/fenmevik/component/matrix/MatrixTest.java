/*
 * Drives the matrix and town screens under Robolectric against a server that Host starts before
 * each test and stops after each one. Each test opens a page by its ARouter path, either as an
 * activity through the open helper or as a fragment through Host.show. It then checks the rows the
 * page shows, the intents it starts and the subscriptions it records on the server. Tests steer
 * the replies by editing server.data, adding to server.subscriptions or stopping the server before
 * the page loads, and most wait on the UI through Host.until. Sign-in state comes from
 * Host.signIn, and some flows need it before the page opens.
 */
package com.fenmevik.component.matrix;

import static com.veldazo.qingtian.host.Host.next;
import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.newstwo.mvp.list.holder.matrix.NewSubscribeMatrixHolder;
import com.fenmevik.component.newstwo.mvp.matrix.MatrixFragment;
import com.fenmevik.component.newstwo.mvp.matrix.MySubscribeMatrixFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldazo.qingtian.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import qingtian.server.StandInServer;

/** Matrix accounts and towns: lists, subscriptions and their pages. */
@RunWith(RobolectricTestRunner.class)
public class MatrixTest {
    /**
     * Replaced in setUp for every test, so edits to server.data or server.subscriptions made in
     * one test do not carry into the next.
     */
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
     * Puts the extra under extraKey and also under "name", so a page that reads either key sees
     * the same text. For example, open(path, "113", "title", X) sends id=113, title=X and name=X.
     */
    private Activity open(String path, String id, String extraKey, String extra) throws Exception {
        return Host.open(ARouter.getInstance().build(path).withString("id", id).withString(extraKey, extra).withString("name", extra));
    }


    /**
     * Hands the view found by id and the expected row count to Host.rows, and returns the
     * RecyclerView that Host.rows gives back.
     */
    private static RecyclerView rows(View root, int id, int count) throws InterruptedException {
        return Host.rows(root.findViewById(id), count);
    }

    @Test
    public void matrixNewsListShowsFollowedAccountsAndOpensTheMatrixPages() throws Exception {
        Host.signIn();
        // Added before the page opens, so the first row's inner matrix_list has exactly one
        // followed account to show.
        server.subscriptions.add("1001/903");
        Activity page = open("/news/matrix_news_list_activity", "113", "title", "青田号");
        assertEquals("青田号", ((TextView) page.findViewById(com.fenmevik.component.newstwo.R.id.title)).getText().toString());
        RecyclerView rv = rows(page.getWindow().getDecorView(), com.fenmevik.component.newstwo.R.id.recyclerView, 3);
        NewSubscribeMatrixHolder followed = (NewSubscribeMatrixHolder) rv.findViewHolderForAdapterPosition(0);
        assertEquals(1, ((RecyclerView) followed.itemView.findViewById(com.fenmevik.component.newstwo.R.id.matrix_list)).getAdapter().getItemCount());
        // Rebinding row 0 with an empty BlockBean must leave the inner list with no adapter at
        // all, not with an empty one.
        followed.setData(new com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity.BlockBean(), 0);
        assertEquals(null, ((RecyclerView) followed.itemView.findViewById(com.fenmevik.component.newstwo.R.id.matrix_list)).getAdapter());
        Host.click(followed.addMatrix);
        // The add button and the more button start the same screen, told apart only by the "type"
        // extra.
        assertEquals("all", next().getStringExtra("type"));
        Host.click(followed.more);
        Intent mine = next();
        assertEquals("my", mine.getStringExtra("type"));
        Activity my = Host.start(mine);
        // Idling the main looper lets the fragment transaction run before the fragment list is
        // read; without it get(0) can find nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((FragmentActivity) my).getSupportFragmentManager().getFragments().get(0) instanceof MySubscribeMatrixFragment);
    }

    @Test
    public void allMatricesListEachBlockAndFollow() throws Exception {
        Fragment all = Host.show((Fragment) ARouter.getInstance().build("/news/all_matrix_fragment").withString("id", "901").withString("name", "乡镇").navigation());
        assertTrue(all instanceof MatrixFragment);
        CommonTabLayout tabs = all.getView().findViewById(com.fenmevik.component.newstwo.R.id.tabLayout);
        RecyclerView rv = rows(all.getView(), com.fenmevik.component.newstwo.R.id.recyclerView, 1);
        // Column 901 answers with two blocks, one tab per block, and the page starts on tab index
        // 1.
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, tabs.getCurrentTab());
        TextView follow = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(com.fenmevik.component.newstwo.R.id.add_matrix);
        assertEquals("+关注", follow.getText().toString());
        // While signed out, the follow button sends the user to LoginActivity. The wait is needed
        // because next() reads the started activity only once it has been recorded.
        Host.click(follow);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(next().getComponent().getClassName().endsWith("LoginActivity"));
        Host.signIn();
        // The same button, tapped after sign-in, subscribes, and the server stores the pair as
        // "1001/904".
        Host.click(follow);
        until(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.subscriptions.contains("1001/904"));
        // The row opens the detail page with the same id, 904, that the follow button subscribed
        // to.
        Host.click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = next();
        assertEquals("com.fenmevik.component.matrix.mvp.matrixdetail.MatrixDetailActivity", detail.getComponent().getClassName());
        assertEquals("904", detail.getStringExtra("id"));
        // the tab picked last is gone after a refresh
        Host.click(tabs.getChildAt(0));
        // Switching away and back puts the last-picked tab's adapter in place, and it is kept to
        // compare after the refresh.
        Host.click(tabs.getChildAt(1));
        RecyclerView.Adapter<?> picked = rv.getAdapter();
        // Dropping block 1 from column 901 makes the next reply carry a single block. The refresh
        // must then rebuild the tabs down to one and swap the adapter.
        server.data.getAsJsonObject("columns").getAsJsonObject("901").getAsJsonArray("block").remove(1);
        ((SmartRefreshLayout) all.getView().findViewById(com.fenmevik.component.newstwo.R.id.my_subscribe_refreshLayout)).autoRefresh();
        until(() -> tabs.getTabCount() == 1 && rv.getAdapter() != picked);
    }

    @Test
    public void townGridOpensTownsAndRefreshEnds() throws Exception {
        Fragment grid = Host.show((Fragment) ARouter.getInstance().build("/matrix/fragment_matrix").withString("id", "901").navigation());
        RecyclerView rv = rows(grid.getView(), R.id.recycler_view, 3);
        // Position 2 is the third of the three rows. Its text and its id 904 come back in the
        // started intent as "title" and "id".
        assertEquals("温溪镇", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tagName)).getText().toString());
        Host.click(rv.findViewHolderForAdapterPosition(2).itemView);
        Intent town = next();
        assertEquals("904", town.getStringExtra("id"));
        assertEquals("温溪镇", town.getStringExtra("title"));
        SmartRefreshLayout refresh = grid.getView().findViewById(R.id.refresh);
        // autoLoadMore must start a load, and the load must already be over when checked right
        // after, so the spinner never stays on.
        assertTrue(refresh.autoLoadMore());
        assertTrue(!refresh.isLoading());
    }

    @Test
    public void matrixDetailShowsTheTownItsPagesAndFollows() throws Exception {
        Host.signIn();
        Activity detail = open("/matrix/detail_matrix", "902", "title", "鹤城街道");
        TextView info = detail.findViewById(R.id.info);
        // The count text arrives with the server's reply, so the check waits instead of reading it
        // right away.
        until(() -> "已订阅：12".equals(info.getText().toString()));
        ViewPager pages = detail.findViewById(R.id.vp);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("简介", ((SlidingTabLayout) detail.findViewById(R.id.tabLayout)).getTitleView(1).getText().toString());
        TextView follow = detail.findViewById(R.id.tv_subscribe);
        // The label before the tap is saved, and the wait is for any change, so the check does not
        // depend on which follow label the page starts with.
        String before = follow.getText().toString();
        Host.click(follow);
        until(() -> !before.equals(follow.getText().toString()));
        assertTrue(server.subscriptions.contains("1001/902"));
    }

    @Test
    public void townRequestsThatFailShowTheErrorView() throws Exception {
        // First pass asks for id 999 with the server running. Second pass stops the server before
        // asking for 902. Both passes must end with all three pages in the "error" state.
        for (String id : new String[]{"999", "902"}) {
            if (id.equals("902")) server.stop();
            LoadingLayout page = open("/matrix/detail_matrix", id, "title", "无").findViewById(R.id.status_view);
            Fragment grid = Host.show((Fragment) ARouter.getInstance().build("/matrix/fragment_matrix").withString("id", id).navigation());
            // the app hosts this page in an AppCompat activity, whose inflater makes its image views AppCompat ones
            Fragment town = (Fragment) ARouter.getInstance().build("/matrix/detail_matrix_fragment").withString("id", id).navigation();
            // commitNow attaches the fragment at once, so town.getView() is not null when its
            // status view is looked up below.
            Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, town).commitNow();
            for (LoadingLayout state : new LoadingLayout[]{page, grid.getView().findViewById(R.id.status_view), town.getView().findViewById(R.id.status_view)})
                until(() -> "error".equals(state.getState()));
        }
    }

    @Test
    public void mySubscriptionsAnsweredWithNoBlocksShowTheEmptyState() throws Exception {
        Host.signIn();
        // An empty block array for column 113 must make the my-subscription page show its "empty"
        // state rather than an empty list.
        server.data.getAsJsonObject("columns").getAsJsonObject("113").add("block", new com.google.gson.JsonArray());
        Fragment my = Host.show((Fragment) ARouter.getInstance().build("/news/my_subscribe_matrix_fragment").withString("id", "113").navigation());
        LoadingLayout state = my.getView().findViewById(com.fenmevik.component.newstwo.R.id.my_subscribe_loading_view);
        until(() -> "empty".equals(state.getState()));
    }

    @Test
    public void introShowsTheArticle() throws Exception {
        // The content holds '#' and '%', and it must reach the WebView unchanged in the data
        // passed to loadDataWithBaseURL.
        server.data.getAsJsonObject("news").getAsJsonObject("30101").addProperty("content", "<p>青田 #1 100%</p>");
        Fragment intro = Host.show((Fragment) ARouter.getInstance().build("/matrix/intro_fragment").withString("id", "30101").withString("title", "简介").navigation());
        TextView title = intro.getView().findViewById(R.id.title);
        until(() -> "青田新闻 第1期".equals(title.getText().toString()));
        android.webkit.WebView web = intro.getView().findViewById(R.id.wv);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>青田 #1 100%</p>"));
        // a page left before its article arrives
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        // Any uncaught exception on this thread is stored in crash instead of ending the test, so
        // a crash in a late callback can be asserted.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // The page is shown and then removed while this thread holds the server's monitor. Its
        // reply is processed only afterwards, by Host.settle.
        synchronized (server) {
            Fragment left = Host.show((Fragment) ARouter.getInstance().build("/matrix/intro_fragment").withString("id", "30101").navigation());
            left.getFragmentManager().beginTransaction().remove(left).commitNow();
        }
        Host.settle();
        // The old handler is put back before the assertion, so a failing assert does not leave the
        // capturing handler in place.
        Thread.currentThread().setUncaughtExceptionHandler(was);
        assertEquals(null, crash[0]);
    }
}
