package com.zentalix.tgm.agent.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DirectlyModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.presenter.UserPresenter;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * 当前下级代理: picks one of the signed-in agent's direct lower agents. Opened for a result with
 * the current choice in extras childAgentId / childAgentInfo (that row shows ticked); confirming
 * returns the choice in extras "Cid" (agent id) and "Cname" (agent text) under result code 103.
 */
public class DirectlyLowerScreeningActivity extends BaseActivity<BaseView, UserPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;

    public List<DirectlyModel> agentList = new ArrayList<>();
    public String childAgentId;
    public String childAgentInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_directly_lower_screening;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        childAgentId = getIntent().getStringExtra("childAgentId");
        childAgentInfo = getIntent().getStringExtra("childAgentInfo");

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setRightText("确认");
        titlebarView.setRightTextSize(15);
        titlebarView.setRightTextColor(2131952726);
        titlebarView.setBackgroundResource(2131100480);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle("下级代理");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                if (TextUtils.isEmpty(childAgentId)) {
                    ToastHelper.showToast(activity, "请选择下级代理！");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("Cid", childAgentId);
                intent.putExtra("Cname", childAgentInfo);
                setResult(103, intent);
                finish();
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new CommonAdapter<DirectlyModel>(activity, R.layout.item_subordinate, agentList) {
            @Override
            public void convert(ViewHolder viewHolder, DirectlyModel item, int position) {
                LinearLayout row = (LinearLayout) viewHolder.getView(R.id.subordinate_lin);
                ImageView isCheck = (ImageView) viewHolder.getView(R.id.is_check);
                TextView name = (TextView) viewHolder.getView(R.id.agent_name);
                isCheck.setImageResource(item.isCheck() ? 2131689583 : 2131689726);
                name.setText(item.getAgentMessage());
                name.setTextAppearance(item.isCheck() ? 2131952726 : 2131952733);
                row.setOnClickListener(v -> selectItem(position));
            }
        });
    }

    @Override
    public void initData() {
        presenter.refreshUsers(true);
    }

    /** Single choice: only the tapped row stays ticked. */
    private void selectItem(int position) {
        for (DirectlyModel model : agentList) {
            model.setCheck(false);
        }
        agentList.get(position).setCheck(true);
        childAgentId = agentList.get(position).getAgentId();
        childAgentInfo = agentList.get(position).getAgentMessage();
        recycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onResult(int requestCode, String result) {
        if (requestCode == 100) {
            agentList.clear();
            agentList.addAll(JSON.parseArray(result, DirectlyModel.class));
            for (DirectlyModel model : agentList) {
                model.setCheck(!TextUtils.isEmpty(childAgentId) && childAgentId.equals(model.getAgentId()));
            }
            noDataLin.setVisibility(agentList.isEmpty() ? View.VISIBLE : View.GONE);
            recycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(this, msg);
    }
}
