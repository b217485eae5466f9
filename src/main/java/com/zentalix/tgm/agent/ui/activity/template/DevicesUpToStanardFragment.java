/*
 * Shows the standard-assessment reward rules of one template as a list of ladders, each with an
 * inner list of editable reward amounts, and submits one amount when its field loses focus with a
 * changed, in-range value. initView reads the rule detail from the arguments, and refreshRules
 * turns it into the static standardModels list that both adapters read by position. The focus
 * listener fills httpParams and calls presenter.loadStockList. onResult (action 104) or showError
 * then clear pendingEditText, and onResult restyles that field through updateUpsideDown using
 * ladderIndex and ruleIndex. EventBus strings trigger a rebind or a full rebuild from the
 * arguments.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zentalix.tgm.agent.R;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.model.GTemplateModel;
import com.zentalix.tgm.agent.model.ResponseData;
import com.zentalix.tgm.agent.model.StandardModel;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.base.BaseMvpFragment;
import app.view.BaseView;
import app.presenter.RecordPresenter;
import app.util.AmountFormat;
import app.util.ConfigPrefs;
import app.util.DisplayLabels;
import app.util.JsonUtils;
import app.util.KeyboardHeightHelper;
import app.util.LogUtil;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class DevicesUpToStanardFragment extends BaseMvpFragment<BaseView, RecordPresenter> implements BaseView {


    @BindView(R.id.assess)
    public TextView assess;

    @BindView(R.id.recycler)
    public RecyclerView recycler;

    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public CommonAdapter adapter;

    public EditText focusedEditText = null; // 当前获得焦点的 EditText
    public String policyId;
    /**
     * Static, so every instance of this fragment shares it. initView replaces it and onDestroy
     * clears and nulls it. The adapters index into it by row position.
     */
    public static List<StandardModel> standardModels;
    /**
     * Reused for every submit. Each submit overwrites the same four keys before calling the
     * presenter.
     */
    public HttpParams httpParams = new HttpParams();
    public GTemplateModel.TerminalStandardAwardRuleDetailVODTO awardRuleDetail;
    /**
     * Set on focus loss by comparing the field text with oldValue. A request is sent only when it
     * is true.
     */
    public boolean valueChanged;

    public InputMethodManager inputMethodManager;

    public String agentId;

    // 保存当前点击的位置及 item
    public int ladderIndex = -1;//当前点击的下级分润成本阶梯
    public int ruleIndex = -1;//当前点击的下级分润成本对应规则
    public EditText pendingEditText = null; // 当前待确认的 EditText
    /**
     * Captured when a field gains focus and compared with the text when it loses focus.
     */
    public String oldValue = "";     //旧值

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    /**
     * Appends one StandardModel per assess rule that has at least one info entry. It never clears
     * standardModels, so a rebuild must clear the list first, as EventMessage does.
     */
    public final void refreshRules() {
        // The header line joins the minimum single amount and the maximum cumulative count from
        // the rule detail.
        String effectivecount = "有效笔数规则：\n单笔最低金额" + awardRuleDetail.getMinAmount() + "元，同一用户考核期内最高累计笔数:" + awardRuleDetail.getMaxCumulativeNum() + "。";
        assess.setText(effectivecount);
        if (awardRuleDetail.getAssessRules() != null) {
            for (int i = 0; i < awardRuleDetail.getAssessRules().size(); i++) {
                List<StandardModel.AssessRuleInfoList> assessRuleInfoLists = new ArrayList<>();
                for (GTemplateModel.TerminalStandardAwardRuleDetailVODTO.AssessRulesDTO.AssessRuleInfoListDTO assessRuleInfoListDTO : awardRuleDetail.getAssessRules().get(i).getAssessRuleInfoList()) {
                    StandardModel.AssessRuleInfoList assessRuleInfoList = new StandardModel.AssessRuleInfoList();
                    // The editable range runs from a fixed 0 up to the entry's loginRewardAmount,
                    // so an entry with loginRewardAmount 5 accepts 0 to 5.
                    assessRuleInfoList.setRangeMax(assessRuleInfoListDTO.getLoginRewardAmount());
                    assessRuleInfoList.setRangeMin(0);
                    assessRuleInfoList.setLoginRewardAmount(assessRuleInfoListDTO.getLoginRewardAmount());
                    // A null reward becomes an empty string, which the row binder shows as an
                    // empty field instead of a formatted amount.
                    assessRuleInfoList.setRewardAmount(assessRuleInfoListDTO.getRewardAmount() == null ? "" : assessRuleInfoListDTO.getRewardAmount() + "");
                    assessRuleInfoList.setId(assessRuleInfoListDTO.getId());
                    assessRuleInfoLists.add(assessRuleInfoList);
                }
                // A rule with no info entries adds no ladder, so it produces no row.
                if (assessRuleInfoLists.size() != 0) {
                    StandardModel standardModel = new StandardModel();
                    // All ladder-level values (days, cycle, amount, count, cycle text) come from
                    // the rule's first info entry only.
                    standardModel.setAssessDayNum(awardRuleDetail.getAssessRules().get(i).getAssessRuleInfoList().get(0).getAssessDayNum());
                    standardModel.setLadder(awardRuleDetail.getAssessRules().get(i).getAssessRuleInfoList().get(0).getAssessCycle());
                    standardModel.setAssessRuleInfoLists(assessRuleInfoLists);
                    // Double.parseDouble throws if assessAmount is null or not numeric.
                    standardModel.setAssessAmount(Double.parseDouble(awardRuleDetail.getAssessRules().get(i).getAssessRuleInfoList().get(0).getAssessAmount()));
                    standardModel.setAssessEffectiveNum(awardRuleDetail.getAssessRules().get(i).getAssessRuleInfoList().get(0).getAssessEffectiveNum());
                    // The cycle text is the payment-type label, then the cycle day count, then the
                    // 天 suffix.
                    standardModel.setAssessCycleCondition(DisplayLabels.getPaymentTypeLabel(awardRuleDetail.getAssessRules().get(i).getAssessRuleInfoList().get(0).getAssessCycleCondition()) + awardRuleDetail.getAssessRules().get(i).getAssessRuleInfoList().get(0).getAssessCycleDay() + "天");
                    standardModels.add(standardModel);
                }
            }
        }
        // The first call creates the adapter. Later calls only notify the existing one.
        if (adapter == null) {
            setupAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final void setupAdapter() {
        adapter = new CommonAdapter<StandardModel>(activity, 2131558759, standardModels) {
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            @Override
            public void convert(ViewHolder holder, StandardModel item, int position) {
                bindRuleItem(holder, item, position);
            }
        };
        recycler.setAdapter(adapter);
    }

    /**
     * Binds the ladder's summary fields, then builds a new inner adapter for its reward entries on
     * every bind. The inner binder looks entries up in standardModels by this outer position and
     * the inner index, so the row position must match the list.
     */
    public final void bindRuleItem(ViewHolder holder, StandardModel item, int position) {
        // 绑定考核阶梯信息
        TextView rewardRules = holder.getView(R.id.rewardRules);
        TextView checkDay = holder.getView(R.id.checkDay);
        TextView assess = holder.getView(2131362781);
        TextView ladder = holder.getView(R.id.ladder);
        TextView time = holder.getView(R.id.time);
        TextView assessAmount = holder.getView(R.id.assessAmount);
        TextView assessEffectiveNum = holder.getView(R.id.assessEffectiveNum);

        // The visibility of this assess view, and of each entry's assessRules2 row below, follows
        // TemplateActivity.self.
        assess.setVisibility(TemplateActivity.self ? View.GONE : View.VISIBLE);
        ladder.setText(item.getLadder());
        time.setText(item.getAssessCycleCondition());
        assessAmount.setText(AmountFormat.formatMoney(item.getAssessAmount()));
        assessEffectiveNum.setText(item.getAssessEffectiveNum() + "");
        checkDay.setText(item.getAssessDayNum() + "");
        rewardRules.setText("有效笔数(笔)");

        // 绑定奖励规则列表
        RecyclerView rvAivrdList = holder.getView(R.id.rv_aivrd_list);

        rvAivrdList.setLayoutManager(new LinearLayoutManager(activity));


        CommonAdapter aivrdAdapter = new CommonAdapter<StandardModel.AssessRuleInfoList>(activity, 2131558741, item.getAssessRuleInfoLists()) {
            @Override
            public void convert(ViewHolder holder, StandardModel.AssessRuleInfoList aivrdItem, int index) {
                RelativeLayout assessRules2 = holder.getView(R.id.assessRules2);
                TextView tvRewardValue = holder.getView(R.id.tv_reward_value);
                EditText tvRange = holder.getView(R.id.tv_range);


                assessRules2.setVisibility(TemplateActivity.self ? View.GONE : View.VISIBLE);
                // Reward values are formatted only while TemplateActivity.seeStatus is set.
                // Otherwise they are masked as ***.
                tvRewardValue.setText(TemplateActivity.seeStatus ? AmountFormat.formatMoney(aivrdItem.getLoginRewardAmount()) : "***");
                // The hint shows the allowed range as the min and max formatted by AmountFormat
                // and joined by a dash.
                tvRange.setHint(AmountFormat.formatMoney(aivrdItem.getRangeMin()) + "-" + AmountFormat.formatMoney(aivrdItem.getRangeMax()));
                // Once the focus listener has touched an entry (replacePoint true), its text is
                // shown exactly as typed, so a rebind does not reformat partial input. Before
                // that, the stored amount is formatted.
                if (!standardModels.get(position).getAssessRuleInfoLists().get(index).isReplacePoint()) {
                    tvRange.setText(TextUtils.isEmpty(aivrdItem.getRewardAmount()) ? "" : AmountFormat.formatMoneyString(aivrdItem.getRewardAmount()));
                } else {
                    tvRange.setText(aivrdItem.getRewardAmount());
                }
                setEditable(tvRange, TemplateActivity.editable);
                // The upside-down style takes priority. Otherwise the style depends on whether the
                // stored userType is 5.
                tvRange.setTextAppearance(aivrdItem.isUpsideDown() ? 2131952732 : (ConfigPrefs.getInt("userType") == 5 ? 2131952736 : 2131952726));
                tvRange.addTextChangedListener(new DisplayLabels.DecimalInputWatcher(tvRange));
                // 失去焦点时校验范围，值有变化则提交
                tvRange.setOnFocusChangeListener((v, hasFocus) -> {
                    // Fields of a non-editable template ignore every focus change.
                    if (!TemplateActivity.editable) {
                        return;
                    }
                    if (hasFocus) {
                        LogUtil.log("oldEditText=" + pendingEditText + " oldEdValue= nowValue=" + ((EditText) v).getText().toString());
                    }

                    // While a submit is in flight, no other field may take focus. The keyboard is
                    // hidden and focus is dropped until showError or onResult clears
                    // pendingEditText.
                    if (pendingEditText != null) {
                        // The keyboard is hidden through the window token of focusedEditText. That
                        // field is still the one that started the pending request, because later
                        // focus events return here before reassigning it.
                        if (inputMethodManager != null && inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(focusedEditText.getWindowToken(), 0);
                        }
                        ((EditText) v).setCursorVisible(false);
                        v.clearFocus();
                        return;
                    }

                    double minV = standardModels.get(position).getAssessRuleInfoLists().get(index).getRangeMin();
                    double maxV = standardModels.get(position).getAssessRuleInfoLists().get(index).getRangeMax();
                    // On both focus gain and focus loss, the entry is marked replacePoint and
                    // stores the raw field text before any check. A rebind therefore shows what
                    // was typed, even when the value is later rejected.
                    standardModels.get(position).getAssessRuleInfoLists().get(index).setReplacePoint(true);
                    standardModels.get(position).getAssessRuleInfoLists().get(index).setRewardAmount(TextUtils.isEmpty(tvRange.getText().toString()) ? "" : tvRange.getText().toString());
                    focusedEditText = (EditText) v;
                    focusedEditText.setCursorVisible(hasFocus);
                    if (hasFocus) {
                        oldValue = focusedEditText.getText().toString();
                    }
                    if (!hasFocus) {
                        if (oldValue.equals(focusedEditText.getText().toString())) {
                            valueChanged = false;
                        } else {
                            valueChanged = true;
                        }
                        // An empty field is never submitted, although valueChanged has already
                        // been updated.
                        if (TextUtils.isEmpty(focusedEditText.getText().toString())) {
                            return;
                        }
                        // The field's DecimalInputWatcher is relied on to keep this text
                        // parseable; a stray value such as "." does not parse, so it is treated
                        // like an empty field.
                        double enteredValue;
                        try {
                            enteredValue = Double.parseDouble(focusedEditText.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Out-of-range input, for example 6 when the range is 0-5, shows a toast
                        // and marks unsaved changes without submitting. The typed text stays in
                        // the model.
                        if (enteredValue > maxV || enteredValue < minV) {
                            ToastHelper.showToast(activity, "下级分润成本超出范围");
                            TemplateActivity.hasUnsavedChanges = true;
                            return;
                        }
                        // The indices are recorded even when the value is unchanged. This runs
                        // before the change check, so onResult knows which entry to restyle.
                        ladderIndex = position;
                        ruleIndex = index;
                        if (!valueChanged) {
                            return;
                        }
                        // Setting pendingEditText blocks focus in every field until onResult or
                        // showError clears it.
                        pendingEditText = focusedEditText;
                        httpParams.put("activityPolicyId", policyId);
                        httpParams.put("agentId", agentId);
                        httpParams.put("rewardAmount", focusedEditText.getText().toString());
                        // The rule id is the entry id copied in refreshRules.
                        httpParams.put("standardAwardRuleId", standardModels.get(position).getAssessRuleInfoLists().get(index).getId());//考核规则ID
                        presenter.loadStockList(httpParams);
                        // Unsaved changes are flagged once the request is started, whatever its
                        // outcome.
                        TemplateActivity.hasUnsavedChanges = true;
                    }
                });
            }
        };

        rvAivrdList.setAdapter(aivrdAdapter);
    }

    /**
     * When the keyboard hides, the current field loses focus. That fires its focus listener and
     * runs the validation and submit path.
     */
    public final void registerKeyboardListener() {
        KeyboardHeightHelper.getInstance(getActivity())
                .setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardListener() {
                    @Override
                    public void onKeyboardShown() {

                    }

                    @Override
                    public void onKeyboardHidden() {
                        clearEditFocus();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("reflashSeeStatus") || msg.equals("reflashEditStatus")) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (msg.equals("reflashoneClickTemp")) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                awardRuleDetail = (GTemplateModel.TerminalStandardAwardRuleDetailVODTO) arguments.getSerializable("terminalStandardAwardRuleDetailVO");
            }
            if (awardRuleDetail != null) {
                // The list is cleared first because refreshRules only appends.
                standardModels.clear();
                refreshRules();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558676;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The list is created even when there is no rule detail, so it is non-null from here until
        // onDestroy.
        standardModels = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            awardRuleDetail = (GTemplateModel.TerminalStandardAwardRuleDetailVODTO) arguments.getSerializable("terminalStandardAwardRuleDetailVO");
            policyId = arguments.getString("activityPolicyId");
            agentId = arguments.getString("agentId");
        }
        // Without rule detail, only the empty-data view is shown. No adapter, keyboard listener or
        // layout manager is set up.
        if (awardRuleDetail == null) {
            noDataLin.setVisibility(View.VISIBLE);
        } else {
            standardModels = new ArrayList<>();
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            registerKeyboardListener();
            // The layout manager is set before refreshRules creates and attaches the first
            // adapter.
            initLayoutManager();
            refreshRules();
        }
    }

    @Override
    public void showLoading(String errMsg) {
        super.showLoading(errMsg);
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(activity, msg);
        // Clearing pendingEditText lets other fields take focus again. The recorded indices and
        // the field style are left as they were.
        pendingEditText = null;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (standardModels != null) {
            standardModels.clear();
            standardModels = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Action 104 is the only one handled. A non-empty data field is shown as a toast and styles
     * the recorded entry upside down; empty or missing data restores the normal style. The indices
     * and pendingEditText are then reset, so another field can be edited.
     */
    @Override
    public void onResult(int action, String result) {
        switch (action) {
            case 104:
                ResponseData responseData = JsonUtils.parseObject(result, ResponseData.class);
                String msg = "";
                // A response with no data field is treated as empty data.
                if (responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().toString())) {
                    msg = responseData.getData().toString();
                    ToastHelper.showToast(activity, msg);
                    updateUpsideDown(true);
                } else {
                    updateUpsideDown(false);
                }
                ladderIndex = -1;
                ruleIndex = -1;
                pendingEditText = null;
                break;
        }
    }

    public final void initLayoutManager() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
    }


    // 清除焦点并隐藏键盘
    public final void clearEditFocus() {
        // There is nothing to clear before any field has taken focus.
        if (focusedEditText == null) {
            return;
        }
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(focusedEditText.getWindowToken(), 0);
        }
        focusedEditText.setCursorVisible(false);
        // clearFocus fires the field's focus listener with hasFocus false, which validates the
        // value and may submit it.
        focusedEditText.clearFocus();
    }

    /**
     * Both flags are set together, so a read-only field can take focus neither by touch nor by
     * other means.
     */
    public final void setEditable(EditText editText, boolean editable) {
        // 是否允许触摸获取焦点
        editText.setFocusableInTouchMode(editable);

        // 是否允许获取焦点
        editText.setFocusable(editable);
    }


    /**
     * Records the result on the entry at ladderIndex and ruleIndex and restyles pendingEditText to
     * match. It returns early when either index is -1 or no longer fits the list, for example
     * after a rebuild shrank it. The style choice mirrors the row binder's, so a later rebind
     * keeps the same look.
     */
    public final void updateUpsideDown(boolean isUpsideDown) {
        if (ladderIndex == -1 || ruleIndex == -1) {
            return;
        }
        if (standardModels.size() > ladderIndex) {
            if (standardModels.get(ladderIndex).getAssessRuleInfoLists().size() > ruleIndex) {
                standardModels.get(ladderIndex).getAssessRuleInfoLists().get(ruleIndex).setUpsideDown(isUpsideDown);
                if (isUpsideDown) {
                    pendingEditText.setTextAppearance(2131952732);
                } else {
                    if (ConfigPrefs.getInt("userType") == 5) {
                        pendingEditText.setTextAppearance(2131952736);
                    } else {
                        pendingEditText.setTextAppearance(2131952726);
                    }
                }
            }
        }
    }


}
