/*
 * Carries the registration request fields for Gson, whose @SerializedName keys fix the JSON name
 * sent for each field. Every field, including the phone account, oemId and codes, is a String, so
 * values keep leading zeros and are not range-checked here.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

/**
 * @desc: 注册
 */
public class PRegister {

    @SerializedName("account")
    private String account;//	string	15888888888	手机号
    @SerializedName("agentName")
    private String agentName;//	string	zhangsan	真实姓名 agentName
    @SerializedName("oemId")
    private String oemId;//	string	2111	oemId
    /**
     * The password goes out exactly as set; this class applies no format rule and accepts any
     * string, including null.
     */
    @SerializedName("password")
    private String password;//	string	a123456	密码
    @SerializedName("recommendCode")
    private String recommendCode;//	string	DL3445554	推荐码
    @SerializedName("smsCode")
    private String smsCode;//	string	123456	验证码

    public String getAccount() {
        return account;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getOemId() {
        return oemId;
    }

    public String getPassword() {
        return password;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setOemId(String oemId) {
        this.oemId = oemId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
