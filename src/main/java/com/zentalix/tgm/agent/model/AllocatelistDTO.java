/*
 * Describes one device in an allocation list: its serial identifiers and type, plus position and
 * isCheck values. Those two also carry SerializedName keys, so they travel in JSON like the device
 * fields.
 */
package com.zentalix.tgm.agent.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AllocatelistDTO {

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @SerializedName("position")
    private int position;
    @SerializedName("isCheck")
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @SerializedName("qrSn")
    private String qrSn;
    @SerializedName("snType")
    private int snType;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceSn")
    private String deviceSn;
    @SerializedName("tusn")
    private String tusn;

    public String getQrSn() {
        return qrSn;
    }

    public int getSnType() {
        return snType;
    }

    /**
     * Unlike the two serial getters below, this and getQrSn return null when unset.
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns "" instead of null or an empty value, so callers can concatenate or compare without
     * a null check; TextUtils.isEmpty treats both null and "" as empty.
     */
    public String getDeviceSn() {
        if(TextUtils.isEmpty(deviceSn))
            return "";
        return deviceSn;
    }

    /**
     * Same empty-to-"" rule as getDeviceSn.
     */
    public String getTusn() {
        if(TextUtils.isEmpty(tusn))
            return "";
        return tusn;
    }

    public void setQrSn(String qrSn) {
        this.qrSn = qrSn;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setTusn(String tusn) {
        this.tusn = tusn;
    }
}
