/*
 * Holds four strings: an account, a captcha, a captchaKey and an oemId. The accessors store and
 * return each value unchanged, with no validation.
 */
package com.zentalix.tgm.agent.postmodel;

public class PAddNewSales {
    private String account;
    /**
     * captcha and captchaKey are set independently, so one can be filled while the other stays
     * null.
     */
    private String captcha;
    private String captchaKey;
    private String oemId;

    public String getAccount() {
        return this.account;
    }

    public String getCaptcha() {
        return this.captcha;
    }

    public String getCaptchaKey() {
        return this.captchaKey;
    }

    public String getOemId() {
        return this.oemId;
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
