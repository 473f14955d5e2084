package com.veldazo.qingtian;

import static com.veldazo.qingtian.host.Host.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.veldazo.qingtian.host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import qingtian.server.StandInServer;

/**
 * The start under the host (README: mvn -q test -Dtest=Launch): the backend stand-in runs, the
 * launcher activity from the manifest opens, each screen the app goes on to is opened in turn, and
 * each is saved as target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * Count of screens saved so far; the pre-increment numbers the files from 01, so two screens
     * of one class still get distinct names.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        StandInServer server = Host.startServer();
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.veldazo.qingtian");
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
            for (int i = 0; screen != null && i < 10; i++) {
                settle();
                shot(screen);
                // Moves the looper's clock on so delayed posts, such as a timed move to the next
                // screen, run; settle then lets any requests they start be answered.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                settle();
                Intent next;
                // Intents without a component, such as implicit ones, name no activity to build,
                // so they are skipped.
                do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                while (next != null && next.getComponent() == null);
                screen = next == null ? null : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
            }
        } finally {
            Host.stop(server);
        }
    }

    /** Lets replies arrive: a second and a half of real time, running the main looper. */
    private static void settle() throws InterruptedException {
        // Waits on wall-clock time, which idleFor does not move; at 1500 ms it ends well inside
        // until's ten-second limit.
        long end = System.currentTimeMillis() + 1500;
        until(() -> System.currentTimeMillis() > end);
    }

    private void shot(Activity a) throws Exception {
        View v = a.getWindow().getDecorView();
        // The decor view has a size because visible() attached it; createBitmap throws on a zero
        // width or height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream o = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName())))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screen: " + a.getClass().getName());
    }
}
