/*
 * Drives the salesman home screen. On first view it registers for EventBus messages, sets up
 * pull-to-refresh and asks the presenter for merchant info, summary figures, loss alerts, version
 * data, notices and banners; each presenter callback then fills one part of the screen. The
 * version result chains into the notice popup: a notice is requested only after the check finds no
 * newer version, or after an update dialog of type "0" is closed. A tap on the onboarding entry
 * either opens merchant setup at once or sets pendingAction and lets onDetailLoaded choose between
 * setup and a certification dialog. The update dialog and the download callbacks share apkUrl,
 * updateDialog and checkVersionModel.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.jpush.android.api.JPushInterface;
import com.zentalix.tgm.agent.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.BannerModel;
import com.zentalix.tgm.agent.model.GCheckVersonModel;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.GMessageCenterModel;
import com.zentalix.tgm.agent.model.GNoticeModel;
import com.zentalix.tgm.agent.model.HomeSummaryModel;
import com.zentalix.tgm.agent.model.MerchantLossModel;
import com.zentalix.tgm.agent.model.SalesmanDetailsModel;
import com.zentalix.tgm.agent.model.VersonDTO;
import com.zentalix.tgm.agent.postmodel.PJpushModel;
import com.zentalix.tgm.agent.ui.activity.active.ActiveActivity;
import com.zentalix.tgm.agent.ui.activity.active.SpeciaLindustryActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.ChooseMerActivity;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.resultsummary.TransactionManagementActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.MarqueeTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.ShadowUtils;

import app.dialog.MessageDialog2;
import app.dialog.StatsInfoDialog;
import app.dialog.UpdateDialog;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zentalix.tgm.agent.widget.MarqueeClickListener;

import app.list.BannerAdapter;

import app.base.BaseMvpFragment;

import skin.support.SkinCompatManager;

import app.util.ImageDownloader;

import app.presenter.HomePresenter2;

import app.view.HomeView2;

import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.ConfigPrefs;
import app.util.DensityUtils;
import app.util.LogUtil;
import app.util.PackageInfoHelper;
import app.util.ToastHelper;

/**
 * Implements HomeView2, so the presenter reports results through the on...Loaded methods below;
 * the base fragment supplies activity, presenter and the loading hooks.
 */
public class SalesManHomeFragment extends BaseMvpFragment<HomeView2, HomePresenter2> implements HomeView2 {
    /**
     * Built by initDownloadListener during initView and handed to every download that downloadApk
     * starts, so a download needs initView to have run first.
     */
    public ImageDownloader.DownloadCallback downloadListener;
    /**
     * Passed unchanged to loadHomeSummary on the first load and on every refresh; nothing in this
     * class changes it.
     */
    public int tabIndex = 1;
    /**
     * 0 means a detail result only stores the rate permission; 1 means the onboarding tap
     * requested it and the result should open setup or the certification dialog. onDetailLoaded
     * resets it to 0 after handling a non-zero value.
     */
    public int pendingAction = 0;
    @BindView(R.id.banner)
    public BannerViewPager banner;
    @BindView(2131363627)
    public IconFontTextView transaction_amount;
    @BindView(2131363630)
    public IconFontTextView transactions_number;
    @BindView(2131363443)
    public IconFontTextView stores_number;
    @BindView(2131362383)
    public IconFontTextView equipment_number;
    @BindView(2131363092)
    public IconFontTextView prepareMerchantLossNum;
    @BindView(2131362859)
    public IconFontTextView merchantLossNum;
    @BindView(com.zentalix.tgm.agent.R.id.message)
    public MarqueeTextView message;
    @BindView(com.zentalix.tgm.agent.R.id.time)
    public TextView time;
    @BindView(2131362864)
    public LinearLayout merchantSettled;
    @BindView(2131362860)
    public LinearLayout merchantManagement;
    @BindView(2131363440)
    public TextView storeTime;
    @BindView(2131363584)
    public LinearLayout topLin;
    @BindView(2131363155)
    public SmartRefreshLayout refreshLayout;
    @BindView(2131363705)
    public TextView tv_agentName;

    /**
     * Created on first use and then reused; see showPopupWindow.
     */
    public StatsInfoDialog popupWindow;
    /**
     * Replaced by a new dialog each time showCertifyDialog runs; the button listeners reach the
     * current one through getCertifyDialog.
     */
    public Dialog certifyDialog;

    /**
     * Set by checkVersion when the model has a version name; showUpdateProgress reads its package
     * url and update type when no update dialog exists yet.
     */
    public GCheckVersonModel checkVersionModel;
    /**
     * apkUrl is filled from the version model before a download, and downloadApk checks it before
     * use.
     */
    public String apkUrl = "", apkFileName = "";
    /**
     * At most one update dialog is kept: showUpdateDialog dismisses the old one before building
     * another, and the download callbacks dismiss it but leave the reference set.
     */
    public UpdateDialog updateDialog = null;
    /**
     * Only one notice dialog at a time; showNoticeDialog dismisses the previous one first.
     */
    public MessageDialog2 noticeDialog = null;

    @Override
    public int getLayoutId() {
        return 2131558660;
    }

    /**
     * Cleared and refilled on every banner result, then handed to the banner as its page data.
     */
    public List<String> bannerUrls = new ArrayList<>();

    SkinCompatManager.SkinLoaderListener skinLoaderListener = new SkinCompatManager.SkinLoaderListener() {
        @Override
        public void onStart() {
            LogUtil.log("切换主题onStart ");
        }

        @Override
        public void onSuccess() {
            LogUtil.log("切换主题onSuccess ");
        }

        @Override
        public void onFailed(String errMsg) {
            LogUtil.log("切换主题onFailed " + errMsg);
        }
    };


    @Override
    public void initView(View view) {
        super.initView(view);

        // Paired with the unregister in onDestroy; without it EventMessage never receives
        // "newMessagePush".
        EventBus.getDefault().register(this);
        // Runs before any request, so downloadApk always has a callback to pass.
        initDownloadListener();
        ShadowUtils.setShadow(topLin, getResources().getColor(2131100480),
                DensityUtils.dp2px(activity, 8), Color.parseColor("#0f000000"), DensityUtils.dp2px(activity, 2),
                0, 2);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh calls refreshHomeData; loading more is switched off, so only the refresh
        // gesture fires.
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // The flag marks the first load. refreshHomeData passes false and leaves out
        // loadDashboard, so the version check and the notice popup that follows it run once per
        // view creation.
        boolean firstInit = true;
        presenter.loadMerchantInfo(firstInit);
        presenter.loadHomeSummary(tabIndex, firstInit);
        presenter.loadAlerts();
        presenter.loadDashboard(firstInit);
        presenter.loadWeekStats();
        presenter.loadTodayStats();

        // The push device token is sent to the backend only when the push SDK already has a
        // registration id; an empty id ends initView here, after all the loads above were already
        // issued.
        String jpushId = JPushInterface.getRegistrationID(getActivity());
        LogUtil.log("jpushId=" + jpushId);
        if (TextUtils.isEmpty(jpushId)) {
            return;
        }
        PJpushModel pJpushModel = new PJpushModel();
        pJpushModel.setDeviceType(1);
        pJpushModel.setDeviceToken(jpushId);
        presenter.loadRecordByNo(JsonUtils.toJSONString(pJpushModel));
    }


    @Override
    public HomePresenter2 createPresenter() {
        return new HomePresenter2();
    }

    @Override
    public void showError(String msg) {
        // A message of exactly "ok" is treated as success and produces no toast.
        if (msg.equals("ok")) {
            return;
        }
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }


    @Override
    public void onTodayStatsLoaded(String bannerInfo) {
        // A total of 0 returns after clearing bannerUrls, without touching the banner, so the
        // banner view keeps whatever it showed before.
        BannerModel model = JsonUtils.parseObject(bannerInfo, BannerModel.class);
        bannerUrls.clear();
        if (model.getTotal() == 0) {
            return;
        }
        for (int i = 0; i < model.getRows().size(); i++) {
            bannerUrls.add(model.getRows().get(i).getBannerImgUrl());
        }

        // The first chain sets scroll speed, lifecycle and an adapter built from the whole model,
        // then creates the pager; the second styles the indicator and passes bannerUrls as the
        // pages. Both run on every result, so each refresh rebuilds the banner.
        banner.setIndicatorSliderGap(BannerUtils.dp2px(4))
                .setScrollDuration(1000) // 页面切换,滚动速度，单位毫秒
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setAdapter(new BannerAdapter(getActivity(), model)) // 设置Adapter
                .create(); /// 创建轮播图

        // The slider width is given as two values, 4dp and 10dp, and both slider colours use the
        // same resource.
        banner.setIndicatorStyle(4)
                .setIndicatorSliderGap(BannerUtils.dp2px(4))
                .setIndicatorSlideMode(4)
                .setIndicatorHeight(DensityUtils.dp2px(getActivity(), 4))
                .setIndicatorSliderColor(getActivity().getResources().getColor(2131100480), getActivity().getResources().getColor(2131100480))
                .setIndicatorSliderWidth(DensityUtils.dp2px(getActivity(), 4), DensityUtils.dp2px(getActivity(), 10))
                .refreshData(bannerUrls);
    }

    @Override
    public void onHomeSummaryLoaded(HomeSummaryModel summary) {
        // The amount is formatted as money; the three counts are shown as plain integers.
        transaction_amount.setText(AmountFormat.formatMoney(summary.getTransAmount()));
        transactions_number.setText(String.valueOf(summary.getTransNum()));
        stores_number.setText(String.valueOf(summary.getMerchantNum()));
        equipment_number.setText(String.valueOf(summary.getDeviceNum()));
    }


    @Override
    public void onAlertsLoaded(String merchantLoss) {
        MerchantLossModel model = JsonUtils.parseObject(merchantLoss, MerchantLossModel.class);
        // A result that parses to null leaves the previous counts and update time on screen.
        if (model == null) {
            return;
        }
        // The time label shows when this result was handled on the device, not a time taken from
        // the result.
        storeTime.setText("更新于：" + DateUtils2.getCurrentDateTimeShort());
        // The continuous-decline count goes to prepareMerchantLossNum and the no-turnover count to
        // merchantLossNum.
        prepareMerchantLossNum.setText(model.getContinuousDeclineNum() + "");
        merchantLossNum.setText(model.getNoTurnoverNum() + "");
    }


    @OnClick({2131362864, 2131362860, 2131363756, 2131362869, 2131363091, 2131362778, 2131362536, 2131362849,
            2131363621, 2131363373})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id handled here is only reached if it is also
        // listed in the OnClick annotation above.
        switch (view.getId()) {
            case 2131362864:
                //入网
                //如果是已认证，直接跳入网。否则先认证
                if (ConfigPrefs.getInt("salesmanState") == 1) {
                    ActivityLauncher.from(activity).setTargetClass(ChooseMerActivity.class)
                            .putBoolean2("isSalesMan", true)
                            .start();
                    return;
                }
                pendingAction = 1;
                // The "agentId" preference holds the salesman id, because onMerchantInfoLoaded
                // stores getSalesmanId under that key.
                presenter.loadDetailById(ConfigPrefs.getString("agentId"), true);
                break;
            case 2131362860:
                //商户管理
                ActivityLauncher.from(activity).setTargetClass(SalesManDirectMerchantActivity.class).start();
                break;
            case 2131363756:
                // Posts the plain string "change2FragMent" to EventBus subscribers; this class
                // itself reacts only to "newMessagePush".
                EventBus.getDefault().post("change2FragMent");
                break;
            // Both loss counters open the same screen; isPrepare is true only when the tapped view
            // is 2131363091.
            case 2131362778:
            case 2131363091:
                //流失商户
                ActivityLauncher.from(activity).setTargetClass(SalesManMerchantLossActivity.class)
                        .putBoolean2("isPrepare", view.getId() == 2131363091)
                        .start();
                break;
            case 2131363621:
                //交易管理
                ActivityLauncher.from(activity).putBoolean2("isSalesMan", true)
                        .setTargetClass(TransactionManagementActivity.class)
                        .start();
                break;
            case 2131362869:
                //消息
                ActivityLauncher.from(activity).setTargetClass(SalesManMessageCenterActivity.class).start();
                break;
            case 2131362849:
                //活动
                ActivityLauncher.from(activity).setTargetClass(ActiveActivity.class).start();
                break;
            case 2131362536:
                showPopupWindow();
                break;
            case 2131363373:
                //专业行业
                ActivityLauncher.from(activity).setTargetClass(SpeciaLindustryActivity.class).start();
                break;
            default:
                break;
        }
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        // Every end of loading also stops the pull-to-refresh animation, whichever request
        // finished.
        refreshLayout.finishRefresh();
    }


    private void jumpToNoticeDetail(GNoticeModel notice, View v) {
        // Opens the detail page for the notice's id under a fixed system-notice title.
        ActivityLauncher.from(getActivity())
                .putString2("title", "系统公告")
                .putString2("id", notice.getData().getId())
                .setTargetClass(MessageCenterDetailsActivity.class)
                .start();
    }


    private void onUpdateConfirmed() {
        downloadApk();
    }

    private void onUpdateDialogDismissed(GCheckVersonModel model, DialogInterface dialogInterface) {
        // Only update type "0" goes on to request the notice when the dialog closes; any other
        // type leaves the notice unrequested.
        if (model.getUpdateType().equals("0")) {
            presenter.loadNotice(true);
        }
    }

    @Override
    public void onWeekStatsLoaded(String notices) {

        // The old notices are cleared before parsing, so each result replaces the list instead of
        // adding to it.
        this.notices.clear();
        GMessageCenterModel model = JsonUtils.parseObject(notices, GMessageCenterModel.class);
        // With no rows a single placeholder title is used, so the marquee always has text to show.
        if (model.getRows().size() == 0) {
            noticeTitles = new String[]{"暂无最新的公告信息"};
        } else {
            this.notices.addAll(model.getRows());
            noticeTitles = new String[model.getRows().size()];
            for (int i = 0; i < model.getRows().size(); i++) {
                noticeTitles[i] = model.getRows().get(i).getTitle();
            }
        }
        message.setTextArraysAndClickListener(noticeTitles, new MarqueeClickListener() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void onItemClick(View view, int position) {
                LogUtil.log("----" + position);
                ActivityLauncher.from(getMessageClickActivity(SalesManHomeFragment.this))
                        .setTargetClass(SalesManMessageCenterActivity.class)
                        .start();
            }
        });
        // The time label shows the creation time of the first row; with no rows it keeps its old
        // text.
        if (model.getRows() != null && model.getRows().size() != 0) {
            time.setText(DateUtils2.formatMonthDayChinese(model.getRows().get(0).getCreateTime()));
        }
    }

    public String[] noticeTitles = new String[0];
    public List<GMessageCenterModel.RowsDTO> notices = new ArrayList<>();

    @SuppressLint("CheckResult")
    public final void downloadApk() {
        // An empty url, or one that does not contain "http", is rejected with a toast and no
        // download starts.
        if (TextUtils.isEmpty(apkUrl)) {
            ToastHelper.showToast(activity, "apk地址不能为空！");
            return;
        }
        if (!apkUrl.contains("http")) {
            ToastHelper.showToast(activity, "apk地址错误！");
            return;
        }
        ImageDownloader.with(getActivity())
                .url(apkUrl)
                .fileName(apkFileName)
                .callback(downloadListener)
                .start();
    }

    public final void initDownloadListener() {
        downloadListener = new ImageDownloader.DownloadCallback() {

            @Override
            public void onStart() {
                updateDownloadProgress(SalesManHomeFragment.this, 0);
            }

            @Override
            public void onProgress(long total, long current) {
                // Progress is a percentage; for example, 512 of 2048 bytes gives 25.0. At 100 or
                // more the update dialog is dismissed and the downloader released; below that the
                // value goes to showUpdateProgress.
                float curProgress = (current * 1.0f / total) * 100;
                if (curProgress >= 100f) {
                    if (getUpdateDialog(SalesManHomeFragment.this) != null) getUpdateDialog(SalesManHomeFragment.this).dismiss();
                    ImageDownloader.release();
                } else {
                    updateDownloadProgress(SalesManHomeFragment.this, curProgress);
                }
            }

            @Override
            public void onComplete(String path) {
                // Completion dismisses the dialog and hands the file path to installApk through
                // the static helper.
                if (getUpdateDialog(SalesManHomeFragment.this) != null) getUpdateDialog(SalesManHomeFragment.this).dismiss();
                handleDownloadComplete(SalesManHomeFragment.this, path);
            }

            @Override
            public void onError(Exception e) {
                // Errors and cancellation both dismiss the dialog and only show a toast; nothing
                // retries.
                if (getUpdateDialog(SalesManHomeFragment.this) != null) getUpdateDialog(SalesManHomeFragment.this).dismiss();
                ToastHelper.showToast(getDownloadFailActivity(SalesManHomeFragment.this), "下载失败,请重启APP后再次尝试！");
            }

            @Override
            public void onCancel() {
                if (getUpdateDialog(SalesManHomeFragment.this) != null) getUpdateDialog(SalesManHomeFragment.this).dismiss();
                ToastHelper.showToast(getDownloadCancelActivity(SalesManHomeFragment.this), "下载取消");
            }
        };
    }

    /**
     * 显示升级进度
     */
    public final void showUpdateProgress(float curProgress) {
        boolean init = false;
        // A dialog is built and shown only when none exists; later calls just move its progress
        // bar.
        if (updateDialog == null) {
            init = true;
            apkUrl = checkVersionModel.getUpdatePackUrl();
            ArrayList<VersonDTO> versions = new ArrayList<>();
            List<String> messages = new ArrayList<>();
            updateDialog = new UpdateDialog(getActivity(), versions,
                    Integer.parseInt(checkVersionModel.getUpdateType()),2131951974);
            updateDialog.setUpdateText(messages.get(0));
        }
        if (init) {
            updateDialog.show();
        }
        updateDialog.updateProgress(curProgress);
    }

    /**
     * 安装
     */
    public final void installApk(String filePath) {

        // The install listener only reports through toasts. Since the download callbacks dismiss
        // updateDialog but keep the reference, the progress call below finds the existing dialog
        // and only sets it to 100.
        ImageDownloader.install(getActivity(), filePath, new ImageDownloader.InstallListener() {
            @Override
            public void onSuccess() {
                ToastHelper.showToast(getInstallSuccessActivity(SalesManHomeFragment.this), "正在安装程序");
            }

            @Override
            public void onError(Exception e) {
                ToastHelper.showToast(getInstallFailActivity(SalesManHomeFragment.this), "安装失败,请重启APP后再次尝试！");
            }
        });
        showUpdateProgress(100);
    }


    public final void showNoticeDialog(GNoticeModel notice) {
        // The previous notice dialog is dismissed and dropped first, so two never stack.
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }

        noticeDialog = new MessageDialog2(getActivity(), notice.getData().getTitle(), notice.getData().getAlertContent());
        // The dialog button opens the notice's detail page.
        noticeDialog.setOnBtnOnClickListener(v1 -> jumpToNoticeDetail(notice, v1));

        noticeDialog.show();
    }

    public final void showUpdateDialog(GCheckVersonModel model) {
        if (model == null) return;

        String newVerName = model.getVersionNumber();
        String updateMessage = model.getUpdateContent();
        apkUrl = model.getUpdatePackUrl();

        List<VersonDTO> versons = new ArrayList<>();
        List<String> messages = new ArrayList<String>();
        // Update text is split on "&" into one message per part: "Fix A&Fix B" gives ["Fix A",
        // "Fix B"], and text without "&" becomes a single message. The first message also becomes
        // the dialog's headline text.
        if (updateMessage.contains("&")) {
            for (int j = 0; j < updateMessage.split("&").length; j++) {
                messages.add(updateMessage.split("&")[j]);
            }
        } else {
            messages.add(updateMessage);
        }
        VersonDTO versonDTO = new VersonDTO();
        versonDTO.setVersonName(newVerName);
        versonDTO.setMsg(messages);
        versons.add(versonDTO);

        // Any earlier update dialog is dismissed before the new one replaces it.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        updateDialog = new UpdateDialog(getActivity(), versons, Integer.parseInt(model.getUpdateType()),2131951974);
        updateDialog.setUpdateText(messages.get(0));
        // Confirming starts the apk download; closing the dialog may go on to the notice request,
        // see onUpdateDialogDismissed.
        updateDialog.setYesOnclickListener(this::onUpdateConfirmed);
        updateDialog.setOnDismissListener(l -> onUpdateDialogDismissed(model, l));

        updateDialog.show();

    }


    public final void checkVersion(GCheckVersonModel model) {

        // A missing model or an empty version name skips the update check and goes straight to the
        // notice request.
        if (model == null || TextUtils.isEmpty(model.getVersionName())) {
            presenter.loadNotice(true);
            return;
        }
        this.checkVersionModel = model;

        String nowVerson = PackageInfoHelper.getVersionName(getActivity());
        String newVerson = checkVersionModel.getVersionNumber();
        LogUtil.log("nowVerson=" + nowVerson + " newVerson=" + newVerson);
        // A negative result from compareVersions shows the update dialog; any other result
        // requests the notice instead.
        if (PackageInfoHelper.compareVersions(nowVerson, newVerson) < 0) {
            showUpdateDialog(model);
        } else {
            presenter.loadNotice(true);
        }

    }

    @Override
    public void onMerchantInfoLoaded(GMerInfoModel data) {

        // The profile is saved to preferences, where onClick later reads salesmanState and
        // agentId.
        ConfigPrefs.putString("register", data.getCreateTime());
        ConfigPrefs.putString("agentId", data.getSalesmanId());
        ConfigPrefs.putInt("agentLevel", data.getAgentLevel());
        tv_agentName.setText("业务经理：" + data.getSalesmanName());
        ConfigPrefs.putString("agentCode", data.getAgentCode());
        ConfigPrefs.putString("modePay", data.getModePay());
        ConfigPrefs.putInt("salesmanState", data.getSalesmanState());
        ConfigPrefs.putString("agencyName", data.getSalesmanName());
        ConfigPrefs.putString("idCardName", data.getIdcardName());
        //设置JPush别名
        JPushInterface.setAlias(getActivity(), 1, "hstagentjp" + data.getAgentId());
        LogUtil.log("alias=hstagentjp" + data.getSalesmanId());
        // This detail request normally runs with pendingAction at 0, so its result only stores the
        // rate-change permission.
        if (!TextUtils.isEmpty(data.getSalesmanId())) {
            presenter.loadDetailById(data.getSalesmanId(), true);
        }
    }

    /**
     * 公告消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {

        // Only "newMessagePush" reloads the notices; other strings on the bus are ignored here.
        if (message.equals("newMessagePush")) {
            presenter.loadWeekStats();
        }
    }

    @Override
    public void onNoticeLoaded(String model) {
        GNoticeModel notice = JsonUtils.parseObject(model, GNoticeModel.class);
        // Code 0 with data shows the notice dialog, code 0 without data shows nothing, and any
        // other code shows the returned message.
        if (notice.getCode() == 0) {
            if (notice.getData() == null || notice.getData().equals(""))
                return;
            showNoticeDialog(notice);
        } else {
            MessageUtil.show(notice.getMsg());
        }
    }

    public static Activity getMessageClickActivity(SalesManHomeFragment homeFragment) {
        return homeFragment.activity;
    }

    @Override
    public void onDashboardLoaded(String result) {
        GCheckVersonModel model = JsonUtils.parseObject(result, GCheckVersonModel.class);
        checkVersion(model);
    }

    @Override
    public void onRecordLoaded(String model) {
        LogUtil.log("onJupshSucc=" + model);
    }

    @Override
    public void onDetailLoaded(String model) {
        LogUtil.log("onIsCertifiedSuccess data=" + model);
        if (model == null) return;
        SalesmanDetailsModel data = JsonUtils.parseObject(model, SalesmanDetailsModel.class);
        // With pendingAction 0 the result only saves modifyRateAuthor. Otherwise certifyState 1
        // opens setup when the action is 1, state 0 shows the certification dialog, and other
        // states do nothing; in every such case pendingAction goes back to 0.
        if (this.pendingAction == 0) {
            //是否有修改费率权限
            ConfigPrefs.putInt("modifyRateAuthor", data.getModifyRateAuthor());
        } else {
            if (data.getCertifyState() == 1) {
                if (pendingAction == 1) {
                    ActivityLauncher.from(activity).setTargetClass(ChooseMerActivity.class)
                            .putBoolean2("isSalesMan", true)
                            .start();
                }
            } else if (data.getCertifyState() == 0) {
                showCertifyDialog();
            }
            pendingAction = 0;
        }
    }

    /**
     * 展开数据统计弹框
     */
    public final void showPopupWindow() {
        // Any shown dialog is dismissed, and the same instance is shown again instead of building
        // a new one.
        if (popupWindow != null)
            popupWindow.dismissDialog();

        if (null == popupWindow)
            popupWindow = new StatsInfoDialog(activity, 4);
        popupWindow.showDialog();
    }

    public static Dialog getCertifyDialog(SalesManHomeFragment homeFragment) {
        return homeFragment.certifyDialog;
    }

    public static Activity getDialogActivity(SalesManHomeFragment homeFragment) {
        return homeFragment.activity;
    }

    /**
     * 未完成认证，弹框
     */
    public final void showCertifyDialog() {

        // A new dialog is built on every call, and the previous instance is simply replaced.
        certifyDialog = new Dialog(getActivity(), 2131951913);
        View view = View.inflate(getActivity(), 2131558601, null);
        //设置dialog的布局
        certifyDialog.setContentView(view);
        certifyDialog.setCancelable(true);
        //获得dialog的window窗口
        Window window = certifyDialog.getWindow();
        //设置dialog在屏幕中的位置
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131952729);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // The width is 80% of the screen; for example, a 1080px wide display gives 864px.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p);
        certifyDialog.show();

        TextView cancel = view.findViewById(2131362129);
        TextView yes = view.findViewById(2131362999);

        // Debounced listeners ignore rapid repeat taps. Cancel only closes the dialog; confirm
        // closes it and opens the verification screen.
        cancel.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getCertifyDialog(SalesManHomeFragment.this).dismiss();
            }
        });
        yes.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getCertifyDialog(SalesManHomeFragment.this).dismiss();
                ActivityLauncher.from(getDialogActivity(SalesManHomeFragment.this)).setTargetClass(SalesManVerifiedActivity.class).start();
            }
        });

    }


    private void onRefresh(RefreshLayout refreshEvent) {
        refreshHomeData();
    }

    /**
     * Issues the same requests as the first load except loadDashboard, with the first-load flag
     * set to false.
     */
    public final void refreshHomeData() {
        // 刷新所有
        presenter.loadMerchantInfo(false);
        presenter.loadHomeSummary(tabIndex, false);
        presenter.loadAlerts();
        presenter.loadWeekStats();
        presenter.loadTodayStats();
    }


    /**
     * These static accessors let the anonymous listeners above reach this fragment's activity,
     * dialog and methods.
     */
    public static Activity getDownloadFailActivity(SalesManHomeFragment homeFragment) {
        return homeFragment.activity;
    }

    public static Activity getDownloadCancelActivity(SalesManHomeFragment homeFragment) {
        return homeFragment.activity;
    }

    public static Activity getInstallSuccessActivity(SalesManHomeFragment homeFragment) {
        return homeFragment.activity;
    }

    public static Activity getInstallFailActivity(SalesManHomeFragment homeFragment) {
        return homeFragment.activity;
    }

    public static void updateDownloadProgress(SalesManHomeFragment homeFragment, float curProgress) {
        homeFragment.showUpdateProgress(curProgress);
    }

    public static UpdateDialog getUpdateDialog(SalesManHomeFragment homeFragment) {
        return homeFragment.updateDialog;
    }

    public static void handleDownloadComplete(SalesManHomeFragment homeFragment, String path) {
        homeFragment.installApk(path);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in initView, so a destroyed fragment no longer
        // receives bus events.
        EventBus.getDefault().unregister(this);
    }

}
