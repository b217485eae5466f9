package com.zentalix.tgm.agent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.fragment.HomeFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.OperatingCenterHomeFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.OperatingMineFragment;
import com.zentalix.tgm.agent.ui.activity.mine.AboutusActivity;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterActivity;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManHomeFragment;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMessageCenterActivity;

import java.time.LocalDate;
import java.util.Set;

import app.util.ConfigPrefs;

import org.junit.Test;

import server.ApiServer;
import server.State;

/** Job 9: the home tabs of an agent and of a salesman. */
public class HomeDashboardTest extends HomeTestBase {

    /** Today's transactions of the agent's merchants (its whole tree). */
    static int todaysTransactions(String agentId) {
        State st = ApiServer.state();
        Set<String> tree = st.agentTree(agentId);
        Set<String> merchants = st.merchantIds(st.where("merchants", m -> tree.contains(m.getString("agentId"))));
        String today = LocalDate.now().toString();
        return st.where("transactions", t -> merchants.contains(t.getString("merchantId"))
                && t.getString("createTime").startsWith(today)).size();
    }

    @Test
    public void agentHome() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        HomeFragment home = (HomeFragment) main.homeFragment;
        waitFor(() -> home.tv_agentName.getText().toString().equals("星河商务"));
        waitFor(() -> home.transactions_number.getText().toString().equals(String.valueOf(todaysTransactions("A1001"))));
        waitFor(() -> home.top1.getVisibility() == View.VISIBLE);
        JSONObject first = ApiServer.state().find("salesmen", "salesmanName", home.topName1.getText().toString());
        assertEquals("A1001", first.getString("agentId"));
        assertEquals(2, home.bannerUrls.size());
        assertTrue(home.noticeTitles[0].startsWith("系统升级公告&&"));
        assertFalse(ApiServer.state().where("pushRegistrations", x -> "A1001".equals(x.getString("userId"))).isEmpty());

        // the current version needs no update, so the alert notice pops up; it opens its details
        waitFor(() -> home.noticeDialog != null && home.noticeDialog.dialog.isShowing());
        assertEquals("系统升级公告", home.noticeDialog.titleView.getText().toString());
        tap(home.noticeDialog.confirmView);
        Activity details = follow(main);
        assertTrue(details instanceof MessageCenterDetailsActivity);
        waitFor(() -> text(details, R.id.message_title).equals("系统升级公告"));
    }

    @Test
    public void salesmanHome() throws Exception {
        SalesManMainActivity main = follow(logIn(SALESMAN_PHONE, PASSWORD));
        SalesManHomeFragment home = (SalesManHomeFragment) main.homeFragment;
        waitFor(() -> home.tv_agentName.getText().toString().equals("业务经理：李明"));
        waitFor(() -> home.bannerUrls.size() == 2);
        waitFor(() -> home.noticeDialog != null && home.noticeDialog.dialog.isShowing());
        assertEquals(2, home.notices.size());

        // the message icon opens the salesman's message centre: his own and the common messages
        tap(home.getView().findViewById(2131362869));
        SalesManMessageCenterActivity centre = follow(main);
        waitFor(() -> centre.unreadCount == 4);
    }

    /** An operating centre (userType 5) gets its own home tab; its message icon opens the centre. */
    @Test
    public void operatingCentreHome() {
        signIn(AGENT_PHONE);
        ConfigPrefs.putInt("userType", 5);
        MainActivity main = open(MainActivity.class);
        OperatingCenterHomeFragment home = (OperatingCenterHomeFragment) main.homeFragment;
        waitFor(() -> home.tv_agentName.getText().toString().equals("星河商务"));
        tap(home.getView().findViewById(R.id.messageCenter));
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        settle();
        click(main, R.id.tab_mine);
        View mine = ((OperatingMineFragment) main.mineFragment).getView();
        settle();
        tap(mine.findViewById(R.id.btnAboutUs));
        assertEquals(AboutusActivity.class.getName(), nextScreen(main));
    }
}
