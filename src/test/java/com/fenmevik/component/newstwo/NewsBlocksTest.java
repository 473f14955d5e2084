/*
 * Robolectric tests load news columns "101" and "105" from a per-test local server and check
 * individual blocks. Each test finds the view holder of one block type, asserts what it draws, and
 * taps it to check the intent it starts or the event it posts. `column` routes and shows the list
 * fragment and waits for a given row count. `holder` picks the first bound holder of a class, and
 * `row` lays out a list nested in a holder and returns one of its items. Some tests first edit
 * `server.data` or the saved UI settings, so the column is built from the changed data.
 */
package com.fenmevik.component.newstwo;

import static com.veldazo.qingtian.host.Host.next;
import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.app.mvp.splash.SplashActivity;
import com.fenmevik.component.commonsdk.utils.save.UISettingUtils;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.mvp.list.holder.ExpressHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.activity.ActivityItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.banner.BannerHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.carousel.CarouselHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.gov.GovAffairHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.livehorizatonlist.HorizatonLiveListHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.liveitem.LiveItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.liveplayer.LivePlayerHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.matrix.NewMatrixHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.service.ServiceHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.subject.NewSubjectHeaderHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.subject.SubjectHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.townshipstreets.TownshipStreetsListHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.visual.NewVisualHolder;
import com.fenmevik.component.newstwo.util.UISettingStyleUtils;
import com.jude.rollviewpager.RollPagerView;
import com.veldazo.qingtian.host.Host;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import cn.jzvd.JZUtils;
import qingtian.server.StandInServer;

/** A column's blocks, each drawn by its holder, and where their taps lead. */
@RunWith(RobolectricTestRunner.class)
public class NewsBlocksTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, because several tests edit its data or read its subscription
        // records.
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop(server);
    }

    /**
     * Passes the expected row count to `Host.rows`, for example 9 for column "101" and 15 for
     * column "105", and returns the list it yields.
     */
    private static RecyclerView column(String id, int rows) throws InterruptedException {
        Fragment list = Host.show((Fragment) ARouter.getInstance().build("/news/news_list_fragment").withString("id", id).navigation());
        return Host.rows(list.getView().findViewById(R.id.recyclerView), rows);
    }

    @SuppressWarnings("unchecked")
    private static <T> T holder(RecyclerView rv, Class<T> type) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            if (type.isInstance(rv.findViewHolderForAdapterPosition(i))) return (T) rv.findViewHolderForAdapterPosition(i);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Nested lists are not laid out along with the outer list, so `Host.lay` runs first to give
     * their items holders. Calling it again after a tap returns the rebound item views.
     */
    private static View row(RecyclerView.ViewHolder h, int list, int i) {
        RecyclerView inner = h.itemView.findViewById(list);
        Host.lay(inner);
        return inner.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void bannerShowsTheCurrentTitleAndOpensThePage() throws Exception {
        BannerHolder banner = holder(column("101", 9), BannerHolder.class);
        RollPagerView pager = banner.itemView.findViewById(R.id.rollPagerView);
        Host.lay(pager);
        // The pager's second child is the hint bar: its first child shows the current page title,
        // and its second is asserted to hold 2 views.
        ViewGroup hint = (ViewGroup) pager.getChildAt(1);
        assertEquals("侨乡新貌", ((TextView) hint.getChildAt(0)).getText().toString());
        assertEquals(2, ((ViewGroup) hint.getChildAt(1)).getChildCount());
        Host.click(pager.getViewPager().getChildAt(0));
        // Tapping the first banner page starts an intent carrying the article id "10201".
        assertEquals("10201", next().getStringExtra("id"));
    }

    @Test
    public void carouselOpensItsTopic() throws Exception {
        MZBannerView<?> carousel = holder(column("105", 15), CarouselHolder.class).itemView.findViewById(R.id.carousel_view);
        Host.lay(carousel);
        // The first carousel page leads to topic "601"; both the id and the title travel as
        // extras.
        Host.click(carousel.getViewPager().getChildAt(0));
        Intent topic = next();
        assertEquals("601", topic.getStringExtra("id"));
        assertEquals("侨乡专题", topic.getStringExtra("title"));
    }

    @Test
    public void expressShowsTheHeadlinesAndOpensOne() throws Exception {
        ViewFlipper flipper = holder(column("105", 15), ExpressHolder.class).itemView.findViewById(R.id.text_flipper);
        // Two headlines are expected in the flipper; tapping the title of the second opens article
        // "10502".
        assertEquals(2, flipper.getChildCount());
        Host.click(flipper.getChildAt(1).findViewById(R.id.tv_quick_news_title));
        assertEquals("10502", next().getStringExtra("id"));
    }

    @Test
    public void livePlayerPlaysSwitchesChannelsAndOpensTheRoom() throws Exception {
        RecyclerView rv = column("105", 15);
        LivePlayerHolder live = holder(rv, LivePlayerHolder.class);
        CommonVideoView player = live.itemView.findViewById(R.id.video_player);
        // The player's current source is read from its data-source map at the current index; the
        // first channel must be playing on first bind.
        assertEquals("https://live.media-cloud.example/1.m3u8", JZUtils.getCurrentFromDataSource(player.dataSourceObjects, player.currentUrlMapIndex).toString());
        // The unselect overlay is hidden on the playing channel and shown on the others, so row 0
        // is GONE and row 1 is VISIBLE.
        assertEquals(View.GONE, row(live, R.id.item_live_list, 0).findViewById(R.id.rl_unselect_lay).getVisibility());
        assertEquals(View.VISIBLE, row(live, R.id.item_live_list, 1).findViewById(R.id.rl_unselect_lay).getVisibility());
        // Tapping the second channel must switch the stream and swap which row carries the
        // overlay.
        Host.click(row(live, R.id.item_live_list, 1));
        assertEquals("https://live.media-cloud.example/2.m3u8", JZUtils.getCurrentFromDataSource(player.dataSourceObjects, player.currentUrlMapIndex).toString());
        assertEquals(View.VISIBLE, row(live, R.id.item_live_list, 0).findViewById(R.id.rl_unselect_lay).getVisibility());
        assertEquals(View.GONE, row(live, R.id.item_live_list, 1).findViewById(R.id.rl_unselect_lay).getVisibility());
        // bound again, the first stream plays and is the one marked
        rv.getAdapter().bindViewHolder(live, live.getAdapterPosition());
        assertEquals("https://live.media-cloud.example/1.m3u8", JZUtils.getCurrentFromDataSource(player.dataSourceObjects, player.currentUrlMapIndex).toString());
        assertEquals(View.GONE, row(live, R.id.item_live_list, 0).findViewById(R.id.rl_unselect_lay).getVisibility());
        Host.click(live.itemView.findViewById(R.id.more));
        // "more" leads to the live list of column "1053".
        assertEquals("1053", next().getStringExtra("id"));
    }

    @Test
    public void liveListsShowTheLiveStateAndOpenTheLive() throws Exception {
        RecyclerView rv = column("105", 15);
        View first = row(holder(rv, HorizatonLiveListHolder.class), R.id.recyclerView, 0);
        // The first item of the horizontal live list shows the running state. The separate live
        // item holder shows the upcoming state and hides its view count.
        assertEquals("正在直播", ((TextView) first.findViewById(R.id.status)).getText().toString());
        LiveItemHolder item = holder(rv, LiveItemHolder.class);
        assertEquals("即将开始", ((TextView) item.itemView.findViewById(R.id.status)).getText().toString());
        assertEquals(View.GONE, item.itemView.findViewById(R.id.showCount).getVisibility());
        Host.click(first);
        // Checked by class name because the live room activity is not imported here.
        assertEquals("com.fenmevik.component.commonpage.mvp.liveroom.LiveRoomActivity", next().getComponent().getClassName());
    }

    @Test
    public void serviceGridTapsReachTheirRoutes() throws Exception {
        // Each of the first five grid entries takes a different path: an activity with an id, an
        // EventBus post, the TV activity, a link that needs a signed-in token, and a page with a
        // name extra.
        ServiceHolder grid = holder(column("105", 15), ServiceHolder.class);
        Host.click(row(grid, R.id.rv_holder_service, 0));
        assertEquals("102", next().getStringExtra("id"));
        Object[] switched = new Object[1];
        // An anonymous subscriber records what the grid posts on its tag. A one-element array is
        // used because a local variable captured by the inner class must be effectively final.
        Object listener = new Object() {
            @Subscriber(tag = "news/news_menu_service_to_service_fragment")
            void service(Object o) {
                switched[0] = o;
            }
        };
        // Registered only around the one tap, so it cannot catch posts from other taps or tests.
        EventBus.getDefault().register(listener);
        Host.click(row(grid, R.id.rv_holder_service, 1));
        EventBus.getDefault().unregister(listener);
        assertTrue(switched[0] != null);
        Host.click(row(grid, R.id.rv_holder_service, 2));
        assertEquals("com.fenmevik.moduletv.mvp.tv.TvActivity", next().getComponent().getClassName());
        // Entry 3 builds its URL from the signed-in user's token, so sign-in must come before that
        // tap.
        Host.signIn();
        Host.click(row(grid, R.id.rv_holder_service, 3));
        assertEquals("http://service.media.example/live?token=token-1001", next().getStringExtra("url"));
        Host.click(row(grid, R.id.rv_holder_service, 4));
        assertEquals("视觉", next().getStringExtra("name"));
    }

    @Test
    public void serviceLabelsTakeTheSavedWordColourAndReadOnTheList() throws Exception {
        // Launching the splash screen makes the app fetch and save its UI settings; the wait ends
        // once the middle style is ready.
        Robolectric.buildActivity(SplashActivity.class).setup();
        until(UISettingStyleUtils::isCanMiddleStyle);
        TextView label = row(holder(column("105", 15), ServiceHolder.class), R.id.rv_holder_service, 0).findViewById(R.id.tv_holder_news_service_sub_holder);
        // The label takes the saved word colour's `bgcolor`. The contrast ratio against white must
        // be at least 4.5 so that the label stays readable on the list.
        assertEquals(Color.parseColor(UISettingUtils.getData().getWordcolor().getBgcolor()), label.getCurrentTextColor());
        assertTrue(ColorUtils.calculateContrast(label.getCurrentTextColor(), Color.WHITE) >= 4.5);
    }

    @Test
    public void uiSettingsWithoutATextColourStillColourTheServiceLabels() throws Exception {
        // Saves settings that contain only `wordcolor.bgcolor`, built through Gson, so every other
        // field is absent; the label must still take #222222.
        UISettingUtils.saveData(new com.google.gson.Gson().fromJson("{\"wordcolor\":{\"bgcolor\":\"#222222\"}}", com.fenmevik.component.commonsdk.utils.save.UIBean.class));
        TextView label = row(holder(column("105", 15), ServiceHolder.class), R.id.rv_holder_service, 0).findViewById(R.id.tv_holder_news_service_sub_holder);
        assertEquals(Color.parseColor("#222222"), label.getCurrentTextColor());
    }

    @Test
    public void subjectsOpenTheirBlocksAndLists() throws Exception {
        RecyclerView rv = column("105", 15);
        Host.click(holder(rv, SubjectHolder.class).itemView);
        assertEquals("1057", next().getStringExtra("id"));
        // The subject header layout is expected to have a maximum height of 0.
        assertEquals(0, ((ConstraintLayout) holder(rv, NewSubjectHeaderHolder.class).itemView.findViewById(R.id.cl_holder_subject_header)).getMaxHeight());
        ARouter.getInstance().build("/news/subject_news_list_activity").withString("id", "101").withString("title", "侨乡").navigation();
        Intent intent = next();
        // The routed intent is launched as a real activity. Its carousel should fill with 2 cards
        // and its list with 1 row.
        Activity subject = Host.start(intent);
        RecyclerView cards = subject.findViewById(R.id.carouselView);
        until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        RecyclerView list = subject.findViewById(R.id.recyclerView);
        until(() -> list != null && list.getAdapter().getItemCount() == 1);
        // the column arrives after the page went to the background and saved its state
        ARouter.getInstance().build("/news/subject_news_list_activity").withString("id", "101").withString("title", "侨乡").navigation();
        // The controller is kept so that the activity can be driven through pause, stop and
        // save-state by hand.
        org.robolectric.android.controller.ActivityController<? extends Activity> away;
        // Holding the server's monitor means any server code that synchronizes on the same object
        // must wait until the activity has been paused, stopped and has saved its state.
        synchronized (server) {
            Intent again = next();
            // The class is loaded by name from the routed intent, because the subject activity
            // class is not referenced directly in this test.
            away = Robolectric.buildActivity(Class.forName(again.getComponent().getClassName()).asSubclass(Activity.class), again).setup();
            away.pause().stop().saveInstanceState(new android.os.Bundle());
        }
        // Once the monitor is released, the carousel must still fill in the backgrounded activity.
        RecyclerView later = away.get().findViewById(R.id.carouselView);
        until(() -> later.getAdapter() != null && later.getAdapter().getItemCount() == 2);
    }

    @Test
    public void serviceBlockWithoutEntriesShowsAnEmptyGrid() throws Exception {
        // Strips "subblocks" from every block of type 28 in column "105"; the service grid is then
        // expected to show 0 entries rather than fail.
        for (com.google.gson.JsonElement b : server.data.getAsJsonObject("columns").getAsJsonObject("105").getAsJsonArray("block"))
            if (b.getAsJsonObject().get("type").getAsInt() == 28) b.getAsJsonObject().remove("subblocks");
        RecyclerView grid = holder(column("105", 15), ServiceHolder.class).itemView.findViewById(R.id.rv_holder_service);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void townsOpenAndMatricesAreFollowed() throws Exception {
        RecyclerView rv = column("105", 15);
        // The second town item carries both its id and its name.
        Host.click(row(holder(rv, TownshipStreetsListHolder.class), R.id.recyclerView, 1));
        Intent town = next();
        assertEquals("702", town.getStringExtra("id"));
        assertEquals("温溪镇", town.getStringExtra("name"));
        Host.click(row(holder(rv, NewMatrixHolder.class), R.id.matrix_list, 1));
        assertEquals("802", next().getStringExtra("id"));
        View follow = row(holder(rv, NewMatrixHolder.class), R.id.matrix_list, 0).findViewById(R.id.add_matrix);
        // Following while signed out must lead to a login screen. The wait uses `peek` so the
        // intent stays queued for `next()`.
        Host.click(follow);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(next().getComponent().getClassName().endsWith("LoginActivity"));
        Host.signIn();
        Host.click(follow);
        until(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server records the pair of user 1001 and matrix 801.
        assertTrue(server.subscriptions.contains("1001/801"));
        // The column is loaded again so that the matrix row is bound with its subscribed state; a
        // second tap then unsubscribes and empties the records.
        rv = column("105", 15);
        Host.click(row(holder(rv, NewMatrixHolder.class), R.id.matrix_list, 0).findViewById(R.id.add_matrix));
        until(() -> "取消订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.subscriptions.isEmpty());
    }

    @Test
    public void visualsAndEventsOpenTheirItems() throws Exception {
        RecyclerView rv = column("105", 15);
        Host.click(row(holder(rv, NewVisualHolder.class), R.id.recyclerView, 1));
        // The visual item passes its id as an int extra, unlike the string ids elsewhere, so a
        // missing extra would read as 0.
        assertEquals(10612, next().getIntExtra("primary_id", 0));
        Host.click(holder(rv, ActivityItemHolder.class).itemView.findViewById(R.id.root));
        Intent event = next();
        assertEquals("com.fenmevik.component.moduleactivity.mvp.detail.ActivityDetailActivity", event.getComponent().getClassName());
        assertEquals("101", event.getStringExtra("id"));
    }

    @Test
    public void governmentAffairsComeInAtTheirBlockAndOpen() throws Exception {
        RecyclerView rv = column("105", 15);
        // In the 15-row column, the government block sits at position 13 and its following row at
        // 14.
        assertTrue(rv.findViewHolderForAdapterPosition(13) instanceof GovAffairHolder);
        assertEquals("办事指南", ((TextView) rv.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.tv_item_title)).getText().toString());
        Host.click(rv.findViewHolderForAdapterPosition(13).itemView);
        Intent link = next();
        assertEquals("http://service.media.example/gov/9001.html", link.getStringExtra("url"));
        // The link carries the holder's simple name as its "source" extra.
        assertEquals("GovAffairHolder", link.getStringExtra("source"));
    }
}
