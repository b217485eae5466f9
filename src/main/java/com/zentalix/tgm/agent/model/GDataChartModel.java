/*
 * Holds one time point of chart data: device, merchant and transaction counts, a transaction
 * amount and a time label.
 */
package com.zentalix.tgm.agent.model;

public class GDataChartModel {
    /**
     * The counts are doubles, which hold whole numbers exactly up to 2^53. A count such as 12
     * prints as 12.0 unless it is formatted.
     */
    private double deviceNum;
    private double merchantNum;
    /**
     * Kept as text, not as a parsed time.
     */
    private String statisticsTime;
    private double transAmount;
    private double transNum;

    public double getDeviceNum() {
        return deviceNum;
    }

    public double getMerchantNum() {
        return merchantNum;
    }

    public String getStatisticsTime() {
        return statisticsTime;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public double getTransNum() {
        return transNum;
    }

    public void setDeviceNum(double deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setMerchantNum(double merchantNum) {
        this.merchantNum = merchantNum;
    }

    public void setStatisticsTime(String statisticsTime) {
        this.statisticsTime = statisticsTime;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }
    
}
