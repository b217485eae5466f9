/*
 * Pairs an ID card type code with its display name and a checked flag, all set together through
 * the only constructor. With no no-argument constructor, every instance needs all three values up
 * front, and afterwards each can be changed through its own setter.
 */
package com.zentalix.tgm.agent.model;

public class GIdCardTypeModel {
    private String idCardTypeCode;
    private String idCardTypeName;
    private boolean checkStatus;

    public GIdCardTypeModel(String idCardTypeCode, String idCardTypeName, boolean checkStatus) {
        this.idCardTypeCode = idCardTypeCode;
        this.idCardTypeName = idCardTypeName;
        this.checkStatus = checkStatus;
    }

    public String getIdCardTypeCode() {
        return idCardTypeCode;
    }

    public String getIdCardTypeName() {
        return idCardTypeName;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setIdCardTypeCode(String idCardTypeCode) {
        this.idCardTypeCode = idCardTypeCode;
    }

    public void setIdCardTypeName(String idCardTypeName) {
        this.idCardTypeName = idCardTypeName;
    }
}
