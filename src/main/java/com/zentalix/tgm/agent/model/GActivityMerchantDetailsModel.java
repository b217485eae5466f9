/*
 * Holds one page of per-agent activity figures: total is a count, and each row gives an agent's
 * code, id, name, merchant number, active number and active rate. The fields have no annotations,
 * so JSON keys have to match the field names.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GActivityMerchantDetailsModel {

    /**
     * Taken as received; nothing relates it to rows.size().
     */
    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return this.total;
    }

    /**
     * Returns the stored list itself.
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

        /**
         * activeNumber, activeRate and merchantNumber are Strings, not numbers. Any arithmetic on
         * them, such as working out a rate from the two counts, needs parsing first and throws
         * NumberFormatException on non-numeric text.
         */
        private String activeNumber;
        private String activeRate;
        private String agentCode;
        private String agentId;
        private String agentName;
        private String merchantNumber;

        public String getActiveNumber() {
            return this.activeNumber;
        }

        public String getActiveRate() {
            return this.activeRate;
        }

        public String getAgentCode() {
            return this.agentCode;
        }

        public String getAgentId() {
            return this.agentId;
        }

        public String getAgentName() {
            return this.agentName;
        }

        public String getMerchantNumber() {
            return this.merchantNumber;
        }

        public void setActiveNumber(String activeNumber) {
            this.activeNumber = activeNumber;
        }

        public void setActiveRate(String activeRate) {
            this.activeRate = activeRate;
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

        public void setMerchantNumber(String merchantNumber) {
            this.merchantNumber = merchantNumber;
        }
    }
}
