/*
 * Holds two wallet amounts as doubles mapped by Gson key names, with plain getters and setters.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

/**
 * 我的钱包的Model
 *
 */
public class GMyPurseModel {

    /**
     * 可提现金额
     */
    @SerializedName("ableExtractCash")
    private double ableExtractCash;
    /**
     * 冻结金额
     */
    @SerializedName("freezeAmount")
    private double freezeAmount;

    public double getAbleExtractCash() {
        return ableExtractCash;
    }

    /**
     * Reads 0.0 when the key is absent; the class does not subtract it from ableExtractCash or
     * relate the two in any way.
     */
    public double getFreezeAmount() {
        return freezeAmount;
    }

    public void setAbleExtractCash(double ableExtractCash) {
        this.ableExtractCash = ableExtractCash;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }
}
