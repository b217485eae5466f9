/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): the picker's answer. */
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
