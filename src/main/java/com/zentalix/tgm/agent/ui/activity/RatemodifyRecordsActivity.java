/*
 * Fetches one merchant's rate-change records straight from ApiService, with no presenter, and
 * lists them. loadRecords replaces the records list that backs the adapter and shows the empty
 * placeholder when nothing came back. Pull-to-refresh calls loadRecords again. Each row is built
 * from a Record through typeName and rateText.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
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
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import butterknife.BindView;
import io.reactivex.disposables.Disposable;

/**
 * 费率修改记录: the fee rate changes of one merchant ("merchantId"), opened from the rate tab of
 * the merchant details. Leaving it answers result code 100, which puts the details back on the
 * rate tab.
 */
public class RatemodifyRecordsActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.noDataLin)
    public LinearLayout noDataLin;

    public String merchantId;
    /**
     * The adapter was built over this list object, so loadRecords refills it in place.
     */
    public List<Record> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ratemodify_records;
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
        // If the extra is missing, merchantId is null and is passed to the request as it is.
        merchantId = getIntent().getStringExtra("merchantId");
        titlebarView.setTitle("费率修改记录");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Both ways out, this button and the system back in onBackPressed, set 100, so the
                // caller gets the same code either way.
                setResult(100);
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new CommonAdapter<Record>(activity, R.layout.item_ratemodify_records, records) {
            @Override
            public void convert(CommonViewHolder holder, Record item) {
                holder.setText(R.id.rateType, typeName(item.getTransType()));
                // A missing time shows "-" and is not passed to the formatter.
                holder.setText(R.id.modifyTime, TextUtils.isEmpty(item.getCreateTime()) ? "-" : DateUtils2.formatFullDateTime(item.getCreateTime()));
                holder.setText(R.id.oldRate, "修改前：" + rateText(item.getOldRate(), item.getOldLimit()));
                holder.setText(R.id.newRate, "修改后：" + rateText(item.getNewRate(), item.getNewLimit()));
                holder.setText(R.id.operator, "操作人：" + (TextUtils.isEmpty(item.getOperatorName()) ? "-" : item.getOperatorName()));
            }
        });
        // One request returns the whole list, so load-more is off; only the pull refresh reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadRecords());
        loadRecords();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, which finishes the activity and delivers
        // whatever result is set at that moment.
        setResult(100);
        super.onBackPressed();
    }

    public final void loadRecords() {
        ApiService.getRateModifyRecords(merchantId)
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The waiting dialog opened here is closed in onComplete, together with
                        // the end of the pull-refresh animation.
                        showWaitingDialog("加载中...");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        records.clear();
                        // The payload arrives as a plain Object, so it is written back to JSON and
                        // parsed again into Record items.
                        records.addAll(JsonUtils.parseArray(JsonUtils.toJSONString(data), Record.class));
                        recycler.getAdapter().notifyDataSetChanged();
                        // The placeholder changes only after a successful load; onError leaves the
                        // list and placeholder as they were.
                        noDataLin.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastHelper.showToast(activity, msg);
                    }

                    @Override
                    public void onComplete() {
                        dismissWaitingDialog();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /** The names the rate list gives each transaction type. */
    public static String typeName(int transType) {
        // Codes 6 and 7 share one label, as do 8 and 9. Any other code, such as 0, gives "-".
        switch (transType) {
            case 1:
                return "微信";
            case 2:
                return "支付宝";
            case 3:
                return "云闪付≤1000";
            case 4:
                return "云闪付>1000";
            case 5:
                return "聚分期";
            case 6:
            case 7:
                return "刷卡储蓄卡";
            case 8:
            case 9:
                return "刷卡信用卡";
            default:
                return "-";
        }
    }

    public static String rateText(String rate, String limit) {
        // rateText("0.38", "20") gives "0.38%，封顶20元"; rateText(null, "") gives "-%", because an
        // empty limit adds no cap text.
        String text = (TextUtils.isEmpty(rate) ? "-" : rate) + "%";
        return TextUtils.isEmpty(limit) ? text : text + "，封顶" + limit + "元";
    }

    /** One change of one rate. */
    public static class Record {
        /**
         * Filled by JsonUtils.parseArray in loadRecords. transType picks the label through
         * typeName, and the rates and limits are strings shown as they come.
         */
        private int transType;
        private String oldRate;
        private String newRate;
        private String oldLimit;
        private String newLimit;
        private String operatorName;
        private String createTime;

        public int getTransType() {
            return transType;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        public String getOldRate() {
            return oldRate;
        }

        public void setOldRate(String oldRate) {
            this.oldRate = oldRate;
        }

        public String getNewRate() {
            return newRate;
        }

        public void setNewRate(String newRate) {
            this.newRate = newRate;
        }

        public String getOldLimit() {
            return oldLimit;
        }

        public void setOldLimit(String oldLimit) {
            this.oldLimit = oldLimit;
        }

        public String getNewLimit() {
            return newLimit;
        }

        public void setNewLimit(String newLimit) {
            this.newLimit = newLimit;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
