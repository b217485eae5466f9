/*
 * Pages transaction rows per merchant through PagedListActivity and loads the matching totals
 * separately. Both requests take their parameters from filters(). Startup order matters: filters
 * are read first, then the list is built, the tabs are marked, and the first load runs. A tab tap
 * sets timeStatus and reloads both the totals and the first page.
 */
package com.zentalix.tgm.agent.ui.activity.resultsummary;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GTransactionManageStaticsictModel;
import com.zentalix.tgm.agent.model.GTransactionManagementModel;
import com.zentalix.tgm.agent.ui.base.PagedListActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import app.api.ApiService;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 交易管理
 * The transactions of the user's merchants in a period (today, yesterday, this week, this month):
 * the total amount and count, and one row per merchant with its amount and count, paged. The
 * title bar's right button opens TransactionManagementScreeningActivity for a narrower query.
 * A salesman (isSalesMan) sees his own merchants; the server answers by the session.
 */
public class TransactionManagementActivity extends PagedListActivity<GTransactionManagementModel, GTransactionManagementModel.RowsDTO> {

    @BindView(R.id.tab_today)
    public TextView tabToday;
    @BindView(R.id.tab_yesterday)
    public TextView tabYesterday;
    @BindView(R.id.tab_week)
    public TextView tabWeek;
    @BindView(R.id.tab_month)
    public TextView tabMonth;
    @BindView(R.id.trans_amount)
    public TextView transAmount;
    @BindView(R.id.trans_num)
    public TextView transNum;

    /**
     * Read from the intent. It only switches the title; the query does not send it.
     */
    public boolean isSalesMan;
    /** 1 today, 2 yesterday, 3 this week, 4 this month, 5 custom (sTime..eTime). */
    public int timeStatus = 1;
    /**
     * An empty string means no filter, and filters() omits it.
     */
    public String searchName = "";
    public String salesmanId = "";
    public String agentId = "";
    public String sTime = "";
    public String eTime = "";
    /**
     * Built once in initRecycler over the paged list that the base class fills.
     */
    public CommonAdapter<GTransactionManagementModel.RowsDTO> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_management;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        isSalesMan = getIntent().getBooleanExtra("isSalesMan", false);
        titlebarView.setTitle(isSalesMan ? "我的交易" : "交易管理");
        titlebarView.setRightText("筛选");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                ActivityLauncher.from(activity).setTargetClass(TransactionManagementScreeningActivity.class).start();
            }
        });
        // readFilters must run before reload, so that the first query already uses a subclass's
        // filters.
        readFilters();
        initRecycler();
        refreshTabs();
        reload(true);
    }

    /** The filters of this screen's query; the results screen takes them from its intent. */
    public void readFilters() {
    }

    public final void initRecycler() {
        initPaging(adapter = new CommonAdapter<GTransactionManagementModel.RowsDTO>(activity,
                R.layout.item_transaction_management, list) {
            @Override
            public void convert(ViewHolder holder, GTransactionManagementModel.RowsDTO row, int position) {
                TextView shopName = holder.getView(R.id.shop_name);
                TextView amount = holder.getView(R.id.row_trans_amount);
                TextView num = holder.getView(R.id.row_trans_num);
                shopName.setText(TextUtils.isEmpty(row.getShopName()) ? "-" : row.getShopName());
                // The row amount shows with a "￥" prefix, and the count with the suffix "笔".
                amount.setText("￥" + AmountFormat.formatMoneyString(row.getTransAmount()));
                num.setText(row.getTransNum() + "笔");
            }
        });
    }

    /**
     * Exactly one tab is selected for timeStatus 1 to 4. With 5, a custom range, no tab is
     * selected.
     */
    public final void refreshTabs() {
        tabToday.setSelected(timeStatus == 1);
        tabYesterday.setSelected(timeStatus == 2);
        tabWeek.setSelected(timeStatus == 3);
        tabMonth.setSelected(timeStatus == 4);
    }

    @Override
    public final HttpParams filters() {
        HttpParams params = new HttpParams();
        params.put("timeStatus", timeStatus);
        if (!TextUtils.isEmpty(searchName)) {
            params.put("searchName", searchName);
        }
        if (!TextUtils.isEmpty(salesmanId)) {
            params.put("salesmanId", salesmanId);
        }
        if (!TextUtils.isEmpty(agentId)) {
            params.put("agentId", agentId);
        }
        if (timeStatus == 5) {
            params.put("sTime", sTime);
            params.put("eTime", eTime);
        }
        return params;
    }

    /** First page of the list and the totals. */
    @Override
    public final void reload(boolean show) {
        // The totals are requested first and independently of the page. A failure there shows a
        // toast but does not stop the list from loading.
        loadStatistics();
        super.reload(show);
    }

    public final void loadStatistics() {
        ApiService.getTransactionManageStatistics(filters())
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<GTransactionManageStaticsictModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(GTransactionManageStaticsictModel model) {
                        // A reply can arrive after the screen has started closing, so it is
                        // dropped rather than written to views that are going away.
                        if (isFinishing()) return;
                        transAmount.setText(AmountFormat.formatMoneyString(model.getTransAmount()));
                        transNum.setText(model.getTransNum() + "");
                    }

                    @Override
                    public void onError(String message) {
                        if (isFinishing()) return;
                        ToastHelper.showToast(activity, message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public Observable<GTransactionManagementModel> requestPage(HttpParams params) {
        return ApiService.getTransactionManagement(params);
    }

    @Override
    public List<GTransactionManagementModel.RowsDTO> rowsOf(GTransactionManagementModel page) {
        return page.getRows();
    }

    @Override
    public int totalOf(GTransactionManagementModel page) {
        return page.getTotal();
    }

    @OnClick({R.id.tab_today, R.id.tab_yesterday, R.id.tab_week, R.id.tab_month})
    public void onClick(View view) {
        int id = view.getId();
        // Maps the clicked tab to its period code. Any other view id would give 4, but only the
        // four tab ids are bound to this handler.
        timeStatus = id == R.id.tab_today ? 1 : id == R.id.tab_yesterday ? 2 : id == R.id.tab_week ? 3 : 4;
        refreshTabs();
        reload(true);
    }
}
