/*
 * Holds one page of RowsDTO entries with an int total, all through plain getters and setters. The
 * class does no sorting or ranking itself: rankNo and every other row field hold whatever the
 * setters were given, and nothing checks that total matches rows.size(). Each row mixes int
 * counters with several values kept as strings, so callers must convert those strings themselves
 * before doing arithmetic on them.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GTeamTopModel {

    private List<RowsDTO> rows;
    /**
     * Because total is a primitive int, an unset total reads as 0.
     */
    private int total;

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

    public static class RowsDTO {

        /**
         * This is not computed from the row's position, so a row's rankNo and its index in rows
         * can differ unless the caller keeps them in step.
         */
        private int rankNo;
        /**
         * Held as a String while deviceTotal is an int, so summing or comparing it needs parsing
         * first. Non-numeric text would fail at that point, not when it is set here.
         */
        private String bindDeviceNum;
        /**
         * Like merNumType, newStoreType, tranAmountType and tranNumType, this is a bare int with
         * no constants or checks in this class. Any value is accepted, and an unset one reads as
         * 0.
         */
        private int bindDeviceType;
        private String createTime;
        private int deviceTotal;
        private int haveToEquipment;
        private String id;
        private String merNum;
        private int merNumType;
        private int merTotal;
        private int newStoreType;
        private String salesmanName;
        private int tranAmountType;
        private int tranNumType;
        /**
         * Stored as text, so no binary rounding happens here. Summing amounts needs a conversion
         * such as new BigDecimal(transAmount), which throws NumberFormatException on non-numeric
         * text.
         */
        private String transAmount;
        private int transNum;

        public int getRankNo() {
            return rankNo;
        }

        public String getBindDeviceNum() {
            return bindDeviceNum;
        }

        public int getBindDeviceType() {
            return bindDeviceType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeviceTotal() {
            return deviceTotal;
        }

        public int getHaveToEquipment() {
            return haveToEquipment;
        }

        public String getId() {
            return id;
        }

        public String getMerNum() {
            return merNum;
        }

        public int getMerNumType() {
            return merNumType;
        }

        public int getMerTotal() {
            return merTotal;
        }

        public int getNewStoreType() {
            return newStoreType;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public int getTranAmountType() {
            return tranAmountType;
        }

        public int getTranNumType() {
            return tranNumType;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public int getTransNum() {
            return transNum;
        }

        public void setRankNo(int rankNo) {
            this.rankNo = rankNo;
        }

        public void setBindDeviceNum(String bindDeviceNum) {
            this.bindDeviceNum = bindDeviceNum;
        }

        public void setBindDeviceType(int bindDeviceType) {
            this.bindDeviceType = bindDeviceType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceTotal(int deviceTotal) {
            this.deviceTotal = deviceTotal;
        }

        public void setHaveToEquipment(int haveToEquipment) {
            this.haveToEquipment = haveToEquipment;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setMerNum(String merNum) {
            this.merNum = merNum;
        }

        public void setMerNumType(int merNumType) {
            this.merNumType = merNumType;
        }

        public void setMerTotal(int merTotal) {
            this.merTotal = merTotal;
        }

        public void setNewStoreType(int newStoreType) {
            this.newStoreType = newStoreType;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public void setTranAmountType(int tranAmountType) {
            this.tranAmountType = tranAmountType;
        }

        public void setTranNumType(int tranNumType) {
            this.tranNumType = tranNumType;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransNum(int transNum) {
            this.transNum = transNum;
        }
    }
}
