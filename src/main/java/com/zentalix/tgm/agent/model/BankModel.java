/*
 * Pairs a bank name with a boolean selection flag that defaults to false.
 */
package com.zentalix.tgm.agent.model;

public class BankModel {
    private String bankName;
    private boolean isSelect;

    public String getBankName() {
        return bankName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
