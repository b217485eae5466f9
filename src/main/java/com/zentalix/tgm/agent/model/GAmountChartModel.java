/*
 * Holds one point of an amount chart: a time label, a transaction amount and a proportion.
 */
package com.zentalix.tgm.agent.model;

public class GAmountChartModel {

    /**
     * An Integer, so it is null when absent, and unboxing it then throws NullPointerException.
     */
    private Integer proportion;
    private String timeStr;
    private double transAmount;

    public Integer getProportion() {
        return proportion;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public void setProportion(Integer proportion) {
        this.proportion = proportion;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }


}
