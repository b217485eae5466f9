/*
 * Carries an earnings summary made of a bill state, an overall amount sum and three breakdown
 * objects, each pairing a proceeds amount with a rate. Gson's SerializedName annotations tie every
 * field to the JSON key of the same name, so a Java field can be renamed without changing the key
 * read or written. No totals are computed, and proceedsAmountSum is stored as given.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class GEarningModel {

    /**
     * Declared as double, so a whole number such as 1 is held as 1.0, and an absent key leaves it
     * at 0.0 rather than null.
     */
    @SerializedName("billState")
    private double billState;
    @SerializedName("deviceStandardProceeds")
    private DeviceStandardProceedsDTO deviceStandardProceeds;
    @SerializedName("merchantStandardProceeds")
    private MerchantStandardProceedsDTO merchantStandardProceeds;
    /**
     * Independent of the three breakdowns: setting it does not change their amounts, and changing
     * theirs does not update it.
     */
    @SerializedName("proceedsAmountSum")
    private double proceedsAmountSum;
    @SerializedName("transProceeds")
    private TransProceedsDTO transProceeds;

    public double getBillState() {
        return billState;
    }

    public DeviceStandardProceedsDTO getDeviceStandardProceeds() {
        return deviceStandardProceeds;
    }

    public MerchantStandardProceedsDTO getMerchantStandardProceeds() {
        return merchantStandardProceeds;
    }

    public double getProceedsAmountSum() {
        return proceedsAmountSum;
    }

    public TransProceedsDTO getTransProceeds() {
        return transProceeds;
    }

    public void setBillState(double billState) {
        this.billState = billState;
    }

    public void setDeviceStandardProceeds(DeviceStandardProceedsDTO deviceStandardProceeds) {
        this.deviceStandardProceeds = deviceStandardProceeds;
    }

    public void setMerchantStandardProceeds(MerchantStandardProceedsDTO merchantStandardProceeds) {
        this.merchantStandardProceeds = merchantStandardProceeds;
    }

    public void setProceedsAmountSum(double proceedsAmountSum) {
        this.proceedsAmountSum = proceedsAmountSum;
    }

    public void setTransProceeds(TransProceedsDTO transProceeds) {
        this.transProceeds = transProceeds;
    }

    /**
     * The three breakdown classes have the same two fields but are separate types, so an instance
     * of one cannot be assigned where another is expected. A nested object missing from the JSON
     * leaves its field null.
     */
    public static class DeviceStandardProceedsDTO {

        @SerializedName("proceedsAmount")
        private double proceedsAmount;
        /**
         * The rate is text, not a number, so it stays exactly as received and must be parsed by
         * the caller before any arithmetic.
         */
        @SerializedName("rate")
        private String rate;

        public double getProceedsAmount() {
            return proceedsAmount;
        }

        public String getRate() {
            return rate;
        }

        public void setProceedsAmount(double proceedsAmount) {
            this.proceedsAmount = proceedsAmount;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }

    public static class MerchantStandardProceedsDTO {

        @SerializedName("proceedsAmount")
        private double proceedsAmount;
        @SerializedName("rate")
        private String rate;

        public double getProceedsAmount() {
            return proceedsAmount;
        }

        public String getRate() {
            return rate;
        }

        public void setProceedsAmount(double proceedsAmount) {
            this.proceedsAmount = proceedsAmount;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }

    public static class TransProceedsDTO {

        @SerializedName("proceedsAmount")
        private double proceedsAmount;
        @SerializedName("rate")
        private String rate;

        public double getProceedsAmount() {
            return proceedsAmount;
        }

        public String getRate() {
            return rate;
        }

        public void setProceedsAmount(double proceedsAmount) {
            this.proceedsAmount = proceedsAmount;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
