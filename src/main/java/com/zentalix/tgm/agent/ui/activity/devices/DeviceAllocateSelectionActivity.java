/*
 * Collects who receives a device transfer and submits it. initStatusBar reads the extras,
 * registers this screen in ActivityRegistry and sums the range counts; initData binds the range
 * list to the recycler. onClick starts one of two pickers, with request codes 103 and 102, and
 * their results in onActivityResult set the shared receiverId and receiverName. The transfer
 * button needs a receiver first, then opens a confirmation dialog whose confirm calls
 * presenter.loadRange. onResult type 1 closes all registered screens and posts "reflashDevice".
 */
package com.zentalix.tgm.agent.ui.activity.devices;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.RangeModel;
import com.zentalix.tgm.agent.ui.activity.BusinessManagerScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.DirectlyLowerScreeningActivity;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.list.RangeAdapter;
import app.presenter.RangePresenter;
import app.util.ActivityLauncher;
import app.util.ActivityRegistry;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

/**
 * 划拨选择: the serial-number ranges of the devices ticked on DeviceAllocateActivity (extras name,
 * deviceTypeId, deviceModelId and list, the ranges) with their total; the user picks who receives
 * them, a direct lower agent (DirectlyLowerScreeningActivity) or a salesman
 * (BusinessManagerScreeningActivity), and confirms. On success the transfer flow closes and the
 * device list reloads ("reflashDevice").
 */
public class DeviceAllocateSelectionActivity extends BaseActivity<BaseView, RangePresenter> implements BaseView {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tv_TotalNum)
    public TextView tv_TotalNum;
    @BindView(R.id.tv_agent)
    public TextView tv_agent;
    @BindView(R.id.tv_salesman)
    public TextView tv_salesman;

    public RangeAdapter adapter;
    /**
     * Kept as a field so onResult can dismiss it after a successful transfer.
     */
    public Dialog confirmDialog;

    /**
     * Replaced in initStatusBar by the intent's list; its first element is read on confirm, so the
     * caller must pass at least one range.
     */
    public List<RangeModel> list = new ArrayList<>();
    public String deviceName;
    public String deviceTypeId;
    public String deviceModelId;
    /** The receiver: a lower agent's or a salesman's id, and its text; null until one is picked. */
    public String receiverId;
    public String receiverName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_allocate_selection;
    }

    @Override
    public RangePresenter createPresenter() {
        return new RangePresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        // Registering here lets finishAll in onResult close this screen together with the rest of
        // the flow.
        ActivityRegistry.register(this);
        Intent intent = getIntent();
        deviceName = intent.getStringExtra("name");
        // This replaces the empty default; initData hands the adapter whatever list holds when it
        // runs.
        list = (List<RangeModel>) intent.getSerializableExtra("list");
        deviceTypeId = intent.getStringExtra("deviceTypeId");
        deviceModelId = intent.getStringExtra("deviceModelId");

        titlebarView.setTitleSize(17);
        titlebarView.setLeftDrawable(2131689500);
        titlebarView.setBackgroundResource(2131100443);
        titlebarView.setTitleColor(2131952733);
        titlebarView.setTitle(deviceName + "划拨");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Example: ranges with counts 50 and 30 show a total of 80.
        int n = 0;
        for (int i = 0; i < list.size(); i++) {
            n += list.get(i).getNum();
        }
        tv_TotalNum.setText(String.valueOf(n));
    }

    @Override
    public void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RangeAdapter(this, 2131558701, list);
        recycler.setAdapter(adapter);
    }

    @OnClick({R.id.pick_agent, R.id.pick_salesman, R.id.allocate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pick_agent://下级代理
                ActivityLauncher.from(activity)
                        .setTargetClass(DirectlyLowerScreeningActivity.class)
                        .setRequestCode(103)
                        .start();
                break;
            case R.id.pick_salesman://业务员
                ActivityLauncher.from(activity)
                        .setTargetClass(BusinessManagerScreeningActivity.class)
                        .setRequestCode(102)
                        .start();
                break;
            case R.id.allocate://划拨
                // Until a picker returns an id, a tap on the transfer button stops at this toast.
                if (TextUtils.isEmpty(receiverId)) {
                    ToastHelper.showToast(this, "请选择划拨对象！");
                    return;
                }
                showAllocateDialog();
                break;
        }
    }

    /** A lower agent (request 103: Cid, Cname) or a salesman (request 102: Sid, Sname) was picked. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without data changes nothing.
        if (data == null) {
            return;
        }
        // A result without an id changes nothing; picking one kind of receiver clears the other
        // label, so only one receiver is shown.
        if (requestCode == 103 && !TextUtils.isEmpty(data.getStringExtra("Cid"))) {
            receiverId = data.getStringExtra("Cid");
            receiverName = data.getStringExtra("Cname");
            tv_agent.setText(receiverName);
            tv_salesman.setText("");
        } else if (requestCode == 102 && !TextUtils.isEmpty(data.getStringExtra("Sid"))) {
            receiverId = data.getStringExtra("Sid");
            receiverName = data.getStringExtra("Sname");
            tv_salesman.setText(receiverName);
            tv_agent.setText("");
        }
    }

    public final void showAllocateDialog() {
        confirmDialog = new Dialog(this, 2131951913);
        final View view = View.inflate(this, 2131558578, null);
        confirmDialog.setContentView(view);
        // Back can dismiss the dialog without sending anything.
        confirmDialog.setCancelable(true);
        Window dialogWindow = confirmDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131952729);
        confirmDialog.show();
        TextView title = view.findViewById(2131363719);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        // receiverName is always set together with receiverId, and the check in onClick guarantees
        // an id here.
        title.setText("确定将所选设备划拨给" + receiverName + "？");
        cancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                confirmDialog.dismiss();
            }
        });
        // Confirm does not dismiss the dialog; it stays open until onResult reports success, so
        // after an error toast the user can confirm again.
        confirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // All ranges go under the first one's snType, as on the recall screen.
                presenter.loadRange(receiverId, deviceTypeId, deviceModelId, list.get(0).getSnType(), list);
            }
        });
    }

    @Override
    public void onResult(int type, String msg) {
        // Result types other than 1 are ignored.
        if (type == 1) {
            confirmDialog.dismiss();
            ToastHelper.showToast(this, "划拨成功");
            // finishAll closes every registered screen, this one included, and the event then
            // makes the device list reload.
            ActivityRegistry.finishAll();
            EventBus.getDefault().post("reflashDevice");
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
    public void showError(String msg) {
        ToastHelper.showToast(this, msg);
    }
}
