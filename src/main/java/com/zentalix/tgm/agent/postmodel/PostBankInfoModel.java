/*
 * Holds a bank name, channel code, province, city and subbranch name as plain strings. The
 * accessors store and return each value unchanged, with no trimming or validation.
 */
package com.zentalix.tgm.agent.postmodel;

public class PostBankInfoModel {
    /**
     * No field is required here, so a partly filled instance just carries nulls for whatever was
     * never set.
     */
    private String bankName;
    private String channelCode;
    private String city;
    private String province;
    private String subbranchName;

    public String getBankName() {
        return this.bankName;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public String getCity() {
        return this.city;
    }

    public String getProvince() {
        return this.province;
    }

    public String getSubbranchName() {
        return this.subbranchName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }
}
