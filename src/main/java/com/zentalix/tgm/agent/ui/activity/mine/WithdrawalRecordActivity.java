/*
 * Pages through the withdrawal records with a summed total, under a filter of state and date
 * range. The filter lives in frozenState, startTime and endTime. filters turns it into request
 * parameters: it overrides the base class hook and is also called directly for the total request
 * in reload. The right title-bar button opens the filter screen for a result, and an accepted
 * answer sets the three fields and triggers a full reload. Page loading itself is inherited from
 * PagedListActivity through requestPage, rowsOf and totalOf.
 */
package com.zentalix.tgm.agent.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GWithdrawalRecordModel;
import com.zentalix.tgm.agent.model.GWithdrawalRecordTotalModel;
import com.zentalix.tgm.agent.ui.base.PagedListActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.List;

import app.api.ApiService;
import app.list.CommonAdapter;
import app.list.CommonViewHolder;
import app.net.IoScheduler;
import app.net.IoScheduler2;
import app.net.ResultObserver;
import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 提现记录: the withdrawals of the signed-in account, newest first, with the sum applied for;
 * filtered by state and date range in WithdrawalRecordScreeningActivity (title bar right) and
 * opening WithdrawalRecordDetailsActivity for a row.
 */
public class WithdrawalRecordActivity extends PagedListActivity<GWithdrawalRecordModel, GWithdrawalRecordModel.RowsDTO> {

    /**
     * Tags the filter screen's answer in onActivityResult.
     */
    private static final int REQUEST_FILTER = 101;

    @BindView(R.id.totalAmount)
    public IconFontTextView totalAmount;

    public CommonAdapter<GWithdrawalRecordModel.RowsDTO> adapter;
    /** 0 all, 1 in progress, 2 paid out, -1 failed (the values WithdrawalRecordScreeningActivity uses). */
    public int frozenState = 0;
    public String startTime;
    public String endTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setRightText("筛选");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Passes the current filter so the screen opens with it already selected.
                ActivityLauncher.from(activity).putInt2("frozenState", frozenState)
                        .putString2("startTime", startTime).putString2("endTime", endTime)
                        .setRequestCode(REQUEST_FILTER)
                        .setTargetClass(WithdrawalRecordScreeningActivity.class).start();
            }
        });
        adapter = new CommonAdapter<GWithdrawalRecordModel.RowsDTO>(this, R.layout.item_withdrawal_record, list) {
            @Override
            public void convert(CommonViewHolder holder, GWithdrawalRecordModel.RowsDTO item) {
                // Bank name with the last four card digits, so a number ending in 1234 shows as
                // "Name(1234)".
                holder.setText(R.id.bankName, item.getBankName() + "(" + lastFour(item.getBankNum()) + ")");
                holder.setText(R.id.extractCashApplyAmount, AmountFormat.formatMoney(item.getExtractCashApplyAmount()) + "元");
                holder.setText(R.id.status, statusText(item.getStatus()));
                holder.setText(R.id.createTime, DateUtils2.formatDateTimeDots(item.getCreateTime()));
                // Details are opened by the record's extractCashNo.
                holder.itemView.setOnClickListener(v -> ActivityLauncher.from(activity)
                        .setTargetClass(WithdrawalRecordDetailsActivity.class)
                        .putString2("extractCashNo", item.getExtractCashNo()).start());
            }
        };
        initPaging(adapter);
        reload(true);
    }

    public static String lastFour(String no) {
        if (no == null) {
            return "";
        }
        // Null gives an empty string; four characters or fewer come back whole, so "123" stays
        // "123" and "98765" gives "8765".
        return no.length() > 4 ? no.substring(no.length() - 4) : no;
    }

    public static String statusText(int status) {
        // Any code not listed, 0 included, shows 其他.
        switch (status) {
            case 1:
                return "处理中";
            case 2:
                return "已到账";
            case -1:
                return "提现失败";
            default:
                return "其他";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 with data is accepted; anything else, such as backing out, keeps
        // the current filter and skips the reload.
        if (requestCode == REQUEST_FILTER && resultCode == 101 && data != null) {
            // A missing state falls back to 0, which means all.
            frozenState = data.getIntExtra("frozenState", 0);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            reload(true);
        }
    }

    @Override
    public final HttpParams filters() {
        HttpParams params = new HttpParams();
        // 0 sends no status parameter, so every state is listed.
        if (frozenState != 0) {
            params.put("status", frozenState);
        }
        // Both dates are needed or neither is sent; a half range is dropped. Each end is converted
        // by DateUtils2 to the start or end of its day.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            params.put("startTime", DateUtils2.toCompactStartOfDay(startTime));
            params.put("endTime", DateUtils2.toCompactEndOfDay(endTime));
        }
        return params;
    }

    /** The first page and the sum applied for. */
    @Override
    public final void reload(boolean show) {
        // The total is requested with the same filter parameters as the list, so the sum covers
        // the same records.
        ApiService.getWithdrawalRecordTotal(filters())
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The generic result is serialised to JSON and parsed into the total
                        // model.
                        GWithdrawalRecordTotalModel model = JsonUtils.parseObject(JsonUtils.toJSONString(o), GWithdrawalRecordTotalModel.class);
                        totalAmount.setText(AmountFormat.formatMoney(model.getExtractCashApplyAmountSummary()));
                    }

                    @Override
                    public void onError(String message) {
                        // A failed total only shows a toast; the page load below still runs.
                        ToastHelper.showToast(activity, message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Starts the first page without waiting for the total.
        super.reload(show);
    }

    @Override
    public Observable<GWithdrawalRecordModel> requestPage(HttpParams params) {
        // Params come from the paging base for each page.
        return ApiService.getWithdrawalRecordList(params);
    }

    @Override
    public List<GWithdrawalRecordModel.RowsDTO> rowsOf(GWithdrawalRecordModel page) {
        // Rows of one page, which the base adds to the list.
        return page.getRows();
    }

    @Override
    public int totalOf(GWithdrawalRecordModel page) {
        // Total record count, which the base uses alongside the rows of each page.
        return page.getTotal();
    }
}
