/*
 * Describes one page of activity applications: total is a count and rows holds the entries. Each
 * entry gives a status, a policy name, times, merchant and shop details and reward cycles. There
 * are no annotations, so a name-based JSON mapper must find keys spelled exactly as these fields,
 * and renaming a field changes the key it reads. Every time value is kept as a String, so any
 * ordering or date arithmetic needs parsing first.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GActiveAleryCanApplyModel {

    /**
     * Nothing here checks total against rows.size(). Both are taken as received.
     */
    private int total;
    /**
     * Null until set or when the key is absent. The getter hands out this same list.
     */
    private List<RowsDTO> rows;

    public int getTotal() {
        return this.total;
    }

    public List<RowsDTO> getRows() {
        return this.rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public static class RowsDTO {

        /**
         * activeStatus and merchantType are bare ints with no named constants here. An absent key
         * leaves 0, which cannot be told apart from a 0 that was sent.
         */
        private int activeStatus;
        private String activityPolicyName;
        /**
         * auditTime, createTime and endTime are unparsed text. Comparing them as Strings orders
         * them by characters, which matches time order only if every value uses one fixed-width
         * format.
         */
        private String auditTime;
        private String createTime;
        private String endTime;
        private String id;
        private String idcardName;
        private String merchantId;
        private int merchantType;
        /**
         * remainingCycle and rewardCycle are independent ints. Nothing here keeps remainingCycle
         * within 0 to rewardCycle.
         */
        private int remainingCycle;
        private String remark;
        private int rewardCycle;
        private String shopName;
        private String updateBy;

        public int getActiveStatus() {
            return this.activeStatus;
        }

        public String getActivityPolicyName() {
            return this.activityPolicyName;
        }

        public String getAuditTime() {
            return this.auditTime;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public String getId() {
            return this.id;
        }

        public String getIdcardName() {
            return this.idcardName;
        }

        public String getMerchantId() {
            return this.merchantId;
        }

        public int getMerchantType() {
            return this.merchantType;
        }

        public int getRemainingCycle() {
            return this.remainingCycle;
        }

        public String getRemark() {
            return this.remark;
        }

        public int getRewardCycle() {
            return this.rewardCycle;
        }

        public String getShopName() {
            return this.shopName;
        }

        public String getUpdateBy() {
            return this.updateBy;
        }

        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }

        public void setActivityPolicyName(String activityPolicyName) {
            this.activityPolicyName = activityPolicyName;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdcardName(String idcardName) {
            this.idcardName = idcardName;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setRemainingCycle(int remainingCycle) {
            this.remainingCycle = remainingCycle;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRewardCycle(int rewardCycle) {
            this.rewardCycle = rewardCycle;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }
    }
}
