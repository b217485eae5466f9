/*
 * Wraps one page of wallet ledger rows as Gson decodes them, with total read separately from the
 * rows list. Each RowsDTO carries a subset of MyPurseDetailsModel's keys and has no remarks,
 * extractCashFee or bank fields, so a list row cannot supply those values.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desc: 获取当前代理商的流水明细列表
 */
public class MyPurseListModel {

    /**
     * rows : [{"totalEntry":183.00,"changeType":2,"balance":183.00,"changeAmount":183.00,"totalBill":"","id":77,"serialNo":"JC202207204411144247653140","createTime":"2022-07-30 09:06:46","fundsType":1}]
     * total : 1
     */

    @SerializedName("total")
    private int total;
    /**
     * rows is null if the key is absent, and getRows returns the same list, so a caller that pages
     * by appending copies it or checks it for null first.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;

    /**
     * total is decoded on its own and never checked against rows.size(); in the sample one row and
     * a total of 1 agree, but nothing here enforces that.
     */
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

    public static class RowsDTO {
        /**
         * totalEntry : 183.00
         * changeType : 2
         * balance : 183.00
         * changeAmount : 183.00
         * totalBill :
         * id : 77
         * serialNo : JC202207204411144247653140
         * createTime : 2022-07-30 09:06:46
         * fundsType : 1
         */

        @SerializedName("totalEntry")
        private double totalEntry;
        /**
         * changeType and fundsType are ints; in the sample row, changeType 2 and fundsType 1
         * decode directly, while an absent key leaves 0.
         */
        @SerializedName("changeType")
        private int changeType;
        @SerializedName("balance")
        private double balance;
        @SerializedName("changeAmount")
        private double changeAmount;
        @SerializedName("totalBill")
        private double totalBill;
        /**
         * Gson reads a numeric id such as 77 as the string "77", so the field accepts numbers and
         * text alike.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("serialNo")
        private String serialNo;
        /**
         * createTime stays the raw text of the timestamp; sorting rows by it works lexically only
         * while every value keeps the same fixed-width format.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("fundsType")
        private int fundsType;

        public double getTotalEntry() {
            return totalEntry;
        }

        public int getChangeType() {
            return changeType;
        }

        public double getBalance() {
            return balance;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public double getTotalBill() {
            return totalBill;
        }

        public String getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFundsType() {
            return fundsType;
        }

        public void setTotalEntry(double totalEntry) {
            this.totalEntry = totalEntry;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFundsType(int fundsType) {
            this.fundsType = fundsType;
        }
    }
}
