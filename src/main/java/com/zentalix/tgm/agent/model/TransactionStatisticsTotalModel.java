/*
 * Holds summed device, merchant, amount and transaction counts as boxed Integers, with plain
 * accessors and no annotations.
 */
package com.zentalix.tgm.agent.model;

/*
总计行数据解析
 */
public class TransactionStatisticsTotalModel {
    /**
     * Each field is null when unset, so unboxing a getter into an int throws NullPointerException;
     * transAmount is an Integer here, not a String.
     */
    private Integer deviceNum;
    private Integer merchantNum;
    private Integer transAmount;
    private Integer transNum;

    public Integer getDeviceNum() {
        return deviceNum;
    }

    public Integer getMerchantNum() {
        return merchantNum;
    }

    public Integer getTransAmount() {
        return transAmount;
    }

    public Integer getTransNum() {
        return transNum;
    }

    public void setDeviceNum(Integer deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setMerchantNum(Integer merchantNum) {
        this.merchantNum = merchantNum;
    }

    public void setTransAmount(Integer transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransNum(Integer transNum) {
        this.transNum = transNum;
    }
}
