/*
 * Carries the request for a registration SMS code, bound by Gson through @SerializedName. All four
 * fields are Strings with no checks, and under Gson's default settings a null field is left out of
 * the output rather than sent as null.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

/**
 * @desc: 注册-获取验证码
 */
public class PRegisterSmsCode {

    /**
     * account : 15888888888
     * captcha : 1323
     * captchaKey : 2e1e073b1754426bbea3d2efe5c1ce7b
     * oemId : 123456
     */

    @SerializedName("account")
    private String account;
    /**
     * captcha is a String, so a code such as 1323, or one with leading zeros, is sent unchanged.
     */
    @SerializedName("captcha")
    private String captcha;
    @SerializedName("captchaKey")
    private String captchaKey;
    @SerializedName("oemId")
    private String oemId;

    public String getAccount() {
        return account;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    public String getOemId() {
        return oemId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public void setOemId(String oemId) {
        this.oemId = oemId;
    }
}
