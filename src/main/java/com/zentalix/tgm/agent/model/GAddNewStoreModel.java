/*
 * Holds one time point of new-store statistics: device, merchant and transaction counts and an
 * amount, beside a time label.
 */
package com.zentalix.tgm.agent.model;

public class GAddNewStoreModel {

    /**
     * The Integer fields are null when absent, and unboxing one of them into an int then throws
     * NullPointerException.
     */
    private Integer deviceNum;
    /**
     * A float holds whole numbers exactly only up to 16,777,216.
     */
    private float merchantNum;
    private String statisticsTime;
    private Integer transAmount;
    private Integer transNum;

    public Integer getDeviceNum() {
        return deviceNum;
    }

    public float getMerchantNum() {
        return merchantNum;
    }

    public String getStatisticsTime() {
        return statisticsTime;
    }

    public Integer getTransAmount() {
        return transAmount;
    }

    public Integer getTransNum() {
        return transNum;
    }

    public void setDeviceNum(Integer deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setMerchantNum(float merchantNum) {
        this.merchantNum = merchantNum;
    }

    public void setStatisticsTime(String statisticsTime) {
        this.statisticsTime = statisticsTime;
    }

    public void setTransAmount(Integer transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransNum(Integer transNum) {
        this.transNum = transNum;
    }
}
