/*
 * Carries one approved merchant fee-rate adjustment, pairing each current D1 fee and rate (the Old
 * fields) with the requested new value, plus settlement, transaction and timing codes. Fields are
 * public and also have accessors, so values may be set either way. The two fixed-fee getters turn
 * null or empty into an empty string, while the rate getters return the raw value, which can be
 * null.
 */
package com.zentalix.tgm.agent.model;

import android.text.TextUtils;

/**
 * Description: 已审核通过的商户费率信息---商户费率调整列表子项Model
 */
public class RateItem {

    //生效类型 0:立即生效（默认）  1：次日生效
    public int effectiveType;
    //想要修改成的D1固定收费（单位：分）
    public String merchantDefaultD1Limit;
    //当前的D1固定收费（单位：分）
    public String merchantDefaultD1LimitOld;
    //想要修改成的D1固定费率（单位：万分之）
    public String merchantDefaultD1Rate;
    //当前的D1固定费率（单位：万分之）
    public String merchantDefaultD1RateOld;
    //商户结算周期类型 1:T1  2：D1
    public int settleType;
    //交易类型 1微信 ，2支付宝,3刷卡
    public int transType;

    public int getEffectiveType() {
        return effectiveType;
    }

    public String getMerchantDefaultD1Limit() {
        // TextUtils.isEmpty is true for both null and "", so a missing fee comes back as "" and
        // can be shown or concatenated without a null check; the field itself stays null.
        if (TextUtils.isEmpty(merchantDefaultD1Limit)) {
            return "";
        }
        return merchantDefaultD1Limit;
    }

    public String getMerchantDefaultD1LimitOld() {
        if (TextUtils.isEmpty(merchantDefaultD1LimitOld)) {
            return "";
        }
        return merchantDefaultD1LimitOld;
    }

    /**
     * Rates are strings in ten-thousandths, so "60" means 0.60%; unlike the fee getters there is
     * no empty-string fallback here.
     */
    public String getMerchantDefaultD1Rate() {
        return merchantDefaultD1Rate;
    }

    public String getMerchantDefaultD1RateOld() {
        return merchantDefaultD1RateOld;
    }

    public int getSettleType() {
        return settleType;
    }

    public int getTransType() {
        return transType;
    }

    public void setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
    }

    public void setMerchantDefaultD1Limit(String merchantDefaultD1Limit) {
        this.merchantDefaultD1Limit = merchantDefaultD1Limit;
    }

    public void setMerchantDefaultD1LimitOld(String merchantDefaultD1LimitOld) {
        this.merchantDefaultD1LimitOld = merchantDefaultD1LimitOld;
    }

    public void setMerchantDefaultD1Rate(String merchantDefaultD1Rate) {
        this.merchantDefaultD1Rate = merchantDefaultD1Rate;
    }

    public void setMerchantDefaultD1RateOld(String merchantDefaultD1RateOld) {
        this.merchantDefaultD1RateOld = merchantDefaultD1RateOld;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }
}
