/*
 * Holds six summary figures with plain getters and setters and no Gson annotations. Any name-based
 * JSON mapping therefore uses the field names themselves as keys. Compared with HomeSummaryModel,
 * it adds agentNumber and salesmanNumber.
 */
package com.zentalix.tgm.agent.model;

public class HomeSummaryNewModel {
    private int agentNumber;
    private int deviceNum;
    private int merchantNum;
    private int salesmanNumber;
    /**
     * A double, so decimal amounts can carry rounding drift.
     */
    private double transAmount;
    /**
     * Declared int here, while HomeSummaryModel uses long for the same name. A value above
     * 2147483647 does not fit.
     */
    private int transNum;

    public int getAgentNumber() {
        return agentNumber;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public int getMerchantNum() {
        return merchantNum;
    }

    public int getSalesmanNumber() {
        return salesmanNumber;
    }

    public double getTransAmount() {
        return transAmount;
    }

    /**
     * Returns 0 when no value was set, the same as a real count of zero.
     */
    public int getTransNum() {
        return transNum;
    }

    public void setAgentNumber(int agentNumber) {
        this.agentNumber = agentNumber;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setMerchantNum(int merchantNum) {
        this.merchantNum = merchantNum;
    }

    public void setSalesmanNumber(int salesmanNumber) {
        this.salesmanNumber = salesmanNumber;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransNum(int transNum) {
        this.transNum = transNum;
    }
}
