/*
 * Drives the campaign screens under Robolectric. Each test logs in, walks from a list screen into
 * its sign-up or record screens by tapping views, and checks both the screen and the in-memory
 * ApiServer tables. rowsOf reads the server state directly, so a test can confirm a sign-up was
 * stored exactly once whatever the list shows. Screens are reached in a fixed chain: the activity
 * list leads to its sign-up lists, and the special-industry list leads to records, then the
 * records filter, then the industry picker. Each picker's choice is handed back up that same chain
 * with returnResult.
 */
package com.zentalix.tgm.agent.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.active.ActiveActivity;
import com.zentalix.tgm.agent.ui.activity.active.ActiveResisterActivity;
import com.zentalix.tgm.agent.ui.activity.active.SpeciaLindustryActivity;
import com.zentalix.tgm.agent.ui.activity.active.SpeciaLindustryRecordActivity;
import com.zentalix.tgm.agent.ui.activity.active.SpeciaLindustryScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.active.SpeciaLindustryecordScreeningActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** Jobs 40 and 41: signing merchants up for an activity, and for a special-industry rate. */
public class CampaignTest extends WalletTestBase {

    /** Views the special-industry screens bind by number: the search button, a row's join button, the WeChat industries row. */
    static final int SEARCH = 2131363307;
    static final int JOIN = 2131363355;
    static final int WECHAT_INDUSTRIES = 2131363876;

    /**
     * Returns, in table order, every row of the named server table whose string field key equals
     * value. Rows lacking the key give null and are skipped. value must not be null, since equals
     * is called on it.
     */
    static List<JSONObject> rowsOf(String table, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : ApiServer.state().table(table)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /**
     * The view with that id must exist in the row and be a TextView, or the cast or the getText
     * call fails.
     */
    static String textIn(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The activities, from the agent home's 活动 or the salesman home's, once both are listed. */
    static ActiveActivity activities(String phone, int entry) throws Exception {
        // Tab 0 of the home page is opened and the entry id picks the agent's or the salesman's
        // route to the same screen.
        ActiveActivity activities = fromTab(phone, 0, entry);
        RecyclerView list = rows(activities, R.id.recycler);
        waitFor(() -> list.getChildCount() == 3); // header + two activities
        return activities;
    }

    /** The sign-up lists of the first activity, from its row's sign-up button. */
    static ActiveResisterActivity register(ActiveActivity activities) {
        // Child 0 of the list is the header, so child 1 is the first activity's row.
        tap(rows(activities, R.id.recycler).getChildAt(1).findViewById(R.id.apply));
        return follow(activities);
    }

    /** Job 40: an activity's sign-up lists; signing a merchant up moves it to the registered list. */
    @Test
    public void signMerchantUpForActivity() throws Exception {
        ActiveActivity activities = activities(AGENT_PHONE, R.id.merchant_active);
        // The first activity's row carries its policy name in the dayTime view.
        assertEquals("电签激活返现政策_电签激活返现", textIn(rows(activities, R.id.recycler).getChildAt(1), R.id.dayTime));
        ActiveResisterActivity register = register(activities);
        // The static field is filled from the tapped row, so it tells which policy the sign-up
        // lists belong to.
        assertEquals("P1", ActiveResisterActivity.activityPolicyId);

        RecyclerView canApply = register.canApplyFragment.getView().findViewById(R.id.recycler);
        // These waits count the fragments' data rows, not laid-out children: before the sign-up
        // there are 6 merchants who can apply and 1 already applied.
        waitFor(() -> register.canApplyFragment.rows.size() == 6);
        RecyclerView applied = register.alreadyApplyFragment.getView().findViewById(R.id.recycler);
        waitFor(() -> register.alreadyApplyFragment.rows.size() == 1);
        // The merchant id is read before the tap, because applying removes that row and shifts the
        // list.
        String merchant = register.canApplyFragment.rows.get(0).getMerchantId();
        pause();
        tap(canApply.getChildAt(0).findViewById(R.id.tv_active_apply));
        tap(register.canApplyFragment.popup.confirmButton);
        waitFor(() -> "提交申请成功！".equals(lastToast()));
        // Exactly one row moves between the tabs: 6 becomes 5 and 1 becomes 2.
        waitFor(() -> register.canApplyFragment.rows.size() == 5);
        waitFor(() -> register.alreadyApplyFragment.rows.size() == 2);
        // Exactly one application for this merchant and policy P1 proves the tap stored no
        // duplicate.
        assertEquals(1, rowsOf("activityApplications", "merchantId", merchant).stream()
                .filter(a -> "P1".equals(a.getString("activityPolicyId"))).count());
        // The second tab's title carries the applied count, which is now 2.
        assertEquals("已申请(2)", register.mMyTab.getTitleView(1).getText().toString());
        assertTrue(applied.getChildCount() >= 1);
    }

    /** The rules of an activity open in a dialog; an empty search is refused (the salesman's route, from his home's 活动). */
    @Test
    public void activityRulesAndEmptySearch() throws Exception {
        ActiveActivity activities = activities(SALESMAN_PHONE, R.id.view_0421);
        // The details button sits on the same first activity row as the sign-up button.
        tap(rows(activities, R.id.recycler).getChildAt(1).findViewById(R.id.details));
        waitFor(() -> activities.eventPopup != null);
        // The rules popup is closed before the test goes on to the sign-up lists.
        tap(activities.eventPopup.closeButton);

        ActiveResisterActivity register = register(activities);
        waitFor(() -> register.canApplyFragment.rows.size() == 2); // his 滨江小面馆 and 湖畔咖啡
        // The search edit is still empty here, so the press only raises the toast and the two rows
        // stay.
        press(register.canApplyFragment.search);
        assertEquals("请输入商户简称或编号进行筛选！", lastToast());
        register.canApplyFragment.searchEdit.setText("湖畔");
        press(register.canApplyFragment.search);
        // The text "湖畔" narrows the two rows to one.
        waitFor(() -> register.canApplyFragment.rows.size() == 1);
        assertEquals("湖畔咖啡", register.canApplyFragment.rows.get(0).getShopName());
    }

    /** Job 41: sign a merchant up for its industry's WeChat and Alipay rates; the records list it, filtered by industry and state. */
    @Test
    public void specialIndustrySignUp() throws Exception {
        SpeciaLindustryActivity screen = fromTab(AGENT_PHONE, 0, R.id.special_industry);
        RecyclerView list = screen.recycler;
        waitFor(() -> list.getChildCount() > 0);
        // Seven merchants are listed, and the first, M3001, is the one signed up below.
        waitFor(() -> screen.rows.size() == 7);
        assertEquals("M3001", screen.rows.get(0).getMerchantId());
        tap(list.getChildAt(0).findViewById(JOIN));
        // The confirm button of the most recent dialog submits the sign-up.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // One sign-up of M3001 stores two rows in specialApplications. The test waits for both
        // before it looks for the toast.
        waitFor(() -> rowsOf("specialApplications", "merchantId", "M3001").size() == 2);
        waitFor(() -> "提交报名申请成功！".equals(lastToast()));
        waitFor(() -> screen.rows.size() == 6);
        List<JSONObject> signed = rowsOf("specialApplications", "merchantId", "M3001");
        assertEquals(2, signed.size());
        // The first stored row has activityType 0.
        assertEquals(0, signed.get(0).getIntValue("activityType"));

        // The title bar's right button opens the sign-up records.
        tapRight(screen.titlebarView);
        SpeciaLindustryRecordActivity records = follow(screen);
        // Three records are listed before any filter is applied.
        waitFor(() -> records.rows.size() == 3);
        tapRight(records.titlebarView);
        SpeciaLindustryecordScreeningActivity filter = follow(records);
        click(filter, WECHAT_INDUSTRIES); // WeChat industries
        SpeciaLindustryScreeningActivity industries = follow(filter);
        RecyclerView choices = rows(industries, R.id.recycler);
        assertEquals(3, choices.getChildCount()); // 全部, 餐饮行业, 教育培训
        // Child 0 is the "all" choice, so child 1 is the first real industry.
        tap(choices.getChildAt(1).findViewById(R.id.lin));
        tapRight(industries.titlebarView);
        // The picked industry goes back to the filter as an activity result, and the filter then
        // shows its name.
        returnResult(filter, industries);
        assertEquals("餐饮行业", text(filter, R.id.wechatActivity));
        // Under review, combined with the WeChat industry picked above, narrows the three records
        // to one: M3001 on platform wx.
        click(filter, R.id.underReview);
        click(filter, R.id.ll_confirm);
        returnResult(records, filter);
        waitFor(() -> records.rows.size() == 1);
        assertEquals("M3001", records.rows.get(0).getMerchantId());
        assertEquals("wx", records.rows.get(0).getThirdPartyPlatform());
    }

    /** An empty search is refused; a search narrows the list to the merchant named (the salesman's route, from his home's 专业行业). */
    @Test
    public void specialIndustrySearch() throws Exception {
        SpeciaLindustryActivity screen = fromTab(SALESMAN_PHONE, 0, R.id.specialIndustry);
        waitFor(() -> screen.rows.size() == 3); // his three approved merchants
        // The name field is still empty, so the search is refused with a toast.
        click(screen, SEARCH);
        assertEquals("请输入商户简称/编号进行筛选！", lastToast());
        screen.edName.setText("滨江");
        click(screen, SEARCH);
        // The text "滨江" narrows the three merchants to one.
        waitFor(() -> screen.rows.size() == 1);
        // its WeChat rate is running already, so only Alipay is offered
        assertEquals(null, screen.rows.get(0).getWxIndustryName());
        // The Alipay industry is still offered, under its industry name.
        assertEquals("餐饮行业", screen.rows.get(0).getAliIndustryName());
        Activity a = screen;
        assertTrue(a != null);
    }
}
