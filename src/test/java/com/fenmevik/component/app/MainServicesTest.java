/*
 * Drives the host app's main flows under Robolectric against a server that each test starts fresh.
 * It covers the upgrade and forced upgrade dialogs, agreeing to newer privacy text, the first
 * location fix, notification taps with the app gone or alive, answers handled by WXEntryActivity,
 * and back and tab handling in MainActivity. Tests shape responses by editing server.data, then
 * mostly poll with until for asynchronous results.
 */
package com.fenmevik.component.app;

import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.fenmevik.component.app.mvp.main.MainActivity;
import com.fenmevik.component.app.mvp.splash.SplashActivity;
import com.fenmevik.component.commonpage.mvp.webview.entity.LocationConstant;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.newscomponent.getui.DemoIntentService;
import com.fenmevik.newscomponent.getui.NotificationReceiver;
import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.veldazo.qingtian.R;
import com.veldazo.qingtian.host.Host;
import com.veldazo.qingtian.wxapi.WXEntryActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainServicesTest {
    /**
     * Started before and stopped after each test, so data one test changes does not reach the
     * next.
     */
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
     * Waits a fixed time by polling until the clock passes the end; used where a test must show
     * that something does not appear.
     */
    private static void pause(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        until(() -> System.currentTimeMillis() > end);
    }

    /**
     * Publishes a release under the app key in the server's versions data; forced is 1 for a
     * forced upgrade and 0 otherwise, and url is the download address.
     */
    private void release(int forced, String url) {
        JsonObject v = new JsonObject();
        v.addProperty("version", "1.5.0");
        v.addProperty("newfeature", "新版本");
        v.addProperty("url", url);
        v.addProperty("isforced", forced);
        server.data.getAsJsonObject("versions").add("qtcm-zgqt", v);
    }

    /**
     * Waits until the dialog fragment with this tag has been added, then returns its Dialog so its
     * views can be checked.
     */
    private static Dialog dialog(MainActivity main, String tag) throws InterruptedException {
        until(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        release(0, "http://media-cloud.example/apk/qingtian-1.5.0.apk");
        // Permissions and mounted storage are set before the activity starts, so the upgrade flow
        // finds them in place.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = dialog(main, "VersionUpgradeDialog");
        assertEquals("新版本", ((android.widget.TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // A release that is not forced shows the ignore button.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ignore).getVisibility());
        dialog.findViewById(R.id.tv_version_upgrade).performClick();
        // Peeks rather than takes, so the ACTION_VIEW start is still in the queue for the
        // assertion below.
        until(() -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        });
        // The install intent must carry the package MIME type, and the written file must be 64 *
        // 1024 = 65536 bytes.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        assertEquals(64 * 1024, new File(app.getFilesDir(), "qingtian.apk").length());
        // The upgrade dialog must be closed once the install screen is launched.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forcedUpgradeCannotBeIgnoredOrClosedWithBack() throws Exception {
        release(1, "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = dialog(main, "VersionUpgradeDialog");
        assertEquals(View.GONE, dialog.findViewById(R.id.ignore).getVisibility());
        // Down and up together make one back press; the forced dialog must ignore it and stay
        // shown.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void newerPrivacyTextIsAskedOnceAgreed() throws Exception {
        // Raising the server's privacy version to "2", with new text, makes the dialog appear on
        // start.
        JsonObject p = server.data.getAsJsonObject("privacy").getAsJsonObject("qtcm-zgqt");
        p.addProperty("version", "2");
        p.addProperty("content", "我们如何使用你的信息");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog") != null);
        DialogFragment privacy = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        // Tapping agree must store the version that was agreed to.
        privacy.getView().findViewById(com.fenmevik.component.commonpage.R.id.tv_agree).performClick();
        assertEquals("2", UserConfigUtil.getPrivacyVersion());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second start with the same version must show nothing; the pause lets the check run,
        // since asserting absence at once would pass before any response arrived.
        pause(1500);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog"));
    }

    @Test
    public void grantedLocationFillsTheFirstFix() throws Exception {
        Location fix = Host.gps(28.14, 120.29);
        // Cleared first so a value left by another test cannot satisfy the wait.
        LocationConstant.lat = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits, with the fix supplied, until the activity has written a latitude.
        Host.untilLocated(fix, () -> LocationConstant.lat != null);
        // A delta of 0.01 accepts any stored latitude from 28.13 to 28.15.
        assertEquals(28.14, Double.parseDouble(LocationConstant.lat), 0.01);
        assertEquals(120.29, Double.parseDouble(LocationConstant.lon), 0.01);
    }

    @Test
    public void pushTapWithAppGoneStartsTheAppWithItsTarget() throws Exception {
        // No running task is registered here, so the app counts as gone; the payload has no
        // category or date.
        String payload = "{\"type\":\"news\",\"id\":\"42\",\"title\":\"头条\",\"content\":\"正文\",\"link\":\"http://n.example/42\"}";
        // Delivers the payload the way the push SDK does, as UTF-8 bytes under EXTRA_PAYLOAD.
        Robolectric.buildIntentService(DemoIntentService.class, new Intent().putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8))).create().handleIntent();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The notification's tap intent is read back and handed to the receiver directly instead
        // of firing the PendingIntent.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), tap.getComponent().getClassName());
        new NotificationReceiver().onReceive(app, tap);
        Intent launch = shadowOf(app).getNextStartedActivity();
        // With the app gone, the receiver starts the splash screen rather than the content.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Skipping the ad moves the splash on to MainActivity, which must get the push target: id
        // as the string "42", the type, and link under "url".
        Host.click(splash.findViewById(R.id.jump_ad_layout));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("42", main.getStringExtra("id"));
        assertEquals("news", main.getStringExtra("type"));
        assertEquals("http://n.example/42", main.getStringExtra("url"));
    }

    @Test
    public void pushTapWithAppAliveOpensMainThenTheContent() throws Exception {
        // A running task whose base activity is MainActivity, in this app's package, makes
        // SystemUtils.isAppAlive return true.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        String payload = "{\"type\":\"news\",\"id\":\"43\",\"title\":\"要闻\"}";
        Robolectric.buildIntentService(DemoIntentService.class, new Intent().putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8))).create().handleIntent();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        new NotificationReceiver().onReceive(app, shadowOf(n.contentIntent).getSavedIntent());
        // The content screen is started first and MainActivity second, and they are taken from the
        // started-activity queue in that order.
        Intent content = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenmevik.component.commonpage.mvp.newsdetail.NewsDetailActivity", content.getComponent().getClassName());
        assertEquals("43", content.getStringExtra("id"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The test ends only once the server's views map holds the key "43".
        until(() -> server.views.containsKey("43"));
    }

    @Test
    public void weChatAnswersAreHandedOnAndClose() {
        Object[] got = new Object[1];
        // ThreadMode.POST delivers on the posting thread, so got[0] is set before onResp returns.
        Object subscriber = new Object() {
            @Subscriber(tag = "EVENT_WEXIN_AUTH_STATUS", mode = ThreadMode.POST)
            void auth(String code) {
                got[0] = code;
            }
        };
        EventBus.getDefault().register(subscriber);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code";
        entry.onResp(auth);
        // Unregistered before the assertions, so a failure does not leave it subscribed for later
        // tests.
        EventBus.getDefault().unregister(subscriber);
        assertEquals("wx-code", got[0]);
        assertTrue(entry.isFinishing());
        // A fresh entry activity handles the share answer, because the first one has already
        // finished.
        WXEntryActivity share = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        // ERR_OK must show the success toast and finish the activity.
        share.onResp(ok);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void backTwiceLeavesAndServiceEventShowsServiceTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tagged event must switch the pager to page 1; the test waits for it, since the
        // switch may come after post returns.
        EventBus.getDefault().post(new Object(), "news/news_menu_service_to_service_fragment");
        until(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem() == 1);
        // The first back press shows the exit toast and keeps the activity; the second, right
        // after it, finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
