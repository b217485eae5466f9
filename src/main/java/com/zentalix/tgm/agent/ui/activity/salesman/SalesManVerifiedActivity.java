/*
 * Runs the salesman identity verification screen, where the user supplies three pictures: card
 * front, card back and card held in hand. Each picture is uploaded to Alibaba Cloud OSS, and the
 * two card sides are then sent for OCR. The final submit sends all three picture URLs with the
 * recognized name, number and validity dates. mClickCardFlag records which slot is being filled
 * and steers every later step. mCurrentPicPath and mCurrentPicUrl carry the picture from the local
 * pick through the upload to the OCR result, and the presenter answers through the UploadView
 * callbacks uploadToOss, onOcrResult and onVerifySuccess.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zentalix.tgm.agent.model.AgentCertifyDto;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.postmodel.PostOcrModel;
import com.zentalix.tgm.agent.ui.activity.CameraActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.ActionDialog;
import app.presenter.UploadPresenter;
import app.view.UploadView;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.util.UriUtil;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import app.util.PermissionCallback;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own UploadView, so the presenter made in createPresenter reports back to this
 * activity.
 */
public class SalesManVerifiedActivity extends BaseActivity<UploadView, UploadPresenter> implements UploadView {
    public Dialog dialog;

    @BindView(R.id.card_hand_held)
    public ImageView cardHandHeld;
    /**
     * URL of the hand-held photo, set only in applyUploadedUrl when mClickCardFlag is 2; submit
     * refuses while it is empty.
     */
    public String mCardHandHeldPicUrl;

    @BindView(R.id.card_name)
    public TextView cardName;

    @BindView(R.id.card_number)
    public TextView cardNumber;

    @BindView(R.id.card_positive)
    public ImageView cardPositive;
    /**
     * Front-side URL, set when the OCR confirmation dialog is closed or saved.
     */
    public String mCardPositivePicUrl;

    @BindView(R.id.card_reverse)
    public ImageView cardReverse;
    /**
     * Back-side URL, set only in onOcrRecognized together with validDateStart and validDateEnd.
     */
    public String mCardReversePicUrl;
    /**
     * Slot being filled: 0 front, 1 back, 2 hand-held, as passed from onClick to
     * openCameraWithPermission. The upload, OCR and display steps all read it later, so it must
     * not change between the pick and the OCR result.
     */
    public int mClickCardFlag;
    /**
     * Local path of the picture just taken or picked; uploadToOss uploads it, and the image views
     * load from it rather than from the remote URL.
     */
    public String mCurrentPicPath;
    /**
     * Remote URL of the latest upload without its query string; it is copied into the per-slot URL
     * once that slot's step completes.
     */
    public String mCurrentPicUrl;
    /**
     * Name and number as saved from the OCR dialog; submit reads the TextViews instead, which hold
     * the same text after a save.
     */
    public String mIdCardName;
    public String mIdCardNumber;
    /**
     * Current sample popup, kept so a new one replaces it instead of opening beside it.
     */
    public ActionDialog mPopup;

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Validity dates from the back-side OCR result, passed unchanged into the submit DTO.
     */
    public String validDateEnd;
    public String validDateStart;

    @Override
    public int getLayoutId() {
        return 2131558542;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        this.titlebarView.setTitleSize(17);
        this.titlebarView.setLeftDrawable(2131689501);
        this.titlebarView.setBackgroundResource(2131099732);
        this.titlebarView.setTitleColor(2131952744);
        this.titlebarView.setTitle("实名认证");
        // The back arrow goes through showExitDialog, so leaving by the title bar asks for
        // confirmation first.
        this.titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                SalesManVerifiedActivity.this.showExitDialog();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    /**
     * The waiting dialog is dismissed here and shown in showLoading.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void uploadToOss(OssBean ossBean) {
        // A new uploader is built for each upload from the temporary credentials in ossBean, and
        // init is called on it before upload.
        OssUploader mOssUploader = new OssUploader(this, ossBean.getBucketName(), ossBean.getEndpoint(), ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        mOssUploader.init();
        // Success goes through handleUploadedUrlOnUi, which posts to the UI thread, before any
        // field or view changes.
        mOssUploader.upload(this.mCurrentPicPath, new OssUploadCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String presignedUrl) {
                LogUtil.log("上传阿里云成功:" + presignedUrl);
                // drop the query part of the signed URL
                String[] resultPicUrl = presignedUrl.split("\\?");
                // If the URL has no '?', split returns the whole string as index 0, so the URL is
                // kept as is.
                SalesManVerifiedActivity.this.handleUploadedUrlOnUi(resultPicUrl[0]);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Failure only logs and toasts; no slot URL changes, so the user can pick again
                // for the same slot.
                LogUtil.error("上传阿里云失败clientExcepion:" + clientException.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(SalesManVerifiedActivity.this, "上传失败");
            }

            @Override
            public void onProgress(long current, long total) {
            }
        });
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(this, msg);
    }

    @Override
    public void onOcrResult(String result) {
        // The raw JSON result becomes an OcrCardModel, which onOcrRecognized handles according to
        // the current slot.
        OcrCardModel ocrCardModel = JsonUtils.parseObject(result, OcrCardModel.class);
        onOcrRecognized(ocrCardModel);
    }

    @Override
    public UploadPresenter createPresenter() {
        return new UploadPresenter();
    }

    /**
     * Fills the front-side confirmation dialog with the recognized name and number as editable
     * text and wires its close and save buttons; window must already hold the dialog's content
     * view.
     */
    public final void bindOcrDialog(Window window, final OcrCardModel model, final AlertDialog ocrDialog) {
        ImageView ivClosePop = (ImageView) window.findViewById(2131362198);
        final EditText etIdCardName = (EditText) window.findViewById(2131362930);
        final EditText etIdCardNumber = (EditText) window.findViewById(2131362990);
        TextView tvSaveIcCard = (TextView) window.findViewById(2131362094);
        etIdCardName.setText(model.getName());
        etIdCardNumber.setText(model.getCardNum());
        ivClosePop.setOnClickListener(v -> onOcrDialogClose(ocrDialog, model, v));
        tvSaveIcCard.setOnClickListener(v -> onOcrDialogSave(etIdCardName, etIdCardNumber, ocrDialog, v));
    }

    /**
     * Closing accepts the values exactly as recognized and ignores any edits in the text fields,
     * yet it still records the front-side URL and shows the picture.
     */
    private void onOcrDialogClose(AlertDialog ocrDialog, OcrCardModel model, View v) {
        ocrDialog.dismiss();
        this.mCardPositivePicUrl = this.mCurrentPicUrl;
        ImageLoader.loadImageWithDefaultPlaceholder(this, this.mCurrentPicPath, this.cardPositive);
        this.cardName.setText(model.getName());
        this.cardNumber.setText(model.getCardNum());
    }

    /**
     * Checks run in order and stop at the first failure, leaving the dialog open. For example, a
     * 14-character number passes both empty checks but fails the trimmed length test. A number
     * made only of spaces is not empty to TextUtils but trims to length 0, so the length test
     * rejects it.
     */
    private void onOcrDialogSave(EditText etIdCardName, EditText etIdCardNumber, AlertDialog ocrDialog, View v) {
        if (TextUtils.isEmpty(etIdCardName.getText().toString())) {
            ToastHelper.showToast(this, "请输入身份证姓名！");
        } else if (TextUtils.isEmpty(etIdCardNumber.getText().toString())) {
            ToastHelper.showToast(this, "请输入身份证号！");
        } else if (etIdCardNumber.getText().toString().trim().length() < 15) {
            ToastHelper.showToast(this, "身份证号位数必须15-18位");
        } else {
            // On success the front-side URL is recorded and the picture is drawn into the view for
            // the current slot; any value other than 0 or 1 goes to the hand-held view.
            this.mCardPositivePicUrl = this.mCurrentPicUrl;
            String str = this.mCurrentPicPath;
            int i = this.mClickCardFlag;
            if (i == 0) {
                ImageLoader.loadImageWithDefaultPlaceholder(this, str, this.cardPositive);
            } else if (i == 1) {
                ImageLoader.loadImageWithDefaultPlaceholder(this, str, this.cardReverse);
            } else {
                ImageLoader.loadImageWithDefaultPlaceholder(this, str, this.cardHandHeld);
            }
            // The untrimmed text is stored and shown, so leading or trailing spaces reach the
            // submit request through the TextViews.
            this.mIdCardName = etIdCardName.getText().toString();
            this.mIdCardNumber = etIdCardNumber.getText().toString();
            this.cardName.setText(this.mIdCardName);
            this.cardNumber.setText(this.mIdCardNumber);
            ocrDialog.dismiss();
        }
    }

    /**
     * The request number is System.currentTimeMillis() as a decimal string, so two requests made
     * in the same millisecond share it.
     */
    public final void submitOcrRequest(String imgUrl) {
        PostOcrModel ocrModel = new PostOcrModel();
        ocrModel.setOcrNo(System.currentTimeMillis() + "");
        ocrModel.setPicUrl(imgUrl);
        ocrModel.setFacade(this.mClickCardFlag);
        ocrModel.setOcrType(1);
        // The request is serialized to JSON before the presenter call; the slot is not captured
        // here and is read again when the result comes back.
        this.presenter.recognizeCard(JsonUtils.toJSONString(ocrModel));
    }

    /**
     * Posts the work to the UI thread so the field writes and image loading run where views may be
     * touched, whatever thread the upload callback used.
     */
    public final void handleUploadedUrlOnUi(String imgUrl) {
        runOnUiThread(() -> applyUploadedUrl(imgUrl));
    }

    private void applyUploadedUrl(String imgUrl) {
        // mCurrentPicUrl is set for every slot first, because the OCR handlers later copy it into
        // the front or back URL.
        this.mCurrentPicUrl = imgUrl;
        int i = this.mClickCardFlag;
        if (i == 2) {
            this.mCardHandHeldPicUrl = this.mCurrentPicUrl;
        }
        // the two sides of the card go through OCR, the hand-held photo is shown directly
        if (i != 2) {
            submitOcrRequest(imgUrl);
        } else {
            ImageLoader.loadImageWithDefaultPlaceholder(this, this.mCurrentPicPath, this.cardHandHeld);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CameraActivity returns the picture path with result code 111
        if (resultCode == 111) {
            String path = data.getStringExtra("filePath");
            int state = data.getIntExtra("type", 0);
            // Types 1, 2, 3, 11, 12 and 13 are handled alike: the returned path becomes
            // mCurrentPicPath and is uploaded. Any other type is ignored, and the slot still comes
            // from mClickCardFlag, not from this type.
            if (state == 11) {
                this.mCurrentPicPath = path;
                uploadPicture();
            } else if (state == 12) {
                this.mCurrentPicPath = path;
                uploadPicture();
            } else if (state == 13) {
                this.mCurrentPicPath = path;
                uploadPicture();
            } else if (state == 1) {
                this.mCurrentPicPath = path;
                uploadPicture();
            } else if (state == 2) {
                this.mCurrentPicPath = path;
                uploadPicture();
            } else if (state == 3) {
                this.mCurrentPicPath = path;
                uploadPicture();
            }
        } else if (resultCode == 0) {
            ToastHelper.showToast(this.activity, "取消");
        }
    }

    @OnClick({R.id.card_positive, R.id.card_reverse, R.id.card_hand_held, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_hand_held:
                openCameraWithPermission(2);
                return;
            case R.id.card_positive:
                openCameraWithPermission(0);
                return;
            case R.id.card_reverse:
                openCameraWithPermission(1);
                return;
            case R.id.submit:
                if (TextUtils.isEmpty(this.mCardPositivePicUrl)) {
                    ToastHelper.showToast(this, "请上传身份证正面");
                    return;
                } else if (TextUtils.isEmpty(this.mCardReversePicUrl)) {
                    ToastHelper.showToast(this, "请上传身份证反面");
                    return;
                } else if (TextUtils.isEmpty(this.mCardHandHeldPicUrl)) {
                    ToastHelper.showToast(this, "请上传手持身份证照片");
                    return;
                } else {
                    AgentCertifyDto agentCertifyOcrDTO = new AgentCertifyDto();
                    agentCertifyOcrDTO.setIdcardBackPic(this.mCardReversePicUrl);
                    agentCertifyOcrDTO.setIdcardStartDate(this.validDateStart);
                    agentCertifyOcrDTO.setIdcardEndDate(this.validDateEnd);
                    agentCertifyOcrDTO.setIdcardFrontPic(this.mCardPositivePicUrl);
                    agentCertifyOcrDTO.setIdcardHoldPic(this.mCardHandHeldPicUrl);
                    // Name and number come from the displayed TextViews, which either OCR dialog
                    // button fills; the dates are the ones stored by the back-side OCR, since the
                    // back URL is never set without them.
                    agentCertifyOcrDTO.setIdcardName(this.cardName.getText().toString());
                    agentCertifyOcrDTO.setIdcardNo(this.cardNumber.getText().toString());
                    this.presenter.uploadContent(JsonUtils.toJSONString(agentCertifyOcrDTO));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * An empty path stops here before any network call; otherwise only the OSS configuration is
     * requested here, and the upload itself happens in uploadToOss with the config it receives.
     */
    public final void uploadPicture() {
        if (!TextUtils.isEmpty(this.mCurrentPicPath)) {
            this.presenter.fetchOssConfig();
        }
    }

    /**
     * Each call builds a new Dialog and overwrites this.dialog, which the cancel and confirm
     * handlers dismiss. The window is 70% of the display width, truncated: 1080 px gives 756 px.
     */
    public final void showExitDialog() {
        this.dialog = new Dialog(this, 2131951913);
        View dialogView = View.inflate(this, 2131558580, null);
        this.dialog.setContentView(dialogView);
        this.dialog.setCancelable(true);
        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.setGravity(17);
        dialogWindow.setWindowAnimations(2131952729);
        WindowManager windowManager = (WindowManager) getSystemService("window");
        Display mDisplay = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (mDisplay.getWidth() * 0.7d);
        dialogWindow.setAttributes(lp);
        // The text and listeners are set after show on the already inflated dialogView, which the
        // shown dialog displays.
        this.dialog.show();
        ((TextView) dialogView.findViewById(R.id.tips)).setText("实名认证未完成，确定离开？");
        ((TextView) dialogView.findViewById(R.id.cancel)).setOnClickListener(v -> onExitCancel(v));
        ((TextView) dialogView.findViewById(2131362999)).setOnClickListener(v -> onExitConfirm(v));
    }

    private void onExitCancel(View v) {
        this.dialog.dismiss();
    }

    /**
     * Confirm is the only exit-dialog path that finishes the activity; cancel just dismisses.
     */
    private void onExitConfirm(View v) {
        this.dialog.dismiss();
        finish();
    }

    /**
     * Dismissing and clearing the previous popup first means taps on different slots leave at most
     * one popup open.
     */
    public final void showSamplePopup(String sampleTitle, int popupImage) {
        ActionDialog actionDialog = this.mPopup;
        if (actionDialog != null) {
            actionDialog.dismiss();
            this.mPopup = null;
        }
        this.mPopup = new ActionDialog(this, sampleTitle, popupImage);
        this.mPopup.setOnBtnOnClickListener(new ActionDialog.Listener() {
            // Both helpers store the chosen file as the current picture and start the upload; the
            // slot is still the one set by openCameraWithPermission.
            private void onTakePhotoResult(String filePath) {
                SalesManVerifiedActivity.this.mCurrentPicPath = filePath;
                SalesManVerifiedActivity.this.uploadPicture();
            }

            private void onAlbumResult(String filePath) {
                SalesManVerifiedActivity.this.mCurrentPicPath = filePath;
                SalesManVerifiedActivity.this.uploadPicture();
            }

            @Override
            public void onTakePhoto(View view) {
                // both sides of the card use the in-app camera, the hand-held photo the system one
                if (SalesManVerifiedActivity.this.mClickCardFlag != 2) {
                    // CameraActivity gets the slot as its type extra and request code 101; its
                    // picture comes back through onActivityResult.
                    Intent intent = new Intent(SalesManVerifiedActivity.this.activity, CameraActivity.class);
                    intent.putExtra("code", 101);
                    intent.putExtra("type", SalesManVerifiedActivity.this.mClickCardFlag);
                    SalesManVerifiedActivity.this.startActivityForResult(intent, 101);
                    return;
                }
                // This path and the album receive the file path through a callback instead of
                // onActivityResult.
                PictureSelectHelper.takePhoto(SalesManVerifiedActivity.this.activity, filePath -> onTakePhotoResult(filePath));
            }

            @Override
            public void onAlbumClick(View view) {
                PictureSelectHelper.pickImage(SalesManVerifiedActivity.this.activity, filePath -> onAlbumResult(filePath));
            }
        });
        this.mPopup.show();
    }

    @Override
    public void onVerifySuccess(String data) {
        // Posts a plain String event on the default EventBus, so only subscribers taking String
        // receive it; result code 100 with an empty Intent goes back to the caller before
        // finishing.
        EventBus.getDefault().post("reflashVerified");
        ToastHelper.showToast(this, "认证成功！");
        setResult(100, new Intent());
        finish();
    }

    public final void openCameraWithPermission(final int which) {
        // The slot is stored before the permission request, so the callbacks use the slot of the
        // tap that started them.
        this.mClickCardFlag = which;
        PermissionUtils.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                int i = which;
                // 0 shows the front sample, 1 the back sample, and any other value the hand-held
                // sample.
                if (i == 0) {
                    SalesManVerifiedActivity.this.showSamplePopup("身份证人像面示例", 2131689555);
                } else if (i == 1) {
                    SalesManVerifiedActivity.this.showSamplePopup("身份证国徽面示例", 2131689556);
                } else {
                    SalesManVerifiedActivity.this.showSamplePopup("手持身份证人像面", 2131689554);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDenied() {
                SalesManVerifiedActivity.this.showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }
        }, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
    }

    public final void onOcrRecognized(OcrCardModel model) {
        // front side: let the user confirm name and number; back side: keep the validity dates
        if (this.mClickCardFlag == 0) {
            // setCancelable(false) leaves the close and save buttons as the only ways to end the
            // dialog.
            AlertDialog orderPop = new AlertDialog.Builder(this).create();
            orderPop.show();
            orderPop.setCancelable(false);
            Window window = orderPop.getWindow();
            // With a null window nothing more happens: the front-side URL stays unset and the
            // picture is not shown.
            if (window != null) {
                window.setContentView(2131558586);
                window.setGravity(17);
                window.setWindowAnimations(2131951900);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.clearFlags(131072);
                WindowManager.LayoutParams wl = window.getAttributes();
                // The width is 92% of the screen width, truncated: 1080 px gives 993 px.
                wl.width = (int) (UriUtil.getScreenWidth(this) * 0.92f);
                wl.gravity = 17;
                window.setAttributes(wl);
                bindOcrDialog(window, model, orderPop);
                return;
            }
            return;
        }
        // Any slot other than 0 lands here, which in this flow means the back side, since the
        // hand-held photo skips OCR.
        this.validDateStart = model.getIssuingDate();
        this.validDateEnd = model.getExpiryDate();
        this.mCardReversePicUrl = this.mCurrentPicUrl;
        ImageLoader.loadImageWithDefaultPlaceholder(this, this.mCurrentPicPath, this.cardReverse);
    }
}
