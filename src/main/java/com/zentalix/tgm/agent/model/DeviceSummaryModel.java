/*
 * Holds five device counts decoded by Gson: a total plus binded, unbound, in-stock and
 * out-of-stock figures, each bound to its @SerializedName key. Every field is a primitive int, so
 * an absent key reads 0. The class does not check that the parts add up to totalNum, and each
 * getter returns the stored count as it came.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceSummaryModel implements Serializable{

    @SerializedName("bindedNum")
    private int bindedNum;
    @SerializedName("inStockNum")
    private int inStockNum;
    @SerializedName("outStockNum")
    private int outStockNum;
    @SerializedName("totalNum")
    private int totalNum;
    @SerializedName("unbindNum")
    private int unbindNum;

    public int getBindedNum() {
        return bindedNum;
    }

    public int getInStockNum() {
        return inStockNum;
    }

    public int getOutStockNum() {
        return outStockNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getUnbindNum() {
        return unbindNum;
    }

    public void setBindedNum(int bindedNum) {
        this.bindedNum = bindedNum;
    }

    public void setInStockNum(int inStockNum) {
        this.inStockNum = inStockNum;
    }

    public void setOutStockNum(int outStockNum) {
        this.outStockNum = outStockNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnbindNum(int unbindNum) {
        this.unbindNum = unbindNum;
    }
}
