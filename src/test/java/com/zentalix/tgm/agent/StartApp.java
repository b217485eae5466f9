/*
 * Runs the app's launcher screen under Robolectric with native graphics, either as a JUnit test or
 * from main, which runs this class through JUnitCore and turns the result into an exit code. The
 * one test starts the server on port 18080, finds the launcher activity class through the package
 * manager, builds it through setup and lets the main looper run its queued work. It then prints
 * the visible view tree and renders the decor view into a PNG. The server is stopped in a finally
 * block, so it stops even when a step throws.
 */
package com.zentalix.tgm.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * The README's start command: starts the API stand-in, opens the launcher activity on Robolectric,
 * prints the visible views and writes a screenshot. Surefire skips it (its name is not a test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Every failure's stack trace is printed first; the process exits with 0 only when all tests
     * passed, so a calling script can check the status.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ApiServer.start(18080);
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            // The launch intent's component names the launcher class; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Idling the main looper runs work that setup posted, so the printed tree and the
            // screenshot show its effects.
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            System.out.println("Started " + cls.getName());
            print(decor, "");
            // Width and height are clamped to at least 1 because createBitmap rejects a zero size,
            // which a decor view that was never laid out reports.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            // The system property app.screenshot chooses the output path; without it the file goes
            // to target/screenshot.png, relative to the working directory.
            String out = System.getProperty("app.screenshot", "target/screenshot.png");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("Screenshot: " + out);
        } finally {
            ApiServer.stop();
        }
    }

    /**
     * Walks the tree depth first, one line per view, adding two spaces of indent per level; a view
     * that is not VISIBLE is skipped along with all its children. Example: a visible TextView with
     * id title and text Hi, one level down, prints as two spaces, then TextView id=title text="Hi"
     * [0,0][100,50].
     */
    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        String id = v.getId() == View.NO_ID ? "" : " id=" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " " + r.toShortString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
