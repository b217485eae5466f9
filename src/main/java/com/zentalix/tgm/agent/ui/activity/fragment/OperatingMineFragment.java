/*
 * Builds the agent's "mine" screen and sends taps on it to other activities. The screen shows the
 * avatar, certification badge, agency name, merchant code, balance, service phone and app version.
 * initView fires presenter requests, and their answers come back through onResult, where the
 * request code picks the parser and the views to fill; pull-to-refresh repeats three of those
 * requests. merInfo, set by code 100, gates several buttons: while it is null they do nothing, and
 * with certify state 0 they open the verification prompt. checkVersion, the update dialog and the
 * APK download share apkUrl, versionModel and updateDialog, and downloadCallback drives progress
 * and install. EventBus string and message events let other screens ask for a reload.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.utils.ToastUtils;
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
import com.zentalix.tgm.agent.R;

import app.dialog.MessageDialog;
import app.dialog.UpdateDialog;
import app.presenter.OemDetailsPresenter;
import app.util.AmountFormat;
import app.util.PackageInfoHelper;
import app.util.ConfigPrefs;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastHelper;
import app.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.PermissionCallback;

import app.base.BaseMvpFragment;

import app.util.ImageDownloader;

import app.view.BaseView;

import app.util.JsonUtils;

/**
 * Acts as its own BaseView, so the presenter's loading, error and result callbacks all land in the
 * overrides below.
 */
public class OperatingMineFragment extends BaseMvpFragment<BaseView, OemDetailsPresenter> implements BaseView {
    @BindView(R.id.headIcon)
    public ImageView headIcon;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.amount)
    public IconFontTextView amount;
    @BindView(R.id.servicePhone)
    public TextView servicePhone;
    @BindView(R.id.agencyName)
    public TextView agencyName;
    @BindView(R.id.merchantId)
    public TextView merchantId;
    @BindView(R.id.versionName)
    public TextView versionName;
    @BindView(R.id.certificationStatus)
    public ImageView certificationStatus;
    @BindView(R.id.newVersinImg)
    public ImageView newVersinImg;

    /**
     * Stays null until result code 100 is parsed; every certification-gated button returns early
     * while it is null.
     */
    public GMerInfoModel merInfo;
    /**
     * Stored by checkVersion only when the server model has a non-empty version name;
     * showUpdateProgress reads it when it must build a dialog itself.
     */
    public GCheckVersonModel versionModel;
    public Dialog verifyDialog;
    public MessageDialog callDialog;

    /**
     * False for the automatic check in initView, so that check only toggles the badge. Only the
     * version button sets it, and the shown code never resets it, so every later check also shows
     * the dialog or the toast.
     */
    public boolean manualCheck = false;

    /**
     * Taken from the update model; downloadApk refuses it when empty or when it has no "http"
     * substring.
     */
    public String apkUrl = "";
    public String savePath = "";
    public UpdateDialog updateDialog = null;
    /**
     * Built once by initDownloadCallback and handed to every download started by downloadApk.
     */
    public ImageDownloader.DownloadCallback downloadCallback;

    /**
     * Registers for events first, then wires listeners and the download callback, so all are ready
     * before any presenter answer can arrive. The first loads pass true, while pull-to-refresh
     * passes false. checkOem runs here and from the version button, never on refresh.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        LogUtil.log("MineFragment=");

        EventBus.getDefault().register(this);

        setupListeners();

        initDownloadCallback();

        versionName.setText(PackageInfoHelper.getVersionName(activity));

        presenter.fetchOemConfig(true);
        presenter.loadOemDetails(true);
        presenter.fetchOemList(true);
        presenter.checkOem();
    }

    public final void setupListeners() {
        refreshLayout.setColorSchemeResources(R.color.color_main, R.color.color_f5);
        // Re-issues the three fetch requests with false; the spinner is stopped later in
        // hideLoading.
        refreshLayout.setOnRefreshListener(this::clearUpdateFlags);
        // Refresh is enabled only at scroll offset 0, so a downward drag in scrolled content
        // scrolls back up instead of starting a refresh.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
    }

    private void clearUpdateFlags() {
        presenter.fetchOemConfig(false);
        presenter.loadOemDetails(false);
        presenter.fetchOemList(false);
    }

    private void updateRefreshEnabled() {
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * Builds a one-entry version list whose messages come from updateContent split on '&'. For
     * example, "fix login&new icons" gives two lines, and text without '&' gives one. The first
     * line becomes the dialog text, and the yes button starts the download from the apkUrl set
     * here.
     */
    public final void showUpdateDialog(GCheckVersonModel checkVersonModel) {
        if (checkVersonModel == null) {
            return;
        }
        String versionName = checkVersonModel.getVersionNumber();
        String updateContent = checkVersonModel.getUpdateContent();
        apkUrl = checkVersonModel.getUpdatePackUrl();
        List<VersonDTO> versonDTOList = new ArrayList<>();
        List<String> msgList = new ArrayList<>();

        // String.split drops trailing empty pieces, so "a&b&" yields only "a" and "b".
        if (updateContent.contains("&")) {
            String[] split = updateContent.split("&");
            for (int i = 0; i < split.length; i++) {
                msgList.add(updateContent.split("&")[i]);
            }
        } else {
            msgList.add(updateContent);
        }

        VersonDTO versonDTO = new VersonDTO();
        versonDTO.setVersonName(versionName);
        versonDTO.setMsg(msgList);
        versonDTOList.add(versonDTO);
        // Any earlier dialog is dismissed and dropped first, so repeated checks never stack update
        // dialogs.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        // The update type string is parsed as an int to pick the dialog mode; a non-numeric value
        // throws NumberFormatException here.
        updateDialog = new UpdateDialog(getActivity(), versonDTOList, Integer.parseInt(checkVersonModel.getUpdateType()), R.style.CustomDialogStyle);
        updateDialog.setUpdateText(msgList.get(0));
        updateDialog.setYesOnclickListener(this::startDownload);
        updateDialog.show();
    }

    /**
     * Guards on getVersionName but compares getVersionNumber. A negative compareVersions result
     * shows the new-version badge, and any other result hides it. Only a manual check goes on to
     * open the update dialog or show the up-to-date toast.
     */
    public final void checkVersion(GCheckVersonModel checkVersonModel) {
        if (checkVersonModel == null || TextUtils.isEmpty(checkVersonModel.getVersionName())) {
            return;
        }
        versionModel = checkVersonModel;
        String current = PackageInfoHelper.getVersionName(getActivity());
        String server = versionModel.getVersionNumber();
        if (PackageInfoHelper.compareVersions(current, server) < 0) {
            newVersinImg.setVisibility(View.VISIBLE);
            if (manualCheck) {
                showUpdateDialog(checkVersonModel);
            }
        } else {
            newVersinImg.setVisibility(View.GONE);
            if (manualCheck) {
                ToastHelper.showToast(activity, "已是最新版本");
            }
        }
    }

    /**
     * An empty number is ignored, which covers the service phone before result 104 has filled it.
     * The old dialog is dismissed before the new one replaces it. Confirm dials through dialPhone,
     * which first asks for the call permission; cancel does nothing.
     */
    public final void showCallDialog(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (callDialog != null) {
            callDialog.dismiss();
        }
        callDialog = new MessageDialog(activity, phone);
        callDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                dialPhone(phone);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        callDialog.setLeftButtonText("取消");
        callDialog
                .setRightButtonText("立即拨打");
        callDialog
                .show();
    }

    /**
     * An existing dialog is reused and only its progress changes. When none exists, one is built
     * from versionModel and shown once, and later calls just update it.
     */
    public final void showUpdateProgress(float progress) {
        boolean needShow = false;
        if (updateDialog == null) {
            apkUrl = versionModel.getUpdatePackUrl();
            List<VersonDTO> versonDTOList = new ArrayList<>();
            List<String> msgList = new ArrayList<>();
            updateDialog = new UpdateDialog(getActivity(), versonDTOList, Integer.parseInt(versionModel.getUpdateType()), R.style.CustomDialogStyle);
            updateDialog.setUpdateText(msgList.get(0));
            needShow = true;
        }
        if (needShow) updateDialog.show();
        updateDialog.updateProgress(progress);
    }

    private void startDownload() {
        downloadApk();
    }

    /**
     * Creates a fresh centered dialog sized to 80% of the display width; on a 1080 px wide display
     * that is 864 px.
     */
    public final void showVerifyDialog() {
        verifyDialog = new Dialog(getActivity(), 2131951913);
        View view = View.inflate(getActivity(), R.layout.dialog_tips, null);
        verifyDialog.setContentView(view);
        verifyDialog.setCancelable(true);
        Window window = verifyDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        //设置显示动画
        window.setWindowAnimations(R.style.CenterToast);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (display.getWidth() * 0.8);   //设置宽度
        window.setAttributes(wl);
        verifyDialog.show();
        TextView close = (TextView) view.findViewById(R.id.close);
        TextView verify = (TextView) view.findViewById(R.id.verify);

        close.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                verifyDialog.dismiss();
            }
        });
        // Closes the prompt and opens VerifiedActivity with request code 100, which
        // onActivityResult watches to reload the profile.
        verify.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                verifyDialog.dismiss();
                ActivityLauncher.from(activity)
                        .setTargetClass(VerifiedActivity.class)
                        .setRequestCode(100)
                        .start();
            }
        });
    }

    /**
     * Runs on the main thread because it touches views; only the "reflashHeadIcon" type reloads
     * the avatar, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventInfoMessage eventMessage) {
        if (eventMessage.getType().equals("reflashHeadIcon")) {
            ImageLoader.loadImageWithDefaultPlaceholder(activity, eventMessage.getHeadIcon(), headIcon);
        }
    }

    /**
     * EventBus dispatches by parameter type, so every posted String reaches this method; only
     * these two values trigger a reload, each with false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventMessage) {
        if (eventMessage.equals("reflashVerified")) {
            presenter.fetchOemConfig(false);
        } else if (eventMessage.equals("reflashOver")) {
            presenter.fetchOemList(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public OemDetailsPresenter createPresenter() {
        return new OemDetailsPresenter();
    }

    /**
     * Some entries are raw resource ids; each must equal a raw case value in the switch below, or
     * that tap falls through unhandled.
     */
    @OnClick({R.id.btnMyPurse, 2131362528,
            R.id.btnCenter, R.id.btnRegister, 2131362966,
            R.id.btnSetting, R.id.btnInviteAgents, R.id.btnInviteMerchants,
            R.id.btnMyAgreement, R.id.btnAboutUs, 2131362213,
            2131362233, R.id.btnMessage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCenter:
                ActivityLauncher.from(activity)
                        .setTargetClass(EventPolicyListActivity.class)
                        .start();
                break;
            // Needs the profile loaded and certified; state 0 shows the verification prompt
            // instead of the wallet list.
            case R.id.btnMyPurse:
                if (merInfo == null) {
                    return;
                }
                if (merInfo.getCertifyState() == 0) {
                    showVerifyDialog();
                    return;
                } else {
                    ActivityLauncher.from(activity)
                            .setTargetClass(MyPurseListActivity.class)
                            .start();
                }
                break;
            // Both ids share one branch, which passes the whole merInfo object as the serializable
            // extra "data".
            case 2131362528:
            case R.id.btnRegister:
                if (merInfo == null) {
                    return;
                }
                if (merInfo.getCertifyState() == 0) {
                    showVerifyDialog();
                    return;
                } else {
                    ActivityLauncher.from(activity)
                            .putSerializable2("data", merInfo)
                            .setTargetClass(PersonalcenterActivity.class)
                            .start();
                    return;
                }

            case R.id.btnSetting:
                ActivityLauncher.from(activity)
                        .setTargetClass(SettingActivity.class)
                        .start();
                break;
            case R.id.btnInviteAgents:
                ActivityLauncher.from(activity)
                        .setTargetClass(InviteagentsActivity.class)
                        .start();
                break;
            case R.id.btnInviteMerchants:
                if (merInfo == null) {
                    return;
                }
                if (merInfo.getCertifyState() == 0) {
                    showVerifyDialog();
                    return;
                } else {
                    ActivityLauncher.from(activity)
                            .setTargetClass(InviteMerchantsActivity.class)
                            .start();
                }
                break;
            case R.id.btnMyAgreement:
                ActivityLauncher.from(activity)
                        .setTargetClass(MyAgreementActivity.class)
                        .start();
                break;
            case R.id.btnAboutUs:
                ActivityLauncher.from(getActivity())
                        .setTargetClass(AboutusActivity.class)
                        .start();
                break;
            // Setting the flag before the request makes the result open the update dialog or show
            // the up-to-date toast instead of only updating the badge.
            case 2131362966:
                manualCheck = true;
                presenter.checkOem();
                break;
            // State 0 opens the prompt, and only state 1 opens the settlement card screen with the
            // id-card name; any other state does nothing.
            case R.id.btnMessage:
                if (merInfo == null) {
                    return;
                }
                if (merInfo.getCertifyState() == 0) {
                    showVerifyDialog();
                    break;
                }
                if (merInfo.getCertifyState() == 1) {
                    ActivityLauncher.from(activity)
                            .setTargetClass(SettlementCardActivity.class)
                            .putString2("idcardName", merInfo.getIdcardName())
                            .start();
                }
                break;
            case 2131362213:
                showCallDialog(servicePhone.getText().toString());
                break;
            case 2131362233:
                copyMerchantId();
                break;

        }
    }

    /**
     * Copies the merchant code text on display, which result 100 fills with the agent code, and
     * confirms with a toast.
     */
    public final void copyMerchantId() {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(merchantId.getText().toString());
        ToastHelper.showToast(activity, "复制成功！");
    }

    @SuppressLint("CheckResult")
    public final void downloadApk() {
        if (TextUtils.isEmpty(apkUrl)) {
            ToastHelper.showToast(activity, "apk地址不能为空！");
            return;
        }
        if (!apkUrl.contains("http")) {
            ToastHelper.showToast(activity, "apk地址错误！");
            return;
        }
        ImageDownloader
                .with(getActivity())
                .url(apkUrl)
                .savePath(savePath)
                .callback(downloadCallback)
                .start();
    }

    public final void initDownloadCallback() {
        // Every end state dismisses the update dialog if there is one; error and cancel also show
        // a toast.
        downloadCallback = new ImageDownloader.DownloadCallback() {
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
            public void onStart() {
                // Calling this with 0 builds and shows a dialog when none exists yet, so progress
                // has somewhere to appear.
                showUpdateProgress(0);
            }

            @Override
            public void onComplete(String filePath) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                installApk(filePath);
            }

            @Override
            public void onProgress(long total, long progress) {
                // Converts bytes to a percentage; for example, 512 of 2048 gives 25.0. A total of
                // 0 with positive progress gives Infinity, which takes the dismiss branch.
                float current = progress * 1.0f / total * 100;
                if (current >= 100) {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    ImageDownloader.release();
                } else {
                    showUpdateProgress(current);
                }

            }
        };
    }

    /**
     * Hands the file to the installer and then sets progress to 100, which updates the current
     * dialog or builds and shows one if none exists.
     */
    public final void installApk(String path) {
        ImageDownloader.install(getActivity(), path, new ImageDownloader.InstallListener() {
            @Override
            public void onSuccess() {
                ToastHelper.showToast(activity, "正在安装程序");

            }

            @Override
            public void onError(Exception e) {
                ToastHelper.showToast(activity, "安装失败,请重启APP后再次尝试！");
            }
        });
        showUpdateProgress(100);
    }

    /**
     * Each request code selects its own model parser, and the parsed model drives the views for
     * that code.
     */
    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 100:
                merInfo = JsonUtils.parseObject(result, GMerInfoModel.class);
                // The avatar loads only when the URL is non-empty; otherwise the current image
                // stays.
                if (!TextUtils.isEmpty(merInfo.getHeadIcon())) {
                    ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), merInfo.getHeadIcon(), headIcon);
                }
                // State 0 shows the unverified badge, and every other state shows the verified
                // one.
                certificationStatus.setImageResource(merInfo.getCertifyState() == 0 ? R.mipmap.certification_status_unverified : R.mipmap.certification_status_verified);
                agencyName.setText(merInfo.getAgentName());
                merchantId.setText(merInfo.getAgentCode());
                // Persists the profile values under these keys in ConfigPrefs, overwriting them on
                // every reload.
                ConfigPrefs.putString("modePay", merInfo.getModePay());
                ConfigPrefs.putString("agentCode", merInfo.getAgentCode());
                ConfigPrefs.putString("agencyName", merInfo.getAgentName());
                ConfigPrefs.putString("idCardName", merInfo.getIdcardName());
                ConfigPrefs.putString("register", merInfo.getCreateTime());
                ConfigPrefs.putString("agentId", merInfo.getAgentId());
                ConfigPrefs.putInt("agentLevel", merInfo.getAgentLevel());
                ConfigPrefs.putInt("agencyState", merInfo.getCertifyState());
                break;
            case 101:
                GMyPurseModel myPurseModel = JsonUtils.parseObject(result, GMyPurseModel.class);
                // The balance shown is the sum of withdrawable and frozen amounts; for example,
                // 120.5 and 30 are shown as the formatted value of 150.5.
                amount.setText(AmountFormat.formatMoney(myPurseModel.getAbleExtractCash() + myPurseModel.getFreezeAmount()));
                break;
            case 102:
                checkVersion(JsonUtils.parseObject(result, GCheckVersonModel.class));
                break;
            case 103:
                // A non-zero code shows the server message and stops; only code 0 goes on to copy
                // the merchant code.
                if (JsonUtils.parseObject(result, BaseModel.class).getCode() != 0) {
                    ToastHelper.showToast(activity, JsonUtils.parseObject(result, BaseModel.class).getMsg());
                    return;
                }
                JsonUtils.parseObject(result, BaseModel.class).getData();
                copyMerchantId();
                break;
            case 104:
                GOemDetailsModel model = JsonUtils.parseObject(result, GOemDetailsModel.class);
                // A non-zero code shows the message and leaves the phone unchanged; an empty phone
                // also keeps the previous text.
                if (model.getCode() != 0) {
                    ToastHelper.showToast(activity, model.getMsg());
                    return;
                }
                if (!TextUtils.isEmpty(model.getData().getCustomerPhone())) {
                    servicePhone.setText(model.getData().getCustomerPhone());
                }
                break;
        }
    }

    /**
     * Ends the pull-to-refresh spinner whenever the presenter hides its loading state.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.log("MineFragment222");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so no events are delivered to this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    /**
     * Shows the message only as a toast and does not call the base implementation.
     */
    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
    }

    /**
     * ACTION_CALL places the call directly and needs the CALL_PHONE permission, so the intent is
     * sent only from onGranted. Denial shows a toast pointing to the settings, and cancel does
     * nothing.
     */
    public final void dialPhone(String phone) {
        //如果还没有授权，则请求授权
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL); // 意图 : 直接呼出电话
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(activity, "在设置-应用中开启电话权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CALL_PHONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Code 100 matches the request code used when the verify prompt opens
            // VerifiedActivity; a returned intent triggers a full profile reload with true.
            if (requestCode == 100) {
                presenter.fetchOemConfig(true);
            }

        }
    }
}
