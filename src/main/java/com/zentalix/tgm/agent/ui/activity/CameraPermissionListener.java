/*
 * Reacts to the buttons of the confirm dialog that VerifiedActivity shows when camera permission
 * is missing. It keeps the activity, the dialog and the card side so that confirming can request
 * CAMERA and give all three to a CameraPermissionCallback, which dismisses the dialog and
 * continues the capture. Cancelling only closes the dialog.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.Manifest;
import android.view.View;

import com.zentalix.tgm.agent.utils.PermissionUtils;

import app.dialog.ConfirmDialog;

public class CameraPermissionListener implements ConfirmDialog.ConfirmListener {
    public final  VerifiedActivity activity;
    public final  ConfirmDialog dialog;
    public final  int side ;
    public CameraPermissionListener(VerifiedActivity verifiedActivity, ConfirmDialog cameraPermissionDialog, int side) {
        this.activity=verifiedActivity;
        this.dialog =cameraPermissionDialog;
        this.side = side;
    }

    @Override
    public void onConfirm(View view) {
        PermissionUtils.requestPermissions(activity, new CameraPermissionCallback(this), PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));
    }

    @Override
    public void onCancel(View v) {
        this.dialog.dismiss();
    }
}
