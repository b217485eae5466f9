/*
 * Carries one page of device rows decoded by Gson, with rows as the entries and total as the count
 * sent with them. Each RowsDTO gives one device's serial and QR SN, ICCID, model and type names,
 * agent, subordinate agent and merchant info, and bind and stock status with their times. It
 * mirrors DeviceSearchModel.RowsDTO, except that bindStatus and stockStatus are Strings here and
 * there are no model or type ids. The two row types therefore cannot be swapped without converting
 * those fields.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DevicePageModel implements Serializable{

    /**
     * Null when the JSON has no rows key; getRows hands back this same list reference.
     */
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

    public static class RowsDTO implements Serializable{

        @SerializedName("agentInfo")
        private String agentInfo;
        /**
         * Declared as String, unlike the int bindStatus of DeviceSearchModel and
         * DeviceDetailsModel; Gson's String adapter also accepts a JSON number and keeps its text,
         * so 1 arrives as "1" and comparisons must be made on strings.
         */
        @SerializedName("bindStatus")
        private String bindStatus;
        @SerializedName("bindTime")
        private String bindTime;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("deviceModelName")
        private String deviceModelName;
        @SerializedName("deviceSn")
        private String deviceSn;
        @SerializedName("deviceTypeName")
        private String deviceTypeName;
        @SerializedName("iccid")
        private String iccid;
        @SerializedName("merchantInfo")
        private String merchantInfo;
        @SerializedName("qrSn")
        private String qrSn;
        /**
         * Public, so code can read or write it directly as well as through getSnType and
         * setSnType; both routes touch the same field.
         */
        @SerializedName("snType")
        public int snType;
        /**
         * Also a String, so a JSON number such as 2 is stored as "2", and a missing key leaves
         * null rather than 0.
         */
        @SerializedName("stockStatus")
        private String stockStatus;
        @SerializedName("stockTime")
        private String stockTime;
        @SerializedName("subordinateAgentInfo")
        private String subordinateAgentInfo;

        public String getAgentInfo() {
            return agentInfo;
        }

        public String getBindStatus() {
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

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getDeviceSn() {
            return deviceSn;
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

        public String getStockStatus() {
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

        public void setBindStatus(String bindStatus) {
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

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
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

        public void setStockStatus(String stockStatus) {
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
