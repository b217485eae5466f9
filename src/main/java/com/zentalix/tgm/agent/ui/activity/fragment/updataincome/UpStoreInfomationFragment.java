/*
 * Store-information step of a multi-page merchant onboarding form. It fills its fields from the
 * shared XIaoWeiModel singleton and lets the user pick merchant type, business scope, store
 * address, operational and online types, and store photos. Picked photos go to Alibaba Cloud OSS
 * and the returned URLs are kept in fields. The page writes back to the singleton on "commit1",
 * "next" or "last step". A photo passes through pickPhotoWithPermission(Alt), which records
 * photoIndex, then an action sheet, checkPhotosAndUpload, presenter.uploadOss, onOssLoaded,
 * onPhotoPicked and finally applyPhotoResult. EventBus string messages link it with sibling pages,
 * and channelCode ("UMPAY", "SXFPAY" or another value) decides which fields show and which scope
 * values are kept.
 */
package com.zentalix.tgm.agent.ui.activity.fragment.updataincome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zentalix.tgm.agent.model.SettlementModel;
import com.zentalix.tgm.agent.model.SpeckBookModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.MapViewActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;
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

import app.presenter.AddressPresenter2;

import app.util.ActivityLauncher;
import app.util.ImageLoader;
import app.util.ImageSaver;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.TextChangeTracker;
import app.util.ToastHelper;
import app.util.UriUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.PermissionCallback;

import app.base.BaseMvpFragment;

import app.view.AddressView;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import app.util.ImageDownloader;
import app.util.ImageDownloader.DownloadCallback;

import app.util.JsonUtils;

import app.util.WxShareUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the AddressView for AddressPresenter2, so presenter results come back through the
 * overridden callbacks below (onAddressesLoaded, onAddressDetailLoaded, onScopesLoaded,
 * onOssLoaded, showSpeckBook, showDistrictInfo).
 */
public class UpStoreInfomationFragment extends BaseMvpFragment<AddressView, AddressPresenter2> implements AddressView {


    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.shorttitleBg)
    ImageView shorttitleBg;
    @BindView(R.id.last_step)
    LinearLayout last_step;
    @BindView(R.id.rl_xiaowei)
    LinearLayout rl_xiaowei;
    @BindView(R.id.rl_geti)
    LinearLayout rl_geti;
    @BindView(R.id.rl_qiye)
    LinearLayout rl_qiye;
    @BindView(R.id.businessScope)
    TextView businessScope;
    @BindView(R.id.doorHeadImg1)
    ImageView doorHeadImg1;
    @BindView(R.id.doorHeadImg2)
    ImageView doorHeadImg2;
    @BindView(R.id.doorHeadImg3)
    ImageView doorHeadImg3;
    @BindView(R.id.merchantShortName)
    EditText merchantShortName;
    @BindView(R.id.nestScrollview)
    NestedScrollView nestScrollview;
    @BindView(R.id.right1)
    ImageView right1;
    @BindView(R.id.exampleFigure_1)
    ImageView exampleFigure_1;
    @BindView(R.id.exampleFigure_2)
    ImageView exampleFigure_2;
    @BindView(R.id.exampleFigure_3)
    ImageView exampleFigure_3;
    @BindView(R.id.merchantTypeLin)
    LinearLayout merchantTypeLin;
    @BindView(R.id.storeAddress)
    TextView storeAddress;
    @BindView(R.id.againPhoto_1)
    LinearLayout againPhoto_1;
    @BindView(R.id.againPhoto_2)
    LinearLayout againPhoto_2;
    @BindView(R.id.againPhoto_3)
    LinearLayout againPhoto_3;
    @BindView(R.id.coveringLetterLin)
    LinearLayout coveringLetterLin;
    @BindView(R.id.coveringLetterTempImgAgain)
    LinearLayout coveringLetterTempImgAgain;
    @BindView(R.id.photo_4)
    ImageView photo_4;
    @BindView(R.id.onlineName)
    EditText onlineName;
    @BindView(R.id.onlineType)
    TextView onlineType;
    @BindView(R.id.operationalType)
    TextView operationalType;
    @BindView(R.id.rlOperationalType)
    RelativeLayout rlOperationalType;
    @BindView(R.id.rlOnlineType)
    RelativeLayout rlOnlineType;
    @BindView(R.id.rlOnlineName)
    RelativeLayout rlOnlineName;
    @BindView(R.id.mLlIcp)
    LinearLayout mLlIcp;
    @BindView(R.id.againPhoto_4)
    LinearLayout againPhoto_4;

    /**
     * Each dialog field below holds the last instance shown, so the show methods can dismiss it
     * before building a new one and dialogs never stack.
     */
    private AddressPickerDialog2 addressPicker;
    private ScopePickerDialog scopePicker;
    private MessageDialog messageDialog;
    private ImageDialog speckBookDialog;
    private ConfirmDialog confirmDialog = null;
    /**
     * Created in initView and used only when a relation-letter image is shared from
     * showSpeckBookDialog.
     */
    private IWXAPI wxApi;

    private String doorPic;// 门头照
    private String cashierPic;//收营台照
    private String shopPic;//经营场所照
    /**
     * Uploaded ICP licence image URL for photo slot 5, shown in photo_4 and saved with
     * setIcpLicencePic.
     */
    private String icpPic;
    private String relationCertPic;//场所照关联证件照

    @BindView(R.id.coveringLetterTempImg)
    ImageView coveringLetterTempImg;
    /**
     * True while an upload is meant for the relation certificate (slot 4), so applyPhotoResult
     * routes the URL to relationCertPic instead of a numbered slot.
     */
    private boolean pendingCoveringLetter;
    /**
     * Local file paths of the last picked images, read by onOssLoaded for upload; slot 4 (relation
     * certificate) also uses localPhoto1.
     */
    private String localPhoto1 = "";
    private String localPhoto2 = "";
    private String localPhoto3 = "";
    private String localPhoto5 = "";//icp
    private ActionSheetDialog photoPickDialog;

    /**
     * Business-scope values from the scope picker; which picker argument lands in mccCode depends
     * on channelCode (see showScopePicker).
     */
    private String manageMaxClass,manageMinClass,manageFineClass,mccCode;// 最大类、最小类、细化类、MCC编码
    /**
     * Address names and codes from the address picker, the location lookup or the singleton;
     * saveFormData copies all six back.
     */
    private String provinceName, cityName, areaName, cityCode, provinceCode, areaCode;

    /**
     * Read from fragment arguments in initView; many branches call equals on it, so it must be set
     * before initFormFields and loadFormData run.
     */
    private String channelCode;//通道类型

    /**
     * Values used: 1 door, 2 cashier, 3 premises, 4 relation certificate, 5 ICP licence. It must
     * stay unchanged between picking and the OSS callback, because onOssLoaded and
     * applyPhotoResult read it then.
     */
    private int photoIndex;//照片序号位置，方便知道是哪一个照片位置
    private DownloadCallback downloadListener;

    /**
     * 1 small/micro, 2 individual business, 3 enterprise. clearSettlementInfo reads it as the
     * previous type before setMerchantType overwrites it.
     */
    private int merchantType = 1;
    /**
     * Holds a card view id (R.id.rl_xiaowei, rl_geti or rl_qiye), not the numeric type; onClick
     * compares it with the clicked view to skip re-selecting the same card.
     */
    private int selectedTypeId;//点击商户类型后获取的ID

    OperationalPickerDialog operationalTypePicker;//经营类型
    private List<GOperationalModel> operationalModels = new ArrayList<>();
    /**
     * Comparing with the last code lets selectOperationalType ignore a re-pick of the current
     * choice; loadFormData seeds both fields from the singleton.
     */
    private String lastOperationalCode="";//上一次选中的经营类型
    private String operationalCode="";//选中的经营类型

    OnlineTypePickerDialog onlineTypePicker;//在线类型
    private List<GOnlineTypeModel> onlineTypeModels = new ArrayList<>();
    /**
     * Same last/current pairing as the operational codes, used by selectOnlineType.
     */
    private String lastOnlineTypeCode="";//上一次选中的在线类型
    private String selectedOnlineTypeCode = "";//选中的在线类型

    /**
     * Runs on the UI thread after a successful upload, with the OSS URL (query already stripped)
     * for the slot chosen when picking began.
     */
    private void applyPhotoResult(String fileURL) {
        // The flag is cleared first so the next upload, whatever its slot, is not taken for the
        // certificate. The preview uses the local file localPhoto1, since slot 4 uploads that
        // path.
        if (pendingCoveringLetter) {
            pendingCoveringLetter = false;
            relationCertPic = fileURL;
            // Setting the shared change flag marks the form as edited, the same way the text
            // watchers bound in bindInputFilters do for typed input.
            TextChangeTracker.textChanged = true;
            coveringLetterTempImgAgain.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, localPhoto1, coveringLetterTempImg);
            return;
        }
        // Slot 5 and any index that is not 1, 2 or 3 fall through to the ICP image and icpPic,
        // which matches the localPhoto5 branch chosen in onOssLoaded.
        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(),
                photoIndex == 1 ? localPhoto1 : photoIndex == 2 ? localPhoto2 :
                        photoIndex == 3 ? localPhoto3 : localPhoto5,
                photoIndex == 1 ? doorHeadImg1 : photoIndex == 2 ? doorHeadImg2 :
                        photoIndex == 3 ? doorHeadImg3 : photo_4);
        // Each branch keeps the URL for submission and reveals that slot's retake button; the else
        // branch covers slot 5 (ICP).
        if (photoIndex == 1) {
            doorPic = fileURL;
            againPhoto_1.setVisibility(View.VISIBLE);
        } else if (photoIndex == 2) {
            cashierPic = fileURL;
            againPhoto_2.setVisibility(View.VISIBLE);
        } else if (photoIndex == 3) {
            shopPic = fileURL;
            againPhoto_3.setVisibility(View.VISIBLE);
        } else {
            icpPic = fileURL;
            againPhoto_4.setVisibility(View.VISIBLE);
        }
        TextChangeTracker.textChanged = true;
    }

    /**
     * Does nothing when the chosen code equals the last one. Otherwise it unchecks every model and
     * checks those whose code matches, so the picker reopens with the right row marked. Example:
     * last "01", user picks "03" gives only the "03" model checked and the label set to its name.
     */
    private void selectOnlineType(String onlineTypeName, String onlineTypeCode) {
        if (!lastOnlineTypeCode.equals(onlineTypeCode)) {
            LogUtil.log("更换了类型");
            //清空原数据
            for (int i = 0; i < onlineTypeModels.size(); i++) {
                onlineTypeModels.get(i).setCheckStatus(false);
                if (onlineTypeModels.get(i).getOnlineTypeCode().equals(onlineTypeCode)) {
                    onlineTypeModels.get(i).setCheckStatus(true);
                }
            }

            selectedOnlineTypeCode = onlineTypeCode;
            onlineType.setText(onlineTypeName);
            lastOnlineTypeCode = selectedOnlineTypeCode;
        }
    }

    /**
     * Same selection pattern as selectOnlineType, plus visibility. Code "02" (线上) shows the
     * online-type row, the online-name row and the ICP section, and any other code hides them.
     * Hiding does not clear their values, and saveFormData still writes them.
     */
    private void selectOperationalType(String operationalName, String operationalCode) {
        if (!lastOperationalCode.equals(operationalCode)) {
            LogUtil.log("更换了类型");
            //清空原数据
            for (int i = 0; i < operationalModels.size(); i++) {
                operationalModels.get(i).setCheckStatus(false);
                if (operationalModels.get(i).getOperationalCode().equals(operationalCode)) {
                    operationalModels.get(i).setCheckStatus(true);
                }
            }

            this.operationalCode = operationalCode;
            operationalType.setText(operationalName);
            lastOperationalCode = this.operationalCode;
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

    /**
     * 显示信息不完全弹框
     */
    private void showIncompleteDialog() {
        // Confirm is labelled "暂时跳过" (skip for now): it still moves on, to item 3 for small/micro
        // merchants (type 1) and to item 2 for the other types, leaving the incomplete data in the
        // singleton.
        if (messageDialog != null) messageDialog.dismiss();
        messageDialog = new MessageDialog(getActivity(), "", "商户入驻信息填写不完整", false, true);
        messageDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                if (UpdataIncomeingActivity.merchantType == 1) {
                    EventBus.getDefault().post("changeTo3Item");
                } else {
                    EventBus.getDefault().post("changeTo2Item");
                }
            }

            @Override
            public void onCancel(View v) {

            }
        });

        messageDialog.setMessageGravity(Gravity.CENTER);
        messageDialog.setLeftButtonText("取消");
        messageDialog.setRightButtonText("暂时跳过");

        messageDialog.show();
    }


    /**
     * 显示提示对话框
     *
     * @param title
     * @param msg
     */
    private void showInfoDialog(String title, String msg) {
        if (messageDialog != null) messageDialog.dismiss();
        // Informational dialog; both listener methods are empty, so any button only closes it.
        messageDialog = new MessageDialog(getActivity(), title, msg, true);
        messageDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {

            }

            @Override
            public void onCancel(View v) {

            }
        });

        messageDialog.show();
    }

    private void showLocationDialog(String msg) {
        if (messageDialog != null) messageDialog.dismiss();
        messageDialog = new MessageDialog(getActivity(), "提示", msg, false);
        messageDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Opens the system location settings so the user can turn location on, then the
                // map can be tried again; the request code is 1.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        messageDialog.setRightButtonText("前往设置");
        messageDialog.show();
    }

    /**
     * 显示在线类型选择器
     */
    private void showOnlineTypePicker() {
        // A new picker is built on every open around the same operationalModels/onlineTypeModels
        // lists, so it shows the check states that selectOnlineType last set.
        if (onlineTypePicker != null) onlineTypePicker.dismiss();
        onlineTypePicker = new OnlineTypePickerDialog(activity, onlineTypeModels);
        onlineTypePicker.setOnBtnOnClickListener((onlineTypeName, onlineTypeCode) -> {
            selectOnlineType(onlineTypeName, onlineTypeCode);//选中在线类型
        });
        onlineTypePicker.show();
    }

    /**
     * 显示经营类型选择器
     */
    private void showOperationalPicker() {
        if (operationalTypePicker != null) operationalTypePicker.dismiss();
        // The lambda parameter shadows the operationalCode field; selectOperationalType writes the
        // field through this.operationalCode.
        operationalTypePicker = new OperationalPickerDialog(activity, operationalModels);
        operationalTypePicker.setOnBtnOnClickListener((operationalName, operationalCode) -> {
            selectOperationalType(operationalName, operationalCode);//选中经营类型
        });
        operationalTypePicker.show();
    }

    /**
     * 接收事件
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // "commit1" is posted by confirmTypeChange (and possibly other pages) to save this page
        // into the singleton. "refreshModifiedInput" clears the address text and the three store
        // images, then reloads every field from the singleton. message must be non-null.
        if (message.equals("commit1")) {
            saveFormData();
        } else if (message.equals("refreshModifiedInput")) {
            storeAddress.setText("");
            doorHeadImg1.setImageResource(0);
            doorHeadImg2.setImageResource(0);
            doorHeadImg3.setImageResource(0);
            loadFormData();
        }
    }

    /**
     * 获取EventBus传递来的地址
     *
     * @param address
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventAddress address) {
        // Sends the province/city/area names with the channel code from the singleton so the
        // presenter can resolve the matching codes, which come back through onAddressDetailLoaded.
        if (address != null) {
            PAddress mAddress = new PAddress();
            mAddress.setAreaName(address.getAreaName());
            mAddress.setCityName(address.getCityName());
            mAddress.setProvinceName(address.getProvinceName());
            mAddress.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
            presenter.loadAddressDetail(JsonUtils.toJSONString(mAddress));
        }
    }

    /**
     * 调用手机拍照
     */
    private void showPhotoPickDialog() {
        // Action sheet used only for the relation certificate (pickPhotoWithPermission, slot 4).
        // Both camera and gallery results are written to localPhoto1 whatever photoIndex is, and
        // onOssLoaded uploads localPhoto1 for slot 4.
        if (photoPickDialog != null) photoPickDialog.dismiss();
        photoPickDialog = new ActionSheetDialog(getActivity());
        photoPickDialog.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void onFirstClick(View v) {
                PictureSelectHelper.takePhoto(activity, path -> onTakePhotoResult(path));
            }

            private void onTakePhotoResult(String path) {
                localPhoto1 = path;
                checkPhotosAndUpload();
            }

            @Override
            public void onSecondClick(View v) {
                PictureSelectHelper.pickImage(activity, path -> onPickImageResult(path));
            }

            private void onPickImageResult(String path) {
                localPhoto1 = path;
                checkPhotosAndUpload();
            }
        });
        photoPickDialog.show();
    }

    /**
     * Checks that the current slot has a local path before asking for credentials; slots 1 and 4
     * share localPhoto1. Example: photoIndex 2 with an empty localPhoto2 shows the "failed to get
     * image path" toast and nothing is uploaded.
     */
    private void checkPhotosAndUpload() {
        if(TextUtils.isEmpty(localPhoto1) && (photoIndex == 1 || photoIndex == 4)) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
            return;
        } else if(TextUtils.isEmpty(localPhoto2) && photoIndex == 2) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
            return;
        } else if(TextUtils.isEmpty(localPhoto3) && photoIndex == 3) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
            return;
        } else if(TextUtils.isEmpty(localPhoto5) && photoIndex == 5) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
            return;
        } else {
            // The presenter is expected to fetch temporary credentials and call back into
            // onOssLoaded. At that point photoIndex still names the slot that was picked here.
            presenter.uploadOss();
        }
    }

    @Override
    public void showSpeckBook(SpeckBookModel speckBookModel) {
        showSpeckBookDialog("门店关系说明函", speckBookModel.getSpeckBookUrl(),
                speckBookModel.getSpeckBookPreUrl(), false);
    }

    /**
     * 拍照或者本地选择图片
     */
    private void showPhotoPickDialogAlt() {
        // Action sheet for slots 1, 2, 3 and 5; setPhotoPath stores the result in the field for
        // photoIndex before the upload check runs.
        if (photoPickDialog != null) photoPickDialog.dismiss();
        photoPickDialog = new ActionSheetDialog(getActivity());
        photoPickDialog.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener() {

            @Override
            public void onFirstClick(View v) {
                PictureSelectHelper.takePhoto(activity, path -> onTakePhotoResult(path));
            }

            private void onTakePhotoResult(String path) {
                setPhotoPath(path);
                checkPhotosAndUpload();
            }

            @Override
            public void onSecondClick(View v) {
                PictureSelectHelper.pickImage(activity, path -> onPickImageResult(path));
            }

            private void onPickImageResult(String path) {
                LogUtil.log("result=" + JsonUtils.toJSONString(path));
                setPhotoPath(path);
                checkPhotosAndUpload();
            }
        });
        photoPickDialog.show();
    }

    /**
     * 下载示例门店照片
     * @param type 示例照片类型：1 门头照，2 收营台，3经营场所照
     */
    private void downloadExample(int type) {
        // Chooses a bundled example image resource by type, and any type other than 1 to 3 gets
        // the fourth one. It saves the bitmap only after storage permission is granted, under the
        // name "example" plus the type number.
        int resId = type == 1 ? 2131689559 :
                type == 2 ? 2131689521 :
                        type == 3 ? 2131689514 : 2131689618;
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Glide.with(activity)
                        .asBitmap()
                        .load(resId)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {

                                // Called on Glide's callback, after decoding the resource to a
                                // Bitmap, with the same type value captured from the outer call.
                                ImageSaver.saveBitmapAndPreview(resource,"example" + type, activity);
                            }
                        });
            }

            @Override
            public void onDenied() {
                showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onCancel() {
            }
        }, PermissionUtils.getStoragePermissions());
    }

    /**
     * 设置图片路径，公用同一个方法
     *
     * @param path
     */
    private void setPhotoPath(String path) {
        // Slot 4 is not handled here, so a path for it is ignored; the certificate goes through
        // showPhotoPickDialog instead, which writes localPhoto1 directly.
        if (photoIndex == 1) {
            localPhoto1 = path;
        } else if (photoIndex == 2) {
            localPhoto2 = path;
        } else if (photoIndex == 3) {
            localPhoto3 = path;
        } else if (photoIndex == 5) {
            localPhoto5 = path;
        }
    }

    /**
     * 调用手机拍照
     */
    private void pickPhotoWithPermission(int photoIndex) {
        // photoIndex and the certificate flag are set before any dialog opens, because the camera,
        // gallery and OSS callbacks all read them later. Example: pickPhotoWithPermission(4) gives
        // pendingCoveringLetter true and photoIndex 4.
        this.photoIndex = photoIndex;
        pendingCoveringLetter = photoIndex == 4;

        // 获取所需的所有权限
        String[] allPermissions = PermissionUtils.buildPermissions(
                new String[]{Manifest.permission.CAMERA}
        );

        // With camera (plus whatever PermissionUtils.buildPermissions adds) already granted, the
        // action sheet opens at once with no explanation dialog.
        if (EasyPermissions.hasPermissions(activity, allPermissions)) {
            showPhotoPickDialog();
            return;
        }

        final ConfirmDialog dialog = new ConfirmDialog(activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");

        // Auto-dismiss is off, so each permission result branch closes the explanation dialog
        // itself, and the dialog stays open while the system prompt runs.
        dialog.setAutoDismiss(false);
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel(View v) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(View v) {
                // 请求所需的所有权限
                PermissionUtils.requestPermissions(getActivity(),
                        new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                showPhotoPickDialog();
                            }

                            @Override
                            public void onDenied() {
                                dialog.dismiss();
                                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        },
                        allPermissions);
            }
        });
        dialog.show();
    }

    /**
     * 调用手机拍照，跟上面拍照的分开调用
     */
    private void pickPhotoWithPermissionAlt(int photoIndex) {
        // Same permission flow as pickPhotoWithPermission but ends in showPhotoPickDialogAlt,
        // which stores the path by photoIndex; used for slots 1, 2, 3 and 5.
        this.photoIndex = photoIndex;
        pendingCoveringLetter = photoIndex == 4;

        // 获取所需的所有权限
        String[] allPermissions = PermissionUtils.buildPermissions(
                new String[]{Manifest.permission.CAMERA}
        );

        if (EasyPermissions.hasPermissions(activity, allPermissions)) {
            showPhotoPickDialogAlt();
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");

            dialog.setAutoDismiss(false);
            dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onCancel(View v) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(View v) {
                    // 请求所需的所有权限
                    PermissionUtils.requestPermissions(getActivity(),
                            new PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    dialog.dismiss();
                                    showPhotoPickDialogAlt();
                                }

                                @Override
                                public void onDenied() {
                                    dialog.dismiss();
                                    showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            },
                            allPermissions);
                }
            });
            dialog.show();
        }
    }

    // 下载回调
    private void initDownloadCallback() {
        // Callback shared by every relation-letter download in saveRelationLetter, which shows the
        // loading view that each end state here hides again.
        downloadListener = new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onComplete(String path) {
                LogUtil.log("path=" + path);
                UpStoreInfomationFragment.super.hideLoading();
                // Media scanning adds the saved file to the media store so gallery apps can see
                // it; the scan callback only logs.
                MediaScannerConnection.scanFile(activity, new String[]{path}, null,
                        (filePath, uri) -> onScanCompleted(filePath, uri));
                ToastHelper.showToast(activity, "保存成功");
                // Closes the letter dialog after a successful save; onError and onCancel leave it
                // open.
                if (speckBookDialog != null) speckBookDialog.dismiss();
            }

            private void onScanCompleted(String filePath, Uri uri) {
                LogUtil.log("InstallUtils Media scanner completed");
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showToast(activity, "下载失败,请稍候再次尝试！");
                UpStoreInfomationFragment.super.hideLoading();
            }

            @Override
            public void onCancel() {
                UpStoreInfomationFragment.super.hideLoading();
            }
        };
    }

    /**
     * 显示经营范围选择器
     *
     * @param title
     * @param scopes
     */
    private void showScopePicker(String title, List<ScopeModel> scopes, String scopeType) {
        // The picker gets the current channelCode so it can show channel-specific levels; any
        // earlier picker is dismissed and dropped first.
        if (scopePicker != null) {
            scopePicker.dismiss();
            scopePicker = null;
        }
        scopePicker = new ScopePickerDialog(getActivity(), title, scopes, this.channelCode);
        scopePicker.setOnBtnOnClickListener(new ScopePickerDialog.ScopeSelectListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void onScopeSelected(String maxClass, String minClass, String fineClass, String province, String city, String area) {

                // For UMPAY the label and the stored mccCode come from the picker's maxClass and
                // "province" arguments; other channels use fineClass and "area". loadFormData
                // shows the same level (max vs fine) when restoring.
                businessScope.setText(channelCode.equals("UMPAY")?maxClass:fineClass);
                manageMaxClass = maxClass;
                manageMinClass = minClass;
                manageFineClass = fineClass;
                mccCode = channelCode.equals("UMPAY")?province:area;

                // 设置进模型
                XIaoWeiModel.getInstance().setManageFineClass(manageFineClass);
                XIaoWeiModel.getInstance().setManageMaxClass(manageMaxClass);
                XIaoWeiModel.getInstance().setManageMinClass(manageMinClass);
                XIaoWeiModel.getInstance().setMccCode(mccCode);
                // These write the scope code and name into the singleton's province fields;
                // saveFormData later sets the province fields from the address values again.
                XIaoWeiModel.getInstance().setProvinceCode(province);
                XIaoWeiModel.getInstance().setProvinceName(maxClass);

                if(!mccCode.equals(XIaoWeiModel.getInstance().getMccCode()))
                    if(channelCode.equals("UMPAY")) {
                        // In this branch (UMPAY only) the licence pictures are emptied and
                        // need-licence is turned off, and "reflashScopeByMcc" tells the licence
                        // page to refresh for the new scope.
                        LogUtil.log("经营范围变更删除 许可证数据");

                            XIaoWeiModel.getInstance().setBusinessLicensePics(new ArrayList<>());
                            XIaoWeiModel.getInstance().setNeedLicence(false);
                            // 发送刷新数据消息
                            EventBus.getDefault().post("reflashScopeByMcc");


                    }
            }
        });
        scopePicker.show();
    }

    /**
     * 显示地址选择器
     *
     * @param title
     * @param addresses
     */
    private void showAddressPicker(String title, List<AddressModel> addresses) {

        if (addressPicker != null) {
            addressPicker.dismiss();
            addressPicker = null;
        }
        // A new picker is built from the presenter's list on every request.
        addressPicker = new AddressPickerDialog2(getActivity(), title, addresses);
        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog2.OnAddressSelectedListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void onAddressSelected(String provinceName, String cityName, String areaName, String provinceCode, String cityCode, String areaCode) {
                // The outer fields are qualified with the class name because the listener
                // parameters share their names.
                UpStoreInfomationFragment.this.provinceName = provinceName;
                UpStoreInfomationFragment.this.cityName = cityName;
                UpStoreInfomationFragment.this.areaName = areaName;
                UpStoreInfomationFragment.this.provinceCode = provinceCode;
                UpStoreInfomationFragment.this.cityCode = cityCode;
                UpStoreInfomationFragment.this.areaCode = areaCode;

                // 更新显示
                storeAddress.setText(UpStoreInfomationFragment.this.provinceName + "-" +  UpStoreInfomationFragment.this.cityName+ "-" + UpStoreInfomationFragment.this.areaName);

            }
        });
        addressPicker.show();
    }


    /**
     * 显示门店关系说明函对话框
     *
     * @param title
     * @param msg
     */
    private void showSpeckBookDialog(String title, String msg, String imgUrl, boolean flag) {

        if (speckBookDialog != null) speckBookDialog.dismiss();
        // The msg argument is not passed on; the dialog shows title and imgUrl, and flag goes to
        // ImageDialog unchanged.
        speckBookDialog = new ImageDialog(getActivity(), title, imgUrl, flag);
        speckBookDialog.setOnBtnOnClickListener(new ImageDialog.ImageDialogListener() {
            @Override
            public void onPositiveClick(String url) {// 保存
                // Saves imgUrl (the preview URL captured from the outer call) rather than the url
                // argument the dialog passes.
                saveRelationLetter(imgUrl);
            }

            @Override
            public void onSecondaryClick(String url) {// 微信分享
                // 调用微信分享图片的接口
                Glide.with(activity).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Loads the image as a Bitmap first because the share helper takes a
                        // bitmap, then shares it through the wxApi built in initView with scene
                        // value 0.
                        WxShareUtil.shareImage(wxApi, resource, 0);
                    }
                });
            }
        });
        speckBookDialog.show();
    }

    /**
     * 显示设置弹窗
     *
     * @param msg
     */
    @Override
    public void showPermissionDialog(String msg) {
        // Keeps a single ConfirmDialog: after the first call the old instance is dismissed, given
        // the new message and shown again.
        if (confirmDialog != null) confirmDialog.dismiss();

        if (confirmDialog != null) {
            confirmDialog.setMessage(msg);
        }else {
            confirmDialog = new ConfirmDialog(getActivity(), msg);
        }

        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View v) {
                // Confirm sends the user to this app's settings page so a permanently denied
                // permission can be granted by hand.
                UriUtil.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View v) {

            }
        });
        confirmDialog.show();
    }

    // 显示加载
    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    // 隐藏加载
    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    // 显示地址 加载地址
    @Override
    public void onAddressesLoaded(List<AddressModel> addresses) {
        // Presenter result for the store-address click (loadAddresses with flag 1); the list feeds
        // the address picker.
        LogUtil.log("addressModel=" + JsonUtils.toJSONString(addresses));
        showAddressPicker("门店地址", addresses);
    }

    // 显示定位得到的门店地址
    @Override
    public void onAddressDetailLoaded(GAddress address) {
        // Result of resolving the names posted in EventMessage(EventAddress); it replaces all six
        // address fields and the shown text.
        provinceName = address.getProvinceName();
        cityName = address.getCityName();
        areaName = address.getAreaName();
        provinceCode = address.getProvinceCode();
        cityCode = address.getCityCode();
        areaCode = address.getAreaCode();
        storeAddress.setText(provinceName + "-" + cityName + "-" + areaName);
    }

    // 显示提示
    @Override
    public void showError(String msg) {
        // Uses the application context, so the toast does not depend on this fragment's host
        // activity.
        ToastHelper.showToast(App.getAppContext(), msg);
    }

    /**
     * 初始化商户类型及示例图片
     */
    private void initFormFields() {
        // Copies the host activity's static merchant type and maps it to a card id; any value
        // other than 1 or 2 selects the enterprise card. setMerchantType then paints the cards and
        // writes the type to the singleton.
        this.merchantType = UpdataIncomeingActivity.merchantType;

        if (UpdataIncomeingActivity.merchantType == 1)
            selectedTypeId = R.id.rl_xiaowei;
        else if (UpdataIncomeingActivity.merchantType == 2)
            selectedTypeId = R.id.rl_geti;
        else
            selectedTypeId = R.id.rl_qiye;

        setMerchantType(selectedTypeId);

            // The previous-step button and the title background are hidden and the merchant-type
            // row is always shown here.
            last_step.setVisibility(View.GONE);
            shorttitleBg.setVisibility(View.GONE);
            merchantTypeLin.setVisibility(View.VISIBLE);

        // setPhotoHint swaps a card's image background and text colour. Which pairs change depends
        // on channel, entryType and originalMerchantType. Example: UMPAY, entryType 3, original
        // type 2 changes pairs (image, tv) and (image3, tv3).
        if(!this.channelCode.equals("UMPAY")) {

            if(UpdataIncomeingActivity.entryType==3 || UpdataIncomeingActivity.entryType == 2)
            setPhotoHint(image,tv,2131689630);

        }else {
            if(UpdataIncomeingActivity.entryType==2 && UpdataIncomeingActivity.originalMerchantType != 3) {
                if(UpdataIncomeingActivity.originalMerchantType == 2)
                    setPhotoHint(image3,tv3,2131689628);
                else if(UpdataIncomeingActivity.originalMerchantType == 1) {
                    setPhotoHint(image2,tv2,2131689626);
                    setPhotoHint(image3,tv3,2131689628);
                }
            }
            if(UpdataIncomeingActivity.entryType==3) {
                if(UpdataIncomeingActivity.originalMerchantType == 3) {
                    setPhotoHint(image,tv,2131689630);
                    setPhotoHint(image2,tv2,2131689626);
                }
                else if(UpdataIncomeingActivity.originalMerchantType == 2) {
                    setPhotoHint(image,tv,2131689630);
                    setPhotoHint(image3,tv3,2131689628);
                }
                else if(UpdataIncomeingActivity.originalMerchantType == 1) {
                    setPhotoHint(image2,tv2,2131689626);
                    setPhotoHint(image3,tv3,2131689628);
                }
            }
        }


    }

    /**
     * 检查必填字段：商户名称、经营范围、门店地址以及各照片则需要全部填写
     * @return true 存在未填写字段，false 全部填写
     */
    private boolean isFormIncomplete() {
        // 检查拍照字段
        if (TextUtils.isEmpty(this.doorPic)) return true;
        // A page is complete only with all three store photos, a name, a scope and an address. The
        // ICP image and online fields are not checked here.
        if (TextUtils.isEmpty(this.cashierPic)) return true;
        if (TextUtils.isEmpty(this.shopPic)) return true;
        if (TextUtils.isEmpty(this.merchantShortName.getText().toString())) return true;
        if (TextUtils.isEmpty(businessScope.getText().toString())) return true;
        if (TextUtils.isEmpty(storeAddress.getText().toString())) return true;

        // For UMPAY, shop type "3" also requires the relation certificate; getShopType must not be
        // null on this path.
        if(channelCode.equals("UMPAY"))
        if (XIaoWeiModel.getInstance().getShopType().equals("3") && TextUtils.isEmpty(relationCertPic))
            return true;

        // 全部填完
        return false;
    }

    /**
     * 清理结算信息
     */
    private void clearSettlementInfo() {
        // Runs only for entryType 1 or 2. It compares the old type (merchantType, not yet changed)
        // with the newly clicked card, so confirmTypeChange must call it before setMerchantType.
        if (UpdataIncomeingActivity.entryType == 1 || UpdataIncomeingActivity.entryType == 2 ){
            if (merchantType==1) {//上次是小微商户
                // Small/micro to individual or enterprise: only the settlement bank fields and the
                // three SettlementModel sections are reset; legal-person and store data carry
                // over.
                if (selectedTypeId==R.id.rl_qiye || selectedTypeId==R.id.rl_geti) {//切换到个体/企业
                    LogUtil.log("上次是小微，切换到个体或企业，带入【法人信息】【门店信息】,删除结算信息");

                    // 只需删除结算信息即可
                    XIaoWeiModel.getInstance().setSettleBankMobile("");
                    XIaoWeiModel.getInstance().setSettleBankName("");
                    XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
                    XIaoWeiModel.getInstance().setSettleBankcardNo("");
                    XIaoWeiModel.getInstance().setSettleCityCode("");
                    XIaoWeiModel.getInstance().setSettleCityName("");
                    XIaoWeiModel.getInstance().setSettleName("");
                    XIaoWeiModel.getInstance().setSettleProvinceCode("");
                    XIaoWeiModel.getInstance().setSettleProvinceName("");
                    XIaoWeiModel.getInstance().setSettleSubbranch("");
                    XIaoWeiModel.getInstance().setSettleSubbranchCode("");
                    SettlementModel.getInstance().setLegalPersonTopublic(new SettlementModel.LegalPersonTopublic());
                    SettlementModel.getInstance().setLegalPersonToPrivate(new SettlementModel.LegalPersonToPrivate());
                    SettlementModel.getInstance().setUnlawfulToPrivate(new SettlementModel.UnlawfulToPrivate());

                }
            } else if (merchantType==2 || merchantType==3) {//上次是个体/企业
                // Individual or enterprise to small/micro: also clears settlement ID-card and
                // authorisation fields and all licence and enterprise data. Switching between
                // individual and enterprise clears nothing.
                if (selectedTypeId==R.id.rl_xiaowei) {//切换到小微商户
                    LogUtil.log("上次是个体或企业，切换到小微，带入【法人信息】【门店信息】,删除结算信息,商户信息");
                    //删除个体/企业的结算信息，以及商户信息
                    XIaoWeiModel.getInstance().setSettleBankMobile("");
                    XIaoWeiModel.getInstance().setSettleBankName("");
                    XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
                    XIaoWeiModel.getInstance().setSettleBankcardNo("");
                    XIaoWeiModel.getInstance().setSettleCityCode("");
                    XIaoWeiModel.getInstance().setSettleCityName("");
                    XIaoWeiModel.getInstance().setSettleName("");
                    XIaoWeiModel.getInstance().setSettleProvinceCode("");
                    XIaoWeiModel.getInstance().setSettleProvinceName("");
                    XIaoWeiModel.getInstance().setSettleSubbranch("");
                    XIaoWeiModel.getInstance().setSettleSubbranchCode("");
                    XIaoWeiModel.getInstance().setSettleAuthPic("");
                    XIaoWeiModel.getInstance().setSettleIdcardBackPic("");
                    XIaoWeiModel.getInstance().setSettleIdcardEndDate("");
                    XIaoWeiModel.getInstance().setSettleIdcardFrontPic("");
                    XIaoWeiModel.getInstance().setSettleIdcardNo("");
                    XIaoWeiModel.getInstance().setSettleIdcardStartDate("");
                    SettlementModel.getInstance().setLegalPersonTopublic(new SettlementModel.LegalPersonTopublic());
                    SettlementModel.getInstance().setLegalPersonToPrivate(new SettlementModel.LegalPersonToPrivate());
                    SettlementModel.getInstance().setUnlawfulToPrivate(new SettlementModel.UnlawfulToPrivate());

                    XIaoWeiModel.getInstance().setLicenseAddress("");
                    XIaoWeiModel.getInstance().setLicenseCode("");
                    XIaoWeiModel.getInstance().setLicenseEndDate("");
                    XIaoWeiModel.getInstance().setLicenseName("");
                    XIaoWeiModel.getInstance().setLicensePic("");
                    XIaoWeiModel.getInstance().setLicenseStartDate("");
                    XIaoWeiModel.getInstance().setDocumentType("");
                    XIaoWeiModel.getInstance().setEnterpriseType(0);
                    XIaoWeiModel.getInstance().setWechatSpecialIndustry("");
                    XIaoWeiModel.getInstance().setDocumentTypeEnum("");
                    XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum("");
                }
            }
        }
    }

    /**
     * 保存表单数据
     */
    private void saveFormData() {
        // Copies every field into the singleton with no checks, so partial input is kept too.
        // "Next" and "last step" save before validating or leaving.
        XIaoWeiModel.getInstance().setAreaCode(this.areaCode);
        XIaoWeiModel.getInstance().setAreaName(this.areaName);
        XIaoWeiModel.getInstance().setCashierPic(this.cashierPic);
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

        // The relation certificate is written only for UMPAY; online, operational and ICP values
        // are written for every channel.
        if (channelCode.equals("UMPAY"))
        XIaoWeiModel.getInstance().setRelationCertPic(relationCertPic);

        XIaoWeiModel.getInstance().setOnlineName(onlineName.getText().toString());
        XIaoWeiModel.getInstance().setOnlineType(selectedOnlineTypeCode);
        XIaoWeiModel.getInstance().setOperationalType(operationalCode);
        XIaoWeiModel.getInstance().setIcpLicencePic(icpPic);
    }

    private void initDefaultData() {
        // Clearing first lets loadFormData run again (on "refreshModifiedInput") without duplicate
        // entries; every model starts unchecked and loadFormData re-checks the saved codes.
        operationalModels.clear();
        onlineTypeModels.clear();

        operationalModels.add(new GOperationalModel("01", "线下", false));
        operationalModels.add(new GOperationalModel("02", "线上", false));
        operationalModels.add(new GOperationalModel("03", "非盈利类", false));
        operationalModels.add(new GOperationalModel("04", "缴费类", false));
        operationalModels.add(new GOperationalModel("05", "保险类", false));
        operationalModels.add(new GOperationalModel("06", "私立院校", false));

        onlineTypeModels.add(new GOnlineTypeModel("01", "APP", false));
        onlineTypeModels.add(new GOnlineTypeModel("02", "网站", false));
        onlineTypeModels.add(new GOnlineTypeModel("03", "公众号/小程序/服务窗", false));
    }

    /**
     * 加载表单数据
     */
    private void loadFormData() {
        initDefaultData();

        merchantShortName.setText(XIaoWeiModel.getInstance().getShopName());//商户简称
        manageFineClass = XIaoWeiModel.getInstance().getManageFineClass();//细分经营范围
        manageMaxClass = XIaoWeiModel.getInstance().getManageMaxClass();//最大经营范围
        manageMinClass = XIaoWeiModel.getInstance().getManageMinClass();//最小经营范围

        if (channelCode.equals("UMPAY")) {
            // Both branches cap the short name at 50 characters; UMPAY shows the max-class scope
            // and other channels the fine class, to match showScopePicker.
            merchantShortName.addTextChangedListener(new MaxLengthTextWatcher(merchantShortName, 50));
            businessScope.setText(manageMaxClass);//经营范围
        } else {
            merchantShortName.addTextChangedListener(new MaxLengthTextWatcher(merchantShortName, 50));
            businessScope.setText(manageFineClass);//经营范围
        }

        // Only SXFPAY shows the operational-type row and restores its codes. Setting the last
        // codes equal to the current ones means re-picking the saved option changes nothing.
        // Example: saved operational "02" shows the online rows and ICP section.
        if (channelCode.equals("SXFPAY")) {
            rlOperationalType.setVisibility(View.VISIBLE);
            selectedOnlineTypeCode = XIaoWeiModel.getInstance().getOnlineType();
            operationalCode = XIaoWeiModel.getInstance().getOperationalType();
            //选中的赋值上一次选中的
            lastOnlineTypeCode = selectedOnlineTypeCode;
            lastOperationalCode = operationalCode;

            onlineName.setText(XIaoWeiModel.getInstance().getOnlineName());

            for (GOperationalModel model : operationalModels) {
                if (operationalCode.equals(model.getOperationalCode())) {
                    operationalType.setText(model.getOperationalName());
                    model.setCheckStatus(true);
                    if (operationalCode.equals("02")) {
                        rlOnlineName.setVisibility(View.VISIBLE);
                        rlOnlineType.setVisibility(View.VISIBLE);
                        mLlIcp.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }

            for (GOnlineTypeModel model : onlineTypeModels) {
                if (selectedOnlineTypeCode.equals(model.getOnlineTypeCode())) {
                    onlineType.setText(model.getOnlineTypeName());
                    model.setCheckStatus(true);
                    break;
                }
            }
        }

        provinceName = XIaoWeiModel.getInstance().getProvinceName();
        cityName = XIaoWeiModel.getInstance().getCityName();
        areaName = XIaoWeiModel.getInstance().getAreaName();
        provinceCode = XIaoWeiModel.getInstance().getProvinceCode();
        cityCode = XIaoWeiModel.getInstance().getCityCode();
        areaCode = XIaoWeiModel.getInstance().getAreaCode();
        mccCode = XIaoWeiModel.getInstance().getMccCode();

        // 门店地址具体
        if (!(TextUtils.isEmpty(provinceName) || (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(areaName)))) {
            storeAddress.setText(provinceName + "-" + cityName + "-" + areaName);
        }

        doorPic = XIaoWeiModel.getInstance().getDoorPic();//门头照
        cashierPic = XIaoWeiModel.getInstance().getCashierPic();//收营台照
        shopPic = XIaoWeiModel.getInstance().getShopPic();//经营场所照
        relationCertPic = XIaoWeiModel.getInstance().getRelationCertPic();//场所照关联证件照
        icpPic = XIaoWeiModel.getInstance().getIcpLicencePic();

        // Each saved photo URL shows its retake button and loads into its image; empty URLs leave
        // the slot unchanged, which is why EventMessage clears the images before reloading.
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

        if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getShopType())) {
            // Shop type "3" hides the scope arrow and, for UMPAY, shows the relation-certificate
            // section with any saved image.
            if (XIaoWeiModel.getInstance().getShopType().equals("3")) {
                right1.setVisibility(View.GONE);
                if(channelCode.equals("UMPAY")) {
                coveringLetterLin.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(relationCertPic)) {
                    coveringLetterTempImgAgain.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, relationCertPic, coveringLetterTempImg);
                }
            }
            }
        }

        // Runs last, so right1 ends up visible unless entryType is 3, whatever the shop-type
        // branch set above.
        boolean hideRight = UpdataIncomeingActivity.entryType == 3;
        right1.setVisibility(hideRight ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置商户类型并更新选中背景
     *
     * @param view
     */
    private void setMerchantType(int view) {
        // Maps the card id to 1, 2 or 3; any id other than the small/micro or individual card
        // counts as enterprise (3). The chosen card gets one background, the others a second one,
        // and the type is stored as a string such as "2".
        merchantType = view == R.id.rl_xiaowei ? 1 : (view == R.id.rl_geti ? 2 : 3);

        rl_xiaowei.setBackgroundResource(view == R.id.rl_xiaowei ? 2131231199
                : 2131231197);

        rl_geti.setBackgroundResource(view == R.id.rl_geti ? 2131231199
                : 2131231197);

        rl_qiye.setBackgroundResource(view == R.id.rl_qiye ? 2131231199
                : 2131231197);

        XIaoWeiModel.getInstance().setMerchantType(merchantType + "");
    }

    // 提示文字的修改
    private void setPhotoHint(ImageView image, TextView txt, int imgId){
        // Marks a type card by setting its image background and text colour from fixed resource
        // ids.
        image.setBackgroundResource(imgId);
        txt.setTextColor(getResources().getColor(2131100438));
    }

    /**
     * 确认商户类型
     */
    private void confirmTypeChange(String msg, View v) {
        // Runs only after the user confirms a type change.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        messageDialog = new MessageDialog(activity, "", msg, false, true);
        messageDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // "commit1" to "commit4" ask each page to save into the shared models first; this
                // page's own subscriber runs saveFormData.
                EventBus.getDefault().post("commit1");
                EventBus.getDefault().post("commit2");
                EventBus.getDefault().post("commit3");
                EventBus.getDefault().post("commit4");

                // Order matters: the new card id is recorded, clearSettlementInfo compares it with
                // the still-old merchantType, and only then does setMerchantType overwrite the
                // type and the activity's static copy.
                selectedTypeId = v.getId();
                clearSettlementInfo();

                setMerchantType(selectedTypeId);

                UpdataIncomeingActivity.merchantType = merchantType;
                // Choosing individual business also resets the enterprise type and sets the
                // document type to "NATIONAL_LEGAL_MERGE" before the other pages are told to
                // refresh.
                if (R.id.rl_geti == selectedTypeId) {
                    XIaoWeiModel.getInstance().setEnterpriseType(0);
                    XIaoWeiModel.getInstance().setDocumentTypeEnum("");
                    XIaoWeiModel.getInstance().setDocumentType("NATIONAL_LEGAL_MERGE");
                }
                // "refreshModifiedInput" brings this page's subscriber back to reload every field
                // from the updated singleton.
                EventBus.getDefault().post("reflashMerInfo");
                EventBus.getDefault().post("refreshModifiedInput");
            }

            @Override
            public void onCancel(View view) {

            }
        });
        messageDialog.setLeftButtonText("取消");
        messageDialog.setRightButtonText("确定");
        messageDialog.show();
    }

    /**
     * The list mixes named ids with raw numeric ids; the switch below handles the raw ones by the
     * same numbers.
     */
    @OnClick({2131362971,R.id.businessScope,R.id.doorHeadImg1,R.id.doorHeadImg2,R.id.doorHeadImg3,
            R.id.exampleFigure_1, R.id.exampleFigure_2, R.id.exampleFigure_3,
            R.id.last_step,R.id.rl_xiaowei,R.id.rl_geti,R.id.rl_qiye,R.id.right1,
            R.id.storeAddress,2131362215, R.id.againPhoto_1, R.id.againPhoto_2, R.id.againPhoto_3,
            2131362244, R.id.coveringLetterTempImg,2131362771, 2131362247,
            R.id.operationalType, R.id.onlineType, R.id.againPhoto_4, R.id.photo_4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exampleFigure_1:// 门头照示例
                downloadExample(1);
                break;
            case R.id.exampleFigure_2:// 收营台示例
                downloadExample(2);
                break;
            case R.id.exampleFigure_3:// 经营场所照
                downloadExample(3);
                break;
            case R.id.businessScope:
            case R.id.right1:// 经营范围
                // Scope can't be changed when entryType is 3; otherwise the presenter loads scopes
                // for the channel and onScopesLoaded opens the picker.
                if (UpdataIncomeingActivity.entryType == 3) return;
                presenter.loadScopes(channelCode, null);
                break;
            case 2131362215:// 商户简称示例
                showInfoDialog("商户简称", "收款时会在收银台、订单内展示；需与营业执照或门头招牌有关联，不能为纯数字。");
                break;
            case 2131362771:// 定位图片处理
                checkLocationPermission();
                break;
            case 2131362971:// 下一步

                // Saves before validating so entered data is kept even when the incomplete dialog
                // appears; a complete page moves on with the same type-based item choice as that
                // dialog.
                saveFormData();
                if (isFormIncomplete()) {
                    showIncompleteDialog();
                    return;
                }
                if(UpdataIncomeingActivity.merchantType == 1)
                    EventBus.getDefault().post("changeTo3Item");
                else
                    EventBus.getDefault().post("changeTo2Item");
                break;
            case R.id.last_step:

                // Saves, then asks the host to go back to the first page, with no validation.
                saveFormData();
                EventBus.getDefault().post("backFirstPage");
                break;
            case R.id.rl_xiaowei:
            case R.id.rl_geti:
            case R.id.rl_qiye:
                // Type-card guards: for non-UMPAY channels, entryType 2 or 3 blocks the
                // small/micro card. For UMPAY with entryType 2, original type 1 blocks every card
                // and original type 2 blocks the enterprise card.
                if (!channelCode.equals("UMPAY")) {
                    if ((UpdataIncomeingActivity.entryType == 3 || UpdataIncomeingActivity.entryType == 2)
                            && v.getId() == R.id.rl_xiaowei) return;
                } else {
                    if (UpdataIncomeingActivity.entryType == 2) {
                        if (UpdataIncomeingActivity.originalMerchantType == 2 && v.getId() == R.id.rl_qiye)
                            return;
                        if (UpdataIncomeingActivity.originalMerchantType == 1)
                            return;
                    } else if (UpdataIncomeingActivity.entryType == 3) {
                        if (UpdataIncomeingActivity.originalMerchantType != 3)
                            return;
                        if (UpdataIncomeingActivity.originalMerchantType != 2)
                            return;
                        if (UpdataIncomeingActivity.originalMerchantType != 1)
                            return;
                    }
                }
                // Clicking the already selected card does nothing; any other card asks for
                // confirmation, since the change clears data on other pages.
                if (selectedTypeId != v.getId()) {
                    confirmTypeChange("修改商户类型部分资料需重新填写，请确认？",v);
                }
                break;
            case R.id.againPhoto_1:
                pickPhotoWithPermissionAlt(1);
                break;
            case R.id.againPhoto_2:
                pickPhotoWithPermissionAlt(2);
                break;
            case R.id.againPhoto_3:
                pickPhotoWithPermissionAlt(3);
                break;
            // The fourth retake button and photo_4 both use slot 5 (ICP), not 4, which is kept for
            // the relation certificate.
            case R.id.againPhoto_4:
                pickPhotoWithPermissionAlt(5);
                break;
            case 2131362244:
                presenter.loadSpeckBook(channelCode);
                break;
            case 2131362247:
                presenter.loadDistrictInfo(channelCode);
                break;
            case R.id.coveringLetterTempImg://关联证明
                // An existing certificate URL only opens a preview; a new picture is taken only
                // while none is stored.
                if (!TextUtils.isEmpty(relationCertPic)) {
                    previewImage(relationCertPic);
                    break;
                }
                pendingCoveringLetter = true;
                pickPhotoWithPermission(4);
                break;
            case R.id.storeAddress://  门店地址
                // Uses the channel code held in the singleton rather than this page's channelCode
                // argument.
                presenter.loadAddresses(XIaoWeiModel.getInstance().getChannelCode(), 1);
                break;
            case R.id.doorHeadImg1://门头照
                // Each store-photo image picks a new photo when its URL is empty and previews the
                // uploaded image otherwise; the retake buttons always pick.
                if (TextUtils.isEmpty(doorPic)) {
                    pickPhotoWithPermissionAlt(1);
                } else {
                    previewImage(doorPic);
                }
                break;
            case R.id.doorHeadImg2:
                if (TextUtils.isEmpty(cashierPic)) {
                    pickPhotoWithPermissionAlt(2);
                } else {
                    previewImage(cashierPic);
                }
                break;
            case R.id.doorHeadImg3:
                if (TextUtils.isEmpty(shopPic)) {
                    pickPhotoWithPermissionAlt(3);
                } else {
                    previewImage(shopPic);
                }
                break;

            case R.id.photo_4:
                if (TextUtils.isEmpty(icpPic))
                    pickPhotoWithPermissionAlt(5);
                else
                    previewImage(icpPic);
                break;
            case R.id.operationalType:
                showOperationalPicker();
                break;
            case R.id.onlineType:
                showOnlineTypePicker();
                break;
        }
    }

    /**
     * 保存门店关系说明函
     * @param fileURL
     */
    @SuppressLint("CheckResult")
    private void saveRelationLetter(String fileURL) {
        // 检查文件URL是否存在
        if (TextUtils.isEmpty(fileURL)) {
            // Rejects empty URLs and any URL without "http" in it before asking for storage
            // permission.
            ToastUtils.showToast(getActivity(), "文件地址不能为空！");
            return;
        }
        if (!fileURL.contains("http")) {
            ToastUtils.showToast(getActivity(), "文件地址错误！");
            return;
        }
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                UpStoreInfomationFragment.super.showLoading("保存中...");
                // Always saves to the same file, relationshipLetter.jpg under the public Pictures
                // "hstAgent" folder, so each save goes to that one path.
                String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + File.separator + "hstAgent" + File.separator + "relationshipLetter" + ".jpg";
                // downloadListener is set in initView; its callbacks hide the loading view shown
                // above.
                ImageDownloader.with(activity).url(fileURL).savePath(savePath).callback(downloadListener).start();
            }

            @Override
            public void onDenied() {
                showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onCancel() {
                // 用户取消权限请求
            }
        }, PermissionUtils.getStoragePermissions());
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in initView; leaving it out would keep
        // delivering events to a destroyed fragment.
        super.onDestroy();
        // 注销订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // Layout resource id for this page, given as a raw number.
        return 2131558656;
    }

    @Override
    public AddressPresenter2 createPresenter() {
        return new AddressPresenter2();
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // 注册订阅
        EventBus.getDefault().register(this);
        // channelCode must be read before initFormFields and loadFormData, which call equals on
        // it. The download callback is set before any save, and the text watchers are bound after
        // loadFormData so the initial setText calls run before they are attached.
        channelCode = getArguments().getString("channelCode");

        initFormFields();
        wxApi = WXAPIFactory.createWXAPI(activity, "xxxxxxxxxxxx", true);
        initDownloadCallback();
        loadFormData();
        bindInputFilters();
    }

    /**
     * 绑定输入框变化追踪
     */
    private void bindInputFilters() {
        TextChangeTracker.watchTextChanges(merchantShortName);
        TextChangeTracker.watchTextChanges(businessScope);
        TextChangeTracker.watchTextChanges(storeAddress);
        TextChangeTracker.watchTextChanges(onlineName);
        TextChangeTracker.watchTextChanges(onlineType);
        TextChangeTracker.watchTextChanges(operationalType);
    }

    /**
     * 检查定位权限
     */
    public void checkLocationPermission() {
        // Needs both coarse and fine location; the GPS provider must also be on, else the settings
        // dialog is shown.
        if (EasyPermissions.hasPermissions(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {

            //先判断是否打开定位系统
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gps) {
                // The AMap privacy show and agree flags are set before MapViewActivity starts,
                // using request code 999 and carrying channelCode.
                AMapLocationClient.updatePrivacyShow(activity,true,true);
                AMapLocationClient.updatePrivacyAgree(activity,true);
                ActivityLauncher.from(activity)
                        .setTargetClass(MapViewActivity.class)
                        .putString2("channelCode", channelCode)
                        .setRequestCode(999)
                        .start();

                return;
            }

            showLocationDialog("请打开位置信息，以确保功能的正常使用！");
            return;
        }

        // Explanation shown when location permission is missing; its grant branch repeats the GPS
        // check and launch above.
        final ConfirmDialog dialog = new ConfirmDialog(activity, "我们需要申请定位权限，获取当前定位信息");

        dialog.setAutoDismiss(false);
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel(View v) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(View v) {
                PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        dialog.dismiss();

                        //先判断是否打开定位系统
                        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (gps) {
                            AMapLocationClient.updatePrivacyShow(activity,true,true);
                            AMapLocationClient.updatePrivacyAgree(activity,true);
                            ActivityLauncher.from(activity)
                                    .setTargetClass(MapViewActivity.class)
                                    .putString2("channelCode", channelCode)
                                    .setRequestCode(999)
                                    .start();

                            return;
                        }
                        showLocationDialog("请打开位置信息，以确保功能的正常使用！");
                    }

                    @Override
                    public void onDenied() {
                        dialog.dismiss();
                        showPermissionDialog("在设置-应用中开启定位相关应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        });
        dialog.show();
    }


    /**
     * 展示经营范围
     * @param msg
     * @param list
     */
    @Override
    public void onScopesLoaded(List<ScopeModel> list, String msg) {

        // The message picks the picker title: empty gives "经营范围", "ZFB" gives "支付宝MCC", and
        // anything else gives an empty title. The message is also passed as the scope type.
        showScopePicker(TextUtils.isEmpty(msg) ? "经营范围" :
                        "ZFB".equals(msg) ? "支付宝MCC" :
                                "", list, msg);

    }

    /**
     * 在主线程显示上传结果
     */
    private void onPhotoPicked(String fileURL) {
        // The upload callback can arrive after the fragment is detached; then the result is
        // dropped and no field changes.
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        // Hops to the UI thread because applyPhotoResult touches views and the OSS callback's
        // thread is not guaranteed to be the main one.
        hostActivity.runOnUiThread(() -> applyPhotoResult(fileURL));
    }

    /**
     * 获取阿里云的临时凭证正式上传
     * @param ossBean
     */
    @Override
    public void onOssLoaded(OssBean ossBean) {
        // A new uploader is built for each upload from the temporary credentials the presenter
        // fetched.
        OssUploader ossUploader = new OssUploader(getActivity(), ossBean.getBucketName(),
                ossBean.getEndpoint(), ossBean.getAccessKeyId(),
                ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        ossUploader.init();


        // 上传本地的图片
        ossUploader.upload(photoIndex == 1 || photoIndex == 4 ? localPhoto1 : photoIndex == 2 ? localPhoto2 : photoIndex == 3 ? localPhoto3: localPhoto5,
                new OssUploadCallback() {
                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                    }

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result,
                                          String fileURL) {
                        LogUtil.log("上传阿里云成功:" + fileURL);
                        // Keeps only the part before the first "?" so signed query parameters are
                        // not stored; e.g. "a/b.jpg?x=1" becomes "a/b.jpg".
                        onPhotoPicked(fileURL.split("\\?")[0]);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request,
                                          ClientException clientException,
                                          ServiceException serviceException) {
                        LogUtil.error("上传阿里云失败clientExcepion:"
                                + clientException.getMessage() + ",serviceException:"
                                + serviceException);
                        // Only a toast is shown on failure; the local path stays set, so picking
                        // again retries with a fresh upload.
                        ToastHelper.showToast(getActivity(), "上传失败");
                    }
                });
    }

    private void previewImage(String imgUrl) {
        // Previews go through ImageSaver with the stored URL.
        ImageSaver.previewImage(imgUrl, activity);
    }

    @Override
    public void showDistrictInfo(String imgUrl) {
        // Presenter result for the district-info button (loadDistrictInfo), shown as a plain image
        // preview.
        ImageSaver.previewImage(imgUrl, activity);
    }
}
