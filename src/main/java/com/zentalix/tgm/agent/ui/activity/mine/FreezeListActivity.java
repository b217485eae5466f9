/*
 * Shows the freeze records page by page under a header with two totals: the amount still to be
 * paid out and the amount already paid out. It plugs into PagedListActivity. initStatusBar builds
 * an adapter over the inherited list, hands it to initPaging and calls reload. reload is
 * overridden so that every full reload first requests the summary and then hands over to the base
 * class, which pages through requestPage, rowsOf and totalOf. The summary request and the page
 * request run independently, so either one can finish first or fail on its own.
 */
package com.zentalix.tgm.agent.ui.activity.mine;


import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.FreezeListModel;
import com.zentalix.tgm.agent.model.FreezeSummartModel;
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
import app.util.AmountFormat;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 我的钱包 - 冻结明细: the frozen amounts still to be paid out and those already paid out, and
 * the freeze records page by page.
 */
public class FreezeListActivity extends PagedListActivity<FreezeListModel, FreezeListModel.RowsDTO> {

    @BindView(R.id.amountToBePaid)
    public IconFontTextView amountToBePaid;
    @BindView(R.id.amountPaid)
    public IconFontTextView amountPaid;

    /**
     * Draws the inherited list that the paging base class fills.
     */
    public CommonAdapter<FreezeListModel.RowsDTO> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_freeze_list;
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
        adapter = new CommonAdapter<FreezeListModel.RowsDTO>(this, R.layout.item_freeze_list, list) {
            @Override
            public void convert(CommonViewHolder holder, FreezeListModel.RowsDTO item) {
                holder.setText(R.id.remarks, item.getRemarks());
                // Formatted amount with the yuan sign appended.
                holder.setText(R.id.preFrozenAmount, AmountFormat.formatMoney(item.getPreFrozenAmount()) + "元");
                holder.setText(R.id.frozenState, stateText(item.getFrozenState()));
                holder.setText(R.id.serialNo, item.getSerialNo());
                // Creation time rendered with dots by DateUtils2.
                holder.setText(R.id.createTime, DateUtils2.formatDateTimeDots(item.getCreateTime()));
            }
        };
        // The adapter goes to the paging base before the first reload is started.
        initPaging(adapter);
        reload(true);
    }

    /** 1 frozen (to be paid out), 2 thawed (paid out). */
    public static String stateText(int frozenState) {
        // Only 2 reads as thawed; 1, 0 or any unknown code all show 冻结中, so 2 gives 已解冻 and 5
        // gives 冻结中.
        return frozenState == 2 ? "已解冻" : "冻结中";
    }

    /** The first page and the amounts to be paid and paid out. */
    @Override
    public final void reload(boolean show) {
        // Summary request for the two header amounts, composed through both scheduler transformers
        // before subscribing.
        ApiService.getFreezeSummary()
                .compose(IoScheduler2.create())
                .compose(IoScheduler.create())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The result arrives as a generic Object, so it is serialised back to JSON
                        // and parsed into FreezeSummartModel.
                        FreezeSummartModel model = JsonUtils.parseObject(JsonUtils.toJSONString(o), FreezeSummartModel.class);
                        amountToBePaid.setText(AmountFormat.formatMoney(model.getAmountToBePaid()));
                        amountPaid.setText(AmountFormat.formatMoney(model.getAmountPaid()));
                    }

                    @Override
                    public void onError(String message) {
                        // A failed summary only shows a toast; the header keeps its previous text,
                        // and the list still loads because super.reload is called anyway.
                        ToastHelper.showToast(activity, message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Called straight after subscribing, without waiting for the summary, so the first page
        // loads at the same time.
        super.reload(show);
    }

    @Override
    public Observable<FreezeListModel> requestPage(HttpParams params) {
        // The paging base supplies the params for each page.
        return ApiService.getFreezeList(params);
    }

    @Override
    public List<FreezeListModel.RowsDTO> rowsOf(FreezeListModel page) {
        // Rows of one page, which the base adds to the list.
        return page.getRows();
    }

    @Override
    public int totalOf(FreezeListModel page) {
        // Total record count, which the base uses alongside the rows of each page.
        return page.getTotal();
    }
}
