/*
 * Collects the private (personal-account) settlement details of a merchant onboarding flow and
 * stores them in the shared XIaoWeiModel and SettlementModel singletons. Tapping the card image
 * checks camera permission and opens a photo picker. The chosen local path leads the presenter to
 * fetch OSS credentials, upload the image, request OCR, and show a dialog where the user confirms
 * the bank name and number. If OCR reports "inputBankCard", the number field becomes editable and
 * is checked when it loses focus. Province/city and branch come from presenter lists shown in
 * pickers, and string EventBus messages drive saving and the final submit.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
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
import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.GBankCard;
import com.zentalix.tgm.agent.model.InComeModel;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.SettlementModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.postmodel.PostBankInfoModel;
import com.zentalix.tgm.agent.postmodel.PostOcrModel;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.XiaoWeiActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import java.util.List;

import app.dialog.ActionDialog;
import app.dialog.AddressPickerDialog;
import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.SubbranchPickerDialog;

import app.presenter.ProfilePresenter;

import app.util.PackageInfoHelper;
import app.util.DraftUtil;
import app.util.ImageLoader;
import app.util.ImageSaver;
import app.util.KeyboardHeightHelper;
import app.util.KeyboardManager;
import app.util.LogUtil;
import app.util.MerchantFormUtil;
import app.util.PictureSelectHelper;
import app.util.TextChangeTracker;
import app.util.ToastHelper;
import app.util.UriUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.PermissionCallback;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import app.base.BaseMvpFragment;

import pub.devrel.easypermissions.EasyPermissions;

import app.view.UpBillingInfoView;

import app.util.JsonUtils;

/**
 * 结算信息（对私结算）
 */
public class XiaoWeiBillingInfoFragment extends BaseMvpFragment<UpBillingInfoView, ProfilePresenter> implements UpBillingInfoView{

    /**
     * Bank-reserved mobile number; its text is saved as bankMobile and becomes non-focusable in
     * read-only mode.
     */
    @BindView(R.id.phone_bank)
    public TextView phoneBank;
    /**
     * Cardholder name; initView and the refresh events overwrite it with the ID-card name from
     * XIaoWeiModel when that name is non-empty.
     */
    @BindView(R.id.cardholder)
    public TextView cardholder;
    /**
     * Card number field: OCR confirmation makes it non-focusable, and setupAccountInput makes it
     * editable again for manual entry.
     */
    @BindView(R.id.account_opening)
    public EditText account_opening;
    /**
     * Bank name, filled from OCR confirmation or from the verified card number; commitBankInfo
     * refuses to query branches while it is empty.
     */
    @BindView(R.id.depositary_bank)
    public EditText depositaryBank;
    /**
     * Shows the chosen region as "province-city"; the codes themselves live in the province and
     * city fields.
     */
    @BindView(R.id.choose_city)
    public TextView choose_city;
    /**
     * Shows the chosen branch name; the saved value is the subbranch field, not this text.
     */
    @BindView(R.id.opening_branch)
    public TextView openingBranch;
    /**
     * Card-front image: a tap starts a capture while cardImagePath is empty, otherwise it previews
     * that image.
     */
    @BindView(R.id.bankCard)
    public ImageView bankCard;
    @BindView(R.id.accountCityRight1)
    public ImageView accountCityRight1;
    @BindView(R.id.accountBankRight2)
    public ImageView accountBankRight2;
    @BindView(R.id.image_remak)
    public ImageView image_remak;
    @BindView(R.id.last_step)
    public LinearLayout last_step;
    @BindView(R.id.submit)
    public LinearLayout submit;
    /**
     * Retake control, made visible once a card image or a verified number exists.
     */
    @BindView(R.id.againPhoto_1)
    public LinearLayout againPhoto_1;
    @BindView(R.id.rl_settle_bank_no)
    public RelativeLayout mRlSettleBankNo;
    @BindView(R.id.tv_settle_bank_no)
    public TextView tvSettleBankNo;

    /**
     * Dialog references are kept so a new instance can replace or update the one already shown.
     */
    public AddressPickerDialog addressPicker;
    public SubbranchPickerDialog bankPicker;
    public MessageDialog tipDialog;
    public ActionDialog photoPickerDialog;
    public ConfirmDialog permissionDialog;

    /**
     * Local path of the latest photo taken or picked; it is uploaded to OSS and also shown in
     * bankCard.
     */
    public String imagePath;

    /**
     * subbranchName is only a search keyword for branch queries, while subbranch and subbranchCode
     * hold the branch actually confirmed.
     */
    public String provinceCode,provinceName,cityName,cityCode,subbranchName;
    /**
     * Rebuilt on every branch query, so no filter from an earlier query carries over.
     */
    public PostBankInfoModel bankInfoRequest;
    public String bankName;
    /**
     * Card number as stored for saving, with spaces removed after OCR confirmation or
     * verification.
     */
    public String bankcardNo;
    public String subbranch;
    public String subbranchCode;
    /**
     * Remote URL of the uploaded card photo, copied into cardImagePath once OCR answers.
     */
    public String ocrPicUrl;
    /**
     * Card-front URL saved as bankcardFrontPic; whether it is empty decides between capturing and
     * previewing on tap.
     */
    public String cardImagePath;

    /**
     * Hooks the shared change tracker onto the six editable or displayed fields so that edits to
     * them are noticed.
     */
    public final void initFieldStyles() {
        TextChangeTracker.watchTextChanges(phoneBank);
        TextChangeTracker.watchTextChanges(cardholder);
        TextChangeTracker.watchTextChanges(account_opening);
        TextChangeTracker.watchTextChanges(depositaryBank);
        TextChangeTracker.watchTextChanges(choose_city);
        TextChangeTracker.watchTextChanges(openingBranch);
    }

    /**
     * Payment channel read from the fragment arguments; submit applies shop-name length rules and
     * extra FUIOUPAY checks based on it.
     */
    public String channelCode = "";

    /**
     * Fills the OCR result dialog with the recognised name and number and wires its close and
     * confirm buttons to the same dialog instance.
     */
    public final void bindCardDialogViews(Window window, OcrCardModel ocrCardModel, AlertDialog dialog) {
        ImageView ivCloseCardDialog = window.findViewById(R.id.ivCloseCardDialog);
        EditText et_bank_name = window.findViewById(R.id.et_bank_name);
        EditText et_bank_num = window.findViewById(R.id.et_bank_num);
        TextView btnConfirmCardInfo = window.findViewById(R.id.btnConfirmCardInfo);
        et_bank_name.setText(ocrCardModel.getCardName());
        // Spaces from OCR are stripped before display, so "6222 0000 1111 2222" shows as
        // "6222000011112222".
        et_bank_num.setText(ocrCardModel.getCardNum().replaceAll(" ", ""));
        ivCloseCardDialog.setOnClickListener(v -> dismissDialog(dialog, v));
        btnConfirmCardInfo.setOnClickListener(v -> confirmCardInfo(et_bank_name, et_bank_num, dialog, v));
    }

    /**
     * Close handler: dismisses without copying anything into the form.
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Confirm handler: requires both dialog fields to be non-empty, then copies them into the form
     * and dismisses; on an empty field it only toasts and keeps the dialog open.
     */
    private void confirmCardInfo(EditText et_bank_name, EditText et_bank_num, AlertDialog dialog, View view) {
        if (TextUtils.isEmpty(et_bank_name.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入开户银行！");
            return;
        }
        if (TextUtils.isEmpty(et_bank_num.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入开户账号！");
            return;
        }
        // The number now comes from the recognised card, so typing into it is turned off.
        account_opening.setFocusable(false);
        account_opening.setFocusableInTouchMode(false);
        // Shows the local photo rather than downloading the uploaded copy again.
        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath, bankCard);
        cardImagePath = ocrPicUrl;
        if (!TextUtils.isEmpty(cardImagePath)) {
            againPhoto_1.setVisibility(View.VISIBLE);
        }
        // Sets the tracker's shared static change flag because this text is filled in by code, not
        // by typing.
        TextChangeTracker.textChanged = true;
        bankName = et_bank_name.getText().toString();
        bankcardNo = et_bank_num.getText().toString();
        depositaryBank.setText(bankName);
        account_opening.setText(bankcardNo);
        // The field keeps the text as confirmed, while the stored number loses any spaces the user
        // typed in the dialog.
        bankcardNo = bankcardNo.replaceAll(" ", "");
        dialog.dismiss();
    }

    /**
     * Losing focus is the trigger for checking a manually typed card number.
     */
    private void onAccountFocusChanged(View view, boolean hasFocus) {
        LogUtil.log("bb=" + hasFocus);
        if (!hasFocus) {
            validateCardNumber();
        }
    }

    /**
     * Runs on the UI thread after the upload: remembers the URL, marks the form changed and starts
     * OCR on it.
     */
    private void onOcrPicUrlReady(String picUrl) {
        ocrPicUrl = picUrl;
        TextChangeTracker.textChanged = true;
        requestOcrRecognition(picUrl);
    }

    /**
     * Step-coordination events: "commit3" saves without submitting, and
     * "changeTo3Item"/"reflashSettlement" refresh the cardholder from the ID-card name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // The submit click posts "commit3" itself, so this fragment also receives it and saves
        // once with false before its own save with true.
        if (msg.equals("commit3")) {
            saveSettlementInfo(false);
        }
        if (msg.equals("changeTo3Item") || msg.equals("reflashSettlement")) {
            LogUtil.log("changeTo3Item idcardname===" + XIaoWeiModel.getInstance().getIdcardName());
            if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardName())) {
                cardholder.setText(XIaoWeiModel.getInstance().getIdcardName());
            }
        }
    }

    /**
     * Switches the number field to manual entry after OCR fails: keyboard and text watchers, a
     * hint, focusability and validation on focus loss.
     */
    public final void setupAccountInput() {
        setupBankWatchers();
        account_opening.setHint("请输入银行卡号");
        account_opening.setFocusable(true);
        account_opening.setFocusableInTouchMode(true);
        account_opening.setOnFocusChangeListener((v, hasFocus) -> onAccountFocusChanged(v, hasFocus));
    }

    /**
     * Queries branches for the bank name and region shown; the optional search keyword is added
     * only when present, and results arrive in onBankListLoaded.
     */
    public final void commitBankInfo() {
        if (TextUtils.isEmpty(depositaryBank.getText().toString())) {
            ToastUtils.showToast(activity, "未识别到开户银行，请上传银行卡正面照");
            return;
        }
        if (TextUtils.isEmpty(choose_city.getText().toString())) {
            ToastUtils.showToast(activity, "请选择开户省市");
            return;
        }
        bankInfoRequest = new PostBankInfoModel();
        bankInfoRequest.setBankName(depositaryBank.getText().toString());
        bankInfoRequest.setCity(cityName);
        bankInfoRequest.setProvince(provinceName);
        bankInfoRequest.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
        // A non-empty keyword comes only from the picker's search callback, which narrows the
        // query.
        if (!TextUtils.isEmpty(subbranchName))
            bankInfoRequest.setSubbranchName(subbranchName);

        presenter.loadBankList(JsonUtils.toJSONString(bankInfoRequest));
    }

    /**
     * Builds an OCR request for the uploaded picture; the current time in milliseconds serves as
     * the request number, and facade and type are sent as the fixed values 0 and 3.
     */
    public final void requestOcrRecognition(String picUrl) {
        PostOcrModel postOcrModel = new PostOcrModel();
        postOcrModel.setOcrNo(System.currentTimeMillis()+"");
        postOcrModel.setPicUrl(picUrl);
        postOcrModel.setFacade(0);
        postOcrModel.setOcrType(3);
        presenter.loadOcrBankInfo(JsonUtils.toJSONString(postOcrModel));
    }

    /**
     * Moves the uploaded URL onto the UI thread; if the fragment is no longer attached to an
     * activity, the result is dropped.
     */
    public final void postOcrPicUrlToUi(String picUrl) {
        Activity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        hostActivity.runOnUiThread(() -> onOcrPicUrlReady(picUrl));
    }

    /**
     * Checks the typed number by length only, spaces included: 15 characters toast an error, while
     * 16 or more go to the presenter, whose answer arrives in onIdNumberVerified.
     */
    public final void validateCardNumber() {
        account_opening.clearFocus();
        bankcardNo = account_opening.getText().toString();
        if (bankcardNo.length() < 16) {
            ToastHelper.showToast(activity, "请输入正确的卡号！");
        } else {
            presenter.verifyIdNumber(bankcardNo);
        }
    }

    /**
     * Hiding the keyboard clears the number field's focus, which fires the focus listener and so
     * the validation.
     */
    public final void setupBankWatchers() {
        KeyboardHeightHelper.getInstance(activity).setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {
                account_opening.clearFocus();
            }
        });
        account_opening.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing into the field while the keyboard is hidden toggles it back on, for
                // example after the text was set by code.
                if (s.length() > 0) {
                    if (!KeyboardManager.isKeyboardShowing(activity)) {
                        LogUtil.log("onTextChanged");
                        KeyboardManager.getInstance(activity).toggleKeyboard();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Copies the form into SettlementModel as a new private-account record; with isSubmit it also
     * copies every value into XIaoWeiModel's settle fields, which the submit checks then read.
     */
    public final void saveSettlementInfo(boolean isSubmit) {
        // While the activity's one-update flag is set, nothing is saved and both models stay as
        // they were.
        if (XiaoWeiActivity.onlyUpdataOne) {
            return;
        }
        // Account type 1 is written to both models: as a string in XIaoWeiModel and as an int in
        // SettlementModel.
        XIaoWeiModel.getInstance().setAccountType("1");
        SettlementModel.LegalPersonToPrivate legalPersonToPrivate = new SettlementModel.LegalPersonToPrivate();
        legalPersonToPrivate.setBankMobile(phoneBank.getText().toString());
        legalPersonToPrivate.setBankcardFrontPic(cardImagePath);
        legalPersonToPrivate.setName(cardholder.getText().toString());
        legalPersonToPrivate.setBankcardNo(bankcardNo);
        legalPersonToPrivate.setBankName(depositaryBank.getText().toString());
        legalPersonToPrivate.setProvinceCode(provinceCode);
        legalPersonToPrivate.setProvinceName(provinceName);
        legalPersonToPrivate.setCityCode(cityCode);
        legalPersonToPrivate.setCityName(cityName);
        legalPersonToPrivate.setSubbranch(subbranch);
        legalPersonToPrivate.setSubbranchCode(subbranchCode);
        SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);
        SettlementModel.getInstance().setAccountType(1);
        // The values are read back from the record just stored, so both models hold the same
        // settle values.
        if (isSubmit) {
            SettlementModel.LegalPersonToPrivate legalPerson = SettlementModel.getInstance().getLegalPersonToPrivate();
            XIaoWeiModel.getInstance().setSettleBankMobile(legalPerson.getBankMobile());
            XIaoWeiModel.getInstance().setSettleBankName(legalPerson.getBankName());
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic(legalPerson.getBankcardFrontPic());
            XIaoWeiModel.getInstance().setSettleBankcardNo(legalPerson.getBankcardNo());
            XIaoWeiModel.getInstance().setSettleCityCode(legalPerson.getCityCode());
            XIaoWeiModel.getInstance().setSettleCityName(legalPerson.getCityName());
            XIaoWeiModel.getInstance().setSettleName(legalPerson.getName());
            XIaoWeiModel.getInstance().setSettleProvinceCode(legalPerson.getProvinceCode());
            XIaoWeiModel.getInstance().setSettleProvinceName(legalPerson.getProvinceName());
            XIaoWeiModel.getInstance().setSettleSubbranch(legalPerson.getSubbranch());
            XIaoWeiModel.getInstance().setSettleSubbranchCode(legalPerson.getSubbranchCode());
        }
    }

    /**
     * Refills the form from SettlementModel's saved record, for example when the step is shown
     * again, and applies read-only restrictions first.
     */
    public final void restoreSettlementState() {
        if (XiaoWeiActivity.isOnlyRead) {
            accountCityRight1.setVisibility(View.GONE);
            accountBankRight2.setVisibility(View.GONE);
            // Inside this branch isOnlyRead is true, so the phone field becomes non-focusable.
            phoneBank.setFocusable(!XiaoWeiActivity.isOnlyRead);
            phoneBank.setFocusableInTouchMode(!XiaoWeiActivity.isOnlyRead);
        }
        SettlementModel.LegalPersonToPrivate legalPersonToPrivate = SettlementModel.getInstance().getLegalPersonToPrivate();
        if (legalPersonToPrivate != null) {
            cardImagePath = legalPersonToPrivate.getBankcardFrontPic();
            if (!TextUtils.isEmpty(cardImagePath)) {
                // The retake control appears only when editing is allowed and a card image exists.
                againPhoto_1.setVisibility(XiaoWeiActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(activity, cardImagePath, bankCard);
            }
            phoneBank.setText(legalPersonToPrivate.getBankMobile());
            cardholder.setText(legalPersonToPrivate.getName());
            bankcardNo = legalPersonToPrivate.getBankcardNo();
            bankName = legalPersonToPrivate.getBankName();
            provinceName = legalPersonToPrivate.getProvinceName();
            provinceCode = legalPersonToPrivate.getProvinceCode();
            cityCode = legalPersonToPrivate.getCityCode();
            cityName = legalPersonToPrivate.getCityName();
            subbranch = legalPersonToPrivate.getSubbranch();
            subbranchCode = legalPersonToPrivate.getSubbranchCode();
            account_opening.setText(bankcardNo);
            depositaryBank.setText(bankName);
            // The region label is written only when both names exist, so a half-saved region
            // leaves the label unchanged.
            if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                choose_city.setText(provinceName + "-" + cityName);
            }
            openingBranch.setText(subbranch);
        }
    }

    /**
     * Replaces any open region picker with a new one over the given list; confirming stores both
     * names and codes and updates the label.
     */
    public final void showAddressPicker(String title, List<AddressModel> datas) {
        if (addressPicker!=null){
            addressPicker.dismiss();
            addressPicker = null;
        }
        addressPicker = new AddressPickerDialog(getActivity(),title,datas);
        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressSelectListener() {

            @Override
            public void onConfirm(String provinceName,String cityName,String provinceCode,String cityCode) {
                // The callback's parameter order is provinceName, cityName, provinceCode,
                // cityCode, and each is assigned to its field by name.
                XiaoWeiBillingInfoFragment.this.cityCode = cityCode;
                XiaoWeiBillingInfoFragment.this.provinceCode = provinceCode;
                XiaoWeiBillingInfoFragment.this.provinceName = provinceName;
                XiaoWeiBillingInfoFragment.this.cityName = cityName;
                choose_city.setText(provinceName + "-" + cityName);
            }

            @Override
            public void cancel() {

            }
        });
        addressPicker.show();
    }

    /**
     * If a branch picker is already open, search results only replace its list; a new picker is
     * built only when none is open.
     */
    public final void showBankPicker(String title, List<BankInfoModel> datas) {
        if (bankPicker != null) {
            bankPicker.updateSubbranches(datas);
            return;
        }
        bankPicker = new SubbranchPickerDialog(getActivity(), title, datas);
        bankPicker.setOnBtnOnClickListener(new SubbranchPickerDialog.SubbranchListener() {
            @Override
            public void onSearch(String subbranchName) {
                XiaoWeiBillingInfoFragment.this.subbranchName = subbranchName;
                commitBankInfo();
            }

            @Override
            public void onConfirm(String subbranchName,String subbranchCode,String organizationCode) {
                // The keyword is cleared so the next query is unfiltered, and the picker reference
                // is dropped so the next open builds a new one.
                XiaoWeiBillingInfoFragment.this.subbranchName = "";
                XiaoWeiBillingInfoFragment.this.subbranch = subbranchName;
                XiaoWeiBillingInfoFragment.this.subbranchCode = subbranchCode;
                openingBranch.setText(subbranchName);
                bankPicker = null;
            }

            @Override
            public void cancel() {
                // Cancelling also drops the picker and the keyword.
                bankPicker = null;
                subbranchName = "";
            }
        });
        bankPicker.show();
    }

    /**
     * Replaces any open photo dialog; taking a photo and picking one both store the local path and
     * start the upload and OCR chain.
     */
    public final void showPhotoPicker(String title,int layoutRes) {
        if (photoPickerDialog != null) {
            photoPickerDialog.dismiss();
            photoPickerDialog = null;
        }
        photoPickerDialog = new ActionDialog(getActivity(), title,layoutRes);
        photoPickerDialog.setOnBtnOnClickListener(new ActionDialog.Listener() {
            private void onPhotoTaken(String localPath) {
                imagePath = localPath;
                requestBankInfoCheck();
            }

            private void onImagePicked(String selectedPath) {
                imagePath = selectedPath;
                requestBankInfoCheck();
            }

            @Override
            public void onTakePhoto(View v) {
                PictureSelectHelper.takePhoto(activity, this::onPhotoTaken);
            }

            @Override
            public void onAlbumClick(View v) {
                PictureSelectHelper.pickImage(activity, this::onImagePicked);
            }
        });
        photoPickerDialog.show();
    }

    /**
     * With camera permission the photo dialog opens at once; otherwise a rationale dialog comes
     * first and requests the permission on confirm.
     */
    public final void checkCameraPermission() {
        if (EasyPermissions.hasPermissions(activity, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}))) {
            showPhotoPicker("银行卡正面",R.layout.dialog_pic_bank);
        } else {
            ConfirmDialog rationaleDialog = new ConfirmDialog(activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");
            // Auto-dismiss is off, so the rationale dialog stays up until a permission callback or
            // cancel closes it.
            rationaleDialog.setAutoDismiss(false);
            rationaleDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(View v) {
                    PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
                        @Override
                        public void onDenied() {
                            rationaleDialog.dismiss();
                            // On denial the user is sent to the settings dialog instead of the
                            // picker.
                            showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                        }

                        @Override
                        public void onGranted() {
                            rationaleDialog.dismiss();
                            showPhotoPicker("银行卡正面",R.layout.dialog_pic_bank);
                        }

                        @Override
                        public void onCancel() {
                            rationaleDialog.dismiss();
                        }
                    }, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
                }

                @Override
                public void onCancel(View v) {
                    rationaleDialog.dismiss();
                }
            });
            rationaleDialog.show();
        }
    }

    /**
     * Shows the OCR result in a non-cancelable dialog; show() comes before setContentView so the
     * custom layout replaces the dialog's own content.
     */
    public final void showOcrResultDialog(OcrCardModel ocrCardModel) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bank_card_info);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogCommon);  //添加动画
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing this flag lets the dialog's EditTexts bring up the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The width is 92% of the screen, for example 1080 px × 0.92 = 993.6, cast to 993.
            attributes.width = (int) (UriUtil.getScreenWidth(getActivity()) * 0.92f);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            bindCardDialogViews(window, ocrCardModel, dialog);
        }
    }

    /**
     * Informational popup that replaces an earlier one; both button handlers do nothing.
     */
    public final void showTipDialog(String title, String content) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        tipDialog = new MessageDialog(getActivity(), title, content, true, true);
        tipDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {

            }

            @Override
            public void onCancel(View v) {

            }
        });
        tipDialog.setMessageGravity(Gravity.CENTER);
        tipDialog.setRightButtonText("我知道了");
        tipDialog.show();
    }

    public final void previewImage(String url) {
        ImageSaver.previewImage(url, activity);
    }

    /**
     * Starting an OCR round needs a local image. Nothing happens if no photo was taken or picked.
     * Otherwise the presenter fetches OSS credentials and calls back onOssCredentials.
     */
    public final void requestBankInfoCheck() {
        if (TextUtils.isEmpty(imagePath)) return;
        presenter.loadOssCredentials();
    }

    /**
     * Creates the presenter whose callbacks are the UpBillingInfoView methods below.
     */
    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    /**
     * Builds an uploader from the temporary credentials in the response and uploads the current
     * imagePath; on success the URL goes to OCR by way of the UI thread, and on failure a toast is
     * shown.
     */
    @Override
    public void onOssCredentials(OssBean model) {
        OssUploader uploader = new OssUploader(getActivity(),model.getBucketName(),model.getEndpoint(),
                model.getAccessKeyId(),model.getAccessKeySecret(),model.getSecurityToken());
        uploader.init();
        uploader.upload(imagePath, new OssUploadCallback() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest,PutObjectResult putObjectResult,String ossUrl) {
                LogUtil.log("上传阿里云成功:" + ossUrl);
                postOcrPicUrlToUi(ossUrl);
            }

            @Override
            public void onProgress(long currentSize,long totalSize) {

            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest,ClientException clientException,ServiceException serviceException) {
                LogUtil.error("上传阿里云失败clientExcepion:" + clientException.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(getActivity(),"上传失败");
            }
        });
    }

    /**
     * The "inputBankCard" message marks OCR failure: the photo and uploaded URL are kept and
     * manual number entry is turned on, while any other message is shown as a toast.
     */
    @Override
    public void showError(String message) {
        if (message.equals("inputBankCard")){
            againPhoto_1.setVisibility(View.VISIBLE);
            showTipDialog("","OCR识别失败，请手动输入！");
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(),imagePath,bankCard);
            cardImagePath = ocrPicUrl;
            setupAccountInput();
        }else {
            ToastHelper.showToast(App.getAppContext(),message);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_xiaowei_billing_info;
    }

    /**
     * Registers for EventBus events (undone in onDestroy), reads the channel with "" as default,
     * attaches the trackers and then restores saved state, after which the ID-card name may
     * overwrite the saved cardholder.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);
        channelCode = getArguments().getString("channelCode","");
        initFieldStyles();
        restoreSettlementState();
        LogUtil.log("idcardname===" + XIaoWeiModel.getInstance().getIdcardName());
        if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardName())) {
            cardholder.setText(XIaoWeiModel.getInstance().getIdcardName());
        }
    }

    /**
     * The uploaded URL becomes the card image as soon as OCR answers, before the user confirms the
     * dialog.
     */
    @Override
    public void onOcrBankResult(String cardInfo) {
        cardImagePath = ocrPicUrl;
        OcrCardModel data = JsonUtils.parseObject(cardInfo, OcrCardModel.class);
        showOcrResultDialog(data);
    }

    /**
     * An empty region list only toasts; otherwise the picker opens.
     */
    @Override
    public void onAddressListLoaded(List<AddressModel> data) {
        if (data.size() == 0) {
            ToastUtils.showToast(activity, "暂未获取到地址数据！");
            return;
        }
        showAddressPicker("开户省市",data);
    }

    /**
     * Reuses one settings dialog, changing its message when it already exists; confirming opens
     * the app's settings page.
     */
    @Override
    public void showPermissionDialog(String rationale) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (permissionDialog != null) {
            permissionDialog.setMessage(rationale);
        } else {
            permissionDialog = new ConfirmDialog(getActivity(), rationale);
        }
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

    /**
     * The response's bank name fills the bank field. The local bankCard here is the parsed card
     * and hides the ImageView field of the same name.
     */
    @Override
    public void onIdNumberVerified(String bankCardInfo) {
        againPhoto_1.setVisibility(View.VISIBLE);
        GBankCard bankCard = JsonUtils.parseObject(bankCardInfo,GBankCard.class);
        bankName = bankCard.getBank();
        depositaryBank.setText(bankName);
        bankcardNo = bankcardNo.replaceAll(" ","");
    }

    /**
     * Tells the other steps through EventBus that the new application was accepted.
     */
    @Override
    public void onIncomeSubmitted(InComeModel inComeModel) {
        ToastUtils.showToast(activity,"提交成功！");
        EventBus.getDefault().post("inComeSucc");
    }

    /**
     * Pairs with the registration in initView so the destroyed fragment stops receiving events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes every clickable view of this step; choosing region or branch and capturing a first
     * photo do nothing in read-only mode.
     */
    @OnClick({R.id.last_step, R.id.submit, R.id.choose_city, R.id.opening_branch,
            R.id.image_remak, R.id.bankCard, R.id.againPhoto_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.last_step:
                // Saves without submitting before asking the host to show the previous step.
                saveSettlementInfo(false);
                EventBus.getDefault().post("changeTo2Item");
                break;
            case R.id.submit:
                // Clears the one-update flag so saves are not skipped, asks each step to save its
                // part through EventBus, then saves this step with submit on.
                XiaoWeiActivity.onlyUpdataOne = false;
                EventBus.getDefault().post("commit1");
                EventBus.getDefault().post("commit2");
                EventBus.getDefault().post("commit3");
                saveSettlementInfo(true);
                // Shop-name minimums depend on the channel: a 2-character name fails for UMPAY
                // (needs 3) but passes for LSPAY (needs 2).
                if (XIaoWeiModel.getInstance().getShopName().length() < 3 && channelCode.equals("UMPAY")) {
                    ToastHelper.showToast(activity, "商户全称长度3-20位");
                    return;
                } else if (XIaoWeiModel.getInstance().getShopName().length() < 2 && channelCode.equals("LSPAY")) {
                    ToastHelper.showToast(activity, "商户全称长度2-12位");
                    return;
                }
                // The checks run in order and stop at the first missing value, so only one toast
                // appears per tap.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getMccCode())) {
                    ToastHelper.showToast(activity, "请选择经营范围");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getProvinceCode())) {
                    ToastHelper.showToast(activity, "请选择门店地址");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getAddress())) {
                    ToastHelper.showToast(activity, "请输入详细地址");
                    return;
                } else if (XIaoWeiModel.getInstance().getAddress().length() < 5) {
                    ToastHelper.showToast(activity, "详细地址不小于5个字");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getDoorPic())) {
                    ToastHelper.showToast(activity, "请上传门头照片");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getCashierPic())) {
                    ToastHelper.showToast(activity, "请上传收银台照片");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getShopPic())) {
                    ToastHelper.showToast(activity, "请上传营业场所照片");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardFrontPic())) {
                    ToastHelper.showToast(activity, "请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardBackPic())) {
                    ToastHelper.showToast(activity, "请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactMobile())) {
                    ToastHelper.showToast(activity, "请输入联系人手机号");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankcardFrontPic())) {
                    ToastHelper.showToast(activity, "请上传银行卡正面");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleProvinceName())) {
                    ToastHelper.showToast(activity, "请选择开户省市");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankMobile())) {
                    ToastHelper.showToast(activity, "请输入银行预留手机号");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleCityCode())) {
                    ToastHelper.showToast(activity, "请选择开户省市");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleSubbranch())) {
                    ToastHelper.showToast(activity, "请选择开户支行");
                    return;
                }
                // FUIOUPAY additionally requires a valid email, an extra MCC, the ID address and a
                // service phone.
                if (channelCode.equals("FUIOUPAY")) {
                    if (!PackageInfoHelper.isValidEmail(XIaoWeiModel.getInstance().getContactEmail())) {
                        ToastHelper.showToast(activity, "邮箱格式错误");
                        return;
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getAliMccCode())) {
                        ToastHelper.showToast(activity, "请选择支付宝MCC");
                        return;
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardAddr())) {
                        ToastHelper.showToast(activity, "请输入法人证件地址");
                        return;
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactPhone())) {
                        ToastHelper.showToast(activity, "请输入客服电话");
                        return;
                    }
                }
                // An existing merchant is updated and the other steps are told to refresh;
                // otherwise submit type 3 is set and the application is sent, both using the draft
                // JSON for the activity's merchantId.
                if (XIaoWeiModel.getInstance().isUpDataCommit()) {
                    EventBus.getDefault().post("reflashNeedUpdata");
                    presenter.updateProfile(DraftUtil.getDraftJson(XiaoWeiActivity.merchantId));
                } else {
                    XIaoWeiModel.getInstance().setSubmitType(3);
                    presenter.loadIncomeInfo(DraftUtil.getDraftJson(XiaoWeiActivity.merchantId));
                }
                break;
            case R.id.choose_city:
                if (XiaoWeiActivity.isOnlyRead){
                    return;
                }
                // Region data is requested for the model's channel with level argument 2, and the
                // list arrives in onAddressListLoaded.
                presenter.loadAddressList(XIaoWeiModel.getInstance().getChannelCode(), 2);
                break;
            case R.id.opening_branch:
                if (XiaoWeiActivity.isOnlyRead){
                    return;
                }
                commitBankInfo();
                break;
            case R.id.image_remak:
                showTipDialog("", "若您不知道开户支行可致电询问您的发卡行");
                break;
            // An existing image can be previewed even in read-only mode; capturing needs edit
            // mode.
            case R.id.bankCard://银行卡正面照
                if (TextUtils.isEmpty(cardImagePath)) {
                    if (XiaoWeiActivity.isOnlyRead){
                        return;
                    }
                    checkCameraPermission();
                } else {
                    previewImage(cardImagePath);
                }
                break;
            case R.id.againPhoto_1:
                // Retake goes straight to the permission check, without the read-only guard.
                checkCameraPermission();
                break;
        }
    }

    /**
     * An empty list with no keyword points to a wrong bank or region, while an empty list for a
     * keyword search means no branch matched.
     */
    @Override
    public void onBankListLoaded(List<BankInfoModel> data) {
        if (data.size() == 0 && TextUtils.isEmpty(subbranchName)) {
            ToastUtils.showToast(activity,"请核对开户银行或者开户省市是否正确！");
            return;
        } else if (data.size() == 0) {
            ToastUtils.showToast(activity,"暂未搜索到支行数据！");
            return;
        }
        showBankPicker("开户支行",data);
    }

    /**
     * On a failed application the host is told, the type-1 settle info is cleared through
     * MerchantFormUtil and the server message is shown.
     */
    @Override
    public void onIncomeError(String message) {
        EventBus.getDefault().post("inComeFail");
        MerchantFormUtil.clearSettleInfoByType(1);
        ToastUtils.showToast(activity,message);
    }

    /**
     * The result code is not checked: any update result clears both shared models and tells the
     * other screens to refresh.
     */
    @Override
    public void onUpdateResult(int code,String message) {
        ToastHelper.showToast(activity, "修改成功！");
        XIaoWeiModel.clear();
        SettlementModel.clear();
        EventBus.getDefault().post("reflashDirectMerchant");
        EventBus.getDefault().post("inComeSucc");
    }
}
