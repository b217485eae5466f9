/*
 * Gson-mapped detail entry for one profit row, loaded on demand when a row is first expanded and
 * attached to that row's RowsDTO. RowsDTO.getDetailMoistening scans a list of these, matches
 * settleType against a ProfitBillingDetailType, and returns the matching entry's current amount.
 * Amounts are kept as strings exactly as received, and the getters add no defaults, so any field
 * can be null when the key is absent.
 */
package com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LowerLevelProfitStatsDetailModel implements Serializable {
    @SerializedName("agentCode")
    private String agentCode;
    @SerializedName("agentInfo")
    private String agentInfo;
    @SerializedName("agentName")
    private String agentName;
    @SerializedName("billDate")
    private String billDate;
    /**
     * The only amount read by getDetailMoistening. A null value there becomes "0.00".
     */
    @SerializedName("currentProceedsAmount")
    private String currentProceedsAmount;
    @SerializedName("descendantProceedsAmount")
    private String descendantProceedsAmount;
    @SerializedName("id")
    private String id;
    @SerializedName("netProceedsAmount")
    private String netProceedsAmount;
    /**
     * Boxed Integer, so an absent key leaves it null rather than zero.
     */
    @SerializedName("settleType")
    private Integer settleType;

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentInfo() {
        return agentInfo;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getCurrentProceedsAmount() {
        return currentProceedsAmount;
    }

    public String getDescendantProceedsAmount() {
        return descendantProceedsAmount;
    }

    public String getId() {
        return id;
    }

    public String getNetProceedsAmount() {
        return netProceedsAmount;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setAgentInfo(String agentInfo) {
        this.agentInfo = agentInfo;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setCurrentProceedsAmount(String currentProceedsAmount) {
        this.currentProceedsAmount = currentProceedsAmount;
    }

    public void setDescendantProceedsAmount(String descendantProceedsAmount) {
        this.descendantProceedsAmount = descendantProceedsAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNetProceedsAmount(String netProceedsAmount) {
        this.netProceedsAmount = netProceedsAmount;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }
}
