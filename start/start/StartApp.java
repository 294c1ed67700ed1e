/*
 * Runs the app under Robolectric from its launcher activity, following each activity it starts in
 * turn until one starts nothing within the time limit. The catalogue server runs on a loopback
 * port, and its address is set as a system property before the first activity is built. For each
 * screen, the loop interleaves short real sleeps with main-looper idling, then saves a PNG of the
 * window and of any dialog that screen is still showing.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import catalog.CatalogServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the catalogue stand-in on a loopback port, the
 * manifest's launcher activity, the app's own timers, and every activity the app itself starts.
 * Prints each activity's name and writes a PNG of each screen under target/screens/.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * This is the per-screen limit in looper time. A screen that starts nothing within it ends the
     * run.
     */
    static final long APP_SECONDS = 12;

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which server.port() then reports.
        CatalogServer server = CatalogServer.start(0);
        System.setProperty("catalog.url", "http://127.0.0.1:" + server.port() + "/");
        File screens = new File("target/screens");
        screens.mkdirs();
        try {
            Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            int count = 0;
            // The first intent each screen starts becomes the next screen, and the run ends when
            // none arrives.
            while (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("activity: " + type.getSimpleName());
                next = null;
                // ms counts looper time, not wall time. The 20 ms real sleep gives background
                // threads a chance to post before the looper advances 100 ms.
                for (long ms = 0; ms < APP_SECONDS * 1000 && next == null; ms += 100) {
                    // Background fetches post their answers to the main looper.
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    next = shadowOf(activity).getNextStartedActivity();
                }
                count++;
                save(activity.getWindow().getDecorView(), new File(screens, count + "-" + type.getSimpleName() + ".png"));
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only the latest dialog is checked, and it is saved only if it is showing and
                // belongs to this screen, so a dialog from an earlier screen is not saved twice.
                if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                    save(dialog.getWindow().getDecorView(), new File(screens, count + "-" + type.getSimpleName() + "-dialog.png"));
                }
            }
        } finally {
            server.stop();
        }
    }

    static void save(View view, File file) throws Exception {
        // A view that was never laid out is measured at 720 px wide and up to 1280 px tall,
        // because a zero-width bitmap cannot be created.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
