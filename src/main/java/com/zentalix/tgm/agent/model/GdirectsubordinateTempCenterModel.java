/*
 * Holds activity-policy rows and a separate total count, bound with fastjson @JSONField names
 * rather than the Gson annotations used by the other models in this package. Each RowsDTO carries
 * activity and policy names, a policy id, an int config status, a creation time String and three
 * boolean flags. The types only store and return values.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class GdirectsubordinateTempCenterModel {

    @JSONField(name = "rows")
    private List<RowsDTO> rows;
    @JSONField(name = "total")
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list reference, not a copy; total is stored separately and not checked
     * against rows.size().
     */
    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO {
        @JSONField(name = "activityInfoName")
        private String activityInfoName;
        @JSONField(name = "activityPolicyId")
        private String activityPolicyId;
        @JSONField(name = "activityPolicyName")
        private String activityPolicyName;
        /**
         * configStatus is a raw int code with no meaning given here; a missing key leaves it 0.
         */
        @JSONField(name = "configStatus")
        private int configStatus;
        @JSONField(name = "createTime")
        private String createTime;
        /**
         * defaultStatus, isDirectAgent and isFlag are primitive booleans, so an absent key reads
         * false, the same as a sent false.
         */
        @JSONField(name = "defaultStatus")
        private boolean defaultStatus;
        @JSONField(name = "isDirectAgent")
        private boolean isDirectAgent;
        @JSONField(name = "isFlag")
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
