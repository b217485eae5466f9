/*
 * Carries two totals, an amount and a count, both kept as strings, so any arithmetic needs an
 * explicit parse; both stay null until set.
 */
package com.zentalix.tgm.agent.model;

public class GRunningTabTotalModel {

    private String transTotalAmount;
    private String transTotalCount;

    public String getTransTotalAmount() {
        return transTotalAmount;
    }

    public String getTransTotalCount() {
        return transTotalCount;
    }

    public void setTransTotalAmount(String transTotalAmount) {
        this.transTotalAmount = transTotalAmount;
    }

    public void setTransTotalCount(String transTotalCount) {
        this.transTotalCount = transTotalCount;
    }

}
