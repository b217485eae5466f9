/*
 * One point of an amount chart: a transaction amount, a time label string and an integer
 * proportion.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class AmountChartModel {

    /**
     * Stored as double, so decimal amounts such as 0.1 are not held exactly, and sums may show
     * rounding errors.
     */
    @SerializedName("transAmount")
    private double transAmount;
    @SerializedName("timeStr")
    private String timeStr;
    @SerializedName("proportion")
    private int proportion;

    public int getProportion() {
        return proportion;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }
}
