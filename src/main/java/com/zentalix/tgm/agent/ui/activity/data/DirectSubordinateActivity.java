/*
 * Lets the user pick one agent from a list loaded through UserPresenter and returns its id and
 * name to the caller. The "isDrrect" extra chooses between two modes: it sets the title, decides
 * whether refreshUsers or loadUsers fetches the list, and, for search results, whether only agents
 * exactly one level below the stored agentLevel are kept. Results 100 and 101 replace the whole
 * list, result 102 rebuilds it from search results, and both restore the check mark from
 * selectedId. Confirming with nothing selected shows a toast; otherwise setResult returns code 100
 * in direct mode and 101 otherwise.
 */
package com.zentalix.tgm.agent.ui.activity.data;

import com.alibaba.fastjson.JSON;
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

import com.zhy.adapter.recyclerview.CommonAdapter;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DirectlyModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.TitlebarView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.presenter.UserPresenter;

import app.util.ConfigPrefs;
import app.util.StatusBarUtil;
import app.util.ToastHelper;

import app.view.BaseView;

/**
 * description 直属下级  所属代理商
 */
public class DirectSubordinateActivity extends BaseActivity<BaseView, UserPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.swip_refresh)
    public SwipeRefreshLayout swipRefresh;

    //用来判断 是 直属下级还是所属代理商
    public boolean isDirect = false;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than reassigned.
     */
    public List<DirectlyModel> agentList = new ArrayList<>();

    /**
     * Preset from the "id" extra, set by selectItem and cleared by resetSearch; an empty or null
     * value means nothing is chosen and confirm is refused.
     */
    public String selectedId;
    /**
     * Returned together with the id as the "name" extra.
     */
    public String selectedName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_direct_subordinate;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void onResult(int requestCode, String result) {
        // Both list-loading codes are handled the same way: the parsed array replaces agentList
        // entirely.
        if (requestCode == 100 || requestCode == 101) {
            agentList.clear();
            List<DirectlyModel> items = JSON.parseArray(result, DirectlyModel.class);
            agentList.addAll(items);

            //设置选中，若selectedId与当前要循环的item的id相等，则置为选中
            for (int i = 0; i < agentList.size(); i++) {
                // With no saved selection the check flags are left as parsed; otherwise only the
                // item whose id equals selectedId is checked.
                if (!TextUtils.isEmpty(selectedId)) {
                    if (selectedId.equals(agentList.get(i).getAgentId())) {
                        agentList.get(i).setCheck(true);
                    } else {
                        agentList.get(i).setCheck(false);
                    }
                }
            }
            recycler.getAdapter().notifyDataSetChanged();

        } else if (requestCode == 102) {
            agentList.clear();
            List<DirectlyModel> items = JSON.parseArray(result, DirectlyModel.class);
            // Stored level of the current agent; in direct mode only items at this level plus one
            // are kept, so level 2 keeps level-3 agents.
            int x = ConfigPrefs.getInt("agentLevel");
            for (int i = 0; i < items.size(); i++) {

                // In the other mode every search result passes the filter.
                if (items.get(i).getAgentLevel() == x + 1 || !isDirect) {
                    // Copies only id, message and level into a new model, so any other parsed
                    // field is not carried into the list.
                    DirectlyModel bean = new DirectlyModel();
                    bean.setAgentId(items.get(i).getAgentId());
                    bean.setAgentMessage(items.get(i).getAgentMessage());
                    bean.setAgentLevel(items.get(i).getAgentLevel());
                    agentList.add(bean);

                }
            }
            // The toast appears whenever filtering leaves nothing, even if the server returned
            // items.
            if (agentList.size() == 0) {
                ToastHelper.showToast(activity, "暂无数据");
            }

            //设置选中，若selectedId与当前要循环的item的id相等，则置为选中
            for (int i = 0; i < agentList.size(); i++) {
                if (!TextUtils.isEmpty(selectedId)) {
                    if (selectedId.equals(agentList.get(i).getAgentId())) {
                        agentList.get(i).setCheck(true);
                    } else {
                        agentList.get(i).setCheck(false);
                    }
                }
            }
            recycler.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void showLoading(String error) {
        showWaitingDialog(error);
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
        // Also stops the swipe spinner, since refresh requests end through this same callback.
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void initData() {
        // The first load shows the waiting dialog; later reloads from refresh or typing pass
        // false.
        if (isDirect) {
            presenter.refreshUsers(true);
        } else {
            presenter.loadUsers(true);
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(DirectSubordinateActivity.this);
        StatusBarUtil.setDarkStatusBar(DirectSubordinateActivity.this, true, true);
        // The key is read exactly as "isDrrect", so callers must use that spelling; a missing
        // extra means the non-direct mode.
        isDirect = getIntent().getBooleanExtra("isDrrect", false);
        // Preselection from the caller; onResult checks the matching row once the list arrives.
        selectedId = getIntent().getStringExtra("id");
        selectedName = getIntent().getStringExtra("name");

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(R.mipmap.arrow_back);
        titlebarView.setRightText("确认");
        titlebarView.setRightTextSize(15);
        titlebarView.setRightTextColor(R.style.style_main);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitleColor(R.style.main_style_333333);
        titlebarView.setTitle(isDirect ? "直属下级" : "所属代理商");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Confirm is refused until an agent is picked, including after resetSearch cleared
                // the choice.
                if (TextUtils.isEmpty(selectedId)) {
                    ToastHelper.showToast(activity, isDirect ? "请选择直属下级！" : "请选择所属代理商！");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", selectedId);
                    intent.putExtra("name", selectedName);
                    // The result code tells the caller which mode produced the pick: 100 in direct
                    // mode, 101 otherwise.
                    setResult(isDirect ? 100 : 101, intent);
                    finish();
                }
            }
        });

        // The adapter has to exist before any result arrives, because onResult calls
        // recycler.getAdapter() without a null check.
        initRecycler();
        //列表加载中显示颜色
        swipRefresh.setColorSchemeResources(R.color.color_199ef8, R.color.white);
        //刷新
        swipRefresh.setOnRefreshListener(this::resetSearch);

        //输入内容从首位起变化（如清空）时 重新获取列表
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start == 0) {
                    // The reload does not pass the typed text; it fetches the same list as
                    // initData, without the dialog.
                    if (isDirect) {
                        presenter.refreshUsers(false);
                    } else {
                        presenter.loadUsers(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.tv_search)
    public void OnClick(View view) {
        if (view.getId() == R.id.tv_search) {
            // A search with an empty box only shows a prompt and sends no request.
            if (TextUtils.isEmpty(editName.getText().toString())) {
                ToastHelper.showToast(activity, isDirect ? "请输入直属下级名称或编号！" : "请输入所属代理商名称或编号！");
            } else {
                presenter.searchUsers(editName.getText().toString());
            }
        }
    }

    private void resetSearch() {
        //清空搜索条件并重新加载
        editName.setText("");
        // Emptied rather than nulled; confirm treats both the same as no selection.
        selectedId = "";
        selectedName = "";
        // Reloads without the waiting dialog; hideLoading then stops the swipe spinner.
        if (isDirect) {
            presenter.refreshUsers(false);
        } else {
            presenter.loadUsers(false);
        }
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // Bound to agentList itself, so changes made in onResult and selectItem show after
        // notifyDataSetChanged.
        recycler.setAdapter(new CommonAdapter<DirectlyModel>(activity, R.layout.item_subordinate, agentList) {
            @Override
            public void convert(ViewHolder viewHolder, DirectlyModel directly, int position) {
                LinearLayout subordinateLin = (LinearLayout) viewHolder.getView(R.id.subordinate_lin);
                ImageView isCheck = (ImageView) viewHolder.getView(R.id.is_check);
                TextView nameText = (TextView) viewHolder.getView(R.id.agent_name);

                // Checked rows show the publish_green icon and the main text style; the others
                // show the checkbox icon and the 333333 style.
                isCheck.setImageResource(directly.isCheck() ? R.mipmap.publish_green : R.mipmap.checkbox);
                nameText.setText(directly.getAgentMessage());
                nameText.setTextAppearance(directly.isCheck() ? R.style.style_main : R.style.main_style_333333);

                // The click uses the position captured when the row was bound.
                subordinateLin.setOnClickListener((v) -> selectItem(position, v));
            }

        });
    }

    // 选择对应的直属下级
    private void selectItem(int i, View v) {
        // All flags are cleared first so that exactly one item is checked afterwards.
        for (DirectlyModel model : agentList) {
            model.setCheck(false);
        }
        // Saved so that confirm can return them without looking at the list again.
        selectedId = agentList.get(i).getAgentId();
        selectedName = agentList.get(i).getAgentMessage();
        agentList.get(i).setCheck(true);
        if (null != recycler.getAdapter()) {
            recycler.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String message) {
        // Errors are shown through MessageUtil as a point message rather than a toast.
        MessageUtil.show(message, MessageUtil.MessageType.POINT);
    }
}
