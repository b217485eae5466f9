/*
 * Shows and edits one agent's template for an activity policy in up to three tabbed pages: trading
 * profit, merchant standard reward and device standard reward. On start it reads the intent, sets
 * up the title bar and asks RecordPresenter for the template; onResult then builds the pages from
 * the reply. Edit mode, visibility and unsaved-change state live in static fields, and changes to
 * them are broadcast as EventBus strings. Saving reads the rows held in the three fragments'
 * static lists, rejects blanks, and sends one JSON PTemplate through the presenter; onResult
 * treats request code 105 as the save reply.
 */
package com.zentalix.tgm.agent.ui.activity.template;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.GTemplateModel;
import com.zentalix.tgm.agent.model.PTemplate;
import com.zentalix.tgm.agent.model.ResponseData;
import com.zentalix.tgm.agent.model.StandardModel;
import com.zentalix.tgm.agent.model.TradingProfitModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.list.TabPagerAdapter;
import app.dialog.MessageDialog;
import app.util.JsonUtils;
import app.presenter.RecordPresenter;
import app.util.ConfigPrefs;
import app.util.DensityUtils;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * Acts as its own BaseView, so the presenter's results, errors and loading calls come straight
 * back to this activity.
 */
public class TemplateActivity extends BaseActivity<BaseView, RecordPresenter> implements BaseView {

    /**
     * Agent whose template is loaded and saved: the logged-in agent's stored id when self,
     * otherwise the id passed in the intent.
     */
    public String agentId;
    /**
     * Static, so it outlives this instance and onDestroy must put it back to true; initIntentData
     * makes it false for self or when configStatus is 1.
     */
    public static boolean editable = true;
    /**
     * Toggled by the see icon; static and reset to true in onDestroy.
     */
    public static boolean seeStatus = true;
    public static boolean self = false;//是否是自己模版
    /**
     * Set when another agent's template has configStatus other than 1; onResult consumes it after
     * the template arrives by offering the one-click configuration.
     */
    public boolean mNeedVerifyTips;
    @BindView(R.id.title)
    public TitlebarView titlebarView; //顶部导航栏
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.see_icon)
    public ImageView seeIcon;
    @BindView(R.id.info)
    public TextView info;
    @BindView(R.id.top_rel)
    public RelativeLayout topRel;

    /**
     * Pages in tab order; only sections present in the template are added, so an index here is a
     * position among present sections, not a fixed section.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced in initViewPager so its length follows the pages actually added.
     */
    public String[] tabTitles = {"交易分润", "商户达标奖励", "设备达标奖励"};

    /**
     * 模版
     */
    public GTemplateModel templateModel;
    public PTemplate pTemplate;
    public String activityPolicyId;
    /**
     * Default title text, replaced by the template's policy name when it arrives.
     */
    public String activityPolicyName = "活动政策";
    public String agentNumber;
    public String agentName;


    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        initIntentData();

        //初始化导航栏
        titlebarView.setRightText(self ? "" : (editable ? "保存" : "修改"));
        // A stored userType of 5 blanks the right button, overriding the text just set.
        if (ConfigPrefs.getInt("userType") == 5) {
            titlebarView.setRightText("");
        }
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                confirmExit();
            }

            @Override
            public void rightClick() {
                // The same userType check makes a click on the blank button do nothing.
                if (ConfigPrefs.getInt("userType") == 5) {
                    return;
                }
                // Each click flips edit mode: turning it off means save, and the label is left for
                // onResult to set after the reply; turning it on shows the save label. Example:
                // editable true, click, editable becomes false and submitTemplate runs.
                editable = !editable;
                EventBus.getDefault().post("reflashEditStatus");
                if (!editable) {
                    submitTemplate();
                } else {
                    titlebarView.setRightText(editable ? "保存" : "修改");
                }
            }
        });
        tabLayout.setTextSelectColor(Color.parseColor(App.appTextOne));
        tabLayout.setIndicatorColor(Color.parseColor(App.appTextOne));
        // Asks the presenter for the template; onResult treats any reply whose code is not 105 as
        // template data.
        presenter.updateStatus(activityPolicyId, agentId);
    }

    @Override
    public void onResult(int requestCode, String result) {
        // Code 105 is the save reply; any other code carries the template JSON.
        if (requestCode != 105) {
            templateModel = JsonUtils.parseObject(result, GTemplateModel.class);
            LogUtil.log("模板数据 " + JsonUtils.toJSONString(templateModel));
            // An unparseable template stops here, leaving the pages unbuilt.
            if (templateModel == null) return;
            activityPolicyName = templateModel.getActivityPolicyName();
            titlebarView.setTitle(activityPolicyName);
            initViewPager();
            // The prompt runs only after templateModel is set, since its confirm calls
            // prepareTemplateData which reads it; clearing the flag keeps a later reload from
            // prompting again.
            if (mNeedVerifyTips) {
                mNeedVerifyTips = false;
                //提示自动配置
                showConfirmDialog("是否使用“本级成本”一键配置？");
            }
        } else {
            ResponseData responseData = JsonUtils.parseObject(result, ResponseData.class);
            if (responseData.getCode() == 0) {
                ToastHelper.showToast(activity, "保存成功！");
                EventBus.getDefault().post("reflashTemp");
                // A successful save leaves edit mode and clears the unsaved flag so leaving no
                // longer warns.
                editable = false;
                hasUnsavedChanges = false;
                titlebarView.setRightText(self ? "" : "修改");
            } else {
                // The right click had already turned edit mode off before submitting, so a failed
                // save turns it back on to let the user correct and retry.
                resetEditStatus();
                ToastHelper.showToast(activity, responseData.getMsg());
            }
        }
    }

    public final void confirmExit() {
        // With unsaved changes the shared dialog acts as an exit warning whose confirm finishes
        // the activity; otherwise the activity closes at once.
        if (hasUnsavedChanges) {
            showConfirmDialog("离开当前页面将不会保存您的更改！");
        } else {
            finish();
        }
    }

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    /**
     * Intent value for another agent's template; 1 opens the page read-only and skips the
     * one-click prompt.
     */
    public int configStatus;

    /**
     * Without an intent every field keeps its default. self hides the agent row and forces
     * read-only; otherwise the agent's id, number and name come from the intent and fill the info
     * row.
     */
    public final void initIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;
        self = intent.getBooleanExtra("self", false);
        initialPage = intent.getIntExtra("value", 0);
        activityPolicyId = intent.getStringExtra("activityPolicyId");
        topRel.setVisibility(self ? View.GONE : View.VISIBLE);
        if (self) {
            editable = false;
            agentId = ConfigPrefs.getString("agentId");//自己的agentId
        } else {
            configStatus = intent.getIntExtra("configStatus", 0);
            agentId = intent.getStringExtra("agentId");//代理商agentId
            agentNumber = intent.getStringExtra("agentNumber");
            agentName = intent.getStringExtra("agentName");
            info.setText("代理商信息：" + agentName + "(" + agentNumber + ")");
            // Example: configStatus 0 gives editable true and a pending one-click prompt;
            // configStatus 1 gives read-only and no prompt.
            editable = configStatus != 1;
            //如果需要提示一键配置
            if (configStatus != 1) mNeedVerifyTips = true;
        }
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void showLoading(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    /**
     * Intent value choosing the starting tab; the end of initViewPager maps it to a page index.
     */
    public int initialPage;

    public final void initViewPager() {
        // At most three pages exist, so a limit of 5 keeps every page attached instead of
        // recreating it while swiping.
        viewpager.setOffscreenPageLimit(5);
        // Each page gets its section data plus policy and agent ids as arguments, but is added
        // only when that section is non-null.
        Fragment tradingProfitFragment = new TradingProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("proceedsCostDetailVO", templateModel.getProceedsCostDetailVO());
        bundle.putString("activityPolicyId", activityPolicyId);
        bundle.putString("agentId", agentId);
        tradingProfitFragment.setArguments(bundle);
        if (templateModel.getProceedsCostDetailVO() != null) fragments.add(tradingProfitFragment);
        Fragment openRewardFragment = new UpToStandardFragment();
        Bundle openRewardBundle = new Bundle();
        openRewardBundle.putSerializable("openStandardAwardRuleDetailVO", templateModel.getOpenStandardAwardRuleDetailVO());
        openRewardBundle.putString("activityPolicyId", activityPolicyId);
        openRewardBundle.putString("agentId", agentId);
        openRewardFragment.setArguments(openRewardBundle);
        if (templateModel.getOpenStandardAwardRuleDetailVO() != null)
            fragments.add(openRewardFragment);

        /**
         * 设备达标奖励
         */
        Fragment deviceRewardFragment = new DevicesUpToStanardFragment();
        Bundle deviceRewardBundle = new Bundle();
        deviceRewardBundle.putSerializable("terminalStandardAwardRuleDetailVO", templateModel.getTerminalStandardAwardRuleDetailVO());
        deviceRewardBundle.putString("activityPolicyId", activityPolicyId);
        deviceRewardBundle.putString("agentId", agentId);
        deviceRewardFragment.setArguments(deviceRewardBundle);
        if (templateModel.getTerminalStandardAwardRuleDetailVO() != null)
            fragments.add(deviceRewardFragment);

        // Each title set must match the fragments that were added.
        if ((templateModel.getProceedsCostDetailVO() != null) && (templateModel.getOpenStandardAwardRuleDetailVO() != null) && (templateModel.getTerminalStandardAwardRuleDetailVO() != null)) {
            tabTitles = new String[]{"交易分润", "商户达标奖励", "设备达标奖励"};
        } else if ((templateModel.getProceedsCostDetailVO() != null) && (templateModel.getOpenStandardAwardRuleDetailVO() != null)) {
            tabTitles = new String[]{"交易分润", "商户达标奖励"};
        } else if ((templateModel.getProceedsCostDetailVO() != null) && (templateModel.getTerminalStandardAwardRuleDetailVO() != null)) {
            tabTitles = new String[]{"交易分润", "设备达标奖励"};
        } else if ((templateModel.getOpenStandardAwardRuleDetailVO() != null) && (templateModel.getTerminalStandardAwardRuleDetailVO() != null)) {
            tabTitles = new String[]{"商户达标奖励", "设备达标奖励"};
        } else {
            if ((templateModel.getProceedsCostDetailVO() != null)) {
                tabTitles = new String[]{"交易分润"};
            } else if ((templateModel.getOpenStandardAwardRuleDetailVO() != null)) {
                tabTitles = new String[]{"商户达标奖励"};
            } else if ((templateModel.getTerminalStandardAwardRuleDetailVO() != null)) {
                tabTitles = new String[]{"设备达标奖励"};
            }
            //标签不足两个时左侧留白且不等分
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
            linearParams.setMargins(DensityUtils.dp2px(activity, 23.0F), 0, 0, 0);
            tabLayout.setLayoutParams(linearParams);
            tabLayout.setTabSpaceEqual(false);
        }

        //菜单列表
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        // initialPage 1, 2 or any other value selects index 0, 1 or 2 only when that many pages
        // exist; otherwise the pager stays on its first page. Example: value 2 with two present
        // sections opens index 1, whichever section that is.
        if (initialPage == 0) {
            viewpager.setCurrentItem(initialPage);
        } else if (initialPage == 1) {
            if (fragments.size() < 1) {

            } else {
                viewpager.setCurrentItem(0);
            }
        } else if (initialPage == 2) {
            if (fragments.size() < 2) {

            } else {
                viewpager.setCurrentItem(1);
            }
        } else {
            if (fragments.size() < 3) {

            } else {
                viewpager.setCurrentItem(2);
            }
        }

    }

    /**
     * One dialog shared by the exit warning and the one-click prompt.
     */
    public MessageDialog confirmDialog;

    public final void showConfirmDialog(String message) {
        // Any earlier dialog is dismissed first so only one is on screen.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new MessageDialog(activity, message);
        confirmDialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // hasUnsavedChanges decides what the dialog means: when true it is the exit
                // warning and confirm leaves; when false it is the one-click prompt and confirm
                // fills the template. The button label below is chosen by the same flag.
                if (hasUnsavedChanges) {
                    finish();
                } else {
                    prepareTemplateData();
                }
            }

            @Override
            public void onCancel(View v) {
            }
        });
        confirmDialog.setRightButtonText(hasUnsavedChanges ? "确定" : "一键配置");
        confirmDialog.show();
    }

    /**
     * 一键配置
     */
    public final void prepareTemplateData() {
        // Marks the page as changed so leaving now warns, and clears the pending prompt; then in
        // every present section each editable value is overwritten with its matching login-side
        // value.
        hasUnsavedChanges = true;
        mNeedVerifyTips = false;
        //一级交易分润
        if (templateModel.getProceedsCostDetailVO() != null) {
            if (templateModel.getProceedsCostDetailVO().getCostInfos() != null) {
                for (int i = 0; i < templateModel.getProceedsCostDetailVO().getCostInfos().size(); i++) {
                    // Plain cost rows copy both the D1 rate and the D1 limit.
                    templateModel.getProceedsCostDetailVO().getCostInfos().get(i).setProceedsCostD1Rate(templateModel.getProceedsCostDetailVO().getCostInfos().get(i).getLoginProceedsCostD1Rate());
                    templateModel.getProceedsCostDetailVO().getCostInfos().get(i).setProceedsCostD1Limit(templateModel.getProceedsCostDetailVO().getCostInfos().get(i).getLoginProceedsCostD1Limit());
                }
            }
        }

        //二级交易分润
        if (templateModel.getProceedsCostDetailVO() != null) {
            if (templateModel.getProceedsCostDetailVO().getCostLadderInfos() != null) {
                for (int i = 0; i < templateModel.getProceedsCostDetailVO().getCostLadderInfos().size(); i++) {
                    for (int j = 0; j < templateModel.getProceedsCostDetailVO().getCostLadderInfos().get(i).size(); j++) {
                        templateModel.getProceedsCostDetailVO().getCostLadderInfos().get(i).get(j).setLadderProceedsCostD1Rate(templateModel.getProceedsCostDetailVO().getCostLadderInfos().get(i).get(j).getLoginLadderProceedsCostD1Rate());
                        // Ladder rows always copy the D1 rate but copy the limit only when
                        // transType is 6, the same rows whose limit submitTemplate checks and
                        // sends.
                        if (templateModel.getProceedsCostDetailVO().getCostLadderInfos().get(i).get(j).getTransType() == 6) {
                            templateModel.getProceedsCostDetailVO().getCostLadderInfos().get(i).get(j).setLadderProceedsCostD1Limit(templateModel.getProceedsCostDetailVO().getCostLadderInfos().get(i).get(j).getLoginLadderProceedsCostD1Limit());
                        }
                    }
                }
            }
        }

        //商户达标奖励
        if (templateModel.getOpenStandardAwardRuleDetailVO() != null) {
            if (templateModel.getOpenStandardAwardRuleDetailVO().getAssessRuleInfoList() != null) {
                for (int i = 0; i < templateModel.getOpenStandardAwardRuleDetailVO().getAssessRuleInfoList().size(); i++) {
                    templateModel.getOpenStandardAwardRuleDetailVO().getAssessRuleInfoList().get(i).setRewardAmount(templateModel.getOpenStandardAwardRuleDetailVO().getAssessRuleInfoList().get(i).getLoginRewardAmount());
                }
            }
        }

        //设备达标奖励
        if (templateModel.getTerminalStandardAwardRuleDetailVO() != null) {
            if (templateModel.getTerminalStandardAwardRuleDetailVO().getAssessRules() != null) {
                for (int i = 0; i < templateModel.getTerminalStandardAwardRuleDetailVO().getAssessRules().size(); i++) {
                    // Device rules are nested: each rule holds its own list of reward rows.
                    for (GTemplateModel.TerminalStandardAwardRuleDetailVODTO.AssessRulesDTO.AssessRuleInfoListDTO assessRuleInfoListDTO : templateModel.getTerminalStandardAwardRuleDetailVO().getAssessRules().get(i).getAssessRuleInfoList()) {
                        assessRuleInfoListDTO.setRewardAmount(assessRuleInfoListDTO.getLoginRewardAmount());
                    }
                }
            }
        }
        // Posted after all copies so listeners redraw from the filled model.
        EventBus.getDefault().post("reflashoneClickTemp");
    }

    /**
     * Static and reset in onDestroy; set by one-click configuration, cleared by a successful save,
     * and read by confirmExit and the shared dialog.
     */
    public static boolean hasUnsavedChanges;

    /**
     * 恢复编辑状态
     */
    public final void resetEditStatus() {
        // Returns to edit mode with the save label and posts reflashEditStatus so listeners learn
        // of the mode change.
        editable = true;
        titlebarView.setRightText("保存");
        EventBus.getDefault().post("reflashEditStatus");
    }

    public final void submitTemplate() {
        // Rows come from the fragments' static lists rather than templateModel, so they hold what
        // the pages currently show. A null list means that section is skipped in both the checks
        // and the payload.
        List<TradingProfitModel> checkModels = TradingProfitFragment.tradingProfitModels;
        //分润模版非空校验
        boolean profitIncomplete = false;
        if (checkModels != null) {
            for (TradingProfitModel model : checkModels) {
                for (TradingProfitModel.costLadderInfos cost : model.getCostLadderInfosList()) {
                    if (cost.getTransType() == 6) {
                        String ladderProceedsCostD1Rate = cost.getLadderProceedsCostD1Rate();
                        String ladderProceedsCostD1Limit = cost.getLadderProceedsCostD1Limit();
                        if (TextUtils.isEmpty(ladderProceedsCostD1Rate) || TextUtils.isEmpty(ladderProceedsCostD1Limit)) { // 费率或上限为空
                            profitIncomplete = true;
                            break;
                        }
                    } else {
                        if (TextUtils.isEmpty(cost.getLadderProceedsCostD1Rate())) { // 费率为空
                            profitIncomplete = true;
                            break;
                        }
                    }
                }
            }
        }
        //开户达标奖励
        List<StandardModel> openCheckModels = UpToStandardFragment.standardModels;
        boolean openIncomplete = false;
        if (openCheckModels != null) {
            for (StandardModel model : openCheckModels) {
                for (StandardModel.AssessRuleInfoList assessRuleInfoList : model.getAssessRuleInfoLists()) {
                    // A merchant row with an empty reward amount blocks the save; the device check
                    // below works the same way.
                    if (TextUtils.isEmpty(assessRuleInfoList.getRewardAmount())) {
                        openIncomplete = true;
                        break;
                    }
                }
            }
        }
        //设备达标奖励
        List<StandardModel> deviceCheckModels = DevicesUpToStanardFragment.standardModels;
        boolean deviceIncomplete = false;
        if (deviceCheckModels != null) {
            for (StandardModel model : deviceCheckModels) {
                for (StandardModel.AssessRuleInfoList assessRuleInfoList : model.getAssessRuleInfoLists()) {
                    if (TextUtils.isEmpty(assessRuleInfoList.getRewardAmount())) {
                        deviceIncomplete = true;
                        break;
                    }
                }
            }
        }

        // Missing trading-profit, open or device values stop the submit.
        if (profitIncomplete || openIncomplete || deviceIncomplete) {
            String message;
            if (profitIncomplete) message = "交易分润";
            else if (openIncomplete) message = "开户达标奖励";
            else message = "设备达标奖励";
            ToastHelper.showToast(activity, message + "存在未配置成本！");
            resetEditStatus();
            return;
        }


        pTemplate = new PTemplate();
        PTemplate.TransProfitSettingSaveDTODTO transProfitSettingSaveDTODTO = new PTemplate.TransProfitSettingSaveDTODTO();
        List<PTemplate.TransProfitSettingSaveDTODTO.CostInfosDTO> costInfosDTOS = new ArrayList<>();
        List<List<PTemplate.TransProfitSettingSaveDTODTO.CostLadderInfosDTO>> costLadderInfosDTOS = new ArrayList<>();
        PTemplate.OpenRuleSettingSaveDTODTO openRuleSettingSaveDTODTO = new PTemplate.OpenRuleSettingSaveDTODTO();
        List<PTemplate.OpenRuleSettingSaveDTODTO.AssessRuleInfoListDTO> assessRuleInfoList = new ArrayList<>();
        PTemplate.TerminalRuleSettingSaveDTODTO terminalRuleSettingSaveDTODTO = new PTemplate.TerminalRuleSettingSaveDTODTO();
        List<PTemplate.TerminalRuleSettingSaveDTODTO.AssessRulesDTO> terminalList = new ArrayList<>();
        List<TradingProfitModel> tradingProfitModels = TradingProfitFragment.tradingProfitModels;
        if (tradingProfitModels != null) {
            for (TradingProfitModel model : tradingProfitModels) {
                // viewType 0 rows go flat into costInfos, while each viewType 1 model becomes one
                // ladder group. Example: two viewType 1 models with three rows each give
                // costLadderInfos of two lists of three.
                if (model.getViewType() == 0) {
                    for (TradingProfitModel.costLadderInfos info : model.getCostLadderInfosList()) {
                        PTemplate.TransProfitSettingSaveDTODTO.CostInfosDTO dto = new PTemplate.TransProfitSettingSaveDTODTO.CostInfosDTO();
                        dto.setProceedsCostD0Rate(info.getLadderProceedsCostD0Rate());
                        dto.setProceedsCostD1Rate(info.getLadderProceedsCostD1Rate());
                        dto.setTransType(info.getTransType());
                        // The limit is sent only for transType 6, matching the check above.
                        if (info.getTransType() == 6) {
                            dto.setProceedsCostD1Limit(info.getLadderProceedsCostD1Limit());
                        }
                        costInfosDTOS.add(dto);
                    }
                }
                if (model.getViewType() == 1) {
                    List<PTemplate.TransProfitSettingSaveDTODTO.CostLadderInfosDTO> costLadderInfosDTOList = new ArrayList<>();
                    for (TradingProfitModel.costLadderInfos info : model.getCostLadderInfosList()) {
                        PTemplate.TransProfitSettingSaveDTODTO.CostLadderInfosDTO dto = new PTemplate.TransProfitSettingSaveDTODTO.CostLadderInfosDTO();
                        dto.setLadderProceedsCostD0Rate(info.getLadderProceedsCostD0Rate());
                        dto.setLadderProceedsCostD1Rate(info.getLadderProceedsCostD1Rate());
                        dto.setTransType(info.getTransType());
                        dto.setSort(info.getSort());
                        if (info.getTransType() == 6) {
                            dto.setLadderProceedsCostD1Limit(info.getLadderProceedsCostD1Limit());
                        }
                        costLadderInfosDTOList.add(dto);
                    }
                    costLadderInfosDTOS.add(costLadderInfosDTOList);
                }
            }
        }

        if (openCheckModels != null) {
            for (StandardModel model : openCheckModels) {
                for (StandardModel.AssessRuleInfoList assessRuleInfoList1 : model.getAssessRuleInfoLists()) {
                    PTemplate.OpenRuleSettingSaveDTODTO.AssessRuleInfoListDTO dto = new PTemplate.OpenRuleSettingSaveDTODTO.AssessRuleInfoListDTO();
                    dto.setId(assessRuleInfoList1.getId());
                    dto.setRewardAmount(assessRuleInfoList1.getRewardAmount());
                    assessRuleInfoList.add(dto);
                }
            }
        }
        if (deviceCheckModels != null) {
            // Each device model becomes one AssessRulesDTO wrapping its rows' id and reward
            // amount, whereas merchant rows above go into one flat list.
            for (StandardModel model : deviceCheckModels) {
                List<PTemplate.TerminalRuleSettingSaveDTODTO.AssessRulesDTO.AssessRuleInfoListDTO> assessRuleInfoList2 = new ArrayList<>();
                for (StandardModel.AssessRuleInfoList assessRuleInfoList1 : model.getAssessRuleInfoLists()) {
                    PTemplate.TerminalRuleSettingSaveDTODTO.AssessRulesDTO.AssessRuleInfoListDTO dto = new PTemplate.TerminalRuleSettingSaveDTODTO.AssessRulesDTO.AssessRuleInfoListDTO();
                    dto.setId(assessRuleInfoList1.getId());
                    dto.setRewardAmount(assessRuleInfoList1.getRewardAmount());
                    assessRuleInfoList2.add(dto);
                }
                PTemplate.TerminalRuleSettingSaveDTODTO.AssessRulesDTO terminalRuleSettingSaveDTODTO1 = new PTemplate.TerminalRuleSettingSaveDTODTO.AssessRulesDTO();
                terminalRuleSettingSaveDTODTO1.setAssessRuleInfoList(assessRuleInfoList2);
                terminalList.add(terminalRuleSettingSaveDTODTO1);
            }
        }
        // Sub-lists are set only when non-empty, and each section DTO is attached to pTemplate
        // only when its fragment list is non-null and non-empty, so absent sections stay unset.
        if (costInfosDTOS.size() != 0) {
            transProfitSettingSaveDTODTO.setCostInfos(costInfosDTOS);
        }
        if (costLadderInfosDTOS.size() != 0) {
            transProfitSettingSaveDTODTO.setCostLadderInfos(new ArrayList<>(costLadderInfosDTOS));
        }
        if (assessRuleInfoList.size() != 0) {
            openRuleSettingSaveDTODTO.setAssessRuleInfoList(assessRuleInfoList);
        }
        if (terminalList.size() != 0) {
            terminalRuleSettingSaveDTODTO.setAssessRules(terminalList);
        }
        pTemplate.setActivityPolicyId(this.activityPolicyId);
        pTemplate.setAgentId(agentId);
        if (tradingProfitModels != null) {
            if (tradingProfitModels.size() != 0)
                pTemplate.setTransProfitSettingSaveDTO(transProfitSettingSaveDTODTO);
        }
        if (openCheckModels != null) {
            if (openCheckModels.size() != 0)
                pTemplate.setOpenRuleSettingSaveDTO(openRuleSettingSaveDTODTO);
        }
        if (deviceCheckModels != null) {
            if (deviceCheckModels.size() != 0)
                pTemplate.setTerminalRuleSettingSaveDTO(terminalRuleSettingSaveDTODTO);
        }
        // onResult handles the reply as request code 105.
        presenter.saveNote(JsonUtils.toJSONString(pTemplate));
    }

    @OnClick(R.id.see_icon)
    public void onClick(View view) {
        // Flips the shared visibility flag, swaps the icon to match, and posts reflashSeeStatus
        // for listeners.
        seeStatus = !seeStatus;
        seeIcon.setImageResource(seeStatus ? R.mipmap.see : R.mipmap.close_see);
        EventBus.getDefault().post("reflashSeeStatus");
    }

    @Override
    public void onDestroy() {
        // The static flags outlive this instance, so they are put back to their starting values
        // for the next opening.
        super.onDestroy();
        //恢复初始值
        editable = true;
        seeStatus = true;
        self = false;
        hasUnsavedChanges = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through confirmExit so unsaved changes bring up the warning first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        }
        return false;
    }


}
