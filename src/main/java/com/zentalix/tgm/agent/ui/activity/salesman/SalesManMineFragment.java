/*
 * Runs the salesman's profile screen. On setup it fires presenter requests, receives their JSON
 * replies in onResult keyed by request code, and fills the avatar, verification badge, masked
 * mobile number and service phone from them. The parsed profile is kept in salesmanInfo and gates
 * the clicks that need a verified salesman, opening a verification dialog while salesmanState is
 * 0. A version reply can raise a badge and, after the user has asked for a check, an update dialog
 * whose confirm button downloads the package through ImageDownloader and installs it. EventBus
 * posts refresh the avatar or re-fetch data, and the registration made in initView is released in
 * onDestroy.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.BaseModel;
import com.zentalix.tgm.agent.model.EventInfoMessage;
import com.zentalix.tgm.agent.model.GCheckVersonModel;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.GOemDetailsModel;
import com.zentalix.tgm.agent.model.SalesmanDetailsModel;
import com.zentalix.tgm.agent.model.VersonDTO;
import com.zentalix.tgm.agent.ui.activity.SettlementCardActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.ChooseMerActivity;
import com.zentalix.tgm.agent.ui.activity.mine.AboutusActivity;
import com.zentalix.tgm.agent.ui.activity.mine.EventPolicyListActivity;
import com.zentalix.tgm.agent.ui.activity.mine.InviteMerchantsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.InviteagentsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyAgreementActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import app.dialog.MessageDialog;
import app.dialog.UpdateDialog;
import app.presenter.OemDetailsPresenter;
import app.util.ActivityLauncher;
import app.util.PackageInfoHelper;
import app.util.ConfigPrefs;
import app.util.ImageLoader;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.PermissionCallback;

import app.base.BaseMvpFragment;

import app.util.ImageDownloader;

import app.util.JsonUtils;

import app.view.BaseView;

/**
 * Acts as its own BaseView; each reply handled here arrives in onResult as a request code plus a
 * JSON string.
 */
public class SalesManMineFragment extends BaseMvpFragment<BaseView, OemDetailsPresenter> implements BaseView {

    @BindView(R.id.headIcon)
    public ImageView headIcon;
    @BindView(R.id.certificationStatus)
    public ImageView certificationStatus;
    @BindView(R.id.agencyName)
    public TextView agencyName;
    @BindView(R.id.merchant_id)
    public TextView merchantId;
    @BindView(R.id.versionName)
    public TextView versionName;
    @BindView(R.id.new_versin_img)
    public ImageView newVersinImg;
    @BindView(R.id.servicePhone)
    public TextView servicePhone;
    /**
     * Null until a reply with request code 100 is parsed; click paths that need it return silently
     * before then.
     */
    public GMerInfoModel salesmanInfo;
    /**
     * Set to true only by the new-version click and never reset here, so once the user has checked
     * manually, every later version reply can open the update dialog or the up-to-date toast.
     */
    public boolean bUpdate = false;
    /**
     * Replaced on each showCallDialog call, after the previous dialog is dismissed.
     */
    public MessageDialog callDialog;
    /**
     * Recreated on every showVerifyDialog call; the field only lets its button listeners dismiss
     * it.
     */
    public Dialog verifyDialog;
    /**
     * Assigned only in handleVersionCheck; updateDownloadProgress reads it when it has to build
     * the dialog itself.
     */
    public GCheckVersonModel versionInfo;
    /**
     * Filled from the update package URL when a dialog is built, and checked in startApkDownload
     * before any download begins.
     */
    public String apkUrl = "";
    public String apkFileName = "";
    /**
     * Shared by the update-dialog path and the download callbacks. Dismissing it does not null it,
     * so later progress updates reach the same instance without showing it again.
     */
    public UpdateDialog updateDialog = null;
    /**
     * Built once in initView and handed to every download started by startApkDownload.
     */
    public ImageDownloader.DownloadCallback downloadListener;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_salesman_mine;
    }

    /**
     * Order matters: the EventBus registration and the download listener exist before any reply or
     * download can arrive. The three presenter calls then run and their replies land in onResult.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);
        initDownloadListener();
        versionName.setText(PackageInfoHelper.getVersionName(this.activity));
        presenter.fetchOemConfig(true);
        presenter.loadOemDetails(true);
        presenter.checkOem();
    }
   /**
    * EventBus picks this overload for EventInfoMessage posts; only the reflashHeadIcon type
    * reloads the avatar, and other types are ignored.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventInfoMessage message){
        if(message.getType().equals("reflashHeadIcon")){
            ImageLoader.loadImageWithDefaultPlaceholder(activity, message.getHeadIcon(), headIcon);
        }
    }
    /**
     * Overload for plain String posts; reflashVerified re-runs fetchOemConfig with false, while
     * initView and onActivityResult pass true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String messageType){
       if(messageType.equals("reflashVerified")){
           presenter.fetchOemConfig(false);
        }
    }
    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading(String err) {
        super.showLoading(err);
    }

    @Override
    public OemDetailsPresenter createPresenter() {
        return new OemDetailsPresenter();
    }


    /**
     * Dispatches each reply by its request code and parses the JSON into the matching model; codes
     * not listed are ignored.
     */
    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 100:
                salesmanInfo = JsonUtils.parseObject(result, GMerInfoModel.class);
                if (!TextUtils.isEmpty(salesmanInfo.getSalesmanHeadIcon())) {
                    ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), salesmanInfo.getSalesmanHeadIcon(), headIcon);
                }
                // A salesmanState of 0 shows the unverified icon; any other value shows the
                // verified one.
                certificationStatus.setImageResource(0 == salesmanInfo.getSalesmanState()?R.mipmap.ic_un_verified:R.mipmap.ic_verified);
                agencyName.setText(salesmanInfo.getSalesmanName());
                // An empty mobile shows a dash. Exactly 11 characters are masked, keeping the
                // first three and the last four, so 13812345678 becomes 138****5678. Any other
                // length is shown as it is.
                merchantId.setText(TextUtils.isEmpty(salesmanInfo.getSalesmanMobile())?"-":salesmanInfo.getSalesmanMobile().length() == 11 ? (salesmanInfo.getSalesmanMobile().substring(0, 3) + "****" + salesmanInfo.getSalesmanMobile().substring(salesmanInfo.getSalesmanMobile().length() - 4)) : salesmanInfo.getSalesmanMobile());
                // Copies profile values into ConfigPrefs. The keys do not match the field names:
                // agentId holds the salesman id, agencyName the salesman name and register the
                // create time.
                ConfigPrefs.putString("modePay", salesmanInfo.getModePay());
                ConfigPrefs.putString("agentCode", salesmanInfo.getAgentCode());
                ConfigPrefs.putString("agencyName", salesmanInfo.getSalesmanName());
                ConfigPrefs.putInt("salesmanState", salesmanInfo.getSalesmanState());
                ConfigPrefs.putString("idCardName", salesmanInfo.getIdcardName());
                ConfigPrefs.putString("register", salesmanInfo.getCreateTime());
                ConfigPrefs.putString("agentId", salesmanInfo.getSalesmanId());
                ConfigPrefs.putInt("agentLevel", salesmanInfo.getAgentLevel());
                break;
            case 102:
                GCheckVersonModel model = JsonUtils.parseObject(result, GCheckVersonModel.class);
                handleVersionCheck(model);
                break;
            case 103:
                BaseModel baseModel = JsonUtils.parseObject(result, BaseModel.class);
                // A non-zero code stops here with the server message, so the clipboard copy only
                // happens on code 0.
                if (baseModel.getCode() != 0) {
                    ToastHelper.showToast(activity, baseModel.getMsg());
                    return;
                }
                baseModel.getData();
                // Copies the displayed text, which for an 11-character mobile is the masked form.
                copyMerchantId();
                break;
            case 104:
                GOemDetailsModel detailsModel = JsonUtils.parseObject(result, GOemDetailsModel.class);
                // Same code check as above; the service phone label keeps its previous text when
                // the reply has an empty customer phone.
                if (detailsModel.getCode() != 0) {
                    ToastHelper.showToast(activity, detailsModel.getMsg());
                    return;
                }
                if(!TextUtils.isEmpty(detailsModel.getData().getCustomerPhone())) {
                    servicePhone.setText(detailsModel.getData().getCustomerPhone());
                }
                break;
            case 105:
                SalesmanDetailsModel salesmanModel = JsonUtils.parseObject(result, SalesmanDetailsModel.class);
                // Certify state 1 goes straight to merchant selection flagged as salesman, 0 asks
                // for verification first, and any other value does nothing.
                if(salesmanModel.getCertifyState()==1){
                    ActivityLauncher.from(activity)
                            .setTargetClass(ChooseMerActivity.class)
                            .putBoolean2("isSalesMan", true)
                            .start();
                }else if(salesmanModel.getCertifyState()==0){
                    showVerifyDialog();
                }

                break;
        }


    }

    /**
     * Validates apkUrl before handing it to ImageDownloader. Empty URLs and URLs not containing
     * http anywhere are refused with a toast, so an https address passes the second check.
     */
    @SuppressLint("CheckResult")
    public final void startApkDownload() {
        if (TextUtils.isEmpty(this.apkUrl)) {
            ToastHelper.showToast(activity, "apk地址不能为空！");
            return;
        }
        if (!this.apkUrl.contains("http")) {
            ToastHelper.showToast(activity, "apk地址错误！");
            return;
        }
        ImageDownloader.with(getActivity())
                .url(this.apkUrl)
                .fileName(this.apkFileName)
                .callback(this.downloadListener)
                .start();
    }

    /**
     * Maps downloader events onto the update dialog: start shows progress 0, progress is scaled to
     * a percent, and complete, error and cancel all dismiss the dialog before acting.
     */
    public final void initDownloadListener() {
        this.downloadListener = new ImageDownloader.DownloadCallback() {
            @Override
            public void onStart() {
                updateDownloadProgress(0.0f);
            }

            @Override
            public void onProgress(long total, long current) {
                // Float percent of bytes received, so 512 of 2048 gives 25.0. A total of 0 gives
                // Infinity, which takes the 100 branch below.
                float progress = (current * 1.0f / total) * 100;
                // At 100 percent the dialog is closed and the downloader released here, so this
                // path never draws 100; installation starts only from onComplete.
                if (progress >= 100.0f) {
                    if (updateDialog != null) updateDialog.dismiss();
                    ImageDownloader.release();
                    return;
                }
                updateDownloadProgress(progress);
            }

            @Override
            public void onComplete(String filePath) {
                if (updateDialog != null) updateDialog.dismiss();
                downloadAndInstallApk(filePath);
            }

            @Override
            public void onError(Exception e) {
                if (updateDialog != null) updateDialog.dismiss();
                ToastHelper.showToast(activity, "下载失败,请重启APP后再次尝试！");
            }

            @Override
            public void onCancel() {
                if (updateDialog != null) updateDialog.dismiss();
                ToastHelper.showToast(activity, "下载取消");
            }
        };
    }

    /**
     * Hands the downloaded file path to the installer and reports the outcome as a toast. The
     * final updateDownloadProgress(100) reaches the already dismissed dialog without showing it
     * again, because the field is still non-null.
     */
    public final void downloadAndInstallApk(String url) {
        ImageDownloader.install(getActivity(), url, new ImageDownloader.InstallListener() {
            @Override
            public void onSuccess() {
                ToastHelper.showToast(activity, "正在安装程序");
            }

            @Override
            public void onError(Exception e) {
                ToastHelper.showToast(activity, "安装失败,请重启APP后再次尝试！");
            }
        });
        updateDownloadProgress(100.0f);
    }

    /**
     * Builds the dialog from versionInfo only when none exists, so versionInfo must already be set
     * in that case. An existing dialog is only fed the new progress and is never shown again here.
     */
    public final void updateDownloadProgress(float progress) {
        boolean bShow = false;
        if (this.updateDialog == null) {
            this.apkUrl = this.versionInfo.getUpdatePackUrl();
            List<VersonDTO> versons = new ArrayList<>();
            List<String> msgs = new ArrayList<>();
            this.updateDialog = new UpdateDialog(getActivity(), versons, Integer.parseInt(this.versionInfo.getUpdateType()), R.style.CustomAlertDialog);
            this.updateDialog.setUpdateText(msgs.get(0));
            bShow = true;
        }
        if (bShow) this.updateDialog.show();
        this.updateDialog.updateProgress(progress);
    }


    /**
     * Ignores null replies and replies without a version name, so versionInfo keeps its previous
     * value. Otherwise a negative compareVersions(installed, remote) shows the badge, and the
     * dialog or the up-to-date toast appear only once bUpdate is set.
     */
    public final void handleVersionCheck(GCheckVersonModel gCheckVersonModel) {
        if (gCheckVersonModel == null || TextUtils.isEmpty(gCheckVersonModel.getVersionName())) {
            return;
        }
        this.versionInfo = gCheckVersonModel;
        if (PackageInfoHelper.compareVersions(PackageInfoHelper.getVersionName(getActivity()), this.versionInfo.getVersionNumber()) < 0) {
            newVersinImg.setVisibility(View.VISIBLE);
            if (this.bUpdate) showUpdateDialog(gCheckVersonModel);
        } else {
            newVersinImg.setVisibility(View.GONE);
            if (this.bUpdate) ToastHelper.showToast(activity, "已是最新版本");
        }
    }

    /**
     * Builds a fresh dialog for a single version entry. The update content is split on &, so Fix
     * A&Fix B gives two lines, and the first line becomes the dialog text.
     */
    public final void showUpdateDialog(GCheckVersonModel gCheckVersonModel) {
        if (gCheckVersonModel == null) return;
        String versionName = gCheckVersonModel.getVersionNumber();
        String updateContent = gCheckVersonModel.getUpdateContent();
        this.apkUrl = gCheckVersonModel.getUpdatePackUrl();
        List<VersonDTO> versions = new ArrayList<>();
        List<String> msgs = new ArrayList<>();

        if (updateContent.contains("&")) {
            for (int i = 0; i < updateContent.split("&").length; i++) {
                msgs.add(updateContent.split("&")[i]);
            }
        } else {
            msgs.add(updateContent);
        }
        VersonDTO versonDTO = new VersonDTO();
        versonDTO.setVersonName(versionName);
        versonDTO.setMsg(msgs);
        versions.add(versonDTO);
        // Closes and drops any earlier dialog, so only one update dialog exists and the download
        // callbacks talk to the new one.
        if (this.updateDialog != null) {
            this.updateDialog.dismiss();
            this.updateDialog = null;
        }
        // The update type string is parsed as an int, so a non-numeric value throws
        // NumberFormatException here.
        this.updateDialog = new UpdateDialog(getActivity(), versions, Integer.parseInt(gCheckVersonModel.getUpdateType()), R.style.CustomAlertDialog);
        this.updateDialog.setUpdateText(msgs.get(0));
        // Confirming starts the download, whose callbacks feed progress into this same dialog.
        this.updateDialog.setYesOnclickListener(() -> onUpdateConfirmed());
        this.updateDialog.show();
    }

    private void onUpdateConfirmed() {
        startApkDownload();
    }

    /**
     * ButterKnife routes all the listed views here; the binding wraps each one in a debouncing
     * listener.
     */
    @OnClick({R.id.event_policy, R.id.settlement, R.id.invite_merchant, R.id.rl_aboutus, R.id.rl_agreement, R.id.personal_center_icon, R.id.personal_center_name, R.id.new_version, R.id.setting, R.id.rl_invite_agent, R.id.rl_invite_merchant, R.id.cl_bottom, R.id.callService})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.event_policy://活动政策
                ActivityLauncher.from(activity).setTargetClass(EventPolicyListActivity.class).start();
                break;
            case R.id.settlement://结算卡
                // Settlement needs loaded profile data, a non-zero salesmanState and certify state
                // 1; with any other certify state the click does nothing.
                if(salesmanInfo==null) {
                    return;
                }
                if(salesmanInfo.getSalesmanState()==0) {
                    showVerifyDialog();
                    return;
                }
                if(salesmanInfo.getCertifyState()==1){
                    ActivityLauncher.from(activity)
                            .setTargetClass(SettlementCardActivity.class)
                            .putString2("idcardName", salesmanInfo.getIdcardName())
                            .start();
                }

                break;
            case R.id.invite_merchant://邀请商户
            case R.id.rl_invite_merchant:
                // Both invite-merchant views share one path, gated on loaded and verified profile
                // data.
                if(salesmanInfo==null) {
                    return;
                }
                if(salesmanInfo.getSalesmanState()==0) {
                    showVerifyDialog();
                    return;
                }
                ActivityLauncher.from(activity)
                        .setTargetClass(InviteMerchantsActivity.class)
                        .start();
                break;
            case R.id.rl_aboutus://关于我们
                ActivityLauncher.from(getActivity()).setTargetClass(AboutusActivity.class).start();
                break;
            case R.id.rl_agreement://用户协议
                ActivityLauncher.from(activity)
                        .setTargetClass(MyAgreementActivity.class)
                        .start();
                break;
            case R.id.new_version://版本更新
                // Setting the flag before the request lets the coming version reply show the
                // dialog or the up-to-date toast instead of only the badge.
                bUpdate = true;
                presenter.checkOem();
                break;
            case R.id.personal_center_icon://个人中心
            case R.id.personal_center_name:
                // Passes the whole profile model as a Serializable extra under data.
                if(salesmanInfo==null) {
                    return;
                }
                if(salesmanInfo.getSalesmanState()==0) {
                    showVerifyDialog();
                    return;
                }
                ActivityLauncher.from(activity)
                        .putSerializable2("data", salesmanInfo)
                        .setTargetClass(SalesManPersonalcenterActivity.class)
                        .start();
                break;
            case R.id.setting://设置
                ActivityLauncher.from(activity).setTargetClass(SalesManSettingActivity.class).start();
                break;
            case R.id.rl_invite_agent://邀请代理
                ActivityLauncher.from(activity).setTargetClass(InviteagentsActivity.class).start();
                break;
            // Bound like the other views but handled with no action.
            case R.id.cl_bottom:
                break;
            case R.id.callService://拨打服务电话
                // Uses whatever the label shows, which is the layout text unless a reply has
                // filled in the customer phone.
                showCallDialog(servicePhone.getText().toString());
                break;
        }
    }

    /**
     * Reads the clipboard service from the host activity, so the fragment must be attached.
     */
    public final void copyMerchantId() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(merchantId.getText().toString());
        ToastHelper.showToast(activity, "复制成功！");
    }

    /**
     * Centres a new dialog at 80 percent of the display width, so a 1080 px wide display gives
     * 864. Confirm opens verification with request code 100, which onActivityResult answers by
     * refetching.
     */
    public final void showVerifyDialog() {
        verifyDialog = new Dialog(getActivity(), R.style.dialog_customize_style);
        View verifyLayout = View.inflate(getActivity(), R.layout.verify_unity_dialog_layout, null);
        verifyDialog.setContentView(verifyLayout);
        verifyDialog.setCancelable(true);
        Window window = verifyDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnimStyle);
        WindowManager windowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        window.setAttributes(lp);
        verifyDialog.show();

        TextView cancel = verifyLayout.findViewById(R.id.cancel);
        TextView confirm = verifyLayout.findViewById(R.id.confirm);
        cancel.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                verifyDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                verifyDialog.dismiss();
                ActivityLauncher.from(activity)
                        .setTargetClass(SalesManVerifiedActivity.class)
                        .setRequestCode(100)
                        .start();
            }
        });
    }


    /**
     * Only the granted path acts, placing the call directly with ACTION_CALL and a tel URI. A
     * plain denial is silent, and a permanent denial shows a toast about enabling the permission
     * in settings. The host activity must be a FragmentActivity for the cast.
     */
    public final void requestCallPermission(String phone) {
        PermissionUtils.requestPermissions((FragmentActivity) this.activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                //获取权限成功
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);

            }

            @Override
            public void onDenied() {
                //获取权限被拒绝
            }

            @Override
            public void onCancel() {
                //获取权限被拒绝并且选择不再询问
                ToastUtils.showToast(activity, "在设置-应用中开启电话权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Empty numbers are ignored. The previous dialog is dismissed before the new one replaces it,
     * and only the confirm button moves on to the permission request.
     */
    public final void showCallDialog(String phone) {
        if (TextUtils.isEmpty(phone)) return;
        if (this.callDialog != null) {
            this.callDialog.dismiss();
        }
        this.callDialog = new MessageDialog(this.activity, phone);
        this.callDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                requestCallPermission(phone);
            }
        });
        this.callDialog.setLeftButtonText("取消");
        this.callDialog.setRightButtonText("立即拨打");
        this.callDialog.show();
    }

    /**
     * Results with null data are dropped, so returning from verification without an intent
     * triggers no refresh; code 100 matches the request code set in showVerifyDialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        switch (requestCode) {
            case 100:
                presenter.fetchOemConfig(true);
                break;
        }
    }

    @Override
    public void showError(String err) {
        ToastHelper.showToast(activity, err);
    }

    /**
     * Balances the register call in initView, so EventBus stops delivering to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
