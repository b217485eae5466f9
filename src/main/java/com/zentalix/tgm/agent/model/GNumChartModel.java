/*
 * Holds one chart point: a time label, a transaction count and a proportion, with no Gson
 * annotations.
 */
package com.zentalix.tgm.agent.model;

public class GNumChartModel {
    /**
     * 时间的字符串
     */
    private String timeStr;
    /**
     * 门店交易数
     */
    private double transNum;
    /**
     * 占比百分比
     */
    private Integer proportion;


    /**
     * proportion is an Integer, so this returns null until set, and unboxing that null to int
     * throws NullPointerException.
     */
    public Integer getProportion() {
        return proportion;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public double getTransNum() {
        return transNum;
    }

    public void setProportion(Integer proportion) {
        this.proportion = proportion;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }
}
