/** Stand-in for ZXingLite (com.github.jenly1314:zxing-lite, not served here): its capture screen, CaptureActivity.
 *
 * No camera is driven here: the frame the camera would see is the newest picture already on the
 * device, taken through the photo stand-in of PictureSelector (the app's files/Pictures folder and
 * the MediaStore). The frame is decoded with ZXing core; a code found is handed back as the
 * {@link CameraScan#SCAN_RESULT} extra with RESULT_OK. With no picture, or no code in it, the
 * screen finishes with no result. The real screen extends AppCompatActivity, which is not served
 * here; FragmentActivity stands in for it.
 */
package com.king.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    /** The screen's layout; subclasses give their own. */
    public int getLayoutId() {
        // Gives 0 here, where ZXingLite's screen gives its own capture layout.
        return 0;
    }

    /** Sets up the screen and starts the camera. */
    public void initUI() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                onFrame(decode(result.get(0).getRealPath()));
            }

            @Override
            public void onCancel() {
                onFrame(null);
            }
        });
    }

    private void onFrame(Result result) {
        if (result != null) {
            Intent intent = new Intent();
            intent.putExtra(CameraScan.SCAN_RESULT, result.getText());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /** The code in the picture at path, or null. */
    private static Result decode(String path) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        }
    }
}
