/*
 * Shows statistics totals and a paged list of daily or monthly rows for a date range. The
 * "isTranAmount" intent extra picks the mode: transaction amount and count, or new merchants and
 * devices. Requests go through CommentPresenter and return in onResult, where tag 100 carries rows
 * and other tags carry the summary. startDate and endDate hold the range, set by updateDateRange
 * or the two dialogs. lastDate is a cursor that handleListResult derives from the last row for the
 * next load-more. isLoadMore must be set before each list request, since onResult uses it to
 * append or replace rows.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.HomeSummaryModel;
import com.zentalix.tgm.agent.model.TransactionStatisticsModel;
import com.zentalix.tgm.agent.ui.adapter.TransactionStatisticsAdapter;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.IconFontTextView;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.dialog.CalendarRangeDialog;
import app.dialog.CommonPopupWindow;
import app.dialog.MonthRangeDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;

import app.presenter.CommentPresenter;

import skin.support.widget.SkinCompatTextView;

import app.util.AmountFormat;
import app.util.ConfigPrefs;
import app.util.DateUtil;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.view.BaseView;

/**
 * 交易统计明细/新增统计明细
 */
public class SalesManTranStatisticsActivity extends BaseActivity<BaseView, CommentPresenter> implements BaseView {

    @BindView(R.id.amount)
    public IconFontTextView amount;
    @BindView(R.id.num)
    public IconFontTextView num;
    @BindView(R.id.amountTv)
    public TextView amountTv;
    @BindView(R.id.numTv)
    public TextView numTv;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.timeIcon)
    public ImageView timeIcon;

    /**
     * Backs the adapter. onResult clears and refills this same list rather than assigning a new
     * one, then calls notifyDataSetChanged.
     */
    public List<TransactionStatisticsModel> mList = new ArrayList<>();  // 统计列表
    public boolean isTranAmount;           // 是否是交易额统计/新增统计   交易额统计进来为true  新增统计进来为false
    public MonthRangeDialog dialog;        // 月份选择框

    public CalendarRangeDialog callendarDialog;    // 日期区间选择框
    /**
     * Paging cursor in compact form, read as a number from its first six (yyyyMM) or eight
     * (yyyyMMdd) characters. handleListResult sets it from the last row, and loadPreviousPage
     * sends it as the end date.
     */
    public String lastDate;                // 上一页最后的统计时间
    /**
     * Filled from the summary result and shown at full value by showPopup.
     */
    public double transAmount, transNum;   // 交易额 交易笔数
    public TransactionStatisticsAdapter adapter;   // 交易统计明细adapter
    /**
     * Also decides how far handleListResult moves the cursor back: one month in month mode, one
     * day in day mode.
     */
    public int dateType = 1;      // 1为按天查询统计  2为按月份查询统计
    public String startDate = "", endDate = "";      // 开始日期结束日期
    @BindView(R.id.day)
    public SkinCompatTextView day;
    @BindView(R.id.month)
    public SkinCompatTextView month;
    @BindView(R.id.popuTv1)
    public IconFontTextView popuTv1;
    @BindView(R.id.popuTv2)
    public IconFontTextView popuTv2;
    /**
     * While true, updateDateRange spans from the stored register date to today, and the calendar
     * dialog opens with no preset range.
     */
    public boolean isAllTime = true;           // 是否查询的是全部时间
    /**
     * Tells onResult whether to append list rows or replace them; it is set before each list
     * request.
     */
    public boolean isLoadMore = false;         // 是否上拉加载
    public CommonPopupWindow popupWindow;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // Order matters here. readIntent must run before the title and labels that depend on
        // isTranAmount, and initRecycler before any result can reach the adapter. updateDateRange
        // must run before requestData so the request carries a range instead of empty strings.
        this.readIntent();
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        titlebarView.setTitle(isTranAmount ? "交易统计明细" : "新增统计明细");    // 设置标题
        amountTv.setText(isTranAmount ? "累计交易额(元)" : "新增商户(户)");   // 设置金额的单位
        numTv.setText(isTranAmount ? "累计笔数(笔)" : "绑定设备(台)");         // 设置笔数的单位
        initRecycler();                 // 初始化recycler数据
        updateDateRange();              // 初始化查询日期
        requestData(true);         // 调用远程数据

    }


    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salesman_transtics;
    }


    @Override
    public void onResult(int tag, String data) {
        if (tag == 100) {
            // 加载的是列表数据
            List<TransactionStatisticsModel> resultList = JsonUtils.parseArray(data, TransactionStatisticsModel.class);
            if (!isLoadMore) {
                // 如果是重新加载数据  刷新recycler
                mList.clear();
            }
            // A null parse result adds nothing, so a refresh that returns no rows leaves the list
            // empty.
            if (resultList != null) {
                // 加载的数据不为空
                mList.addAll(resultList);
            }
            adapter.notifyDataSetChanged();     // 更新adapter
            // Runs after the rows are merged, because the next cursor is read from the last row of
            // mList.
            handleListResult(resultList);       // 处理返回的数据  更新 refreshLayout
        } else {
            // 加载的是总金额  总笔数   累计交易额  累计笔数
            LogUtil.log("isTranAmount=" + isTranAmount);
            HomeSummaryModel model = JsonUtils.parseObject(data, HomeSummaryModel.class);
            transAmount = model.getTransAmount();         // 交易额总金额(用于popu显示)
            transNum = model.getTransNum();             // 交易笔数总笔数(用于popu显示)
            // In transaction mode the labels get units from AmountFormat and the values are
            // formatted. In merchant mode the two figures are the merchant and device counts shown
            // as plain integers.
            if (isTranAmount) {
                // 交易额统计   单位是元
                amountTv.setText("累计交易额(" + AmountFormat.getUnitYuan(model.getTransAmount()) + ")");
            }
            amount.setText(isTranAmount ? AmountFormat.formatScaledPadded(model.getTransAmount(), model.getTransAmount()) : model.getMerchantNum() + "");
            if (isTranAmount) {
                // 交易额统计 单位为笔
                numTv.setText("累计笔数(" + AmountFormat.getUnitBi(model.getTransNum()) + ")");
            }
            num.setText(isTranAmount ? AmountFormat.formatScaledTwoDecimals(model.getTransNum(), model.getTransNum()) : model.getDeviceNum() + "");
        }
    }

    @OnClick({R.id.day, R.id.month, R.id.timeIcon, R.id.time, R.id.amount, R.id.num})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.day || id == R.id.month) {
            // 日  月份选择
            switchDateType(id);
        } else if (id == R.id.timeIcon || id == R.id.time) {
            // 时间
            if(dateType ==2){ //月
                showMonthDialog();
            }else{
                showDateRangeDialog();
            }
        } else if (id == R.id.amount) {
            // 点击总金额
            if (isTranAmount) {
                // The full-value popups exist only for transaction statistics; in merchant mode,
                // taps on the totals do nothing.
                showPopup(0);
            }

        } else if (id == R.id.num) {
            // 点击总笔数
            if (isTranAmount) {
                showPopup(1);
            }

        }
    }

    // 日/月选择
    public final void switchDateType(int id) {
        // Tapping the tab that is already active returns early, so no reload happens.
        if (dateType == 1 && id == R.id.day) {
            return;
        }
        if (dateType == 2 && id == R.id.month) {
            return;
        }
        hidePopups();
        dateType = id == R.id.day ? 1 : 2;
        // The selected tab gets its selected background and white text, and the other tab gets the
        // unselected background and orange text.
        day.setBackgroundResource(id == R.id.day ? 2131230855 : 2131230854);
        month.setBackgroundResource(id == R.id.month ? 2131230826 : 2131230825);
        day.setTextAppearance(id == R.id.day ? R.style.white_text : R.style.orange_text);
        month.setTextAppearance(id == R.id.month ? R.style.white_text : R.style.orange_text);

        // Switching mode resets to the all-time range and replaces the list, so a custom range
        // chosen in the other mode is dropped.
        isAllTime = true;
        isLoadMore = false;
        updateDateRange();
        requestData(true);

    }

    @Override
    public void showError(String errorMsg) {
        ToastHelper.showToast(activity, errorMsg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Ends both the refresh and the load-more animation, whichever one was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String errorMsg) {
        showWaitingDialog(errorMsg);
    }

    // 隐藏popu
    public final void hidePopups() {
        if (popuTv1.getVisibility() == View.VISIBLE) {
            popuTv1.setVisibility(View.GONE);
        }
        if (popuTv2.getVisibility() == View.VISIBLE) {
            popuTv2.setVisibility(View.GONE);
        }
    }

    // 请求数据   isNotify是否刷新进度条
    public final void requestData(boolean isNotify) {
        // The list and the totals are two separate presenter calls with the same range, and
        // isNotify is passed to both.
        presenter.loadPageWithProgress(dateType, startDate, endDate, isNotify);       // 获取列表数据
        presenter.loadPage(dateType, startDate, endDate, isNotify);                         // 获取总金额、总笔数
    }

    // 读取intent传进来的数据
    public final void readIntent() {
        isTranAmount = getIntent().getBooleanExtra("isTranAmount", false);
    }

    /**
     * 查询全部时间时从注册日期到当天,按天查询初始化开始/结束日期为当天时间,按月查询初始化开始/结束日期为本月1日-当天
     */
    public final void updateDateRange() {
        // All-time mode takes the start from the stored "register" date and the end from today,
        // and the label shows 全部 instead of dates.
        if (isAllTime) {
            // 全部
            startDate = DateUtils2.toCompactStartOfDay(ConfigPrefs.getString("register"));
            endDate = DateUtils2.toCompactEndOfDay(DateUtils2.getCurrentDate());
            time.setText("全部");
            return;
        }
        if (dateType == 1) {
            // 日
            startDate = DateUtils2.toCompactStartOfDay(DateUtils2.getCurrentDate());
            endDate = DateUtils2.toCompactEndOfDay(DateUtils2.getCurrentDate());
            time.setText(DateUtils2.getCurrentDate().replaceAll("-", ".") + "-" + DateUtils2.getCurrentDate().replaceAll("-", "."));
        } else {
            // 月  按月查询初始化开始/结束日期为本月1日-当天
            String s = DateUtil.formatMonthStart(Integer.parseInt(DateUtils2.getCurrentYear()), Integer.parseInt(DateUtils2.getCurrentMonth()));
            // formatMonthStart returns a date-time string; the part before the space is the
            // month's first day, used for both the start and the label.
            startDate = DateUtils2.toCompactStartOfDay(s.split(" ")[0]);
            endDate = DateUtils2.toCompactEndOfDay(DateUtils2.getCurrentDate());
            time.setText(s.split(" ")[0].replaceAll("-", ".") + "-" + DateUtils2.getCurrentDate().replaceAll("-", "."));
        }

    }

    /**
     * 调起日历选择框
     */
    public final void showDateRangeDialog() {

        // Only one calendar dialog is kept; an older one is dismissed before the new one replaces
        // the field.
        if (callendarDialog != null) callendarDialog.dismiss();
        callendarDialog = new CalendarRangeDialog(
                activity,
                isAllTime ? "" : DateUtils2.formatDateDots(startDate),
                isAllTime ? "" : DateUtils2.formatDateDots(endDate),
                DateUtils2.formatDateDots(ConfigPrefs.getString("register")),
                false,
                R.style.dialog);
        callendarDialog.onOnclickListener((start, end) -> {
            // Clearing both dates in the dialog means all time again; otherwise the picked days
            // become the custom range.
            if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                isAllTime = true;
                updateDateRange();
            } else {
                isAllTime = false;
                startDate = DateUtils2.toCompactStartOfDay(start);
                endDate = DateUtils2.toCompactEndOfDay(end);
                time.setText(DateUtils2.formatDateDotted(startDate)+"-"+DateUtils2.formatDateDotted(endDate));
            }
            // The list is not reloaded here; refreshLayout.autoRefresh() starts the refresh, and the refresh
            // callback runs reloadCurrent.
            refreshLayout.autoRefresh();
            callendarDialog.dismiss();

        });

        callendarDialog.show();

    }

    /**
     * 调起月份选择框
     */
    public final void showMonthDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // The dialog receives the register date as a date-time string with a midnight time
        // appended.
        dialog = new MonthRangeDialog(activity, DateUtils2.formatDateDots(ConfigPrefs.getString("register")) + " 00:00:00", R.style.dialog);
        dialog.setOnBtnOnClickListener((v, startTime, endTime) -> onMonthSelected(v, startTime, endTime));
        dialog.show();
    }


    // 初始化recycelr
    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TransactionStatisticsAdapter(activity, isTranAmount ? R.layout.item_salesman_transtic : R.layout.item_salesman_addstic, mList, isTranAmount);
        recycler.setAdapter(adapter);
        // Load-more pages backwards from the cursor, while pull-to-refresh reloads the current
        // range and the totals.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadPreviousPage();     // 下拉加载更多  加载前一页
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadCurrent();        // 刷新，加载当前页
        });
        // Any touch on the list hides the inline popups, and returning false lets the list still
        // scroll.
        recycler.setOnTouchListener((v, event) -> {
            hidePopups();
            return false;
        });
    }

    /**
     * 月份选择框回调  startTime 传过来的时间的格式为yyyy-MM/如2019-11  endTime 传过来的时间的格式为yyyy-MM/如2019-12   给公历月份使用
     */
    private void onMonthSelected(View v, String startTime, String endTime) {
        // startTime and endTime arrive as yyyy-MM, and the start is the first day of startTime's
        // month.
        startDate = DateUtils2.toCompactStartOfDay(startTime + "-01");
        // If the end month is the current month, the range stops at today, built from endTime and
        // DateUtils2.getCurrentDay. Otherwise it runs to the last day of that month.
        if (DateUtils2.isSameMonth(DateUtils2.parseDate(endTime, "yyyy-MM"))) {
            endDate = endTime + DateUtils2.getCurrentDay();
        } else {
            endDate = DateUtils2.getMonthEndDate(DateUtils2.parseDate(endTime, "yyyy-MM"));
        }
        time.setText(DateUtils2.formatYearMonth(startTime) + "-" + DateUtils2.formatYearMonth(endTime));
        // Converted to end-of-day form only after the label is set from the raw month strings.
        endDate= DateUtils2.toCompactEndOfDay(endDate);
        // autoRefresh fires the refresh listener, so reloadCurrent performs the actual request.
        refreshLayout.autoRefresh();
    }

    // 上拉加载更多(往前加载数据)
    public final void loadPreviousPage() {
        // Requests only the list, ending at the cursor and with no progress dialog; isLoadMore
        // makes onResult append the rows.
        isLoadMore = true;
        presenter.loadPageWithProgress(dateType, startDate, lastDate, false);
    }

    /**加载当前页面*/
    public final void reloadCurrent() {
        // Re-enables load-more in case an earlier page marked the list exhausted, and clears
        // isLoadMore so the new rows replace the old ones.
        refreshLayout.setNoMoreData(false);
        isLoadMore = false;
        requestData( false);
    }

    // 点击总笔数、总金额展示popuWindow
    public final void showPopup(int type) {
        // Type 0 toggles the full amount in popuTv1 and type 1 the full count in popuTv2. Each
        // hides the other, and a second tap hides its own.
        if (type == 0) {
            popuTv1.setText(AmountFormat.formatMoney(transAmount) + "元");
            popuTv1.setVisibility(popuTv1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            popuTv2.setVisibility(View.GONE);
            return;
        } else if (type == 1) {
            popuTv2.setText(AmountFormat.formatIntegerString(transNum + "") + "笔");
            popuTv1.setVisibility(View.GONE);
            popuTv2.setVisibility(popuTv2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        View inflate = View.inflate(this, R.layout.popuwindow_hint_mon, null);
        popupWindow = new CommonPopupWindow.Builder(this)
                .setContentView(inflate)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.anim.popup_window_anim)
                .setSize(-1, -2);

        TextView content = inflate.findViewById(2131363650);
        content.setText(type == 0 ? AmountFormat.formatMoney(transAmount) + "元" : AmountFormat.formatIntegerString(transNum + "") + "笔");

        int[] location = new int[2];    // 获取控件位置
        if (type == 0) {
            amount.getLocationOnScreen(location);
            popupWindow.showAtLocation(amount, 0, location[0] + 1000, location[1] - popupWindow.getPopupHeight() - 120);
        } else {
            int[] location2 = new int[2];
            num.getLocationOnScreen(location2);
            popupWindow.showAtLocation(num, 0, location2[0], location2[1] - popupWindow.getPopupHeight() - 120);
        }
    }

    /**
     * 处理上拉加载后返回的数据
     */
    public final void handleListResult(List<TransactionStatisticsModel> resultList) {
        // The cursor comes from the last row's statistics time. With an empty list it keeps its
        // previous value, which is null before any row has loaded; the month branch then returns
        // and the day branch skips its checks.
        if (mList.size() != 0) {
            lastDate = DateUtils2.toCompactEndOfDay(mList.get(mList.size() - 1).getStatisticsTime()); // 获取上一页的最后一条数据
        }
        // In month mode, a cursor in an earlier month than the current one moves to that month's
        // last day, and a cursor in the current month moves to its first day. Both are then put in
        // compact end-of-day form.
        if (dateType == 2) {
            // 按月加载
            if (TextUtils.isEmpty(lastDate)) {
                // 没有任何统计数据
                return;
            }
            // This compares the current year-month as yyyyMM with the first six characters of
            // the cursor, e.g. 201911 with 201911.
            if(Integer.parseInt(DateUtils2.getCurrentYearMonth().replaceAll("-","")) > Integer.parseInt(lastDate.substring(0,6))){
                // 如果返回的时间小于当前这个月  则取该月最后一天
                lastDate= DateUtils2.toCompactEndOfDay(DateUtils2.getMonthEndDate(DateUtils2.parseDate(lastDate.substring(0,6),"yyyyMM")));
            }else{
                // 返回的时间为这个月  返回的日期为这个月的1号
                lastDate =lastDate.substring(0,6)+"01";
                lastDate= DateUtils2.toCompactEndOfDay(lastDate);
            };


            LogUtil.log("upLoadTime="+lastDate+"  sTime="+startDate);
            // When the cursor month is at or before the start month (for example, both yyyyMM
            // values are equal), load-more is switched off; otherwise it stays on.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(lastDate)) {
                if(Long.parseLong(lastDate.substring(0,6))<=Long.parseLong(startDate.substring(0,6))){
                    // 返回的月份小于开始月份  不能再下滑
                    refreshLayout.setNoMoreData(true);
                }else{
                    refreshLayout.setNoMoreData(false);
                }
            }
            // Moves the cursor one month back through the dashed date-time form, then returns it
            // to compact end-of-day form for the next load-more.
            lastDate=DateUtils2.formatDateDashedStrict(lastDate);
            lastDate = DateUtils2.getMonthsBefore(1, lastDate+" 00:00:00").split(" ")[0];    // 按月查询只用差一个月
            LogUtil.log("upLoadTime3333="+lastDate);
            lastDate = DateUtils2.toCompactEndOfDay(lastDate);

        } else {
            // 按天加载
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(lastDate)) {
                LogUtil.log("upLoadTime="+lastDate+"  sTime="+startDate);
                // Day mode compares yyyyMMdd numbers. A cursor on or before the start day ends
                // paging. Otherwise the cursor is moved earlier through getTimeBeforeDateTime and
                // returned to compact end-of-day form.
                if(Long.parseLong(lastDate.substring(0,8))<=Long.parseLong(startDate.substring(0,8))){
                    // 返回的时日小于开始时日  不能在下滑
                    refreshLayout.setNoMoreData(true);  // 没有更多数据  不能再加载了
                }else{
                    if(dateType==1){
                        // 按天上拉加载   再往前一天的数据
                        lastDate=DateUtils2.formatDateDashed(lastDate);
                        lastDate = DateUtils2.getTimeBeforeDateTime('5', lastDate+" 00:00:00").split(" ")[0];
                        lastDate=  DateUtils2.toCompactEndOfDay(lastDate);
                        LogUtil.log("往前推一天 upLoadTime="+lastDate);
                    }
                    refreshLayout.setNoMoreData(false);  // 可以再加载更多
                }
            }
        }

    }


}
