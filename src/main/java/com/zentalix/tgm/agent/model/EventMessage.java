/*
 * Event carrier built through one of three constructors. Each constructor sets type plus a
 * different subset of the other three fields, so the fields a receiver may read depend on which
 * constructor made the message, and any field not set stays null until its setter is called.
 */
package com.zentalix.tgm.agent.model;

public class EventMessage {

    private String type;
    private String msg;
    private String industryName;
    private String industryDesc;
    /**
     * This sets only type, leaving msg, industryName and industryDesc null.
     */
    public EventMessage(String type) {
        this.type = type;
    }
    /**
     * Here the second argument becomes msg. In the three-argument form, the second argument
     * becomes industryName instead.
     */
    public EventMessage(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    /**
     * This sets the two industry fields and leaves msg null. For example, new EventMessage(t, a,
     * b) gives getMsg() == null and getIndustryName() == a.
     */
    public EventMessage(String type, String industryName, String industryDesc) {
        this.type = type;
        this.industryName = industryName;
        this.industryDesc = industryDesc;
    }

    public String getIndustryDesc() {
        return industryDesc;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }
    public void setIndustryDesc(String industryDesc) {
        this.industryDesc = industryDesc;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(String type) {
        this.type = type;
    }
}
