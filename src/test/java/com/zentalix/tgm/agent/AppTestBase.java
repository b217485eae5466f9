/*
 * Shared harness for the end-to-end tests. Each test starts a fresh API server and resets the
 * click debounce. Screens opened through open are recorded in OPENED so the teardown can close
 * them in reverse order before stopping the server. Because replies arrive on OkHttp threads,
 * waitFor and settle alternate between draining the main looper and sleeping. tap and reach refuse
 * views a user could not touch, and follow turns the intent a screen started into the next screen
 * under test.
 */
package com.zentalix.tgm.agent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * Base of the tests that run the app against the API stand-in: a fresh server per test on the port
 * of api_base_url, and the moves a user makes (log in, click, type, follow to the next screen).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Shared log-in credentials. The server must hold accounts matching them, one per role.
     */
    public static final String AGENT_PHONE = "13800000001";
    public static final String SALESMAN_PHONE = "13900000002";
    public static final String PASSWORD = "123456";

    @Before
    public void startServer() {
        // The debounce of the screens' click listeners is process-wide: a click from the test before must not swallow this one's.
        app.util.ClickThrottle.lastClickTime = 0;
        ApiServer.start(18080);
    }

    /**
     * Static, and so shared across tests, but cleared in every teardown. It keeps opening order so
     * screens close last-opened first.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /** Closes the screens the test opened (they leave the event bus), then the server. */
    @After
    public void stopServer() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                // Each controller is driven through the normal shutdown lifecycle, so screens run
                // their own unsubscribe code.
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that cannot close cleanly must not hide the test's own result
            }
        }
        OPENED.clear();
        // The server stops only after the screens are closed.
        ApiServer.stop();
    }

    /** Runs the main looper until the condition holds: replies come from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Fails after 15 s. Each round drains the main looper, checks the condition, then sleeps
        // 20 ms so reply threads can post their work.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending replies arrive when no visible change marks their end. */
    public static void settle() {
        // About half a second: 25 rounds of draining and a 20 ms sleep, then a final drain for
        // anything posted during the last sleep.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so its views are
        // laid out before the test touches them.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /** The screen that from started, opened as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity consumes the intent, so a following nextScreen on the same screen
        // sees the next start, if any, and not this one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The target class comes from the intent's component name, and the intent itself, with
            // its extras, is handed to the new screen.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return (T) open(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class name of the screen that from started, or null. */
    public static String nextScreen(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static View view(Activity activity, int id) {
        View v = activity.findViewById(id);
        // The failure message uses the resource entry name, not the raw id.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        return v;
    }

    public static void click(Activity activity, int id) {
        tap(view(activity, id));
    }

    /**
     * A tap as a user makes it: only on a view a finger can reach (shown, sized, its centre on the
     * window, scrolled into view first where a scrolling parent holds it), and not within the
     * app's rapid-click window of the previous tap.
     */
    public static void tap(View v) {
        reach(v);
        // The debounce is reset before each tap, so rapid taps in a test are never swallowed by
        // the app-wide click throttle.
        app.util.ClickThrottle.lastClickTime = 0;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view in root that reads text (a calendar's day, button or arrow, a caption), or null. */
    public static View withText(View root, String text) {
        // The whole text must match exactly, depth-first in child order, and the first hit wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Fails unless a finger can reach v; scrolls it into view as a user would. */
    public static void reach(View v) {
        layOut(v);
        // Views without an id are named by their class in failure messages.
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        if (!v.isShown()) fail(name + " is not shown");
        if (v.getWidth() <= 0 || v.getHeight() <= 0) fail(name + " has no size (" + v.getWidth() + "x" + v.getHeight() + ")");
        if (onScreen(v)) return;
        View child = v;
        // Walks up the ancestors, keeping child as the direct descendant on the path. Each
        // RecyclerView scrolls to the adapter position of that descendant.
        for (android.view.ViewParent p = v.getParent(); p instanceof View; child = (View) p, p = p.getParent()) {
            if (p instanceof androidx.recyclerview.widget.RecyclerView) {
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) p;
                list.scrollToPosition(list.getChildAdapterPosition(child));
                layOut(v);
            }
        }
        // The immediate flag makes scrolling parents such as ScrollView jump rather than animate,
        // so the next check sees the final position.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        layOut(v);
        if (!onScreen(v)) fail(name + " is outside the window and no scrolling parent brings it in");
    }

    private static void layOut(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = v.getRootView();
        // The root is re-measured at its current size only when a layout is pending. Before the
        // first layout pass it has zero width and is left alone.
        if (root.isLayoutRequested() && root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
    }

    /** Whether the centre of v lies in the part of it that the window shows. */
    private static boolean onScreen(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(shown)) return false;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A view at (100, 200) in the window sized 40×20 is on screen when the point (120, 210)
        // lies in its visible rectangle.
        return shown.contains(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A job's route as a user takes it: logs in from the launcher, taps a tab of the main screen
     * (0 stays on the first), then the entry shown there, and returns the screen the entry opened.
     */
    public static <T extends Activity> T fromTab(String phone, int tab, int entry) throws Exception {
        // logIn returns the login screen, and follow turns it into the screen login opened.
        Activity main = follow(logIn(phone, PASSWORD));
        settle();
        if (tab != 0) {
            // tab is a view id on the main screen, and 0 means the first tab, which is already
            // showing.
            click(main, tab);
            settle();
        }
        return entry(main, entry);
    }

    /** Waits for the entry to show on the screen, taps it and returns the screen it opened. */
    public static <T extends Activity> T entry(Activity screen, int entry) {
        // The entry may appear only after a server reply, so the test waits for a shown view with
        // that id before tapping.
        waitFor(() -> shownIn(screen.getWindow().getDecorView(), entry) != null);
        tap(shown(screen, entry));
        return follow(screen);
    }

    /** The shown view with this id (a hidden tab may hold another), else the first one, which a tap refuses. */
    public static View shown(Activity activity, int id) {
        View v = shownIn(activity.getWindow().getDecorView(), id);
        // If nothing is shown, the hidden view is returned so that tap fails with a "not shown"
        // message instead of a null.
        return v != null ? v : view(activity, id);
    }

    private static View shownIn(View root, int id) {
        // A hidden match is passed over, so another, shown view with the same id deeper in the
        // tree can still be found.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = shownIn(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Logs in through the login screen and returns it; the next screen is the one login opened. */
    public static Activity logIn(String phone, String password) throws Exception {
        // The login screen is loaded by class name and typed only as an Activity.
        Class<? extends Activity> login = Class.forName("com.zentalix.tgm.agent.ui.activity.login.LoginActivity")
                .asSubclass(Activity.class);
        Activity activity = open(login);
        type(activity, R.id.phone, phone);
        type(activity, R.id.pass, password);
        // The tap only sends the request, and the reply comes later. Callers wait for nextScreen
        // or a toast before checking the outcome.
        click(activity, R.id.tv_login);
        return activity;
    }
}
