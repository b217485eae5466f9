/*
 * Handles the outcome of the camera permission request started by CameraPermissionListener: every
 * outcome first dismisses the listener's confirm dialog, then a grant opens the sample-image
 * dialog for the stored side and a denial shows a tip to enable the permissions in settings.
 */
package com.zentalix.tgm.agent.ui.activity;

import app.util.PermissionCallback;

public class CameraPermissionCallback implements PermissionCallback {
    public final CameraPermissionListener listener;

    public CameraPermissionCallback(CameraPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDenied() {
        this.listener.dialog.dismiss();
        this.listener.activity.showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onGranted() {
        this.listener.dialog.dismiss();
        listener.activity.showSampleImage(listener.side);

    }

    @Override
    public void onCancel() {
        this.listener.dialog.dismiss();
    }
}
