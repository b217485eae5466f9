/*
 * Describes one business category in a parent-child hierarchy, where businessParentCode refers to
 * the parent's businessCode, plus a selection flag.
 */
package com.zentalix.tgm.agent.model;

/**
 * Description: "获取经营类目"
 */
public class ScopeModel {

    private String businessCode;//经营类目编码
    /**
     * Boxed, so the level can be null; == between two Integer objects compares references, so
     * compare with equals or unbox after a null check.
     */
    private Integer businessLevel;//经营类目层级 1：一级 2：二级经营类目
    private String businessName;//经营类目名称
    private String businessParentCode;//经营父类目编码
    /**
     * Not set by the constructor, so every new entry starts unselected.
     */
    private boolean isSelect;//是否选择

    /**
     * Parameter order (level, parent code, code, name) differs from field order, and the three
     * Strings compile in any order, so check each argument's position.
     */
    public ScopeModel(Integer businessLevel, String businessParentCode, String businessCode, String businessName) {
        this.businessLevel = businessLevel;
        this.businessParentCode = businessParentCode;
        this.businessName = businessName;
        this.businessCode = businessCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public Integer getBusinessLevel() {
        return businessLevel;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessParentCode() {
        return businessParentCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBusinessLevel(Integer businessLevel) {
        this.businessLevel = businessLevel;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessParentCode(String businessParentCode) {
        this.businessParentCode = businessParentCode;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
