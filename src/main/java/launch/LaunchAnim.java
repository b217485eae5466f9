/*
 * Two process-wide animation settings that every launch shares.
 */
package launch;

/**
 * Transition animations ActivityLauncher plays when it opens a screen; 0 keeps the system's own.
 */
public class LaunchAnim {

    public static int enterAnim = 0;
    public static int exitAnim = 0;
}
