/*
 * Holds three money totals (already entered, pending and overall) as doubles whose JSON keys are
 * fixed by Gson @SerializedName.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

/**
 * 商家入账情况的model统计
 *
 */
public class GMerchantSummaryModel {

    /**
     * alreadyEntryAmount : 16351.84
     * pendingEntryAmount : 24430.4
     * totalAmount : 40782.24
     */

    @SerializedName("alreadyEntryAmount")
    private double alreadyEntryAmount;
    @SerializedName("pendingEntryAmount")
    private double pendingEntryAmount;
    /**
     * Stored as sent, not computed: in the sample above 16351.84 + 24430.4 = 40782.24, but the
     * class never checks that the total equals the other two.
     */
    @SerializedName("totalAmount")
    private double totalAmount;

    public double getAlreadyEntryAmount() {
        return alreadyEntryAmount;
    }

    public double getPendingEntryAmount() {
        return pendingEntryAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setAlreadyEntryAmount(double alreadyEntryAmount) {
        this.alreadyEntryAmount = alreadyEntryAmount;
    }

    public void setPendingEntryAmount(double pendingEntryAmount) {
        this.pendingEntryAmount = pendingEntryAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
