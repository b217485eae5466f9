/*
 * Checks the agent's direct and subordinate merchant lists, their counts per merchant type, and
 * the screening screens that narrow them. Each filter follows the same cycle. screening opens the
 * filter screen from the title bar, the test picks options and commits, and returnResult hands the
 * filter's result back to the merchant screen, which reloads. The test then waits for total and
 * for the names from shops to match. Nested pickers (a direct subordinate agent, an activity
 * policy) first hand their result back to the screening screen in the same way, and only then is
 * the filter committed.
 */
package com.zentalix.tgm.agent.merchants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.EventPolicyScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.MerchantManagementActivity;
import com.zentalix.tgm.agent.ui.activity.MerchantManagementScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.OperatingdataActivity;
import com.zentalix.tgm.agent.ui.activity.data.DirectSubordinateActivity;
import com.zentalix.tgm.agent.ui.activity.fragment.DirectMerchantFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.SubordinateMerchantFragment;

import org.junit.Test;

/** Job 16: the agent's own and lower agents' merchants, counted per type and filtered. */
public class MerchantListTest extends MerchantTestBase {

    /** Shop names of the rows a merchant list shows. */
    static String shops(RecyclerView list) {
        // The shop names are joined with commas and no leading comma, so three rows give "a,b,c";
        // only children currently laid out are read.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(SHOP);
            // Children without a SHOP view are skipped, so only real merchant rows add a name.
            if (name != null) {
                out.append(out.length() == 0 ? "" : ",").append(text(list.getChildAt(i), SHOP));
            }
        }
        return out.toString();
    }

    static MerchantManagementScreeningActivity screening(MerchantManagementActivity m) {
        // The filter screen is started by the right-hand text of the title bar, and follow returns
        // it.
        clickTitleRight(m);
        return follow(m);
    }

    @Test
    public void filterOwnAndLowerAgentsMerchants() throws Exception {
        MerchantManagementActivity m = merchants(AGENT_PHONE);
        DirectMerchantFragment direct = m.directMerchantFragment;
        // Five direct merchants split into four of the first type and one of the second.
        waitFor(() -> direct.total == 5 && "4".equals(direct.typeOneCountView.getText().toString()));
        assertEquals("1", direct.typeTwoCountView.getText().toString());

        // WeChat not yet authorized
        MerchantManagementScreeningActivity s = screening(m);
        click(s, R.id.btn_13);
        click(s, R.id.commit);
        // The filter reaches the merchant screen only through this handed-back result; without it
        // the list would not reload.
        returnResult(m, s);
        // The filter leaves three merchants, all of the first type.
        waitFor(() -> direct.total == 3 && "3".equals(direct.typeOneCountView.getText().toString()));
        RecyclerView list = (RecyclerView) direct.mRecyclerView;
        waitFor(() -> shops(list).equals("老街烧饼,晨曦便利店,西湖茶舍"));

        // the lower agents' merchants, of one direct subordinate
        tapTab(m.mMyTab, 1);
        SubordinateMerchantFragment lower = m.subordinateMerchantFragment;
        // The subordinate fragment loads its own list after the tab switch, so its total is waited
        // for separately.
        waitFor(() -> lower.total == 3);
        waitFor(() -> shops(lower.mRecyclerView).equals("云栖书店,南山数码,徐汇鲜花坊"));
        // a row opens its merchant's details; 经营数据 shows for an approved merchant with devices
        tap(merchantRow(lower.mRecyclerView, "云栖书店").findViewById(ROW));
        // getNextStartedActivity removes the start from the shadow's queue, so the row tap's
        // intent is read once and the next check sees a later start.
        assertEquals("M3008", shadowOf(m).getNextStartedActivity().getStringExtra("merchantId"));
        // This row's merchant hides the operating entry, while the next row's merchant shows it.
        assertEquals(View.GONE, merchantRow(lower.mRecyclerView, "云栖书店").findViewById(OPERATING).getVisibility());
        tap(merchantRow(lower.mRecyclerView, "南山数码").findViewById(OPERATING));
        assertEquals(OperatingdataActivity.class.getName(), nextScreen(m));
        assertEquals("M3005", shadowOf(m).getNextStartedActivity().getStringExtra("merchantId"));
        s = screening(m);
        // Opened while the subordinate tab is current, the filter screen shows the 直属下级 row.
        assertEquals("直属下级", text(s, R.id.tv_6));
        click(s, R.id.rl_manager);
        DirectSubordinateActivity agents = follow(s);
        RecyclerView rows = rows(agents, R.id.recycler);
        clickTitleRight(agents);
        // Confirming the agent picker with nothing chosen is refused with a toast and the screen
        // stays.
        assertEquals("请选择直属下级！", lastToast());
        assertEquals("晨光便利(TG1003)", text(rows.getChildAt(1), R.id.agent_name));
        tap(rows.getChildAt(1).findViewById(R.id.subordinate_lin));
        clickTitleRight(agents);
        // The picker's result goes to the filter screen first; the filter screen's own result goes
        // to the merchant screen after commit.
        returnResult(s, agents);
        assertEquals("晨光便利(TG1003)", text(s, R.id.tv_tuiguan));
        click(s, R.id.commit);
        returnResult(m, s);
        // The chosen subordinate agent has none of these merchants, so the total drops to 0 and
        // the empty view shows.
        waitFor(() -> lower.total == 0);
        assertEquals(View.VISIBLE, lower.noDataLin.getVisibility());
    }

    /** The activity policy filter: a search needs a name, confirming needs a choice. */
    @Test
    public void filterByActivityPolicy() throws Exception {
        MerchantManagementActivity m = merchants(AGENT_PHONE);
        DirectMerchantFragment direct = m.directMerchantFragment;
        waitFor(() -> direct.total == 5);
        MerchantManagementScreeningActivity s = screening(m);
        click(s, R.id.rl_policy);
        EventPolicyScreeningActivity p = follow(s);
        RecyclerView rows = rows(p, PICKER_LIST);
        click(p, SEARCH);
        // A search with an empty name is refused before anything is searched.
        assertEquals("请输入活动政策名称！", lastToast());
        clickTitleRight(p);
        assertEquals("请选择活动政策!", lastToast());
        type(p, SEARCH_TEXT, "音箱");
        click(p, SEARCH);
        // The adapter count is checked at once; the visible row is waited for separately, because
        // binding comes later.
        assertEquals(1, rows.getAdapter().getItemCount());
        waitFor(() -> rows.getChildCount() == 1);
        tap(rows.getChildAt(0).findViewById(CHOICE));
        clickTitleRight(p);
        returnResult(s, p);
        assertEquals("音箱推广政策", text(s, R.id.tv_plicy));
        click(s, R.id.commit);
        returnResult(m, s);
        // Only one direct merchant belongs to the chosen policy.
        waitFor(() -> direct.total == 1);
        waitFor(() -> shops(direct.mRecyclerView).equals("西湖茶舍"));
    }
}
