/*
 * Covers the weather component: the weather page titled from fixed coordinates, the location
 * service naming a district for a GPS fix through the server, and the hotline dialog starting a
 * dial intent. Each test runs against a fresh local server. Coordinates live in the static
 * LocationConstant fields, so they are set before the page is opened. The main looper is idled by
 * hand around the dialog so that its show and its click both take effect before checks.
 */
package com.fenmevik.component.weather;

import static com.veldazo.qingtian.host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.webview.entity.LocationConstant;
import com.fenmevik.component.commonservice.location.LocationService;
import com.veldazo.qingtian.host.Host;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import qingtian.server.StandInServer;

/** The location SDK keeps process-wide state, as one app process does; its own sandbox gives it a fresh one. */
@Config(instrumentedPackages = "com.amap.api.location")
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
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

    @Test
    public void weatherPageShowsTheNearestPlace() throws Exception {
        // The page reads these static coordinates when it loads, so they must be set before the
        // route is opened.
        LocationConstant.lat = "28.2";
        LocationConstant.lon = "120.3";
        ARouter.getInstance().build("/weather/weather_activity").navigation();
        // Navigation only records the start intent on the application; Host.start then creates the
        // activity from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity page = Host.start(intent);
        // The view is looked up again on each check, because it may not exist until the weather
        // data arrives.
        until(() -> {
            TextView now = page.findViewById(android.R.id.text1);
            return now != null && now.getText().length() > 0;
        });
        TextView now = page.findViewById(android.R.id.text1);
        // Place, weather and temperature, separated by two spaces each.
        assertEquals("青田县  小雨  14 C°", now.getText().toString());
        // Index 1 of getCompoundDrawables is the top drawable, so the weather icon sits above the
        // text.
        assertNotNull(now.getCompoundDrawables()[1]);
    }

    @Test
    public void locationFixWithoutDistrictIsNamedByTheServer() throws Exception {
        Location fix = Host.gps(28.07, 119.14);
        // A one-element array lets the callback lambda store the district, since a lambda can only
        // capture effectively final locals.
        String[] district = new String[1];
        ((LocationService) ARouter.getInstance().build("/weather/service/location_setting").navigation()).isAppointAddress(d -> district[0] = d);
        // The fix is passed along with the stop condition, and the test goes on once the callback
        // has stored a district.
        Host.untilLocated(fix, () -> district[0] != null);
        // The fix carries no district, so the name comes from the server.
        assertEquals("龙泉市", district[0]);
    }

    @Test
    public void hotlineDialogDials() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ((DialogFragment) ARouter.getInstance().build("/common_page/tel_dialog_fragment").navigation()).show(host.getSupportFragmentManager(), "tel");
        // Idling lets the DialogFragment show its dialog, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling again lets the click handler run and record its start intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the hotline as a tel: URI and starts the dialer without placing
        // the call.
        assertEquals("tel:0578-6666666", dial.getDataString());
    }
}
