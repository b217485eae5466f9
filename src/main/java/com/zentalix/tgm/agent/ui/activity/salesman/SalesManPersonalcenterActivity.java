/*
 * Shows a salesman's profile (head image, certification icon, name and masked mobile number) from
 * a GMerInfoModel passed in the intent extra "data", and lets the user replace the head image. A
 * tap on the head image requests camera permission, then opens a two-button sheet for camera or
 * gallery, and the chosen local path is stored in headIconUrl. The path is checked, upload
 * credentials are fetched, the file is uploaded, and the uploaded URL without its query string is
 * sent to the server. On success the local image is shown and an event is posted. headIconUrl is
 * shared state read at every later step.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zentalix.tgm.agent.model.BaseBooModel;
import com.zentalix.tgm.agent.model.EventInfoMessage;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.OssBean;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;

import app.dialog.ActionSheetDialog;

import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.PictureSelectHelper;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.api.ApiService;

import io.reactivex.disposables.Disposable;

import app.net.IoScheduler;
import app.net.ResultObserver;
import app.net.IoScheduler2;

import app.util.PermissionCallback;

import app.util.OssUploadCallback;
import app.util.OssUploader;

import app.base.BasePresenter;

public class SalesManPersonalcenterActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(R.id.head_img)
    public ImageView headImg;

    @BindView(R.id.certification_status)
    public ImageView certificationStatus;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.phone)
    public TextView phone;

    /**
     * Local path of the most recently chosen image. It is set by the picker callbacks, read by the
     * upload, and loaded into headImg once the server accepts the change. It starts empty, so
     * uploadHeadIcon rejects an upload before any pick.
     */
    public String headIconUrl = "";

    /**
     * Filled from the intent in initStatusBar, and bindMerInfo dereferences it without a null
     * check, so the launching screen has to supply "data".
     */
    public GMerInfoModel merInfo;

    /**
     * Kept so showPickDialog can dismiss the previous sheet before building a new one.
     */
    public ActionSheetDialog imagePickDialog;

    @Override
    public int getLayoutId() {
        return 2131558504;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        // The left button closes the screen and the right button does nothing.
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        // The intent data is read and bound inside initStatusBar, which already uses titlebarView
        // above, so it relies on views being bound by the time this runs.
        merInfo = (GMerInfoModel) getIntent().getSerializableExtra("data");

        bindMerInfo();
    }

    /**
     * Builds an uploader from the temporary credentials in ossBean, calls init and then uploads
     * the file at headIconUrl.
     */
    public final void uploadToOss(OssBean ossBean) {
        OssUploader uploader = new OssUploader(
                activity,
                ossBean.getBucketName(), ossBean.getEndpoint(),
                ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(),
                ossBean.getSecurityToken()
        );
        uploader.init();
        uploader.upload(headIconUrl, new OssUploadCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String localUrl) {
                LogUtil.log("上传阿里云成功:" + localUrl);
                // Only the part before the first '?' is submitted, so "a/x.jpg?sig=1" becomes
                // "a/x.jpg". With no '?', split returns the whole string as element 0.
                String[] split = localUrl.split("\\?");
                submitHeadIcon(split[0]);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                LogUtil.error("上传阿里云失败clientExcepion:" + clientException.getMessage() + ",serviceException:" + serviceException);
                ToastHelper.showToast(activity, "上传失败！");
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }
        });
    }

    /**
     * Requests upload credentials, with a waiting dialog shown on subscribe and dismissed on
     * completion. The upload itself is started from onSuccess with the returned OssBean.
     */
    public void fetchOssConfigAndUpload() {
        ApiService.getOssToken()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<OssBean>() {
                    @Override
                    public void onError(String msg) {
                        ToastHelper.showToast(activity, msg);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable subscriber) {
                        showWaitingDialog("上传中...");
                    }

                    @Override
                    public void onSuccess(OssBean info) {
                        uploadToOss(info);
                    }
                });
    }

    /**
     * The head image is loaded only when a URL is present; otherwise the view keeps whatever the
     * layout shows.
     */
    public final void bindMerInfo() {
        if (!TextUtils.isEmpty(merInfo.getSalesmanHeadIcon())) {
            ImageLoader.loadImageWithDefaultPlaceholder(activity, merInfo.getSalesmanHeadIcon(), headImg);
        }
        // State 0 selects one certification icon and any other value selects the other.
        certificationStatus.setImageResource(merInfo.getSalesmanState() == 0 ? 2131689649 : 2131689654);
        name.setText(merInfo.getIdcardName());
        // Only an 11-character mobile is masked, keeping the first three and last four characters,
        // so "12345678901" becomes "123****8901". Any other length is shown unchanged. A null
        // mobile throws here.
        phone.setText(merInfo.getSalesmanMobile().length() != 11 ? merInfo.getSalesmanMobile() :
                merInfo.getSalesmanMobile().substring(0, 3)
                        + "****"
                        + merInfo.getSalesmanMobile().substring(merInfo.getSalesmanMobile().length() - 4));
    }

    /**
     * On grant the picker sheet opens, on denial a tip dialog points the user to the app settings,
     * and cancelling does nothing.
     */
    public final void checkCameraPermissionAndPick() {
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                showPickDialog();
            }

            @Override
            public void onDenied() {
                showTipDialog("在设置-应用中开启相机、存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onCancel() {
            }
        }, PermissionUtils.buildPermissions(new String[]{Manifest.permission.CAMERA}));
    }

    /**
     * Both buttons store the returned path in headIconUrl before calling uploadHeadIcon, which
     * reads that field. The first button takes a photo and the second picks an existing image.
     */
    public final void showPickDialog() {
        if (imagePickDialog != null) {
            imagePickDialog.dismiss();
        }
        imagePickDialog = new ActionSheetDialog(activity);
        imagePickDialog.setOnBtnOnClickListener(new ActionSheetDialog.ActionListener() {
            @Override
            public void onFirstClick(View v) {
                PictureSelectHelper.takePhoto(activity, path -> {
                    headIconUrl = path;
                    uploadHeadIcon();
                });
            }

            @Override
            public void onSecondClick(View v) {
                PictureSelectHelper.pickImage(activity, path -> {
                    headIconUrl = path;
                    uploadHeadIcon();
                });
            }
        });
        imagePickDialog.show();
    }

    /**
     * 提交上传后的头像地址
     *
     * @param url 头像地址
     */
    public final void submitHeadIcon(String url) {
        // The request body is built by concatenation, so "a/x.jpg" gives {"headIcon": "a/x.jpg"}.
        String json = "{\"headIcon\": \"" + url + "\"}";
        // The request is subscribed on the UI thread because its observer shows a dialog in
        // onSubscribe and toasts in its results.
        runOnUiThread(() -> updateHeadIcon(json));
    }

    /**
     * Sends the new head image URL to the server, where a response code of 0 means success and any
     * other code shows the server message.
     */
    private void updateHeadIcon(String json) {
        ApiService.modifyHeadIcon(json)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<BaseBooModel>() {
                    @Override
                    public void onError(String msg) {
                        ToastHelper.showToast(activity, msg);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable subscriber) {
                        showWaitingDialog("上传中...");
                    }

                    @Override
                    public void onSuccess(BaseBooModel data) {
                        if (data.getCode() == 0) {
                            // Loads and broadcasts the local path held in headIconUrl, not the
                            // uploaded URL. The event is posted on the default bus with tag
                            // "reflashHeadIcon".
                            ImageLoader.loadImageWithDefaultPlaceholder(activity, headIconUrl, headImg);
                            ToastHelper.showToast(activity, "修改成功！");
                            EventBus.getDefault().post(new EventInfoMessage("reflashHeadIcon", headIconUrl));
                        } else {
                            ToastHelper.showToast(activity, data.getMsg());
                        }
                    }
                });

    }

    /**
     * An empty path stops with a toast; otherwise the credential fetch and upload chain starts.
     */
    public final void uploadHeadIcon() {
        if (TextUtils.isEmpty(headIconUrl)) {
            ToastHelper.showToast(activity, "获取图片地址失败，请重新上传！");
            return;
        }
        fetchOssConfigAndUpload();
    }

    @OnClick({R.id.head_img})
    public void onClick(View view) {
        // Only head_img is bound to this handler, so the check passes for every bound click.
        if (view.getId() == R.id.head_img) {
            checkCameraPermissionAndPick();
        }
    }
}
