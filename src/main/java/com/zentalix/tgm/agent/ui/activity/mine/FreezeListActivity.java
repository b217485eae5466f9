package com.zentalix.tgm.agent.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.FreezeListModel;
import com.zentalix.tgm.agent.model.FreezeSummartModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.base.BasePresenter;
import app.list.CommonAdapter;
import app.list.CommonViewHolder;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.AmountFormat;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import io.reactivex.disposables.Disposable;

/**
 * 我的钱包 - 冻结明细: the frozen amounts still to be paid out and those already paid out, and
 * the freeze records page by page.
 */
public class FreezeListActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.amountToBePaid)
    public IconFontTextView amountToBePaid;
    @BindView(R.id.amountPaid)
    public IconFontTextView amountPaid;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;

    public List<FreezeListModel.RowsDTO> rows = new ArrayList<>();
    public CommonAdapter<FreezeListModel.RowsDTO> adapter;
    public int pageNum = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_freeze_list;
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
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<FreezeListModel.RowsDTO>(this, R.layout.item_freeze_list, rows) {
            @Override
            public void convert(CommonViewHolder holder, FreezeListModel.RowsDTO item) {
                holder.setText(R.id.remarks, item.getRemarks());
                holder.setText(R.id.preFrozenAmount, AmountFormat.formatMoney(item.getPreFrozenAmount()) + "元");
                holder.setText(R.id.frozenState, stateText(item.getFrozenState()));
                holder.setText(R.id.serialNo, item.getSerialNo());
                holder.setText(R.id.createTime, DateUtils2.formatDateTimeDots(item.getCreateTime()));
            }
        };
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            loadSummary();
            loadPage();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageNum++;
            loadPage();
        });
        loadSummary();
        loadPage();
    }

    /** 1 frozen (to be paid out), 2 thawed (paid out). */
    public static String stateText(int frozenState) {
        return frozenState == 2 ? "已解冻" : "冻结中";
    }

    public final void loadSummary() {
        ApiService.getFreezeSummary()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        FreezeSummartModel model = JsonUtils.parseObject(JsonUtils.toJSONString(o), FreezeSummartModel.class);
                        amountToBePaid.setText(AmountFormat.formatMoney(model.getAmountToBePaid()));
                        amountPaid.setText(AmountFormat.formatMoney(model.getAmountPaid()));
                    }

                    @Override
                    public void onError(String message) {
                        ToastHelper.showToast(activity, message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void loadPage() {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiService.getFreezeList(params)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (pageNum == 1) {
                            showWaitingDialog("加载中...");
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        FreezeListModel model = JsonUtils.parseObject(JsonUtils.toJSONString(o), FreezeListModel.class);
                        if (pageNum == 1) {
                            rows.clear();
                        }
                        if (model.getRows() != null) {
                            rows.addAll(model.getRows());
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayout.setNoMoreData(rows.size() >= model.getTotal());
                        noDataLin.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String message) {
                        ToastHelper.showToast(activity, message);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
