/*
 * Holds transaction detail records as a list of RowsDTO rows plus a separate total count, bound by
 * Gson to the JSON keys named in @SerializedName. Each row carries order, merchant, agent and
 * entry data, with money values as double and rates as String. Both types implement Serializable,
 * so an instance and its rows can be written with Java serialization as long as the held list is
 * serializable too.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared on either class, so Java serialization derives one from the
 * class shape; adding, removing or retyping fields changes it, and instances written before the
 * change then fail to read back.
 */
public class GTransactionDetailsChildModel implements Serializable {
    /**
     * When a JSON reply has no rows key, Gson leaves this null rather than empty, so check for
     * null before iterating.
     */
    @com.google.gson.annotations.SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * total is stored independently of rows; nothing here keeps it equal to rows.size(), and a
     * missing key leaves it 0.
     */
    @com.google.gson.annotations.SerializedName("total")
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getRows().
     */
    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One transaction record; every field maps to the JSON key of the same name and none is
     * computed from another, so proceedsTotal is not summed here from proceedsAmount and
     * proceedsDescendant.
     */
    public static class RowsDTO implements Serializable {
        @SerializedName("activityPolicyName")
        private String activityPolicyName;
        @SerializedName("agentSubordinateInfo")
        private String agentSubordinateInfo;
        /**
         * entryState and transType are raw int codes; this class gives their values no meaning,
         * and a missing key leaves them 0.
         */
        @SerializedName("entryState")
        private int entryState;
        /**
         * entryTime and payTime are kept as unparsed Strings with no format checked.
         */
        @SerializedName("entryTime")
        private String entryTime;
        @SerializedName("id")
        private String id;
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("orderNo")
        private String orderNo;
        @SerializedName("payTime")
        private String payTime;
        /**
         * The amounts are binary doubles, so decimal money may not be exact; for example, 0.1 +
         * 0.2 gives 0.30000000000000004, so round before display or comparison.
         */
        @SerializedName("proceedsAmount")
        private double proceedsAmount;
        /**
         * Rates stay as String, unlike the double amounts, so using one in a calculation first
         * needs parsing, which throws NumberFormatException on text that is not a number.
         */
        @SerializedName("proceedsCostRate")
        private String proceedsCostRate;
        @SerializedName("proceedsDescendant")
        private double proceedsDescendant;
        @SerializedName("proceedsTotal")
        private double proceedsTotal;
        @SerializedName("shopName")
        private String shopName;
        @SerializedName("transAgentInfo")
        private String transAgentInfo;
        @SerializedName("transAmount")
        private double transAmount;
        @SerializedName("transRate")
        private String transRate;
        @SerializedName("transSalesmanInfo")
        private String transSalesmanInfo;
        @SerializedName("transType")
        private int transType;

        public String getActivityPolicyName() {
            return activityPolicyName;
        }

        public String getAgentSubordinateInfo() {
            return agentSubordinateInfo;
        }

        public int getEntryState() {
            return entryState;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public String getId() {
            return id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public double getProceedsAmount() {
            return proceedsAmount;
        }

        public String getProceedsCostRate() {
            return proceedsCostRate;
        }

        public double getProceedsDescendant() {
            return proceedsDescendant;
        }

        public double getProceedsTotal() {
            return proceedsTotal;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTransAgentInfo() {
            return transAgentInfo;
        }

        public double getTransAmount() {
            return transAmount;
        }

        public String getTransRate() {
            return transRate;
        }

        public String getTransSalesmanInfo() {
            return transSalesmanInfo;
        }

        public int getTransType() {
            return transType;
        }

        public void setActivityPolicyName(String activityPolicyName) {
            this.activityPolicyName = activityPolicyName;
        }

        public void setAgentSubordinateInfo(String agentSubordinateInfo) {
            this.agentSubordinateInfo = agentSubordinateInfo;
        }

        public void setEntryState(int entryState) {
            this.entryState = entryState;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setProceedsAmount(double proceedsAmount) {
            this.proceedsAmount = proceedsAmount;
        }

        public void setProceedsCostRate(String proceedsCostRate) {
            this.proceedsCostRate = proceedsCostRate;
        }

        public void setProceedsDescendant(double proceedsDescendant) {
            this.proceedsDescendant = proceedsDescendant;
        }

        public void setProceedsTotal(double proceedsTotal) {
            this.proceedsTotal = proceedsTotal;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setTransAgentInfo(String transAgentInfo) {
            this.transAgentInfo = transAgentInfo;
        }

        public void setTransAmount(double transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransRate(String transRate) {
            this.transRate = transRate;
        }

        public void setTransSalesmanInfo(String transSalesmanInfo) {
            this.transSalesmanInfo = transSalesmanInfo;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }
    }
}
