/*
 * Shows a list of assessment tiers built from a rule detail passed in the fragment arguments, each
 * tier row holding a nested list of editable reward amounts. initView reads the arguments and
 * calls buildAssessRules, which turns each rule DTO into a StandardModel kept in the static
 * standardModels list that the tier adapter and the nested adapters read by index. When a reward
 * field loses focus with a changed, in-range value, it is sent through presenter.loadOrderList,
 * and groupIndex, itemIndex and lastEdit mark the pending entry until onResult or showError resets
 * them. While lastEdit is set, every editable field gives up focus, so only one save runs at a
 * time.
 */
package com.zentalix.tgm.agent.ui.activity.template;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zentalix.tgm.agent.R;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.model.GTemplateModel;
import com.zentalix.tgm.agent.model.ResponseData;
import com.zentalix.tgm.agent.model.StandardModel;

import app.presenter.RecordPresenter;
import app.util.ConfigPrefs;
import app.util.DisplayLabels;
import app.util.AmountFormat;
import app.util.ToastHelper;
import app.util.KeyboardHeightHelper;
import app.util.LogUtil;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseMvpFragment;

import app.view.BaseView;

public class UpToStandardFragment extends BaseMvpFragment<BaseView, RecordPresenter> implements BaseView {
    @BindView(R.id.assess)
    public TextView assess;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * The field whose focus last changed after passing the pending-save check; clearEditFocus and
     * the listener use it to hide the keyboard and drop focus.
     */
    public EditText currentEdit = null;
    /**
     * Static, so shared by every instance; initView replaces it and onDestroy sets it to null.
     */
    public static List<StandardModel> standardModels;  //档位的集合
    /**
     * Created on the first buildAssessRules call; later calls only notify it, so it must keep
     * pointing at the same list object.
     */
    public CommonAdapter adapter;
    public String activityPolicyId;
    public String agentId;
    public InputMethodManager inputMethodManager; //隐藏软键盘
    /**
     * Read from the "openStandardAwardRuleDetailVO" argument; when null, initView shows noDataLin
     * and builds nothing.
     */
    public GTemplateModel.OpenStandardAwardRuleDetailVODTO ruleDetail;
    /**
     * One params object is reused for every save request, with the same four keys put each time.
     */
    public HttpParams params = new HttpParams();
    /**
     * Both are -1 when no save is pending; the focus listener sets them, updateUpsideDown reads
     * them and onResult resets them.
     */
    public int groupIndex = -1, itemIndex = -1;
    /**
     * Non-null from the moment a save request is sent until onResult or showError clears it.
     */
    public EditText lastEdit = null;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    public String originalValue = ""; //1.记录编辑框的最初值 2.最初值和判断后的值是否相同，相同直接return,不同调接口
    /**
     * Set when a field loses focus by comparing its text with originalValue.
     */
    public boolean valueChanged;

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    public void hideLoading() {
        // 重新加载数据
        super.hideLoading();
    }

    /**
     * Appends one StandardModel per rule DTO without clearing standardModels first, so a rebuild
     * must clear the list before calling this (the reflashoneClickTemp event does). Each model
     * gets a single entry whose allowed range runs from 0 up to the DTO's loginRewardAmount; for
     * loginRewardAmount 5 the field accepts 0 through 5.
     */
    public final void buildAssessRules() {
        assess.setText("有效笔数规则：\n单笔最低金额" + ruleDetail.getMinAmount() + "元，同一用户考核期内最高累计笔数:" + ruleDetail.getMaxCumulativeNum() + "。");

        if (ruleDetail.getAssessRuleInfoList() != null) {
            for (int i = 0; i < ruleDetail.getAssessRuleInfoList().size(); i++) {
                GTemplateModel.OpenStandardAwardRuleDetailVODTO.AssessRuleInfoListDTO infoListBeen = ruleDetail.getAssessRuleInfoList().get(i);
                List<StandardModel.AssessRuleInfoList> rangeList = new ArrayList<>();
                StandardModel.AssessRuleInfoList rule_item = new StandardModel.AssessRuleInfoList();
                rule_item.setRangeMax(infoListBeen.getLoginRewardAmount());
                rule_item.setRangeMin(0d);
                rule_item.setLoginRewardAmount(infoListBeen.getLoginRewardAmount());
                // A null reward becomes an empty string so the field starts blank instead of
                // showing the text of null.
                rule_item.setRewardAmount(infoListBeen.getRewardAmount() == null ? "" : (infoListBeen.getRewardAmount() + ""));
                rule_item.setId(infoListBeen.getId());
                rangeList.add(rule_item);
                if (rangeList.size() != 0) {
                    StandardModel standardModel = new StandardModel();
                    standardModel.setAssessRuleInfoLists(rangeList);
                    // A null or non-numeric assessAmount throws here and stops the build partway,
                    // leaving earlier tiers in the list.
                    standardModel.setAssessAmount(Double.parseDouble(infoListBeen.getAssessAmount()));
                    standardModel.setAssessEffectiveNum(infoListBeen.getAssessEffectiveNum());
                    standardModel.setLadder(infoListBeen.getAssessCycle());
                    standardModel.setAssessDayNum(infoListBeen.getAssessDayNum());
                    // Combines the label for the cycle condition with the day count and the days
                    // suffix into one display string.
                    standardModel.setAssessCycleCondition(DisplayLabels.getPaymentTypeLabel(infoListBeen.getAssessCycleCondition()) + infoListBeen.getAssessCycleDay() + "天");
                    standardModels.add(standardModel);
                }
            }
        }
        if (adapter == null) {
            initGroupAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //初始化适配器
    public final void initGroupAdapter() {
        // The adapter holds the static list object itself, so clearing and refilling that list
        // followed by notifyDataSetChanged updates the rows.
        adapter = new CommonAdapter<StandardModel>(activity, 2131558759, standardModels) {
            @Override
            public void convert(ViewHolder holder, StandardModel data, int position) {
                bindGroupHolder(holder, data, position);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        recycler.setAdapter(adapter);
    }

    /**
     * Fills one tier row and gives it a nested adapter over that tier's rule entries; position is
     * the tier index the focus listener uses to reach the model in standardModels.
     */
    public final void bindGroupHolder(ViewHolder holder, StandardModel data, int position) {
        TextView effectiveNum = holder.getView(R.id.number);
        TextView taskAmount = holder.getView(R.id.assessment_indicators);
        TextView time = holder.getView(R.id.time);
        TextView ladder = holder.getView(R.id.ladder);
        TextView assessDayNum = holder.getView(R.id.assessDayNum);
        TextView textTitle = holder.getView(R.id.text_title);
        TextView addRule = holder.getView(R.id.addRule);

        // The add-rule control is hidden whenever TemplateActivity.self is true, and the same flag
        // hides each entry's add row below.
        addRule.setVisibility(TemplateActivity.self ? View.GONE : View.VISIBLE);
        ladder.setText(data.getLadder());
        time.setText(data.getAssessCycleCondition());
        taskAmount.setText(AmountFormat.formatMoney(data.getAssessAmount()));
        effectiveNum.setText(data.getAssessEffectiveNum() + "");
        assessDayNum.setText(data.getAssessDayNum() + "");
        textTitle.setText("有效总笔数(笔)");

        RecyclerView groupRecycler = holder.getView(R.id.groupRecycler);
        // A new layout manager and nested adapter are set on every bind, so a recycled row always
        // shows the entries of its current tier.
        groupRecycler.setLayoutManager(new LinearLayoutManager(activity));
        groupRecycler.setAdapter(new CommonAdapter<StandardModel.AssessRuleInfoList>(activity, 2131558741, data.getAssessRuleInfoLists()) {
            @Override
            public void convert(ViewHolder itemHolder, StandardModel.AssessRuleInfoList assessRuleInfoList, int itemPosition) {
                RelativeLayout addReyLin = itemHolder.getView(R.id.add_rey_lin);
                TextView loginRewardAmount = itemHolder.getView(R.id.loginRewardAmount);
                final EditText rewardAmount_et = itemHolder.getView(R.id.rewardAmount_et);

                addReyLin.setVisibility(TemplateActivity.self ? View.GONE : View.VISIBLE);
                // The login reward amount is shown only while TemplateActivity.seeStatus is true
                // and is masked otherwise.
                loginRewardAmount.setText(TemplateActivity.seeStatus ? AmountFormat.formatMoney(assessRuleInfoList.getLoginRewardAmount()) : "***");
                // The hint shows the allowed range that the focus listener later enforces.
                rewardAmount_et.setHint(AmountFormat.formatMoney(assessRuleInfoList.getRangeMin()) + "-" + AmountFormat.formatMoney(assessRuleInfoList.getRangeMax()));
                // Until the field has been focused, replacePoint is false and the stored reward is
                // shown formatted; afterwards the raw text saved by the listener is shown as
                // typed, so a rebind does not reformat the user's input.
                if (!standardModels.get(position).getAssessRuleInfoLists().get(itemPosition).isReplacePoint()) {
                    rewardAmount_et.setText(TextUtils.isEmpty(assessRuleInfoList.getRewardAmount()) ? "" : AmountFormat.formatMoneyString(assessRuleInfoList.getRewardAmount()));
                } else {
                    rewardAmount_et.setText(assessRuleInfoList.getRewardAmount());
                }
                // Fields can take focus only while TemplateActivity.editable is true; rebinding
                // after the reflashEditStatus event applies a changed flag.
                setEditFocusable(rewardAmount_et, TemplateActivity.editable);
                // The upside-down style wins; otherwise the style depends on whether the stored
                // userType is 5, matching the choice made in updateUpsideDown.
                rewardAmount_et.setTextAppearance(assessRuleInfoList.isUpsideDown() ? 2131952732 :
                        ConfigPrefs.getInt("userType") == 5 ? 2131952736 : 2131952726);
                rewardAmount_et.addTextChangedListener(new DisplayLabels.DecimalInputWatcher(rewardAmount_et));
                // Runs on both gaining and losing focus; oldView is this same edit field.
                rewardAmount_et.setOnFocusChangeListener((oldView, hasFocus) -> {
                    if (!TemplateActivity.editable) return;
                    if (hasFocus) {
                        LogUtil.log("oldEditText=" + lastEdit + " oldEdValue=" + "" + " nowValue=" + ((EditText) oldView).getText().toString());
                    }
                    // While a save is pending, any focus change is undone by hiding the keyboard
                    // and clearing focus, so a second request cannot start before the first one's
                    // result resets lastEdit.
                    if (lastEdit != null) {
                        if (inputMethodManager != null && inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(currentEdit.getWindowToken(), 0);
                        }
                        ((EditText) oldView).setCursorVisible(false);
                        oldView.clearFocus();
                        return;
                    }
                    double rangeMin = standardModels.get(position).getAssessRuleInfoLists().get(itemPosition).getRangeMin();
                    double rangeMax = standardModels.get(position).getAssessRuleInfoLists().get(itemPosition).getRangeMax();
                    // Marking replacePoint and storing the raw text on every focus change lets
                    // rebinds show exactly what was typed.
                    standardModels.get(position).getAssessRuleInfoLists().get(itemPosition).setReplacePoint(true);
                    standardModels.get(position).getAssessRuleInfoLists().get(itemPosition).setRewardAmount(TextUtils.isEmpty(rewardAmount_et.getText().toString()) ? "" : rewardAmount_et.getText().toString());
                    currentEdit = (EditText) oldView;
                    currentEdit.setCursorVisible(hasFocus);
                    if (hasFocus) {
                        originalValue = ((EditText) oldView).getText().toString();
                    }
                    if (!hasFocus) {
                        valueChanged = !originalValue.equals(((EditText) oldView).getText().toString());
                        // An empty field is neither validated nor saved.
                        if (TextUtils.isEmpty(currentEdit.getText().toString())) return;
                        // DecimalInputWatcher limits the input, but text such as "." alone does
                        // not parse, so it is treated like an empty field.
                        double nowMark;
                        try {
                            nowMark = Double.parseDouble(currentEdit.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // With a range of 0 to 5, typing 6 shows the out-of-range toast and sends
                        // nothing, while typing 3 goes on to the save.
                        if (nowMark > rangeMax || nowMark < rangeMin) {
                            TemplateActivity.hasUnsavedChanges = true;
                            ToastHelper.showToast(activity, "下级分润成本超出范围");
                            return;
                        }
                        // The indices are recorded even when the value is unchanged, before the
                        // valueChanged check.
                        groupIndex = position;//当前编辑一级index
                        itemIndex = itemPosition;//当前编辑二级index
                        if (!valueChanged) return;
                        // lastEdit is set before the request so that updateUpsideDown can restyle
                        // this field and other fields are blocked from taking focus.
                        lastEdit = (EditText) oldView;
                        params.put("activityPolicyId", activityPolicyId);
                        params.put("agentId", agentId);
                        params.put("rewardAmount", currentEdit.getText().toString());
                        params.put("standardAwardRuleId", standardModels.get(position).getAssessRuleInfoLists().get(itemPosition).getId());

                        // The answer arrives through onResult with code 103 or through showError,
                        // both of which clear lastEdit.
                        presenter.loadOrderList(params);
                        TemplateActivity.hasUnsavedChanges = true;
                    }
                });
            }
        });

    }

    /**键盘变动的监听事件*/
    public final void registerKeyboardListener() {
        // Hiding the keyboard clears focus from the current field, which runs its focus listener
        // with hasFocus false and so validates and may save the value.
        KeyboardHeightHelper.getInstance(getActivity()).setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                //键盘显示
            }

            @Override
            public void onKeyboardHidden() {
                //键盘隐藏了 取消焦点
                clearEditFocus();
            }
        });
    }

    /**
     * Runs on the main thread. The see and edit refresh messages only rebind rows so they reread
     * the TemplateActivity flags; the one-click template message rereads the argument and rebuilds
     * the list from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        switch (message) {
            case "reflashSeeStatus":
            case "reflashEditStatus":
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case "reflashoneClickTemp":
                Bundle arguments = getArguments();
                if (arguments != null) {
                    ruleDetail = (GTemplateModel.OpenStandardAwardRuleDetailVODTO) arguments.getSerializable("openStandardAwardRuleDetailVO");
                }
                // If the argument is missing or null, the existing list stays as it is.
                if (ruleDetail != null) {
                    standardModels.clear();
                    buildAssessRules();
                }
                break;
        }
    }

    /**初始化列表的layout*/
    public final void initRecyclerLayout() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**清空焦点*/
    public final void clearEditFocus() {
        // Does nothing until some field has taken part in a focus change.
        if (currentEdit == null) return;
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(currentEdit.getWindowToken(), 0);
        }
        currentEdit.setCursorVisible(false);
        // Clearing focus fires the field's focus listener, which runs the same validation and save
        // as a manual focus change.
        currentEdit.clearFocus();
    }

    public final void setEditFocusable(EditText editText, boolean focusable) {
        editText.setFocusableInTouchMode(focusable);
        editText.setFocusable(focusable);
    }

    /**
     * Guards against indices that are unset or out of range after the list was rebuilt, then marks
     * the pending entry and restyles lastEdit with the same style choice used when binding.
     */
    public final void updateUpsideDown(boolean upsideDown) {
        if (groupIndex == -1 || itemIndex == -1 || standardModels.size() <= groupIndex ||
                standardModels.get(groupIndex).getAssessRuleInfoLists().size() <= itemIndex) return;
        standardModels.get(groupIndex).getAssessRuleInfoLists().get(itemIndex).setUpsideDown(upsideDown);
        lastEdit.setTextAppearance(upsideDown ? 2131952732 :
                ConfigPrefs.getInt("userType") == 5 ? 2131952736 : 2131952726);
    }

    @Override
    public int getLayoutId() {
        return 2131558676;
    }

    /**
     * EventBus is registered before the null check, so the fragment receives messages even when it
     * shows the no-data view.
     */
    @Override
    public void initView(View bindView) {
        super.initView(bindView);
        EventBus.getDefault().register(this); //添加订阅
        Bundle arguments = getArguments();
        standardModels = new ArrayList<>();
        if (arguments != null) {
            ruleDetail = (GTemplateModel.OpenStandardAwardRuleDetailVODTO) arguments.getSerializable("openStandardAwardRuleDetailVO");
            activityPolicyId = arguments.getString("activityPolicyId");
            agentId = arguments.getString("agentId");
        }

        LogUtil.log("standardAwardRuleDetai=" + JSON.toJSONString(ruleDetail));
        if (ruleDetail == null) {
            noDataLin.setVisibility(View.VISIBLE);
            return;
        }
        standardModels = new ArrayList<>();
        // The input method manager is only obtained on this path; the other methods check it for
        // null before using it.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE); //隐藏软键盘
        registerKeyboardListener();
        initRecyclerLayout();
        buildAssessRules();
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    /**
     * Clearing lastEdit lets fields take focus again after a failed save; groupIndex and itemIndex
     * keep their values until the next save overwrites them.
     */
    @Override
    public void showError(String errorMsg) {
        ToastHelper.showToast(activity, errorMsg);
        lastEdit = null;
    }

    /**
     * Only code 103 is handled. Non-empty response data is shown as a toast and marks the pending
     * entry upside down; empty data unmarks it. The pending indices and lastEdit are reset in both
     * cases.
     */
    @Override
    public void onResult(int ret, String message) {
        switch (ret) {
            case 103:
                ResponseData responseData = JSON.parseObject(message, ResponseData.class);
                if (!TextUtils.isEmpty(responseData.getData().toString())) {
                    ToastHelper.showToast(activity, responseData.getData().toString());
                    updateUpsideDown(true);
                } else {
                    updateUpsideDown(false);
                }
                groupIndex = -1;
                itemIndex = -1;
                lastEdit = null;
                break;
        }
    }

    /**
     * Clears and drops the static list and unsubscribes from EventBus so this fragment no longer
     * receives messages after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (standardModels != null) {
            standardModels.clear();
            standardModels = null;
        }
        EventBus.getDefault().unregister(this); //取消订阅
    }
}
