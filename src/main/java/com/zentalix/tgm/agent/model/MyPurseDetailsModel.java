/*
 * Holds a single wallet ledger entry as decoded by Gson: identifiers and timestamps as text,
 * amounts as doubles and two type codes as ints. A numeric id such as 91 is read into the String
 * field as "91". The doc comment gives meanings for fundsType values only; changeType has no
 * legend here, so within this class its values can only be compared.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

/**
 * @desc: 我的钱包明细详情
 */
public class MyPurseDetailsModel {

    /**
     * id : 91
     * createTime : 2022-07-21 18:32:15
     * serialNo : JC202207204411144247653140
     * changeType : 5
     * changeAmount : 225
     * totalEntry :
     * totalBill :
     * balance : 225
     * fundsType : 1 资金类型： 1：活动奖励；2：刷卡分润；3：推荐分润
     * remarks : 2022年7月政府补贴款
     * extractCashFee : 1.00
     * bankNum : 1231231231
     * bankName : 招商银行
     */

    @SerializedName("id")
    private String id;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("serialNo")
    private String serialNo;
    @SerializedName("changeType")
    private int changeType;
    /**
     * Amounts are binary doubles, so a value like 225 decodes exactly, but sums of fractional
     * amounts can carry rounding error; they are rounded or formatted before display or
     * comparison.
     */
    @SerializedName("changeAmount")
    private double changeAmount;
    @SerializedName("totalEntry")
    private double totalEntry;
    @SerializedName("totalBill")
    private double totalBill;
    @SerializedName("balance")
    private double balance;
    /**
     * fundsType is an int, so a missing key yields 0, which lies outside the 1 to 3 range listed
     * in the doc comment.
     */
    @SerializedName("fundsType")
    private int fundsType;
    @SerializedName("remarks")
    private String remarks;
    /**
     * extractCashFee is decoded from a JSON number, so 1.00 becomes 1.0 and the trailing zero has
     * to be restored by formatting.
     */
    @SerializedName("extractCashFee")
    private double extractCashFee;
    @SerializedName("bankNum")
    private String bankNum;
    /**
     * bankNum and bankName are plain strings held exactly as given.
     */
    @SerializedName("bankName")
    private String bankName;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getChangeType() {
        return changeType;
    }

    public double getChangeAmount() {
        return changeAmount;
    }

    public double getTotalEntry() {
        return totalEntry;
    }

    public double getTotalBill() {
        return totalBill;
    }

    public double getBalance() {
        return balance;
    }

    public int getFundsType() {
        return fundsType;
    }

    public String getRemarks() {
        return remarks;
    }

    public double getExtractCashFee() {
        return extractCashFee;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setTotalEntry(double totalEntry) {
        this.totalEntry = totalEntry;
    }

    public void setTotalBill(double totalBill) {
        this.totalBill = totalBill;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setFundsType(int fundsType) {
        this.fundsType = fundsType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setExtractCashFee(double extractCashFee) {
        this.extractCashFee = extractCashFee;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
