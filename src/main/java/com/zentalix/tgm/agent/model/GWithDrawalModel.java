/*
 * Holds the data for a cash withdrawal, bound by Gson to the JSON keys in @SerializedName. This
 * covers the available balance, fee, lower and upper limits, acceptance time window and bank card
 * details. The class only stores values; no limit, fee or time window is checked or applied here.
 */
package com.zentalix.tgm.agent.model;

public class GWithDrawalModel {

    // 可提现金额
    @com.google.gson.annotations.SerializedName("ableExtractCash")
    private double ableExtractCash;
    // 受理结束时间
    @com.google.gson.annotations.SerializedName("acceptanceEndTime")
    private String acceptanceEndTime;
    // 受理开始时间
    @com.google.gson.annotations.SerializedName("acceptanceStartTime")
    private String acceptanceStartTime;
    // 账户状态
    @com.google.gson.annotations.SerializedName("accountState")
    private int accountState;
    // 银行卡尾号
    @com.google.gson.annotations.SerializedName("bankCardNo")
    private String bankCardNo;
    // 银行图标
    @com.google.gson.annotations.SerializedName("bankIconUrl")
    private String bankIconUrl;
    // 银行名称
    @com.google.gson.annotations.SerializedName("bankName")
    private String bankName;
    /**
     * dayType is a raw int code with no meaning given in this class; a missing key leaves it 0.
     */
    @com.google.gson.annotations.SerializedName("dayType")
    private int dayType;
    // 提现手续费
    @com.google.gson.annotations.SerializedName("extractCashFee")
    private double extractCashFee;
    // 最低提现金额
    @com.google.gson.annotations.SerializedName("extractCashLowerLimit")
    private double extractCashLowerLimit;
    // 最高提现金额
    @com.google.gson.annotations.SerializedName("extractCashUpperLimit")
    private double extractCashUpperLimit;
    // 是否结算卡
    @com.google.gson.annotations.SerializedName("isSettlementCard")
    private int isSettlementCard;

    public double getAbleExtractCash() {
        return ableExtractCash;
    }

    public String getAcceptanceEndTime() {
        return acceptanceEndTime;
    }

    /**
     * acceptanceStartTime and acceptanceEndTime are unparsed Strings, so comparing them as times
     * needs parsing in the format the source uses.
     */
    public String getAcceptanceStartTime() {
        return acceptanceStartTime;
    }

    /**
     * accountState is a raw int code; the class gives its values no meaning, and a missing key
     * leaves it 0.
     */
    public int getAccountState() {
        return accountState;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public int getDayType() {
        return dayType;
    }

    public double getExtractCashFee() {
        return extractCashFee;
    }

    /**
     * Nothing here checks that extractCashLowerLimit is at most extractCashUpperLimit or that
     * ableExtractCash lies between them. Callers doing such checks compare doubles, where
     * equal-looking decimals can differ in the last bits.
     */
    public double getExtractCashLowerLimit() {
        return extractCashLowerLimit;
    }

    public double getExtractCashUpperLimit() {
        return extractCashUpperLimit;
    }

    /**
     * isSettlementCard is an int, not a boolean, so any number the source sends is kept as is and
     * callers decide which values count as true.
     */
    public int getIsSettlementCard() {
        return isSettlementCard;
    }

    public void setAbleExtractCash(double ableExtractCash) {
        this.ableExtractCash = ableExtractCash;
    }

    public void setAcceptanceEndTime(String acceptanceEndTime) {
        this.acceptanceEndTime = acceptanceEndTime;
    }

    public void setAcceptanceStartTime(String acceptanceStartTime) {
        this.acceptanceStartTime = acceptanceStartTime;
    }

    public void setAccountState(int accountState) {
        this.accountState = accountState;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public void setExtractCashFee(double extractCashFee) {
        this.extractCashFee = extractCashFee;
    }

    public void setExtractCashLowerLimit(double extractCashLowerLimit) {
        this.extractCashLowerLimit = extractCashLowerLimit;
    }

    public void setExtractCashUpperLimit(double extractCashUpperLimit) {
        this.extractCashUpperLimit = extractCashUpperLimit;
    }

    public void setIsSettlementCard(int isSettlementCard) {
        this.isSettlementCard = isSettlementCard;
    }
}
