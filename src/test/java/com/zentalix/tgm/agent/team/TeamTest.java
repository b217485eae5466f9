/*
 * Drives the agent app's team screens against the in-process ApiServer, checking both what the
 * screens show and the server rows they change. openTeam opens the team screen from the home tab
 * and holds back until its data has loaded. Each test then walks a chain of activities with follow
 * and asserts on toasts, views and server state. openTeam, loggedIn and tap are also used from
 * TemplateTest.
 */
package com.zentalix.tgm.agent.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import static org.robolectric.Shadows.shadowOf;


import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.team.AddNewSalesmanActivity;
import com.zentalix.tgm.agent.ui.activity.team.AgentTeamActivity;
import com.zentalix.tgm.agent.ui.activity.team.SalesmanDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.team.TeamManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** Jobs 26 and 27: adding a salesman, and the team with its members' details. */
public class TeamTest extends AppTestBase {

    static JSONObject salesman(String phone) {
        // Returns the server's salesman row whose salesmanMobile equals phone; a null result is
        // how the tests prove that nobody was added.
        return ApiServer.state().find("salesmen", "salesmanMobile", phone);
    }

    /** Logs in and waits until the login screen has moved on. */
    public static void loggedIn(String phone) throws Exception {
        Activity login = logIn(phone, PASSWORD);
        waitFor(() -> nextScreen(login) != null);
        // Takes the started intent off the login activity's shadow queue once the wait above has
        // seen a next screen.
        shadowOf(login).getNextStartedActivity();
    }

    static TeamManageActivity openTeam() throws Exception {
        return openTeam(AGENT_PHONE);
    }

    /** The team screen of an agent, from the home tab's 团队管理, once its lists have come. */
    static TeamManageActivity openTeam(String phone) throws Exception {
        TeamManageActivity team = fromTab(phone, 0, R.id.team_manage);
        // Waits until the direct-subordinate count shows anything but "0", the sign that the team
        // data has arrived; an agent with no direct sub-agents would never pass this wait.
        waitFor(() -> !"0".equals(text(team, R.id.direct_subordinate_agent_num)));
        return team;
    }

    static void confirmDialog() {
        // Robolectric keeps the most recently shown dialog; tapping its right-hand button accepts
        // it, and this throws a NullPointerException if no dialog was shown.
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.btn_right));
    }

    @Test
    public void addSalesmanWhoLogsIn() throws Exception {
        TeamManageActivity team = openTeam();
        // The fixture agent starts with three business managers, so a successful add must raise
        // this to 4.
        assertEquals("3", text(team, R.id.business_manager_num));
        click(team, R.id.add_new_salesman);
        AddNewSalesmanActivity add = follow(team);
        type(add, R.id.phone, "13911112222");
        click(add, R.id.getCode);
        waitFor(() -> "验证码发送成功,请注意查收！".equals(lastToast()));
        // The code is read back from the server for this phone, so the test never hard-codes it.
        type(add, R.id.smsCode, ApiServer.smsCode("13911112222"));
        click(add, R.id.view_0555);
        waitFor(add::isFinishing);
        assertEquals("新增成功！", lastToast());
        // The new row is owned by A1001, the agent logged in by openTeam.
        assertEquals("A1001", salesman("13911112222").getString("agentId"));

        // back on the team screen the new business manager is counted and listed
        team.onResume();
        // onResume is called directly to make the screen reload its counts, as returning from the
        // add screen would.
        waitFor(() -> "4".equals(text(team, R.id.business_manager_num)));
        assertEquals(4, ((RecyclerView) view(team, R.id.salesman_recycler)).getAdapter().getItemCount());

        // The new salesman's password here is the last six digits of the phone number.
        Activity login = logIn("13911112222", "112222");
        waitFor(() -> nextScreen(login) != null);
        assertEquals("com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity", nextScreen(login));
    }

    @Test
    public void addSalesmanMistakes() throws Exception {
        TeamManageActivity team = openTeam();
        click(team, R.id.add_new_salesman);
        AddNewSalesmanActivity add = follow(team);
        click(add, R.id.getCode);
        // Asserted without a wait, so the empty-phone toast must appear at once when the button is
        // tapped.
        assertEquals("请输入手机号！", lastToast());
        // a phone that already has an account is refused by the server
        type(add, R.id.phone, "13900000006");
        click(add, R.id.getCode);
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        // a wrong SMS code adds nobody
        type(add, R.id.phone, "13911113333");
        click(add, R.id.getCode);
        waitFor(() -> "验证码发送成功,请注意查收！".equals(lastToast()));
        // Picks a code that always differs from the issued one: "111111" if the server issued
        // "000000", otherwise "000000".
        type(add, R.id.smsCode, "000000".equals(ApiServer.smsCode("13911113333")) ? "111111" : "000000");
        click(add, R.id.view_0555);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A rejected code leaves the add screen open.
        assertFalse(add.isFinishing());
        assertNull(salesman("13911113333"));
    }

    @Test
    public void salesmanRateAuthority() throws Exception {
        TeamManageActivity team = openTeam();
        RecyclerView list = (RecyclerView) view(team, R.id.salesman_recycler);
        waitFor(() -> list.getChildCount() == 3);
        // newest first: 孙丽 (S2003), 赵磊 (S2002, may not change rates), 李明
        tap(list.getChildAt(1));
        // Child 1 of the three listed rows is the salesman who may not change rates.
        SalesmanDetailsActivity details = follow(team);
        waitFor(() -> "赵磊".equals(text(details, R.id.salespersonSName)));
        assertEquals(View.VISIBLE, view(details, R.id.rateRel).getVisibility());
        assertFalse(details.switchButton.isChecked());
        tap(details.switchButton);
        confirmDialog();
        // The server row for 13900000006 belongs to the salesman just opened; its modifyRateAuthor
        // flag becoming 1 shows the confirmed change reached the server.
        waitFor(() -> salesman("13900000006").getIntValue("modifyRateAuthor") == 1);
        assertTrue(details.switchButton.isChecked());
    }

    @Test
    public void subAgentTeamIsReadOnly() throws Exception {
        TeamManageActivity team = openTeam();
        click(team, R.id.direct_subordinate_agent);
        RecyclerView agents = (RecyclerView) view(team, R.id.agent_recycler);
        // The fixture agent has two direct sub-agents.
        waitFor(() -> agents.getChildCount() == 2);
        // 远航通讯 (A1002) has one business manager, 周强
        View row = agents.getChildAt(1);
        assertEquals("业务经理 1", ((android.widget.TextView) row.findViewById(R.id.salesman_num)).getText().toString());
        tap(row.findViewById(R.id.salesman_num));
        AgentTeamActivity sub = follow(team);
        RecyclerView members = (RecyclerView) view(sub, R.id.recycler);
        waitFor(() -> members.getChildCount() == 1);
        tap(members.getChildAt(0));
        SalesmanDetailsActivity details = follow(sub);
        waitFor(() -> "周强".equals(text(details, R.id.salespersonSName)));
        // The rate row is hidden for a sub-agent's salesman, so these details can't be changed
        // from here.
        assertEquals(View.GONE, view(details, R.id.rateRel).getVisibility());
    }
}
