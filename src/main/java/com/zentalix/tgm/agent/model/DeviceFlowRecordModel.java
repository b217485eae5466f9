/*
 * Carries one page of flow records decoded by Gson: rows holds the records and total holds a count
 * sent alongside them. total is stored independently of rows, so it can differ from rows.size(),
 * and nothing here checks or recomputes it. Each RowsDTO describes one record through a start and
 * end device SN, a start and end QR SN, a batch number, higher and lower agent info, a transfer
 * type, and the device model and type it concerns. Both classes implement Serializable so a
 * decoded page can be passed through Java serialization whole.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceFlowRecordModel implements Serializable{

    /**
     * Null if the JSON lacks a rows key and an empty list for [], so code iterating it has to
     * handle both.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * A primitive int, so a missing total reads as 0, the same as a real count of zero.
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

    public static class RowsDTO implements Serializable {

        @SerializedName("batchNum")
        private int batchNum;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("deviceModelId")
        private String deviceModelId;
        @SerializedName("deviceModelName")
        private String deviceModelName;
        @SerializedName("deviceTypeId")
        private String deviceTypeId;
        @SerializedName("deviceTypeName")
        private String deviceTypeName;
        /**
         * The end values pair with startDeviceSn and startQrSn below; all four are stored as plain
         * strings, with no check that start and end are ordered or of the same form.
         */
        @SerializedName("endDeviceSn")
        private String endDeviceSn;
        @SerializedName("endQrSn")
        private String endQrSn;
        @SerializedName("highAgentInfo")
        private String highAgentInfo;
        @SerializedName("lowAgentInfo")
        private String lowAgentInfo;
        /**
         * Unlike DeviceDetailsModel, snType here is a primitive int with a plain getter, so an
         * absent value reads 0 rather than -1.
         */
        @SerializedName("snType")
        private int snType;
        @SerializedName("startDeviceSn")
        private String startDeviceSn;
        @SerializedName("startQrSn")
        private String startQrSn;
        @SerializedName("transferType")
        private int transferType;

        public int getBatchNum() {
            return batchNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceModelId() {
            return deviceModelId;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getEndDeviceSn() {
            return endDeviceSn;
        }

        public String getEndQrSn() {
            return endQrSn;
        }

        public String getHighAgentInfo() {
            return highAgentInfo;
        }

        public String getLowAgentInfo() {
            return lowAgentInfo;
        }

        public int getSnType() {
            return snType;
        }

        public String getStartDeviceSn() {
            return startDeviceSn;
        }

        public String getStartQrSn() {
            return startQrSn;
        }

        public int getTransferType() {
            return transferType;
        }

        public void setBatchNum(int batchNum) {
            this.batchNum = batchNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceModelId(String deviceModelId) {
            this.deviceModelId = deviceModelId;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDeviceTypeId(String deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setEndDeviceSn(String endDeviceSn) {
            this.endDeviceSn = endDeviceSn;
        }

        public void setEndQrSn(String endQrSn) {
            this.endQrSn = endQrSn;
        }

        public void setHighAgentInfo(String highAgentInfo) {
            this.highAgentInfo = highAgentInfo;
        }

        public void setLowAgentInfo(String lowAgentInfo) {
            this.lowAgentInfo = lowAgentInfo;
        }

        public void setSnType(int snType) {
            this.snType = snType;
        }

        public void setStartDeviceSn(String startDeviceSn) {
            this.startDeviceSn = startDeviceSn;
        }

        public void setStartQrSn(String startQrSn) {
            this.startQrSn = startQrSn;
        }

        public void setTransferType(int transferType) {
            this.transferType = transferType;
        }
    }
}
