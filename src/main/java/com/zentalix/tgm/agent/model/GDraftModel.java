/*
 * Holds a list of row records alongside a separate total count, with each row carrying account,
 * policy, channel, merchant and shop fields as plain values. Nothing here validates, parses or
 * derives anything: every field starts null and changes only through its own setter, so the row
 * list size and the total need not agree.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GDraftModel {
    /**
     * Stored by reference. The setter keeps the caller's list and the getter returns that same
     * list, so changes made through either side are seen by both; null until set.
     */
    private List<RowsDTO> rows;
    /**
     * Boxed Integer, so it is null until set, and unboxing it to int while null throws
     * NullPointerException. It is not computed from rows, so a list of size 3 can sit beside a
     * total of 20.
     */
    private Integer total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One row of the list. All fields are independent and start null, and fillRatio and createTime
     * are kept as strings, so any arithmetic or date handling is left to the caller.
     */
    public static class RowsDTO {
        private String account;
        private String activityPolicyId;
        private String activityPolicyName;
        private String channelCode;
        private String createTime;
        private String fillRatio;
        private String id;
        private String merchantAuditMsg;
        private String merchantAuditStatus;
        private String merchantId;
        private String merchantName;
        /**
         * merchantType and shopType are the only numeric fields in the row, and both are boxed, so
         * a missing value reads as null rather than 0.
         */
        private Integer merchantType;
        private String shopName;
        private Integer shopType;

        public String getAccount() {
            return account;
        }

        public String getActivityPolicyId() {
            return activityPolicyId;
        }

        public String getActivityPolicyName() {
            return activityPolicyName;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFillRatio() {
            return fillRatio;
        }

        public String getId() {
            return id;
        }

        public String getMerchantAuditMsg() {
            return merchantAuditMsg;
        }

        public String getMerchantAuditStatus() {
            return merchantAuditStatus;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public Integer getMerchantType() {
            return merchantType;
        }

        public String getShopName() {
            return shopName;
        }

        public Integer getShopType() {
            return shopType;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setActivityPolicyId(String activityPolicyId) {
            this.activityPolicyId = activityPolicyId;
        }

        public void setActivityPolicyName(String activityPolicyName) {
            this.activityPolicyName = activityPolicyName;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFillRatio(String fillRatio) {
            this.fillRatio = fillRatio;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantAuditMsg(String merchantAuditMsg) {
            this.merchantAuditMsg = merchantAuditMsg;
        }

        public void setMerchantAuditStatus(String merchantAuditStatus) {
            this.merchantAuditStatus = merchantAuditStatus;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantType(Integer merchantType) {
            this.merchantType = merchantType;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopType(Integer shopType) {
            this.shopType = shopType;
        }
    }
}
