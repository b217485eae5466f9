/*
 * Carries the current, new and confirmation password strings as a plain mutable object; nothing
 * here compares newPassword with confirmPassword.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class PUpdataModel {

    @SerializedName("confirmPassword")
    private String confirmPassword;
    @SerializedName("newPassword")
    private String newPassword;
    @SerializedName("rawPassword")
    private String rawPassword;

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getRawPassword() {
        return rawPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setRawPassword(String rawPassword) {
        this.rawPassword = rawPassword;
    }
}
