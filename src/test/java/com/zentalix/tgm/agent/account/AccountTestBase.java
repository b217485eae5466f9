/*
 * Shared helpers for the account tests, built on AppTestBase: they read what the server recorded
 * through ApiServer.state(), write image files where the picker finds them, log in through the
 * login screen and drive the latest dialog. logInToMain keeps the screen it opens in the static
 * main, which assertSessionClosed checks later, so a test must call it before that check. Picture
 * timestamps come from one static counter shared by every test in the JVM.
 */
package com.zentalix.tgm.agent.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** Moves of the account tests: codes the server sent, pictures on the device, dialogs. */
public abstract class AccountTestBase extends AppTestBase {

    /** A 1x1 PNG. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";
    /**
     * Set when the class loads and raised by 10 seconds for each picture, so every new file is
     * strictly newer than the ones before, even when several are written within the same
     * millisecond.
     */
    static long pictureTime = System.currentTimeMillis();

    /** The latest SMS code the server sent to a phone. */
    static String smsCode(String phone) {
        // Records are filtered by phone and the last one is taken as the latest; with no code for
        // that phone, get(-1) throws IndexOutOfBoundsException.
        List<JSONObject> sent = ApiServer.state().where("smsCodes", x -> phone.equals(x.getString("phone")));
        return sent.get(sent.size() - 1).getString("code");
    }

    /**
     * A picture in the device's Pictures folder, newer than the ones before (the picker takes the
     * newest); ocr (JSON or null) is what the server's recognition reads in it.
     */
    static File picture(Activity activity, String name, String ocr) throws IOException {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The file begins with valid PNG bytes, so it still decodes as an image; the OCR:
            // marker and its JSON come after the image data.
            out.write(Base64.decode(PNG, Base64.DEFAULT));
            if (ocr != null) {
                out.write(("OCR:" + ocr).getBytes(StandardCharsets.UTF_8));
            }
        }
        // Example: with pictureTime at T, the first picture gets T+10000 and the second T+20000.
        pictureTime += 10000;
        f.setLastModified(pictureTime);
        return f;
    }

    /** Logs in through the login screen; the main screen it opens is left unopened. */
    static void logInAs(String phone) throws Exception {
        // Waits until the login screen starts another screen, then takes that started intent off
        // the queue without opening it.
        Activity login = logIn(phone, PASSWORD);
        waitFor(() -> nextScreen(login) != null);
        shadowOf(login).getNextStartedActivity();
    }

    /** The main screen of the latest log-in. */
    static Activity main;

    /** Logs in through the login screen and opens the main screen it starts. */
    static Activity logInToMain(String phone) throws Exception {
        // follow opens the screen the login started; it is kept in main for assertSessionClosed
        // and the settings helpers.
        main = follow(logIn(phone, PASSWORD));
        return main;
    }

    /** Every screen of the ended session, main screen included, is finishing: only the login screen will be left. */
    static void assertSessionClosed() {
        // main must still be listed, so a null or stale main fails here; each listed activity must
        // be finishing, and a failure names its class.
        assertTrue(App.oList.contains(main));
        for (Activity a : App.oList) {
            assertTrue(a.getClass().getSimpleName() + " stays open", a.isFinishing());
        }
    }

    /**
     * Grants camera, image-reading and notification permissions up front, so the photo flows meet
     * no permission prompt.
     */
    static void grantPhotoPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
    }

    static Dialog dialog() {
        // The most recent dialog Robolectric saw shown; null if none has been shown.
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of the latest dialog. */
    static void clickInDialog(int id) {
        tap(dialog().findViewById(id));
        // Idling the main looper runs the work the click posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast says text. */
    static void waitForToast(String text) {
        // Only the latest toast is compared, so the wait ends as soon as the newest toast has this
        // text.
        waitFor(() -> text.equals(lastToast()));
    }
}
