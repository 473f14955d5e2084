package com.fenmevik.moduletv;

import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.chinablue.report.ReportSDK;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.moduletv.R;
import com.veldazo.qingtian.host.Host;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TvTest {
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

    /** Navigates the route as the app does and opens the page it started. */
    private Activity open(String path, int id, String title) throws Exception {
        return Host.open(ARouter.getInstance().build(path).withInt("id", id).withString("title", title));
    }

    private static String title(RecyclerView rv, int position) {
        // Works only for bound rows: findViewHolderForAdapterPosition gives null for a row that
        // has not been laid out, so call layout first.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    private static void layout(RecyclerView rv) {
        // A zero spec means UNSPECIFIED; the layout below then gives the list 1080 by 100000
        // pixels, tall enough that every row of these short lists is bound.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
    }

    @Test
    public void vodPageListsEpisodesPlaysTheFirstAndSwitchesOnTap() throws Exception {
        Activity page = open("/tv/tv_detail_vod_activity", 301, "青田新闻");
        assertEquals("青田新闻", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = page.findViewById(R.id.rv);
        CommonVideoView player = page.findViewById(R.id.common_video);
        // The first page for list 301 is expected to hold eight episodes, and the player is
        // expected to have loaded the first one, 30101, without a tap.
        until(() -> rv.getAdapter().getItemCount() == 8 && player.getPushId() == 30101);
        assertEquals("http://video.media-cloud.example/vod/30101.mp4", player.getCurrentUrl().toString());
        layout(rv);
        assertEquals("青田新闻 第1期", title(rv, 0));
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playing).getVisibility());
        // sent() returns a copy, so taking the count now lets the test look only at reports made
        // by the tap below.
        int before = ReportSDK.sent().size();
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        until(() -> player.getPushId() == 30103);
        List<ReportActionEntity> sent = ReportSDK.sent().subList(before, ReportSDK.sent().size());
        // Switching to the third row's episode, 30103, reports twice and in this order: STOP for
        // the episode that was playing, 30101, then VIEW.
        assertEquals(2, sent.size());
        assertEquals(30101, sent.get(0).getOrigin_item_id());
        assertEquals(ReportActionType.STOP.getValue(), sent.get(0).getAction_type());
        assertEquals(ReportActionType.VIEW.getValue(), sent.get(1).getAction_type());
    }

    @Test
    public void vodPagesOnUntilAShortPage() throws Exception {
        Activity page = open("/tv/tv_detail_vod_activity", 301, "青田新闻");
        RecyclerView rv = page.findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == 8);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // idleFor moves the main looper's clock on a second, so the delayed steps of the load run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second page of two rows takes the list from eight to ten, and two is fewer than a full
        // page of eight.
        until(() -> rv.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The next load is expected to find nothing more and say so in a toast; after that,
        // autoLoadMore starts nothing and returns false.
        until(() -> "没有更多数据".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!refresh.autoLoadMore());
    }

    @Test
    public void shareBeforeADetailSaysItFailed() throws Exception {
        server.data.getAsJsonObject("news").remove("30101");
        Activity page = open("/tv/tv_detail_vod_activity", 301, "青田新闻");
        RecyclerView rv = page.findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == 8);
        page.findViewById(R.id.share).performClick();
        assertEquals("加载失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void broadcastPageListsAndPlaysTheProgramme() throws Exception {
        Activity page = open("/tv/tv_detail_broadcast_activity", 302, "青田之声");
        assertEquals("青田之声", ((TextView) page.findViewById(R.id.public_toolbar_title)).getText().toString());
        RecyclerView rv = page.findViewById(R.id.rv);
        CommonVideoView player = page.findViewById(R.id.common_video);
        until(() -> rv.getAdapter().getItemCount() == 3 && player.getPushId() == 30201);
        layout(rv);
        assertEquals("青田之声 第1期", title(rv, 0));
    }

    @Test
    public void scheduleRowsShowTimeTitleAndBadge() throws Exception {
        // Built directly rather than through a route; its schedule list is expected to hold three
        // programmes.
        Activity tv = Robolectric.buildActivity(com.fenmevik.moduletv.mvp.tv.TvActivity.class).setup().get();
        assertEquals("电视", ((TextView) tv.findViewById(R.id.public_toolbar_title)).getText().toString());
        RecyclerView rv = tv.findViewById(R.id.rv);
        until(() -> rv != null && rv.getAdapter().getItemCount() == 3);
        layout(rv);
        // Expected badge text per row; null means the row's status view must be INVISIBLE, which
        // keeps its space, rather than show text.
        String[] badges = {"回看", "直播", null};
        for (int i = 0; i < 3; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Each time must be two digits, a colon and two digits, such as 09:30.
            assertTrue(((TextView) row.findViewById(R.id.time)).getText().toString().matches("\\d\\d:\\d\\d"));
            if (badges[i] != null) assertEquals(badges[i], ((TextView) row.findViewById(R.id.status)).getText().toString());
            else assertEquals(View.INVISIBLE, row.findViewById(R.id.status).getVisibility());
        }
        assertEquals("青田新闻", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Laid out again so the tapped row is rebound before its name colour is read; the tapped
        // programme's name should take the primary colour.
        layout(rv);
        assertEquals(app.getResources().getColor(R.color.public_colorPrimary), ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getCurrentTextColor());
        Activity radio = Robolectric.buildActivity(com.fenmevik.moduletv.mvp.broadcast.BroadcastActivity.class).setup().get();
        RecyclerView radioRows = radio.findViewById(R.id.rv);
        until(() -> radioRows != null && radioRows.getAdapter().getItemCount() == 2);
        layout(radioRows);
        assertEquals("回听", ((TextView) radioRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.status)).getText().toString());
    }
}
