/*
 * Drives the store-information page of a merchant sign-up form: short name, business scope, Alipay
 * MCC, operational and online type, store address and up to five photos. loadFormFromModel fills
 * the widgets from the XIaoWeiModel singleton when the view is set up, and saveFormToModel copies
 * them back on next, on commit and on the "commit2" event. Lookups go out through
 * AddressPresenter2 and come back through the AddressView callbacks, so each request and its
 * answer live in different methods. A photo goes through pickPhoto, setPhotoPath,
 * checkPhotoAndUpload, presenter.uploadOss, onOssLoaded, the OSS upload and onPhotoPicked, and
 * every step reads the shared photoIndex. The channelCode argument decides which rows are shown
 * and which fields hasIncompleteInfo requires.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.EventAddress;
import com.zentalix.tgm.agent.model.GAddress;
import com.zentalix.tgm.agent.model.GOnlineTypeModel;
import com.zentalix.tgm.agent.model.GOperationalModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.PAddress;
import com.zentalix.tgm.agent.model.ScopeModel;
import com.zentalix.tgm.agent.model.SpeckBookModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.IndividualBusinessesActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.MapViewActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.MaxLengthTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ActionSheetDialog;
import app.dialog.AddressPickerDialog2;
import app.dialog.ConfirmDialog;
import app.dialog.ImageDialog;
import app.dialog.MessageDialog;
import app.dialog.OnlineTypePickerDialog;
import app.dialog.OperationalPickerDialog;
import app.dialog.ScopePickerDialog;

import app.util.ImageDownloader;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.OssUploader;
import app.util.OssUploadCallback;

import app.util.PermissionCallback;

import app.presenter.AddressPresenter2;

import pub.devrel.easypermissions.EasyPermissions;

import app.base.BaseMvpFragment;

import app.util.ActivityLauncher;
import app.util.ImageLoader;
import app.util.ImageSaver;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.TextChangeTracker;
import app.util.ToastHelper;
import app.util.UriUtil;

import app.view.AddressView;

import app.util.WxShareUtil;

/**
 * 个体商户门店信息
 */
public class GeTiStoreInfomationFragment extends BaseMvpFragment<AddressView, AddressPresenter2>
        implements AddressView {

    /**
     * Arrow beside the business scope row. It is visible only when the shop type is not "3", and a
     * click on it runs the same scope lookup as the scope text.
     */
    @BindView(R.id.right1)
    public ImageView right1;

    /**
     * Shows the top class for UMPAY and the fine class for other channels. hasIncompleteInfo
     * checks this displayed text, not the stored codes.
     */
    @BindView(R.id.business_scope)
    public TextView businessScope;//经营范围

    /**
     * Alipay MCC scope text. Its row is made visible only for FUIOUPAY, and only that channel
     * requires it to be filled.
     */
    @BindView(R.id.zfb_mcc_scope)
    public TextView zfbMccScope;//支付宝MCC

    /**
     * Name of the chosen operational model. Its row is shown only for SXFPAY.
     */
    @BindView(R.id.operational_type)
    public TextView operationalType;
    /**
     * Name of the chosen online type. It is visible only while the operational code is "02".
     */
    @BindView(R.id.online_type)
    public TextView onlineType;
    /**
     * ICP licence block. It is shown together with the online rows whenever the operational code
     * is "02".
     */
    @BindView(R.id.ll_icp)
    public LinearLayout mLlIcp;

    /**
     * Re-pick button for slot 1. It appears once the slot holds an uploaded URL, and a click
     * always opens the picker, while a tap on the image itself previews it.
     */
    @BindView(R.id.again_photo_1)
    public LinearLayout againPhoto_1;
    @BindView(R.id.again_photo_2)
    public LinearLayout againPhoto_2;
    @BindView(R.id.again_photo_3)
    public LinearLayout againPhoto_3;
    @BindView(R.id.again_photo_4)
    public LinearLayout againPhoto_4;

    /**
     * Tapping a sample image asks for storage permission and then saves that sample to the device
     * through showExampleFigure.
     */
    @BindView(R.id.example_figure_1)
    public ImageView exampleFigure_1;
    @BindView(R.id.example_figure_2)
    public ImageView exampleFigure_2;
    @BindView(R.id.example_figure_3)
    public ImageView exampleFigure_3;

    /**
     * Slot 1 image (doorPic). A tap picks a photo while doorPic is empty and previews the remote
     * URL once it is set.
     */
    @BindView(R.id.door_head_img_1)
    public ImageView doorHeadImg1;
    @BindView(R.id.door_head_img_2)
    public ImageView doorHeadImg2;
    @BindView(R.id.door_head_img_3)
    public ImageView doorHeadImg3;
    /**
     * Image for photo slot 5, which stores its URL in icpPic. Slot 4 goes to the covering-letter
     * views instead.
     */
    @BindView(R.id.photo_4)
    public ImageView photo_4;

    /**
     * Its background is chosen in initView from IndividualBusinessesActivity.merchantType.
     */
    @BindView(R.id.shorttitle_bg)
    public ImageView shorttitleBg;

    /**
     * Limited to 50 characters by a MaxLengthTextWatcher, which loadFormFromModel adds on every
     * channel.
     */
    @BindView(R.id.merchant_short_name)
    public EditText merchantShortName;

    /**
     * Shows "province-city-area" once all three names are known. hasIncompleteInfo treats an empty
     * text as a missing address.
     */
    @BindView(R.id.store_address)
    public TextView storeAddress;

    @BindView(R.id.nestScrollview)
    public NestedScrollView nestScrollview;

    @BindView(R.id.rl_operational_type)
    public RelativeLayout rlOperationalType;
    @BindView(R.id.rl_online_type)
    public RelativeLayout rlOnlineType;
    @BindView(R.id.rl_online_name)
    public RelativeLayout rlOnlineName;
    /**
     * Alipay MCC row, hidden unless the channel is FUIOUPAY.
     */
    @BindView(R.id.rl_zfb_mcc)
    public RelativeLayout rlZfbMcc;

    @BindView(R.id.online_name)
    public EditText onlineName;
    /**
     * Covering-letter block. It is shown only when the shop type is "3" and the channel is UMPAY
     * or FUIOUPAY.
     */
    @BindView(R.id.covering_letter_lin)
    public LinearLayout coveringLetterLin;
    @BindView(R.id.covering_letter_temp_img)
    public ImageView coveringLetterTempImg;
    /**
     * Re-pick control for the covering letter. It becomes visible once relationCertPic holds a
     * URL.
     */
    @BindView(R.id.covering_letter_temp_img_again)
    public LinearLayout coveringLetterTempImgAgain;
    /**
     * One instance is kept and reused by showPermissionDialog, which swaps its message instead of
     * building a new dialog each time.
     */
    public ConfirmDialog permissionDialog = null;

    /**
     * Read from the fragment arguments in initView. Many methods call channelCode.equals directly,
     * so the fragment must be created with a "channelCode" argument.
     */
    public String channelCode;
    /**
     * Local file paths per photo slot, numbered 1 to 5. setPhotoPath writes them, onOssLoaded
     * uploads from them and onPhotoPicked shows them as thumbnails. The "" default is what
     * checkPhotoAndUpload reads as nothing picked.
     */
    public String localPhoto1 = "", localPhoto2 = "", localPhoto3 = "", localPhoto4 = "", localPhoto5 = "";

    public ScopePickerDialog scopePicker;
    public AddressPickerDialog2 addressPicker;
    /**
     * Slot of the photo in progress: 1 door, 2 cashier, 3 shop, 4 covering letter, 5 ICP. It is
     * set only by pickPhoto, and each later step reads whatever value it holds at the time that
     * step runs.
     */
    public int photoIndex;
    public ActionSheetDialog photoPickDialog;
    /**
     * Remote URL of the uploaded slot 1 photo, with its query string removed. It is not a local
     * path. An empty value means the slot still needs a photo, both for the click handler and for
     * hasIncompleteInfo.
     */
    public String doorPic;
    public String cashierPic;
    public String shopPic;
    /**
     * Remote URL for slot 5, which is shown in photo_4 and saved to the model as the ICP licence
     * picture.
     */
    public String icpPic;
    /**
     * WeChat API handle used only when the relation letter is shared from showSpeckBook.
     */
    public IWXAPI wxApi;
    /**
     * 所处省
     */
    public String provinceName;
    /**
     * 所处市
     */
    public String cityName;
    /**
     * 所处区(县)
     */
    public String areaName;
    /**
     * 所处省code
     */
    public String provinceCode;
    /**
     * 所处市code
     */
    public String cityCode;
    /**
     * 所处区(县)code
     */
    public String areaCode;
    /**
     * 银联，MCC码
     */
    public String mccCode;
    /**
     * 支付宝，MCC码
     */
    public String aliMccCode;
    /**
     * 银联，经营范围，小类
     */
    public String manageFineClass;
    /**
     * 银联，经营范围，中类
     */
    public String manageMinClass;
    /**
     * 银联，经营范围，大类
     */
    public String manageMaxClass;
    /**
     * 支付宝，经营范围，小类
     */
    public String aliFineClass;
    /**
     * 支付宝，经营范围，中类
     */
    public String aliMinClass;
    /**
     * 支付宝，经营范围，大类
     */
    public String aliMaxClass;
    /**
     * 经营类型，线上/线下
     */
    public List<GOperationalModel> operationalModels = new ArrayList<>();
    /**
     * Last accepted operational code. The picker callback compares against it so that choosing the
     * same entry again changes nothing.
     */
    public String lastOperationalCode = "";
    /**
     * Operational type code that saveFormToModel writes to the model. It starts as "" and is
     * filled from the model only for SXFPAY.
     */
    public String operationalCode = "";
    public OperationalPickerDialog operationalTypePicker;

    /**
     * 线上类型
     */
    public List<GOnlineTypeModel> onlineTypeModels = new ArrayList<>();
    /**
     * Last accepted online type code, used the same way as lastOperationalCode.
     */
    public String lastOnlineTypeCode = "";
    public String onlineTypeCode = "";
    public OnlineTypePickerDialog onlineTypePicker;

    /**
     * Dialog for the relation letter. The download listener dismisses it after a successful save.
     */
    public ImageDialog imageDialog;
    /**
     * Shared by showIncompleteInfoDialog, showAlertDialog and showLocationSettingsDialog. Each of
     * them dismisses whatever dialog is held here before it builds its own.
     */
    public MessageDialog confirmDialog;
    /**
     * Built in initMediaCallback during initView. saveRelationLetter hands it to each download, so
     * it must exist before any save starts.
     */
    public ImageDownloader.DownloadCallback downloadListener;
    /**
     * Routes the next upload result to relationCertPic instead of a photoIndex slot. pickPhoto
     * sets it from the slot number, and onPhotoPicked clears it when it uses it.
     */
    public boolean pendingCoveringLetter;
    /**
     * Remote URL of the uploaded covering letter. The model receives it only for UMPAY and
     * FUIOUPAY.
     */
    public String relationCertPic;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_infomation;
    }

    /**
     * Runs the setup steps in a fixed order. channelCode is read before loadFormFromModel, which
     * branches on it, the download callback is built before any save can start, and watchInputs
     * runs after the fields are filled from the model.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        // This registration stays active until onDestroy. It delivers EventAddress and String
        // events to the two EventMessage methods.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        channelCode = bundle.getString("channelCode");
        wxApi = WXAPIFactory.createWXAPI(activity, "xxxxxxxxxxxx", true);
        // A merchantType of 2 on the sign-up activity picks the alternate short-name banner; any
        // other value picks the default.
        shorttitleBg.setBackgroundResource(IndividualBusinessesActivity.merchantType == 2 ? R.mipmap.ip_signup_shorttitle_1 : R.mipmap.ip_signup_shorttitle);
        initMediaCallback();
        loadFormFromModel();
        watchInputs();
    }

    /**
     * One handler serves every bound view. Photo slots pick a photo when their URL is empty and
     * preview it otherwise, lookups go to the presenter and return through the AddressView
     * callbacks, and navigation saves the form first.
     */
    @OnClick({R.id.next1, R.id.store_address, R.id.door_head_img_1, R.id.door_head_img_2, R.id.door_head_img_3
            , 2131362215, R.id.business_scope, R.id.right1, R.id.example_figure_1, R.id.example_figure_2, R.id.example_figure_3, R.id.commit, R.id.again_photo_1
            , R.id.again_photo_2, R.id.again_photo_3, 2131362771, 2131362244, 2131362247, R.id.covering_letter_temp_img, R.id.covering_letter_temp_img_again, R.id.zfb_mcc_scope, R.id.operational_type, R.id.online_type, R.id.again_photo_4, R.id.photo_4})
    public void onClick(View view) {
        switch (view.getId()) {
            // The form is saved before the check, so the draft is kept even when the page turns
            // out to be incomplete.
            case R.id.next1://跳转下一页
                saveFormToModel();
                if (hasIncompleteInfo()) {
                    showIncompleteInfoDialog();
                    return;
                }
                // Posts the plain string event "changeTo2Item" on the default EventBus.
                EventBus.getDefault().post("changeTo2Item");
                break;
            // The ICP re-pick button uses slot 5.
            case R.id.again_photo_4:
                pickPhoto(5);
                break;
            // Slot 5 follows the same rule as slots 1 to 3: pick when icpPic is empty, otherwise
            // preview the uploaded image.
            case R.id.photo_4:
                if (TextUtils.isEmpty(icpPic)) {
                    pickPhoto(5);
                } else {
                    previewImage(icpPic);
                }
                break;
            case R.id.operational_type://线上线下类型
                showOperationalTypePicker();
                break;
            case R.id.online_type://线上类型
                showOnlineTypePicker();
                break;
            case R.id.store_address:
                // Loads the address list with level 1. The result arrives in onAddressesLoaded.
                presenter.loadAddresses(XIaoWeiModel.getInstance().getChannelCode(), 1);
                break;
            // Slots 1 to 3 check their own URL fields: doorPic, cashierPic and shopPic.
            case R.id.door_head_img_1:
                if (TextUtils.isEmpty(doorPic)) {
                    pickPhoto(1);
                } else {
                    previewImage(doorPic);
                }
                break;
            case R.id.door_head_img_2:
                if (TextUtils.isEmpty(cashierPic)) {
                    pickPhoto(2);
                } else {
                    previewImage(cashierPic);
                }
                break;
            case R.id.door_head_img_3:
                if (TextUtils.isEmpty(shopPic)) {
                    pickPhoto(3);
                } else {
                    previewImage(shopPic);
                }
                break;
            // Unlike next1, this saves without any completeness check before posting
            // "backFirstPage".
            case R.id.commit://保存草稿，返回首页
                saveFormToModel();
                EventBus.getDefault().post("backFirstPage");
                break;
            case 2131362215:
                showAlertDialog("商户简称", "收款时会在收银台、订单内展示；需与营业执照或门头招牌有关联，不能为纯数字。");
                break;
            // Starts the location flow in checkLocationPermission. The address from the map comes
            // back as an EventAddress.
            case 2131362771:
                checkLocationPermission();
                break;
            // The presenter answers through showSpeckBook.
            case 2131362244:
                presenter.loadSpeckBook(channelCode);
                break;
            // The presenter answers through showDistrictInfo, which previews the returned image
            // URL.
            case 2131362247:
                presenter.loadDistrictInfo(channelCode);
                break;
            // Both the arrow and the text open the bank scope list, and only when the shop type is
            // empty or not "3". The null second argument is what marks the bank list in
            // onScopesLoaded and showScopePicker.
            case R.id.right1:
            case R.id.business_scope:
                //个体工商户经营范围
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getShopType()) || !XIaoWeiModel.getInstance().getShopType().equals("3")) {
                    presenter.loadScopes(XIaoWeiModel.getInstance().getChannelCode(), null);
                }
                break;
            case R.id.example_figure_1:
                showExampleFigure(1);
                break;
            case R.id.example_figure_2:
                showExampleFigure(2);
                break;
            case R.id.example_figure_3:
                showExampleFigure(3);
                break;
            case R.id.again_photo_1:
                pickPhoto(1);
                break;
            case R.id.again_photo_2:
                pickPhoto(2);
                break;
            case R.id.again_photo_3:
                pickPhoto(3);
                break;
            // The "ZFB" argument comes back as the type in onScopesLoaded, and the picker then
            // fills the Alipay fields instead of the bank ones.
            case R.id.zfb_mcc_scope:
                presenter.loadScopes(XIaoWeiModel.getInstance().getChannelCode(), "ZFB");
                break;
            // An existing letter is previewed and nothing else happens. Otherwise slot 4 is picked
            // and its upload result goes to relationCertPic.
            case R.id.covering_letter_temp_img:
                if (!TextUtils.isEmpty(relationCertPic)) {
                    previewImage(relationCertPic);
                    return;
                }
                pendingCoveringLetter = true;
                pickPhoto(4);
                break;
            case R.id.covering_letter_temp_img_again:
                pendingCoveringLetter = true;
                pickPhoto(4);
                break;

            default:
                break;
        }
    }

    @Override
    public void onScopesLoaded(List<ScopeModel> models, String type) {
        String title;
        if (TextUtils.isEmpty(type))
            title = "经营范围";
        else if ("ZFB".equals(type))
            title = "支付宝MCC";
        else
            title = "";
        showScopePicker(title, models, type);
    }

    @Override
    public void onAddressesLoaded(List<AddressModel> addressModels) {
        LogUtil.log("addressModel=" + JsonUtils.toJSONString(addressModels));
        showAddressPicker("门店地址", addressModels);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    @Override
    public void onOssLoaded(OssBean ossBean) {
        String imgPath = photoIndex == 1 ? localPhoto1 : photoIndex == 2 ? localPhoto2 : photoIndex == 3 ? localPhoto3 : photoIndex == 4 ? localPhoto4 : localPhoto5;
        LogUtil.log("imgPath=" + imgPath);
        OssUploader uploader = new OssUploader(getActivity(),
                ossBean.getBucketName(),
                ossBean.getEndpoint(),
                ossBean.getAccessKeyId(),
                ossBean.getAccessKeySecret(),
                ossBean.getSecurityToken());
        // init is called before upload on every new uploader instance.
        uploader.init();
        uploader.upload(imgPath, new OssUploadCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String s) {
                LogUtil.log("上传阿里云成功:" + s);
                // Keeps only the text before the first "?", so "dir/a.jpg?x=1" is stored as
                // "dir/a.jpg". A string without "?" is kept whole.
                String dbPath = s.split("\\?")[0];
                postPhotoPicked(dbPath);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                LogUtil.error("上传阿里云失败clientExcepion:" + clientExcepion.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(getActivity(), "上传失败");
            }
        });
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(App.getAppContext(), message);
    }

    @Override
    public void showDistrictInfo(String photoUrl) {
        ImageSaver.previewImage(photoUrl, activity);
    }

    @Override
    public void showSpeckBook(SpeckBookModel speckBookModel) {
        showSpeckBook("门店关系说明函", speckBookModel.getSpeckBookUrl(), speckBookModel.getSpeckBookPreUrl(), false);
    }

    @Override
    public void showPermissionDialog(String message) {
        if (permissionDialog != null)
            permissionDialog.dismiss();

        if (permissionDialog != null)
            permissionDialog.setMessage(message);
        else
            permissionDialog = new ConfirmDialog(getActivity(), message);

        permissionDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View v) {
                UriUtil.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View v) {

            }
        });

        permissionDialog.show();
    }

    @Override
    public AddressPresenter2 createPresenter() {
        return new AddressPresenter2();
    }

    @Override
    public void onAddressDetailLoaded(GAddress address) {

        provinceName = address.getProvinceName();
        cityName = address.getCityName();
        areaName = address.getAreaName();
        provinceCode = address.getProvinceCode();
        cityCode = address.getCityCode();
        areaCode = address.getAreaCode();

        storeAddress.setText(provinceName + "-" + cityName + "-" + areaName);
    }

    public final void watchInputs() {
        // Each editable or displayed field is registered with TextChangeTracker. Photo changes set
        // TextChangeTracker.textChanged by hand in onPhotoPicked.
        TextChangeTracker.watchTextChanges(merchantShortName);
        TextChangeTracker.watchTextChanges(businessScope);
        TextChangeTracker.watchTextChanges(storeAddress);
        TextChangeTracker.watchTextChanges(zfbMccScope);
        TextChangeTracker.watchTextChanges(onlineName);
        TextChangeTracker.watchTextChanges(onlineType);
        TextChangeTracker.watchTextChanges(operationalType);
    }

    public final void saveFormToModel() {
        // Copies every field into the singleton. The text fields are read from their views at call
        // time, and the other values come from this fragment's fields. It is called on next, on
        // commit and on the "commit2" event.
        XIaoWeiModel.getInstance().setAreaCode(areaCode);
        XIaoWeiModel.getInstance().setAreaName(areaName);
        XIaoWeiModel.getInstance().setCashierPic(cashierPic);
        XIaoWeiModel.getInstance().setCityCode(cityCode);
        XIaoWeiModel.getInstance().setCityName(cityName);
        XIaoWeiModel.getInstance().setDoorPic(doorPic);
        XIaoWeiModel.getInstance().setManageFineClass(manageFineClass);
        XIaoWeiModel.getInstance().setManageMaxClass(manageMaxClass);
        XIaoWeiModel.getInstance().setManageMinClass(manageMinClass);
        XIaoWeiModel.getInstance().setMccCode(mccCode);
        XIaoWeiModel.getInstance().setProvinceCode(provinceCode);
        XIaoWeiModel.getInstance().setProvinceName(provinceName);
        XIaoWeiModel.getInstance().setShopName(merchantShortName.getText().toString());
        XIaoWeiModel.getInstance().setShopPic(shopPic);

        XIaoWeiModel.getInstance().setAliMccCode(aliMccCode);
        XIaoWeiModel.getInstance().setAliFineClass(aliFineClass);
        XIaoWeiModel.getInstance().setAliMaxClass(aliMaxClass);
        XIaoWeiModel.getInstance().setAliMinClass(aliMinClass);
        // Other channels never write the relation certificate, so whatever the model already holds
        // for them stays unchanged.
        if (channelCode.equals("UMPAY") || channelCode.equals("FUIOUPAY")) {
            XIaoWeiModel.getInstance().setRelationCertPic(relationCertPic);
        }
        XIaoWeiModel.getInstance().setOnlineName(onlineName.getText().toString());
        XIaoWeiModel.getInstance().setOnlineType(onlineTypeCode);
        XIaoWeiModel.getInstance().setOperationalType(operationalCode);
        XIaoWeiModel.getInstance().setIcpLicencePic(icpPic);

    }

    public final boolean hasIncompleteInfo() {
        // The first missing item returns true. For every channel the base checks are door, cashier
        // and shop URLs, short name, scope text and address text. Example: FUIOUPAY with shop type
        // "3", all base fields and the Alipay MCC filled but no relationCertPic gives true.
        if (TextUtils.isEmpty(doorPic)) {
            return true;
        }
        if (TextUtils.isEmpty(cashierPic)) {
            return true;
        }
        if (TextUtils.isEmpty(shopPic)) {
            return true;
        }
        if (TextUtils.isEmpty(merchantShortName.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(businessScope.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(storeAddress.getText().toString())) {
            return true;
        }
        // For UMPAY the covering letter is required only with shop type "3", and the Alipay MCC is
        // never required.
        if (channelCode.equals("UMPAY") && XIaoWeiModel.getInstance().getShopType().equals("3")) {
            if (TextUtils.isEmpty(relationCertPic)) {
                return true;
            }
        }
        // FUIOUPAY always requires the Alipay MCC text and also requires the covering letter when
        // the shop type is "3". Channels other than UMPAY and FUIOUPAY need only the base checks.
        if (channelCode.equals("FUIOUPAY")) {
            if (TextUtils.isEmpty(zfbMccScope.getText().toString())) {
                return true;
            }
            if (XIaoWeiModel.getInstance().getShopType().equals("3")) {
                if (TextUtils.isEmpty(relationCertPic)) {
                    return true;
                }
            }
        }
        return false;
    }
    public final void loadFormFromModel() {
        // These lists are appended to, not cleared, so they hold one set of options only as long
        // as this method runs once per view.
        operationalModels.add(new GOperationalModel("01", "线下", false));
        operationalModels.add(new GOperationalModel("02", "线上", false));
        operationalModels.add(new GOperationalModel("03", "非盈利类", false));
        operationalModels.add(new GOperationalModel("04", "缴费类", false));
        operationalModels.add(new GOperationalModel("05", "保险类", false));
        operationalModels.add(new GOperationalModel("06", "私立院校", false));

        onlineTypeModels.add(new GOnlineTypeModel("01", "APP", false));
        onlineTypeModels.add(new GOnlineTypeModel("02", "网站", false));
        onlineTypeModels.add(new GOnlineTypeModel("03", "公众号/小程序/服务窗", false));


        merchantShortName.setText(XIaoWeiModel.getInstance().getShopName());
        manageFineClass = XIaoWeiModel.getInstance().getManageFineClass();
        manageMaxClass = XIaoWeiModel.getInstance().getManageMaxClass();
        manageMinClass = XIaoWeiModel.getInstance().getManageMinClass();
        aliMaxClass = XIaoWeiModel.getInstance().getAliMaxClass();
        aliMinClass = XIaoWeiModel.getInstance().getAliMinClass();
        aliFineClass = XIaoWeiModel.getInstance().getAliFineClass();
        // Both branches apply the same 50-character limit. They differ only in which scope level
        // is shown: the top class for UMPAY, the fine class otherwise.
        if (channelCode.equals("UMPAY")) {
            merchantShortName.addTextChangedListener(new MaxLengthTextWatcher(merchantShortName, 50));
            businessScope.setText(manageMaxClass);
        } else {
            merchantShortName.addTextChangedListener(new MaxLengthTextWatcher(merchantShortName, 50));
            businessScope.setText(manageFineClass);
        }
        // Only FUIOUPAY shows the Alipay row and restores its code from the model.
        if (channelCode.equals("FUIOUPAY")) {
            rlZfbMcc.setVisibility(View.VISIBLE);
            zfbMccScope.setText(aliMaxClass);
            aliMccCode = XIaoWeiModel.getInstance().getAliMccCode();
        }
        // Only SXFPAY restores the operational and online choices. If no model code matches a
        // stored code, the text stays blank and nothing is marked checked.
        if (channelCode.equals("SXFPAY")) {
            rlOperationalType.setVisibility(View.VISIBLE);

            onlineTypeCode = XIaoWeiModel.getInstance().getOnlineType();
            operationalCode = XIaoWeiModel.getInstance().getOperationalType();

            // The last* copies start equal to the restored codes, so picking the restored value
            // again in a picker does nothing.
            lastOnlineTypeCode = onlineTypeCode;
            lastOperationalCode = operationalCode;
            onlineName.setText(XIaoWeiModel.getInstance().getOnlineName());
            for (GOperationalModel operationalModel : operationalModels) {
                if (operationalCode.equals(operationalModel.getOperationalCode())) {
                    operationalType.setText(operationalModel.getOperationalName());
                    operationalModel.setCheckStatus(true);
                    // A restored code of "02" shows the online name, online type and ICP rows, as
                    // the picker does for a live choice. Example: "02" sets the text "线上" and
                    // shows all three rows.
                    if (operationalCode.equals("02")) {
                        rlOnlineName.setVisibility(View.VISIBLE);
                        rlOnlineType.setVisibility(View.VISIBLE);
                        mLlIcp.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
            for (GOnlineTypeModel onlineTypeModel : onlineTypeModels) {
                if (onlineTypeCode.equals(onlineTypeModel.getOnlineTypeCode())) {
                    onlineType.setText(onlineTypeModel.getOnlineTypeName());
                    onlineTypeModel.setCheckStatus(true);
                    break;
                }
            }
        }

        // The six address fields are restored always, but the text appears only when all three
        // names are non-empty.
        provinceName = XIaoWeiModel.getInstance().getProvinceName();
        cityName = XIaoWeiModel.getInstance().getCityName();
        areaName = XIaoWeiModel.getInstance().getAreaName();
        provinceCode = XIaoWeiModel.getInstance().getProvinceCode();
        cityCode = XIaoWeiModel.getInstance().getCityCode();
        areaCode = XIaoWeiModel.getInstance().getAreaCode();
        mccCode = XIaoWeiModel.getInstance().getMccCode();

        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(areaName)) {
            storeAddress.setText(provinceName + "-" + cityName + "-" + areaName);
        }

        // Each non-empty URL shows its thumbnail from the remote address and reveals its re-pick
        // control. Empty slots stay in their pick state.
        doorPic = XIaoWeiModel.getInstance().getDoorPic();
        cashierPic = XIaoWeiModel.getInstance().getCashierPic();
        shopPic = XIaoWeiModel.getInstance().getShopPic();
        relationCertPic = XIaoWeiModel.getInstance().getRelationCertPic();
        icpPic = XIaoWeiModel.getInstance().getIcpLicencePic();
        if (!TextUtils.isEmpty(doorPic)) {
            againPhoto_1.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, doorPic, doorHeadImg1);
        }
        if (!TextUtils.isEmpty(cashierPic)) {
            againPhoto_2.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, cashierPic, doorHeadImg2);
        }
        if (!TextUtils.isEmpty(shopPic)) {
            againPhoto_3.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, shopPic, doorHeadImg3);
        }
        if (!TextUtils.isEmpty(icpPic)) {
            againPhoto_4.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, icpPic, photo_4);
        }
        // With shop type "3" the scope stays fixed: the arrow is hidden and onClick ignores scope
        // taps. UMPAY and FUIOUPAY then also show the covering-letter block.
        if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getShopType()) || !XIaoWeiModel.getInstance().getShopType().equals("3")) {
            //个体工商户经营范围可以点击
            right1.setVisibility(View.VISIBLE);
        } else {
            //个体工商户路带有固定范围不可点击
            right1.setVisibility(View.GONE);
            if (channelCode.equals("UMPAY") || channelCode.equals("FUIOUPAY")) {
                coveringLetterLin.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(relationCertPic)) {
                    coveringLetterTempImgAgain.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, relationCertPic, coveringLetterTempImg);
                }
            }
        }
    }

    /**
     * Runs onPhotoPicked on the UI thread because it touches views. If the fragment is no longer
     * attached when the upload finishes, the result is dropped.
     */
    public final void postPhotoPicked(String photoUrl) {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        hostActivity.runOnUiThread(() -> {
            onPhotoPicked(photoUrl);
        });
    }

    private void onPhotoPicked(String photoUrl) {
        // The covering letter takes its URL into relationCertPic, while its thumbnail comes from
        // the local file localPhoto4.
        if (pendingCoveringLetter) {
            pendingCoveringLetter = false;
            relationCertPic = photoUrl;
            // Photo changes do not pass through the text watchers, so the shared change flag is
            // set here by hand.
            TextChangeTracker.textChanged = true;
            coveringLetterTempImgAgain.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, localPhoto4, coveringLetterTempImg);
            return;
        }
        // Any index other than 1 to 3 lands on slot 5 here, so the thumbnail is localPhoto5 in
        // photo_4. Index 4 is normally caught above by pendingCoveringLetter. Example: photoIndex
        // 2 shows localPhoto2 in doorHeadImg2 and stores the URL in cashierPic.
        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(),
                photoIndex == 1 ? localPhoto1 : photoIndex == 2 ? localPhoto2 : photoIndex == 3 ? localPhoto3 : localPhoto5,
                photoIndex == 1 ? doorHeadImg1 : photoIndex == 2 ? doorHeadImg2 : photoIndex == 3 ? doorHeadImg3 : photo_4
        );
        if (photoIndex == 1) {
            doorPic = photoUrl;
            againPhoto_1.setVisibility(View.VISIBLE);
        } else if (photoIndex == 2) {
            cashierPic = photoUrl;
            againPhoto_2.setVisibility(View.VISIBLE);
        } else if (photoIndex == 3) {
            shopPic = photoUrl;
            againPhoto_3.setVisibility(View.VISIBLE);
        } else {
            icpPic = photoUrl;
            againPhoto_4.setVisibility(View.VISIBLE);
        }
        TextChangeTracker.textChanged = true;
    }

    public final void setPhotoPath(String path) {

        if (photoIndex == 1) {
            localPhoto1 = path;
        } else if (photoIndex == 2) {
            localPhoto2 = path;
        } else if (photoIndex == 3) {
            localPhoto3 = path;
        } else if (photoIndex == 4) {
            localPhoto4 = path;
        } else {
            localPhoto5 = path;
        }
    }

    /**
     * The requestCode is saved as photoIndex before any dialog opens. Every later step, including
     * setPhotoPath, checkPhotoAndUpload, onOssLoaded and onPhotoPicked, reads this field instead
     * of receiving the index as a parameter. Without camera and storage permission, an explanation
     * dialog is shown first, and the picker opens only from onGranted.
     */
    public final void pickPhoto(int requestCode) {
        photoIndex = requestCode;
        // Set from the slot on every call, so a flag left over from an earlier failed
        // covering-letter upload cannot redirect a later photo.
        pendingCoveringLetter = requestCode == 4;
        if (EasyPermissions.hasPermissions(activity, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}))) {
            // The old action sheet is closed before a new one is built, so only one is on screen.
            if (photoPickDialog != null)
                photoPickDialog.dismiss();

            photoPickDialog = new ActionSheetDialog(getActivity());
            photoPickDialog.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener() {
                // The camera and the gallery both end in the same two steps: record the path for
                // the current slot, then check it and upload.
                private void onTakePhotoResult(String imagePath) {
                    setPhotoPath(imagePath);
                    checkPhotoAndUpload();
                }

                private void onPickImageResult(String localPath) {
                    LogUtil.log("result=" + JsonUtils.toJSONString(localPath));
                    setPhotoPath(localPath);
                    checkPhotoAndUpload();
                }

                @Override
                public void onFirstClick(View v) {
                    PictureSelectHelper.takePhoto(activity, path -> onTakePhotoResult(path));
                }

                @Override
                public void onSecondClick(View v) {
                    PictureSelectHelper.pickImage(activity, path -> onPickImageResult(path));
                }
            });
            photoPickDialog.show();
        } else {
            // The explanation dialog does not close itself; each of the three permission outcomes
            // and its own cancel button dismiss it.
            ConfirmDialog dialog = new ConfirmDialog(activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");
            dialog.setAutoDismiss(false);
            dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(View v) {
                    PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
                                @Override
                                public void onDenied() {
                                    dialog.dismiss();
                                    // On denial the user is sent to the settings prompt instead of
                                    // the picker.
                                    showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");

                                }

                                @Override
                                public void onGranted() {
                                    // Once permission is granted, the same action sheet as in the
                                    // first branch is built and shown.
                                    dialog.dismiss();
                                    if (photoPickDialog != null)
                                        photoPickDialog.dismiss();

                                    photoPickDialog = new ActionSheetDialog(getActivity());
                                    photoPickDialog.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener() {
                                        private void onTakePhotoResult(String imagePath) {
                                            setPhotoPath(imagePath);
                                            checkPhotoAndUpload();
                                        }

                                        private void onPickImageResult(String localPath) {
                                            LogUtil.log("result=" + JsonUtils.toJSONString(localPath));
                                            setPhotoPath(localPath);
                                            checkPhotoAndUpload();
                                        }

                                        @Override
                                        public void onFirstClick(View v) {
                                            PictureSelectHelper.takePhoto(activity, path -> onTakePhotoResult(path));
                                        }

                                        @Override
                                        public void onSecondClick(View v) {
                                            PictureSelectHelper.pickImage(activity, path -> onPickImageResult(path));
                                        }
                                    });
                                    photoPickDialog.show();
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            }
                            , PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
                }

                @Override
                public void onCancel(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }

    /**
     * Uploading starts only if the slot for the current photoIndex holds a non-empty path. An
     * empty path means the picker or camera returned nothing, and the user is asked to pick again.
     * The upload itself starts indirectly: the presenter fetches the OSS config, which comes back
     * through onOssLoaded.
     */
    public final void checkPhotoAndUpload() {

        // Only the slot for the current photoIndex is checked. Example: photoIndex 3 with
        // localPhoto3 empty shows the retry toast and starts no upload.
        if (TextUtils.isEmpty(localPhoto1) && photoIndex == 1) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
        } else if (TextUtils.isEmpty(localPhoto2) && photoIndex == 2) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
        } else if (TextUtils.isEmpty(localPhoto3) && photoIndex == 3) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
        } else if (TextUtils.isEmpty(localPhoto4) && photoIndex == 4) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
        } else if (TextUtils.isEmpty(localPhoto5) && photoIndex == 5) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
        } else {
            // Starts the upload chain: the presenter fetches the OSS config, and onOssLoaded
            // performs the upload.
            presenter.uploadOss();
        }
    }

    public final void showIncompleteInfoDialog() {

        if (confirmDialog != null)
            confirmDialog.dismiss();
        confirmDialog = new MessageDialog(getActivity(), "", "商户入驻信息填写不完整", false, true);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                EventBus.getDefault().post("changeTo2Item");
            }

            @Override
            public void onCancel(View v) {

            }
        });
        confirmDialog.setMessageGravity(Gravity.CENTER);

        confirmDialog.setLeftButtonText("取消");
        confirmDialog.setRightButtonText("暂时跳过");
        confirmDialog.show();
    }

    public final void showAlertDialog(String title, String message) {
        // A plain information dialog; both callbacks do nothing beyond closing it.
        if (confirmDialog != null)
            confirmDialog.dismiss();
        confirmDialog = new MessageDialog(getActivity(), title, message, true);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
            }

            @Override
            public void onCancel(View v) {

            }
        });
        confirmDialog.show();
    }

    public final void showAddressPicker(String title, List<AddressModel> models) {
        // Any earlier picker is closed and dropped before a new one is built from the list just
        // loaded.
        if (addressPicker != null) {
            addressPicker.dismiss();
            addressPicker = null;
        }
        addressPicker = new AddressPickerDialog2(getActivity(), title, models);
        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog2.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(String provinceName, String cityName, String areaName, String provinceCode, String cityCode, String areaCode) {

                GeTiStoreInfomationFragment.this.provinceName = provinceName;
                GeTiStoreInfomationFragment.this.cityName = cityName;
                GeTiStoreInfomationFragment.this.areaName = areaName;
                GeTiStoreInfomationFragment.this.provinceCode = provinceCode;
                GeTiStoreInfomationFragment.this.cityCode = cityCode;
                GeTiStoreInfomationFragment.this.areaCode = areaCode;
                storeAddress.setText(provinceName + "-" + cityName + "-" + areaName);
            }

            @Override
            public void cancel() {

            }
        });
        addressPicker.show();
    }

    public final void showExampleFigure(int exampleFigure) {
        //资源ID
        int exampleFigureType;
        // Values 1 to 3 map to the door, cashier and interior samples, and any other value maps to
        // a banner image. Example: 2 loads example_figure_man_1 and saves it under the name
        // "example2".
        if (exampleFigure == 1) {
            exampleFigureType = R.mipmap.example_figure_door;
        } else if (exampleFigure == 2) {
            exampleFigureType = R.mipmap.example_figure_man_1;
        } else if (exampleFigure == 3) {
            exampleFigureType = R.mipmap.example_figure_in_1;
        } else {
            exampleFigureType = R.mipmap.banner_1;
        }
        ConfirmDialog dialog = new ConfirmDialog(this.activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");
        dialog.setAutoDismiss(false);
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View v) {
                PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
                    @Override
                    public void onDenied() {
                        dialog.dismiss();
                        showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");

                    }

                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        // Glide decodes the drawable resource into a bitmap. ImageSaver writes it
                        // only after the decode finishes, inside onResourceReady.
                        Glide.with(activity)
                                .asBitmap()
                                .load(exampleFigureType)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        ImageSaver.saveBitmap(resource, "example" + exampleFigure, activity);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                }, PermissionUtils.getStoragePermissions());
            }

            @Override
            public void onCancel(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void previewImage(String url) {
        // The same ImageSaver preview is used for every uploaded photo and for the district image.
        ImageSaver.previewImage(url, activity);
    }

    public final void showScopePicker(String title, List<ScopeModel> models, String params) {
        // params decides the target. Null or empty fills the bank scope, "ZFB" fills the Alipay
        // scope, and any other value leaves all fields as they are.
        if (scopePicker != null) {
            scopePicker.dismiss();
            scopePicker = null;
        }
        scopePicker = new ScopePickerDialog(getActivity(), title, models, channelCode);
        scopePicker.setOnBtnOnClickListener(new ScopePickerDialog.ScopeSelectListener() {
            @Override
            public void onScopeSelected(String maxClassName, String minClassName, String fineClassName, String businessCode, String aliMCCCode, String bankMCCCode) {
                // In the bank branch UMPAY takes businessCode as its MCC and shows the top class.
                // Other channels take bankMCCCode and show the fine class. The classes and MCC are
                // also written to the model at once, not only on save.
                if (TextUtils.isEmpty(params)) {
                    manageMaxClass = maxClassName;
                    manageMinClass = minClassName;
                    manageFineClass = fineClassName;
                    if (channelCode.equals("UMPAY")) {
                        mccCode = businessCode;
                        businessScope.setText(maxClassName);
                    } else {
                        mccCode = bankMCCCode;
                        businessScope.setText(fineClassName);
                    }
                    XIaoWeiModel.getInstance().setManageFineClass(manageFineClass);
                    XIaoWeiModel.getInstance().setManageMaxClass(manageMaxClass);
                    XIaoWeiModel.getInstance().setManageMinClass(manageMinClass);
                    XIaoWeiModel.getInstance().setMccCode(mccCode);
                    XIaoWeiModel.getInstance().setProvinceCode(businessCode);
                    XIaoWeiModel.getInstance().setProvinceName(maxClassName);
                    if (!mccCode.equals(XIaoWeiModel.getInstance().getMccCode()) && (channelCode.equals("UMPAY") || channelCode.equals("FUIOUPAY"))) {
                        LogUtil.log("经营范围变更删除 许可证数据");
                        XIaoWeiModel.getInstance().setBusinessLicensePics(new ArrayList<>());
                        XIaoWeiModel.getInstance().setNeedLicence(false);
                        EventBus.getDefault().post("reflashScopeByMcc");
                    }
                } else if ("ZFB".equals(params)) {
                    aliMaxClass = maxClassName;
                    aliMinClass = minClassName;
                    aliFineClass = fineClassName;
                    zfbMccScope.setText(maxClassName);
                    aliMccCode = bankMCCCode;
                    XIaoWeiModel.getInstance().setMccCode(aliMccCode);
                }
            }

            @Override
            public void cancel() {

            }
        });
        scopePicker.show();
    }

    public final void initMediaCallback() {
        // Each final callback hides the loading indicator that saveRelationLetter shows, so every
        // download ends with the indicator gone.
        downloadListener = new ImageDownloader.DownloadCallback() {
            @Override
            public void onCancel() {
                GeTiStoreInfomationFragment.super.hideLoading();
            }

            @Override
            public void onProgress(long current, long total) {

            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showToast(activity, "下载失败,请稍候再次尝试！");
                GeTiStoreInfomationFragment.super.hideLoading();
            }

            @Override
            public void onComplete(String path) {
                LogUtil.log("path=" + path);
                GeTiStoreInfomationFragment.super.hideLoading();
                // Asks the media scanner to index the saved file so gallery apps can see it. The
                // scan result is only logged.
                MediaScannerConnection.scanFile(
                        activity
                        , new String[]{path},
                        null,
                        (scannedPath, uri) -> LogUtil.log("InstallUtils Media scanner completed"));
                ToastHelper.showToast(activity, "保存成功");
                if (imageDialog != null) imageDialog.dismiss();
            }

            public void onStart() {
            }
        };
    }

    public final void showSpeckBook(String title, String url, String speckBookUrl, boolean allowDownload) {
        // The dialog displays the third argument. Its positive button downloads that same URL, and
        // its secondary button decodes it with Glide and shares the bitmap to a WeChat chat.
        if (imageDialog != null) {
            imageDialog.dismiss();
        }
        imageDialog = new ImageDialog(getActivity(), title, speckBookUrl, allowDownload);
        imageDialog.setOnBtnOnClickListener(new ImageDialog.ImageDialogListener() {
            @Override
            public void onPositiveClick(String path) {
                // 保存函件
                saveRelationLetter(speckBookUrl);
            }

            @Override
            public void onSecondaryClick(String path) {
                // 分享
                Glide.with(activity).asBitmap().load(speckBookUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WxShareUtil.shareImage(wxApi, resource, SendMessageToWX.Req.WXSceneSession);
                    }
                });
            }
        });
        imageDialog.show();
    }

    @SuppressLint("CheckResult")
    public final void saveRelationLetter(String url) {
        // Rejects an empty URL and any string without "http" in it before asking for storage
        // permission.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(getActivity(), "文件地址不能为空！");
            return;
        }
        if (!url.contains("http")) {
            ToastUtils.showToast(getActivity(), "文件地址错误！");
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, "我们需要获存储权限下载安装包");
        dialog.setAutoDismiss(false);
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View v) {
                PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
                    @Override
                    public void onDenied() {
                        dialog.dismiss();
                        showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");

                    }

                    @Override
                    public void onGranted() {
                        dialog.dismiss();
                        GeTiStoreInfomationFragment.super.showLoading("保存中...");
                        // Every save targets the same fixed file under the public Pictures
                        // directory, in the hstAgent folder as relationshipLetter.jpg.
                        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                + File.separator + "hstAgent" + File.separator + "relationshipLetter.jpg";
                        ImageDownloader.with(activity).url(url).savePath(filePath)
                                .callback(downloadListener).start();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                }, PermissionUtils.getStoragePermissions());

            }

            @Override
            public void onCancel(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public final void showOnlineTypePicker() {
        // Choosing the code already held changes nothing. Otherwise all checks are cleared, only
        // the matching entry is checked, and the code, text and last* copy are updated. Example:
        // last "01" and a pick of "03" leaves only the third entry checked.
        if (onlineTypePicker != null)
            onlineTypePicker.dismiss();
        onlineTypePicker = new OnlineTypePickerDialog(activity, onlineTypeModels);
        onlineTypePicker.setOnBtnOnClickListener((name, code) -> {
            if (!lastOnlineTypeCode.equals(code)) {
                LogUtil.log("更换了类型");
                for (int i = 0; i < onlineTypeModels.size(); i++) {
                    onlineTypeModels.get(i).setCheckStatus(false);
                    if (onlineTypeModels.get(i).getOnlineTypeCode().equals(code)) {
                        onlineTypeModels.get(i).setCheckStatus(true);
                    }
                }
                onlineTypeCode = code;
                onlineType.setText(name);
                lastOnlineTypeCode = onlineTypeCode;
            }
        });
        onlineTypePicker.show();
    }
    public final void showOperationalTypePicker() {
        // Same selection rule as the online picker, plus the visibility of the online rows and the
        // ICP block.
        if (operationalTypePicker != null)
            operationalTypePicker.dismiss();
        operationalTypePicker = new OperationalPickerDialog(activity, operationalModels);
        operationalTypePicker.setOnBtnOnClickListener((name, code) -> {
            if (!lastOperationalCode.equals(code)) {
                LogUtil.log("更换了类型");
                for (int i = 0; i < operationalModels.size(); i++) {
                    operationalModels.get(i).setCheckStatus(false);
                    if (operationalModels.get(i).getOperationalCode().equals(code)) {
                        operationalModels.get(i).setCheckStatus(true);
                    }
                }
                operationalCode = code;
                operationalType.setText(name);
                lastOperationalCode = operationalCode;
                //选择为线上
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
        });
        operationalTypePicker.show();
    }


    public final void checkLocationPermission() {
        // 检查是否已经获取定位权限
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            // 监听手机设置中的定位权限是否打开
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gpsEnable) {
                // 启动地图界面
                AMapLocationClient.updatePrivacyShow(activity, true, true);
                AMapLocationClient.updatePrivacyAgree(activity, true);
                ActivityLauncher.from(activity)
                        .setTargetClass(MapViewActivity.class)
                        .putString2("channelCode", channelCode)
                        .setRequestCode(999)
                        .start();
            } else {
                // 提示用户手机没有开启定位权限
                showLocationSettingsDialog("请打开位置信息，以确保功能的正常使用！");
            }
        } else {
            ConfirmDialog dialog = new ConfirmDialog(activity, "我们需要申请定位权限，获取当前定位信息");
            dialog.setAutoDismiss(false);
            dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(View v) {
                    PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
                                @Override
                                public void onDenied() {
                                    dialog.dismiss();
                                    showPermissionDialog("在设置-应用中开启定位相关应用权限，以确保功能的正常使用！");
                                }

                                @Override
                                public void onGranted() {
                                    dialog.dismiss();
                                    LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                                    boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                    if (gpsEnable) {
                                        // 启动地图界面
                                        AMapLocationClient.updatePrivacyShow(activity, true, true);
                                        AMapLocationClient.updatePrivacyAgree(activity, true);
                                        ActivityLauncher.from(activity)
                                                .setTargetClass(MapViewActivity.class)
                                                .putString2("channelCode", channelCode)
                                                .setRequestCode(999)
                                                .start();
                                    } else {
                                        // 提示用户手机没有开启定位权限
                                        showLocationSettingsDialog("请打开位置信息，以确保功能的正常使用！");
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            }
                            , permissions);
                }

                @Override
                public void onCancel(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public final void showLocationSettingsDialog(String message) {

        if (confirmDialog != null)
            confirmDialog.dismiss();
        confirmDialog = new MessageDialog(getActivity(), "提示", message, false);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // 引导用户到设置中修改定位权限设置
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        confirmDialog.setRightButtonText("前往设置");
        confirmDialog.show();
    }


    /**
     * 地图选择地址回传自定义地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventAddress event) {
        // Only the three names from the event are sent. The presenter resolves their codes and
        // answers in onAddressDetailLoaded. The channel code is taken from the model, not from
        // this fragment's channelCode.
        if (event != null) {
            PAddress pAddress = new PAddress();
            pAddress.setAreaName(event.getAreaName());
            pAddress.setCityName(event.getCityName());
            pAddress.setProvinceName(event.getProvinceName());
            pAddress.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
            presenter.loadAddressDetail(JsonUtils.toJSONString(pAddress));
        }
    }

    /**
     * 接收eventBus 事件通知
     * 保存表单数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String event) {
        // Only "commit2" has an effect. This handler also receives the strings this fragment posts
        // itself, such as "changeTo2Item" and "backFirstPage", and ignores them.
        switch (event) {
            case "commit2":
                saveFormToModel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register call in initView, so the subscription covers
        // the time between those two calls.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
