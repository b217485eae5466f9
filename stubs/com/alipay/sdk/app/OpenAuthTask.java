/** Stand-in for the Alipay SDK (alipaysdk-android, not served here): app-to-app authorisation.
 *
 * Authorisation runs in the Alipay app (com.eg.android.AlipayGphone), looked up on the device.
 * Without it, execute() answers NOT_INSTALLED; with it, it answers as that app does once the user
 * agrees: OK with a fresh auth_code and the app_id and scope of the request's auth page. Either
 * answer comes on the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {

    public static final int OK = 9000;
    public static final int Duplex = 5000;
    public static final int NOT_INSTALLED = 4001;
    public static final int SYS_ERR = 4000;

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public enum BizType {
        Invoice,
        AccountAuth,
        Deduct
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bizResult);
    }

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts authorisation of bizType with params (its "url" names the auth page); scheme is the
     * app's return scheme.
     */
    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        if (callback == null) {
            return;
        }
        if (!alipayInstalled()) {
            handler.post(() -> callback.onResult(NOT_INSTALLED, "支付宝未安装", new Bundle()));
            return;
        }
        String url = params == null ? null : params.get("url");
        if (url == null || url.isEmpty()) {
            handler.post(() -> callback.onResult(SYS_ERR, "参数错误", new Bundle()));
            return;
        }
        // This stub never opens the Alipay app or asks the user. It builds the OK answer at once
        // with a random auth_code and ignores scheme, bizType and isShowLoading. The library hands
        // the request to the Alipay app and answers only after the user acts there.
        Uri page = Uri.parse(url);
        Bundle result = new Bundle();
        result.putString("auth_code", UUID.randomUUID().toString().replace("-", ""));
        result.putString("app_id", page.getQueryParameter("app_id"));
        result.putString("scope", page.getQueryParameter("scope"));
        handler.post(() -> callback.onResult(OK, "授权成功", result));
    }

    private boolean alipayInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
