/*
 * Hosts four tabs, each a BusinessFragment for groups 1 to 4, and keeps an unread count that gates
 * the "mark all read" button in the title bar. The count is set from a type-103 response, lowered
 * by one for each "reflashUnReadMessageNum" a fragment posts, and set to 0 by a successful
 * type-101 response. That success also posts "reflashMessage" so the fragments refresh. Bus
 * registration happens in initStatusBar and is undone in onDestroy.
 */
package com.zentalix.tgm.agent.ui.activity.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.app.App;
import com.zentalix.tgm.agent.model.BaseModel;
import com.zentalix.tgm.agent.model.GMessageCenterModel;
import com.zentalix.tgm.agent.ui.base.BaseActivity;
import com.zentalix.tgm.agent.utils.MessageUtil;
import com.zentalix.tgm.agent.widget.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.MessageDialog;
import app.util.JsonUtils;
import app.list.TabPagerAdapter;
import app.presenter.ListPresenter3;
import app.util.StatusBarUtil;
import app.util.ToastHelper;
import app.view.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心
 */

public class MessageCenterActivity extends BaseActivity<BaseView, ListPresenter3> implements BaseView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Labels are matched by index to the fragments added in setupViewPager, so both orders must
     * stay aligned.
     */
    public String[] titles = {"业务", "钱包", "设备", "公告"};

    /**
     * Only compared with 0: a value of 0 or less shows a toast instead of the confirm dialog.
     */
    public double unreadCount;
    public MessageDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    /**
     * Each successful single mark-read in a fragment lowers the count by one, e.g. 5 becomes 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String msg) {
        if (msg.equals("reflashUnReadMessageNum")) {
            unreadCount -= 1;
        }
    }

    /**
     * Also does the screen setup: registers on the bus, colours the tabs from App.appTextOne
     * (Color.parseColor throws on a string it cannot parse), builds the pager, wires the title bar
     * and sends the first request.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setDarkStatusBar(this, true,true);
        tabLayout.setTextSelectColor(Color.parseColor(App.appTextOne));
        tabLayout.setIndicatorColor(Color.parseColor(App.appTextOne));
        setupViewPager();
        titlebarView.setRightText("全部已读");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Blocks the dialog when nothing is counted as unread.
                if (unreadCount <= 0) {
                    MessageUtil.show("暂无未读消息！");
                    return;
                }
                showConfirmDialog("是否标记所有消息为已读？");

            }
        });
        presenter.loadRecords();
    }

    /**
     * On a failed 101 the server's msg is shown and the count is left unchanged.
     */
    @Override
    public void onResult(int what, String message) {
        // 101：全部标记已读的结果；103：未读消息数量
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

            GMessageCenterModel infoModel = JsonUtils.parseObject(message,
                    GMessageCenterModel.class);
            unreadCount = infoModel.getTotal();
        }


    }

    @Override
    public ListPresenter3 createPresenter() {
        return new ListPresenter3();
    }

    public void setupViewPager() {
        // A limit of 4 with four pages keeps every fragment alive, so each stays registered on the
        // bus and gets "reflashMessage" even when off screen.
        viewpager.setOffscreenPageLimit(4);
        tabLayout.setTextsize(17.0F);

        fragments.add(createBusinessFragment());
        fragments.add(createPurseFragment());
        fragments.add(createDeviceFragment());
        fragments.add(createNoticeFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);

    }

    /**
     * The four factories differ only in the bizGroup argument, 1 to 4, that BusinessFragment reads
     * in initView.
     */
    private Fragment createBusinessFragment() {
        BusinessFragment fragment = new BusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bizGroup", 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment createPurseFragment() {
        BusinessFragment fragment = new BusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bizGroup", 2);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment createDeviceFragment() {
        BusinessFragment fragment = new BusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bizGroup", 3);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Fragment createNoticeFragment() {
        BusinessFragment fragment = new BusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bizGroup", 4);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any earlier dialog is dismissed first so at most one is open; cancel does nothing here.
     */
    public final void showConfirmDialog(String message) {
        if (dialog != null)
            dialog.dismiss();

        dialog = new MessageDialog(activity, "", message, Gravity.CENTER,
                false, true);
        dialog.setOnBtnOnClickListener(new MessageDialog.OnButtonClickListener() {

            @Override
            public void onConfirm(View v) {
                // The result comes back as what == 101 in onResult.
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
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void showLoading(String error) {
        showWaitingDialog(error);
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
