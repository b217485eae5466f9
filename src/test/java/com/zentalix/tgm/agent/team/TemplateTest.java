/*
 * Tests a direct sub-agent's policy template, read, edited within the agent's own limits and
 * saved. policies opens a sub-agent's policy list from the team screen. openConfiguredTemplate
 * goes on to the trading-profit tab of the first policy and taps the title bar's right-hand
 * control once before editing; a second tap saves. Costs are typed with enter, then checked
 * through the fragment's pendingEditText and groupIndex fields and the server's agentTemplates
 * table.
 */
package com.zentalix.tgm.agent.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.team.DirectsubordinateDetailsActivity;
import com.zentalix.tgm.agent.ui.activity.team.TeamManageActivity;
import com.zentalix.tgm.agent.ui.activity.template.TemplateActivity;
import com.zentalix.tgm.agent.ui.activity.template.TradingProfitFragment;

import org.junit.Test;

import server.ApiServer;

/** Job 28: a direct sub-agent's policy template, read, changed within its limits and saved. */
public class TemplateTest extends AppTestBase {

    /** The policy list of a direct sub-agent, opened from the team screen (row in the sub-agent tab). */
    static DirectsubordinateDetailsActivity policies(String phone, int row) throws Exception {
        TeamManageActivity team = TeamTest.openTeam(phone);
        click(team, R.id.direct_subordinate_agent);
        RecyclerView agents = (RecyclerView) view(team, R.id.agent_recycler);
        // getChildCount must exceed row so that the child at index row exists.
        waitFor(() -> agents.getChildCount() > row);
        TeamTest.tap(agents.getChildAt(row));
        DirectsubordinateDetailsActivity details = follow(team);
        RecyclerView list = (RecyclerView) view(details, R.id.recycler);
        // Every sub-agent in the fixture has exactly two policies.
        waitFor(() -> list.getChildCount() == 2);
        return details;
    }

    static View policyRow(DirectsubordinateDetailsActivity details, int i) {
        return ((RecyclerView) view(details, R.id.recycler)).getChildAt(i);
    }

    /** The cost field of the i-th transaction type on the trading-profit tab. */
    static EditText costField(TradingProfitFragment f, int i) {
        // The fragment's recycler holds one group row, and its nested recycler holds one row per
        // transaction type.
        RecyclerView rows = (RecyclerView) f.recycler.getChildAt(0).findViewById(R.id.recycler);
        return (EditText) rows.getChildAt(i).findViewById(R.id.tradingProfitEt);
    }

    /** Types into a cost field as a user does: focus it, type, move on. */
    static void enter(EditText field, String value) {
        // Focusing before setText and clearing after it mimic a user leaving the field; the tests
        // expect the range check to have run once enter returns.
        field.requestFocus();
        field.setText(value);
        field.clearFocus();
    }

    static void titleRight(TemplateActivity t) {
        // Child 2 of the title bar is its right-hand control.
        tap(((ViewGroup) t.titlebarView).getChildAt(2));
    }

    static JSONObject template(String agentId, String policyId) {
        // Scans the agentTemplates table for the first row matching both agentId and
        // activityPolicyId, and returns null when none matches.
        for (Object o : ApiServer.state().table("agentTemplates")) {
            JSONObject t = (JSONObject) o;
            if (agentId.equals(t.getString("agentId")) && policyId.equals(t.getString("activityPolicyId"))) {
                return t;
            }
        }
        return null;
    }

    static TradingProfitFragment openConfiguredTemplate() throws Exception {
        // Row 1 of the fixture agent's sub-agents is A1002, the agent whose template the tests
        // save.
        DirectsubordinateDetailsActivity details = policies(AGENT_PHONE, 1);
        View p1 = policyRow(details, 0);
        assertEquals("已配置", ((TextView) p1.findViewById(R.id.view_01e5)).getText().toString());
        TeamTest.tap(p1.findViewById(R.id.header));
        TemplateActivity t = follow(details);
        // The template screen has three tabs, and trading profit is the first.
        waitFor(() -> t.fragments.size() == 3);
        TradingProfitFragment f = (TradingProfitFragment) t.fragments.get(0);
        waitFor(() -> f.recycler.getChildCount() == 1);
        titleRight(t);
        return f;
    }

    @Test
    public void changeAndSaveTemplate() throws Exception {
        TradingProfitFragment f = openConfiguredTemplate();
        TemplateActivity t = (TemplateActivity) f.getActivity();
        EditText wechat = costField(f, 0);
        assertEquals("0.300", wechat.getText().toString());
        enter(wechat, "0.350");
        // pendingEditText null and groupIndex -1 mean the fragment has finished with the edited
        // field, so saving now includes the new value.
        waitFor(() -> f.pendingEditText == null && f.groupIndex == -1);
        titleRight(t);
        waitFor(() -> "保存成功！".equals(lastToast()));
        JSONObject saved = template("A1002", "P1");
        // Only cost "1" changes, 0.300 to 0.35; cost "2" and the merchant reward must come back
        // unchanged in the saved row.
        assertEquals(0.35, saved.getJSONObject("costs").getDoubleValue("1"), 1e-9);
        assertEquals(0.3, saved.getJSONObject("costs").getDoubleValue("2"), 1e-9);
        assertEquals(50, saved.getJSONObject("merchantRewards").getDoubleValue("P1-M1"), 1e-9);
    }

    @Test
    public void costOutOfRangeIsRefused() throws Exception {
        TradingProfitFragment f = openConfiguredTemplate();
        // below this agent's own WeChat cost (0.25)
        enter(costField(f, 0), "0.100");
        // Checked with no wait, so an out-of-range cost is refused at once, with no pending edit
        // left.
        assertEquals("下级分润成本超出范围", lastToast());
        assertNull(f.pendingEditText);
        // a second dot typed by mistake is no number: nothing is checked or sent
        enter(costField(f, 0), "0.3.");
        assertNull(f.pendingEditText);
        // The template row still has no costs object, so neither entry was saved.
        assertNull(template("A1002", "P1").getJSONObject("costs"));
    }

    @Test
    public void noOwnCostNoSubTemplate() throws Exception {
        // 远航通讯 has no cost of its own under P2, so it may not configure 东湖电子's
        DirectsubordinateDetailsActivity details = policies("13800000003", 0);
        // Row 1 of this sub-agent's list is P2, the policy whose cost the agent lacks.
        TeamTest.tap(policyRow(details, 1).findViewById(R.id.header));
        assertEquals("请联系上级配置该活动政策成本！", details.confirmDialog.tvMessage.getText().toString());
        // The refusal only shows a dialog; no template screen is started.
        assertNull(nextScreen(details));
    }
}
