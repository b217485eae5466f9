/*
 * Runs the identity-document step of merchant onboarding: the user photographs the front and back
 * of a document, each image is uploaded to OSS, and the uploaded URL is sent for OCR. The
 * recognized fields come back in a confirmation dialog, and confirmed values are copied into the
 * shared XIaoWeiModel singleton, which is also the source when the screen is restored. Control
 * runs requestPhotoCapture, showPhotoSampleDialog, then onActivityResult or a picker callback,
 * uploadSelectedImage, presenter.uploadToOss, onUploadOssBean, onUploadedPic, submitOcrRequest,
 * onOcrResult and showOcrResultDialog. cardSide is set before capture and steers every later step.
 * String events on EventBus coordinate with the host activity, and
 * UpdataIncomeingActivity.isOnlyRead locks editing.
 */
package com.zentalix.tgm.agent.ui.activity.fragment.updataincome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.GIdCardTypeModel;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.postmodel.PostOcrModel;
import com.zentalix.tgm.agent.ui.activity.CameraActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.LimitTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dialog.ActionDialog;
import app.dialog.ConfirmDialog;
import app.dialog.IdCardTypeDialog;
import app.dialog.MessageDialog;
import app.dialog.SingleChoiceDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseMvpFragment;

import app.presenter.MerchantInfoPresenter;

import app.util.JsonUtils;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import app.util.PermissionCallback;

import pub.devrel.easypermissions.EasyPermissions;

import app.view.MerchantView;

import app.util.ImageLoader;
import app.util.ImageSaver;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.TextChangeTracker;
import app.util.ToastHelper;
import app.util.UriUtil;

/**
 * 身份证页面
 */
public class UplegalpersonFragment extends BaseMvpFragment<MerchantView, MerchantInfoPresenter> implements MerchantView {


    /**
     * Despite its name, this label shows the chosen contact role ("法人" or "联系人"), and tapping it
     * opens the role picker.
     */
    @BindView(R.id.merchant_name)
    public TextView merchantName;
    /**
     * When contactType is 0, or in read-only mode, name and idCard copy cardName and cardNumber
     * and are locked; otherwise they are typed by hand.
     */
    @BindView(R.id.name)
    public EditText name;
    @BindView(R.id.idCardNumber)
    public EditText idCard;
    @BindView(R.id.phone)
    public EditText phone;
    /**
     * Hidden unconditionally in initView.
     */
    @BindView(R.id.shorttitleBg)
    public ImageView shorttitleBg;
    /**
     * The document type label and its row are only made visible when channelCode is "SXFPAY".
     */
    @BindView(R.id.idCardType)
    public TextView idCardType;
    @BindView(R.id.rl_idCardType)
    public RelativeLayout rlIdCardType;

    // 联系人类型，0法人，1联系人
    public int contactType = 0;

    /**
     * Each dialog field keeps the open instance, so the show methods can dismiss it before
     * building a new one and never stack two copies.
     */
    public SingleChoiceDialog merchantTypeDialog;
    public MessageDialog tipDialog;
    public ActionDialog photoSampleDialog;
    public ConfirmDialog permissionDialog = null;
    /**
     * Uploaded image URLs for the two sides. A non-empty value makes a tap preview the image
     * instead of capturing again, and both values are required by isInfoIncomplete.
     */
    public String frontImageUrl, backImageUrl;
    /**
     * imagePath is the local file of the latest captured or picked image. uploadedPicUrl is its
     * uploaded URL with the query string removed; it only becomes frontImageUrl or backImageUrl
     * when the matching confirmation dialog is accepted.
     */
    public String imagePath, uploadedPicUrl;
    /**
     * Side being captured: 0 front, 1 back, any other value the handheld sample. It chooses the
     * dialog layout, the OCR facade and which URL a confirmation fills, and side 2 skips OCR
     * entirely.
     */
    public int cardSide;

    @Override
    public MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter();
    }

    /**
     * channelCode must be read before restoreFromXiaoWei, because that method calls
     * channelCode.equals, so the arguments must carry "channelCode". The EventBus registration
     * here is undone in onDestroy.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        channelCode = getArguments().getString("channelCode");
        EventBus.getDefault().register(this);
        shorttitleBg.setVisibility(View.GONE);
        restoreFromXiaoWei();
        setupInputLimits();
    }

    /**
     * Registers each displayed field with TextChangeTracker. Choosing a role changes text without
     * typing, so onMerchantTypeSelected sets TextChangeTracker.textChanged directly. Only the name
     * field also gets a LimitTextWatcher.
     */
    public final void setupInputLimits() {
        TextChangeTracker.watchTextChanges(cardName);
        TextChangeTracker.watchTextChanges(cardNumber);
        TextChangeTracker.watchTextChanges(cardsTime);
        TextChangeTracker.watchTextChanges(cardeTime);
        TextChangeTracker.watchTextChanges(merchantName);
        TextChangeTracker.watchTextChanges(name);
        TextChangeTracker.watchTextChanges(phone);
        TextChangeTracker.watchTextChanges(idCard);

        name.addTextChangedListener(new LimitTextWatcher(name));

    }


    public String channelCode;

    /**
     * Delivered on the main thread. "commit3" saves the form into the model.
     * "refreshModifiedInput" resets to the legal-person role, clears the role label and shows the
     * placeholder images, then reloads from the model. If the model has no contact type, the role
     * stays 0 and the label stays empty. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("commit3")) {
            saveToXiaoWei();
        } else if (message.equals("refreshModifiedInput")) {
            contactType = 0;
            merchantName.setText("");
            refreshNameAndIdInputs();
            cardPositive.setImageResource(R.mipmap.safety_authentication_positive);
            cardReverse.setImageResource(R.mipmap.safety_authentication_background);
            restoreFromXiaoWei();
        }
    }


    @OnClick({R.id.next, R.id.save, R.id.phone_tips, R.id.cardPositiveLayout, R.id.cardReverseLayout, R.id.merchant_name, R.id.againPhoto_1, R.id.againPhoto_2, R.id.idCardType})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.phone_tips:
                showHintDialog("联系人手机号", "该手机号将用于商户账户登录和微信认证，微信认证阶段需要由联系人确认商户信息", false);
                break;
            // Saves first, so the model is current before the host reacts to the page-change
            // event; merchantType 1 selects a different target event.
            case R.id.next://下一步
                saveToXiaoWei();
                if (UpdataIncomeingActivity.merchantType == 1) {
                    EventBus.getDefault().post("changeTo1Item");

                } else {
                    EventBus.getDefault().post("changeTo2Item");
                }
                break;
            // commit4 is posted on every path. changeTo4Item is posted at once when the form is
            // complete; otherwise it is posted only if the user confirms the incomplete-form tip.
            case R.id.save:
                saveToXiaoWei();
                if (isInfoIncomplete()) {
                    showIncompleteTip();
                } else {
                    EventBus.getDefault().post("changeTo4Item");
                }
                EventBus.getDefault().post("commit4");
                break;
            // An existing upload is previewed. Replacing it goes through againPhoto_1, which
            // always captures.
            case R.id.cardPositiveLayout://正面
                if (!TextUtils.isEmpty(frontImageUrl)) {
                    previewImage(frontImageUrl);
                } else {
                    requestPhotoCapture(0);
                }

                break;
            case R.id.cardReverseLayout://反面
                if (!TextUtils.isEmpty(backImageUrl)) {
                    previewImage(backImageUrl);
                } else {
                    requestPhotoCapture(1);
                }

                break;
            // In read-only mode the role cannot be changed; capture is blocked separately inside
            // requestPhotoCapture.
            case R.id.merchant_name:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    return;
                }
                showMerchantTypePicker();

                break;
            case R.id.againPhoto_1:
                requestPhotoCapture(0);
                break;
            case R.id.againPhoto_2:
                requestPhotoCapture(1);
                break;
            case R.id.idCardType:
                showIdCardTypePicker();
                break;
        }
    }

    /**
     * A fresh dialog is built each time over the shared idCardTypes list, whose check flags mark
     * the current selection.
     */
    public final void showIdCardTypePicker() {
        if (idCardTypePicker != null) {
            idCardTypePicker.dismiss();

        }
        idCardTypePicker = new IdCardTypeDialog(activity, idCardTypes);
        idCardTypePicker.setOnBtnOnClickListener((s, code) -> onIdCardTypeSelected(s, code));
        idCardTypePicker.show();
    }

    /**
     * Type 0 is the legal person and any other value is the contact. refreshNameAndIdInputs then
     * either mirrors the card fields or clears them for manual entry.
     */
    private void onMerchantTypeSelected(int type) {
        TextChangeTracker.textChanged = true;
        merchantName.setText(type == 0 ? "法人" : "联系人");
        contactType = type;
        refreshNameAndIdInputs();
    }

    public final void showMerchantTypePicker() {
        if (merchantTypeDialog != null) {
            merchantTypeDialog.dismiss();
        }
        merchantTypeDialog = new SingleChoiceDialog(activity);
        merchantTypeDialog.setOnBtnOnClickListener(this::onMerchantTypeSelected);
        merchantTypeDialog.show();
    }

    /**
     * Runs on every role change. In role 1 it clears name and idCard each time, so callers that
     * want to show stored contact values must set them after calling it, as restoreFromXiaoWei
     * does.
     */
    public final void refreshNameAndIdInputs() {
        if (contactType == 0 || UpdataIncomeingActivity.isOnlyRead) {
            name.setText(cardName.getText().toString());
            idCard.setText(cardNumber.getText().toString());
            name.setFocusable(false);
            name.setFocusableInTouchMode(false);
            idCard.setFocusable(false);
            idCard.setFocusableInTouchMode(false);
            name.setHint("自动识别");
            idCard.setHint("自动识别");
        } else {
            name.setHint("请输入联系人姓名");
            idCard.setHint("请输入联系人身份证号码");
            name.setText("");
            idCard.setText("");

            name.setFocusable(true);
            name.setFocusableInTouchMode(true);
            idCard.setFocusable(true);
            idCard.setFocusableInTouchMode(true);
        }
    }

    /**
     * cardSide is stored before the permission check, so the sample dialog, the camera intent, the
     * upload and the OCR request all read the requested side even when permission is granted later
     * through CameraPermissionClickListener. That listener's onGranted repeats the same three
     * sample choices.
     */
    public final void requestPhotoCapture(int side) {
        if (UpdataIncomeingActivity.isOnlyRead) {
            return;
        }
        cardSide = side;
        if (EasyPermissions.hasPermissions(activity, PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}))) {
            if (side == 0) {
                showPhotoSampleDialog("身份证人像面示例", R.mipmap.icon_csj_img);
            } else if (side == 1) {
                showPhotoSampleDialog("身份证国徽面示例", R.mipmap.icon_guohui);
            } else {
                showPhotoSampleDialog("手持身份证人像面", R.mipmap.icon_handel);
            }

        } else {
            ConfirmDialog dialog = new ConfirmDialog(activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");
            dialog.setCancelable(false);
            dialog.setOnBtnOnClickListener(new CameraPermissionClickListener(this, dialog, side));
            dialog.show();
        }
    }

    /**
     * Shares tipDialog with showHintDialog, so only one message dialog is visible at a time.
     * onConfirm posts changeTo4Item and onCancel does nothing.
     */
    public final void showIncompleteTip() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        tipDialog = new MessageDialog(getActivity(), "", "商户入驻信息填写不完整", false, true);
        tipDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                EventBus.getDefault().post("changeTo4Item");
            }

            @Override
            public void onCancel(View view) {

            }
        });
        tipDialog.setMessageGravity(Gravity.CENTER);
        tipDialog.setLeftButtonText("取消");
        tipDialog.setRightButtonText("暂时跳过");
        tipDialog.show();

    }

    /**
     * Informational only: both button callbacks are empty, so the dialog just closes.
     */
    public final void showHintDialog(String title, String message, boolean cancelVisible) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        tipDialog = new MessageDialog(getActivity(), title, message, true, cancelVisible);
        tipDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {

            }

            @Override
            public void onCancel(View view) {

            }
        });
        tipDialog.show();
    }

    /**
     * Returns true at the first of nine empty values and false only when all are filled. For
     * example, with both image URLs set but the phone empty, it returns true. The document type
     * code is not checked.
     */
    public final boolean isInfoIncomplete() {
        if (TextUtils.isEmpty(frontImageUrl)) {
            return true;
        }
        if (TextUtils.isEmpty(backImageUrl)) {
            return true;
        }
        if (TextUtils.isEmpty(cardName.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(cardNumber.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(cardsTime.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(cardeTime.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(name.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(phone.getText().toString())) {
            return true;
        }
        if (TextUtils.isEmpty(idCard.getText().toString())) {
            return true;
        }

        return false;
    }

    /**
     * Copies the current form into the model. contactType is stored as the string "0" or "1",
     * which restoreFromXiaoWei parses back with Integer.parseInt.
     */
    public final void saveToXiaoWei() {
        XIaoWeiModel.getInstance().setContactIdcardNo(idCard.getText().toString());
        XIaoWeiModel.getInstance().setContactMobile(phone.getText().toString());
        XIaoWeiModel.getInstance().setContactName(name.getText().toString());
        XIaoWeiModel.getInstance().setContactType(contactType + "");
        XIaoWeiModel.getInstance().setIdcardBackPic(backImageUrl);
        XIaoWeiModel.getInstance().setIdcardEndDate(cardeTime.getText().toString());
        XIaoWeiModel.getInstance().setIdcardFrontPic(frontImageUrl);
        XIaoWeiModel.getInstance().setIdcardName(cardName.getText().toString());
        XIaoWeiModel.getInstance().setIdcardNo(cardNumber.getText().toString());
        XIaoWeiModel.getInstance().setIdcardStartDate(cardsTime.getText().toString());
        XIaoWeiModel.getInstance().setIdcardType(idCardTypeCode);


    }

    public final void restoreFromXiaoWei() {

        // 重新加载时避免证件类型重复添加
        idCardTypes.clear();
        idCardTypes.add(new GIdCardTypeModel("00", "身份证", false));
        idCardTypes.add(new GIdCardTypeModel("05", "港澳通行", false));
        idCardTypes.add(new GIdCardTypeModel("06", "台湾通行", false));
        idCardTypes.add(new GIdCardTypeModel("07", "护照", false));
        idCardTypes.add(new GIdCardTypeModel("99", "其他", false));

        // In read-only mode right1 is hidden.
        if (UpdataIncomeingActivity.isOnlyRead) {
            right1.setVisibility(View.GONE);
        }

        // The confirmed card values are cached in fields so that role 0 can copy them into name
        // and idCard later.
        idCardName = XIaoWeiModel.getInstance().getIdcardName();
        idCardNumber = XIaoWeiModel.getInstance().getIdcardNo();
        issuingDate = XIaoWeiModel.getInstance().getIdcardStartDate();
        expiryDate = XIaoWeiModel.getInstance().getIdcardEndDate();
        cardName.setText(idCardName);
        cardNumber.setText(idCardNumber);
        cardsTime.setText(issuingDate);
        cardeTime.setText(expiryDate);

        LogUtil.log("XIaoWeiModel.getInstance().getContactType()=" + XIaoWeiModel.getInstance().getContactType());
        // An empty stored type leaves contactType and the label as they are.
        // refreshNameAndIdInputs runs before the stored contact values are written, because in
        // role 1 it clears both inputs.
        if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactType())) {
            contactType = Integer.parseInt(XIaoWeiModel.getInstance().getContactType());
            merchantName.setText(contactType == 0 ? "法人" : "联系人");
            refreshNameAndIdInputs();
            if (contactType == 1) {
                name.setText(XIaoWeiModel.getInstance().getContactName());
                idCard.setText(XIaoWeiModel.getInstance().getContactIdcardNo());
            } else {
                name.setText(idCardName);
                idCard.setText(idCardNumber);
            }
        }


        phone.setText(XIaoWeiModel.getInstance().getContactMobile());
        frontImageUrl = XIaoWeiModel.getInstance().getIdcardFrontPic();
        backImageUrl = XIaoWeiModel.getInstance().getIdcardBackPic();

        // The retake buttons appear only for sides that already have an image, and never in
        // read-only mode.
        if (!TextUtils.isEmpty(frontImageUrl)) {
            againPhoto_1.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, frontImageUrl, cardPositive);
        }
        if (!TextUtils.isEmpty(backImageUrl)) {
            againPhoto_2.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, backImageUrl, cardReverse);
        }

        phone.setFocusable(!UpdataIncomeingActivity.isOnlyRead);
        phone.setFocusableInTouchMode(!UpdataIncomeingActivity.isOnlyRead);

        // Only for the "SXFPAY" channel: the sides are relabelled as generic document front and
        // back, the type row is shown, and the stored code is matched against the list.
        // lastIdCardTypeCode is synced so that reselecting the same type is a no-op. The loop
        // stops at the first match; if nothing matches, the label is unchanged and no entry is
        // checked.
        if (channelCode.equals("SXFPAY")) {
            documentBack.setText("证件背面");
            documentFront.setText("证件正面");
            rlIdCardType.setVisibility(View.VISIBLE);
            idCardTypeCode = XIaoWeiModel.getInstance().getIdcardType();
            lastIdCardTypeCode = idCardTypeCode;

            for (GIdCardTypeModel item : idCardTypes) {
                if (idCardTypeCode.equals(item.getIdCardTypeCode())) {
                    idCardType.setText(item.getIdCardTypeName());
                    item.setCheckStatus(true);
                    break;
                }
            }
        }

    }


    @BindView(R.id.right1)
    public ImageView right1;
    @BindView(R.id.cardPositive)
    public ImageView cardPositive;//身份证正面
    @BindView(R.id.cardReverse)
    public ImageView cardReverse;//身份证反面
    @BindView(R.id.cardName)
    public TextView cardName;//姓名
    @BindView(R.id.cardNumber)
    public TextView cardNumber;//身份证号

    @BindView(R.id.cardsTime)
    public TextView cardsTime;//有效期开始时间
    @BindView(R.id.cardeTime)
    public TextView cardeTime;//有效期结束时间

    @BindView(R.id.againPhoto_1)
    public LinearLayout againPhoto_1;
    @BindView(R.id.againPhoto_2)
    public LinearLayout againPhoto_2;
    @BindView(R.id.documentBack)
    public TextView documentBack;
    @BindView(R.id.documentFront)
    public TextView documentFront;


    /**
     * Defaults to an empty string, so other channels store "" as the document type.
     */
    public String idCardTypeCode = "";
    public String lastIdCardTypeCode = "";
    public IdCardTypeDialog idCardTypePicker;
    /**
     * Cached card values. issuingDate and expiryDate are also the working values edited inside the
     * back-side dialog.
     */
    public String idCardName, idCardNumber, issuingDate, expiryDate;
    /**
     * These point into the back-side dialog that is currently open; bindIdCardDialog assigns them,
     * and the date callbacks and confirmIdCardValidity read them.
     */
    public TextView issuingDateView;
    public TextView expiryDateView;
    public List<GIdCardTypeModel> idCardTypes = new ArrayList<>();

    /**
     * The dialog is shown before its window is configured, so setContentView replaces the default
     * content of a window that already exists. It is not cancelable, so only the close or confirm
     * buttons dismiss it. Width is 92% of the screen: a 1080-pixel screen gives (int) 993.6 = 993.
     * Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditTexts bring up the soft keyboard.
     */
    public final void showOcrResultDialog(OcrCardModel ocrModel) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(cardSide == 0 ? R.layout.dialog_idcard_positive : R.layout.dialog_idcard_reverse);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (UriUtil.getScreenWidth(getActivity()) * 0.92F);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            bindIdCardDialog(window, ocrModel, alertDialog);
        }
    }

    /**
     * Inside the front branch, the local name hides the fragment's name field. On the back side,
     * an 8-character OCR date is reformatted: "20200115" becomes "2020-01-15". Any other length,
     * such as "长期", is shown unchanged.
     */
    public final void bindIdCardDialog(Window window, OcrCardModel ocrModel, final AlertDialog alertDialog) {
        if (cardSide == 0) {
            // 正面
            ImageView close = window.findViewById(R.id.closeDialog);

            EditText name = window.findViewById(R.id.name);
            EditText cardNum = window.findViewById(R.id.cardNum);
            TextView confirm = window.findViewById(R.id.confirm);
            name.setText(ocrModel.getName());
            cardNum.setText(ocrModel.getCardNum());
            close.setOnClickListener(v -> alertDialog.dismiss());
            confirm.setOnClickListener(v -> confirmIdCardInput(name, cardNum, alertDialog, v));
        } else {
            // 背面
            ImageView close = window.findViewById(R.id.closeDialog);
            issuingDateView = window.findViewById(R.id.issuingDate);
            expiryDateView = window.findViewById(R.id.expiryDate);
            TextView confirm = window.findViewById(R.id.confirm);
            String issuingDate = ocrModel.getIssuingDate();
            String expiryDate = ocrModel.getExpiryDate();
            if (issuingDate.length() == 8) {
                issuingDate = issuingDate.substring(0, 4) + "-" + issuingDate.substring(4, 6) + "-" + issuingDate.substring(6, 8);
            }
            if (expiryDate.length() == 8) {
                expiryDate = expiryDate.substring(0, 4) + "-" + expiryDate.substring(4, 6) + "-" + expiryDate.substring(6, 8);
            }
            issuingDateView.setText(issuingDate);
            expiryDateView.setText(expiryDate);
            issuingDateView.setOnClickListener(v -> pickIssuingDate(ocrModel, v));
            expiryDateView.setOnClickListener(v -> pickExpiryDate(ocrModel, v));
            close.setOnClickListener(v -> closeDialog(alertDialog, v));
            confirm.setOnClickListener(v -> confirmIdCardValidity(alertDialog, v));
        }
    }

    /**
     * Rejects an empty name, a trimmed name shorter than 2 characters (" 李 " trims to length 1),
     * and an empty number. On success the pending uploaded URL becomes frontImageUrl, and the
     * thumbnail is drawn from the local imagePath rather than the URL. The values are saved to the
     * model, "reflashIdcardName" is posted, and refreshNameAndIdInputs mirrors the new card values
     * when the role is 0.
     */
    private void confirmIdCardInput(EditText name, EditText cardNum, AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(name.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证姓名！");
            return;
        }

        if (name.getText().toString().trim().length() < 2) {
            ToastHelper.showToast(getActivity(), "身份证姓名必须2-45位");
            return;
        }
        if (TextUtils.isEmpty(cardNum.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证号！");
            return;
        }
        frontImageUrl = uploadedPicUrl;
        againPhoto_1.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath, cardSide == 0 ? cardPositive : cardReverse);


        idCardName = name.getText().toString();
        idCardNumber = cardNum.getText().toString();
        cardName.setText(idCardName);
        cardNumber.setText(idCardNumber);
        saveToXiaoWei();
        EventBus.getDefault().post("reflashIdcardName");
        refreshNameAndIdInputs();
        alertDialog.dismiss();
    }

    private void pickExpiryDate(OcrCardModel ocrModel, View v) {
        showDatePicker(ocrModel, true);
    }

    private void pickIssuingDate(OcrCardModel ocrModel, View v) {
        showDatePicker(ocrModel, false);
    }

    /**
     * Dates are compared as yyyyMMdd integers: "2015-03-01" gives 20150301 and "2035-03-01" gives
     * 20350301, so that pair passes, while a start later than the end is rejected. "长期" skips the
     * comparison. Unlike the front side, this confirmation does not call saveToXiaoWei; the dates
     * reach the model on the next save, next or "commit3".
     */
    private void confirmIdCardValidity(AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(issuingDateView.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请选择身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(expiryDateView.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请选择身份证有效期至！");
            return;
        }

        issuingDate = issuingDateView.getText().toString();
        expiryDate = expiryDateView.getText().toString();
        if (!expiryDate.equals("长期")) {
            int start = Integer.parseInt(issuingDate.replaceAll("-", ""));
            int end = Integer.parseInt(expiryDate.replaceAll("-", ""));
            if (start > end) {
                ToastHelper.showToast(getActivity(), "身份证有效始时间不能大于有效至时间！");
                return;
            }
        }

        backImageUrl = uploadedPicUrl;
        againPhoto_2.setVisibility(View.VISIBLE);
        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath, cardSide == 0 ? cardPositive : cardReverse);


        cardsTime.setText(issuingDate);
        cardeTime.setText(expiryDate);
        alertDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_uplegalperson;
    }

    /**
     * Builds an uploader from the temporary credentials in the presenter's response and uploads
     * the file at imagePath. On success the query string is dropped, so "a.jpg?sig=1" becomes
     * "a.jpg". On failure only a toast is shown, and the earlier uploadedPicUrl is left in place.
     */
    @Override
    public void onUploadOssBean(OssBean ossBean) {
        OssUploader ossUploader = new OssUploader(getActivity(), ossBean.getBucketName(), ossBean.getEndpoint(), ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        ossUploader.init();
        ossUploader.upload(imagePath, new OssUploadCallback() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, String url) {
                LogUtil.log("上传阿里云成功:" + url);
                LogUtil.log("imgPath:" + imagePath);
                dispatchUploadedUrl(url.split("\\?")[0]);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                LogUtil.error("上传阿里云失败clientExcepion:" + clientException.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(getActivity(), "上传失败");
            }
        });

    }

    /**
     * The result is dropped when the fragment is no longer attached to an activity. Otherwise the
     * OCR request and field updates are posted to the UI thread.
     */
    public final void dispatchUploadedUrl(String picUrl) {
        Activity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        hostActivity.runOnUiThread(() -> onUploadedPic(picUrl));
    }

    /**
     * Preselects the raw OCR date, not the value edited in the dialog. Calendar months are
     * zero-based, so "20200115" becomes set(2020, 0, 15). For "长期" a date in 2099 is preselected.
     * Parse errors are caught, so the picker opens at today. Only year, month and day wheels are
     * shown, and the long-term option, handled by onLongTermSelected, is offered only for the
     * expiry date.
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(OcrCardModel ocrModel, boolean isExpirationDate) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (isExpirationDate) {
                if (ocrModel.getExpiryDate().equals("长期")) {
                    selectedDate.set(2099, 1, 1);
                } else {
                    selectedDate.set(Integer.parseInt(ocrModel.getExpiryDate().substring(0, 4)), Integer.parseInt(ocrModel.getExpiryDate().substring(4, 6)) - 1, Integer.parseInt(ocrModel.getExpiryDate().substring(6, 8)));
                }
            } else {
                selectedDate.set(Integer.parseInt(ocrModel.getIssuingDate().substring(0, 4)), Integer.parseInt(ocrModel.getIssuingDate().substring(4, 6)) - 1, Integer.parseInt(ocrModel.getIssuingDate().substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new TimePickerBuilder(activity, (date, v) -> onDatePicked(isExpirationDate, date, v),
                        this::onLongTermSelected)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongVisible(isExpirationDate)
                .setTitleSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))

                .build()
                .show();
    }

    /**
     * The OCR response JSON is mapped to OcrCardModel, and the dialog for the current cardSide is
     * opened.
     */
    @Override
    public void onOcrResult(String info) {
        showOcrResultDialog(JsonUtils.parseObject(info, OcrCardModel.class));
    }

    /**
     * Stores the chosen date as yyyy-MM-dd in both the field and the open dialog view, the format
     * confirmIdCardValidity strips dashes from.
     */
    private void onDatePicked(boolean isExpirationDate, Date date, View v) {
        if (isExpirationDate) {
            expiryDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            expiryDateView.setText(expiryDate);
        } else {
            issuingDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            issuingDateView.setText(issuingDate);
        }
    }

    /**
     * Picking the current code again changes nothing. Otherwise every entry is unchecked, the
     * matching entry is checked, and the label takes the text the dialog passed in.
     */
    private void onIdCardTypeSelected(String s, String code) {
        if (!lastIdCardTypeCode.equals(code)) {
            LogUtil.log("更换了类型");
            for (int i = 0; i < idCardTypes.size(); i++) {
                idCardTypes.get(i).setCheckStatus(false);
                if (idCardTypes.get(i).getIdCardTypeCode().equals(code)) {
                    idCardTypes.get(i).setCheckStatus(true);
                }
            }
            idCardTypeCode = code;
            idCardType.setText(s);
            lastIdCardTypeCode = idCardTypeCode;
        }
    }

    /**
     * For side 2 the URL is only stored; no OCR or confirmation dialog follows.
     */
    private void onUploadedPic(String picUrl) {
        this.uploadedPicUrl = picUrl;
        if (cardSide != 2) {
            submitOcrRequest(picUrl);
        }
    }

    /**
     * These view callbacks are not used by this screen; uploads go through onUploadOssBean and OCR
     * results through onOcrResult.
     */
    @Override
    public void onListLoaded(String code, String msg) {

    }

    @Override
    public void onDataLoaded(String code, String msg) {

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
    public void onOssBeanLoaded(OssBean ossBean) {

    }

    /**
     * Chosen through the picker's long-term option; "长期" then bypasses the date-order check on
     * confirm.
     */
    private void onLongTermSelected() {
        expiryDate = "长期";
        expiryDateView.setText("长期");
    }

    /**
     * Only resultCode 111 triggers an upload, and only for the listed type values, each of which
     * stores the returned path and starts the upload; any other type is ignored. resultCode 0
     * shows a cancel toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            String imgPath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11) {
                imagePath = imgPath;
                uploadSelectedImage();

            } else if (type == 12) {
                imagePath = imgPath;
                uploadSelectedImage();

            } else if (type == 13) {
                imagePath = imgPath;
                uploadSelectedImage();

            } else if (type == 1) {
                imagePath = imgPath;
                uploadSelectedImage();

            } else if (type == 2) {
                imagePath = imgPath;
                uploadSelectedImage();

            } else if (type == 3) {
                imagePath = imgPath;
                uploadSelectedImage();

            }
        } else if (resultCode == 0) {
            ToastHelper.showToast(activity, "取消");
        }


    }

    /**
     * The request number is the current time in milliseconds as text. facade carries cardSide,
     * which is 0 or 1 here because side 2 never reaches this method. The recognized fields come
     * back through onOcrResult.
     */
    public final void submitOcrRequest(String picUrl) {
        PostOcrModel postOcrModel = new PostOcrModel();
        postOcrModel.setOcrNo("" + System.currentTimeMillis());
        postOcrModel.setPicUrl(picUrl);
        postOcrModel.setFacade(cardSide);
        postOcrModel.setOcrType(1);
        presenter.recognizeIdCard(JsonUtils.toJSONString(postOcrModel));
    }

    public final void previewImage(String url) {
        ImageSaver.previewImage(url, activity);
    }

    /**
     * Uses the application context, so the toast does not depend on the fragment still having an
     * activity.
     */
    @Override
    public void showError(String error) {
        ToastHelper.showToast(App.getAppContext(), error);
    }

    /**
     * An existing dialog is reused with its message replaced, and confirm opens the app's system
     * settings page.
     */
    @Override
    public void showPermissionDialog(String msg) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (permissionDialog != null) {
            permissionDialog.setMessage(msg);
        } else {
            permissionDialog = new ConfirmDialog(getActivity(), msg);
        }
        permissionDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View view) {
                UriUtil.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View view) {

            }
        });

        permissionDialog.show();
    }

    /**
     * Pairs with the registration in initView, so events stop arriving after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void closeDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }


    public final void uploadSelectedImage() {
        // An empty path means nothing was chosen. The OSS token is requested, and the upload
        // continues in onUploadOssBean.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        presenter.uploadToOss();
    }

    // 权限说明弹窗的按钮回调
    private static class CameraPermissionClickListener implements ConfirmDialog.ConfirmListener {

        /**
         * A static nested class holding the fragment and dialog explicitly, so the permission flow
         * can reach both from its own nested callback.
         */
        private final UplegalpersonFragment fragment;
        private final ConfirmDialog dialog;
        /**
         * The requested side, using the same mapping as cardSide: 0 front, 1 back, anything else
         * the handheld sample.
         */
        private final int type;

        CameraPermissionClickListener(UplegalpersonFragment fragment, ConfirmDialog dialog, int type) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.type = type;
        }

        /**
         * The explanation dialog stays open during the request; each CameraPermissionCallback
         * outcome dismisses it.
         */
        @Override
        public void onConfirm(View v) {
            PermissionUtils.requestPermissions(fragment.getActivity(), new CameraPermissionCallback(this), PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));
        }

        @Override
        public void onCancel(View v) {
            dialog.dismiss();
        }

        private static class CameraPermissionCallback implements PermissionCallback {

            private final CameraPermissionClickListener clickListener;

            CameraPermissionCallback(CameraPermissionClickListener clickListener) {
                this.clickListener = clickListener;
            }

            /**
             * Repeats the sample-dialog choice from requestPhotoCapture. cardSide was already set
             * there, so the later capture uses the same side.
             */
            @Override
            public void onGranted() {
                clickListener.dialog.dismiss();
                if (clickListener.type == 0) {
                    clickListener.fragment.showPhotoSampleDialog("身份证人像面示例", R.mipmap.icon_csj_img);
                } else if (clickListener.type == 1) {
                    clickListener.fragment.showPhotoSampleDialog("身份证国徽面示例", R.mipmap.icon_guohui);
                } else {
                    clickListener.fragment.showPhotoSampleDialog("手持身份证人像面", R.mipmap.icon_handel);
                }
            }

            @Override
            public void onDenied() {
                clickListener.dialog.dismiss();
            }

            /**
             * Besides closing the explanation, this outcome shows a dialog that can open the app
             * settings.
             */
            @Override
            public void onCancel() {
                clickListener.dialog.dismiss();
                clickListener.fragment.showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }
        }
    }

    /**
     * Any earlier sample dialog is dismissed first. For sides 0 and 1, the camera option starts
     * CameraActivity with the side as "type", and its result returns through onActivityResult. For
     * other sides, the camera option and the album option for every side call uploadSelectedImage
     * directly with the chosen path.
     */
    public final void showPhotoSampleDialog(String name, int icon) {
        if (photoSampleDialog != null) {
            photoSampleDialog.dismiss();
            photoSampleDialog = null;
        }
        photoSampleDialog = new ActionDialog(getActivity(), name, icon);
        photoSampleDialog.setOnBtnOnClickListener(new ActionDialog.Listener() {
            @Override
            public void onTakePhoto(View v) {
                if (cardSide != 2) {
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra("code", 101);
                    intent.putExtra("type", cardSide);
                    startActivityForResult(intent, 101);
                } else {
                    PictureSelectHelper.takePhoto(activity, path -> {
                        imagePath = path;
                        uploadSelectedImage();
                    });
                }
            }

            @Override
            public void onAlbumClick(View v) {
                PictureSelectHelper.pickImage(activity, path -> {
                    imagePath = path;
                    uploadSelectedImage();
                });
            }
        });
        photoSampleDialog.show();
    }
}
