/*
 * Holds rate and limit values as a top-level record with ladder maxima, a ladder string and a view
 * type, plus two nested lists: flat rate entries (costInfos) and ladder entries (costLadderInfos).
 * Every member is a field with a getter and setter, and nothing is computed or validated. The one
 * exception is three String getters in costLadderInfos, which turn null or empty into an empty
 * string. Lists are stored and returned as the same reference, so mutating a returned list changes
 * this model.
 */
package com.zentalix.tgm.agent.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Carries no serialization annotations, unlike the Gson-annotated models nearby, so a name-based
 * mapper would have to match these exact field names; renaming a field changes that contract.
 */
public class TradingProfitModel {

    /**
     * ladderAmountMax and ladderNumMax start at 0.0 and 0, and nothing here relates them to the
     * sizes or values in the two lists.
     */
    private double ladderAmountMax;
    private int ladderNumMax;
    private String ladder;
    /**
     * viewType is an int code defaulting to 0; this class never branches on it, so its meaning
     * lies entirely with the reader.
     */
    private int viewType;
    /**
     * Both lists are null until set, so callers must null-check before iterating.
     */
    private List<costInfos> costInfosList;

    private List<costLadderInfos> costLadderInfosList;

    public List<costInfos> getCostInfosList() {
        return costInfosList;
    }

    public List<costLadderInfos> getCostLadderInfosList() {
        return costLadderInfosList;
    }

    public String getLadder() {
        return ladder;
    }

    public double getLadderAmountMax() {
        return ladderAmountMax;
    }

    public int getLadderNumMax() {
        return ladderNumMax;
    }

    public int getViewType() {
        return viewType;
    }

    public void setCostInfosList(List<costInfos> costInfosList) {
        this.costInfosList = costInfosList;
    }

    public void setCostLadderInfosList(List<costLadderInfos> costLadderInfosList) {
        this.costLadderInfosList = costLadderInfosList;
    }

    public void setLadder(String ladder) {
        this.ladder = ladder;
    }

    public void setLadderAmountMax(double ladderAmountMax) {
        this.ladderAmountMax = ladderAmountMax;
    }

    public void setLadderNumMax(int ladderNumMax) {
        this.ladderNumMax = ladderNumMax;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Flat rate entry with three double rates, a flag defaulting to false and an int transType
     * defaulting to 0; no ordering between the rates is enforced.
     */
    public static class costInfos {
        /**
         * 阶梯收益
         */
        private double ladderProceedsCostD1Rate;
        /**
         * 登录用户收益
         */
        private double loginLadderProceedsCostD1Rate;
        /**
         * 商户当前收益
         */
        private double merchantDefaultD1Rate;

        /**
         * Has no Javadoc and defaults to false; the getter is named isUpsideDown, following
         * JavaBean boolean naming that name-based mappers rely on.
         */
        private boolean upsideDown;

        /**
         * 交易类型
         */
        private int transType;

        public double getLadderProceedsCostD1Rate() {
            return ladderProceedsCostD1Rate;
        }

        public double getLoginLadderProceedsCostD1Rate() {
            return loginLadderProceedsCostD1Rate;
        }

        public double getMerchantDefaultD1Rate() {
            return merchantDefaultD1Rate;
        }

        public int getTransType() {
            return transType;
        }

        public boolean isUpsideDown() {
            return upsideDown;
        }

        public void setLadderProceedsCostD1Rate(double ladderProceedsCostD1Rate) {
            this.ladderProceedsCostD1Rate = ladderProceedsCostD1Rate;
        }

        public void setLoginLadderProceedsCostD1Rate(double loginLadderProceedsCostD1Rate) {
            this.loginLadderProceedsCostD1Rate = loginLadderProceedsCostD1Rate;
        }

        public void setMerchantDefaultD1Rate(double merchantDefaultD1Rate) {
            this.merchantDefaultD1Rate = merchantDefaultD1Rate;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        public void setUpsideDown(boolean upsideDown) {
            this.upsideDown = upsideDown;
        }
    }

    /**
     * Ladder entry whose values mix types: several rates and limits are Strings while others are
     * doubles, so callers doing arithmetic must parse the String ones first.
     */
    public static class costLadderInfos {
        /**
         * 阶梯收益
         */
        private String ladderProceedsCostD1Rate;

        private String ladderProceedsCostD1Limit;

        private String ladderProceedsCostD0Rate;

        private double loginLadderProceedsCostD1Rate;

        private String loginLadderProceedsCostD1Limit;

        private String loginLadderProceedsCostD0Limit;

        private String loginProceedsCostD1Limit;

        private String merchantDefaultD1Limit;

        private String proceedsCostD1Limit;

        /**
         * merchantMaxD1Rate and merchantDefaultD1MinRate default to 0.0, and the class never
         * checks that merchantDefaultD1Rate lies between them; any range check falls to callers.
         */
        private double merchantMaxD1Rate;

        private double merchantDefaultD1MinRate;
        /**
         * 是否替换点
         */
        private boolean isReplacePoint;
        /**
         * 费率有无上调
         */
        private boolean upsideDown;

        private double merchantDefaultD1Rate;

        private int transType;

        private int sort;

        public String getLadderProceedsCostD0Rate() {
            return ladderProceedsCostD0Rate;
        }

        public String getLadderProceedsCostD1Limit() {
            return ladderProceedsCostD1Limit;
        }

        /**
         * Returns the raw field, so an unset value comes back as null, unlike the three limit
         * getters further down.
         */
        public String getLadderProceedsCostD1Rate() {
            return ladderProceedsCostD1Rate;
        }

        public String getLoginLadderProceedsCostD0Limit() {
            return loginLadderProceedsCostD0Limit;
        }

        public String getLoginLadderProceedsCostD1Limit() {
            return loginLadderProceedsCostD1Limit;
        }

        public double getLoginLadderProceedsCostD1Rate() {
            return loginLadderProceedsCostD1Rate;
        }

        /**
         * Substitutes an empty string when the field is null or empty. For example, a null field
         * yields "" rather than null, so appending it never prints "null". Only this getter,
         * getMerchantDefaultD1Limit and getProceedsCostD1Limit do this.
         */
        public String getLoginProceedsCostD1Limit() {
            if (TextUtils.isEmpty(loginProceedsCostD1Limit))
                return "";
            return loginProceedsCostD1Limit;
        }

        public String getMerchantDefaultD1Limit() {
            if (TextUtils.isEmpty(merchantDefaultD1Limit))
                return "";
            return merchantDefaultD1Limit;
        }

        public double getMerchantDefaultD1MinRate() {
            return merchantDefaultD1MinRate;
        }

        public double getMerchantDefaultD1Rate() {
            return merchantDefaultD1Rate;
        }

        public double getMerchantMaxD1Rate() {
            return merchantMaxD1Rate;
        }

        public String getProceedsCostD1Limit() {
            if (TextUtils.isEmpty(proceedsCostD1Limit))
                return "";
            return proceedsCostD1Limit;
        }

        public int getTransType() {
            return transType;
        }

        public int getSort() {
            return sort;
        }

        /**
         * JavaBean introspection derives the property name replacePoint from this getter and
         * setReplacePoint, not the field name isReplacePoint.
         */
        public boolean isReplacePoint() {
            return isReplacePoint;
        }

        public boolean isUpsideDown() {
            return upsideDown;
        }

        public void setLadderProceedsCostD0Rate(String ladderProceedsCostD0Rate) {
            this.ladderProceedsCostD0Rate = ladderProceedsCostD0Rate;
        }

        public void setLadderProceedsCostD1Limit(String ladderProceedsCostD1Limit) {
            this.ladderProceedsCostD1Limit = ladderProceedsCostD1Limit;
        }

        public void setLadderProceedsCostD1Rate(String ladderProceedsCostD1Rate) {
            this.ladderProceedsCostD1Rate = ladderProceedsCostD1Rate;
        }

        public void setLoginLadderProceedsCostD0Limit(String loginLadderProceedsCostD0Limit) {
            this.loginLadderProceedsCostD0Limit = loginLadderProceedsCostD0Limit;
        }

        public void setLoginLadderProceedsCostD1Limit(String loginLadderProceedsCostD1Limit) {
            this.loginLadderProceedsCostD1Limit = loginLadderProceedsCostD1Limit;
        }

        public void setLoginLadderProceedsCostD1Rate(double loginLadderProceedsCostD1Rate) {
            this.loginLadderProceedsCostD1Rate = loginLadderProceedsCostD1Rate;
        }

        public void setLoginProceedsCostD1Limit(String loginProceedsCostD1Limit) {
            this.loginProceedsCostD1Limit = loginProceedsCostD1Limit;
        }

        public void setMerchantDefaultD1Limit(String merchantDefaultD1Limit) {
            this.merchantDefaultD1Limit = merchantDefaultD1Limit;
        }

        public void setMerchantDefaultD1MinRate(double merchantDefaultD1MinRate) {
            this.merchantDefaultD1MinRate = merchantDefaultD1MinRate;
        }

        public void setMerchantDefaultD1Rate(double merchantDefaultD1Rate) {
            this.merchantDefaultD1Rate = merchantDefaultD1Rate;
        }

        public void setMerchantMaxD1Rate(double merchantMaxD1Rate) {
            this.merchantMaxD1Rate = merchantMaxD1Rate;
        }

        public void setProceedsCostD1Limit(String proceedsCostD1Limit) {
            this.proceedsCostD1Limit = proceedsCostD1Limit;
        }

        /**
         * No this. prefix is needed because the parameter name replacePoint differs from the field
         * isReplacePoint.
         */
        public void setReplacePoint(boolean replacePoint) {
            isReplacePoint = replacePoint;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        public void setUpsideDown(boolean upsideDown) {
            this.upsideDown = upsideDown;
        }
    }
}
