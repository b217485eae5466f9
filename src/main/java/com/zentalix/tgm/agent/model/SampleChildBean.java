/*
 * Describes one child row of an expandable transaction list: amounts, store, payment and
 * profit-sharing status, time and an optional RowsDTO record. Nothing here is computed, so
 * lastChild and both proceeds amounts must be set by whoever builds the list.
 */
package com.zentalix.tgm.agent.model;

public class SampleChildBean {

    /**
     * Set by the list builder on a group's final child; it is not updated if the list is later
     * reordered or extended.
     */
    public boolean lastChild;

    public double amount;               // 交易金额（单位：元）
    public double amountToBeCredited;   // 分润（单位：元）
    public String storeName;            // 商铺名字
    /**
     * Unlike the surrounding public fields, the two proceeds fields are private and reachable only
     * through their accessors.
     */
    private double proceedsTotal; // 入账总金额
    private double proceedsAmount; // 入账金额
    /**
     * An unset payType reads 0, which the listed codes treat as other, and an unset accountStatus
     * reads 0, the listed success code, so defaults look like real values.
     */
    public int payType;                 // 支付方式：0其它，1微信，2支付宝,3刷卡,4现金,5动态识别码
    public int accountStatus;           // 功能描述：分润详情状态，0：分润入账成功，1：分润入账失败，2：分润处理中,3：分润处理起冻结
    public String time;                 // 交易时间
    public GTransactionDetailsChildModel.RowsDTO rowsDTO;

    /**
     * Sets nothing: numbers start at 0, lastChild false, and storeName, time and rowsDTO null
     * until set.
     */
    public SampleChildBean() {
    }

    public double getProceedsTotal() {
        return proceedsTotal;
    }

    public void setProceedsTotal(double proceedsTotal) {
        this.proceedsTotal = proceedsTotal;
    }

    public double getProceedsAmount() {
        return proceedsAmount;
    }

    public void setProceedsAmount(double proceedsAmount) {
        this.proceedsAmount = proceedsAmount;
    }

    public GTransactionDetailsChildModel.RowsDTO getRowsDTO() {
        return rowsDTO;
    }

    public void setRowsDTO(GTransactionDetailsChildModel.RowsDTO rowsDTO) {
        this.rowsDTO = rowsDTO;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmountToBeCredited() {
        return amountToBeCredited;
    }

    public void setAmountToBeCredited(double amountToBeCredited) {
        this.amountToBeCredited = amountToBeCredited;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isLastChild() {
        return lastChild;
    }

    public void setLastChild(boolean lastChild) {
        this.lastChild = lastChild;
    }
}
