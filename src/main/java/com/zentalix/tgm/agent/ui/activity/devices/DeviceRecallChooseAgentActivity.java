/*
 * Lets the user pick an agent whose devices of a given type and model are to be recalled.
 * initStatusBar reads the device name, type id, model id and snType from the launching intent,
 * sets up the title bar and list, and wires the search button. initData then asks
 * PairRequestPresenter for the agent list, which arrives as JSON in onResult with type 1 and fills
 * agents and a fresh DeviceRecallAdapter. The search button either reloads the full list when the
 * box is empty, or narrows agents in place to a single exact match on name or code.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ActivityRegistry;
import app.util.JsonUtils;
import app.list.DeviceRecallAdapter;
import app.presenter.PairRequestPresenter;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.DeviceRecallModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecallChooseAgentActivity extends BaseActivity<BaseView, PairRequestPresenter> implements BaseView {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.no_data_lin)
    public LinearLayout noDataLin;

    @BindView(R.id.edit_content)
    public EditText editContent;

    @BindView(R.id.ly_search)
    public LinearLayout ly_search;
    /**
     * Filled by onResult from the presenter's JSON and narrowed in place by the search button;
     * after a search it holds one row on a match and none otherwise.
     */
    public List<DeviceRecallModel> agents = new ArrayList<>();
    /**
     * Created only in onResult, so it exists once the first agent list has arrived; the search
     * branch calls notifyDataSetChanged on it.
     */
    public DeviceRecallAdapter adapter;
    public String deviceName;
    public String deviceTypeId;
    public String deviceModelId;
    /**
     * Read from the intent with a default of 0 when the extra is absent, and handed to each
     * DeviceRecallAdapter.
     */
    public int snType;

    @Override
    public void initData() {
        // Loads the agent list for the type and model read in initStatusBar; the result arrives in
        // onResult with type 1.
        presenter.submitPair(deviceTypeId, deviceModelId);

    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // DeviceRecallSelectionActivity calls ActivityRegistry.finishAll once a recall succeeds,
        // and this registration puts this screen in that registry.
        ActivityRegistry.register(this);
        Intent intent = getIntent();
        deviceName = intent.getStringExtra("name");
        snType = intent.getIntExtra("snType", 0);
        // This type and model pair is sent to the presenter on every load and passed to each
        // adapter.
        deviceTypeId = getIntent().getStringExtra("deviceTypeId");
        deviceModelId = getIntent().getStringExtra("deviceModelId");

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setBackgroundResource(2131100443);
        titlebarView.setTitleColor(2131952733);
        // The title is the device name followed by a fixed suffix; a missing name extra puts the
        // text "null" in front, as string concatenation does with null.
        titlebarView.setTitle(deviceName + "召回");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        ly_search.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // An empty box reloads the full list through the presenter, which undoes earlier
                // narrowing, since narrowing removes rows from agents.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    presenter.submitPair(deviceTypeId, deviceModelId);
                } else {
                    if (TextUtils.isEmpty(editContent.getText().toString())) {
                        return;
                    }
                    // With no rows loaded there is nothing to match, so the click does nothing.
                    if (agents.size() == 0) {
                        return;
                    }
                    // The match is exact and case-sensitive on either agent name or agent code. On
                    // a match agents is cleared and only the copy is added, so its size becomes 1
                    // and the loop ends at the next check. Example: rows A, B, C with the text
                    // equal to B's code: i=0 misses and is not last, i=1 matches and leaves [B],
                    // then i becomes 2, which is not below 1, so the loop stops with one row.
                    for (int i = 0; i < agents.size(); i++) {
                        if (agents.get(i).getAgentName().equals(editContent.getText().toString()) || agents.get(i).getAgentCode().equals(editContent.getText().toString())) {
                            // Only the five fields set here carry over into the kept row.
                            DeviceRecallModel model = new DeviceRecallModel();
                            model.setAgentId(agents.get(i).getAgentId());
                            model.setAgentCode(agents.get(i).getAgentCode());
                            model.setAgentName(agents.get(i).getAgentName());
                            model.setNum(agents.get(i).getNum());
                            model.setSubordinateAgentInfo(agents.get(i).getSubordinateAgentInfo());
                            agents.clear();
                            agents.add(model);
                        } else {
                            // Reaching the last row without a match means no row matched, so the
                            // whole list is cleared.
                            if (i == agents.size() - 1) {
                                agents.clear();
                                noDataLin.setVisibility(agents.size() == 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    public void onResult(int type, String msg) {
        // Only result type 1 is handled; other types are ignored.
        if (type == 1) {
            // agents is replaced by the newly parsed list rather than refilled, and the adapter
            // below is always built from this latest list.
            agents = JsonUtils.parseArray(msg, DeviceRecallModel.class);
            // The empty-state view shows only when the parsed list has no rows.
            noDataLin.setVisibility(agents.size() == 0 ? View.VISIBLE : View.GONE);
            // A new adapter is built on each result and given the device name, both ids and snType
            // along with the rows.
            adapter = new DeviceRecallAdapter(this, 2131558734, agents, deviceName, deviceTypeId, deviceModelId, snType);
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public PairRequestPresenter createPresenter() {
        return new PairRequestPresenter();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String msg) {
        // The waiting dialog opens with the message text; hideLoading is the call that
        // dismisses it.
        showWaitingDialog(msg);
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(this, msg);
    }

    @Override
    public int getLayoutId() {
        return 2131558447;
    }
}
