/** Stand-in for ZXingLite (com.github.jenly1314:zxing-lite, not served here): reads a scan screen's answer. */
package com.king.zxing;

import android.content.Intent;

public abstract class CameraScan {

    /** Extra holding the scanned text in the scan screen's result intent. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /** The scanned text in a result intent, or null. */
    public static String parseScanResult(Intent data) {
        if (data != null) {
            return data.getStringExtra(SCAN_RESULT);
        }
        return null;
    }
}
