/*
 * Holds one ranking group made of eight int selector values and a list of ChildTeamTopEntity rows,
 * where each row carries the counts and totals for one ranked entry. Callers can set everything at
 * once through the constructor or field by field through the setters. Nothing in the class reads,
 * checks or sorts these values; it only stores them and returns them. The children list is kept by
 * reference and never copied, so the object and its creator share one list.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GroupAgentTeamTopEntity {
    /**
     * All eight selector fields are plain int and default to 0 when an object is built without
     * this constructor. Because they are all int, swapping two constructor arguments still
     * compiles and silently stores values in the wrong fields.
     */
    private int newStoreType;
    private int tranAmountType;
    private int tranNumType;
    private int bindDeviceType;
    private int agentType;
    private int salesmanType;
    private int merNumType;
    private int deviceType;
    /**
     * Can be null or empty, since neither the constructor nor setChildren checks it. Callers of
     * getChildren have to handle both cases themselves.
     */
    private List<ChildTeamTopEntity> children;

    /**
     * Takes the arguments in field order, from newStoreType through deviceType and then children,
     * and stores each one as given. If the caller later adds a row to the list it passed in,
     * getChildren shows that row too.
     */
    public GroupAgentTeamTopEntity(int newStoreType, int tranAmountType, int tranNumType, int bindDeviceType, int agentType, int salesmanType, int merNumType, int deviceType, List<ChildTeamTopEntity> children) {
        this.newStoreType = newStoreType;
        this.tranAmountType = tranAmountType;
        this.tranNumType = tranNumType;
        this.bindDeviceType = bindDeviceType;
        this.agentType = agentType;
        this.salesmanType = salesmanType;
        this.merNumType = merNumType;
        this.deviceType = deviceType;
        this.children = children;
    }

    public int getAgentType() {
        return agentType;
    }

    public int getBindDeviceType() {
        return bindDeviceType;
    }

    /**
     * Returns the same list that was stored, not a copy. Sorting or removing rows through this
     * reference changes the group's own data.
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

    public int getSalesmanType() {
        return salesmanType;
    }

    public int getTranAmountType() {
        return tranAmountType;
    }

    public int getTranNumType() {
        return tranNumType;
    }

    public void setAgentType(int agentType) {
        this.agentType = agentType;
    }

    public void setBindDeviceType(int bindDeviceType) {
        this.bindDeviceType = bindDeviceType;
    }

    /**
     * Replaces the whole list reference. The old list is dropped from this object but is left
     * unchanged.
     */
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

    public void setSalesmanType(int salesmanType) {
        this.salesmanType = salesmanType;
    }

    public void setTranAmountType(int tranAmountType) {
        this.tranAmountType = tranAmountType;
    }

    public void setTranNumType(int tranNumType) {
        this.tranNumType = tranNumType;
    }

    /**
     * A static nested type, so a row can be created without an outer instance. It has the same
     * simple name as the nested type in GroupTeamTopEntity, but the two are unrelated types. This
     * one also has agentNum and salesmanNum. On a new row, int fields start at 0 and String and
     * Integer fields start at null.
     */
    public static class ChildTeamTopEntity {
        private int agentNum;
        /**
         * bindDeviceNum, merNum and transAmount are kept as text while the device total is an int.
         * Any arithmetic on them needs the caller to parse the String first.
         */
        private String bindDeviceNum;
        private String createTime;
        private int deviceTotal;
        private String id;
        private String merNum;
        /**
         * merTotal and transNum are Integer rather than int, so null can mark a value that was
         * never received. The int fields cannot tell "unset" apart from 0.
         */
        private Integer merTotal;
        /**
         * Stored exactly as given; the class does not assign it or keep the ranks unique or
         * ordered.
         */
        private int rankNo;
        private String salesmanName;
        private int salesmanNum;
        private String transAmount;
        private Integer transNum;

        public int getAgentNum() {
            return agentNum;
        }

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

        /**
         * May return null; assigning the result to an int unboxes it and throws
         * NullPointerException when it is null.
         */
        public Integer getMerTotal() {
            return merTotal;
        }

        public int getRankNo() {
            return rankNo;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public int getSalesmanNum() {
            return salesmanNum;
        }

        public String getTransAmount() {
            return transAmount;
        }

        /**
         * Same null rule as getMerTotal. For example, "int n = row.getTransNum();" throws if
         * transNum was never set.
         */
        public Integer getTransNum() {
            return transNum;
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

        public void setSalesmanNum(int salesmanNum) {
            this.salesmanNum = salesmanNum;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        /**
         * Accepts null, which puts the field back into its unset state.
         */
        public void setTransNum(Integer transNum) {
            this.transNum = transNum;
        }
    }
}
