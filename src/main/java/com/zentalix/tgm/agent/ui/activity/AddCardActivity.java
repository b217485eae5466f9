/*
 * Runs the screen for adding or replacing a bank card. A card photo is taken or picked after a
 * camera-permission check. It is uploaded to Alibaba Cloud OSS with settings fetched through the
 * presenter, then sent for OCR, and the result appears in an editable dialog whose confirmed
 * values fill the form. If OCR fails, the card-number field opens for manual entry and is verified
 * when it loses focus. Province/city and branch pickers are filled by presenter callbacks, and a
 * config flag decides whether those choices are required and sent in the full submission or left
 * out of a shorter one.
 */
package com.zentalix.tgm.agent.ui.activity;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.GBankCard;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.postmodel.PostBankInfoModel;
import com.zentalix.tgm.agent.postmodel.PostOcrModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.List;

import app.dialog.ActionDialog;
import app.dialog.AddressPickerDialog;
import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.SubbranchPickerDialog;

import app.presenter.AgentPresenter;

import app.util.ConfigPrefs;
import app.util.ImageLoader;
import app.util.KeyboardHeightHelper;
import app.util.KeyboardManager;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.util.UriUtil;

import app.util.JsonUtils;
import app.util.OssUploadCallback;
import app.util.OssUploader;
import app.util.PermissionCallback;
import org.greenrobot.eventbus.EventBus;
import pub.devrel.easypermissions.EasyPermissions;
import app.view.AddAliPayView;

/**
 * The presenter reports back through the AddAliPayView methods below: uploadToOss,
 * onBankCardRecognized, showAddresses, showBanks, onCardVerified, onSubmitted and showError. Its
 * fields hold the state that these callbacks and the dialog listeners write and that the submit
 * click reads.
 */
public class AddCardActivity extends BaseActivity<AddAliPayView, AgentPresenter> implements AddAliPayView {

    @BindView(R.id.bank_card)
    public EditText bankCard;
    @BindView(R.id.reserve_amobile_number)
    public EditText reserveAMobileNumber;
    @BindView(R.id.ly_submit)
    public LinearLayout ly_submit;
    @BindView(R.id.ly_addbank)
    public ImageView ly_addbank;
    @BindView(R.id.image_remark)
    public ImageView imageRemak;
    @BindView(R.id.tv_idcardName)
    public TextView tv_idcardName;
    @BindView(R.id.bankIssuer)
    public TextView bankIssuer;
    @BindView(R.id.choose_city)
    public TextView choose_city;
    @BindView(R.id.rl_provinces_cities)
    public View rlProvincesCities;
    @BindView(R.id.openingBranch)
    public TextView openingBranch;
    @BindView(R.id.rl_branch)
    public View rlBranch;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ll_addCard_is_public)
    public View ll_addCard_is_public;
    /**
     * Local path of the last photo taken or picked; uploadCardImage stops while it is empty, and
     * uploadToOss uploads this file.
     */
    public String imagePath;
    /**
     * URL sent on submit; it is copied from cardPhotoUrl only when the OCR result dialog is
     * confirmed.
     */
    public String cardImageUrl;
    /**
     * Set by requestOcr to the uploaded image URL before OCR answers, so showError can still
     * display the photo when recognition fails.
     */
    public String cardPhotoUrl;
    public String bankName;
    /**
     * Card number sent on submit; while empty, the submit click stops with a toast. It is set by
     * the OCR dialog or by manual entry, with spaces removed.
     */
    public String bankCardNo;

    /**
     * Card type, taken from the OCR model or from card verification, and sent with either
     * submission.
     */
    public int cardType;
    /**
     * Read from the intent extra "type" with -1 as default; 1 picks the "add" title, any other
     * value the "replace" title.
     */
    public int pageType;

    /**
     * One message dialog shared by showTipDialog and showOcrFailDialog; each dismisses the
     * previous one before building a new one.
     */
    public MessageDialog tipDialog2;
    /**
     * Branch search term from the branch picker; empty means an unfiltered branch lookup, and
     * showBanks uses it to choose its empty-result message.
     */
    public String subbranchName;
    /**
     * The four address levels chosen in the address picker; only the full submission sends them,
     * and submitBankInfo sends province and city.
     */
    public String town;
    public String county;
    public String province; //省
    public String city;
    /**
     * Set when a branch is confirmed in the branch picker and sent only by the full submission.
     */
    public String bankCode;
    public String bankBranchName;//开户支行名称
    public ActionDialog imagePickDialog;
    public AddressPickerDialog addressPickerDialog;
    public SubbranchPickerDialog bankListDialog;
    /**
     * Rebuilt on every submitBankInfo call, so a search term from an earlier lookup does not carry
     * over unless subbranchName still holds it.
     */
    public PostBankInfoModel postBankInfoModel;
    public String idCardName;

    /**
     * Any open address picker is dismissed and replaced. On confirm all four levels are stored,
     * but the label shows only the first two, joined by a dash, for example "P-C". A non-empty
     * label is what submitBankInfo and the submit click check.
     */
    public final void showAddressPicker(String title, List<AddressModel> sources) {
        if (addressPickerDialog != null) {
            addressPickerDialog.dismiss();
            addressPickerDialog = null;
        }
        addressPickerDialog = new AddressPickerDialog(this, title, sources);
        addressPickerDialog.setOnBtnOnClickListener(new AddressPickerDialog.AddressSelectListener() {
            @Override
            public void onConfirm(String first, String second, String third, String fourth) {
                town = fourth;
                county = third;
                province = first;
                city = second;
                choose_city.setText(first + "-" + second);
            }

            @Override
            public void cancel() {

            }
        });
        addressPickerDialog.show();
    }

    /**
     * Unlike the address picker, an open branch picker is reused. A search calls submitBankInfo,
     * the result comes back through showBanks to here, and the open list is updated in place. The
     * field is set to null on confirm or cancel, so the next lookup builds a new dialog.
     */
    public final void showBankBranchPicker(String title, List<BankInfoModel> sources) {
        if (bankListDialog != null) {
            bankListDialog.updateSubbranches(sources);
            return;
        }
        bankListDialog = new SubbranchPickerDialog(this, title, sources);
        bankListDialog.setOnBtnOnClickListener(new SubbranchPickerDialog.SubbranchListener() {
            @Override
            public void onSearch(String subbranchNameNew) {
                // The search term is kept so showBanks can tell an empty search result
                // apart from an empty unfiltered list. submitBankInfo then sends it as the branch
                // filter.
                subbranchName = subbranchNameNew;
                submitBankInfo();
            }

            @Override
            public void onConfirm(String bankBranchName, String bankCode, String organizationCode) {
                // Clearing the search term makes the next branch lookup unfiltered again.
                subbranchName = "";
                AddCardActivity.this.bankBranchName = bankBranchName;
                AddCardActivity.this.bankCode = bankCode;
                openingBranch.setText(bankBranchName);
                bankListDialog = null;
            }

            @Override
            public void cancel() {
                bankListDialog = null;
                subbranchName = "";
            }
        });
        bankListDialog.show();
    }

    /**
     * Both the camera and album paths lead to uploadCardImage through onPhotoTaken or
     * onImagePicked, which store the path first.
     */
    public final void showImagePickDialog(String title, int type) {
        if (imagePickDialog != null) {
            imagePickDialog.dismiss();
            imagePickDialog = null;
        }
        imagePickDialog = new ActionDialog(this, title, type);
        imagePickDialog.setOnBtnOnClickListener(new ActionDialog.Listener() {
            @Override
            public void onTakePhoto(View view) {
                PictureSelectHelper.takePhoto(activity, path -> {
                    onPhotoTaken(path);
                });
            }

            @Override
            public void onAlbumClick(View view) {
                PictureSelectHelper.pickImage(activity, path -> {
                    onImagePicked(path);
                });
            }
        });
        imagePickDialog.show();
    }

    // 已有权限时直接选图，否则先说明用途再申请权限
    public final void requestCameraPermission() {
        // If the permissions are already held, the picker opens at once; otherwise an explanation
        // dialog runs before the system request.
        if (EasyPermissions.hasPermissions(activity,
                PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}))) {
            showImagePickDialog("银行卡正面", 2131689553);
        } else {
            ConfirmDialog permissionDialog = new ConfirmDialog(activity,
                    "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");
            // The explanation dialog cannot be dismissed by back or outside taps, so one of its
            // two buttons always closes it.
            permissionDialog.setCancelable(false);
            permissionDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(View view) {
                    PermissionUtils.requestPermissions(AddCardActivity.this, new PermissionCallback() {
                        @Override
                        public void onCancel() {
                            permissionDialog.dismiss();
                            // Cancelling the system request closes the explanation and points the
                            // user to the app's settings to grant the permissions.
                            AddCardActivity.this.showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                        }

                        @Override
                        public void onGranted() {
                            permissionDialog.dismiss();
                            showImagePickDialog("银行卡正面", 2131689553);
                        }

                        @Override
                        public void onDenied() {
                            permissionDialog.dismiss();
                        }
                    }, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
                }

                @Override
                public void onCancel(View view) {
                    permissionDialog.dismiss();
                }
            });
            permissionDialog.show();
        }
    }

    private void onPhotoTaken(String path) {
        this.imagePath = path;
        uploadCardImage();
    }

    private void onImagePicked(String path) {
        this.imagePath = path;
        uploadCardImage();
    }

    /**
     * The upload chain is: fetch OSS config, uploadToOss, requestOcr, onBankCardRecognized, then the
     * confirmation dialog. An empty path stops it before any request is made.
     */
    public final void uploadCardImage() {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        presenter.fetchOssConfig();
    }

    /**
     * The dialog is shown before its window content is replaced, because AlertDialog installs its
     * own layout on first show and would overwrite content set earlier. All later setup depends on
     * getWindow being non-null.
     */
    public final void showOcrResultDialog(OcrCardModel cardModel) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(2131558585);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131951900);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // AlertDialog can block the soft keyboard for its window; clearing this flag lets the
            // name and card fields in the custom layout receive typing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 92% of the screen width, truncated: a 1080 px screen gives 0.92 × 1080
            // = 993.6, stored as 993.
            params.width = (int) (0.92f * UriUtil.getScreenWidth(this));
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            showOcrDialog(window, cardModel, dialog);
        }
    }

    public final void showOcrDialog(Window window, OcrCardModel model, AlertDialog dialog) {
        ImageView confirm_quit = (ImageView) window.findViewById(R.id.confirm_quit);
        EditText nameEdit = (EditText) window.findViewById(R.id.name);
        EditText cardEdit = (EditText) window.findViewById(R.id.card);
        TextView continueBtn = (TextView) window.findViewById(R.id.btn_continue);

        nameEdit.setText(model.getCardName());
        // OCR output may group digits with spaces; for example "1234 5678" becomes "12345678"
        // before the user edits it.
        cardEdit.setText(model.getCardNum().replaceAll(" ", ""));

        confirm_quit.setOnClickListener(v1 -> dialog.dismiss());
        continueBtn.setOnClickListener(v13 -> {
            onOcrResultConfirmed(nameEdit, cardEdit, model, dialog, v13);
        });
    }

    /**
     * Both fields must be non-empty. The card field on the main form is then locked so the
     * accepted number cannot be edited there. The uploaded photo URL becomes the URL for
     * submission, and bankName comes from the edited name field while the issuer label uses the
     * model's own card name.
     */
    private void onOcrResultConfirmed(EditText nameEdit, EditText cardEdit, OcrCardModel model, AlertDialog dialog, View v13) {
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastHelper.showToast(this, "请输入开户银行！");
            return;
        }
        if (TextUtils.isEmpty(cardEdit.getText().toString())) {
            ToastHelper.showToast(this, "请输入开户账号！");
            return;
        }
        bankCard.setFocusable(false);

        bankCard.setFocusableInTouchMode(false);
        ImageLoader.loadImageWithDefaultPlaceholder(activity, cardPhotoUrl, ly_addbank);
        cardImageUrl = cardPhotoUrl;
        cardType = model.getCardType();
        bankName = nameEdit.getText().toString();
        bankCardNo = cardEdit.getText().toString();
        bankIssuer.setText(model.getCardName());
        bankCard.setText(bankCardNo);
        // The number is stripped of spaces again because the user may have typed some in the
        // dialog; the on-screen field keeps the text as entered.
        bankCardNo = bankCardNo.replaceAll(" ", "");
        dialog.dismiss();
    }

    @Override
    public AgentPresenter createPresenter() {
        return new AgentPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131558434;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);

        // Missing extra gives -1, which gets the "replace" title and no success toast in
        // onSubmitted.
        pageType = getIntent().getIntExtra("type", -1);
        getIntent().getStringExtra("modePay");
        idCardName = getIntent().getStringExtra("idcardName");

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setTitleColor(2131952733);

        titlebarView.setTitle(pageType == 1 ? "添加银行卡账户" : "更换银行卡账户");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        tv_idcardName.setText(idCardName);

        // This flag shows or hides the address and branch section; the submit click reads the same
        // flag, so a hidden section is never required.
        boolean showAddressNew = ConfigPrefs.getInt("") == 1;
        ll_addCard_is_public.setVisibility(showAddressNew ? View.VISIBLE : View.GONE);
    }

    /**
     * Each branch validates or starts a presenter call; results come back through the view
     * callbacks, not through return values.
     */
    @OnClick({R.id.ly_addbank, R.id.ly_submit, R.id.rl_provinces_cities, R.id.rl_branch, R.id.image_remark})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image_remark:
                showTipDialog("", "若您不知道开户支行可致电询问您的发卡行");
                break;
            case R.id.ly_addbank:
                requestCameraPermission();
                break;
            case R.id.ly_submit:
                if (TextUtils.isEmpty(bankCardNo)) {
                    ToastHelper.showToast(this, "请上传银行卡");
                    return;
                }
                if (TextUtils.isEmpty(reserveAMobileNumber.getText().toString())) {
                    ToastHelper.showToast(this, "请输入预留手机号");
                    return;
                }
                // Only a lower bound is checked: 10 characters are rejected, 11 or more pass.
                if (reserveAMobileNumber.getText().length() < 11) {
                    ToastHelper.showToast(this, "请输入正确的预留手机号");
                    return;
                }

                // Re-reads the flag at click time, so the chosen submission matches the current
                // config value, not only the value read when the screen opened.
                int bankAddressNew = ConfigPrefs.getInt("") == 1 ? 1 : 0;
//          需要填入开户行地址
                if (bankAddressNew != 0) {
                    if (TextUtils.isEmpty(choose_city.getText().toString())) {
                        ToastHelper.showToast(this, "请选择开户省市");
                        return;
                    }
                    if (TextUtils.isEmpty(openingBranch.getText().toString())) {
                        ToastHelper.showToast(this, "请选择开户支行");
                        return;
                    }
                    // The full submission adds the four address levels plus branch code and name;
                    // return skips the short submission below.
                    presenter.submitDetails(reserveAMobileNumber.getText().toString(),
                            cardImageUrl, bankCardNo, cardType, bankName, pageType, town, city, county, province,
                            bankCode, bankBranchName);
                    return;
                }
                presenter.submitDetailsShort(reserveAMobileNumber.getText().toString(),
                        cardImageUrl, bankCardNo, cardType, bankName, pageType);
                break;
            case R.id.rl_provinces_cities:
                // The result arrives in showAddresses, which opens the address picker or toasts
                // when the list is empty.
                presenter.loadAddresses(ConfigPrefs.getString("channelCodeType"), 2);
                break;
            case R.id.rl_branch:
                submitBankInfo();
                break;
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    /**
     * The uploader is built from the bucket, endpoint and temporary credentials in the fetched
     * config, then uploads the file at imagePath. Upload success hands the returned URL to the OCR
     * step; failure logs and toasts, and the chain ends there.
     */
    @Override
    public void uploadToOss(OssBean ossBean) {
        OssUploader ossUploader = new OssUploader(this, ossBean.getBucketName(), ossBean.getEndpoint(),
                ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        ossUploader.init();
        ossUploader.upload(imagePath, new OssUploadCallback() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                LogUtil.error("上传阿里云失败clientExcepion:" + clientExcepion.getMessage() + ",serviceException:" + serviceException);

                ToastHelper.showToast(AddCardActivity.this, "上传失败");
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String downloadUrl) {
                LogUtil.log("上传阿里云成功:" + downloadUrl);
                runOcrOnUiThread(downloadUrl);
            }

            @Override
            public void onProgress(long current, long total) {
            }
        });
    }

    /**
     * Moves the OCR request onto the main thread, because its presenter call and later callbacks
     * update views.
     */
    public final void runOcrOnUiThread(String downloadUrl) {
        runOnUiThread(() -> {
            requestOcr(downloadUrl);
        });
    }

    @Override
    public void onBankCardRecognized(String ocrResult) {
        // Parses the OCR JSON into a card model and opens the result dialog; if the presenter
        // reports an error instead, it arrives in showError.
        showOcrResultDialog(JsonUtils.parseObject(ocrResult, OcrCardModel.class));
    }

    @Override
    public void showAddresses(List<AddressModel> addressList) {
        // An empty list only toasts; no picker opens and the earlier address choice stays.
        if (addressList.size() == 0) {
            ToastUtils.showToast(activity, "暂未获取到地址数据！");
            return;
        }
        showAddressPicker("开户省市", addressList);
    }

    /**
     * The uploaded URL is kept in cardPhotoUrl first, so it is available whether OCR succeeds or
     * fails. The request number is the current time in milliseconds turned into a string.
     */
    private void requestOcr(String cardImageUrl) {
        cardPhotoUrl = cardImageUrl;
        PostOcrModel postOcrModel = new PostOcrModel();
        postOcrModel.setOcrNo(System.currentTimeMillis() + "");
        postOcrModel.setPicUrl(cardImageUrl);
        postOcrModel.setFacade(0);
        postOcrModel.setOcrType(3);
        presenter.recognizeBankCard(JsonUtils.toJSONString(postOcrModel));
    }

    @Override
    public void onParamsResult(String msg) {

    }

    @Override
    public void showError(String msg) {
        // The "inputBankCard" message marks a failed OCR. The uploaded photo is still shown and
        // the card field is opened for manual entry; any other message only toasts.
        if (msg.equals("inputBankCard")) {
            showOcrFailDialog("OCR识别失败，请手动输入！");
            ImageLoader.loadImageWithDefaultPlaceholder(activity, cardPhotoUrl, ly_addbank);
            setupBankCardInput();
        } else {
            ToastHelper.showToast(activity, msg);
        }

    }

    @Override
    public void onCardVerified(String bankModel) {
        // Reached after sendBankCardNumber, which already set bankCardNo; the reply supplies card
        // type and bank name, and the issuer label is filled so submitBankInfo can proceed.
        GBankCard bankCard = JsonUtils.parseObject(bankModel, GBankCard.class);//银行卡信息
        cardType = bankCard.getBankType();
        bankName = bankCard.getBank();
        bankIssuer.setText(bankCard.getBank());
        bankCardNo = bankCardNo.replaceAll(" ", "");
    }

    @Override
    public void showBanks(List<BankInfoModel> bankInfoModels) {
        // An empty list with no search term means the bank or region found nothing; an empty list
        // after a search means only that search missed.
        if (bankInfoModels.size() == 0 && TextUtils.isEmpty(subbranchName)) {
            ToastUtils.showToast(activity, "请核对开户银行或者开户省市是否正确！");
            return;
        }
        if (bankInfoModels.size() == 0) {
            ToastUtils.showToast(activity, "暂未搜索到支行数据！");
            return;
        }
        showBankBranchPicker("开户支行", bankInfoModels);
    }

    @Override
    public void onSubmitted(String msg) {
        // The toast names the action for pageType 1 or 2; other values get no toast but the event
        // and finish still happen.
        if (pageType == 1) {
            ToastHelper.showToast(activity, "添加成功");
        } else if (pageType == 2) {
            ToastHelper.showToast(activity, "更换成功");
        }
        // Posts the plain string "reflashSettlementCard" on the default EventBus so subscribers
        // listening for it can refresh before this screen closes.
        EventBus.getDefault().post("reflashSettlementCard");
        finish();
    }

    /**
     * Requires both the issuer label, filled by OCR or card verification, and the city label from
     * the address picker. The branch filter is added only when a search term is set. The result
     * arrives in showBanks.
     */
    public final void submitBankInfo() {
        if (TextUtils.isEmpty(bankIssuer.getText().toString())) {
            ToastUtils.showToast(activity, "未识别到发卡行，请上传银行卡正面照");
            return;
        }
        if (TextUtils.isEmpty(choose_city.getText().toString())) {
            ToastUtils.showToast(activity, "请选择开户省市");
            return;
        }
        postBankInfoModel = new PostBankInfoModel();
        postBankInfoModel.setBankName(bankName);
        postBankInfoModel.setCity(city);
        postBankInfoModel.setProvince(province);
        postBankInfoModel.setChannelCode(ConfigPrefs.getString("channelCodeType"));
        if (!TextUtils.isEmpty(subbranchName)) {
            postBankInfoModel.setSubbranchName(subbranchName);
        }
        presenter.loadBanks(JsonUtils.toJSONString(postBankInfoModel));
    }

    /**
     * Used after OCR fails: unlocks the card field that onOcrResultConfirmed would lock, and ties
     * verification to losing focus.
     */
    public final void setupBankCardInput() {
        setupBankCardListeners();
        bankCard.setHint("请输入结算卡号");
        bankCard.setFocusable(true);
        bankCard.setFocusableInTouchMode(true);
        bankCard.setOnFocusChangeListener((v, b) -> {
            onBankCardFocusChanged(v, b);
        });
    }

    /**
     * Only losing focus (b false) sends the number; gaining focus only logs.
     */
    private void onBankCardFocusChanged(View v, boolean b) {
        LogUtil.log("bb=" + b);
        if (!b) {
            sendBankCardNumber();
        }
    }

    /**
     * Fewer than 16 characters, for example 15 digits, clears bankCardNo so submitting stays
     * blocked. Otherwise the number goes to verifyCard, whose reply arrives in onCardVerified.
     */
    public final void sendBankCardNumber() {
        bankCard.clearFocus();
        bankCardNo = bankCard.getText().toString();
        if (bankCardNo.length() < 16) {
            bankCardNo = "";
            ToastHelper.showToast(activity, "请输入正确的卡号！");
            return;
        }
        presenter.verifyCard(bankCardNo);
    }

    /**
     * Hiding the keyboard clears the card field's focus, which triggers onBankCardFocusChanged and
     * so sends the number for verification.
     */
    public final void setupBankCardListeners() {
        KeyboardHeightHelper.getInstance(activity).setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                bankCard.clearFocus();
            }

            @Override
            public void onKeyboardShown() {
            }
        });
        bankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Once the field has text and the keyboard is not showing, the keyboard is toggled
                // open so entry can continue.
                if (s.length() > 0) {
                    final boolean keyboardShowing = KeyboardManager.isKeyboardShowing(activity);
                    if (!keyboardShowing) {
                        LogUtil.log("onTextChanged");
                        KeyboardManager keyboardManager = KeyboardManager.getInstance(activity);
                        keyboardManager.toggleKeyboard();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shown when OCR fails; its buttons do nothing beyond closing, and the message is centred.
     */
    public final void showOcrFailDialog(String content) {
        if (tipDialog2 != null) {
            tipDialog2.dismiss();
        }
        tipDialog2 = new MessageDialog(activity, "", content, true, true);
        tipDialog2.setMessageGravity(Gravity.CENTER);
        tipDialog2.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
            }

            @Override
            public void onCancel(View view) {
            }
        });

        tipDialog2.setMessageGravity(Gravity.CENTER);
        tipDialog2.setRightButtonText("我知道了");
        tipDialog2.show();
    }

    /**
     * General-purpose tip in the shared dialog, for example the hint about asking the issuing bank
     * for the opening branch.
     */
    public final void showTipDialog(String title, String content) {
        if (tipDialog2 != null) {
            tipDialog2.dismiss();
        }
        tipDialog2 = new MessageDialog(this, title, content, true, true);
        tipDialog2.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
            }

            @Override
            public void onCancel(View view) {
            }
        });
        tipDialog2.setMessageGravity(Gravity.CENTER);
        tipDialog2.setRightButtonText("我知道了");
        tipDialog2.show();
    }
}
