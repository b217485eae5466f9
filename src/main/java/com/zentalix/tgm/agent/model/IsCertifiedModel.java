/*
 * Holds one agent record decoded by Gson, which matches each JSON key named in a @SerializedName
 * annotation to the field below it and writes the field directly rather than through the setters.
 * The class has no logic: every getter returns its field unchanged and every setter overwrites it,
 * so it puts no checks on the values it holds.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

/**
 * @desc: 是否认证Model
 */
public class IsCertifiedModel {

    @SerializedName("agentCode")
    private String agentCode;
    @SerializedName("agentMobile")
    private String agentMobile;
    @SerializedName("agentName")
    private String agentName;
    @SerializedName("agentNum")
    private String agentNum;
    @SerializedName("agentSuperiors")
    private String agentSuperiors;
    /**
     * certifyState and state are primitive ints, so a response that omits either key leaves it at
     * 0, and a caller cannot tell a missing value from an explicit 0.
     */
    @SerializedName("certifyState")
    private int certifyState;
    @SerializedName("email")
    private String email;
    @SerializedName("salesmanNum")
    private String salesmanNum;
    @SerializedName("state")
    private int state;

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentNum() {
        return agentNum;
    }

    public String getAgentSuperiors() {
        return agentSuperiors;
    }

    /**
     * Returns the raw code unchanged; no meaning is attached to any number in this class, so each
     * comparison belongs to the caller.
     */
    public int getCertifyState() {
        return certifyState;
    }

    public String getEmail() {
        return email;
    }

    public String getSalesmanNum() {
        return salesmanNum;
    }

    public int getState() {
        return state;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setAgentSuperiors(String agentSuperiors) {
        this.agentSuperiors = agentSuperiors;
    }

    public void setCertifyState(int certifyState) {
        this.certifyState = certifyState;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSalesmanNum(String salesmanNum) {
        this.salesmanNum = salesmanNum;
    }

    public void setState(int state) {
        this.state = state;
    }
}
