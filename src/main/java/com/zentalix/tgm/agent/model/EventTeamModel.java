/*
 * Mutable bean of agent and salesman filter values plus an int type and a total. It is filled and
 * read through plain getters and setters with no validation. The only value not left at Java's
 * default is certifyState, which starts at -1.
 */
package com.zentalix.tgm.agent.model;

public class EventTeamModel {

    private String agentId;
    private String agentMobile;
    private String agentName;
    /**
     * This starts at -1 rather than Java's default of 0. A new instance therefore reports -1 from
     * getCertifyState() until setCertifyState() stores another value.
     */
    private int certifyState = -1;
    /**
     * The end and start times are plain strings with no parsing. Nothing checks that the start is
     * before the end, or that either one is set.
     */
    private String createTimeEnd;
    private String createTimeStart;
    private String salesmanInfoId;
    private String salesmanInfoName;
    /**
     * Both total and type default to 0 and take any int through their setters, since no range
     * check is applied.
     */
    private int total;
    private int type;

    public String getAgentId() {
        return agentId;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getCertifyState() {
        return certifyState;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public String getSalesmanInfoId() {
        return salesmanInfoId;
    }

    public String getSalesmanInfoName() {
        return salesmanInfoName;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setCertifyState(int certifyState) {
        this.certifyState = certifyState;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setSalesmanInfoId(String salesmanInfoId) {
        this.salesmanInfoId = salesmanInfoId;
    }

    public void setSalesmanInfoName(String salesmanInfoName) {
        this.salesmanInfoName = salesmanInfoName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }
}
