/*
 * Builds permission lists for pictures and runs requests through one fragment without a view per
 * activity, found again by its tag. requestPermissions answers at once when nothing is missing.
 * Otherwise the fragment stores the callback under a fresh request code and asks the system. On
 * the result it looks the callback up by that code, removes it, and reports the outcome.
 */
package com.zentalix.tgm.agent.utils;

import android.Manifest;
import android.os.Build;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.util.PermissionCallback;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permission requests that answer through a {@link PermissionCallback}: a granted set
 * gives onGranted(); a refusal gives onDenied(), followed by onCancel() when a refused permission
 * is set to "don't ask again". The answer is received by a small fragment without a view that is
 * added to the activity, so callers need no onRequestPermissionsResult of their own.
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionUtils.request";

    /** The permissions needed to read and save pictures on this Android version. */
    public static String[] getStoragePermissions() {
        // From Android 13 (TIRAMISU) images are read with READ_MEDIA_IMAGES; older versions need
        // the two external-storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** The storage permissions followed by the extra ones (for example the camera), without repeats. */
    public static String[] buildPermissions(String[] extra) {
        // LinkedHashSet keeps the storage permissions first and in order, and drops repeats and
        // null entries in extra. On Android 13, extra {CAMERA, READ_MEDIA_IMAGES} gives
        // {READ_MEDIA_IMAGES, CAMERA}.
        Set<String> all = new LinkedHashSet<>();
        for (String permission : getStoragePermissions()) {
            all.add(permission);
        }
        if (extra != null) {
            for (String permission : extra) {
                if (permission != null) {
                    all.add(permission);
                }
            }
        }
        return all.toArray(new String[0]);
    }

    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback, String... perms) {
        if (activity == null || callback == null) {
            return;
        }
        // When no permissions are asked for, or all are already held, onGranted is called
        // synchronously before any fragment is touched.
        if (perms == null || perms.length == 0 || EasyPermissions.hasPermissions(activity, perms)) {
            callback.onGranted();
            return;
        }
        // A finishing or destroyed activity cannot take the fragment, and in that case the
        // callback is never called.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // Committed now so the fragment is attached before request() asks for permissions
            // through it; a later call finds and reuses it by tag.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.request(perms, callback);
    }

    /** Asks for the permissions and hands the user's answer to the callbacks waiting for it. */
    public static class RequestFragment extends Fragment {

        /**
         * Callbacks waiting for an answer, keyed by request code, so several requests from the
         * same fragment can be open at once.
         */
        private final SparseArray<PermissionCallback> pending = new SparseArray<>();
        private int nextCode = 1;

        void request(String[] perms, PermissionCallback callback) {
            int code = nextCode;
            // Codes run 1, 2 and so on up to 0xfff0, then start again at 1.
            nextCode = nextCode >= 0xfff0 ? 1 : nextCode + 1;
            pending.put(code, callback);
            super.requestPermissions(perms, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionCallback callback = pending.get(requestCode);
            if (callback == null) {
                return;
            }
            pending.remove(requestCode);
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A permission with no matching entry in grantResults counts as denied.
                if (i >= grantResults.length || grantResults[i] != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // An empty answer means the request was interrupted; nothing was granted then.
            if (denied.isEmpty() && permissions.length > 0) {
                callback.onGranted();
                return;
            }
            callback.onDenied();
            for (String permission : denied) {
                // After a refusal, a false rationale flag marks a permission set not to be asked
                // again; onCancel follows onDenied at most once.
                if (!shouldShowRequestPermissionRationale(permission)) {
                    callback.onCancel();
                    break;
                }
            }
        }
    }
}
