/*
 * Shows the signed-in user's profile, taken from the launching Intent, and lets the user copy the
 * code, open the invite screen, or replace the avatar. Changing the avatar runs a chain of steps:
 * a permission check, the picker dialog, the chosen file path stored in imageUrl, a request for
 * temporary OSS credentials, an upload to Alibaba Cloud OSS, and then a server call that saves the
 * uploaded URL as the new head icon. Each step starts the next one from its success callback, so
 * the chain stops at the first failure, usually with a toast. imageUrl is the state the steps
 * share.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.BaseBooModel;
import com.zentalix.tgm.agent.model.EventInfoMessage;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.ActionSheetDialog;
import app.dialog.ConfirmDialog;

import app.util.ActivityLauncher;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.api.ApiService;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import io.reactivex.disposables.Disposable;
import app.util.PermissionCallback;
import app.util.OssUploadCallback;
import app.util.OssUploader;
import app.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Has no presenter: createPresenter returns null, and every network call is made directly through
 * ApiService from this activity.
 */
public class PersonalcenterActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.headImg)
    public ImageView headImg;
    @BindView(R.id.certificationStatus)
    public ImageView certificationStatus;
    @BindView(R.id.agencyName)
    public TextView agencyName;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.referralCodeLin)
    public LinearLayout referralCodeLin;
    /**
     * Profile data read from the Intent extra "data". Every launcher must supply a GMerInfoModel
     * under that key, because showPersonalInfo reads it directly. A userType of 2 shows the
     * salesman name and mobile, and any other value shows the agent's.
     */
    public GMerInfoModel merchantInfo;
    /**
     * The picker currently showing. It is kept so that opening the picker again can dismiss the
     * old one first.
     */
    public ActionSheetDialog pickerDialog;

    /**
     * Local path of the most recently picked or captured image. The picker callbacks set it, and
     * startUploadIfReady and uploadToOss read it.
     */
    public String imageUrl = "";


    @Override
    public int getLayoutId() {
        return 2131558503;
    }


    /**
     * Besides styling the status bar, this hook does the screen's setup. It uses bound views, so
     * it must run after view binding, and it loads merchantInfo before showPersonalInfo reads it.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Must come before showPersonalInfo, which reads this field on the next line.
        merchantInfo = (GMerInfoModel) getIntent().getSerializableExtra("data");
        showPersonalInfo();

        // The referral-code row is hidden when the stored userType is 5 and shown for every other
        // value.
        referralCodeLin.setVisibility(ConfigPrefs.getInt("userType") == 5 ? View.GONE : View.VISIBLE);
    }


    /**
     * One handler serves the three bound buttons. The debounced listeners route each click here,
     * and the view id picks the branch.
     */
    @OnClick({R.id.copy, R.id.inviteBt, R.id.headImgBt})
    public void onClick(View v) {
        if (v.getId() == R.id.copy) {
            // Nothing is copied while the code field is empty, so the clipboard keeps its previous
            // content.
            if (TextUtils.isEmpty(number.getText().toString()))
                return;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(number.getText().toString());
            MessageUtil.show("复制成功！", MessageUtil.MessageType.POINT);
        } else if (v.getId() == R.id.inviteBt) {
            ActivityLauncher.from(activity).setTargetClass(InviteagentsActivity.class).start();
        } else if (v.getId() == R.id.headImgBt) {
            // The picker opens at once only if every permission from buildPermissions is already
            // held; otherwise the rationale dialog asks first.
            if (EasyPermissions.hasPermissions(this, PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA",
                    "android.permission.POST_NOTIFICATIONS"}))) {
                showPhotoPicker();
            } else {
                showPermissionDialog();
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }




    /**
     * Rationale dialog that requests the picker permissions. Auto-dismiss is off, so the dialog
     * stays open until a permission callback or its own cancel button closes it.
     */
    public final void showPermissionDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(activity, "我们需要获取相机以、通知及存储权限，进行拍摄、保存以及读取业务所需图片");
        dialog.setAutoDismiss(false);
        dialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View v) {
                PermissionUtils.requestPermissions(
                        (FragmentActivity) activity,
                        new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                // Granting leads straight into the picker, the same path taken
                                // when the permissions were already held.
                                showPhotoPicker();
                            }

                            @Override
                            public void onDenied() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                                // Unlike onDenied, this branch also shows a tip telling the user
                                // to enable the permissions in the system settings.
                                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
                            }
                        },
                        PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA",
                                "android.permission.POST_NOTIFICATIONS"}));

            }

            @Override
            public void onCancel(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示头像选择对话框
     */
    public final void showPhotoPicker() {
        // Dismisses any picker still open before the field is replaced, so at most one picker from
        // this activity is showing.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
        pickerDialog = new ActionSheetDialog(activity);
        pickerDialog.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void onFirstClick(View v) {
                // Both options end the same way: the returned path goes into imageUrl and the
                // upload chain starts.
                PictureSelectHelper.takePhoto(activity, path -> {
                    onCameraPicked(path);
                });
            }

            @Override
            public void onSecondClick(View v) {
                PictureSelectHelper.pickImage(activity, path -> {
                    onGalleryPicked(path);
                });
            }

            private void onCameraPicked(String path) {
                imageUrl = path;
                startUploadIfReady();
            }

            private void onGalleryPicked(String path) {
                imageUrl = path;
                startUploadIfReady();
            }
        });
        pickerDialog.show();
    }


    /**
     * 获取凭证并上传
     */
    public final void startUploadIfReady() {
        // An empty path stops the chain with a retry toast before any network call is made.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
            return;
        }

        // 获取OSS凭证
        requestOssCredentials();
    }

    /**
     * 获取OSS凭证
     */

    public void requestOssCredentials() {

        // Fetches temporary OSS credentials. The waiting dialog shown on subscribe is closed in
        // onComplete, and a successful result goes straight to uploadToOss.
        ApiService.getOssToken()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OssBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showWaitingDialog("上传中...");
                    }

                    @Override
                    public void onSuccess(OssBean bean) {
                        uploadToOss(bean);
                    }

                    @Override
                    public void onError(String error) {
                        ToastHelper.showToast(activity, error);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }

                });
    }

    /**
     * 上传到阿里云OSS
     *
     * @param ossBean OSS凭证数据
     */
    public final void uploadToOss(OssBean ossBean) {
        // 初始化OSS
        OssUploader mOssManager = new OssUploader(
                activity,
                ossBean.getBucketName(),
                ossBean.getEndpoint(),
                ossBean.getAccessKeyId(),
                ossBean.getAccessKeySecret(),
                ossBean.getSecurityToken()
        );
        // A fresh uploader is built from each set of credentials, and it must be initialised
        // before upload is called.
        mOssManager.init();

        // 上传图片
        OssUploadCallback callback = new OssUploadCallback() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, String completeUrl) {
                LogUtil.log("上传阿里云成功:" + completeUrl);
                // Keeps only the part before the first '?', so the stored URL has no query string:
                // "a.jpg?sig=1" becomes "a.jpg". A URL with no '?' is kept whole.
                String imgUrl = completeUrl.split("\\?")[0]; // 去掉查询参数
                updateHeadIcon(imgUrl);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                LogUtil.error("上传阿里云失败clientExcepion:" + e.getMessage() + ",serviceException:" + e1);
                ToastHelper.showToast(activity, "上传失败！");
            }

            @Override
            public void onProgress(long total, long totalSize) {
            }

        };
        // Uploads the file at imageUrl. The callback above continues the chain to updateHeadIcon
        // on success.
        mOssManager.upload(imageUrl, callback);
    }

    /**
     * 更新头像信息
     *
     * @param imgUrl 图片URL
     */
    public final void updateHeadIcon(String imgUrl) {
        // 构建请求参数
        String jsonString = "{\"headIcon\": \"" + imgUrl + "\"}";

        // The body is built by string concatenation, so imgUrl "p.jpg" gives {"headIcon":
        // "p.jpg"}. Submission is posted to the UI thread, so the request and its waiting dialog
        // start there whatever thread delivered the upload callback.
        runOnUiThread(() -> submitHeadIcon(jsonString, imgUrl));
    }


    /**
     * 提交头像信息到服务器
     *
     * @param jsonString 请求参数JSON字符串
     * @param imgUrl     图片URL
     */
    private void submitHeadIcon(String jsonString, final String imgUrl) {
        // Saves the new avatar URL on the server. The response code decides whether the screen is
        // updated.
        ApiService.modifyHeadIcon(jsonString)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<BaseBooModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showWaitingDialog("上传中...");
                    }

                    @Override
                    public void onSuccess(BaseBooModel response) {
                        // Code 0 means the change was accepted: the header image reloads from
                        // imgUrl and the change is broadcast. Any other code shows the server's
                        // message and leaves the old image in place.
                        if (response.getCode() == 0) {
                            ImageLoader.loadImageWithDefaultPlaceholder(activity, imgUrl, headImg);
                            ToastHelper.showToast(activity, "修改成功！");
                            // Posted on the default EventBus under the "reflashHeadIcon" key, with
                            // the imageUrl field as its payload.
                            EventBus.getDefault().post(new EventInfoMessage("reflashHeadIcon", imageUrl));
                        } else {
                            ToastHelper.showToast(activity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastHelper.showToast(activity, error);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }

                });
    }


    /**
     * 展示用户信息
     */
    public final void showPersonalInfo() {
        // 设置头像
        String headIcon = merchantInfo.getHeadIcon();
        // With no head icon, the ImageView keeps whatever image the layout sets.
        if (!TextUtils.isEmpty(headIcon)) {
            ImageLoader.loadImageWithDefaultPlaceholder(activity, merchantInfo.getHeadIcon(), headImg);
        }

        // 设置账号认证状态
        certificationStatus.setImageResource(merchantInfo.getCertifyState() == 0 ?
                2131689649 : 2131689654);

        // 设置机构名称或业务员名称
        agencyName.setText(merchantInfo.getUserType() == 2 ?
                merchantInfo.getSalesmanName() : merchantInfo.getAgentName());

        // 设置姓名
        name.setText(merchantInfo.getIdcardName());

        // 设置手机号
        phone.setText(merchantInfo.getUserType() == 2 ?
                merchantInfo.getSalesmanMobile() : merchantInfo.getAgentMobile());

        // 设置机构代码
        number.setText(merchantInfo.getAgentCode());
    }
}
