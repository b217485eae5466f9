/*
 * Bank branch record with branch code and name, bank name and type, province, city and
 * organization code, all strings, plus a boolean select flag.
 */
package com.zentalix.tgm.agent.model;

public class BankInfoModel {
    private String subbranchCode;
    private String subbranchName;
    private String bankName;
    /**
     * A String, so any code it holds is compared as text.
     */
    private String bankType;
    private String province;
    private String city;
    private String organizationCode;

    /**
     * Defaults to false; the setter and getter only store and return it, with no rule linking it
     * to other instances.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getCity() {
        return city;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getProvince() {
        return province;
    }

    public String getSubbranchCode() {
        return subbranchCode;
    }

    public String getSubbranchName() {
        return subbranchName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSubbranchCode(String subbranchCode) {
        this.subbranchCode = subbranchCode;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }
}
