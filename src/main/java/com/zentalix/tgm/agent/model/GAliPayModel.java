/*
 * Carries a pass flag and a fail reason. passed reads false when absent, so a missing flag counts
 * as not passed.
 */
package com.zentalix.tgm.agent.model;

public class GAliPayModel {

    private String failReason;
    private boolean passed;

    public String getFailReason() {
        return this.failReason;
    }

    public boolean isPassed() {
        return this.passed;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }
}
