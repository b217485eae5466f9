/*
 * Holds the settings of one activity as plain fields without annotations: an amount range, a
 * cumulative count, entry and reward cycles and a merchant type name.
 */
package com.zentalix.tgm.agent.model;

public class GActiveEventDetails {
    /**
     * amountMin and amountMax are separate doubles, and both read 0.0 when absent. Nothing here
     * checks that min does not exceed max.
     */
    private double amountMax;
    private double amountMin;
    /**
     * Counts and cycles that are absent read as 0.
     */
    private int cumulativeNum;
    private int entryCycle;
    private String merchantTypeName;
    private int rewardCycle;

    public double getAmountMax() {
        return amountMax;
    }

    public double getAmountMin() {
        return amountMin;
    }

    public int getCumulativeNum() {
        return cumulativeNum;
    }

    public int getEntryCycle() {
        return entryCycle;
    }

    public String getMerchantTypeName() {
        return merchantTypeName;
    }

    public int getRewardCycle() {
        return rewardCycle;
    }

    public void setAmountMax(double amountMax) {
        this.amountMax = amountMax;
    }

    public void setAmountMin(double amountMin) {
        this.amountMin = amountMin;
    }

    public void setCumulativeNum(int cumulativeNum) {
        this.cumulativeNum = cumulativeNum;
    }

    public void setEntryCycle(int entryCycle) {
        this.entryCycle = entryCycle;
    }

    public void setMerchantTypeName(String merchantTypeName) {
        this.merchantTypeName = merchantTypeName;
    }

    public void setRewardCycle(int rewardCycle) {
        this.rewardCycle = rewardCycle;
    }
}
