/*
 * Runs the settlement-account step of a merchant form. The user picks one of three settlement
 * types (billingType 1, 2 or 3, in the picker order 法人对私, 非法人对私, 法人对公), can optionally add a
 * second reserve account, and fills in bank, branch, region and picture fields for that type.
 * loadSettlementData copies the saved values for the current type from the SettlementModel
 * singleton into the views, and saveSettlementLocal writes them back; on submit it also copies
 * them into XIaoWeiModel. Each picture goes through a permission request, a camera-or-album
 * dialog, an OSS upload and postUploadedUrl, which either stores the URL directly or sends it to
 * OCR and fills fields from the confirmed result. Because these steps are asynchronous, imgIndex
 * and the isPicking flags record which slot a result belongs to and must be set before the request
 * starts, while address, bank and branch lookups go through BankPresenter and return through the
 * SettlementView callbacks that open or refresh the matching picker.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.Manifest;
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
import android.widget.RelativeLayout;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.zentalix.tgm.agent.ui.activity.merchantsettled.IndividualBusinessesActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.base.BaseMvpFragment;
import app.view.SettlementView;
import app.dialog.ActionDialog;
import app.dialog.ActionSheetDialog;
import app.dialog.AddressPickerDialog;
import app.dialog.BankPickerDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ImageDialog;
import app.dialog.MessageDialog;
import app.dialog.SubbranchPickerDialog;
import app.util.ImageDownloader;
import app.util.JsonUtils;
import app.util.OssUploadCallback;
import app.util.OssUploader;
import app.util.PermissionCallback;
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
import app.util.WxShareUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeTisettlementFragment extends BaseMvpFragment<SettlementView, BankPresenter>
        implements SettlementView {

    /**
     * Backing list shared by the account-type picker and the reserve picker. Each picker clears
     * and refills it when it opens, and the reserve picker's callback reads the chosen label back
     * from it by index, so only the picker opened most recently can rely on its contents.
     */
    public List<String> pickerItems = new ArrayList<>();
    /**
     * The type whose fields are currently on screen. The account-type picker compares the new
     * choice with it to skip a switch to the same type, and switchBillingType clears that old
     * type's views before overwriting this value.
     */
    public int lastBillingType = 1;//记录最后的billingType
    /**
     * The account-type picker sets this to the selected index plus one, so rows 0, 1 and 2 map to
     * 1, 2 and 3. saveSettlementLocal and loadSettlementData treat every value other than 1 and 2
     * as the public-account type 3.
     */
    public int billingType = 1;//结算类型：1-法人对私，2-非法人对私，3-法人对公
    /**
     * Set straight from the reserve picker's index, so row 0 ("否") gives 0 and row 1 ("是") gives
     * 1. loadSettlementData also forces it when the fragment is created.
     */
    public int reserveFlag = 1;//1-双账户，0-单账户
    /**
     * Compared with reserveFlag in the reserve picker callback so that picking the current value
     * does nothing; updateReserveViews and switchReserveType keep it in step.
     */
    public int lastReserveFlag = 1;//1-双账户，0-单账户

    /**
     * Bound views come in families. Plain names (accountBank, accountCity, depositaryBank,
     * openAnAccount, phoneBank) belong to type 1, the "2" suffix to type 2 and the "3" suffix to
     * type 3. The "4" and "5" suffixes hold the reserve account of type 1 and type 2, as
     * saveSettlementLocal and loadSettlementData read and fill them.
     */
    @BindView(2131361864)
    public TextView accountBank;
    @BindView(2131361865)
    public TextView accountBank2;
    @BindView(2131361866)
    public ImageView accountBank2Right2;
    @BindView(2131361867)
    public TextView accountBank3;
    @BindView(2131361868)
    public ImageView accountBank3Right2;
    @BindView(2131361869)
    public TextView accountBank4;
    @BindView(2131361870)
    public ImageView accountBank4Right2;
    @BindView(2131361871)
    public TextView accountBank5;
    @BindView(2131361872)
    public ImageView accountBank5Right2;
    @BindView(2131361873)
    public ImageView accountBankRight2;
    @BindView(2131361875)
    public TextView accountCity;
    @BindView(2131361876)
    public TextView accountCity2;
    @BindView(2131361877)
    public ImageView accountCity2Right1;
    @BindView(2131361878)
    public TextView accountCity3;
    @BindView(2131361879)
    public ImageView accountCity3Right1;
    @BindView(2131361880)
    public TextView accountCity4;
    @BindView(2131361881)
    public ImageView accountCity4Right1;
    @BindView(2131361882)
    public TextView accountCity5;
    @BindView(2131361883)
    public ImageView accountCity5Right1;
    @BindView(2131361884)
    public ImageView accountCityRight1;
    @BindView(2131361887)
    public ImageView accountOpeningBranchHint2;
    @BindView(2131361891)
    public ImageView accountOpeningExample;
    @BindView(2131361894)
    public ImageView accountTypeImg;
    @BindView(2131361895)
    public ImageView accountTypeImg2;
    @BindView(2131361896)
    public ImageView accountTypeImg3;
    @BindView(2131361897)
    public TextView accountTypeTv;
    @BindView(2131361898)
    public TextView accountTypeTv2;
    @BindView(2131361899)
    public TextView accountTypeTv3;
    @BindView(2131361947)
    public LinearLayout againBankCard;
    @BindView(2131361948)
    public LinearLayout againBankLicesePic;
    @BindView(2131361949)
    public LinearLayout againBankLicesePic1;
    @BindView(2131361951)
    public LinearLayout againPhoto_1;
    @BindView(2131361953)
    public LinearLayout againPhoto_2;
    @BindView(2131361954)
    public LinearLayout againPhoto_3;
    @BindView(2131362019)
    public ImageView bankCard;
    @BindView(2131362020)
    public ImageView bankCard2;
    //双账户卡照
    @BindView(2131362023)
    public ImageView bankLicensePic;
    /**
     * Reserve-account card photo for type 2; setImgUrl and postUploadedUrl fill it for imgIndex 6,
     * while bankLicensePic is used for imgIndex 5 under type 1.
     */
    @BindView(2131362024)
    public ImageView bankLicensePic1;
    /**
     * cardName, cardNumber, cardsTime and cardeTime hold the ID name, ID number and validity start
     * and end dates for type 2. They are filled by the ID-card OCR dialog and stored in the
     * UnlawfulToPrivate record.
     */
    @BindView(2131362135)
    public TextView cardName;
    @BindView(2131362136)
    public TextView cardNumber;
    @BindView(2131362137)
    public ImageView cardPositiveImg;
    @BindView(2131362139)
    public ImageView cardReverseImg;
    @BindView(2131362144)
    public TextView cardeTime;
    /**
     * Holder name for type 1. saveSettlementLocal and switchBillingType overwrite it from
     * XIaoWeiModel's ID card name, so typing into it has no lasting effect; cardholde3 is filled
     * the same way from the licence name for type 3.
     */
    @BindView(2131362145)
    public TextView cardholde;
    @BindView(2131362146)
    public TextView cardholde3;
    @BindView(2131362148)
    public TextView cardsTime;
    //法人对公
    @BindView(2131362238)
    public LinearLayout corporateSettlement;
    @BindView(2131362278)
    public EditText depositaryBank;
    @BindView(2131362279)
    public EditText depositaryBank2;
    @BindView(2131362280)
    public EditText depositaryBank3;
    @BindView(2131362281)
    public ImageView depositaryBank3Right;
    @BindView(2131362282)
    public EditText depositaryBank4;
    @BindView(2131362283)
    public EditText depositaryBank5;
    /**
     * The isReserve views open the reserve picker in onClick. The arrow icons are hidden in
     * read-only mode, and the two text labels show "是" or "否" for the current reserveFlag.
     */
    @BindView(2131362644)
    public ImageView isReserveImg;
    @BindView(2131362645)
    public ImageView isReserveImg1;
    @BindView(2131362646)
    public TextView isReserveTv;
    @BindView(2131362647)
    public TextView isReserveTv1;
    //非法人对私
    @BindView(2131362701)
    public LinearLayout legalNotPersonToPrivate;
    //法人对私
    @BindView(2131362702)
    public LinearLayout legalPersonToPrivate;
    /**
     * The mLlIsReserve rows offer the dual-account choice and are shown only when hasReserveOption
     * is set; the mLlReserve blocks hold the reserve-account inputs and follow reserveFlag.
     */
    @BindView(2131362752)
    public LinearLayout mLlIsReserve;
    @BindView(2131362753)
    public LinearLayout mLlIsReserve1;
    @BindView(2131362759)
    public LinearLayout mLlReserve;
    @BindView(2131362760)
    public LinearLayout mLlReserve1;
    @BindView(2131363232)
    public RelativeLayout mRlReserveBankno;
    @BindView(2131363233)
    public RelativeLayout mRlReserveBankno1;
    /**
     * Revealed only when a branch is confirmed for type 3 under the special channel code checked
     * in showSubbranchPicker, where it shows that branch's settleBankNo.
     */
    @BindView(2131363236)
    public RelativeLayout mRlSettleBankNo;
    @BindView(2131363008)
    public EditText openAnAccount;
    @BindView(2131363009)
    public EditText openAnAccount2;
    @BindView(2131363010)
    public EditText openAnAccount3;
    @BindView(2131363059)
    public EditText phoneBank;
    @BindView(2131363060)
    public EditText phoneBank2;
    @BindView(2131363061)
    public EditText phoneBank3;
    @BindView(2131363087)
    public ImageView powerOfAttorneyImg;
    @BindView(2131363088)
    public LinearLayout powerOfAttorneyImgAgain;
    @BindView(2131363089)
    public ImageView powerOfAttorneyTempTv;
    @BindView(2131363090)
    public TextView powerOfAttorneyTv;
    /**
     * Shows the reserve branch's bank code (settleBankNo1) for type 1; it is filled by the branch
     * picker and is not typed in.
     */
    @BindView(2131363173)
    public TextView reserveBankNo;
    @BindView(2131363174)
    public TextView reserveBankNo1;
    @BindView(2131363175)
    public EditText reserveBankcardName;
    @BindView(2131363176)
    public EditText reserveBankcardName1;
    @BindView(2131363177)
    public EditText reserveBankcardNo;
    @BindView(2131363178)
    public EditText reserveBankcardNo1;
    @BindView(2131363351)
    public ImageView shorttitleBg;
    @BindView(2131363334)
    public TextView tvSettleBankNo;
    @BindView(2131363830)
    public ImageView upload_accountopeningexample;
    @BindView(2131363831)
    public LinearLayout upload_accountopeningexampleAgain;

    /**
     * For type 3, this takes the bankCode of the chosen branch and is written into both the
     * LegalPersonTopublic record and XIaoWeiModel.
     */
    public String settleBankNo;//清算行号

    public String defaultText = "";
    public String emptyText = "";

    /**
     * Set to true only in the creation-time branch of loadSettlementData, for the special channel
     * when billingType is 1 or 2. It decides whether the dual-account rows exist at all and
     * whether switchReserveType may show a reserve block.
     */
    public boolean hasReserveOption;
    /**
     * Local path of the last picked or captured image. An empty value stops the upload chain in
     * loadOssConfigIfReady; otherwise it is the file that gets uploaded, and afterwards it is what
     * the slot previews.
     */
    public String currentPicUrl;
    /**
     * Remote URL of the last upload with its query string removed; setImgUrl copies it into the
     * field that matches imgIndex.
     */
    public String uploadedPicUrl;//上传的图片地址
    public ActionDialog actionDialog;
    public ConfirmDialog confirmDialog;
    public ActionSheetDialog actionSheet;
    /**
     * Slot code for the picture in progress: -1 type 1 bank card, 0 ID portrait side, 1 ID emblem
     * side, 2 type 2 bank card, 3 authorisation letter, 4 business licence, 5 type 1 reserve card
     * photo, 6 type 2 reserve card photo. It is written before the permission request and read by
     * every later callback in the chain.
     */
    public int imgIndex;
    /**
     * These three flags send the next upload straight to its field instead of to OCR. onClick sets
     * one of them before requesting the picture, and postUploadedUrl checks them in this order and
     * clears the one it acts on.
     */
    public boolean isPickingExample;
    public boolean isPickingLicense;
    public boolean isPickingAuthPic;
    public String businessLicensePic;//营业执照
    public String bankLicensePicUrl;//双账户卡照
    public String authPic;//结算授权书
    public String bankCardPic;//结算卡正面照

    /**
     * Search keyword typed into the branch picker. validateBankInfo sends it as a filter when it
     * is non-empty, and confirming a branch resets it to "".
     */
    public String subbranchName;
    public String idStartDate, idEndDate;
    public String idFrontPic, idBackPic;

    public String idName, idNumber;
    public String bankName, accountNo;
    /**
     * Search keyword typed into the bank picker. onBanksLoaded uses it to tell an empty search
     * apart from an empty initial list.
     */
    public String bankKeyword;
    public IWXAPI wxApi;
    /**
     * Built once in initView by createDownloadCallback, before any download can start, and passed
     * to every ImageDownloader run by downloadStatement.
     */
    public ImageDownloader.DownloadCallback downloadCallback;
    public AddressPickerDialog addressPicker;
    public SubbranchPickerDialog subbranchPicker;
    public BankPickerDialog bankPicker;
    public OptionsPickerView optionsPicker;
    /**
     * Request body for the branch lookup; validateBankInfo replaces it with a fresh object on
     * every call, so no keyword or region carries over from a previous lookup.
     */
    public PostBankInfoModel bankInfoModel;
    public MessageDialog messageDialog;
    public ImageDialog imageDialog;
    public String provinceCode;//省编码
    public String cityCode;//市编码
    public String provinceName;//省
    public String cityName;//市
    /**
     * The reserve copies are filled only by the address picker with flag 1 and by
     * loadSettlementData, and validateBankInfo sends them when looking up reserve branches.
     */
    public String reserveProvinceCode;//省编码
    public String reserveCityCode;//市编码
    public String reserveProvinceName;//省
    public String reserveCityName;//市
    /**
     * One main-branch code shared by all three types, set when a branch is confirmed with flag 0;
     * clearFieldsByType empties it when the type changes. reserveSubbranchCode is the flag-1
     * counterpart.
     */
    public String subbranchCode;
    /**
     * Read from the fragment arguments in initView before loadSettlementData and trackFormFields
     * run, because both compare it without a null check.
     */
    public String channelCode;
    /**
     * Bank code of the confirmed reserve branch, copied into reserveBankNo or reserveBankNo1
     * depending on the type.
     */
    public String settleBankNo1;
    public String reserveSubbranchCode;
    /** Saved copies of the two sample images shown together for the business licence slot. */
    public String firstImagePath;
    public String secondImagePath;

    /** The host activity, for SettlementPermissionCallback's image loading, saving and preview. */
    public static FragmentActivity getLoadContext(GeTisettlementFragment fragment) {
        return fragment.activity;
    }

    /**
     * Like getLoadContext, this accessor and the four below return the same host activity field;
     * they differ only in name.
     */
    public static FragmentActivity getSaveContext(GeTisettlementFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getFirstImageContext(GeTisettlementFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getSecondLoadContext(GeTisettlementFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getSecondImageContext(GeTisettlementFragment fragment) {
        return fragment.activity;
    }

    public static FragmentActivity getPreviewContext(GeTisettlementFragment fragment) {
        return fragment.activity;
    }

    /**
     * Supplies the presenter whose requests (addresses, banks, branches, OCR, OSS config, submit)
     * answer through the SettlementView callbacks in this class.
     */
    @Override
    public BankPresenter createPresenter() {
        return new BankPresenter();
    }


    /**
     * Requests camera permission for a slot with no sample image (authorisation letter, business
     * licence, reserve card photo). Callers set the matching isPicking flag first, so the upload
     * skips OCR; on grant it opens the plain camera-or-album sheet.
     */
    public final void requestPhotoPermission(final int flag) {

        // Stored before the asynchronous request so the slot is already known when the upload, the
        // OCR result or setImgUrl runs later.
        imgIndex = flag;

        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onGranted() {
                showSelectPicDialog();
            }

            @Override
            public void onDenied() {
                // On denial the user is sent to a dialog that can open the app's system settings,
                // since the permission cannot be granted from here.
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            // Cancelling ends the flow silently; imgIndex keeps the value written above until the
            // next request.
            @Override
            public void onCancel() {
            }
        }, PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));
    }

    /**
     * Registers the form fields with TextChangeTracker so edits mark the form as changed. It runs
     * once from initView after loadSettlementData, so the reserve and settle-bank-number fields
     * are registered only for the billingType and channel in effect at that moment.
     */
    public final void trackFormFields() {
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

        // The reserve and settle-bank-number fields exist only for the special channel.
        // channelCode must already be set, because equals is called on it directly.
        if (channelCode.equals("FUIOUPAY")) {
            if (billingType == 1) {
                TextChangeTracker.watchTextChanges(reserveBankNo);
                TextChangeTracker.watchTextChanges(depositaryBank4);
                TextChangeTracker.watchTextChanges(reserveBankNo);
                TextChangeTracker.watchTextChanges(reserveBankcardNo);
                TextChangeTracker.watchTextChanges(reserveBankcardName);
                TextChangeTracker.watchTextChanges(accountCity4);
                TextChangeTracker.watchTextChanges(accountBank4);
            } else if (billingType == 2) {
                TextChangeTracker.watchTextChanges(reserveBankNo1);
                TextChangeTracker.watchTextChanges(depositaryBank5);
                TextChangeTracker.watchTextChanges(reserveBankNo1);
                TextChangeTracker.watchTextChanges(reserveBankcardNo1);
                TextChangeTracker.watchTextChanges(reserveBankcardName1);
                TextChangeTracker.watchTextChanges(accountCity5);
                TextChangeTracker.watchTextChanges(accountBank5);
            }
            // Checked on its own, apart from the 1 and 2 branch above; type 3 has no reserve
            // account, only the settle bank number.
            if (billingType == 3) {
                TextChangeTracker.watchTextChanges(tvSettleBankNo);
            }
        }

    }

    /**
     * Chooses a sample image by source (1, 2 or 3 each pick their own, anything else the last one;
     * onClick passes 4) and asks for storage permission. The sample, the source and an empty list
     * then go to SettlementPermissionCallback, which loads, saves and previews through the static
     * context accessors above.
     */
    public final void showPictureSourceDialog(int source) {
        ArrayList arrayList = new ArrayList<>();
        int imgRes = source == 1 ? 2131689559 : source == 2 ? 2131689521 : source == 3 ? 2131689514 : 2131689618;

        // The base class's activity field is cast here; PermissionUtils takes a FragmentActivity.
        PermissionUtils.requestPermissions((FragmentActivity) activity,
                new SettlementPermissionCallback(this, imgRes, source, arrayList),
                PermissionUtils.getStoragePermissions());
    }

    /**
     * Runs when the soft keyboard hides. Dropping focus from the current type's account field
     * fires the focus listener set in setupAccountInput, which calls saveAccountNo; for type 3
     * nothing changes.
     */
    public final void clearAccountFocus() {
        if (billingType == 1) {
            openAnAccount.clearFocus();
        } else if (billingType == 2) {
            openAnAccount2.clearFocus();
        }
    }

    /**
     * Opens a full-screen preview of an already stored picture URL; onClick uses this so a filled
     * slot is shown rather than replaced, even in read-only mode.
     */
    public final void previewImage(String imgUrl) {
        ImageSaver.previewImage(imgUrl, activity);
    }

    /**
     * Same preview call as previewImage, used for the path that presenter.fetchResult returns
     * through onResultLoaded.
     */
    public final void previewUploadedImage(String imgUrl) {
        ImageSaver.previewImage(imgUrl, activity);
    }

    /**
     * Fills the ID-card OCR dialog. imgIndex 0 uses the portrait-side layout with name and number;
     * any other value uses the validity-date layout. Confirm checks the inputs, attaches the
     * uploaded picture through setImgUrl and copies the values into the type 2 fields. Close only
     * dismisses, so uploadedPicUrl is never stored and the slot keeps its old picture.
     */
    public final void bindIdCardOcrView(Window window, OcrCardModel model, AlertDialog dialog) {
        if (imgIndex == 0) {//人像面
            ImageView ivClose = window.findViewById(2131362198);
            EditText etName = window.findViewById(2131362930);
            EditText etIdNum = window.findViewById(2131362990);
            TextView tvConfirm = window.findViewById(2131362094);

            etName.setText(model.getName());
            etIdNum.setText(model.getCardNum());
            ivClose.setOnClickListener(view -> dialog.dismiss());
            tvConfirm.setOnClickListener(view -> {
                // Names are checked for emptiness first and then by trimmed length: " 李 " trims to
                // one character and is rejected, and "李四" passes.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastHelper.showToast(getActivity(), "请输入身份证姓名！");
                    return;
                }
                if (etName.getText().toString().trim().length() < 2) {
                    ToastHelper.showToast(getActivity(), "身份证姓名必须2-45位");
                    return;
                }
                if (TextUtils.isEmpty(etIdNum.getText().toString())) {
                    ToastHelper.showToast(getActivity(), "请输入身份证号！");
                    return;
                }
                // Called before the text fields are filled, while imgIndex still names the
                // portrait slot, so the picture is shown and idFrontPic takes the uploaded URL.
                setImgUrl();
                // Marks the form as edited for TextChangeTracker, because the values here come
                // from the dialog and not from typing in the tracked views.
                TextChangeTracker.textChanged = true;
                idName = etName.getText().toString();
                idNumber = etIdNum.getText().toString();
                cardName.setText(idName);
                cardNumber.setText(idNumber);
                dialog.dismiss();
            });
        } else {
            // The emblem side carries only the validity dates, which fill cardsTime and cardeTime
            // on confirm.
            ImageView ivClose = window.findViewById(2131362198);
            TextView tvStartTime = window.findViewById(2131363260);
            TextView tvEndTime = window.findViewById(2131362347);
            TextView tvConfirm = window.findViewById(2131362094);

            // OCR dates come back as eight digits and are shown as yyyy-MM-dd: "20200115" becomes
            // "2020-01-15". Values of any other length, such as "长期", are shown unchanged.
            String oldStartTime = model.getIssuingDate();
            String oldEndTime = model.getExpiryDate();
            String startTime = model.getIssuingDate();
            String endTime = model.getExpiryDate();
            if (oldStartTime.length() == 8) {
                startTime = oldStartTime.substring(0, 4) + "-" + oldStartTime.substring(4, 6) + "-" + oldStartTime.substring(6, 8);
            }
            if (oldEndTime.length() == 8) {
                endTime = oldEndTime.substring(0, 4) + "-" + oldEndTime.substring(4, 6) + "-" + oldEndTime.substring(6, 8);
            }
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            ivClose.setOnClickListener(view -> dialog.dismiss());
            // The start date opens the picker without the long-term option and the end date with
            // it; each picker is seeded from the date currently shown.
            tvStartTime.setOnClickListener(view2 -> showDatePicker((TextView) view2, tvStartTime.getText().toString(), false));
            tvEndTime.setOnClickListener(view2 -> showDatePicker((TextView) view2, tvEndTime.getText().toString(), true));
            tvConfirm.setOnClickListener(view -> {
                if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    ToastHelper.showToast(getActivity(), "请输入身份证有效期始！");
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    ToastHelper.showToast(getActivity(), "请输入身份证有效期至！");
                    return;
                }
                // As in the portrait branch, setImgUrl runs first so idBackPic takes the uploaded
                // URL while imgIndex is still 1.
                setImgUrl();
                idStartDate = tvStartTime.getText().toString();
                idEndDate = tvEndTime.getText().toString();
                cardsTime.setText(idStartDate);
                cardeTime.setText(idEndDate);
                dialog.dismiss();
            });
        }
    }

    /**
     * Replaces any open image dialog with a new one for imgUrl. The primary button downloads the
     * image to the device; the secondary button loads it as a bitmap and shares it.
     */
    public final void showImageDialog(String title, String bookUrl, final String imgUrl, boolean canSendWx) {
        if (imageDialog != null) {
            imageDialog.dismiss();
        }
        imageDialog = new ImageDialog(getActivity(), title, imgUrl, canSendWx);
        imageDialog.setOnBtnOnClickListener(new ImageDialog.ImageDialogListener() {
            @Override
            public void onPositiveClick(String userId) {
                downloadStatement(imgUrl);
            }

            @Override
            public void onSecondaryClick(String userId) {
                // Glide loads the bitmap asynchronously, so the share happens only in
                // onResourceReady, once the image has arrived; nothing is shared if loading fails.
                Glide.with(activity).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        WxShareUtil.shareImage(wxApi, resource, 0);
                    }
                });
            }
        });
        imageDialog.show();
    }

    /**
     * One handler for every bound click view, branching on the view id. Edit actions return early
     * when IndividualBusinessesActivity.isOnlyRead is set. Slots that already hold a picture
     * preview it first, so preview still works in read-only mode and a filled slot is replaced
     * only through its separate re-upload row.
     */
    @OnClick({2131363095, 2131362970, 2131361886, 2131362019, 2131361897, 2131361894, 2131361875, 2131361884,
            2131361864, 2131361873, 2131361898, 2131361895, 2131361899, 2131361896, 2131361876, 2131361877, 2131361865,
            2131361866, 2131361878, 2131361879, 2131362137, 2131362139, 2131362020, 2131362280, 2131362281, 2131361868,
            2131361867, 2131363087, 2131363830, 2131363089, 2131363090, 2131361891, 2131361887, 2131361888, 2131361947,
            2131361951, 2131361953, 2131361954, 2131363088, 2131363831, 2131361880, 2131361881, 2131361889, 2131361869,
            2131361870, 2131362646, 2131362644, 2131361882, 2131361883, 2131361890, 2131361871, 2131361872, 2131362647,
            2131362645, 2131362023, 2131361948, 2131362024, 2131361949})
    public void onClick(View view) {
        int id = view.getId();
        // Main-account branch selectors for all three types; validateBankInfo(0) checks the bank
        // and region before looking up branches.
        if (id == 2131361864 || id == 2131361865 || id == 2131361866 || id == 2131361867
                || id == 2131361868 || id == 2131361873) {
            //开户支行
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            validateBankInfo(0);
        } else if (id == 2131361869 || id == 2131361870 || id == 2131361871 || id == 2131361872) {
            //双账户开户支行
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            // Reserve-account branch selectors for types 1 and 2, looked up with the reserve
            // region.
            validateBankInfo(1);
        } else if (id == 2131361951) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            // Re-upload row of the ID portrait side; it always starts a new pick, even when a
            // picture exists.
            requestPhotoPermissionWithHint(0);
        } else if (id == 2131362137) {
            // With no stored portrait picture, the image itself starts the pick with the portrait
            // sample.
            if (!TextUtils.isEmpty(idFrontPic)) {
                previewImage(idFrontPic);
                return;
            }
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            requestPhotoPermissionWithHint(0);
        } else if (id == 2131362139) {
            if (!TextUtils.isEmpty(idBackPic)) {
                previewImage(idBackPic);
                return;
            }
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            requestPhotoPermissionWithHint(1);
        } else if (id == 2131362970) {
            //最后提交，先保存一次本地
            IndividualBusinessesActivity.sharedFlag = false;
            // Other steps, and this fragment's own commit4 subscriber, save their local state on
            // these events. Subscribers in MAIN mode are called synchronously when posting from
            // the main thread, so all saves finish before the JSON is built below.
            EventBus.getDefault().post("commit1");
            EventBus.getDefault().post("commit2");
            EventBus.getDefault().post("commit3");
            EventBus.getDefault().post("commit4");
            // true also copies the current type's values into XIaoWeiModel, which buildSubmitJson
            // reads.
            saveSettlementLocal(true);
            XIaoWeiModel.getInstance().setSubmitType(3);
            String strInfo = MerchantFormUtil.buildSubmitJson(false, IndividualBusinessesActivity.merchantId, channelCode);
            LogUtil.log("最后提交->" + strInfo);

            // When XIaoWeiModel reports the data as complete, an existing merchant is updated and
            // a new one is submitted. Otherwise the settle info for the type is cleared and the
            // built string is shown as the toast.
            if (XIaoWeiModel.getInstance().isOk()) {
                EventBus.getDefault().post("reflashNeedUpdata");
                if (XIaoWeiModel.getInstance().isUpDataCommit()) {
                    presenter.updateInfo(strInfo);
                } else {
                    presenter.submitIncome(strInfo);
                }
            } else {
                MerchantFormUtil.clearSettleInfoByType(billingType);
                ToastUtils.showToast(activity, strInfo);
            }
        } else if (id == 2131363087) {
            if (!TextUtils.isEmpty(authPic)) {
                previewImage(authPic);
                return;
            }
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            isPickingAuthPic = true;
            // The flag is set before the request so the uploaded letter goes to authPic instead of
            // OCR.
            requestPhotoPermission(3);
        } else if (id == 2131363088) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            isPickingAuthPic = true;
            requestPhotoPermission(3);
        } else if (id == 2131363089) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            // Loads the authorisation-letter template; onBookLoaded shows it in an image dialog
            // that can download or share it.
            presenter.loadBook(channelCode);
        } else if (id == 2131363090) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            // Fetches a picture path by channel and previews it through onResultLoaded.
            presenter.fetchResult(channelCode);
        } else if (id == 2131363095) {
            // Saves into SettlementModel only, without the XIaoWeiModel copy, and then asks the
            // host to move to another step.
            saveSettlementLocal(false);
            EventBus.getDefault().post("changeTo3Item");
        } else if (id == 2131363830) {
            if (!TextUtils.isEmpty(businessLicensePic)) {
                previewImage(businessLicensePic);
                return;
            }
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            isPickingExample = true;
            // Business-licence upload; the flag routes the URL to businessLicensePic.
            requestPhotoPermission(4);
        } else if (id == 2131363831) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            isPickingExample = true;
            requestPhotoPermission(4);
        } else if (id == 2131361875 || id == 2131361876 || id == 2131361877 || id == 2131361878
                || id == 2131361879 || id == 2131361884) {
            //开户省市
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            // The final argument comes back unchanged as the flag of onAddressesLoaded, where 0
            // selects the main-account region.
            presenter.loadAddresses(XIaoWeiModel.getInstance().getChannelCode(), 2, 0);
        } else if (id == 2131361880 || id == 2131361881 || id == 2131361882 || id == 2131361883) {
            //双账户开户省市
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            // Flag 1 makes the address picker fill the reserve region fields instead.
            presenter.loadAddresses(XIaoWeiModel.getInstance().getChannelCode(), 2, 1);
        } else if (id == 2131361886 || id == 2131361887 || id == 2131361888
                || id == 2131361889 || id == 2131361890) {
            // Hint icons beside the branch rows all show the same advice dialog.
            showMessageDialog("", "若您不知道开户支行可致电询问您的发卡行");
        } else if (id == 2131361891) {
            // Source 4 shows the sample picture through SettlementPermissionCallback after storage
            // permission is granted.
            showPictureSourceDialog(4);
        } else if (id == 2131361894 || id == 2131361895 || id == 2131361896
                || id == 2131361897 || id == 2131361898 || id == 2131361899) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            showAccountTypePicker();
        } else if (id == 2131361947) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            // Re-upload row of the type 1 bank card, slot -1, which goes to bank-card OCR.
            requestPhotoPermissionWithHint(-1);
        } else if (id == 2131361948) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            isPickingLicense = true;
            // Slot 5 is the type 1 reserve card photo; postUploadedUrl shows it in bankLicensePic.
            requestPhotoPermission(5);
        } else if (id == 2131361949) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            isPickingLicense = true;
            // Slot 6 is the type 2 reserve card photo, shown in bankLicensePic1.
            requestPhotoPermission(6);
        } else if (id == 2131361953) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            // Re-upload rows of the ID emblem side (slot 1) and the type 2 bank card (slot 2).
            requestPhotoPermissionWithHint(1);
        } else if (id == 2131361954) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            requestPhotoPermissionWithHint(2);
        } else if (id == 2131362019) {
            if (!TextUtils.isEmpty(bankCardPic)) {
                previewImage(bankCardPic);
                return;
            }
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            // Both bank-card images share bankCardPic, so whichever type is active, a stored card
            // picture is previewed instead of re-picked.
            requestPhotoPermissionWithHint(-1);
        } else if (id == 2131362020) {
            if (!TextUtils.isEmpty(bankCardPic)) {
                previewImage(bankCardPic);
                return;
            }
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            requestPhotoPermissionWithHint(2);
        } else if (id == 2131362023) {
            if (!TextUtils.isEmpty(bankLicensePicUrl)) {
                previewImage(bankLicensePicUrl);
                return;
            }
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            isPickingLicense = true;
            requestPhotoPermission(5);
        } else if (id == 2131362024) {
            if (!TextUtils.isEmpty(bankLicensePicUrl)) {
                previewImage(bankLicensePicUrl);
                return;
            }
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            isPickingLicense = true;
            requestPhotoPermission(6);
        } else if (id == 2131362280 || id == 2131362281) {
            //对公开户银行
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            GBank gBank = new GBank();
            gBank.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
            // Loads the full bank list for type 3 with only the channel code; onBanksLoaded opens
            // the bank picker or refreshes the one already open.
            presenter.loadBanks(gBank);
        } else if (id == 2131362644 || id == 2131362645 || id == 2131362646 || id == 2131362647) {
            if (IndividualBusinessesActivity.isOnlyRead) {
                return;
            }
            // The yes/no reserve picker; its callback clears and re-shows the reserve block.
            showReserveTypePicker();
        }
    }

    /**
     * Shows the uploaded picture in its slot and stores its URL. The first part picks the image
     * view by billingType and imgIndex, displays the local file and reveals the re-upload row;
     * type 3 shows nothing here. The second part copies uploadedPicUrl into the field for imgIndex
     * whatever the type; slots 3 and 4 are stored by postUploadedUrl instead.
     */
    public final void setImgUrl() {
        LogUtil.log("setImgUrl billingType=" + billingType + "  imgIndex=" + imgIndex);
        // For type 1, every index other than 5 (in practice -1) lands on the bank-card image.
        if (billingType == 1) {
            if (imgIndex == 5) {
                againBankLicesePic.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), currentPicUrl, bankLicensePic);
            } else {
                againBankCard.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), currentPicUrl, bankCard);
            }

        } else if (billingType == 2) {
            // Example: type 2 with imgIndex 1 reveals againPhoto_2 and shows the file in
            // cardReverseImg; below, idBackPic takes the uploaded URL.
            if (imgIndex == 0) {
                againPhoto_1.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), currentPicUrl, cardPositiveImg);
            } else if (imgIndex == 1) {
                againPhoto_2.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), currentPicUrl, cardReverseImg);
            } else if (imgIndex == 2) {
                againPhoto_3.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), currentPicUrl, bankCard2);
            } else if (imgIndex == 6) {
                againBankLicesePic1.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), currentPicUrl, bankLicensePic1);
            }
        }
        // Both bank-card slots write the same bankCardPic field, and both reserve card photo slots
        // write bankLicensePicUrl.
        if (imgIndex == -1 || imgIndex == 2) {
            bankCardPic = uploadedPicUrl;
        } else if (imgIndex == 0) {
            idFrontPic = uploadedPicUrl;
        } else if (imgIndex == 1) {
            idBackPic = uploadedPicUrl;
        } else if (imgIndex == 5 || imgIndex == 6) {
            bankLicensePicUrl = uploadedPicUrl;
        }

    }


    /**
     * Reads the typed card number for type 1 or 2 and asks the server for its bank; onDetailLoaded
     * then writes the bank name. For any other type neither check runs, and the current accountNo
     * is sent.
     */
    public final void saveAccountNo() {
        if (billingType == 1) {
            openAnAccount.clearFocus();
            accountNo = openAnAccount.getText().toString();
            // A number shorter than 16 characters, such as one of 15 digits, shows a message and
            // sends nothing; 16 or more passes.
            if (accountNo.length() < 16) {
                MessageUtil.show("请输入正确的卡号！", MessageUtil.MessageType.POINT);
                return;
            }
        } else if (billingType == 2) {
            openAnAccount2.clearFocus();
            accountNo = openAnAccount2.getText().toString();
            if (accountNo.length() < 16) {
                MessageUtil.show("请输入正确的卡号！", MessageUtil.MessageType.POINT);
                return;
            }
        }
        presenter.fetchDetail(accountNo);
    }

    /**
     * Checks the URL and, after storage permission, downloads the image into the public Pictures
     * directory. downloadCallback, built in initView, hides the loading indicator and reports the
     * outcome.
     */
    @SuppressLint("CheckResult")
    public final void downloadStatement(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            ToastUtils.showToast(getActivity(), "文件地址不能为空！");
            return;
        }
        // Only a plain substring test: any string containing "http" passes, while a local path
        // such as "/sdcard/a.jpg" is rejected.
        if (!apkPath.contains("http")) {
            ToastUtils.showToast(getActivity(), "文件地址错误！");
            return;
        }
        LogUtil.log("apkPath=" + apkPath);
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                // super is reached through the outer class name because this runs inside an
                // anonymous callback.
                GeTisettlementFragment.super.showLoading("保存中...");
                // The target is a fixed file name in a fixed sub-folder of the shared Pictures
                // directory.
                String targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                        File.separator + "hstAgent" + File.separator + "statement.jpg";
                ImageDownloader.with(activity).url(apkPath).savePath(targetPath).callback(downloadCallback).start();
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
     * Entry point of the upload chain after a picture is picked: an empty path, for example from a
     * cancelled picker, stops here. Otherwise presenter.loadOssConfig fetches credentials, which
     * arrive in uploadToOss.
     */
    public final void loadOssConfigIfReady() {
        if (TextUtils.isEmpty(currentPicUrl)) {
            return;
        }
        presenter.loadOssConfig();
    }

    /**
     * Used after bank-card OCR fails (see showError). It makes the current type's account field
     * editable again, since bindBankCardOcrView can lock it, and makes it run saveAccountNo when
     * it loses focus. Type 1 gets the listener on openAnAccount; any other type gets it on
     * openAnAccount2.
     */
    public final void setupAccountInput() {
        setupKeyboardListeners();
        if (billingType == 1) {
            openAnAccount.setHint("请输入银行卡号");
            openAnAccount.setFocusable(true);
            openAnAccount.setFocusableInTouchMode(true);
            // setOnFocusChangeListener replaces any earlier listener, so calling this again leaves
            // one focus listener on the field.
            openAnAccount.setOnFocusChangeListener((view, b) -> {
                LogUtil.log("bb=" + b);
                if (!b) {
                    saveAccountNo();
                }
            });
        } else {
            openAnAccount2.setHint("请输入银行卡号");
            openAnAccount2.setFocusable(true);
            openAnAccount2.setFocusableInTouchMode(true);
            openAnAccount2.setOnFocusChangeListener((view, b) -> {
                LogUtil.log("bb2=" + b);
                if (!b) {
                    saveAccountNo();
                }
            });
        }

    }

    /**
     * Applies reserveFlag to both the type 1 and the type 2 reserve views at once and records it
     * as lastReserveFlag; for example 0 hides both blocks and sets both labels to "否".
     */
    public final void updateReserveViews() {
        LogUtil.log(reserveFlag + "双账户");
        lastReserveFlag = reserveFlag;
        mLlReserve.setVisibility(reserveFlag == 0 ? View.GONE : View.VISIBLE);
        mLlReserve1.setVisibility(reserveFlag == 0 ? View.GONE : View.VISIBLE);
        isReserveTv1.setText(reserveFlag == 0 ? "否" : "是");
        isReserveTv.setText(reserveFlag == 0 ? "否" : "是");
    }

    /**
     * The flag passes through from presenter.loadAddresses to the picker: 0 fills the main region
     * and 1 the reserve region. An empty list stops with a message.
     */
    @Override
    public void onAddressesLoaded(List<AddressModel> addresses, int flag) {
        if (addresses.size() == 0) {
            ToastUtils.showToast(activity, "暂未获取到地址数据！");
            return;
        }
        showAddressPicker("开户省市", addresses, flag);
    }

    /**
     * Checks that the bank name and region of the chosen account are filled, then looks up
     * branches. type 0 means the main account and 1 the reserve account. The result returns
     * through onBankInfosLoaded with the same type and opens or refreshes the branch picker.
     */
    public final void validateBankInfo(final int type) {
        if (billingType == 1) {
            if (type == 0) {
                if (TextUtils.isEmpty(depositaryBank.getText().toString())) {
                    ToastUtils.showToast(activity, "未识别到开户银行，请上传银行卡正面照");
                    return;
                }
                if (TextUtils.isEmpty(accountCity.getText().toString())) {
                    ToastUtils.showToast(activity, "请选择开户省市");
                    return;
                }
                // The bank name comes from the text field; the region is only checked for
                // non-empty text here, and the province and city names sent below come from the
                // stored name fields.
                bankName = depositaryBank.getText().toString();
            } else if (type == 1) {
                if (TextUtils.isEmpty(depositaryBank4.getText().toString())) {
                    ToastUtils.showToast(activity, "未识别到开户银行，请输入开户行信息");
                    return;
                }
                if (TextUtils.isEmpty(accountCity4.getText().toString())) {
                    ToastUtils.showToast(activity, "请选择开户省市");
                    return;
                }
                bankName = depositaryBank4.getText().toString();
            }
        }
        if (billingType == 2) {
            if (type == 0) {
                if (TextUtils.isEmpty(depositaryBank2.getText().toString())) {
                    ToastUtils.showToast(activity, "未识别到开户银行，请上传银行卡正面照");
                    return;
                }
                if (TextUtils.isEmpty(accountCity2.getText().toString())) {
                    ToastUtils.showToast(activity, "请选择开户省市");
                    return;
                }
                bankName = depositaryBank2.getText().toString();
            } else if (type == 1) {
                if (TextUtils.isEmpty(depositaryBank5.getText().toString())) {
                    ToastUtils.showToast(activity, "未识别到开户银行，请输入开户行信息");
                    return;
                }
                if (TextUtils.isEmpty(accountCity5.getText().toString())) {
                    ToastUtils.showToast(activity, "请选择开户省市");
                    return;
                }
                bankName = depositaryBank5.getText().toString();
            }
        }
        // Type 3 checks its own fields whatever the type argument is, since it has no reserve
        // account.
        if (billingType == 3) {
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
        bankInfoModel = new PostBankInfoModel();
        bankInfoModel.setBankName(bankName);
        bankInfoModel.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
        // A non-empty keyword from the branch picker's search narrows the lookup; without one the
        // lookup covers all branches in the region.
        if (!TextUtils.isEmpty(subbranchName)) {
            bankInfoModel.setSubbranchName(subbranchName);
        }
        // The reserve lookup uses the region picked with flag 1; all others use the main region.
        if (type == 1) {
            bankInfoModel.setCity(reserveCityName);
            bankInfoModel.setProvince(reserveProvinceName);
        } else {
            bankInfoModel.setCity(cityName);
            bankInfoModel.setProvince(provinceName);
        }
        presenter.loadBankInfos(JsonUtils.toJSONString(bankInfoModel), type);
    }

    /**
     * An empty list with no keyword means the initial lookup found nothing, so the user is asked
     * to check the bank and region. An empty list after a search means only that the keyword
     * matched nothing. The second test is reached only when a keyword is set.
     */
    @Override
    public void onBankInfosLoaded(List<BankInfoModel> bankInfoModels, int type) {
        if (bankInfoModels.size() == 0 && TextUtils.isEmpty(subbranchName)) {
            ToastUtils.showToast(activity, "请核对开户银行或者开户省市是否正确！");
            return;
        }
        if (bankInfoModels.size() == 0) {
            ToastUtils.showToast(activity, "暂未搜索到支行数据！");
            return;
        }
        // Either opens a new branch picker or, if one is still open from a search, only replaces
        // its list.
        showSubbranchPicker("开户支行", bankInfoModels, type);
    }

    /**
     * Result of saveAccountNo's card lookup: the card's bank becomes bankName. It is shown only
     * for the bank-card slots, -1 in depositaryBank and 2 in depositaryBank2, with that slot's
     * re-upload row. For other imgIndex values only bankName changes.
     */
    @Override
    public void onDetailLoaded(String result) {
        GBankCard bankCard = JsonUtils.parseObject(result, GBankCard.class);
        String bankNo = bankCard.getBank();
        bankName = bankNo;
        if (imgIndex == -1) {
            againBankCard.setVisibility(View.VISIBLE);
            depositaryBank.setText(bankName);
        } else if (imgIndex == 2) {
            againPhoto_3.setVisibility(View.VISIBLE);
            depositaryBank2.setText(bankName);
        }
    }

    @Override
    public void onRecognized(String result) {
        // The OCR response is parsed and shown for confirmation; showOcrResultDialog picks the
        // layout from imgIndex, which still names the slot that was uploaded.
        showOcrResultDialog((JsonUtils.parseObject(result, OcrCardModel.class)));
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
     * Reuses one ConfirmDialog: an open one is dismissed and gets the new message, otherwise one
     * is created. Confirm opens the app's system settings page.
     */
    @Override
    public void showPermissionDialog(String message) {
        if (confirmDialog != null)
            confirmDialog.dismiss();
        if (confirmDialog != null) {
            confirmDialog.setMessage(message);
        } else {
            confirmDialog = new ConfirmDialog(getActivity(), message);
        }
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View view) {
                UriUtil.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View view) {
            }
        });
        confirmDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Uploads currentPicUrl with the bucket, endpoint and temporary credentials from the server.
     * On failure it logs and shows a toast and the chain ends; on success the URL goes to
     * postUploadedUrl, which moves the work onto the UI thread.
     */
    @Override
    public void uploadToOss(OssBean ossBean) {
        OssUploader uploader = new OssUploader(getActivity(), ossBean.getBucketName(),
                ossBean.getEndpoint(), ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        uploader.init();
        uploader.upload(currentPicUrl, new OssUploadCallback() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.error("上传阿里云失败clientExcepion:" + clientExcepion.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(getActivity(), "上传失败");
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                LogUtil.log("上传阿里云成功:" + url);
                // The query string is cut off at the first "?", so "a/b.jpg?sig=1" is stored as
                // "a/b.jpg".
                postUploadedUrl(url.split("\\?")[0]);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }
        });
    }

    /**
     * The token "inputBankCard" marks a failed bank-card OCR: the picture is still attached to its
     * slot and the account field is unlocked for manual entry. Every other message is shown as a
     * toast.
     */
    @Override
    public void showError(String result) {
        if (result.equals("inputBankCard")) {
            showMessageDialog("", "OCR识别失败，请手动输入！");
            setImgUrl();
            setupAccountInput();
        } else {
            ToastHelper.showToast(App.getAppContext(), result);
        }

    }

    /**
     * Routes a finished upload on the UI thread. Returns early if the fragment is no longer
     * attached. The first isPicking flag that is set decides the field, and the branch clears that
     * flag so the next upload defaults to OCR. The stored field gets the remote URL, while the
     * image view shows the local file.
     */
    public final void postUploadedUrl(String url) {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        hostActivity.runOnUiThread(() -> {
            uploadedPicUrl = url;
            if (isPickingExample) {
                //营业执照
                isPickingExample = false;
                businessLicensePic = url;
                TextChangeTracker.textChanged = true;
                upload_accountopeningexampleAgain.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(activity, currentPicUrl, upload_accountopeningexample);
            } else if (isPickingLicense) {
                //双账户卡照
                isPickingLicense = false;
                bankLicensePicUrl = url;
                TextChangeTracker.textChanged = true;
                // A reserve card photo goes to the type 1 view for slot 5 and to the type 2 view
                // for slot 6.
                if (imgIndex == 5) {
                    againBankLicesePic.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, currentPicUrl, bankLicensePic);
                } else if (imgIndex == 6) {
                    againBankLicesePic1.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, currentPicUrl, bankLicensePic1);
                }
            } else if (isPickingAuthPic) {
                //结算授权书
                isPickingAuthPic = false;
                authPic = url;
                TextChangeTracker.textChanged = true;
                powerOfAttorneyImgAgain.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(activity, currentPicUrl, powerOfAttorneyImg);
            } else {
                // With no flag set the picture is an ID or bank card and goes to OCR; its URL is
                // stored later, when the OCR dialog is confirmed or OCR fails.
                submitOcrPic(url);
            }
        });
    }

    public final void submitOcrPic(String uploadedPicUrl) {
        // Builds the OCR request from imgIndex. The bank-card slots -1 and 2 send facade 0 and
        // ocrType 3 to bank-card recognition; ID slots send facade equal to imgIndex and ocrType
        // 1. For example imgIndex 1 sends facade 1, ocrType 1. The request number is the current
        // time in milliseconds as text.
        PostOcrModel ocrModel = new PostOcrModel();
        ocrModel.setOcrNo("" + System.currentTimeMillis());
        ocrModel.setPicUrl(uploadedPicUrl);
        ocrModel.setFacade(imgIndex == -1 || imgIndex == 2 ? 0 : imgIndex);
        ocrModel.setOcrType(imgIndex == -1 || imgIndex == 2 ? 3 : 1);
        if (imgIndex == -1 || imgIndex == 2) {
            presenter.recognizeBankCard(JsonUtils.toJSONString(ocrModel));
        } else {
            presenter.recognizeIdCard(JsonUtils.toJSONString(ocrModel));
        }

    }

    /**
     * Writes the current type's views and picture fields into a new sub-record of the
     * SettlementModel singleton, replacing only that type's record. With isSubmitType it also sets
     * XIaoWeiModel's account type and copies the record into XIaoWeiModel's settle and reserve
     * fields. It runs on init, before type or reserve switches, on "next", on submit and on the
     * commit4 and name-refresh events.
     */
    public final void saveSettlementLocal(boolean isSubmitType) {
        LogUtil.log("====" + XIaoWeiModel.getInstance().getLicenseName() + "   billingType= "
                + billingType);

        SettlementModel.getInstance().setAccountType(billingType);
        if (isSubmitType) {
            XIaoWeiModel.getInstance().setAccountType("" + billingType);
        }
        SettlementModel.getInstance().setAccountType(billingType);
        // Created up front; only the type 1 branch stores it in SettlementModel.
        SettlementModel.LegalPersonToPrivate personToPrivate = new SettlementModel.LegalPersonToPrivate();
        if (billingType == 1) {
            personToPrivate.setBankMobile(phoneBank.getText().toString());
            personToPrivate.setBankName(depositaryBank.getText().toString());
            personToPrivate.setBankcardFrontPic(bankCardPic);
            personToPrivate.setBankcardNo(openAnAccount.getText().toString());
            personToPrivate.setCityCode(cityCode);
            personToPrivate.setCityName(cityName);
            // The holder name is refreshed from XIaoWeiModel's ID card name before it is read, so
            // the saved name always follows that model.
            cardholde.setText(XIaoWeiModel.getInstance().getIdcardName());
            personToPrivate.setName(cardholde.getText().toString());
            personToPrivate.setProvinceCode(provinceCode);
            personToPrivate.setProvinceName(provinceName);
            personToPrivate.setSubbranch(accountBank.getText().toString());
            personToPrivate.setSubbranchCode(subbranchCode);
            // The flag is always saved, but reserve details only when it is 1, so a record saved
            // with 0 carries no reserve values.
            personToPrivate.setIsReserveAcnt(reserveFlag);
            if (reserveFlag == 1) {
                personToPrivate.setReserveBankcardNo(reserveBankcardNo.getText().toString());
                personToPrivate.setReserveBankcardName(reserveBankcardName.getText().toString());
                personToPrivate.setReserveBankName(depositaryBank4.getText().toString());
                personToPrivate.setReserveBankNo(reserveBankNo.getText().toString());
                personToPrivate.setReserveSubbranchName(accountBank4.getText().toString());
                personToPrivate.setReserveSubbranchCode(reserveSubbranchCode);

                personToPrivate.setReserveProvinceCode(reserveProvinceCode);
                personToPrivate.setReserveProvinceName(reserveProvinceName);
                personToPrivate.setReserveCityCode(reserveCityCode);
                personToPrivate.setReserveCityName(reserveCityName);
                personToPrivate.setReserveBankLicensePic(bankLicensePicUrl);
            }
            SettlementModel.getInstance().setLegalPersonToPrivate(personToPrivate);
            // The submit copy reads back the record just stored in the singleton, field by field.
            if (isSubmitType) {

                SettlementModel.LegalPersonToPrivate p = SettlementModel.getInstance().getLegalPersonToPrivate();
                XIaoWeiModel.getInstance().setSettleBankMobile(p.getBankMobile());
                XIaoWeiModel.getInstance().setSettleBankName(p.getBankName());
                XIaoWeiModel.getInstance().setSettleBankcardFrontPic(p.getBankcardFrontPic());
                XIaoWeiModel.getInstance().setSettleBankcardNo(p.getBankcardNo());
                XIaoWeiModel.getInstance().setSettleCityCode(p.getCityCode());
                XIaoWeiModel.getInstance().setSettleCityName(p.getCityName());
                XIaoWeiModel.getInstance().setSettleName(p.getName());
                XIaoWeiModel.getInstance().setSettleProvinceCode(p.getProvinceCode());
                XIaoWeiModel.getInstance().setSettleProvinceName(p.getProvinceName());
                XIaoWeiModel.getInstance().setSettleSubbranch(p.getSubbranch());
                XIaoWeiModel.getInstance().setSettleSubbranchCode(p.getSubbranchCode());

                XIaoWeiModel.getInstance().setIsReserveAcnt(p.getIsReserveAcnt());

                XIaoWeiModel.getInstance().setReserveBankcardNo(p.getReserveBankcardNo());
                XIaoWeiModel.getInstance().setReserveBankcardName(p.getReserveBankcardName());
                XIaoWeiModel.getInstance().setReserveBankName(p.getReserveBankName());
                XIaoWeiModel.getInstance().setReserveBankNo(p.getReserveBankNo());
                XIaoWeiModel.getInstance().setReserveSubbranchName(p.getReserveSubbranchName());
                XIaoWeiModel.getInstance().setReserveSubbranchCode(p.getReserveSubbranchCode());

                XIaoWeiModel.getInstance().setReserveProvinceCode(p.getReserveProvinceCode());
                XIaoWeiModel.getInstance().setReserveProvinceName(p.getReserveProvinceName());
                XIaoWeiModel.getInstance().setReserveCityCode(p.getReserveCityCode());
                XIaoWeiModel.getInstance().setReserveCityName(p.getReserveCityName());
                XIaoWeiModel.getInstance().setReserveBankLicensePic(p.getReserveBankLicensePic());

            }
        } else if (billingType == 2) {
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = new SettlementModel.UnlawfulToPrivate();
            unlawfulToPrivate.setSettleAuthPic(authPic);
            unlawfulToPrivate.setBankMobile(phoneBank2.getText().toString());
            unlawfulToPrivate.setBankName(depositaryBank2.getText().toString());
            unlawfulToPrivate.setBankcardFrontPic(bankCardPic);
            unlawfulToPrivate.setBankcardNo(openAnAccount2.getText().toString());
            unlawfulToPrivate.setCityCode(cityCode);
            unlawfulToPrivate.setProvinceCode(provinceCode);
            unlawfulToPrivate.setCityName(cityName);
            unlawfulToPrivate.setProvinceName(provinceName);
            unlawfulToPrivate.setIdcardBackPic(idBackPic);
            unlawfulToPrivate.setIdcardEndDate(cardeTime.getText().toString());
            unlawfulToPrivate.setIdcardFrontPic(idFrontPic);
            unlawfulToPrivate.setIdcardNo(cardNumber.getText().toString());
            unlawfulToPrivate.setIdcardStartDate(cardsTime.getText().toString());
            unlawfulToPrivate.setName(cardName.getText().toString());
            unlawfulToPrivate.setSubbranch(accountBank2.getText().toString());
            unlawfulToPrivate.setSubbranchCode(subbranchCode);
            unlawfulToPrivate.setIsReserveAcnt(reserveFlag);
            // Same rule as type 1: reserve details are saved only for the dual-account choice,
            // here from the "1"-suffixed reserve views and the "5"-suffixed bank views.
            if (reserveFlag == 1) {
                unlawfulToPrivate.setReserveBankcardNo(reserveBankcardNo1.getText().toString());
                unlawfulToPrivate.setReserveBankcardName(reserveBankcardName1.getText().toString());
                unlawfulToPrivate.setReserveBankName(depositaryBank5.getText().toString());
                unlawfulToPrivate.setReserveBankNo(reserveBankNo1.getText().toString());
                unlawfulToPrivate.setReserveSubbranchName(accountBank5.getText().toString());
                unlawfulToPrivate.setReserveSubbranchCode(reserveSubbranchCode);
                unlawfulToPrivate.setReserveProvinceCode(reserveProvinceCode);
                unlawfulToPrivate.setReserveProvinceName(reserveProvinceName);
                unlawfulToPrivate.setReserveCityCode(reserveCityCode);
                unlawfulToPrivate.setReserveCityName(reserveCityName);

                unlawfulToPrivate.setReserveBankLicensePic(bankLicensePicUrl);
            }
            SettlementModel.getInstance().setUnlawfulToPrivate(unlawfulToPrivate);
            if (isSubmitType) {

                SettlementModel.UnlawfulToPrivate p = SettlementModel.getInstance().getUnlawfulToPrivate();
                XIaoWeiModel.getInstance().setSettleAuthPic(p.getSettleAuthPic());
                XIaoWeiModel.getInstance().setSettleBankMobile(p.getBankMobile());
                XIaoWeiModel.getInstance().setSettleBankName(p.getBankName());
                XIaoWeiModel.getInstance().setSettleBankcardFrontPic(p.getBankcardFrontPic());
                XIaoWeiModel.getInstance().setSettleBankcardNo(p.getBankcardNo());
                XIaoWeiModel.getInstance().setSettleCityCode(p.getCityCode());
                XIaoWeiModel.getInstance().setSettleCityName(p.getCityName());
                XIaoWeiModel.getInstance().setSettleIdcardBackPic(p.getIdcardBackPic());
                XIaoWeiModel.getInstance().setSettleIdcardEndDate(p.getIdcardEndDate());
                XIaoWeiModel.getInstance().setSettleIdcardFrontPic(p.getIdcardFrontPic());
                XIaoWeiModel.getInstance().setSettleIdcardNo(p.getIdcardNo());
                XIaoWeiModel.getInstance().setSettleIdcardStartDate(p.getIdcardStartDate());
                XIaoWeiModel.getInstance().setSettleName(p.getName());
                XIaoWeiModel.getInstance().setSettleProvinceCode(p.getProvinceCode());
                XIaoWeiModel.getInstance().setSettleProvinceName(p.getProvinceName());
                XIaoWeiModel.getInstance().setSettleSubbranch(p.getSubbranch());
                XIaoWeiModel.getInstance().setSettleSubbranchCode(p.getSubbranchCode());

                XIaoWeiModel.getInstance().setIsReserveAcnt(p.getIsReserveAcnt());

                XIaoWeiModel.getInstance().setReserveBankcardNo(p.getReserveBankcardNo());
                XIaoWeiModel.getInstance().setReserveBankcardName(p.getReserveBankcardName());
                XIaoWeiModel.getInstance().setReserveBankName(p.getReserveBankName());
                XIaoWeiModel.getInstance().setReserveBankNo(p.getReserveBankNo());
                XIaoWeiModel.getInstance().setReserveSubbranchName(p.getReserveSubbranchName());
                XIaoWeiModel.getInstance().setReserveSubbranchCode(p.getReserveSubbranchCode());

                XIaoWeiModel.getInstance().setReserveProvinceCode(p.getReserveProvinceCode());
                XIaoWeiModel.getInstance().setReserveProvinceName(p.getReserveProvinceName());
                XIaoWeiModel.getInstance().setReserveCityCode(p.getReserveCityCode());
                XIaoWeiModel.getInstance().setReserveCityName(p.getReserveCityName());
                XIaoWeiModel.getInstance().setReserveBankLicensePic(p.getReserveBankLicensePic());
            }
        } else {
            SettlementModel.LegalPersonTopublic legalPersonTopublic = new SettlementModel.LegalPersonTopublic();
            // settleBankNo goes into XIaoWeiModel on every save for type 3, not only on submit.
            XIaoWeiModel.getInstance().setSettleBankNo(settleBankNo);
            // The public account is named after the business licence, taken from XIaoWeiModel
            // before the text is read.
            cardholde3.setText(XIaoWeiModel.getInstance().getLicenseName());
            legalPersonTopublic.setBankMobile(phoneBank3.getText().toString());
            legalPersonTopublic.setBankName(depositaryBank3.getText().toString());
            legalPersonTopublic.setBusinessLicensePic(businessLicensePic);
            legalPersonTopublic.setBankcardNo(openAnAccount3.getText().toString());
            legalPersonTopublic.setCityCode(cityCode);
            legalPersonTopublic.setCityName(cityName);
            legalPersonTopublic.setBusinessLicenseName(cardholde3.getText().toString());
            legalPersonTopublic.setProvinceCode(provinceCode);
            legalPersonTopublic.setProvinceName(provinceName);
            legalPersonTopublic.setSubbranch(accountBank3.getText().toString());
            legalPersonTopublic.setSubbranchCode(subbranchCode);
            legalPersonTopublic.setSettleBankNo(settleBankNo);
            SettlementModel.getInstance().setLegalPersonTopublic(legalPersonTopublic);

            cardholde.setText(XIaoWeiModel.getInstance().getIdcardName());
            personToPrivate.setName(cardholde.getText().toString());
            if (isSubmitType) {
                SettlementModel.LegalPersonTopublic p = SettlementModel.getInstance().getLegalPersonTopublic();

                XIaoWeiModel.getInstance().setSettleBankMobile(p.getBankMobile());
                XIaoWeiModel.getInstance().setSettleBankName(p.getBankName());
                // For type 3 the business-licence picture fills XIaoWeiModel's settle bank-card
                // picture field, and no reserve fields are copied.
                XIaoWeiModel.getInstance().setSettleBankcardFrontPic(p.getBusinessLicensePic());
                XIaoWeiModel.getInstance().setSettleBankcardNo(p.getBankcardNo());
                XIaoWeiModel.getInstance().setSettleCityCode(p.getCityCode());
                XIaoWeiModel.getInstance().setSettleCityName(p.getCityName());
                XIaoWeiModel.getInstance().setSettleName(p.getBusinessLicenseName());
                XIaoWeiModel.getInstance().setSettleProvinceCode(p.getProvinceCode());
                XIaoWeiModel.getInstance().setSettleProvinceName(p.getProvinceName());
                XIaoWeiModel.getInstance().setSettleSubbranch(p.getSubbranch());
                XIaoWeiModel.getInstance().setSettleSubbranchCode(p.getSubbranchCode());
            }
        }
        LogUtil.log("结算->保存本地 " + JsonUtils.toJSONString(SettlementModel.getInstance()));
    }

    /**
     * Fills the form from SettlementModel. In read-only mode it first hides every arrow icon. Only
     * the creation call (isOncreate true) decides the reserve option and restores billingType and
     * the visible section; every call then fills the current type's views and applies read-only
     * focusability.
     */
    public final void loadSettlementData(boolean isOncreate) {
        if (IndividualBusinessesActivity.isOnlyRead) {
            accountTypeImg.setVisibility(View.GONE);
            accountCityRight1.setVisibility(View.GONE);
            accountBankRight2.setVisibility(View.GONE);
            accountCity4Right1.setVisibility(View.GONE);
            accountBank4Right2.setVisibility(View.GONE);
            isReserveImg.setVisibility(View.GONE);

            accountTypeImg2.setVisibility(View.GONE);
            accountCity2Right1.setVisibility(View.GONE);
            accountBank2Right2.setVisibility(View.GONE);
            accountCity5Right1.setVisibility(View.GONE);
            accountBank5Right2.setVisibility(View.GONE);
            isReserveImg1.setVisibility(View.GONE);

            accountTypeImg3.setVisibility(View.GONE);
            depositaryBank3Right.setVisibility(View.GONE);
            accountCity3Right1.setVisibility(View.GONE);
            accountBank3Right2.setVisibility(View.GONE);
        }
        LogUtil.log("readData 读取之前数据->=" + JsonUtils.toJSONString(SettlementModel.getInstance()));
        LogUtil.log("readData billingType=" + billingType);
        if (isOncreate) {
            // At this point billingType still holds its value from before the stored type is read
            // below.
            if (channelCode.equals("FUIOUPAY")) {
                if (billingType == 1 || billingType == 2) {
                    hasReserveOption = true;
                    reserveFlag = 1;
                    reserveBankcardName.setText(XIaoWeiModel.getInstance().getLicenseName());
                    reserveBankcardName1.setText(XIaoWeiModel.getInstance().getLicenseName());
                } else {
                    reserveFlag = 0;
                }
            } else {
                reserveFlag = 0;
            }
            LogUtil.log("readData accounttype=" + SettlementModel.getInstance().getAccountType() + " billingType=" + billingType);
            // An account type of 0 means nothing was saved, so billingType and the sections keep
            // their current state. Otherwise the stored type becomes both billingType and
            // lastBillingType, so the picker's no-change check compares against it.
            if (SettlementModel.getInstance().getAccountType() != 0) {
                if (XIaoWeiModel.getInstance().isUpData()) {
                    billingType = SettlementModel.getInstance().getAccountType();
                    lastBillingType = billingType;
                } else {
                    if (SettlementModel.getInstance().getAccountType() == 0) {
                        billingType = 3;
                        lastBillingType = 3;
                        SettlementModel.getInstance().setAccountType(3);
                    } else {
                        billingType = SettlementModel.getInstance().getAccountType();
                        lastBillingType = billingType;
                    }
                }
                legalPersonToPrivate.setVisibility(billingType == 1 ? View.VISIBLE : View.GONE);
                legalNotPersonToPrivate.setVisibility(billingType == 2 ? View.VISIBLE : View.GONE);
                corporateSettlement.setVisibility(billingType == 3 ? View.VISIBLE : View.GONE);
            }
            // The dual-account rows follow hasReserveOption as fixed above.
            mLlIsReserve.setVisibility(hasReserveOption ? View.VISIBLE : View.GONE);
            mLlReserve.setVisibility(hasReserveOption ? View.VISIBLE : View.GONE);
            mLlIsReserve1.setVisibility(hasReserveOption ? View.VISIBLE : View.GONE);
            mLlReserve1.setVisibility(hasReserveOption ? View.VISIBLE : View.GONE);
        }

        if (billingType == 1) {
            SettlementModel.LegalPersonToPrivate personToPrivate = SettlementModel.getInstance().getLegalPersonToPrivate();
            if (personToPrivate != null) {
                // The saved reserve choice is restored only on creation; during a switch,
                // reserveFlag keeps the value the user picked.
                if (isOncreate) {
                    reserveFlag = personToPrivate.getIsReserveAcnt();
                    updateReserveViews();
                }

                bankCardPic = personToPrivate.getBankcardFrontPic();
                // A picture's re-upload row is shown only outside read-only mode.
                if (!TextUtils.isEmpty(bankCardPic)) {
                    againBankCard.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, bankCardPic, bankCard);
                }
                bankLicensePicUrl = personToPrivate.getReserveBankLicensePic();
                if (!TextUtils.isEmpty(bankLicensePicUrl)) {
                    againBankLicesePic.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, bankLicensePicUrl, bankLicensePic);
                }

                cardholde.setText(personToPrivate.getName());
                openAnAccount.setText(personToPrivate.getBankcardNo());
                phoneBank.setText(personToPrivate.getBankMobile());
                depositaryBank.setText(personToPrivate.getBankName());
                provinceName = personToPrivate.getProvinceName();
                cityName = personToPrivate.getCityName();
                provinceCode = personToPrivate.getProvinceCode();
                cityCode = personToPrivate.getCityCode();
                // The region label is built only when both names exist, e.g. "Guangdong" and
                // "Shenzhen" give "Guangdong-Shenzhen"; otherwise the label keeps its current
                // text.
                if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                    accountCity.setText(provinceName + "-" + cityName);
                }

                accountBank.setText(personToPrivate.getSubbranch());
                subbranchCode = personToPrivate.getSubbranchCode();

                reserveProvinceName = personToPrivate.getReserveProvinceName();
                reserveCityName = personToPrivate.getReserveCityName();
                if (!TextUtils.isEmpty(reserveProvinceName) && !TextUtils.isEmpty(reserveCityName)) {
                    accountCity4.setText(reserveProvinceName + "-" + reserveCityName);
                }
                reserveSubbranchCode = personToPrivate.getReserveSubbranchCode();

                depositaryBank4.setText(personToPrivate.getReserveBankName());
                accountBank4.setText(personToPrivate.getReserveSubbranchName());
                reserveBankNo.setText(personToPrivate.getReserveBankNo());
                reserveBankcardName.setText(personToPrivate.getReserveBankcardName());
                reserveBankcardNo.setText(personToPrivate.getReserveBankcardNo());
            }
        } else if (billingType == 2) {
            // Type 2 restores the four ID and card pictures, the authorisation letter, the reserve
            // card photo and the region before the text fields.
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = SettlementModel.getInstance().getUnlawfulToPrivate();
            if (unlawfulToPrivate != null) {
                if (isOncreate) {
                    reserveFlag = unlawfulToPrivate.getIsReserveAcnt();
                    updateReserveViews();
                }

                authPic = unlawfulToPrivate.getSettleAuthPic();
                idBackPic = unlawfulToPrivate.getIdcardBackPic();
                idFrontPic = unlawfulToPrivate.getIdcardFrontPic();
                bankCardPic = unlawfulToPrivate.getBankcardFrontPic();
                cityCode = unlawfulToPrivate.getCityCode();
                cityName = unlawfulToPrivate.getCityName();
                provinceCode = unlawfulToPrivate.getProvinceCode();
                subbranchCode = unlawfulToPrivate.getSubbranchCode();
                provinceName = unlawfulToPrivate.getProvinceName();
                if (!TextUtils.isEmpty(idFrontPic)) {
                    againPhoto_1.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, idFrontPic, cardPositiveImg);
                }
                if (!TextUtils.isEmpty(idBackPic)) {
                    againPhoto_2.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, idBackPic, cardReverseImg);
                }
                if (!TextUtils.isEmpty(bankCardPic)) {
                    againPhoto_3.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, bankCardPic, bankCard2);
                }
                if (!TextUtils.isEmpty(authPic)) {
                    powerOfAttorneyImgAgain.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, authPic, powerOfAttorneyImg);
                }
                bankLicensePicUrl = unlawfulToPrivate.getReserveBankLicensePic();
                if (!TextUtils.isEmpty(bankLicensePicUrl)) {
                    againBankLicesePic1.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, bankLicensePicUrl, bankLicensePic1);
                }
                phoneBank2.setText(unlawfulToPrivate.getBankMobile());
                depositaryBank2.setText(unlawfulToPrivate.getBankName());
                openAnAccount2.setText(unlawfulToPrivate.getBankcardNo());
                cardeTime.setText(unlawfulToPrivate.getIdcardEndDate());
                cardNumber.setText(unlawfulToPrivate.getIdcardNo());
                cardsTime.setText(unlawfulToPrivate.getIdcardStartDate());
                cardName.setText(unlawfulToPrivate.getName());
                accountBank2.setText(unlawfulToPrivate.getSubbranch());

                if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                    accountCity2.setText(provinceName + "-" + cityName);
                }

                reserveProvinceName = unlawfulToPrivate.getReserveProvinceName();
                reserveCityName = unlawfulToPrivate.getReserveCityName();
                if (!TextUtils.isEmpty(reserveProvinceName) && !TextUtils.isEmpty(reserveCityName)) {
                    accountCity5.setText(reserveProvinceName + "-" + reserveCityName);
                }

                reserveSubbranchCode = unlawfulToPrivate.getReserveSubbranchCode();
                depositaryBank5.setText(unlawfulToPrivate.getReserveBankName());
                accountBank5.setText(unlawfulToPrivate.getReserveSubbranchName());
                reserveBankNo1.setText(unlawfulToPrivate.getReserveBankNo());
                reserveBankcardName1.setText(unlawfulToPrivate.getReserveBankcardName());
                reserveBankcardNo1.setText(unlawfulToPrivate.getReserveBankcardNo());
            }
        } else {
            // Every other billingType value reads the public-account record.
            SettlementModel.LegalPersonTopublic personTopublic = SettlementModel.getInstance().getLegalPersonTopublic();
            LogUtil.log("personTopublic=" + JsonUtils.toJSONString(personTopublic));
            if (personTopublic != null) {
                cardholde3.setText(personTopublic.getBusinessLicenseName());
                businessLicensePic = personTopublic.getBusinessLicensePic();
                if (!TextUtils.isEmpty(businessLicensePic)) {
                    upload_accountopeningexampleAgain.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                    ImageLoader.loadImageWithDefaultPlaceholder(activity, businessLicensePic, upload_accountopeningexample);
                } else {
                    // With no licence picture the re-upload row is hidden, so the slot starts a
                    // new pick.
                    upload_accountopeningexampleAgain.setVisibility(View.GONE);
                }
                settleBankNo = personTopublic.getSettleBankNo();
                phoneBank3.setText(personTopublic.getBankMobile());
                depositaryBank3.setText(personTopublic.getBankName());
                openAnAccount3.setText(personTopublic.getBankcardNo());

                cityCode = personTopublic.getCityCode();
                cityName = personTopublic.getCityName();
                provinceCode = personTopublic.getProvinceCode();
                subbranchCode = personTopublic.getSubbranchCode();
                provinceName = personTopublic.getProvinceName();
                accountBank3.setText(personTopublic.getSubbranch());

                if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                    accountCity3.setText(provinceName + "-" + cityName);
                }
            }
        }
        // Phone fields and the type 3 account field can be edited only outside read-only mode; the
        // type 1 and 2 account fields are controlled by bindBankCardOcrView and setupAccountInput.
        phoneBank3.setFocusable(!IndividualBusinessesActivity.isOnlyRead);
        phoneBank3.setFocusableInTouchMode(!IndividualBusinessesActivity.isOnlyRead);

        phoneBank.setFocusable(!IndividualBusinessesActivity.isOnlyRead);
        phoneBank.setFocusableInTouchMode(!IndividualBusinessesActivity.isOnlyRead);

        phoneBank2.setFocusable(!IndividualBusinessesActivity.isOnlyRead);
        phoneBank2.setFocusableInTouchMode(!IndividualBusinessesActivity.isOnlyRead);

        openAnAccount3.setFocusable(!IndividualBusinessesActivity.isOnlyRead);
        openAnAccount3.setFocusableInTouchMode(!IndividualBusinessesActivity.isOnlyRead);
        if (billingType == 3) {
            openAnAccount3.setHint("请输入开户账号");
        }
    }


    /**
     * Resets the views of the type being left and every type's shared region, branch and picture
     * fields. switchBillingType calls it with lastBillingType before loading the new type's saved
     * data. SettlementModel was saved just before the switch, so switching back restores what was
     * cleared here.
     */
    public final void clearFieldsByType(int merchantType) {
        cityCode = "";
        provinceCode = "";
        cityName = "";
        provinceName = "";
        bankCardPic = "";
        businessLicensePic = "";
        subbranchCode = "";
        bankLicensePicUrl = "";
        // Type 1 views, including its reserve account, are reset and their images get their
        // placeholders back.
        if (merchantType == 1) {
            bankCard.setImageResource(2131689506);
            cardholde.setText("");
            openAnAccount.setText("");
            depositaryBank.setText("");
            accountCity.setText("");
            accountBank.setText("");
            phoneBank.setText("");
            accountCity4.setText("");
            accountBank4.setText("");
            depositaryBank4.setText("");
            reserveBankcardNo.setText("");
            reserveBankcardName.setText("");
            reserveBankNo.setText("");
            bankLicensePic.setImageResource(2131689618);
        }
        if (merchantType == 2) {
            authPic = "";
            idFrontPic = "";
            idBackPic = "";
            cardPositiveImg.setImageResource(2131689518);
            cardReverseImg.setImageResource(2131689520);
            bankCard2.setImageResource(2131689517);
            bankLicensePic1.setImageResource(2131689618);
            powerOfAttorneyImg.setImageResource(2131689673);
            cardName.setText("");
            cardNumber.setText("");
            cardsTime.setText("");
            cardeTime.setText("");
            openAnAccount2.setText("");
            depositaryBank2.setText("");
            accountCity2.setText("");
            accountBank2.setText("");
            phoneBank2.setText("");
        }
        // The type 3 views are cleared on every call, whatever merchantType is passed.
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
     * Empties the reserve inputs of the current type before a reserve change; type 3 has none.
     * switchReserveType then reloads from SettlementModel, which holds reserve details only if
     * they were saved while the flag was 1.
     */
    public final void clearReserveFields() {
        if (billingType == 1) {
            accountCity4.setText("");
            accountBank4.setText("");
            depositaryBank4.setText("");
            reserveBankcardNo.setText("");
            reserveBankcardName.setText("");
            reserveBankNo.setText("");
        } else if (billingType == 2) {
            accountCity5.setText("");
            accountBank5.setText("");
            depositaryBank5.setText("");
            reserveBankcardNo1.setText("");
            reserveBankcardName1.setText("");
            reserveBankNo1.setText("");
        }


    }

    @Override
    public void onIncomeSubmitted(InComeModel inComeModel) {
        // Shows success and tells other screens through the "inComeSucc" event.
        ToastUtils.showToast(activity, "提交成功！");
        EventBus.getDefault().post("inComeSucc");
    }

    /**
     * When the soft keyboard hides, clearAccountFocus runs and saveAccountNo follows through the
     * focus listener. The text watcher opens the keyboard whenever the account field gets text
     * while it is closed. addTextChangedListener appends, so every call adds one more watcher.
     */
    public final void setupKeyboardListeners() {
        KeyboardHeightHelper.getInstance(activity).setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                clearAccountFocus();
            }

            @Override
            public void onKeyboardShown() {
            }
        });
        if (billingType == 1) {
            openAnAccount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        if (!KeyboardManager.isKeyboardShowing(activity)) {
                            LogUtil.log("onTextChanged");
                            KeyboardManager.getInstance(activity).toggleKeyboard();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } else {
            openAnAccount2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        if (!KeyboardManager.isKeyboardShowing(activity)) {
                            LogUtil.log("onTextChanged");
                            KeyboardManager.getInstance(activity).toggleKeyboard();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }


    public final void switchBillingType() {
        // The old type's views are cleared before lastBillingType moves to the new type; reversing
        // these steps would clear the new type instead.
        clearFieldsByType(lastBillingType);
        lastBillingType = billingType;
        legalPersonToPrivate.setVisibility(billingType == 1 ? View.VISIBLE : View.GONE);
        legalNotPersonToPrivate.setVisibility(billingType == 2 ? View.VISIBLE : View.GONE);
        corporateSettlement.setVisibility(billingType == 3 ? View.VISIBLE : View.GONE);
        if (billingType == 3) {
            // An empty record is created if none exists, so the licence name is set on it and
            // loadSettlementData's null check lets cardholde3 show it.
            if (SettlementModel.getInstance().getLegalPersonTopublic() == null) {
                SettlementModel.LegalPersonTopublic legalPersonTopublic = new SettlementModel.LegalPersonTopublic();
                SettlementModel.getInstance().setLegalPersonTopublic(legalPersonTopublic);
            }
            SettlementModel.getInstance().getLegalPersonTopublic().setBusinessLicenseName(XIaoWeiModel.getInstance().getLicenseName());
            cardholde3.setText(XIaoWeiModel.getInstance().getLicenseName());
        }
        if (billingType == 1) {
            cardholde.setText(XIaoWeiModel.getInstance().getIdcardName());
        }
        // The dual-account flag is one for both private types: the new type's row and reserve
        // block follow it.
        updateReserveViews();
        // false reloads only the new type's saved fields and leaves the reserve choice as it
        // stands.
        loadSettlementData(false);
    }

    /**
     * Clears the current type's reserve inputs, records the new flag and shows the reserve block
     * of the current type only when the option exists and the flag is 1; otherwise both blocks are
     * hidden. Saved values are then reloaded.
     */
    public final void switchReserveType() {
        clearReserveFields();
        lastReserveFlag = reserveFlag;
        if (hasReserveOption && reserveFlag == 1) {
            if (billingType == 1) {
                mLlReserve.setVisibility(View.VISIBLE);
            } else if (billingType == 2) {
                mLlReserve1.setVisibility(View.VISIBLE);
            }
        } else {
            mLlReserve.setVisibility(View.GONE);
            mLlReserve1.setVisibility(View.GONE);
        }
        loadSettlementData(false);
    }

    /**
     * Always builds a fresh address dialog, dismissing any earlier one. flag 1 stores the reserve
     * province and city and labels the reserve row of the type (the type 3 row when billingType is
     * 3); any other flag stores the main region.
     */
    public final void showAddressPicker(String title, final List<AddressModel> addresses, final int flag) {
        if (addressPicker != null) {
            addressPicker.dismiss();
            addressPicker = null;
        }
        addressPicker = new AddressPickerDialog(getActivity(), title, addresses);
        addressPicker.setOnBtnOnClickListener(new AddressPickerDialog.AddressSelectListener() {
            @Override
            public void onConfirm(String provName, String selectedCity, String provCode, String selectedCityCode) {
                if (flag == 1) {
                    reserveProvinceName = provName;
                    reserveCityName = selectedCity;
                    reserveCityCode = selectedCityCode;
                    reserveProvinceCode = provCode;
                    if (billingType == 1) {
                        accountCity4.setText(provName + "-" + selectedCity);
                    } else if (billingType == 2) {
                        accountCity5.setText(provName + "-" + selectedCity);
                    } else if (billingType == 3) {
                        accountCity3.setText(provName + "-" + selectedCity);
                    }
                } else {
                    provinceCode = provCode;
                    cityCode = selectedCityCode;
                    provinceName = provName;
                    cityName = selectedCity;
                    if (billingType == 1) {
                        accountCity.setText(provName + "-" + selectedCity);
                    } else if (billingType == 2) {
                        accountCity2.setText(provName + "-" + selectedCity);
                    } else if (billingType == 3) {
                        accountCity3.setText(provName + "-" + selectedCity);
                    }

                }

            }

            @Override
            public void cancel() {
            }
        });
        addressPicker.show();
    }

    /**
     * If a branch picker is still open, its search results only replace the list. A new dialog is
     * built only when none is open, and confirm and cancel reset the field so the next lookup
     * opens a fresh one.
     */
    public final void showSubbranchPicker(String title, final List<BankInfoModel> subbranches, final int flag) {
        if (subbranchPicker != null) {
            subbranchPicker.updateSubbranches(subbranches);
            return;
        }
        subbranchPicker = new SubbranchPickerDialog(getActivity(), title, subbranches);
        subbranchPicker.setOnBtnOnClickListener(new SubbranchPickerDialog.SubbranchListener() {
            @Override
            public void onSearch(String keyword) {
                // The keyword is kept in subbranchName so validateBankInfo sends it as a filter
                // and onBankInfosLoaded can tell "no match for the search" apart from "no branches
                // at all".
                subbranchName = keyword;
                // The keyword is already stored above, so validateBankInfo sends it and the result
                // returns to this open picker through onBankInfosLoaded.
                validateBankInfo(flag);
            }

            @Override
            public void onConfirm(String name, String code, String bankCode) {
                // Confirming clears the search keyword so the next lookup starts unfiltered.
                subbranchName = "";
                if (flag == 0) {
                    subbranchCode = code;
                    // Only type 3 under the special channel shows the settle bank number; other
                    // types keep just the branch code and name.
                    if (channelCode.equals("FUIOUPAY") && billingType == 3) {
                        mRlSettleBankNo.setVisibility(View.VISIBLE);
                        settleBankNo = bankCode;
                        tvSettleBankNo.setText(settleBankNo);
                    }
                    if (billingType == 1) {
                        accountBank.setText(name);
                    } else if (billingType == 2) {
                        accountBank2.setText(name);
                    } else if (billingType == 3) {
                        accountBank3.setText(name);
                    }
                } else if (flag == 1) {
                    reserveSubbranchCode = code;
                    // The reserve branch's bank code is copied into the reserve bank-number label
                    // of the current type; type 3 shows none.
                    settleBankNo1 = bankCode;//清算行号
                    if (billingType == 1) {
                        reserveBankNo.setText(settleBankNo1);
                        accountBank4.setText(name);
                    } else if (billingType == 2) {
                        reserveBankNo1.setText(settleBankNo1);
                        accountBank5.setText(name);
                    }
                }
                subbranchPicker = null;
            }

            @Override
            public void cancel() {
                subbranchPicker = null;
            }
        });
        subbranchPicker.show();
    }

    /**
     * Same open-or-refresh pattern as showSubbranchPicker. A search stores bankKeyword and reloads
     * banks by name, and the result comes back through onBanksLoaded to this open dialog.
     */
    public final void showBankPicker(String title, final List<BankModel> banks) {
        if (bankPicker != null) {
            bankPicker.updateBanks(banks);
            return;
        }
        bankPicker = new BankPickerDialog(getActivity(), title, banks);
        bankPicker.setOnBtnOnClickListener(new BankPickerDialog.BankListener() {
            @Override
            public void onConfirm(String bank) {
                // The keyword is reset on confirm so a later empty result is read as "no banks at
                // all" in onBanksLoaded.
                bankKeyword = "";
                depositaryBank3.setText(bank);
                bankPicker = null;
            }

            @Override
            public void onSearch(String keyword) {
                bankKeyword = keyword;
                GBank gBank = new GBank();
                gBank.setBankName(keyword);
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
     * Replaces any open message dialog with a centred, single-purpose notice whose right button
     * reads "我知道了"; both button callbacks do nothing here.
     */
    public final void showMessageDialog(String title, String msg) {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        messageDialog = new MessageDialog(getActivity(), title, msg, true, true);
        messageDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
            }

            @Override
            public void onCancel(View view) {
            }
        });
        messageDialog.setMessageGravity(Gravity.CENTER);
        messageDialog.setRightButtonText("我知道了");
        messageDialog.show();
    }

    /**
     * Every end of a download (error, cancel, complete) hides the loading indicator shown by
     * downloadStatement. On completion the file is handed to MediaScannerConnection so the system
     * media index picks it up, and the image dialog is closed.
     */
    public final void createDownloadCallback() {
        downloadCallback = new ImageDownloader.DownloadCallback() {
            @Override
            public void onError(Exception e) {
                ToastUtils.showToast(activity, "下载失败,请稍候再次尝试！");
                GeTisettlementFragment.super.hideLoading();
            }

            @Override
            public void onCancel() {
                GeTisettlementFragment.super.hideLoading();
            }

            @Override
            public void onComplete(String path) {
                LogUtil.log("path=" + path);
                GeTisettlementFragment.super.hideLoading();
                // The scanner's completion callback only logs; the toast below does not wait for
                // it.
                MediaScannerConnection.scanFile(activity, new String[]{path}, null,
                        (path1, uri) -> LogUtil.log("InstallUtils Media scanner completed"));
                ToastHelper.showToast(activity, "保存成功");
                if (imageDialog != null) {
                    imageDialog.dismiss();
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onStart() {

            }
        };
    }

    @Override
    public void initView(View view) {
        // super runs first because it binds the views that everything below uses.
        super.initView(view);
        // Registration here is paired with the unregister in onDestroy, and lets EventMessage
        // receive the commit and name-refresh events.
        EventBus.getDefault().register(this);
        // The arguments must carry "channelCode"; loadSettlementData and trackFormFields compare
        // it next.
        channelCode = getArguments().getString("channelCode");
        shorttitleBg.setBackgroundResource(IndividualBusinessesActivity.merchantType == 2 ? 2131689580 : 2131689565);
        createDownloadCallback();
        // Loading and then saving at once writes the current type's record back into
        // SettlementModel, including the names refreshed from XIaoWeiModel.
        loadSettlementData(true);
        saveSettlementLocal(false);
        // Fields are registered only after loading, and for the type chosen during loading.
        trackFormFields();
        wxApi = WXAPIFactory.createWXAPI(activity, "xxxxxxxxxxxx", true);
    }

    @Override
    public int getLayoutId() {
        return 2131558658;
    }

    /**
     * Like requestPhotoPermission, but on grant it opens a dialog with a sample picture and title
     * for the slot. Index 0 shows the ID portrait sample, 1 the emblem sample, and -1 or any other
     * value (2 in practice) the bank-card sample.
     */
    public final void requestPhotoPermissionWithHint(final int index) {
        imgIndex = index;

        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onGranted() {
                if (index == -1) {
                    showPickActionDialog("银行卡正面", 2131689553);
                } else if (index == 0) {
                    showPickActionDialog("身份证人像面示例", 2131689555);
                } else if (index == 1) {
                    showPickActionDialog("身份证国徽面示例", 2131689556);
                } else {
                    showPickActionDialog("银行卡正面", 2131689553);
                }
            }

            @Override
            public void onDenied() {
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onCancel() {
            }

        }, PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));
    }

    public final void showOcrResultDialog(final OcrCardModel ocrCardModel) {
        // The window is configured after show(), which gives the dialog its window;
        // setCancelable(false) leaves the close icon or confirm as the only ways out.
        AlertDialog ocrResultDialog = new AlertDialog.Builder(getActivity()).create();
        ocrResultDialog.show();
        ocrResultDialog.setCancelable(false);
        Window dialogWindow = ocrResultDialog.getWindow();
        if (dialogWindow != null) {
            // Layout by slot: bank-card slots -1 and 2 use the bank-card layout, 0 the ID portrait
            // layout, anything else the emblem-side layout.
            dialogWindow.setContentView(imgIndex == -1 || imgIndex == 2 ? 2131558585 :
                    (imgIndex == 0 ? 2131558586 : 2131558587));
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(2131951900);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Clearing this flag lets the soft keyboard open for the edit fields in the custom
            // layout.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is 92% of the screen, cut to an int: a 1080-pixel screen gives 993.
            lp.width = (int) (UriUtil.getScreenWidth(getActivity()) * 0.92f);
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            if (imgIndex == -1 || imgIndex == 2) {
                bindBankCardOcrView(dialogWindow, ocrCardModel, ocrResultDialog);
            } else {
                bindIdCardOcrView(dialogWindow, ocrCardModel, ocrResultDialog);
            }
        }
    }

    /**
     * Fills the bank-card OCR dialog with the recognised bank and number. On confirm it checks
     * both, attaches the picture with setImgUrl, and writes the values into the account fields of
     * slot -1 (type 1) or 2 (type 2).
     */
    public final void bindBankCardOcrView(Window dialogWindow, OcrCardModel ocrCardModel, AlertDialog ocrResultDialog) {
        ImageView ivClose = dialogWindow.findViewById(2131362198);
        final EditText etCardName = dialogWindow.findViewById(2131362930);
        final EditText etCardNum = dialogWindow.findViewById(2131362990);
        TextView tvConfirm = dialogWindow.findViewById(2131362094);
        etCardName.setText(ocrCardModel.getCardName());
        // Spaces are stripped, so "6222 0000 1111 2222" becomes "6222000011112222".
        etCardNum.setText(ocrCardModel.getCardNum().replaceAll(" ", ""));
        ivClose.setOnClickListener(view -> ocrResultDialog.dismiss());
        tvConfirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etCardName.getText().toString())) {
                ToastHelper.showToast(getActivity(), "请输入开户银行！");
                return;
            }
            if (TextUtils.isEmpty(etCardNum.getText().toString())) {
                ToastHelper.showToast(getActivity(), "请输入开户账号！");
                return;
            }
            setImgUrl();
            TextChangeTracker.textChanged = true;
            bankName = etCardName.getText().toString();
            accountNo = etCardNum.getText().toString();
            if (imgIndex == -1) {
                // The field is made non-focusable so the OCR number is not edited by hand; this
                // also keeps the focus listener from calling saveAccountNo. showError's
                // setupAccountInput reverses it when OCR fails.
                openAnAccount.setFocusable(false);
                openAnAccount.setFocusableInTouchMode(false);
                openAnAccount.setText(accountNo);
                depositaryBank.setText(bankName);
            } else if (imgIndex == 2) {
                openAnAccount2.setFocusable(false);
                openAnAccount2.setFocusableInTouchMode(false);
                openAnAccount2.setText(accountNo);
                depositaryBank2.setText(bankName);
            }
            ocrResultDialog.dismiss();
        });
    }

    /**
     * Camera-or-album sheet for slots without a sample picture; both choices store the path in
     * currentPicUrl and start the upload chain through loadOssConfigIfReady.
     */
    public final void showSelectPicDialog() {
        if (actionSheet != null) {
            actionSheet.dismiss();
        }
        actionSheet = new ActionSheetDialog(getActivity());
        actionSheet.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void onFirstClick(View view) {
                PictureSelectHelper.takePhoto(activity, s -> onCameraPicked(s));
            }

            @Override
            public void onSecondClick(View view) {
                PictureSelectHelper.pickImage(activity, s -> onPhotoPicked(s));
            }

            private void onCameraPicked(String pic) {
                currentPicUrl = pic;
                loadOssConfigIfReady();
            }

            private void onPhotoPicked(String pic) {
                currentPicUrl = pic;
                loadOssConfigIfReady();
            }
        });
        actionSheet.show();
    }

    /**
     * Same as showSelectPicDialog but with a title and sample picture for the slot; an earlier
     * dialog is dismissed first.
     */
    public final void showPickActionDialog(String title, int imgRes) {
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
        actionDialog = new ActionDialog(getActivity(), title, imgRes);
        actionDialog.setOnBtnOnClickListener(new ActionDialog.Listener() {
            @Override
            public void onTakePhoto(View view) {
                PictureSelectHelper.takePhoto(activity, s -> onCameraPicked(s));
            }

            @Override
            public void onAlbumClick(View view) {
                PictureSelectHelper.pickImage(activity, s -> onPhotoPicked(s));
            }

            private void onCameraPicked(String pic) {
                currentPicUrl = pic;
                loadOssConfigIfReady();
            }

            private void onPhotoPicked(String pic) {
                currentPicUrl = pic;
                loadOssConfigIfReady();
            }
        });
        actionDialog.show();
    }

    /**
     * Date picker for ID validity. The calendar is seeded from the shown text in yyyy-MM-dd form:
     * "2021-03-05" sets year 2021, month index 2 (Calendar months start at 0) and day 5. Text that
     * cannot be parsed, such as an empty label, is caught and leaves the current date. Choosing a
     * date writes it back as yyyy-MM-dd, and the long-term button, shown only when isLong is true,
     * writes "长期".
     */
    @SuppressLint("NewApi")
    public final void showDatePicker(TextView tvEndTime, String oldTimes, boolean isLong) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (isLong) {
                // A long-term end date is seeded with a fixed far date instead of being parsed.
                if (oldTimes.equals("长期")) {
                    calendar.set(2099, 1, 1);
                } else {
                    calendar.set(Integer.parseInt(oldTimes.split("-")[0]), Integer.parseInt(oldTimes.split("-")[1]) - 1, Integer.parseInt(oldTimes.split("-")[2]));
                }
            } else {
                calendar.set(Integer.parseInt(oldTimes.split("-")[0]), Integer.parseInt(oldTimes.split("-")[1]) - 1, Integer.parseInt(oldTimes.split("-")[2]));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only year, month and day columns are shown, as the boolean array below sets.
        new TimePickerBuilder(activity, (date, view) -> {
            if (isLong) {
                idEndDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
                tvEndTime.setText(idEndDate);
            } else {
                idEndDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
                tvEndTime.setText(idEndDate);
            }

        }, () -> {
            //点击了长期
            idEndDate = "长期";
            tvEndTime.setText("长期");

        }).setType(new boolean[]{true, true, true, false, false, false}) //年月日时分秒 的显示与否
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLongVisible(isLong)
                .setTitleSize(18)//标题文字大小
                .setTitleText("日期选择")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build().show();
    }

    /**
     * Bottom-sheet picker for the settlement type. On confirm it first saves the current type,
     * then sets billingType to the chosen index plus one, so "法人对公" at index 2 gives 3. Picking
     * the current type ends there; otherwise the form is marked as changed and switchBillingType
     * swaps the sections.
     */
    public final void showAccountTypePicker() {
        if (IndividualBusinessesActivity.isOnlyRead) {
            return;
        }
        pickerItems.clear();
        if (optionsPicker != null) {
            optionsPicker.dismiss();
        }
        optionsPicker = new OptionsPickerBuilder(activity, (options1Index, options2Index, options3Index, v) -> {
            // The save must come before billingType changes, or the current views would be stored
            // under the new type.
            saveSettlementLocal(false);

            LogUtil.log("切换结算类型前 " + JsonUtils.toJSONString(SettlementModel.getInstance()));
            billingType = options1Index + 1;
            LogUtil.log("原oldBilingType=" + lastBillingType + "新billingType=" + billingType);
            if (lastBillingType == billingType) {
                return;
            }
            TextChangeTracker.textChanged = true;
            switchBillingType();
        }).setItemVisibleCount(4)
                .setDividerColor(0)
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(2131100436))
                .setTextColorOut(getResources().getColor(2131100446))
                .setLineSpacingMultiplier(2.5f)
                .setSelectItemBgColor(getResources().getColor(2131099859))
                .setLayoutRes(2131558865, v -> {
                    // The custom layout's confirm text calls returnData, which runs the select
                    // callback above, and then closes the picker.
                    final TextView tvTitle = v.findViewById(com.zentalix.tgm.agent.R.id.title);
                    final TextView tvSubmit = v.findViewById(2131363733);
                    final TextView tvCancel = v.findViewById(2131362664);
                    tvTitle.setText("结算账户类型");
                    tvSubmit.setOnClickListener(view -> {
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    });
                    tvCancel.setOnClickListener(view -> optionsPicker.dismiss());
                }).build();
        // The picker's container is stretched to full width at the bottom, and the window slides
        // in from the bottom with a light dim.
        Dialog mDialog = optionsPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.zentalix.tgm.agent.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // The items are added after the build; their order defines the index-to-type mapping used
        // above.
        pickerItems.add("法人对私");
        pickerItems.add("非法人对私");
        pickerItems.add("法人对公");
        optionsPicker.setPicker(pickerItems);
        optionsPicker.show();
    }

    /**
     * Yes/no picker for the reserve account. The chosen index becomes reserveFlag directly and its
     * label is shown on the current type's row. An unchanged choice stops; otherwise
     * switchReserveType runs after the current values are saved.
     */
    public final void showReserveTypePicker() {
        if (IndividualBusinessesActivity.isOnlyRead) {
            return;
        }
        pickerItems.clear();
        if (optionsPicker != null) {
            optionsPicker.dismiss();
        }
        optionsPicker = new OptionsPickerBuilder(activity, (options1Index, options2Index, options3Index, v) -> {
            // Saved under the old flag, so a record holding reserve details keeps them if the user
            // later returns to "是".
            saveSettlementLocal(false);
            LogUtil.log("切换双账户类型 前" + JsonUtils.toJSONString(SettlementModel.getInstance()));
            reserveFlag = options1Index;
            if (billingType == 1) {
                isReserveTv.setText(pickerItems.get(options1Index));
            } else if (billingType == 2) {
                isReserveTv1.setText(pickerItems.get(options1Index));
            }
            LogUtil.log("原oldReserveType=" + lastReserveFlag + "新ReserveType=" + reserveFlag);
            if (lastReserveFlag == reserveFlag) return;
            TextChangeTracker.textChanged = true;
            switchReserveType();
        }).setItemVisibleCount(4)
                .setDividerColor(0)
                .setOutSideCancelable(false)
                .setTextColorCenter(getResources().getColor(2131100436))
                .setTextColorOut(getResources().getColor(2131100446))
                .setLineSpacingMultiplier(2.5f)
                .setSelectItemBgColor(getResources().getColor(2131099859))
                .setLayoutRes(2131558865, v -> {
                    final TextView tvTitle = v.findViewById(com.zentalix.tgm.agent.R.id.title);
                    final TextView tvSubmit = v.findViewById(2131363733);
                    final TextView tvCancel = v.findViewById(2131362664);
                    tvTitle.setText("是否双账户类型");
                    tvSubmit.setOnClickListener(view -> {
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    });
                    tvCancel.setOnClickListener(view -> optionsPicker.dismiss());
                }).build();
        Dialog mDialog = optionsPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.zentalix.tgm.agent.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Index 0 is "否" and 1 is "是", matching reserveFlag's 0 for a single account and 1 for
        // two.
        pickerItems.add("否");
        pickerItems.add("是");
        optionsPicker.setPicker(pickerItems);
        optionsPicker.show();
    }


    /**
     * After a successful update, both form singletons are cleared so the next form starts empty,
     * and other screens are told to refresh.
     */
    @Override
    public void onUpdated(int messageId, String message) {
        XIaoWeiModel.clear();
        SettlementModel.clear();
        ToastHelper.showToast(activity, "修改成功！");
        EventBus.getDefault().post("reflashDirectMerchant");
        EventBus.getDefault().post("inComeSucc");
    }

    /**
     * Announces the failure, clears the settle info kept for the current type and shows the server
     * message.
     */
    @Override
    public void onIncomeFailed(String result) {

        EventBus.getDefault().post("inComeFail");
        MerchantFormUtil.clearSettleInfoByType(billingType);
        ToastUtils.showToast(activity, result);
    }

    /**
     * The dialog is built from the preview URL, which its download and share buttons then use;
     * sharing is switched off for this dialog.
     */
    @Override
    public void onBookLoaded(BookModel bookModel) {
        showImageDialog("结算账户授权书", bookModel.getAuthBookUrl(), bookModel.getAuthBookPreUrl(), false);
    }

    /**
     * Shows the path returned by presenter.fetchResult in the full-screen preview.
     */
    @Override
    public void onResultLoaded(String path) {
        previewUploadedImage(path);
    }

    /**
     * Same rules as onBankInfosLoaded: an empty list without a search keyword asks the user to
     * check the inputs, an empty search result says no bank matched, and otherwise the bank picker
     * is opened or refreshed.
     */
    @Override
    public void onBanksLoaded(List<BankModel> banks) {
        if (banks.size() == 0 && TextUtils.isEmpty(bankKeyword)) {
            ToastUtils.showToast(activity, "请核对开户银行或者开户省市是否正确！");
            return;
        }
        if (banks.size() == 0) {
            ToastUtils.showToast(activity, "暂未搜索到银行数据！");
            return;
        }
        showBankPicker("开户银行", banks);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no more events reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events arrive on the main thread. "commit4" comes from the submit button and saves this
     * step; the name-refresh events also save, which makes saveSettlementLocal re-read the ID card
     * or licence name from XIaoWeiModel into the holder fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("commit4")) {
            saveSettlementLocal(false);
        } else if (message.equals("reflashIdcardName") || message.equals("reflashLicenseName")) {
            saveSettlementLocal(false);
        }
    }
}
