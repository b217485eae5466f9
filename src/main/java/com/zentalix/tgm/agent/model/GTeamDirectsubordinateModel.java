/*
 * Holds one page of RowsDTO entries with an Integer total, using only getters and setters. Both
 * fields start as null and are set independently, so a reader must handle a null total or null
 * rows and can't assume total matches the list size. Each RowsDTO stores one entry's fields
 * exactly as passed in.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GTeamDirectsubordinateModel {

    private List<RowsDTO> rows;
    /**
     * This is a boxed Integer, unlike the int total in GSpecialRecordModel, so unboxing it into an
     * int while it is still null throws NullPointerException.
     */
    private Integer total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RowsDTO {

        private String agentCode;
        private String agentId;
        private String agentName;
        private Integer agentNum;
        private String createTime;
        private String headIcon;
        /**
         * A boxed Boolean with three states: true, false, or null when never set. Using it
         * directly in an if condition while it is null throws NullPointerException.
         */
        private Boolean policyState;
        private Integer salesmanNum;

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public Integer getAgentNum() {
            return agentNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public Boolean getPolicyState() {
            return policyState;
        }

        public Integer getSalesmanNum() {
            return salesmanNum;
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

        public void setAgentNum(Integer agentNum) {
            this.agentNum = agentNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public void setPolicyState(Boolean policyState) {
            this.policyState = policyState;
        }

        public void setSalesmanNum(Integer salesmanNum) {
            this.salesmanNum = salesmanNum;
        }
    }
}
