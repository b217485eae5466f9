/*
 * Runs the settlement (bank card) step of a merchant update form: a bank card photo is captured or
 * picked, uploaded to OSS, then read by OCR so the bank name and card number can be confirmed, or
 * typed in by hand when OCR fails. The province and city come from an address list, and the branch
 * comes from a searchable branch list. All of these requests go through ProfilePresenter and come
 * back through the UpBillingInfoView callbacks. State is shared through the XIaoWeiModel and
 * SettlementModel singletons, the static flags on UpdataIncomeingActivity and string EventBus
 * messages, so the fragment must register in initView and unregister in onDestroy.
 */
package com.zentalix.tgm.agent.ui.activity.fragment.updataincome;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import java.util.List;

import app.base.BaseMvpFragment;

import app.dialog.ActionDialog;
import app.dialog.AddressPickerDialog;
import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.SubbranchPickerDialog;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import app.util.PermissionCallback;

import app.presenter.ProfilePresenter;

import pub.devrel.easypermissions.EasyPermissions;

import app.util.UriUtil;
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

import app.view.UpBillingInfoView;

/**
 * Acts as the view for ProfilePresenter: each presenter request made here (address list, branch
 * list, OSS credentials, OCR, card check, profile update) answers through one of the overridden
 * callbacks below.
 */
public class UpBillingInfoFragment extends BaseMvpFragment<UpBillingInfoView,
        ProfilePresenter> implements UpBillingInfoView {

    @BindView(R.id.submit)
    public LinearLayout submit;
    @BindView(R.id.phone_bank)
    public TextView phoneBank;
    @BindView(R.id.cardholder)
    public TextView cardholder;
    @BindView(R.id.account_opening)
    public EditText account_opening;
    @BindView(R.id.bankCard)
    public ImageView bankCard;
    @BindView(R.id.depositary_bank)
    public EditText depositaryBank;
    @BindView(R.id.openingBranch)
    public TextView openingBranch;
    @BindView(R.id.choose_city)
    public TextView choose_city;
    @BindView(R.id.last_step)
    public LinearLayout last_step;
    @BindView(R.id.shorttitle_bg)
    public ImageView shorttitleBg;
    @BindView(R.id.image_right)
    public ImageView image_right;
    @BindView(R.id.image_right_1)
    public ImageView image_right_1;
    @BindView(R.id.image_remak)
    public ImageView image_remak;
    @BindView(R.id.againPhoto_1)
    public LinearLayout againPhoto_1;
    /**
     * The form's working values: provinceName, cityName and both codes are set by the address
     * picker or restored from SettlementModel, subbranch and subbranchCode by the branch picker,
     * while subbranchName is only the branch search keyword and is cleared after a pick or cancel.
     */
    public String bankCardNo, imageUrl, bankName,
            provinceName, cityName, subbranchName,
            cityCode, provinceCode, subbranch, subbranchCode;
    /**
     * Local path from the camera or album; it is the file uploaded to OSS and the image shown
     * again after OCR.
     */
    public String imagePath;
    /**
     * Last uploaded OSS URL; imageUrl receives the same value and is the one saved as the card
     * front picture.
     */
    public String uploadedUrl;
    public PostBankInfoModel postBankInfo;
    /**
     * Dialogs are kept in fields so an older instance can be dismissed or reused before a new one
     * is shown.
     */
    public MessageDialog messageDialog;
    public SubbranchPickerDialog bankPicker;
    public AddressPickerDialog addressPicker;
    public ConfirmDialog confirmDialog;
    public ActionDialog photoDialog;
    /**
     * Read from the fragment arguments and compared with "UMPAY" and "LSPAY" in the submit checks,
     * so the fragment must be created with arguments that hold it.
     */
    public String channelCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_billing_info;
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
        // Registered here and unregistered in onDestroy; without registration none of the step
        // events in EventMessage arrive.
        EventBus.getDefault().register(this);
        shorttitleBg.setVisibility(View.GONE);
        channelCode = getArguments().getString("channelCode");

        applyFieldStyles();

        fillFormFromSettlement();

        // A non-empty ID card name from the shared model overrides the cardholder name just
        // restored from SettlementModel.
        LogUtil.log("idcardname===" + XIaoWeiModel.getInstance().getIdcardName());
        if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardName())) {
            cardholder.setText(XIaoWeiModel.getInstance().getIdcardName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        switch (msg) {
            case "commit4":
                if (UpdataIncomeingActivity.merchantType == 2 || UpdataIncomeingActivity.merchantType == 3) {
                    LogUtil.log("企业或个体切换到小微，不需要保存结算数据");
                } else {
                    saveLegalPersonToPrivate(false);
                }
                break;
            case "changeTo4Item":
            case "reflashSettlement":
                LogUtil.log("changeTo4Item idcardname===" + XIaoWeiModel.getInstance().getIdcardName());
                if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardName())) {
                    cardholder.setText(XIaoWeiModel.getInstance().getIdcardName());
                }
                break;
            case "refreshModifiedInput":
                // The city label and card image are reset first because fillFormFromSettlement
                // only writes the label when both names are present and only loads an image when
                // the URL is non-empty, so old values would otherwise stay on screen.
                choose_city.setText("");
                bankCard.setImageResource(R.mipmap.bank_card_placeholder);
                fillFormFromSettlement();
                break;
        }
    }

    @OnClick({R.id.last_step, R.id.submit, R.id.choose_city, R.id.openingBranch, R.id.image_remak, R.id.bankCard, R.id.againPhoto_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.last_step:
                // Saves without copying into the Settle* fields, then asks the host to go back to
                // step 3.
                saveLegalPersonToPrivate(false);
                EventBus.getDefault().post("changeTo3Item");
                break;
            // Order matters. Clearing onlyUpdataOneFlag lets the saves run, the commit events make the
            // other steps write their fields into XIaoWeiModel, and save(true) copies this form's
            // data into the Settle* fields. Only then is the validation below valid.
            case R.id.submit:
                if (UpdataIncomeingActivity.onlyUpdataOneFlag) {
                    UpdataIncomeingActivity.onlyUpdataOneFlag = false;
                }
                // Subscribers with ThreadMode.MAIN are called directly when posting from the main
                // thread, so the other steps (and this fragment, for "commit4") have written their
                // data before the next line runs.
                EventBus.getDefault().post("commit1");
                EventBus.getDefault().post("commit3");
                EventBus.getDefault().post("commit4");

                saveLegalPersonToPrivate(true);
                //验证提交
                if (XIaoWeiModel.getInstance().getShopName().length() < 3 && channelCode.equals("UMPAY")) {
                    ToastHelper.showToast(activity, "商户简称长度3-20位");
                    return;
                }
                if (XIaoWeiModel.getInstance().getShopName().length() < 2 && channelCode.equals("LSPAY")) {
                    ToastHelper.showToast(activity, "商户简称长度2-12位（门店信息）");
                    return;
                }

                // The checks run in order and stop at the first gap, so the user sees only one
                // message per tap; the fields come from the other steps' commits above.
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
                }
                // Length is counted in chars, so a four-character address is rejected and a
                // five-character one passes.
                if (XIaoWeiModel.getInstance().getAddress().length() < 5) {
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


                // These Settle* values were written by saveLegalPersonToPrivate(true) just above,
                // so they reflect what is on this form now.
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
                // Both the province name and the city code come from the address picker, which is
                // why both checks show the same prompt.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleCityCode())) {
                    ToastHelper.showToast(activity, "请选择开户省市");
                    return;
                }
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleSubbranch())) {
                    ToastHelper.showToast(activity, "请选择开户支行");
                    return;
                }
                // Sent only after every check passes; the draft stored for this merchantId is sent
                // as the update, and the outcome comes back through the view callbacks.
                EventBus.getDefault().post("reflashNeedUpdata");
                presenter.updateProfile(DraftUtil.getDraftJson(UpdataIncomeingActivity.merchantId));


                break;
            case R.id.choose_city:
                // In read-only mode the city and branch pickers do nothing.
                if (UpdataIncomeingActivity.isOnlyRead) {
                    break;
                }
                // The list arrives in onAddressListLoaded.
                presenter.loadAddressList(XIaoWeiModel.getInstance().getChannelCode(), 2);
                break;
            case R.id.openingBranch:
                if (UpdataIncomeingActivity.isOnlyRead) {
                    break;
                }
                submitBankInfo();
                break;
            case R.id.image_remak: //开户支行提示
                showTipDialog("", "若您不知道开户支行可致电询问您的发卡行");
                break;
            case R.id.bankCard: //展示银行卡
                // Once a card image exists, a tap previews it; before that, a tap starts the
                // permission check and capture, while againPhoto_1 always re-captures.
                if (!TextUtils.isEmpty(imageUrl)) {
                    openBankCardImage(imageUrl);
                } else {
                    checkCameraPermissionAndPick();
                }
                break;
            case R.id.againPhoto_1: //重新上传图片
                checkCameraPermissionAndPick();
                break;
        }
    }

    // Watches the settlement inputs for user changes
    public final void applyFieldStyles() {
        TextChangeTracker.watchTextChanges(phoneBank);
        TextChangeTracker.watchTextChanges(cardholder);
        TextChangeTracker.watchTextChanges(account_opening);
        TextChangeTracker.watchTextChanges(depositaryBank);
        TextChangeTracker.watchTextChanges(choose_city);
        TextChangeTracker.watchTextChanges(openingBranch);
    }

    /**
     * Builds a branch query from the bank name (set by OCR or card verification) and the chosen
     * city, adding the search keyword when the branch picker has set one; results go to
     * onBankListLoaded.
     */
    public final void submitBankInfo() {
        if (TextUtils.isEmpty(depositaryBank.getText().toString())) {
            ToastUtils.showToast(activity, "未识别到开户银行，请上传银行卡正面照");
            return;
        }
        if (TextUtils.isEmpty(choose_city.getText().toString())) {
            ToastUtils.showToast(activity, "请选择开户省市");
            return;
        }
        postBankInfo = new PostBankInfoModel();
        postBankInfo.setBankName(depositaryBank.getText().toString());
        postBankInfo.setCity(cityName);
        postBankInfo.setProvince(provinceName);
        postBankInfo.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
        if (!TextUtils.isEmpty(subbranchName)) {
            postBankInfo.setSubbranchName(subbranchName);
        }

        presenter.loadBankList(JsonUtils.toJSONString(postBankInfo));
    }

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

    @Override
    public void onIncomeError(String msg) {
        EventBus.getDefault().post("inComeFail");
        MerchantFormUtil.clearSettleInfoByType(1);
        ToastUtils.showToast(activity, msg);
    }

    /**
     * Runs on the UI thread; imageUrl is set before OCR starts, so the uploaded picture is kept
     * even if recognition later fails.
     */
    private void setUploadedUrl(String url) {
        uploadedUrl = url;
        imageUrl = uploadedUrl;
        // Marks the form as changed because a new card image counts as an edit.
        TextChangeTracker.textChanged = true;
        requestOcrRecognition(url);
    }

    @Override
    public void onOssCredentials(OssBean bean) {
        //开始上传OSS文件
        OssUploader uploader = new OssUploader(getActivity(), bean.getBucketName(), bean.getEndpoint(), bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
        uploader.init();

        uploader.upload(imagePath, new OssUploadCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                LogUtil.log("上传阿里云成功:" + url);
                notifyUploadedUrl(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.error("上传阿里云失败clientExcepion:" + (clientExcepion != null ? clientExcepion.getMessage() : null) + ",serviceException:" + serviceException);
                ToastHelper.showToast(getActivity(), "上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }
        });
    }

    /**
     * If the fragment has already left its activity, the URL is dropped and no OCR request is
     * made.
     */
    public final void notifyUploadedUrl(final String url) {
        Activity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        hostActivity.runOnUiThread(() -> setUploadedUrl(url));
    }

    /**
     * Called when the manual card number field loses focus.
     */
    public final void checkAccountNumber() {//账户校验

        account_opening.clearFocus();

        // The raw text is checked before spaces are removed, so spaces count toward the 16: "6222
        // 0000 0000" (14 chars) is rejected. A valid number goes to verifyIdNumber and returns in
        // onIdNumberVerified.
        bankCardNo = account_opening.getText().toString();
        if (bankCardNo.length() < 16) {
            ToastHelper.showToast(activity, "请输入正确的卡号！");
        } else {
            presenter.verifyIdNumber(bankCardNo);
        }
    }

    /**
     * OCR识别银行卡
     */
    public final void requestOcrRecognition(String url) {
        PostOcrModel postOcrModel = new PostOcrModel();
        // The current time in milliseconds, as a string, serves as the request number; the result
        // arrives in onOcrBankResult.
        postOcrModel.setOcrNo(System.currentTimeMillis() + "");
        postOcrModel.setPicUrl(url);
        postOcrModel.setFacade(0);
        postOcrModel.setOcrType(3);
        presenter.loadOcrBankInfo(JsonUtils.toJSONString(postOcrModel));
    }

    @Override
    public void showError(String msg) {

        // The marker "inputBankCard" means OCR failed: the local image is shown, the uploaded URL
        // is kept and the card number field is opened for manual entry. Any other message is shown
        // as a toast using the application context.
        if (msg.equals("inputBankCard")) {
            showTipDialog("", "OCR识别失败，请手动输入！");
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath, bankCard);
            imageUrl = uploadedUrl;
            setupAccountNumberInput();
        } else {
            ToastHelper.showToast(App.getAppContext(), msg);
        }
    }

    @Override
    public void onAddressListLoaded(List<AddressModel> beans) {
        // An empty list only shows a toast, and no picker opens.
        if (beans.size() == 0) {
            ToastUtils.showToast(activity, "暂未获取到地址数据！");
        } else {
            showAddressPicker("开户省市", beans);
        }

    }

    @Override
    public void onBankListLoaded(List<BankInfoModel> beans) {
        // With no search keyword, an empty result points to a wrong bank or city; with a keyword,
        // it just means no branch matched.
        if (beans.size() == 0 && TextUtils.isEmpty(subbranchName)) {
            ToastUtils.showToast(activity, "请核对开户银行或者开户省市是否正确！");
        } else if (beans.size() == 0) {
            ToastUtils.showToast(activity, "暂未搜索到支行数据！");
        } else {
            showBankPicker("开户支行", beans);
        }
    }

    @Override
    public void showPermissionDialog(String v) {

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (confirmDialog != null) {
            confirmDialog.setMessage(v);
        } else {
            confirmDialog = new ConfirmDialog(getActivity(), v);
        }

        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View v) {
                UriUtil.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View v) {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void onIncomeSubmitted(InComeModel model) {
        ToastUtils.showToast(activity, "提交成功！");
        EventBus.getDefault().post("inComeSucc");

    }

    @Override
    public void onUpdateResult(int ocrType, String ocrModel) {
        ToastHelper.showToast(activity, "修改成功！");
        XIaoWeiModel.clear();
        SettlementModel.clear();
        EventBus.getDefault().post("reflashDirectMerchant");
        EventBus.getDefault().post("inComeSucc");
    }

    @Override
    public void onIdNumberVerified(String ocrResult) {
        againPhoto_1.setVisibility(View.VISIBLE);
        GBankCard iCardInfoModel = JsonUtils.parseObject(ocrResult, GBankCard.class);
        bankName = iCardInfoModel.getBank();
        depositaryBank.setText(bankName);
        bankCardNo = bankCardNo.replaceAll(" ", "");
    }

    @Override
    public void onOcrBankResult(String v) {
        showOcrResultDialog(JsonUtils.parseObject(v, OcrCardModel.class));// ocr识别卡信息
    }

    /**
     * Prefills the OCR dialog with the recognised bank name and the card number with spaces
     * removed; the beizhu view acts as the confirm button, and the close icon only dismisses.
     */
    public final void fillOcrDialog(Window window, OcrCardModel ocrCardModel, AlertDialog mAlertDialog) {
        ImageView dialogBack = (ImageView) window.findViewById(R.id.close);
        EditText bankName = (EditText) window.findViewById(R.id.ocr_bank_name);
        EditText cardNo = (EditText) window.findViewById(R.id.ocr_card_no);
        TextView beizhu = (TextView) window.findViewById(R.id.beizhu);
        bankName.setText(ocrCardModel.getCardName());
        cardNo.setText(ocrCardModel.getCardNum().replaceAll(" ", ""));
        dialogBack.setOnClickListener(view -> dismissDialog(mAlertDialog, view));

        beizhu.setOnClickListener(view -> confirmBankInput(bankName, cardNo, mAlertDialog, view));
    }

    public static void dismissDialog(AlertDialog mAlertDialog, View view) {
        mAlertDialog.dismiss();
    }

    /**
     * Both fields must be non-empty. The account field is then made non-focusable, because the
     * number now comes from the dialog, and the card image, URL and values are applied to the
     * form.
     */
    private void confirmBankInput(EditText bankName, EditText cardNo, AlertDialog mAlertDialog, View view) {
        if (TextUtils.isEmpty(bankName.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入开户银行！");
            return;
        }
        if (TextUtils.isEmpty(cardNo.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入开户账号！");
            return;
        }
        account_opening.setFocusable(false);
        account_opening.setFocusableInTouchMode(false);

        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath, bankCard);
        imageUrl = uploadedUrl;
        TextChangeTracker.textChanged = true;
        this.bankName = bankName.getText().toString();
        this.bankCardNo = cardNo.getText().toString();
        depositaryBank.setText(this.bankName);
        account_opening.setText(bankCardNo);
        // The field shows the number as typed, while the stored value loses its spaces: "6222
        // 1234" is stored as "62221234".
        bankCardNo = bankCardNo.replaceAll(" ", "");
        mAlertDialog.dismiss();
    }

    /**
     * Switches the account field to manual entry; when it loses focus, the number is checked
     * through checkAccountNumber.
     */
    public final void setupAccountNumberInput() {

        registerInputWatchers();

        account_opening.setHint("请输入银行卡号");
        account_opening.setFocusable(true);
        account_opening.setFocusableInTouchMode(true);
        account_opening.setOnFocusChangeListener((v, hasFocus) -> onAccountFocusChanged(v, hasFocus));
    }

    private void onAccountFocusChanged(View v, boolean hasFocus) {
        LogUtil.log("bb=" + hasFocus);
        if (!hasFocus) {//失焦
            checkAccountNumber();
        }
    }

    /**
     * Hiding the keyboard clears focus from the account field, which triggers the blur check in
     * onAccountFocusChanged. Typing while the keyboard is hidden toggles the keyboard.
     */
    public final void registerInputWatchers() {
        KeyboardHeightHelper keyboardHeightHelper = KeyboardHeightHelper.getInstance(activity);
        keyboardHeightHelper.setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardListener() {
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
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                if (s.length() > 0 &&
                        (!KeyboardManager.isKeyboardShowing(activity))) {
                    LogUtil.log("onTextChanged");
                    KeyboardManager.getInstance(activity).toggleKeyboard();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * This writes the form into SettlementModel. Setting onlyUpdataOneFlag makes it a no-op. Passing
     * save=true also copies the values into the XIaoWeiModel Settle* fields that the submit checks
     * read.
     */
    public final void saveLegalPersonToPrivate(boolean save) {
        if (UpdataIncomeingActivity.onlyUpdataOneFlag) {
            return;
        }

        // The account type is written as the string "1" on XIaoWeiModel and the int 1 on
        // SettlementModel. A new record replaces the previous one in full, so every field is taken
        // from the current form, and imageUrl is null until an image has been uploaded or
        // restored.
        XIaoWeiModel.getInstance().setAccountType("1");
        SettlementModel.LegalPersonToPrivate legalPersonToPrivate = new SettlementModel.LegalPersonToPrivate();
        legalPersonToPrivate.setBankMobile(phoneBank.getText().toString());
        legalPersonToPrivate.setBankcardFrontPic(imageUrl);
        legalPersonToPrivate.setName(cardholder.getText().toString());
        legalPersonToPrivate.setBankcardNo(bankCardNo);
        legalPersonToPrivate.setBankName(depositaryBank.getText().toString());
        legalPersonToPrivate.setProvinceCode(provinceCode);
        legalPersonToPrivate.setProvinceName(provinceName);
        legalPersonToPrivate.setCityCode(cityCode);
        legalPersonToPrivate.setCityName(cityName);
        legalPersonToPrivate.setSubbranch(subbranch);
        legalPersonToPrivate.setSubbranchCode(subbranchCode);
        SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);
        SettlementModel.getInstance().setAccountType(1);
        if (save) {
            // Reads the record back from the singleton and copies each field into the matching
            // Settle* field on XIaoWeiModel.
            legalPersonToPrivate = SettlementModel.getInstance().getLegalPersonToPrivate();
            XIaoWeiModel.getInstance().setSettleBankMobile(legalPersonToPrivate.getBankMobile());
            XIaoWeiModel.getInstance().setSettleBankName(legalPersonToPrivate.getBankName());
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic(legalPersonToPrivate.getBankcardFrontPic());
            XIaoWeiModel.getInstance().setSettleBankcardNo(legalPersonToPrivate.getBankcardNo());
            XIaoWeiModel.getInstance().setSettleCityCode(legalPersonToPrivate.getCityCode());
            XIaoWeiModel.getInstance().setSettleCityName(legalPersonToPrivate.getCityName());
            XIaoWeiModel.getInstance().setSettleName(legalPersonToPrivate.getName());
            XIaoWeiModel.getInstance().setSettleProvinceCode(legalPersonToPrivate.getProvinceCode());
            XIaoWeiModel.getInstance().setSettleProvinceName(legalPersonToPrivate.getProvinceName());
            XIaoWeiModel.getInstance().setSettleSubbranch(legalPersonToPrivate.getSubbranch());
            XIaoWeiModel.getInstance().setSettleSubbranchCode(legalPersonToPrivate.getSubbranchCode());
        }
    }

    public final void fillFormFromSettlement() {
        // Read-only mode hides the arrow icons. When no record is saved, the form is left as it is
        // and nothing is reset.
        if (UpdataIncomeingActivity.isOnlyRead) {
            image_right.setVisibility(View.GONE);
            image_right_1.setVisibility(View.GONE);
        }
        SettlementModel.LegalPersonToPrivate toPrivate = SettlementModel.getInstance().getLegalPersonToPrivate();
        LogUtil.log("toPrivate=" + JsonUtils.toJSONString(toPrivate));
        if (toPrivate != null) {//如果之前有填写，则显示

            imageUrl = toPrivate.getBankcardFrontPic();
            if (!TextUtils.isEmpty(imageUrl)) {
                // The re-upload button appears only when a saved image exists and the form is
                // editable.
                againPhoto_1.setVisibility(!UpdataIncomeingActivity.isOnlyRead ? View.VISIBLE : View.GONE);

                ImageLoader.loadImageWithDefaultPlaceholder(activity, imageUrl, bankCard);

            }

            phoneBank.setText(toPrivate.getBankMobile());
            cardholder.setText(toPrivate.getName());
            bankCardNo = toPrivate.getBankcardNo();
            bankName = toPrivate.getBankName();
            provinceName = toPrivate.getProvinceName();
            provinceCode = toPrivate.getProvinceCode();
            cityCode = toPrivate.getCityCode();
            cityName = toPrivate.getCityName();
            subbranch = toPrivate.getSubbranch();
            subbranchCode = toPrivate.getSubbranchCode();

            account_opening.setText(bankCardNo);
            depositaryBank.setText(bankName);
            // The city label is written only when both names exist; otherwise whatever text the
            // caller left there stays.
            if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                choose_city.setText(provinceName + "-" + cityName);
            }
            openingBranch.setText(subbranch);
        }
    }

    /**
     * Always builds a new picker. On confirm, the codes and names are stored in the fields; the
     * qualified names are needed because the parameters share the field names.
     */
    public final void showAddressPicker(String title, List<AddressModel> addressList) {

        if (addressPicker != null) {
            addressPicker.dismiss();
            addressPicker = null;
        }

        addressPicker = new AddressPickerDialog(getActivity(), title, addressList);
        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressSelectListener() {
            @Override
            public void onConfirm(String province, String city, String provinceCode, String cityCode) {
                UpBillingInfoFragment.this.cityCode = cityCode;
                UpBillingInfoFragment.this.provinceCode = provinceCode;
                provinceName = province;
                cityName = city;
                choose_city.setText(province + "-" + city);
            }

            @Override
            public void cancel() {
            }
        });
        addressPicker.show();
    }

    public final void showBankPicker(String title, List<BankInfoModel> bankList) {

        // A picker that is still open is only given the new list; this happens when its own search
        // triggered submitBankInfo. Confirm and cancel set it to null, so the next query builds a
        // new one.
        if (bankPicker != null) {
            bankPicker.updateSubbranches(bankList);
        } else {
            bankPicker = new SubbranchPickerDialog(getActivity(), title, bankList);
            bankPicker.setOnBtnOnClickListener(new SubbranchPickerDialog.SubbranchListener() {
                @Override
                public void onSearch(String key) {
                    subbranchName = key;
                    submitBankInfo();
                }

                @Override
                public void onConfirm(String subbranchName, String subbranchCode, String returnSubbranchName) {
                    // Clearing the keyword makes the next branch query run without a filter.
                    UpBillingInfoFragment.this.subbranchName = "";
                    subbranch = subbranchName;
                    UpBillingInfoFragment.this.subbranchCode = subbranchCode;
                    openingBranch.setText(subbranchName);
                    bankPicker = null;
                }

                @Override
                public void cancel() {
                    bankPicker = null;
                    UpBillingInfoFragment.this.subbranchName = "";
                }
            });
            bankPicker.show();
        }
    }

    /**
     * Shows the capture choice with the given image resource; both camera and album store the
     * chosen path and then start the upload.
     */
    public final void showPhotoDialog(String title, int reId) {

        if (photoDialog != null) {
            photoDialog.dismiss();
            photoDialog = null;
        }
        photoDialog = new ActionDialog(getActivity(), title, reId);
        photoDialog.setOnBtnOnClickListener(new ActionDialog.Listener() {

            @Override
            public void onTakePhoto(View v) {
                PictureSelectHelper.takePhoto(activity, this::onTakePhotoResult);

            }

            private void onTakePhotoResult(String path) {
                imagePath = path;
                uploadBankCardImage();
            }

            @Override
            public void onAlbumClick(View v) {
                PictureSelectHelper.pickImage(activity, this::onPickPhotoResult);
            }

            private void onPickPhotoResult(String path) {
                imagePath = path;
                uploadBankCardImage();
            }

        });
        photoDialog.show();
    }

    /**
     * With camera permission, the capture dialog opens at once. Otherwise an explanation dialog
     * stays up (autoDismiss is off) until the permission callback closes it; a denial leads to the
     * settings dialog.
     */
    public final void checkCameraPermissionAndPick() {
        String[] perms = {Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(activity, PermissionUtils.buildPermissions(perms))) {
            showPhotoDialog("银行卡正面", R.mipmap.check_bank_img);
        } else {

            ConfirmDialog dialog = new ConfirmDialog(activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");
            dialog.setAutoDismiss(false);
            dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(View v) {
                    PermissionUtils.requestPermissions(UpBillingInfoFragment.this.getActivity(), new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            showPhotoDialog("银行卡正面", R.mipmap.check_bank_img);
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

                    }, PermissionUtils.buildPermissions(perms));
                }

                @Override
                public void onCancel(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public final void showOcrResultDialog(OcrCardModel model) {
        // The dialog is shown before its window is configured, because AlertDialog installs its
        // own content when shown and would replace an earlier setContentView. It is not
        // cancelable, so only the close icon or confirm dismisses it.
        AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity()).create();
        mAlertDialog.show();
        mAlertDialog.setCancelable(false);
        Window window = mAlertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_ocr);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Clearing ALT_FOCUSABLE_IM lets the dialog's EditTexts bring up the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 92% of the screen, truncated to an int: on a 1080-pixel screen, 1080 ×
            // 0.92 = 993.6, which becomes 993.
            lp.width = (int) (UriUtil.getScreenWidth(getActivity()) * 0.92f);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);

            fillOcrDialog(window, model, mAlertDialog);
        }
    }

    public final void showTipDialog(String title, String msg) {
        // Any earlier tip dialog is dismissed before a new one with empty button handlers is
        // shown.
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        messageDialog = new MessageDialog(getActivity(), title, msg, true, true);
        messageDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {

            }

            @Override
            public void onCancel(View v) {

            }
        });

        messageDialog.setMessageGravity(Gravity.CENTER);
        messageDialog.setRightButtonText("我知道了");

        messageDialog.show();
    }


    public final void openBankCardImage(String imgUrl) {
        ImageSaver.previewImage(imgUrl, activity);
    }

    // Requests OSS credentials; the upload continues in onOssCredentials
    public final void uploadBankCardImage() {
        // An empty path means nothing was chosen, so no credentials are requested.
        if (TextUtils.isEmpty(imagePath))
            return;

        presenter.loadOssCredentials();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed fragment no longer receives
        // step events.
        EventBus.getDefault().unregister(this);
    }
}
