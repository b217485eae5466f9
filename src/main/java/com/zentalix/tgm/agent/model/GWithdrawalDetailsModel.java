/*
 * Holds the details of one withdrawal request, bound by Gson to the JSON keys in @SerializedName.
 * These are the requested amount, fee and amount received, the bank name and card tail, the
 * request, audit and expected arrival times, and two int status codes. Every field is set only
 * from outside, and none is derived from another.
 */
package com.zentalix.tgm.agent.model;

public class GWithdrawalDetailsModel {
    // 审核状态
    @com.google.gson.annotations.SerializedName("approveStatus")
    private int approveStatus;
    // 审核/驳回 时间
    @com.google.gson.annotations.SerializedName("auditTime")
    private String auditTime;
    // 银行名称
    @com.google.gson.annotations.SerializedName("bankName")
    private String bankName;
    // 银行尾号
    @com.google.gson.annotations.SerializedName("bankNum")
    private String bankNum;
    // 创建时间
    @com.google.gson.annotations.SerializedName("createTime")
    private String createTime;
    // 提现申请金额
    @com.google.gson.annotations.SerializedName("extractCashApplyAmount")
    private double extractCashApplyAmount;
    // 预计到账时间
    @com.google.gson.annotations.SerializedName("extractCashArrivalTime")
    private String extractCashArrivalTime;
    // 提现手续费
    @com.google.gson.annotations.SerializedName("extractCashFee")
    private double extractCashFee;
    // 提现单号
    @com.google.gson.annotations.SerializedName("extractCashNo")
    private String extractCashNo;
    // 实际到账金额
    @com.google.gson.annotations.SerializedName("extractCashRealAmount")
    private double extractCashRealAmount;
    // 状态
    @com.google.gson.annotations.SerializedName("status")
    private int status;

    /**
     * approveStatus and status are separate raw int codes; this class gives neither any meaning,
     * and a missing key leaves each 0, which cannot be told apart from a sent 0.
     */
    public int getApproveStatus() {
        return approveStatus;
    }

    /**
     * auditTime, createTime and extractCashArrivalTime are unparsed Strings that stay null when
     * their key is missing.
     */
    public String getAuditTime() {
        return auditTime;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * bankNum is held as a String, so leading zeros in a card tail sent as text are kept.
     */
    public String getBankNum() {
        return bankNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getExtractCashApplyAmount() {
        return extractCashApplyAmount;
    }

    public String getExtractCashArrivalTime() {
        return extractCashArrivalTime;
    }

    public double getExtractCashFee() {
        return extractCashFee;
    }

    public String getExtractCashNo() {
        return extractCashNo;
    }

    /**
     * extractCashRealAmount is stored as received, not computed here from extractCashApplyAmount
     * and extractCashFee. As doubles, a sum such as 0.1 + 0.2 reads 0.30000000000000004, so round
     * before showing or comparing amounts.
     */
    public double getExtractCashRealAmount() {
        return extractCashRealAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExtractCashApplyAmount(double extractCashApplyAmount) {
        this.extractCashApplyAmount = extractCashApplyAmount;
    }

    public void setExtractCashArrivalTime(String extractCashArrivalTime) {
        this.extractCashArrivalTime = extractCashArrivalTime;
    }

    public void setExtractCashFee(double extractCashFee) {
        this.extractCashFee = extractCashFee;
    }

    public void setExtractCashNo(String extractCashNo) {
        this.extractCashNo = extractCashNo;
    }

    public void setExtractCashRealAmount(double extractCashRealAmount) {
        this.extractCashRealAmount = extractCashRealAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
