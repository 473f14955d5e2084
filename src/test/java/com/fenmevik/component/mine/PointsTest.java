/*
 * Covers the points screens — my points, rules, history, invite code and invitees — and the
 * invitation check endpoint, against a server started before each test with user 1001 signed in.
 * Tests seed points with server.award or add users to server.data's "users" array. They then open
 * pages through Host.open and wait on the views. Failure paths use an expired token, server.stop
 * or Host.offline. The reader and points helpers read uid 1001's record back from the server to
 * check what the calls changed.
 */
package com.fenmevik.component.mine;

import static com.veldazo.qingtian.host.Host.open;
import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.mine.mvp.point.PointDetailActivity;
import com.fenmevik.component.mine.mvp.point.PointIntroActivity;
import com.fenmevik.component.mine.mvp.point.MyPointActivity;
import com.google.gson.JsonObject;
import com.veldazo.qingtian.host.Host;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signIn();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop(server);
    }

    /**
     * Looks the record up again on every call, so callers always see the server's latest data.
     */
    private JsonObject reader() {
        return server.userBy("uid", "1001");
    }

    private int points() {
        // A record without a "points" key counts as 0.
        return reader().has("points") ? reader().get("points").getAsInt() : 0;
    }

    private PointService pointService() {
        return (PointService) ARouter.getInstance().build("/mine/PointServiceSetting").navigation();
    }

    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        // A tall layout makes every row of the list bind, so view holders exist for the positions
        // read afterwards.
        rv.layout(0, 0, 1080, 100000);
    }

    @Test
    public void myPointsShowTotalRulesAndOpenTheirPages() throws Exception {
        // One ReadNews award is worth 2, so the total shows "2". The rules list has 11 entries.
        server.award(reader(), "ReadNews");
        Activity page = open("/mine/MyPointActivity");
        TextView total = page.findViewById(R.id.my_point);
        RecyclerView rv = page.findViewById(R.id.rv);
        until(() -> "2".equals(total.getText().toString()) && rv.getAdapter().getItemCount() == 11);
        layout(rv);
        TextView read = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.max_point);
        assertEquals("+2分/上限20分", read.getText().toString());
        RecyclerView.ViewHolder uncapped = rv.findViewHolderForAdapterPosition(8);
        assertEquals(android.view.View.GONE, uncapped.itemView.findViewById(R.id.action_status).getVisibility());
        // Row 8 starts with its status hidden. Rebinding it with position 1's data shows both the
        // status and the progress, so their visibility comes from the bound rule and not from the
        // row.
        rv.getAdapter().bindViewHolder(uncapped, 1);
        assertEquals(android.view.View.VISIBLE, uncapped.itemView.findViewById(R.id.action_status).getVisibility());
        assertEquals(android.view.View.VISIBLE, uncapped.itemView.findViewById(R.id.action_progress).getVisibility());
        Host.click(page.findViewById(R.id.public_toolbar_menu));
        assertEquals(PointIntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Host.click(page.findViewById(R.id.point_detail));
        assertEquals(PointDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Host.click(page.findViewById(R.id.rl_point_shop));
        // The points shop link carries the user's token as the final query parameter.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").endsWith("token=token-1001"));
    }

    @Test
    public void pointPagesShowTheErrorViewWhenTheirListsFail() throws Exception {
        // Round 0 fails with a token the server rejects, and round 1 fails because the server is
        // stopped. Each round must bring all three pages to "error".
        UserConfigUtil.setToken("expired");
        for (int round = 0; round < 2; round++) {
            if (round == 1) server.stop();
            LoadingLayout mine = open("/mine/MyPointActivity").findViewById(R.id.status_view);
            LoadingLayout rules = open("/mine/PointIntroActivity").findViewById(R.id.loading_status_view);
            ViewPager pager = open("/mine/PointDetailActivity").findViewById(R.id.viewpagerId);
            // Idling lets the pager create its fragments, so instantiateItem returns the live
            // page-0 fragment with a view attached.
            shadowOf(Looper.getMainLooper()).idle();
            LoadingLayout history = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.loading_status_view);
            for (LoadingLayout state : new LoadingLayout[]{mine, rules, history}) until(() -> "error".equals(state.getState()));
        }
    }

    @Test
    public void myPointsLeftBeforeTheirRepliesStayClosed() throws Exception {
        RecyclerView rules;
        // The page is built and destroyed while this thread holds the server's monitor.
        // Host.settle then lets the replies arrive after destruction, and they must leave the
        // rules list empty.
        synchronized (server) {
            org.robolectric.android.controller.ActivityController<MyPointActivity> page = Robolectric.buildActivity(MyPointActivity.class).setup();
            rules = page.get().findViewById(R.id.rv);
            page.pause().stop().destroy();
        }
        Host.settle();
        assertEquals(0, rules.getAdapter().getItemCount());
    }

    @Test
    public void rulesPageShowsTheRemarkAndEveryRule() throws Exception {
        Activity page = open("/mine/PointIntroActivity");
        RecyclerView rv = page.findViewById(R.id.recycler_view);
        org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView));
        // The rules page needs both the 11 rules and the HTML remark before the remark text is
        // checked.
        until(() -> rv.getAdapter().getItemCount() == 11 && web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("积分说明"));
    }

    @Test
    public void historyTabsGroupByDayAndRefreshWithoutDoubling() throws Exception {
        // Two awards give two entries on the same day. The "all" tab groups them into one day row
        // holding two entries.
        server.award(reader(), "Login");
        server.award(reader(), "ReadNews");
        PointDetailActivity page = (PointDetailActivity) open("/mine/PointDetailActivity");
        ViewPager pager = page.findViewById(R.id.viewpagerId);
        assertEquals("收入", pager.getAdapter().getPageTitle(1));
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment all = (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView days = all.getView().findViewById(R.id.recycler_view);
        until(() -> days.getAdapter().getItemCount() == 1);
        layout(days);
        RecyclerView entries = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        assertEquals(2, entries.getAdapter().getItemCount());
        layout(entries);
        TextView first = entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_point);
        assertEquals("+2", first.getText().toString());
        // An income entry reads "+2" and is drawn in #FFF55845.
        assertEquals(Color.parseColor("#FFF55845"), first.getCurrentTextColor());
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = all.getView().findViewById(R.id.refresh);
        refresh.autoRefresh();
        // The waits and sleeps give a late second reply time to land. The final count of 1 day row
        // shows that the refresh replaced the list rather than appending to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Thread.sleep(500);
        until(() -> days.getAdapter().getItemCount() == 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, days.getAdapter().getItemCount());
    }

    @Test
    public void inviteShowsMyCodeAndInviteesCopiesItAndSavesTheCard() throws Exception {
        JsonObject friend = new JsonObject();
        friend.addProperty("uid", 1600);
        friend.addProperty("nickname", "好友甲");
        // This user names 1001 as inviter, so 1001's invite page lists one invitee.
        friend.addProperty("inviter", "1001");
        server.data.getAsJsonArray("users").add(friend);
        Activity page = open("/mine/invite_code_activity");
        TextView code = page.findViewById(R.id.invite_code);
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        until(() -> "QT1001".equals(code.getText().toString()) && rv.getAdapter().getItemCount() == 1);
        assertEquals("1", ((TextView) page.findViewById(R.id.invite_people_number)).getText().toString());
        Host.click(page.findViewById(R.id.copy_invite_code));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("QT1001", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        Host.click(page.findViewById(R.id.share_invite));
        assertNotNull(((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("mShareFragment"));
        // External storage is marked mounted and DCIM is created so the card save has somewhere to
        // write. The final wait needs a media-scan broadcast for a non-empty file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        shadowOf(page).clickMenuItem(R.id.save_to_pic);
        until(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        until(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
                && new File(i.getData().getPath()).length() > 0));
    }

    @Test
    public void inviteesPageOnAfterAFailedPageAndAFailedFirstPageShowsTheError() throws Exception {
        // Eleven invitees and a first page of 10 leave exactly one row for the next page.
        for (int i = 0; i < 11; i++) {
            JsonObject friend = new JsonObject();
            friend.addProperty("uid", 1600 + i);
            friend.addProperty("inviter", "1001");
            server.data.getAsJsonArray("users").add(friend);
        }
        Activity page = open("/mine/invite_code_activity");
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        until(() -> rv.getAdapter().getItemCount() == 10);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.refresh);
        // The offline load-more must fail without losing the page. The next load-more must fetch
        // that page again and reach 11.
        Host.offline(true, server);
        refresh.autoLoadMore();
        Host.settle();
        Host.offline(false, server);
        refresh.autoLoadMore();
        until(() -> rv.getAdapter().getItemCount() == 11);
        Host.offline(true, server);
        // With the server offline from the start, a freshly opened invite page must show the error
        // state.
        LoadingLayout first = open("/mine/invite_code_activity").findViewById(R.id.multiple_status_view);
        until(() -> "error".equals(first.getState()));
    }

    @Test
    public void anInviteCodeEarnsTheInviterPoints() throws Exception {
        JsonObject newcomer = new JsonObject();
        newcomer.addProperty("uid", 1700);
        newcomer.addProperty("token", "t-1700");
        newcomer.addProperty("invitation_code", "QT1700");
        server.data.getAsJsonArray("users").add(newcomer);
        // Makes the newcomer, not 1001, the caller, so the check redeems 1001's code for the
        // newcomer.
        UserConfigUtil.setToken("t-1700");
        // Uses the Retrofit service from the app component directly, so the reply can be read with
        // blockingFirst.
        com.fenmevik.component.mine.app.DataService service = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(app)
                .repositoryManager().obtainRetrofitService(com.fenmevik.component.mine.app.DataService.class);
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("invitationCode", "QT1001");
        assertTrue(service.checkInvitation(map).blockingFirst().isSuccess());
        // The first successful check gives the inviter, 1001, 20 points. The same code sent a
        // second time must not succeed.
        assertEquals(20, points());
        assertTrue(!service.checkInvitation(map).blockingFirst().isSuccess());
    }
}
