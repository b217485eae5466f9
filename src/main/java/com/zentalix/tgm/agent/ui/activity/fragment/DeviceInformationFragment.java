/*
 * Shows the device list from a DirectlyDetailsModel passed in the arguments under the key
 * Information, and opens a device's image in a dialog when the adapter reports a tap. initView
 * reads the arguments, toggles the empty-state layout and sets up a vertical list. initData builds
 * a DirectDeviceAdapter over the same list and routes its image clicks to showImageDialog. It
 * depends on directlyDetails having been filled in initView.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentalix.tgm.agent.model.DirectlyDetailsModel;

import app.list.DirectDeviceAdapter;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;

import app.util.ImageLoader;

public class DeviceInformationFragment extends BaseMvpFragment {

    /**
     * Filled from the arguments in initView; its device list feeds both the empty-state check and
     * the adapter.
     */
    public DirectlyDetailsModel directlyDetails;

    @BindView(2131363146)
    public RecyclerView mRecyclerView;

    @BindView(2131362972)
    public ConstraintLayout noDataLin;
    public DirectDeviceAdapter deviceAdapter;
    /**
     * Holds only the most recently shown dialog; each showImageDialog call replaces it, and
     * dismissDialog closes that one.
     */
    public Dialog imageDialog;

    private void dismissDialog(View view) {
        this.imageDialog.dismiss();
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; the screen's data comes only from the fragment arguments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131558651;
    }

    @Override
    public void initView(View view) {
        // Without arguments, directlyDetails stays null and initData will throw when it reads
        // the device list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            DirectlyDetailsModel directlyDetailsModel = (DirectlyDetailsModel) bundle.getSerializable("Information");
            this.directlyDetails = directlyDetailsModel;
            // 0 is View.VISIBLE and 8 is View.GONE, so the empty-state layout shows when the list
            // is null or has no entries; a list of three devices hides it.
            this.noDataLin.setVisibility(directlyDetailsModel.getMerchantDeviceInfoVOList() == null || this.directlyDetails.getMerchantDeviceInfoVOList().size() == 0 ? 0 : 8);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // 1 is the vertical orientation, so devices stack top to bottom.
        linearLayoutManager.setOrientation(1);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        DirectDeviceAdapter directDeviceAdapter = new DirectDeviceAdapter(getActivity(), 2131558704, this.directlyDetails.getMerchantDeviceInfoVOList());
        this.deviceAdapter = directDeviceAdapter;
        this.mRecyclerView.setAdapter(directDeviceAdapter);
        // Each image tap in a row arrives here with that device's image reference and opens the
        // dialog for it.
        this.deviceAdapter.setListener(new DirectDeviceAdapter.ImageClickListener() {
            @Override
            public void onImageClick(View view, String devicesImage) {
                DeviceInformationFragment.this.showImageDialog(devicesImage);
            }
        });
    }

    public final void showImageDialog(String devicesImage) {
        Dialog dialog = new Dialog(getActivity(), 2131951913);
        this.imageDialog = dialog;
        View inflate = View.inflate(getActivity(), 2131558591, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // 17 is Gravity.CENTER, so the dialog sits in the middle of the screen.
        window.setGravity(17);
        window.setWindowAnimations(2131952729);
        WindowManager wm = (WindowManager) getActivity().getSystemService("window");
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 80% of the display width, truncated to int: a 1080-pixel-wide display gives
        // 864. The height keeps its layout value.
        p.width = (int) (d.getWidth() * 0.8d);
        window.setAttributes(p);
        // Shown before the image loads; the views come from the inflated layout, so finding them
        // after show works.
        dialog.show();
        ImageView imageView = (ImageView) inflate.findViewById(2131362314);
        ImageView mDialogClose = (ImageView) inflate.findViewById(2131362129);
        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), devicesImage, imageView);
        // Closing goes through dismissDialog, which acts on imageDialog, the dialog this call just
        // stored; the back key also closes it because the dialog is cancelable.
        mDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                DeviceInformationFragment.this.dismissDialog(view);
            }
        });
    }
}
