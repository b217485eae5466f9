/** Stand-in for EasyPermissions (pub.devrel:easypermissions, not served here): checks and requests runtime permissions. */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class EasyPermissions {

    private static final String TAG = "EasyPermissions";

    /** True when every permission in perms is granted to the context's app. */
    public static boolean hasPermissions(Context context, String... perms) {
        // Before Android M permissions are granted at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the host activity for the permissions. The rationale is only logged here (the library
     * shows it in a dialog when the user denied before); the answer comes back through the
     * activity's onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        Log.d(TAG, "requestPermissions " + requestCode + ": " + rationale);
        // Unlike EasyPermissions, which reports permissions already granted (always so before M)
        // without asking, this stub does nothing before M and asks otherwise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        host.requestPermissions(perms, requestCode);
    }
}
