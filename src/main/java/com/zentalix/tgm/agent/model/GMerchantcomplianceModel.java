/*
 * Holds one page of merchant compliance records: a list of RowsDTO plus a total count, both mapped
 * by Gson through @SerializedName. Each row carries assessment figures (amount, cycle, day count,
 * effective count), four cash-back amounts, an entry state and settle method, ids and order
 * number, shop name, and optional activity and timing strings. Both the outer class and RowsDTO
 * implement Serializable, because Java serialization needs the row objects inside the list to be
 * serializable as well as the wrapper. No value is computed; setters store and getters return.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 商户合规
 */
public class GMerchantcomplianceModel implements Serializable {

    /**
     * rows : [{"assessAmount":0.01,"assessCycle":10,"assessDayNum ":10,"assessEffectiveNum":10,"cashBackAmount":0,"cashBackCost":0,"cashBackDescendant":0,"cashBackTotal":0,"entryState":0,"id":"1551826753806041089","merchantId":"1551811828167622660","orderNo":"D2022072715452933027690","shopName":"bbxttsz"},{"activityEndTime":"2022-02-02 00:00:00","activityPolicyName":"测试政策111","activityStartTime":"2022-02-01 00:00:00","assessAmount":0,"assessCycle":2,"assessDayNum ":2,"assessEffectiveNum":0,"cashBackAmount":0,"cashBackCost":0,"cashBackDescendant":0,"cashBackTotal":0,"entryState":2,"id":"1522345333098180609","merchantId":"1522345305663389698","orderNo":"D2022042718193254265383","shopName":"测试商户01"},{"activityEndTime":"2022-03-31 00:00:00","activityPolicyName":"新政测试","activityStartTime":"2022-03-01 00:00:00","assessAmount":0,"assessCycle":1,"assessDayNum ":1,"assessEffectiveNum":0,"cashBackAmount":0,"cashBackCost":0,"cashBackDescendant":0,"cashBackTotal":0,"entryState":2,"id":"1530992312602152962","merchantId":"1530992267019784193","orderNo":"D2022053117565026180437","shopName":"测试商户"}]
     * total : 3
     */

    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Total is taken from the payload, not counted; the sample has 3 with three rows, but nothing
     * ties it to rows.size().
     */
    @SerializedName("total")
    private int total;

    /**
     * Returns the stored list itself, or null when never set.
     */
    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Rows differ in which keys they carry: in the sample the first row has no activity fields
     * while the other two do, so those String fields come back null for rows like the first.
     */
    public static class RowsDTO implements Serializable {
        /**
         * assessAmount : 0.01
         * assessCycle : 10
         * assessDayNum  : 10
         * assessEffectiveNum : 10
         * cashBackAmount : 0.0
         * cashBackCost : 0.0
         * cashBackDescendant : 0.0
         * cashBackTotal : 0.0
         * entryState : 0
         * id : 1551826753806041089
         * merchantId : 1551811828167622660
         * orderNo : D2022072715452933027690
         * shopName : bbxttsz
         * activityEndTime : 2022-02-02 00:00:00
         * activityPolicyName : 测试政策111
         * activityStartTime : 2022-02-01 00:00:00
         * entrySettleMethod :
         * entryTime : 2022-04-20 12:00:12
         * reachStandardTime : 2022-05-23 23:29:23
         */

        @SerializedName("assessAmount")
        private double assessAmount;
        /**
         * assessCycle is a String while the sample sends a number; Gson's String reading accepts a
         * JSON number and stores its text, so callers compare it as text.
         */
        @SerializedName("assessCycle")
        private String assessCycle;
        /**
         * The key ends with a space, matching the sample payload's "assessDayNum " key; removing
         * the space would leave this field at 0 for such payloads.
         */
        @SerializedName("assessDayNum ")
        private int assessDayNum;
        @SerializedName("assessEffectiveNum")
        private int assessEffectiveNum;
        /**
         * cashBackAmount, cashBackCost, cashBackDescendant and cashBackTotal are separate doubles;
         * the class does not relate them to one another, and each reads 0.0 when absent.
         */
        @SerializedName("cashBackAmount")
        private double cashBackAmount;
        @SerializedName("cashBackCost")
        private double cashBackCost;
        @SerializedName("cashBackDescendant")
        private double cashBackDescendant;
        @SerializedName("cashBackTotal")
        private double cashBackTotal;
        /**
         * Primitive int code; a missing key gives 0, which is also a value the sample sends, so
         * the two cases look the same.
         */
        @SerializedName("entryState")
        private int entryState;
        /**
         * id and merchantId are held as String; the sample sends them as quoted digit strings,
         * which are stored as text with no numeric conversion.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("orderNo")
        private String orderNo;
        @SerializedName("shopName")
        private String shopName;
        /**
         * activityEndTime, activityStartTime, entryTime and reachStandardTime are date-time text;
         * nothing here parses or orders them.
         */
        @SerializedName("activityEndTime")
        private String activityEndTime;
        @SerializedName("activityPolicyName")
        private String activityPolicyName;
        @SerializedName("activityStartTime")
        private String activityStartTime;
        @SerializedName("entrySettleMethod")
        private int entrySettleMethod;
        @SerializedName("entryTime")
        private String entryTime;
        @SerializedName("reachStandardTime")
        private String reachStandardTime;

        /**
         * Getters and setters below are ordered alphabetically, not in field order; each only
         * returns or stores its own field.
         */
        public String getActivityEndTime() {
            return activityEndTime;
        }

        public String getActivityPolicyName() {
            return activityPolicyName;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public double getAssessAmount() {
            return assessAmount;
        }

        public String getAssessCycle() {
            return assessCycle;
        }

        public int getAssessDayNum() {
            return assessDayNum;
        }

        public int getAssessEffectiveNum() {
            return assessEffectiveNum;
        }

        public double getCashBackAmount() {
            return cashBackAmount;
        }

        public double getCashBackCost() {
            return cashBackCost;
        }

        public double getCashBackDescendant() {
            return cashBackDescendant;
        }

        public double getCashBackTotal() {
            return cashBackTotal;
        }

        public int getEntrySettleMethod() {
            return entrySettleMethod;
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

        public String getReachStandardTime() {
            return reachStandardTime;
        }

        public String getShopName() {
            return shopName;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public void setActivityPolicyName(String activityPolicyName) {
            this.activityPolicyName = activityPolicyName;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public void setAssessAmount(double assessAmount) {
            this.assessAmount = assessAmount;
        }

        public void setAssessCycle(String assessCycle) {
            this.assessCycle = assessCycle;
        }

        public void setAssessDayNum(int assessDayNum) {
            this.assessDayNum = assessDayNum;
        }

        public void setAssessEffectiveNum(int assessEffectiveNum) {
            this.assessEffectiveNum = assessEffectiveNum;
        }

        public void setCashBackAmount(double cashBackAmount) {
            this.cashBackAmount = cashBackAmount;
        }

        public void setCashBackCost(double cashBackCost) {
            this.cashBackCost = cashBackCost;
        }

        public void setCashBackDescendant(double cashBackDescendant) {
            this.cashBackDescendant = cashBackDescendant;
        }

        public void setCashBackTotal(double cashBackTotal) {
            this.cashBackTotal = cashBackTotal;
        }

        public void setEntrySettleMethod(int entrySettleMethod) {
            this.entrySettleMethod = entrySettleMethod;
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

        public void setReachStandardTime(String reachStandardTime) {
            this.reachStandardTime = reachStandardTime;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
