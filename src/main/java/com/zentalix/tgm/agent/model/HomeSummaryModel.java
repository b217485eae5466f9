/*
 * Holds four summary figures that Gson can fill from JSON. Each field is bound to the JSON key
 * given in its @SerializedName annotation.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class HomeSummaryModel {
    /**
     * The annotation keeps the JSON key fixed even if the Java field is renamed. Here every key
     * currently matches its field name.
     */
    @SerializedName("deviceNum")
    private int deviceNum;

    @SerializedName("merchantNum")
    private int merchantNum;

    @SerializedName("transAmount")
    private double transAmount;

    /**
     * Declared long while the other counts are int, so it holds counts above 2147483647. When the
     * key is missing from the JSON, the field keeps its default of 0.
     */
    @SerializedName("transNum")
    private long transNum;

    public int getDeviceNum() {
        return deviceNum;
    }

    public int getMerchantNum() {
        return merchantNum;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public long getTransNum() {
        return transNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setMerchantNum(int merchantNum) {
        this.merchantNum = merchantNum;
    }

    /**
     * Amount is a double, so rounding drift applies as with any binary floating-point sum.
     */
    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransNum(long transNum) {
        this.transNum = transNum;
    }
}
