/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android, not served here): makes the IWXAPI handle.
 *
 * WeChat is looked up by its package (com.tencent.mm). This stand-in has no way to hand requests
 * to WeChat, so sendReq answers false (as the SDK does when WeChat is not installed).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    /**
     * The checkSignature flag is never read in this stub, while the SDK uses it to decide whether
     * to check WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req == null || !req.checkArgs()) {
                    Log.w("MicroMsg.SDK", "sendReq: invalid request");
                    return false;
                }
                Log.w("MicroMsg.SDK", "sendReq: WeChat " + (isWXAppInstalled() ? "can't be reached" : "is not installed")
                        + " (app " + registeredAppId + ")");
                return false;
            }
        };
    }
}
