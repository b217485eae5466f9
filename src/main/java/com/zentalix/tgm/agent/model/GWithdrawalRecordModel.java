/*
 * Holds withdrawal records plus a separate total count, mapped by Gson from the JSON keys total
 * and rows. Each RowsDTO carries an id, request and audit times, bank name and card tail, the
 * requested, fee and received amounts as double, and an int status. The types only store and
 * return values, and the list is kept by reference without copying.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GWithdrawalRecordModel {
    @SerializedName("total")
    private int total;
    /**
     * A reply without rows leaves this null rather than empty, and total is not checked against
     * rows.size().
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * Compared with GWithdrawalDetailsModel, a row adds id and lacks approveStatus and
     * extractCashArrivalTime, so the two cannot be converted field for field.
     */
    public static class RowsDTO {
        @SerializedName("auditTime")
        private String auditTime;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("bankNum")
        private String bankNum;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("extractCashApplyAmount")
        private double extractCashApplyAmount;
        @SerializedName("extractCashFee")
        private double extractCashFee;
        @SerializedName("extractCashNo")
        private String extractCashNo;
        /**
         * extractCashRealAmount is stored as received, not derived from extractCashApplyAmount
         * minus extractCashFee; the double values may carry binary rounding, so round before
         * display.
         */
        @SerializedName("extractCashRealAmount")
        private double extractCashRealAmount;
        @SerializedName("id")
        private String id;
        /**
         * status is a raw int code with no meaning given here; a missing key leaves it 0.
         */
        @SerializedName("status")
        private int status;

        public String getAuditTime() {
            return auditTime;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getExtractCashApplyAmount() {
            return extractCashApplyAmount;
        }

        public double getExtractCashFee() {
            return extractCashFee;
        }

        public String getExtractCashNo() {
            return extractCashNo;
        }

        public double getExtractCashRealAmount() {
            return extractCashRealAmount;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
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

        public void setExtractCashFee(double extractCashFee) {
            this.extractCashFee = extractCashFee;
        }

        public void setExtractCashNo(String extractCashNo) {
            this.extractCashNo = extractCashNo;
        }

        public void setExtractCashRealAmount(double extractCashRealAmount) {
            this.extractCashRealAmount = extractCashRealAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
