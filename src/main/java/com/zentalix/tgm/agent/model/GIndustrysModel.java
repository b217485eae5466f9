package com.zentalix.tgm.agent.model;

/**
 * A special industry a merchant can join a WeChat or Alipay campaign with.
 */
public class GIndustrysModel {
    /** Chosen in a picker list; not sent by the server. */
    private boolean check;
    /** Industry code. */
    private String industryName;
    /** Industry name shown to the user. */
    private String industryDesc;
    /** Fee rate of the industry, in percent. */
    private double rateVal;
    private String suitIndustryDescribe;
    private String suitMerchantDescribe;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIndustryDesc() {
        return industryDesc;
    }

    public void setIndustryDesc(String industryDesc) {
        this.industryDesc = industryDesc;
    }

    public double getRateVal() {
        return rateVal;
    }

    public void setRateVal(double rateVal) {
        this.rateVal = rateVal;
    }

    public String getSuitIndustryDescribe() {
        return suitIndustryDescribe;
    }

    public void setSuitIndustryDescribe(String suitIndustryDescribe) {
        this.suitIndustryDescribe = suitIndustryDescribe;
    }

    public String getSuitMerchantDescribe() {
        return suitMerchantDescribe;
    }

    public void setSuitMerchantDescribe(String suitMerchantDescribe) {
        this.suitMerchantDescribe = suitMerchantDescribe;
    }
}
