/*
 * Drives the real-name verification screen: the user supplies three ID-card images (front, back,
 * hand-held), each is uploaded to object storage, the front and back are sent for OCR, and a final
 * submit posts everything. A tap stores the side in cardSide, checks camera permission, then shows
 * a sample dialog whose buttons start capture or picking; the chosen local file lands in
 * picFilePath and startUploadIfPicked asks the presenter for storage config. uploadToOss uploads
 * that file, and onPicUploaded keeps the object key in pendingPicPath and either requests OCR or,
 * for the hand-held photo, records it at once. OCR results return through onOcrResult, where the
 * front opens an edit dialog and the back records validity dates. Because cardSide, picFilePath
 * and pendingPicPath are single shared slots, each capture has to finish its upload and OCR before
 * the next tap starts another.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.AgentCertifyDto;
import com.zentalix.tgm.agent.model.OcrCardModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.postmodel.PostOcrModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.ActionDialog;
import app.dialog.ConfirmDialog;

import app.util.JsonUtils;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import app.presenter.UploadPresenter;

import app.view.UploadView;

import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.util.UriUtil;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 实名认证
 */

public class VerifiedActivity extends BaseActivity<UploadView, UploadPresenter> implements UploadView {
    /**
     * ButterKnife fills these view fields through VerifiedActivity_ViewBinding, and unbind sets
     * them back to null.
     */
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.card_positive)
    public ImageView cardPositive;
    @BindView(R.id.card_reverse)
    public ImageView cardReverse;
    @BindView(R.id.card_hand_held)
    public ImageView cardHandHeld;
    @BindView(R.id.card_name)
    public TextView cardName;
    @BindView(R.id.card_number)
    public TextView cardNumber;

    /**
     * 照片url
     */
    public String frontPicUrl;
    /**
     * Object keys for the back and hand-held photos; submit refuses to proceed while any of the
     * three keys is empty.
     */
    public String backPicUrl;
    public String handHeldPicUrl;

    /**
     * 识别成功用户编辑的身份证信息
     */
    public String cardNameText, cardNumberText;

    /**
     * 身份证有效期strar end
     */
    public String issuingDate;
    public String expiryDate;

    /**
     * 待上传的 图片local 地址，以及上传后的图片url
     */
    public String picFilePath, pendingPicPath;

    /**
     * Side being captured: 0 front, 1 back, 2 hand-held. requestCameraAndCapture sets it, and the
     * OCR request, the upload handler and the edit dialog all read it later, so it must not change
     * in the middle of one capture.
     */
    public int cardSide;
    //动作对话框
    public ActionDialog actionDialog;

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
        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setBackgroundResource(2131099732);
        titlebarView.setTitleColor(2131952744);
        titlebarView.setTitle("实名认证");
        // The back arrow does not close the screen directly; it asks for confirmation through
        // showExitDialog. The right button has no action.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                showExitDialog();
            }

            @Override
            public void rightClick() {
            }
        });

    }

    /**
     * Loading callbacks from the presenter map onto the base activity's waiting dialog.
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
    public void uploadToOss(OssBean data) {
        // A fresh uploader is built for each upload from the bucket, endpoint, access key and
        // security token in the OssBean, and init runs before upload.
        OssUploader ossUploader = new OssUploader(this, data.getBucketName(), data.getEndpoint(), data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
        ossUploader.init();
        // Uploads whatever picFilePath holds now, so that field must still be the chosen local
        // path when the config arrives.
        ossUploader.upload(picFilePath, new OssUploadCallback() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, String objectKey) {
                LogUtil.log("上传阿里云成功:"+objectKey);
                // The key is cut at the first '?', escaped because split takes a regex:
                // "dir/a.jpg?v=1" becomes "dir/a.jpg", and a key without '?' is kept whole.
                onPicUploaded(objectKey.split("\\?")[0]);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Nothing is stored on failure, so the side keeps its previous key and the user
                // has to tap the card again to retry.
                LogUtil.error("上传阿里云失败clientExcepion:" + clientException.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(VerifiedActivity.this,"上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(this,msg);
    }

    @Override
    public void onOcrResult(String response) {
        // The raw OCR response is parsed into OcrCardModel and routed by the current cardSide.
        OcrCardModel data = JsonUtils.parseObject(response, OcrCardModel.class);
        applyOcrModel(data);
    }

    @Override
    public UploadPresenter createPresenter() {
        return new UploadPresenter();
    }

    /**
     * 照片类型 0: '身份证正面', 1: '身份证反面',  2:'手持',
     */
    public final void applyOcrModel(OcrCardModel data) {
        // Front results open an editable dialog so the user can accept or correct name and number;
        // any other side is handled as the back.
        if (cardSide == 0) {
            //应用AlertDialog显示编辑身份证界面
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView on the window, since AlertDialog builds its own
            // content when first shown and would replace a layout set earlier.
            dialog.show();
            //点击空白处能否取消(ture可以   false 不可以)
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // Without a window the custom layout cannot be set, so this OCR result is not applied.
            if (window == null) {
                return;
            }
            window.setContentView(2131558586);
            window.setGravity(Gravity.CENTER);
            //设置弹出动画
            window.setWindowAnimations(2131951900);
            //设置背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //允许弹出软键盘
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            //自定宽高
            WindowManager.LayoutParams params = window.getAttributes();
            //设置宽度
            params.width = (int) (UriUtil.getScreenWidth(this) * 0.92F);
            params.gravity = Gravity.CENTER;
            // The changed params take effect only once set back on the window; with 92% of width,
            // a 1080 px screen gives 993 px because the cast truncates 993.6.
            window.setAttributes(params);
            //绑定数据处理
            initEditCardView(window, data, dialog);
        } else {//反面：记录有效期
            // Back side: validity dates come from OCR, and the uploaded key becomes backPicUrl
            // only now, after recognition returns; the thumbnail still loads from the local
            // picFilePath.
            String start = data.getIssuingDate();
            String end = data.getExpiryDate();
            issuingDate = start;
            expiryDate = end;
            backPicUrl = pendingPicPath;
            ImageLoader.loadImageWithDefaultPlaceholder(this, picFilePath, cardReverse);
        }
    }

    /**
     * Builds the OCR request for an uploaded image: ocrNo is the current time in milliseconds as a
     * decimal string, and facade is set to cardSide, which is 0 or 1 on this path.
     */
    public final void requestOcr(String imageUrl) {
        PostOcrModel postOcrModel = new PostOcrModel();
        postOcrModel.setOcrNo(System.currentTimeMillis() + "");
        postOcrModel.setPicUrl(imageUrl);
        postOcrModel.setFacade(cardSide);
        postOcrModel.setOcrType(1);
        presenter.recognizeCard(JsonUtils.toJSONString(postOcrModel));
    }

    /**
     * Upload success handler. Its body runs on the UI thread because it changes fields and views;
     * the hand-held photo skips OCR and is recorded at once, while the front and back wait for
     * recognition.
     */
    public final void onPicUploaded(String picUrl) {
        runOnUiThread(() -> {
            pendingPicPath = picUrl;
            if (cardSide != 2) {
                requestOcr(pendingPicPath);
            } else {
                handHeldPicUrl = pendingPicPath;
                ImageLoader.loadImageWithDefaultPlaceholder(VerifiedActivity.this,picFilePath,cardHandHeld);
            }
        });
    }

    /**
     * Fills the front-side edit dialog with the OCR name and number and wires its two buttons. The
     * local cardName shadows the activity field, so the screen's TextViews are reached through
     * this.
     */
    public final void initEditCardView(Window window, OcrCardModel data, AlertDialog dialog) {
        ImageView ensureChoose = window.findViewById(2131362198);
        EditText cardName = window.findViewById(2131362930);
        EditText etIdNum = window.findViewById(2131362990);
        TextView text = window.findViewById(2131362094);
        cardName.setText(data.getName());
        etIdNum.setText(data.getCardNum());
        // Accepting the recognized data as is: sets the front URL and thumbnail and shows the OCR
        // name and number, but leaves cardNameText/cardNumberText unchanged.
        ensureChoose.setOnClickListener(v -> {
            dialog.dismiss();
            //正面 使用ocr识别的结果
            frontPicUrl = pendingPicPath;
            ImageLoader.loadImageWithDefaultPlaceholder(this, picFilePath, cardPositive);
            this.cardName.setText(data.getName());
            this.cardNumber.setText(data.getCardNum());
        });

        // Confirm with edits: checks run in order and stop at the first failure. A number of three
        // spaces passes the empty check but trims to length 0 and is rejected; 15 characters pass,
        // 14 do not.
        text.setOnClickListener(v -> {
            if (TextUtils.isEmpty(cardName.getText().toString())) {
                ToastHelper.showToast(this,"请输入身份证姓名！");
                return;
            }
            if (TextUtils.isEmpty(etIdNum.getText().toString())) {
                ToastHelper.showToast(this,"请输入身份证号！");
                return;
            }
            if (etIdNum.getText().toString().trim().length() < 15) {
                ToastHelper.showToast(this,"身份证号位数必须15-18位");
                return;
            }
            frontPicUrl = pendingPicPath;
            // Picks the thumbnail view by cardSide; applyOcrModel opens this dialog only for side
            // 0, so it normally resolves to cardPositive.
            ImageLoader.loadImageWithDefaultPlaceholder(this, picFilePath, cardSide == 0 ? cardPositive : cardSide == 1 ? cardReverse : cardHandHeld);
            // Edited values are kept in cardNameText and cardNumberText as well as shown on
            // screen.
            cardNameText = cardName.getText().toString();
            cardNumberText = etIdNum.getText().toString();
            this.cardName.setText(cardNameText);
            this.cardNumber.setText(cardNumberText);
            dialog.dismiss();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode. Code 111 carries a file path and a type
        // extra; each listed type stores the path and starts upload, and any other type, including
        // the default 0, is ignored. Code 0 only shows a cancel toast.
        switch (resultCode) {
            case 111:
                String picUrl = data.getStringExtra("filePath");
                int pos = data.getIntExtra("type", 0);
                if (pos == 11) {
                    picFilePath = picUrl;
                    startUploadIfPicked();
                } else if (pos == 12) {
                    picFilePath = picUrl;
                    startUploadIfPicked();
                } else if (pos == 13) {
                    picFilePath = picUrl;
                    startUploadIfPicked();
                } else if (pos == 1) {
                    picFilePath = picUrl;
                    startUploadIfPicked();
                } else if (pos == 2) {
                    picFilePath = picUrl;
                    startUploadIfPicked();
                } else if (pos == 3) {
                    picFilePath = picUrl;
                    startUploadIfPicked();
                }

                break;
            case 0:
                ToastHelper.showToast(activity,"取消");
                break;
        }
    }

    @OnClick({R.id.card_reverse, R.id.card_hand_held, R.id.submit, R.id.card_positive})
    public void onClick(View view) {
        // Card taps begin capture for that side; submit first checks that all three uploads have
        // produced keys.
        switch (view.getId()) {
            case R.id.card_reverse:
                requestCameraAndCapture(1);
                break;
            case R.id.card_positive:
                requestCameraAndCapture(0);
                break;
            case R.id.card_hand_held:
                requestCameraAndCapture(2);
                break;
            case R.id.submit:
                if (TextUtils.isEmpty(frontPicUrl)) {
                    ToastHelper.showToast(this,"请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(backPicUrl)) {
                    ToastHelper.showToast(this,"请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(handHeldPicUrl)) {
                    ToastHelper.showToast(this,"请上传手持身份证照片");
                    return;
                }
                // Name and number are read from the on-screen TextViews, which hold the accepted
                // OCR values or the user's edits, not from cardNameText and cardNumberText.
                AgentCertifyDto dto = new AgentCertifyDto();
                dto.setIdcardBackPic(backPicUrl);
                dto.setIdcardStartDate(issuingDate);
                dto.setIdcardEndDate(expiryDate);
                dto.setIdcardFrontPic(frontPicUrl);
                dto.setIdcardHoldPic(handHeldPicUrl);
                dto.setIdcardName(this.cardName.getText().toString());
                dto.setIdcardNo(this.cardNumber.getText().toString());
                presenter.uploadFile(JsonUtils.toJSONString(dto));
                break;
        }
    }

    /**
     * Exit confirmation dialog; showExitDialog replaces it with a new instance on each call.
     */
    public Dialog exitDialog;

    public final void showExitDialog() {
        exitDialog = new Dialog(this, 2131951913);
        View VDialogLogin = View.inflate(this, 2131558580, null);
        //设置对话框布局
        exitDialog.setContentView(VDialogLogin);
        //点击空白处时，是否销毁弹出框(ture可以   false 不可以)
        exitDialog.setCancelable(true);
        Window window = exitDialog.getWindow();
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        //设置弹出动画
        window.setWindowAnimations(2131952729);
        Display d = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // At 70% of the display width, a 1080 px display gives 756 px.
        lp.width = (int) (d.getWidth() * 0.7); //宽度为屏幕的0.7
        window.setAttributes(lp);
        exitDialog.show();
        ((TextView) VDialogLogin.findViewById(R.id.tips)).setText("实名认证未完成，确定离开？");
        TextView cancel = VDialogLogin.findViewById(R.id.cancel);
        TextView yes = VDialogLogin.findViewById(2131362999);
        cancel.setOnClickListener(v -> exitDialog.dismiss());
        // Confirming closes the screen, dropping every image key and OCR value held in this
        // activity's fields.
        yes.setOnClickListener(v -> {
            exitDialog.dismiss();
            finish();
        });
    }

    /**
     * Shows the sample image for a side with take-photo and album buttons. Any earlier
     * ActionDialog is dismissed first so only one is open.
     */
    public final void showCardTipDialog(String title, int drawableId) {
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
        actionDialog = new ActionDialog(this, title, drawableId);
        actionDialog.setOnBtnOnClickListener(new ActionDialog.Listener() {
            @Override
            public void onTakePhoto(View view) {
                // Front and back go to CameraActivity with the side as the type extra, and
                // onActivityResult reads the path on result code 111; the hand-held photo uses the
                // photo helper and starts upload from its callback.
                if (cardSide != 2) {
                    Intent intent = new Intent(activity, CameraActivity.class);
                    intent.putExtra("code", 101);
                    intent.putExtra("type", cardSide);
                    startActivityForResult(intent, 101);
                } else {
                    PictureSelectHelper.takePhoto(activity, (filePath) -> {
                        picFilePath = filePath;
                        startUploadIfPicked();
                    });
                }
            }

            @Override
            public void onAlbumClick(View v) {
                // The second button picks from the gallery.
                PictureSelectHelper.pickImage(activity, filePath -> {
                    picFilePath = filePath;
                    startUploadIfPicked();
                });
            }
        });
        actionDialog.show();
    }

    @Override
    public void onVerifySuccess(String data) {
        // Posts the string "reflashVerified" on the default EventBus, then returns result code 100
        // with an empty Intent to the caller and closes.
        EventBus.getDefault().post("reflashVerified");
        ToastHelper.showToast(this,"认证成功！");
        Intent intent = new Intent();
        setResult(100, intent);
        finish();
    }

    /**
     * 调用相机
     *
     * @param type 照片类型
     */
    public final void requestCameraAndCapture(int type) {
        // cardSide is stored first so every later callback, including one reached after the
        // permission dialog, works on this side.
        this.cardSide = type;
        // Only CAMERA, passed through PermissionUtils.buildPermissions, is checked; when it is
        // held, the sample dialog opens at once.
        if (EasyPermissions.hasPermissions(activity, PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}))) {
            showSampleImage(type);
        } else {
            ConfirmDialog cameraPermissionDialog = new ConfirmDialog(activity, "我们需要获取相机以及存储权限，进行拍摄、保存以及读取业务所需图片");
            // Auto-dismiss is off, so the dialog stays open during the permission request and
            // CameraPermissionCallback closes it on grant, denial or cancel.
            cameraPermissionDialog.setAutoDismiss(false);
            cameraPermissionDialog.setOnBtnOnClickListener(new CameraPermissionListener(this,cameraPermissionDialog,type));
            cameraPermissionDialog.show();
        }
    }

    /**
     * Maps side to sample dialog title and image: 0 front, 1 back, and any other value the
     * hand-held sample.
     */
    public final void showSampleImage(int type) {
        if (type == 0) {
            showCardTipDialog("身份证人像面示例", 2131689555);
        } else if (type == 1) {
            showCardTipDialog("身份证国徽面示例", 2131689556);
        } else {
            showCardTipDialog("手持身份证人像面", 2131689554);
        }
    }

    /**
     * Stops on a null or empty path; otherwise asks the presenter for upload config, and the
     * upload itself happens in uploadToOss.
     */
    public final void startUploadIfPicked() {
        if (TextUtils.isEmpty(picFilePath)) return;
        presenter.fetchOssConfig();
    }
}
