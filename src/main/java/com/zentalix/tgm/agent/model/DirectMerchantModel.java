/*
 * Holds a JSON response whose "rows" array becomes a list of per-row records and whose "total" key
 * becomes an int. Gson maps each key through the @SerializedName annotations rather than through
 * the field names. The outer class and the nested RowsDTO both implement Serializable, so a parsed
 * result can go through Java serialization as long as the list inside it is serializable too.
 * Every field is a plain value with a getter and setter, and none of them validates or converts
 * its input.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no explicit constructor, so the implicit no-argument one leaves rows null and total 0 until
 * Gson or a setter fills them.
 */
public class DirectMerchantModel implements Serializable {
    /**
     * Stays null when the JSON has no "rows" key or the key is null, so callers iterating it must
     * check for null first.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Read from its own key and never computed from rows, so it need not match rows.size(); a body
     * with three rows and "total": 40 keeps 40 here.
     */
    @SerializedName("total")
    private int total;

    /**
     * Declared static so Gson can build it without an outer instance; each element of the "rows"
     * array becomes one instance, and Gson ignores any key it does not declare.
     */
    public static class RowsDTO implements Serializable {
        /**
         * Times are kept as the raw JSON strings with no parsing or format check, so any ordering
         * or arithmetic on them is left to the caller.
         */
        @SerializedName("auditTime")
        private String auditTime;
        @SerializedName("channelCode")
        private String channelCode;
        @SerializedName("childAgentCode")
        private String childAgentCode;
        @SerializedName("childAgentId")
        private String childAgentId;
        @SerializedName("childAgentInfo")
        private String childAgentInfo;
        @SerializedName("childAgentLevel")
        private String childAgentLevel;
        @SerializedName("childAgentName")
        private String childAgentName;
        /**
         * Int fields such as this one stay 0 when the key is absent, which cannot be told apart
         * from an explicit 0; a value that is not an integer makes Gson throw during parsing.
         */
        @SerializedName("deviceNumber")
        private int deviceNumber;
        @SerializedName("merchantAuditMsg")
        private String merchantAuditMsg;
        @SerializedName("merchantAuditStatus")
        private int merchantAuditStatus;
        @SerializedName("merchantId")
        private String merchantId;
        /**
         * The numeric type and the name stored just below come from separate keys and are kept
         * independently; nothing here makes them agree.
         */
        @SerializedName("merchantType")
        private int merchantType;
        @SerializedName("merchantTypeName")
        private String merchantTypeName;
        @SerializedName("moduleType")
        private int moduleType;
        @SerializedName("rejectMsg")
        private String rejectMsg;
        @SerializedName("salesmanCode")
        private String salesmanCode;
        @SerializedName("salesmanId")
        private String salesmanId;
        @SerializedName("salesmanInfo")
        private String salesmanInfo;
        @SerializedName("salesmanName")
        private String salesmanName;
        @SerializedName("shopName")
        private String shopName;
        @SerializedName("submitTime")
        private String submitTime;
        @SerializedName("wxAuthState")
        private int wxAuthState;
        @SerializedName("wxAuthStateName")
        private String wxAuthStateName;
        @SerializedName("zfbAuthState")
        private int zfbAuthState;

        /**
         * Getters hand back exactly what Gson or the last setter stored, including null for absent
         * string keys.
         */
        public String getAuditTime() {
            return auditTime;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getChildAgentCode() {
            return childAgentCode;
        }

        public String getChildAgentId() {
            return childAgentId;
        }

        public String getChildAgentInfo() {
            return childAgentInfo;
        }

        public String getChildAgentLevel() {
            return childAgentLevel;
        }

        public String getChildAgentName() {
            return childAgentName;
        }

        public int getDeviceNumber() {
            return deviceNumber;
        }

        public String getMerchantAuditMsg() {
            return merchantAuditMsg;
        }

        public int getMerchantAuditStatus() {
            return merchantAuditStatus;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getMerchantTypeName() {
            return merchantTypeName;
        }

        public int getModuleType() {
            return moduleType;
        }

        public String getRejectMsg() {
            return rejectMsg;
        }

        public String getSalesmanCode() {
            return salesmanCode;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public String getSalesmanInfo() {
            return salesmanInfo;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public int getWxAuthState() {
            return wxAuthState;
        }

        public String getWxAuthStateName() {
            return wxAuthStateName;
        }

        public int getZfbAuthState() {
            return zfbAuthState;
        }

        /**
         * Setters assign without checks and accept null or any int, so rows can be built or
         * patched by hand without going through JSON.
         */
        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChildAgentCode(String childAgentCode) {
            this.childAgentCode = childAgentCode;
        }

        public void setChildAgentId(String childAgentId) {
            this.childAgentId = childAgentId;
        }

        public void setChildAgentInfo(String childAgentInfo) {
            this.childAgentInfo = childAgentInfo;
        }

        public void setChildAgentLevel(String childAgentLevel) {
            this.childAgentLevel = childAgentLevel;
        }

        public void setChildAgentName(String childAgentName) {
            this.childAgentName = childAgentName;
        }

        public void setDeviceNumber(int deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public void setMerchantAuditMsg(String merchantAuditMsg) {
            this.merchantAuditMsg = merchantAuditMsg;
        }

        public void setMerchantAuditStatus(int merchantAuditStatus) {
            this.merchantAuditStatus = merchantAuditStatus;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setMerchantTypeName(String merchantTypeName) {
            this.merchantTypeName = merchantTypeName;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public void setRejectMsg(String rejectMsg) {
            this.rejectMsg = rejectMsg;
        }

        public void setSalesmanCode(String salesmanCode) {
            this.salesmanCode = salesmanCode;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        public void setSalesmanInfo(String salesmanInfo) {
            this.salesmanInfo = salesmanInfo;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public void setWxAuthState(int wxAuthState) {
            this.wxAuthState = wxAuthState;
        }

        public void setWxAuthStateName(String wxAuthStateName) {
            this.wxAuthStateName = wxAuthStateName;
        }

        public void setZfbAuthState(int zfbAuthState) {
            this.zfbAuthState = zfbAuthState;
        }
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this model.
     */
    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Keeps the given list by reference; later changes the caller makes to that list are visible
     * through getRows.
     */
    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * Nothing ties this value to the row list, so replacing rows does not update it and it must be
     * set separately if both should agree.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
