/*
 * End-to-end tests of onboarding drafts and of correcting a rejected application. Each test seeds
 * the server, either through the API directly or with a reply it already holds. It then walks the
 * screens as a user would and checks both the screens and the server's tables afterwards. Helpers
 * reach fragments of the edit screen by field, and list rows by their laid-out index. A fresh
 * default EventBus after each test keeps form events from reaching older screens.
 */
package com.zentalix.tgm.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.merchants.MerchantTestBase;
import com.zentalix.tgm.agent.model.GLoginModel;
import com.zentalix.tgm.agent.ui.activity.MerchantManagementActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.DraftActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.IndividualBusinessesActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.UpdataIncomeingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;

import app.api.ApiService;
import app.util.ConfigPrefs;
import app.util.PasswordEncryptor;
import server.ApiServer;

/** Onboarding drafts (list, resume, delete) and the correction of a rejected application. */
public class MerchantDraftTest extends AppTestBase {

    /**
     * Screens of an earlier test are never destroyed and stay subscribed to the default event bus,
     * where they would answer this test's form events: each test gets a fresh default bus.
     */
    @After
    public void freshEventBus() throws Exception {
        // Nulling the static instance makes the next EventBus.getDefault() build a new bus with no
        // subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** A session of the agent, through the API as the login screen gets one, to save a draft before the test logs in. */
    static void signIn(String phone) {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        // The password is encrypted the way the login screen sends it, or the server refuses the
        // login.
        body.put("password", PasswordEncryptor.encrypt(PASSWORD));
        GLoginModel m = ApiService.login(body.toJSONString()).blockingFirst();
        // "cookie" is the key RequestInterceptor reads, so every later API call from the test
        // carries this session.
        ConfigPrefs.putString("cookie", m.getAccessToken().getTokenValue());
        ConfigPrefs.putInt("userType", m.getUserType());
        ConfigPrefs.putBool("isLogin", true);
    }

    static View in(Fragment fragment, int id) {
        // Requires the fragment's view to exist, so the fragment must already be added and
        // created.
        View v = fragment.getView().findViewById(id);
        assertTrue("no view " + id, v != null);
        return v;
    }

    static void tap(Fragment fragment, int id) {
        tap(in(fragment, id));
        // Each step settles so the fragment's reply or screen change lands before the next step.
        settle();
    }

    /** The edit screen of the rejected 云栖书店, from the 修改信息 of its row in its agent's merchant list. */
    static UpdataIncomeingActivity rejectedApplication() throws Exception {
        MerchantManagementActivity m = MerchantTestBase.merchants("13800000003");
        // Taps the WX_AUTH view inside the row for that shop in the direct-merchant list, which
        // opens the edit screen.
        tap(MerchantTestBase.merchantRow(m.directMerchantFragment.mRecyclerView, "云栖书店").findViewById(MerchantTestBase.WX_AUTH));
        return follow(m);
    }

    /** Gives the shop a new short name and goes through the four tabs to "submit". */
    static void renameAndSubmit(UpdataIncomeingActivity a, String shortName) {
        ((TextView) in(a.storeInfoFragment, R.id.merchantShortName)).setText(shortName);
        // Steps through the four fragments in order, each with its own forward button, ending with
        // the settlement page.
        tap(a.storeInfoFragment, 2131362971);
        tap(a.merchantInformFragment, 2131362970);
        tap(a.legalPersonFragment, R.id.save);
        tap(a.settlementFragment, 2131362970);
    }

    /** A user's pause: the list rows ignore a tap that follows another within 800 ms. */
    static void pause() throws InterruptedException {
        // 850 ms clears the rows' 800 ms window with a 50 ms margin. Resetting ClickThrottle in
        // tap does not cover this window.
        Thread.sleep(850);
    }

    static View titleRight(Activity a) {
        // Child 2 of the title bar is its right-hand action, and child 1 holds the title text.
        return ((ViewGroup) a.findViewById(R.id.title)).getChildAt(2);
    }

    static String title(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.title)).getChildAt(1)).getText().toString();
    }

    static View row(Activity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.recycler);
        // getChildAt counts laid-out rows, not adapter positions. The two match only while the
        // list sits at its top.
        return list.getChildAt(position).findViewById(id);
    }

    /** An individual merchant's draft as the onboarding form saves it. */
    static void saveDraft() {
        // The draft holds an individual merchant with an eleven-digit account, one shop and its
        // settlement type, and it is stored before this call returns.
        ApiService.saveMerchantDraft("{\"submitType\":1,\"incomeMerchantInfoDTO\":{\"account\":\"13711112222\","
                + "\"merchantType\":\"2\",\"shopType\":\"1\",\"channelCode\":\"UMPAY\",\"channelName\":\"联动优势\"},"
                + "\"incomeShopInfoDTO\":{\"shopName\":\"湖畔花店\",\"provinceCode\":\"330000\",\"provinceName\":\"浙江省\"},"
                + "\"incomeSettleInfoDTO\":{\"accountType\":\"1\"}}").blockingFirst();
    }

    /** The drafts, from the 草稿箱 of the merchant-type screen that the home tab's 商户入网 opens. */
    static DraftActivity drafts() throws Exception {
        Activity choose = fromTab(AGENT_PHONE, 0, R.id.open_member);
        tap(titleRight(choose));
        DraftActivity drafts = follow(choose);
        // The title shows the draft count, and reaching one confirms the list has loaded the saved
        // draft.
        waitFor(() -> title(drafts).equals("草稿箱(1)"));
        return drafts;
    }

    @Test
    public void savedDraftIsListedResumedAndDeleted() throws Exception {
        // The draft must exist on the server before the screens log in, so the list's first load
        // includes it.
        signIn(AGENT_PHONE);
        saveDraft();
        DraftActivity drafts = drafts();
        assertEquals("湖畔花店", ((TextView) row(drafts, 0, R.id.storeName)).getText().toString());

        tap(row(drafts, 0, R.id.updata));
        Activity resumed = follow(drafts);
        assertEquals("13711112222", text(resumed, R.id.phone));
        // The resumed screen is filled from the draft, so the account and the visible geti view
        // both come from it.
        assertEquals(View.VISIBLE, view(resumed, R.id.geti).getVisibility());
        click(resumed, R.id.next);
        Activity form = follow(resumed);
        assertEquals(IndividualBusinessesActivity.class, form.getClass());
        assertEquals("湖畔花店", text(form, R.id.merchant_short_name));

        // Waits out the rows' click window, because this is the second tap on the same list.
        pause();
        tap(row(drafts, 0, R.id.delete));
        // Delete asks first. Only the confirm button sends the request.
        tap(drafts.confirmDialog.btnRight);
        waitFor(() -> title(drafts).equals("草稿箱(0)"));
        assertEquals("删除成功！", lastToast());
        // The server's drafts table is empty, so the delete reached the server and not only the
        // list.
        assertEquals(0, ApiServer.state().table("drafts").size());
    }

    @Test
    public void resumedDraftWithAShortPhoneGoesNoFurther() throws Exception {
        signIn(AGENT_PHONE);
        saveDraft();
        DraftActivity drafts = drafts();
        tap(row(drafts, 0, R.id.updata));
        Activity resumed = follow(drafts);

        // Ten digits, one short of the account the draft held, is refused before any request is
        // sent.
        type(resumed, R.id.phone, "1371111222");
        click(resumed, R.id.next);
        assertEquals("请输入正确的商户手机号！", lastToast());
        // With nothing visible to wait for, the test settles before checking that no screen
        // started.
        settle();
        assertEquals(null, nextScreen(resumed));
    }

    @Test
    public void rejectedApplicationIsCorrectedAndResubmitted() throws Exception {
        UpdataIncomeingActivity a = rejectedApplication();
        // The rejection reason is shown above the form, taken from the stored merchant.
        assertEquals("驳回原因：营业执照照片不清晰", text(a, R.id.remake));

        renameAndSubmit(a, "云栖书店文三店");
        // The edit screen closes itself once the resubmission is accepted.
        waitFor(a::isFinishing);

        JSONObject m = ApiServer.state().find("merchants", "merchantId", "M3008");
        // Resubmitting resets the audit state, stores the new name and empties the rejection
        // reason.
        assertEquals("审核中", m.getString("merchantAuditMsg"));
        assertEquals("云栖书店文三店", m.getString("shopName"));
        assertEquals("", m.getString("rejectMsg"));
    }

    @Test
    public void tooShortShopNameIsRefusedBeforeResubmitting() throws Exception {
        UpdataIncomeingActivity a = rejectedApplication();
        // Two characters is below the three-character minimum, so the last step stops with the
        // store-info message.
        renameAndSubmit(a, "云栖");
        assertEquals("商户简称长度3-20位（门店信息）", lastToast());
        JSONObject m = ApiServer.state().find("merchants", "merchantId", "M3008");
        // The server's record keeps the old reason and name, so nothing was sent.
        assertEquals("营业执照照片不清晰", m.getString("rejectMsg"));
        assertEquals("云栖书店", m.getString("shopName"));
    }
}
