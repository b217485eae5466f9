/*
 * Shows a paged list of merchants that can enroll in special-industry activities, with a search
 * box, and submits an enrollment for one merchant after the user confirms. initData and every
 * refresh, load-more or search path call loadList, which sends the search text and paging values
 * through presenter.saveParams. The presenter answers through onResult: type 100 carries list
 * data, which goes into rows, the list the adapter reads; type 102 reports a successful
 * submission. Tapping an item opens showConfirmDialog, whose confirm button runs submitJoin, and a
 * success there triggers a refresh. The title bar's right button opens
 * SpeciaLindustryRecordActivity.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import com.alibaba.fastjson.JSON;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.GSpecialListModel;
import com.zentalix.tgm.agent.postmodel.PJoinSpecialModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.dialog.MessageDialog3;

import java.util.ArrayList;
import java.util.List;

import app.presenter.CommonPresenter;

import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.view.BaseView;

/**
 * 特色行业报名
 * */
public class SpeciaLindustryActivity extends BaseActivity<BaseView, CommonPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    /**
     * Its pull-to-refresh and load-more gestures drive onRefresh and onLoadMore, and onResult and
     * showError end both indicators.
     */
    @BindView(2131363155)
    public SmartRefreshLayout refreshLayout;

    @BindView(2131363146)
    public RecyclerView recycler;

    @BindView(2131362972)
    public LinearLayout noDataLin;

    //搜索框
    @BindView(2131362352)
    public EditText edName;

    /**
     * pageNum is 1-based and is sent unchanged by loadList, so it must already hold the target
     * page; pageSize stays 10 rows per request.
     */
    public int pageNum = 1, pageSize = 10;
    public HttpParams params;
    /**
     * The adapter is built on this same list instance, so the code clears it or adds to it and
     * never reassigns it; notifyDataSetChanged then redraws from it.
     */
    public List<GSpecialListModel.RowsDTO> rows = new ArrayList<>();

    //判断是否处于搜索状态
    public boolean searching = false;

    /**
     * Decides whether a type 100 result appends to rows or replaces them; only onRefresh and
     * onLoadMore change it, the search paths leave it as it was.
     */
    public boolean isLoadMore = false;

    /**
     * Holds the body of the most recent submission; it is rebuilt on each submitJoin.
     */
    public PJoinSpecialModel joinModel;

    @Override
    public void initData() {
        // The first load asks for page 1 with whatever the search box holds at that moment.
        loadList(true);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, false, true);
        titlebarView.setRightText("报名记录");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                ActivityLauncher.from(activity).setTargetClass(SpeciaLindustryRecordActivity.class).start();
            }
        });

        // Typing by itself sends no request; a query is sent only from the search button or when
        // the box is emptied.
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Resets only when the text becomes empty while a search is active, so clearing
                // the box after a search reloads the unfiltered page 1.
                if (s.length() == 0 && searching) {
                    searching = false;
                    // Rows are emptied first, so even if isLoadMore is still true the appended
                    // result starts from an empty list.
                    rows.clear();
                    pageNum = 1;
                    loadList(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must run here, once the views are bound, because onResult later calls
        // recycler.getAdapter() and expects an adapter to exist.
        setupRecycler();
    }

    public final void loadList(boolean showSoftKeyBroad) {
        params = new HttpParams();
        // The search text is always sent, including when it is empty.
        params.put("merchantSearch", edName.getText().toString());
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The flag is handed to presenter.saveParams unchanged: the first load and searches pass
        // true, refresh and load-more pass false.
        presenter.saveParams(params, showSoftKeyBroad);
    }

    /**
     * 处理接口请求成功的回调（100：列表数据，102：提交报名成功）
     * @param type
     * @param s
     */
    @Override
    public void onResult(int type, String s) {
        switch (type) {
            case 100:
               GSpecialListModel model = JSON.parseObject(s, GSpecialListModel.class);
                List<GSpecialListModel.RowsDTO> dto = model.getRows();
                // Refreshing replaces the list and loading more appends. Example: with pages 1 and
                // 2 loaded, a load-more result for page 3 brings rows to 30.
                if (!isLoadMore){
                    rows.clear();
                }
                rows.addAll(dto);
                // The empty view follows the server's total, not the local row count.
                noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
                recycler.getAdapter().notifyDataSetChanged();
                // Both indicators are finished, because either gesture may have started this
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Load-more turns off once rows reach the total. Example: total 25 gives 20 < 25
                // after two pages, so it stays on; after page 3 rows hold 25, so it turns off.
                refreshLayout.setNoMoreData(model.getTotal() > rows.size() ? false : true);
                break;
            case 102:
                ToastHelper.showToast(activity, "\u63d0\u4ea4\u62a5\u540d\u7533\u8bf7\u6210\u529f\uff01");
                // autoRefresh fires the refresh listener, which reloads page 1 in replace mode.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public CommonPresenter createPresenter() {
        return new CommonPresenter();
    }

    public final void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout.setEnableRefresh(true);
        // Binds each row of rows into the item layout given by the second argument.
        recycler.setAdapter(new CommonAdapter<GSpecialListModel.RowsDTO>(activity, 2131558737, rows) {

            @Override
            public void convert(ViewHolder holder, GSpecialListModel.RowsDTO item, int position) {
                LinearLayout wxLin = (LinearLayout) holder.getView(2131363877);
                LinearLayout aliLin = (LinearLayout) holder.getView(2131361969);
                TextView wxTxt = (TextView) holder.getView(2131363874);
                TextView aliTxt = (TextView) holder.getView(2131361966);

                // merchantType 1 and 2 each pick their own icon, and any other value, including
                // unknown ones, falls through to the third.
                holder.setImageResource(2131363796, item.getMerchantType() == 1 ? 2131689629 : item.getMerchantType() == 2 ? 2131689625 : 2131689627);
                // The same 1 / 2 / other rule picks the type label that follows the shop name in
                // parentheses.
                holder.setText(2131362930, item.getShopName() + "(" + (item.getMerchantType() == 1 ? "\u5c0f\u5fae\u5546\u6237" : item.getMerchantType() == 2 ? "\u4e2a\u4f53\u5546\u6237" : "\u4f01\u4e1a\u5546\u6237") + ")");
                holder.setText(2131362851, item.getMerchantId());
                holder.setText(2131362102, item.getManageClass());

                holder.setText(2131362734, item.getContactName());

                // Each platform block appears only when its industry name is non-empty.
                wxLin.setVisibility(TextUtils.isEmpty(item.getWxIndustryName()) ? View.GONE : View.VISIBLE);
                aliLin.setVisibility(TextUtils.isEmpty(item.getAliIndustryName()) ? View.GONE : View.VISIBLE);
                // Text is set only for a visible block, so a hidden block keeps whatever its
                // recycled view held. The rate goes through AmountFormat.formatMoney and is
                // followed by a percent sign.
                if (!TextUtils.isEmpty(item.getWxIndustryName()))
                    wxTxt.setText("\u5fae\u4fe1\u6d3b\u52a8\uff1a" + item.getWxIndustryName() + "\t\t(" + AmountFormat.formatMoney(item.getWxRateVal()) + "%)");
                if (!TextUtils.isEmpty(item.getAliIndustryName()))
                    aliTxt.setText("\u652f\u4ed8\u5b9d\u6d3b\u52a8\uff1a" + item.getAliIndustryName() + "\t\t(" + AmountFormat.formatMoney(item.getAliRateVal()) + "%)");

                // The listener is set on every bind, so it always captures the item now shown in
                // that row.
                holder.setOnClickListener(2131363355, v -> {
                    confirmJoin(item, v);
                });
            }

            //提交参加活动
            private void confirmJoin(GSpecialListModel.RowsDTO item, View v) {
                showConfirmDialog(item.getShopName(), item);
            }

        });
        // Both gestures end up in loadList through onLoadMore and onRefresh.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore());
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
    }

    @Override
    public void showError(String s) {
        ToastHelper.showToast(this, s);
        if (refreshLayout.isLoading()) {
            // A failed load-more steps the page back so the next pull asks for the same page
            // again. Example: page 3 fails, pageNum returns to 2, and the next pull requests 3.
            pageNum = pageNum - 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick({2131363307})
    public void onClick(View view) {
        // An empty box only shows a hint toast and sends no request.
        if (TextUtils.isEmpty(edName.getText().toString())) {
            ToastHelper.showToast(activity, "\u8bf7\u8f93\u5165\u5546\u6237\u7b80\u79f0/\u7f16\u53f7\u8fdb\u884c\u7b5b\u9009\uff01");
            return;
        }
        // Setting searching lets the text watcher restore the full list when the box is later
        // emptied.
        searching = true;
        rows.clear();
        pageNum = 1;
        loadList(true);
    }

    /**
     * 提交活动报名接口
     * */
    public final void submitJoin(GSpecialListModel.RowsDTO dto) {
        joinModel = new PJoinSpecialModel();
        // Each platform's fields are copied only when that platform's industry enum is non-empty;
        // the enum value, not the display name, goes into the industry name field.
        if (!TextUtils.isEmpty(dto.getWxIndustryEnum())){
            joinModel.setWxRateVal(dto.getWxRateVal());
            joinModel.setWxIndustryName(dto.getWxIndustryEnum());
        }
        if (!TextUtils.isEmpty(dto.getAliIndustryEnum())){
            joinModel.setAliRateVal(dto.getAliRateVal());
            joinModel.setAliIndustryName(dto.getAliIndustryEnum());
        }
        // The merchant id is always sent. The presenter receives the body as a fastjson string,
        // and success returns as type 102.
        joinModel.setMerchantId(dto.getMerchantId());
        presenter.verifyCode(JSON.toJSONString(joinModel));
    }

    public final void showConfirmDialog(String phone, GSpecialListModel.RowsDTO item) {
        // The first argument, which confirmJoin fills with the shop name, sits in red between two
        // grey fixed fragments.
        String html = "<font color='#333333'>\u786e\u5b9a\u4e3a</font><font color='#FF3434'>" + phone + "</font><font color='#333333'>\u63d0\u4ea4\u6d3b\u52a8\u62a5\u540d\u7533\u8bf7\uff1f</font>";
        MessageDialog3 cancelDialog = new MessageDialog3(activity, html, false);
        cancelDialog.setOnBtnOnClickListener(new MessageDialog3.OnMessageButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                // Only the confirm button submits; cancel does nothing.
                submitJoin(item);
            }

            @Override
            public void onCancel(View view) {

            }

        });
        cancelDialog.setConfirmText("\u786e\u5b9a");
        cancelDialog.show();
    }

    public final void onRefresh() {
        // The current rows stay on screen until the page 1 result replaces them.
        isLoadMore = false;
        pageNum = 1;
        loadList(false);
    }

    public final void onLoadMore() {
        isLoadMore = true;
        // The page is advanced before the request; showError undoes this when the request fails.
        pageNum = pageNum + 1;
        loadList(false);
    }

    @Override
    public int getLayoutId() {
        return 2131558520;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
