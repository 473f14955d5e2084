/*
 * Exercises ShareUtils.doShare on a bare FragmentActivity. Without a platform name it shows a
 * share sheet fragment with a grid of targets; with QQ.NAME as the last argument it shares
 * straight to QQ. Tests tap grid cells, then read what was handed on: the params ShareSDK's
 * platform last received, the WeChat request intent, the toast, the ReportSDK event or the
 * complaint intent. The main looper is idled after every share and tap so posted work finishes
 * before the checks.
 */
package com.fenmevik.component.commonpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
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
    /**
     * Page address shared in every test and expected back in the text, the url field or the web
     * page object.
     */
    private static final String URL = "http://n.example/42";
    /**
     * Certificate in hex that installWeChat attaches as the signature of the package it installs.
     */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836"
            + "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433"
            + "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043"
            + "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6"
            + "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458"
            + "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";
    private StandInServer server;
    /**
     * A plain FragmentActivity supplies the context and fragment manager that ShareUtils needs,
     * with no app screen involved.
     */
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

    /**
     * Opens the sheet for the given item id and returns its grid. The fragment is looked up by the
     * tag mShareFragment only after the looper runs, because the fragment transaction is committed
     * on a posted task.
     */
    private GridView sheet(String id) {
        // An empty string goes where the direct QQ share below passes an image address.
        new ShareUtils(host, host.getSupportFragmentManager()).doShare(PointBehavior.Share, id, URL, "正文", "微博文", "", "标题");
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("mShareFragment");
        return sheet.getView().findViewById(R.id.share_grid_view);
    }

    private static void tap(GridView grid, int position) {
        // performItemClick needs a view, so one is built from the adapter for that position, and
        // the position is also passed as the row id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sheetOffersSixTargetsInOrder() {
        GridView grid = sheet("42");
        String[] names = {"微博", "微信", "朋友圈", "QQ", "钉钉", "投诉"};
        assertEquals(names.length, grid.getAdapter().getCount());
        // Each cell is a TextView holding a target name. This order fixes the indexes the taps
        // use: 0 is Weibo, 2 is Moments and 5 is the complaint.
        for (int i = 0; i < names.length; i++) assertEquals(names[i], ((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
    }

    @Test
    public void weiboPutsTheUrlInTheTextAndReportsTheRepost() {
        tap(sheet("42"), 0);
        Platform.ShareParams shared = ShareSDK.getPlatform(SinaWeibo.NAME).getLastShared();
        // Weibo receives the title, a space and the page address as its text, an empty url field,
        // and the Weibo text as its title.
        assertEquals("标题 " + URL, shared.text);
        assertEquals("", shared.url);
        assertEquals("微博文", shared.title);
        // With no image address given, a placeholder file in the cache directory is shared
        // instead.
        assertEquals(host.getCacheDir().getPath() + "/default_share_holder.png", shared.imagePath);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        List<ReportActionEntity> sent = ReportSDK.sent();
        ReportActionEntity last = sent.get(sent.size() - 1);
        // The report carries the string id 42 as a number, with action REPOST.
        assertEquals(42, last.getOrigin_item_id());
        assertEquals(ReportActionType.REPOST.getValue(), last.getAction_type());
    }

    /** WeChat as a device has it installed: its package under WeChat's published certificate. */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        // Registered through the shadow package manager, so the app's package queries see it as
        // installed.
        shadowOf(host.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void weChatCellsSendTheWebPageToWeChat() {
        installWeChat();
        // Cell 2 is Moments, so the request must target the timeline scene.
        tap(sheet("42"), 2);
        // The share reaches WeChat as a started activity intent, whose extras are rebuilt into a
        // request with fromBundle.
        Intent request = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendMessageToWX.Req sent = new SendMessageToWX.Req();
        sent.fromBundle(request.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
        assertEquals(URL, ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        assertEquals("标题", sent.message.title);
    }

    @Test
    public void directQqShareSkipsTheSheet() {
        // The trailing QQ.NAME picks the platform, so no sheet is shown, and null is passed for
        // the Weibo text.
        new ShareUtils(host, host.getSupportFragmentManager()).doShare(PointBehavior.Share, "7", URL, "正文", null, "http://i.example/7.png", "标题", QQ.NAME);
        shadowOf(Looper.getMainLooper()).idle();
        Platform.ShareParams shared = ShareSDK.getPlatform(QQ.NAME).getLastShared();
        assertEquals("标题", shared.title);
        assertEquals("正文", shared.text);
        assertEquals(URL, shared.url);
        assertEquals("http://i.example/7.png", shared.imageUrl);
        // Because the share went straight to QQ, no sheet fragment was ever added.
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("mShareFragment"));
    }

    @Test
    public void complaintNeedsAnId() {
        // With an empty id, the complaint cell shows a toast instead of opening the form.
        tap(sheet(""), 5);
        assertEquals("该处暂不支持投诉功能", ShadowToast.getTextOfLatestToast());
        tap(sheet("42"), 5);
        android.content.Intent complain = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.fenmevik.component.commonpage.mvp.complain.ComplainActivity", complain.getComponent().getClassName());
        // The string id 42 arrives at the complaint form as an int extra.
        assertEquals(42, complain.getIntExtra("id", 0));
    }
}
