/** Stand-in for the AMap search SDK (com.amap.api:search, not served here): search errors and result codes. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
