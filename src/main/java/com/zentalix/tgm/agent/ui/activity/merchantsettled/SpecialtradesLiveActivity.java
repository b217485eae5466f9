/*
 * Shows a list of special industry offers and returns the user's choice to the caller. Each offer
 * has a percentage rate and two descriptive lines. initData opens the waiting dialog and asks
 * CommonPresenter for the industries with the argument "wx", and pull-to-refresh repeats the same
 * request. The JSON reply arrives in onResult under result code 103, replaces the industries list
 * and toggles the empty-state view. Tapping a row makes it the only checked one. Confirm returns
 * that row's name and description with result code 101, while skip returns an empty name and a
 * fixed opt-out description.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zentalix.tgm.agent.model.GIndustrysModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.presenter.CommonPresenter;

import app.util.AmountFormat;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.view.BaseView;

public class SpecialtradesLiveActivity extends BaseActivity<BaseView, CommonPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;
    /**
     * The adapter was given this list object, so updates are made in place; each model's check
     * flag holds the current selection.
     */
    public List<GIndustrysModel> industries = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_specialtrads_or_live;
    }

    @Override
    public void initData() {
        // The waiting dialog opens before the first load; hideLoading closes it.
        showWaitingDialog("");
        loadIndustries();
    }

    @Override
    public void initStatusBar() {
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
        initRecyclerView();
    }

    public final void loadIndustries() {
        presenter.loadIndustries("wx");
    }

    public final void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // Only pull-to-refresh is enabled, because onResult replaces the whole list with each
        // reply and there is no paging.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        recycler.setAdapter(new CommonAdapter<GIndustrysModel>(activity, R.layout.item_speacial_prepaid, industries) {
            @Override
            public void convert(ViewHolder holder, final GIndustrysModel industry, final int position) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvFee = (TextView) holder.getView(R.id.tv_fee);
                TextView tvDetail1 = (TextView) holder.getView(R.id.tv_detail1);
                TextView tvDetail2 = (TextView) holder.getView(R.id.tv_detail2);
                ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
                tvTitle.setText(industry.getIndustryDesc());
                tvFee.setText(AmountFormat.formatMoney(industry.getRateVal()) + "%");
                tvDetail1.setText(industry.getSuitIndustryDescribe());
                tvDetail2.setText(industry.getSuitMerchantDescribe());
                ivCheck.setImageResource(industry.isCheck() ? R.mipmap.icon_radio_selected : R.mipmap.icon_radio_non_select);
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Same single-choice rule as the salesman list: every flag is cleared and
                        // then the tapped row is set, so confirm finds at most one checked row.
                        for (int i = 0; i < industries.size(); i++) {
                            industries.get(i).setCheck(false);
                        }
                        industries.get(position).setCheck(true);
                        // The adapter is fetched from the RecyclerView because this activity keeps
                        // no field for it.
                        recycler.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        reloadData();
    }

    public final void reloadData() {
        loadIndustries();
    }

    /**
     * This closes whichever indicator is showing, the waiting dialog from initData or the
     * pull-to-refresh header; finishLoadMore is called even though load-more is disabled.
     */
    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading(String message) {
        showWaitingDialog(message);
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(this, message);
    }

    @OnClick({R.id.skip_btn, R.id.confirm_btn})
    public void onClick(View view) {
        String industryName = "";
        String industryDesc = "";
        switch (view.getId()) {
            case R.id.skip_btn:
                // Skipping returns an empty industryName with the description 不参加 (not
                // participating), so the caller always receives a readable label.
                finishWithSelection("", "不参加");
                break;
            case R.id.confirm_btn:
                // The loop does not stop at the first match, but under the single-choice rule at
                // most one row is checked, so the last match is that row.
                for (int i = 0; i < industries.size(); i++) {
                    if (industries.get(i).isCheck()) {
                        industryName = industries.get(i).getIndustryName();
                        industryDesc = industries.get(i).getIndustryDesc();
                    }
                }
                // The check tests the description, so a checked row whose description is empty
                // counts as no choice and shows the prompt.
                if (TextUtils.isEmpty(industryDesc)) {
                    MessageUtil.show("请选择特殊行业活动", MessageUtil.MessageType.POINT);
                    return;
                }
                finishWithSelection(industryName, industryDesc);
                break;
            default:
                break;
        }
    }

    public final void finishWithSelection(String industryName, String industryDesc) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("industryName", industryName);
        resultIntent.putExtra("industryDesc", industryDesc);
        // Result code 101 carries the extras industryName and industryDesc; both the skip and
        // confirm paths end the screen here.
        setResult(101, resultIntent);
        finish();
    }

    @Override
    public void onResult(int resCode, String data) {
        // Replies with any other result code are ignored, so only the industry-list reply changes
        // the screen.
        if (resCode == 103) {
            List<GIndustrysModel> tempIndustries = JsonUtils.parseArray(data, GIndustrysModel.class);
            // 首项为 NOT_JOIN 时将其去掉
            if (tempIndustries.size() != 0 && tempIndustries.get(0).getIndustryName().equals("NOT_JOIN")) {
                // Example: a reply of NOT_JOIN, A, B shows only A and B, and opting out goes
                // through the skip button.
                tempIndustries.remove(0);
            }
            // The old rows are cleared first, so each refresh replaces the list rather than
            // appending to it.
            industries.clear();
            industries.addAll(tempIndustries);
            // The empty-state view appears only when nothing remains after the removal, for
            // example when the reply held only NOT_JOIN.
            noDataLin.setVisibility(industries.size() == 0 ? View.VISIBLE : View.GONE);
            recycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public CommonPresenter createPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
