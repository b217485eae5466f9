/** Stand-in for Android-skin-support (skin.support:skin-support, not served here): the library's log switch. */
package skin.support.utils;

public class Slog {
    public static boolean DEBUG = false;
}
