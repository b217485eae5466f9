/*
 * Pairs a type string with a head-icon string. The constructor sets both together, either can be
 * replaced later through a setter, and nothing checks them for null.
 */
package com.zentalix.tgm.agent.model;

public class EventInfoMessage {

    private String type;
    private String headIcon;

    public EventInfoMessage(String type, String headIcon) {
        this.type = type;
        this.headIcon = headIcon;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getType() {
        return type;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setType(String type) {
        this.type = type;
    }
}
