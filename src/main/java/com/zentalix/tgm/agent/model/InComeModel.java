/*
 * Holds two identifier Strings, channelMerchantId and merchantId, with plain getters and setters.
 * Both stay null until set, and nothing links one to the other.
 */
package com.zentalix.tgm.agent.model;

public class InComeModel {
    private String channelMerchantId;
    private String merchantId;

    public String getChannelMerchantId() {
        return channelMerchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setChannelMerchantId(String channelMerchantId) {
        this.channelMerchantId = channelMerchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
