/*
 * Lists merchants applied to the policy in ActiveResisterActivity.activityPolicyId, ten per page,
 * with a text filter, pull-to-refresh and load-more. Every request goes through requestData, which
 * builds parameters from pageIndex, pageSize, merchantInfo and the policy id; the presenter
 * answers in onResult with id 103, which appends rows, toggles the empty view and the end of
 * load-more, and posts the total on EventBus tagged "activeRight". reload resets to page 1 and
 * clears rows, loadNextPage advances the page and showError steps it back. A
 * "reflashAleryCanApply" string on EventBus triggers a refresh.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.ApplyPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.EventMessage;
import com.zentalix.tgm.agent.model.GActiveAleryCanApplyModel;
import com.zentalix.tgm.agent.utils.DateUtils2;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BaseMvpFragment;

import app.util.AmountFormat;
import app.util.ToastHelper;

import app.view.BaseView;

public class ActiveAleryCanApplyFragment extends BaseMvpFragment<BaseView, ApplyPresenter> implements BaseView {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;
    @BindView(R.id.searchEdit) public EditText searchEdit;
    @BindView(R.id.search) public TextView search;

    /**
     * Adapter's backing list; it accumulates across pages until reload clears it.
     */
    public List<GActiveAleryCanApplyModel.RowsDTO> rows = new ArrayList<>();

    /**
     * pageIndex is 1-based and names the page requested next; pageSize fixes the rows per request.
     */
    public int pageIndex = 1, pageSize = 10;

    public ActiveAleryCanApplyFragment() {

    }

    /**
     * Rebuilt on every requestData call, so a cleared filter does not carry over.
     */
    public HttpParams httpParams;

    @Override
    public int getLayoutId() {
        return R.layout.fragemnt_active_alerycanapply;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // Registered here and unregistered in onDestroy; the string subscriber below only receives
        // messages while registered.
        EventBus.getDefault().register(this);
        initList();
        requestData(true);


        // The keyboard's search action behaves like the search button; other actions return false
        // and keep their default handling.
        searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field resets the filter to empty and reloads everything, and
                // requestData then leaves merchantInfo out.
                if (s.length() == 0) {
                    merchantInfo = searchEdit.getText().toString();
                    reload();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.search})
    public void onClick (View v) {
        search();
    }
    public final void search() {
        // An empty query only shows a toast; removing the filter happens through the text watcher
        // instead.
        if (TextUtils.isEmpty(searchEdit.getText().toString())) {
            ToastHelper.showToast(activity, "请输入商户简称或编号进行筛选！");
        } else {
            merchantInfo = searchEdit.getText().toString();
            reload();
        }
    }
    public String merchantInfo;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        // Other strings are ignored; autoRefresh ends in onRefresh, which reloads from page 1.
        if (message.equals("reflashAleryCanApply")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResult(int id, String jsonData) {
        switch (id) {
            case 103: {
                GActiveAleryCanApplyModel model = JsonUtils.parseObject(jsonData, GActiveAleryCanApplyModel.class);
                // Rows are appended; reload clears them before page 1 is requested.
                rows.addAll(model.getRows());
                noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
                // Example with total 23 and page size 10: after pages 1 and 2 rows hold 20 and
                // load-more stays on; page 3 brings 23 and turns it off.
                refreshLayout.setNoMoreData(model.getTotal() <= rows.size());
                recycler.getAdapter().notifyDataSetChanged();
                // The total goes out as a string with the "activeRight" tag for other subscribers.
                EventBus.getDefault().post(new EventMessage("activeRight", "" + model.getTotal()));
                break;
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String message) {
        // Undoes the increment from loadNextPage so the failed page is requested again on the next
        // load-more; page 1 is never stepped back.
        if (pageIndex > 1) pageIndex--;
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void showLoading(String errorMsg) {
        super.showLoading(errorMsg);
    }

    @Override
    public ApplyPresenter createPresenter() {
        return new ApplyPresenter();
    }


    public final void requestData(boolean refresh) {
        httpParams = new HttpParams();
        if (!TextUtils.isEmpty(merchantInfo)) {
            // 商户信息
            httpParams.put("merchantInfo", merchantInfo);
        }
        // 活动参数
        httpParams.put("activityPolicyId", ActiveResisterActivity.activityPolicyId);
        httpParams.put("pageNum", pageIndex);
        httpParams.put("pageSize", pageSize);
        // The refresh flag is passed through: true for the first load, false from reload and
        // loadNextPage.
        presenter.queryItems(httpParams, refresh);
    }

    public final void initList() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        CommonAdapter adapter = new CommonAdapter<GActiveAleryCanApplyModel.RowsDTO>(activity, R.layout.item_activityresister, rows) {
            @Override
            public void convert(ViewHolder holder, GActiveAleryCanApplyModel.RowsDTO s, int position) {
                TextView judgeReason = (TextView) holder.getView(R.id.judgeReason);
                TextView remark = (TextView) holder.getView(R.id.remark);
                TextView reversed = (TextView) holder.getView(R.id.reversed);
                TextView time = (TextView) holder.getView(R.id.time);
                LinearLayout reasonLin = (LinearLayout) holder.getView(R.id.reasonLin);
                // Merchant types 1 and 2 have their own icon and label; any other value gets the
                // third icon and label.
                holder.setImageResource(R.id.merchantImg, (s.getMerchantType() == 1) ? R.drawable.small_micro_business_barbershop
                        : (s.getMerchantType() == 2) ? R.drawable.small_micro_business : R.drawable.small_micro_business_supermarket);
                holder.setText(R.id.merchantName, s.getShopName() + "(" + (s.getMerchantType() == 1 ? "小微商户" : s.getMerchantType() == 2 ? "个体商户" : "企业商户") + ")");
                holder.setText(R.id.merchantCode, s.getMerchantId());
                holder.setText(R.id.idCard, s.getIdcardName());
                holder.setImageResource(R.id.resiterType, AmountFormat.getTypeColorRes(s.getActiveStatus()));
                // Set before the status branches, so a status outside 0 to 4 still shows the
                // creation time.
                time.setText(DateUtils2.formatDateTimeDots(s.getCreateTime()));
                // Each status picks the label and time shown; only 3 and 4 show reasonLin with the
                // remark, and the others hide it because the holder may be recycled from such a
                // row.
                if (s.getActiveStatus() == 0) {
                    reasonLin.setVisibility(View.GONE);
                    reversed.setText("申请时间");
                    time.setText(DateUtils2.formatDateTimeDots(s.getCreateTime()));
                } else if (s.getActiveStatus() == 1) {
                    reasonLin.setVisibility(View.GONE);
                    reversed.setText("活动时间");
                    time.setText(DateUtils2.formatDateTimeDots(s.getCreateTime()) + "至" + DateUtils2.formatDateTimeDots(s.getEndTime()));
                } else if (s.getActiveStatus() == 2) {
                    reasonLin.setVisibility(View.GONE);
                    reversed.setText("结束时间");
                    time.setText(DateUtils2.formatDateTimeDots(s.getEndTime()));
                } else if (s.getActiveStatus() == 3) {
                    reversed.setText("驳回时间");
                    time.setText(DateUtils2.formatDateTimeDots(s.getAuditTime()));
                    reasonLin.setVisibility(View.VISIBLE);
                    remark.setText(s.getRemark());
                    judgeReason.setText("驳回原因：");
                } else if (s.getActiveStatus() == 4) {
                    reversed.setText("终止时间");
                    time.setText(DateUtils2.formatDateTimeDots(s.getAuditTime()));
                    reasonLin.setVisibility(View.VISIBLE);
                    remark.setText(s.getRemark());
                    judgeReason.setText("终止原因：");
                }
            }
        };
        recycler.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    public final void loadNextPage() {
        // If this request fails, showError steps pageIndex back.
        pageIndex++;
        requestData(false);
    }

    public final void reload() {
        pageIndex = 1;
        // Rows are cleared before the request, so the list stays empty until results arrive.
        rows.clear();
        requestData(false);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        reload();
    }

    private void onLoadMore(RefreshLayout refreshEvent) {
        loadNextPage();
    }
}
