/*
 * Holds statistics rows and a total count, mapped by Gson from the JSON keys total and rows. Each
 * RowsDTO is one entry with a time String, an int type and four double amounts, and the types only
 * store and return values.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GTransactionModel {
    @com.google.gson.annotations.SerializedName("total")
    private int total;
    /**
     * A reply without a rows key leaves this null, not an empty list.
     */
    @com.google.gson.annotations.SerializedName("rows")
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public static class RowsDTO {
        /**
         * The double amounts are not related to each other here; proceedsTotal is stored as
         * received, not summed from proceedsAmount and proceedsDescendant.
         */
        @com.google.gson.annotations.SerializedName("proceedsTotal")
        private double proceedsTotal;
        @com.google.gson.annotations.SerializedName("proceedsDescendant")
        private double proceedsDescendant;
        @com.google.gson.annotations.SerializedName("transAmount")
        private double transAmount;
        /**
         * statisticsTime is an unparsed String and statisticsType a raw int; this class neither
         * checks a format nor gives the type values any meaning.
         */
        @com.google.gson.annotations.SerializedName("statisticsTime")
        private String statisticsTime;
        @com.google.gson.annotations.SerializedName("statisticsType")
        private int statisticsType;
        @com.google.gson.annotations.SerializedName("proceedsAmount")
        private double proceedsAmount;

        public double getProceedsTotal() {
            return proceedsTotal;
        }

        public double getProceedsDescendant() {
            return proceedsDescendant;
        }

        public double getTransAmount() {
            return transAmount;
        }

        public String getStatisticsTime() {
            return statisticsTime;
        }

        public int getStatisticsType() {
            return statisticsType;
        }

        public double getProceedsAmount() {
            return proceedsAmount;
        }

        public void setProceedsTotal(double proceedsTotal) {
            this.proceedsTotal = proceedsTotal;
        }

        public void setProceedsDescendant(double proceedsDescendant) {
            this.proceedsDescendant = proceedsDescendant;
        }

        public void setTransAmount(double transAmount) {
            this.transAmount = transAmount;
        }

        public void setStatisticsTime(String statisticsTime) {
            this.statisticsTime = statisticsTime;
        }

        public void setStatisticsType(int statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setProceedsAmount(double proceedsAmount) {
            this.proceedsAmount = proceedsAmount;
        }
    }
}
