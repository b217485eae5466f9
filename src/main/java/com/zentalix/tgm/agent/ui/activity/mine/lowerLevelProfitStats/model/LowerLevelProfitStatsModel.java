/*
 * Gson-mapped page of lower-level profit rows together with the overall row count the list uses
 * for paging and for its empty state. Each RowsDTO carries the server fields for one agent's bill
 * plus two client-only fields: the expand flag and the detail list attached after a detail
 * request. Several getters replace empty values with display defaults such as "" or "0.00", while
 * the rest return raw values that may be null. The activity flips the expand flag and attaches
 * details on these same row objects, so their state persists across adapter rebinds for as long as
 * the list holds them.
 */
package com.zentalix.tgm.agent.ui.activity.mine.lowerLevelProfitStats.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model.ProfitBillingDetailType;

import java.io.Serializable;
import java.util.List;

public class LowerLevelProfitStatsModel implements Serializable {

    @SerializedName("rows")
    private List<RowsDTO> rows;
    @SerializedName("total")
    private Integer total;

    /**
     * Returned as received, with no empty-list default when the key is absent.
     */
    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        // Null maps to -1, so callers can tell a missing total from a real 0. In the activity, -1
        // marks the list as complete and hides both the list and the empty view.
        return total == null ? -1 : total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Field names match the JSON keys through SerializedName. Getters default only agentCode,
     * agentName and currentProceedsAmount.
     */
    public static class RowsDTO {
        @SerializedName("agentCode")
        private String agentCode;
        @SerializedName("agentId")
        private String agentId;
        @SerializedName("agentInfo")
        private String agentInfo;
        @SerializedName("agentLevel")
        private Integer agentLevel;
        @SerializedName("agentName")
        private String agentName;
        @SerializedName("auditStatus")
        private Integer auditStatus;
        @SerializedName("billDate")
        private String billDate;
        @SerializedName("currentProceedsAmount")
        private String currentProceedsAmount;
        @SerializedName("descendantProceedsAmount")
        private String descendantProceedsAmount;
        @SerializedName("firstAgentInfo")
        private String firstAgentInfo;
        @SerializedName("id")
        private String id;
        @SerializedName("netProceedsAmount")
        private String netProceedsAmount;
        @SerializedName("parentAgentInfo")
        private String parentAgentInfo;
        @SerializedName("paymentStatus")
        private Integer paymentStatus;
        @SerializedName("refundAmountTotal")
        private String refundAmountTotal;
        @SerializedName("refundNum")
        private Integer refundNum;
        @SerializedName("transAmountTotal")
        private String transAmountTotal;
        @SerializedName("transNum")
        private Integer transNum;

        /**
         * Client-side UI state. toggleExpand sets and clears it, keeping at most one row expanded.
         */
        public boolean isExpand;

        /**
         * Stays null until details are loaded for this row and passed in by toggleExpand.
         */
        private List<LowerLevelProfitStatsDetailModel> lowerLevelProfitStatsDetailModel;

        public String getAgentCode() {
            // Both null and "" come back as "", so views never receive null.
            return TextUtils.isEmpty(agentCode) ? "" : agentCode;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentInfo() {
            return agentInfo;
        }

        public Integer getAgentLevel() {
            return agentLevel;
        }

        //返回 {等级, 图标资源}，未知等级时为 {-1, 等级}
        public Integer[] getAgentLevelResource() {
            Integer agentLevel = getAgentLevel();
            // A missing level returns null instead of an array, so callers must check before
            // reading either element.
            if (agentLevel == null) {
                return null;
            }
            switch (agentLevel) {
                case 1:
                    return new Integer[]{1, 2131689527};
                case 2:
                    return new Integer[]{2, 2131689682};
                case 3:
                    return new Integer[]{3, 2131689560};
                default:
                    // For an unlisted level such as 7, this yields {-1, 7}. The second element
                    // then holds the raw level, not a resource, so callers must test the first
                    // element before using the second as an icon.
                    return new Integer[]{-1, (Integer) agentLevel};
            }
        }

        public String getAgentName() {
            return TextUtils.isEmpty(agentName) ? "" : agentName;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getCurrentProceedsAmount() {
            // Empty or missing becomes "0.00". The other amount getters here return the raw value.
            return TextUtils.isEmpty(currentProceedsAmount) ? "0.00" : currentProceedsAmount;
        }

        public String getDescendantProceedsAmount() {
            return descendantProceedsAmount;
        }

        //取第一条结算类型匹配的明细的本级金额
        public String getDetailMoistening(ProfitBillingDetailType type) {
            // Reads the attached detail list, so this only has meaning after
            // setLowerLevelProfitStatsDetailModel has been called for this row.
            for (LowerLevelProfitStatsDetailModel model : lowerLevelProfitStatsDetailModel) {
                if (model.getSettleType() == type.getType()) {
                    return model.getCurrentProceedsAmount() != null ? model.getCurrentProceedsAmount().toString() : "0.00";
                }
            }
            // An empty list or no matching settle type both give "0.00". For example, details with
            // types 1 and 2 queried with a type whose value is 3 fall through to here.
            return "0.00";
        }

        public String getFirstAgentInfo() {
            return firstAgentInfo;
        }

        public String getId() {
            return id;
        }

        public List<LowerLevelProfitStatsDetailModel> getLowerLevelProfitStatsDetailModel() {
            return lowerLevelProfitStatsDetailModel;
        }

        public String getNetProceedsAmount() {
            return netProceedsAmount;
        }

        public String getParentAgentInfo() {
            return parentAgentInfo;
        }

        public Integer getPaymentStatus() {
            return paymentStatus;
        }

        public String getRefundAmountTotal() {
            return refundAmountTotal;
        }

        public Integer getRefundNum() {
            return refundNum;
        }

        public String getTransAmountTotal() {
            return transAmountTotal;
        }

        public Integer getTransNum() {
            return transNum;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentInfo(String agentInfo) {
            this.agentInfo = agentInfo;
        }

        public void setAgentLevel(Integer agentLevel) {
            this.agentLevel = agentLevel;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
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

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setFirstAgentInfo(String firstAgentInfo) {
            this.firstAgentInfo = firstAgentInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLowerLevelProfitStatsDetailModel(List<LowerLevelProfitStatsDetailModel> lowerLevelProfitStatsDetailModel) {
            this.lowerLevelProfitStatsDetailModel = lowerLevelProfitStatsDetailModel;
        }

        public void setNetProceedsAmount(String netProceedsAmount) {
            this.netProceedsAmount = netProceedsAmount;
        }

        public void setParentAgentInfo(String parentAgentInfo) {
            this.parentAgentInfo = parentAgentInfo;
        }

        public void setPaymentStatus(Integer paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setRefundAmountTotal(String refundAmountTotal) {
            this.refundAmountTotal = refundAmountTotal;
        }

        public void setRefundNum(Integer refundNum) {
            this.refundNum = refundNum;
        }

        public void setTransAmountTotal(String transAmountTotal) {
            this.transAmountTotal = transAmountTotal;
        }

        public void setTransNum(Integer transNum) {
            this.transNum = transNum;
        }
    }
}
