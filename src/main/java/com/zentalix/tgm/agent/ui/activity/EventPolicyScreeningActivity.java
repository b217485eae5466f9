/*
 * Shows the activity policies fetched by the presenter as a single-choice list that can be
 * filtered by name, and sends the chosen one back when the title bar's right text (确认) is tapped.
 * The loaded policies sit in policies; showPolicies copies the matching ones into templates, which
 * backs the adapter. The choice lives in activityPolicyId/activityPolicyName, apart from the rows,
 * so it survives any filtering, and showPolicies marks it again by id. initRecycler has to run
 * before showPolicies or selectItem, because both call recycler.getAdapter().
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

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.GActiveListModel;
import com.zentalix.tgm.agent.model.TemplatMdoel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.TitlebarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ApplyPresenter;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * Lets the user pick one activity policy as a merchant filter and returns it ("id", "name") with
 * result code 101. The caller's choice ("activityPolicyId", "activityPolicyName") comes preselected.
 */
public class EventPolicyScreeningActivity extends BaseActivity<BaseView, ApplyPresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(2131362355)
    public EditText editName;
    @BindView(2131363771)
    public TextView tv_search;
    @BindView(2131363146)
    public RecyclerView recycler;

    /**
     * The current choice. It starts from the caller's extras, is replaced by selectItem and is
     * sent back by rightClick; it may be null when the caller passed nothing.
     */
    public String activityPolicyId, activityPolicyName;
    /** Every policy of the last load; the list shows those matching the search. */
    public List<GActiveListModel> policies = new ArrayList<>();
    /**
     * The rows on screen. The adapter was built over this very list object, so showPolicies clears
     * and refills it rather than assigning a new list.
     */
    public List<TemplatMdoel> templates = new ArrayList<>();

    @Override
    public ApplyPresenter createPresenter() {
        return new ApplyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_policy_screening;
    }

    @Override
    public void initData() {
        // The answer is handled in onResult under the code 100.
        presenter.refreshAll(true);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        activityPolicyId = getIntent().getStringExtra("activityPolicyId");
        activityPolicyName = getIntent().getStringExtra("activityPolicyName");
        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setRightText("确认");
        titlebarView.setRightTextSize(15);
        titlebarView.setRightTextColor(2131952726);
        titlebarView.setBackgroundResource(2131100480);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle("活动政策");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // With no choice yet (null or empty id), the screen shows a toast and stays open
                // without setting a result.
                if (TextUtils.isEmpty(activityPolicyId)) {
                    ToastHelper.showToast(activity, "请选择活动政策!");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("id", activityPolicyId);
                intent.putExtra("name", activityPolicyName);
                setResult(101, intent);
                finish();
            }
        });
        // The adapter has to exist before the text watcher below or a search can call
        // showPolicies.
        initRecycler();
        // Clearing the search box shows every policy again.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box refilters; other typed text does nothing until the search
                // button is tapped.
                if (s.length() == 0) {
                    showPolicies("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(2131363771)
    public void OnClick(View view) {
        if (view.getId() == 2131363771) {
            // The empty check runs on the untrimmed text, so "   " passes here, trims to "" below
            // and lists every policy.
            if (TextUtils.isEmpty(editName.getText().toString())) {
                ToastHelper.showToast(activity, "请输入活动政策名称！");
                return;
            }
            showPolicies(editName.getText().toString().trim());
            // An empty result after filtering means no loaded name held the text; the list is left
            // empty.
            if (templates.isEmpty()) {
                ToastHelper.showToast(activity, "暂未找到活动政策！");
            }
        }
    }

    /** Lists the loaded policies whose name holds the text, marking the chosen one. */
    public final void showPolicies(String text) {
        templates.clear();
        for (GActiveListModel p : policies) {
            // Empty text keeps every policy. Otherwise String.contains does a case-sensitive
            // substring match: text "A" keeps "AB", drops "ab", and drops a policy whose name is
            // null.
            if (!TextUtils.isEmpty(text) && (p.getActivityPolicyName() == null || !p.getActivityPolicyName().contains(text))) {
                continue;
            }
            TemplatMdoel model = new TemplatMdoel();
            model.setId(p.getActivityPolicyId());
            model.setName(p.getActivityPolicyName());
            // A policy with a null id is never marked, even when no choice has been made yet.
            model.setCheck(p.getActivityPolicyId() != null && p.getActivityPolicyId().equals(activityPolicyId));
            templates.add(model);
        }
        recycler.getAdapter().notifyDataSetChanged();
    }

    public final void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new CommonAdapter<TemplatMdoel>(activity, 2131558727, templates) {
            @Override
            public void convert(ViewHolder holder, TemplatMdoel item, int position) {
                LinearLayout layout = (LinearLayout) holder.getView(2131363248);
                ImageView imageView = (ImageView) holder.getView(2131362174);
                TextView text = (TextView) holder.getView(2131362930);
                imageView.setImageResource(item.isCheck() ? 2131689583 : 2131689726);
                text.setText(item.getName());
                text.setTextAppearance(item.isCheck() ? 2131952726 : 2131952733);
                // The position is captured at bind time; selectItem indexes templates with it,
                // which matches only while templates is unchanged since the last notify.
                layout.setOnClickListener(view -> selectItem(position));
            }
        });
    }

    private void selectItem(int position) {
        // Clearing every mark first keeps at most one row checked.
        for (TemplatMdoel model : templates) {
            model.setCheck(false);
        }
        // Storing the id lets the mark come back after a later search, because showPolicies
        // compares ids.
        activityPolicyId = templates.get(position).getId();
        activityPolicyName = templates.get(position).getName();
        templates.get(position).setCheck(true);
        recycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onResult(int what, String data) {
        if (what == 100) {
            policies.clear();
            // The list is replaced as a whole, then the current search text is applied again, so a
            // filter typed before the load still holds.
            policies.addAll(JsonUtils.parseArray(data, GActiveListModel.class));
            showPolicies(editName.getText().toString().trim());
            // This checks the full load, not the filtered rows, so it fires only when the server
            // returned no policy at all.
            if (policies.isEmpty()) {
                ToastHelper.showToast(activity, "暂未找到活动政策！");
            }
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
        MessageUtil.show(msg, MessageUtil.MessageType.POINT);
    }
}
