/*
 * Drives the vertical short-video detail page under Robolectric against the server that
 * Host.startServer returns, which setUp starts and tearDown stops around every test. Each test
 * first asks the dispatch service to launch the page, and only then calls open(), because open()
 * starts whatever intent Host.next() yields. One test passes a list built by video(), waits for
 * the view report, refreshes, lays out the RecyclerView and follows the comment and detail links.
 * The other opens one video by id and checks its play address and the next-play event raised when
 * playback completes.
 */
package com.fenmevik.component.commonpage;

import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.doushortvideo.DouShortVideoDeatilActivity;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.doushortvideo.DouShortVideoBean;
import com.fenmevik.component.jzvideoplayer.DouShortVideoView;
import com.veldazo.qingtian.host.Host;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    private StandInServer server;
    /**
     * Robolectric's application; shadowOf(app) later reads the intents the page starts, such as
     * the news detail intent in the first test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop(server);
    }

    private DispatchCommonPageService dispatch() {
        // Looks the service up by its ARouter path and casts it, so a path bound to another type
        // fails here with ClassCastException.
        return (DispatchCommonPageService) ARouter.getInstance().build("/common_page/service/dispatch_page").navigation();
    }

    private DouShortVideoDeatilActivity open() throws Exception {
        // The cast assumes the intent from Host.next() targets DouShortVideoDeatilActivity, so
        // this must follow a dispatch call that launched that page.
        return (DouShortVideoDeatilActivity) Host.start(Host.next());
    }

    private static DouShortVideoBean video(String id, String title) {
        DouShortVideoBean bean = new DouShortVideoBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setType("video");
        bean.setVideo_cdn("http://video.media-cloud.example/");
        ArrayList<DouShortVideoBean.VideosBean> videos = new ArrayList<>();
        DouShortVideoBean.VideosBean v = new DouShortVideoBean.VideosBean();
        // Each bean gets one relative path built from its id, so id 8012 gives dou/8012.mp4 under
        // the cdn set above.
        v.setPath("dou/" + id + ".mp4");
        videos.add(v);
        bean.setVideos(videos);
        return bean;
    }

    @Test
    public void listPagesVerticallyFromThePickedVideoAndRefreshes() throws Exception {
        ArrayList<DouShortVideoBean> list = new ArrayList<>();
        // With i from 1 to 3, ids run 8011 to 8013 and titles end in 1 to 3, so list index i-1
        // holds id 8010+i.
        for (int i = 1; i <= 3; i++) list.add(video(String.valueOf(8010 + i), "青田短视频" + i));
        dispatch().startShortVideoDetailActivity(list, 1, 1, "801", "verticalvideo");
        DouShortVideoDeatilActivity page = open();
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        // 8012 is list index 1; the test waits for the server to record a view of it before
        // refreshing.
        until(() -> server.views.containsKey("8012"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh adds three items, taking the adapter from 3 to 6.
        until(() -> rv.getAdapter().getItemCount() == 6);
        rv.scrollToPosition(0);
        // RecyclerView binds view holders only during layout, so without measure and a 1080x1920
        // layout findViewHolderForAdapterPosition(0) returns null; measure(0, 0) passes
        // UNSPECIFIED specs.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        DouShortVideoView player = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoView);
        // Position 0 still shows the first caller item after the refresh, so the three new items
        // were placed after the original ones.
        assertEquals("青田短视频1", player.titleTextView.getText().toString());
        player.commentTextView.performClick();
        // Runs pending main-thread tasks, so a fragment transaction queued by the click has
        // committed before the DOU_COMMENT tag is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment comments = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("DOU_COMMENT");
        assertNotNull(comments);
        player.lookDetailTextView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenmevik.component.commonpage.mvp.newsdetail.NewsDetailActivity", detail.getComponent().getClassName());
        // The detail intent carries the id at position 0, 8011, not the 8012 that the view report
        // was for.
        assertEquals("8011", detail.getStringExtra("id"));
    }

    @Test
    public void singleVideoLoadsItsDetailAndPlays() throws Exception {
        dispatch().startNewsDetailActivity("verticalvideo", "8014", "");
        DouShortVideoDeatilActivity page = open();
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        // The adapter fills later, so the test waits for exactly one item before laying it out.
        until(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        DouShortVideoView player = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoView);
        assertEquals(8014, player.getPushId());
        // The expected address has the cdn plus dou/<id>.mp4 shape that video() builds, here for
        // id 8014 taken from the server's data.
        assertEquals("http://video.media-cloud.example/dou/8014.mp4", player.getCurrentUrl().toString());
        // A one-slot array lets the anonymous subscriber record the event, because locals captured
        // by inner classes must be effectively final.
        Object[] next = new Object[1];
        Object subscriber = new Object() {
            // POST mode delivers on the posting thread, so an event posted inside onAutoCompletion
            // is stored before the next line runs.
            @org.simple.eventbus.Subscriber(tag = "commonpagedou_short_video_next_play", mode = org.simple.eventbus.ThreadMode.POST)
            void on(Object o) {
                next[0] = o;
            }
        };
        org.simple.eventbus.EventBus.getDefault().register(subscriber);
        player.onAutoCompletion();
        // Unregistering straight away keeps this subscriber off the shared default bus for later
        // posts.
        org.simple.eventbus.EventBus.getDefault().unregister(subscriber);
        assertNotNull(next[0]);
    }
}
