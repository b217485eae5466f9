/*
 * Handles the result of the camera permission request started by CameraPermissionListener. Every
 * outcome closes the explanation dialog; a grant then opens a sample-photo dialog, and a denial
 * points the user to the settings screen.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import com.zentalix.tgm.agent.R;

import app.util.PermissionCallback;

public class CameraPermissionCallback implements PermissionCallback {

    public final CameraPermissionListener listener;

    public CameraPermissionCallback(CameraPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {

        listener.dialog.dismiss();

        // Types 0 and 1 pick the two card sides. Any other value, including 2, gets the handheld
        // sample, the same choice startPhotoCapture makes.
        if (listener.photoType == 0) {
            listener.fragment.showPhotoDialog("身份证人像面示例", R.mipmap.idcard_font_example);
        } else if (listener.photoType == 1) {
            listener.fragment.showPhotoDialog("身份证国徽面示例", R.mipmap.idcard_back_example);
        } else {
            listener.fragment.showPhotoDialog("手持身份证人像面", R.mipmap.idcard_hand_example);
        }
    }

    @Override
    public void onDenied() {
        listener.dialog.dismiss();
        listener.fragment.showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
    }

    @Override
    public void onCancel() {
        listener.dialog.dismiss();
    }
}
