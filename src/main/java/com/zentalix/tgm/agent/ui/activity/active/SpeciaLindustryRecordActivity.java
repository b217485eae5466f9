/*
 * Shows a paged list of enrollment records, filtered by choices made in a separate screening
 * screen. The filter state lives in activityType, merchantId, contactName and two SpecialScreen
 * lists. The title bar's right button passes that state to SpeciaLindustryecordScreeningActivity,
 * and onActivityResult reads it back and reloads page 1. loadList sends only the filters that are
 * set, plus paging, through presenter.updateParams, and results return to onResult as type 101.
 * Refresh and load-more use the same pageNum and isLoadMore pattern as the enrollment screen.
 */
package com.zentalix.tgm.agent.ui.activity.active;

import com.alibaba.fastjson.JSON;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.zentalix.tgm.agent.R;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.GSpecialRecordModel;
import com.zentalix.tgm.agent.model.SpecialScreen;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.DateUtils2;
import com.zentalix.tgm.agent.widget.TitlebarView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.presenter.CommonPresenter;

import app.util.ActivityLauncher;
import app.util.AmountFormat;
import app.util.StatusBarUtil;

import app.view.BaseView;

public class SpeciaLindustryRecordActivity extends BaseActivity<BaseView, CommonPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @BindView(2131363155)
    public SmartRefreshLayout refreshLayout;

    @BindView(2131363146)
    public RecyclerView recycler;

    @BindView(2131362972)
    public LinearLayout noDataLin;

    /**
     * pageNum is 1-based and is sent unchanged; pageSize stays 10 rows per request.
     */
    public int pageNum = 1, pageSize = 10;
    public HttpParams params;
    /**
     * The adapter reads this same instance, so it is cleared or appended to and never reassigned.
     */
    public List<GSpecialRecordModel.RowsDTO> rows = new ArrayList<>();

    public boolean isLoadMore = false;

    /**
     * -1 means no status filter, and loadList leaves the parameter out; onActivityResult uses the
     * same -1 as its default.
     */
    public int activityType = -1; //活动状态
    public String merchantId, contactName;
    /**
     * These lists are sent as comma-joined codes, and an empty list sends nothing.
     */
    public List<SpecialScreen> wxSpecialIndustry = new ArrayList<>(); //选择对应微信活动行业
    public List<SpecialScreen> aliSpecialIndustry = new ArrayList<>(); //选对应支付宝活动行业

    @Override
    public void initData() {
        loadList(true);
    }

    @Override
    public void initStatusBar() {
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
                // Passes the current filters so the screening screen can start from them. It uses
                // request code 999, while onActivityResult tests the result code against 999.
                ActivityLauncher.from(activity).putInt2("activityType", activityType).putString2("contactName", contactName).putString2("merchantId", merchantId).putSerializable2("wxSpecialIndustry", (Serializable) wxSpecialIndustry)
                        .putSerializable2("aliSpecialIndustry", (Serializable) aliSpecialIndustry).setTargetClass(SpeciaLindustryecordScreeningActivity.class).setRequestCode(999).start();
            }
        });
        setupRecycler();
    }

    public final void loadList(boolean showSoftKeyBroad) {
        params = new HttpParams();
        // Only filters that differ from their defaults are added, so an unset filter is left out
        // instead of being sent empty.
        if (activityType != -1) {
            params.put("activityTypes", activityType);
        }
        if (!TextUtils.isEmpty(contactName)) {
            params.put("contactName", contactName);
        }
        if (!TextUtils.isEmpty(merchantId)) {
            // The merchant filter goes under the key merchantSearch, not merchantId.
            params.put("merchantSearch", merchantId);
        }
        StringBuffer sbWxSpecialIndustry = new StringBuffer();
        // A comma goes after every code except the last. Example: codes x and y give "x,y", and a
        // single code x gives "x".
        for (int i = 0; i < wxSpecialIndustry.size(); i++) {
            sbWxSpecialIndustry.append(wxSpecialIndustry.get(i).getCode() + (i == wxSpecialIndustry.size() - 1 ? "" : ","));
        }
        StringBuffer sbAliSpecialIndustry = new StringBuffer();
        for (int i = 0; i < aliSpecialIndustry.size(); i++) {
            sbAliSpecialIndustry.append(aliSpecialIndustry.get(i).getCode() + (i == aliSpecialIndustry.size() - 1 ? "" : ","));
        }
        // Leaving out the key for an empty list avoids sending an empty string.
        if (wxSpecialIndustry.size() != 0) {
            params.put("wxSpecialIndustry", sbWxSpecialIndustry.toString());
        }
        if (aliSpecialIndustry.size() != 0) {
            params.put("aliSpecialIndustry", sbAliSpecialIndustry.toString());
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The flag is passed unchanged: true from the first load and filter changes, false from
        // refresh and load-more.
        presenter.updateParams(params, showSoftKeyBroad);
    }

    /**
     * 处理接口请求成功的回调（101：报名记录列表）
     *
     * @param type
     * @param s
     */
    @Override
    public void onResult(int type, String s) {
        switch (type) {
            case 101:
                GSpecialRecordModel model = JSON.parseObject(s, GSpecialRecordModel.class);
                List<GSpecialRecordModel.RowsDTO> dto = model.getRows();
                // Refreshing replaces the list and loading more appends to it.
                if (!isLoadMore) {
                    rows.clear();
                }
                rows.addAll(dto);
                noDataLin.setVisibility(model.getTotal() == 0 ? View.VISIBLE : View.GONE);
                recycler.getAdapter().notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Load-more turns off once rows.size() reaches the server total.
                refreshLayout.setNoMoreData(model.getTotal() > rows.size() ? false : true);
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
        recycler.setAdapter(new CommonAdapter<GSpecialRecordModel.RowsDTO>(activity, 2131558738, rows) {

            @Override
            public void convert(ViewHolder holder, GSpecialRecordModel.RowsDTO item, int position) {
                LinearLayout wxLin = (LinearLayout) holder.getView(2131363877);
                LinearLayout aliLin = (LinearLayout) holder.getView(2131361969);
                TextView wxTxt = (TextView) holder.getView(2131363874);
                TextView aliTxt = (TextView) holder.getView(2131361966);
                TextView timeTxt = (TextView) holder.getView(R.id.time);
                TextView name = (TextView) holder.getView(2131363539);
                LinearLayout reasonLin = (LinearLayout) holder.getView(2131363165);

                holder.setText(2131362851, item.getMerchantId());
                holder.setText(2131362930, item.getContactName());
                holder.setText(R.id.title, item.getShopName() + "(" + (item.getMerchantType() == 1 ? "\u5c0f\u5fae\u5546\u6237" : item.getMerchantType() == 2 ? "\u4e2a\u4f53\u5546\u6237" : "\u4f01\u4e1a\u5546\u6237") + ")");
                // merchantType picks the icon by the same 1 / 2 / other rule as the title label.
                holder.setImageResource(2131363796, item.getMerchantType() == 1 ? 2131689629 : item.getMerchantType() == 2 ? 2131689625 : 2131689627);
                // The status image resource comes from AmountFormat.getStatusColorRes for the
                // record's activityType.
                holder.setImageResource(2131363414, AmountFormat.getStatusColorRes(item.getActivityType()));
                // "ali" hides the wx block and "wx" hides the ali block, so any other value shows
                // both.
                wxLin.setVisibility(item.getThirdPartyPlatform().equals("ali") ? View.GONE : View.VISIBLE);
                aliLin.setVisibility(item.getThirdPartyPlatform().equals("wx") ? View.GONE : View.VISIBLE);
                // A record carries one industry name and one rate, written only into the block of
                // its own platform.
                if (item.getThirdPartyPlatform().equals("wx")) {
                    wxTxt.setText(item.getIndustryName() + "\t\t(" + AmountFormat.formatMoney(item.getRateVal()) + "%)");
                }
                if (item.getThirdPartyPlatform().equals("ali")) {
                    aliTxt.setText(item.getIndustryName() + "\t\t(" + AmountFormat.formatMoney(item.getRateVal()) + "%)");
                }
                // The time row depends on activityType: 0 shows the apply time, 1 and 2 show the
                // audit time under different labels, and any other value shows audit time ~ stop
                // time.
                if (item.getActivityType() == 0) {
                    name.setText("\u7533\u8bf7\u65f6\u95f4");
                    timeTxt.setText(DateUtils2.formatDateTimeDots(item.getApplyTime()));
                } else if (item.getActivityType() == 1) {
                    name.setText("\u5f00\u59cb\u65f6\u95f4");
                    timeTxt.setText(DateUtils2.formatDateTimeDots(item.getAuditTime()));
                } else if (item.getActivityType() == 2) {
                    name.setText("\u9a73\u56de\u65f6\u95f4");
                    timeTxt.setText(DateUtils2.formatDateTimeDots(item.getAuditTime()));
                } else {
                    name.setText("\u6d3b\u52a8\u65f6\u95f4");
                    timeTxt.setText(DateUtils2.formatDateTimeDots(item.getAuditTime()) + " ~ " + DateUtils2.formatDateTimeDots(item.getStopTime()));
                }
                // The reason row is shown only for types 2 and 3, but the remark text is set for
                // every record.
                reasonLin.setVisibility(item.getActivityType() == 2 || item.getActivityType() == 3 ? View.VISIBLE : View.GONE);
                holder.setText(2131363164, item.getRemark());
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore());
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
    }

    @Override
    public void showError(String s) {
        app.util.ToastHelper.showToast(this, s);
        // Stepping back only while loading more and above page 1 keeps pageNum from falling below
        // 1. Example: page 3 fails and the next pull asks for 3 again.
        if (isLoadMore && pageNum > 1) {
            pageNum = pageNum - 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public final void onLoadMore() {
        isLoadMore = true;
        // The page is advanced before the request; showError undoes this on failure.
        pageNum = pageNum + 1;
        loadList(false);
    }

    public final void onRefresh() {
        isLoadMore = false;
        // The current rows stay until the page 1 result replaces them.
        pageNum = 1;
        loadList(false);
    }

    @Override
    public int getLayoutId() {
        return 2131558522;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or with any other result code, leave the filters and the list
        // unchanged.
        if (999 == resultCode && data != null) {
            // The returned lists replace the field references; they are not merged into the old
            // lists.
            wxSpecialIndustry = (List<SpecialScreen>) data.getSerializableExtra("wxSpecialIndustry");
            aliSpecialIndustry = (List<SpecialScreen>) data.getSerializableExtra("aliSpecialIndustry");
            merchantId = data.getStringExtra("merchantId");
            contactName = data.getStringExtra("contactName");
            // A missing status extra becomes -1, so no status filter is sent.
            activityType = data.getIntExtra("activityType", -1);
            // Filters changed, so the list is emptied and reloaded from page 1 in replace mode.
            rows.clear();
            pageNum = 1;
            isLoadMore = false;
            loadList(true);
        }
    }
}
