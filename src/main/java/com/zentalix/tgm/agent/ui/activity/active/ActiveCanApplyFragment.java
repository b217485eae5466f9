/*
 * Shows a paged, searchable list of merchants that can still apply for the activity policy whose
 * id ActiveResisterActivity keeps in a static field, and submits an application for a chosen row.
 * Every load goes through loadData, which builds the query from keyword and pageNum and hands it
 * to ApplyPresenter. Results come back through onResult by code: 102 for a list page and 104 for a
 * finished submission. Pull-to-refresh, search and clearing the search box all lead to
 * resetAndReload, while scrolling to the end calls loadNextPage. The row list is mutated in place
 * rather than reassigned, because the adapter holds the same list.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.EventMessage;
import com.zentalix.tgm.agent.model.GactiveCanApplyModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;

import app.dialog.ConfirmDialog2;
import app.presenter.ApplyPresenter;
import app.util.ToastHelper;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseMvpFragment;

import app.view.BaseView;

public class ActiveCanApplyFragment extends BaseMvpFragment<BaseView, ApplyPresenter> implements BaseView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;
    @BindView(R.id.et_search)
    public EditText searchEdit;
    @BindView(R.id.tv_search)
    public TextView search;
    public HttpParams params;
    /**
     * pageNum is 1-based and goes up by one per load-more; pageSize stays at 10.
     */
    public int pageNum = 1, pageSize = 10;
    /**
     * keyword filters loads only when non-empty; idCardName and merchantId hold the row last
     * tapped for applying and are read when the confirm dialog's button fires.
     */
    public String keyword, idCardName, merchantId;
    /**
     * Backing list of the adapter, so every clear or append must be followed by
     * notifyDataSetChanged.
     */
    public List<GactiveCanApplyModel.RowsDTO> rows = new ArrayList<>();
    public ConfirmDialog2 popup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ativity_apply_search_content;
    }

    @Override
    public void onResult(int code, String msg) {
        switch (code) {
            // merchant list page loaded
            case 102:
                GactiveCanApplyModel data = JsonUtils.parseObject(msg, GactiveCanApplyModel.class);
                // Pages are appended, so page 2 follows page 1; a fresh first page depends on
                // resetAndReload having cleared rows before the request.
                rows.addAll(data.getRows());
                noDataLin.setVisibility(data.getTotal() == 0 ? View.VISIBLE : View.GONE);
                // Example: with a total of 23 and pageSize 10, load-more stays on while rows holds
                // 20 and switches off once the third page brings rows to 23.
                refreshLayout.setNoMoreData(data.getTotal() <= rows.size());
                recycler.getAdapter().notifyDataSetChanged();
                // The total goes to ActiveResisterActivity, which writes it into the first tab's
                // title.
                EventBus.getDefault().post(new EventMessage("activeLeft", "" + data.getTotal()));
                break;
            // application submitted
            case 104:
                // Reloads from page 1 so the list reflects the submission.
                resetAndReload();
                ToastHelper.showToast(getActivity(), "提交申请成功！");
                // Posted as a plain String, so it reaches subscribers whose event type is String
                // rather than EventMessage.
                EventBus.getDefault().post("reflashAleryCanApply");
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both are ended because either a refresh or a load-more may be the pending request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRecyclerView();
        loadData(true);
        // The keyboard's search action behaves like tapping the search text.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch();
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
                // clearing the search box reloads the unfiltered list
                if (s.length() == 0) {
                    // The text is empty here, so keyword becomes empty and loadData leaves out the
                    // merchantInfo filter.
                    keyword = searchEdit.getText().toString();
                    resetAndReload();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showError(String msg) {
        // Winding pageNum back after a failed load-more lets the next attempt ask for the same
        // page: a failed page 3 drops back to 2, so the next scroll requests 3 again.
        if (refreshLayout.isLoading() && pageNum > 1) pageNum--;
        ToastHelper.showToast(activity, msg);
    }

    @OnClick({R.id.tv_search})
    public void onClick(View v) {
        onSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ApplyPresenter createPresenter() {
        return new ApplyPresenter();
    }

    /**
     * isRefresh is passed straight to the presenter; the query always carries the policy id and
     * paging, and carries merchantInfo only when keyword is non-empty.
     */
    public final void loadData(boolean isRefresh) {
        params = new HttpParams();
        if (!TextUtils.isEmpty(keyword)) {
            params.put("merchantInfo", keyword);
        }
        // Read from the activity's static field, which the activity fills from its intent before
        // it creates this fragment.
        params.put("activityPolicyId", ActiveResisterActivity.activityPolicyId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        presenter.saveItems(params, isRefresh);
    }

    public final void initRecyclerView() {
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        CommonAdapter<GactiveCanApplyModel.RowsDTO> adapter = new CommonAdapter<GactiveCanApplyModel.RowsDTO>(activity, R.layout.item_ativity_shop_can_apply, rows) {
            @Override
            public void convert(ViewHolder holder, GactiveCanApplyModel.RowsDTO data, final int position) {
                // merchantType 1 and 2 each pick their own logo and label; any other value falls
                // back to the third logo and label.
                holder.setImageResource(R.id.logo, data.getMerchantType() == 1 ? R.mipmap.merchant_logo_mi : data.getMerchantType() == 2 ? R.mipmap.merchant_logo_gt : R.mipmap.merchant_logo_big);
                holder.setText(R.id.shop_name, data.getShopName() + "(" + (data.getMerchantType() == 1 ? "小微商户" : data.getMerchantType() == 2 ? "个体商户" : "企业商户") + ")");
                holder.setText(R.id.merchant_no, data.getMerchantId());
                holder.setText(R.id.apply_name, data.getIdcardName());
                // The tapped row's ids are stored on the fragment before the dialog opens, because
                // the dialog's callback reads them from these fields.
                holder.setOnClickListener(R.id.tv_active_apply, new BaseActivity.DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        idCardName = data.getIdcardName();
                        merchantId = data.getMerchantId();
                        showPopup(data.getShopName());
                    }
                });
            }
        };
        recycler.setAdapter(adapter);
    }

    public final void showPopup(String shopName) {
        // Any earlier dialog is dismissed first, so at most one confirm dialog is open.
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        popup = new ConfirmDialog2(getActivity(), shopName);
        // Confirming submits the stored row, and the result arrives in onResult as code 104.
        popup.setOnBtnOnClickListener(v -> presenter.submitApply(idCardName, merchantId));
        popup.show();
    }

    private void onLoadMore(RefreshLayout refreshEvent) {
        loadNextPage();
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        resetAndReload();
    }

    public final void loadNextPage() {
        pageNum++;
        loadData(false);
    }

    public final void resetAndReload() {
        // Order matters: the page resets to 1 and rows is emptied before the request, so the
        // incoming page is appended to an empty list.
        pageNum = 1;
        rows.clear();
        recycler.getAdapter().notifyDataSetChanged();
        loadData(false);
    }

    public final void onSearch() {
        // An empty box only shows a prompt and leaves the current keyword and list untouched.
        if (TextUtils.isEmpty(searchEdit.getText().toString())) {
            ToastHelper.showToast(activity, "请输入商户简称或编号进行筛选！");
            return;
        }
        keyword = searchEdit.getText().toString();
        resetAndReload();
    }
}
