/*
 * Handles the result of a storage permission request for one example image on
 * GeTisettlementFragment. On denial it asks the fragment to show a prompt; on grant it loads the
 * drawable resId as a Bitmap with Glide and saves it through ImageSaver. For index 4 it then loads
 * and saves a second bitmap, records both paths on the fragment and appends both to the caller's
 * images list before opening ImagePreview with that list. The fragment fields and the list are
 * shared with the fragment and change only in the asynchronous Glide callbacks.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.ImageSaver;
import app.util.LogUtil;

import cc.shinichi.library.ImagePreview;

import java.util.List;

import app.util.PermissionCallback;

import cc.shinichi.library.bean.ImageInfo;

public class SettlementPermissionCallback implements PermissionCallback {

    /**
     * These are set once by the constructor; images keeps the caller's list itself, so entries
     * added below are visible to whoever passed it in.
     */
    private final GeTisettlementFragment fragment;
    private final int resId;
    private final int index;
    private final List<ImageInfo> images;

    public SettlementPermissionCallback(
            GeTisettlementFragment fragment,
            int resId,
            int index,
            List<ImageInfo> images
    ) {
        this.fragment = fragment;
        this.resId = resId;
        this.index = index;
        this.images = images;
    }

    @Override
    public void onDenied() {
        // The prompt shown tells the user to turn on the app's storage permission in system
        // settings.
        fragment.showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onGranted() {
        // Glide decodes the resource off the calling thread and delivers the Bitmap to
        // onResourceReady later, so nothing below runs before onGranted returns.
        Glide.with(GeTisettlementFragment.getLoadContext(fragment))
                .asBitmap()
                .load(resId)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(
                            @NonNull Bitmap resource,
                            Transition<? super Bitmap> transition
                    ) {
                        // For any other index the bitmap is saved under "example" plus the index,
                        // e.g. index 2 gives "example2", and ImageSaver handles the preview
                        // itself.
                        if (index != 4) {
                            ImageSaver.saveBitmapAndPreview(resource, "example" + index, GeTisettlementFragment.getSaveContext(fragment));
                        } else {
                            // Index 4 saves a second image as well and then opens both in the preview.
                            fragment.firstImagePath = ImageSaver.saveBitmap(resource, "example2" + index, GeTisettlementFragment.getFirstImageContext(fragment));
                            // Logs the saved path of the first image.
                            LogUtil.log("pic=" + fragment.firstImagePath);
                            ImageInfo img1 = new ImageInfo();
                            img1.setOriginUrl(fragment.firstImagePath);
                            // Added before the second load starts, so the preview lists the first
                            // image before the second.
                            images.add(img1);
                            // The second load is started only inside the first callback, so both
                            // saves run in order and the preview cannot open before the first path
                            // is set.
                            Glide.with(GeTisettlementFragment.getSecondLoadContext(fragment))
                                    .asBitmap()
                                    .load(2131689619)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(
                                                @NonNull Bitmap resource,
                                                Transition<? super Bitmap> transition
                                        ) {
                                            // Names here come from the same index, so index 4
                                            // saves "example24" first and "example34" second.
                                            fragment.secondImagePath = ImageSaver.saveBitmap(resource, "example3" + index, GeTisettlementFragment.getSecondImageContext(fragment));
                                            LogUtil.log("pic2=" + fragment.secondImagePath);
                                            ImageInfo img1 = new ImageInfo();
                                            img1.setOriginUrl(fragment.secondImagePath);
                                            images.add(img1);
                                            // Opens the preview once both images are in the list,
                                            // with the download button hidden, tap-to-close off
                                            // and error toasts shown.
                                            ImagePreview.getInstance().setContext(GeTisettlementFragment.getPreviewContext(fragment)).setShowDownButton(false).setLoadStrategy(ImagePreview.LoadStrategy.Auto).setEnableClickClose(false).setShowErrorToast(true).setImageInfoList(images).start();
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public void onCancel() {

    }
}
