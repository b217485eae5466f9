/*
 * Holds one page of records as a list of RowsDTO entries plus an int total, with plain getters and
 * setters and no other logic. A caller fills an instance through the setters and reads it back
 * through the getters. Nothing checks or links the two fields, so total need not equal
 * rows.size(). Each nested RowsDTO keeps one record's fields exactly as given, with its times held
 * as unparsed strings.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GSpecialRecordModel {

    private List<RowsDTO> rows;
    /**
     * Because total is a primitive int, it reads as 0 when never set, so a missing count can't be
     * told apart from a real zero.
     */
    private int total;

    public List<RowsDTO> getRows() {
        // Returns the stored list itself, not a copy, so changes made through it show in this
        // object; it is null until setRows is called.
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
     * Declared static, so rows can be created and filled without an enclosing GSpecialRecordModel
     * instance.
     */
    public static class RowsDTO {

        private int activityType;
        /**
         * The time fields are plain strings with no format enforced or parsed here, so ordering or
         * comparing them depends entirely on the text that was stored.
         */
        private String applyTime;
        private String auditTime;
        private String contactName;
        private String industryName;
        private String merchantId;
        private int merchantType;
        /**
         * Stored as a binary double, so a decimal rate such as 0.1 is held only approximately, and
         * adding rates can show small rounding differences.
         */
        private double  rateVal;
        private String remark;
        private String shopName;
        private String stopTime;
        private String thirdPartyPlatform;

        public int getActivityType() {
            return activityType;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getContactName() {
            return contactName;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public double getRateVal() {
            return rateVal;
        }

        public String getRemark() {
            return remark;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStopTime() {
            return stopTime;
        }

        public String getThirdPartyPlatform() {
            return thirdPartyPlatform;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setRateVal(double rateVal) {
            this.rateVal = rateVal;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public void setThirdPartyPlatform(String thirdPartyPlatform) {
            this.thirdPartyPlatform = thirdPartyPlatform;
        }
    }
}
