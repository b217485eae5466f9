/*
 * Walks the merchant onboarding flows from start to end under Robolectric: choosing the merchant
 * type, filling each step's fragment, answering pickers and OCR dialogs, and checking the merchant
 * or draft rows that reach ApiServer. Unlike the other tests, this class builds each started
 * screen itself. next takes the intent the previous screen started, and show builds and resumes
 * that activity and records its controller in screens, which closeScreens destroys in reverse
 * after each test. Test pictures are files in the app's external pictures directory with an
 * optional OCR payload after the image bytes. Each picture gets a later timestamp than the one
 * before, so the newest picture is the one just taken.
 */
package com.zentalix.tgm.agent.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.model.SettlementModel;
import com.zentalix.tgm.agent.ui.activity.BusinessManagerScreeningActivity;
import com.zentalix.tgm.agent.ui.activity.VerifiedActivity;
import com.zentalix.tgm.agent.ui.activity.fragment.GeTiMerchantInformFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.GeTiStoreInfomationFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.GeTilegalpersonFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.GeTisettlementFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.XiaoWeiBillingInfoFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.XiaoWeiMerchantInformFragment;
import com.zentalix.tgm.agent.ui.activity.fragment.XiaoWeiShopOwnerFragment;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.ChooseMerActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.DraftActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.IndividualBusinessesActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.MainStoreActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.MapViewActivity;
import com.zentalix.tgm.agent.ui.activity.merchantsettled.XiaoWeiActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * Jobs 11-13: a new merchant onboarded from the merchant-type screen, as a micro merchant (store
 * located on the map, ID card and bank card read by OCR) or as an individual business (licence
 * read by OCR), submitted or saved as drafts; and the refusals on the way.
 */
public class OnboardTest extends AppTestBase {

    /**
     * Base64 bytes written at the start of every test picture; the string must stay valid Base64,
     * or decode throws before the file is complete.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
    /**
     * A static counter shared by all tests in the run and never reset, which gives each picture a
     * new file name and a later timestamp.
     */
    static int pictures;

    /** The merchant-type screen, from the home tab's 商户入网, with the camera, storage and location allowed. */
    static ChooseMerActivity chooseMer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted on the application before the screen opens, so the flow is
        // not interrupted by a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ChooseMerActivity choose = fromTab(AGENT_PHONE, 0, R.id.open_member);
        // The channel label is set only after the channel list loads; the wait lasts until it
        // shows the default channel name.
        waitFor(() -> text(choose, R.id.channelTv).equals("联动优势"));
        return choose;
    }

    /** A new picture on the device (the newest one the picker offers); ocr is what it says. */
    static void takePicture(String ocr) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs creates the directory on the first picture; its result is not checked.
        dir.mkdirs();
        // The counter is incremented before use, so the first picture is IMG_1.png and no name
        // repeats within a run.
        File f = new File(dir, "IMG_" + (++pictures) + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.getDecoder().decode(PNG));
            // With ocr null only the image bytes are written; otherwise the text OCR: followed by
            // the given JSON comes after the image bytes in the same file.
            if (ocr != null) {
                out.write(("OCR:" + ocr).getBytes(StandardCharsets.UTF_8));
            }
        }
        // Each file is stamped pictures seconds ahead of now, so the third picture gets now plus
        // 3000 ms; since the counter only grows, every new picture sorts as the newest.
        f.setLastModified(System.currentTimeMillis() + pictures * 1000L);
    }

    /** The screens this test opened; closed after it, as leaving them would (their fragments leave the event bus). */
    final List<ActivityController<?>> screens = new ArrayList<>();

    <T extends Activity> T show(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume, so it is visible as if the
        // system had launched it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // The controller is kept so that closeScreens can destroy the screen; otherwise its
        // fragments would stay subscribed to the event bus into later tests.
        screens.add(c);
        // settle lets loads that the screen starts while opening finish before the caller reads
        // it.
        settle();
        return c.get();
    }

    /** The screen that from started, opened as the system would. */
    <T extends Activity> T next(Activity from) throws Exception {
        // Some screens start the next one only after asynchronous work, so the wait lasts until a
        // start is queued.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a second next on the same
        // screen waits for a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return show(cls, intent);
    }

    @After
    public void closeScreens() {
        // Screens are torn down newest first, in the order back navigation would close them.
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Lifecycle order is kept: pause, then stop, then destroy.
            screens.get(i).pause().stop().destroy();
        }
    }

    static View in(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        // The failure message names the resource entry, so a missing view can be identified from
        // the test output.
        assertTrue("no view " + f.getResources().getResourceEntryName(id), v != null);
        return v;
    }

    static void tap(Fragment f, int id) {
        tap(in(f, id));
        // settle after the tap lets the fragment's posted and loading work finish before the next
        // step.
        settle();
    }

    /**
     * This static tap hides AppTestBase.tap within this class, so every tap here settles
     * afterwards; helpers inside AppTestBase still call their own tap.
     */
    public static void tap(View v) {
        AppTestBase.tap(v);
        settle();
    }

    static void type(Fragment f, int id, String text) {
        ((TextView) in(f, id)).setText(text);
    }

    static String text(Fragment f, int id) {
        return ((TextView) in(f, id)).getText().toString();
    }

    static void pickRow(RecyclerView list, int position) {
        // The wait for more than position children ensures the row at position exists before it is
        // tapped.
        waitFor(() -> list.getChildCount() > position);
        tap(list.getChildAt(position));
    }

    /** Hands from's result back to the screen that started it for one. */
    static void returnResult(Activity to, Activity from) {
        // Unlike MerchantTestBase.returnResult, this uses the intent that to started for a result,
        // taken off its queue, so each call consumes one such start.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    static View titleRight(View titlebar) {
        // The right-hand part of a title bar is its child at index 2.
        return ((ViewGroup) titlebar).getChildAt(2);
    }

    /** The OCR result dialog shown after before, once it holds the view confirmId. */
    static AlertDialog ocrDialog(AlertDialog before, int confirmId) {
        AlertDialog[] d = new AlertDialog[1];
        // The newest alert dialog is stored while testing, and it must differ from before. This
        // keeps a second OCR step from matching the first side's dialog, which is still tracked,
        // and requires the dialog to be showing and to contain confirmId.
        waitFor(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != before && d[0] != null
                && d[0].isShowing() && d[0].findViewById(confirmId) != null);
        return d[0];
    }

    /** The first account manager (李明), picked on the entry screen's 业务经理 row. */
    void pickFirstManager(Activity choose) throws Exception {
        click(choose, R.id.businessManagerRel);
        BusinessManagerScreeningActivity managers = next(choose);
        waitFor(() -> managers.recycler.getChildCount() > 0);
        // The first manager is chosen through the view with the id MerchantTestBase names CHOICE,
        // then the title's right text confirms the choice, and the result goes back to the entry
        // screen.
        tap(managers.recycler.getChildAt(0).findViewById(2131363248));
        tap(titleRight(managers.titlebarView));
        returnResult(choose, managers);
    }

    @Test
    public void microMerchant() throws Exception {
        ChooseMerActivity choose = chooseMer();
        type(choose, R.id.phone, "13766660001");
        pickFirstManager(choose);
        click(choose, R.id.next);
        XiaoWeiActivity xw = next(choose);

        // store: located on the map (外滩), scope, street, three photos
        XiaoWeiMerchantInformFragment store = (XiaoWeiMerchantInformFragment) xw.merchantInformFragment;
        type(store, R.id.store_name, "云栖小馆");
        // The GPS provider is enabled and a fix is simulated before the map opens, so the map has
        // a current location to list nearby places from.
        LocationManager lm = (LocationManager) xw.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2400); // at 外滩, the nearest place the map offers
        here.setLongitude(121.4903);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        tap(store, R.id.applyShop);
        MapViewActivity map = next(xw);
        // Row 0 is picked, the nearest place offered.
        pickRow(map.recycler, 0);
        returnResult(xw, map);
        // The store address is filled in only after the map's result is handled, so the wait is
        // for the region text.
        waitFor(() -> text(store, R.id.store_address).equals("上海市-上海市-黄浦区"));

        tap(store, R.id.business_scope);
        // The first level-one scope is picked.
        pickRow(store.scopeDialog.levelOneList, 0);
        tap(store.scopeDialog.confirmButton);
        assertEquals("餐饮", text(store, R.id.business_scope));
        int[][] slots = {{R.id.photo_1, R.id.again_photo_1}, {R.id.photo_2, R.id.again_photo_2}, {R.id.photo_3, R.id.again_photo_3}};
        // Each of the three photo slots gets a fresh picture, taken through the picker's second
        // button; the matching again_photo view appears once the picture is accepted.
        for (int[] slot : slots) {
            takePicture(null);
            tap(store, slot[0]);
            tap(store.photoPickerDialog.secondButton);
            waitFor(() -> in(store, slot[1]).getVisibility() == View.VISIBLE);
        }
        tap(store, R.id.next_step);

        // owner: both sides of the ID card read by OCR and confirmed, contact mobile
        XiaoWeiShopOwnerFragment owner = (XiaoWeiShopOwnerFragment) xw.shopOwnerFragment;
        takePicture("{\"name\":\"王小明\",\"cardNum\":\"110101199003074514\",\"address\":\"杭州市西湖区\"}");
        tap(owner, R.id.card_positive);
        tap(owner.photoDialog.albumButton);
        // No earlier OCR dialog exists yet, so before is null.
        AlertDialog front = ocrDialog(null, R.id.number_card);
        assertEquals("110101199003074514", ((TextView) front.findViewById(R.id.number_card)).getText().toString());
        tap(front.findViewById(R.id.neteworkDetermine_));
        takePicture("{\"issuingDate\":\"20200101\",\"expiryDate\":\"20400101\"}");
        tap(owner, R.id.card_reverse);
        tap(owner.photoDialog.albumButton);
        // Passing the front dialog skips it, because ShadowAlertDialog still tracks it when the
        // back side's dialog opens.
        tap(ocrDialog(front, R.id.expiryDate).findViewById(R.id.neteworkDetermine_));
        // The expiry read by OCR in yyyyMMdd form is shown with dashes.
        assertEquals("2040-01-01", text(owner, R.id.card_time));
        type(owner, R.id.phone_bank, "13712345678");
        tap(owner, R.id.next_step);

        // settlement: card read by OCR, city, branch, reserved mobile; submit
        XiaoWeiBillingInfoFragment bill = (XiaoWeiBillingInfoFragment) xw.billingInfoFragment;
        // The cardholder is prefilled with the name read from the ID card.
        assertEquals("王小明", text(bill, R.id.cardholder));
        // The card number is read with spaces; the stored settleCardNo has none.
        takePicture("{\"cardName\":\"中国工商银行\",\"cardNum\":\"6222 0212 3456 7890 123\"}");
        tap(bill, R.id.bankCard);
        tap(bill.photoPickerDialog.albumButton);
        tap(ocrDialog(null, R.id.btnConfirmCardInfo).findViewById(R.id.btnConfirmCardInfo));
        tap(bill, R.id.choose_city);
        // the city tab before a province: nothing happens
        tap(bill.addressPicker.cityTab);
        pickRow(bill.addressPicker.provinceList, 0);
        pickRow(bill.addressPicker.cityList, 0);
        tap(bill.addressPicker.confirmButton);
        assertEquals("浙江省-杭州市", text(bill, R.id.choose_city));
        tap(bill, R.id.opening_branch);
        pickRow(bill.bankPicker.recyclerView, 1);
        assertEquals(2, bill.bankPicker.recyclerView.getAdapter().getItemCount()); // the card's bank in the chosen city only
        tap(bill.bankPicker.confirmView);
        type(bill, R.id.phone_bank, "13712345678");
        tap(bill, R.id.submit);
        // The form activity finishes once the server accepts the submission.
        waitFor(xw::isFinishing);
        assertEquals("提交成功！", lastToast());

        JSONObject m = ApiServer.state().find("merchants", "shopName", "云栖小馆");
        // merchantType 1 is the micro form, the same value its draft stores in
        // bothFormsSavedAsDrafts.
        assertEquals(1, m.getIntValue("merchantType"));
        assertEquals(3, m.getIntValue("merchantAuditStatus"));
        assertEquals("310101", m.getString("areaCode"));
        assertEquals("6222021234567890123", m.getString("settleCardNo"));
        assertEquals("中国工商银行杭州滨江支行", m.getJSONObject("form").getString("settleSubbranch"));
        assertEquals("13766660001", m.getString("legalMobile"));
        // The salesmanId is that of the manager picked on the entry screen.
        assertEquals("S2001", m.getString("salesmanId"));
    }

    @Test
    public void bothFormsSavedAsDrafts() throws Exception {
        ChooseMerActivity choose = chooseMer();
        // The drafts table may already hold rows, so the count before this test is the baseline
        // for the later checks.
        int before = ApiServer.state().table("drafts").size();
        // The draft box label is the first child of the title bar's right part and shows 草稿箱
        // followed by the count in brackets.
        TextView count = (TextView) ((ViewGroup) titleRight(choose.titlebarView)).getChildAt(0);

        type(choose, R.id.phone, "13712345678");
        pickFirstManager(choose);
        click(choose, R.id.next);
        XiaoWeiActivity xw = next(choose);
        type(xw.merchantInformFragment, R.id.store_name, "云栖小馆");
        // The title's right text saves the form as a draft and closes the screen.
        tap(titleRight(xw.titlebarView));
        waitFor(xw::isFinishing);
        assertEquals("保存草稿成功", lastToast());

        // The same entry screen is used again after the micro form closes, so the phone is typed
        // again for the second form.
        type(choose, R.id.phone, "13787654321");
        click(choose, R.id.rl_geti);
        click(choose, R.id.next);
        IndividualBusinessesActivity ib = next(choose);
        type(ib.fragmentStore, R.id.merchant_short_name, "浦江茶舍");
        tap(titleRight(ib.titlebarView));
        waitFor(ib::isFinishing);
        waitFor(() -> count.getText().toString().equals("草稿箱(" + (before + 2) + ")"));

        // The drafts are picked out by form shop name; get(0) is taken as the micro draft and
        // get(1) as the individual one, in the order where returns them.
        List<JSONObject> saved = ApiServer.state().where("drafts", d -> d.getJSONObject("form") != null
                && ("云栖小馆".equals(d.getJSONObject("form").getString("shopName")) || "浦江茶舍".equals(d.getJSONObject("form").getString("shopName"))));
        assertEquals(2, saved.size());
        assertEquals("1", saved.get(0).getJSONObject("form").getString("merchantType"));
        assertEquals("13712345678", saved.get(0).getJSONObject("form").getString("account"));
        // In drafts merchantType is kept as text, 1 for micro and 2 for individual.
        assertEquals("2", saved.get(1).getJSONObject("form").getString("merchantType"));

        // the micro draft, resumed from 草稿箱, shows its phone and manager
        tap(titleRight(choose.titlebarView));
        DraftActivity drafts = next(choose);
        // Every draft must be a laid-out child, so that the scan below finds the micro draft's
        // row.
        waitFor(() -> drafts.recycler.getChildCount() == before + 2);
        View row = null;
        // The loop has no other bound; it stops at the first row whose store name matches.
        for (int i = 0; row == null; i++) {
            View r = drafts.recycler.getChildAt(i);
            if ("云栖小馆".equals(((TextView) r.findViewById(R.id.storeName)).getText().toString())) row = r;
        }
        tap(row.findViewById(R.id.updata));
        Activity resumed = next(drafts);
        // The resumed entry screen gets back the phone and the picked manager from the draft.
        assertEquals("13712345678", ((TextView) resumed.findViewById(R.id.phone)).getText().toString());
        assertEquals("李明(13900000002)", ((TextView) resumed.findViewById(R.id.tv_businessManager)).getText().toString());
    }

    /** An agent not yet verified who taps 商户入网 is asked to verify first; its 实名认证 opens the verification. */
    @Test
    public void unverifiedAgentIsAskedToVerify() throws Exception {
        // The phone 13800000004 logs in as an agent that is not yet verified.
        Activity main = follow(logIn("13800000004", PASSWORD));
        waitFor(() -> shown(main, R.id.open_member).isShown());
        settle();
        tap(shown(main, R.id.open_member));
        // The dialog is recognized by its text, because the test holds no reference to it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未完成认证") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(withText(dialog, "取消") != null);
        tap(withText(dialog, "实名认证"));
        assertEquals(VerifiedActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void refusedOnTheScreenAndByTheServer() throws Exception {
        ChooseMerActivity choose = chooseMer();
        click(choose, R.id.next);
        assertEquals("请输入商户手机号！", lastToast());
        // A number starting with 2 passes the empty check but fails the format check, and no
        // screen is started.
        type(choose, R.id.phone, "23712345678");
        click(choose, R.id.next);
        waitFor(() -> "手机号格式不正确".equals(lastToast()));
        assertEquals(null, nextScreen(choose));

        // a micro merchant form skipped through to the end is refused before anything is sent
        int merchants = ApiServer.state().table("merchants").size();
        type(choose, R.id.phone, "13712345678");
        pickFirstManager(choose);
        click(choose, R.id.next);
        XiaoWeiActivity xw = next(choose);
        XiaoWeiMerchantInformFragment store = (XiaoWeiMerchantInformFragment) xw.merchantInformFragment;
        type(store, R.id.store_name, "云栖小馆");
        tap(store, R.id.next_step);
        // With required fields empty, next_step shows a tip dialog; its right button moves on
        // anyway.
        tap(store.tipDialog.btnRight);
        XiaoWeiShopOwnerFragment owner = (XiaoWeiShopOwnerFragment) xw.shopOwnerFragment;
        tap(owner, R.id.next_step);
        tap(owner.tipDialog.btnRight);
        tap(xw.billingInfoFragment, R.id.submit);
        // At submit the first missing field reported is the business scope, and no request adds a
        // merchant.
        assertEquals("请选择经营范围", lastToast());
        assertEquals(merchants, ApiServer.state().table("merchants").size());
    }

    @Test
    public void individualMerchant() throws Exception {
        ChooseMerActivity choose = chooseMer();
        // an independently settled branch of a main store, with a business manager
        click(choose, R.id.rl_geti);
        click(choose, R.id.store_type);
        // optionTwo sets the store type, stored later as shopType 2, which makes the main store
        // row appear.
        tap(choose.storeTypeDialog.optionTwo);
        tap(choose.storeTypeDialog.confirmButton);
        click(choose, R.id.mainShopRel);
        MainStoreActivity mainStores = next(choose);
        pickRow(mainStores.recycler, 0);
        tap(titleRight(mainStores.titlebarView));
        returnResult(choose, mainStores);
        pickFirstManager(choose);
        assertEquals("李明(13900000002)", text(choose, R.id.businessManager));
        // The main store's merchantId is looked up by its shown name, so it can later be compared
        // with shopMerchantId.
        String mainStore = ApiServer.state().find("merchants", "shopName", text(choose, R.id.mainShop)).getString("merchantId");
        type(choose, R.id.phone, "13787654321");
        click(choose, R.id.next);
        IndividualBusinessesActivity ib = next(choose);

        // store: short name, scope, address picked from the region list, three photos
        GeTiStoreInfomationFragment store = (GeTiStoreInfomationFragment) ib.fragmentStore;
        type(store, R.id.merchant_short_name, "浦江茶舍");
        tap(store, R.id.business_scope);
        pickRow(store.scopePicker.levelOneList, 1);
        tap(store.scopePicker.confirmButton);
        tap(store, R.id.store_address);
        tap(store.addressPicker.cityTextView);
        // Province 1, city 0 and county 1 give the region the assert below expects.
        pickRow(store.addressPicker.provinceList, 1);
        pickRow(store.addressPicker.cityList, 0);
        pickRow(store.addressPicker.countyList, 1);
        tap(store.addressPicker.confirmView);
        assertEquals("上海市-上海市-浦东新区", text(store, R.id.store_address));
        takePicture(null);
        tap(store, R.id.door_head_img_1);
        tap(store.photoPickDialog.secondButton);
        // doorPic is set only once the upload finishes, and cashierPic and shopPic below work the
        // same way.
        waitFor(() -> !TextUtils.isEmpty(store.doorPic));
        takePicture(null);
        tap(store, R.id.door_head_img_2);
        tap(store.photoPickDialog.secondButton);
        waitFor(() -> !TextUtils.isEmpty(store.cashierPic));
        takePicture(null);
        tap(store, R.id.door_head_img_3);
        tap(store.photoPickDialog.secondButton);
        waitFor(() -> !TextUtils.isEmpty(store.shopPic));
        tap(store, R.id.next1);

        // licence: read by OCR and confirmed
        GeTiMerchantInformFragment licence = (GeTiMerchantInformFragment) ib.fragmentMerch;
        takePicture("{\"dwmc\":\"浦东浦江茶舍\",\"shxydm\":\"92310115MA1K000001\",\"clrq\":\"2019年05月06日\",\"yxq\":\"长期\",\"dz\":\"上海市浦东新区世纪大道100号\"}");
        tap(licence, R.id.businessLicenseUmPay);
        tap(licence.detailDialog.secondButton);
        // The OCR dialog field is set only after the licence is read.
        waitFor(() -> licence.ocrDialog != null);
        tap(licence.ocrDialog.confirmView);
        // The licence name is taken from the dwmc value of the OCR JSON.
        assertEquals("浦东浦江茶舍", text(licence, R.id.licenseName));
        tap(licence, R.id.nextBtn);

        // legal person: both ID card sides, contact mobile
        GeTilegalpersonFragment legal = (GeTilegalpersonFragment) ib.fragmentPerson;
        takePicture("{\"name\":\"李云\",\"cardNum\":\"110101199003074514\",\"address\":\"上海市浦东新区\"}");
        tap(legal, R.id.card_positive_layout);
        tap(legal.actionDialog.albumButton);
        // The front side's dialog is the one that contains the phoneVerify field.
        AlertDialog front = ocrDialog(null, R.id.simpleDialog_et_phoneVerify);
        tap(front.findViewById(R.id.simpleDialog_tv_confirm));
        takePicture("{\"issuingDate\":\"20180910\",\"expiryDate\":\"20380910\"}");
        tap(legal, R.id.card_reverse_layout);
        tap(legal.actionDialog.albumButton);
        // The back side's dialog is a new one, recognized by its identity end field.
        tap(ocrDialog(front, R.id.simpleDialog_et_identity_end).findViewById(R.id.simpleDialog_tv_confirm));
        type(legal, R.id.phone, "13787654321");
        tap(legal, R.id.btn_commit);

        // settlement to the legal person's card
        GeTisettlementFragment settle = (GeTisettlementFragment) ib.fragmentSettle;
        takePicture("{\"cardName\":\"招商银行\",\"cardNum\":\"6225 8812 3456 7890\"}");
        tap(settle.bankCard);
        tap(settle.actionDialog.albumButton);
        // The card dialog and its confirm view are found by the same numeric id.
        AlertDialog card = ocrDialog(null, 2131362094);
        tap(card.findViewById(2131362094));
        tap(settle.accountCity);
        pickRow(settle.addressPicker.provinceList, 0);
        pickRow(settle.addressPicker.cityList, 0);
        tap(settle.addressPicker.confirmButton);
        tap(settle.accountBank);
        pickRow(settle.subbranchPicker.recyclerView, 0);
        tap(settle.subbranchPicker.confirmView);
        // The bank phone is set straight on the fragment's field, not through in().
        settle.phoneBank.setText("13787654321");
        tap(in(settle, 2131362970));
        waitFor(ib::isFinishing);

        JSONObject m = ApiServer.state().find("merchants", "shopName", "浦江茶舍");
        assertEquals(2, m.getIntValue("merchantType"));
        assertEquals("浦东浦江茶舍", m.getString("merchantName"));
        assertEquals("92310115MA1K000001", m.getString("licenseNo"));
        assertEquals("310115", m.getString("areaCode"));
        assertEquals("招商银行杭州分行营业部", m.getJSONObject("form").getString("settleSubbranch"));
        assertEquals(2, m.getIntValue("shopType"));
        // shopMerchantId links the new branch to the main store picked on the entry screen.
        assertEquals(mainStore, m.getString("shopMerchantId"));
        assertEquals("S2001", m.getString("salesmanId"));
    }

    /** Picks text on the settlement step's picker that a tap on row opens. */
    static void pick(GeTisettlementFragment settle, int row, String text) {
        // A tap on the row opens the options picker; the option is found by its text and then
        // confirmed through the view found by number.
        tap(settle, row);
        View picker = settle.optionsPicker.getDialogContainerLayout();
        tap(withText(picker, text));
        tap(picker.findViewById(2131363733));
    }

    /** FUIOUPAY's dual account is one flag for both private types: after a type switch, the new type's row and reserve fields follow it. */
    @Test
    public void dualAccountFollowsTheAccountType() throws Exception {
        // The extra channel is added to the server before the entry screen loads, so the channel
        // list offers it.
        ApiServer.state().table("channels").add(JSONObject.parseObject("{\"channelCode\":\"FUIOUPAY\",\"channelName\":\"富友\",\"enableStatus\":false}"));
        ChooseMerActivity choose = chooseMer();
        click(choose, R.id.channelTv);
        tap(withText(choose.channelListDialog.channelRecycler, "富友"));
        tap(choose.channelListDialog.confirmButton);
        // Switching channel asks for confirmation, and the right button accepts it.
        tap(choose.channelSwitchDialog.btnRight);
        assertEquals("富友", text(choose, R.id.channelTv));
        click(choose, R.id.rl_geti);
        type(choose, R.id.phone, "13787654321");
        click(choose, R.id.next);
        IndividualBusinessesActivity ib = next(choose);
        GeTiStoreInfomationFragment store = (GeTiStoreInfomationFragment) ib.fragmentStore;
        // Each step's next with empty fields shows a dialog; its right button moves on, which
        // reaches the settlement step quickly.
        tap(store, R.id.next1);
        tap(store.confirmDialog.btnRight);
        GeTiMerchantInformFragment licence = (GeTiMerchantInformFragment) ib.fragmentMerch;
        tap(licence, R.id.nextBtn);
        tap(licence.confirmDialog.btnRight);
        GeTilegalpersonFragment legal = (GeTilegalpersonFragment) ib.fragmentPerson;
        tap(legal, R.id.btn_commit);
        tap(legal.tipDialog.btnRight);

        GeTisettlementFragment settle = (GeTisettlementFragment) ib.fragmentSettle;
        pick(settle, R.id.is_reserve_tv, "是");
        // Choosing 是 for reserve shows the reserve card field of the first account type.
        assertTrue(in(settle, R.id.reserve_bankcard_no).isShown());
        pick(settle, R.id.account_type_tv, "非法人对私");
        // After switching the type, the new type's reserve row already reads 是, because one flag
        // serves both private types.
        assertEquals("是", text(settle, R.id.is_reserve_tv1));
        assertTrue(in(settle, R.id.reserve_bankcard_no1).isShown());
        pick(settle, R.id.is_reserve_tv1, "否");
        // Choosing 否 hides the reserve field again, and 是 shows it once more.
        assertTrue(!in(settle, R.id.reserve_bankcard_no1).isShown());
        pick(settle, R.id.is_reserve_tv1, "是");
        type(settle, R.id.reserve_bankcard_no1, "6222021234567890");
        pick(settle, R.id.account_type_tv2, "法人对私");
        // SettlementModel is a singleton, so the flag and number entered under 非法人对私 stay in its
        // model after switching to 法人对私.
        assertEquals(1, SettlementModel.getInstance().getUnlawfulToPrivate().getIsReserveAcnt());
        assertEquals("6222021234567890", SettlementModel.getInstance().getUnlawfulToPrivate().getReserveBankcardNo());
    }
}
