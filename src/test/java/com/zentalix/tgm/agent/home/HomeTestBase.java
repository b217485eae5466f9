package com.zentalix.tgm.agent.home;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.AppTestBase;
import com.zentalix.tgm.agent.model.GLoginModel;

import android.view.View;

import app.api.ApiService;
import app.util.ClickThrottle;
import app.util.ConfigPrefs;
import app.util.PasswordEncryptor;

/** Signs in as the login screen does (same request, same saved session) without showing it. */
public abstract class HomeTestBase extends AppTestBase {

    /** A tap as a user makes it: not within the app's rapid-click window of the previous one. */
    public static void tap(View v) {
        ClickThrottle.lastClickTime = 0;
        v.performClick();
    }

    public static void signIn(String phone) {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("password", PasswordEncryptor.encrypt(PASSWORD));
        GLoginModel model = ApiService.login(body.toJSONString()).blockingFirst();
        ConfigPrefs.putString("cookie", model.getAccessToken().getTokenValue());
        ConfigPrefs.putInt("userType", model.getUserType());
        ConfigPrefs.putBool("isLogin", true);
    }
}
