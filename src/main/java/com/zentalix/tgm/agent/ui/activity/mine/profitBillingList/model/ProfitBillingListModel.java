/*
 * Maps one page of the profit bill list: the total count across all pages and the rows of this
 * page. Each RowsDTO is one bill with agent, transaction, refund and proceeds figures plus audit
 * and payment states. It also carries two values the screen sets itself, the fetched detail
 * breakdown and whether the row is expanded. Helper getters turn raw values into display values:
 * the payment state name, whether the agent state is shown, and the amount for a chosen detail
 * type read from the stored breakdown.
 */
package com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfitBillingListModel implements Serializable {

    /**
     * 总记录数
     */
    @SerializedName("total")
    private Integer total;
    /**
     * 分页数据
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;

    /**
     * Total rows across all pages. The list screen stops load-more once it holds this many rows
     * and shows its empty view when the total is 0.
     */
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * One bill row. The Gson-named fields come from the list response, while
     * profitBillingListDetailModel and isExpand are set by the screen when a row is tapped.
     */
    public static class RowsDTO implements Serializable {
        /**
         * 账单主键
         */
        @SerializedName("id")
        private String id;
        /**
         * 代理商ID
         */
        @SerializedName("agentId")
        private String agentId;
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
         * 上级代理信息
         */
        @SerializedName("parentAgentInfo")
        private String parentAgentInfo;
        /**
         * 所属一级代理
         */
        @SerializedName("firstAgentInfo")
        private String firstAgentInfo;
        /**
         * 交易笔数
         */
        @SerializedName("transNum")
        private Integer transNum;
        /**
         * 交易金额
         */
        @SerializedName("transAmountTotal")
        private String transAmountTotal;
        /**
         * 退款笔数
         */
        @SerializedName("refundNum")
        private Integer refundNum;
        /**
         * 退款金额
         */
        @SerializedName("refundAmountTotal")
        private String refundAmountTotal;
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
         * 结算时间
         */
        @SerializedName("billDate")
        private String billDate;
        /**
         * 代理商级别
         */
        @SerializedName("agentLevel")
        private Integer agentLevel;
        /**
         * 审核状态
         */
        @SerializedName("auditStatus")
        private Integer auditStatus;
        /**
         * 付款状态
         */
        @SerializedName("paymentStatus")
        private Integer paymentStatus;
        /**
         * Detail breakdown for this bill. It stays null until the screen stores the fetched list
         * on first expand, and getDetailMoistening reads it.
         */
        private List<ProfitBillingListDetailModel> profitBillingListDetailModel;
        //是否是展开详情
        public boolean isExpand;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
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

        public String getParentAgentInfo() {
            return parentAgentInfo;
        }

        public void setParentAgentInfo(String parentAgentInfo) {
            this.parentAgentInfo = parentAgentInfo;
        }

        public String getFirstAgentInfo() {
            return firstAgentInfo;
        }

        public void setFirstAgentInfo(String firstAgentInfo) {
            this.firstAgentInfo = firstAgentInfo;
        }

        public Integer getTransNum() {
            return transNum;
        }

        public void setTransNum(Integer transNum) {
            this.transNum = transNum;
        }

        public String getTransAmountTotal() {
            return transAmountTotal;
        }

        public void setTransAmountTotal(String transAmountTotal) {
            this.transAmountTotal = transAmountTotal;
        }

        public Integer getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(Integer refundNum) {
            this.refundNum = refundNum;
        }

        public String getRefundAmountTotal() {
            return refundAmountTotal;
        }

        public void setRefundAmountTotal(String refundAmountTotal) {
            this.refundAmountTotal = refundAmountTotal;
        }

        /**
         * This getter and the ones for the descendant amount, the net amount and billDate return
         * "" for null or empty text, so an absent value shows as blank text.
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

        public String getBillDate() {
            if (TextUtils.isEmpty(billDate)) {
                return "";
            }
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public Integer getAgentLevel() {
            return agentLevel;
        }

        public void setAgentLevel(Integer agentLevel) {
            this.agentLevel = agentLevel;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public Integer getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(Integer paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        /**
         * A missing status gives "". Otherwise the status is converted to its string form, so 2
         * becomes "2", and looked up through ProfitBillingState.ALL.getStateName.
         */
        public String getPaymentStatusDetail() {
            if (paymentStatus == null) return "";

            return ProfitBillingState.ALL.getStateName(paymentStatus.toString());
        }

        /**
         * Level 0 or 1 gives true and level 2 or higher gives false, the same cut the list screen
         * uses for its state filter. A missing level gives false.
         */
        public boolean isShowAgentState() {
            if (agentLevel == null) return false;
            return agentLevel <= 1;
        }

        /**
         * Read by the list and toggled by the screen in showBillDetails, which keeps at most one
         * row expanded.
         */
        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public List<ProfitBillingListDetailModel> getProfitBillingListDetailModel() {
            return profitBillingListDetailModel;
        }

        public void setProfitBillingListDetailModel(List<ProfitBillingListDetailModel> profitBillingListDetailModel) {
            this.profitBillingListDetailModel = profitBillingListDetailModel;
        }

        /**
         * Expects the breakdown to be stored with setProfitBillingListDetailModel first, since it
         * iterates that list directly. It takes the first entry whose settleType equals
         * type.getType() and picks the field by the type's group. The three TOTAL types read this
         * level's amount, the three SUB types read the lower levels' amount, and the three NET
         * types read the net amount.
         */
        public String getDetailMoistening(ProfitBillingDetailType type) {
            for (ProfitBillingListDetailModel detail : profitBillingListDetailModel) {
                if (type.getType() == detail.getSettleType()) {
                    // A type outside these nine cases leaves the switch without returning, and the
                    // scan moves on to the next entry.
                    switch (type) {
                        case TRANS_TOTAL_CASHBACK:
                        case MER_COMPLIANCE_TOTAL_CASHBACK:
                        case DEVICE_COMPLIANCE_TOTAL_CASHBACK:
                            return detail.getCurrentProceedsAmount();
                        case TRANS_SUB_CASHBACK:
                        case DEVICE_COMPLIANCE_SUB_CASHBACK:
                        case MER_COMPLIANCE_SUB_CASHBACK:
                            return detail.getDescendantProceedsAmount();
                        case TRANS_NET_CASHBACK:
                        case MER_COMPLIANCE_NET_CASHBACK:
                        case DEVICE_COMPLIANCE_NET_CASHBACK:
                            return detail.getNetProceedsAmount();
                    }
                }
            }
            // Reached when no entry matches. An entry that matches but has an empty amount returns
            // the getter's "" instead, so the two cases display differently.
            return "0.00";
        }
    }
}
