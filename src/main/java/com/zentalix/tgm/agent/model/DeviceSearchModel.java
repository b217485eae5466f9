/*
 * Carries one page of device search results decoded by Gson, with rows as the matches and total as
 * the count sent with them, which is not recomputed from rows. Each RowsDTO holds one device's
 * identifiers (device id, serial, QR SN and ICCID), its model and type as both id and name, its
 * agent, subordinate agent and merchant info, and its bind and stock status with their times. It
 * overlaps DevicePageModel.RowsDTO field for field but stores bindStatus and stockStatus as ints
 * and adds deviceModelId and deviceTypeId. Code moving a row between the two has to convert those
 * fields.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceSearchModel implements Serializable{

    /**
     * Null when the JSON lacks rows; the getter returns this list itself, not a copy.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * A primitive int, so an absent total reads 0.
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

    public static class RowsDTO implements Serializable{

        @SerializedName("agentInfo")
        private String agentInfo;
        /**
         * A primitive int, so a missing key reads 0 and cannot be told apart from an explicit 0.
         */
        @SerializedName("bindStatus")
        private int bindStatus;
        @SerializedName("bindTime")
        private String bindTime;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("deviceId")
        private String deviceId;
        /**
         * Ids appear alongside the names here (deviceModelId and deviceTypeId), while
         * DevicePageModel rows carry the names only.
         */
        @SerializedName("deviceModelId")
        private String deviceModelId;
        @SerializedName("deviceModelName")
        private String deviceModelName;
        @SerializedName("deviceSn")
        private String deviceSn;
        @SerializedName("deviceTypeId")
        private String deviceTypeId;
        @SerializedName("deviceTypeName")
        private String deviceTypeName;
        @SerializedName("iccid")
        private String iccid;
        @SerializedName("merchantInfo")
        private String merchantInfo;
        @SerializedName("qrSn")
        private String qrSn;
        /**
         * A primitive int with a plain getter, so an absent snType reads 0, not the -1 that
         * DeviceDetailsModel substitutes.
         */
        @SerializedName("snType")
        private int snType;
        /**
         * Like bindStatus, an int, so it differs in type from the String stockStatus of
         * DevicePageModel rows.
         */
        @SerializedName("stockStatus")
        private int stockStatus;
        @SerializedName("stockTime")
        private String stockTime;
        @SerializedName("subordinateAgentInfo")
        private String subordinateAgentInfo;

        public String getAgentInfo() {
            return agentInfo;
        }

        public int getBindStatus() {
            return bindStatus;
        }

        public String getBindTime() {
            return bindTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceModelId() {
            return deviceModelId;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getIccid() {
            return iccid;
        }

        public String getMerchantInfo() {
            return merchantInfo;
        }

        public String getQrSn() {
            return qrSn;
        }

        public int getSnType() {
            return snType;
        }

        public int getStockStatus() {
            return stockStatus;
        }

        public String getStockTime() {
            return stockTime;
        }

        public String getSubordinateAgentInfo() {
            return subordinateAgentInfo;
        }

        public void setAgentInfo(String agentInfo) {
            this.agentInfo = agentInfo;
        }

        public void setBindStatus(int bindStatus) {
            this.bindStatus = bindStatus;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceModelId(String deviceModelId) {
            this.deviceModelId = deviceModelId;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setDeviceTypeId(String deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public void setMerchantInfo(String merchantInfo) {
            this.merchantInfo = merchantInfo;
        }

        public void setQrSn(String qrSn) {
            this.qrSn = qrSn;
        }

        public void setSnType(int snType) {
            this.snType = snType;
        }

        public void setStockStatus(int stockStatus) {
            this.stockStatus = stockStatus;
        }

        public void setStockTime(String stockTime) {
            this.stockTime = stockTime;
        }

        public void setSubordinateAgentInfo(String subordinateAgentInfo) {
            this.subordinateAgentInfo = subordinateAgentInfo;
        }
    }
}
