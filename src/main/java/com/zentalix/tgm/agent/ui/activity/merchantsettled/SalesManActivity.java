/*
 * Lets the user search for sales managers by a typed keyword, pick one from a single-choice list,
 * and send that pick back to the calling screen. The search button passes the text to
 * ShopPresenter.loadSalesmen, and the JSON reply arrives in onResult. onResult replaces the
 * contents of salesmen and redraws the adapter, which initRecyclerView builds from initStatusBar.
 * Tapping a row clears every other row's select flag and records that row's id and display text.
 * The title bar's confirm button returns those two values with result code 102.
 */
package com.zentalix.tgm.agent.ui.activity.merchantsettled;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.luck.picture.lib.utils.ToastUtils;
import com.zentalix.tgm.agent.model.GSalesManModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import app.presenter.ShopPresenter;

import app.util.StatusBarUtil;
import app.util.ToastHelper;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.view.BaseView;

public class SalesManActivity extends BaseActivity<BaseView, ShopPresenter> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.search_content)
    public EditText searchContent;
    /**
     * Raw type; it is assigned inside initRecyclerView and used to redraw the list after a tap or
     * a new search result.
     */
    public CommonAdapter adapter;
    /**
     * The adapter was given this list object, so results are changed in place with clear and
     * addAll rather than by assigning a new list.
     */
    public List<GSalesManModel> salesmen = new ArrayList<>();
    /**
     * Both stay null until a row is tapped, and they keep their values across later searches.
     */
    public String selectedId;
    public String selectedSalesmanInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_salesman;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setLeftDrawable(2131689501);
        titlebarView.setTitle("业务经理");
        titlebarView.setRightText("确认");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Confirming is refused while no row has been picked, for example before any
                // search or right after one.
                if (TextUtils.isEmpty(selectedId)) {
                    ToastUtils.showToast(activity, "请选择业务经理！");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("id", selectedId);
                intent.putExtra("salesmanInfo", selectedSalesmanInfo);
                // The caller receives result code 102 with the extras "id" and "salesmanInfo".
                setResult(102, intent);
                finish();
            }
        });
        initRecyclerView();
    }

    public final void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter = new CommonAdapter<GSalesManModel>(activity, R.layout.item_industries, salesmen) {
            @Override
            public void convert(ViewHolder holder, final GSalesManModel salesman, final int position) {
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                final ImageView ivCheck = (ImageView) holder.getView(R.id.select_img);
                tvName.setText(salesman.getSalesmanInfo());
                // Selection shows in two ways: unselected rows hide the check mark with GONE, and
                // the name switches between the bold and semibold styles.
                ivCheck.setVisibility(salesman.isSelect() ? View.VISIBLE : View.GONE);
                tvName.setTextAppearance(salesman.isSelect() ? R.style.Bold_26 : R.style.SemiBold_26);
                // position is captured when the row is bound; notifyDataSetChanged rebinds every
                // row, so each listener is renewed after the list changes.
                holder.itemView.setOnClickListener(v -> selectSalesman(position, v));
            }

            private void selectSalesman(int position, View v) {
                // Single-choice rule: all flags are cleared before the tapped one is set, so at
                // most one model is ever selected.
                for (int i = 0; i < salesmen.size(); i++) {
                    salesmen.get(i).setSelect(false);
                }
                selectedId = salesmen.get(position).getId();
                selectedSalesmanInfo = salesmen.get(position).getSalesmanInfo();
                salesmen.get(position).setSelect(true);
                // A full refresh is used because the previously selected row, wherever it sits,
                // must also be redrawn without its mark.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToast(activity, message);
    }

    @OnClick({R.id.sarch_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sarch_btn:
                // An empty search box only shows a prompt and sends no request.
                if (TextUtils.isEmpty(searchContent.getText().toString())) {
                    ToastUtils.showToast(activity, "请输入主店名称或编号！");
                    return;
                }
                presenter.loadSalesmen(searchContent.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int resCode, String salesmens) {
        // An empty reply leaves the current list as it was and only shows a not-found message;
        // resCode is not checked, so every code is handled alike.
        if (TextUtils.isEmpty(salesmens)) {
            ToastHelper.showToast(activity, "暂未找到业务经理信息！");
            return;
        }
        // Clearing before addAll makes each search replace the earlier results instead of
        // appending to them.
        this.salesmen.clear();
        List<GSalesManModel> salesmenList = JsonUtils.parseArray(salesmens, GSalesManModel.class);
        this.salesmen.addAll(salesmenList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String message) {
        showWaitingDialog(message);
    }

    @Override
    public ShopPresenter createPresenter() {
        return new ShopPresenter();
    }
}
