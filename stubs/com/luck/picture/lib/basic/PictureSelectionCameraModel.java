/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): taking a photo.
 *
 * No camera is driven here: the "photo" is the newest picture already on the device (see
 * PictureSelectionModel). With none the shot counts as cancelled.
 */
package com.luck.picture.lib.basic;

import android.content.Context;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class PictureSelectionCameraModel {
    private final Context context;
    private final int selectMimeType;
    private CropEngine cropEngine;
    private CompressEngine compressEngine;

    PictureSelectionCameraModel(Context context, int selectMimeType) {
        this.context = context;
        this.selectMimeType = selectMimeType;
    }

    public PictureSelectionCameraModel setCropEngine(CropEngine engine) {
        this.cropEngine = engine;
        return this;
    }

    public PictureSelectionCameraModel setCompressEngine(CompressEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        // The crop engine and mime type go unused: PictureSelector would crop the shot and can
        // record video.
        ArrayList<LocalMedia> shot = new ArrayList<>(PictureSelectionModel.newestImages(context, 1));
        PictureSelectionModel.deliver(context, shot, compressEngine, call);
    }
}
