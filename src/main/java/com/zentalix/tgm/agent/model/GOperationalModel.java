/*
 * Holds one selectable entry with an operational code, a display name and a checked flag; the flag
 * is given at construction and can change later through setCheckStatus.
 */
package com.zentalix.tgm.agent.model;

public class GOperationalModel {

    private String operationalCode;
    private boolean checkStatus;
    private String operationalName;


    /**
     * Parameter order is code, name, flag, which differs from the field order; both strings share
     * a type, so a swapped call compiles silently.
     */
    public GOperationalModel(String operationalCode, String operationalName, boolean checkStatus) {
        this.operationalCode = operationalCode;
        this.operationalName=operationalName;
        this.checkStatus = checkStatus;
    }

    public String getOperationalCode() {
        return operationalCode;
    }

    public String getOperationalName() {
        return operationalName;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setOperationalCode(String operationalCode) {
        this.operationalCode = operationalCode;
    }

    public void setOperationalName(String operationalName) {
        this.operationalName = operationalName;
    }


}
