/*
 * Holds a list of store records plus a total count. The outer class pairs a list of RowsDTO with
 * total. Each RowsDTO is a flat set of agent, sub-agent, merchant and salesman codes and names,
 * two day counts, two date strings and a shop name. Values go in through setters and come out
 * through getters with no computation.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

/**
 * @描述： 没有交易或者下降的门店的model
 */
public class GMerchantLossModel {

    /**
     * rows : [{"agentCode":"20000210","agentName":"","agentUnderCode":"20000351","agentUnderName":"","continuousDeclineDay":0,"lastTransTime":"2022-11-10","merchantId":"37d17d9491ae4edc9c6b","merchantName":"","noTurnoverDay":351,"openTime":"2022-10-27","salesmanCode":"31334","salesmanName":""}]
     * total : 8
     */

    private List<RowsDTO> rows;
    /**
     * Count taken as given, not derived from the list: in the sample payload above total is 8
     * while rows holds a single entry, so total can exceed rows.size().
     */
    private int total;

    /**
     * Returns the list itself, not a copy; null when never set, so check before iterating.
     */
    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One store row; text fields default to null and the two day counters to 0 when not set.
     */
    public static class RowsDTO {
        /**
         * agentCode : 20000210
         * agentName :
         * agentUnderCode : 20000351
         * agentUnderName :
         * continuousDeclineDay : 0
         * lastTransTime : 2022-11-10
         * merchantId : 37d17d9491ae4edc9c6b
         * merchantName :
         * noTurnoverDay : 351
         * openTime : 2022-10-27
         * salesmanCode : 31334
         * salesmanName :
         */

        private String agentCode;
        private String agentName;
        private String agentUnderCode;
        private String agentUnderName;
        /**
         * continuousDeclineDay and noTurnoverDay are int counts of days; the sample row carries 0
         * and 351, and a key left out also reads as 0.
         */
        private int continuousDeclineDay;
        /**
         * lastTransTime and openTime are date text in year-month-day form in the sample; nothing
         * here parses them, so ordering or comparing them is up to the caller.
         */
        private String lastTransTime;
        /**
         * merchantId is a String; the sample value mixes digits and letters, so it cannot be
         * treated as a number.
         */
        private String merchantId;
        private String merchantName;
        private int noTurnoverDay;
        private String openTime;
        private String salesmanCode;
        private String salesmanName;
        /**
         * shopName is not among the keys of the sample row; it stays null unless a payload carries
         * it or setShopName is called.
         */
        private String shopName;

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentUnderCode() {
            return agentUnderCode;
        }

        public String getAgentUnderName() {
            return agentUnderName;
        }

        public int getContinuousDeclineDay() {
            return continuousDeclineDay;
        }

        public String getLastTransTime() {
            return lastTransTime;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getNoTurnoverDay() {
            return noTurnoverDay;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getSalesmanCode() {
            return salesmanCode;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAgentUnderCode(String agentUnderCode) {
            this.agentUnderCode = agentUnderCode;
        }

        public void setAgentUnderName(String agentUnderName) {
            this.agentUnderName = agentUnderName;
        }

        public void setContinuousDeclineDay(int continuousDeclineDay) {
            this.continuousDeclineDay = continuousDeclineDay;
        }

        public void setLastTransTime(String lastTransTime) {
            this.lastTransTime = lastTransTime;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setNoTurnoverDay(int noTurnoverDay) {
            this.noTurnoverDay = noTurnoverDay;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setSalesmanCode(String salesmanCode) {
            this.salesmanCode = salesmanCode;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
