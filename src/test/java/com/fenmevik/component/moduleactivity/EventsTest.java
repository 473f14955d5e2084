/*
 * Robolectric tests cover the event list fragment, the event detail screen and the sign-up screen
 * against a local server that is started fresh for each test. Some tests change `server.data` or
 * `server.signups` before any screen loads, so the screen reads the changed data. Screens are
 * reached through ARouter routes or through `Robolectric.buildActivity` with an "id" extra.
 * Navigation is checked by reading the shadow application's queue of started intents. Loading is
 * asynchronous, so assertions wait through `Host.until` first.
 */
package com.fenmevik.component.moduleactivity;

import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.moduleactivity.mvp.detail.ActivityDetailActivity;
import com.fenmevik.component.moduleactivity.mvp.signup.SignUpActivity;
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

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Reassigned inside `failedListShowsErrorAndRetryLoads`, so `tearDown` stops whichever server
     * is current at the end of the test.
     */
    private StandInServer server;
    /**
     * Used with `shadowOf` to read the intents that taps start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps edits to its data and sign-up records from leaking into the
        // next test.
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop(server);
    }

    /**
     * Attaches the routed list fragment to a bare `FragmentActivity` and waits until at least one
     * row is loaded. It then lays the list out so that rows have view holders. `commitNow` makes
     * `getView()` usable on the next line, which a plain `commit` would not guarantee.
     */
    private Fragment list() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = (Fragment) ARouter.getInstance().build("/activity/activity_list_fragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rv = list.getView().findViewById(R.id.recyclerView);
        until(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        // Gives the list a height of 100000 pixels so that all rows, including the 12 after
        // paging, are laid out. `findViewHolderForAdapterPosition` returns null for rows that were
        // never laid out.
        rv.layout(0, 0, 1080, 100000);
        return list;
    }

    private static RecyclerView rows(Fragment list) {
        return list.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void listShowsEventsWithTheirStateAndPagesOn() throws Exception {
        Host.signIn();
        // Records are written as user/event; the sign-up test later expects "1001/101". This entry
        // marks event 105 as signed up, which should be the fifth row, hence "已报名" at index 4
        // below.
        server.signups.add("1001/105");
        // The second event (row 1, id 102) loses its redirect link; the last tap of this test
        // expects it to open its detail page instead.
        server.data.getAsJsonArray("events").get(1).getAsJsonObject().remove("redirect_url");
        Fragment list = list();
        RecyclerView rv = rows(list);
        // The first page holds 10 events; loading more brings the count to 12.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("青田活动1", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("时间：2020.09.13-2100.01.01", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.time)).getText().toString());
        // Expected button labels for rows 0 to 4; null skips row 1. The loop also checks that a
        // button is clickable exactly when its label is "报名", so every other state must be inert.
        String[] states = {"报名", null, "已结束", "未开始", "已报名"};
        for (int i = 0; i < states.length; i++) {
            if (states[i] == null) continue;
            TextView btn = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn);
            assertEquals(states[i], btn.getText().toString());
            assertEquals("报名".equals(states[i]), btn.isClickable());
        }
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.refreshLayout);
        // The first load-more appends the second page (10 → 12). The second finds nothing more and
        // shows a toast instead of adding rows.
        refresh.autoLoadMore();
        until(() -> rv.getAdapter().getItemCount() == 12);
        refresh.autoLoadMore();
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        // Tapping the row itself, not its button, opens the detail screen with the event id as a
        // string extra.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));
        // a link event without its link opens its page
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("102", shadowOf(app).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void failedListShowsErrorAndRetryLoads() throws Exception {
        // The server is stopped before the fragment loads so that the first request fails. The
        // setup from `list()` is repeated inline because `list()` would wait for rows that never
        // come.
        server.stop();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = (Fragment) ARouter.getInstance().build("/activity/activity_list_fragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        LoadingLayout loading = list.getView().findViewById(R.id.loadingLayout);
        until(() -> "error".equals(loading.getState()));
        // A new server replaces the field, so `tearDown` stops this one.
        server = Host.startServer();
        // The last child of the loading layout is tapped as the retry view, which must start a new
        // load.
        loading.getChildAt(loading.getChildCount() - 1).performClick();
        until(() -> "content".equals(loading.getState()) && rows(list).getAdapter().getItemCount() == 10);
    }

    @Test
    public void detailShowsTheEventAndApplyOpensSignUp() throws Exception {
        // Built directly with id "101" and no signed-in user.
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, new Intent().putExtra("id", "101")).setup().get();
        TextView apply = detail.findViewById(R.id.tv_apply);
        // The apply label is only filled once the detail data has arrived, so it serves as the
        // signal that loading finished.
        until(() -> apply.getText().length() > 0);
        assertEquals("青田活动1", ((TextView) detail.findViewById(R.id.tv_title_activity)).getText().toString());
        assertEquals("青田县文化中心", ((TextView) detail.findViewById(R.id.tv_location_activity)).getText().toString());
        assertEquals("报名", apply.getText().toString());
        Host.click(apply);
        Intent signUp = shadowOf(app).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("101", signUp.getStringExtra("id"));
    }

    @Test
    public void signUpChecksItsFieldsThenSignsUp() throws Exception {
        // Signing in lets the form prefill the phone field from the account, as the next assertion
        // shows.
        Host.signIn();
        SignUpActivity page = Robolectric.buildActivity(SignUpActivity.class, new Intent().putExtra("id", "101")).setup().get();
        EditText phone = page.findViewById(R.id.phone);
        assertEquals("13800000001", phone.getText().toString());
        // The real-name field is still empty, so this tap must stop at a local check and show a
        // toast.
        Host.click(page.findViewById(R.id.tv_sign_up));
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.real_name)).setText("张三");
        Host.click(page.findViewById(R.id.tv_sign_up));
        // The screen finishes only after a successful sign-up, so this wait covers the round trip
        // to the server.
        until(page::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The server records the pair of user 1001 and event 101.
        assertTrue(server.signups.contains("1001/101"));
    }

    @Test
    public void signUpSignedOutShowsTheServersAnswer() throws Exception {
        SignUpActivity page = Robolectric.buildActivity(SignUpActivity.class, new Intent().putExtra("id", "101")).setup().get();
        ((EditText) page.findViewById(R.id.phone)).setText("1380000000");
        ((EditText) page.findViewById(R.id.real_name)).setText("张三");
        // Ten digits fail the local length check before any request is made.
        Host.click(page.findViewById(R.id.tv_sign_up));
        assertEquals("手机号长度为11位", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.phone)).setText("13800000002");
        // Eleven digits pass the local checks, so the request goes out signed out, and the toast
        // shown is the server's reply.
        Host.click(page.findViewById(R.id.tv_sign_up));
        until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
