/*
 * Names each of the nine amounts in a bill's settlement details and maps it to the settleType of
 * the detail line that carries it. The adapters pass a constant to the row, which finds the line
 * by getType and takes the own, lower-level or net amount by the constant's kind.
 */
package com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model;

/**
 * One amount of a bill's settlement details. type is the settleType of the detail line that holds
 * the amount: 1 transaction cash-back, 2 merchant-compliance cash-back, 3 device-compliance
 * cash-back. Each line carries three amounts, so three constants share a type: TOTAL is the
 * agent's own amount, SUB the lower levels' amount, NET the amount actually paid.
 */
public enum ProfitBillingDetailType {
    TRANS_TOTAL_CASHBACK(1),
    TRANS_SUB_CASHBACK(1),
    TRANS_NET_CASHBACK(1),
    MER_COMPLIANCE_TOTAL_CASHBACK(2),
    MER_COMPLIANCE_SUB_CASHBACK(2),
    MER_COMPLIANCE_NET_CASHBACK(2),
    DEVICE_COMPLIANCE_TOTAL_CASHBACK(3),
    DEVICE_COMPLIANCE_SUB_CASHBACK(3),
    DEVICE_COMPLIANCE_NET_CASHBACK(3);

    private final int type;

    ProfitBillingDetailType(int type) {
        this.type = type;
    }

    /**
     * Several constants return the same value, so this cannot tell TOTAL, SUB and NET apart; the
     * constant itself must be kept.
     */
    public int getType() {
        return type;
    }
}
