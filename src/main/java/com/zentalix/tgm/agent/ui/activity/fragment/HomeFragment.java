/*
 * Drives the home dashboard screen. It shows summary figures, a banner, a scrolling notice line
 * and a five-row ranking that switches between two data sources and three date ranges. It also
 * gates some shortcuts behind a certification check and runs an in-app APK update. initView fires
 * the first presenter requests, and the presenter answers through the HomeView callbacks, which
 * parse JSON and fill the bound views. Shared mutable state ties the steps together: dateType and
 * isTeamTab pick the ranking request, pendingAction remembers which shortcut waits on
 * onCertification, and versionInfo/updateDialog carry the update from checkVersion through
 * download to install.
 */
package com.zentalix.tgm.agent.ui.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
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

import app.util.JsonUtils;

import app.util.ImageDownloader;

public class HomeFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.top_lin)
    public LinearLayout topLin;
    @BindView(R.id.check_more_top)
    public LinearLayout checkMoreTop;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;
    @BindView(R.id.banner)
    public BannerViewPager banner;
    @BindView(R.id.to_day)
    public TextView toDay;
    @BindView(R.id.to_month)
    public TextView toMonth;

    @BindView(R.id.yesterday)
    public TextView yesterday;

    /**
     * The four summary figures, filled by onHomeSummary; their text appearance is set in initView
     * and set again on the "loadSkinFlash" event.
     */
    @BindView(R.id.transaction_amount)
    public IconFontTextView transaction_amount;
    @BindView(R.id.transactions_number)
    public IconFontTextView transactions_number;
    @BindView(R.id.stores_number)
    public IconFontTextView stores_number;
    @BindView(R.id.equipment_number)
    public IconFontTextView equipment_number;

    /**
     * The five ranking rows. Row n is visible only when the response total is at least n, and a
     * tap on any row opens the full ranking screen.
     */
    @BindView(R.id.top1) public RelativeLayout top1;
    @BindView(R.id.top2) public RelativeLayout top2;
    @BindView(R.id.top3) public RelativeLayout top3;
    @BindView(R.id.top4) public RelativeLayout top4;
    @BindView(R.id.top5) public RelativeLayout top5;

    /**
     * Each ranking row shares one set of views between both ranking modes. The two caption labels
     * are rewritten on every response, and newStore/bindDevice hold whichever two values the
     * current mode shows, so their names do not always match their content.
     */
    @BindView(R.id.top_content_l)
    public TextView topContentL;
    @BindView(R.id.top_content_r)
    public TextView topContentR;
    @BindView(R.id.top_name1)
    public TextView topName1;
    @BindView(R.id.new_store1)
    public TextView newStore1;
    @BindView(R.id.bind_device1)
    public TextView bindDevice1;

    @BindView(R.id.top_content_l2)
    public TextView topContentL2;
    @BindView(R.id.top_content_r2)
    public TextView topContentR2;
    @BindView(R.id.top_name2)
    public TextView topName2;
    @BindView(R.id.new_store2)
    public TextView newStore2;
    @BindView(R.id.bind_device2)
    public TextView bindDevice2;

    @BindView(R.id.top_content_l3)
    public TextView topContentL3;
    @BindView(R.id.top_content_r3)
    public TextView topContentR3;
    @BindView(R.id.top_name3)
    public TextView topName3;
    @BindView(R.id.new_store3)
    public TextView newStore3;
    @BindView(R.id.bind_device3)
    public TextView bindDevice3;

    @BindView(R.id.top_content_l4)
    public TextView topContentL4;
    @BindView(R.id.top_content_r4)
    public TextView topContentR4;
    @BindView(R.id.top_name4)
    public TextView topName4;
    @BindView(R.id.new_store4)
    public TextView newStore4;
    @BindView(R.id.bind_device4)
    public TextView bindDevice4;

    @BindView(R.id.top_content_l5)
    public TextView topContentL5;
    @BindView(R.id.top_content_r5)
    public TextView topContentR5;
    @BindView(R.id.top_name5)
    public TextView topName5;
    @BindView(R.id.new_store5)
    public TextView newStore5;
    @BindView(R.id.bind_device5)
    public TextView bindDevice5;

    @BindView(R.id.time) public TextView time;
    /**
     * Marquee of notice titles, rebuilt by onSettings.
     */
    @BindView(R.id.message) public MarqueeTextView message;
    /**
     * Pull-to-refresh container; its spinner is stopped in hideLoading.
     */
    @BindView(R.id.refresh_layout) public SmartRefreshLayout refreshLayout;

    /**
     * The salesman/team tab labels and their underline views; the underline that is VISIBLE marks
     * the selected tab, and the code reads it back as state.
     */
    @BindView(R.id.salesman) public TextView salesman;
    @BindView(R.id.salesman_line) public View salesmanLine;

    @BindView(R.id.team) public TextView team;
    @BindView(R.id.team_line) public View teamLine;
    @BindView(R.id.tv_agentName) public TextView tv_agentName;

    @BindView(R.id.device_management_umapy) public LinearLayout deviceManagementUmapy;
    @BindView(R.id.special_industry) public LinearLayout specialIndustry;
    @BindView(R.id.placeholder_umpay) public LinearLayout placeholderUmpay;
    @BindView(R.id.device_management) public LinearLayout deviceManagement;

    /**
     * homeDateType is always 1 in this code and is used only for the summary request. dateType
     * drives the ranking request: selectDateTab maps today to 1, this month to 2 and yesterday to
     * 3.
     */
    public int homeDateType = 1;
    public int dateType = 1;
    /**
     * false selects the salesman ranking, sent through loadPagedData. true selects the team
     * ranking, sent through loadWithParams. It starts false, so the first ranking shown is always
     * the salesman one.
     */
    public boolean isTeamTab;
    public String channelCode;
    /**
     * Rebuilt from scratch before every ranking request, so no parameters carry over from an
     * earlier call.
     */
    public HttpParams httpParams ;
    public Dialog authDialog;
    /**
     * Set before loadCertification and read in onCertification. It is never reset after
     * navigation, so it keeps its value until the next gated click overwrites it.
     */
    public int pendingAction =0; // 认证后跳转：1:商户入驻 2:设备管理 3:活动 0:无

    @OnClick({R.id.to_day, R.id.to_month, R.id.yesterday,
            R.id.device_management, R.id.device_management_umapy, R.id.team_manage, R.id.check_more_top,
            R.id.transactions, R.id.message_lin,  R.id.top1, R.id.top5, R.id.top2,
            R.id.top3, R.id.top4,R.id.open_member,R.id.merchant_management,R.id.salesman_tab,R.id.team_tab,
            R.id.special_industry,R.id.merchant_active,R.id.tv_more})
    public void onClick(View v) {
        // Date tabs and ranking tabs only restyle and reload the ranking. The other ids open
        // screens, either directly or after a certification check.
        switch (v.getId()) {
            case R.id.to_day:
            case R.id.to_month:
            case R.id.yesterday:
                selectDateTab(v.getId());
                break;
            case R.id.salesman_tab:
            case R.id.team_tab:
                //业务员、团队排行榜切换
                selectRankingTab(v.getId());
                break;
            case R.id.check_more_top:
            case R.id.top1:
            case R.id.top2:
            case R.id.top3:
            case R.id.top4:
            case R.id.top5:
                //查看更多
                ActivityLauncher.from(activity)
                        .putBoolean2("isAgent", teamLine.getVisibility() == View.VISIBLE)
                        .setTargetClass(TeamTop2Activity.class).start();
                break;
            case R.id.transactions:
                //交易管理
                ActivityLauncher.from(activity).setTargetClass(TransactionManagementActivity.class).start();
                break;
            case R.id.open_member:
                // agencyState is written by onMerchantInfo from the certify state. A value of 1
                // opens the screen at once; any other value asks the server and defers navigation
                // to onCertification with action 1.
                if(ConfigPrefs.getInt("agencyState")==1){
                    ActivityLauncher.from(activity).setTargetClass(ChooseMerActivity.class).start();
                }else{
                    pendingAction =1;
                    presenter.loadCertification(ConfigPrefs.getString("agentId"));
                }
                break;
            case R.id.merchant_active:
                // Same gate as open_member, with action 3.
                if(ConfigPrefs.getInt("agencyState")==1){
                    ActivityLauncher.from(activity).setTargetClass(ActiveActivity.class).start();
                }else{
                    pendingAction =3;
                    presenter.loadCertification(ConfigPrefs.getString("agentId"));
                }
                break;
            case R.id.merchant_management:
                ActivityLauncher.from(activity).setTargetClass(MerchantManagementActivity.class).start();
                break;
            case R.id.device_management_umapy:
            case R.id.device_management:
                //设备管理
                pendingAction =2;
                presenter.loadCertification(ConfigPrefs.getString("agentId"));
                break;
            case R.id.special_industry:
                ActivityLauncher.from(activity).setTargetClass(SpeciaLindustryActivity.class).start();

                break;
            case R.id.message_lin:
                //消息
                ActivityLauncher.from(activity).setTargetClass(MessageCenterActivity.class).start();
                break;
            case R.id.team_manage:
                ActivityLauncher.from(activity).setTargetClass(TeamManageActivity.class).start();
                break;
            case R.id.tv_more:
                // Posts a plain string on the default EventBus for another subscriber to handle.
                // This fragment's own EventMessage ignores this string.
                EventBus.getDefault().post("change2FragMent");
                break;
        }
    }
    /**
     * apkUrl is filled from versionInfo in showUpdateDialog and updateDownloadProgress and checked
     * by startApkDownload. versionInfo is stored only by checkVersion.
     */
    public String apkUrl = "";
    public String apkFileName = "";
    public GCheckVersonModel versionInfo;
    public UpdateDialog updateDialog = null;
    public MessageDialog2 noticeDialog = null;
    public ImageDownloader.DownloadCallback downloadListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }
    /**
     * Marquee and banner data; each list or array is cleared or replaced on every response, so
     * entries from earlier loads never mix in.
     */
    public List<String> bannerUrls = new ArrayList<String>();
    public String noticeTitles[] = new String[]{};
    public List<GMessageCenterModel.RowsDTO> rows = new ArrayList<>();

    /**
     * Static accessors used by the anonymous callbacks to reach fragment state. All the Activity
     * getters return the same activity field.
     */
    public static Activity messageActivity(HomeFragment fragment) {
        return fragment.activity;
    }

    public static Dialog getAuthDialog(HomeFragment fragment) {
        return fragment.authDialog;
    }

    public static Activity certifyActivity(HomeFragment fragment) {
        return fragment.activity;
    }

    /**
     * Forwards to updateDownloadProgress, which may create and show the update dialog if none
     * exists yet.
     */
    public static void setDownloadProgress(HomeFragment fragment, float progress) {
        fragment.updateDownloadProgress(progress);
    }

    public static UpdateDialog getUpdateDialog(HomeFragment fragment) {
        return fragment.updateDialog;
    }

    public static void startInstall(HomeFragment fragment, String apkPath) {
        fragment.installApk(apkPath);
    }

    public static Activity downloadActivity(HomeFragment fragment) {
        return fragment.activity;
    }

    public static Activity downloadCancelActivity(HomeFragment fragment) {
        return fragment.activity;
    }

    public static Activity installActivity(HomeFragment fragment) {
        return fragment.activity;
    }

    public static Activity installFailActivity(HomeFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registered here and unregistered in onDestroy, so EventMessage receives events only
        // between those two points.
        EventBus.getDefault().register(this);
        initDownloadListener();
        channelCode = ConfigPrefs.getString("channelCodeType");
        // Exactly "UMPAY" shows the three UMPAY-only entries and hides the generic device
        // management entry; any other channel code shows the reverse. updateChannelViews and the
        // "getOemSucc" event apply the same rule.
        deviceManagementUmapy.setVisibility(channelCode.equals("UMPAY") ? View.VISIBLE : View.GONE);
        specialIndustry.setVisibility(channelCode.equals("UMPAY") ? View.VISIBLE : View.GONE);
        placeholderUmpay.setVisibility(channelCode.equals("UMPAY") ? View.VISIBLE : View.GONE);
        deviceManagement.setVisibility(channelCode.equals("UMPAY") ? View.GONE : View.VISIBLE);

        //设置皮肤
        transaction_amount.setTextAppearance(R.style.demo_normal_title_textSize);
        transactions_number.setTextAppearance(R.style.demo_normal_title_textSize);
        stores_number.setTextAppearance(R.style.demo_normal_title_textSize);
        equipment_number.setTextAppearance(R.style.demo_normal_title_textSize);

        // Load-more is disabled because the screen never pages. A pull only re-runs refreshData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(r -> refreshData());

        presenter.loadMerchantInfo();
        // Passes true here, while refreshData passes false, mirroring the showLoading flag that
        // loadRanking forwards.
        presenter.loadHomeSummary(homeDateType, true);
        presenter.loadInitData();
        //加载业务员排行榜
        httpParams = new HttpParams();
        httpParams.put("dateType",dateType,new boolean[0]);
        httpParams.put("sortType",1,new boolean[0]);
        httpParams.put("pageNum",1,new boolean[0]);
        httpParams.put("pageSize",10,new boolean[0]);
        presenter.loadPagedData(httpParams,true);
        presenter.checkStatus();
        presenter.loadSettings();


        //获取registrationId
        String registrationId=JPushInterface.getRegistrationID(getActivity());
        LogUtil.log("jpushId="+registrationId);
        // An empty JPush registration id makes initView return here, so no device token is sent on
        // this run.
        if(TextUtils.isEmpty(registrationId)){
            return;
        }
        // Sends device type 1 and the registration id as a JSON body through submitFeedback.
        PJpushModel pJpushModel = new PJpushModel();
        pJpushModel.setDeviceType(1);
        pJpushModel.setDeviceToken(registrationId);
        presenter.submitFeedback(JsonUtils.toJSONString(pJpushModel));
    }

    /**
     * 下拉刷新时重新加载首页数据
     */
    public final void refreshData() {
        // Re-runs the same loads as initView without the loading flag, and reloads the ranking for
        // the currently selected tab and date instead of the salesman default. The version check
        // and push-token upload are not repeated.
        presenter.loadMerchantInfo();
        presenter.loadHomeSummary(homeDateType, false);
        presenter.loadInitData();
        presenter.loadSettings();
        loadRanking(false);
    }

    /**
     * 按当前选中的排行榜加载数据
     */
    public final void loadRanking(boolean showLoading) {
        // Builds the same four parameters used everywhere else; only dateType varies.
        httpParams = new HttpParams();
        httpParams.put("dateType", dateType, new boolean[0]);
        httpParams.put("sortType", 1, new boolean[0]);
        httpParams.put("pageNum", 1, new boolean[0]);
        httpParams.put("pageSize", 10, new boolean[0]);
        if (isTeamTab) {
            presenter.loadWithParams(httpParams, showLoading);
            return;
        }
        presenter.loadPagedData(httpParams, showLoading);
    }

    /**
     * 根据条数显示排行榜条目
     */
    public final void showTopItems(int count) {
        // Row n is shown when count >= n. For example, count 3 shows rows 1 to 3 and hides rows 4
        // and 5, and count 0 hides all five. onDataLoaded and onPagedData repeat this rule inline.
        top5.setVisibility(count >= 5 ? View.VISIBLE : View.GONE);
        top4.setVisibility(count >= 4 ? View.VISIBLE : View.GONE);
        top3.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
        top2.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
        top1.setVisibility(count < 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 根据通道类型显示对应入口
     */
    public final void updateChannelViews() {
        // Also refreshes the channelCode field so it matches the value the visibility rule just
        // used.
        String channelCodeType = channelCode = ConfigPrefs.getString("channelCodeType");
        deviceManagementUmapy.setVisibility(channelCodeType.equals("UMPAY") ? View.VISIBLE : View.GONE);
        specialIndustry.setVisibility(channelCode.equals("UMPAY") ? View.VISIBLE : View.GONE);
        placeholderUmpay.setVisibility(channelCode.equals("UMPAY") ? View.VISIBLE : View.GONE);
        deviceManagement.setVisibility(channelCode.equals("UMPAY") ? View.GONE : View.VISIBLE);
    }

    /**
     * 切换时间选项的样式
     */
    public final void updateDateTabStyle(int id) {
        // The selected tab gets the solid background and white text, the others get the light
        // variant and blue text. Today and month use paired rounded drawables, while yesterday
        // switches between the primary color and transparent.
        toDay.setBackgroundResource(id==R.id.to_day?R.drawable.round_top_left_right_bottom_left:R.drawable.round_top_left_right_bottom_left_light);
        yesterday.setBackgroundResource(id==R.id.yesterday?R.color.colorPrimary:R.color.transparent);
        toMonth.setBackgroundResource(id==R.id.to_month?R.drawable.round_top_right_bottom_right:R.drawable.round_top_right_bottom_right_light);
        toDay.setTextAppearance(id==R.id.to_day?R.style.main_white_item_style:R.style.main_blue_item_style);
        toMonth.setTextAppearance(id==R.id.to_month?R.style.main_white_item_style:R.style.main_blue_item_style);
        yesterday.setTextAppearance(id!=R.id.yesterday?R.style.main_blue_item_style:R.style.main_white_item_style);
    }

    /**
     * 初始化下载监听器
     */
    public final void initDownloadListener() {
        // Created once in initView and passed to every download started by startApkDownload. It
        // maps download events onto the update dialog and toasts.
        downloadListener = new ImageDownloader.DownloadCallback() {
            @Override
            public void onError(Exception e) {
                // The null check reads the dialog through the accessor. The dialog is dismissed
                // but the field keeps the reference, so later progress updates reuse it instead of
                // building a new one.
                if(getUpdateDialog(HomeFragment.this)!= null){
                    updateDialog.dismiss();
                }
                ToastHelper.showToast(downloadActivity(HomeFragment.this),"下载失败,请重启APP后再次尝试！");

            }

            @Override
            public void onCancel() {
                if(getUpdateDialog(HomeFragment.this)!= null){
                    updateDialog.dismiss();
                }
                ToastHelper.showToast(downloadCancelActivity(HomeFragment.this),"下载取消");
            }

            @Override
            public void onComplete(String s) {
                if(getUpdateDialog(HomeFragment.this)!= null){
                    updateDialog.dismiss();
                }
                // Installation begins only from here, on completion, with the path the downloader
                // reports.
                startInstall(HomeFragment.this, s);
            }

            @Override
            public void onProgress(long total, long current) {
                // Percentage as a float: 512 of 2048 bytes gives 25.0. In Java, current / 0f is
                // Infinity, which takes the >= 100 branch, and 0 / 0f is NaN, which does not.
                float progress = 100 * (current / (float) total);
                // At 100 or more the dialog is closed and the downloader released instead of
                // drawing a full bar.
                if (progress >= 100) {
                    if(getUpdateDialog(HomeFragment.this )!= null){
                        updateDialog.dismiss();
                    }
                    ImageDownloader.release();
                    return;
                }
                setDownloadProgress(HomeFragment.this, progress);
            }

            @Override
            public void onStart() {
                // Starting at 0 creates and shows the dialog through updateDownloadProgress if it
                // does not exist yet.
                setDownloadProgress(HomeFragment.this, 0);
            }
        };

    }

    /**
     * 选择查看哪个排行榜
     * @param id 业务员排行榜 团队排行榜
     */
    public final void selectRankingTab(int id) {
        // Tapping the tab that is already selected is a no-op; the underline visibility serves as
        // the selection state.
        if(id == R.id.salesman_tab && salesmanLine.getVisibility() == View.VISIBLE) return;
        if(id == R.id.team_tab && teamLine.getVisibility() == View.VISIBLE) return;
        //切换排行榜
        isTeamTab = id != R.id.salesman_tab;
        salesman.setTextColor(getResources().getColor(id == R.id.salesman_tab?R.color.colorPrimary:R.color.colorSalesmanIntroduce));
        salesmanLine.setVisibility(id==R.id.salesman_tab?View.VISIBLE:View.INVISIBLE);
        team.setTextColor(getResources().getColor(id == R.id.team_tab ?R.color.colorPrimary:R.color.colorSalesmanIntroduce));
        teamLine.setVisibility(id == R.id.team_tab?View.VISIBLE:View.INVISIBLE);
        //默认今日选中
        dateType = 1;
        //切换时间
        toDay.setBackgroundResource(R.drawable.round_top_left_right_bottom_left);
        yesterday.setBackgroundResource(R.color.transparent);
        toMonth.setBackgroundResource(R.drawable.round_top_right_bottom_right_light);
        toDay.setTextAppearance(R.style.main_white_item_style);
        toMonth.setTextAppearance(R.style.main_blue_item_style);
        yesterday.setTextAppearance(R.style.main_blue_item_style);
        //从接口刷新数据
        if(isTeamTab) {
            httpParams = new HttpParams();
            httpParams.put("dateType", dateType,new boolean[0]);
            httpParams.put("sortType", 1,new boolean[0]);
            httpParams.put("pageNum", 1,new boolean[0]);
            httpParams.put("pageSize", 10,new boolean[0]);
            presenter.loadWithParams(httpParams,true);
        }else{
            httpParams = new HttpParams();
            httpParams.put("dateType",dateType,new boolean[0]);
            httpParams.put("sortType",1,new boolean[0]);
            httpParams.put("pageNum",1,new boolean[0]);
            httpParams.put("pageSize",10,new boolean[0]);
            presenter.loadPagedData(httpParams,true);
        }
    }

    /**
     * 选择数据时间
     * @param id 今日 本月 昨日
     */
    @SuppressLint("ResourceType")
    public final void selectDateTab(int id) {
        // Re-selecting the current date tab does nothing, so no duplicate request is sent.
        if(dateType==1 && id==R.id.to_day)return;
        if(dateType==2 && id==R.id.to_month)return;
        if(dateType==3 && id==R.id.yesterday)return;
        //切换时间
        dateType = id==R.id.to_day? 1 : (id==R.id.to_month ? 2 : 3);
        toDay.setBackgroundResource(id==R.id.to_day?R.drawable.round_top_left_right_bottom_left:R.drawable.round_top_left_right_bottom_left_light);
        yesterday.setBackgroundResource(id==R.id.yesterday?R.color.colorPrimary:R.color.transparent);
        toMonth.setBackgroundResource(id==R.id.to_month?R.drawable.round_top_right_bottom_right:R.drawable.round_top_right_bottom_right_light);
        toDay.setTextAppearance(id==R.id.to_day?R.style.main_white_item_style:R.style.main_blue_item_style);
        toMonth.setTextAppearance(id==R.id.to_month?R.style.main_white_item_style:R.style.main_blue_item_style);
        yesterday.setTextAppearance(id==R.id.yesterday?R.style.main_white_item_style:R.style.main_blue_item_style);

        //从接口加载数据
        if(isTeamTab) {
            httpParams = new HttpParams();
            httpParams.put("dateType",dateType,new boolean[0]);
            httpParams.put("sortType",1,new boolean[0]);
            httpParams.put("pageNum",1,new boolean[0]);
            httpParams.put("pageSize",10,new boolean[0]);
            presenter.loadWithParams(httpParams,true);
        }else{
            httpParams = new HttpParams();
            httpParams.put("dateType",dateType,new boolean[0]);
            httpParams.put("sortType",1,new boolean[0]);
            httpParams.put("pageNum",1,new boolean[0]);
            httpParams.put("pageSize",10,new boolean[0]);
            presenter.loadPagedData(httpParams,true);
        }

    }

    @SuppressLint("CheckResult")
    public final void startApkDownload() {

        // The URL check is a substring test: an empty URL or one without "http" anywhere is
        // refused with a toast, and no download starts.
        if (TextUtils.isEmpty(apkUrl)) {
            ToastHelper.showToast(activity,"apk地址不能为空！");
            return;
        }
        if (!apkUrl.contains("http")) {
            ToastHelper.showToast(activity,"apk地址错误！");
            return;
        }

        // Runs the download into apkFileName with the shared listener, whose callbacks drive the
        // dialog and installation.
        ImageDownloader.with(getActivity()).url(apkUrl).fileName(apkFileName).callback(downloadListener).start();
    }

    /**
     * 安装apk
     */
    public final void installApk(String apkPath) {

        // Install outcome is reported only by toast; neither branch touches the update dialog.
        ImageDownloader.install(getActivity(), apkPath, new ImageDownloader.InstallListener() {
            @Override
            public void onError(Exception e) {
                ToastHelper.showToast(installFailActivity(HomeFragment.this),"安装失败,请重启APP后再次尝试！");
            }

            @Override
            public void onSuccess() {
                ToastHelper.showToast(installActivity(HomeFragment.this),"正在安装程序");
            }
        });
        // Runs right after the install call, whatever its outcome, and drives the bar to 100 on
        // the retained dialog.
        updateDownloadProgress(100);
    }
    /**
     * 更新下载进度条
     */
    public final void updateDownloadProgress(float progress) {
        // When no dialog exists yet, one is built from versionInfo and shown, so checkVersion must
        // have stored versionInfo before any progress arrives. Otherwise only the bar is updated.
        boolean isUpdate = false;
        if (updateDialog == null) {
            apkUrl = versionInfo.getUpdatePackUrl();

            List<VersonDTO> versionList = new ArrayList<>();
            List<String> strings = new ArrayList<>();
            updateDialog = new UpdateDialog(getActivity(), versionList, Integer.parseInt(versionInfo.getUpdateType()), R.style.UpdateDialog);
            updateDialog.setUpdateText(strings.get(0));
            isUpdate = true;
        }
        if (isUpdate) {
            updateDialog.show();
        }
        updateDialog.updateProgress(progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        // Only three strings are handled and any other event string is ignored. "newMessagePush"
        // reloads the notice list that feeds the marquee.
        if(msg.equals("newMessagePush")){
            presenter.loadSettings();
        }else if(msg.equals("loadSkinFlash")){

            // Re-applies the same text appearance as initView so that a skin change shows on the
            // summary figures.
            transaction_amount.setTextAppearance(R.style.demo_normal_title_textSize);
            transactions_number.setTextAppearance(R.style.demo_normal_title_textSize);
            stores_number.setTextAppearance(R.style.demo_normal_title_textSize);
            equipment_number.setTextAppearance(R.style.demo_normal_title_textSize);
        }else if(msg.equals("getOemSucc")){
            // Same channel rule as updateChannelViews, re-run once the channel code in ConfigPrefs
            // has been updated.
            String channelCodeType = ConfigPrefs.getString("channelCodeType");
            this.channelCode = channelCodeType;
            deviceManagementUmapy.setVisibility(channelCodeType.equals("UMPAY") ? View.VISIBLE : View.GONE);
            specialIndustry.setVisibility(channelCodeType.equals("UMPAY") ? View.VISIBLE : View.GONE);
            placeholderUmpay.setVisibility(channelCodeType.equals("UMPAY") ? View.VISIBLE : View.GONE);
            deviceManagement.setVisibility(channelCodeType.equals("UMPAY") ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showError(String content) {
        ToastHelper.showToast(activity,content);
    }

    @Override
    public void onHomeInitData(String model) {
        BannerModel bannerModel = JsonUtils.parseObject(model, BannerModel.class);
        // Clearing happens before the total check, so an empty response leaves the URL list empty
        // while the banner keeps whatever pages it already had.
        bannerUrls.clear();
        if (bannerModel.getTotal() == 0) return;
        // Assumes getRows holds the entries whenever total is non-zero; the loop walks the rows,
        // not the total.
        for (int i = 0; i < bannerModel.getRows().size(); i++) {
            bannerUrls.add(bannerModel.getRows().get(i).getBannerImgUrl());
        }
        //设置banner
        banner.setIndicatorSliderGap(BannerUtils.dp2px(4))
                .setScrollDuration(1000)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setAdapter(new BannerAdapter(getActivity(), bannerModel))
                .create();
        banner.setIndicatorStyle(4);
        // Second pass restyles the indicator: white for both slider colors, 4 dp height, 4 dp and
        // 10 dp as the two slider widths. It then hands the collected URLs to refreshData.
        banner.setIndicatorSliderGap(BannerUtils.dp2px(4))
                .setIndicatorSlideMode(4)
                .setIndicatorHeight(DensityUtils.dp2px(getActivity(), 4))
                .setIndicatorSliderColor(getActivity().getResources().getColor(R.color.white), getActivity().getResources().getColor(R.color.white))
                .setIndicatorSliderWidth(DensityUtils.dp2px(getActivity(), 4), DensityUtils.dp2px(getActivity(), 10))
                .refreshData(bannerUrls);

    }

    @Override
    public void onHomeSummary(HomeSummaryModel model) {
        // The amount goes through AmountFormat.formatMoney; the three counts are shown as plain
        // integers.
        transaction_amount.setText(AmountFormat.formatMoney(model.getTransAmount()));
        transactions_number.setText(String.valueOf(model.getTransNum()));
        stores_number.setText(String.valueOf(model.getMerchantNum()));
        equipment_number.setText(String.valueOf(model.getDeviceNum()));
    }

    @Override
    public void onDataLoaded(String result) {
        LogUtil.log("团队排行榜 " + result);
        // Parses the agent-team ranking. Visibility follows getTotal, but values are read from
        // getRows by index, so rows must hold at least min(total, 5) entries. A total of 12 still
        // shows only the first five rows.
        GAgentTeamTopModel gAgentTeamTopModel = JsonUtils.parseObject(result, GAgentTeamTopModel.class);
        if (gAgentTeamTopModel.getTotal() == 0) {
            noDataLin.setVisibility(View.VISIBLE);
            topLin.setVisibility(View.GONE);
            checkMoreTop.setVisibility(View.GONE);
            return;
        }
        noDataLin.setVisibility(View.GONE);
        topLin.setVisibility(View.VISIBLE);
        checkMoreTop.setVisibility(View.VISIBLE);
        // Same visibility rule as showTopItems, applied to the response total.
        top5.setVisibility(gAgentTeamTopModel.getTotal() >= 5 ? View.VISIBLE : View.GONE);
        top4.setVisibility(gAgentTeamTopModel.getTotal() >= 4 ? View.VISIBLE : View.GONE);
        top3.setVisibility(gAgentTeamTopModel.getTotal() >= 3 ? View.VISIBLE : View.GONE);
        top2.setVisibility(gAgentTeamTopModel.getTotal() >= 2 ? View.VISIBLE : View.GONE);
        top1.setVisibility(gAgentTeamTopModel.getTotal() >= 1 ? View.VISIBLE : View.GONE);
        // In this mode the left caption is transaction amount and the right is new merchants:
        // newStore gets the formatted amount and bindDevice gets merNum. The tag joins agentId and
        // createTime with "&"; for example, id 42 and time T give "42&T".
        if (gAgentTeamTopModel.getTotal() >= 5) {
            topContentL5.setText("交易金额");
            topContentR5.setText("新增商户");
            topName5.setTag(gAgentTeamTopModel.getRows().get(4).getAgentId() + "&" + gAgentTeamTopModel.getRows().get(4).getCreateTime());
            topName5.setText(gAgentTeamTopModel.getRows().get(4).getAgentName());
            newStore5.setText(AmountFormat.formatMoneyString(gAgentTeamTopModel.getRows().get(4).getTransAmount()));
            bindDevice5.setText(gAgentTeamTopModel.getRows().get(4).getMerNum());
        }
        if (gAgentTeamTopModel.getTotal() >= 4) {
            topContentL4.setText("交易金额");
            topContentR4.setText("新增商户");
            topName4.setTag(gAgentTeamTopModel.getRows().get(3).getAgentId() + "&" + gAgentTeamTopModel.getRows().get(3).getCreateTime());
            topName4.setText(gAgentTeamTopModel.getRows().get(3).getAgentName());
            newStore4.setText(AmountFormat.formatMoneyString(gAgentTeamTopModel.getRows().get(3).getTransAmount()));
            bindDevice4.setText(gAgentTeamTopModel.getRows().get(3).getMerNum());
        }
        if (gAgentTeamTopModel.getTotal() >= 3) {
            topContentL3.setText("交易金额");
            topContentR3.setText("新增商户");
            topName3.setTag(gAgentTeamTopModel.getRows().get(2).getAgentId() + "&" + gAgentTeamTopModel.getRows().get(2).getCreateTime());
            topName3.setText(gAgentTeamTopModel.getRows().get(2).getAgentName());
            newStore3.setText(AmountFormat.formatMoneyString(gAgentTeamTopModel.getRows().get(2).getTransAmount()));
            bindDevice3.setText(gAgentTeamTopModel.getRows().get(2).getMerNum());
        }
        if (gAgentTeamTopModel.getTotal() >= 2) {
            topContentL2.setText("交易金额");
            topContentR2.setText("新增商户");
            topName2.setTag(gAgentTeamTopModel.getRows().get(1).getAgentId() + "&" + gAgentTeamTopModel.getRows().get(1).getCreateTime());
            topName2.setText(gAgentTeamTopModel.getRows().get(1).getAgentName());
            newStore2.setText(AmountFormat.formatMoneyString(gAgentTeamTopModel.getRows().get(1).getTransAmount()));
            bindDevice2.setText(gAgentTeamTopModel.getRows().get(1).getMerNum());
        }
        // Rows are filled from the fifth down to the first; each branch stands alone, so a total
        // of 2 fills only rows 2 and 1.
        if (gAgentTeamTopModel.getTotal() >= 1) {
            topContentL.setText("交易金额");
            topContentR.setText("新增商户");
            topName1.setTag(gAgentTeamTopModel.getRows().get(0).getAgentId() + "&" + gAgentTeamTopModel.getRows().get(0).getCreateTime());
            topName1.setText(gAgentTeamTopModel.getRows().get(0).getAgentName());
            newStore1.setText(AmountFormat.formatMoneyString(gAgentTeamTopModel.getRows().get(0).getTransAmount()));
            bindDevice1.setText(gAgentTeamTopModel.getRows().get(0).getMerNum());
        }

    }

    @Override
    public void showLoading(String res) {
        super.showLoading(res);
    }

    @Override
    public void onPagedData(String result) {
        LogUtil.log("业务员排行榜 " + result);
        // Parses the salesman ranking. Visibility and empty-state handling match onDataLoaded.
        GTeamTopModel gTeamTopModel = JsonUtils.parseObject(result, GTeamTopModel.class);
        if (gTeamTopModel.getTotal() == 0) {
            noDataLin.setVisibility(View.VISIBLE);
            topLin.setVisibility(View.GONE);
            checkMoreTop.setVisibility(View.GONE);
            return;
        }
        noDataLin.setVisibility(View.GONE);
        topLin.setVisibility(View.VISIBLE);
        checkMoreTop.setVisibility(View.VISIBLE);
        top5.setVisibility(gTeamTopModel.getTotal() >= 5 ? View.VISIBLE : View.GONE);
        top4.setVisibility(gTeamTopModel.getTotal() >= 4 ? View.VISIBLE : View.GONE);
        top3.setVisibility(gTeamTopModel.getTotal() >= 3 ? View.VISIBLE : View.GONE);
        top2.setVisibility(gTeamTopModel.getTotal() >= 2 ? View.VISIBLE : View.GONE);
        top1.setVisibility(gTeamTopModel.getTotal() >= 1 ? View.VISIBLE : View.GONE);

        // In this mode the captions are new merchants and new bindings. The values are set as raw
        // strings without amount formatting, and the tag uses getId instead of an agent id.
        if (gTeamTopModel.getTotal() >= 5) {
            topContentL5.setText("新增商户");
            topContentR5.setText("新增绑定");
            topName5.setTag(gTeamTopModel.getRows().get(4).getId() + "&" + gTeamTopModel.getRows().get(4).getCreateTime());
            topName5.setText(gTeamTopModel.getRows().get(4).getSalesmanName());
            newStore5.setText(gTeamTopModel.getRows().get(4).getMerNum());
            bindDevice5.setText(gTeamTopModel.getRows().get(4).getBindDeviceNum());

        }

        if (gTeamTopModel.getTotal() >= 4) {
            topContentL4.setText("新增商户");
            topContentR4.setText("新增绑定");
            topName4.setTag(gTeamTopModel.getRows().get(3).getId() + "&" + gTeamTopModel.getRows().get(3).getCreateTime());
            topName4.setText(gTeamTopModel.getRows().get(3).getSalesmanName());
            newStore4.setText(gTeamTopModel.getRows().get(3).getMerNum());
            bindDevice4.setText(gTeamTopModel.getRows().get(3).getBindDeviceNum());
        }
        if (gTeamTopModel.getTotal() >= 3) {
            topContentL3.setText("新增商户");
            topContentR3.setText("新增绑定");
            topName3.setTag(gTeamTopModel.getRows().get(2).getId() + "&" + gTeamTopModel.getRows().get(2).getCreateTime());
            topName3.setText(gTeamTopModel.getRows().get(2).getSalesmanName());
            newStore3.setText(gTeamTopModel.getRows().get(2).getMerNum());
            bindDevice3.setText(gTeamTopModel.getRows().get(2).getBindDeviceNum());
        }
        if (gTeamTopModel.getTotal() >= 2) {
            topContentL2.setText("新增商户");
            topContentR2.setText("新增绑定");
            topName2.setTag(gTeamTopModel.getRows().get(1).getId() + "&" + gTeamTopModel.getRows().get(1).getCreateTime());
            topName2.setText(gTeamTopModel.getRows().get(1).getSalesmanName());
            newStore2.setText(gTeamTopModel.getRows().get(1).getMerNum());
            bindDevice2.setText(gTeamTopModel.getRows().get(1).getBindDeviceNum());
        }
        if (gTeamTopModel.getTotal() >= 1) {
            topContentL.setText("新增商户");
            topContentR.setText("新增绑定");
            topName1.setTag(gTeamTopModel.getRows().get(0).getId() + "&" + gTeamTopModel.getRows().get(0).getCreateTime());
            topName1.setText(gTeamTopModel.getRows().get(0).getSalesmanName());
            newStore1.setText(gTeamTopModel.getRows().get(0).getMerNum());
            bindDevice1.setText(gTeamTopModel.getRows().get(0).getBindDeviceNum());
        }

    }
    /**
     * 显示认证弹窗
     */
    public final void showCertifyDialog() {
        // A new dialog is built on every call and the field is overwritten; the cancel and sure
        // handlers below dismiss whichever dialog the field holds at click time.
        authDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View inflate = View.inflate(getActivity(), R.layout.dialog_toauth, null);
        authDialog.setContentView(inflate);
        authDialog.setCancelable(true);
        Window dialogWindow = authDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogAnimation);
        //获取窗口对象
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕宽、高
        Display d = wm.getDefaultDisplay();
        //获取对话框当前的参值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is 80% of the display width; on a 1080 px wide display that is 864 px.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        // Listeners are attached after show, which works because the inflated views already exist.
        authDialog.show();
        //初始化控件
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        TextView sure = (TextView) inflate.findViewById(R.id.sure);
        cancel.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                authDialog.dismiss();
            }
        });

        sure.setOnClickListener(new BaseActivity.DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Confirming dismisses the prompt and opens the verification screen; no
                // pendingAction is replayed afterwards.
                authDialog.dismiss();
                ActivityLauncher.from(activity).setTargetClass(VerifiedActivity.class).start();
            }
        });

    }

    @Override
    public void showNotice(String result) {
        //公告
        GNoticeModel gNoticeModel = JsonUtils.parseObject(result, GNoticeModel.class);
        // Code 0 with non-null data opens the notice alert. Code 0 without data does nothing, and
        // any other code shows the server message.
        if (gNoticeModel.getCode() == 0) {
            if (gNoticeModel.getData() != null && !gNoticeModel.getData().equals("")) {
                showNoticeAlert(gNoticeModel);
            }
        } else {
            MessageUtil.show(gNoticeModel.getMsg());
        }
    }

    @Override
    public void onSettings(String result) {
        //公告列表
        rows.clear();
        GMessageCenterModel gMessageCenterModel = JsonUtils.parseObject(result, GMessageCenterModel.class);
        if (gMessageCenterModel.getTotal() == 0) {
            // With a total of 0 the marquee shows one placeholder line and rows stays empty.
            noticeTitles = new String[]{"暂无最新的公告信息"};
        } else {
            rows.addAll(gMessageCenterModel.getRows());
            noticeTitles = new String[gMessageCenterModel.getRows().size()];
            for (int i = 0; i < gMessageCenterModel.getRows().size(); i++) {
                // Each marquee entry joins title and createTime with "&&"; title A and time T give
                // "A&&T".
                noticeTitles[i] = gMessageCenterModel.getRows().get(i).getTitle() + "&&" + gMessageCenterModel.getRows().get(i).getCreateTime();
            }
        }
        LogUtil.log("textArrays=" + noticeTitles.length);
        message.setTextArraysAndClickListener(noticeTitles, new MarqueeClickListener() {
            @Override
            public void onClick(View v) {
            }

            @Override
            public void onItemClick(View v, int position) {
                LogUtil.log("----" + position);
                ActivityLauncher.from(messageActivity(HomeFragment.this)).setTargetClass(MessageCenterActivity.class).start();
            }
        });
        if (gMessageCenterModel.getRows() != null) {
            gMessageCenterModel.getRows().size();
        }

    }

    /**
     * 显示公告弹窗
     *
     */

    public final void showNoticeAlert(GNoticeModel gNoticeModel) {
        // Only one notice dialog exists at a time: an earlier one is dismissed and dropped before
        // the new one is built.
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
        noticeDialog = new MessageDialog2(getActivity(), gNoticeModel.getData().getTitle(), gNoticeModel.getData().getAlertContent());
        // The button opens the notice detail with a fixed title and the notice id.
        noticeDialog.setOnBtnOnClickListener(v -> {
            ActivityLauncher.from(getActivity()).putString2("title", "系统公告").putString2("id", gNoticeModel.getData().getId()).setTargetClass(MessageCenterDetailsActivity.class).start();
        });
        noticeDialog.show();
    }
    /**
     * 显示弹窗询问是否要更新
     */
    public final void showUpdateDialog(GCheckVersonModel versionInfo) {
        // A null model shows nothing and, unlike checkVersion, does not fall through to loading
        // the notice.
        if (versionInfo == null) {
            return;
        }
        String versionName = versionInfo.getVersionNumber();
        String content = versionInfo.getUpdateContent();
        apkUrl = versionInfo.getUpdatePackUrl();

        List<VersonDTO> versionList = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        // Update notes are split on "&" into separate lines; "Fix A&Fix B" becomes ["Fix A", "Fix
        // B"], and text without "&" is kept as one line. The first line becomes the dialog's
        // headline text.
        if (content.contains("&")) {
            for (int i = 0; i < content.split("&").length; i++) {
                strings.add(content.split("&")[i]);
            }
        } else {
            strings.add(content);
        }
        VersonDTO versonDTO = new VersonDTO();
        versonDTO.setVersonName(versionName);
        versonDTO.setMsg(strings);
        versionList.add(versonDTO);
        // Replaces any earlier update dialog so that progress updates target the current one.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        // updateType is parsed as an int for the dialog and compared as the string "0" in
        // onUpdateDismissed, so it must be a numeric string.
        updateDialog = new UpdateDialog(getActivity(), versionList, Integer.parseInt(versionInfo.getUpdateType()), R.style.UpdateDialog);
        updateDialog.setUpdateText(strings.get(0));
        // Confirming starts the download; any dismissal goes to onUpdateDismissed with the same
        // versionInfo.
        updateDialog.setYesOnclickListener(() -> onUpdateConfirmed());
        updateDialog.setOnDismissListener((dialog) -> onUpdateDismissed(versionInfo, dialog));
        updateDialog.show();
    }

    /**
     * 检测版本
     */
    public final void checkVersion(GCheckVersonModel versionInfo) {
        // The presence test uses getVersionName, while the comparison below uses getVersionNumber.
        // A null model or empty name skips the update step and goes straight to the notice.
        if (versionInfo == null || TextUtils.isEmpty(versionInfo.getVersionName())) {
            presenter.loadNotice();
            return;
        }
        // Stored here for updateDownloadProgress, which reads it when it has to build a dialog.
        this.versionInfo = versionInfo;

        String nowVerson = PackageInfoHelper.getVersionName(getActivity());

        String newVerson = versionInfo.getVersionNumber();

        LogUtil.log("nowVerson=" + nowVerson + " newVerson=" + newVerson);
        // A negative result means the installed version is older, so the update prompt comes
        // first. The notice then loads only after a dismissal of an update type "0", or directly
        // when no update is needed.
        if (PackageInfoHelper.compareVersions(nowVerson, newVerson) < 0) {
            showUpdateDialog(versionInfo);
        } else {
            presenter.loadNotice();
        }
    }


    @Override
    public void showVersionCheck(String result) {
        //版本检测
        checkVersion(JsonUtils.parseObject(result, GCheckVersonModel.class));

    }

    @Override
    public void onJpushSuccess(String result) {
        LogUtil.log("onJupshSucc="+result);
    }

    @Override
    public void onMerchantInfo(GMerInfoModel data) {
        // Other paths read these keys: agentId is sent by each loadCertification call, and
        // agencyState gates the open_member and merchant_active clicks. Until this response
        // arrives, both keys hold whatever was stored before.
        ConfigPrefs.putString("register", data.getCreateTime());
        ConfigPrefs.putString("agentId", data.getAgentId());
        ConfigPrefs.putInt("agentLevel", data.getAgentLevel());
        ConfigPrefs.putInt("agencyState", data.getCertifyState());
        ConfigPrefs.putString("agentCode", data.getAgentCode());
        ConfigPrefs.putString("agencyName", data.getAgentName());
        ConfigPrefs.putString("modePay", data.getModePay());
        ConfigPrefs.putString("idCardName", data.getIdcardName());
        // The push alias is a fixed prefix followed by agentId, set with sequence number 1.
        JPushInterface.setAlias(getActivity(), 1, "wstagentjp"+data.getAgentId());
        LogUtil.log("alias=wstagentjp"+data.getAgentId());
        tv_agentName.setText(data.getAgentName());
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Every hideLoading also ends the pull-to-refresh spinner, so the first request to finish
        // stops it even if others are still running.
        refreshLayout.finishRefresh();
    }

    /**
     * 确认更新
     */
    private void onUpdateConfirmed() {
        // Confirmation triggers only the download; the dialog then stays up as the progress
        // display.
        startApkDownload();
    }


    /**
     * 忽略更新
     */
    private void onUpdateDismissed(GCheckVersonModel versionInfo, DialogInterface dialog) {
        // Only update type "0" continues to the notice after dismissal; any other type leaves the
        // notice unloaded.
        if (versionInfo.getUpdateType().equals("0")) {
            presenter.loadNotice();
        }
    }

    @Override
    public void onCertification(IsCertifiedModel model) {
        // State 1 navigates according to pendingAction, and a pendingAction of 0 navigates
        // nowhere. State 0 shows the certification prompt, and any other state does nothing.
        if(model.getCertifyState() ==1){
            // 已认证，根据待办动作跳转到对应页面
            if(pendingAction ==1){
                ActivityLauncher.from(activity).setTargetClass(ChooseMerActivity.class).start();
            }else if(pendingAction ==2){
                ActivityLauncher.from(activity).setTargetClass(DeviceManagementActivity.class).start();
            }else if(pendingAction ==3){
                ActivityLauncher.from(activity).setTargetClass(ActiveActivity.class).start();
            }
        } else if (model.getCertifyState() == 0) {
            showCertifyDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus no longer delivers to this instance.
        EventBus.getDefault().unregister(this);
    }
}
