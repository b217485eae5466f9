/*
 * A mutable holder for four values: a picture string, a number string and two boxed Integers. Each
 * accessor only stores or returns its field, with no checks.
 */
package com.zentalix.tgm.agent.postmodel;

public class PostOcrModel {

    /**
     * Boxed Integer, null until set. Unboxing it unset throws NullPointerException.
     */
    private Integer facade;
    private String ocrNo;
    /**
     * Also boxed, so null means it was never set.
     */
    private Integer ocrType;
    private String picUrl;

    public Integer getFacade() {
        return facade;
    }

    public String getOcrNo() {
        return ocrNo;
    }

    public Integer getOcrType() {
        return ocrType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setFacade(Integer facade) {
        this.facade = facade;
    }

    public void setOcrNo(String ocrNo) {
        this.ocrNo = ocrNo;
    }

    public void setOcrType(Integer ocrType) {
        this.ocrType = ocrType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
