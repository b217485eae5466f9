/*
 * Reuses the agent's message centre for a salesman: same title-bar behaviour, "全部已读" as the right
 * action, and one SalesManBusinessFragment per tab. Each fragment learns its message group from
 * the "bizGroup" argument.
 */
package com.zentalix.tgm.agent.ui.activity.salesman;

import android.os.Bundle;

import com.zentalix.tgm.agent.ui.activity.message.MessageCenterActivity;

import app.list.TabPagerAdapter;

/**
 * 消息中心 of a salesman: the agent's message centre with one SalesManBusinessFragment per message
 * group (bizGroup 1 to 4), and "mark all read" in the title bar.
 */
public class SalesManMessageCenterActivity extends MessageCenterActivity {

    @Override
    public void initStatusBar() {
        // The parent sets up first. The title and the right text are then overwritten with this
        // screen's wording.
        super.initStatusBar();
        titlebarView.setTitle("消息中心");
        titlebarView.setRightText("全部已读");
    }

    @Override
    public void setupViewPager() {
        // Keeping every page offscreen stops the fragments from being destroyed and reloaded when
        // the user switches tabs.
        viewpager.setOffscreenPageLimit(titles.length);
        tabLayout.setTextsize(17.0F);
        for (int i = 0; i < titles.length; i++) {
            SalesManBusinessFragment fragment = new SalesManBusinessFragment();
            Bundle bundle = new Bundle();
            // Groups are numbered from 1, so tab i gets group i + 1. With four titles the tabs get
            // groups 1 to 4.
            bundle.putInt("bizGroup", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewpager);
    }
}
