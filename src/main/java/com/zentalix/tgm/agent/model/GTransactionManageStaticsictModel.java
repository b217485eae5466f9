/*
 * Holds a transaction total as a String amount and an int count with no logic; the count reads 0
 * and the amount null until set.
 */
package com.zentalix.tgm.agent.model;

public class GTransactionManageStaticsictModel {
    private String transAmount;
    private int transNum;

    public String getTransAmount() {
        return transAmount;
    }

    public int getTransNum() {
        return transNum;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransNum(int transNum) {
        this.transNum = transNum;
    }
}
