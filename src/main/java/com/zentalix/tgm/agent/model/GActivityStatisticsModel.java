/*
 * Holds three activity totals, all as Strings: an active count, an active rate and a merchant
 * count. They display exactly as received but need parsing before any calculation.
 */
package com.zentalix.tgm.agent.model;

public class GActivityStatisticsModel {
    private String activeNumber;
    private String activeRate;
    private String merchantNumber;

    public String getActiveNumber() {
        return activeNumber;
    }

    public String getActiveRate() {
        return activeRate;
    }

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public void setActiveNumber(String activeNumber) {
        this.activeNumber = activeNumber;
    }

    public void setActiveRate(String activeRate) {
        this.activeRate = activeRate;
    }

    public void setMerchantNumber(String merchantNumber) {
        this.merchantNumber = merchantNumber;
    }
}
