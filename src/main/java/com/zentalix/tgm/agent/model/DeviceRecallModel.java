/*
 * Holds one agent's recall entry as decoded by Gson: the agent's code, id and name, a num count
 * and subordinate agent info, each bound to its @SerializedName key. It is a flat Serializable
 * object with plain accessors; num is a primitive int, so a missing key reads 0, while the String
 * fields stay null.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceRecallModel implements Serializable {

    @SerializedName("agentCode")
    private String agentCode;
    @SerializedName("agentId")
    private String agentId;
    @SerializedName("agentName")
    private String agentName;
    @SerializedName("num")
    private int num;
    @SerializedName("subordinateAgentInfo")
    private String subordinateAgentInfo;

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getNum() {
        return num;
    }

    public String getSubordinateAgentInfo() {
        return subordinateAgentInfo;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSubordinateAgentInfo(String subordinateAgentInfo) {
        this.subordinateAgentInfo = subordinateAgentInfo;
    }
}
