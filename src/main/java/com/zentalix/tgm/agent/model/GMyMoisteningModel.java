/*
 * Holds two amounts, a current-month figure and a current figure, as doubles mapped by Gson key
 * names; each reads 0.0 when its key is absent.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

/**
 * 我的分润的model
 *
 */
public class GMyMoisteningModel {
    @SerializedName("currentMonthProceedsAmount")
    private double currentMonthProceedsAmount;

    /**
     * Independent of currentMonthProceedsAmount; nothing here adds or compares the two.
     */
    @SerializedName("currentProceedsAmount")
    private double currentProceedsAmount;

    public double getCurrentMonthProceedsAmount() {
        return currentMonthProceedsAmount;
    }

    public double getCurrentProceedsAmount() {
        return currentProceedsAmount;
    }

    public void setCurrentMonthProceedsAmount(double currentMonthProceedsAmount) {
        this.currentMonthProceedsAmount = currentMonthProceedsAmount;
    }

    public void setCurrentProceedsAmount(double currentProceedsAmount) {
        this.currentProceedsAmount = currentProceedsAmount;
    }
}
