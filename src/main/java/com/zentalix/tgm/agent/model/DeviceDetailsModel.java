/*
 * Holds the detail record of one device as Gson decodes it from JSON, with each annotated field
 * bound to the JSON key named in its @SerializedName and a nested list of HistoriesDTO entries.
 * The two unannotated fields, tusn and snType, are bound by Gson through their field names. Their
 * getters replace missing values with defaults, while every other getter hands back the stored
 * value unchanged. Both this class and HistoriesDTO implement Serializable, so a decoded instance,
 * histories included, can be passed through Java serialization as one object graph.
 */
package com.zentalix.tgm.agent.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills fields reflectively, so a key absent from the JSON leaves the field at its Java
 * default: null for the String and List fields and 0 for the int status fields.
 */
public class DeviceDetailsModel implements Serializable{

    @SerializedName("agentInfo")
    private String agentInfo;
    /**
     * bindStatus is a primitive int, so a missing key and an explicit 0 both read back as 0; only
     * snType below can tell absence apart from a value.
     */
    @SerializedName("bindStatus")
    private int bindStatus;
    @SerializedName("bindTime")
    private String bindTime;
    @SerializedName("deviceModelName")
    private String deviceModelName;
    @SerializedName("devicePic")
    private String devicePic;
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
    @SerializedName("stockStatus")
    private int stockStatus;
    @SerializedName("stockTime")
    private String stockTime;
    @SerializedName("subordinateAgentInfo")
    private String subordinateAgentInfo;
    /**
     * Null when the JSON has no histories key; getHistories returns this same list reference, so
     * changes made through it show in this object.
     */
    @SerializedName("histories")
    private List<HistoriesDTO> histories;
    private String tusn;
    /**
     * A boxed Integer rather than int, so null can mark a value that was never set; getSnType
     * turns that null into -1.
     */
    private Integer snType;

    public String getTusn() {
       // TextUtils.isEmpty is true for both null and "", so a missing tusn reaches callers as ""
       // rather than null; for example, a null field returns "".
       if(TextUtils.isEmpty(tusn)){
           return "";
       }
        return tusn;
    }

    public void setTusn(String tusn) {
        this.tusn = tusn;
    }

    public String getAgentInfo() {
        return agentInfo;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getBindTime() {
        return bindTime;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public String getDevicePic() {
        return devicePic;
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

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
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

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    public void setStockTime(String stockTime) {
        this.stockTime = stockTime;
    }

    public void setSubordinateAgentInfo(String subordinateAgentInfo) {
        this.subordinateAgentInfo = subordinateAgentInfo;
    }

    public List<HistoriesDTO> getHistories() {
        return histories;
    }

    public void setHistories(List<HistoriesDTO> histories) {
        this.histories = histories;
    }

    // -1 when no snType was set
    public Integer getSnType() {
        if(snType==null){
            return -1;
        }
        // Auto-unboxed for the comparison and reboxed on return; a stored 0 comes back as 0, so
        // only null maps to -1.
        return snType;
    }

    public void setSnType(Integer snType) {
        this.snType = snType;
    }

    /**
     * One entry of the histories list, read with the same Gson key binding; transferType is a
     * primitive int and reads 0 when its key is absent, while the String fields stay null.
     */
    public static class HistoriesDTO implements Serializable {

        @SerializedName("batchNo")
        private String batchNo;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("highAgentInfo")
        private String highAgentInfo;
        @SerializedName("lowAgentInfo")
        private String lowAgentInfo;
        @SerializedName("transferType")
        private int transferType;

        public String getBatchNo() {
            return batchNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHighAgentInfo() {
            return highAgentInfo;
        }

        public String getLowAgentInfo() {
            return lowAgentInfo;
        }

        public int getTransferType() {
            return transferType;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHighAgentInfo(String highAgentInfo) {
            this.highAgentInfo = highAgentInfo;
        }

        public void setLowAgentInfo(String lowAgentInfo) {
            this.lowAgentInfo = lowAgentInfo;
        }

        public void setTransferType(int transferType) {
            this.transferType = transferType;
        }
    }
}
