package com.zentalix.tgm.agent.ui.activity.salesman;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.BaseModel;
import com.zentalix.tgm.agent.model.GMessageCenterModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.dialog.MessageDialog;
import app.list.TabPagerAdapter;
import app.presenter.ListPresenter3;
import app.util.JsonUtils;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;
import butterknife.BindView;

/**
 * 消息中心 of a salesman: one SalesManBusinessFragment per message group (bizGroup 1 to 4), and
 * "mark all read" in the title bar.
 */
public class SalesManMessageCenterActivity extends BaseActivity<BaseView, ListPresenter3> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;

    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles = {"业务", "钱包", "设备", "公告"};
    /** Unread messages: the server's count, less one for each message read since. */
    public double unreadCount;
    public MessageDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_man_message_center;
    }

    @Override
    public ListPresenter3 createPresenter() {
        return new ListPresenter3();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("reflashUnReadMessageNum")) {
            unreadCount -= 1;
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true, true);
        titlebarView.setTitle("消息中心");
        titlebarView.setRightText("全部已读");
        tabLayout.setTextSelectColor(Color.parseColor(App.appTextOne));
        tabLayout.setIndicatorColor(Color.parseColor(App.appTextOne));
        setupViewPager();
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                if (unreadCount <= 0) {
                    MessageUtil.show("暂无未读消息！");
                    return;
                }
                showConfirmDialog("是否标记所有消息为已读？");
            }
        });
        presenter.loadRecords();
    }

    public final void setupViewPager() {
        viewpager.setOffscreenPageLimit(titles.length);
        tabLayout.setTextsize(17.0F);
        for (int i = 0; i < titles.length; i++) {
            SalesManBusinessFragment fragment = new SalesManBusinessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bizGroup", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewpager);
    }

    @Override
    public void onResult(int what, String message) {
        // 101: mark all read; 103: the unread messages
        if (what == 101) {
            BaseModel baseModel = JsonUtils.parseObject(message, BaseModel.class);
            if (baseModel.getCode() != 0) {
                ToastHelper.showToast(activity, baseModel.getMsg());
            } else {
                unreadCount = 0;
                ToastHelper.showToast(activity, "所有消息已读成功！");
                EventBus.getDefault().post("reflashMessage");
            }
        } else if (what == 103) {
            GMessageCenterModel infoModel = JsonUtils.parseObject(message, GMessageCenterModel.class);
            unreadCount = infoModel.getTotal();
        }
    }

    public final void showConfirmDialog(String message) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MessageDialog(activity, "", message, Gravity.CENTER, false, true);
        dialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                presenter.loadCategories();
            }

            @Override
            public void onCancel(View v) {
            }
        });
        dialog.setRightButtonText("确定");
        dialog.show();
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
        ToastHelper.showToast(activity, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
