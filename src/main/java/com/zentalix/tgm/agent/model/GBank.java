/*
 * Pairs a bank name with a channel code, both plain Strings mapped by their field names.
 */
package com.zentalix.tgm.agent.model;

public class GBank {

    private String bankName;
    private String channelCode;

    public String getBankName() {
        return this.bankName;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
