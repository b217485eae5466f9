/*
 * Holds one point of a transaction chart: a time label, a float amount and an int proportion. It
 * implements Serializable without a serialVersionUID, so the JVM computes one from the class
 * shape, and changing the fields breaks reading instances serialized earlier.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @desc: 交易曲线统计图Model
 */
public class NumChartModel implements Serializable {
    /**
     *      "proportion": 0, //交易额达成比例（包含-）
     *     "timeStr": "7月11日", //上级日期
     *     "transNum": 150.00 //交易额
     */

    @SerializedName("proportion")
    private int proportion;
    @SerializedName("timeStr")
    private String timeStr;
    @SerializedName("transNum")
    private float transNum;

    public int getProportion() {
        return proportion;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public float getTransNum() {
        return transNum;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTransNum(float transNum) {
        this.transNum = transNum;
    }

}
