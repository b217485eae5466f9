/*
 * Holds one page of an agent ranking within a team. total is a count, and each row gives an
 * agent's rank, name, agent, salesman, merchant and device counts, transaction figures and
 * creation time. Keys come from the unannotated field names. Some figures are ints and others are
 * Strings, so the two kinds cannot be mixed in arithmetic without parsing.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GAgentTeamTopModel {

    /**
     * Taken as received; nothing ties it to rows.size().
     */
    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return this.total;
    }

    /**
     * Returns the held list itself, which is null if the key was absent.
     */
    public List<RowsDTO> getRows() {
        return this.rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public static class RowsDTO {

        private String agentId;
        private String agentName;
        private int agentNum;
        /**
         * bindDeviceNum and merNum are Strings while deviceTotal and merTotal are ints. A ratio
         * such as merNum over merTotal needs merNum parsed first.
         */
        private String bindDeviceNum;
        private String createTime;
        private int deviceTotal;
        private String merNum;
        private int merTotal;
        /**
         * rankNo is stored as sent. The order of rows in the list is not checked against it.
         */
        private int rankNo;
        private int salesmanNum;
        /**
         * transAmount is text but transNum is an int. An average per transaction needs the amount
         * parsed and a guard for transNum being 0.
         */
        private String transAmount;
        private int transNum;

        public String getAgentId() {
            return this.agentId;
        }

        public String getAgentName() {
            return this.agentName;
        }

        public int getAgentNum() {
            return this.agentNum;
        }

        public String getBindDeviceNum() {
            return this.bindDeviceNum;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public int getDeviceTotal() {
            return this.deviceTotal;
        }

        public String getMerNum() {
            return this.merNum;
        }

        public int getMerTotal() {
            return this.merTotal;
        }

        public int getRankNo() {
            return this.rankNo;
        }

        public int getSalesmanNum() {
            return this.salesmanNum;
        }

        public String getTransAmount() {
            return this.transAmount;
        }

        public int getTransNum() {
            return this.transNum;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAgentNum(int agentNum) {
            this.agentNum = agentNum;
        }

        public void setBindDeviceNum(String bindDeviceNum) {
            this.bindDeviceNum = bindDeviceNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceTotal(int deviceTotal) {
            this.deviceTotal = deviceTotal;
        }

        public void setMerNum(String merNum) {
            this.merNum = merNum;
        }

        public void setMerTotal(int merTotal) {
            this.merTotal = merTotal;
        }

        public void setRankNo(int rankNo) {
            this.rankNo = rankNo;
        }

        public void setSalesmanNum(int salesmanNum) {
            this.salesmanNum = salesmanNum;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransNum(int transNum) {
            this.transNum = transNum;
        }
    }
}
