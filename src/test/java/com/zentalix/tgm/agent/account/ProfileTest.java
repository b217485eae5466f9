/*
 * Tests the profile reached from the mine tab and the avatar upload, for an agent and a salesman.
 * The agent test points the agent's headIcon at a file the server lacks, logs in, opens the
 * profile from the mine fragment, and checks the name, the number, the copy button and the
 * placeholder in both image views. It then writes a picture, picks it through the picker dialog,
 * and checks that the server's headIcon equals the latest upload url and that both views show the
 * picked pixels. The salesman test runs the same upload from its own profile screen.
 */
package com.zentalix.tgm.agent.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.fragment.MineUmpayFragment;
import com.zentalix.tgm.agent.ui.activity.mine.PersonalcenterActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMainActivity;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManMineFragment;
import com.zentalix.tgm.agent.ui.activity.salesman.SalesManPersonalcenterActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import app.util.ConfigPrefs;

import com.alibaba.fastjson.JSONObject;
import server.ApiServer;

/** Job 5: the profile of the mine tab; a new avatar is uploaded and saved. */
public class ProfileTest extends AccountTestBase {

    /** The url of the latest upload. */
    static String lastUpload() {
        // All file records are matched and the last one is the newest upload; with no uploads this
        // throws IndexOutOfBoundsException.
        List<JSONObject> files = ApiServer.state().where("files", x -> true);
        return files.get(files.size() - 1).getString("url");
    }

    /** The avatar from the server shows (a 404 keeps the placeholder); a new one is uploaded and shows on the profile and the mine tab. */
    @Test
    public void agentSeesTheProfileAndChangesTheAvatar() throws Exception {
        grantPhotoPermissions();
        // headIcon is changed in server state before logging in, so the screens load the missing
        // file.
        ApiServer.state().find("agents", "agentMobile", AGENT_PHONE).put("headIcon", ApiServer.baseUrl() + "files/gone.png");
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        waitFor(() -> !ConfigPrefs.getString("channelCodeType").isEmpty()); // the tab the channel gives
        click(main, R.id.tab_mine);
        MineUmpayFragment mine = (MineUmpayFragment) main.mineFragment;
        // The fragment's view exists only after its transaction has run, so both the null check
        // and the loaded agency name are awaited.
        waitFor(() -> mine.getView() != null && "星河商务".equals(((TextView) mine.getView().findViewById(R.id.tv_agency_name)).getText().toString()));
        // The mine tab's image view is captured now, so the later checks see the same view after
        // the profile screen opens.
        ImageView mineHead = mine.getView().findViewById(R.id.iv_head_icon);
        tap(mine.getView().findViewById(R.id.ll_head_icon));
        PersonalcenterActivity profile = follow(main);
        assertEquals("星河商务", text(profile, R.id.agencyName));
        assertEquals("TG1001", text(profile, R.id.number));
        click(profile, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TG1001", clipboard.getText().toString());
        settle();
        // getCreatedFromResId tells which resource the drawable came from; both views still show
        // the gallery placeholder.
        assertEquals(android.R.drawable.ic_menu_gallery, shadowOf(profile.headImg.getDrawable()).getCreatedFromResId());
        assertEquals(android.R.drawable.ic_menu_gallery, shadowOf(mineHead.getDrawable()).getCreatedFromResId());

        // No OCR text is needed; the picker takes the newest picture, which is this one.
        File picked = picture(profile, "avatar", null);
        click(profile, R.id.headImgBt);
        tap(profile.pickerDialog.secondButton);
        waitForToast("修改成功！");
        assertEquals(lastUpload(), ApiServer.state().find("agents", "agentMobile", AGENT_PHONE).getString("headIcon"));
        // The expected pixels are decoded from the very bytes of the picked file.
        byte[] png = Files.readAllBytes(picked.toPath());
        Bitmap pixels = BitmapFactory.decodeByteArray(png, 0, png.length);
        // Both views update after the upload reply, so they are awaited together rather than
        // checked once.
        waitFor(() -> shows(profile.headImg, pixels) && shows(mineHead, pixels));
    }

    @Test
    public void salesmanChangesTheAvatar() throws Exception {
        grantPhotoPermissions();
        SalesManMainActivity main = follow(logIn(SALESMAN_PHONE, PASSWORD));
        click(main, R.id.mineTab);
        // Waits until the mine fragment exists and has loaded salesmanInfo before the personal
        // center icon is clicked.
        waitFor(() -> main.mineFragment != null && ((SalesManMineFragment) main.mineFragment).salesmanInfo != null);
        click(main, R.id.personal_center_icon);
        SalesManPersonalcenterActivity profile = follow(main);
        assertEquals("139****0002", text(profile, R.id.phone));

        picture(profile, "avatar", null);
        click(profile, R.id.head_img);
        tap(profile.imagePickDialog.secondButton);
        waitForToast("修改成功！");
        // The salesman record, looked up by salesmanMobile, must hold the url of the latest
        // upload.
        assertEquals(lastUpload(), ApiServer.state().find("salesmen", "salesmanMobile", SALESMAN_PHONE).getString("headIcon"));
    }

    /**
     * True only when the drawable is a BitmapDrawable and its bitmap matches pixels under sameAs,
     * which compares size, config and every pixel.
     */
    static boolean shows(ImageView v, Bitmap pixels) {
        return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(pixels);
    }
}
