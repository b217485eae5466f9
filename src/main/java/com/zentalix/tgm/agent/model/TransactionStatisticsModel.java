/*
 * Holds one statistics record: device, merchant and transaction counts, a time label, an amount
 * and a comparison value. Gson maps each field from the key in its @SerializedName, and since
 * those values equal the field names, a field can be renamed without changing its JSON key.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class TransactionStatisticsModel {

    @SerializedName(value = "deviceNum")
    private int deviceNum;
    @SerializedName(value = "merchantNum")
    private int merchantNum;
    @SerializedName(value = "statisticsTime")
    private String statisticsTime;
    /**
     * transAmount is a String while transAmountCompared is a double, so arithmetic between them
     * needs parsing; absent int keys leave 0.
     */
    @SerializedName(value = "transAmount")
    private String transAmount;
    @SerializedName(value = "transAmountCompared")
    private double transAmountCompared;
    @SerializedName(value = "transNum")
    private int transNum;

    public int getDeviceNum() {
        return deviceNum;
    }

    public int getMerchantNum() {
        return merchantNum;
    }

    public String getStatisticsTime() {
        return statisticsTime;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public double getTransAmountCompared() {
        return transAmountCompared;
    }

    public int getTransNum() {
        return transNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setMerchantNum(int merchantNum) {
        this.merchantNum = merchantNum;
    }

    public void setStatisticsTime(String statisticsTime) {
        this.statisticsTime = statisticsTime;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransAmountCompared(double transAmountCompared) {
        this.transAmountCompared = transAmountCompared;
    }

    public void setTransNum(int transNum) {
        this.transNum = transNum;
    }
}
