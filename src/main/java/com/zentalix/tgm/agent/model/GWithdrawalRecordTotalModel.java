/*
 * Holds one summed withdrawal request amount as a double mapped from
 * extractCashApplyAmountSummary; it reads 0.0 when the key is absent, the same as a true zero sum.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class GWithdrawalRecordTotalModel {
    @SerializedName("extractCashApplyAmountSummary")
    private double extractCashApplyAmountSummary;

    public double getExtractCashApplyAmountSummary() {
        return extractCashApplyAmountSummary;
    }

    public void setExtractCashApplyAmountSummary(double extractCashApplyAmountSummary) {
        this.extractCashApplyAmountSummary = extractCashApplyAmountSummary;
    }
}
