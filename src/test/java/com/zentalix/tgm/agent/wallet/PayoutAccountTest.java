/*
 * Tests binding a payout account through the settlement screens. Each test opens the settlement
 * account screen from the mine tab and follows into the bank card or Alipay form. It then fills
 * the form and checks the toast, the agent's rows in the server's settlementCards table, and what
 * the account screen shows afterwards. The card path needs cardPhoto to have written its file
 * before the photo button is tapped. The Alipay path needs either the Alipay package installed or
 * the authorisation result fed in directly.
 */
package com.zentalix.tgm.agent.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.AddAliPayActivity;
import com.zentalix.tgm.agent.ui.activity.AddCardActivity;
import com.zentalix.tgm.agent.ui.activity.SettlementCardActivity;
import com.zentalix.tgm.agent.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.ConfigPrefs;
import server.ApiServer;

/** Job 37: binding a payout account, a bank card read from its photo or an Alipay account. */
public class PayoutAccountTest extends WalletTestBase {

    /** The submit button AddAliPayActivity binds (by its number). */
    static final int ALIPAY_SUBMIT = 2131362799;

    /** The payout account screen, from the (UMPAY) mine tab's 结算账户. */
    static SettlementCardActivity account(String phone) throws Exception {
        // The phone picks which agent logs in.
        return fromMine(phone, R.id.rl_settlement_account);
    }

    /** A photo of the card on the device, carrying what its text says for the recognizer. */
    static void cardPhoto(String cardNum, String bank) throws Exception {
        // The photo goes in the app's external pictures folder. mkdirs creates that folder when it
        // does not exist yet.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The file is always named card.png, so a later call overwrites an earlier one.
        // try-with-resources closes the stream even if a write fails.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "card.png"))) {
            // Fixed leading bytes come first, then the text payload the recognizer reads.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            // The payload is "OCR:" followed by JSON carrying cardNum and cardName as given and
            // cardType 1.
            out.write(("OCR:{\"cardNum\":\"" + cardNum + "\",\"cardName\":\"" + bank + "\",\"cardType\":1}")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    /** No account yet: add a card from its photo; the server holds it and the account screen shows it. */
    @Test
    public void bindCardFromItsPhoto() throws Exception {
        // The number is written with spaces. The recognition dialog later shows it as
        // "6222021001000009876", with the spaces removed.
        cardPhoto("6222 0210 0100 0009 876", "中国工商银行");
        // The camera permission is granted up front, ahead of the photo button's use of the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                PermissionUtils.buildPermissions(new String[]{"android.permission.CAMERA"}));
        SettlementCardActivity account = account("13800000003");
        // With no card bound, the button reads "add a bank card account" and the bank name reads
        // "no settlement card".
        waitFor(() -> text(account, R.id.changeCard).equals("添加银行卡账户"));
        assertEquals("未绑定结算卡", text(account, R.id.bankName));
        click(account, R.id.changeCard);
        AddCardActivity add = follow(account);
        // The holder's name is filled in by the form, not typed by the test.
        assertEquals("陈海", text(add, R.id.tv_idcardName));

        click(add, R.id.ly_addbank);
        tap(add.imagePickDialog.takePhotoButton);
        // Taking the photo leads to an alert dialog showing the recognised card number.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ocr = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("6222021001000009876", ((android.widget.TextView) ocr.findViewById(R.id.card)).getText().toString());
        tap(ocr.findViewById(R.id.btn_continue));
        // Continuing copies the recognised bank into the form.
        assertEquals("中国工商银行", text(add, R.id.bankIssuer));

        // the agent's account type asks for the opening province and city, then the branch
        click(add, R.id.rl_provinces_cities);
        waitFor(() -> add.addressPickerDialog != null);
        // The first province and the first city are picked. row waits for each list to fill first.
        tap(row(add.addressPickerDialog.provinceList, 0));
        tap(row(add.addressPickerDialog.cityList, 0));
        tap(add.addressPickerDialog.confirmButton);
        click(add, R.id.rl_branch);
        waitFor(() -> add.bankListDialog != null);
        tap(row(add.bankListDialog.recyclerView, 0));
        tap(add.bankListDialog.confirmView);
        // An 11-digit reserved phone is accepted here, while cardFormChecksItsFields shows that 7
        // digits are refused.
        type(add, R.id.reserve_amobile_number, "13812345678");
        click(add, R.id.ly_submit);
        // The form finishing marks a successful submit.
        waitFor(() -> add.isFinishing());
        assertEquals("添加成功", lastToast());
        // Agent A1002 now owns exactly one card, with the recognised number and the certified
        // holder.
        List<JSONObject> cards = owned("settlementCards", "A1002");
        assertEquals(1, cards.size());
        assertEquals("6222021001000009876", cards.get(0).getString("bankCardNo"));
        assertEquals("陈海", cards.get(0).getString("holderName"));
        // The account screen masks all but the last four digits, so "...009876" shows as "****
        // **** **** 9876".
        waitFor(() -> text(account, R.id.cardNo).equals("**** **** **** 9876"));
        assertEquals("更换银行卡账户", text(account, R.id.changeCard));
    }

    /** The card form refuses a submit without a card or with a short phone number. */
    @Test
    public void cardFormChecksItsFields() throws Exception {
        SettlementCardActivity account = account("13800000003");
        waitFor(() -> text(account, R.id.changeCard).equals("添加银行卡账户"));
        click(account, R.id.changeCard);
        AddCardActivity add = follow(account);
        // The first submit, with nothing filled, fails on the missing card before the phone number
        // is checked.
        click(add, R.id.ly_submit);
        assertEquals("请上传银行卡", lastToast());
        // The card number is set on the field directly, so the card check passes without a photo.
        add.bankCardNo = "6222021001000009876";
        type(add, R.id.reserve_amobile_number, "1381234");
        click(add, R.id.ly_submit);
        assertEquals("请输入正确的预留手机号", lastToast());
        // The test settles before checking, so any late reply would already have been stored.
        settle();
        assertTrue(owned("settlementCards", "A1002").isEmpty());
    }

    /** A row of a picker's list, once listed. */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // The wait ends once the list has at least position + 1 children, so row(list, 0) waits
        // for one child.
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /**
     * The bundle carries an auth_code, standing for what the authorisation hands back.
     * alipayInAnotherNameIsRefused passes it to dispatchAuthResult.
     */
    static Bundle authorised() {
        Bundle b = new Bundle();
        b.putString("auth_code", "AUTH-1");
        return b;
    }

    /** Alipay payout (job 37): from the mine tab's 结算账户, the account is changed once the Alipay app authorises it. */
    @Test
    public void changeToAlipayAccount() throws Exception {
        // Registering a package with the Alipay package name makes the app see Alipay as
        // installed.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        // This agent reaches the settlement screen through a different entry on its mine tab.
        SettlementCardActivity account = fromMine("13800000005", R.id.tv_installBankCard);
        // The button reads "change Alipay account" because this agent's account is already Alipay.
        waitFor(() -> text(account, R.id.changeCard).equals("更换支付宝账户"));
        click(account, R.id.changeCard);
        AddAliPayActivity add = follow(account);
        assertEquals("刘洋", add.name.getText().toString());
        type(add, R.id.account, "liuyang@example.com");
        // Submitting raises a confirm dialog, whose right button goes ahead.
        click(add, ALIPAY_SUBMIT);
        tap(add.dialog.btnRight);
        waitFor(() -> add.isFinishing());
        assertEquals("更换成功", lastToast());
        List<JSONObject> cards = owned("settlementCards", "A1004");
        assertEquals(1, cards.size());
        // The Alipay account is stored in bankCardNo, with accountType ALIPAY.
        assertEquals("liuyang@example.com", cards.get(0).getString("bankCardNo"));
        assertEquals("ALIPAY", cards.get(0).getString("accountType"));
        waitFor(() -> text(account, R.id.cardNo).equals("liuyang@example.com"));
    }

    /** The server refuses an Alipay account in another name; its reason is shown and nothing changes. */
    @Test
    public void alipayInAnotherNameIsRefused() throws Exception {
        ApiServer.state().find("agents", "agentMobile", AGENT_PHONE).put("modePay", "ALIPAY"); // pays out to Alipay
        SettlementCardActivity account = account(AGENT_PHONE);
        ConfigPrefs.putString("idCardName", "李四"); // the name the device holds is not the certified one
        waitFor(() -> text(account, R.id.changeCard).equals("更换支付宝账户"));
        click(account, R.id.changeCard);
        AddAliPayActivity add = follow(account);
        // An empty account is refused before any authorisation.
        click(add, ALIPAY_SUBMIT);
        assertEquals("请输入支付宝账号！", lastToast());
        add.account.setText("13812345678");
        // The authorisation result is fed straight into the screen, so the Alipay app is never
        // involved.
        AddAliPayActivity.dispatchAuthResult(add, 9000, "", authorised());
        waitFor(() -> "支付宝账户姓名与实名认证姓名不一致".equals(lastToast()));
        // The agent's existing card row keeps its number, showing that the refusal changed
        // nothing.
        assertEquals("6222021001000001234", owned("settlementCards", "A1001").get(0).getString("bankCardNo"));
        assertNotNull(add);
    }
}
