/*
 * One funds change record: id, creation time and serial number strings; integer fundsType and
 * changeType codes; and change amount, total bill, total entry and balance as doubles. Nothing
 * here checks that balance agrees with changeAmount or the totals, and each value is stored as
 * received.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class ChildEntity {

    @SerializedName("id")
    private String id;
    /**
     * Kept as text; no date parsing or time zone handling happens here.
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * Both code fields default to 0 when the JSON key is missing, so 0 also means absent.
     */
    @SerializedName("fundsType")
    private int fundsType;
    @SerializedName("changeType")
    private int changeType;
    /**
     * Doubles hold decimal money values only approximately; for example, 0.1 + 0.2 is not exactly
     * 0.3.
     */
    @SerializedName("changeAmount")
    private double changeAmount;
    @SerializedName("totalBill")
    private double totalBill;
    @SerializedName("totalEntry")
    private double totalEntry;
    @SerializedName("balance")
    private double balance;
    @SerializedName("serialNo")
    private String serialNo;

    public double getBalance() {
        return balance;
    }

    public double getChangeAmount() {
        return changeAmount;
    }

    public double getTotalBill() {
        return totalBill;
    }

    public double getTotalEntry() {
        return totalEntry;
    }

    public int getChangeType() {
        return changeType;
    }

    public int getFundsType() {
        return fundsType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setTotalBill(double totalBill) {
        this.totalBill = totalBill;
    }

    public void setTotalEntry(double totalEntry) {
        this.totalEntry = totalEntry;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFundsType(int fundsType) {
        this.fundsType = fundsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
