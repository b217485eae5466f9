/*
 * Holds a settlementMobile and an smsCode as plain strings. The setters assign them as given, with
 * no format or length check.
 */
package com.zentalix.tgm.agent.postmodel;

public class PAddNewSalesman {
    private String settlementMobile;
    private String smsCode;

    public String getSettlementMobile() {
        return this.settlementMobile;
    }

    public String getSmsCode() {
        return this.smsCode;
    }

    public void setSettlementMobile(String settlementMobile) {
        this.settlementMobile = settlementMobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
