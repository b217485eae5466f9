/*
 * Holds one ranking group like GroupAgentTeamTopEntity but with six int selectors and no agent or
 * salesman ones. Its rows likewise have no agentNum or salesmanNum. The class only stores and
 * returns values: it does no sorting or checking, and it keeps the children list by reference.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GroupTeamTopEntity {

    private int bindDeviceType;
    /**
     * Can be null or empty. The same list object is shared with whoever passed it in, so changes
     * made through either reference are seen by both.
     */
    private List<ChildTeamTopEntity> children;
    private int deviceType;
    private int merNumType;
    private int newStoreType;
    private int tranAmountType;
    private int tranNumType;

    /**
     * Argument order is newStoreType, bindDeviceType, tranAmountType, tranNumType, merNumType,
     * deviceType. That differs from the field order and from GroupAgentTeamTopEntity, where
     * bindDeviceType comes fourth. Since all are int, a misordered call compiles and stores values
     * in the wrong fields.
     */
    public GroupTeamTopEntity(int newStoreType, int bindDeviceType, int tranAmountType, int tranNumType, int merNumType, int deviceType, List<ChildTeamTopEntity> children) {
        this.newStoreType = newStoreType;
        this.bindDeviceType = bindDeviceType;
        this.tranAmountType = tranAmountType;
        this.tranNumType = tranNumType;
        this.merNumType = merNumType;
        this.deviceType = deviceType;
        this.children = children;
    }

    public int getBindDeviceType() {
        return bindDeviceType;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ChildTeamTopEntity> getChildren() {
        return children;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getMerNumType() {
        return merNumType;
    }

    public int getNewStoreType() {
        return newStoreType;
    }

    public int getTranAmountType() {
        return tranAmountType;
    }

    public int getTranNumType() {
        return tranNumType;
    }

    public void setBindDeviceType(int bindDeviceType) {
        this.bindDeviceType = bindDeviceType;
    }

    public void setChildren(List<ChildTeamTopEntity> children) {
        this.children = children;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setMerNumType(int merNumType) {
        this.merNumType = merNumType;
    }

    public void setNewStoreType(int newStoreType) {
        this.newStoreType = newStoreType;
    }

    public void setTranAmountType(int tranAmountType) {
        this.tranAmountType = tranAmountType;
    }

    public void setTranNumType(int tranNumType) {
        this.tranNumType = tranNumType;
    }

    /**
     * Has the same simple name as GroupAgentTeamTopEntity.ChildTeamTopEntity but is a separate
     * type with fewer fields. A list of one cannot be passed where a list of the other is
     * expected, so imports must name the right outer class.
     */
    public static class ChildTeamTopEntity {
        private String bindDeviceNum;
        private String createTime;
        private int deviceTotal;
        private String id;
        private String merNum;
        /**
         * Integer allows null for an absent value. Unboxing a null into int throws
         * NullPointerException.
         */
        private Integer merTotal;
        private int rankNo;
        private String salesmanName;
        /**
         * Kept as text, so the caller parses it before doing any arithmetic.
         */
        private String transAmount;
        private Integer transNum;

        public String getBindDeviceNum() {
            return bindDeviceNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeviceTotal() {
            return deviceTotal;
        }

        public String getId() {
            return id;
        }

        public String getMerNum() {
            return merNum;
        }

        public Integer getMerTotal() {
            return merTotal;
        }

        /**
         * Returns 0 if setRankNo was never called, and the class gives no other way to tell a rank
         * of 0 from an unset one.
         */
        public int getRankNo() {
            return rankNo;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getTransAmount() {
            return transAmount;
        }

        /**
         * May be null, following the same unboxing rule as merTotal.
         */
        public Integer getTransNum() {
            return transNum;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setMerNum(String merNum) {
            this.merNum = merNum;
        }

        public void setMerTotal(Integer merTotal) {
            this.merTotal = merTotal;
        }

        public void setRankNo(int rankNo) {
            this.rankNo = rankNo;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransNum(Integer transNum) {
            // Accepts null, putting transNum back to unset.
            this.transNum = transNum;
        }
    }
}
