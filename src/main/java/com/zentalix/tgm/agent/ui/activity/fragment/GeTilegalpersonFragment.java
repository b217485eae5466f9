/*
 * Collects the identity-document step of a merchant onboarding form: photos of the document's
 * front, back and an optional hand-held shot, the names, numbers and validity dates read from
 * them, and contact details. A photo travels from the picker or camera into imagePath, is uploaded
 * to OSS with credentials the presenter supplies, and comes back as a remote path that feeds
 * ID-card OCR for the two document sides. The OCR result opens a dialog whose confirmation copies
 * the values onto the form. The field side must be set before capture because the upload, OCR
 * request and dialog layout all read it later. Values are loaded from and saved to the
 * XIaoWeiModel singleton, and EventBus strings coordinate page changes with the host activity.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.GIdCardTypeModel;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.postmodel.PostOcrModel;
import com.zentalix.tgm.agent.ui.activity.CameraActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.IndividualBusinessesActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.XiaoWeiActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.LimitTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.base.BaseMvpFragment;
import app.dialog.ActionDialog;
import app.dialog.ConfirmDialog;
import app.dialog.IdCardTypeDialog;
import app.dialog.MessageDialog;
import app.dialog.SingleChoiceDialog;
import app.util.JsonUtils;
import app.util.OssUploadCallback;
import app.util.OssUploader;
import app.util.PermissionCallback;
import app.presenter.MerchantInfoPresenter;
import app.util.ImageLoader;
import app.util.ImageSaver;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.TextChangeTracker;
import app.util.ToastHelper;
import app.util.UriUtil;
import app.view.MerchantView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MerchantView for its presenter, so upload credentials (onUploadOssBean) and OCR text
 * (onOcrResult) arrive through the view callbacks below, while the list and data callbacks are
 * left empty.
 */
public class GeTilegalpersonFragment extends BaseMvpFragment<MerchantView, MerchantInfoPresenter> implements MerchantView {
    @BindView(R.id.shorttitle_bg)
    public ImageView shorttitleBg;

    @BindView(R.id.document_front)
    public TextView documentFront;
    @BindView(R.id.document_back)
    public TextView documentBack;

    /**
     * 身份证正面
     */
    @BindView(R.id.card_positive)
    public ImageView cardPositive;

    /**
     * 再次拍摄
     */
    @BindView(R.id.again_photo_1)
    public LinearLayout againPhoto_1;

    /**
     * 身份证反面
     */
    @BindView(R.id.card_reverse)
    public ImageView cardReverse;
    /**
     * 再次拍摄
     */
    @BindView(R.id.again_photo_2)
    public LinearLayout againPhoto_2;

    /**
     * 持有身份证正面
     */
    @BindView(R.id.hand_card_positive)
    public ImageView handCardPositive;
    /**
     * 再次拍摄
     */
    @BindView(R.id.again_photo_3)
    public LinearLayout againPhoto_3;

    /**
     * 法人/联系人
     */
    @BindView(R.id.merchant_name)
    public TextView merchantName;

    /**
     * 法人/联系人姓名
     */
    @BindView(R.id.name)
    public EditText name;

    /**
     * 手机号
     */
    @BindView(R.id.phone)
    public EditText phone;
    /**
     * 身份证号码
     */
    @BindView(R.id.id_card)
    public EditText idCard;
    /**
     * 邮箱
     */
    @BindView(R.id.email)
    public EditText email;
    /**
     * 固定电话
     */
    @BindView(R.id.contact_phone)
    public EditText contactPhone;

    /**
     * 身份证地址
     */
    @BindView(R.id.id_card_addr)
    public EditText idCardAddr;
    /**
     * 右侧图示
     */
    @BindView(R.id.right_1)
    public ImageView right1;
    @BindView(R.id.rl_contact_phone)
    public RelativeLayout mLlContactPhone;
    @BindView(R.id.ll_hand_card)
    public LinearLayout mLlHandCard;
    @BindView(R.id.rl_ic_card_addr)
    public RelativeLayout mLlIcCardAddr;
    @BindView(R.id.rl_email)
    public RelativeLayout mLlEmail;
    @BindView(R.id.card_name)
    public TextView cardName;
    @BindView(R.id.card_number)
    public TextView cardNumber;
    @BindView(R.id.cards_time)
    public TextView cardsTime;
    @BindView(R.id.card_etime)
    public TextView cardeTime;
    @BindView(R.id.id_card_type)
    public TextView idCardType;
    @BindView(R.id.rl_id_card_type)
    public RelativeLayout rlIdCardType;

    /**
     * Local path of the image just picked or shot; uploadImage reads it, and the photo loads in
     * onPhotoCaptured and the OCR confirm methods also display it.
     */
    public String imagePath;//图片的路径

    /**
     * Bound to views inside the validity-date dialog each time bindOcrDialog builds the back-side
     * dialog, so they stay null until that dialog has been shown once.
     */
    public TextView startDate;
    public TextView endDate;

    /**
     * Remote paths of the confirmed front and back photos; they are set only when an OCR dialog is
     * confirmed or when saved values are loaded, and hasMissingFields requires both.
     */
    public String startPhotoPath;
    public String endPhotoPath;
    /**
     * Remote path of the most recent upload for any side, held until the OCR dialog is confirmed
     * and then copied into startPhotoPath or endPhotoPath.
     */
    public String iconPhotoPath;
    /**
     * Hand-held photo path, set straight from the upload with no OCR step.
     */
    public String holdPhotoPath;

    public int side;//0身份证正面 1身份证反面 2手持身份证

    public String idCardName, idCardNumber;
    /**
     * 0法人 1联系人
     */
    public int merchantType = 0;
    public SingleChoiceDialog merchantTypeDialog;//法人/联系人切换

    public MessageDialog tipDialog;

    public ConfirmDialog permissionDialog = null;

    public ActionDialog actionDialog;
    /**
     * Read from the fragment arguments in initView; "FUIOUPAY" and "SXFPAY" each unlock extra
     * fields in loadIdCardInfo, and any other value shows only the base form.
     */
    public String channelCode = "";

    public IdCardTypeDialog idCardTypeDialog;
    public String startDateStr, endDateStr;
    /**
     * selectType is what gets saved; idCardTypeCode mirrors it and lets onIdCardTypeSelected
     * ignore a reselection of the current type.
     */
    public String selectType="",idCardTypeCode="";
    /**
     * Filled with five fixed document types in loadIdCardInfo; each model's check flag drives
     * which entry IdCardTypeDialog shows as selected.
     */
    public List<GIdCardTypeModel> idCardTypeModels = new ArrayList<>();

    public static void closeDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * The parameter num holds the OCR name field and name holds the OCR number field, so the first
     * two checks apply to the name and the third to the number; the name must be at least 2
     * characters after trimming, so " A " fails with the 2-45 length toast.
     */
    private void confirmNameAndNumber(EditText num, EditText name, OcrCardModel ocrCardModel, AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(num.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证姓名！");
        } else if (num.getText().toString().trim().length() < 2) {
            ToastHelper.showToast(getActivity(), "身份证姓名必须2-45位");
        } else if (TextUtils.isEmpty(name.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证号！");
        } else {
            // The remote path uploaded for this side only becomes the front photo once the user
            // confirms the recognised text.
            startPhotoPath = iconPhotoPath;
            //设置显示再次拍摄
            againPhoto_1.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath, side == 0 ? cardPositive : cardReverse);
            idCardName = num.getText().toString();
            idCardNumber = name.getText().toString();
            cardName.setText(idCardName);
            cardNumber.setText(idCardNumber);
            idCardAddr.setText(ocrCardModel.getAddress());
            // Saving to the singleton and posting "reflashIdcardName" before refreshNameFields
            // lets other pages see the new name, and refreshNameFields then copies the card name
            // and number into the legal-person fields unless a contact is being edited.
            saveIdCardInfo();
            EventBus.getDefault().post("reflashIdcardName");
            refreshNameFields();
            alertDialog.dismiss();
        }
    }

    private void pickIssueDate(OcrCardModel ocrCardModel, View view) {
        showDatePicker(ocrCardModel, false);

    }

    private void pickExpiryDate(OcrCardModel ocrCardModel, View view) {
        showDatePicker(ocrCardModel, true);

    }

    public static void closeDialogView(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Confirms the back-side dialog: both dates must be filled, and unless the end is the
     * long-term marker the start must not be later than the end.
     */
    private void confirmValidPeriod(AlertDialog alertDialog, View v) {
        if (TextUtils.isEmpty(startDate.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请选择身份证有效期始！");
        } else if (TextUtils.isEmpty(endDate.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请选择身份证有效期至！");
        } else {
            startDateStr = startDate.getText().toString();
            endDateStr = endDate.getText().toString();

            // The long-term marker 长期 cannot be parsed as a number, so the ordering check is
            // skipped for it.
            if (!endDateStr.equals("长期")) {
                //字符串转换下格式  日期判断   2018-09-10   20180910
                int startDateInt = Integer.parseInt(startDateStr.replaceAll("-", ""));
                int endDateInt = Integer.parseInt(endDateStr.replaceAll("-", ""));

                if (startDateInt > endDateInt) {
                    ToastHelper.showToast(getActivity(), "身份证有效始不能大于有效至时间！");
                    return;
                }
            }

            // Like the front case, the uploaded back photo is kept only after the dates are
            // accepted.
            endPhotoPath = iconPhotoPath;
            //设置显示再次拍摄
            againPhoto_2.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath, side == 0 ? cardPositive : cardReverse);

            cardsTime.setText(startDateStr);
            cardeTime.setText(endDateStr);
            alertDialog.dismiss();
        }
    }

    /**
     * Receives the remote path on the UI thread after upload and records it as the latest photo
     * for the current side.
     */
    private void onPhotoCaptured(String imagePath) {
        this.iconPhotoPath = imagePath;
        // The hand-held photo needs no recognition, so it is stored and shown immediately; the
        // preview uses the local imagePath rather than the remote one.
        if (side == 2) {
            this.holdPhotoPath = imagePath;
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), this.imagePath, handCardPositive);
        }
        // Front and back photos go on to OCR, whose result later opens the confirm dialog.
        if (side != 2) {
            recognizeIdCard(imagePath);
        }
    }

    /**
     * Marks exactly the entry whose code matches as checked and clears the rest; choosing the
     * already selected code changes nothing, so the list keeps its current flags.
     */
    private void onIdCardTypeSelected(String typeName, String typeCode) {
        if (!idCardTypeCode.equals(typeCode)) {
            LogUtil.log("更换了类型");
            for (int i = 0; i < idCardTypeModels.size(); i++) {
                idCardTypeModels.get(i).setCheckStatus(false);
                if (idCardTypeModels.get(i).getIdCardTypeCode().equals(typeCode)) {
                    idCardTypeModels.get(i).setCheckStatus(true);
                }
            }
            selectType = typeCode;
            idCardType.setText(typeName);
            idCardTypeCode = selectType;
        }

    }

    /**
     * Called from the single-choice dialog with 0 for legal person and any other value for
     * contact.
     */
    private void onMerchantTypeSelected(int selectedValue) {
        // Sets the shared change flag because switching the type rewrites the name fields
        // programmatically.
        TextChangeTracker.textChanged = true;
        merchantName.setText(selectedValue == 0 ? "法人" : "联系人");
        merchantType = selectedValue;
        refreshNameFields();
    }

    /**
     * Writes the picked date as yyyy-MM-dd into both the string field and the dialog view, so
     * confirmValidPeriod reads the new value from the view.
     */
    private void onDateSelected(boolean isEndDate, Date date, View v) {
        if (isEndDate) {
            endDateStr = DateUtils2.formatDate(date, "yyyy-MM-dd");
            endDate.setText(endDateStr);
        } else {
            startDateStr = DateUtils2.formatDate(date, "yyyy-MM-dd");
            startDate.setText(startDateStr);
        }
    }

    /**
     * Invoked from the picker's long-term option, which showDatePicker makes visible only for the
     * end date.
     */
    private void onLongTermSelected() {
        endDateStr = "长期";
        endDate.setText("长期");
    }

    /**
     * Registers every user-facing text field with TextChangeTracker and adds a length limiter to
     * the name field; initView calls this after loadIdCardInfo so the initial fill happens before
     * any watcher is registered.
     */
    public final void initInputFields() {
        TextChangeTracker.watchTextChanges(cardName);
        TextChangeTracker.watchTextChanges(cardNumber);
        TextChangeTracker.watchTextChanges(cardsTime);
        TextChangeTracker.watchTextChanges(cardeTime);
        TextChangeTracker.watchTextChanges(merchantName);
        TextChangeTracker.watchTextChanges(name);
        TextChangeTracker.watchTextChanges(phone);
        TextChangeTracker.watchTextChanges(idCard);
        TextChangeTracker.watchTextChanges(email);
        TextChangeTracker.watchTextChanges(contactPhone);
        TextChangeTracker.watchTextChanges(idCardAddr);
        TextChangeTracker.watchTextChanges(idCardType);
        name.addTextChangedListener(new LimitTextWatcher(name));
    }

    @Override
    public MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter();
    }

    /**
     * Wires the dialog whose layout showOcrResultDialog chose from side: side 0 edits name and
     * number, every other side edits the validity dates.
     */
    public final void bindOcrDialog(Window window, OcrCardModel ocrCardModel, AlertDialog alertDialog) {
        if (side == 0) {
            ImageView close = window.findViewById(R.id.close_ocr_dialog);
            EditText num = window.findViewById(R.id.name);
            EditText name = window.findViewById(R.id.simpleDialog_et_phoneVerify);
            TextView confirm = window.findViewById(R.id.simpleDialog_tv_confirm);
            num.setText(ocrCardModel.getName());
            name.setText(ocrCardModel.getCardNum());
            close.setOnClickListener(v -> closeDialog(alertDialog, v));
            confirm.setOnClickListener(v -> confirmNameAndNumber(num, name, ocrCardModel, alertDialog, v));
        } else {
            ImageView closeDialog = window.findViewById(R.id.close_ocr_dialog);
            // These views are kept in fields because the date picker callbacks and
            // confirmValidPeriod need them after this method returns.
            startDate = window.findViewById(R.id.simpleDialog_et_identity_start);
            endDate = window.findViewById(R.id.simpleDialog_et_identity_end);
            TextView confirm = window.findViewById(R.id.simpleDialog_tv_confirm);
            String sDate = ocrCardModel.getIssuingDate();
            String eDate = ocrCardModel.getExpiryDate();
            // An 8-character OCR date such as "20180910" becomes "2018-09-10"; any other length,
            // including the long-term marker, is shown unchanged.
            if (sDate.length() == 8) {
                sDate = sDate.substring(0, 4) + "-" + sDate.substring(4, 6) + "-" + sDate.substring(6, 8);
            }
            if (eDate.length() == 8) {
                eDate = eDate.substring(0, 4) + "-" + eDate.substring(4, 6) + "-" + eDate.substring(6, 8);
            }
            startDate.setText(sDate);
            endDate.setText(eDate);
            startDate.setOnClickListener(v -> pickIssueDate(ocrCardModel, v));
            endDate.setOnClickListener(v -> pickExpiryDate(ocrCardModel, v));
            closeDialog.setOnClickListener(v -> closeDialogView(alertDialog, v));
            confirm.setOnClickListener(v -> confirmValidPeriod(alertDialog, v));
        }
    }

    /**
     * Runs on the main thread because saveIdCardInfo reads view text; only the "commit3" message
     * triggers a save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("commit3")) {
            saveIdCardInfo();
        }
    }

    /**
     * Decides whether the name and ID fields belong to a separately entered contact or mirror the
     * document.
     */
    public final void refreshNameFields() {
        // A contact in an editable form starts with empty, focusable fields; callers that restore
        // saved contact values must set them after this call because it clears them.
        if (merchantType != 0 && !IndividualBusinessesActivity.isOnlyRead) {
            name.setHint("请输入联系人姓名");
            idCard.setHint("请输入联系人身份证号码");
            name.setText("");
            idCard.setText("");
            name.setFocusable(true);
            name.setFocusableInTouchMode(true);
            idCard.setFocusable(true);
            idCard.setFocusableInTouchMode(true);
        } else {
            name.setFocusable(false);
            name.setFocusableInTouchMode(false);
            idCard.setFocusable(false);
            idCard.setFocusableInTouchMode(false);
            name.setHint("自动识别");
            idCard.setHint("自动识别");
            LogUtil.log("===" + cardName.getText().toString());
            name.setText(cardName.getText().toString());
            idCard.setText(cardNumber.getText().toString());
        }
    }

    /**
     * Builds the OCR request from the uploaded photo path; the facade value is the current side (0
     * front, 1 back) and the result comes back through onOcrResult.
     */
    public final void recognizeIdCard(String photoPath) {
        PostOcrModel model = new PostOcrModel();
        // The current time in milliseconds, as a string, serves as the request number, so two
        // requests in the same millisecond share a number.
        model.setOcrNo(System.currentTimeMillis() + "");
        model.setPicUrl(photoPath);
        model.setFacade(side);
        model.setOcrType(1);
        presenter.recognizeIdCard(JsonUtils.toJSONString(model));
    }

    /**
     * Does nothing once the fragment has no host activity, so a late upload result after detaching
     * is dropped.
     */
    public final void postPhotoOnUiThread(String photoPath) {
        Activity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        // Posting through runOnUiThread lets onPhotoCaptured touch views whichever thread delivers
        // the upload result.
        hostActivity.runOnUiThread(() -> onPhotoCaptured(photoPath));
    }

    /**
     * Returns true at the first empty required value, in order: both photos, card name, number,
     * start and end dates, then name, phone and ID number; email, landline, address, hand-held
     * photo and document type are not checked.
     */
    public final boolean hasMissingFields() {
        if (TextUtils.isEmpty(startPhotoPath)) {
            return true;
        } else if (TextUtils.isEmpty(endPhotoPath)) {
            return true;
        } else if (TextUtils.isEmpty(cardName.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(cardNumber.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(cardsTime.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(cardeTime.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(name.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(phone.getText().toString())) {
            return true;
        } else if (TextUtils.isEmpty(idCard.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * Restores the form from the singleton and then shows or hides fields according to channelCode
     * and the read-only flag.
     */
    public final void loadIdCardInfo() {
        //添加证件类型
        idCardTypeModels.add(new GIdCardTypeModel("00", "身份证", false));
        idCardTypeModels.add(new GIdCardTypeModel("05", "港澳通行", false));
        idCardTypeModels.add(new GIdCardTypeModel("06", "台湾通行", false));
        idCardTypeModels.add(new GIdCardTypeModel("07", "护照", false));
        idCardTypeModels.add(new GIdCardTypeModel("99", "其他", false));

        //填充参数列表
        idCardName = XIaoWeiModel.getInstance().getIdcardName();
        idCardNumber = XIaoWeiModel.getInstance().getIdcardNo();
        startDateStr = XIaoWeiModel.getInstance().getIdcardStartDate();
        endDateStr = XIaoWeiModel.getInstance().getIdcardEndDate();
        cardName.setText(idCardName);
        cardNumber.setText(idCardNumber);
        cardsTime.setText(startDateStr);
        cardeTime.setText(endDateStr);
        LogUtil.log("XIaoWeiModel.getInstance().getContactType()=" + XIaoWeiModel.getInstance().getContactType() + "");
        LogUtil.log("isonlyread=" + IndividualBusinessesActivity.isOnlyRead);
        // With no stored contact type the default merchantType 0 stays and refreshNameFields is
        // not called here.
        if (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactType())) {
            merchantType = Integer.parseInt(XIaoWeiModel.getInstance().getContactType());
            merchantName.setText(merchantType == 0 ? "法人" : "联系人");
            refreshNameFields();
            // Restores the saved contact values after refreshNameFields has cleared or overwritten
            // the fields; type 1 uses the contact values, any other type uses the card values.
            if (merchantType == 1) {
                name.setText(XIaoWeiModel.getInstance().getContactName());
                idCard.setText(XIaoWeiModel.getInstance().getContactIdcardNo());
            } else {
                name.setText(idCardName);
                idCard.setText(idCardNumber);
            }
        }
        phone.setText(XIaoWeiModel.getInstance().getContactMobile());
        startPhotoPath = XIaoWeiModel.getInstance().getIdcardFrontPic();
        endPhotoPath = XIaoWeiModel.getInstance().getIdcardBackPic();
        holdPhotoPath = XIaoWeiModel.getInstance().getIdcardHoldPic();
        if (!TextUtils.isEmpty(startPhotoPath)) {
            //设置显示再次拍摄
            againPhoto_1.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, startPhotoPath, cardPositive);
        }
        if (!TextUtils.isEmpty(endPhotoPath)) {
            //设置显示再次拍摄
            againPhoto_2.setVisibility(IndividualBusinessesActivity.isOnlyRead ? View.GONE : View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, endPhotoPath, cardReverse);
        }
        phone.setFocusable(!IndividualBusinessesActivity.isOnlyRead);
        phone.setFocusableInTouchMode(!IndividualBusinessesActivity.isOnlyRead);
        // FUIOUPAY shows the hand-held photo, address, email and landline rows and fills them; the
        // hand-held retake button depends on XiaoWeiActivity's read-only flag rather than
        // IndividualBusinessesActivity's.
        if (channelCode.equals("FUIOUPAY")) {
            //富有展示手持身份证
            mLlHandCard.setVisibility(View.VISIBLE);
            mLlIcCardAddr.setVisibility(View.VISIBLE);
            mLlEmail.setVisibility(View.VISIBLE);
            mLlContactPhone.setVisibility(View.VISIBLE);
            contactPhone.setText(XIaoWeiModel.getInstance().getContactPhone());
            email.setText(XIaoWeiModel.getInstance().getContactEmail());
            idCardAddr.setText(XIaoWeiModel.getInstance().getIdcardAddr());
            if (!TextUtils.isEmpty(holdPhotoPath)) {
                //设置显示再次拍摄
                againPhoto_3.setVisibility(XiaoWeiActivity.isOnlyRead ? View.GONE:View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(activity, holdPhotoPath, handCardPositive);
            }
        } else if (channelCode.equals("SXFPAY")) {
            documentBack.setText("证件背面");
            documentFront.setText("证件正面");
            rlIdCardType.setVisibility(View.VISIBLE);
            selectType = XIaoWeiModel.getInstance().getIdcardType();
            idCardTypeCode = selectType;
            for (GIdCardTypeModel item : idCardTypeModels) {
                if (selectType.equals(item.getIdCardTypeCode())) {
                    idCardType.setText(item.getIdCardTypeName());
                    item.setCheckStatus(true);
                    break;
                }
            }
        }
        // In read-only mode the arrow next to the type selector is hidden.
        if (IndividualBusinessesActivity.isOnlyRead) {
            right1.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any open photo-source dialog with a new one showing an example image for the side
     * being captured.
     */
    public final void showPhotoDialog(String imageTitle, int imageResId) {
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
        actionDialog = new ActionDialog(getActivity(), imageTitle, imageResId);
        actionDialog.setOnBtnOnClickListener(new ActionDialog.Listener() {
            @Override
            public void onAlbumClick(View view) {
                PictureSelectHelper.pickImage(activity, path -> onAlbumPhotoPicked(path));
            }

            @Override
            public void onTakePhoto(View view) {
                // Document sides use CameraActivity with request code 101 and pass side as its
                // type, so the file path returns through onActivityResult; the hand-held shot uses
                // the helper's camera and uploads directly.
                if (side != 2) {
                    Intent cameraIntent = new Intent(activity, CameraActivity.class);
                    cameraIntent.putExtra("code", 101);
                    cameraIntent.putExtra("type", side);
                    startActivityForResult(cameraIntent, 101);
                } else {
                    PictureSelectHelper.takePhoto(activity, path -> onCameraPhotoPicked(path));
                }
            }

            private void onAlbumPhotoPicked(String path) {
                imagePath = path;
                uploadImage();
            }

            private void onCameraPhotoPicked(String path) {
                imagePath = path;
                uploadImage();
            }
        });
        actionDialog.show();
    }

    /**
     * In read-only mode returns before side changes, so no capture starts and the current side is
     * kept.
     */
    public final void requestCameraPermission(int cameraSide) {
        if (IndividualBusinessesActivity.isOnlyRead) {
            return;
        }
        // Storing side before the permission request lets every later step of the upload and OCR
        // chain read which photo this is.
        side = cameraSide;
        // cameraSide 0 and 1 pick the two document examples; any other value, in practice 2, shows
        // the hand-held example; a cancelled request does nothing.
        PermissionUtils.requestPermissions(getActivity(), new PermissionCallback() {
            @Override
            public void onGranted() {
                if (cameraSide == 0) {
                    showPhotoDialog("身份证人像面示例", R.mipmap.img3);
                } else if (cameraSide == 1) {
                    showPhotoDialog("身份证国徽面示例", R.mipmap.img4);
                } else {
                    showPhotoDialog("手持身份证人像面", R.mipmap.img2);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDenied() {
                showPermissionDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }
        }, PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));

    }

    /**
     * Warns that the form is incomplete; the confirm callback still moves on by posting
     * "changeTo4Item", and the cancel callback keeps the user on this page.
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
        tipDialog.setMessageGravity(Gravity.CENTER);//内容居中
        tipDialog.setLeftButtonText("取消");
        tipDialog.setRightButtonText("暂时跳过");
        tipDialog.show();
    }

    /**
     * Builds the OCR confirm dialog for the current side and cannot be dismissed by back or
     * outside taps; the user must use its own close or confirm controls.
     */
    public final void showOcrResultDialog(OcrCardModel ocrCardModel) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // show() comes before setContentView so the custom layout replaces the window content the
        // AlertDialog installs when shown.
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(side == 0 ? R.layout.dialog_simple_ocr : R.layout.dialog_identity_date);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditText fields bring up the soft
            // keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog is 92% of the screen width, truncated; for example a 1080-pixel screen
            // gives 993.
            params.width = (int) (UriUtil.getScreenWidth(getActivity()) * 0.92f);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            bindOcrDialog(window, ocrCardModel, alertDialog);
        }
    }

    /**
     * Passes the shared model list, so the dialog reflects the current check flags and
     * onIdCardTypeSelected updates them for the next opening.
     */
    public final void showIdCardTypeDialog() {
        if (idCardTypeDialog != null) {
            idCardTypeDialog.dismiss();
        }
        idCardTypeDialog = new IdCardTypeDialog(activity, idCardTypeModels);
        idCardTypeDialog.setOnBtnOnClickListener((typeName, typeCode) -> onIdCardTypeSelected(typeName, typeCode));
        idCardTypeDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_getilegalperson;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * The dialog reports 0 or another value, handled by onMerchantTypeSelected.
     */
    public final void showMerchantTypeDialog() {
        if (merchantTypeDialog != null) {
            merchantTypeDialog.dismiss();
        }
        merchantTypeDialog = new SingleChoiceDialog(activity);
        merchantTypeDialog.setOnBtnOnClickListener(selected -> onMerchantTypeSelected(selected));
        merchantTypeDialog.show();
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    public final void showTipDialog(String tipTitle, String tipMessage, boolean isMessageCentered) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        tipDialog = new MessageDialog(getActivity(), tipTitle, tipMessage, true, isMessageCentered);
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
     * Receives temporary OSS credentials from the presenter and uploads whatever imagePath holds
     * at that moment, so imagePath must not change between uploadImage and this callback.
     */
    @Override
    public void onUploadOssBean(OssBean ossBean) {
        OssUploader ossUploader = new OssUploader(getActivity(), ossBean.getBucketName(), ossBean.getEndpoint(), ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        ossUploader. init();
        ossUploader.upload(imagePath, new OssUploadCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String uploadedImgPath) {
                LogUtil.log("上传阿里云成功:" + uploadedImgPath);
                LogUtil.log("imgPath:" + imagePath);
                // Everything after the first "?" is dropped, so a returned path like a.jpg?sig=x
                // is stored as a.jpg.
                postPhotoOnUiThread(uploadedImgPath.split("\\?")[0]);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload only logs and toasts; side and the stored paths keep their
                // previous values.
                LogUtil.error("上传阿里云失败clientExcepion:" + clientExcepion.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(getActivity(), "上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }

    public final void previewPhoto(String photoPath) {
        ImageSaver.previewImage(photoPath, activity);
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(App.getAppContext(), message);
    }

    @Override
    public void onDataLoaded(String type, String data) {

    }

    @Override
    public void onOssBeanLoaded(OssBean ossBean) {

    }

    /**
     * Parses the presenter's JSON into an OcrCardModel and opens the confirm dialog for the side
     * that was uploaded.
     */
    @Override
    public void onOcrResult(String message) {
        showOcrResultDialog(JsonUtils.parseObject(message, OcrCardModel.class));
    }

    @Override
    public void onListLoaded(String message, String message1) {

    }

    /**
     * Registers for EventBus messages here; onDestroy unregisters, so the two must stay paired.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);

        // Merchant type 2 in the host activity selects a different header image.
        shorttitleBg.setBackgroundResource(IndividualBusinessesActivity.merchantType == 2 ? R.mipmap.img7 : R.mipmap.img1);
        if(getArguments() !=null){
            channelCode = getArguments().getString("channelCode","");
        }
        // Stored values are loaded before the watchers are added, so restoring them happens before
        // change tracking is set up.
        loadIdCardInfo();
        initInputFields();
    }

    @SuppressLint("NewApi")
    public final void showDatePicker(OcrCardModel ocrCardModel, boolean isEndDate) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (isEndDate) {
                // For the end date, the long-term marker starts the picker at a fixed far-future
                // date; otherwise the yyyyMMdd string is split, for example "20180910" gives year
                // 2018, month index 8 (Calendar months start at 0) and day 10.
                if (ocrCardModel.getExpiryDate().equals("长期")) {
                    selectedDate.set(2099, 1, 1);
                } else {
                    selectedDate.set(Integer.parseInt(ocrCardModel.getExpiryDate().substring(0, 4)), Integer.parseInt(ocrCardModel.getExpiryDate().substring(4, 6)) - 1, Integer.parseInt(ocrCardModel.getExpiryDate().substring(6, 8)));
                }
            } else {
                selectedDate.set(Integer.parseInt(ocrCardModel.getIssuingDate().substring(0, 4)), Integer.parseInt(ocrCardModel.getIssuingDate().substring(4, 6)) - 1, Integer.parseInt(ocrCardModel.getIssuingDate().substring(6, 8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first callback receives a picked date and the second the long-term option;
        // setLongVisible limits that option to the end date.
        TimePickerView pvTime = new TimePickerBuilder(activity, (date, v) -> onDateSelected(isEndDate, date, v),
                () -> onLongTermSelected()
        ).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setLongVisible(isEndDate).setTitleSize(18).setTitleText("日期选择").setOutSideCancelable(false).isCyclic(false).setLineSpacingMultiplier(2.5f).setItemVisibleCount(3).setDate(selectedDate).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false)
                .isDialog(true).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();
        pvTime.show();
    }

    public final void uploadImage() {
        // With no path there is nothing to upload. Otherwise the presenter fetches the OSS
        // credentials, which leads to onUploadOssBean.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        presenter.uploadToOss();
    }

    /**
     * Reuses one ConfirmDialog, updating its message, and its confirm button opens the app
     * settings page so the user can grant the permission.
     */
    @Override
    public void showPermissionDialog(String message) {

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);

            if (type == 11) {
                imagePath = filePath;
                uploadImage();
            } else if (type == 12) {
                imagePath = filePath;
                uploadImage();
            } else if (type == 13) {
                imagePath = filePath;
                uploadImage();
            } else if (type == 1) {
                imagePath = filePath;
                uploadImage();
            } else if (type == 2) {
                imagePath = filePath;
                uploadImage();
            } else if (type == 3) {
                imagePath = filePath;
                uploadImage();
            }

        } else if (resultCode == 0) {
            ToastHelper.showToast(activity, "取消");
        }
    }

    @OnClick({R.id.btn_previous_step, R.id.btn_commit, R.id.contact_phone_tip, R.id.card_positive_layout, R.id.card_reverse_layout, R.id.merchant_name, R.id.again_photo_1, R.id.again_photo_2, R.id.again_photo_3, R.id.hand_card_positive, R.id.id_card_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_type:
                showIdCardTypeDialog();
                break;
            case R.id.contact_phone_tip:
                showTipDialog("联系人手机号", "该手机号将用于商户账户登录和微信认证，微信认证阶段需要由联系人确认商户信息", false);
                break;
            case R.id.merchant_name:
                if (IndividualBusinessesActivity.isOnlyRead) {
                    return;
                }
                showMerchantTypeDialog();
                break;
            case R.id.again_photo_1:
                requestCameraPermission(0);
                break;
            case R.id.again_photo_2:
                requestCameraPermission(1);
                break;
            case R.id.again_photo_3:
                requestCameraPermission(2);
                break;
            case R.id.hand_card_positive:
                // With no hand-held photo, tapping captures one unless XiaoWeiActivity is
                // read-only; with one, it opens a preview.
                if (TextUtils.isEmpty(holdPhotoPath)) {
                    if (XiaoWeiActivity.isOnlyRead) {
                        return;
                    }
                    requestCameraPermission(2);
                } else {
                    previewPhoto(holdPhotoPath);
                }
                break;
            case R.id.card_positive_layout:
                if (!TextUtils.isEmpty(startPhotoPath)) {
                    previewPhoto(startPhotoPath);
                } else {
                    requestCameraPermission(0);
                }
                break;
            case R.id.card_reverse_layout:
                if (!TextUtils.isEmpty(endPhotoPath)
                )
                    previewPhoto(endPhotoPath);
                else {
                    requestCameraPermission(1);
                }
                break;
            // Saves first so the singleton holds the current values even when the form is
            // incomplete, then either shows the incomplete tip or moves to the next page;
            // "commit4" is posted in both cases.
            case R.id.btn_commit:
                saveIdCardInfo();
                if (hasMissingFields()) {

                    showIncompleteTip();
                } else {
                    EventBus.getDefault().post("changeTo4Item");
                }

                EventBus.getDefault().post("commit4");
                //跳转
                break;

            // Saves before going back so returning to this page restores what was entered.
            case R.id.btn_previous_step:
                saveIdCardInfo();
                EventBus.getDefault().post("changeTo2Item");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies every form value and photo path into the shared singleton; loadIdCardInfo reads the
     * same fields back, so any new field needs a setter here and a getter there.
     */
    public final void saveIdCardInfo() {
        XIaoWeiModel.getInstance().setContactIdcardNo(idCard.getText().toString());
        XIaoWeiModel.getInstance().setContactMobile(phone.getText().toString());
        XIaoWeiModel.getInstance().setContactName(name.getText().toString());
        XIaoWeiModel.getInstance().setContactType(merchantType + "");
        XIaoWeiModel.getInstance().setIdcardBackPic(endPhotoPath);
        XIaoWeiModel.getInstance().setIdcardEndDate(cardeTime.getText().toString());
        XIaoWeiModel.getInstance().setIdcardFrontPic(startPhotoPath);
        XIaoWeiModel.getInstance().setIdcardName(cardName.getText().toString());
        XIaoWeiModel.getInstance().setIdcardNo(cardNumber.getText().toString());
        XIaoWeiModel.getInstance().setIdcardStartDate(cardsTime.getText().toString());
        XIaoWeiModel.getInstance().setContactEmail(email.getText().toString());
        XIaoWeiModel.getInstance().setContactPhone(contactPhone.getText().toString());
        XIaoWeiModel.getInstance().setIdcardAddr(idCardAddr.getText().toString());
        XIaoWeiModel.getInstance().setIdcardHoldPic(holdPhotoPath);
        XIaoWeiModel.getInstance().setIdcardType(selectType);
    }
}
