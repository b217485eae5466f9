/*
 * Shows a profit-cost template as a two-level list and lets the user edit its rates and caps.
 * initView reads the cost detail from the fragment arguments. populateCostModels flattens it into
 * TradingProfitModel rows in the static tradingProfitModels list: one default row, then one row
 * per ladder tier. setupAdapter and bindCostItem render each row with a nested list of
 * per-transaction-type entries. When a rate field loses focus with a changed, in-range value, the
 * value goes to the presenter; onResult or showError then clears the pending field so the next
 * rate can be sent. Static TemplateActivity flags (self, editable, seeStatus, hasUnsavedChanges)
 * are read at bind time and written by the listeners.
 */
package com.zentalix.tgm.agent.ui.activity.template;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GTemplateModel;
import com.zentalix.tgm.agent.model.ResponseData;
import com.zentalix.tgm.agent.model.TradingProfitModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.base.BaseMvpFragment;
import app.util.JsonUtils;
import app.presenter.RecordPresenter;
import app.util.AmountFormat;
import app.util.ConfigPrefs;
import app.util.DisplayLabels;
import app.util.KeyboardHeightHelper;
import app.util.LogUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * @Desc 交易分润模版
 */
public class TradingProfitFragment extends BaseMvpFragment<BaseView, RecordPresenter> implements BaseView {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.assess)
    public TextView assess;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.assessRel)
    public RelativeLayout assessRel;
    /**
     * Static, so it is shared by every instance of this fragment. initView replaces it and
     * onDestroy nulls it. The nested listeners find their entry by indexing it with the bound
     * group and position.
     */
    public static List<TradingProfitModel> tradingProfitModels;
    public CommonAdapter<TradingProfitModel> adapter;
    public InputMethodManager inputMethodManager; //软键盘控制
    /**
     * Last rate field whose focus changed. hideKeyboard and the pending-request branch use its
     * window token to close the keyboard.
     */
    public EditText focusedEditText = null;
    /**
     * Last cap field whose focus changed. It is set by the cap field's focus listener.
     */
    public EditText focusedLimitEditText = null;
    /**
     * One parameter set is reused for every rate request, and each put overwrites the key of the
     * same name.
     */
    public HttpParams requestParams = new HttpParams();
    /**
     * groupIndex and itemIndex hold the row and entry of the last rate that passed the range
     * check, or -1 when none. updateUpsideDown uses them to reach the model entry.
     */
    public int groupIndex = -1;
    public int itemIndex = -1;
    /**
     * Rate field whose request is in flight. While it is non-null, focus changes on rate fields
     * are refused.
     */
    public EditText pendingEditText = null;
    public String activityPolicyId;
    public String agentId;
    public GTemplateModel.ProceedsCostDetailVODTO proceedsCostDetail;
    /**
     * valueChanged and oldEdValue compare the text at focus gain with the text at focus loss, so
     * an unchanged rate sends no request.
     */
    public boolean valueChanged;
    public String oldEdValue="";

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_template_proceedscost;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registered before the null-detail early return, so events still arrive when no data is
        // shown. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tradingProfitModels = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            proceedsCostDetail = (GTemplateModel.ProceedsCostDetailVODTO)arguments.getSerializable("proceedsCostDetailVO");
            activityPolicyId = arguments.getString("activityPolicyId");
            agentId = arguments.getString("agentId");
        }
        LogUtil.log("proceedsCostData=" + JsonUtils.toJSONString(proceedsCostDetail));
        // With no detail the no-data view is shown and setup stops here. The keyboard listener,
        // the layout manager and the adapter are then never created, which is why EventMessage
        // checks adapter for null.
        if (proceedsCostDetail==null){
            noDataLin.setVisibility(View.VISIBLE);
            return;
        }
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        tradingProfitModels = new ArrayList<>();
        setupKeyboardListener(); //设置软键盘监听
        initLayoutManager();  // 初始化RecyclerView布局管理器
        populateCostModels();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String str) {
        if (str.equals("reflashSeeStatus") || str.equals("reflashEditStatus")) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }else if (str.equals("reflashoneClickTemp")){
            Bundle arguments = getArguments();
            if (arguments != null) {
                proceedsCostDetail = (GTemplateModel.ProceedsCostDetailVODTO)arguments.getSerializable("proceedsCostDetailVO");
            }
            if (proceedsCostDetail!=null) {
                // populateCostModels only appends, so the list is cleared first to avoid duplicate
                // rows.
                tradingProfitModels.clear();
                populateCostModels();
            }
        }
    }
    /**
     * 拼装分润成本模型data
     */
    public final void populateCostModels() {
        // Builds the rule summary text, then the rows. getCostInfos gives the viewType 0 row, and
        // each inner list of getCostLadderInfos gives one viewType 1 row. Both paths copy fields
        // into costLadderInfos entries that bindCostItem reads through the ladder-named getters.
        boolean enabledLadder = proceedsCostDetail.getEnabledLadder();
        int cycleType = proceedsCostDetail.getCycleType();
        String tip = enabledLadder ? "阶梯考核规则" : "考核规则";
        // Only cycleType 1 means this month; any other value shows last month. For example, growth
        // period 30, cycleType 1 and ladder enabled give "阶梯考核规则\n成长期30天，考核本月，…".
        String cycleText = cycleType == 1 ? "考核本月" : "考核上月";
        assess.setText(tip + "\n成长期" + proceedsCostDetail.getGrowthPeriod() + "天，" + cycleText + "，单笔最低金额" + AmountFormat.formatMoney(proceedsCostDetail.getMinAmount()) + "元，同一用户考核周期内最高累计笔数" + proceedsCostDetail.getMaxCumulativeNum() + "笔。");
        List<TradingProfitModel.costLadderInfos> costLadderInfosArrayList = new ArrayList<>();

        if (proceedsCostDetail.getCostInfos()!=null){
            for (GTemplateModel.ProceedsCostDetailVODTO.CostInfosDTO costInfo : proceedsCostDetail.getCostInfos()) {
                TradingProfitModel.costLadderInfos costLadderInfos1 = new TradingProfitModel.costLadderInfos();
                costLadderInfos1.setTransType(costInfo.getTransType());
                costLadderInfos1.setLoginLadderProceedsCostD1Rate(costInfo.getLoginProceedsCostD1Rate());
                // The login rate is stored twice: once as the shown floor cost, and once as the
                // minimum of the range used by the hint and the focus check.
                costLadderInfos1.setMerchantDefaultD1MinRate(costInfo.getLoginProceedsCostD1Rate());
                // A null rate becomes an empty string, so the field shows blank instead of "null".
                costLadderInfos1.setLadderProceedsCostD1Rate(costInfo.getProceedsCostD1Rate()==null?"":costInfo.getProceedsCostD1Rate()+"");
                costLadderInfos1.setMerchantDefaultD1Rate(costInfo.getMerchantDefaultD1Rate());
                costLadderInfos1.setLadderProceedsCostD0Rate(costInfo.getLoginProceedsCostD0Rate());
                // An empty max rate becomes 0, and other text is parsed with Double.parseDouble.
                // Only transType 5 uses this value, as its upper bound.
                costLadderInfos1.setMerchantMaxD1Rate(TextUtils.isEmpty(costInfo.getMerchantMaxD1Rate())?0:Double.parseDouble(costInfo.getMerchantMaxD1Rate()));

                // 封顶金额相关信息
                costLadderInfos1.setProceedsCostD1Limit(costInfo.getProceedsCostD1Limit());
                costLadderInfos1.setLoginProceedsCostD1Limit(costInfo.getLoginProceedsCostD1Limit());
                costLadderInfos1.setMerchantDefaultD1Limit(costInfo.getMerchantDefaultD1Limit());
                costLadderInfos1.setMerchantDefaultD1Limit(costInfo.getMerchantDefaultD1Limit());
                costLadderInfos1.setLoginLadderProceedsCostD1Limit(costInfo.getLoginProceedsCostD1Limit());
                costLadderInfos1.setLadderProceedsCostD1Limit(costInfo.getProceedsCostD1Limit());
                costLadderInfos1.setLoginLadderProceedsCostD0Limit(costInfo.getLoginProceedsCostD1Limit());
                costLadderInfosArrayList.add(costLadderInfos1);
            }
            // The default row is added only when at least one cost info exists. An empty list adds
            // no row.
            if (costLadderInfosArrayList.size() != 0) {
                TradingProfitModel cost1 = new TradingProfitModel();
                cost1.setViewType(0);
                cost1.setCostLadderInfosList(costLadderInfosArrayList);
                tradingProfitModels.add(cost1);
            }
        }

        // The rule summary block is hidden when there are no ladder tiers.
        if (proceedsCostDetail.getCostLadderInfos()==null||proceedsCostDetail.getCostLadderInfos().size()==0){
            assessRel.setVisibility(View.GONE);
        }
        if (proceedsCostDetail.getCostLadderInfos()!=null){
            // Each element is one tier, and each inner entry is one transaction type within it.
            for(int i = 0;i<proceedsCostDetail.getCostLadderInfos().size();i++){
                List<TradingProfitModel.costLadderInfos> costLadderInfosArrayLists = new ArrayList<>();

                for (GTemplateModel.ProceedsCostDetailVODTO.CostLadderInfosDTO costInfo : proceedsCostDetail.getCostLadderInfos().get(i)) {
                    TradingProfitModel.costLadderInfos costLadderInfos1 = new TradingProfitModel.costLadderInfos();
                    costLadderInfos1.setTransType(costInfo.getTransType());
                    costLadderInfos1.setLoginLadderProceedsCostD1Rate(costInfo.getLoginLadderProceedsCostD1Rate());
                    costLadderInfos1.setMerchantDefaultD1MinRate(costInfo.getLoginLadderProceedsCostD1Rate());
                    costLadderInfos1.setLadderProceedsCostD1Rate(costInfo.getLadderProceedsCostD1Rate()==null?"":costInfo.getLadderProceedsCostD1Rate()+"");
                    costLadderInfos1.setMerchantDefaultD1Rate(costInfo.getMerchantDefaultD1Rate());
                    costLadderInfos1.setLadderProceedsCostD0Rate(costInfo.getLadderProceedsCostD0Rate());
                    costLadderInfos1.setSort(costInfo.getSort());
                    costLadderInfos1.setMerchantMaxD1Rate(costInfo.getMerchantMaxD1Rate());

                    // 封顶金额信息
                    costLadderInfos1.setMerchantDefaultD1Limit(costInfo.getMerchantDefaultD1Limit());
                    costLadderInfos1.setLoginLadderProceedsCostD1Limit(costInfo.getLoginLadderProceedsCostD1Limit());
                    costLadderInfos1.setLadderProceedsCostD1Limit(costInfo.getLadderProceedsCostD1Limit());
                    costLadderInfos1.setLoginLadderProceedsCostD0Limit(costInfo.getLoginLadderProceedsCostD0Limit());
                    costLadderInfosArrayLists.add(costLadderInfos1);
                }

                // Skipping empty tiers keeps the get(0) calls below valid, since this list is
                // exactly as long as the tier's inner list.
                if (costLadderInfosArrayLists.size() != 0) {
                    TradingProfitModel cost1 = new TradingProfitModel();
                    cost1.setViewType(1);
                    cost1.setLadder("第"+proceedsCostDetail.getCostLadderInfos().get(i).get(0).getSort()+"分润成本");
                    // The tier's amount and count maximums are read from its first entry. For
                    // example, a tier whose first entry has sort 2 is labelled "第2分润成本".
                    cost1.setLadderAmountMax(proceedsCostDetail.getCostLadderInfos().get(i).get(0).getLadderAmountMax());
                    cost1.setLadderNumMax(proceedsCostDetail.getCostLadderInfos().get(i).get(0).getLadderNumMax());
                    cost1.setCostLadderInfosList(costLadderInfosArrayLists);
                    tradingProfitModels.add(cost1);
                }
            }
        }
        // The adapter holds a reference to tradingProfitModels, so after a rebuild a notify is
        // enough. Replacing the list object would leave the adapter showing the old one.
        if (adapter == null) {
            setupAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }

    }
    
    /**
     * 设置RecyclerView适配器和数据绑定逻辑
     */
    public final void setupAdapter() {
        LogUtil.log("tradingProfitModelList="+tradingProfitModels.size());
        // The adapter wraps the current list object. The convert callback passes the row position
        // as group, and bindCostItem uses that index for every model lookup.
        adapter = new CommonAdapter<TradingProfitModel>(activity, R.layout.item_cost_rules, tradingProfitModels) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            @Override
            public void convert(final ViewHolder holder, TradingProfitModel item, int group) {
                bindCostItem(holder, item, group);
            }
        };
        recycler.setAdapter(adapter);
    }
    
    /**
     * 构建并绑定分润成本项视图逻辑
     */
    public final void bindCostItem(ViewHolder holder, TradingProfitModel item, int group) {
        // Binds one outer row, then builds a new inner layout manager and adapter for its entries
        // each time the row is bound.
        LinearLayout linLadder = holder.getView(R.id.linLadder);
        TextView delete = holder.getView(R.id.delete);
        TextView name = holder.getView(R.id.name);
        TextView ladderAmountMax = holder.getView(R.id.ladderAmountMax);
        TextView ladderNumMax = holder.getView(R.id.ladderNumMax);
        // In self mode the delete control is hidden.
        delete.setVisibility(TemplateActivity.self ? View.GONE : View.VISIBLE);
        // 设置分润阶梯名称
        if (item.getViewType() == 0) {
            name.setText("默认分润成本");
        } else {
            // For ladder rows, the title's sort number is read from the first entry of the inner
            // list.
            name.setText("第" + item.getCostLadderInfosList().get(0).getSort() + "阶梯分润成本");
        }
        // 设置阶梯规则显示
        linLadder.setVisibility(item.getViewType() == 1 ? View.VISIBLE : View.GONE);
        // Tier limits are set for every row but are visible only in ladder rows, because linLadder
        // is hidden otherwise.
        ladderAmountMax.setText(AmountFormat.formatMoney(item.getLadderAmountMax()));
        ladderNumMax.setText(item.getLadderNumMax()+"");

        // 设置二级 RecyclerView 适配器
        RecyclerView subRecycler = holder.getView(R.id.recycler);
        subRecycler.setLayoutManager( new LinearLayoutManager(activity));
        subRecycler.setAdapter(new CommonAdapter<TradingProfitModel.costLadderInfos>(activity, R.layout.item_cost_rules2, item.getCostLadderInfosList()) {
            @Override
            public void convert(final ViewHolder holder2, TradingProfitModel.costLadderInfos item2, int position) {
                // position here is the entry index within the row's cost list. It is paired with
                // group in every model lookup below.
                TextView tvItem = holder2.getView(R.id.categoriesTv);//交易名称
                TextView tvRate = holder2.getView(R.id.actualCost);//保底分润成本
                EditText tradingProfitEt = holder2.getView(R.id.tradingProfitEt);//当前分润成本
                EditText tvFooterAmount = holder2.getView(R.id.tvFooterAmount);//封顶金额
                TextView tvFooterAmount2 = holder2.getView(R.id.tvFooterAmount2);//本级封顶金额
                RelativeLayout baseCost = holder2.getView(R.id.baseCost);
                // The floor-cost section and the Rate view are hidden in self mode.
                baseCost.setVisibility(TemplateActivity.self?View.GONE:View.VISIBLE);
                // 设置交易名称
                tvItem.setText(DisplayLabels.getPaymentMethodLabel(item2.getTransType()));
                holder2.setVisible(R.id.Rate, !TemplateActivity.self);
                // 刷卡储蓄卡交易显示封顶金额
                if (DisplayLabels.getPaymentMethodLabel(item2.getTransType()).equals("刷卡储蓄卡")) {
                    holder2.setVisible(R.id.coveredAmountto, true);
                    tvFooterAmount.setEnabled(TemplateActivity.editable);
                    tvFooterAmount.setText(AmountFormat.formatTwoDecimalsString(item2.getLadderProceedsCostD1Limit()));
                    // The hint shows the same bounds the cap focus check enforces: the login
                    // limit, then the merchant default limit.
                    tvFooterAmount.setHint(AmountFormat.formatTwoDecimalsString(item2.getLoginLadderProceedsCostD1Limit()) + "-" + AmountFormat.formatTwoDecimalsString(item2.getMerchantDefaultD1Limit()));
                    // Without seeStatus the own cap is masked as "***".
                    tvFooterAmount2.setText(TemplateActivity.seeStatus ? AmountFormat.formatTwoDecimalsString(item2.getLoginLadderProceedsCostD1Limit()) : "***");
                } else {
                    holder2.setVisible(R.id.coveredAmountto, false);
                }

                // 设置分润成本值
                tvRate.setText(TemplateActivity.seeStatus ? AmountFormat.formatThreeDecimals(item2.getLoginLadderProceedsCostD1Rate()) : "***");
                tradingProfitEt.setText(TextUtils.isEmpty(item2.getLadderProceedsCostD1Rate()) ? "" : AmountFormat.formatThreeDecimalsString(item2.getLadderProceedsCostD1Rate()));
                // The hint uses the same bounds as the focus check. The minimum is the login rate,
                // and the maximum is merchantMaxD1Rate for transType 5 and the merchant default
                // rate for other types.
                tradingProfitEt.setHint(AmountFormat.formatThreeDecimals(item2.getMerchantDefaultD1MinRate()) + "-" +
                        AmountFormat.formatThreeDecimals(item2.getTransType() == 5 ? item2.getMerchantMaxD1Rate() : item2.getMerchantDefaultD1Rate()));

                // 设置输入框属性
                setEditFocusable(tradingProfitEt, TemplateActivity.editable);
                // Until the field has had a focus change, the stored rate is reformatted to three
                // decimals. After that replacePoint is true and the raw typed text is shown, so a
                // rebind does not reformat what the user entered.
                if (!tradingProfitModels.get(group).getCostLadderInfosList().get(position).isReplacePoint()){
                    tradingProfitEt.setText(TextUtils.isEmpty(item2.getLadderProceedsCostD1Rate())?"":AmountFormat.formatThreeDecimalsString(item2.getLadderProceedsCostD1Rate()));
                }else tradingProfitEt.setText(item2.getLadderProceedsCostD1Rate());
                setEditFocusable(tradingProfitEt, TemplateActivity.editable);
                // userType 5 gets the normal style and others the docker style. An entry flagged
                // upside-down by a save response is drawn red instead.
                int style=ConfigPrefs.getInt("userType")==5?R.style.EditNormalStyle: R.style.DockerEdittextStyle;
                tvFooterAmount.setTextAppearance(style);
                int style2=item2.isUpsideDown()?R.style.EditRedStyle:ConfigPrefs.getInt("userType")==5?R.style.EditNormalStyle: R.style.DockerEdittextStyle;
                tradingProfitEt.setTextAppearance(style2);
                tradingProfitEt.addTextChangedListener(new DisplayLabels.LoggingPreciseWatcher(tradingProfitEt));
                // The listener captures this bind's group and position, and it runs on both focus
                // gain and focus loss.
                tradingProfitEt.setOnFocusChangeListener((v, hasFocus) -> {
                    if(!TemplateActivity.editable)return;
                    if (hasFocus){
                        LogUtil.log("oldEditText="+pendingEditText+" oldEdValue= nowValue="+((EditText) v).getText().toString());
                    }
                    // While a save request is outstanding, pendingEditText is set. Any focus
                    // change on another rate field then drops focus and closes the keyboard, so
                    // only one rate is sent at a time. onResult for codes 101/102 and showError
                    // clear it.
                    if (pendingEditText != null ) {
                        if (inputMethodManager != null && inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(focusedEditText.getWindowToken(), 0);
                        }
                        ((EditText) v).setCursorVisible(false);
                        v.clearFocus();
                        return;
                    }
                    // The range is read from the model when focus changes, so a rebuild through
                    // the event picks up new bounds.
                    double rateMin = tradingProfitModels.get(group).getCostLadderInfosList().get(position).getMerchantDefaultD1MinRate();
                    double rateMax = tradingProfitModels.get(group).getCostLadderInfosList().get(position).getMerchantDefaultD1Rate();

                    if (tradingProfitModels.get(group).getCostLadderInfosList().get(position).getTransType() == 5) {
                        rateMax = tradingProfitModels.get(group).getCostLadderInfosList().get(position).getMerchantMaxD1Rate();
                    }

                    // 更新当前分润成本值
                    tradingProfitModels.get(group).getCostLadderInfosList().get(position).setReplacePoint(true);
                    tradingProfitModels.get(group).getCostLadderInfosList().get(position).setLadderProceedsCostD1Rate(TextUtils.isEmpty(((EditText) v).getText().toString()) ? "" : ((EditText)v).getText().toString());
                    focusedEditText = (EditText) v;
                    focusedEditText.setCursorVisible(hasFocus);
                    if (hasFocus){
                        oldEdValue=((EditText) v).getText().toString();
                    }
                    if (!hasFocus) {
                        if (oldEdValue.equals(((EditText) v).getText().toString())){
                            valueChanged=false;
                        }else valueChanged=true;
                        // A blank field on focus loss sends nothing. Unparseable text is also
                        // dropped without a message.
                        if (!TextUtils.isEmpty(focusedEditText.getText().toString())) {
                            double currentRate;
                            try {
                                currentRate = Double.parseDouble(focusedEditText.getText().toString());
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // Bounds are inclusive. For example, with min 0.5 and max 0.6,
                            // entering 0.65 shows the toast and sends nothing, while 0.55 goes on
                            // to the request.
                            if (currentRate > rateMax || currentRate < rateMin) {
                                TemplateActivity.hasUnsavedChanges=true;
                                ToastHelper.showToast(activity,"下级分润成本超出范围");
                            } else {
                                // The position is recorded before the unchanged check, so
                                // updateUpsideDown targets the last accepted field even when no
                                // request went out.
                                groupIndex = group;
                                itemIndex = position;
                                if (!valueChanged)return;
                                // Setting pendingEditText before the call blocks other rate edits
                                // until onResult or showError clears it.
                                pendingEditText = (EditText) v;
                                requestParams.put("activityPolicyId", activityPolicyId);
                                requestParams.put("agentId", agentId);
                                requestParams.put("proceedsCostRate", currentRate);
                                requestParams.put("transType", tradingProfitModels.get(group).getCostLadderInfosList().get(position).getTransType());
                                // Ladder rows add the entry's sort and call loadProductList.
                                // Default rows call loadSalesList without putting a sort.
                                if (tradingProfitModels.get(group).getViewType() == 1) {
                                    TemplateActivity.hasUnsavedChanges=true;
                                    requestParams.put("sort", tradingProfitModels.get(group).getCostLadderInfosList().get(position).getSort());
                                    presenter.loadProductList(requestParams);
                                } else {
                                    TemplateActivity.hasUnsavedChanges=true;
                                    presenter.loadSalesList(requestParams);
                                }
                            }
                        }
                    }
                });
                // 设置封顶金额编辑逻辑
                setEditFocusable(tvFooterAmount, TemplateActivity.editable);
                // DecimalInputWatcher is attached before the model watcher, so it runs first on
                // each change.
                tvFooterAmount.addTextChangedListener(new DisplayLabels.DecimalInputWatcher(tvFooterAmount));
                tvFooterAmount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int count, int after) {
                        // Copies the cap text into the model on every keystroke, so a rebind shows
                        // what was typed.
                        tradingProfitModels.get(group).getCostLadderInfosList().get(position).setLadderProceedsCostD1Limit(TextUtils.isEmpty(tvFooterAmount.getText().toString())?"":tvFooterAmount.getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });
                // Checks the cap on focus loss against the inclusive BigDecimal range from the
                // login limit to the merchant default limit. For example, with bounds 20 and 25,
                // an entry of 30 shows the toast. Both outcomes set hasUnsavedChanges, and no
                // request is sent from here.
                tvFooterAmount.setOnFocusChangeListener((v, hasFocus) -> {
                    if(!TemplateActivity.editable)return;
                    String ladderStr=tradingProfitModels.get(group).getCostLadderInfosList().get(position).getLoginLadderProceedsCostD1Limit();
                    String MerchIDStr=tradingProfitModels.get(group).getCostLadderInfosList().get(position).getMerchantDefaultD1Limit();
                    tradingProfitModels.get(group).getCostLadderInfosList().get(position).setLadderProceedsCostD1Limit(TextUtils.isEmpty(((EditText) v).getText().toString()) ? "" : ((EditText)v).getText().toString());
                    focusedLimitEditText = (EditText) v;
                    focusedLimitEditText.setCursorVisible(hasFocus);
                    if (!hasFocus) {
                        // A blank cap is accepted without any check.
                        if (TextUtils.isEmpty(focusedLimitEditText.getText().toString()))return;
                        if (new BigDecimal(focusedLimitEditText.getText().toString()).compareTo(new BigDecimal(MerchIDStr)) <= 0
                                && new BigDecimal(focusedLimitEditText.getText().toString()).compareTo(new BigDecimal(ladderStr)) >= 0) {
                            TemplateActivity.hasUnsavedChanges=true;
                        }else {
                            TemplateActivity.hasUnsavedChanges=true;
                            ToastHelper.showToast(activity, "封顶手续费下级分润成本超出范围");
                        }
                    }
                });
            }
        }); // RecyclerView渲染
    }

    /**
     * 设置软键盘监听器，用于处理软键盘显示和隐藏事件
     */
    public final void setupKeyboardListener() {
        // When the helper reports the keyboard hidden, hideKeyboard clears focus from the current
        // rate field. That triggers its focus-loss path, so closing the keyboard also validates
        // and may submit the rate.
        KeyboardHeightHelper.getInstance(getActivity()).setKeyboardVisibilityListener(new KeyboardHeightHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                // 键盘显示时的处理
            }

            @Override
            public void onKeyboardHidden() {
                hideKeyboard(); // 隐藏键盘逻辑
            }
        });
    }

    /**
     * 初始化RecyclerView的布局管理器
     * 使用LinearLayoutManager作为线性布局管理器
     */
    public final void initLayoutManager() {
        // Sets only the outer list's layout manager. Each inner list gets its own in bindCostItem.
        recycler.setLayoutManager(new LinearLayoutManager(activity));
    }


    /**
     * 隐藏软键盘并清除当前输入框的焦点。
     * {@code focusedEditText}为null时不做处理。
     */
    public final void hideKeyboard() {
        if (focusedEditText == null) return;
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(focusedEditText.getWindowToken(), 0);
        }
        focusedEditText.setCursorVisible(false);
        // Clearing focus fires the field's focus listener with hasFocus false, which runs the
        // range check and request logic.
        focusedEditText.clearFocus();
    }

    /**
     * 设置EditText的可编辑状态
     * @param editText 需要设置的EditText控件
     * @param flag 是否可编辑的标志位，true表示可编辑，false表示不可编辑
     */
    public final void setEditFocusable(EditText editText, boolean flag) {
        // Turning off both kinds of focusability stops read-only fields from gaining focus. Their
        // focus listeners also return early when TemplateActivity.editable is false.
        editText.setFocusableInTouchMode(flag);  // 设置触摸时是否可获取焦点
        editText.setFocusable(flag);  //设置是否可以获取焦点
    }

    @Override
    public void onResult(int code, String message) {
        // For codes 101 and 102, non-empty response data is shown as a toast and marks the
        // submitted entry upside-down (red). Empty data clears that mark.
        if (code == 102 || code == 101) {
            ResponseData parseObject = JsonUtils.parseObject(message, ResponseData.class);
            if (!TextUtils.isEmpty(parseObject.getData().toString())) {
                ToastHelper.showToast(activity,parseObject.getData().toString());
                updateUpsideDown(true);
            }else {
                updateUpsideDown(false);
            }
            // The recorded position and pendingEditText are reset only for these codes. Any other
            // code leaves further rate edits blocked until showError.
            groupIndex=-1;
            itemIndex=-1;
            pendingEditText = null;
        }
    }
    
    /**
     * 更新倒挂提示样式
     */
    public final void updateUpsideDown(boolean value) {
        // Updates nothing when no position is recorded, or when a rebuild has shrunk the list
        // below the recorded indexes. Otherwise it sets the entry's flag and restyles the pending
        // field with the same style choice used at bind time.
        if (groupIndex!=-1&&itemIndex!=-1){
            if (tradingProfitModels.size()>groupIndex&&tradingProfitModels.get(groupIndex).getCostLadderInfosList().size()>itemIndex){
                tradingProfitModels.get(groupIndex).getCostLadderInfosList().get(itemIndex).setUpsideDown(value);
                pendingEditText.setTextAppearance(value?R.style.EditRedStyle:ConfigPrefs.getInt("userType")==5?R.style.EditNormalStyle: R.style.DockerEdittextStyle);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading(String str) {
        super.showLoading(str);
    }

    @Override
    public void showError(String str) {
        ToastHelper.showToast(activity,str);
        pendingEditText = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView. The static list is cleared and nulled
        // here and is recreated by the next initView.
        EventBus.getDefault().unregister(this);
        // 清理资源
        if (tradingProfitModels != null) {
            tradingProfitModels.clear();
            tradingProfitModels = null;
        }
    }

}
