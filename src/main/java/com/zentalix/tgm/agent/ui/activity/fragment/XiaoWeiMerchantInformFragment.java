/*
 * Drives one page of a multi-page form that collects a store's name, business scope, an optional
 * second scope tagged "ZFB", region and street address, an operational and online type, and up to
 * four photos. initView copies saved values from the XIaoWeiModel singleton into fields and views,
 * and saveInfoToModel writes them back before the page is left or when a "commit1" string arrives
 * over EventBus. Scope lists, region lists, address details and upload credentials arrive
 * asynchronously from AddressPresenter through the MerchantInformView callbacks. A photo moves
 * through pickImage, the picker, saveImagePath, checkImageThenUpload, presenter.uploadOss,
 * onOssLoaded and showPhotoOnUi, with the shared imageIndex naming the slot. Moving between pages
 * is requested by posting the strings "changeTo2Item" or "backFirstPage".
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.EventAddress;
import com.zentalix.tgm.agent.model.GAddress;
import com.zentalix.tgm.agent.model.GOnlineTypeModel;
import com.zentalix.tgm.agent.model.GOperationalModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.PAddress;
import com.zentalix.tgm.agent.model.ScopeModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.MapViewActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.XiaoWeiActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.MaxLengthTextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ActionSheetDialog;
import app.dialog.AddressPickerDialog2;
import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.OnlineTypePickerDialog;
import app.dialog.OperationalPickerDialog;
import app.dialog.ScopePickerDialog;
import app.presenter.AddressPresenter;
import app.util.ActivityLauncher;
import app.util.ImageLoader;
import app.util.ImageSaver;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.TextChangeTracker;
import app.util.ToastHelper;
import app.util.UriUtil;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import app.util.PermissionCallback;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import app.base.BaseMvpFragment;

import app.view.MerchantInformView;

public class XiaoWeiMerchantInformFragment extends BaseMvpFragment<MerchantInformView, AddressPresenter> implements MerchantInformView {
    @BindView(R.id.store_name)
    public EditText storeName;
    @BindView(R.id.business_scope)
    public TextView businessScope;
    @BindView(R.id.zfb_mcc_scope)
    public TextView zfbMccScope;
    @BindView(R.id.store_address)
    public TextView storeAddress;
    @BindView(R.id.address)
    public EditText address;
    @BindView(R.id.again_photo_1)
    public LinearLayout againPhoto_1;
    @BindView(R.id.rl_upload_1)
    public RelativeLayout rl_upload_1;
    @BindView(R.id.photo_1)
    public ImageView photo_1;
    @BindView(R.id.again_photo_2)
    public LinearLayout againPhoto_2;
    @BindView(R.id.photo_2)
    public ImageView photo_2;
    @BindView(R.id.again_photo_3)
    public LinearLayout againPhoto_3;
    @BindView(R.id.photo_3)
    public ImageView photo_3;
    @BindView(R.id.again_photo_4)
    public LinearLayout againPhoto_4;
    @BindView(R.id.photo_4)
    public ImageView photo_4;
    @BindView(R.id.example_figure_1)
    public ImageView exampleFigure_1;
    @BindView(R.id.example_figure_2)
    public ImageView exampleFigure_2;
    @BindView(R.id.example_figure_3)
    public ImageView exampleFigure_3;
    @BindView(R.id.next_step)
    public LinearLayout next_step;
    @BindView(R.id.operational_type)
    public TextView operationalType;
    @BindView(R.id.rl_operational_type)
    public RelativeLayout rlOperationalType;
    @BindView(R.id.online_name)
    public EditText onlineName;
    @BindView(R.id.online_type)
    public TextView onlineType;
    @BindView(R.id.rl_zfb_mcc)
    public RelativeLayout rlZfbMcc;
    @BindView(R.id.rl_online_name)
    public RelativeLayout rlOnlineName;
    @BindView(R.id.rl_online_type)
    public RelativeLayout rlOnlineType;
    @BindView(R.id.ll_icp)
    public LinearLayout mLlIcp;

    /**
     * Shared by showInfoDialog, showLocationDialog and showIncompleteDialog; each dismisses the
     * current instance before building a new one, so only one of these prompts is on screen at a
     * time.
     */
    public MessageDialog tipDialog;// 提示确定对话框
    public ScopePickerDialog scopeDialog;
    public AddressPickerDialog2 addressDialog;
    public OperationalPickerDialog operationalDialog;
    public OnlineTypePickerDialog onlineTypeDialog;
    public ActionSheetDialog photoPickerDialog;
    /**
     * Holds the settings prompt built by showPermissionDialog; after the first call the same
     * instance is reused and only its message and listener change.
     */
    public ConfirmDialog loadingDialog = null;

    /**
     * Photo slot being filled: 1 is the door photo, 2 the cashier photo, 3 the shop photo, and any
     * other value is treated as slot 4. pickImage sets it, and saveImagePath, checkImageThenUpload
     * and onOssLoaded read it later, so it must stay unchanged until the upload starts.
     */
    public int imageIndex;

    /**
     * Local file path for each slot, empty until chosen; it is both the upload source and the
     * image shown once the upload succeeds.
     */
    public String imagePath1 = "";
    public String imagePath2 = "";
    public String imagePath3 = "";
    public String imagePath4 = "";// 经营类型为线上时 上传网站/APP备案证明
    /**
     * Remote URL for each slot, with the query string removed, or the value restored from the
     * model. An empty value makes a tap on the photo start a pick instead of a preview.
     */
    public String doorPic = "";
    public String cashierPic = "";
    public String shopPic = "";
    public String icpLicencePic = "";

    /**
     * Street address taken from the last EventAddress; it waits here until onAddressDetailLoaded
     * writes it into the address field and the model.
     */
    public String detailAddress;// address
    public String channelCode;// 当前选择的通道
    /**
     * Top, middle and fine IDs of the selected business scope; the channel decides which of them
     * is shown in businessScope.
     */
    public String manageMaxClass;
    public String manageMinClass;
    public String manageFineClass;
    /**
     * Same three-level selection for the "ZFB" scope, filled only through the scope picker opened
     * from zfbMccScope.
     */
    public String aliMaxClass;
    public String aliMinClass;
    public String aliFineClass;
    public String mccCode;
    public String aliMccCode;
    public String provinceName;// 当前选择的省名称
    public String cityName;// 当前选择的市名称
    public String areaName;// 当前选择的区名称
    public String provinceCode;// 当前选择的省ID
    public String cityCode;// 当前选择的市ID
    public String areaCode;// 当前选择的区ID

    /**
     * Holds the six fixed operational options built in initOperationalOptions; each entry's check
     * flag marks the current choice when the list is handed to the picker dialog.
     */
    public List<GOperationalModel> operationalList = new ArrayList<>();
    /**
     * Always equal to operationalCode after a change; onOperationalTypeSelected compares against
     * it so that picking the current option again does nothing.
     */
    public String lastOperationalCode = "";
    public String operationalCode = "";
    public List<GOnlineTypeModel> onlineTypeList = new ArrayList<>();
    public String lastOnlineTypeCode = "";
    public String onlineTypeCode = "";

    /**
     * Only the exact string "commit1" triggers a save; any other string posted on the bus is
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("commit1")) {
            saveInfoToModel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_informs;
    }

    /**
     * Registers with EventBus before anything else so the subscribers are active for the
     * fragment's whole life. The arguments must carry "channelCode", because later branches call
     * equals on it.
     */
    @Override
    public void initView(View parentView) {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        channelCode = bundle.getString("channelCode");
        bindInputStyles();
        initOperationalOptions();
        super.initView(parentView);
    }

    /**
     * Hands every form field to TextChangeTracker; showPhotoAt sets the same tracker's textChanged
     * flag directly, because photo changes do not pass through these fields.
     */
    public final void bindInputStyles() {
        TextChangeTracker.watchTextChanges(storeName);
        TextChangeTracker.watchTextChanges(businessScope);
        TextChangeTracker.watchTextChanges(zfbMccScope);
        TextChangeTracker.watchTextChanges(operationalType);
        TextChangeTracker.watchTextChanges(storeAddress);
        TextChangeTracker.watchTextChanges(address);
        TextChangeTracker.watchTextChanges(onlineName);
        TextChangeTracker.watchTextChanges(onlineType);
    }

    /**
     * Builds the option lists and then fills the views from the model. It appends to the lists, so
     * it must run only once per fragment; a second call would duplicate every option.
     */
    public final void initOperationalOptions() {
        operationalList.add(new GOperationalModel("01", "线下", false));
        operationalList.add(new GOperationalModel("02", "线上", false));
        operationalList.add(new GOperationalModel("03", "非盈利类", false));
        operationalList.add(new GOperationalModel("04", "缴费类", false));
        operationalList.add(new GOperationalModel("05", "保险类", false));
        operationalList.add(new GOperationalModel("06", "私立院校", false));
        onlineTypeList.add(new GOnlineTypeModel("01", "APP", false));
        onlineTypeList.add(new GOnlineTypeModel("02", "网站", false));
        onlineTypeList.add(new GOnlineTypeModel("03", "公众号/小程序/服务窗", false));
        storeName.setText(XIaoWeiModel.getInstance().getShopName());
        // UMPAY shows the top-level scope class and every other channel shows the fine class; both
        // branches cap the store name at 50 characters.
        if (channelCode.equals("UMPAY")) {
            storeName.addTextChangedListener(new MaxLengthTextWatcher(storeName, 50/* maxLen */));
            businessScope.setText(XIaoWeiModel.getInstance().getManageMaxClass());
        } else {
            storeName.addTextChangedListener(new MaxLengthTextWatcher(storeName, 50/* maxLen */));
            businessScope.setText(XIaoWeiModel.getInstance().getManageFineClass());
        }
        // Only FUIOUPAY shows the "ZFB" scope row; for other channels the row keeps the visibility
        // set in the layout.
        if (channelCode.equals("FUIOUPAY")) {
            rlZfbMcc.setVisibility(View.VISIBLE);
        }
        // For SXFPAY the saved operational and online codes are restored and both are copied into
        // the "last" fields, so reopening a picker on the same value causes no change. For
        // example, a saved operational code "02" checks the second option, shows its name, and
        // reveals the online name, online type and ICP rows. A code that matches no option leaves
        // the text blank and nothing checked.
        if (channelCode.equals("SXFPAY")) {
            rlOperationalType.setVisibility(View.VISIBLE);
            onlineTypeCode = XIaoWeiModel.getInstance().getOnlineType();
            operationalCode = XIaoWeiModel.getInstance().getOperationalType();
            lastOnlineTypeCode = onlineTypeCode;
            lastOperationalCode = operationalCode;
            onlineName.setText(XIaoWeiModel.getInstance().getOnlineName());
            for (GOperationalModel operationalModel : operationalList) {
                if (operationalCode.equals(operationalModel.getOperationalCode())) {
                    operationalType.setText(operationalModel.getOperationalName());
                    operationalModel.setCheckStatus(true);
                    if (operationalCode.equals("02")) {
                        rlOnlineName.setVisibility(View.VISIBLE);
                        rlOnlineType.setVisibility(View.VISIBLE);
                        mLlIcp.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
            for (GOnlineTypeModel onlineTypeModel : onlineTypeList) {
                if (onlineTypeCode.equals(onlineTypeModel.getOnlineTypeCode())) {
                    onlineType.setText(onlineTypeModel.getOnlineTypeName());
                    onlineTypeModel.setCheckStatus(true);
                    break;
                }
            }
        }
        // Region, scope and "ZFB" values load for every channel; zfbMccScope gets its text even
        // when its row stays hidden.
        provinceName = XIaoWeiModel.getInstance().getProvinceName();
        cityName = XIaoWeiModel.getInstance().getCityName();
        areaName = XIaoWeiModel.getInstance().getAreaName();
        provinceCode = XIaoWeiModel.getInstance().getProvinceCode();
        cityCode = XIaoWeiModel.getInstance().getCityCode();
        areaCode = XIaoWeiModel.getInstance().getAreaCode();

        manageMaxClass = XIaoWeiModel.getInstance().getManageMaxClass();
        manageMinClass = XIaoWeiModel.getInstance().getManageMinClass();
        manageFineClass = XIaoWeiModel.getInstance().getManageFineClass();
        aliMaxClass = XIaoWeiModel.getInstance().getAliMaxClass();
        aliMinClass = XIaoWeiModel.getInstance().getAliMinClass();
        aliFineClass = XIaoWeiModel.getInstance().getAliFineClass();
        mccCode = XIaoWeiModel.getInstance().getMccCode();
        aliMccCode = XIaoWeiModel.getInstance().getAliMccCode();
        zfbMccScope.setText(XIaoWeiModel.getInstance().getAliMaxClass());

        // The region label appears only when all three names are present, joined as
        // "province-city-area"; if any one is empty the label stays blank.
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(areaName)) {
            storeAddress.setText(provinceName + "-" + cityName + "-" + areaName);
        }
        address.setText(XIaoWeiModel.getInstance().getAddress());
        doorPic = XIaoWeiModel.getInstance().getDoorPic();
        cashierPic = XIaoWeiModel.getInstance().getCashierPic();
        shopPic = XIaoWeiModel.getInstance().getShopPic();
        icpLicencePic = XIaoWeiModel.getInstance().getIcpLicencePic();
        // Each stored URL that is not empty reveals that slot's retake control and loads the
        // remote image; empty slots keep their initial look.
        if (!TextUtils.isEmpty(doorPic)) {
            againPhoto_1.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, doorPic, photo_1);
        }
        if (!TextUtils.isEmpty(cashierPic)) {
            againPhoto_2.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, cashierPic, photo_2);
        }
        if (!TextUtils.isEmpty(shopPic)) {
            againPhoto_3.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, shopPic, photo_3);
        }
        if (!TextUtils.isEmpty(icpLicencePic)) {
            againPhoto_4.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, icpLicencePic, photo_4);
        }
    }


    /**
     * Copies every field back into the singleton, including the online name and type, which are
     * saved even when their rows are hidden. When XiaoWeiActivity.onlyUpdataOne is true it returns
     * without writing anything. Callers are the "commit1" event, next step, last step and the skip
     * action of the incomplete dialog.
     */
    public final void saveInfoToModel() {
        LogUtil.log("isNotNeedUpdata=" + XiaoWeiActivity.onlyUpdataOne);
        if (XiaoWeiActivity.onlyUpdataOne) {
            return;
        }
        // The store name is saved through getStoreNameText, so every space is removed, not only
        // the leading and trailing ones.
        XIaoWeiModel.getInstance().setShopName(getStoreNameText());
        XIaoWeiModel.getInstance().setDoorPic(doorPic);
        XIaoWeiModel.getInstance().setCashierPic(cashierPic);
        XIaoWeiModel.getInstance().setShopPic(shopPic);
        XIaoWeiModel.getInstance().setAddress(getAddressText());
        XIaoWeiModel.getInstance().setManageMaxClass(manageMaxClass);
        XIaoWeiModel.getInstance().setManageMinClass(manageMinClass);
        XIaoWeiModel.getInstance().setManageFineClass(manageFineClass);
        XIaoWeiModel.getInstance().setMccCode(mccCode);
        XIaoWeiModel.getInstance().setProvinceName(provinceName);
        XIaoWeiModel.getInstance().setCityName(cityName);
        XIaoWeiModel.getInstance().setAreaName(areaName);
        XIaoWeiModel.getInstance().setProvinceCode(provinceCode);
        XIaoWeiModel.getInstance().setCityCode(cityCode);
        XIaoWeiModel.getInstance().setAreaCode(areaCode);
        XIaoWeiModel.getInstance().setAliMccCode(aliMccCode);
        XIaoWeiModel.getInstance().setAliMaxClass(aliMaxClass);
        XIaoWeiModel.getInstance().setAliMinClass(aliMinClass);
        XIaoWeiModel.getInstance().setAliFineClass(aliFineClass);
        XIaoWeiModel.getInstance().setOnlineName(onlineName.getText().toString());
        XIaoWeiModel.getInstance().setOnlineType(onlineTypeCode);
        XIaoWeiModel.getInstance().setOperationalType(operationalCode);
        XIaoWeiModel.getInstance().setIcpLicencePic(icpLicencePic);
    }

    /**
     * Returns true when any of the four text fields or any of the first three photo URLs is empty.
     * The ICP photo and the channel-specific fields are not checked here; onViewClicked adds those
     * checks for each channel.
     */
    public boolean isInfoIncomplete() {
        return (TextUtils.isEmpty(getStoreNameText())
                || TextUtils.isEmpty(getBusinessScopeText())
                || TextUtils.isEmpty(getStoreAddressText())
                || TextUtils.isEmpty(getAddressText())
                || (TextUtils.isEmpty(doorPic)
                || TextUtils.isEmpty(cashierPic)
                || TextUtils.isEmpty(shopPic)));
    }

    /**
     * After trimming, every remaining space character is removed, so " My Shop " becomes "MyShop".
     */
    public final String getStoreNameText() {
        return storeName.getText().toString().trim().replaceAll(" ", "");
    }

    public final String getBusinessScopeText() {
        return businessScope.getText().toString().trim();
    }

    public final String getZfbMccText() {
        return zfbMccScope.getText().toString().trim();
    }

    public final String getStoreAddressText() {
        return storeAddress.getText().toString().trim();
    }

    public final String getAddressText() {
        return address.getText().toString().trim();
    }

    /**
     * Answer to the lookup started in EventMessage(EventAddress): the street text comes from
     * detailAddress saved earlier, while the names and codes come from the response. Unlike the
     * other fields, the street address is written to the model right away.
     */
    @Override
    public void onAddressDetailLoaded(GAddress address) {
        XIaoWeiModel.getInstance().setAddress(detailAddress);
        this.address.setText(detailAddress);
        provinceName = address.getProvinceName();
        cityName = address.getCityName();
        areaName = address.getAreaName();
        provinceCode = address.getProvinceCode();
        cityCode = address.getCityCode();
        areaCode = address.getAreaCode();
        storeAddress.setText(provinceName + "-" + cityName + "-" + areaName);//展示
    }

    /**
     * A null or empty type opens the main scope picker and "ZFB" opens the second one; any other
     * type gives an empty title. The type is passed on so the selection callback writes the
     * matching set of fields.
     */
    @Override
    public void onScopesLoaded(List<ScopeModel> list, String type) {
        String title = "";
        if (TextUtils.isEmpty(type)) {
            title = "经营范围";
        } else if ("ZFB".equals(type)) {
            title = "支付宝MCC";
        }
        showScopePicker(title, list, type);
    }

    @Override
    public void onAddressesLoaded(List<AddressModel> list) {
        showAddressPicker("门店地址", list);
    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(this.getActivity(), msg);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * The explanation dialog is set not to close by itself, so it stays up until the permission
     * request finishes. A grant opens the photo picker, a denial just closes it, and the cancel
     * path closes it and shows the app-settings prompt.
     */
    public final void requestCameraPermission() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(requireContext(), getString(R.string.permission_camera_tip));
        confirmDialog.setAutoDismiss(false);
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View v) {
                PermissionUtils.requestPermissions(requireActivity(), new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        confirmDialog.dismiss();
                        openPhotoPicker();
                    }

                    @Override
                    public void onDenied() {
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                        showPermissionDialog(getString(R.string.permission_camera_setting_tip));
                    }
                }, PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));
            }

            @Override
            public void onCancel(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 打开图库选择器
     */
    public final void openPhotoPicker() {
        // Dismissing the previous sheet keeps repeated taps from stacking several pickers.
        if (photoPickerDialog != null) {
            photoPickerDialog.dismiss();
        }
        // 初始化并定义选择照片的方式
        photoPickerDialog = new ActionSheetDialog(requireActivity());
        // 设置点击事件
        photoPickerDialog.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener() {
            /**
             * 处理拍照
             * @param fileUrl 文件URL
             */
            private void handleTakenPhoto(final String fileUrl) {
                saveImagePath(fileUrl);
                checkImageThenUpload();
            }

            /**
             * 处理拍照（UI线程）
             * @param fileUrl 文件URL
             */
            private void handleTakenPhotoOnUi(final String fileUrl) {
                // Both wrappers post the work to the UI thread before the path is stored and the
                // upload is checked, because that work shows toasts and calls the presenter.
                requireActivity().runOnUiThread(() -> handleTakenPhoto(fileUrl));
            }

            /**
             * 处理选取照片
             * @param imagePath 图片路径
             */
            private void handlePickedPhoto(String imagePath) {
                saveImagePath(imagePath);
                checkImageThenUpload();
            }

            /**
             * 处理选取照片（UI线程）
             * @param imagePath 图片路径
             */
            private void handlePickedPhotoOnUi(String imagePath) {
                requireActivity().runOnUiThread(() -> handlePickedPhoto(imagePath));
            }

            // The first button captures a new photo and the second picks an existing image; both
            // lead to saveImagePath and checkImageThenUpload.
            @Override
            public void onFirstClick(View v) {
                PictureSelectHelper.takePhoto(requireContext(), this::handleTakenPhotoOnUi);
            }

            @Override
            public void onSecondClick(View v) {
                PictureSelectHelper.pickImage(requireContext(), this::handlePickedPhotoOnUi);
            }
        });
        photoPickerDialog.show();
    }

    /**
     * A new uploader is built from the credentials in each response. imageIndex is copied into
     * uploadIndex when the response arrives, so the result lands in the slot that started the
     * upload even if another pick begins meanwhile. The source path follows the same mapping as
     * saveImagePath: 1, 2 and 3 choose their own paths, and any other value chooses imagePath4.
     */
    @Override
    public void onOssLoaded(OssBean bean) {
        // 初始化并准备
        OssUploader uploader = new OssUploader(
                getActivity(),
                bean.getBucketName(),
                bean.getEndpoint(),
                bean.getAccessKeyId(),
                bean.getAccessKeySecret(),
                bean.getSecurityToken()
        );
        uploader.init();
        final int uploadIndex = imageIndex;
        // 所用图片路径
        String usedImagePath = imageIndex == 1
                ? imagePath1
                : (
                imageIndex == 2
                        ? imagePath2
                        : (
                        imageIndex == 3 ? imagePath3 : imagePath4
                )
        );
        // 进行上传
        uploader.upload(usedImagePath, new OssUploadCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure only a log line and a toast are produced; the slot's URL field is
                // left as it was, so a previous photo stays in place.
                LogUtil.error("上传阿里云失败clientExcepion:" + clientExcepion.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(getActivity(), "上传失败");
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String requestUrl) {
                LogUtil.log("上传阿里云成功:" + requestUrl);
                // Everything after the first "?" is dropped before the URL is stored, so
                // "a/b.jpg?x=1" is kept as "a/b.jpg".
                showPhotoOnUi(requestUrl.split("\\?")[0], uploadIndex);
            }
        });
    }

    /**
     * 展示图片
     *
     * @param requestUrl 请求URL
     * @param slot the slot the upload was started for
     */
    public final void showPhotoOnUi(String requestUrl, int slot) {
        // The upload callback runs on the uploader's thread, so the view changes are posted to the
        // UI thread. A result that arrives after the fragment has left is dropped.
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        hostActivity.runOnUiThread(() -> {
            // imageIndex is set to the upload's slot only while showPhotoAt runs and is then put
            // back, so a pick the user has already started for another slot keeps its index.
            int pickingIndex = imageIndex;
            imageIndex = slot;
            showPhotoAt(requestUrl);
            imageIndex = pickingIndex;
        });
    }

    /**
     * 展示图片
     *
     * @param requestUrl 请求URL
     */
    private void showPhotoAt(String requestUrl) {
        // The slot is read from imageIndex, which showPhotoOnUi sets to the slot recorded when
        // the upload started.
        LogUtil.log(" imgPath=" + imagePath1 + " imgIndex=" + imageIndex);
        // The preview loads the local file path, while the remote URL goes into the pic field that
        // is saved and checked; the retake control becomes visible in each case.
        if (imageIndex == 1) {
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath1, photo_1);
            doorPic = requestUrl;//保存第一张照片地址
            againPhoto_1.setVisibility(View.VISIBLE);
        } else if (imageIndex == 2) {
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath2, photo_2);
            cashierPic = requestUrl;//保存第二张照片地址
            againPhoto_2.setVisibility(View.VISIBLE);
        } else if (imageIndex == 3) {
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath3, photo_3);
            shopPic = requestUrl;//保存第三张照片地址
            againPhoto_3.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath4, photo_4);
            icpLicencePic = requestUrl;//保存第四张照片地址
            againPhoto_4.setVisibility(View.VISIBLE);
        }
        // Marks the form as changed, since a new photo does not go through any of the tracked text
        // fields.
        TextChangeTracker.textChanged = true;
    }

    /**
     * A single dialog is reused: if one exists it is dismissed, given the new message and shown
     * again; otherwise it is created. Confirm opens the app's settings page and cancel does
     * nothing.
     */
    @Override
    public void showPermissionDialog(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
        } else {
            loadingDialog = new ConfirmDialog(getActivity(), message);
        }
        loadingDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View v) {
                UriUtil.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View v) {
            }
        });
        loadingDialog.show();
    }

    /**
     * Same slot mapping as showPhotoAt: 1, 2 and 3 go to their own paths, and any other index
     * writes imagePath4.
     */
    public final void saveImagePath(String imagePath) {
        if (imageIndex == 1) {
            imagePath1 = imagePath;
        } else if (imageIndex == 2) {
            imagePath2 = imagePath;
        } else if (imageIndex == 3) {
            imagePath3 = imagePath;
        } else {
            imagePath4 = imagePath;
        }
    }

    /**
     * The slot is recorded first because every later step reads imageIndex rather than taking a
     * parameter. If the camera permission is already held the picker opens at once; otherwise the
     * explanation dialog comes first.
     */
    public final void pickImage(int index) {
        this.imageIndex = index;
        String[] permissions = PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA});
        if (EasyPermissions.hasPermissions(requireContext(), permissions)) {
            openPhotoPicker();
        } else {
            requestCameraPermission();
        }
    }

    @OnClick({R.id.next_step, R.id.photo_1, R.id.photo_2, R.id.photo_3, R.id.photo_4, R.id.again_photo_1, R.id.again_photo_2, R.id.again_photo_3, R.id.again_photo_4, R.id.business_scope, R.id.store_address,
            R.id.example_figure_1, R.id.example_figure_2, R.id.example_figure_3, R.id.last_step, R.id.applyShop, R.id.icon_explain, R.id.zfb_mcc_scope, R.id.operational_type, R.id.online_type})
    public void onViewClicked(View view) {
        // Three sample images, the next and last step buttons, four photo slots with their retake
        // controls, three pickers, the map button and the help icon all share this one handler.
        switch (view.getId()) {
            case R.id.example_figure_1:
                loadExampleFigure(1);
                break;
            case R.id.example_figure_2:
                loadExampleFigure(2);
                break;
            case R.id.example_figure_3:
                loadExampleFigure(3);
                break;
            case R.id.next_step:
                // FUIOUPAY additionally requires the "ZFB" scope text. Every passing branch saves
                // to the model before posting "changeTo2Item", so the next page reads current
                // values; any failing branch shows the incomplete dialog instead.
                if (channelCode.equals("FUIOUPAY")) {
                    if (!isInfoIncomplete() && !TextUtils.isEmpty(getZfbMccText())) {
                        saveInfoToModel();
                        EventBus.getDefault().post("changeTo2Item");
                    } else {
                        showIncompleteDialog("商户入驻信息填写不完整", "取消", "暂时跳过");
                    }
                } else if (channelCode.equals("SXFPAY")) {
                    // For SXFPAY with code "02", an online type code and an uploaded ICP photo are
                    // also required. For any other code, the operational code itself must be
                    // non-empty.
                    if (operationalCode.equals("02")) {
                        if (!isInfoIncomplete() && !TextUtils.isEmpty(onlineTypeCode) && !TextUtils.isEmpty(icpLicencePic)) {
                            saveInfoToModel();
                            EventBus.getDefault().post("changeTo2Item");
                        } else {
                            showIncompleteDialog("商户入驻信息填写不完整", "取消", "暂时跳过");
                        }
                    } else {
                        if (!isInfoIncomplete() && !TextUtils.isEmpty(operationalCode)) {
                            saveInfoToModel();
                            EventBus.getDefault().post("changeTo2Item");
                        } else {
                            showIncompleteDialog("商户入驻信息填写不完整", "取消", "暂时跳过");
                        }
                    }
                } else {
                    // Other channels rely only on the base check in isInfoIncomplete.
                    if (isInfoIncomplete()) {
                        showIncompleteDialog("商户入驻信息填写不完整", "取消", "暂时跳过");
                    } else {
                        saveInfoToModel();
                        EventBus.getDefault().post("changeTo2Item");
                    }
                }
                break;
            case R.id.photo_1:
                // An empty URL means the slot has no photo yet, so a tap starts a pick; once a URL
                // exists a tap previews it. The retake controls always start a new pick.
                if (TextUtils.isEmpty(doorPic)) {
                    pickImage(1);
                } else {
                    previewImage(doorPic);
                }
                break;
            case R.id.photo_2:
                if (TextUtils.isEmpty(cashierPic)) {
                    pickImage(2);
                } else {
                    previewImage(cashierPic);
                }
                break;
            case R.id.photo_3:
                if (TextUtils.isEmpty(shopPic)) {
                    pickImage(3);
                } else {
                    previewImage(shopPic);
                }
                break;
            case R.id.photo_4:
                if (TextUtils.isEmpty(icpLicencePic)) {
                    pickImage(4);
                } else {
                    previewImage(icpLicencePic);
                }
                break;
            case R.id.again_photo_1:
                pickImage(1);
                break;
            case R.id.again_photo_2:
                pickImage(2);
                break;
            case R.id.again_photo_3:
                pickImage(3);
                break;
            case R.id.again_photo_4:
                pickImage(4);
                break;
            // Scope and region requests use the channel code stored in the model, not the
            // fragment's channelCode field; results return through onScopesLoaded and
            // onAddressesLoaded.
            case R.id.business_scope:
                //显示经营范围
                presenter.loadScopes(XIaoWeiModel.getInstance().getChannelCode(), null);
                break;
            case R.id.zfb_mcc_scope:
                //显示支付宝MCC
                presenter.loadScopes(XIaoWeiModel.getInstance().getChannelCode(), "ZFB");
                break;
            case R.id.store_address:
                //显示门店地址
                presenter.loadAddresses(XIaoWeiModel.getInstance().getChannelCode(), 1);
                break;
            // Going back saves the current values without validating them, then posts
            // "backFirstPage".
            case R.id.last_step:
                saveInfoToModel();
                EventBus.getDefault().post("backFirstPage");
                break;
            case R.id.applyShop:
                requestLocationAndOpenMap();
                break;
            case R.id.icon_explain:
                showInfoDialog("商户简称", "收款时会在收银台、订单内展示；需与营业执照或门头招牌有关联，不能为纯数字。");
                break;
            case R.id.online_type:
                showOnlineTypePicker();
                break;
            case R.id.operational_type:
                showOperationalPicker();
                break;
        }
    }

    // 阿里地图SDK：实现请求当前地址获取
    public final void requestLocationAndOpenMap() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            // 判断是否打开GPS,没有打开就打开GPS
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            boolean isOPen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isOPen) {
                // The AMap SDK expects its privacy consent calls before a location client is used,
                // so they are made before the map screen starts.
                AMapLocationClient.updatePrivacyShow(activity, true, true);
                AMapLocationClient.updatePrivacyAgree(activity, true);
                ActivityLauncher.from(activity)
                        .setTargetClass(MapViewActivity.class)
                        .putString2("channelCode", channelCode)
                        .setRequestCode(999)
                        .start();
            } else {
                showLocationDialog("请打开位置信息，以确保功能的正常使用！");
            }
        } else {
            final ConfirmDialog confirmDialog = new ConfirmDialog(activity, "我们需要申请定位权限，获取当前定位信息");
            confirmDialog.setAutoDismiss(false);
            confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(View v) {
                    PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            confirmDialog.dismiss();
                            // 判断是否打开GPS,没有打开就打开GPS
                            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                            boolean isOPen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            if (isOPen) {
                                AMapLocationClient.updatePrivacyShow(activity, true, true);
                                AMapLocationClient.updatePrivacyAgree(activity, true);
                                ActivityLauncher.from(activity).setTargetClass(MapViewActivity.class).putString2("channelCode", channelCode).setRequestCode(999).start();
                            } else {
                                showLocationDialog("请打开位置信息，以确保功能的正常使用！");
                            }

                        }

                        @Override
                        public void onDenied() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            confirmDialog.dismiss();
                            // The cancel outcome of the permission request ends in the
                            // app-settings prompt, the same pattern used for the camera.
                            showPermissionDialog("在设置-应用中开启定位相关应用权限，以确保功能的正常使用！");
                        }
                    }, perms);
                }

                @Override
                public void onCancel(View v) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    // 预览图片
    public final void previewImage(String imagePath) {
        // Receives the remote URL of an uploaded slot, not the local file path.
        ImageSaver.previewImage(imagePath, activity);
    }

    // 预览示例
    public final void loadExampleFigure(int index) {
        // Indexes 1, 2 and 3 choose their sample resources and any other value falls back to the
        // banner. The sample is saved to a file before preview, so storage permission is requested
        // first; index 2, for example, is saved as "example2".
        int resId;
        if (index == 1) {
            resId = R.mipmap.store_syc;
        } else if (index == 2) {
            resId = R.mipmap.receipt_example;
        } else if (index == 3) {
            resId = R.mipmap.example_refundable_flagged;
        } else {
            resId = R.mipmap.banner;
        }
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                //使用Glide将指定id的图片加载成bitmap，然后保存到本地
                int finalResId = resId;
                // Glide decodes the resource into a bitmap asynchronously; it is saved and
                // previewed only in onResourceReady, and a denied permission does nothing.
                Glide.with(activity).asBitmap().load(finalResId).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ImageSaver.saveBitmapAndPreview(resource, "example" + index, activity);
                    }
                });
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onCancel() {
                // The cancel outcome leads to the app-settings prompt, here with the storage
                // message.
                showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }
        }, PermissionUtils.getStoragePermissions());
    }

    /**
     * 显示经营范围选择
     *
     * @param list the list
     */
    public final void showScopePicker(String title, List<ScopeModel> list, String scopeType) {
        // The list is logged as JSON before the dialog is built.
        LogUtil.log("debug", JsonUtils.toJSONString(list));
        // The old dialog is dismissed and cleared so each result opens exactly one fresh picker.
        if (scopeDialog != null) {
            scopeDialog.dismiss();
            scopeDialog = null;
        }
        scopeDialog = new ScopePickerDialog(getActivity(), title, list, channelCode);
        scopeDialog.setOnBtnOnClickListener(new ScopePickerDialog.ScopeSelectListener() {
            @Override
            public void onScopeSelected(String businessStartID, String businessMiddleID, String businessFineID, String manageCode, String manageCnName, String manageMCCCode) {
                //已选中回调
                if (TextUtils.isEmpty(scopeType)) {
                    // For the main scope all three IDs are stored. UMPAY shows the top ID and
                    // takes manageCode as the MCC, while other channels show the fine ID and take
                    // manageMCCCode, matching what initOperationalOptions displays.
                    manageMaxClass = businessStartID;
                    manageMinClass = businessMiddleID;
                    manageFineClass = businessFineID;
                    if (channelCode.equals("UMPAY")) {
                        mccCode = manageCode;
                        businessScope.setText(businessStartID);
                    } else {
                        businessScope.setText(businessFineID);
                        mccCode = manageMCCCode;
                    }
                } else if ("ZFB".equals(scopeType)) {
                    // The "ZFB" branch fills only the ali fields and shows the top ID in
                    // zfbMccScope.
                    aliMaxClass = businessStartID;
                    aliMinClass = businessMiddleID;
                    aliFineClass = businessFineID;
                    zfbMccScope.setText(businessStartID);
                    aliMccCode = manageMCCCode;
                    XIaoWeiModel.getInstance().setMccCode(aliMccCode);
                }
            }

            @Override
            public void cancel() {
            }
        });
        scopeDialog.show();
    }

    /**
     * 显示地址选择
     *
     * @param title 对话框标题
     * @param list  地址列表
     */
    public final void showAddressPicker(String title, List<AddressModel> list) {
        if (addressDialog != null) {
            addressDialog.dismiss();
            addressDialog = null;
        }

        // A new picker is built for every result, after the old one has been dismissed.
        addressDialog = new AddressPickerDialog2(getActivity(), title, list);
        addressDialog.setOnBtnOnClickListener(new AddressPickerDialog2.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(String provinceName, String cityName, String districtName, String provinceCode, String cityCode, String districtCode) {
                // The callback's parameter names shadow the fields, so the fields are qualified
                // with the outer class; the codes are saved only later by saveInfoToModel.
                XiaoWeiMerchantInformFragment.this.provinceName = provinceName;
                XiaoWeiMerchantInformFragment.this.cityName = cityName;
                XiaoWeiMerchantInformFragment.this.areaName = districtName;
                XiaoWeiMerchantInformFragment.this.provinceCode = provinceCode;
                XiaoWeiMerchantInformFragment.this.cityCode = cityCode;
                XiaoWeiMerchantInformFragment.this.areaCode = districtCode;
                storeAddress.setText(provinceName + "-" + cityName + "-" + districtName);
            }

            @Override
            public void cancel() {

            }
        });
        addressDialog.show();
    }

    // 显示提示信息
    public final void showInfoDialog(String title, String message) {
        if (tipDialog != null) {
            tipDialog.dismiss();

        }
        // Both buttons are left empty, so the dialog only shows the message.
        tipDialog = new MessageDialog(getActivity(), title, message, true);
        tipDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View btn) {
            }

            @Override
            public void onCancel(View btn) {
            }
        });
        tipDialog.show();
    }

    public final void showLocationDialog(String message) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // Confirm opens the system location settings with request code 1; when the user returns,
        // onActivityResult only logs, so the map button has to be pressed again.
        tipDialog = new MessageDialog(getActivity(), "提示", message, false);
        tipDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View btn) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onCancel(View btn) {
            }
        });
        tipDialog.setRightButtonText("前往设置");
        tipDialog.show();
    }

    // 显示信息未填写完整 提示
    public final void showIncompleteDialog(String message, String leftBtnText, String rightBtnText) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // The confirm action saves and posts "changeTo2Item" even though fields are missing, so
        // the user can move on and finish later; cancel leaves the page as it is.
        tipDialog = new MessageDialog(getActivity(), "", message, leftBtnText, rightBtnText, false, true);
        tipDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                saveInfoToModel();
                EventBus.getDefault().post("changeTo2Item");
            }

            @Override
            public void onCancel(View v) {
            }
        });
        tipDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results, including code 999 from the map screen and code 1 from location settings, are
        // only logged before being passed to the superclass.
        LogUtil.log("onActivityResult " + requestCode + "  " + resultCode);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventAddress eventAddress) {
        if (eventAddress != null) {
            // The street address is kept for onAddressDetailLoaded. Only the region names and channel
            // are sent to the presenter for the detail lookup.
            detailAddress = eventAddress.getAddress();
            PAddress address = new PAddress();
            address.setAreaName(eventAddress.getAreaName());
            address.setCityName(eventAddress.getCityName());
            address.setProvinceName(eventAddress.getProvinceName());
            address.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
            presenter.loadAddressDetail(JsonUtils.toJSONString(address));
        }
    }

    public final void showOperationalPicker() {
        if (operationalDialog != null) {
            operationalDialog.dismiss();
        }
        // The shared list is passed in, so the check flags set by onOperationalTypeSelected and
        // initOperationalOptions mark the current choice in the dialog.
        operationalDialog = new OperationalPickerDialog(activity, operationalList);
        operationalDialog.setOnBtnOnClickListener((name, code) -> onOperationalTypeSelected(name, code));
        operationalDialog.show();
    }

    // 经营类型变化时更新选中状态，线上类型显示网站/APP相关项
    private void onOperationalTypeSelected(String name, String code) {
        // Choosing the current code again is ignored. Switching from "01" to "02" clears every
        // flag, checks "02", updates the text and reveals the online name, online type and ICP
        // rows. Switching back hides those rows but keeps their values, which saveInfoToModel
        // still writes.
        if (!lastOperationalCode.equals(code)) {
            LogUtil.log("更换了类型");
            for (int index = 0; index < operationalList.size(); index++) {
                operationalList.get(index).setCheckStatus(false);
                if (operationalList.get(index).getOperationalCode().equals(code)) {
                    operationalList.get(index).setCheckStatus(true);
                }
            }
            operationalCode = code;
            operationalType.setText(name);
            lastOperationalCode = operationalCode;
            if (lastOperationalCode.equals("02")) {
                rlOnlineType.setVisibility(View.VISIBLE);
                rlOnlineName.setVisibility(View.VISIBLE);
                mLlIcp.setVisibility(View.VISIBLE);
            } else {
                rlOnlineType.setVisibility(View.GONE);
                rlOnlineName.setVisibility(View.GONE);
                mLlIcp.setVisibility(View.GONE);
            }
        }
    }

    public final void showOnlineTypePicker() {
        if (onlineTypeDialog != null) {
            onlineTypeDialog.dismiss();
        }
        // Uses the same shared-list approach as showOperationalPicker, with onlineTypeList holding
        // the three online types.
        onlineTypeDialog = new OnlineTypePickerDialog(activity, onlineTypeList);
        onlineTypeDialog.setOnBtnOnClickListener((name, code) -> onOnlineTypeSelected(name, code));
        onlineTypeDialog.show();
    }

    // 线上类型变化时更新选中状态
    private void onOnlineTypeSelected(String name, String code) {
        // As with operational types, reselecting the current code changes nothing; otherwise
        // exactly one entry is left checked and its name is shown.
        if (!lastOnlineTypeCode.equals(code)) {
            LogUtil.log("更换了类型");
            for (int index = 0; index < onlineTypeList.size(); index++) {
                onlineTypeList.get(index).setCheckStatus(false);
                if (onlineTypeList.get(index).getOnlineTypeCode().equals(code)) {
                    onlineTypeList.get(index).setCheckStatus(true);
                }
            }
            onlineTypeCode = code;
            onlineType.setText(name);
            lastOnlineTypeCode = onlineTypeCode;
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initView so the bus holds no reference to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Stops with a toast when the current slot has no local path, so no credential request is made
     * for an empty source. An index from 1 to 4 with a path set falls through to the upload
     * request.
     */
    public final void checkImageThenUpload() {
        //判断照片是否为空
        if (TextUtils.isEmpty(imagePath1) && imageIndex == 1) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
            return;
        } else if (TextUtils.isEmpty(imagePath2) && imageIndex == 2) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
            return;
        } else if (TextUtils.isEmpty(imagePath3) && imageIndex == 3) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
            return;
        } else if (TextUtils.isEmpty(imagePath4) && imageIndex == 4) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
            return;
        }
        // The presenter is expected to deliver OSS credentials through onOssLoaded. imageIndex
        // must not change before then.
        presenter.uploadOss();
    }
}
