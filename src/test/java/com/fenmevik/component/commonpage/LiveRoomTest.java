/*
 * Opens live rooms through the ARouter dispatch service and checks what a room builds from the
 * server's "lives" data: the tab pager, the vote page argument, the player's stream, the stream
 * picker, the intro author line and the shop dialog. Room 6002 instead finishes itself and starts
 * the picture room. The picture room's post list and thumbnail grid are then checked against
 * edited 6001 data. Tests change server.data before opening a room or building a page.
 */
package com.fenmevik.component.commonpage;

import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionType;
import com.chinablue.report.ReportSDK;
import com.fenmevik.component.commonpage.mvp.imagelive.ImageLiveRoomActivity;
import com.fenmevik.component.commonpage.mvp.liveroom.LiveRoomActivity;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.veldazo.qingtian.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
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
     * Goes through the dispatch service rather than building the activity directly, so the extras
     * are the ones the service sets. The intent it started is then used to build the room.
     */
    private LiveRoomActivity room(String id) throws Exception {
        ((DispatchCommonPageService) ARouter.getInstance().build("/common_page/service/dispatch_page").navigation()).startLiveRoomActivity(id);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    /**
     * Measures the list, then lays it out at 1080 by 10000 pixels, so view holders exist for the
     * positions the tests read. Before any layout, findViewHolderForAdapterPosition returns null.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
    }

    @Test
    public void liveRoomPlaysTheFirstStreamWithItsTabsAndSwitchesStreams() throws Exception {
        server.data.getAsJsonObject("lives").getAsJsonObject("6001").remove("redirect_url");
        LiveRoomActivity page = room("6001");
        ViewPager pager = page.findViewById(R.id.vp_content);
        // Waits for the adapter, which is absent until the room data has loaded.
        until(() -> pager.getAdapter() != null);
        String[] tabs = {"简介", "直播间", "评论", "投票", "商城"};
        assertEquals(tabs.length, pager.getAdapter().getCount());
        for (int i = 0; i < tabs.length; i++) assertEquals(tabs[i], pager.getAdapter().getPageTitle(i));
        // instantiateItem returns the fragment for page 3, the vote tab. Its url argument carries
        // an empty token, since this test never signs in, plus the stemFrom value.
        String vote = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 3)).getArguments().getString("url");
        assertEquals("http://vote.example/6001?token=&stemFrom=Android", vote);
        CommonVideoView player = page.findViewById(R.id.video_player);
        assertEquals("http://live.media-cloud.example/6001/main.m3u8", player.getCurrentUrl().toString());
        // The player starts on the first stream listed for the room and marks it as live.
        assertTrue(player.isLive());
        // The latest event ReportSDK sent is a VIEW, so opening the room counts as a view.
        assertEquals(ReportActionType.VIEW.getValue(), ReportSDK.sent().get(ReportSDK.sent().size() - 1).getAction_type());
        RecyclerView streams = page.findViewById(R.id.rv_steams_select);
        layout(streams);
        // Two streams in the room data give two picker rows. Tapping row 1 switches the same
        // player to the second stream without rebuilding the page.
        assertEquals(2, streams.getAdapter().getItemCount());
        streams.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://live.media-cloud.example/6001/seat.m3u8", player.getCurrentUrl().toString());
        // Runs pending main-looper tasks so the intro fragment has its view before its author line
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment intro = (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals("记者:王记者", ((TextView) intro.getView().findViewById(R.id.tv_author)).getText().toString());
        Host.click(page.findViewById(R.id.shop_float_imgId));
        // The shop button opens a DialogFragment tagged STEP_LINK_WEB; the check needs both the
        // fragment and its dialog to be showing.
        DialogFragment shop = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("STEP_LINK_WEB");
        assertTrue(shop != null && shop.getDialog().isShowing());
    }

    @Test
    public void roomWithoutStreamsOpensThePictureRoomWithItsPosts() throws Exception {
        LiveRoomActivity page = room("6002");
        // Room 6002 finishes itself, and the picture-room intent it started is read next.
        until(page::isFinishing);
        Intent picture = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageLiveRoomActivity.class.getName(), picture.getComponent().getClassName());
        // Puts two thumbnails on the first news entry of room 6001, so that post's image grid
        // should have two cells.
        com.google.gson.JsonArray two = new com.google.gson.JsonArray();
        two.add("http://media-cloud.example/live/p1.png");
        two.add("http://media-cloud.example/live/p1b.png");
        server.data.getAsJsonObject("lives").getAsJsonObject("6001").getAsJsonArray("newslist").get(0).getAsJsonObject().add("thumbs", two);
        // Reuses the started intent but sets id to 6001, so the picture room loads the room whose
        // data was just edited.
        ImageLiveRoomActivity posts = Robolectric.buildActivity(ImageLiveRoomActivity.class, picture.putExtra("id", "6001")).setup().get();
        RecyclerView rv = posts.findViewById(R.id.recycler_view);
        // Waits for three rows. Position 0 carries the viewer count and day, and position 1 holds
        // the post whose thumbnails were edited.
        until(() -> rv.getAdapter().getItemCount() == 3);
        layout(rv);
        assertEquals("128人 正在观看", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_count)).getText().toString());
        // The expected day is produced by the app's own DateFormatUtils from the same value rather
        // than written as a literal, so the assertion follows however that formatter renders it.
        assertEquals(com.fenmevik.component.commonsdk.utils.date.DateFormatUtils.getNewsDateIndex20190610(1797469200),
                ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_day)).getText().toString());
        RecyclerView thumbs = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_View);
        layout(thumbs);
        assertEquals(2, thumbs.getAdapter().getItemCount());
        // A thumbnail tap starts a preview activity and passes the image address as the intent
        // data.
        thumbs.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals("http://media-cloud.example/live/p2b.png", preview.getDataString());
    }
}
