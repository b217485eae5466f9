package com.zentalix.tgm.agent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zentalix.tgm.agent.wallet.WalletTestBase.mineTab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.CameraActivity;
import com.zentalix.tgm.agent.ui.activity.VerifiedActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManVerifiedActivity;

import java.io.File;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import app.dialog.ActionDialog;
import server.ApiServer;

/**
 * Job 4: real-name verification. The ID photos come from the album; the server reads the portrait
 * and emblem sides, and the submitted record certifies the account.
 */
public class VerifiedTest extends AccountTestBase {

    static final String FRONT = "{\"name\":\"王晓晨\",\"cardNum\":\"110101199003074514\"}";
    static final String BACK = "{\"issuingDate\":\"2020.03.01\",\"expiryDate\":\"2040.03.01\"}";

    static int uploads() {
        return ApiServer.state().table("files").size();
    }

    /** Taps a photo and takes the album in the sample sheet; the picture is uploaded. */
    static void pickFromAlbum(Activity screen, int photo, Supplier<ActionDialog> sheet, String name, String ocr)
            throws Exception {
        int before = uploads();
        picture(screen, name, ocr);
        click(screen, photo);
        tap(sheet.get().albumButton);
        waitFor(() -> uploads() == before + 1);
    }

    static TextView inDialog(int id) {
        return (TextView) dialog().findViewById(id);
    }

    /** Waits for the dialog showing the recognised portrait side. */
    static void waitForOcrDialog() {
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.card) != null);
        assertEquals("110101199003074514", inDialog(R.id.card).getText().toString());
    }

    /**
     * The verification screen as the mine tab offers it to an uncertified user: its payout account
     * entry asks for verification first, and the dialog's confirm opens the screen.
     */
    static <T extends Activity> T offered(String phone, int entry, int confirm) throws Exception {
        Activity main = mineTab(phone);
        tap(shown(main, entry));
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(confirm) != null);
        clickInDialog(confirm);
        return follow(main);
    }

    static void submit(Activity screen) {
        click(screen, R.id.submit);
        waitFor(screen::isFinishing);
        assertEquals("认证成功！", lastToast());
        assertEquals(100, shadowOf(screen).getResultCode());
    }

    @Test
    public void agentVerifiesWithTheIdPhotos() throws Exception {
        VerifiedActivity verified = offered("13800000004", R.id.rl_settlement_account, R.id.tv_confirm);

        // without the camera permission the reason is shown first, then the system asks
        picture(verified, "front", FRONT);
        click(verified, R.id.card_positive);
        clickInDialog(R.id.btn_continue);
        ShadowActivity.PermissionsRequest ask = shadowOf(verified).getLastRequestedPermission();
        grantPhotoPermissions();
        verified.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        tap(verified.actionDialog.albumButton);
        // the recognised name, corrected by the user
        waitForOcrDialog();
        inDialog(R.id.name).setText("王晓辰");
        clickInDialog(R.id.btn_continue);
        assertEquals("王晓辰", text(verified, R.id.card_name));

        pickFromAlbum(verified, R.id.card_reverse, () -> verified.actionDialog, "back", BACK);
        waitFor(() -> "2040.03.01".equals(verified.expiryDate));
        pickFromAlbum(verified, R.id.card_hand_held, () -> verified.actionDialog, "hand", null);
        waitFor(() -> verified.handHeldPicUrl != null);

        submit(verified);
        JSONObject agent = ApiServer.state().find("agents", "agentMobile", "13800000004");
        assertEquals(1, agent.getIntValue("certifyState"));
        assertEquals("王晓辰", agent.getString("idcardName"));
        assertEquals("110101199003074514", agent.getString("idcardNo"));
        assertEquals("2040.03.01", agent.getString("idcardEndDate"));
    }

    @Test
    public void salesmanVerifiesWithTheIdPhotos() throws Exception {
        grantPhotoPermissions();
        // the home tab's 商户入网 asks an unverified salesman to verify first
        Activity main = follow(logIn("13900000007", PASSWORD));
        settle();
        tap(shown(main, 2131362864));
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_commit) != null);
        clickInDialog(R.id.tv_commit);
        SalesManVerifiedActivity verified = follow(main);

        pickFromAlbum(verified, R.id.card_positive, () -> verified.mPopup, "front", FRONT);
        waitForOcrDialog();
        // the recognised name and number taken as they are; the picked (1-pixel) photo shows
        clickInDialog(R.id.confirm_quit);
        assertEquals("王晓晨", text(verified, R.id.card_name));
        waitFor(() -> verified.cardPositive.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) verified.cardPositive.getDrawable()).getBitmap().getWidth() == 1);
        pickFromAlbum(verified, R.id.card_reverse, () -> verified.mPopup, "back", BACK);
        waitFor(() -> verified.mCardReversePicUrl != null);
        pickFromAlbum(verified, R.id.card_hand_held, () -> verified.mPopup, "hand", null);
        waitFor(() -> verified.mCardHandHeldPicUrl != null);

        submit(verified);
        JSONObject salesman = ApiServer.state().find("salesmen", "salesmanMobile", "13900000007");
        assertEquals(1, salesman.getIntValue("salesmanState"));
        assertEquals("王晓晨", salesman.getString("idcardName"));
    }

    @Test
    public void missingPhotosAndAnUnreadablePictureAreRefused() throws Exception {
        grantPhotoPermissions();
        VerifiedActivity verified = offered("13800000004", R.id.rl_settlement_account, R.id.tv_confirm);
        click(verified, R.id.submit);
        assertEquals("请上传身份证正面", lastToast());

        // a photo taken with the camera screen (here: its album) that the server cannot read
        File photo = picture(verified, "blurred", null);
        click(verified, R.id.card_positive);
        tap(verified.actionDialog.takePhotoButton);
        CameraActivity camera = follow(verified);
        click(camera, R.id.album_button);
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(camera.isFinishing());
        int before = uploads();
        shadowOf(verified).receiveResult(shadowOf(verified).getNextStartedActivityForResult().intent,
                shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitForToast("未能识别图片内容，请手动填写");
        assertEquals(before + 1, uploads());
        assertEquals(0, ApiServer.state().find("agents", "agentMobile", "13800000004").getIntValue("certifyState"));
    }
}
