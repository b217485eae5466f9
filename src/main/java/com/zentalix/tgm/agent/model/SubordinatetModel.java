/*
 * Maps a JSON result made of a total count and a list of rows through Gson; each row is a flat
 * record of agent, merchant and shop fields. Every field carries a SerializedName equal to its own
 * name, so the JSON keys stay fixed even if a Java field is renamed. Both classes are
 * Serializable, so a parsed result can also be passed on with Java serialization.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubordinatetModel implements Serializable {
    @SerializedName("rows")
    private List<RowsDTO> rows;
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
     * One row. String fields stay null and int fields stay 0 when their keys are absent, so a 0
     * here cannot be told apart from a missing value.
     */
    public static class RowsDTO implements Serializable {
        @SerializedName("auditTime")
        private String auditTime;
        /**
         * childAgentCode, childAgentId, childAgentInfo, childAgentLevel and childAgentName all
         * arrive as strings, including the level, which is not parsed as a number here.
         */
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
        @SerializedName("deviceNumber")
        private int deviceNumber;
        @SerializedName("merchantAuditMsg")
        private String merchantAuditMsg;
        /**
         * merchantAuditStatus and merchantAuditMsg arrive as separate keys, and this class never
         * derives the message from the status.
         */
        @SerializedName("merchantAuditStatus")
        private int merchantAuditStatus;
        @SerializedName("merchantId")
        private String merchantId;
        /**
         * merchantType and merchantTypeName are both read from the JSON, so a code and its name
         * can disagree if the source sends them that way; nothing here maps one to the other.
         */
        @SerializedName("merchantType")
        private int merchantType;
        @SerializedName("merchantTypeName")
        private String merchantTypeName;
        @SerializedName("shopName")
        private String shopName;
        /**
         * submitTime and auditTime are kept as raw strings with no date parsing, so comparing or
         * sorting them by time requires parsing them first.
         */
        @SerializedName("submitTime")
        private String submitTime;
        /**
         * Paired like merchantType: the int state and wxAuthStateName come as two keys and are not
         * checked against each other.
         */
        @SerializedName("wxAuthState")
        private int wxAuthState;
        @SerializedName("wxAuthStateName")
        private String wxAuthStateName;

        public String getAuditTime() {
            return this.auditTime;
        }

        public String getChildAgentCode() {
            return this.childAgentCode;
        }

        public String getChildAgentId() {
            return this.childAgentId;
        }

        public String getChildAgentInfo() {
            return this.childAgentInfo;
        }

        public String getChildAgentLevel() {
            return this.childAgentLevel;
        }

        public String getChildAgentName() {
            return this.childAgentName;
        }

        public int getDeviceNumber() {
            return this.deviceNumber;
        }

        public String getMerchantAuditMsg() {
            return this.merchantAuditMsg;
        }

        public int getMerchantAuditStatus() {
            return this.merchantAuditStatus;
        }

        public String getMerchantId() {
            return this.merchantId;
        }

        public int getMerchantType() {
            return this.merchantType;
        }

        public String getMerchantTypeName() {
            return this.merchantTypeName;
        }

        public String getShopName() {
            return this.shopName;
        }

        public String getSubmitTime() {
            return this.submitTime;
        }

        public int getWxAuthState() {
            return this.wxAuthState;
        }

        public String getWxAuthStateName() {
            return this.wxAuthStateName;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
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
    }
}
