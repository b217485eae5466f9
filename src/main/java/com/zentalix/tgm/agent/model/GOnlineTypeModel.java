/*
 * Holds one selectable entry: a code string, a name string, and a checked flag that is set at
 * construction and can be flipped later through setCheckStatus.
 */
package com.zentalix.tgm.agent.model;

public class GOnlineTypeModel {

    private String onlineTypeCode;
    private boolean checkStatus;
    private String onlineTypeName;


    /**
     * Arguments go code, name, flag; the first two are both Strings, so swapping them still
     * compiles but stores each value in the other's field.
     */
    public GOnlineTypeModel(String onlineTypeCode, String onlineTypeName, boolean checkStatus) {
        this.onlineTypeCode = onlineTypeCode;
        this.onlineTypeName=onlineTypeName;
        this.checkStatus = checkStatus;
    }

    public String getOnlineTypeCode() {
        return onlineTypeCode;
    }

    public String getOnlineTypeName() {
        return onlineTypeName;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setOnlineTypeCode(String onlineTypeCode) {
        this.onlineTypeCode = onlineTypeCode;
    }

    public void setOnlineTypeName(String onlineTypeName) {
        this.onlineTypeName = onlineTypeName;
    }


}
