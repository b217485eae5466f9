/*
 * Pairs each payment-state label shown in the filter with the code the server uses, and converts
 * between the two by a linear scan of values().
 */
package com.zentalix.tgm.agent.ui.activity.mine.profitBillingList.model;

/**
 * Payment state of a profit bill: the label the state filter shows and the paymentStatus code
 * the server uses. ALL is the filter without a state; its code is empty.
 */
public enum ProfitBillingState {
    ALL("全部", ""),
    PENDING_PAYMENT("待打款", "0"),
    PENDING_SUCCESSFUL("打款成功", "1"),
    PENDING_FAIL("打款失败", "2"),
    TOBE_PROCESSED("待处理", "3");

    private final String name;
    private final String stateType;

    ProfitBillingState(String name, String stateType) {
        this.name = name;
        this.stateType = stateType;
    }

    public String getName() {
        return name;
    }

    /**
     * The paymentStatus code of the state with this label; an unknown label gives ALL's empty
     * code.
     */
    public String getStateType(String name) {
        for (ProfitBillingState state : values()) {
            if (state.name.equals(name)) {
                return state.stateType;
            }
        }
        return ALL.stateType;
    }

    /**
     * The label of the state with this paymentStatus code; an unknown code gives "".
     */
    public String getStateName(String stateType) {
        for (ProfitBillingState state : values()) {
            if (state != ALL && state.stateType.equals(stateType)) {
                return state.name;
            }
        }
        return "";
    }
}
