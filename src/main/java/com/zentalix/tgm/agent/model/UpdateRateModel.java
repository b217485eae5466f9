/*
 * Holds a list of rows plus a total count, which Gson maps from the keys rows and total. Each row
 * is a RowsDTO carrying one record's agent, merchant, shop and salesman fields and its int status
 * codes. Both classes implement Serializable, so an instance and its rows can go through Java
 * serialization together. Nothing is computed, and total is stored apart from rows, so it need not
 * equal rows.size().
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/*
更新费率
 */
public class UpdateRateModel implements Serializable {
    /**
     * Null when the key is absent or null in the JSON; the getter hands back this stored list
     * itself.
     */
    @SerializedName(value = "rows")
    private List<RowsDTO> rows;
    /**
     * Defaults to 0 when missing and is never cross-checked against rows.
     */
    @SerializedName(value = "total")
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
     * Declares no serialVersionUID, so the JVM computes one from the class shape. Adding or
     * changing fields makes earlier serialized data fail with InvalidClassException.
     */
    public static class RowsDTO implements Serializable {
        @SerializedName(value = "account")
        private String account;

        @SerializedName(value = "agentCode")
        private String agentCode;

        @SerializedName(value = "agentId")
        private String agentId;

        /**
         * Object-typed fields receive whatever Gson builds for the JSON value: a string becomes
         * String, a number Double, an object a map, an array a list, or null. Check the runtime
         * type before casting.
         */
        @SerializedName(value = "agentInfo")
        private Object agentInfo;

        /**
         * This and the other int codes (effectiveType, merchantType, shopType, updateStatus)
         * default to 0 when the key is absent, so a missing value cannot be told apart from 0.
         */
        @SerializedName(value = "agentLevel")
        private int agentLevel;

        @SerializedName(value = "agentName")
        private String agentName;

        @SerializedName(value = "channelCode")
        private String channelCode;

        @SerializedName(value = "createBy")
        private String createBy;

        /**
         * createTime and effectiveTime stay Strings; no date parsing or format check happens here,
         * so ordering by time needs parsing by the caller.
         */
        @SerializedName(value = "createTime")
        private String createTime;

        @SerializedName(value = "effectiveTime")
        private String effectiveTime;

        @SerializedName(value = "effectiveType")
        private int effectiveType;

        /**
         * Kept as a String and never parsed, so leading zeros and non-numeric ids pass through
         * unchanged.
         */
        @SerializedName(value = "merchantId")
        private String merchantId;

        @SerializedName(value = "merchantName")
        private String merchantName;

        @SerializedName(value = "merchantType")
        private int merchantType;

        @SerializedName(value = "remark")
        private String remark;

        /**
         * During Java serialization, the runtime value of each Object field must itself be
         * Serializable, otherwise writeObject throws NotSerializableException.
         */
        @SerializedName(value = "remarkInfo")
        private Object remarkInfo;

        @SerializedName(value = "salesmanCode")
        private Object salesmanCode;

        @SerializedName(value = "salesmanId")
        private Object salesmanId;

        @SerializedName(value = "salesmanInfo")
        private Object salesmanInfo;

        @SerializedName(value = "salesmanName")
        private Object salesmanName;

        @SerializedName(value = "shopName")
        private String shopName;

        @SerializedName(value = "shopType")
        private int shopType;

        /**
         * A bare int; this class defines no constants or mapping for its values.
         */
        @SerializedName(value = "updateStatus")
        private int updateStatus;

        public String getAccount() {
            return account;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentId() {
            return agentId;
        }

        /**
         * Returns the raw value Gson built, typed as Object, with no conversion.
         */
        public Object getAgentInfo() {
            return agentInfo;
        }

        public int getAgentLevel() {
            return agentLevel;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public int getEffectiveType() {
            return effectiveType;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getRemark() {
            return remark;
        }

        public Object getRemarkInfo() {
            return remarkInfo;
        }

        public Object getSalesmanCode() {
            return salesmanCode;
        }

        public Object getSalesmanId() {
            return salesmanId;
        }

        public Object getSalesmanInfo() {
            return salesmanInfo;
        }

        public Object getSalesmanName() {
            return salesmanName;
        }

        public String getShopName() {
            return shopName;
        }

        public int getShopType() {
            return shopType;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentInfo(Object agentInfo) {
            this.agentInfo = agentInfo;
        }

        public void setAgentLevel(int agentLevel) {
            this.agentLevel = agentLevel;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setEffectiveType(int effectiveType) {
            this.effectiveType = effectiveType;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRemarkInfo(Object remarkInfo) {
            this.remarkInfo = remarkInfo;
        }

        public void setSalesmanCode(Object salesmanCode) {
            this.salesmanCode = salesmanCode;
        }

        public void setSalesmanId(Object salesmanId) {
            this.salesmanId = salesmanId;
        }

        public void setSalesmanInfo(Object salesmanInfo) {
            this.salesmanInfo = salesmanInfo;
        }

        public void setSalesmanName(Object salesmanName) {
            this.salesmanName = salesmanName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }
    }


}
