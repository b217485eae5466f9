/*
 * Holds one page of freeze records read from JSON: rows carries the records and total the count
 * reported with them. Gson's SerializedName fixes each wire key, so a field can be renamed in Java
 * without changing the key it reads. The outer class and RowsDTO both implement Serializable. Java
 * serialization needs that for the whole object graph, because writing the outer object also
 * writes every element of rows.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FreezeListModel implements Serializable {

    /**
     * Null when the JSON has no rows key. Nothing here ties its size to total.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    @SerializedName("total")
    private int total;

    /**
     * Returns the held list itself, not a copy, so edits made by the caller change this object.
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

    public static class RowsDTO implements Serializable{
        @SerializedName("createTime")
        private String createTime;
        /**
         * freezingSource and frozenState are plain ints that read 0 when their keys are absent,
         * which looks the same as an explicit 0.
         */
        @SerializedName("freezingSource")
        private int freezingSource;
        @SerializedName("freezingSourceId")
        private String freezingSourceId;
        @SerializedName("frozenState")
        private int frozenState;
        @SerializedName("id")
        private String id;
        /**
         * Stored as a double, so an amount such as 0.1 is held only approximately.
         */
        @SerializedName("preFrozenAmount")
        private double preFrozenAmount;
        @SerializedName("remarks")
        private String remarks;
        @SerializedName("serialNo")
        private String serialNo;

        public String getCreateTime() {
            return createTime;
        }

        public int getFreezingSource() {
            return freezingSource;
        }

        public String getFreezingSourceId() {
            return freezingSourceId;
        }

        public int getFrozenState() {
            return frozenState;
        }

        public String getId() {
            return id;
        }

        public double getPreFrozenAmount() {
            return preFrozenAmount;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFreezingSource(int freezingSource) {
            this.freezingSource = freezingSource;
        }

        public void setFreezingSourceId(String freezingSourceId) {
            this.freezingSourceId = freezingSourceId;
        }

        public void setFrozenState(int frozenState) {
            this.frozenState = frozenState;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPreFrozenAmount(double preFrozenAmount) {
            this.preFrozenAmount = preFrozenAmount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }
    }
}
