/*
 * A full-screen camera screen that previews the device camera on a SurfaceView, takes a photo or
 * lets the user pick one from the gallery, and compresses it into app storage. It returns the
 * compressed path to the caller. The intent's type extra (0, 1 or anything else) picks one of
 * three layouts and is mapped to the result's type: 1, 2 or 3 for a captured photo and 11, 12 or
 * 13 for a gallery pick. Every result uses code 111 and the extra filePath. The camera is opened
 * and configured in surfaceCreated and released in surfaceDestroyed. A capture starts only while
 * camera is non-null and capturing is clear.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.ImageUtils;

import app.base.BasePresenter;
import app.util.ActivityWindowHelper;
import app.util.StorageHelper;
import app.util.ToastHelper;
import app.util.UriUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public Camera camera = null;
    /**
     * Set before takePicture and cleared in the JPEG callback, so repeated taps cannot start a
     * second capture while one is running.
     */
    public boolean capturing = false;
    public TextView albumButton;
    public TextView closeButton;
    public ImageView captureButton;
    public int type;
    public String fileName;
    /**
     * savePath and fileName are overwritten by every compressAndSave call.
     */
    public String savePath = "";//压缩图片的保存目录

    @Override
    public int getLayoutId() {
        ActivityWindowHelper.setWindowFlag(this, true);
        // type is read here, with the layout choice, and is used again later when building the
        // result.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            return 2131558440;
        } else if (type == 1) {
            return 2131558442;
        }else {
            return 2131558441;
        }
    }

    @Override
    public void initStatusBar() {
        surfaceView = (SurfaceView) findViewById(2131363463);
        captureButton = (ImageView) findViewById(2131362672);
        albumButton = (TextView) findViewById(2131363767);
        closeButton = (TextView) findViewById(2131363716);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering the callback ties the camera's open and release to the surface's lifetime.
        surfaceHolder.addCallback(this);

        captureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (capturing || camera == null)
                    return;
                capturing = true;
                // The three callbacks are shutter, raw and JPEG. Only the JPEG one does any work;
                // the raw one is left empty.
                camera.takePicture(new Camera.ShutterCallback() {
                    @Override
                    public void onShutter() {
                        capturing = true;
                    }
                }, new Camera.PictureCallback() {

                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {

                    }
                }, new Camera.PictureCallback() {

                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        capturing = false;
                        // The preview stops after takePicture, so it is restarted here.
                        camera.startPreview();

                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                        String date = format.format(new Date());
                        String fileName = "";
                        // On Android 10 and later, the raw JPEG goes to one fixed path: the
                        // external files directory with "myApk" appended directly, so each capture
                        // overwrites the last. Older versions write a file named
                        // yyyyMMddHHmmss.jpg under a changshua folder on shared storage.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            fileName = getExternalFilesDir("").getPath() + "myApk";
                        } else {
                            String path = Environment.getExternalStorageDirectory() + "/changshua";
                            File f = new File(path);
                            if (!f.exists()) {
                                f.mkdirs();
                            }
                            fileName = path + "/" + date + ".jpg";
                        }
                        try {
                            writeBytes(data, fileName);
                            // The watermark flag is true only for camera captures. If compression
                            // fails, compressAndSave returns null and the result carries a null
                            // filePath.
                            String savedPath = compressAndSave(fileName, true);

                            Intent intent = new Intent();
                            intent.putExtra("filePath", savedPath);
                            if (type == 0) {
                                intent.putExtra("type", 1);
                            } else if (type == 1) {
                                intent.putExtra("type", 2);
                            } else {
                                intent.putExtra("type", 3);
                            }
                            setResult(111, intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        albumButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Request code 2 is the one onActivityResult checks for.
                startActivityForResult(intent, 2);
            }
        });
        closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Closes the stream on both paths and rethrows, so the caller's catch sees any write failure.
     */
    public final void writeBytes(final byte[] bytes, final String path) throws Exception {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            fos.write(bytes);
            fos.close();
        } catch (Exception e) {
            if (fos != null) {
                fos.close();
            }
            throw e;
        }
    }

    /**
     * 压缩imagePath处的图片并保存到存储目录
     *
     * @param imagePath
     * @return 压缩后的文件路径，失败时为null
     */
    public final String compressAndSave(String imagePath, boolean addWaterMask) {

        try {
            savePath = StorageHelper.getStorageRoot(this);
            File savePhoto = new File(savePath);
            if (!savePhoto.exists()) {
                savePhoto.mkdirs();
            }
            // The file name is a millisecond timestamp, so each call writes a new file rather than
            // reusing the previous one.
            fileName = "/" + System.currentTimeMillis() + ".jpg";
            // The value 400 is passed to ImageUtils unchanged; its meaning is defined there.
            ImageUtils.compressImageFile(imagePath, savePath + fileName, 400, addWaterMask);
            File compressedFile = new File(savePath + fileName);
            // Only a file that exists after compression counts as success; otherwise the method
            // falls through to null.
            if (compressedFile.exists()) {
                return savePath + fileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.showToast(this, "上传失败！");
        }
        return null;
    }

    /**
     * 返回宽度最大的支持拍照尺寸
     */
    public Camera.Size getBestPictureSize(Camera camera) {
        // Picks the widest size, and on a tie the first one seen stays. For example, from
        // 1920x1080, 4000x3000 and 4000x2250 it returns 4000x3000. An empty list gives null.
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        Camera.Size best = null;
        for (int i = 0; i < sizes.size(); i++) {
            Camera.Size curSize = sizes.get(i);
            if (best == null) {
                best = curSize;
            } else {
                if (best.width < curSize.width) {
                    best = curSize;
                }
            }
        }
        return best;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = null;
        // Only a confirmed gallery pick is handled; a cancel leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            // The picked image's path is resolved from its Uri and then compressed without a
            // watermark.
            filePath = UriUtil.getPathFromIntent(getApplicationContext(), data);
            Intent intent = new Intent();
            String str = compressAndSave(filePath, false);
            intent.putExtra("filePath", str);
            if (type == 0) {
                intent.putExtra("type", 11);
            } else if (type == 1) {
                intent.putExtra("type", 12);
            } else {
                intent.putExtra("type", 13);
            }
            setResult(111, intent);
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
            // Any orientation other than landscape rotates both the preview and the saved picture
            // by 90 degrees.
            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                parameters.set("orientation", "portrait");
                camera.setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {
                parameters.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                parameters.setRotation(0);
            }
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            Camera.Size size = getBestPictureSize(camera);
            // A null size (no supported sizes) leaves the camera's default picture size.
            if(null!=size)
                parameters.setPictureSize(size.width,size.height);
            camera.setParameters(parameters);

            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException exception) {
            exception.printStackTrace();
            // If setup fails, the camera is released and the field is cleared, so
            // surfaceDestroyed does not release it again.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // camera is null here when setup failed in surfaceCreated, since that path has already
        // released it.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, so null is returned.
        return null;
    }
}
