/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): a one-value callback. */
package com.luck.picture.lib.interfaces;

public interface OnCallbackListener<T> {
    void onCall(T data);
}
