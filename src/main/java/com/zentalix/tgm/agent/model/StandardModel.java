/*
 * Holds one set of assessment settings: a double amount, two int counts, two strings and a list of
 * rule entries. Each entry gives a numeric range with reward values and two flags. Values pass
 * through untouched, and nothing here checks ranges, orders the list or picks an entry for a given
 * value.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class StandardModel {
    private double assessAmount;
    private String assessCycleCondition;
    private int assessDayNum;
    private int assessEffectiveNum;
    /**
     * Null until set. The list is stored and returned as the same reference, so changes a caller
     * makes after setting or getting it show in this object.
     */
    private List<AssessRuleInfoList> assessRuleInfoLists;
    private String ladder;

    public static class AssessRuleInfoList {
        private String id;
        private boolean isReplacePoint;
        private double loginRewardAmount;
        /**
         * rangeMin and rangeMax are plain doubles. Nothing checks that min does not exceed max,
         * and entries in the list may overlap.
         */
        private double rangeMax;
        private double rangeMin;
        /**
         * Text, unlike the double loginRewardAmount beside it, so it is neither parsed nor summed
         * here.
         */
        private String rewardAmount;
        private boolean upsideDown;

        public String getId() {
            return this.id;
        }

        public double getLoginRewardAmount() {
            return this.loginRewardAmount;
        }

        public double getRangeMax() {
            return this.rangeMax;
        }

        public double getRangeMin() {
            return this.rangeMin;
        }

        public String getRewardAmount() {
            return this.rewardAmount;
        }

        /**
         * The field keeps the is prefix while the getter and setter name the property
         * replacePoint, so code that goes by fields and code that goes by accessors see different
         * names.
         */
        public boolean isReplacePoint() {
            return this.isReplacePoint;
        }

        public boolean isUpsideDown() {
            return this.upsideDown;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoginRewardAmount(double loginRewardAmount) {
            this.loginRewardAmount = loginRewardAmount;
        }

        public void setRangeMax(double rangeMax) {
            this.rangeMax = rangeMax;
        }

        public void setRangeMin(double rangeMin) {
            this.rangeMin = rangeMin;
        }

        public void setReplacePoint(boolean replacePoint) {
            this.isReplacePoint = replacePoint;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setUpsideDown(boolean upsideDown) {
            this.upsideDown = upsideDown;
        }
    }

    public double getAssessAmount() {
        return this.assessAmount;
    }

    public String getAssessCycleCondition() {
        return this.assessCycleCondition;
    }

    public int getAssessDayNum() {
        return this.assessDayNum;
    }

    public int getAssessEffectiveNum() {
        return this.assessEffectiveNum;
    }

    public List<AssessRuleInfoList> getAssessRuleInfoLists() {
        return this.assessRuleInfoLists;
    }

    public String getLadder() {
        return this.ladder;
    }

    public void setAssessAmount(double assessAmount) {
        this.assessAmount = assessAmount;
    }

    public void setAssessCycleCondition(String assessCycleCondition) {
        this.assessCycleCondition = assessCycleCondition;
    }

    public void setAssessDayNum(int assessDayNum) {
        this.assessDayNum = assessDayNum;
    }

    public void setAssessEffectiveNum(int assessEffectiveNum) {
        this.assessEffectiveNum = assessEffectiveNum;
    }

    public void setAssessRuleInfoLists(List<AssessRuleInfoList> assessRuleInfoLists) {
        this.assessRuleInfoLists = assessRuleInfoLists;
    }

    public void setLadder(String ladder) {
        this.ladder = ladder;
    }
}
