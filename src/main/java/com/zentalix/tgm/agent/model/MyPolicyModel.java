/*
 * Wraps one page of policy results as Gson decodes them, with rows holding the entries and total a
 * count read on its own, so total need not equal rows.size(). Each RowsDTO carries the same eight
 * keys as MyPolicyCenterModel, but here they are bound with Gson's @SerializedName instead of
 * fastjson, and the two classes cannot stand in for each other without copying field by field.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desc: 我的策略
 */
public class MyPolicyModel {

    /**
     * rows stays null when the response has no rows key, so it is checked before iterating;
     * getRows hands out this same list, not a copy.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * total is an int defaulting to 0 and is never derived from rows here.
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

    public static class RowsDTO {
        /**
         * activityInfoName : 测试活动数据你12
         * activityPolicyId : 6277
         * activityPolicyName : 测试策略数据11211
         * configStatus : 1
         * createTime : 2022-10-28 16:46:17
         * defaultStatus : true
         * isDirectAgent : false
         * isFlag : false
         */

        @SerializedName("activityInfoName")
        private String activityInfoName;
        /**
         * A numeric id such as 6277 in the response is read by Gson's string adapter as the text
         * "6277".
         */
        @SerializedName("activityPolicyId")
        private String activityPolicyId;
        @SerializedName("activityPolicyName")
        private String activityPolicyName;
        @SerializedName("configStatus")
        private int configStatus;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("defaultStatus")
        private boolean defaultStatus;
        /**
         * isDirectAgent and isFlag keep their is-prefixed JSON names through the annotations,
         * while the accessors isIsDirectAgent and isIsFlag add a second prefix.
         */
        @SerializedName("isDirectAgent")
        private boolean isDirectAgent;
        @SerializedName("isFlag")
        private boolean isFlag;

        public String getActivityInfoName() {
            return activityInfoName;
        }

        public String getActivityPolicyId() {
            return activityPolicyId;
        }

        public String getActivityPolicyName() {
            return activityPolicyName;
        }

        public int getConfigStatus() {
            return configStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isDefaultStatus() {
            return defaultStatus;
        }

        public boolean isIsDirectAgent() {
            return isDirectAgent;
        }

        public boolean isIsFlag() {
            return isFlag;
        }

        public void setActivityInfoName(String activityInfoName) {
            this.activityInfoName = activityInfoName;
        }

        public void setActivityPolicyId(String activityPolicyId) {
            this.activityPolicyId = activityPolicyId;
        }

        public void setActivityPolicyName(String activityPolicyName) {
            this.activityPolicyName = activityPolicyName;
        }

        public void setConfigStatus(int configStatus) {
            this.configStatus = configStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDefaultStatus(boolean defaultStatus) {
            this.defaultStatus = defaultStatus;
        }

        public void setIsDirectAgent(boolean isDirectAgent) {
            this.isDirectAgent = isDirectAgent;
        }

        public void setIsFlag(boolean isFlag) {
            this.isFlag = isFlag;
        }
    }
}
