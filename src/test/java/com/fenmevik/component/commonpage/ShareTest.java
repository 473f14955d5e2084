package com.fenmevik.component.commonpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.chinablue.report.ReportSDK;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.R;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.veldazo.qingtian.host.Host;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String URL = "http://n.example/42";
    private StandInServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop(server);
    }

    private GridView sheet(String id) {
        new ShareUtils(host, host.getSupportFragmentManager()).doShare(PointBehavior.Share, id, URL, "正文", "微博文", "", "标题");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("mShareFragment");
        return sheet.getView().findViewById(R.id.share_grid_view);
    }

    private static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sheetOffersSixTargetsInOrder() {
        GridView grid = sheet("42");
        String[] names = {"微博", "微信", "朋友圈", "QQ", "钉钉", "投诉"};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) assertEquals(names[i], ((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
    }

    @Test
    public void weiboPutsTheUrlInTheTextAndReportsTheRepost() {
        tap(sheet("42"), 0);
        Platform.ShareParams shared = ShareSDK.getPlatform(SinaWeibo.NAME).getLastShared();
        assertEquals("标题 " + URL, shared.text);
        assertEquals("", shared.url);
        assertEquals("微博文", shared.title);
        assertEquals(host.getCacheDir().getPath() + "/default_share_holder.png", shared.imagePath);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        List<ReportActionEntity> sent = ReportSDK.sent();
        ReportActionEntity last = sent.get(sent.size() - 1);
        assertEquals(42, last.getOrigin_item_id());
        assertEquals(ReportActionType.REPOST.getValue(), last.getAction_type());
    }

    @Test
    public void directQqShareSkipsTheSheet() {
        new ShareUtils(host, host.getSupportFragmentManager()).doShare(PointBehavior.Share, "7", URL, "正文", null, "http://i.example/7.png", "标题", QQ.NAME);
        shadowOf(Looper.getMainLooper()).idle();
        Platform.ShareParams shared = ShareSDK.getPlatform(QQ.NAME).getLastShared();
        assertEquals("标题", shared.title);
        assertEquals("正文", shared.text);
        assertEquals(URL, shared.url);
        assertEquals("http://i.example/7.png", shared.imageUrl);
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("mShareFragment"));
    }

    @Test
    public void complaintNeedsAnId() {
        tap(sheet(""), 5);
        assertEquals("该处暂不支持投诉功能", ShadowToast.getTextOfLatestToast());
        tap(sheet("42"), 5);
        android.content.Intent complain = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.fenmevik.component.commonpage.mvp.complain.ComplainActivity", complain.getComponent().getClassName());
        assertEquals(42, complain.getIntExtra("id", 0));
    }
}
