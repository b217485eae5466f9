/*
 * Renders text as a QR code bitmap with ZXing at the exact requested size. Dark modules can
 * optionally be colored from a pattern bitmap, and a centered, scaled image can be laid over the
 * result. createQrCode returns null for empty text, nonpositive sizes or an encoding failure, and
 * overlayBitmap does the centering and scaling.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeGenerator {

    /**
     * Draws bitmap2 centered over a copy of bitmap1, scaled to span zoom of bitmap1's width and
     * height. A null base gives null, and a null overlay returns the base itself.
     */
    public static Bitmap overlayBitmap(Bitmap bitmap1, Bitmap bitmap2, float zoom) {
        if (bitmap1 == null) {
            return null;
        }
        if (bitmap2 == null) {
            return bitmap1;
        }
//        zoom 设置 bitmap2 在 bitmap1 中的缩放比
        if (zoom < 0 || zoom > 1) {
            // Out-of-range zoom falls back to 0.2, so the overlay covers a fifth of each side.
            zoom = 0.2f;
        }
        int w1 = bitmap1.getWidth();
        int h1 = bitmap1.getHeight();
        int w2 = bitmap2.getWidth();
        int h2 = bitmap2.getHeight();
        Bitmap resultBitmap = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        // Scaling around the center and then drawing at the centered offset keeps the overlay
        // centered. For example, a 400 px base with a 100 px overlay at zoom 0.2 scales by 0.8,
        // giving 80 px.
        canvas.scale(w1 * zoom / w2, h1 * zoom / h2, w1 / 2, h1 / 2);
        canvas.drawBitmap(bitmap2, w1 / 2 - w2 / 2, h1 / 2 - h2 / 2, null);
        return resultBitmap;
    }

    public static Bitmap createQrCode(String qrcodeText, int width, int height, String characterSet, String errorCorrection, String margin, int BLACK, int WHITE, Bitmap background, float backgroundZoom, Bitmap codeBitmap) {
        if (TextUtils.isEmpty(qrcodeText))
            return null;

        // Zero is rejected like a negative size.
        if (width <= 0 || height <= 0) {
            return null;
        }

        try {
            // Hints are added only for nonempty arguments, leaving ZXing defaults otherwise, and
            // the margin is passed as a string.
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();

            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }

            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }

            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            // 生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(qrcodeText, BarcodeFormat.QR_CODE, width, height, hints);

            if (codeBitmap != null) {
                // The pattern bitmap is stretched to the code size, so each dark module takes the
                // pattern pixel at the same coordinate.
                codeBitmap = Bitmap.createScaledBitmap(codeBitmap, width, height, false);
            }

            // Row-major buffer: pixel (x, y) is stored at index y * width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //查看是否在二维码范围内
                    if (matrix.get(x, y)) {
                        if (codeBitmap != null) {
                            pixels[y * width + x] = codeBitmap.getPixel(x, y);
                        } else {
                            //设置自定义二维码颜色
                            pixels[y * width + x] = BLACK;
                        }
                    } else {
                        //设置自定义二维码背景颜色
                        pixels[y * width + x] = WHITE;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (background != null) {
                return overlayBitmap(bitmap, background, backgroundZoom);
            }
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }
}
