/*
 * Drives the settlement-account page of a multi-step merchant edit form. The user picks one of
 * three account types (accountType 1, 2 or 3), which decides which of three view sections is
 * visible and which part of the SettlementModel singleton is read and written. saveSettlementData
 * and readSettlementData copy between the visible fields, the shared address, bank and image
 * fields, and that model; the final submit also copies into XIaoWeiModel before calling
 * presenter.updateInfo. Photos go through choosePhoto or choosePhotoFromSource, then uploadImage,
 * uploadToOss, onImageUploaded and either direct storage or OCR, which ends in a confirm dialog
 * that fills the fields. Other pages talk to this one through EventBus string messages such as
 * "commit4" and "refreshModifiedInput".
 */
package com.zentalix.tgm.agent.ui.activity.fragment.updataincome;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.AddressModel;
import com.zentalix.tgm.agent.model.BankInfoModel;
import com.zentalix.tgm.agent.model.BankModel;
import com.zentalix.tgm.agent.model.BookModel;
import com.zentalix.tgm.agent.model.GBank;
import com.zentalix.tgm.agent.model.GBankCard;
import com.zentalix.tgm.agent.model.InComeModel;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.SettlementModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.postmodel.PostBankInfoModel;
import com.zentalix.tgm.agent.postmodel.PostOcrModel;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dialog.ActionDialog;
import app.dialog.ActionSheetDialog;
import app.dialog.AddressPickerDialog;
import app.dialog.AuthBookDialog;
import app.dialog.BankPickerDialog;
import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.SubbranchPickerDialog;

import app.presenter.BankPresenter;

import app.util.UriUtil;
import app.util.ImageLoader;
import app.util.ImageSaver;
import app.util.KeyboardHeightHelper;
import app.util.KeyboardManager;
import app.util.LogUtil;
import app.util.MerchantFormUtil;
import app.util.PictureSelectHelper;
import app.util.TextChangeTracker;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.PermissionCallback;

import app.base.BaseMvpFragment;

import app.view.SettlementView;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import app.util.ImageDownloader;

import app.util.WxShareUtil;

import app.util.JsonUtils;

/**
 * MVP fragment whose presenter is a BankPresenter; the presenter reports results back through the
 * SettlementView callbacks below (onBanksLoaded, onRecognized, uploadToOss and the rest), so most
 * flows start in a click handler here and finish in one of those overrides.
 */
public class UpSettlementFragment extends BaseMvpFragment<SettlementView, BankPresenter> implements SettlementView {

    /**
     * Title background in the shared layout; initView hides it.
     */
    @BindView(2131363351)
    public ImageView shorttitleBg;

    //结算账户类型
    public List<String> billingTypeList = new ArrayList<>();
    /**
     * Shows the uploaded business-licence photo for the corporate type (3). clearData and the
     * "refreshModifiedInput" event put its placeholder back.
     */
    @BindView(2131363830)
    public ImageView upload_accountopeningexample;//营业执照
    /**
     * Re-upload row for the licence photo. It becomes visible once businessLicenseUrl is set,
     * except in read-only mode, where readSettlementData keeps it hidden.
     */
    @BindView(2131363831)
    public LinearLayout upload_accountopeningexampleAgain;//营业执照重新上传布局
    /**
     * Each section has its own type label and arrow (unsuffixed, 2 and 3). A click on any of the
     * six opens the same account-type picker, and readSettlementData hides the arrows in read-only
     * mode.
     */
    @BindView(2131361897)
    public TextView accountTypeTv; //结算账户类型文字
    @BindView(2131361898)
    public TextView accountTypeTv2;
    @BindView(2131361899)
    public TextView accountTypeTv3;
    @BindView(2131361894)
    public ImageView accountTypeImg; //结算账户类型图片
    @BindView(2131361895)
    public ImageView accountTypeImg2;
    @BindView(2131361896)
    public ImageView accountTypeImg3;

    /**
     * Container for type 1; only one of the three section containers is visible at a time, chosen
     * from accountType.
     */
    @BindView(2131362702)
    public LinearLayout legalPersonToPrivate;//法人对私
    /**
     * Card-holder name for type 1. saveSettlementData overwrites it from XIaoWeiModel's ID-card
     * name on every save, so it always mirrors the identity page rather than user input.
     */
    @BindView(2131362145)
    public TextView cardholde;//持卡人
    /**
     * Arrow hints for type 1's city and branch pickers, hidden in read-only mode.
     */
    @BindView(2131361884)
    public ImageView accountCityRight1;
    @BindView(2131361873)
    public ImageView accountBankRight2;
    /**
     * Branch name for type 1; set by the branch picker and saved as the section's subbranch.
     */
    @BindView(2131361864)
    public TextView accountBank;//开户支行
    /**
     * Container for type 2, which needs ID-card photos, dates and an authorization letter as well
     * as the bank card.
     */
    @BindView(2131362701)
    public LinearLayout legalNotPersonToPrivate;//非法人对私
    /**
     * Re-upload rows for type 2's ID front, ID back and bank card. setImgUrl shows them after a
     * new photo is confirmed, and readSettlementData shows them for stored photos unless the page
     * is read-only.
     */
    @BindView(2131361951)
    public LinearLayout againPhoto_1;
    @BindView(2131361953)
    public LinearLayout againPhoto_2;
    @BindView(2131361954)
    public LinearLayout againPhoto_3;
    /**
     * Type 2 ID portrait side (imageIndex 0); a tap previews idCardFrontUrl if set, otherwise
     * starts a new photo.
     */
    @BindView(2131362137)
    public ImageView cardPositiveImg;
    /**
     * Type 2 ID emblem side (imageIndex 1).
     */
    @BindView(2131362139)
    public ImageView cardReverseImg;
    /**
     * Type 2 bank card (imageIndex 2), which shares bankCardFrontUrl with type 1's card.
     */
    @BindView(2131362020)
    public ImageView bankCard2;
    /**
     * Authorization-letter photo (imageIndex 3); its upload skips OCR and is stored straight into
     * powerOfAttorneyUrl.
     */
    @BindView(2131363087)
    public ImageView powerOfAttorneyImg;
    /**
     * Re-upload row for the authorization letter; a tap always picks a new photo without
     * previewing.
     */
    @BindView(2131363088)
    public LinearLayout powerOfAttorneyImgAgain;
    /**
     * A tap asks the presenter for a result URL (fetchResult), which onResultLoaded opens in the
     * image preview.
     */
    @BindView(2131363089)
    public ImageView powerOfAttorneyTempTv;
    /**
     * A tap loads the authorization template (loadBook); onBookLoaded then opens it in
     * AuthBookDialog.
     */
    @BindView(2131363090)
    public TextView powerOfAttorneyTv;
    //身份证姓名
    @BindView(2131362135)
    public TextView cardName;
    //身份证号
    @BindView(2131362136)
    public TextView cardNumber;
    //身份证起始时间
    @BindView(2131362148)
    public TextView cardsTime;
    //身份证结束时间
    @BindView(2131362144)
    public TextView cardeTime;

    //法人对公
    @BindView(2131362238)
    public LinearLayout corporateSettlement;
    //法人对公开户名
    @BindView(2131362146)
    public TextView cardholde3;
    //法人对公开户支行
    @BindView(2131361867)
    public TextView accountBank3;
    /**
     * Arrow for type 3's branch picker.
     */
    @BindView(2131361868)
    public ImageView accountBank3Right2;
    //法人对公开户省市
    @BindView(2131361878)
    public TextView accountCity3;
    /**
     * Example image; a tap saves example resource 4 to the gallery instead of uploading anything.
     */
    @BindView(2131361891)
    public ImageView accountOpeningExample;
    /**
     * Re-upload row for the type 1 bank card; a tap always picks a new photo.
     */
    @BindView(2131361947)
    public LinearLayout againBankCard;//重新上传银行卡照片布局
    /**
     * Type 1 bank card front (imageIndex -1).
     */
    @BindView(2131362019)
    public ImageView bankCard;//银行卡正面

    /**
     * Bank-name fields, one per section. Types 1 and 2 are filled from OCR or the card-number
     * lookup; type 3 is filled from the server bank picker.
     */
    @BindView(2131362278)
    public EditText depositaryBank;//银行名称
    @BindView(2131362279)
    public EditText depositaryBank2;//银行名称
    @BindView(2131362280)
    public EditText depositaryBank3;//银行名称

    /**
     * Account-number fields, one per section. Types 1 and 2 become editable only after OCR fails
     * (enableCardInput).
     */
    @BindView(2131363008)
    public EditText openAnAccount;//开户账号
    @BindView(2131363009)
    public EditText openAnAccount2;//开户账号
    @BindView(2131363010)
    public EditText openAnAccount3;//开户账号

    /**
     * Reserved bank phone per section; readSettlementData makes these focusable only when the page
     * is editable.
     */
    @BindView(2131363059)
    public EditText phoneBank;//银行预留手机号
    @BindView(2131363060)
    public EditText phoneBank2;//银行预留手机号
    @BindView(2131363061)
    public EditText phoneBank3;//银行预留手机号

    /**
     * City text per section, written as "province-city" from the shared provinceName and cityName.
     */
    @BindView(2131361875)
    public TextView accountCity;//开户省市
    @BindView(2131361876)
    public TextView accountCity2;//开户省市
    /**
     * Arrow for type 2's city picker.
     */
    @BindView(2131361877)
    public ImageView accountCity2Right1;
    /**
     * Type 2 branch name and its arrow.
     */
    @BindView(2131361865)
    public TextView accountBank2;//开户支行
    @BindView(2131361866)
    public ImageView accountBank2Right2;

    /**
     * One of three hint icons that open the same help dialog about finding the branch.
     */
    @BindView(2131361887)
    public ImageView accountOpeningBranchHint2;

    /**
     * Arrow that opens type 3's bank picker, the only section whose bank comes from a server list.
     */
    @BindView(2131362281)
    public ImageView depositaryBank3Right;
    /**
     * Arrow for type 3's city picker.
     */
    @BindView(2131361879)
    public ImageView accountCity3Right1;


    /**
     * A single set of address and bank values serves whichever type is active, so clearData resets
     * them when the type changes and readSettlementData reloads them from the new type's section.
     */
    public String cityName, provinceName, cityCode, provinceCode, bankName, accountNumber, cardHolderName, subbranchName, subbranchCode;
    /**
     * Remote URL of the last upload; setImgUrl copies it into the slot chosen by imageIndex.
     */
    public String imageUrl;
    /**
     * Local file from the camera or gallery; it is both the upload source and the image shown on
     * screen, so nothing has to be downloaded again for display.
     */
    public String localImagePath;
    /**
     * Bank-card photo URL shared by type 1 (imageIndex -1) and type 2 (imageIndex 2).
     */
    public String bankCardFrontUrl;
    /**
     * Values confirmed in the ID OCR dialogs.
     */
    public String idCardNumber;
    public String idCardStartDate;
    public String idCardEndDate;
    /**
     * Direct-upload URLs (authorization letter, business licence) and OCR-confirmed ID photo URLs.
     */
    public String powerOfAttorneyUrl;
    public String businessLicenseUrl;
    public String idCardFrontUrl;
    public String idCardBackUrl;
    /**
     * Read from the fragment arguments in initView and sent with the submit, result and template
     * requests.
     */
    public String channelCode;
    // 当前图片：-1、2 银行卡正面，0 身份证人像面，1 身份证国徽面，3 授权书，4 营业执照
    public int imageIndex;
    /**
     * Set when the pending upload is the authorization letter or the licence, so onImageUploaded
     * stores it directly instead of running OCR; each flag is cleared once it has been used.
     */
    public boolean waitingPowerOfAttorney;
    public boolean waitingAccountExample;
    /**
     * Keyword of the last bank search; when it is empty an empty bank list means no bank matched
     * the base query at all, which onBanksLoaded reports differently.
     */
    public String selectedBankName;
    /**
     * WeChat SDK handle created in initView; the authorization dialog's share action uses it.
     */
    public IWXAPI wxApi;
    /**
     * Dialog references are kept so an open instance can be dismissed or reused before another is
     * shown.
     */
    public MessageDialog tipDialog;
    public AuthBookDialog authBookDialog;
    public ActionDialog photoChooserDialog;
    public ActionSheetDialog sourceDialog;
    /**
     * While non-null these pickers are open: new search results update them in place, and confirm
     * or cancel sets them back to null so the next load builds a fresh dialog.
     */
    public SubbranchPickerDialog branchPicker;
    public BankPickerDialog bankPicker;
    public ConfirmDialog permissionDialog;
    /**
     * Built once by initDownloadListener in initView and passed to every downloadFile call.
     */
    public ImageDownloader.DownloadCallback downloadListener;

    /**
     * Address picker, recreated on each address load.
     */
    public AddressPickerDialog addressPicker;
    public PostBankInfoModel postBankInfo;
    public OptionsPickerView accountTypePicker;
    /**
     * Picker positions 0, 1 and 2 map to types 1, 2 and 3.
     */
    public int accountType = 3; //结算账户类型 默认对公
    /**
     * onAccountTypeSelected compares against it to ignore re-choosing the same type, and
     * accountTypeCallBackLoad passes it to clearData before updating it.
     */
    public int oldBilingType = 3; //切换前的结算账户类型

    @Override
    public BankPresenter createPresenter() {
        return new BankPresenter();
    }

    @Override
    public int getLayoutId() {
        // Layout resource inflated by the base fragment.
        return 2131558658;
    }

    /**
     * Receives string events on the main thread. "commit4" and the two name-refresh events save
     * the current fields into SettlementModel; "refreshModifiedInput" puts placeholders back and
     * reloads from the model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String s) {
        if (s.equals("commit4")) {
            // With merchantType 1 the settlement data is left unsaved, so the model keeps what it
            // had.
            if (UpdataIncomeingActivity.merchantType == 1) {
                LogUtil.log("小微切换到其他类型，不需要保存结算数据");
                return;
            }
            //保存本地
            saveSettlementData(false);
        } else if (s.equals("reflashIdcardName")) {
            //保存本地
            saveSettlementData(false);
        } else if (s.equals("reflashLicenseName")) {
            //保存本地
            saveSettlementData(false);
        } else if (s.equals("refreshModifiedInput")) {
            // readSettlementData loads an image only when its URL is non-empty, so the
            // placeholders and city texts are reset first; otherwise photos and cities from before
            // the refresh would stay on screen.
            bankCard.setImageResource(2131689506);
            accountCity.setText("");
            cardPositiveImg.setImageResource(2131689518);
            cardReverseImg.setImageResource(2131689520);
            bankCard2.setImageResource(2131689517);
            powerOfAttorneyImg.setImageResource(2131689673);
            accountCity2.setText("");
            upload_accountopeningexample.setImageResource(2131689743);
            accountCity3.setText("");
            // true lets readSettlementData take the account type from the model again and re-pick
            // the visible section.
            readSettlementData(true);
        }
    }

    /**
     * The order matters: EventBus is registered first, then the stored data is read and written
     * straight back (so the model matches the screen), and the text watchers are attached last,
     * after all text set during loading.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        // Balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The arguments bundle must be present; it supplies channelCode.
        channelCode = getArguments().getString("channelCode");
        shorttitleBg.setVisibility(View.GONE);
        initDownloadListener();
        readSettlementData(true);
        saveSettlementData(false);
        initEditText();
        // App id passed to the WeChat SDK; sharing in showAuthBookDialog uses this instance.
        wxApi = WXAPIFactory.createWXAPI(activity, "xxxxxxxxxxxx", true);
    }

    @Override
    public void onVisible() {
        // No extra work when the page becomes visible; the data is refreshed through events
        // instead.
        super.onVisible();
    }

    /**
     * Registers the text fields of all three sections with TextChangeTracker, which other code
     * reads through its textChanged flag.
     */
    public final void initEditText() {
        TextChangeTracker.watchTextChanges(cardholde);
        TextChangeTracker.watchTextChanges(openAnAccount);
        TextChangeTracker.watchTextChanges(depositaryBank);
        TextChangeTracker.watchTextChanges(accountCity);
        TextChangeTracker.watchTextChanges(accountBank);
        TextChangeTracker.watchTextChanges(phoneBank);
        TextChangeTracker.watchTextChanges(cardName);
        TextChangeTracker.watchTextChanges(cardNumber);
        TextChangeTracker.watchTextChanges(cardsTime);
        TextChangeTracker.watchTextChanges(cardeTime);
        TextChangeTracker.watchTextChanges(openAnAccount2);
        TextChangeTracker.watchTextChanges(depositaryBank2);
        TextChangeTracker.watchTextChanges(accountCity2);
        TextChangeTracker.watchTextChanges(accountBank2);
        TextChangeTracker.watchTextChanges(phoneBank2);
        TextChangeTracker.watchTextChanges(cardholde3);
        TextChangeTracker.watchTextChanges(openAnAccount3);
        TextChangeTracker.watchTextChanges(depositaryBank3);
        TextChangeTracker.watchTextChanges(accountCity3);
        TextChangeTracker.watchTextChanges(accountBank3);
        TextChangeTracker.watchTextChanges(phoneBank3);
    }

    /**
     * 清除切换前结算类型的数据
     */
    public final void clearData(int oldType) {
        // The shared address, bank card, licence and branch values are cleared for every old type,
        // because the next type must not inherit them.
        cityCode = "";
        provinceCode = "";
        cityName = "";
        provinceName = "";
        bankCardFrontUrl = "";
        businessLicenseUrl = "";
        subbranchCode = "";
        // Type 1 only: resets its bank card image and all its text fields.
        if (oldType == 1) {
            bankCard.setImageResource(2131689506);
            cardholde.setText("");
            openAnAccount.setText("");
            depositaryBank.setText("");
            accountCity.setText("");
            accountBank.setText("");
            phoneBank.setText("");
        }
        // Type 2 only: drops its authorization and ID URLs and resets its four images, ID texts
        // and bank fields.
        if (oldType == 2) {
            powerOfAttorneyUrl = "";
            idCardFrontUrl = "";
            idCardBackUrl = "";
            cardPositiveImg.setImageResource(2131689518);
            cardReverseImg.setImageResource(2131689520);
            bankCard2.setImageResource(2131689517);
            powerOfAttorneyImg.setImageResource(2131689673);
            //姓名
            cardName.setText("");
            //身份证号
            cardNumber.setText("");
            //起始时间
            cardsTime.setText("");
            //结束时间
            cardeTime.setText("");
            openAnAccount2.setText("");
            depositaryBank2.setText("");
            accountCity2.setText("");
            accountBank2.setText("");
            phoneBank2.setText("");
        }
        // Type 3's images and fields are cleared no matter which type is left. For example, a
        // switch from 1 to 2 clears type 1's fields and type 3's, while type 2 then refills from
        // the model.
        upload_accountopeningexample.setImageResource(2131689743);
        accountOpeningExample.setImageResource(2131689476);
        cardholde3.setText("");
        openAnAccount3.setText("");
        depositaryBank3.setText("");
        accountCity3.setText("");
        accountBank3.setText("");
        phoneBank3.setText("");
    }

    /**
     * ButterKnife binds every listed view to this handler. Write actions return early when
     * UpdataIncomeingActivity.isOnlyRead is set, while previews stay open to everyone. A photo tap
     * previews the stored URL if one exists, otherwise it starts the matching capture flow.
     */
    @OnClick({2131363095, 2131362970, 2131361886, 2131362019, 2131361897, 2131361894, 2131361875, 2131361884,
            2131361864, 2131361873, 2131361898, 2131361895, 2131361899, 2131361896, 2131361876, 2131361877, 2131361865,
            2131361866, 2131361878, 2131361879, 2131362137, 2131362139, 2131362020, 2131362280, 2131362281, 2131361868,
            2131361867, 2131363087, 2131363830, 2131363089, 2131363090, 2131361891, 2131361887, 2131361888, 2131361947,
            2131361951, 2131361953, 2131361954, 2131363088, 2131363831})
    public void onClick(View view) {
        switch (view.getId()) {
            // Next step: save the fields into the model, then ask the host to move to another
            // page.
            case 2131363095:
                saveSettlementData(false);
                EventBus.getDefault().post("changeTo3Item");
                break;
            // Final submit. The commit1–commit4 posts come from the main thread to MAIN-mode
            // subscribers, so EventBus delivers them before the next line runs, and every page,
            // this one included, saves before saveSettlementData(true) copies the values into
            // XIaoWeiModel and buildSubmitJson reads them.
            case 2131362970:
                UpdataIncomeingActivity.onlyUpdataOneFlag = false;
                EventBus.getDefault().post("commit1");
                EventBus.getDefault().post("commit2");
                EventBus.getDefault().post("commit3");
                EventBus.getDefault().post("commit4");
                saveSettlementData(true);
                XIaoWeiModel.getInstance().setSubmitType(3);
                //接口需要的数据
                String postStr = MerchantFormUtil.buildSubmitJson(false, UpdataIncomeingActivity.merchantId, channelCode);
                LogUtil.log("最后提交->" + postStr);
                // isOk decides between sending and failing. On failure the settlement info for the
                // current type is cleared and the builder's string is shown to the user as the
                // message.
                if (XIaoWeiModel.getInstance().isOk()) {
                    //全部数据校验通过，提交数据
                    EventBus.getDefault().post("reflashNeedUpdata");
                    presenter.updateInfo(postStr);
                } else {
                    MerchantFormUtil.clearSettleInfoByType(accountType);
                    ToastUtils.showToast(activity, postStr);
                }
                break;
            // The three hint icons all show the same branch help dialog.
            case 2131361886:
            case 2131361887:
            case 2131361888:
                showOprationDialog("", "若您不知道开户支行可致电询问您的发卡行");
                break;
            // Type 1 card tap: imageIndex -1.
            case 2131362019:
                if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                    previewImage(bankCardFrontUrl);
                } else {
                    if (UpdataIncomeingActivity.isOnlyRead) return;
                    choosePhoto(-1);
                }
                break;
            // Type 3 bank field or arrow: loads all banks for the channel with no name filter;
            // onBanksLoaded opens the picker.
            case 2131362280:
            case 2131362281:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                GBank gBank = new GBank();
                gBank.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
                presenter.loadBanks(gBank);
                break;
            // Type 2 card tap: imageIndex 2, which shares bankCardFrontUrl with type 1.
            case 2131362020:
                if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                    previewImage(bankCardFrontUrl);
                } else {
                    if (UpdataIncomeingActivity.isOnlyRead) return;
                    choosePhoto(2);
                }
                break;
            case 2131362137:
                if (!TextUtils.isEmpty(idCardFrontUrl)) {
                    previewImage(idCardFrontUrl);
                } else {
                    if (UpdataIncomeingActivity.isOnlyRead) return;
                    choosePhoto(0);
                }
                break;
            case 2131362139:
                if (!TextUtils.isEmpty(idCardBackUrl)) {
                    previewImage(idCardBackUrl);
                } else {
                    if (UpdataIncomeingActivity.isOnlyRead) return;
                    choosePhoto(1);
                }
                break;
            // Re-upload rows always choose a new photo for the same index as their image.
            case 2131361947:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                choosePhoto(-1);
                break;
            case 2131361951:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                choosePhoto(0);
                break;
            case 2131361953:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                choosePhoto(1);
                break;
            case 2131361954:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                choosePhoto(2);
                break;
            // Saves example image 4 to the gallery.
            case 2131361891:
                saveExampleImage(4);
                break;
            // The authorization letter uses the plain source dialog and flags the upload for
            // direct storage (choosePhotoFromSource sets the same flag again).
            case 2131363087:
                if (!TextUtils.isEmpty(powerOfAttorneyUrl)) {
                    previewImage(powerOfAttorneyUrl);
                } else {
                    if (UpdataIncomeingActivity.isOnlyRead) return;
                    waitingPowerOfAttorney = true;
                    choosePhotoFromSource(3);
                }
                break;
            case 2131363088:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                waitingPowerOfAttorney = true;
                choosePhotoFromSource(3);
                break;
            // Business licence: same pattern as the letter with index 4 and waitingAccountExample.
            case 2131363830:
                if (!TextUtils.isEmpty(businessLicenseUrl)) {
                    previewImage(businessLicenseUrl);
                } else {
                    if (UpdataIncomeingActivity.isOnlyRead) return;
                    waitingAccountExample = true;
                    choosePhotoFromSource(4);
                }
                break;
            case 2131363831:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                waitingAccountExample = true;
                choosePhotoFromSource(4);
                break;
            // The result URL comes back in onResultLoaded and is previewed.
            case 2131363089:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                presenter.fetchResult(channelCode);
                break;
            // Template loading finishes in onBookLoaded.
            case 2131363090:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                presenter.loadBook(channelCode);
                break;
            // Any type label or arrow opens the picker; return and break have the same effect at
            // this point.
            case 2131361894:
            case 2131361895:
            case 2131361896:
            case 2131361897:
            case 2131361898:
            case 2131361899:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                showAccountTypePicker();
                return;
            // City views of all sections share one address request; onAddressesLoaded opens the
            // picker and its confirm writes to the current type's city field.
            case 2131361875:
            case 2131361876:
            case 2131361877:
            case 2131361878:
            case 2131361879:
            case 2131361884:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                presenter.loadAddresses(XIaoWeiModel.getInstance().getChannelCode(), 2, 0);
                break;
            // Branch views of all sections go through loadBranches, which checks bank and city
            // first.
            case 2131361864:
            case 2131361865:
            case 2131361866:
            case 2131361867:
            case 2131361868:
            case 2131361869:
            case 2131361870:
            case 2131361873:
                if (UpdataIncomeingActivity.isOnlyRead) return;
                loadBranches();
                break;
            default:
                break;
        }
    }

    /**
     * 显示识别后的图片并记录图片地址
     */
    public final void setImgUrl() {
        // Display is chosen by accountType while URL storage is chosen by imageIndex. For example,
        // type 2 with imageIndex 1 shows againPhoto_2, puts the local file in cardReverseImg and
        // stores imageUrl in idCardBackUrl. Indexes 3 and 4 never reach here, because
        // onImageUploaded stores them itself.
        LogUtil.log("setImgUrl billingType=" + accountType + "  imgIndex=" + imageIndex);
        if (accountType == 1) {
            againBankCard.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), localImagePath, bankCard);
        } else if (accountType == 2) {
            if (imageIndex == 0) {
                againPhoto_1.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), localImagePath, cardPositiveImg);
            } else if (imageIndex == 1) {
                againPhoto_2.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), localImagePath, cardReverseImg);
            } else if (imageIndex == 2) {
                againPhoto_3.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), localImagePath, bankCard2);
            }
        }

        // -1 and 2 both mean a bank card, so both write the shared bankCardFrontUrl.
        if (imageIndex == -1 || imageIndex == 2) {
            bankCardFrontUrl = imageUrl;
        } else if (imageIndex == 0) {
            idCardFrontUrl = imageUrl;
        } else if (imageIndex == 1) {
            idCardBackUrl = imageUrl;
        }
    }

    /**
     * Shows an information-only dialog; any previous one is dismissed first, and both button
     * listeners are empty.
     */
    public final void showOprationDialog(String title, String message) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        tipDialog = new MessageDialog(getActivity(), title, message, true, true);
        tipDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View btnConfirm) {
            }

            @Override
            public void onCancel(View btnCancel) {
            }
        });

        tipDialog.setMessageGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        tipDialog.setRightButtonText("我知道了");
        tipDialog.show();
    }

    /**
     * 加载数据
     */
    public final void readSettlementData(boolean away) {
        //只读时隐藏可操作的箭头
        boolean isCanChange = UpdataIncomeingActivity.isOnlyRead;
        // The flag is true in read-only mode, and then every picker arrow of all three sections is
        // hidden.
        if (isCanChange) {
            accountTypeImg.setVisibility(View.GONE);
            accountCityRight1.setVisibility(View.GONE);
            accountBankRight2.setVisibility(View.GONE);
            //非法人对私
            accountTypeImg2.setVisibility(View.GONE);
            accountCity2Right1.setVisibility(View.GONE);
            accountBank2Right2.setVisibility(View.GONE);
            //法人对公
            accountTypeImg3.setVisibility(View.GONE);
            depositaryBank3Right.setVisibility(View.GONE);
            accountCity3Right1.setVisibility(View.GONE);
            accountBank3Right2.setVisibility(View.GONE);
        }

        LogUtil.log("readData 读取之前数据->=" + new Gson().toJson(SettlementModel.getInstance()));
        LogUtil.log("readData billingType=" + accountType);
        //从本地读取结算类型
        if (away) {
            // The stored type replaces the current one only when the model holds a non-zero type;
            // with 0, accountType and the section visibility keep their current values.
            LogUtil.log("readData accounttype=" + SettlementModel.getInstance().getAccountType() + " billingType=" + accountType);
            if (SettlementModel.getInstance().getAccountType() != 0) {
                // Both current and previous type are set from the stored value, so choosing that
                // same type again in the picker does nothing.
                if (XIaoWeiModel.getInstance().isUpData()) {
                    //记录当前类型和切换之前的类型
                    oldBilingType = accountType = SettlementModel.getInstance().getAccountType();
                } else {
                    if (SettlementModel.getInstance().getAccountType() != 0) {
                        oldBilingType = accountType = SettlementModel.getInstance().getAccountType();
                    } else {
                        accountType = 3;
                        oldBilingType = 3;
                        //重置为对公
                        SettlementModel.getInstance().setAccountType(3);
                    }
                }
                //切换显示结算类型
                legalPersonToPrivate.setVisibility(accountType == 1 ? View.VISIBLE : View.GONE);
                // Only the section for accountType is shown. The false path from
                // accountTypeCallBackLoad skips this block because it has already toggled the
                // sections.
                legalNotPersonToPrivate.setVisibility(accountType == 2 ? View.VISIBLE : View.GONE);
                corporateSettlement.setVisibility(accountType == 3 ? View.VISIBLE : View.GONE);
            }
        }


        // Fields load from the model section for the current type; a null section leaves the views
        // and shared fields unchanged, which after clearData means empty.
        if (accountType == 1) {
            SettlementModel.LegalPersonToPrivate legalPersonToPrivate = SettlementModel.getInstance().getLegalPersonToPrivate();
            if (legalPersonToPrivate != null) {
                bankCardFrontUrl = legalPersonToPrivate.getBankcardFrontPic();
                if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                    // A re-upload row is shown only for a stored photo and only when editing is
                    // allowed.
                    againBankCard.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, bankCardFrontUrl, bankCard);
                }

                cardholde.setText(legalPersonToPrivate.getName());
                openAnAccount.setText(legalPersonToPrivate.getBankcardNo());
                phoneBank.setText(legalPersonToPrivate.getBankMobile());
                depositaryBank.setText(legalPersonToPrivate.getBankName());
                this.provinceName = legalPersonToPrivate.getProvinceName();
                this.cityName = legalPersonToPrivate.getCityName();
                this.provinceCode = legalPersonToPrivate.getProvinceCode();
                this.cityCode = legalPersonToPrivate.getCityCode();
                // The city text is written only when both names are present, e.g. "P" and "C" give
                // "P-C"; if either is empty the existing text stays.
                if (!TextUtils.isEmpty(this.provinceName) && !TextUtils.isEmpty(this.cityName)) {
                    accountCity.setText(this.provinceName + "-" + this.cityName);
                }

                accountBank.setText(legalPersonToPrivate.getSubbranch());
                subbranchCode = legalPersonToPrivate.getSubbranchCode();
            }

        } else if (accountType == 2) {
            // Type 2 restores all four photo URLs plus the shared address and branch code before
            // filling the views.
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = SettlementModel.getInstance().getUnlawfulToPrivate();
            if (unlawfulToPrivate != null) {
                powerOfAttorneyUrl = unlawfulToPrivate.getSettleAuthPic();
                idCardBackUrl = unlawfulToPrivate.getIdcardBackPic();
                idCardFrontUrl = unlawfulToPrivate.getIdcardFrontPic();
                bankCardFrontUrl = unlawfulToPrivate.getBankcardFrontPic();
                this.cityCode = unlawfulToPrivate.getCityCode();
                this.cityName = unlawfulToPrivate.getCityName();
                this.provinceCode = unlawfulToPrivate.getProvinceCode();
                this.subbranchCode = unlawfulToPrivate.getSubbranchCode();
                this.provinceName = unlawfulToPrivate.getProvinceName();

                if (!TextUtils.isEmpty(idCardFrontUrl)) {
                    againPhoto_1.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, idCardFrontUrl, cardPositiveImg);
                }

                if (!TextUtils.isEmpty(idCardBackUrl)) {
                    againPhoto_2.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, idCardBackUrl, cardReverseImg);
                }

                if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                    againPhoto_3.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, bankCardFrontUrl, bankCard2);
                }

                if (!TextUtils.isEmpty(powerOfAttorneyUrl)) {
                    powerOfAttorneyImgAgain.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, powerOfAttorneyUrl, powerOfAttorneyImg);
                }

                phoneBank2.setText(unlawfulToPrivate.getBankMobile());
                depositaryBank2.setText(unlawfulToPrivate.getBankName());
                openAnAccount2.setText(unlawfulToPrivate.getBankcardNo());
                cardeTime.setText(unlawfulToPrivate.getIdcardEndDate());
                cardNumber.setText(unlawfulToPrivate.getIdcardNo());
                cardsTime.setText(unlawfulToPrivate.getIdcardStartDate());
                cardName.setText(unlawfulToPrivate.getName());
                accountBank2.setText(unlawfulToPrivate.getSubbranch());

                if (!TextUtils.isEmpty(this.provinceName) && !TextUtils.isEmpty(this.cityName)) {
                    accountCity2.setText(this.provinceName + "-" + this.cityName);
                }
            }
        } else {
            // Every type other than 1 and 2 falls here and loads the corporate section.
            SettlementModel.LegalPersonTopublic legalPersonsPublic = SettlementModel.getInstance().getLegalPersonTopublic();
            if (legalPersonsPublic != null) {
                //开户名
                cardholde3.setText(legalPersonsPublic.getBusinessLicenseName());
                businessLicenseUrl = legalPersonsPublic.getBusinessLicensePic();
                if (!TextUtils.isEmpty(businessLicenseUrl)) {
                    upload_accountopeningexampleAgain.setVisibility(UpdataIncomeingActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, businessLicenseUrl, upload_accountopeningexample);
                } else {
                    // Unlike the other sections, the licence re-upload row is hidden explicitly
                    // when no photo is stored.
                    upload_accountopeningexampleAgain.setVisibility(View.GONE);
                }
                phoneBank3.setText(legalPersonsPublic.getBankMobile());
                depositaryBank3.setText(legalPersonsPublic.getBankName());
                openAnAccount3.setText(legalPersonsPublic.getBankcardNo());
                this.cityCode = legalPersonsPublic.getCityCode();
                this.cityName = legalPersonsPublic.getCityName();
                this.provinceCode = legalPersonsPublic.getProvinceCode();
                this.subbranchCode = legalPersonsPublic.getSubbranchCode();
                this.provinceName = legalPersonsPublic.getProvinceName();
                accountBank3.setText(legalPersonsPublic.getSubbranch());
                if (!TextUtils.isEmpty(this.provinceName) && !TextUtils.isEmpty(this.cityName)) {
                    accountCity3.setText(this.provinceName + "-" + this.cityName);
                }
            }
        }


        // Phone fields and the type 3 account number are editable only outside read-only mode; the
        // type 1 and 2 account numbers are set by the OCR confirm and enableCardInput instead.
        phoneBank3.setFocusable(!UpdataIncomeingActivity.isOnlyRead);
        phoneBank3.setFocusableInTouchMode(!UpdataIncomeingActivity.isOnlyRead);

        phoneBank.setFocusable(!UpdataIncomeingActivity.isOnlyRead);
        phoneBank.setFocusableInTouchMode(!UpdataIncomeingActivity.isOnlyRead);

        phoneBank2.setFocusable(!UpdataIncomeingActivity.isOnlyRead);
        phoneBank2.setFocusableInTouchMode(!UpdataIncomeingActivity.isOnlyRead);

        openAnAccount3.setFocusable(!UpdataIncomeingActivity.isOnlyRead);
        openAnAccount3.setFocusableInTouchMode(!UpdataIncomeingActivity.isOnlyRead);
        // Hint for the corporate account-number field, set when type 3 is current.
        if (accountType == 3) {
            openAnAccount3.setHint("请输入开户账号");
        }
    }

    @Override
    public void showLoading(String msg) {
        // Forwarded unchanged to the base fragment.
        super.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onBanksLoaded(List<BankModel> banks) {
        // An empty list with no search keyword means the base query found nothing, so the user is
        // asked to check bank and city; an empty list after a search only reports no match and
        // keeps the picker as it is.
        if (banks.size() == 0 && TextUtils.isEmpty(selectedBankName)) {
            ToastUtils.showToast(activity, "请核对开户银行或者开户省市是否正确！");
            return;
        }
        if (banks.size() == 0) {
            ToastUtils.showToast(activity, "暂未搜索到银行数据！");
            return;
        }
        showBankPicker("开户银行", banks);
    }

    /**
     * Same split as for banks: with no branch keyword an empty list points at wrong bank or city
     * input, while an empty keyword search keeps the open picker.
     */
    @Override
    public void onBankInfosLoaded(List<BankInfoModel> branches, int page) {
        if (branches.size() == 0 && TextUtils.isEmpty(subbranchName)) {
            ToastUtils.showToast(activity, "请核对开户银行或者开户省市是否正确！");
            return;
        }
        if (branches.size() == 0) {
            ToastUtils.showToast(activity, "暂未搜索到支行数据！");
            return;
        }
        // A non-empty list opens the picker, or refreshes it if it is already open.
        showBranchPicker("开户支行", branches);

    }

    @Override
    public void onAddressesLoaded(List<AddressModel> provinces, int page) {
        // An empty address list only shows a message and opens no picker.
        if (provinces.size() == 0) {
            ToastUtils.showToast(activity, "暂未获取到地址数据！");
            return;
        }
        showAddressPicker("开户省市", provinces);
    }

    /**
     * Result of fetchDetail from checkCardNumber. The bank name is always stored in bankName but
     * goes into a view only for a bank-card index (-1 to type 1, 2 to type 2).
     */
    @Override
    public void onDetailLoaded(String json) {
        GBankCard card = JsonUtils.parseObject(json, GBankCard.class);
        bankName = card.getBank();
        if (imageIndex == -1) {
            againBankCard.setVisibility(View.VISIBLE);
            depositaryBank.setText(bankName);
        } else if (imageIndex == 2) {
            againPhoto_3.setVisibility(View.VISIBLE);
            depositaryBank2.setText(bankName);
        }
    }

    @Override
    public void onResultLoaded(String url) {
        // Opens the URL from fetchResult in the image preview.
        previewImage(url);
    }

    @Override
    public void onUpdated(int code, String msg) {
        // Both form singletons are emptied before the success events go out, so pages that react
        // to them see no leftover data.
        XIaoWeiModel.clear();
        SettlementModel.clear();
        ToastHelper.showToast(activity, "修改成功！");
        EventBus.getDefault().post("reflashDirectMerchant");
        EventBus.getDefault().post("inComeSucc");
    }

    /**
     * 获取开户支行
     */
    public final void loadBranches() {
        // For each type the bank and the city field must be filled before a branch query;
        // otherwise a message is shown and nothing is requested. bankName is taken from the
        // current section's field.
        if (accountType == 1) {
            if (TextUtils.isEmpty(depositaryBank.getText().toString())) {
                ToastUtils.showToast(activity, "未识别到开户银行，请上传银行卡正面照");
                return;
            }
            if (TextUtils.isEmpty(accountCity.getText().toString())) {
                ToastUtils.showToast(activity, "请选择开户省市");
                return;
            }
            bankName = depositaryBank.getText().toString();

        }
        if (accountType == 2) {
            if (TextUtils.isEmpty(depositaryBank2.getText().toString())) {
                ToastUtils.showToast(activity, "未识别到开户银行，请上传银行卡正面照");
                return;
            }
            if (TextUtils.isEmpty(accountCity2.getText().toString())) {
                ToastUtils.showToast(activity, "请选择开户省市");
                return;
            }
            bankName = depositaryBank2.getText().toString();

        }
        if (accountType == 3) {
            if (TextUtils.isEmpty(depositaryBank3.getText().toString())) {
                ToastUtils.showToast(activity, "请选择开户银行");
                return;
            }
            if (TextUtils.isEmpty(accountCity3.getText().toString())) {
                ToastUtils.showToast(activity, "请选择开户省市");
                return;
            }
            bankName = depositaryBank3.getText().toString();

        }
        // The query sends province and city names rather than codes, plus the channel.
        postBankInfo = new PostBankInfoModel();
        postBankInfo.setBankName(bankName);
        postBankInfo.setCity(cityName);
        postBankInfo.setProvince(provinceName);
        postBankInfo.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
        // The branch search keyword is added only while the user is searching inside the picker.
        if (!TextUtils.isEmpty(subbranchName)) postBankInfo.setSubbranchName(subbranchName);
        // Page 0; results arrive in onBankInfosLoaded.
        presenter.loadBankInfos(JsonUtils.toJSONString(postBankInfo), 0);
    }

    /**
     * 结算类型选中回调
     */
    private void onAccountTypeSelected(int firstPosition, int secondPosition, int thirdPosition, View view) {
        // The current type's fields are saved before accountType changes, so its section survives
        // in the model and is restored if the user switches back.
        saveSettlementData(false);
        LogUtil.log("切换结算类型前 " + JsonUtils.toJSONString(SettlementModel.getInstance()));
        // Position to type: 0 gives 1, 1 gives 2, 2 gives 3, matching the list order in
        // showAccountTypePicker.
        accountType = firstPosition + 1;
        LogUtil.log("原oldBilingType=" + oldBilingType + "新billingType=" + accountType);
        if (oldBilingType == accountType) {
            return;
        }
        // A real type change counts as an edit for TextChangeTracker.
        TextChangeTracker.textChanged = true;
        accountTypeCallBackLoad();
    }

    /**
     * 切换结算类型
     */
    public final void accountTypeCallBackLoad() {
        // clearData must run while oldBilingType still names the type being left; only then is the
        // previous type moved forward.
        clearData(oldBilingType);
        oldBilingType = accountType;
        //界面加载
        legalPersonToPrivate.setVisibility(accountType == 1 ? View.VISIBLE : View.GONE);
        legalNotPersonToPrivate.setVisibility(accountType == 2 ? View.VISIBLE : View.GONE);
        corporateSettlement.setVisibility(accountType == 3 ? View.VISIBLE : View.GONE);
        // Holder names are prefilled from XIaoWeiModel (licence name for type 3, ID name for type
        // 1); readSettlementData may replace them with stored values.
        if (accountType == 3) {
            cardholde3.setText(XIaoWeiModel.getInstance().getLicenseName());
        }
        if (accountType == 1) {
            cardholde.setText(XIaoWeiModel.getInstance().getIdcardName());

        }
        //数据加载
        readSettlementData(false);
    }


    /**
     * The picker is rebuilt on each load. Its confirm stores both names and codes in the shared
     * fields and writes "province-city" into the city view of the current type.
     */
    public final void showAddressPicker(final String title, final List<AddressModel> addressModels) {
        if (addressPicker != null) {
            addressPicker.dismiss();
            addressPicker = null;
        }

        addressPicker = new AddressPickerDialog(getActivity(), title, addressModels);
        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressSelectListener() {
            @Override
            public void onConfirm(String province, String city, String provinceCode, String cityCode) {
                // Qualified assignments, because the callback parameters shadow the fragment
                // fields.
                UpSettlementFragment.this.provinceCode = provinceCode;
                UpSettlementFragment.this.cityCode = cityCode;
                UpSettlementFragment.this.provinceName = province;
                UpSettlementFragment.this.cityName = city;

                if (accountType == 1) {
                    accountCity.setText(province + "-" + city);
                } else if (accountType == 2) {
                    accountCity2.setText(province + "-" + city);
                } else if (accountType == 3) {
                    accountCity3.setText(province + "-" + city);
                }
            }


            @Override
            public void cancel() {

            }
        });
        addressPicker.show();
    }

    /**
     * An open picker is updated in place, because a search inside it calls loadBranches, which
     * lands back here; this keeps one dialog and its search box.
     */
    public final void showBranchPicker(String title, final List<BankInfoModel> branches) {
        //开户支行
        if (branchPicker != null) {
            branchPicker.updateSubbranches(branches);
            return;
        }

        // Only the chosen branch code is stored; the name is stored only as view text and read
        // back at save time.
        branchPicker = new SubbranchPickerDialog(getActivity(), title, branches);
        branchPicker.setOnBtnOnClickListener(new SubbranchPickerDialog.SubbranchListener() {
            @Override
            public void onSearch(String keyword) {
                subbranchName = keyword;
                loadBranches();
            }

            @Override
            public void onConfirm(String selectedSubbranchName, String selectedSubbranchCode, String organizationCode) {
                // The search text is cleared so the next branch load is not filtered. The branch
                // code is the chosen item's code.
                subbranchName = "";
                subbranchCode = selectedSubbranchCode;
                if (accountType == 1) {
                    accountBank.setText(selectedSubbranchName);
                } else if (accountType == 2) {
                    accountBank2.setText(selectedSubbranchName);
                } else if (accountType == 3) {
                    accountBank3.setText(selectedSubbranchName);
                }
                // Setting the picker to null makes the next load open a new dialog rather than
                // update a closed one.
                branchPicker = null;
            }

            @Override
            public void cancel() {
                branchPicker = null;
            }
        });
        branchPicker.show();
    }

    /**
     * The bank picker is used only by the type 3 bank field, so confirm writes only
     * depositaryBank3. Searches from inside it reload the list through onBanksLoaded, which
     * refreshes the open dialog.
     */
    public final void showBankPicker(String title, final List<BankModel> banks) {
        //开户银行
        if (bankPicker != null) {
            bankPicker.updateBanks(banks);
            return;
        }

        bankPicker = new BankPickerDialog(getActivity(), title, banks);
        bankPicker.setOnBtnOnClickListener(new BankPickerDialog.BankListener() {
            @Override
            public void onConfirm(String remark) {
                // The search keyword is cleared so the next bank load is treated as unfiltered.
                selectedBankName = "";
                depositaryBank3.setText(remark);
                bankPicker = null;
            }

            @Override
            public void onSearch(String value3) {
                // The keyword is kept so onBanksLoaded can tell a failed search from a failed base
                // query.
                selectedBankName = value3;
                GBank gBank = new GBank();
                gBank.setBankName(value3);
                gBank.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
                presenter.loadBanks(gBank);
            }

            @Override
            public void cancel() {
                bankPicker = null;
            }
        });
        bankPicker.show();
    }

    /**
     * 拍照或相册选择图片，附带示例图
     */
    public final void showPhotoExampleDialog(String title, int exampleRes) {
        // Camera or gallery dialog with an example image. Either choice stores the file path and
        // starts the upload; the target slot is the imageIndex set earlier by choosePhoto.
        if (photoChooserDialog != null) {
            photoChooserDialog.dismiss();
            photoChooserDialog = null;
        }
        photoChooserDialog = new ActionDialog(getActivity(), title, exampleRes);
        photoChooserDialog.setOnBtnOnClickListener(new ActionDialog.Listener() {
            @Override
            public void onTakePhoto(View view) {
                PictureSelectHelper.takePhoto(activity, path -> {
                    localImagePath = path;
                    uploadImage();
                });
            }

            @Override
            public void onAlbumClick(View view) {
                PictureSelectHelper.pickImage(activity, path -> {
                    localImagePath = path;
                    uploadImage();
                });
            }
        });
        photoChooserDialog.show();
    }

    /**
     * OCR entry: both direct-storage flags are cleared so the upload is sent to recognition. After
     * permission, -1 and any other index show the bank-card example, 0 the portrait side and 1 the
     * emblem side.
     */
    public final void choosePhoto(int index) {
        imageIndex = index;
        waitingPowerOfAttorney = false;
        waitingAccountExample = false;
        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onDenied() {
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                if (index == -1) {
                    showPhotoExampleDialog("银行卡正面", 2131689553);
                } else if (index == 0) {
                    showPhotoExampleDialog("身份证人像面示例", 2131689555);
                } else if (index == 1) {
                    showPhotoExampleDialog("身份证国徽面示例", 2131689556);
                } else {
                    showPhotoExampleDialog("银行卡正面", 2131689553);
                }
            }

            @Override
            public void onCancel() {
            }
        }, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
    }

    /**
     * The layout is chosen by imageIndex: -1 or 2 the bank-card form, 0 the portrait form, any
     * other index the emblem form. show() comes before setContentView so the dialog is already
     * created and its custom content is not replaced; setCancelable(false) leaves only the
     * dialog's own buttons to close it.
     */
    public final void showOcrResultDialog(OcrCardModel model) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(imageIndex != -1 && imageIndex != 2 ? imageIndex == 0 ? 2131558586 : 2131558587 : 2131558585);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131951900);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Clearing this flag lets the EditTexts in the custom content bring up the soft
            // keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is 92% of the screen: a 1080 px screen gives 993.6, cast down to 993.
            attributes.width = (int) (UriUtil.getScreenWidth(getActivity()) * 0.92F);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            if (imageIndex != -1 && imageIndex != 2) {
                fillIdCardDialog(window, model, dialog);
            } else {
                fillBankCardDialog(window, model, dialog);
            }
        }
    }

    /**
     * 选择图片来源（拍照或相册）
     */
    public final void showPhotoSourceDialog() {
        // Source chooser without an example image, used for the letter and licence; both choices
        // feed uploadImage like the example dialog.
        if (sourceDialog != null) {
            sourceDialog.dismiss();
        }
        sourceDialog = new ActionSheetDialog(getActivity());
        sourceDialog.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void onFirstClick(View view) {
                PictureSelectHelper.takePhoto(activity, path -> {
                    localImagePath = path;
                    uploadImage();
                });
            }

            @Override
            public void onSecondClick(View view) {
                PictureSelectHelper.pickImage(activity, path -> {
                    localImagePath = path;
                    uploadImage();
                });
            }
        });
        sourceDialog.show();
    }

    /**
     * 3 marks the authorization letter and 4 the licence for direct storage; any other index
     * leaves both flags false and sends the upload to OCR.
     */
    public final void choosePhotoFromSource(int index) {
        imageIndex = index;
        waitingPowerOfAttorney = index == 3;
        waitingAccountExample = index == 4;
        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onDenied() {
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                showPhotoSourceDialog();
            }

            @Override
            public void onCancel() {
            }
        }, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
    }

    @Override
    public void showPermissionDialog(String message) {
        // A previous dialog is closed and reused with the new message, or a new one is created;
        // confirm opens this app's settings screen.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (permissionDialog != null) {
            permissionDialog.setMessage(message);
        } else {
            permissionDialog = new ConfirmDialog(getActivity(), message);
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
     * 保存示例图到相册
     */
    public final void saveExampleImage(int type) {
        // Type 1, 2 and 3 pick their own resources and every other value, including the 4 passed
        // from onClick, takes the last one. Glide decodes the resource to a bitmap and ImageSaver
        // stores it under "example" plus the type, e.g. "example4".
        int resId = type == 1 ? 2131689559 : type == 2 ? 2131689521 : type == 3 ? 2131689514 : 2131689618;
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Glide.with(activity).asBitmap().load(Integer.valueOf(resId))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                ImageSaver.saveBitmap(bitmap, "example" + type, activity);
                            }
                        });
            }

            @Override
            public void onCancel() {
            }
        }, PermissionUtils.getStoragePermissions());
    }

    public final void previewImage(String url) {
        // Opens the given URL in the image viewer.
        ImageSaver.previewImage(url, activity);
    }

    public final void showAuthBookDialog(String title, String url, String previewUrl, boolean showShare) {
        if (authBookDialog != null) {
            authBookDialog.dismiss();
        }
        // Both download and share use previewUrl. Share loads it as a bitmap through Glide and
        // hands it to WxShareUtil with the WeChat API from initView and scene 0.
        authBookDialog = new AuthBookDialog(getActivity(), title, previewUrl, showShare);
        authBookDialog.setOnBtnOnClickListener(new AuthBookDialog.OnActionListener() {
            @Override
            public void onDownload(String value) {
                downloadFile(previewUrl);
            }

            @Override
            public void onShare(String value) {
                Glide.with(activity).asBitmap().load(previewUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                WxShareUtil.shareImage(wxApi, bitmap, 0);
                            }
                        });
            }
        });
        authBookDialog.show();
    }

    /**
     * 获取上传凭证后上传本地图片
     */
    public final void uploadImage() {
        // An empty path stops without a message. Otherwise only the upload credentials are
        // requested; uploadToOss, the view callback that receives them, uploads localImagePath.
        if (TextUtils.isEmpty(localImagePath)) {
            return;
        }
        presenter.loadOssConfig();
    }

    @SuppressLint("CheckResult")
    public final void downloadFile(String url) {
        // Checks: non-empty, and containing "http" anywhere in the text, so a link with either
        // scheme passes.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(getActivity(), "文件地址不能为空！");
            return;
        }
        if (!url.contains("http")) {
            ToastUtils.showToast(getActivity(), "文件地址错误！");
            return;
        }
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showPermissionDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                // Loading stays up until one of downloadListener's callbacks hides it.
                UpSettlementFragment.super.showLoading("保存中...");
                String dir = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                String separator = File.separator;
                // The fixed target is Pictures/hstAgent/statement.jpg in shared storage.
                String savePath = dir + separator + "hstAgent" + separator + "statement.jpg";
                ImageDownloader.with(activity).url(url).savePath(savePath)
                        .callback(downloadListener).start();
            }

            @Override
            public void onCancel() {
            }
        }, PermissionUtils.getStoragePermissions());
    }

    public final void initDownloadListener() {
        // Callbacks for downloadFile: error and cancel hide the loading state; completion also
        // runs the media scanner so the gallery lists the file, and closes the authorization
        // dialog.
        downloadListener = new ImageDownloader.DownloadCallback() {
            @Override
            public void onError(Exception e) {
                ToastUtils.showToast(activity, "下载失败,请稍候再次尝试！");
                UpSettlementFragment.super.hideLoading();
            }

            @Override
            public void onCancel() {
                UpSettlementFragment.super.hideLoading();
            }

            @Override
            public void onComplete(String path) {
                LogUtil.log("path=" + path);
                UpSettlementFragment.super.hideLoading();
                MediaScannerConnection.scanFile(activity, new String[]{path}, null,
                        (scannedPath, uri) -> LogUtil.log("InstallUtils Media scanner completed"));
                ToastHelper.showToast(activity, "保存成功");
                if (authBookDialog != null) {
                    authBookDialog.dismiss();
                }
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onStart() {
            }
        };
    }


    public final void initKeyboardListener() {
        // When the keyboard hides, focus leaves the account field; that fires the focus listener
        // set by enableCardInput, which runs checkCardNumber and so looks up the bank for the
        // typed number.
        KeyboardHeightHelper.getInstance(activity).setKeyboardVisibilityListener
                (new KeyboardHeightHelper.KeyboardListener() {
                    @Override
                    public void onKeyboardHidden() {
                        clearAccountFocus();
                    }

                    @Override
                    public void onKeyboardShown() {

                    }
                });
        if (accountType == 1) {
            //输入卡号监听事件
            openAnAccount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // If text arrives while the keyboard is hidden, the keyboard is toggled open
                    // so typing can go on.
                    if (s.length() > 0 && !KeyboardManager.isKeyboardShowing(activity)) {
                        LogUtil.log("onTextChanged");
                        KeyboardManager.getInstance(activity).toggleKeyboard();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            //输入卡号监听事件
            openAnAccount2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0 && !KeyboardManager.isKeyboardShowing(activity)) {
                        LogUtil.log("onTextChanged");
                        KeyboardManager.getInstance(activity).toggleKeyboard();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }


    /**
     * Losing focus starts checkCardNumber for the type 1 field.
     */
    private void onOpenAccountFocusChanged(View v, boolean hasFocus) {
        LogUtil.log("bb=" + hasFocus);
        if (!hasFocus) {
            checkCardNumber();
        }
    }

    public final void checkCardNumber() {

        // Only types 1 and 2 read a field and check its length: at least 16 characters are needed,
        // so a 15-character entry gets a message and no request, while 16 or more goes to
        // fetchDetail and on to onDetailLoaded.
        if (accountType == 1) {
            openAnAccount.clearFocus();
            accountNumber = openAnAccount.getText().toString();

            if (accountNumber.length() < 16) {
                MessageUtil.show("请输入正确的卡号！", MessageUtil.MessageType.POINT);
                return;
            }
        } else if (accountType == 2) {
            openAnAccount2.clearFocus();
            accountNumber = openAnAccount2.getText().toString();
            if (accountNumber.length() < 16) {
                MessageUtil.show("请输入正确的卡号！", MessageUtil.MessageType.POINT);
                return;
            }
        }
        // For other types accountNumber keeps its last value.
        presenter.fetchDetail(accountNumber);
    }


    private void onImageUploaded(String remoteUrl) {
        // imageUrl is set before any branching so a later setImgUrl, after OCR confirm or after
        // showError's fallback, finds this upload.
        imageUrl = remoteUrl;
        // Licence and letter uploads are stored at once and shown from the local file, with no
        // OCR; each flag is reset so the next upload is not taken for the same document.
        if (waitingAccountExample) {
            waitingAccountExample = false;
            businessLicenseUrl = remoteUrl;
            TextChangeTracker.textChanged = true;
            upload_accountopeningexampleAgain.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, localImagePath, upload_accountopeningexample);
        } else if (waitingPowerOfAttorney) {
            waitingPowerOfAttorney = false;
            powerOfAttorneyUrl = remoteUrl;
            TextChangeTracker.textChanged = true;
            powerOfAttorneyImgAgain.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, localImagePath, powerOfAttorneyImg);
        } else {
            // All other indexes go to recognition with the remote URL.
            recognizeImage(remoteUrl);
        }
    }

    public final void onUploadSuccess(String url) {
        // The OSS callback can arrive off the main thread, and onImageUploaded touches views, so
        // it is posted to the UI thread. If the fragment is already detached, the result is
        // dropped.
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) return;
        hostActivity.runOnUiThread(() -> onImageUploaded(url)
        );
    }

    @Override
    public void uploadToOss(OssBean ossEntity) {
        // A new uploader is built for each upload from the temporary credentials the presenter
        // delivered, and it must be initialised before uploading.
        OssUploader uploader = new OssUploader(getActivity(), ossEntity.getBucketName(), ossEntity.getEndpoint(), ossEntity.getAccessKeyId(), ossEntity.getAccessKeySecret(), ossEntity.getSecurityToken());
        uploader.init();
        uploader.upload(localImagePath, new OssUploadCallback() {
            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                LogUtil.error("上传阿里云失败" + "clientExcepion:" + clientException.getMessage() + ",serviceException:" + serviceException);
                // A failed upload only logs and shows a message; the local path is kept, so
                // picking again starts over.
                ToastHelper.showToast(getActivity(), "上传失败");
            }

            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result, String url) {
                LogUtil.log("上传阿里云成功:" + url);
                // The query string is cut off the returned URL, e.g. "p/x.jpg?a=1" becomes
                // "p/x.jpg".
                String imageUrl = url.split("\\?")[0];
                onUploadSuccess(imageUrl);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }


    public final void recognizeImage(String localPath) {
        // Receives the remote URL from onImageUploaded. The request id is the current time in
        // milliseconds as text; bank cards are sent with facade 0 and OCR type 3, ID sides with
        // facade equal to imageIndex (0 or 1) and OCR type 1, and each kind goes to its own
        // presenter call.
        PostOcrModel postOcrModel = new PostOcrModel();
        postOcrModel.setOcrNo("" + System.currentTimeMillis());
        postOcrModel.setPicUrl(localPath);
        postOcrModel.setFacade(imageIndex == -1 || imageIndex == 2 ? 0 : imageIndex);
        postOcrModel.setOcrType(imageIndex == -1 || imageIndex == 2 ? 3 : 1);
        if (imageIndex == -1 || imageIndex == 2) {
            presenter.recognizeBankCard(JsonUtils.toJSONString(postOcrModel));
        } else {
            presenter.recognizeIdCard(JsonUtils.toJSONString(postOcrModel));
        }

    }

    @Override
    public void onRecognized(String data) {
        // OCR result JSON becomes the model that fills the matching confirm dialog.
        showOcrResultDialog(JsonUtils.parseObject(data, OcrCardModel.class));
    }

    @Override
    public void showError(String msg) {
        // "inputBankCard" is the presenter's signal that OCR failed. The uploaded image is still
        // recorded and shown through setImgUrl, and manual card entry is switched on; any other
        // message is just shown as a toast.
        if (msg.equals("inputBankCard")) {
            showOprationDialog("", "OCR识别失败，请手动输入！");
            setImgUrl();
            enableCardInput();
        } else {
            ToastHelper.showToast(App.getAppContext(), msg);
        }
    }

    @Override
    public void onIncomeSubmitted(InComeModel returnModel) {
        // Submit success is announced to the other pages.
        ToastUtils.showToast(activity, "提交成功！");
        EventBus.getDefault().post("inComeSucc");
    }

    @Override
    public void onIncomeFailed(String msg) {
        EventBus.getDefault().post("inComeFail");
        // On failure the settlement info for the current type is cleared, as on a failed check in
        // the submit click.
        MerchantFormUtil.clearSettleInfoByType(accountType);
        ToastUtils.showToast(activity, msg);
    }


    /**
     * The portrait side edits name and number. The emblem side shows the two dates, each opening a
     * date picker, and converts eight-character dates such as "12345678" into "1234-56-78"; dates
     * of any other length are shown as they came.
     */
    public final void fillIdCardDialog(Window window, OcrCardModel model, AlertDialog alertDialog) {
        if (imageIndex == 0) {
            ImageView close = window.findViewById(2131362198);
            EditText tvCardName = window.findViewById(2131362930);
            EditText tvCardNo = window.findViewById(2131362990);
            TextView confirm = window.findViewById(2131362094);
            tvCardName.setText(model.getName());
            tvCardNo.setText(model.getCardNum());
            close.setOnClickListener(v -> dismissIdCardDialog(alertDialog, v));
            confirm.setOnClickListener(v -> confirmIdCardName(tvCardName, tvCardNo, alertDialog, v));
        } else {
            ImageView close = window.findViewById(2131362198);
            TextView cardDate = window.findViewById(2131363260);
            TextView cardDateTo = window.findViewById(2131362347);
            TextView confirm = window.findViewById(2131362094);

            String idCardBegin = model.getIssuingDate();
            String idCardEnd = model.getExpiryDate();
            //yyyyMMdd 转为 yyyy-MM-dd
            if (idCardBegin.length() == 8) {
                idCardBegin = idCardBegin.substring(0, 4) + "-" + idCardBegin.substring(4, 6) + "-" + idCardBegin.substring(6, 8);
            }
            if (idCardEnd.length() == 8) {
                idCardEnd = idCardEnd.substring(0, 4) + "-" + idCardEnd.substring(4, 6) + "-" + idCardEnd.substring(6, 8);
            }
            cardDate.setText(idCardBegin);
            cardDateTo.setText(idCardEnd);
            close.setOnClickListener(v -> dismissOcrDialog(alertDialog, v));
            cardDate.setOnClickListener(v -> pickStartDate(cardDate, v));
            cardDateTo.setOnClickListener(v -> pickEndDate(cardDateTo, v));
            confirm.setOnClickListener(v -> confirmIdCardDates(cardDate, cardDateTo, alertDialog, v));
        }
    }

    public final void fillBankCardDialog(Window window, OcrCardModel model, AlertDialog alertDialog) {
        // Spaces are stripped from the recognized number, e.g. "1234 5678" becomes "12345678".
        ImageView close = window.findViewById(2131362198);
        EditText tvCardName = window.findViewById(2131362930);
        EditText tvCardNo = window.findViewById(2131362990);
        TextView confirm = window.findViewById(2131362094);
        tvCardName.setText(model.getCardName());
        tvCardNo.setText(model.getCardNum().replaceAll(" ", ""));
        close.setOnClickListener(v -> dismissDialog(alertDialog, v));
        confirm.setOnClickListener(v -> confirmOpenAccount(tvCardName, tvCardNo, alertDialog, v));
    }

    private void confirmIdCardName(EditText tvCardName, EditText tvCardNo, AlertDialog alertDialog, View v) {
        // Name must be non-empty and at least 2 characters after trimming (" A " is rejected); the
        // number must be non-empty. The photo is recorded by setImgUrl only here, so closing the
        // dialog drops the upload from the form.
        if (TextUtils.isEmpty(tvCardName.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证姓名！");
            return;
        }
        if (tvCardName.getText().toString().trim().length() < 2) {
            ToastHelper.showToast(getActivity(), "身份证姓名必须2-45位");
            return;
        }
        if (TextUtils.isEmpty(tvCardNo.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证号！");
            return;
        }

        setImgUrl();
        TextChangeTracker.textChanged = true;
        cardHolderName = tvCardName.getText().toString();
        idCardNumber = tvCardNo.getText().toString();
        cardName.setText(cardHolderName);
        cardNumber.setText(idCardNumber);
        alertDialog.dismiss();
    }

    private void confirmIdCardDates(TextView cardDate, TextView cardDateTo, AlertDialog alertDialog, View v) {
        // Both dates must be non-empty; then the photo is recorded and the dates are copied to the
        // page.
        if (TextUtils.isEmpty(cardDate.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(cardDateTo.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证有效期至！");
            return;
        }
        setImgUrl();
        idCardStartDate = cardDate.getText().toString();
        idCardEndDate = cardDateTo.getText().toString();
        cardsTime.setText(idCardStartDate);
        cardeTime.setText(idCardEndDate);
        alertDialog.dismiss();
    }

    private void confirmOpenAccount(EditText tvCardName, EditText tvCardNo, AlertDialog alertDialog, View v) {

        // Bank and number must be non-empty. Confirm records the photo, copies both values into
        // the section chosen by imageIndex and locks the account field, so the number stays as
        // confirmed unless enableCardInput unlocks it.
        if (TextUtils.isEmpty(tvCardName.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入开户银行！");
            return;
        }
        if (TextUtils.isEmpty(tvCardNo.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入开户账号！");
            return;
        }
        setImgUrl();
        TextChangeTracker.textChanged = true;
        bankName = tvCardName.getText().toString();
        accountNumber = tvCardNo.getText().toString();
        //开户行、账号赋值
        if (imageIndex == -1) {
            openAnAccount.setFocusable(false);
            openAnAccount.setFocusableInTouchMode(false);
            openAnAccount.setText(accountNumber);
            depositaryBank.setText(bankName);
        } else if (imageIndex == 2) {
            openAnAccount2.setFocusable(false);
            openAnAccount2.setFocusableInTouchMode(false);
            openAnAccount2.setText(accountNumber);
            depositaryBank2.setText(bankName);
        }

        alertDialog.dismiss();
    }

    public static void dismissDialog(AlertDialog alertDialog, View v) {
        // Close button of the bank-card dialog: dismisses without recording the photo.
        alertDialog.dismiss();
    }

    public static void dismissIdCardDialog(AlertDialog alertDialog, View v) {
        // Close button of the ID portrait dialog.
        alertDialog.dismiss();
    }

    public static void dismissOcrDialog(AlertDialog alertDialog, View v) {
        // Close button of the ID emblem dialog.
        alertDialog.dismiss();
    }

    private void pickStartDate(TextView cardsTime, View v) {
        // Start date: the picker opens at the field's current text and without the long-term
        // option.
        showDatePicker((TextView) v, cardsTime.getText().toString(), false);
    }

    private void pickEndDate(TextView tv, View v) {
        // End date: the long-term option is shown.
        showDatePicker((TextView) v, tv.getText().toString(), true);
    }

    /**
     * 保存本地
     */
    public final void saveSettlementData(boolean isSaveSettlementModel) {
        // Builds a fresh section for the current type only, from the views and the shared fields,
        // and puts it into SettlementModel; the other types' sections are kept. With true the same
        // values are also copied into XIaoWeiModel's settle fields for the submit JSON.
        SettlementModel.getInstance().setAccountType(accountType);
        if (isSaveSettlementModel) {
            XIaoWeiModel.getInstance().setAccountType(accountType + "");
        }

        //类型
        SettlementModel.getInstance().setAccountType(accountType);

        SettlementModel.LegalPersonToPrivate legalPersonToPrivate = new SettlementModel.LegalPersonToPrivate();
        //法人对私
        if (accountType == 1) {
            legalPersonToPrivate.setBankMobile(phoneBank.getText().toString());
            legalPersonToPrivate.setBankName(depositaryBank.getText().toString());
            legalPersonToPrivate.setBankcardFrontPic(bankCardFrontUrl);
            legalPersonToPrivate.setBankcardNo(openAnAccount.getText().toString());
            legalPersonToPrivate.setCityCode(cityCode);
            legalPersonToPrivate.setCityName(cityName);
            // The holder name is refreshed from the ID-card name before it is read, so type 1
            // always saves the identity page's name.
            cardholde.setText(XIaoWeiModel.getInstance().getIdcardName());
            legalPersonToPrivate.setName(cardholde.getText().toString());
            legalPersonToPrivate.setProvinceCode(provinceCode);
            legalPersonToPrivate.setProvinceName(provinceName);
            legalPersonToPrivate.setSubbranch(accountBank.getText().toString());
            legalPersonToPrivate.setSubbranchCode(subbranchCode);

            SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);
            if (isSaveSettlementModel) {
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
        //非法人对私
        else if (accountType == 2) {
            // Type 2 saves all four photo URLs, the ID texts and the bank fields.
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = new SettlementModel.UnlawfulToPrivate();
            unlawfulToPrivate.setSettleAuthPic(powerOfAttorneyUrl);
            unlawfulToPrivate.setBankMobile(phoneBank2.getText().toString());
            unlawfulToPrivate.setBankName(depositaryBank2.getText().toString());
            unlawfulToPrivate.setBankcardFrontPic(bankCardFrontUrl);
            unlawfulToPrivate.setBankcardNo(openAnAccount2.getText().toString());
            unlawfulToPrivate.setCityCode(cityCode);
            unlawfulToPrivate.setProvinceCode(provinceCode);
            unlawfulToPrivate.setCityName(cityName);
            unlawfulToPrivate.setProvinceName(provinceName);
            unlawfulToPrivate.setIdcardBackPic(idCardBackUrl);
            unlawfulToPrivate.setIdcardEndDate(cardeTime.getText().toString());
            unlawfulToPrivate.setIdcardFrontPic(idCardFrontUrl);
            unlawfulToPrivate.setIdcardNo(cardNumber.getText().toString());
            unlawfulToPrivate.setIdcardStartDate(cardsTime.getText().toString());
            unlawfulToPrivate.setName(cardName.getText().toString());
            unlawfulToPrivate.setSubbranch(accountBank2.getText().toString());
            unlawfulToPrivate.setSubbranchCode(subbranchCode);

            SettlementModel.getInstance().setUnlawfulToPrivate(unlawfulToPrivate);
            if (isSaveSettlementModel) {
                unlawfulToPrivate = SettlementModel.getInstance().getUnlawfulToPrivate();
                XIaoWeiModel.getInstance().setSettleAuthPic(unlawfulToPrivate.getSettleAuthPic());
                XIaoWeiModel.getInstance().setSettleBankMobile(unlawfulToPrivate.getBankMobile());
                XIaoWeiModel.getInstance().setSettleBankName(unlawfulToPrivate.getBankName());
                XIaoWeiModel.getInstance().setSettleBankcardFrontPic(unlawfulToPrivate.getBankcardFrontPic());
                XIaoWeiModel.getInstance().setSettleBankcardNo(unlawfulToPrivate.getBankcardNo());
                XIaoWeiModel.getInstance().setSettleCityCode(unlawfulToPrivate.getCityCode());
                XIaoWeiModel.getInstance().setSettleCityName(unlawfulToPrivate.getCityName());
                XIaoWeiModel.getInstance().setSettleIdcardBackPic(unlawfulToPrivate.getIdcardBackPic());
                XIaoWeiModel.getInstance().setSettleIdcardEndDate(unlawfulToPrivate.getIdcardEndDate());
                XIaoWeiModel.getInstance().setSettleIdcardFrontPic(unlawfulToPrivate.getIdcardFrontPic());
                XIaoWeiModel.getInstance().setSettleIdcardNo(unlawfulToPrivate.getIdcardNo());
                XIaoWeiModel.getInstance().setSettleIdcardStartDate(unlawfulToPrivate.getIdcardStartDate());
                XIaoWeiModel.getInstance().setSettleName(unlawfulToPrivate.getName());
                XIaoWeiModel.getInstance().setSettleProvinceCode(unlawfulToPrivate.getProvinceCode());
                XIaoWeiModel.getInstance().setSettleProvinceName(unlawfulToPrivate.getProvinceName());
                XIaoWeiModel.getInstance().setSettleSubbranch(unlawfulToPrivate.getSubbranch());
                XIaoWeiModel.getInstance().setSettleSubbranchCode(unlawfulToPrivate.getSubbranchCode());
            }
        } else {
            //法人对公
            SettlementModel.LegalPersonTopublic legalPersonsPublic = new SettlementModel.LegalPersonTopublic();
            // Type 3's account name is always the licence name from XIaoWeiModel.
            cardholde3.setText(XIaoWeiModel.getInstance().getLicenseName());
            legalPersonsPublic.setBankMobile(phoneBank3.getText().toString());
            legalPersonsPublic.setBankName(depositaryBank3.getText().toString());
            legalPersonsPublic.setBusinessLicensePic(businessLicenseUrl);
            legalPersonsPublic.setBankcardNo(openAnAccount3.getText().toString());
            legalPersonsPublic.setCityCode(cityCode);
            legalPersonsPublic.setCityName(cityName);
            legalPersonsPublic.setBusinessLicenseName(cardholde3.getText().toString());
            legalPersonsPublic.setProvinceCode(provinceCode);
            legalPersonsPublic.setProvinceName(provinceName);
            legalPersonsPublic.setSubbranch(accountBank3.getText().toString());
            legalPersonsPublic.setSubbranchCode(subbranchCode);

            SettlementModel.getInstance().setLegalPersonTopublic(legalPersonsPublic);
            cardholde.setText(XIaoWeiModel.getInstance().getIdcardName());
            legalPersonToPrivate.setName(cardholde.getText().toString());
            if (isSaveSettlementModel) {
                legalPersonsPublic = SettlementModel.getInstance().getLegalPersonTopublic();
                XIaoWeiModel.getInstance().setSettleBankMobile(legalPersonsPublic.getBankMobile());
                XIaoWeiModel.getInstance().setSettleBankName(legalPersonsPublic.getBankName());
                // The corporate type sends its licence photo in the settle bank-card photo field.
                XIaoWeiModel.getInstance().setSettleBankcardFrontPic(legalPersonsPublic.getBusinessLicensePic());
                XIaoWeiModel.getInstance().setSettleBankcardNo(legalPersonsPublic.getBankcardNo());
                XIaoWeiModel.getInstance().setSettleCityCode(legalPersonsPublic.getCityCode());
                XIaoWeiModel.getInstance().setSettleCityName(legalPersonsPublic.getCityName());
                XIaoWeiModel.getInstance().setSettleName(legalPersonsPublic.getBusinessLicenseName());
                XIaoWeiModel.getInstance().setSettleProvinceCode(legalPersonsPublic.getProvinceCode());
                XIaoWeiModel.getInstance().setSettleProvinceName(legalPersonsPublic.getProvinceName());
                XIaoWeiModel.getInstance().setSettleSubbranch(legalPersonsPublic.getSubbranch());
                XIaoWeiModel.getInstance().setSettleSubbranchCode(legalPersonsPublic.getSubbranchCode());
            }
        }
        LogUtil.log("结算->保存本地 " + JsonUtils.toJSONString(SettlementModel.getInstance()));
    }

    /**
     * 识别失败时允许手动输入卡号
     */
    public final void enableCardInput() {
        // Sets up the keyboard listener and text watcher, then unlocks the account field of the
        // current type and hooks its focus loss to checkCardNumber.
        initKeyboardListener();

        if (accountType == 1) {
            openAnAccount.setHint("请输入银行卡号");
            openAnAccount.setFocusable(true);
            openAnAccount.setFocusableInTouchMode(true);
            openAnAccount.setOnFocusChangeListener((v, hasFocus) -> onOpenAccountFocusChanged(v, hasFocus));
        } else {
            openAnAccount2.setHint("请输入银行卡号");
            openAnAccount2.setFocusable(true);
            openAnAccount2.setFocusableInTouchMode(true);
            openAnAccount2.setOnFocusChangeListener((v, hasFocus) -> onOpenAccount2FocusChanged(v, hasFocus));

        }
    }

    /**
     * Same as the type 1 focus handler, for the type 2 field.
     */
    private void onOpenAccount2FocusChanged(View v, boolean hasFocus) {
        LogUtil.log("bb2=" + hasFocus);
        if (!hasFocus) {
            checkCardNumber();
        }
    }

    @Override
    public void onBookLoaded(final BookModel model) {
        // Opens the template with sharing turned off.
        showAuthBookDialog("结算账户授权书", model.getAuthBookUrl(), model.getAuthBookPreUrl(), false);

    }

    private void onLongTermSelected(TextView cardsTime) {
        // Long-term choice: the field and idCardEndDate both get "长期".
        idCardEndDate = "长期";
        cardsTime.setText("长期");

    }

    /**
     * 日期选择
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(final TextView cardsTime, String format, final boolean mInstalled) {
        // The picker starts at the field's date. "1234-05-06" gives year 1234, month index 4
        // (Calendar months count from 0) and day 6; for the end date "长期" uses a fixed date in
        // 2099. Empty or malformed text throws inside the try, is caught, and the picker starts at
        // today.
        Calendar selectedDate = Calendar.getInstance();

        try {
            if (mInstalled) {
                if (format.equals("长期")) {
                    selectedDate.set(2099, 1, 1);
                } else {
                    selectedDate.set(Integer.parseInt(format.split("-")[0]), Integer.parseInt(format.split("-")[1]) - 1,
                            Integer.parseInt(format.split("-")[2]));
                }
            } else {
                selectedDate.set(Integer.parseInt(format.split("-")[0]), Integer.parseInt(format.split("-")[1]) - 1,
                        Integer.parseInt(format.split("-")[2]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mInstalled turns on the long-term button and its callback; the normal confirm goes to
        // onDatePicked.
        TimePickerView pvTime = new TimePickerBuilder(activity, (date, v) -> onDatePicked(mInstalled, cardsTime, date, v),
                () -> onLongTermSelected(cardsTime))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLongVisible(mInstalled)//是否显示 长期
                .setTitleSize(18)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(false)//点击控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.5f)//设置分割线的间隔
                .setItemVisibleCount(3) //设置显示行数
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView((ViewGroup) activity
                        .getWindow()
                        .getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    private void onDatePicked(boolean mInstalled, TextView cardsTime, Date date, View v) {
        // The picked date is written into the field as yyyy-MM-dd.
        if (mInstalled) {
            idCardEndDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            cardsTime.setText(idCardEndDate);
        } else {
            idCardEndDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            cardsTime.setText(idCardEndDate);
        }

    }

    public final void showAccountTypePicker() {
        // Rebuilds the picker each time, placing it at the bottom. The list is filled in the order
        // that onAccountTypeSelected's position+1 rule depends on; clearing it first stops entries
        // from repeating on each open.
        if (UpdataIncomeingActivity.isOnlyRead) {
            return;
        }
        billingTypeList.clear();
        if (accountTypePicker != null) {
            accountTypePicker.dismiss();
        }
        accountTypePicker = new OptionsPickerBuilder(activity, (firstPosition, secondPosition, thirdPosition, view) ->
                onAccountTypeSelected(firstPosition, secondPosition, thirdPosition, view))
                .setItemVisibleCount(4) //设置显示项数
                .setDividerColor(0)
                .setOutSideCancelable(false) //设置外部背景不可点击
                .setTextColorCenter(getResources().getColor(2131100436))
                .setTextColorOut(getResources().getColor(2131100446))
                .setLineSpacingMultiplier(2.5f)//设置分割线的间隔
                .setSelectItemBgColor(getResources().getColor(2131099859))
                .setLayoutRes(2131558865, v -> initPickerLayout(v)).build();
        Dialog mDialog = accountTypePicker.getDialog();
        if (mDialog != null) {
            // Full-width container at the bottom of the screen.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            accountTypePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.zentalix.tgm.agent.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

        // List order sets the type numbers: index 0 is type 1, index 1 type 2, index 2 type 3.
        billingTypeList.add("法人对私");
        billingTypeList.add("非法人对私");
        billingTypeList.add("法人对公");
        accountTypePicker.setPicker(billingTypeList);//一级选择器
        accountTypePicker.show();

    }

    /**
     * Custom picker layout: confirm commits the choice, cancel only closes.
     */
    private void initPickerLayout(View view) {
        TextView title = view.findViewById(com.zentalix.tgm.agent.R.id.title);
        TextView tvSubmit = view.findViewById(2131363733);
        TextView tvCancel = view.findViewById(2131362664);
        title.setText("结算账户类型");
        tvSubmit.setOnClickListener(v -> confirmAccountType(v));
        tvCancel.setOnClickListener(v -> cancelAccountType(v));
    }

    private void cancelAccountType(View v) {
        accountTypePicker.dismiss();
    }

    private void confirmAccountType(View v) {
        // returnData hands the current selection to the options listener, which is
        // onAccountTypeSelected; then the picker closes.
        accountTypePicker.returnData();
        accountTypePicker.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Clears focus from the type 1 or type 2 account field; for type 1 or 2 this fires the
     * focus-loss check.
     */
    public final void clearAccountFocus() {
        if (accountType == 1) {
            openAnAccount.clearFocus();
        } else if (accountType == 2) {
            openAnAccount2.clearFocus();
        }
    }
}
