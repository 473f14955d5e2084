/*
 * Robolectric tests cover the news navigation tab, its channel editor and location prompt, the
 * service and interaction tabs, and the column list fragment, each against a per-test local
 * server. Tests force error or empty states by editing `server.data` menus or by pointing the
 * "qingtian.server" property at an unreachable address. They then restore the data and tap retry.
 * Asynchronous loads are awaited through `Host.until`, and changes posted to the UI thread are
 * flushed by idling the main Looper. Small helpers route a column, wait for rows, read a loading
 * state, or find a view by its text.
 */
package com.fenmevik.component.newstwo;

import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.webview.entity.LocationConstant;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.newstwo.mvp.activityfact.ActivityAndFactActivity;
import com.fenmevik.component.newstwo.mvp.list.NewsListFragment;
import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationAdapter;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendLeftImageItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendOneLargeImageItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendRightImageItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendThreeImageHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.banner.BannerHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder;
import com.fenmevik.component.newstwo.newsheaderview.NewsHeaderView1;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldazo.qingtian.host.Host;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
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
     * Routes the list fragment with a column id and a fixed name, then attaches it through
     * `Host.show`.
     */
    private static Fragment column(String id) {
        return Host.show((Fragment) ARouter.getInstance().build("/news/news_list_fragment").withString("id", id).withString("name", "推荐").navigation());
    }

    /**
     * Waits through `Host.rows` for the given row count and returns the list.
     */
    private static RecyclerView rows(Fragment list, int count) throws InterruptedException {
        return Host.rows(list.getView().findViewById(R.id.recyclerView), count);
    }

    /**
     * The column list's loading layout has the id `LoadingView`, unlike the navigation fragment's
     * `base_loading_view`.
     */
    private static String state(Fragment page) {
        return ((LoadingLayout) page.getView().findViewById(R.id.LoadingView)).getState();
    }

    @Test
    public void newsTabShowsTheHeaderAndOneTabPerMenuEntry() throws Exception {
        // The "home" menu is removed so that the first load fails into the error state; the array
        // is kept so it can be put back before retry.
        JsonArray menu = server.data.getAsJsonObject("menus").remove("home").getAsJsonArray();
        Fragment tab = Host.show((Fragment) ARouter.getInstance().build("/news/news_navigation_fragment").navigation());
        LoadingLayout loading = tab.getView().findViewById(R.id.base_loading_view);
        until(() -> "error".equals(loading.getState()));
        server.data.getAsJsonObject("menus").add("home", menu);
        // The last child of the loading layout is the retry view.
        Host.click(loading.getChildAt(loading.getChildCount() - 1));
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // Three menu entries give three pages.
        until(() -> pager.getAdapter().getCount() == 3);
        assertEquals("content", loading.getState());
        // The header view is the first child of the fragment's root `LinearLayout`, and its first
        // child is the title text.
        assertEquals("世界青田", ((TextView) ((NewsHeaderView1) ((LinearLayout) tab.getView()).getChildAt(0)).getChildAt(0)).getText().toString());
        SlidingTabLayout tabs = tab.getView().findViewById(R.id.tab_layout);
        assertEquals("侨乡", tabs.getTitleView(2).getText().toString());
        assertTrue(((NewsNavigationAdapter) pager.getAdapter()).getItem(0) instanceof NewsListFragment);
    }

    /**
     * Depth-first search for a `TextView` whose text equals `text` exactly. It returns the first
     * match in child order, or null when nothing matches, and is used to reach editor buttons that
     * have no ids.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void channelEditorSavesTheNewOrderAndJumps() throws Exception {
        Fragment tab = Host.show((Fragment) ARouter.getInstance().build("/news/news_navigation_fragment").navigation());
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        until(() -> pager.getAdapter().getCount() == 3);
        Host.click(tab.getView().findViewById(R.id.tab_add_tvId));
        // The editor is a dialog fragment found by its tag in the child fragment manager.
        View editor = ((DialogFragment) tab.getChildFragmentManager().findFragmentByTag("TAB_DIALOG")).getView();
        Host.click(find(editor, "+ 体育"));
        Host.click(find(editor, "完成"));
        // Adding a channel and confirming must rebuild the pager with 4 pages.
        until(() -> pager.getAdapter().getCount() == 4);
        // The jump to the new tab is posted, so the main Looper is advanced 200 ms before the
        // current item is read. The new channel is last, at index 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, pager.getCurrentItem());
        // The saved menu on the server must list the new channel fourth, which shows the new order
        // was sent and not only shown.
        assertEquals("体育", server.homeMenus.get("").get(0).getAsJsonObject().getAsJsonArray("sub").get(3).getAsJsonObject().get("name").getAsString());
        Host.click(tab.getView().findViewById(R.id.tab_add_tvId));
        // Tapping an existing channel name in the editor jumps to that tab, index 1.
        Host.click(find(((DialogFragment) tab.getChildFragmentManager().findFragmentByTag("TAB_DIALOG")).getView(), "青田"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, pager.getCurrentItem());
        Host.signIn();
        // A fresh navigation fragment after sign-in is expected to show 3 tabs, not the 4 saved
        // while signed out.
        ViewPager signedIn = Host.show((Fragment) ARouter.getInstance().build("/news/news_navigation_fragment").navigation()).getView().findViewById(R.id.view_pager);
        until(() -> signedIn.getAdapter() != null && signedIn.getAdapter().getCount() == 3);
    }

    /** AMap keeps its state per class loader: this test gets a sandbox of its own. */
    @Test
    @Config(instrumentedPackages = {"com.amap.api.location", "com.loc"})
    public void placeTabIsOfferedFirstAndMovedThere() throws Exception {
        // The third home entry is renamed so that the place reported for the location fix matches
        // a tab.
        server.data.getAsJsonObject("menus").getAsJsonArray("home").get(0).getAsJsonObject().getAsJsonArray("sub").get(2).getAsJsonObject().addProperty("name", "龙泉市");
        Location fix = Host.gps(28.07, 119.14);
        Fragment tab = Host.show((Fragment) ARouter.getInstance().build("/news/news_navigation_fragment").navigation());
        // Feeds the fix and waits for the change-address dialog to appear.
        Host.untilLocated(fix, () -> tab.getChildFragmentManager().findFragmentByTag("CHANGE_ADDRESS") != null);
        ((AlertDialog) ((DialogFragment) tab.getChildFragmentManager().findFragmentByTag("CHANGE_ADDRESS")).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting is handled by posted work, so the Looper is idled before the tab order is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        assertEquals("龙泉市", ((NewsNavigationAdapter) pager.getAdapter()).getData().get(0).getName());
        // The accepted place is also stored as the signed-out user's chosen address.
        assertEquals("龙泉市", UserConfigUtil.getUnLoginAppointAddressSetting());
    }

    @Test
    public void serviceTabShowsPagedEntriesWeatherAndButtons() throws Exception {
        // The latitude is a static field, so it is cleared before the fragment is shown; a value
        // set earlier in the same JVM would otherwise still be present.
        LocationConstant.lat = null;
        Fragment tab = Host.show((Fragment) ARouter.getInstance().build("/news/news_service_fragment").navigation());
        TabLayout tabs = tab.getView().findViewById(R.id.tablayout_service);
        until(() -> tabs.getTabCount() == 3);
        ViewPager pager = tab.getView().findViewById(R.id.vp_service);
        String[] titles = {"办事", "问政", "民生"};
        // The middle tab uses its own fragment class; the other two reuse the column list
        // fragment.
        String[] pages = {"NewsListFragment", "AskPolityFragment", "NewsListFragment"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertEquals(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass().getSimpleName());
        }
        TextView weather = tab.getView().findViewById(R.id.tv_weather_logo);
        // The weather label is filled by a later load, so its text is awaited before it is tapped.
        until(() -> "12 C°".equals(weather.getText().toString()));
        Host.click(weather);
        assertEquals("com.fenmevik.component.weather.mvp.WeatherActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Host.click(tab.getView().findViewById(R.id.iv_tel));
        // The phone icon shows a dialog fragment under the tag "TEL".
        assertTrue(tab.getChildFragmentManager().findFragmentByTag("TEL") instanceof DialogFragment);
        Host.click(tab.getView().findViewById(R.id.iv_report));
        assertEquals(ActivityAndFactActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceTabPagesComeBackWithTheirRows() throws Exception {
        JsonArray entries = server.data.getAsJsonObject("menus").getAsJsonArray("service").get(0).getAsJsonObject().getAsJsonArray("sub");
        // Two copies of the first entry raise the page count from 3 to 5. At page 4, page 0 then
        // lies beyond the pager's default offscreen limit of one page.
        entries.add(entries.get(0).deepCopy());
        entries.add(entries.get(0).deepCopy());
        Fragment tab = Host.show((Fragment) ARouter.getInstance().build("/news/news_service_fragment").navigation());
        ViewPager pager = tab.getView().findViewById(R.id.vp_service);
        until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView before = first.getView().findViewById(R.id.recyclerView);
        until(() -> before.getAdapter().getItemCount() > 0);
        int count = before.getAdapter().getItemCount();
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 must have lost its view after the pager moved away.
        assertEquals(null, first.getView());
        pager.setCurrentItem(0, false);
        // Returning must rebuild the view and load the same number of rows as before.
        rows(first, count);
        assertTrue(((RecyclerView) first.getView().findViewById(R.id.recyclerView)).getChildCount() > 0);
    }

    @Test
    public void interactionTabGatesTheCircleAndShowsUnreadCounts() throws Exception {
        Fragment tab = Host.show((Fragment) ARouter.getInstance().build("/news/news_activity_and_factlist_fragment").navigation());
        ViewPager pager = tab.getView().findViewById(R.id.activity_fact_viewpagerId);
        CommonTabLayout tabs = tab.getView().findViewById(R.id.tabLayoutId);
        assertEquals("爆料", tabs.getTitleView(2).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Title views are expected to be 26 dp high, converted with the screen density and
        // rounded.
        assertEquals(Math.round(26 * app.getResources().getDisplayMetrics().density), tabs.getTitleView(0).getHeight());
        assertEquals(Color.WHITE, tabs.getTitleView(1).getCurrentTextColor());
        assertEquals("ReportListFragment", pager.getAdapter().instantiateItem(pager, 2).getClass().getSimpleName());
        // Page 1 is gated: signed out, the switch opens login and the pager stays on page 0.
        pager.setCurrentItem(1, false);
        assertEquals("com.fenmevik.component.mine.mvp.login.LoginActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
        Host.signIn();
        pager.setCurrentItem(2, false);
        // After a login-status event, the pager is expected back on page 0 even though it was
        // moved to page 2.
        EventBus.getDefault().post(new Object(), "event_refresh_login_status");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        String[] reposted = new String[1];
        // Catches the count the tab re-posts on the tag as it stands; it arrives as a string.
        Object listener = new Object() {
            @Subscriber(tag = "event_get_unread_gount")
            void unread(String count) {
                reposted[0] = count;
            }
        };
        EventBus.getDefault().register(listener);
        // 120 is posted; the tip must cap it as "99+" while the re-posted value stays "120".
        EventBus.getDefault().post(120, "event_get_all_notifications");
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(listener);
        TextView tip = tab.getView().findViewById(R.id.tv_msg_tip);
        assertEquals("99+", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("120", reposted[0]);
        Host.click(tab.getView().findViewById(R.id.fragment_interactive_baoliaoId));
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("ReportSubmitActivity"));
        Host.click(tab.getView().findViewById(R.id.iv_msg));
        // The class name is resolved with `Class.forName`, so the started activity class must
        // exist on the test classpath.
        assertEquals("MessageListActivity", Class.forName(shadowOf(app).getNextStartedActivity().getComponent().getClassName()).getSimpleName());
        // The report activity is also checked on its own: its first tab title and its back button,
        // which must finish it.
        Activity fact = Robolectric.buildActivity(ActivityAndFactActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新闻爆料", ((SlidingTabLayout) fact.findViewById(R.id.tablayout_activity_factId)).getTitleView(0).getText().toString());
        Host.click(fact.findViewById(R.id.fragment_activity_fact_backId));
        assertTrue(fact.isFinishing());
    }

    @Test
    public void columnListLoadsPagesOnAndRefreshes() throws Exception {
        Fragment list = column("101");
        // Column "101" has 9 rows, starting with the banner.
        RecyclerView rv = rows(list, 9);
        assertTrue(rv.findViewHolderForAdapterPosition(0) instanceof BannerHolder);
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.refreshLayout);
        // `autoLoadMore` returns true when it starts a load; here the second page adds 2 rows (9 →
        // 11), and after that it is refused.
        assertTrue(refresh.autoLoadMore());
        rows(list, 11);
        assertFalse(refresh.autoLoadMore());
        // Refreshing reloads the first page (back to 9 rows) and allows loading more again.
        assertTrue(refresh.autoRefresh());
        rows(list, 9);
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void emptyColumnAndFailedCallShowTheirStates() throws Exception {
        // Column "103" has no rows, so its loading layout must settle on "empty".
        assertEquals("empty", waitState(column("103"), "empty"));
        // Port 1 on the local host is not expected to accept connections, so the column request
        // fails. The property is restored to the real server before the retry.
        System.setProperty("qingtian.server", "http://127.0.0.1:1");
        Fragment list = column("102");
        until(() -> "error".equals(state(list)));
        System.setProperty("qingtian.server", server.url());
        LoadingLayout loading = list.getView().findViewById(R.id.LoadingView);
        Host.click(loading.getChildAt(loading.getChildCount() - 1));
        rows(list, 2);
        assertEquals("content", state(list));
    }

    /**
     * Waits for the wanted state and returns the state read afterwards, so a mismatch shows in the
     * assertion.
     */
    private static String waitState(Fragment page, String wanted) throws InterruptedException {
        until(() -> wanted.equals(state(page)));
        return state(page);
    }

    @Test
    public void articleRowsAreDrawnByDisplayTypeAndOpenTheirContent() throws Exception {
        RecyclerView rv = rows(column("101"), 9);
        Class<?>[] holders = {RecommendRightImageItemHolder.class, RecommendLeftImageItemHolder.class, RecommendOneLargeImageItemHolder.class, RecommendThreeImageHolder.class, BaseRecommendHolder.class};
        // Rows 1 to 5 must use these exact holder classes; `getClass()` equality means a subclass
        // would not pass.
        for (int i = 0; i < holders.length; i++) assertEquals(holders[i], rv.findViewHolderForAdapterPosition(i + 1).getClass());
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(1);
        assertEquals("青田要闻 第1条", ((TextView) first.itemView.findViewById(R.id.tv_item_title)).getText().toString());
        // Row 1 shows its read count and its tag.
        assertEquals("100阅", ((TextView) first.itemView.findViewById(R.id.tv_item_clicked)).getText().toString());
        assertEquals("热", ((TextView) first.itemView.findViewById(R.id.tag)).getText().toString());
        Host.click(first.itemView);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenmevik.component.commonpage.mvp.newsdetail.NewsDetailActivity", detail.getComponent().getClassName());
        assertEquals("10101", detail.getStringExtra("id"));
        RecyclerView other = rows(column("102"), 2);
        Host.click(other.findViewHolderForAdapterPosition(0).itemView);
        // The first row of column "102" starts nothing when tapped; the second opens article
        // "10302".
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        Host.click(other.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("10302", shadowOf(app).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void columnListAsAPageAndAsABottomTab() throws Exception {
        ARouter.getInstance().build("/news/news_list_activity").withString("id", "102").withString("title", "青田").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity page = Host.start(intent);
        // The title passed as an extra appears in the page's toolbar.
        assertEquals("青田", ((TextView) page.findViewById(com.fenmevik.component.commonpage.R.id.public_toolbar_title)).getText().toString());
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        until(() -> rv.getAdapter().getItemCount() == 2);
        Fragment tab = Host.show((Fragment) ARouter.getInstance().build("/news/news_list_fragment_with_padding").withString("id", "102").navigation());
        rows(tab, 2);
        // The bottom-tab variant must add top padding to its view.
        assertTrue(tab.getView().getPaddingTop() > 0);
    }
}
