/*
 * Plain Serializable bean holding an agent id, an agent level, a message string and a boolean
 * selection flag, read and written only through its getters and setters.
 */
package com.zentalix.tgm.agent.model;

import java.io.Serializable;

public class DirectlyModel implements Serializable {

    private String agentId;
    private int agentLevel;
    private String agentMessage;
    /**
     * This flag starts false. Its accessors are isCheck() and setCheck(boolean), so the setter's
     * name does not repeat the field's "is" prefix.
     */
    private boolean isCheck;

    public String getAgentId() {
        return agentId;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public String getAgentMessage() {
        return agentMessage;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public void setAgentMessage(String agentMessage) {
        this.agentMessage = agentMessage;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
