/*
 * Shared mutable int named unset, initially -1, writable by any caller.
 */
package app.util;

public class UnsetValue {
    public static int unset = -1;
}
