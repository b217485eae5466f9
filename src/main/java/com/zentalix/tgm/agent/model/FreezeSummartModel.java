/*
 * Carries two amounts read through Gson's SerializedName keys. Both are primitive doubles, so a
 * missing key leaves 0.0, which cannot be told apart from a zero that was actually sent.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class FreezeSummartModel {
    @SerializedName("amountPaid")
    private double amountPaid;
    @SerializedName("amountToBePaid")
    private double amountToBePaid;

    public double getAmountPaid() {
        return amountPaid;
    }

    public double getAmountToBePaid() {
        return amountToBePaid;
    }

    public void setAmountPaid(double amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setAmountToBePaid(double amountToBePaid) {
        this.amountToBePaid = amountToBePaid;
    }
}
