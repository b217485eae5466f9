package app.util;

/**
 * Outcome of a runtime permission request made through
 * {@link com.zentalix.tgm.agent.utils.PermissionUtils}.
 */
public interface PermissionCallback {

    /** Every requested permission is granted. */
    void onGranted();

    /** At least one permission was refused. */
    void onDenied();

    /**
     * The request could not be put to the user, because a refused permission is set to "don't ask
     * again"; it follows {@link #onDenied()} in that case. Only the system settings can grant it.
     */
    void onCancel();
}
