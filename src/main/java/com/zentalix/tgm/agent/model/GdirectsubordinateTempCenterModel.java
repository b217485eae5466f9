package com.zentalix.tgm.agent.model;

import java.util.List;

import p3.JsonName;

public class GdirectsubordinateTempCenterModel {

    @JsonName(name = "rows")
    private List<RowsDTO> rows;
    @JsonName(name = "total")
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
     * One template row. Booleans default to false and configStatus to 0 when absent.
     */
    public static class RowsDTO {
        @JsonName(name = "activityInfoName")
        private String activityInfoName;
        @JsonName(name = "activityPolicyId")
        private String activityPolicyId;
        @JsonName(name = "activityPolicyName")
        private String activityPolicyName;
        @JsonName(name = "configStatus")
        private int configStatus;
        @JsonName(name = "createTime")
        private String createTime;
        @JsonName(name = "defaultStatus")
        private boolean defaultStatus;
        /**
         * Because the field starts with "is", the accessors are named isIsDirectAgent and
         * setIsDirectAgent. Code that derives property names from accessors may therefore see the
         * property as "isDirectAgent".
         */
        @JsonName(name = "isDirectAgent")
        private boolean isDirectAgent;
        @JsonName(name = "isFlag")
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

        /**
         * Named with a doubled "Is" because the field itself begins with "is"; renaming this
         * accessor changes the property name that accessor-based tools derive from it.
         */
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
