/*
 * Walks the mine tab links for agent and salesman accounts through helpers taken from the wallet
 * tests. It covers the agreement list and the page a row opens, the about screen, the event
 * policies with their reward dialog, and the invitation screens. The invitation QR images are
 * decoded back to text and compared. list waits for a RecyclerView to get rows before they are
 * counted. decode turns an ImageView's bitmap into pixels and reads them with a QR code reader.
 */
package com.zentalix.tgm.agent.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zentalix.tgm.agent.wallet.WalletTestBase.fromMine;
import static com.zentalix.tgm.agent.wallet.WalletTestBase.mineTab;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.mine.AboutusActivity;
import com.zentalix.tgm.agent.ui.activity.mine.EventPolicyListActivity;
import com.zentalix.tgm.agent.ui.activity.mine.InviteMerchantsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.InviteagentsActivity;
import com.zentalix.tgm.agent.ui.activity.mine.MyAgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import server.ApiServer;

/** The mine tabs' links: agreements and about, event policies, invitations. */
public class MineLinksTest extends HomeTestBase {

    static RecyclerView list(Activity a, int id) {
        RecyclerView r = (RecyclerView) view(a, id);
        // The rows arrive asynchronously, so counting before this wait could see zero.
        waitFor(() -> r.getChildCount() > 0);
        return r;
    }

    /** Job 45: the agent's agreements (the agent cooperation one included) open their pages; about shows the service phone. */
    @Test
    public void agreementsAndAbout() throws Exception {
        Activity main = mineTab(AGENT_PHONE);
        MyAgreementActivity agreements = entry(main, R.id.rl_agreement);
        RecyclerView rows = list(agreements, R.id.recycler);
        // The agent has three agreements; the third row opens the agent cooperation page.
        assertEquals(3, rows.getChildCount());
        tap(rows.getChildAt(2));
        Activity page = follow(agreements);
        // The page URL is built from the server base plus the agreement file path, and the title
        // travels as an extra.
        assertEquals(ApiServer.baseUrl() + "files/agreement-agent.html", page.getIntent().getStringExtra("url"));
        assertEquals("代理商合作协议", page.getIntent().getStringExtra("title"));

        AboutusActivity about = entry(main, R.id.rl_about_us);
        waitFor(() -> text(about, R.id.servicePhone).equals("400-800-1234"));
        assertEquals("泰格曼支付", text(about, R.id.companyName));
    }

    /** A salesman does not sign the agent cooperation agreement. */
    @Test
    public void salesmanAgreements() throws Exception {
        MyAgreementActivity agreements = fromMine(SALESMAN_PHONE, R.id.rl_agreement);
        RecyclerView rows = list(agreements, R.id.recycler);
        // Settles before counting so that a late extra row would be caught; the salesman must have
        // exactly two.
        settle();
        assertEquals(2, rows.getChildCount());
    }

    /** Job 42: the policies in force are listed; a row shows its reward rules. */
    @Test
    public void eventPolicies() throws Exception {
        EventPolicyListActivity screen = fromMine(AGENT_PHONE, R.id.rule_center);
        RecyclerView rows = list(screen, R.id.recycler);
        assertEquals(2, rows.getChildCount());
        // both policies show at once, each row whole on the window
        settle();
        // Each row's visible rectangle on the window must be as tall as the row itself, so neither
        // row is clipped.
        for (int i = 0; i < 2; i++) {
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(rows.getChildAt(i).getGlobalVisibleRect(seen) && seen.height() == rows.getChildAt(i).getHeight());
        }
        tap(rows.getChildAt(0));
        waitFor(() -> screen.eventDialog != null && screen.eventDialog.dialog.isShowing());
        // The policy's dialog must list its two reward rules.
        waitFor(() -> screen.eventDialog.recyclerView.getChildCount() == 2);
    }

    static String decode(ImageView v) throws Exception {
        // The cast requires the image to be set as a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Pixels are read row by row with the stride equal to the width, giving the packed ARGB
        // array that RGBLuminanceSource expects.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it;
        // decode throws if no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** Job 44: the invitation codes carry the agent code (and the salesman for merchants). */
    @Test
    public void invitations() throws Exception {
        InviteagentsActivity agents = fromMine(AGENT_PHONE, R.id.rl_invite_agent);
        waitFor(() -> agents.qrBitmap != null);
        assertEquals("TG1001", text(agents, R.id.inviteCode));
        // The shown invite code and the code inside the QR URL must be the same TG1001.
        assertEquals(ApiServer.baseUrl() + "register?recommendCode=TG1001", decode(agents.qrCode));
        // Marks external storage as mounted so that saving the image can succeed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(agents, R.id.saveImage);
        assertEquals("已保存到相册", lastToast());
        click(agents, R.id.shareWechat);
        assertEquals("请先安装微信", lastToast());

        InviteMerchantsActivity merchants = fromMine(SALESMAN_PHONE, R.id.invite_merchant);
        waitFor(() -> merchants.qrBitmap != null);
        // The merchant invitation URL carries both the agent code and the salesman id S2001.
        assertTrue(decode(merchants.qrCode).endsWith("merchant/register?agentCode=TG1001&salesmanId=S2001"));
    }
}
