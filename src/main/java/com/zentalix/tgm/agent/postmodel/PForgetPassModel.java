/*
 * Holds a mobile, a verifyCode, a newPassword and a confirmPassword, all plain strings.
 */
package com.zentalix.tgm.agent.postmodel;

public class PForgetPassModel {
    /**
     * The setters never compare values, so nothing in this class checks that confirmPassword
     * matches newPassword; a caller must do that comparison.
     */
    private String confirmPassword;
    private String mobile;
    private String newPassword;
    private String verifyCode;

    public String getConfirmPassword() {
        return this.confirmPassword;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNewPassword() {
        return this.newPassword;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
