package com.zentalix.tgm.agent.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.R;
import com.zentalix.tgm.agent.ui.activity.MainActivity;
import com.zentalix.tgm.agent.ui.activity.fragment.MineUmpayFragment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.dialog.UpdateDialog;
import app.util.ConfigPrefs;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/** Job 46: the mine tab's version row checks the server's version and installs a newer one. */
public class AppUpdateTest extends HomeTestBase {

    /** Publishes a package on the server as the maker would (an upload), answering its url. */
    static String publish(byte[] apk) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "agent-1.0.1.apk",
                        RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), apk))
                .build();
        Request request = new Request.Builder().url(ApiServer.baseUrl() + "oss").post(body)
                .header("Authorization", "Bearer " + ConfigPrefs.getString("cookie")).build();
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        return JSON.parseObject(reply).getJSONObject("data").getString("url");
    }

    static void newVersion(String updateType, String url) {
        JSONObject version = ApiServer.state().object("appVersion");
        version.put("versionName", "1.0.1");
        version.put("versionNumber", "1.0.1");
        version.put("updateType", updateType);
        version.put("updatePackUrl", url);
    }

    static UpdateDialog updateDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A forced update found when the home tab loads: the dialog can't be dismissed; the package is installed. */
    @Test
    public void forcedUpdateOnHomeLoad() throws Exception {
        signIn(AGENT_PHONE);
        byte[] apk = "PK new package 1.0.1".getBytes(StandardCharsets.UTF_8);
        newVersion("1", publish(apk));
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        UpdateDialog dialog = updateDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("发现新版本 (1.0.1)", dialog.versionText.getText().toString());

        grantStorage();
        tap(dialog.downloadButton);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // a content:// address (Android 7 and later refuse a file:// one), through which the installer reads the package
        assertEquals("content", install.getData().getScheme());
        try (InputStream in = main.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
    }

    /** The mine tab's version row: the app's own version needs nothing; a package not signed as this app is refused. */
    @Test
    public void mineVersionRow() throws Exception {
        MainActivity main = follow(logIn(AGENT_PHONE, PASSWORD));
        waitFor(() -> !ConfigPrefs.getString("channelCodeType").isEmpty());
        click(main, R.id.tab_mine);
        // this brand pays through UMPAY, so its mine tab is MineUmpayFragment
        MineUmpayFragment mine = (MineUmpayFragment) main.mineFragment;
        waitFor(() -> mine.getView() != null);
        View versionRow = mine.getView().findViewById(R.id.rl_switch_versions);
        View badge = mine.getView().findViewById(R.id.image_new_version);
        settle();
        tap(versionRow);
        waitFor(() -> "已是最新版本".equals(lastToast()));
        assertEquals(View.GONE, badge.getVisibility());

        newVersion("0", publish("not an android package".getBytes(StandardCharsets.UTF_8)));
        tap(versionRow);
        UpdateDialog dialog = updateDialog();
        assertEquals(View.VISIBLE, badge.getVisibility());
        grantStorage();
        tap(dialog.downloadButton);
        waitFor(() -> "安装失败,请重启APP后再次尝试！".equals(lastToast()));
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }
}
