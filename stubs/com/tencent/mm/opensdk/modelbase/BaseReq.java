/** Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android, not served here): base of requests to WeChat. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** Tag the answer comes back with. */
    public String transaction;

    public abstract boolean checkArgs();
}
