/** Stand-in for PictureSelector (io.github.lucksiege:pictureselector v3, not served here): the gallery picker.
 *
 * There is no picker screen here: the pick is the newest pictures already on the device (the
 * app's files/Pictures folder and the MediaStore), after the items passed to setSelectedData, up
 * to setMaxSelectNum. With no picture at all the pick counts as cancelled. A compress engine, if
 * set, runs on the pick before the answer; the answer comes on the main thread.
 */
package com.luck.picture.lib.basic;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PictureSelectionModel {

    private static final String TAG = "PictureSelector";

    private final Context context;
    private final int selectMimeType;
    private ImageEngine imageEngine;
    /**
     * Kept but never run in this stub; PictureSelector hands the pick to the crop engine before it
     * answers.
     */
    private CropEngine cropEngine;
    private CompressEngine compressEngine;
    private int maxSelectNum = 9;
    /**
     * These three flags only change the picker screen in PictureSelector; with no screen here they
     * are stored and read by nothing.
     */
    private boolean isDisplayCamera = true;
    private boolean isDisplayTimeAxis = true;
    private boolean isMaxSelectEnabledMask;
    private final List<LocalMedia> selectedData = new ArrayList<>();

    PictureSelectionModel(Context context, int selectMimeType) {
        this.context = context;
        this.selectMimeType = selectMimeType;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropEngine engine) {
        this.cropEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean isDisplayCamera) {
        this.isDisplayCamera = isDisplayCamera;
        return this;
    }

    public PictureSelectionModel isDisplayTimeAxis(boolean isDisplayTimeAxis) {
        this.isDisplayTimeAxis = isDisplayTimeAxis;
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean isMaxSelectEnabledMask) {
        this.isMaxSelectEnabledMask = isMaxSelectEnabledMask;
        return this;
    }

    /** Items already chosen; they stay chosen. */
    public PictureSelectionModel setSelectedData(List<LocalMedia> list) {
        selectedData.clear();
        if (list != null) {
            selectedData.addAll(list);
        }
        return this;
    }

    /**
     * PictureSelector throws when no image engine is set, but this stub answers without one; it
     * also offers only images, whatever mime type was asked for.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (LocalMedia media : selectedData) {
            if (result.size() < maxSelectNum) {
                result.add(media);
            }
        }
        for (LocalMedia media : newestImages(context, maxSelectNum)) {
            if (result.size() >= maxSelectNum) {
                break;
            }
            if (!contains(result, media)) {
                result.add(media);
            }
        }
        deliver(context, result, compressEngine, call);
    }

    private static boolean contains(List<LocalMedia> list, LocalMedia media) {
        for (LocalMedia item : list) {
            String a = item.getRealPath() != null ? item.getRealPath() : item.getAvailablePath();
            if (a != null && a.equals(media.getRealPath())) {
                return true;
            }
        }
        return false;
    }

    /** Runs the compress engine (if any), then answers on the main thread. */
    static void deliver(Context context, ArrayList<LocalMedia> result, CompressEngine compressEngine,
                        OnResultCallbackListener<LocalMedia> call) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (result.isEmpty()) {
                call.onCancel();
                return;
            }
            if (compressEngine != null) {
                compressEngine.onStartCompress(context, result, data -> main.post(() -> call.onResult(data)));
            } else {
                call.onResult(result);
            }
        });
    }

    /** Up to max images on the device, newest first: the app's Pictures folder, then the MediaStore. */
    static List<LocalMedia> newestImages(Context context, int max) {
        List<Object[]> found = new ArrayList<>();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir != null ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.length() > 0 && PictureMimeType.isUrlHasImage(file.getName())) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(file.getAbsolutePath());
                    media.setRealPath(file.getAbsolutePath());
                    media.setMimeType(mimeTypeOf(file.getName()));
                    media.setSize(file.length());
                    found.add(new Object[]{file.lastModified(), media});
                }
            }
        }
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String data = cursor.getString(1);
                if (data == null || !new File(data).isFile()) {
                    continue;
                }
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                LocalMedia media = new LocalMedia();
                media.setPath(uri.toString());
                media.setRealPath(data);
                media.setMimeType(cursor.getString(2) != null ? cursor.getString(2) : mimeTypeOf(data));
                media.setSize(cursor.getLong(3));
                found.add(new Object[]{cursor.getLong(4) * 1000L, media});
            }
        } catch (RuntimeException e) {
            // No readable media store (no permission): only the app's own folder counts.
            Log.w(TAG, "media store not readable: " + e);
        }
        Collections.sort(found, (a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<LocalMedia> result = new ArrayList<>();
        for (Object[] entry : found) {
            if (result.size() >= max) {
                break;
            }
            result.add((LocalMedia) entry[1]);
        }
        return result;
    }

    private static String mimeTypeOf(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".bmp")) return "image/bmp";
        if (lower.endsWith(".heic") || lower.endsWith(".heif")) return "image/heic";
        return "image/jpeg";
    }
}
