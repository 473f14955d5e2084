package com.veldazo.qingtian.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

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

    /** A tap, then the main looper runs, as it would after a real tap (ButterKnife re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        until(condition, 10);
    }

    /** The same for at most the given seconds, for SDKs that wait on their own clocks (AMap's first fix). */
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
