/*
 * Lets the user take a photo or pick one gallery image through PictureSelector, with uCrop
 * cropping and Luban compression, and hands back one file path through PathCallback. takePhoto and
 * pickImage store the given Context in a static field that getAppDirPath and buildUCropOptions
 * read later, so one of them must run before crop or directory lookups. The result path prefers
 * the compressed file, then the cropped one, then the original. Files whose recorded size is over
 * 1536 KB are recompressed into the app's wst directory. A shared static style, built once by
 * pickImage, colors the crop screen.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.zentalix.tgm.agent.utils.ImageUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.listener.PathCallback;
import app.util.ColorCompat;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.Luban;

public class PictureSelectHelper {
    /**
     * Created lazily by pickImage and reused afterwards. When it is null or its status bar color
     * is 0, buildUCropOptions uses fixed color resources.
     */
    public static com.luck.picture.lib.style.PictureSelectorStyle style;
    /**
     * Set by takePhoto and pickImage. getAppDirPath and the fallback colors dereference it, so
     * both need one of those calls first.
     */
    public static Context context;

    /**
     * Alias for getAppDirPath, used when building crop and recompressed file paths.
     */
    public static String getWorkDirPath() {
        return getAppDirPath();
    }

    /**
     * Alias that builds a fresh Options object on every call.
     */
    public static UCrop.Options getUCropOptions() {
        return buildUCropOptions();
    }

    /**
     * Fixed crop screen settings: bottom controls shown, free-style crop off, frame and grid
     * visible, and no circular dim layer.
     */
    public static UCrop.Options buildUCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(0, 0);
        options.isCropDragSmoothToCenter(false);
        options.isUseCustomLoaderBitmap(false);
        options.isForbidSkipMultipleCrop(false);
        // This branch runs only if a style exists and its main style has a nonzero status bar
        // color. The toolbar and status bar then share that color when it is valid, and the title
        // text color drives the toolbar widgets.
        if (style != null && style.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = style.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                // Fallback colors come from fixed resource ids through ColorCompat and the static
                // context.
                options.setStatusBarColor(ColorCompat.getColor(context, 2131100399));
                options.setToolbarColor(ColorCompat.getColor(context, 2131100399));
            }
            TitleBarStyle titleBarStyle = style.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ColorCompat.getColor(context, 2131100407));
            }
        } else {
            options.setStatusBarColor(ColorCompat.getColor(context, 2131100399));
            options.setToolbarColor(ColorCompat.getColor(context, 2131100399));
            options.setToolbarWidgetColor(ColorCompat.getColor(context, 2131100407));
        }
        return options;
    }

    public static PictureCompressEngine newCompressEngine() {
        return new PictureCompressEngine();
    }

    public static PictureCropEngine newCropEngine() {
        return new PictureCropEngine();
    }

    /**
     * Crop engine handed to PictureSelector. It launches uCrop on the current item and passes
     * every item's path as the crop source list.
     */
    public static class PictureCropEngine implements CropEngine {

        @Override
        public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
            String currentCropPath = currentLocalMedia.getAvailablePath();
            Uri inputUri;
            // Content and http paths are parsed as URIs, and anything else is treated as a local
            // file path.
            if (PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)) {
                inputUri = Uri.parse(currentCropPath);
            } else {
                inputUri = Uri.fromFile(new File(currentCropPath));
            }
            // Output goes to the wst work directory under a CROP_-prefixed generated name with a
            // .jpg extension.
            String fileName = DateUtils.getCreateFileName("CROP_") + ".jpg";

            Uri destinationUri = Uri.fromFile(new File(getWorkDirPath(), fileName));
            UCrop.Options options = getUCropOptions();

            ArrayList<String> dataCropSource = new ArrayList<>();
            for (int i = 0; i < dataSource.size(); i++) {
                dataCropSource.add(dataSource.get(i).getAvailablePath());
            }
            UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
            uCrop.withOptions(options);
            // Image engine that uCrop uses for thumbnails and full bitmaps, both loaded through
            // Glide. Loads are skipped when the context's activity is no longer alive.
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    if (!ContextActivityChecker.isActivityAlive(context)) {
                        return;
                    }
                    // Thumbnails are capped at 180 by 180 pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    if (!ContextActivityChecker.isActivityAlive(context)) {
                        return;
                    }
                    Glide.with(context)
                            .asBitmap()
                            .override(maxWidth, maxHeight)
                            .load(url)
                            .into(new CustomTarget<Bitmap>() {

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                    // unused.
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }
                            });
                }
            });
            // The crop result returns to the fragment under the requestCode that PictureSelector
            // supplied.
            uCrop.start(fragment.getActivity(), fragment, requestCode);
        }
    }

    /**
     * Returns the wst subfolder of the app-specific external files directory with a trailing
     * separator, creating it if absent. Callers can then append a file name directly, such as a
     * timestamp plus .jpg.
     */
    public static String getAppDirPath() {
        final File externalFile = context.getExternalFilesDir("");
        File dir = new File(externalFile.getAbsolutePath(), "wst");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Opens the camera for one image, crops and compresses it, then calls callback.onPath with the
     * chosen path.
     */
    public static void takePhoto(Context context, PathCallback callback) {
        PictureSelectHelper.context = context;
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(PictureSelectHelper.newCropEngine())
                .setCompressEngine(PictureSelectHelper.newCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Prefers the Luban output, then the crop output, then the original
                        // available path.
                        String path = result.get(0).getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getCutPath();
                        }
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getAvailablePath();
                        }

                        //如果大于1536KB则压缩
                        long len = result.get(0).getSize() / 1024;
                        // Uses integer KB from the media's recorded size: 2,000,000 bytes gives
                        // 1953 KB, which exceeds 1536 and triggers recompression.
                        if (len > 1536) {
                            // The recompressed output gets a millisecond-timestamp name in the
                            // work directory.
                            String path2 = getWorkDirPath() + System.currentTimeMillis() + ".jpg";
                            LogUtil.log("newPath=" + path2);
                            try {
                                // If compression throws, the original path is passed on instead.
                                ImageUtils.compressImageFile(path, path2, 1536,false);
                            } catch (IOException e) {
                                e.printStackTrace();
                                path2 = path;
                            }
                            callback.onPath(path2);
                        } else {
                            callback.onPath(path);
                        }
                    }

                    // Cancelling returns without invoking callback.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Same flow as takePhoto but from the gallery. The camera tile and time axis are hidden, at
     * most one image can be chosen, and a mask is shown once that limit is reached.
     */
    public static void pickImage(Context context, PathCallback callback) {
        PictureSelectHelper.context = context;
        {
            // Built only on the first call and kept in the static field with custom enter and exit
            // animations. buildUCropOptions also reads it.
            if (style == null) {
                style = new PictureSelectorStyle();
                PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
                windowAnimationStyle.setActivityEnterAnimation(com.zentalix.tgm.agent.R.anim.picture_enter_anim);
                windowAnimationStyle.setActivityExitAnimation(com.zentalix.tgm.agent.R.anim.picture_exit_anim);
                style.setWindowAnimationStyle(windowAnimationStyle);
            }
        }
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCropEngine(newCropEngine())
                .setCompressEngine(newCompressEngine())
                .isDisplayCamera(false)
                .isDisplayTimeAxis(false)
                .isMaxSelectEnabledMask(true)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String path = result.get(0).getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getCutPath();
                        }
                        if (TextUtils.isEmpty(path)) {
                            path = result.get(0).getAvailablePath();
                        }
                        // Same 1536 KB threshold, and the same fallback to the original path on
                        // IOException, as in takePhoto.
                        long len = result.get(0).getSize() / 1024;
                        if (len > 1536) {
                            String path2 = getWorkDirPath() + System.currentTimeMillis() + ".jpg";
                            LogUtil.log("newPath=" + path2);
                            try {
                                ImageUtils.compressImageFile(path, path2, 1536,false);
                            } catch (IOException e) {
                                e.printStackTrace();
                                path2 = path;
                            }
                            callback.onPath(path2);
                        } else {
                            callback.onPath(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Compression engine built on Luban. It converts each item's path to a Uri, skips files under
     * 100 KB, and writes results back into the same LocalMedia list before returning that list
     * through the callback.
     */
    public static class PictureCompressEngine implements CompressEngine {


        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> callback) {
            List<Uri> compress = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = list.get(i);
                String path = media.getAvailablePath();
                Uri uri;
                if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) {
                    uri = Uri.parse(path);
                } else {
                    uri = Uri.fromFile(new File(path));
                }
                compress.add(uri);
            }
            // Empty input is handed back immediately without starting Luban.
            if (compress.size() == 0) {
                callback.onCall(list);
                return;
            }
            Luban.with(context).load(compress)
                    .ignoreBy(100)
                    .filter(path -> isNeedCompress(path))
                    .setRenameListener(path -> generateCompressName(path))
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(int index, Throwable e) {
                            // Index -1 maps to no item and is ignored. Otherwise the item is
                            // marked uncompressed, with its compress and sandbox paths cleared.
                            if (index != -1) {
                                LocalMedia media = list.get(index);
                                media.setCompressed(false);
                                media.setCompressPath(null);
                                media.setSandboxPath(null);
                                // The list is handed back when the item at the last index reports,
                                // whether through this error path or through onSuccess.
                                if (index == (list.size() - 1)) {
                                    callback.onCall(list);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(int index, File compressFile) {
                            LocalMedia media = list.get(index);
                            // Only an existing output file is recorded. On Android Q and later the
                            // compress path also becomes the sandbox path.
                            if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                                media.setCompressed(true);
                                media.setCompressPath(compressFile.getAbsolutePath());
                                media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                            }
                            if (index == (list.size() - 1)) {
                                callback.onCall(list);
                            }
                        }
                    }).launch();
        }

        /**
         * Only local image paths are compressed; http paths and non-image paths are filtered out.
         */
        public static boolean isNeedCompress(String path) {
            boolean isHasHttp = PictureMimeType.isHasHttp(path);
            if (PictureMimeType.isUrlHasImage(path) && !isHasHttp) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Keeps the source extension and defaults to .jpg: photo.png gives a CMP_-prefixed
         * generated name ending in .png.
         */
        public static String generateCompressName(String path) {
            String extension;
            int indexOf = path.lastIndexOf(".");
            if (indexOf != -1) {
                extension = path.substring(indexOf);
            } else {
                extension = ".jpg";
            }

            return DateUtils.getCreateFileName("CMP_") + extension;
        }
    }
}
