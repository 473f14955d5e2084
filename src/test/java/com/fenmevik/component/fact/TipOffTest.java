/*
 * Drives the tip-off pages under Robolectric against the server from Host.startServer, with a
 * token stored before every test. Tests page the user's list and the public list, open a tip's
 * detail through tip(), show a picked video's length, and walk the submit form from its field
 * checks to the upload. The last test then reads the stored tip back from server.data. tip()
 * checks the detail page against the server's first tip by its bar title, so it fits only when
 * that tip is the one being opened.
 */
package com.fenmevik.component.fact;

import static com.veldazo.qingtian.host.Host.open;
import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.google.gson.JsonObject;
import com.veldazo.qingtian.host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TipOffTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // Set after the server starts and before any page opens, so every page in the test finds a
        // token.
        UserConfigUtil.setToken("token-1001");
    }

    @After
    public void tearDown() throws Exception {
        Host.stop(server);
    }

    /** A tip's page, once it shows the tip: its bar title, then its time, text and pictures. */
    private ViewGroup tip(Intent intent) throws Exception {
        Activity page = Host.start(intent);
        // The detail appears only after loading, so the wait is on the pictures container
        // existing.
        until(() -> page.findViewById(R.id.item_pictures) != null);
        assertEquals(server.data.getAsJsonArray("tips").get(0).getAsJsonObject().get("title").getAsString(), ((TextView) page.findViewById(R.id.public_toolbar_title)).getText().toString());
        return page.findViewById(R.id.item_pictures);
    }

    @Test
    public void myTipOffsPageAndOpenTheirDetail() throws Exception {
        Activity page = open("/report/report_my_list_activity");
        RecyclerView rv = page.findViewById(R.id.fact_activty_my_fact_list_recyclerView);
        // The first page brings 10 rows, and the load-more adds 2, for 12.
        until(() -> rv.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.fact_activty_my_fact_list_refreshLayout)).autoLoadMore();
        until(() -> rv.getAdapter().getItemCount() == 12);
        rv.measure(0, 0);
        // A 100000-pixel height lets every row be laid out, so the holder for position 0 exists.
        rv.layout(0, 0, 1080, 100000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ViewGroup tip = tip(shadowOf(app).getNextStartedActivity());
        assertEquals("2026-12-01 10:00", ((TextView) tip.getChildAt(0)).getText().toString());
        assertEquals("线索内容1", ((TextView) tip.getChildAt(1)).getText().toString());
        // Two children mean time and text only, so this tip has no pictures.
        assertEquals(2, tip.getChildCount());
        Host.click(page.findViewById(R.id.report));
        assertEquals("com.fenmevik.component.fact.mvp.FactSubmit.ReportSubmitActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publicTipOffsListAll() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment list = (Fragment) ARouter.getInstance().build("/report/report_list_fragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rv = list.getView().findViewById(R.id.fact_activty_my_fact_list_recyclerView);
        until(() -> rv.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.getView().findViewById(R.id.fact_activty_my_fact_list_refreshLayout)).autoLoadMore();
        // The public list goes from 10 to 13 after one load-more, unlike the user's own 12.
        until(() -> rv.getAdapter().getItemCount() == 13);
    }

    @Test
    public void pickedVideoShowsItsLength() throws Exception {
        Activity page = open("/report/report_submit_activity");
        Uri clip = Uri.parse("content://com.veldazo.qingtian.fileprovider/files/clip.mp4");
        // Registers a 65000 ms duration for the clip's data source, for the form to read once the
        // clip is picked.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, clip), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.containerId).onActivityResult(1, Activity.RESULT_OK, new Intent().setData(clip));
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        Host.lay(grid);
        View tile = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, tile.findViewById(R.id.is_video).getVisibility());
        // 65000 ms is 65 s, that is 1 min 5 s, shown as 01:05.
        assertEquals("01:05", ((TextView) tile.findViewById(R.id.duration)).getText().toString());
    }

    @Test
    public void submitChecksItsFieldsAndSendsTheMedia() throws Exception {
        Activity page = open("/report/report_submit_activity");
        Host.click(page.findViewById(R.id.tv_submit_fact));
        // An empty form is refused first on its missing title.
        assertEquals("请输入爆料标题", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_fact_title)).setText("路灯坏了");
        ((EditText) page.findViewById(R.id.et_fact_content)).setText("鹤城路路灯不亮");
        Host.click(page.findViewById(R.id.tv_submit_fact));
        // With title and content filled, the unchecked agreement is the next refusal, before any
        // media is picked.
        assertEquals("请勾选爆料协议", ShadowToast.getTextOfLatestToast());
        File photo = new File(app.getCacheDir(), "lamp.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // 2048 zero bytes, the size the served file is checked against at the end.
            out.write(new byte[2048]);
        }
        Fragment form = ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.containerId);
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tile 0 opens the picker with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf((FragmentActivity) page).getNextStartedActivityForResult().intent.getAction());
        form.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The grid holds 2 entries after one picked photo.
        assertEquals(2, grid.getAdapter().getItemCount());
        ((CheckBox) page.findViewById(R.id.agreement)).setChecked(true);
        Host.click(page.findViewById(R.id.tv_submit_fact));
        // Submission completes later; the page finishing marks it done.
        until(page::isFinishing);
        // The new tip is expected first in the server's tips array, the same entry tip() compares
        // the bar title against.
        JsonObject sent = server.data.getAsJsonArray("tips").get(0).getAsJsonObject();
        assertEquals("路灯坏了", sent.get("title").getAsString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("爆料已提交"));
        ARouter.getInstance().build("/common_page/report_list_activity").withInt("FactDetailActivityId", sent.get("id").getAsInt()).navigation();
        // Three children, against two in the list test, means a picture view now follows the time
        // and text.
        assertEquals(3, tip(shadowOf(app).getNextStartedActivity()).getChildCount());
        int served = 0;
        try (InputStream in = new URL(sent.getAsJsonArray("media").get(0).getAsString()).openStream()) {
            while (in.read() != -1) served++;
        }
        // Counting the bytes served from the first stored media address gives 2048, so the photo
        // reached the server whole.
        assertEquals(2048, served);
    }
}
