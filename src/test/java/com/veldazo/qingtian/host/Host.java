package com.veldazo.qingtian.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.function.BooleanSupplier;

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

    /** ARouter keeps its start-up in static state; each test's new application starts it again. */
    public static void stop(StandInServer server) {
        server.stop();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not reached");
            Thread.sleep(20);
        }
    }
}
