/*
 * Turns a picture file into a size-capped JPEG file. It reads the bounds first to choose a
 * power-of-two sample size, decodes at that size, then passes the bitmap through rotateUpright,
 * scaleDown and, if asked, stampTime. Each helper recycles the bitmap it was given when it returns
 * a new one, so only the returned bitmap may be used afterwards. The JPEG is built in memory and
 * written to disk once it is final.
 */
package com.zentalix.tgm.agent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picture file helpers.
 */
public class ImageUtils {

    /** Longest side a compressed picture keeps, in pixels. */
    private static final int MAX_SIDE = 2048;

    /**
     * Writes a JPEG copy of the picture at srcPath to dstPath, upright, no longer than 2048 px on
     * its longest side and, lowering the JPEG quality step by step, no larger than maxSizeKb
     * kilobytes where that is reachable. addWatermark stamps the time of taking in a corner.
     */
    public static void compressImageFile(String srcPath, String dstPath, int maxSizeKb, boolean addWatermark) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + srcPath);
        }
        // The sample doubles while halving once more still leaves the longest side at 2048 or
        // more. A 6000 x 4000 photo gets sample 2, because 6000/4 = 1500 stops the loop, and
        // decodes near 3000 x 2000.
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcPath);
        }
        bitmap = rotateUpright(bitmap, srcPath);
        bitmap = scaleDown(bitmap);
        if (addWatermark) {
            bitmap = stampTime(bitmap);
        }

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality starts at 90 and drops by 10, down to 20 at the lowest, and a maxSizeKb of zero
        // or less skips the size check. With maxSizeKb 300 the limit is 307200 bytes, and a file
        // still larger at quality 20 is written as it is.
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        while (maxSizeKb > 0 && jpeg.size() > maxSizeKb * 1024 && quality > 20) {
            quality -= 10;
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        }
        bitmap.recycle();

        File target = new File(dstPath);
        File dir = target.getParentFile();
        // mkdirs can return false when the folder appeared meanwhile, so exists() is asked again
        // before failing.
        if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            jpeg.writeTo(out);
        }
    }

    /**
     * Reads the EXIF orientation and turns the bitmap only for the 90, 180 and 270 degree cases.
     * Mirrored orientations, other values and an unreadable file keep the bitmap as decoded.
     */
    private static Bitmap rotateUpright(Bitmap bitmap, String path) {
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            return bitmap;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private static Bitmap scaleDown(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SIDE) {
            return bitmap;
        }
        // Scales so the longest side is exactly 2048. For 3000 x 2000 the scale is 0.6827, giving
        // 2048 x 1365.
        float scale = MAX_SIDE / (float) longest;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Canvas draws only onto a mutable bitmap, so an immutable one is copied as ARGB_8888 and the
     * original is freed.
     */
    private static Bitmap stampTime(Bitmap bitmap) {
        Bitmap copy = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (copy != bitmap) {
            bitmap.recycle();
        }
        Canvas canvas = new Canvas(copy);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text size is 1/30 of the width but at least 16 px. A 2048 px wide picture gets about
        // 68 px text and a 34 px margin from the bottom-right corner.
        paint.setTextSize(Math.max(16f, copy.getWidth() / 30f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // The stamp is the clock time when compression runs, in the device's time zone.
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        float margin = paint.getTextSize() / 2;
        canvas.drawText(text, copy.getWidth() - paint.measureText(text) - margin, copy.getHeight() - margin, paint);
        return copy;
    }
}
