/*
 * Runs a home screen that gets agent info, headline totals, banner images, announcements, a
 * version check and a top-five ranking from HomePresenter. The presenter answers through the
 * HomeView callbacks, which parse fastjson strings or models and fill the bound views. Shared
 * fields carry state between the steps: dateType and isTeamRank choose the ranking request,
 * checkType remembers which entry asked for a certification check, and model, url and updateDialog
 * tie the version check to the download and install flow. initView must run first, because it
 * registers with EventBus, creates downloadCallback and starts the first loads. onDestroy
 * unregisters, and pull-to-refresh repeats the loads through nfform and getData.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import com.alibaba.fastjson.JSON;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import com.zentalix.tgm.agent.R;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.BannerModel;
import com.zentalix.tgm.agent.model.GAgentTeamTopModel;
import com.zentalix.tgm.agent.model.GCheckVersonModel;
import com.zentalix.tgm.agent.model.GMerInfoModel;
import com.zentalix.tgm.agent.model.GMessageCenterModel;
import com.zentalix.tgm.agent.model.GNoticeModel;
import com.zentalix.tgm.agent.model.GTeamTopModel;
import com.zentalix.tgm.agent.model.HomeSummaryModel;
import com.zentalix.tgm.agent.model.IsCertifiedModel;
import com.zentalix.tgm.agent.model.VersonDTO;
import com.zentalix.tgm.agent.postmodel.PJpushModel;
import com.zentalix.tgm.agent.ui.activity.MerchantManagementActivity;
import com.zentalix.tgm.agent.ui.activity.VerifiedActivity;
import com.zentalix.tgm.agent.ui.activity.active.ActiveActivity;
import com.zentalix.tgm.agent.ui.activity.active.SpeciaLindustryActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceManagementActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.ChooseMerActivity;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterActivity;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.resultsummary.TransactionManagementActivity;
import com.zentalix.tgm.agent.ui.activity.team.TeamManageActivity;
import com.zentalix.tgm.agent.ui.activity.team.TeamTop2Activity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.MarqueeTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import app.dialog.MessageDialog2;
import app.dialog.UpdateDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zentalix.tgm.agent.widget.MarqueeClickListener;

import app.list.BannerAdapter;

import app.base.BaseMvpFragment;

import app.presenter.HomePresenter;

import app.view.HomeView;

import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.ConfigPrefs;
import app.util.DensityUtils;
import app.util.LogUtil;
import app.util.PackageInfoHelper;
import app.util.ToastHelper;

import app.util.ImageDownloader;

/**
 * Because the fragment implements HomeView and creates its own HomePresenter, each presenter
 * request started here comes back through one of the overridden view callbacks below.
 */
public class OperatingCenterHomeFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.banner)
    public BannerViewPager banner;
    /**
     * A new instance is built on every loadRankList call, so no parameter from an earlier ranking
     * request is carried into the next one.
     */
    public HttpParams httpParams;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * The five ranking rows. showTopRows sets their visibility from the row count before the
     * ranking callbacks fill any text.
     */
    @BindView(R.id.top1)
    public RelativeLayout top1;
    @BindView(R.id.top2)
    public RelativeLayout top2;
    @BindView(R.id.top3)
    public RelativeLayout top3;
    @BindView(R.id.top4)
    public RelativeLayout top4;
    @BindView(R.id.top5)
    public RelativeLayout top5;
    /**
     * Column header labels for each row. The two ranking callbacks rewrite them on every load: the
     * salesman list uses new merchants and new bindings, and the team list uses transaction amount
     * and new merchants.
     */
    @BindView(R.id.top_content_l)
    public TextView topContentL;
    @BindView(R.id.top_content_l2)
    public TextView topContentL2;
    @BindView(R.id.top_content_l3)
    public TextView topContentL3;
    @BindView(R.id.top_content_l4)
    public TextView topContentL4;
    @BindView(R.id.top_content_l5)
    public TextView topContentL5;
    @BindView(R.id.top_content_r)
    public TextView topContentR;
    @BindView(R.id.top_content_r2)
    public TextView topContentR2;
    @BindView(R.id.top_content_r3)
    public TextView topContentR3;
    @BindView(R.id.top_content_r4)
    public TextView topContentR4;
    @BindView(R.id.top_content_r5)
    public TextView topContentR5;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.topLin)
    public LinearLayout topLin;
    /**
     * Besides its text, each name view gets a tag of the row id, "&", and the row createTime from
     * the ranking callbacks.
     */
    @BindView(R.id.top_name_1)
    public TextView topName1;
    @BindView(R.id.top_name_2)
    public TextView topName2;
    @BindView(R.id.top_name_3)
    public TextView topName3;
    @BindView(R.id.top_name_4)
    public TextView topName4;
    @BindView(R.id.top_name_5)
    public TextView topName5;
    /**
     * These two columns show different metrics depending on the ranking. In the salesman list they
     * hold merNum and bindDeviceNum. In the team list they hold the formatted transAmount and
     * merNum.
     */
    @BindView(R.id.new_store_1)
    public TextView newStore1;
    @BindView(R.id.new_store_2)
    public TextView newStore2;
    @BindView(R.id.new_store_3)
    public TextView newStore3;
    @BindView(R.id.new_store_4)
    public TextView newStore4;
    @BindView(R.id.new_store_5)
    public TextView newStore5;
    @BindView(R.id.bind_device1)
    public TextView bindDevice1;
    @BindView(R.id.bind_device2)
    public TextView bindDevice2;
    @BindView(R.id.bind_device3)
    public TextView bindDevice3;
    @BindView(R.id.bind_device4)
    public TextView bindDevice4;
    @BindView(R.id.bind_device5)
    public TextView bindDevice5;

    /**
     * Headline totals written by onHomeSummary. Their text appearance is set to MyNumLight in
     * initView and set again on the "loadSkinFlash" event.
     */
    @BindView(R.id.transaction_amount)
    public IconFontTextView transaction_amount;
    @BindView(R.id.transactions_number)
    public IconFontTextView transactions_number;
    @BindView(R.id.stores_number)
    public IconFontTextView stores_number;
    @BindView(R.id.equipment_number)
    public IconFontTextView equipment_number;

    @BindView(R.id.toDay)
    public TextView toDay;
    @BindView(R.id.toMonth)
    public TextView toMonth;
    @BindView(R.id.yesterday)
    public TextView yesterday;
    /**
     * Scrolling announcement line. onSettings refills it from the message list on every load.
     */
    @BindView(R.id.message)
    public MarqueeTextView message;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.salesman)
    public TextView salesman;
    @BindView(R.id.team)
    public TextView team;
    @BindView(R.id.salesman_line)
    public View salesmanLine;
    @BindView(R.id.team_line)
    public View teamLine;
    @BindView(R.id.placeholderUmpay)
    public LinearLayout placeholderUmpay;
    @BindView(R.id.deviceManagement)
    public LinearLayout deviceManagement;
    @BindView(R.id.deviceManagementUmapy)
    public LinearLayout deviceManagementUmapy;
    /**
     * Hidden together with topLin whenever a ranking comes back empty, so "check more" only shows
     * when there are rows to expand.
     */
    @BindView(R.id.checkMore)
    public LinearLayout checkMoreTop;
    @BindView(R.id.specialIndustry)
    public LinearLayout specialIndustry;
    @BindView(R.id.tv_agentName)
    public TextView tv_agentName;
    /**
     * Passed unchanged to loadHomeSummary. Nothing in this class changes it from 1.
     */
    public int selectType = 1;
    /**
     * Sent as the "dateType" request parameter by loadRankList. switchRankType resets it to 1, and
     * setDate uses it to ignore taps on the tab that is already active.
     */
    public int dateType = 1;//1今日，2本月，3昨日
    /**
     * Chooses the request in loadRankList: true calls loadWithParams and false calls
     * loadPagedData. Only the first ranking tab id in switchRankType sets it to false.
     */
    public boolean isTeamRank = true;//是否是团队排行
    /**
     * Replaced by a new Dialog each time showCertifyDialog runs. The button listeners dismiss
     * whichever instance this field holds at that moment.
     */
    public Dialog dialog;
    /**
     * Set from the version model's update package URL in setDialog and doUpdate. setSavePath
     * checks it before a download starts.
     */
    public String url = "";
    /**
     * Passed unchanged to ImageDownloader.savePath. This class never assigns it.
     */
    public String path = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operating_center_home;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @SuppressLint("CheckResult")
    public final void setSavePath() {
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showToast(activity, "apk地址不能为空！");
            return;
        }
        if (!url.contains("http")) {
            ToastHelper.showToast(activity, "apk地址错误！");
            return;
        }
        ImageDownloader.with(getActivity())
                .url(url)
                .savePath(path)
                .callback(downloadCallback).start();
    }

    /**
     * The pull-to-refresh listener in initView calls this, so a refresh runs the same loads as
     * getData.
     */
    private void nfform() {
        getData();
    }

    /**
     * Receives plain String events on the main thread. Any string other than the four handled here
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String string) {
        //接收到刷新信息
        if (string.equals("newMessagePush")) {
            // A pushed message reloads the announcement list, which refreshes the marquee through
            // onSettings.
            presenter.loadSettings();
        } else if (string.equals("loadSkinFlash")) {
            transaction_amount.setTextAppearance(R.style.MyNumLight);
            transactions_number.setTextAppearance(R.style.MyNumLight);
            stores_number.setTextAppearance(R.style.MyNumLight);
            equipment_number.setTextAppearance(R.style.MyNumLight);
        } else if (string.equals("getOemSucc")) {
            loadChannelCode();
        }else if(string.equals("reflashVerified")){
            // Reloading merchant info makes onMerchantInfo rewrite agencyState, so the
            // certification gates in onClick see the new state.
            presenter.loadMerchantInfo();
        }

    }


    /**
     * Repeats the first loads from initView, but asks for the home summary without a loading
     * indicator and skips checkStatus and push registration. hideLoading then ends the refresh
     * animation.
     */
    public final void getData() {
        presenter.loadMerchantInfo();
        presenter.loadHomeSummary(selectType, false);
        presenter.loadInitData();
        presenter.loadSettings();
        loadRankList(false);
    }

    /**
     * Always asks for page 1 of 10 rows with sortType 1. Only the first five rows are ever shown,
     * through showTopRows and the ranking callbacks.
     */
    public final void loadRankList(boolean showLoading) {
        httpParams = new HttpParams();
        httpParams.put("sortType", 1);
        httpParams.put("dateType", dateType);
        httpParams.put("pageNum", 1);
        httpParams.put("pageSize", 10);
        if (isTeamRank)
            presenter.loadWithParams(httpParams, showLoading);
        else
            presenter.loadPagedData(httpParams, showLoading);
    }

    /**
     * Shows one row per item, counting from the top. A count of 3 shows top1 to top3 and hides
     * top4 and top5. A count of 7 shows all five, and 0 or less hides every row.
     */
    public final void showTopRows(int count) {
        top5.setVisibility(count >= 5 ? View.VISIBLE : View.GONE);
        top4.setVisibility(count >= 4 ? View.VISIBLE : View.GONE);
        top3.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
        top2.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
        top1.setVisibility(count >= 1 ? View.VISIBLE : View.GONE);
    }

    // 选中的日期标签高亮，其余恢复默认背景和文字样式
    public final void setDateTab(int id) {
        toDay.setBackgroundResource(id == R.id.toDay ? 2131231173 : 2131231172);
        yesterday.setBackgroundResource(id == R.id.yesterday ? R.color._03a9f4 : 2131099744);
        toMonth.setBackgroundResource(id == R.id.toMonth ? 2131231189 : 2131231188);
        toDay.setTextAppearance(id == R.id.toDay ? R.style.MyTextStyle7 : R.style.MyTextStyle8);
        toMonth.setTextAppearance(id == R.id.toMonth ? R.style.MyTextStyle7 : R.style.MyTextStyle8);
        yesterday.setTextAppearance(id == R.id.yesterday ? R.style.MyTextStyle7 : R.style.MyTextStyle8);
    }

    // 2131363263 为业务员排行标签，2131363489 为团队排行标签
    public final void switchRankType(int id) {
        if (id == 2131363263 && salesmanLine.getVisibility() == View.VISIBLE) {
            return;
        }
        if (id == 2131363489 && teamLine.getVisibility() == View.VISIBLE)
            return;
        // Any id other than the first tab id puts the fragment into team mode. For example, the
        // second tab id sets isTeamRank to true.
        isTeamRank = id != 2131363263;
        salesman.setTextColor(getResources().getColor(id == 2131363263 ? R.color._03a9f4 : R.color._666666));
        salesmanLine.setVisibility(id == 2131363263 ? View.VISIBLE : View.INVISIBLE);
        team.setTextColor(getResources().getColor(id == 2131363489 ? R.color._03a9f4 : R.color._666666));
        teamLine.setVisibility(id == 2131363489 ? View.VISIBLE : View.INVISIBLE);
        // Each ranking switch starts on today, and setDateTab is called with the today id so the
        // highlighted tab matches dateType.
        dateType = 1;
        setDateTab(R.id.toDay);
        loadRankList(true);
    }

    @SuppressLint("ResourceType")
    public final void setDate(int id) {
        if (dateType == 1 && id == R.id.toDay)
            return;
        if (dateType == 2 && id == R.id.toMonth)
            return;
        if (dateType == 3 && id == R.id.yesterday)
            return;
        if (id == R.id.toDay) {
            //今日
            dateType = 1;
        } else if (id == R.id.toMonth) {
            //本月
            dateType = 2;
        } else {
            //昨日
            dateType = 3;
        }
        setDateTab(id);
        loadRankList(true);
    }

    /**
     * The last version-check result that needed a prompt. doUpdate reads its update URL and update
     * type if it has to build the dialog itself.
     */
    public GCheckVersonModel model;

    /**
     * A null model or an empty version name skips the prompt and goes straight to the announcement
     * popup. Otherwise the installed version is compared with getVersionNumber, and a lower
     * installed version opens the update dialog. Either way the announcement follows: at once, or
     * after an optional update dialog is dismissed.
     */
    public final void setCheck(GCheckVersonModel checkVersonModel) {
        if (checkVersonModel == null || TextUtils.isEmpty(checkVersonModel.getVersionName())) {
            presenter.loadNotice();
            return;
        }
        model = checkVersonModel;
        String verson = PackageInfoHelper.getVersionName(getActivity());
        String newVerson = model.getVersionNumber();
        LogUtil.log("nowVerson=" + verson + " newVerson=" + newVerson);
        if (PackageInfoHelper.compareVersions(verson, newVerson) < 0) {
            setDialog(checkVersonModel);
        } else {
            presenter.loadNotice();
        }

    }

    public final void loadChannelCode() {
        String channelCodeType = ConfigPrefs.getString("channelCodeType");
    }

    /**
     * Also ends the pull-to-refresh animation, so the spinner stops whenever the base class hides
     * the loading state.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    /**
     * Registering with EventBus and creating downloadCallback come before any request, so events
     * and download callbacks have a receiver. These first loads pass true where getData passes
     * false, and only this path calls checkStatus and sends the push token.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);
        initDownloadCallback();
        loadChannelCode();
        transaction_amount.setTextAppearance(R.style.MyNumLight);
        transactions_number.setTextAppearance(R.style.MyNumLight);
        stores_number.setTextAppearance(R.style.MyNumLight);
        equipment_number.setTextAppearance(R.style.MyNumLight);
        refreshLayout.setEnableLoadMore(false);
        // Load-more is switched off just above, so this refresh listener is the only pull gesture
        // on the layout.
        refreshLayout.setOnRefreshListener((k) -> {
            nfform();
        });

        presenter.loadMerchantInfo();
        presenter.loadHomeSummary(selectType, true);
        presenter.loadInitData();
        loadRankList(true);
        presenter.checkStatus();
        presenter.loadSettings();
        String aliad = JPushInterface.getRegistrationID(getActivity());
        LogUtil.log("jpushId=" + aliad);
        // When JPush has no registration id yet, the token is not submitted during this setup.
        if (TextUtils.isEmpty(aliad))
            return;
        // The token is sent with device type 1, serialized to JSON by fastjson before it goes to
        // the presenter.
        PJpushModel pushModel = new PJpushModel();
        pushModel.setDeviceType(1);
        pushModel.setDeviceToken(aliad);
        presenter.submitFeedback(JSON.toJSONString(pushModel));
        
    }

    @Override
    public void showError(String string) {
        ToastHelper.showToast(activity, string);
    }

    /**
     * Image URLs handed to the banner's refreshData. They are rebuilt from the rows on every
     * banner load.
     */
    public List<String> imgList = new ArrayList<>();

    /**
     * Parses the banner JSON. imgList is cleared before the total check, so a repeated load never
     * appends duplicates. A total of 0 returns and leaves the banner as it was.
     */
    @Override
    public void onHomeInitData(String model) {
        BannerModel bannerModel = JSON.parseObject(model, BannerModel.class);
        imgList.clear();
        if (bannerModel.getTotal() == 0) {
            return;
        }
        for (int i = 0; i < bannerModel.getRows().size(); i++) {
            imgList.add(bannerModel.getRows().get(i).getBannerImgUrl());
        }
        // The banner is configured and create() is called on every load with a new BannerAdapter.
        // The indicator is then styled and the URL list pushed through refreshData.
        banner.setIndicatorSliderGap(BannerUtils.dp2px(4f))
                .setScrollDuration(1000)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setAdapter(new BannerAdapter(getActivity(), bannerModel))
                .create();
        banner
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(BannerUtils.dp2px(4f))
                .setIndicatorSlideMode(4)
                .setIndicatorHeight(DensityUtils.dp2px(getActivity(), 4))
                .setIndicatorSliderColor(getActivity().getResources().getColor(R.color.f4), getActivity().getResources().getColor(R.color.f4))
                .setIndicatorSliderWidth(DensityUtils.dp2px(getActivity(), 4), DensityUtils.dp2px(getActivity(), 10))
                .refreshData(imgList);

    }

    /**
     * The amount goes through AmountFormat.formatMoney. The three counts are shown as plain
     * numbers through String.valueOf.
     */
    @Override
    public void onHomeSummary(HomeSummaryModel model) {
        transaction_amount.setText(AmountFormat.formatMoney(model.getTransAmount()));
        transactions_number.setText(String.valueOf(model.getTransNum()));
        stores_number.setText(String.valueOf(model.getMerchantNum()));
        equipment_number.setText(String.valueOf(model.getDeviceNum()));
    }

    /**
     * Shared by setDialog, which builds it with the change log and the confirm button, and by the
     * download callbacks, which push progress into it and dismiss it.
     */
    public UpdateDialog updateDialog = null;

    /**
     * The install result is only reported with a toast. doUpdate(100) then sets the dialog to full
     * progress. onComplete dismisses the dialog but does not clear the field, so doUpdate reuses
     * that instance.
     */
    public final void installApk(final String apkPath) {
        ImageDownloader.install(getActivity(), apkPath, new ImageDownloader.InstallListener() {
            @Override
            public void onSuccess() {
                ToastHelper.showToast(activity, "正在安装程序");
            }

            @Override
            public void onError(Exception error) {
                ToastHelper.showToast(activity, "安装失败,请重启APP后再次尝试！");
            }
        });
        doUpdate(100);
    }

    public ImageDownloader.DownloadCallback downloadCallback;

    /**
     * Must run before setSavePath, because the download is started with this callback. initView
     * calls it once.
     */
    public final void initDownloadCallback() {
        downloadCallback = new ImageDownloader.DownloadCallback() {
            // 下载开始回调
            @Override
            public void onStart() {
                // doUpdate(0) resets the progress to zero when a download begins.
                doUpdate(0);
            }

            @Override
            public void onProgress(long total, long progress) {
                // 计算进度百分比
                float progressPercentage = (float) progress * 1.0f / (float) total * 100;
                if (progressPercentage >= 100) {
                    if(updateDialog!=null){
                        updateDialog.dismiss();
                    }
                    ImageDownloader.release();
                    return;
                }
                doUpdate(progressPercentage);
            }

            @Override
            public void onComplete(String fileSavePath) {
                // 下载成功回调
                if(updateDialog!=null){
                    updateDialog.dismiss();
                }
                installApk(fileSavePath);
            }

            @Override
            public void onError(Exception e) {
                // On failure or cancel the dialog is closed and only a toast tells the user. No
                // retry is scheduled here.
                if(updateDialog!=null){
                    updateDialog.dismiss();
                }
                ToastHelper.showToast(activity, "下载失败,请重启APP后再次尝试！");
            }

            @Override
            public void onCancel() {
                if(updateDialog!=null){
                    updateDialog.dismiss();
                }
                ToastHelper.showToast(activity, "下载取消");
            }
        };
    }

    /**
     * In the usual flow setDialog has already created updateDialog, so only updateProgress runs
     * with v, where 0 to 100 is the progress percentage. The creation branch reads the model field
     * and needs setCheck to have stored it first.
     */
    public final void doUpdate(float v) {
        if (updateDialog == null) {
            url = model.getUpdatePackUrl();
            ArrayList<VersonDTO> dataList = new ArrayList<>();
            List<String> msg = new ArrayList<>();
            updateDialog = new UpdateDialog(getActivity(), dataList, Integer.parseInt(model.getUpdateType()), R.style.MyDialog);
            updateDialog.setUpdateText(msg.get(0));
            updateDialog.show();
        }
        updateDialog.updateProgress(v);

    }

    /**
     * The local model hides the field of the same name. setCheck is what copies a usable result
     * into the field.
     */
    @Override
    public void showVersionCheck(String versionCheckModel) {
        GCheckVersonModel model = JSON.parseObject(versionCheckModel, GCheckVersonModel.class);
        setCheck(model);
    }

    /**
     * A total of 0 shows one placeholder line. Otherwise each row becomes its title, "&&", and its
     * createTime, so title "X" with time "T" gives "X&&T". listModel is cleared and refilled so it
     * stays aligned with textArrays.
     */
    @Override
    public void onSettings(String message) {
        listModel.clear();
        GMessageCenterModel messageCenterModel = JSON.parseObject(message, GMessageCenterModel.class);
        if (messageCenterModel.getTotal() == 0) {
            textArrays = new String[]{"暂无最新的公告信息"};
        } else {
            listModel.addAll(messageCenterModel.getRows());
            textArrays = new String[messageCenterModel.getRows().size()];
            for (int i = 0; i < messageCenterModel.getRows().size(); i++) {
                textArrays[i] = messageCenterModel.getRows().get(i).getTitle() + "&&" + messageCenterModel.getRows().get(i).getCreateTime();
            }
        }
        LogUtil.log("textArrays=" + textArrays.length);
        this.message.setTextArraysAndClickListener(textArrays, new MarqueeClickListener() {
            @Override
            public void onClick(View v) {

            }

            // Every marquee item opens the message center no matter which position was tapped. The
            // position is only logged.
            @Override
            public void onItemClick(View v, int position) {
                LogUtil.log("----" + position);
                ActivityLauncher.from(activity).setTargetClass(MessageCenterActivity.class).start();
            }
        });
        if (messageCenterModel.getRows() != null) {
            int count = messageCenterModel.getRows().size();
        }


    }

    /**
     * Rebuilt on every onSettings call, so its length always equals the current row count, or 1
     * for the placeholder.
     */
    public String[] textArrays = new String[0];
    public List<GMessageCenterModel.RowsDTO> listModel = new ArrayList<>();

    /**
     * Only view ids listed here reach the handler. Several appear as numeric ids and are matched
     * below by the same numbers.
     */
    @OnClick({2131362864, R.id.merchantManagement, R.id.toDay, R.id.toMonth, R.id.yesterday, R.id.deviceManagement,
            R.id.deviceManagementUmapy, 2131363488, R.id.checkMore, 2131363756,
            R.id.top1, R.id.top2, R.id.top3, R.id.top4, R.id.top5,
            R.id.messageCenter, 2131362849, R.id.transactionManagement, 2131363263, 2131363489, R.id.specialIndustry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.messageCenter:
                ActivityLauncher.from(activity).setTargetClass(MessageCenterActivity.class).start();
                break;
            case R.id.specialIndustry:
                ActivityLauncher.from(activity).setTargetClass(SpeciaLindustryActivity.class).start();

                break;
            // No break here, so "check more" falls through and opens the same ranking screen as
            // tapping any of the five rows.
            case R.id.checkMore:

            case R.id.top1:
            case R.id.top2:
            case R.id.top3:
            case R.id.top4:
            case R.id.top5:
                ActivityLauncher.from(activity).putBoolean2("isAgent", true).setTargetClass(TeamTop2Activity.class).start();
                break;
            case R.id.deviceManagement:
            case R.id.deviceManagementUmapy:
                // The device entry reads the cached agencyState only. When it is not 1, the
                // certification dialog opens without asking the server.
                if (ConfigPrefs.getInt("agencyState") == 1) {
                    ActivityLauncher.from(activity).setTargetClass(DeviceManagementActivity.class).start();
                } else {
                    showCertifyDialog();
                }
                break;
            case 2131362849:
                // 活动入口，需已认证
                if (ConfigPrefs.getInt("agencyState") == 1) {
                    ActivityLauncher.from(activity).setTargetClass(ActiveActivity.class).start();
                } else {
                    // checkType tells onCertification which screen to open once the server
                    // confirms that the agent is certified.
                    checkType = 3;
                    presenter.loadCertification(ConfigPrefs.getString("agentId"));
                }
                break;
            case R.id.toDay:
            case R.id.toMonth:
            case R.id.yesterday:
                setDate(view.getId());
                break;
            case R.id.merchantManagement:
                ActivityLauncher.from(activity).setTargetClass(MerchantManagementActivity.class).start();
                break;
            case 2131362864:
                // 商户入驻入口，需已认证
                if (ConfigPrefs.getInt("agencyState") == 1) {
                    ActivityLauncher.from(activity).setTargetClass(ChooseMerActivity.class).start();
                } else {
                    checkType = 1;
                    presenter.loadCertification(ConfigPrefs.getString("agentId"));
                }
                break;
            case R.id.transactionManagement:
                ActivityLauncher.from(activity).setTargetClass(TransactionManagementActivity.class).start();
                break;
            case 2131363488:
                // 团队管理入口
                ActivityLauncher.from(activity).setTargetClass(TeamManageActivity.class).start();
                break;
            case 2131363263:
            case 2131363489:
                switchRankType(view.getId());
                break;
            case 2131363756:
                // Posted as a plain String, so any EventBus subscriber for String events, this
                // fragment included, receives it. This class does not handle it.
                EventBus.getDefault().post("change2FragMent");
                break;
            default:
                break;
        }
    }

    /**
     * Undoes the register call in initView, so EventBus stops delivering events to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps at most one notice dialog: setNotice dismisses and replaces any earlier one.
     */
    public MessageDialog2 customDialog = null;

    /**
     * Code 0 with non-empty data opens the notice dialog. Code 0 with no data shows nothing. Any
     * other code shows the server message through MessageUtil.
     */
    @Override
    public void showNotice(String notice) {
        GNoticeModel noticeModel = JSON.parseObject(notice, GNoticeModel.class);
        if (noticeModel.getCode() == 0) {
            if (noticeModel.getData() == null || noticeModel.getData().equals(""))
                return;
            setNotice(noticeModel);
        } else {
            MessageUtil.show(noticeModel.getMsg());
        }
    }

    /**
     * The confirm button opens the message detail screen with the fixed title and the notice id.
     * The dialog's own dismiss behaviour is left to MessageDialog2.
     */
    public final void setNotice(GNoticeModel noticeModel) {
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        customDialog = new MessageDialog2(getActivity(), noticeModel.getData().getTitle(), noticeModel.getData().getAlertContent());
        customDialog.setOnBtnOnClickListener(view -> {
            //客户点击确定
            ActivityLauncher.from(getActivity())
                    .putString2("title", "系统公告")
                    .putString2("id", noticeModel.getData().getId())
                    .setTargetClass(MessageCenterDetailsActivity.class)
                    .start();
        });

        customDialog.show();
    }

    /**
     * Caches the agent fields in ConfigPrefs so that other code can read them: agencyState drives
     * the certification gates in onClick, and agentId is sent with loadCertification.
     */
    @Override
    public void onMerchantInfo(GMerInfoModel merInfoModel) {
        ConfigPrefs.putString("register", merInfoModel.getCreateTime());

        ConfigPrefs.putString("agentId", merInfoModel.getAgentId());
        ConfigPrefs.putInt("agentLevel", merInfoModel.getAgentLevel());
        ConfigPrefs.putInt("agencyState", merInfoModel.getCertifyState());
        ConfigPrefs.putString("agentCode", merInfoModel.getAgentCode());
        ConfigPrefs.putString("agencyName", merInfoModel.getAgentName());
        ConfigPrefs.putString("modePay", merInfoModel.getModePay());
        ConfigPrefs.putString("idCardName", merInfoModel.getIdcardName());
        // 设置推送别名
        JPushInterface.setAlias(getActivity(), 1, "wstagentjp" + merInfoModel.getAgentId());
        LogUtil.log("alias=" + "wstagentjp" + merInfoModel.getAgentId());
        tv_agentName.setText(merInfoModel.getAgentName());

    }

    /**
     * A total of 0 shows the empty view and hides the list and "check more". Otherwise the rows
     * are filled from the fifth down to the first, row n taking getRows().get(n - 1). The rows
     * list therefore needs at least min(total, 5) entries, because total is read from the server
     * field.
     */
    @Override
    public void onPagedData(String top) {
        LogUtil.log("业务员排行榜 " + top);
        GTeamTopModel teamTopModel = JSON.parseObject(top, GTeamTopModel.class);
        if (teamTopModel.getTotal() == 0) {
            noDataLin.setVisibility(View.VISIBLE);
            topLin.setVisibility(View.GONE);
            checkMoreTop.setVisibility(View.GONE);
            return;
        }
        noDataLin.setVisibility(View.GONE);
        topLin.setVisibility(View.VISIBLE);
        checkMoreTop.setVisibility(View.VISIBLE);
        showTopRows(teamTopModel.getTotal());
        // For example, total 3 skips the fifth and fourth blocks and fills rows 3, 2 and 1. A
        // total above 5 still fills only five rows.
        if (teamTopModel.getTotal() >= 5) {
            topContentL5.setText("新增商户");
            topContentR5.setText("新增绑定");
            topName5.setTag(teamTopModel.getRows().get(4).getId() + "&" + teamTopModel.getRows().get(4).getCreateTime());
            topName5.setText(teamTopModel.getRows().get(4).getSalesmanName());
            newStore5.setText(teamTopModel.getRows().get(4).getMerNum());
            bindDevice5.setText(teamTopModel.getRows().get(4).getBindDeviceNum());
        }
        if (teamTopModel.getTotal() >= 4) {
            topContentL4.setText("新增商户");
            topContentR4.setText("新增绑定");
            topName4.setTag(teamTopModel.getRows().get(3).getId() + "&" + teamTopModel.getRows().get(3).getCreateTime());
            topName4.setText(teamTopModel.getRows().get(3).getSalesmanName());
            newStore4.setText(teamTopModel.getRows().get(3).getMerNum());
            bindDevice4.setText(teamTopModel.getRows().get(3).getBindDeviceNum());
        }
        if (teamTopModel.getTotal() >= 3) {
            topContentL3.setText("新增商户");
            topContentR3.setText("新增绑定");
            topName3.setTag(teamTopModel.getRows().get(2).getId() + "&" + teamTopModel.getRows().get(2).getCreateTime());
            topName3.setText(teamTopModel.getRows().get(2).getSalesmanName());
            newStore3.setText(teamTopModel.getRows().get(2).getMerNum());
            bindDevice3.setText(teamTopModel.getRows().get(2).getBindDeviceNum());
        }
        if (teamTopModel.getTotal() >= 2) {
            topContentL2.setText("新增商户");
            topContentR2.setText("新增绑定");
            topName2.setTag(teamTopModel.getRows().get(1).getId() + "&" + teamTopModel.getRows().get(1).getCreateTime());
            topName2.setText(teamTopModel.getRows().get(1).getSalesmanName());
            newStore2.setText(teamTopModel.getRows().get(1).getMerNum());
            bindDevice2.setText(teamTopModel.getRows().get(1).getBindDeviceNum());
        }

        if (teamTopModel.getTotal() >= 1) {
            topContentL.setText("新增商户");
            topContentR.setText("新增绑定");
            topName1.setTag(teamTopModel.getRows().get(0).getId() + "&" + teamTopModel.getRows().get(0).getCreateTime());
            topName1.setText(teamTopModel.getRows().get(0).getSalesmanName());
            newStore1.setText(teamTopModel.getRows().get(0).getMerNum());
            bindDevice1.setText(teamTopModel.getRows().get(0).getBindDeviceNum());
        }
    }

    /**
     * Uses the same layout and order as onPagedData. Here the first column shows transAmount
     * through AmountFormat.formatMoneyString and the second shows merNum, and the row tag uses
     * agentId.
     */
    @Override
    public void onDataLoaded(String agentTeamTopModel) {
        LogUtil.log("团队排行榜 " + agentTeamTopModel);
        GAgentTeamTopModel teamTopModel = JSON.parseObject(agentTeamTopModel, GAgentTeamTopModel.class);
        if (teamTopModel.getTotal() == 0) {
            noDataLin.setVisibility(View.VISIBLE);
            topLin.setVisibility(View.GONE);
            checkMoreTop.setVisibility(View.GONE);
            return;
        }
        noDataLin.setVisibility(View.GONE);
        topLin.setVisibility(View.VISIBLE);
        checkMoreTop.setVisibility(View.VISIBLE);
        showTopRows(teamTopModel.getTotal());
        if (teamTopModel.getTotal() >= 5) {
            topContentL5.setText("交易金额");
            topContentR5.setText("新增商户");
            topName5.setTag(teamTopModel.getRows().get(4).getAgentId() + "&" + teamTopModel.getRows().get(4).getCreateTime());
            topName5.setText(teamTopModel.getRows().get(4).getAgentName());
            newStore5.setText(AmountFormat.formatMoneyString(teamTopModel.getRows().get(4).getTransAmount()));
            bindDevice5.setText(teamTopModel.getRows().get(4).getMerNum());
        }
        if (teamTopModel.getTotal() >= 4) {
            topContentL4.setText("交易金额");
            topContentR4.setText("新增商户");
            topName4.setTag(teamTopModel.getRows().get(3).getAgentId() + "&" + teamTopModel.getRows().get(3).getCreateTime());
            topName4.setText(teamTopModel.getRows().get(3).getAgentName());
            newStore4.setText(AmountFormat.formatMoneyString(teamTopModel.getRows().get(3).getTransAmount()));
            bindDevice4.setText(teamTopModel.getRows().get(3).getMerNum());
        }
        if (teamTopModel.getTotal() >= 3) {
            topContentL3.setText("交易金额");
            topContentR3.setText("新增商户");
            topName3.setTag(teamTopModel.getRows().get(2).getAgentId() + "&" + teamTopModel.getRows().get(2).getCreateTime());
            topName3.setText(teamTopModel.getRows().get(2).getAgentName());
            newStore3.setText(AmountFormat.formatMoneyString(teamTopModel.getRows().get(2).getTransAmount()));
            bindDevice3.setText(teamTopModel.getRows().get(2).getMerNum());
        }
        if (teamTopModel.getTotal() >= 2) {
            topContentL2.setText("交易金额");
            topContentR2.setText("新增商户");
            topName2.setTag(teamTopModel.getRows().get(1).getAgentId() + "&" + teamTopModel.getRows().get(1).getCreateTime());
            topName2.setText(teamTopModel.getRows().get(1).getAgentName());
            newStore2.setText(AmountFormat.formatMoneyString(teamTopModel.getRows().get(1).getTransAmount()));
            bindDevice2.setText(teamTopModel.getRows().get(1).getMerNum());
        }

        if (teamTopModel.getTotal() >= 1) {
            topContentL.setText("交易金额");
            topContentR.setText("新增商户");
            topName1.setTag(teamTopModel.getRows().get(0).getAgentId() + "&" + teamTopModel.getRows().get(0).getCreateTime());
            topName1.setText(teamTopModel.getRows().get(0).getAgentName());
            newStore1.setText(AmountFormat.formatMoneyString(teamTopModel.getRows().get(0).getTransAmount()));
            bindDevice1.setText(teamTopModel.getRows().get(0).getMerNum());
        }
    }

    /**
     * Splits the update content on "&" into change-log lines. "a&b&c" gives three lines, "a&&b"
     * gives "a", an empty string and "b", and content without "&" gives one line. Any earlier
     * update dialog is dismissed and replaced.
     */
    public final void setDialog(GCheckVersonModel model) {
        if (model == null) {
            return;
        }
        String newVersion = model.getVersionNumber();
        String content = model.getUpdateContent();
        url = model.getUpdatePackUrl();
        List<VersonDTO> dataList = new ArrayList<>();
        List<String> msg = new ArrayList<>();
        if (content.contains("&")) {
            for (int i = 0; i < content.split("&").length; i++) {
                msg.add(content.split("&")[i]);
            }
        } else {
            msg.add(content);
        }

        VersonDTO dto = new VersonDTO();
        dto.setVersonName(newVersion);
        dto.setMsg(msg);
        dataList.add(dto);
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        // updateType is parsed with Integer.parseInt, so a value that is not numeric throws
        // NumberFormatException while the dialog is being built.
        updateDialog = new UpdateDialog(getActivity(), dataList, Integer.parseInt(model.getUpdateType()), R.style.MyDialog);
        updateDialog.setUpdateText(msg.get(0));
        updateDialog.setYesOnclickListener(() -> {
            //开始下载
            setSavePath();
        });
        // Only update type "0" continues to the announcement popup after the dialog closes. Other
        // types end the start-up popups at the update dialog.
        updateDialog.setOnDismissListener(dialogInterface -> {
            if (model.getUpdateType().equals("0")) {
                presenter.loadNotice();
            }

        });
        updateDialog.show();
    }

    /**
     * Set to 1 by the merchant entry and to 3 by the activity entry before a certification
     * request. onCertification also handles 2, and with 0 it opens nothing.
     */
    public int checkType = 0;

    /**
     * Builds a new centered dialog each time, with its width set to 80% of the display width, so
     * 1080 px gives 864 px. Both buttons use debounced listeners, so a double tap does not run the
     * action twice.
     */
    public final void showCertifyDialog() {
        dialog = new Dialog(getActivity(), R.style.dialog);
        View mview = View.inflate(getActivity(), R.layout.dialog_open_service, null);
        dialog.setContentView(mview);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//设置显示的位置
        window.setWindowAnimations(R.style.dialogWindowAnim);
        Display d = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕的80%
        window.setAttributes(p);
        dialog.show();
        TextView cancel = (TextView) mview.findViewById(R.id.cancel);
        TextView open = (TextView) mview.findViewById(R.id.open);
        cancel.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        open.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                ActivityLauncher.from(activity).setTargetClass(VerifiedActivity.class).start();
            }
        });

    }

    /**
     * State 1 opens the screen chosen by checkType, and state 0 opens the certification dialog.
     * Any other state does nothing.
     */
    @Override
    public void onCertification(IsCertifiedModel certifiedModel) {
        if (certifiedModel.getCertifyState() == 1) {
            if (checkType == 1) {
                ActivityLauncher.from(activity).setTargetClass(ChooseMerActivity.class).start();
            } else if (checkType == 2) {
                ActivityLauncher.from(activity).setTargetClass(DeviceManagementActivity.class).start();
            }else if (checkType == 3) {
                ActivityLauncher.from(activity).setTargetClass(ActiveActivity.class).start();
            }
        } else if (certifiedModel.getCertifyState() == 0) {
            showCertifyDialog();
        }
    }

    /**
     * Push registration results are only logged. Nothing depends on this callback.
     */
    @Override
    public void onJpushSuccess(String s) {
        LogUtil.log("onJupshSucc=" + s);
    }
}
