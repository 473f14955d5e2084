/*
 * Drives the splash screen under Robolectric. The splash fetches adverts and UI settings from the
 * server started in setUp and shows an advert with a countdown. It opens the main activity when
 * the advert is skipped, tapped or times out, or when there is no advert at all. Tests edit
 * server.data before launching to choose the branch, and use Host.next to read the activities the
 * splash started. Device registration and the saving of bottom-icon settings are checked against
 * the server's client records and UISettingUtils.
 */
package com.fenmevik.component.app;

import static com.veldazo.qingtian.host.Host.next;
import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.fenmevik.component.app.mvp.main.MainActivity;
import com.fenmevik.component.app.mvp.splash.SplashActivity;
import com.fenmevik.component.commonsdk.utils.save.UISettingUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.igexin.sdk.PushManager;
import com.veldazo.qingtian.R;
import com.veldazo.qingtian.host.Host;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;

import qingtian.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private StandInServer server;
    /**
     * The Robolectric application shared by every test. Its content resolver holds the device id,
     * and its shadow holds the started intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // Gives Settings.Secure a known ANDROID_ID before any splash activity is built in a test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() throws Exception {
        Host.stop(server);
    }

    /**
     * Builds the splash and waits until the advert picture is visible. The countdown, skip and tap
     * checks all need the advert loaded, so each advert test starts here.
     */
    private SplashActivity showAdvert() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        until(() -> splash.findViewById(R.id.ad_pic).getVisibility() == View.VISIBLE);
        return splash;
    }

    @Test
    public void advertShowsWithCountdownAndSkipOpensMain() throws Exception {
        SplashActivity splash = showAdvert();
        // The countdown label starts at 3, which fits countdownEndOpensMain opening main just
        // after 3000 ms.
        assertEquals("3", ((TextView) splash.findViewById(R.id.time_count)).getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.jump_ad_layout).getVisibility());
        Host.click(splash.findViewById(R.id.jump_ad_layout));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void advertTapOpensItsPageOverMain() throws Exception {
        SplashActivity splash = showAdvert();
        Host.click(splash.findViewById(R.id.ad_pic));
        // started last, the page is over the main screen
        assertEquals("com.fenmevik.component.commonpage.mvp.webview.CommonWebViewActivity", next().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void countdownEndOpensMain() throws Exception {
        SplashActivity splash = showAdvert();
        // Nothing has been started before the clock moves, so the advert stays up until its
        // countdown runs out.
        assertNull(next());
        // Advancing 3100 ms clears a three-second countdown with 100 ms to spare and runs every
        // main-looper task posted in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // When the advert times out, the main activity receives the string id "-1".
        assertEquals("-1", main.getStringExtra("id"));
    }

    @Test
    public void noAdvertsOpensMainAtOnce() throws Exception {
        // An empty adverts array on the server leaves no advert to show.
        server.data.add("adverts", new JsonArray());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Peeks rather than takes, so the intent stays queued for next() below.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void registersDeviceAndSavesUiData() throws Exception {
        // Gives the second advert_top entry exactly one bottom icon, so the saved settings should
        // hold an entry at index 0 and none at index 1.
        server.data.getAsJsonArray("advert_top").get(1).getAsJsonObject().add("bottomicons", new com.google.gson.JsonParser()
                .parse("[{\"icon\":\"http://media-cloud.example/icons/news_on.png\",\"bgicon\":\"http://media-cloud.example/icons/news_off.png\"}]"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until both the stored client id and the saved bottom icon are present before
        // checking either.
        until(() -> !UserConfigUtil.getClientId().isEmpty() && UISettingUtils.getBottom(0) != null);
        // The server keys its client records by the id the app stored, so this finds the record
        // the registration created.
        Map<String, String> device = server.clients.get(UserConfigUtil.getClientId());
        // The push client id sent at registration must match the one PushManager reports for this
        // app.
        assertEquals(PushManager.getInstance().getClientid(app), device.get("push_client"));
        assertEquals("http://media-cloud.example/icons/news_on.png", UISettingUtils.getBottom(0).getIcon());
        // Only one icon was supplied, so index 1 yields null rather than an error.
        assertNull(UISettingUtils.getBottom(1));
    }

    @Test
    public void failedUiReplySavesEmptySettings() throws Exception {
        // Seeds one saved bottom icon first, so the test can see it cleared.
        UISettingUtils.saveData(new com.google.gson.Gson().fromJson("{\"bottomicons\":[{\"name\":\"x\"}]}", com.fenmevik.component.commonsdk.utils.save.UIBean.class));
        // An empty advert_top array means the reply lacks the entry that carries bottomicons, so
        // the splash saves empty settings over the seeded ones.
        server.data.add("advert_top", new JsonArray());
        Robolectric.buildActivity(SplashActivity.class).setup();
        until(() -> UISettingUtils.getBottom(0) == null);
        // Cleared settings still return a data object, but its bottomicons list is null.
        assertTrue(UISettingUtils.getData().getBottomicons() == null);
    }
}
