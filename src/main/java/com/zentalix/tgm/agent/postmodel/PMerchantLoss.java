/*
 * Groups the filter and paging values of one query: agent, agentUnder and salesman ids, an
 * open-time window, a type and a page number and size. No field has a default, so any filter left
 * unset reads back as null.
 */
package com.zentalix.tgm.agent.postmodel;

public class PMerchantLoss {
    private String agentId;
    private String agentUnderId;
    /**
     * Both open times stay raw strings: nothing here parses them or checks that openStartTime
     * comes before openEndTime.
     */
    private String openEndTime;
    private String openStartTime;
    /**
     * pageNum and pageSize are Integer, so unset paging reads as null, and using either in int
     * arithmetic throws a NullPointerException.
     */
    private Integer pageNum;
    private Integer pageSize;
    private String salesmanId;
    /**
     * type is an Integer that this class stores without interpreting or bounding it.
     */
    private Integer type;

    public String getAgentId() {
        return this.agentId;
    }

    public String getAgentUnderId() {
        return this.agentUnderId;
    }

    public String getOpenEndTime() {
        return this.openEndTime;
    }

    public String getOpenStartTime() {
        return this.openStartTime;
    }

    public Integer getPageNum() {
        return this.pageNum;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public String getSalesmanId() {
        return this.salesmanId;
    }

    public Integer getType() {
        return this.type;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentUnderId(String agentUnderId) {
        this.agentUnderId = agentUnderId;
    }

    public void setOpenEndTime(String openEndTime) {
        this.openEndTime = openEndTime;
    }

    public void setOpenStartTime(String openStartTime) {
        this.openStartTime = openStartTime;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
