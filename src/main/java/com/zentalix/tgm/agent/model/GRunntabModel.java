/*
 * Holds one batch of transaction records: total is an int kept beside the rows list, and each row
 * is a RowsDTO with order, device, merchant and payment fields. Both classes implement
 * Serializable, so a whole model can go through Java object serialization as long as every object
 * it references is serializable too.
 */
package com.zentalix.tgm.agent.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and bytes written before the change then fail to read back with an
 * InvalidClassException.
 */
public class GRunntabModel implements Serializable {

    /**
     * Stored independently of rows; nothing here sets it from rows.size(), so with 10 rows it can
     * still read 57 if the source counted more.
     */
    private int total;
    /**
     * Declared as the List interface; serialization works only if the actual list, such as an
     * ArrayList, is itself serializable, otherwise writing throws NotSerializableException.
     */
    private List<RowsDTO> rows;

    /**
     * Returns the stored list itself, so edits through it change this model; it is null if rows
     * was never set.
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
     * Static and Serializable on its own, so each row can be created or serialized without an
     * outer GRunntabModel.
     */
    public static class RowsDTO implements Serializable {

        private String activityPolicyName;
        private String channelCode;
        private String channelOrderNo;
        private String createTime;
        private String deviceModelId;
        private String deviceModelName;
        private String deviceSn;
        private String deviceTypeId;
        private String deviceTypeName;
        private String merchantId;
        private String merchantName;
        private String orderNo;
        /**
         * orderStatus and transType are plain ints whose meanings are not defined in this class;
         * both are 0 until set.
         */
        private int orderStatus;
        /**
         * Times are strings, so no time zone or format is applied here.
         */
        private String payTime;
        private String qrSn;
        private String remark;
        private String shopName;
        /**
         * A double cannot hold most decimal fractions exactly: 0.1 + 0.2 yields
         * 0.30000000000000004, so sums of many amounts can show trailing digits when printed.
         */
        private double transAmount;
        private int transType;

        public String getActivityPolicyName() {
            return activityPolicyName;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getChannelOrderNo() {
            return channelOrderNo;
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

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getQrSn() {
            return qrSn;
        }

        public String getRemark() {
            return remark;
        }

        public String getShopName() {
            return shopName;
        }

        public double getTransAmount() {
            return transAmount;
        }

        public int getTransType() {
            return transType;
        }

        public void setActivityPolicyName(String activityPolicyName) {
            this.activityPolicyName = activityPolicyName;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelOrderNo(String channelOrderNo) {
            this.channelOrderNo = channelOrderNo;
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

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setDeviceTypeId(String deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setQrSn(String qrSn) {
            this.qrSn = qrSn;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setTransAmount(double transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }
    }
}
