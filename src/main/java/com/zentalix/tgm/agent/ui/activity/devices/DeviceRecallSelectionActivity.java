/*
 * Confirms the recall of a chosen set of devices. initStatusBar reads the device name, type and
 * model ids, agent id, subordinate agent text and a serialized RangeModel list from the intent,
 * and shows that text plus the sum of every entry's num. initData lists the entries through
 * RangeAdapter. Tapping recall opens a confirmation dialog whose confirm button sends the list to
 * RangeQueryPresenter.queryRanges. A type 1 result closes the dialog, shows a toast, calls
 * ActivityRegistry.finishAll and posts "reflashDevice" on the default EventBus.
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ActivityRegistry;
import app.list.RangeAdapter;
import app.presenter.RangeQueryPresenter;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.RangeModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceRecallSelectionActivity extends BaseActivity<BaseView, RangeQueryPresenter> implements BaseView {


    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.tv_nameCode)
    public TextView tv_nameCode;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public RangeAdapter adapter;
    @BindView(R.id.tv_TotalNum)
    public TextView tv_TotalNum;
    /**
     * Created anew by each showRecallDialog call and dismissed in onResult.
     */
    public Dialog confirmDialog;

    /**
     * Starts empty and is replaced in initStatusBar by the intent's list; the adapter receives
     * whatever list this field refers to when initData runs.
     */
    public List<RangeModel> list = new ArrayList<>();
    public String deviceName;

    public String deviceTypeId;
    public String deviceModelId;
    /**
     * Taken from the intent and passed unchanged to queryRanges.
     */
    public String agentId = null;
    public String subordinateInfo;

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        adapter = new RangeAdapter(this, 2131558701, list);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        ActivityRegistry.register(this);
        Intent intent = getIntent();
        deviceName = intent.getStringExtra("name");
        // Unchecked cast: the extra must be a List of RangeModel, and it must be present, because
        // the loop below calls size() on it directly.
        list = (List<RangeModel>) intent.getSerializableExtra("list");
        deviceTypeId = getIntent().getStringExtra("deviceTypeId");
        deviceModelId = getIntent().getStringExtra("deviceModelId");
        agentId = getIntent().getStringExtra("agentId");
        subordinateInfo = getIntent().getStringExtra("subordinateAgentInfo");

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setBackgroundResource(2131100443);
        titlebarView.setTitleColor(2131952733);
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
        // The total is the sum of num over all entries; for example, entries with num 3 and 5 show
        // 8, and an empty list shows 0.
        int n = 0;
        for (int i = 0; i < list.size(); i++) {
            n += list.get(i).getNum();
        }
        tv_nameCode.setText(subordinateInfo);
        tv_TotalNum.setText(String.valueOf(n));
    }

    @Override
    public void onResult(int type, String msg) {
        if (type == 1) {
            // confirmDialog already exists here, because queryRanges is called only from that
            // dialog's confirm button.
            confirmDialog.dismiss();
            ToastHelper.showToast(this, "召回成功");
            ActivityRegistry.finishAll();
            EventBus.getDefault().post("reflashDevice");
        }
    }

    @Override
    public RangeQueryPresenter createPresenter() {
        return new RangeQueryPresenter();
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
    public void showError(String msg) {
        ToastHelper.showToast(this, msg);
    }

    /**
     * Clicks on both close and recall are routed here, but only recall triggers an action.
     */
    @OnClick({R.id.close, R.id.recall})
    public void onClick(View view) {
        if (view.getId() == R.id.recall) {
            showRecallDialog();
        }

    }


    /**
     * Builds a fresh dialog from an inflated layout on each call; its width is 80% of the default
     * display width, so 1080 px gives 864, and the int cast drops any fraction.
     */
    public final void showRecallDialog() {
        confirmDialog = new Dialog(this, 2131951913);
        final View view = View.inflate(this, 2131558578, null);
        confirmDialog.setContentView(view);
        confirmDialog.setCancelable(true);
        Window dialogWindow = confirmDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131952729);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p); //设置生效
        confirmDialog.show();
        TextView title = view.findViewById(2131363719);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        title.setText("确定将所选设备召回至库存？");
        cancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Cancel closes the dialog without sending anything.
                confirmDialog.dismiss();
            }
        });

        confirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                // list must hold at least one entry, since get(0) supplies the snType for the
                // whole request.
                presenter.queryRanges(agentId, deviceTypeId, deviceModelId, list.get(0).getSnType(), list);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131558453;
    }
}
