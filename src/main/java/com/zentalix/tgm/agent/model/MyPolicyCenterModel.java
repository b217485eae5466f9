/*
 * Describes one activity policy entry bound with fastjson, where @JSONField(name) on each field
 * fixes the JSON key regardless of the Java property name. Besides the policy fields it carries
 * the boolean isFlag, and it holds no logic beyond plain accessors.
 */
package com.zentalix.tgm.agent.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MyPolicyCenterModel {

    /**
     *      "activityPolicyName":”TG-001-2022-11-01” ,
     *                 "activityPolicyId":123,
     *                 "configStatus": 1,  策略配置状态（1：启用  0：禁用）
     *                 "isDirectAgent": false,  （是否是直属代理商）
     *                 "defaultStatus": false,  （是否是默认）
     *                 "createTime": "2022-01-08 12:30:52"
     */
    @JSONField(name = "activityPolicyName")//活动策略名称
    private String activityPolicyName;

    /**
     * The getter isIsFlag and setter setIsFlag follow JavaBean naming for a boolean property
     * called isFlag, which matches both this field and its JSON key.
     */
    @JSONField(name = "isFlag")
    private boolean isFlag;//用于区分我的活动列表

    @JSONField(name = "activityInfoName")//所属活动
    private String activityInfoName;

    /**
     * The id is a String while the sample shows the number 123; fastjson converts such a number to
     * the text "123", so ids are compared as strings.
     */
    @JSONField(name = "activityPolicyId")
    private String activityPolicyId;

    /**
     * configStatus is a plain int, so a missing key leaves 0, which reads the same as the disabled
     * value.
     */
    @JSONField(name = "configStatus")// 策略配置状态（1：启用  0：禁用）
    private int configStatus;

    @JSONField(name = "isDirectAgent")// 是否是直属代理商
    private boolean isDirectAgent;

    @JSONField(name = "defaultStatus")//是否是默认
    private boolean defaultStatus;

    @JSONField(name = "createTime")//活动开始时间
    private String createTime;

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
