/*
 * Holds a captcha reply in flat form, with code and msg beside the picture and its key rather than
 * inside a data field.
 */
package com.zentalix.tgm.agent.model;

/**
 * A picture captcha that must be solved before a text message code is sent.
 */
public class GGrophicsSmsCode {
    /**
     * An int, so a reply without a code reads as 0.
     */
    private int code;
    private String msg;
    /** The captcha picture, Base64 encoded. */
    private String captcha;
    /** Key to send back with the solved captcha. */
    private String captchaKey;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }
}
