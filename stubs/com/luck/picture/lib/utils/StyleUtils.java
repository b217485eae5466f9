/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): style value checks. */
package com.luck.picture.lib.utils;

public class StyleUtils {
    /** A colour or resource value counts as set when it is not 0. */
    public static boolean checkStyleValidity(int value) {
        return value != 0;
    }
}
