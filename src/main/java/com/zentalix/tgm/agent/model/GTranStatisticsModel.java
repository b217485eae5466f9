/*
 * Holds one set of merchant transaction statistics as plain fields with getters and setters and no
 * logic of its own. The counts are ints that read 0 until set. The averages and the amount are
 * Strings that stay null until set and come back exactly as stored.
 */
package com.zentalix.tgm.agent.model;

public class GTranStatisticsModel {
    // 人均终端数
    private String avgStoreNum;
    // 商户交易人数
    private int liveMerNum;
    // 交易人数总额
    private String liveMerTransAmount;
    // 交易笔数
    private int liveMerTransNum;
    // 人均交易额
    private String avgStoreTransAmount;
    // 人均交易笔数
    private String avgTransNum;

    public String getAvgStoreNum() {
        return avgStoreNum;
    }

    public String getAvgStoreTransAmount() {
        return avgStoreTransAmount;
    }

    public String getAvgTransNum() {
        return avgTransNum;
    }

    /**
     * Returns 0 both when the count was zero and when it was never set, so callers cannot tell
     * those two cases apart from this value.
     */
    public int getLiveMerNum() {
        return liveMerNum;
    }

    public String getLiveMerTransAmount() {
        return liveMerTransAmount;
    }

    public int getLiveMerTransNum() {
        return liveMerTransNum;
    }

    public void setAvgStoreNum(String avgStoreNum) {
        this.avgStoreNum = avgStoreNum;
    }

    public void setAvgStoreTransAmount(String avgStoreTransAmount) {
        this.avgStoreTransAmount = avgStoreTransAmount;
    }

    public void setAvgTransNum(String avgTransNum) {
        this.avgTransNum = avgTransNum;
    }

    public void setLiveMerNum(int liveMerNum) {
        this.liveMerNum = liveMerNum;
    }

    public void setLiveMerTransAmount(String liveMerTransAmount) {
        this.liveMerTransAmount = liveMerTransAmount;
    }

    public void setLiveMerTransNum(int liveMerTransNum) {
        this.liveMerTransNum = liveMerTransNum;
    }
}
