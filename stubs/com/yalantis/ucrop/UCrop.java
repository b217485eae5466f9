/** Stand-in for uCrop (io.github.lucksiege:ucrop, not served here): a crop request.
 *
 * There is no crop screen here: start() writes the whole source picture to the destination (what
 * an unconstrained crop left untouched gives).
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    private static final String TAG = "UCrop";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    /**
     * Options, the image engine and dataSource are kept but never read in this stub, while uCrop's
     * crop screen uses them.
     */
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /**
     * Unlike uCrop, which opens its crop activity and hands the outcome to the fragment under
     * requestCode, this returns nothing to the fragment; requestCode only shows up in the log, and
     * a failed copy is only logged.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        if (!"file".equals(destination.getScheme()) || destination.getPath() == null) {
            Log.w(TAG, "destination is not a file: " + destination);
            return;
        }
        File out = new File(destination.getPath());
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("can't read " + source);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "crop #" + requestCode + " failed: " + e);
        }
    }

    /** Crop screen settings. */
    public static class Options {
        private boolean hideBottomControls;
        private boolean freeStyleCropEnabled;
        private boolean showCropFrame = true;
        private boolean showCropGrid = true;
        private boolean circleDimmedLayer;
        private float aspectRatioX;
        private float aspectRatioY;
        private boolean cropDragSmoothToCenter;
        private boolean useCustomLoaderBitmap;
        private boolean forbidSkipMultipleCrop;
        private boolean darkStatusBarBlack;
        private int statusBarColor;
        private int toolbarColor;
        private int toolbarWidgetColor;

        public void setHideBottomControls(boolean hide) {
            this.hideBottomControls = hide;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            this.freeStyleCropEnabled = enabled;
        }

        public void setShowCropFrame(boolean show) {
            this.showCropFrame = show;
        }

        public void setShowCropGrid(boolean show) {
            this.showCropGrid = show;
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            this.circleDimmedLayer = isCircle;
        }

        /** 0:0 leaves the ratio free. */
        public void withAspectRatio(float x, float y) {
            this.aspectRatioX = x;
            this.aspectRatioY = y;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            this.cropDragSmoothToCenter = smooth;
        }

        public void isUseCustomLoaderBitmap(boolean custom) {
            this.useCustomLoaderBitmap = custom;
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            this.forbidSkipMultipleCrop = forbid;
        }

        public void isDarkStatusBarBlack(boolean dark) {
            this.darkStatusBarBlack = dark;
        }

        public void setStatusBarColor(int color) {
            this.statusBarColor = color;
        }

        public void setToolbarColor(int color) {
            this.toolbarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            this.toolbarWidgetColor = color;
        }
    }
}
