/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): the app's compression step. */
package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.util.ArrayList;

public interface CompressEngine {
    /** Compresses list and hands it back through call when done. */
    void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> call);
}
