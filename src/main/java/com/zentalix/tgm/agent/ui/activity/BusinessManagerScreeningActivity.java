/*
 * Lets the user pick one salesman from a list and returns that choice to the calling screen. Lists
 * are requested through presenter.submitItem with page 1 and a page size of 1000000, which asks
 * for everything in a single page; the search button calls loadItemByCode with the typed text
 * instead. onResult rebuilds the shared templates list in place, either from a plain array or from
 * a paged object depending on its type argument, and checks the entry whose id matches salesmanId.
 * Tapping a row changes the selection. The title bar's right button returns the selection with
 * result code 102.
 */
package com.zentalix.tgm.agent.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.zentalix.tgm.agent.R;

import com.lzy.okgo.model.HttpParams;
import com.zentalix.tgm.agent.model.GSalesmanNewModel;
import com.zentalix.tgm.agent.model.SalesmanModel;
import com.zentalix.tgm.agent.model.TemplatMdoel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.TitlebarView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import app.util.JsonUtils;
import app.view.BaseView;
import app.presenter.ItemPresenter;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class BusinessManagerScreeningActivity extends BaseActivity<BaseView, ItemPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131362355)
    public EditText editName;
    @BindView(2131363771)
    public TextView tv_search;
    @BindView(2131363146)
    public RecyclerView recycler;
    @BindView(2131363464)
    public SwipeRefreshLayout swipRefresh;

    /**
     * The current selection. It is seeded from the caller's intent extras so a preselected
     * salesman shows as checked when the list arrives, replaced by row taps, and returned by
     * rightClick.
     */
    public String salesmanId, salesmanName;
    /**
     * Backing list handed to the adapter in initRecycler. onResult clears and refills it in place,
     * so it must not be reassigned or the adapter would keep the old list.
     */
    public List<TemplatMdoel> templates = new ArrayList<>();
    /**
     * Reused by every list request; only pageNum and pageSize are ever put, always with the same
     * values.
     */
    public HttpParams params = new HttpParams();

    @Override
    public ItemPresenter createPresenter() {
        return new ItemPresenter();
    }

    @Override
    public void initData() {
        //获取业务员列表
        params.put("pageNum", 1);
        // This first load passes true to submitItem, while the refresh, reset and text-change
        // requests pass false.
        params.put("pageSize", 1000000);
        presenter.submitItem(params, true);
    }

    @Override
    public int getLayoutId() {
        return 2131558439;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(BusinessManagerScreeningActivity.this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        salesmanId = getIntent().getStringExtra("salesmanId");
        salesmanName = getIntent().getStringExtra("salesmanName");
        //titlebar
        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setRightText("确认");
        titlebarView.setRightTextSize(15);
        titlebarView.setRightTextColor(2131952726);
        titlebarView.setBackgroundResource(2131100480);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle("业务员信息");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // TextUtils.isEmpty catches both a null extra and an empty id, so nothing is
                // returned until a row has been chosen or preselected.
                if (TextUtils.isEmpty(salesmanId)) {
                    ToastHelper.showToast(activity, "请选择业务员!");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Sid", salesmanId);
                intent.putExtra("Sname", salesmanName);
                // The caller must check for result code 102 and read the extras Sid and Sname.
                setResult(102, intent);
                finish();
            }
        });
        initRecycler();
        swipRefresh.setColorSchemeResources(2131099731, 2131100480);
        // Pull-to-refresh goes through resetSearch, which also empties the search box.
        swipRefresh.setOnRefreshListener(this::resetSearch);

        //文本从开头发生变化时重新获取业务员列表
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A change starting at position 0 refetches the full list, for example typing the
                // first character into an empty box, clearing it, or replacing all of it. Typing a
                // second character (start 1) sends no request.
                if (start == 0) {
                    params.put("pageNum", 1);
                    params.put("pageSize", 1000000);
                    presenter.submitItem(params, false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 搜索重置
     */
    private void resetSearch() {
        // setText also fires the text watcher with start 0, and that watcher sends its own
        // submitItem request in addition to the one below.
        editName.setText("");
        //获取业务员列表
        params.put("pageNum", 1);
        params.put("pageSize", 1000000);
        presenter.submitItem(params, false);
    }

    @OnClick(2131363771)
    public void OnClick(View view) {
        // Only the search text view is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case 2131363771://搜索
                // An empty box is refused with a toast. Other text, including spaces only, is
                // passed to loadItemByCode as typed.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    ToastHelper.showToast(activity, "请输入业务员姓名或手机号！");
                    return;
                }
                presenter.loadItemByCode(editName.getText().toString());
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh spinner, so a refresh ends once any request finishes.
        dismissWaitingDialog();
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void showError(String msg) {
        MessageUtil.show(msg, MessageUtil.MessageType.POINT);
    }

    @Override
    public void showLoading(String msg) {
        // The message is shown in the waiting dialog rather than as a toast.
        showWaitingDialog(msg);
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        CommonAdapter<TemplatMdoel> adapter = new CommonAdapter<TemplatMdoel>(activity, 2131558727, templates) {
            @Override
            public void convert(ViewHolder holder, TemplatMdoel item, int position) {
                LinearLayout layout = (LinearLayout) holder.getView(2131363248);
                ImageView imageView = (ImageView) holder.getView(2131362174);
                TextView text = (TextView) holder.getView(2131362930);
                // The icon and text style both follow isCheck, so redrawing a row is enough to
                // show the selection.
                imageView.setImageResource(item.isCheck() ? 2131689583 : 2131689726);
                text.setText(item.getName());
                text.setTextAppearance(item.isCheck() ? 2131952726 : 2131952733);
                // The listener is set again on every bind and captures the position of that bind.
                layout.setOnClickListener(view -> {
                    selectItem(position, view);
                });
            }

            // Keeps the selection single: every model is unchecked, the tapped one is checked and
            // remembered, then all rows are redrawn.
            private void selectItem(int position, View view) {
                for (TemplatMdoel model : templates) {
                    model.setCheck(false);
                }
                salesmanId = templates.get(position).getId();
                salesmanName = templates.get(position).getName();
                templates.get(position).setCheck(true);
                if (recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    public void onResult(int type, String data) {
        //type 为 1 时解析为列表，否则解析为分页数据
        if (type == 1) {
            // The list is replaced, not appended to, on every result.
            templates.clear();
            List<SalesmanModel> salesmen = JsonUtils.parseArray(data, SalesmanModel.class);
            for (SalesmanModel gustInfo : salesmen) {
                TemplatMdoel model = new TemplatMdoel();
                model.setName(gustInfo.getSalesmanInfo());
                model.setId(gustInfo.getId());
                // With no current selection, setCheck is not called, so each new model keeps
                // whatever flag TemplatMdoel starts with.
                if (!TextUtils.isEmpty(salesmanId)) {
                    if (salesmanId.equals(gustInfo.getId())) {
                        model.setCheck(true);
                    } else {
                        model.setCheck(false);
                    }
                }
                templates.add(model);
            }
            // The empty-result toast is shown only in this branch; an empty paged result shows no
            // message.
            if (templates.size() == 0) {
                ToastHelper.showToast(activity, "暂未找到业务员信息！");
            }
            // Relies on initRecycler having already set the adapter.
            recycler.getAdapter().notifyDataSetChanged();
        } else {
            templates.clear();
            GSalesmanNewModel gSalesmanNewModel = JsonUtils.parseObject(data, GSalesmanNewModel.class);
            List<GSalesmanNewModel.RowsDTO> rowsDTOS = gSalesmanNewModel.getRows();
            for (GSalesmanNewModel.RowsDTO rowsDTO : rowsDTOS) {
                TemplatMdoel model = new TemplatMdoel();
                // The display name joins name and mobile, so a salesman named A with mobile 123
                // shows as "A(123)".
                model.setName(rowsDTO.getSalesmanName() + "(" + rowsDTO.getSalesmanMobile() + ")");
                model.setId(rowsDTO.getId());
                if (!TextUtils.isEmpty(salesmanId)) {
                    if (salesmanId.equals(rowsDTO.getId())) {
                        model.setCheck(true);
                    } else {
                        model.setCheck(false);
                    }
                }
                templates.add(model);
            }
            recycler.getAdapter().notifyDataSetChanged();
        }

    }
}
