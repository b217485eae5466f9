/*
 * Shows the device list of the DirectlyDetailsModel passed in the arguments in a vertical
 * RecyclerView, and opens a centered image dialog when a device row reports a click with an image
 * path. initView() reads the model and sets the layout manager. initData() then builds
 * DeviceInfoAdapter from the model's device list and routes its clicks to showImageDialog(). The
 * dialog is kept in a field so the close icon's handler can dismiss it.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DirectlyDetailsModel;

import app.list.DeviceInfoAdapter;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;

import app.util.ImageLoader;

public class SalesManDeviceInformationFragment extends BaseMvpFragment {

    @BindView(R.id.noDataLin)
    public ConstraintLayout noDataLin;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Replaced on every showImageDialog() call, so dismissDialog() acts on the most recently
     * created dialog.
     */
    public Dialog dialog;
    public DeviceInfoAdapter adapter;
    public DirectlyDetailsModel detailsModel;

    @Override
    public void initView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The model is read from the "Information" argument; without a bundle it stays null,
            // and initData() then fails when it reads the device list.
            detailsModel = (DirectlyDetailsModel) bundle.getSerializable("Information");
        }
        // A vertical linear layout lists devices one per row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        // The adapter is built from the model's device list, so detailsModel must already be set
        // by initView() before this runs.
        adapter = new DeviceInfoAdapter(getActivity(), R.layout.item_direct_terminal_info, detailsModel.getMerchantDeviceInfoVOList());
        mRecyclerView.setAdapter(adapter);
        // Each device click delivers an image path, which opens a new viewer dialog over the list.
        adapter.setDeviceClickListener(new DeviceInfoAdapter.OnDeviceClickListener() {
            @Override
            public void onDeviceClick(View view, String path) {
                showImageDialog(path);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_directly_led_info_details;
    }

    /**
     * This fragment builds no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 图片查看dialog
     */
    public final void showImageDialog(String path) {

        dialog = new Dialog(getActivity(), R.style.MyTransparentStyle);
        View diaView = View.inflate(getActivity(), R.layout.item_check_image_dialog, null);
        dialog.setContentView(diaView);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER); // 居中显示
        window.setWindowAnimations(R.style.DialogBottom); // 添加动画
        Display d = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); // 获取屏幕宽、高
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the default display's width, truncated to int: on a display 1080
        // pixels wide that is 864 pixels. The height is left as the window attributes already had
        // it.
        lp.width = (int) (d.getWidth() * 0.8);
        window.setAttributes(lp);
        dialog.show(); // 显示dialog

        ImageView imageView = diaView.findViewById(R.id.img);
        ImageView cencal = diaView.findViewById(R.id.cencal);
        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(),
                path, imageView);

        // The method reference fits View.OnClickListener because dismissDialog takes the clicked
        // View, which it does not use.
        cencal.setOnClickListener(this::dismissDialog);
    }


    /**
     * 关闭图片查看dialog
     */
    private void dismissDialog(View view) {
        dialog.dismiss();
    }
}
