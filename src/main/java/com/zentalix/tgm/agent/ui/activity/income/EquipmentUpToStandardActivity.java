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
import com.zentalix.tgm.agent.ui.adapter.EquipmentToStandardAdapter;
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
 * 设备达标奖励
 * The agent's device standard rewards, newest first and paged. A row opens
 * EquipmentToStandardDetailsActivity with the row.
 */
public class EquipmentUpToStandardActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public List<GEquipmenttoStandardModel.RowsDTO> list = new ArrayList<>();
    public EquipmentToStandardAdapter adapter;
    public int pageNum = 1;
    public int pageSize = 10;
    public boolean isLoadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_up_to_standard;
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
        titlebarView.setTitle("设备达标奖励");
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
        adapter = new EquipmentToStandardAdapter(activity, R.layout.item_equipment_to_standard, list);
        adapter.setListener((view, position) -> openDetails(list.get(position)));
        recycler.setAdapter(adapter);
        loadPage(true);
    }

    public final void openDetails(GEquipmenttoStandardModel.RowsDTO row) {
        ActivityLauncher.from(activity)
                .putSerializable2("data", row)
                .setTargetClass(EquipmentToStandardDetailsActivity.class)
                .start();
    }

    public final void loadPage(boolean show) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiService.getDeviceStandardRewards(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GEquipmenttoStandardModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (show) showWaitingDialog("加载中...");
                    }

                    @Override
                    public void onSuccess(GEquipmenttoStandardModel model) {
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
