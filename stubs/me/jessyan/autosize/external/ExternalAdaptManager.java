/** Stand-in for AndroidAutoSize (me.jessyan:autosize, not served here): adaptation settings for pages of outside libraries (none are set by the app). */
package me.jessyan.autosize.external;

/**
 * Empty here; the library's manager holds per-activity entries that cancel or customise
 * adaptation.
 */
public class ExternalAdaptManager {
}
