/*
 * Holds one row of a subordinate's policy list: the policy's id and name, its campaign's name,
 * when it was created, and status values for the row.
 */
package com.zentalix.tgm.agent.model;

/**
 * One campaign policy of a direct subordinate agent, as listed on the subordinate's page.
 */
public class GDirectsubordinateTempModel {
    private String activityPolicyId;
    private String activityPolicyName;
    private String activityInfoName;
    /**
     * The creation time is text and stays as sent. Nothing here parses it.
     */
    private String createTime;
    /** 1 when the subordinate's rates are set for the policy. */
    private int configStatus;
    private boolean defaultStatus;
    /**
     * The field name carries the is prefix, so its accessors are isIsDirectAgent and
     * setIsDirectAgent. By bean naming rules these give the property name isDirectAgent, which
     * matches the field, whereas isDirectAgent() would have given directAgent.
     */
    private boolean isDirectAgent;
    /**
     * Follows the same pattern as isDirectAgent, so the property name stays isFlag.
     */
    private boolean isFlag;

    public String getActivityPolicyId() {
        return activityPolicyId;
    }

    public void setActivityPolicyId(String activityPolicyId) {
        this.activityPolicyId = activityPolicyId;
    }

    public String getActivityPolicyName() {
        return activityPolicyName;
    }

    public void setActivityPolicyName(String activityPolicyName) {
        this.activityPolicyName = activityPolicyName;
    }

    public String getActivityInfoName() {
        return activityInfoName;
    }

    public void setActivityInfoName(String activityInfoName) {
        this.activityInfoName = activityInfoName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getConfigStatus() {
        return configStatus;
    }

    public void setConfigStatus(int configStatus) {
        this.configStatus = configStatus;
    }

    public boolean isDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(boolean defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public boolean isIsDirectAgent() {
        return isDirectAgent;
    }

    public void setIsDirectAgent(boolean isDirectAgent) {
        this.isDirectAgent = isDirectAgent;
    }

    public boolean isIsFlag() {
        return isFlag;
    }

    public void setIsFlag(boolean isFlag) {
        this.isFlag = isFlag;
    }
}
