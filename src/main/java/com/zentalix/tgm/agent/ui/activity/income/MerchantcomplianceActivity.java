package com.zentalix.tgm.agent.ui.activity.income;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GEquipmenttoStandardModel;
import com.zentalix.tgm.agent.model.GMerchantcomplianceModel;
import com.zentalix.tgm.agent.ui.adapter.MerchantcomplianceAdapter;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.ActivityLauncher;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import io.reactivex.disposables.Disposable;

/**
 * 商户达标奖励
 * The agent's merchant standard rewards, newest first and paged. A row opens
 * EquipmentToStandardDetailsActivity with the row's figures (the device fields stay empty).
 */
public class MerchantcomplianceActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public List<GMerchantcomplianceModel.RowsDTO> list = new ArrayList<>();
    public MerchantcomplianceAdapter adapter;
    public int pageNum = 1;
    public int pageSize = 10;
    public boolean isLoadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchantcompliance;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("商户达标奖励");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MerchantcomplianceAdapter(activity, R.layout.item_merchantcompliance, list);
        adapter.setListener((view, position) -> openDetails(list.get(position)));
        recycler.setAdapter(adapter);
        loadPage(true);
    }

    /** The details screen reads an equipment row; a merchant row fills the fields they share. */
    public final void openDetails(GMerchantcomplianceModel.RowsDTO row) {
        GEquipmenttoStandardModel.RowsDTO data = new GEquipmenttoStandardModel.RowsDTO();
        data.setId(row.getId());
        data.setOrderNo(row.getOrderNo());
        data.setMerchantId(row.getMerchantId());
        data.setShopName(row.getShopName());
        data.setActivityPolicyName(row.getActivityPolicyName());
        data.setActivityStartTime(row.getActivityStartTime());
        data.setActivityEndTime(row.getActivityEndTime());
        data.setAssessAmount(row.getAssessAmount());
        data.setAssessCycle(row.getAssessCycle());
        data.setAssessEffectiveNum(row.getAssessEffectiveNum());
        data.setCashBackAmount(row.getCashBackAmount());
        data.setCashBackCost(row.getCashBackCost());
        data.setCashBackDescendant(row.getCashBackDescendant());
        data.setCashBackTotal(row.getCashBackTotal());
        data.setEntrySettleMethod(row.getEntrySettleMethod());
        data.setEntryState(row.getEntryState());
        data.setEntryTime(row.getEntryTime());
        data.setReachStandardTime(row.getReachStandardTime());
        ActivityLauncher.from(activity)
                .putSerializable2("data", data)
                .setTargetClass(EquipmentToStandardDetailsActivity.class)
                .start();
    }

    public final void loadPage(boolean show) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiService.getMerchantStandardRewards(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GMerchantcomplianceModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (show) showWaitingDialog("加载中...");
                    }

                    @Override
                    public void onSuccess(GMerchantcomplianceModel model) {
                        if (isFinishing()) return;
                        if (!isLoadingMore) {
                            list.clear();
                        }
                        list.addAll(model.getRows());
                        adapter.notifyDataSetChanged();
                        refreshLayout.setNoMoreData(list.size() >= model.getTotal());
                        noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String message) {
                        if (isFinishing()) return;
                        ToastHelper.showToast(activity, message);
                    }

                    @Override
                    public void onComplete() {
                        if (isFinishing()) return;
                        dismissWaitingDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void onRefresh(RefreshLayout layout) {
        refreshLayout.setNoMoreData(false);
        isLoadingMore = false;
        pageNum = 1;
        loadPage(false);
    }

    private void onLoadMore(RefreshLayout layout) {
        isLoadingMore = true;
        pageNum++;
        loadPage(false);
    }
}
