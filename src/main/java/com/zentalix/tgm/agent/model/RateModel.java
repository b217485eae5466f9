/*
 * Models a merchant's fee-rate change list, filled by Gson: a merchant id plus a list of
 * MerchantTransFeeRateUpdListDTO entries, each tagged with a transaction type. The list getter
 * hands back the stored list itself, so a missing key yields null and callers must check before
 * iterating.
 */
package com.zentalix.tgm.agent.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: "获取服务商发起成功的商户交易费率修改列表"
 */
public class RateModel {

    @SerializedName("merchantId")
    private String merchantId;//商户编号
    @SerializedName("merchantTransFeeRateUpdList")
    private List<MerchantTransFeeRateUpdListDTO> merchantTransFeeRateUpdList;//商户费率变动信息

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Returns the held list, not a copy, so edits a caller makes to it are seen through this model
     * too.
     */
    public List<MerchantTransFeeRateUpdListDTO> getMerchantTransFeeRateUpdList() {
        return merchantTransFeeRateUpdList;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantTransFeeRateUpdList(List<MerchantTransFeeRateUpdListDTO> merchantTransFeeRateUpdList) {
        this.merchantTransFeeRateUpdList = merchantTransFeeRateUpdList;
    }

    /**
     * Static so Gson can create entries without an enclosing RateModel instance.
     */
    public static class MerchantTransFeeRateUpdListDTO {
        @SerializedName("merchantDefaultD0Rate")
        private String merchantDefaultD0Rate;//商户T0费率，单位(万分之)
        private String merchantDefaultD1Limit;//商户D1的固定手续费，单位（分）
        @SerializedName("merchantDefaultD1Rate")
        private String merchantDefaultD1Rate;//商户D1费率，单位(万分之)
        /**
         * A missing or null transType key leaves this int at 0, a value outside the listed codes.
         */
        @SerializedName("transType")
        private int transType;//交易类型 1微信 ，2支付宝

        public String getMerchantDefaultD0Rate() {
            return merchantDefaultD0Rate;
        }

        public String getMerchantDefaultD1Limit() {
            // Null or empty becomes "", letting callers display or append the fee without a null
            // check; the D0 and D1 rate getters have no such fallback.
            if (TextUtils.isEmpty(merchantDefaultD1Limit)) {
                return "";
            }
            return merchantDefaultD1Limit;
        }

        public String getMerchantDefaultD1Rate() {
            return merchantDefaultD1Rate;
        }

        public int getTransType() {
            return transType;
        }

        public void setMerchantDefaultD0Rate(String merchantDefaultD0Rate) {
            this.merchantDefaultD0Rate = merchantDefaultD0Rate;
        }

        public void setMerchantDefaultD1Limit(String merchantDefaultD1Limit) {
            this.merchantDefaultD1Limit = merchantDefaultD1Limit;
        }

        public void setMerchantDefaultD1Rate(String merchantDefaultD1Rate) {
            this.merchantDefaultD1Rate = merchantDefaultD1Rate;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

    }
}
