/*
 * Handles the buttons of the explanation dialog that startPhotoCapture shows. Confirm requests the
 * camera permission with a CameraPermissionCallback, which reads this object's fragment, dialog
 * and photoType. Cancel only closes the dialog.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.view.View;

import app.dialog.ConfirmDialog;

import com.zentalix.tgm.agent.utils.PermissionUtils;

public class CameraPermissionListener implements ConfirmDialog.ConfirmListener {

    public final XiaoWeiShopOwnerFragment fragment;
    public final ConfirmDialog dialog;
    public final int photoType;

    public CameraPermissionListener(XiaoWeiShopOwnerFragment fragment, ConfirmDialog dialog, int photoType) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.photoType = photoType;
    }

    @Override
    public void onConfirm(View view) {
        PermissionUtils.requestPermissions(fragment.getActivity(), new CameraPermissionCallback(this), PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
    }

    @Override
    public void onCancel(View view) {
        dialog.dismiss();
    }
}
