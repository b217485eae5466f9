package com.zentalix.tgm.agent.postmodel;

/**
 * Registers the device's push id for the logged-in user.
 */
public class PJpushModel {
    /** 1 for Android. */
    private int deviceType;
    private String deviceToken;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
