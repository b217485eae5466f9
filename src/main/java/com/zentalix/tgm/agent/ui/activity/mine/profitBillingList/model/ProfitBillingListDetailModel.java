/*
 * Holds one settlement entry of a bill's detail breakdown, filled from JSON by Gson through the
 * serialized names. Each entry carries a settleType and three amounts: this level's, the lower
 * levels', and the net. The bill row model picks one of those amounts by matching settleType
 * against a detail type's code. All values are strings except settleType, and the three amount
 * getters turn a null or empty value into an empty string.
 */
package com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfitBillingListDetailModel implements Serializable {
    /**
     * id
     */
    @SerializedName("id")
    private String id;
    /**
     * 结算时间
     */
    @SerializedName("billDate")
    private String billDate;
    /**
     * 代理商编号
     */
    @SerializedName("agentCode")
    private String agentCode;
    /**
     * 代理商名称
     */
    @SerializedName("agentName")
    private String agentName;
    /**
     * 代理商信息
     */
    @SerializedName("agentInfo")
    private String agentInfo;
    /**
     * 本级回款
     */
    @SerializedName("currentProceedsAmount")
    private String currentProceedsAmount;
    /**
     * 下级回款
     */
    @SerializedName("descendantProceedsAmount")
    private String descendantProceedsAmount;
    /**
     * 实际回款
     */
    @SerializedName("netProceedsAmount")
    private String netProceedsAmount;
    /**
     * 结算类型
     */
    @SerializedName("settleType")
    private Integer settleType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(String agentInfo) {
        this.agentInfo = agentInfo;
    }

    /**
     * Returns "" for both null and empty text, so callers never receive null.
     * getDescendantProceedsAmount and getNetProceedsAmount follow the same rule.
     */
    public String getCurrentProceedsAmount() {
        if (TextUtils.isEmpty(currentProceedsAmount)) {
            return "";
        }
        return currentProceedsAmount;
    }

    public void setCurrentProceedsAmount(String currentProceedsAmount) {
        this.currentProceedsAmount = currentProceedsAmount;
    }

    public String getDescendantProceedsAmount() {
        if (TextUtils.isEmpty(descendantProceedsAmount)) {
            return "";
        }
        return descendantProceedsAmount;
    }

    public void setDescendantProceedsAmount(String descendantProceedsAmount) {
        this.descendantProceedsAmount = descendantProceedsAmount;
    }

    public String getNetProceedsAmount() {
        if (TextUtils.isEmpty(netProceedsAmount)) {
            return "";
        }
        return netProceedsAmount;
    }

    public void setNetProceedsAmount(String netProceedsAmount) {
        this.netProceedsAmount = netProceedsAmount;
    }

    /**
     * Null when the JSON omits it. The bill row model compares it with a detail type's code to
     * find the entry it needs, so an entry with no settleType is never the one chosen for display.
     */
    public Integer getSettleType() {
        return settleType;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }
}
