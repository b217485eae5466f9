/** Stand-in for Glide 4's DecodeFormat (not served here): the bitmap pixel format to decode to. */
package com.bumptech.glide.load;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
