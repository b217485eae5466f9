/*
 * Drives the ID-document step of a multi-step merchant form: it fills its fields from the
 * XIaoWeiModel singleton, lets the user photograph or pick card images, uploads each image to OSS,
 * sends card sides to OCR and lets the user correct the result before copying it into the form.
 * The field photoType, set by startPhotoCapture, is read at every later stage (dialog, upload,
 * OCR, confirm), so one capture has to finish before another starts. saveFormToModel writes the
 * form back to the singleton. Moving between steps happens by posting strings on the default
 * EventBus, which this fragment also listens on between initView and onDestroy.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.GIdCardTypeModel;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.postmodel.PostOcrModel;
import com.zentalix.tgm.agent.ui.activity.CameraActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.XiaoWeiActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import app.dialog.ActionDialog;
import app.dialog.ConfirmDialog;
import app.dialog.IdCardTypeDialog;
import app.dialog.MessageDialog;
import app.presenter.MerchantInfoPresenter;
import app.util.ImageLoader;
import app.util.ImageSaver;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.TextChangeTracker;
import app.util.ToastHelper;
import app.util.UriUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import pub.devrel.easypermissions.EasyPermissions;

import app.base.BaseMvpFragment;

import app.view.MerchantView;

/**
 * Implements MerchantView so the presenter can call back into it. Of those callbacks only
 * onUploadOssBean and onOcrResult do work here; onListLoaded, onDataLoaded and onOssBeanLoaded are
 * left empty.
 */
public class XiaoWeiShopOwnerFragment extends BaseMvpFragment<MerchantView, MerchantInfoPresenter> implements MerchantView {

    @BindView(R.id.cards_name)
    public TextView cardName;
    @BindView(R.id.cards_no)
    public TextView cardNumber;
    @BindView(R.id.cards_time)
    public TextView cardsTime;
    @BindView(R.id.card_time)
    public TextView cardeTime;
    @BindView(R.id.phone_bank)
    public EditText phoneBank;
    @BindView(R.id.card_positive)
    public ImageView cardPositive;
    @BindView(R.id.card_reverse)
    public ImageView cardReverse;
    @BindView(R.id.last_step)
    public LinearLayout last_step;
    @BindView(R.id.next_step)
    public LinearLayout next_step;
    @BindView(R.id.again_photo_1)
    public LinearLayout againPhoto_1;
    @BindView(R.id.again_photo_2)
    public LinearLayout againPhoto_2;
    @BindView(R.id.again_photo_3)
    public LinearLayout againPhoto_3;
    @BindView(R.id.document_front)
    public TextView documentFront;
    @BindView(R.id.document_back)
    public TextView documentBack;
    @BindView(R.id.rl_id_card_type)
    public RelativeLayout rlIdCardType;
    @BindView(R.id.id_card_type)
    public TextView idCardType;
    @BindView(R.id.handCardPositive)
    public ImageView handCardPositive;
    @BindView(R.id.contact_phone)
    public EditText contactPhone;
    @BindView(R.id.email)
    public EditText email;
    @BindView(R.id.ll_contactPhone)
    public RelativeLayout mLlContactPhone;
    @BindView(R.id.ll_email)
    public RelativeLayout mLlEmail;
    @BindView(R.id.ll_handCard)
    public LinearLayout mLlHandCard;
    @BindView(R.id.ll_ic_card_addr)
    public RelativeLayout mLlIcCardAddr;
    @BindView(R.id.idCardAddr)
    public EditText idCardAddr;

    @Override
    public MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter();
    }

    public MessageDialog tipDialog;
    public IdCardTypeDialog idCardTypeDialog;
    /**
     * Created on first use by showPermissionDialog and reused afterwards with a new message.
     */
    public ConfirmDialog permissionDialog = null;
    public String channelCode = "";
    public String imagePath;
    /**
     * Which image is being captured: 0 card front, 1 card back, 2 handheld photo. It is set by
     * startPhotoCapture and read by the upload, OCR and confirm steps that follow.
     */
    public int photoType;
    /**
     * Last uploaded image URL without its query string. The confirm handlers copy it into
     * frontImageUrl or backImageUrl only after the OCR dialog is accepted.
     */
    public String uploadedUrl;
    public String idCardName;
    public String idCardNumber;
    public String issueDate;
    public String expiryDate;
    public String frontImageUrl;
    public String backImageUrl;
    public String handHeldImageUrl;
    /**
     * Date views of the back-side OCR dialog, kept as fields so the date picker callbacks and
     * confirmValidity can reach them after bindDialogViews returns.
     */
    public TextView issueDateView;
    public TextView expiryDateView;
    public ActionDialog photoDialog;
    /**
     * idCardTypeCode is the selected document type code written to the model. lastIdCardTypeCode
     * remembers it so that picking the same type again changes nothing.
     */
    public String idCardTypeCode = "";
    public String lastIdCardTypeCode = "";
    /**
     * Fixed list of document types filled by initIdCardData. Its check flags track the current
     * selection and are passed to IdCardTypeDialog.
     */
    public List<GIdCardTypeModel> idCardTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.item_xiaowei_shopowner;
    }

    @Override
    public void onListLoaded(String key, String resultJson) {

    }

    @Override
    public void onDataLoaded(String key, String message) {

    }

    @Override
    public void onOssBeanLoaded(OssBean bean) {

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
    public void onUploadOssBean(OssBean bean) {
        // Builds an uploader from the temporary credentials in the bean and uploads the file at
        // imagePath, so imagePath must still hold the chosen file when this callback arrives.
        OssUploader uploader = new OssUploader(getActivity(), bean.getBucketName(), bean.getEndpoint(), bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
        uploader.init();
        uploader.upload(imagePath, new OssUploadCallback() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtil.error("上传阿里云失败" + "clientExcepion:" + clientException.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(getActivity(), "上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                LogUtil.log("上传阿里云成功:" + url);
                // Keeps only what comes before the first question mark, so a signed URL of the
                // form path?params becomes path. It then switches to the UI thread through
                // postUploadedUrl.
                String imageUrl = url.split("\\?")[0];
                postUploadedUrl(imageUrl);
            }
        });
    }

    @Override
    public void onOcrResult(String json) {
        // The parsed OCR result opens the front or back confirmation dialog according to the
        // current photoType.
        OcrCardModel model = JsonUtils.parseObject(json, OcrCardModel.class);
        showOcrResultDialog(model);
    }

    @Override
    public void showPermissionDialog(String message) {
        // An existing dialog is closed and then shown again with the new message; a new
        // ConfirmDialog is built only on first use. Confirm opens this app's settings screen, and
        // cancel does nothing extra.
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
    public void showError(String message) {
        ToastHelper.showToast(App.getAppContext(), message);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // Subscribes to the string events handled in EventMessage; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // channelCode defaults to empty, so without arguments neither channel branch in
        // initIdCardData runs. It has to be read before initIdCardData is called.
        if (getArguments() != null)
            channelCode = getArguments().getString("channelCode", "");

        setupInputs();

        initIdCardData();
    }

    public final void setupInputs() {
        TextChangeTracker.watchTextChanges(cardName);
        TextChangeTracker.watchTextChanges(cardNumber);
        TextChangeTracker.watchTextChanges(cardsTime);
        TextChangeTracker.watchTextChanges(cardeTime);
        TextChangeTracker.watchTextChanges(phoneBank);
        TextChangeTracker.watchTextChanges(email);
        TextChangeTracker.watchTextChanges(contactPhone);
        TextChangeTracker.watchTextChanges(idCardAddr);
        TextChangeTracker.watchTextChanges(idCardType);

    }

    public final void initIdCardData() {
        // Codes and names of the selectable document types. All start unchecked until the saved
        // type is matched below or the user picks one.
        idCardTypes.add(new GIdCardTypeModel("00", "身份证", false));
        idCardTypes.add(new GIdCardTypeModel("05", "港澳通行", false));
        idCardTypes.add(new GIdCardTypeModel("06", "台湾通行", false));
        idCardTypes.add(new GIdCardTypeModel("07", "护照", false));
        idCardTypes.add(new GIdCardTypeModel("99", "其他", false));

        cardName.setText(XIaoWeiModel.getInstance().getIdcardName());
        cardNumber.setText(XIaoWeiModel.getInstance().getIdcardNo());
        backImageUrl = XIaoWeiModel.getInstance().getIdcardBackPic();
        frontImageUrl = XIaoWeiModel.getInstance().getIdcardFrontPic();
        cardsTime.setText(XIaoWeiModel.getInstance().getIdcardStartDate());
        cardeTime.setText(XIaoWeiModel.getInstance().getIdcardEndDate());
        phoneBank.setText(XIaoWeiModel.getInstance().getContactMobile());

        // Only the channel checked first shows the handheld photo, address, email and contact
        // phone rows and fills them from the model. The second channel instead relabels the image
        // captions and shows the document-type row, checking the saved type. Any other channel
        // gets neither.
        if (channelCode.equals("FUIOUPAY")) {
            handHeldImageUrl = XIaoWeiModel.getInstance().getIdcardHoldPic();
            mLlHandCard.setVisibility(View.VISIBLE);
            mLlIcCardAddr.setVisibility(View.VISIBLE);
            mLlEmail.setVisibility(View.VISIBLE);
            mLlContactPhone.setVisibility(View.VISIBLE);

            contactPhone.setText(XIaoWeiModel.getInstance().getContactPhone());
            email.setText(XIaoWeiModel.getInstance().getContactEmail());
            idCardAddr.setText(XIaoWeiModel.getInstance().getIdcardAddr());
            if (!TextUtils.isEmpty(handHeldImageUrl)) {
                // A retake button appears only when that image already exists and the activity is
                // not read-only.
                againPhoto_3.setVisibility(XiaoWeiActivity.isOnlyRead ? View.GONE : View.VISIBLE);
                ImageLoader.loadImageWithDefaultPlaceholder(activity, handHeldImageUrl, handCardPositive);
            }

        } else if (channelCode.equals("SXFPAY")) {
            documentBack.setText("证件背面");
            documentFront.setText("证件正面");
            rlIdCardType.setVisibility(View.VISIBLE);
            idCardTypeCode = XIaoWeiModel.getInstance().getIdcardType();
            lastIdCardTypeCode = idCardTypeCode;
            for (GIdCardTypeModel model : idCardTypes) {
                // A saved code that matches no entry leaves the label and all check flags
                // untouched.
                if (idCardTypeCode.equals(model.getIdCardTypeCode())) {
                    idCardType.setText(model.getIdCardTypeName());
                    model.setCheckStatus(true);
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(frontImageUrl)) {
            againPhoto_1.setVisibility(XiaoWeiActivity.isOnlyRead ? View.GONE : View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, frontImageUrl, cardPositive);

        }
        if (!TextUtils.isEmpty(backImageUrl)) {
            againPhoto_2.setVisibility(XiaoWeiActivity.isOnlyRead ? View.GONE : View.VISIBLE);
            ImageLoader.loadImageWithDefaultPlaceholder(activity, backImageUrl, cardReverse);
        }

        // In read-only mode the bank phone field cannot take focus, so it cannot be edited.
        phoneBank.setFocusable(!XiaoWeiActivity.isOnlyRead);
        phoneBank.setFocusableInTouchMode(!XiaoWeiActivity.isOnlyRead);

    }

    public final void startPhotoCapture(int type) {
        // The type is stored first because the permission callback, the photo dialog and the
        // upload path all read photoType later. With the camera permission the sample dialog opens
        // at once; otherwise a non-cancelable explanation dialog appears, and
        // CameraPermissionCallback opens the same sample dialog after a grant.
        photoType = type;
        boolean isPermissionOK = EasyPermissions.hasPermissions(activity, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
        if (isPermissionOK) {
            if (type == 0) {
                showPhotoDialog("身份证人像面示例", R.mipmap.idcard_font_example);
            } else if (type == 1) {
                showPhotoDialog("身份证国徽面示例", R.mipmap.idcard_back_example);
            } else {
                showPhotoDialog("手持身份证人像面", R.mipmap.idcard_hand_example);
            }
        } else {
            ConfirmDialog dialog = new ConfirmDialog(activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");
            dialog.setCancelable(false);
            dialog.setOnBtnOnClickListener(new CameraPermissionListener(this, dialog, type));
            dialog.show();
        }
    }

    public final void showOcrResultDialog(OcrCardModel model) {
        // The dialog is shown before its window is touched, so AlertDialog has already built its
        // own content, which setContentView then replaces. Any photoType other than 0 gets the
        // back layout.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();

        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(photoType == 0 ? R.layout.activity_dialog_customizedialog_text_front : R.layout.activity_dialog_customizedialog_text_back);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.MyDialogStyle);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // AlertDialog sets this flag when it has no text fields of its own, which blocks the
            // soft keyboard; clearing it lets the EditTexts of the front layout take input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The dialog is 92% of the screen width, truncated: a 1080-pixel screen gives 993
            // pixels.
            layoutParams.width = (int) (UriUtil.getScreenWidth(getActivity()) * 0.92f);
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);

            bindDialogViews(window, model, dialog);

        }
    }

    public final void bindDialogViews(Window window, OcrCardModel model, AlertDialog dialog) {
        // The front layout offers editable name and number fields prefilled from OCR. The back
        // layout shows issue and expiry dates that change only through the date picker.
        if (photoType == 0) {
            ImageView close_ = (ImageView) window.findViewById(R.id.close_);
            EditText name_card = (EditText) window.findViewById(R.id.name_card);
            EditText number_card = (EditText) window.findViewById(R.id.number_card);
            TextView neteworkDetermine_ = (TextView) window.findViewById(R.id.neteworkDetermine_);
            name_card.setText(model.getName());
            number_card.setText(model.getCardNum());
            close_.setOnClickListener(v -> dismissDialog(dialog, v));
            neteworkDetermine_.setOnClickListener(v -> confirmIdCard(name_card, number_card, model, dialog, v));
        } else {
            ImageView close_ = (ImageView) window.findViewById(R.id.close_);
            issueDateView = (TextView) window.findViewById(R.id.idissueDate);
            expiryDateView = (TextView) window.findViewById(R.id.expiryDate);
            TextView neteworkDetermine_ = (TextView) window.findViewById(R.id.neteworkDetermine_);

            String s1 = model.getIssuingDate();
            String s2 = model.getExpiryDate();
            // OCR dates with 8 characters are shown as yyyy-MM-dd, so 20200115 becomes 2020-01-15.
            // Any other length, such as the long-term text, is shown unchanged.
            String issuingDate = s1.length() == 8 ? s1.substring(0, 4) + "-" + s1.substring(4, 6) + "-" + s1.substring(6, 8) : s1;
            String expiryDate = s2.length() == 8 ? s2.substring(0, 4) + "-" + s2.substring(4, 6) + "-" + s2.substring(6, 8) : s2;

            issueDateView.setText(issuingDate);
            expiryDateView.setText(expiryDate);

            issueDateView.setOnClickListener(v -> pickIssueDate(model, v));
            expiryDateView.setOnClickListener(v -> pickExpiryDate(model, v));
            close_.setOnClickListener(v -> dismissOcrDialog(dialog, v));
            neteworkDetermine_.setOnClickListener(v -> confirmValidity(dialog, v));
        }
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void confirmIdCard(EditText name_card, EditText number_card, OcrCardModel model, AlertDialog dialog, View v) {
        // Checks run in order and stop at the first failure: name present, trimmed name at least 2
        // characters, number present, trimmed number at least 15 characters. A name of " A "
        // passes the empty check but fails the length check.
        if (TextUtils.isEmpty(name_card.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证姓名！");
            return;
        }
        if (name_card.getText().toString().trim().length() < 2) {
            ToastHelper.showToast(getActivity(), "身份证姓名必须2-45位");
            return;
        }
        if (TextUtils.isEmpty(number_card.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证号！");
            return;
        }
        if (number_card.getText().toString().trim().length() < 15) {
            ToastHelper.showToast(getActivity(), "身份证号位数必须15-18位");
            return;
        }
        // Only on acceptance does the uploaded URL become the front image. The preview loads the
        // local file rather than the URL, and the address is taken from OCR rather than from the
        // dialog.
        frontImageUrl = uploadedUrl;
        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath, photoType == 0 ? cardPositive : cardReverse);
        idCardName = name_card.getText().toString();
        idCardNumber = number_card.getText().toString();
        cardName.setText(idCardName);
        cardNumber.setText(idCardNumber);
        idCardAddr.setText(model.getAddress());
        // The singleton is written here and reflashSettlement is posted on EventBus for its
        // subscribers. saveFormToModel does nothing while XiaoWeiActivity.onlyUpdataOne is set.
        saveFormToModel();
        if (!TextUtils.isEmpty(frontImageUrl))
            againPhoto_1.setVisibility(View.VISIBLE);
        EventBus.getDefault().post("reflashSettlement");
        dialog.dismiss();
    }

    private void pickIssueDate(OcrCardModel model, View v) {
        showDatePicker(model, false);
    }

    private void pickExpiryDate(OcrCardModel model, View v) {
        showDatePicker(model, true);

    }

    private static void dismissOcrDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void confirmValidity(AlertDialog dialog, View v) {
        // Both dates must be non-empty. Unless the expiry is the long-term text, their digits are
        // compared as integers: 2020-01-15 becomes 20200115 and must not exceed the expiry's
        // number, so equal dates pass.
        if (TextUtils.isEmpty(issueDateView.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证有效期始！");
            return;
        }
        if (TextUtils.isEmpty(expiryDateView.getText().toString())) {
            ToastHelper.showToast(getActivity(), "请输入身份证有效期至！");
            return;
        }
        issueDate = issueDateView.getText().toString();
        expiryDate = expiryDateView.getText().toString();

        if (!expiryDate.equals("长期")) {
            if (Integer.parseInt(issueDate.replaceAll("-", "")) > Integer.parseInt(expiryDate.replaceAll("-", ""))) {
                ToastHelper.showToast(getActivity(), "身份证有效始不能大于有效至时间！");
                return;
            }
        }

        // Unlike confirmIdCard, this path updates backImageUrl and the date fields but does not
        // call saveFormToModel. The model picks them up on the next save, from navigation or the
        // commit2 event.
        backImageUrl = uploadedUrl;

        if (!TextUtils.isEmpty(backImageUrl))
            againPhoto_2.setVisibility(View.VISIBLE);

        ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath, photoType == 0 ? cardPositive : cardReverse);
        cardsTime.setText(issueDate);
        cardeTime.setText(expiryDate);
        dialog.dismiss();
    }

    public final void saveFormToModel() {
        // While XiaoWeiActivity.onlyUpdataOne is true nothing is written, so every caller,
        // navigation included, leaves the model unchanged. Otherwise the contact type is fixed to
        // 0, and every form field, image URL and the type code is copied into the singleton,
        // overwriting earlier values even with empty text.
        if (XiaoWeiActivity.onlyUpdataOne)
            return;
        XIaoWeiModel.getInstance().setContactType("0");
        XIaoWeiModel.getInstance().setContactMobile(phoneBank.getText().toString());
        XIaoWeiModel.getInstance().setIdcardFrontPic(frontImageUrl);
        XIaoWeiModel.getInstance().setIdcardBackPic(backImageUrl);
        XIaoWeiModel.getInstance().setIdcardHoldPic(handHeldImageUrl);
        XIaoWeiModel.getInstance().setIdcardName(cardName.getText().toString());
        XIaoWeiModel.getInstance().setIdcardNo(cardNumber.getText().toString());
        XIaoWeiModel.getInstance().setIdcardStartDate(cardsTime.getText().toString());
        XIaoWeiModel.getInstance().setIdcardEndDate(cardeTime.getText().toString());
        XIaoWeiModel.getInstance().setContactEmail(email.getText().toString());
        XIaoWeiModel.getInstance().setContactPhone(contactPhone.getText().toString());
        XIaoWeiModel.getInstance().setIdcardAddr(idCardAddr.getText().toString());
        XIaoWeiModel.getInstance().setIdcardType(idCardTypeCode);
    }

    public final void showPhotoDialog(String title, int drawableId) {
        // Any previous photo dialog is closed and replaced, so only one is open at a time.
        if (photoDialog != null) {
            photoDialog.dismiss();
            photoDialog = null;
        }

        photoDialog = new ActionDialog(getActivity(), title, drawableId);

        photoDialog.setOnBtnOnClickListener(new ActionDialog.Listener() {
            @Override
            public void onTakePhoto(View v) {
                // Card sides use CameraActivity with request code 101, and its result comes back
                // through onActivityResult. The handheld photo uses PictureSelectHelper.takePhoto
                // instead. Both routes end in uploadSelectedImage with imagePath set.
                if (photoType != 2) {
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra("code", 101);
                    intent.putExtra("type", photoType);
                    startActivityForResult(intent, 101);
                } else {
                    PictureSelectHelper.takePhoto(activity, path -> onPhotoTaken(path));
                }
            }

            @Override
            public void onAlbumClick(View v) {
                // Picking from the album works the same for every photoType and also ends in
                // uploadSelectedImage.
                PictureSelectHelper.pickImage(activity, path -> onPhotoPicked(path));
            }

            private void onPhotoTaken(String pathImage) {
                imagePath = pathImage;
                uploadSelectedImage();
            }

            private void onPhotoPicked(String pathImage) {
                imagePath = pathImage;
                uploadSelectedImage();
            }
        });
        photoDialog.show();
    }

    public final void uploadSelectedImage() {
        // An empty or null path stops here, so no upload request reaches the presenter.
        if (TextUtils.isEmpty(imagePath))
            return;
        presenter.uploadToOss();
    }

    public final void submitOcr(String imageUrl) {
        // The request number is the current time in milliseconds as text. facade is set to
        // photoType, which is 0 or 1 here because type 2 never reaches OCR; ocrType is fixed at 1.
        PostOcrModel data = new PostOcrModel();
        data.setOcrNo(System.currentTimeMillis() + "");
        data.setPicUrl(imageUrl);
        data.setFacade(photoType);
        data.setOcrType(1);

        presenter.recognizeIdCard(JsonUtils.toJSONString(data));
    }

    public final void showIdCardTypePicker() {
        // A fresh dialog is built each time over the shared idCardTypes list, so the check flags
        // set in onIdCardTypeSelected carry over to the next opening.
        if (idCardTypeDialog != null)
            idCardTypeDialog.dismiss();

        idCardTypeDialog = new IdCardTypeDialog(activity, idCardTypes);

        idCardTypeDialog.setOnBtnOnClickListener((typeName, typeCode) -> onIdCardTypeSelected(typeName, typeCode));

        idCardTypeDialog.show();
    }

    public final void showSkipConfirmDialog(String message, String negativeText, String positiveText) {
        // Shown when required data is missing. Confirming still saves the form and moves on by
        // posting changeTo3Item, while cancelling keeps the user on this step.
        if (null != tipDialog) {
            tipDialog.dismiss();
        }
        tipDialog = new MessageDialog(getActivity(), "", message, negativeText, positiveText, false, true);
        tipDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {

            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onConfirm(View view) {
                saveFormToModel();
                EventBus.getDefault().post("changeTo3Item");
            }
        });
        tipDialog.show();
    }

    public final void showContactPhoneDialog(String title, String message) {
        if (null != tipDialog) {
            tipDialog.dismiss();
        }
        // Informational dialog that reuses the tipDialog field; neither button adds any behaviour
        // here.
        tipDialog = new MessageDialog(getActivity(), title, message, true, false);
        tipDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {

            @Override
            public void onCancel(View view) {

            }

            @Override
            public void onConfirm(View view) {

            }
        });
        tipDialog.show();
    }

    public final void previewImage(String path) {
        ImageSaver.previewImage(path, activity);
    }

    // Continues with the uploaded image URL on the UI thread
    public final void postUploadedUrl(String imageUrl) {
        Activity hostActivity = getActivity();
        // A detached fragment has no activity, so an upload that finishes after that point is
        // dropped.
        if (hostActivity == null)
            return;
        hostActivity.runOnUiThread(() -> handleUploadedUrl(imageUrl));
    }

    private void handleUploadedUrl(String imageUrl) {
        uploadedUrl = imageUrl;
        // A handheld photo needs no OCR: its URL is stored directly and the local file is shown.
        // Card sides go on to submitOcr with the cleaned URL.
        if (photoType == 2) {
            handHeldImageUrl = imageUrl;
            ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), imagePath, handCardPositive);
        }
        if (photoType != 2)
            submitOcr(imageUrl);
    }

    @SuppressLint("NewApi")
    public final void showDatePicker(OcrCardModel model, boolean isEndDate) {
        Calendar now = Calendar.getInstance();
        // The picker is seeded from the raw OCR date, not from the text currently shown. For
        // example, 20200115 gives year 2020, month index 0 (Calendar months start at 0) and day
        // 15. A long-term expiry seeds 2099 with month index 1, which is February 1. Too-short or
        // non-numeric dates throw, are caught and leave today's date.
        try {
            if (isEndDate) {
                if (model.getExpiryDate().equals("长期")) {
                    now.set(2099, 1, 1);
                } else {
                    int endYear = Integer.parseInt(model.getExpiryDate().substring(0, 4));
                    int endMonth = Integer.parseInt(model.getExpiryDate().substring(4, 6)) - 1;
                    int endDay = Integer.parseInt(model.getExpiryDate().substring(6, 8));
                    now.set(endYear, endMonth, endDay);
                }
            } else {
                int startYear = Integer.parseInt(model.getIssuingDate().substring(0, 4));
                int startMonth = Integer.parseInt(model.getIssuingDate().substring(4, 6)) - 1;
                int startDay = Integer.parseInt(model.getIssuingDate().substring(6, 8));
                now.set(startYear, startMonth, startDay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the year, month and day wheels are shown. The long-term button is visible only when
        // choosing the expiry date, and its callback sets the long-term text.
        boolean[] type = {true, true, true, false, false, false};

        new TimePickerBuilder(activity,
                (date, view2) -> onDateSelected(isEndDate, date, view2),
                () -> setLongTermValidity())
                .setType(type)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongVisible(isEndDate)
                .setTitleSize(18)
                .setTitleText("日期选择")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(3)
                .setDate(now)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build()
                .show();
    }

    private void onDateSelected(boolean isEndDate, Date date, View v) {
        // The choice is stored as yyyy-MM-dd in both the field and the dialog view, the same form
        // that confirmValidity strips to digits.
        if (isEndDate) {
            expiryDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            expiryDateView.setText(expiryDate);
        } else {
            issueDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
            issueDateView.setText(issueDate);
        }
    }

    private void setLongTermValidity() {
        expiryDate = "长期";
        expiryDateView.setText(expiryDate);
    }

    private void onIdCardTypeSelected(String typeName, String typeCode) {
        // Re-picking the current type is ignored. Otherwise every flag is cleared and only the
        // matching code is checked; since the codes are distinct, at most one entry stays
        // selected.
        if (!lastIdCardTypeCode.equals(typeCode)) {
            LogUtil.log("更换了类型");

            for (int i = 0; i < idCardTypes.size(); i++) {
                idCardTypes.get(i).setCheckStatus(false);
                if (idCardTypes.get(i).getIdCardTypeCode().equals(typeCode)) {
                    idCardTypes.get(i).setCheckStatus(true);
                }
            }
            idCardTypeCode = typeCode;
            idCardType.setText(typeName);
            lastIdCardTypeCode = idCardTypeCode;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 111 carries the captured file path. Each listed type value stores it in
        // imagePath and starts the upload, and any other type value is ignored. Result code 0
        // equals Activity.RESULT_CANCELED and only shows a toast.
        if (resultCode == 111) {
            String filePath = data.getStringExtra("filePath");
            int type = data.getIntExtra("type", 0);
            if (type == 11) {
                imagePath = filePath;
                uploadSelectedImage();
            } else if (type == 12) {
                imagePath = filePath;
                uploadSelectedImage();
            } else if (type == 13) {
                imagePath = filePath;
                uploadSelectedImage();

            } else if (type == 1) {
                imagePath = filePath;
                uploadSelectedImage();
            } else if (type == 2) {
                imagePath = filePath;
                uploadSelectedImage();
            } else if (type == 3) {
                imagePath = filePath;
                uploadSelectedImage();
            }
        } else if (resultCode == 0) {
            ToastHelper.showToast(activity, "取消");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // A commit2 event only saves the form; any other string is ignored.
        if (message.equals("commit2")) {
            saveFormToModel();
        }
    }

    @OnClick({R.id.last_step, R.id.next_step, R.id.card_positive, R.id.card_reverse, 2131362598, R.id.again_photo_1, R.id.again_photo_2,  R.id.again_photo_3,R.id.handCardPositive,R.id.id_card_type})
    public void onViewClicked(View view) {
        // Previous step saves and posts changeTo1Item. Next step needs the bank phone plus front
        // and back image URLs; if any of them is empty, the skip dialog appears instead.
        switch (view.getId()) {
            case R.id.last_step:
                saveFormToModel();
                EventBus.getDefault().post("changeTo1Item");
                break;
            case R.id.next_step:
                if (TextUtils.isEmpty(phoneBank.getText().toString()) || TextUtils.isEmpty(frontImageUrl) || TextUtils.isEmpty(backImageUrl)) {
                    showSkipConfirmDialog("商户入驻信息填写不完整", "取消", "暂时跳过");
                    break;
                } else {
                    saveFormToModel();
                    EventBus.getDefault().post("changeTo3Item");
                }
                break;
            case R.id.card_positive:
                // Tapping an image with no URL starts a capture unless read-only; with a URL it
                // previews the stored image. The retake buttons below start a capture without
                // checking read-only.
                if (TextUtils.isEmpty(frontImageUrl)) {
                    if (!XiaoWeiActivity.isOnlyRead)
                        startPhotoCapture(0);
                } else
                    previewImage(frontImageUrl);
                break;
            case R.id.card_reverse:
                if (TextUtils.isEmpty(backImageUrl)) {
                    if (!XiaoWeiActivity.isOnlyRead)
                        startPhotoCapture(1);
                } else
                    previewImage(backImageUrl);
                break;
            case 2131362598:
                showContactPhoneDialog("联系人手机号", "该手机号将用于商户账户登录和微信认证，微信认证阶段需要由联系人确认商户信息");
                break;
            case R.id.again_photo_1:
                startPhotoCapture(0);
                break;
            case R.id.again_photo_2:
                startPhotoCapture(1);
                break;
            case R.id.again_photo_3:
                startPhotoCapture(2);
                break;
            case R.id.handCardPositive:
                if (TextUtils.isEmpty(handHeldImageUrl)) {
                    if (!XiaoWeiActivity.isOnlyRead)
                        startPhotoCapture(2);
                } else
                    previewImage(handHeldImageUrl);
                break;
            case R.id.id_card_type:
                showIdCardTypePicker();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
