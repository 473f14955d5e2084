package com.veldazo.qingtian.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import qingtian.server.StandInServer;

/** Host part for tests and the launcher: the backend stand-in, the app pointed at it, and waiting on the main looper. */
public final class Host {
    private Host() {
    }

    public static StandInServer startServer() throws Exception {
        StandInServer server = new StandInServer("stubs/server/data.json", 0).start();
        System.setProperty("qingtian.server", server.url());
        return server;
    }

    /** Signs in as the stand-in's user 1001 (token, session and profile). */
    public static void signIn() {
        UserConfigUtil.setToken("token-1001");
        UserConfigUtil.setSessionId("token-1001");
        UserInfoContainer.setPeople(new Gson().fromJson("{\"user\":{\"uid\":1001,\"nickname\":\"青田读者\",\"mobile\":\"13800000001\"}}", PersonalInfo.class));
    }

    /** ARouter and the signed-in user are kept in static state; each test's new application starts without them. */
    public static void stop(StandInServer server) throws Exception {
        server.stop();
        UserInfoContainer.setPeople(null);
        for (String c : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field f = Class.forName(c).getDeclaredField("hasInit");
            f.setAccessible(true);
            f.set(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /** The next activity the app started, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The activity a route opens, started and shown. */
    public static Activity open(Postcard card) throws ClassNotFoundException {
        card.navigation();
        return start(next());
    }

    public static Activity open(String path) throws ClassNotFoundException {
        return open(ARouter.getInstance().build(path));
    }

    /** The activity an intent names, started and shown. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** A fragment shown in a plain activity of its own. */
    public static <F extends Fragment> F show(F page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** The device's GPS at the given place, with location granted; the fix to deliver. */
    public static Location gps(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return fix;
    }

    /** Delivers the fix each half second of device time until the condition holds; AMap's first fix waits on its own clock, so 40 s at most. */
    public static void untilLocated(Location fix, BooleanSupplier condition) throws InterruptedException {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        until(() -> {
            shadowOf(lm).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        }, 40);
    }

    /** Waits until the list holds the given count of rows, then lays it out a screen wide and as tall as its rows. */
    public static RecyclerView rows(RecyclerView rv, int count) throws InterruptedException {
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        lay(rv);
        return rv;
    }

    public static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** A tap, then the main looper runs, as it would after a real tap (ButterKnife re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for about a second, for answers that nothing on screen waits on. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Sends the app's requests to a port where nothing answers, or back to the stand-in. */
    public static void offline(boolean off, StandInServer server) {
        System.setProperty("qingtian.server", off ? "http://127.0.0.1:1/" : server.url());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        until(condition, 10);
    }

    /** The same for at most the given seconds. */
    public static void until(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not reached");
            Thread.sleep(20);
        }
    }
}
