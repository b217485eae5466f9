/*
 * Describes one activity policy in a list: its names, description, id and merchant type name, plus
 * two counts of merchants split by whether they applied.
 */
package com.zentalix.tgm.agent.model;

public class GActiveListModel {
    private String activityDesc;
    private String activityInfoName;
    /**
     * Kept as a String, so two ids match only through equals. Using == compares references
     * instead.
     */
    private String activityPolicyId;
    private String activityPolicyName;
    /**
     * merApply and merNoApply are separate ints, and their sum is not stored. For 3 merchants who
     * applied and 7 who did not, the total of 10 is not held anywhere in this class.
     */
    private int merApply;
    private int merNoApply;
    private String merchantTypeName;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityInfoName() {
        return activityInfoName;
    }

    public String getActivityPolicyId() {
        return activityPolicyId;
    }

    public String getActivityPolicyName() {
        return activityPolicyName;
    }

    public int getMerApply() {
        return merApply;
    }

    public int getMerNoApply() {
        return merNoApply;
    }

    public String getMerchantTypeName() {
        return merchantTypeName;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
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

    public void setMerApply(int merApply) {
        this.merApply = merApply;
    }

    public void setMerNoApply(int merNoApply) {
        this.merNoApply = merNoApply;
    }

    public void setMerchantTypeName(String merchantTypeName) {
        this.merchantTypeName = merchantTypeName;
    }
}
