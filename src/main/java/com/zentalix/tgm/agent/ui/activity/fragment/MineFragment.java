/*
 * Shows the logged-in agent's profile page. It sends presenter requests at startup and on
 * pull-to-refresh, and gets each reply as a JSON string in onResult, where the request code picks
 * which model is parsed and which views and ConfigPrefs keys change. The profile kept in merInfo
 * gates several navigation clicks behind a certification dialog while its certify state is 0.
 * Version replies go to handleVersionCheck, which may open UpdateDialog; its confirm button starts
 * an APK download whose callbacks drive the dialog's progress and then the install. EventBus posts
 * of strings and EventInfoMessage trigger partial reloads or a new avatar; registration in
 * initView is paired with unregistering in onDestroy.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.BaseModel;
import com.zentalix.tgm.agent.model.EventInfoMessage;
import com.zentalix.tgm.agent.model.GCheckVersonModel;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.GMyPurseModel;
import com.zentalix.tgm.agent.model.GOemDetailsModel;
import com.zentalix.tgm.agent.model.VersonDTO;
import com.zentalix.tgm.agent.ui.activity.SettlementCardActivity;
import com.zentalix.tgm.agent.ui.activity.VerifiedActivity;
import com.zentalix.tgm.agent.ui.activity.mine.AboutusActivity;
import com.zentalix.tgm.agent.ui.activity.mine.EventPolicyListActivity;
import com.zentalix.tgm.agent.ui.activity.mine.InviteMerchantsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.InviteagentsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyAgreementActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyPurseListActivity;
import com.zentalix.tgm.agent.ui.activity.mine.PersonalcenterActivity;
import com.zentalix.tgm.agent.ui.activity.mine.SettingActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.UpdateDialog;
import app.presenter.OemDetailsPresenter;
import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.PackageInfoHelper;
import app.util.ConfigPrefs;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastHelper;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.PermissionCallback;

import app.base.BaseMvpFragment;

import app.util.ImageDownloader;

import app.view.BaseView;

/**
 * Acts as its own BaseView, so the presenter's callbacks (onResult, showError, showLoading,
 * hideLoading) land on this fragment.
 */
public class MineFragment extends BaseMvpFragment<BaseView, OemDetailsPresenter> implements BaseView{

    /**
     * Its vertical offset decides whether the pull-to-refresh gesture is allowed; see
     * updateRefreshEnabled.
     */
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.headIcon)
    public ImageView headIcon;
    @BindView(R.id.certificationStatus)
    public ImageView certificationStatus;
    @BindView(R.id.agencyName)
    public TextView agencyName;
    @BindView(R.id.merchantId)
    public TextView merchantId;
    @BindView(R.id.amount)
    public IconFontTextView amount;
    @BindView(R.id.versionName)
    public TextView versionName;
    /**
     * Made visible only when compareVersions reports the installed version as older than the
     * server's.
     */
    @BindView(R.id.newVersinImg)
    public ImageView newVersinImg;
    @BindView(R.id.servicePhone)
    public TextView servicePhone;
    /**
     * Shown only when a profile reply has agent level 1; nothing in this class hides it again.
     */
    @BindView(R.id.ll_InviteAgents)
    public LinearLayout mLlInviteAgents;
    /**
     * Mirrors the "pPush" preference, which counts as on when the key was never written.
     */
    @BindView(R.id.swh_push2)
    public SwitchButton swhPush2;

    /**
     * False for the automatic check started in initView, so that reply only toggles the badge; the
     * version row click sets it true and nothing here resets it, so every later reply also shows
     * the dialog or the toast.
     */
    public boolean manualCheck = false;
    /**
     * Filled from the version reply and checked by downloadApk before any download begins.
     */
    public String apkUrl = "";
    public String apkFileName = "";
    /**
     * At most one instance is kept: showUpdateDialog dismisses and replaces any earlier one.
     */
    public UpdateDialog updateDialog = null;
    /**
     * Null until the first request-code-100 reply; click handlers that need it return early while
     * it is null.
     */
    public GMerInfoModel merInfo;
    /**
     * Kept from the last reply that had a version name, so showUpdateProgress can build a dialog
     * when none exists.
     */
    public GCheckVersonModel versionModel;
    /**
     * Built once in initView and reused by every download that downloadApk starts.
     */
    public ImageDownloader.DownloadCallback downloadListener;
    public Dialog certifyDialog;
    public MessageDialog callDialog;

    /**
     * Runs on pull-to-refresh. It sends the same three presenter loads as initView but passes
     * false instead of true. The spinner is stopped later in hideLoading, not here.
     */
    private void stopRefreshing() {
        presenter.fetchOemConfig(false);
        presenter.loadOemDetails(false);
        presenter.fetchOemList(false);
    }

    /**
     * Every terminal callback dismisses the update dialog before reporting, so a finished, failed
     * or cancelled download leaves no progress dialog on screen.
     */
    public final void initDownloadListener() {
        downloadListener =  new ImageDownloader.DownloadCallback() {
            @Override
            public void onComplete(String des) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                // The dialog is dismissed but the field is not cleared, so the
                // showUpdateProgress(100) inside installApk updates this same instance instead of
                // building a new one.
                installApk(des);
            }

            @Override
            public void onStart() {
                showUpdateProgress(0.0f);
            }

            @Override
            public void onError(Exception e) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ToastHelper.showToast(activity, "下载失败,请重启APP后再次尝试！");
            }

            @Override
            public void onCancel() {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                ToastHelper.showToast(activity, "下载取消");
            }

            @Override
            public void onProgress(long total, long current) {
                // Percentage from byte counts: 2,500,000 of 10,000,000 gives 25.0. The 1.0f factor
                // makes the division float, so fractions of a percent are kept.
                float progress = current * 1.0f / total * 100;
                // Reaching 100 closes the dialog and releases the downloader instead of drawing a
                // full bar.
                if (progress >= 100) {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    ImageDownloader.release();
                } else {
                    showUpdateProgress(progress);
                }
            }
        };
    }

    /**
     * The order of steps matters. The switch gets its saved value before its listener is attached,
     * so restoring it does not write the preference back. The download callback exists before
     * checkOem can produce a reply that starts a download.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        LogUtil.log("MineFragment=");
        swhPush2.setChecked(ConfigPrefs.getBoolOr("pPush", true));
        swhPush2.setOnCheckedChangeListener((buttonView, isChecked) -> onPushSwitchChanged(buttonView, isChecked));
        EventBus.getDefault().register(this);
        setupRefreshAndScroll();
        initDownloadListener();
        versionName.setText(PackageInfoHelper.getVersionName(activity));
        // These calls pass true, while pull-to-refresh passes false. checkOem runs while
        // manualCheck is still false, so its reply only updates the new-version badge.
        presenter.fetchOemConfig(true);
        presenter.loadOemDetails(true);
        presenter.fetchOemList(true);
        presenter.checkOem();
    }

    public final void setupRefreshAndScroll() {
        refreshLayout.setColorSchemeResources(2131099731, 2131100480);
        refreshLayout.setOnRefreshListener(() -> stopRefreshing());
        // Each scroll change checks again whether the refresh gesture may start.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> updateRefreshEnabled());
    }

    private void updateRefreshEnabled() {
        // Refresh is allowed only at scroll offset 0, so a downward drag inside scrolled content
        // scrolls back up instead of reloading.
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * Dispatches on the request code: 100 is the profile, 101 the wallet, 102 the version check,
     * 103 a BaseModel result followed by a clipboard copy, and 104 the OEM details with the
     * service phone. Only 103 and 104 check the model's code; a non-zero code shows its message
     * and stops there.
     */
    @Override
    public void onResult(int requestCode , String response) {
        switch (requestCode ) {
            case 100:
                GMerInfoModel gMerInfoModel = JsonUtils.parseObject(response, GMerInfoModel.class);
                merInfo = gMerInfoModel;
                // An empty avatar URL leaves the image the view already shows.
                if (!TextUtils.isEmpty(merInfo.getHeadIcon())) {
                    ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), merInfo.getHeadIcon(), headIcon);
                }

                // Certify state 0 selects the first icon; any other value selects the second.
                certificationStatus.setImageResource(merInfo.getCertifyState() == 0 ? 2131689649 : 2131689654);

                agencyName.setText(merInfo.getAgentName());
                merchantId.setText(merInfo.getAgentCode());
                // Written on every profile reply and overwriting earlier values, so other screens
                // can read these fields from ConfigPrefs without this response.
                ConfigPrefs.putString("modePay", merInfo.getModePay());
                ConfigPrefs.putString("agentCode", merInfo.getAgentCode());
                ConfigPrefs.putString("agencyName", merInfo.getAgentName());
                ConfigPrefs.putString("idCardName", merInfo.getIdcardName());
                ConfigPrefs.putString("register", merInfo.getCreateTime());
                ConfigPrefs.putString("agentId", merInfo.getAgentId());
                ConfigPrefs.putInt("agentLevel", merInfo.getAgentLevel());
                ConfigPrefs.putInt("agencyState", merInfo.getCertifyState());
                if (merInfo.getAgentLevel() == 1) {
                    mLlInviteAgents.setVisibility(View.VISIBLE);
                }
                break;
            case 101:
                GMyPurseModel gMyPurseModel = JsonUtils.parseObject(response, GMyPurseModel.class);
                amount.setText(AmountFormat.formatMoney(gMyPurseModel.getAbleExtractCash() + gMyPurseModel.getFreezeAmount()));
                break;
            case 102:
                GCheckVersonModel gCheckVersonModel = JsonUtils.parseObject(response, GCheckVersonModel.class);
                handleVersionCheck(gCheckVersonModel);
                break;

            case 103:
                BaseModel baseMOdel = JsonUtils.parseObject(response, BaseModel.class);
                if (baseMOdel.getCode() != 0) {
                    ToastHelper.showToast(activity, baseMOdel.getMsg());
                    return;
                }
                baseMOdel.getData();
                copyMerchantId();
                break;
            case 104:
                GOemDetailsModel gOemDetailsModel = JsonUtils.parseObject(response, GOemDetailsModel.class);
                if (gOemDetailsModel.getCode() != 0) {
                    ToastHelper.showToast(activity, gOemDetailsModel.getMsg());
                    return;
                }
                // An empty phone keeps the current servicePhone text, which showCallDialog later
                // reads as the number to dial.
                if (!TextUtils.isEmpty(gOemDetailsModel.getData().getCustomerPhone())) {
                    servicePhone.setText(gOemDetailsModel.getData().getCustomerPhone());
                }
                break;
        }
    }

    /**
     * Replies that are null or have no version name are ignored, and versionModel keeps its old
     * value. A negative compareVersions result is taken to mean the installed version is older.
     * manualCheck decides whether the user also sees the update dialog or the up-to-date toast.
     */
    public final void handleVersionCheck(GCheckVersonModel gCheckVersonModel) {
        // The presence test reads getVersionName, while the comparison below reads
        // getVersionNumber.
        if (gCheckVersonModel != null && !TextUtils.isEmpty(gCheckVersonModel.getVersionName())) {
            versionModel = gCheckVersonModel;
            String oldVersion = PackageInfoHelper.getVersionName(getActivity());
            String newVersion = versionModel.getVersionNumber();
            int compareValue = PackageInfoHelper.compareVersions(oldVersion, newVersion);
            if (compareValue < 0) {
                newVersinImg.setVisibility(View.VISIBLE);
                if (manualCheck) {
                    showUpdateDialog(gCheckVersonModel);
                }
            } else {
                newVersinImg.setVisibility(View.GONE);
                if (manualCheck) {
                    ToastHelper.showToast(activity, "已是最新版本");
                }
            }
        }
    }

    /**
     * Splits the update notes on '&' into lines, so "Fix login&Faster list" gives two entries and
     * text without '&' gives one. They are wrapped in a single VersonDTO. The update type string
     * is parsed as an int for the dialog, so a non-numeric value throws NumberFormatException.
     */
    public final void showUpdateDialog(GCheckVersonModel res) {
        if (res == null) {
            return;
        }
        String update_version = res.getVersionNumber();
        String update_log = res.getUpdateContent();
        // Set here so the confirm button's download uses this reply's package URL.
        apkUrl = res.getUpdatePackUrl();
        List<VersonDTO> listVer = new ArrayList<>();
        List<String> listLog = new ArrayList<>();
        if (update_log.contains("&")) {
            for (int i = 0; i < update_log.split("&").length; i++) {
                String entry = update_log.split("&")[i];
                listLog.add(entry);
            }
        } else {
            listLog.add(update_log);
        }

        VersonDTO versonDTO = new VersonDTO();
        versonDTO.setVersonName(update_version);
        versonDTO.setMsg(listLog);
        listVer.add(versonDTO);
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }

        updateDialog = new UpdateDialog(getActivity(), listVer, Integer.parseInt(res.getUpdateType()), 2131951974);
        // The first note line also becomes the dialog's headline text.
        updateDialog.setUpdateText(listLog.get(0));
        updateDialog.setYesOnclickListener(() -> restartDownload());
        updateDialog.show();
    }

    /**
     * 重新开始下载
     */
    private void restartDownload() {
        // Runs from the update dialog's confirm button and starts a download with the apkUrl
        // current at that moment.
        downloadApk();

    }

    /**
     * 下载apk
     */
    @SuppressLint("CheckResult")
    public final void downloadApk() {
        // Two guards run first: an empty URL, or one that does not contain "http", each show a
        // toast and return. Any string containing "http", including https URLs, passes.
        if (TextUtils.isEmpty(apkUrl)) {
            ToastHelper.showToast(activity, "apk地址不能为空！");
            return;
        }

        if (!apkUrl.contains("http")) {
            ToastHelper.showToast(activity, "apk地址错误！");
            return;
        }

        // Start, progress, completion, error and cancel all arrive at the downloadListener built
        // in initView.
        ImageDownloader.with(getActivity()).url(apkUrl).fileName(apkFileName).callback(downloadListener).start();
    }

    /**
     * When a dialog already exists, only its progress changes. show() is called only when this
     * method built the dialog itself from versionModel, so versionModel must be set on that path.
     */
    public final void showUpdateProgress(float progress) {
        boolean isShowing = false;
        if (updateDialog == null) {
            apkUrl = versionModel.getUpdatePackUrl();

            List<VersonDTO> listVer = new ArrayList<>();
            List<String> listLog = new ArrayList<>();
            updateDialog = new UpdateDialog(getActivity(), listVer, Integer.parseInt(versionModel.getUpdateType()), 2131951974);
            updateDialog.setUpdateText(listLog.get(0));
            isShowing = true;
        }

        if (isShowing) {
            updateDialog.show();
        }

        updateDialog.updateProgress(progress);
    }

    /**
     * Passes the downloaded file path to ImageDownloader.install and reports success or failure by
     * toast. The progress call after it runs right after install is called, not after either
     * callback.
     */
    public final void installApk(String des) {
        ImageDownloader.install(getActivity(), des, new ImageDownloader.InstallListener() {
            @Override
            public void onError(Exception e) {
                ToastHelper.showToast(activity, "安装失败,请重启APP后再次尝试！");
            }

            @Override
            public void onSuccess() {
                ToastHelper.showToast(activity, "正在安装程序");
            }
        });
        showUpdateProgress(100);
    }

    /**
     * An empty phone does nothing. Any open call dialog is dismissed before a new one replaces it.
     * Confirming does not dial directly but goes through requestCallPermission; cancelling only
     * closes the dialog.
     */
    public final void showCallDialog(final String phone) {
        if (TextUtils.isEmpty(phone)) return;
        if (callDialog != null) {
            callDialog.dismiss();
        }
        callDialog = new MessageDialog(activity, phone);
        callDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                requestCallPermission(phone);
            }
            @Override
            public void onCancel(View view) {
            }
        });
        callDialog.setLeftButtonText("取消");
        callDialog.setRightButtonText("立即拨打");
        callDialog.show();

    }

    /*展示认证提示*/
    public final void showCertifyDialog() {
        // Builds a fresh dialog on each call and overwrites certifyDialog. Cancel only closes it;
        // commit closes it and opens VerifiedActivity with request code 100.
        certifyDialog = new Dialog(getActivity(), 2131951913);
        //填充对话框的布局
        View inflate = View.inflate(getActivity(), 2131558601, null);
        //将布局设置给Dialog
        certifyDialog.setContentView(inflate);
        certifyDialog.setCancelable(true);
        Window dialogWindow = certifyDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131952729);  //添加动画
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); //获取窗口管理
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Example: on a display 1080 pixels wide the width becomes (int) 864.0, which is 864
        // pixels.
        p.width = (int) (display.getWidth() * 0.8); //宽度为屏幕宽度的0.8
        dialogWindow.setAttributes(p);//设置生效
        certifyDialog.show();
        //初始化控件
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvCommit = inflate.findViewById(R.id.tv_commit);

        //设置监听
        tvCancel.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                certifyDialog.dismiss();
            }
        });

        tvCommit.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                certifyDialog.dismiss();
                ActivityLauncher.from(activity)
                        .setTargetClass(VerifiedActivity.class)
                        .setRequestCode(100)
                        .start();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are dropped, so a screen that returns no data triggers no
        // reload.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // The same request code used when VerifiedActivity is launched from the certification
            // dialog.
            case 100:
                presenter.fetchOemConfig(true);
                break;
        }
    }

    /**
     * Delivered on the main thread. "reflashVerified" re-runs fetchOemConfig and "reflashOver"
     * re-runs fetchOemList; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("reflashVerified")) {//实名认证
            presenter.fetchOemConfig(false);
        }else if (msg.equals("reflashOver")){
            presenter.fetchOemList(false);
        }

    }

    /**
     * Only the "reflashHeadIcon" type is handled. It loads the event's avatar URL straight into
     * the view without a new profile request, so merInfo keeps its older head icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventInfoMessage messageEvent) {
        if (messageEvent.getType().equals("reflashHeadIcon")) {//刷新头像
            ImageLoader.loadImageWithDefaultPlaceholder(activity, messageEvent.getHeadIcon(), headIcon);
        }
    }

    /**
     * The wallet, personal info, invite merchants and bank card entries need a loaded merInfo and
     * a certify state other than 0; with state 0 the certification dialog opens instead. The other
     * rows navigate without checks.
     */
    @OnClick({R.id.ll_Purse, R.id.iv_UserHeadIcon, R.id.rl_PersonalInfo, R.id.rl_Aboutus, R.id.ll_agreement,
            R.id.ll_eventPolicy, R.id.rl_versionUpdate2, R.id.ll_Set, R.id.tv_installBankCard, R.id.ll_InviteAgents,
            R.id.ll_InviteMerchants, R.id.copyMerchantId, R.id.rl_ServicePhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_ServicePhone:
                // Dials whatever the row currently shows: the OEM details phone if one arrived,
                // otherwise the text the view started with.
                showCallDialog(servicePhone.getText().toString());
                break;
            case R.id.ll_Purse:  //跳转我的钱包
                if (merInfo == null) return;
                if (merInfo.getCertifyState() == 0) {
                    showCertifyDialog();
                    return;
                }
                ActivityLauncher.from(activity).setTargetClass(MyPurseListActivity.class).start();
                break;
            case R.id.iv_UserHeadIcon:
            case R.id.rl_PersonalInfo: // 个人中心
                if (merInfo == null) return;
                if (merInfo.getCertifyState() == 0) {
                    showCertifyDialog();
                    return;
                }
                // Passes the whole profile object to the personal center under the key "data".
                ActivityLauncher.from(activity).putSerializable2("data", merInfo).setTargetClass(PersonalcenterActivity.class).start();
                break;
            case R.id.rl_Aboutus://关于我们
                ActivityLauncher.from(getActivity()).setTargetClass(AboutusActivity.class).start();
                break;
            case R.id.ll_InviteAgents://邀请代理商
                ActivityLauncher.from(activity).setTargetClass(InviteagentsActivity.class).start();
                break;
            case R.id.ll_InviteMerchants://邀请商户
                if (merInfo == null) return;
                if (merInfo.getCertifyState() == 0) {
                    showCertifyDialog();
                    return;
                }
                ActivityLauncher.from(activity).setTargetClass(InviteMerchantsActivity.class).start();
                break;
            case R.id.ll_agreement://业务协议
                ActivityLauncher.from(activity).setTargetClass(MyAgreementActivity.class).start();
                break;
            case R.id.tv_installBankCard://验证银行卡
                if (merInfo == null) return;
                if (merInfo.getCertifyState() == 0) {
                    showCertifyDialog();
                } else {
                    // Only certify state 1 opens the settlement card screen; states other than 0
                    // and 1 do nothing.
                    if (merInfo.getCertifyState() == 1) {
                        ActivityLauncher.from(activity)
                                .setTargetClass(SettlementCardActivity.class)
                                .putString2("idcardName", merInfo.getIdcardName())
                                .start();
                    }

                }
                break;
            case R.id.rl_versionUpdate2://版本号更新
                // Set before the request so that its reply shows the update dialog or the
                // up-to-date toast instead of only toggling the badge.
                manualCheck = true;
                presenter.checkOem();
                break;
            case R.id.ll_Set://设置
                ActivityLauncher.from(activity).setTargetClass(SettingActivity.class).start();
                break;
            case R.id.copyMerchantId://复制商户id
                copyMerchantId();
                break;
            case R.id.ll_eventPolicy://活动政策
                ActivityLauncher.from(activity).setTargetClass(EventPolicyListActivity.class).start();
                break;

        }
    }

    @Override
    public void showError(String string) {
        ToastHelper.showToast(activity, string);
    }


    @Override
    public void showLoading(String string) {
        super.showLoading(string);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();//移除loading
        // Also stops the pull-to-refresh spinner, which ends any refresh started in
        // stopRefreshing.
        refreshLayout.setRefreshing(false);
    }

    /**
     * 设置状态
     */
    public static void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Static because it touches only ConfigPrefs. It stores the new state under "pPush", the
        // same key initView reads to restore the switch.
        ConfigPrefs.putBool("pPush", isChecked);
    }

    @Override
    public OemDetailsPresenter createPresenter() {
        return new OemDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131558663;
    }

    /**
     * Explains the need first in a ConfirmDialog with auto-dismiss turned off, so every branch
     * dismisses it explicitly. CALL_PHONE is requested only after the user confirms. When it is
     * granted, an ACTION_CALL intent is started for "tel:" followed by the number.
     */
    public final void requestCallPermission(String phone) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "我们需要获取电话权限，进行拨打电话联系客服");
        confirmDialog.setAutoDismiss(false);
        confirmDialog.setOnBtnOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View view) {
                PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                        // Cancellation points the user to the app settings; denial just closes the
                        // dialog.
                        ToastUtils.showToast(activity, "在设置-应用中开启电话权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onGranted() {
                        confirmDialog.dismiss();
                        Intent intent2 = new Intent(Intent.ACTION_CALL);
                        intent2.setData(Uri.parse("tel:" + phone));
                        startActivity(intent2);
                    }

                    @Override
                    public void onDenied() {
                        confirmDialog.dismiss();
                    }
                }, Manifest.permission.CALL_PHONE);


            }

            @Override
            public void onCancel(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    public final void copyMerchantId() {
        // Copies the displayed code text, not merInfo, so before any profile reply it copies
        // whatever the view holds. A successful request-code-103 reply also ends here.
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(merchantId.getText().toString());
        ToastHelper.showToast(activity, "复制成功！");
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.log("MineFragment222");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so EventBus stops delivering events to this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
