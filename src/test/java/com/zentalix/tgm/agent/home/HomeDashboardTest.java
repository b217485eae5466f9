/*
 * Logs in as an agent, a salesman and an operating centre, and checks each home tab against the
 * test server's state. The checks cover the header name, today's transaction count worked out from
 * the server tables, the top salesman, the banners, the notices and the notice popup. Each entry
 * is then tapped and the started activity class is compared. captioned walks the layout to pair
 * every figure with the caption in the row above it. started removes one intent per call, so every
 * tap must be followed by its own started call, in order.
 */
package com.zentalix.tgm.agent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.MerchantManagementActivity;
import com.zentalix.tgm.agent.ui.activity.active.ActiveActivity;
import com.zentalix.tgm.agent.ui.activity.active.SpeciaLindustryActivity;
import com.zentalix.tgm.agent.ui.activity.devices.DeviceManagementActivity;
import com.zentalix.tgm.agent.ui.activity.fragment.HomeFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.OperatingCenterHomeFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.OperatingMineFragment;
import com.zentalix.tgm.agent.ui.activity.mine.AboutusActivity;
import com.zentalix.tgm.agent.ui.activity.mine.EventPolicyListActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyAgreementActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyPurseListActivity;
import com.zentalix.tgm.agent.ui.activity.mine.PersonalcenterActivity;
import com.zentalix.tgm.agent.ui.activity.mine.SettingActivity;
import com.zentalix.tgm.agent.ui.activity.resultsummary.TransactionManagementActivity;
import com.zentalix.tgm.agent.ui.activity.team.TeamManageActivity;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterActivity;
import com.zentalix.tgm.agent.ui.activity.message.MessageCenterDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManHomeFragment;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMerchantLossActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMessageCenterActivity;

import java.time.LocalDate;
import java.util.Set;

import org.junit.Test;

import server.ApiServer;
import server.State;

/** Job 9: the home tabs of an agent and of a salesman. */
public class HomeDashboardTest extends HomeTestBase {

    /** Today's transactions of the agent's merchants (its whole tree). */
    static int todaysTransactions(String agentId) {
        // Counts the same way the home figure must: the agents in the tree, then their merchants,
        // then those merchants' transactions whose createTime starts with today's date.
        State st = ApiServer.state();
        Set<String> tree = st.agentTree(agentId);
        Set<String> merchants = st.merchantIds(st.where("merchants", m -> tree.contains(m.getString("agentId"))));
        // LocalDate.toString gives the yyyy-MM-dd form, and the JVM's default time zone decides
        // which day that is; the createTime prefix match depends on both.
        String today = LocalDate.now().toString();
        return st.where("transactions", t -> merchants.contains(t.getString("merchantId"))
                && t.getString("createTime").startsWith(today)).size();
    }

    /** Each of the four figures of a home tab is shown under its caption. */
    static void captioned(View home) {
        // figures and captions are parallel arrays: figures[i] must be shown under captions[i].
        int[] figures = {R.id.transaction_amount, R.id.transactions_number, R.id.stores_number, R.id.equipment_number};
        String[] captions = {"交易金额(元)", "交易笔数", "新增商户", "新增绑定"};
        for (int i = 0; i < figures.length; i++) {
            View figure = home.findViewById(figures[i]);
            ViewGroup row = (ViewGroup) figure.getParent();
            ViewGroup rows = (ViewGroup) row.getParent();
            // Takes the row just before the figure's row and, in it, the child at the figure's own
            // index. For example, a figure at index 1 in the row at index 3 pairs with child 1 of
            // the row at index 2.
            TextView caption = (TextView) ((ViewGroup) rows.getChildAt(rows.indexOfChild(row) - 1)).getChildAt(row.indexOfChild(figure));
            reach(caption);
            reach(figure);
            assertEquals(captions[i], caption.getText().toString());
        }
    }

    @Test
    public void agentHome() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        HomeFragment home = (HomeFragment) main.homeFragment;
        // Home data loads asynchronously, so each value is waited for rather than read at once.
        waitFor(() -> home.tv_agentName.getText().toString().equals("星河商务"));
        // The shown count must equal the server-side count for A1001, so changes to the
        // transaction fixtures need no edit here.
        waitFor(() -> home.transactions_number.getText().toString().equals(String.valueOf(todaysTransactions("A1001"))));
        waitFor(() -> home.top1.getVisibility() == View.VISIBLE && home.topName1.getText().length() > 0);
        // Looks up the displayed top name in the salesmen table; the top entry must be one of
        // A1001's salesmen.
        JSONObject first = ApiServer.state().find("salesmen", "salesmanName", home.topName1.getText().toString());
        assertEquals("A1001", first.getString("agentId"));
        assertEquals(2, home.bannerUrls.size());
        // the notices load after the version check's reply
        waitFor(() -> home.noticeTitles.length > 0);
        // Each notice title is stored with "&&" right after the title text.
        assertTrue(home.noticeTitles[0].startsWith("系统升级公告&&"));
        // The notice bar shows the first row's title, two spaces and then its createTime.
        assertEquals("系统升级公告  " + home.rows.get(0).getCreateTime(), home.message.getText().toString());
        captioned(home.getView());
        // Logging in must have left a push registration for A1001 on the server.
        assertFalse(ApiServer.state().where("pushRegistrations", x -> "A1001".equals(x.getString("userId"))).isEmpty());
        // this brand pays through UMPAY: its device entry and the special-industry entry open their screens
        tap(home.specialIndustry);
        assertEquals(SpeciaLindustryActivity.class.getName(), started(main));
        tap(home.deviceManagementUmapy);
        assertEquals(DeviceManagementActivity.class.getName(), started(main));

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
        // The header prefixes the salesman's name with a label.
        waitFor(() -> home.tv_agentName.getText().toString().equals("业务经理：李明"));
        waitFor(() -> home.bannerUrls.size() == 2);
        captioned(home.getView());
        waitFor(() -> home.noticeDialog != null && home.noticeDialog.dialog.isShowing());
        // The popup must hold both notices.
        assertEquals(2, home.notices.size());

        // the message icon opens the salesman's message centre: his own and the common messages
        tap(home.getView().findViewById(2131362869));
        SalesManMessageCenterActivity centre = follow(main);
        // Four unread: the salesman's own messages plus the common ones.
        waitFor(() -> centre.unreadCount == 4);
        // 预流失商户 and 活动 open their screens
        tap(home.getView().findViewById(R.id.view_0513));
        // Peeks first to read the isPrepare extra, which must be true; started then removes that
        // same intent and checks its class.
        assertTrue(shadowOf(main).peekNextStartedActivity().getBooleanExtra("isPrepare", false));
        assertEquals(SalesManMerchantLossActivity.class.getName(), started(main));
        tap(home.getView().findViewById(R.id.view_0421));
        assertEquals(ActiveActivity.class.getName(), started(main));
    }

    /** An operating centre (userType 5) gets its own home and mine tabs; their entries open their screens. */
    @Test
    public void operatingCentreHome() throws Exception {
        MainActivity main = follow(logIn(CENTRE_PHONE, PASSWORD));
        OperatingCenterHomeFragment home = (OperatingCenterHomeFragment) main.homeFragment;
        waitFor(() -> home.tv_agentName.getText().toString().equals("钱塘运营中心"));
        // Lets pending loads settle before waiting on the notice list.
        settle();
        waitFor(() -> home.listModel.size() > 0);
        assertEquals("系统升级公告  " + home.listModel.get(0).getCreateTime(), home.message.getText().toString());
        View v = home.getView();
        captioned(v);
        int[] entries = {R.id.messageCenter, R.id.specialIndustry, R.id.deviceManagementUmapy, R.id.merchantManagement,
                R.id.transactionManagement, R.id.view_06a0};
        Class<?>[] screens = {MessageCenterActivity.class, SpeciaLindustryActivity.class, DeviceManagementActivity.class,
                MerchantManagementActivity.class, TransactionManagementActivity.class, TeamManageActivity.class};
        // entries and screens are parallel; each tap must start exactly one activity, or the next
        // started call waits on an empty queue.
        for (int i = 0; i < entries.length; i++) {
            tap(v.findViewById(entries[i]));
            assertEquals(screens[i].getName(), started(main));
        }

        click(main, R.id.tab_mine);
        OperatingMineFragment mine = (OperatingMineFragment) main.mineFragment;
        // merInfo must be loaded before the rows are tapped.
        waitFor(() -> mine.merInfo != null);
        int[] rows = {R.id.btnAboutUs, R.id.btnCenter, R.id.btnMyAgreement, R.id.btnSetting, R.id.btnMyPurse, R.id.btnRegister};
        Class<?>[] opened = {AboutusActivity.class, EventPolicyListActivity.class, MyAgreementActivity.class, SettingActivity.class,
                MyPurseListActivity.class, PersonalcenterActivity.class};
        // rows and opened are parallel arrays, checked in order just like the home entries.
        for (int i = 0; i < rows.length; i++) {
            tap(mine.getView().findViewById(rows[i]));
            assertEquals(opened[i].getName(), started(main));
        }
    }
}
