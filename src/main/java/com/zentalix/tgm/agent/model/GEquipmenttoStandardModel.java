/*
 * Describes a list of device records together with a total count. Each record ties a device serial
 * and a QR serial to a merchant, shop, order and activity policy, along with its assessment and
 * cash-back figures. Both the outer class and the row class implement Serializable, so the rows do
 * not block Java serialization of the outer object. Gson annotations map each field to the JSON
 * key of the same name. Values are stored exactly as set: times stay as strings, and no field is
 * derived from another.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GEquipmenttoStandardModel implements Serializable {

    /**
     * Stored by reference with no copy. Java serialization of this object succeeds only if the
     * list implementation itself is serializable, which ArrayList is.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Primitive int, so an absent total reads as 0, and unlike a boxed count it cannot show that
     * the value was never sent.
     */
    @SerializedName("total")
    private int total;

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
     * Must stay Serializable because the outer class holds a list of these. Without it, writing
     * the outer object throws NotSerializableException.
     */
    public static class RowsDTO implements Serializable{

        /**
         * The start, end, entry and reach times are kept as raw strings. No parsing or ordering
         * check happens here, so an end time earlier than the start time is stored unchanged.
         */
        @SerializedName("activityEndTime")
        private String activityEndTime;
        @SerializedName("activityPolicyName")
        private String activityPolicyName;
        @SerializedName("activityStartTime")
        private String activityStartTime;
        /**
         * assessAmount and the four cash-back fields are doubles that default to 0.0 when absent.
         * None is computed from the others, so this class does not keep cashBackTotal equal to
         * cashBackAmount plus cashBackDescendant.
         */
        @SerializedName("assessAmount")
        private double assessAmount;
        @SerializedName("assessCycle")
        private String assessCycle;
        /**
         * Whole-number count. A JSON value with a fractional part, such as 2.5, makes Gson throw
         * while reading rather than truncate.
         */
        @SerializedName("assessEffectiveNum")
        private int assessEffectiveNum;
        @SerializedName("cashBackAmount")
        private double cashBackAmount;
        @SerializedName("cashBackCost")
        private double cashBackCost;
        @SerializedName("cashBackDescendant")
        private double cashBackDescendant;
        @SerializedName("cashBackTotal")
        private double cashBackTotal;
        @SerializedName("deviceModelName")
        private String deviceModelName;
        @SerializedName("deviceSn")
        private String deviceSn;
        @SerializedName("deviceTypeName")
        private String deviceTypeName;
        /**
         * entrySettleMethod and entryState are coded integers that default to 0 when absent, so a
         * real 0 cannot be told apart from a missing value.
         */
        @SerializedName("entrySettleMethod")
        private int entrySettleMethod;
        @SerializedName("entryState")
        private int entryState;
        @SerializedName("entryTime")
        private String entryTime;
        @SerializedName("id")
        private String id;
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("orderNo")
        private String orderNo;
        /**
         * deviceSn and qrSn are separate strings, and nothing here links them or checks one
         * against the other.
         */
        @SerializedName("qrSn")
        private String qrSn;
        @SerializedName("reachStandardTime")
        private String reachStandardTime;
        @SerializedName("shopName")
        private String shopName;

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

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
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

        public String getQrSn() {
            return qrSn;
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

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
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

        public void setQrSn(String qrSn) {
            this.qrSn = qrSn;
        }

        public void setReachStandardTime(String reachStandardTime) {
            this.reachStandardTime = reachStandardTime;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }

}
