/*
 * Pairs a merchantId with an industry name and a rate for the ali side and another for the wx
 * side. The two sides sit in matching field pairs behind plain accessors.
 */
package com.zentalix.tgm.agent.postmodel;

public class PJoinSpecialModel {
    private String aliIndustryName;
    /**
     * The rate is a boxed Double, so an unset rate reads as null, and unboxing it into a double
     * throws a NullPointerException.
     */
    private Double aliRateVal;
    private String merchantId;
    private String wxIndustryName;
    /**
     * Same boxed-null rule as aliRateVal; each side's rate is set on its own.
     */
    private Double wxRateVal;

    public String getAliIndustryName() {
        return this.aliIndustryName;
    }

    public Double getAliRateVal() {
        return this.aliRateVal;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getWxIndustryName() {
        return this.wxIndustryName;
    }

    public Double getWxRateVal() {
        return this.wxRateVal;
    }

    public void setAliIndustryName(String aliIndustryName) {
        this.aliIndustryName = aliIndustryName;
    }

    public void setAliRateVal(Double aliRateVal) {
        this.aliRateVal = aliRateVal;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setWxIndustryName(String wxIndustryName) {
        this.wxIndustryName = wxIndustryName;
    }

    public void setWxRateVal(Double wxRateVal) {
        this.wxRateVal = wxRateVal;
    }
}
