/*
 * Shows the agent's own profile screen: balance, monthly earnings, certification badge, name, code
 * and service phone, filled in from presenter results that arrive in onResult keyed by a numeric
 * code. initView registers with EventBus and starts the first loads, after which pull-to-refresh
 * and EventBus string posts rerun some of them until onDestroy unregisters. Click handlers either
 * launch other screens or, for entries that need certification, show a certification prompt while
 * the certify state is 0. The version check feeds checkApkVersion, which may open an UpdateDialog
 * whose confirm button downloads the APK. The download callback drives that dialog's progress bar,
 * and the finished file is installed only if its package name and signatures match the running
 * app.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.zentalix.tgm.agent.model.GMyMoisteningModel;
import com.zentalix.tgm.agent.model.GOemDetailsModel;
import com.zentalix.tgm.agent.model.VersonDTO;
import com.zentalix.tgm.agent.ui.activity.SettlementCardActivity;
import com.zentalix.tgm.agent.ui.activity.VerifiedActivity;
import com.zentalix.tgm.agent.ui.activity.mine.AboutusActivity;
import com.zentalix.tgm.agent.ui.activity.mine.EventPolicyListActivity;
import com.zentalix.tgm.agent.ui.activity.mine.InviteMerchantsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.InviteagentsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyAgreementActivity;
import com.zentalix.tgm.agent.ui.activity.mine.PersonalcenterActivity;
import com.zentalix.tgm.agent.ui.activity.mine.SettingActivity;
import com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.LowerLevelProfitStatsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.ProfitBillingListActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.MessageDialog;
import app.dialog.UpdateDialog;

import app.util.ImageDownloader;
import app.base.BaseMvpFragment;
import app.util.JsonUtils;
import app.util.PermissionCallback;
import app.presenter.OemDetailsPresenter;
import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.PackageInfoHelper;
import app.util.ConfigPrefs;
import app.util.ImageLoader;
import app.util.ToastHelper;
import app.view.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the MVP fragment and its own BaseView, so every presenter response comes back
 * through onResult, showLoading, hideLoading and showError below.
 */
public class MineUmpayFragment extends BaseMvpFragment<BaseView, OemDetailsPresenter> implements BaseView {

    @BindView(R.id.icon_font_amount)
    IconFontTextView amount;//账户余额

    @BindView(R.id.icon_font_mouth_amount)
    IconFontTextView mouthAmount;//本月收益

    @BindView(R.id.iv_certification_status)
    ImageView certificationStatus;

    @BindView(R.id.iv_head_icon)
    ImageView headIcon;

    @BindView(R.id.tv_service_phone)
    TextView servicePhone;

    @BindView(R.id.tv_merchant_id)
    TextView merchantId;

    @BindView(R.id.tv_agency_name)
    TextView agencyName;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.image_new_version)
    ImageView newVersinImg;

    @BindView(R.id.tv_version_name)
    TextView versionName;

    /**
     * Null until the first code-100 result arrives; the click handlers that need it return early
     * while it is null, so taps made before the profile loads do nothing.
     */
    private GMerInfoModel merInfo;

    /**
     * Set to true only by the version-upgrade click and never set back in this class; while false,
     * checkApkVersion only toggles the new-version marker, with no dialog and no toast.
     */
    private boolean checkWithoutUser = false;
    /**
     * Filled from the version model by showUpdateDialog or updateDownloadProgress, then checked by
     * downloadApk before any download starts.
     */
    private String apkUrl = "";
    private MessageDialog phoneDialog;
    private String savePath = "";
    private Dialog certifyDialog;
    /**
     * Holds at most one update dialog: showUpdateDialog dismisses and replaces an existing one,
     * and updateDownloadProgress builds one when none is held so that progress can still be drawn.
     */
    private UpdateDialog myUpdateDialog = null;
    /**
     * Built once in initView through initDownloadListener, before any download can start, and
     * reused for every later download.
     */
    ImageDownloader.DownloadCallback downloadListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_umpay_layout;
    }

    @Override
    public OemDetailsPresenter createPresenter() {
        return new OemDetailsPresenter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registered here and unregistered in onDestroy, so the two EventMessage subscribers only
        // receive posts while the fragment exists.
        EventBus.getDefault().register(this);
        initViews();
        initDownloadListener();
        versionName.setText(PackageInfoHelper.getVersionName(activity));
        // The first loads pass true, while pull-to-refresh and the event-driven reloads pass
        // false.
        presenter.fetchOemConfig(true);
        presenter.loadOemDetails(true);
        presenter.fetchOemStatus(true);
        // Startup version check; checkWithoutUser is still false at this point, so a newer version
        // only reveals the marker image.
        presenter.checkOem();
    }

    private void initViews() {
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.theme_color);
        
        // 设置刷新监听器
        refreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh reruns the three data loads but not the version check; the spinner
            // is cleared later in hideLoading.
            presenter.fetchOemConfig(false);
            
            presenter.loadOemDetails(false);

            presenter.fetchOemStatus(false);
        });
        
        // 添加滚动监听，支持顶部拖动刷新
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The refresh gesture is enabled only while the scroll view sits at the very top, so
            // dragging down inside scrolled content scrolls the page instead of refreshing it.
            if (scrollView.getScrollY() == 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }
        });
    }

    @Override
    public void onResult(int i, String data) {
        // Dispatches on the presenter's request code: 100 profile, 101 earnings, 102 version
        // check, and 103 and 104, whose code field must be 0 before their data is used; any other
        // code is ignored.
        switch (i) {
            case 100://用户信息
                // Kept in merInfo for the click handlers, and its fields are written into
                // ConfigPrefs below on every profile result, so the stored values follow the
                // latest response.
                merInfo = JsonUtils.parseObject(data, GMerInfoModel.class);

                if (!TextUtils.isEmpty(merInfo.getHeadIcon())) {
                    ImageLoader.loadImageWithDefaultPlaceholder(getActivity(), merInfo.getHeadIcon(), headIcon);
                }
                // Certify state 0 shows the not-certified icon; any other value shows the
                // certified one.
                certificationStatus.setImageResource(merInfo.getCertifyState() == 0 ? R.mipmap.icon_certification_n : R.mipmap.icon_certification_y);
                agencyName.setText(merInfo.getAgentName());
                merchantId.setText(merInfo.getAgentCode());

                ConfigPrefs.putString("modePay", merInfo.getModePay());
                ConfigPrefs.putString("agentCode", merInfo.getAgentCode());
                ConfigPrefs.putString("agencyName", merInfo.getAgentName());
                ConfigPrefs.putString("idCardName", merInfo.getIdcardName());
                ConfigPrefs.putString("register", merInfo.getCreateTime());
                ConfigPrefs.putString("agentId", merInfo.getAgentId());
                ConfigPrefs.putInt("agentLevel", merInfo.getAgentLevel());
                ConfigPrefs.putInt("agencyState", merInfo.getCertifyState());
                ConfigPrefs.putInt("", merInfo.getAgentType());

                break;
            case 101:
                GMyMoisteningModel moisteningModel = JsonUtils.parseObject(data, GMyMoisteningModel.class);
                // Both amounts pass through AmountFormat.formatMoney before they are displayed.
                amount.setText(AmountFormat.formatMoney(moisteningModel.getCurrentProceedsAmount()));
                mouthAmount.setText(AmountFormat.formatMoney(moisteningModel.getCurrentMonthProceedsAmount()));
                break;
            case 102:// 获取版本升级数据
                GCheckVersonModel versInfo = JsonUtils.parseObject(data, GCheckVersonModel.class);
                checkApkVersion(versInfo);
                break;
            case 103:
                BaseModel gOemDetailsModel = JsonUtils.parseObject(data, BaseModel.class);
                // A non-zero code shows the server message and returns without copying anything.
                if (gOemDetailsModel.getCode() != 0) {
                    ToastHelper.showToast(activity, gOemDetailsModel.getMsg());
                    return;
                }
                gOemDetailsModel.getData();
                // On success the merchant id already shown in the header is copied to the
                // clipboard.
                copyMerchantId();
                break;

            case 104:
                GOemDetailsModel oemDetailModel = JsonUtils.parseObject(data, GOemDetailsModel.class);
                if (oemDetailModel.getCode() != 0) {
                    ToastHelper.showToast(activity, oemDetailModel.getMsg());
                    return;
                }
                // The service phone is replaced only when the response carries a non-empty number,
                // so an empty field keeps whatever the view already shows.
                if (!TextUtils.isEmpty(oemDetailModel.getData().getCustomerPhone())){
                    servicePhone.setText(oemDetailModel.getData().getCustomerPhone());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Every loading end also stops the pull-to-refresh spinner, whether or not a swipe started
        // the request.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void showError(String msg) {
        // Errors are only toasted; stopping the refresh spinner is left to hideLoading.
        ToastHelper.showToast(activity, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventInfoMessage message){
        // Only the reflashHeadIcon type is handled; it reloads the avatar from the URL carried in
        // the event, without fetching the profile again.
        if (message.getType().equals("reflashHeadIcon")){
            ImageLoader.loadImageWithDefaultPlaceholder(activity, message.getHeadIcon(), headIcon);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message){
        if (message.equals("reflashVerified")){
            presenter.fetchOemConfig(false);
        }else if (message.equals("reflashOver")){
            presenter.fetchOemStatus(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request code 100 is the one set when the certify dialog launches VerifiedActivity;
            // the reload runs whenever that screen returns an Intent, whatever the resultCode.
            if (requestCode == 100){
                presenter.fetchOemConfig(true);
            }
        }

    }

    @OnClick({R.id.tv_merchant_details_modify, R.id.rule_center, R.id.rl_settlement_account, R.id.rl_switch_versions,
            R.id.rl_setting, R.id.rl_invite_agent, R.id.rl_invite_merchants, R.id.ll_head_icon, R.id.ll_agency_name,
            R.id.tv_phone, R.id.rl_about_us, R.id.rl_agreement, R.id.rl_down_profit_stats, R.id.rl_hertzi_profit_list})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_phone:
                showCallDialog(servicePhone.getText().toString());
                break;
            case R.id.tv_merchant_details_modify:
                copyMerchantId();
                break;
            case R.id.rule_center:
                ActivityLauncher.from(activity).setTargetClass(EventPolicyListActivity.class).start();
                break;
            //结算账户
            case R.id.rl_settlement_account:
                // Needs merInfo; state 0 prompts certification, state 1 opens the card screen with
                // the ID card name, and any other state does nothing.
                if (merInfo == null) return;
                if (merInfo.getCertifyState() == 0) {
                    showCertifyDialog();
                } else if (merInfo.getCertifyState() == 1) {
                    ActivityLauncher.from(activity).setTargetClass(SettlementCardActivity.class).putString2("idcardName",merInfo.getIdcardName()).start();
                }
                break;
            //版本升级
            case R.id.rl_switch_versions:
                // Marks this check as started by the user, so checkApkVersion shows either the
                // update dialog or the up-to-date toast.
                checkWithoutUser = true;
                presenter.checkOem();
                break;
            //设置
            case R.id.rl_setting:
                ActivityLauncher.from(activity).setTargetClass(SettingActivity.class).start();
                break;
            //邀请伙伴
            case R.id.rl_invite_agent:
                ActivityLauncher.from(activity).setTargetClass(InviteagentsActivity.class).start();
                break;
            //邀请商户
            case R.id.rl_invite_merchants:
                // Unlike the settlement entry, this and the later guarded entries open their
                // screen for any state other than 0.
                if (merInfo == null) return;
                if (merInfo.getCertifyState() == 0) {
                    showCertifyDialog();
                } else {
                    ActivityLauncher.from(activity).setTargetClass(InviteMerchantsActivity.class).start();
                }
                break;
            //个人信息
            case R.id.ll_head_icon:
            // The avatar row and the name row both open the personal center and pass the whole
            // merInfo as a Serializable extra.
            case R.id.ll_agency_name:
                if (merInfo == null) return;
                if (merInfo.getCertifyState() == 0) {
                    showCertifyDialog();
                } else {
                    ActivityLauncher.from(activity).putSerializable2("data",merInfo).setTargetClass(PersonalcenterActivity.class).start();
                }
                break;
            case R.id.rl_about_us:
                ActivityLauncher.from(getActivity()).setTargetClass(AboutusActivity.class).start();
                break;
            case R.id.rl_down_profit_stats:
                if (merInfo == null) return;
                if (merInfo.getCertifyState() == 0) {
                    showCertifyDialog();
                } else {
                    ActivityLauncher.from(activity).setTargetClass(LowerLevelProfitStatsActivity.class).start();
                }
                break;
            case R.id.rl_hertzi_profit_list:
                if (merInfo == null) return;
                if (merInfo.getCertifyState() == 0) {
                    showCertifyDialog();
                } else {
                    ActivityLauncher.from(activity).putSerializable2("data",merInfo).setTargetClass(ProfitBillingListActivity.class).start();
                }
                break;
            case R.id.rl_agreement:
                ActivityLauncher.from(activity).setTargetClass(MyAgreementActivity.class).start();
                break;
        }
    }

    /**
     * Dials directly with ACTION_CALL only after CALL_PHONE is granted; a denial shows a toast
     * asking the user to enable the phone permission in settings, and a cancel does nothing.
     */
    private void requestCallPermission(String phone) {
        PermissionUtils.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast(activity, "在设置-应用中开启电话权限，以确保功能的正常使用！");
            }

            @Override
            public void onCancel() {

            }
        }, Manifest.permission.CALL_PHONE);
    }

    private void copyMerchantId() {
        // Copies the text currently in merchantId, so before the profile loads it copies whatever
        // that view holds.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(merchantId.getText().toString());
        ToastHelper.showToast(activity, "复制成功！");
    }

    private void showCertifyDialog() {
        // Builds a new dialog on each call and sizes it to 80% of the display width; on a
        // 1080-pixel-wide display that gives 864 pixels.
        certifyDialog = new Dialog(getActivity(), R.style.MyDialog);
        View inflate = View.inflate(getActivity(), R.layout.certify_dialog_layout, null);
        certifyDialog.setContentView(inflate);
        certifyDialog.setCancelable(true);
        Window window = certifyDialog.getWindow();
        window.setGravity(Gravity.CENTER);//弹出位置
        window.setWindowAnimations(R.style.dialog_anim_style);//弹出动画
        Display d = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.getWidth() * 0.8);//定义宽度
        window.setAttributes(lp);

        certifyDialog.show();

        TextView cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) inflate.findViewById(R.id.tv_confirm);

        cancel.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                certifyDialog.dismiss();
            }
        });
        // Confirm launches VerifiedActivity with request code 100, which onActivityResult uses to
        // reload the profile config.
        confirm.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                certifyDialog.dismiss();
                ActivityLauncher.from(activity).setTargetClass(VerifiedActivity.class).setRequestCode(100).start();
            }
        });
    }

    private void showCallDialog(final String phone) {
        // An empty number shows nothing; an existing prompt is dismissed first so that only one is
        // shown, and confirming goes through the permission request before dialing.
        if (TextUtils.isEmpty(phone)) return;
        if (phoneDialog != null) phoneDialog.dismiss();
        phoneDialog = new MessageDialog(activity, phone);
        phoneDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                requestCallPermission(phone);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        phoneDialog.setLeftButtonText("取消");
        phoneDialog.setRightButtonText("立即拨打");
        phoneDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showUpdateDialog(GCheckVersonModel versInfo) {
        if (versInfo == null) return;
        String versionNumber = versInfo.getVersionNumber();
        String updateContent = versInfo.getUpdateContent();
        // Saved for downloadApk, which reads the URL when the dialog's confirm button is pressed.
        this.apkUrl = versInfo.getUpdatePackUrl();

        List<VersonDTO> versonList = new ArrayList<>();
        List<String> msg = new ArrayList<>();
        //判斷內容是否包含&
        if (updateContent.contains("&")) {
            for (int i = 0; i < updateContent.split("&").length; i++) {
                msg.add(updateContent.split("&")[i]);
            }
        } else {
            msg.add(updateContent);
        }
        VersonDTO v = new VersonDTO();
        v.setVersonName(versionNumber);
        v.setMsg(msg);
        versonList.add(v);
        if (myUpdateDialog != null) {
            //這裡在 myDialog 初始化之前，如果要先被取消，就空值化
            myUpdateDialog.dismiss();
            myUpdateDialog = null;
        }
        // The update type string is parsed as an int for UpdateDialog, and a non-numeric value
        // throws NumberFormatException; the first note line also becomes the dialog's update text.
        myUpdateDialog = new UpdateDialog(getActivity(), versonList, Integer.parseInt(versInfo.getUpdateType()), R.style.UpdateDialog);
        myUpdateDialog.setUpdateText(msg.get(0));
        // Confirming starts the download, and its progress then goes to this same dialog through
        // myUpdateDialog.
        myUpdateDialog.setYesOnclickListener(() -> {
            downloadApk();
        });
        myUpdateDialog.show();
    }

    private void checkApkVersion(GCheckVersonModel versInfo) {
        // A null model, or one with an empty version name, is ignored; otherwise the model is kept
        // in versionInfo, which updateDownloadProgress reads if it has to build a dialog.
        if (versInfo == null || TextUtils.isEmpty(versInfo.getVersionName())) return;
        this.versionInfo = versInfo;
        // The two versions are compared part by part, so "1.0.10" is older than "1.1.0".
        String curVersionName = PackageInfoHelper.getVersionName(getActivity());// 当前版本
        String latestVersionName = versionInfo.getVersionNumber();//最新版本
        // A negative result means the installed version is older, so the new-version marker is
        // shown; an equal or newer installed version hides it.
        if (PackageInfoHelper.compareVersions(curVersionName, latestVersionName) < 0) {
            newVersinImg.setVisibility(View.VISIBLE);
            if (checkWithoutUser) {
                showUpdateDialog(versInfo);
            }
        } else {
            newVersinImg.setVisibility(View.GONE);
            if (checkWithoutUser) {
                ToastHelper.showToast(activity, "已是最新版本");
            }
        }
    }

    private GCheckVersonModel versionInfo;

    //下载新版本APK
    @SuppressLint("CheckResult")
    private void downloadApk() {
        // The URL must be non-empty and contain "http"; if either check fails, a toast is shown
        // and no download starts.
        if (TextUtils.isEmpty(apkUrl)) {
            ToastHelper.showToast(activity, "apk地址不能为空！");
            return;
        }
        if (!apkUrl.contains("http")) {
            ToastHelper.showToast(activity, "apk地址错误！");
            return;
        }
        // Callbacks go to the shared downloadListener, which moves the dialog's progress bar and
        // hands the finished file to installApk.
        ImageDownloader.with(getActivity())
                .url(apkUrl)
                .savePath(savePath)
                .callback(downloadListener)
                .start();
    }

    private void initDownloadListener() {
        downloadListener = new ImageDownloader.DownloadCallback() {
            @Override
            public void onProgress(long total, long current) {
                // Progress is the share of bytes received as a percentage: 512 of 2048 gives 25.0.
                // At 100 or more the dialog is dismissed and the downloader released instead of
                // moving the bar.
                float progress = current * 1.0f / total * 100;
                if (progress >= 100) {
                    if (myUpdateDialog != null) {
                        myUpdateDialog.dismiss();
                    }
                    ImageDownloader.release();
                }else{
                    updateDownloadProgress(progress);
                }
            }

            @Override
            public void onStart() {
                // Resets the bar to 0, and updateDownloadProgress builds a dialog first if none is
                // held.
                updateDownloadProgress(0);
            }

            @Override
            public void onComplete(String path) {
                if (myUpdateDialog != null) {
                    myUpdateDialog.dismiss();
                }
                // The finished file goes to installApk, which checks its package name and
                // signatures before installing.
                installApk(path);
            }

            @Override
            public void onError(Exception e) {
                if (myUpdateDialog != null) {
                    myUpdateDialog.dismiss();
                }
                ToastHelper.showToast(activity, "下载失败,请重启APP后再次尝试！");
            }

            @Override
            public void onCancel() {
                if (myUpdateDialog != null) {
                    myUpdateDialog.dismiss();
                }
                ToastHelper.showToast(activity, "下载取消");
            }
        };
    }

    private boolean isSignedAsThisApp(String file) {
        // Accepts the archive only when its package name equals this app's and its signature array
        // equals the installed app's, element by element and in the same order; missing archive
        // info, missing signatures or a failed package lookup all return false.
        try {
            PackageManager pm = getActivity().getPackageManager();
            String packageName = getActivity().getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(file, PackageManager.GET_SIGNATURES);
            if (archive == null || !packageName.equals(archive.packageName) || archive.signatures == null) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk(String file) {
        // An empty path or a file that fails the signature check gets the install-failed toast and
        // is never handed to the installer.
        if (TextUtils.isEmpty(file) || !isSignedAsThisApp(file)) {
            ToastHelper.showToast(activity, "安装失败,请重启APP后再次尝试！");
            return;
        }
        ImageDownloader.install(getActivity(), file, new ImageDownloader.InstallListener() {
            @Override
            public void onSuccess() {
                ToastHelper.showToast(activity, "正在安装程序");
            }

            @Override
            public void onError(Exception e) {
                ToastHelper.showToast(activity, "安装失败,请重启APP后再次尝试！");
            }
        });

        // The bar is set to 100 on the dialog still held in myUpdateDialog, even though onComplete
        // has already dismissed it.
        updateDownloadProgress(100);

    }

    private void updateDownloadProgress(float progress) {
        // Builds and shows a dialog from versionInfo only when none is held; otherwise it only
        // passes the progress value to the existing dialog, whether that dialog is showing or
        // dismissed.
        boolean showDialog = false;
        if (null == myUpdateDialog) {
            apkUrl = versionInfo.getUpdatePackUrl();
            List<VersonDTO> versonList = new ArrayList<>();
            List<String> msg = new ArrayList<>();
            myUpdateDialog = new UpdateDialog(getActivity(), versonList, Integer.parseInt(versionInfo.getUpdateType()), R.style.UpdateDialog);
            myUpdateDialog.setUpdateText(msg.get(0));
            showDialog = true;
        }
        if (showDialog) {
            myUpdateDialog.show();
        }
        myUpdateDialog.updateProgress(progress);
    }

}
