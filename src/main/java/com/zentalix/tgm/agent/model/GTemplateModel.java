/*
 * Holds one policy template as a tree of plain value objects: a top-level name plus three detail
 * blocks, one for proceeds cost rates with optional ladder tiers, one for open-standard award
 * rules and one for terminal-standard award rules grouped by device. The classes only store and
 * return values; the only logic is in four limit getters that turn a null or empty string into
 * "0". Callers fill the tree through setters and read it back through getters in any order, since
 * no method depends on another having run first. Every class implements Serializable, so the tree
 * can be written with Java serialization as long as the lists it holds are serializable too.
 */
package com.zentalix.tgm.agent.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree; there is no constructor that fills it, so every field starts null and stays
 * null until its setter runs. It declares no serialVersionUID, so the runtime derives one from the
 * class shape; adding, removing or retyping a member changes that value, and data serialized
 * before the change no longer reads back.
 */
public class GTemplateModel implements Serializable {
    private String activityPolicyName;
    /**
     * The three detail blocks are set independently, and any of them can still be null when read,
     * so check each one before descending into it.
     */
    private OpenStandardAwardRuleDetailVODTO openStandardAwardRuleDetailVO;
    private ProceedsCostDetailVODTO proceedsCostDetailVO;
    private TerminalStandardAwardRuleDetailVODTO terminalStandardAwardRuleDetailVO;

    public String getActivityPolicyName() {
        return this.activityPolicyName;
    }

    public OpenStandardAwardRuleDetailVODTO getOpenStandardAwardRuleDetailVO() {
        return this.openStandardAwardRuleDetailVO;
    }

    public ProceedsCostDetailVODTO getProceedsCostDetailVO() {
        return this.proceedsCostDetailVO;
    }

    public TerminalStandardAwardRuleDetailVODTO getTerminalStandardAwardRuleDetailVO() {
        return this.terminalStandardAwardRuleDetailVO;
    }

    public void setActivityPolicyName(String activityPolicyName) {
        this.activityPolicyName = activityPolicyName;
    }

    public void setOpenStandardAwardRuleDetailVO(OpenStandardAwardRuleDetailVODTO openStandardAwardRuleDetailVO) {
        this.openStandardAwardRuleDetailVO = openStandardAwardRuleDetailVO;
    }

    public void setProceedsCostDetailVO(ProceedsCostDetailVODTO proceedsCostDetailVO) {
        this.proceedsCostDetailVO = proceedsCostDetailVO;
    }

    public void setTerminalStandardAwardRuleDetailVO(TerminalStandardAwardRuleDetailVODTO terminalStandardAwardRuleDetailVO) {
        this.terminalStandardAwardRuleDetailVO = terminalStandardAwardRuleDetailVO;
    }

    /**
     * Proceeds cost block: flat rate rows in costInfos beside tiered rows in costLadderInfos, with
     * enabledLadder stored next to them. Nothing here picks between flat and tiered rows based on
     * the flag, so that choice belongs to the callers that read both.
     */
    public static class ProceedsCostDetailVODTO implements Serializable {
        /**
         * The getter returns this list itself, not a copy, so a caller that adds or removes rows
         * changes this model directly.
         */
        private List<CostInfosDTO> costInfos;
        /**
         * A list of lists, so there are two levels of indexing. Example: with two inner lists of
         * three tiers each, the last tier of the second list is
         * getCostLadderInfos().get(1).get(2). The outer list, any inner list, or any element can
         * be null or empty.
         */
        private List<List<CostLadderInfosDTO>> costLadderInfos;
        /**
         * cycleType, growthPeriod and maxCumulativeNum are primitive ints, so an unset value reads
         * as 0 and cannot be told apart from an explicit 0.
         */
        private int cycleType;
        /**
         * Boxed Boolean with three states: true, false and null when never set. Writing if
         * (getEnabledLadder()) unboxes the value and throws NullPointerException on null, whereas
         * Boolean.TRUE.equals(getEnabledLadder()) treats null as false.
         */
        private Boolean enabledLadder;
        private int growthPeriod;
        private int maxCumulativeNum;
        /**
         * A primitive double here, but the open and terminal blocks keep minAmount as a String, so
         * moving the value between blocks needs a parse or a format step.
         */
        private double minAmount;

        public List<CostInfosDTO> getCostInfos() {
            return this.costInfos;
        }

        public List<List<CostLadderInfosDTO>> getCostLadderInfos() {
            return this.costLadderInfos;
        }

        public int getCycleType() {
            return this.cycleType;
        }

        public Boolean getEnabledLadder() {
            return this.enabledLadder;
        }

        public int getGrowthPeriod() {
            return this.growthPeriod;
        }

        public int getMaxCumulativeNum() {
            return this.maxCumulativeNum;
        }

        public double getMinAmount() {
            return this.minAmount;
        }

        public void setCostInfos(List<CostInfosDTO> costInfos) {
            this.costInfos = costInfos;
        }

        public void setCostLadderInfos(List<List<CostLadderInfosDTO>> costLadderInfos) {
            this.costLadderInfos = costLadderInfos;
        }

        public void setCycleType(int cycleType) {
            this.cycleType = cycleType;
        }

        public void setEnabledLadder(Boolean enabledLadder) {
            this.enabledLadder = enabledLadder;
        }

        public void setGrowthPeriod(int growthPeriod) {
            this.growthPeriod = growthPeriod;
        }

        public void setMaxCumulativeNum(int maxCumulativeNum) {
            this.maxCumulativeNum = maxCumulativeNum;
        }

        public void setMinAmount(double minAmount) {
            this.minAmount = minAmount;
        }

        /**
         * One flat rate row tagged by transType. The rate and limit fields come in D0 and D1 sets
         * under login-, merchant- and proceeds-prefixed names, and their types are mixed: most are
         * String, loginProceedsCostD1Rate and merchantDefaultD1Rate are primitive double (0.0 when
         * unset), and proceedsCostD1Rate is a boxed Double (null when unset).
         */
        public static class CostInfosDTO implements Serializable {
            private String loginProceedsCostD0Rate;
            private String loginProceedsCostD1Limit;
            private double loginProceedsCostD1Rate;
            private String merchantDefaultD0Limit;
            private String merchantDefaultD0Rate;
            private String merchantDefaultD1Limit;
            private double merchantDefaultD1Rate;
            private String merchantMaxD0Limit;
            private String merchantMaxD0Rate;
            private String merchantMaxD1Limit;
            private String merchantMaxD1Rate;
            private String merchantMinD0Rate;
            private String merchantMinD1Rate;
            private String proceedsCostD0Rate;
            private String proceedsCostD1Limit;
            /**
             * Boxed, so it stays null until set. An assignment such as double r =
             * getProceedsCostD1Rate() unboxes the value and throws NullPointerException when
             * nothing was stored.
             */
            private Double proceedsCostD1Rate;
            /**
             * Primitive int, so a row whose type was never set reads as type 0.
             */
            private int transType;

            public String getLoginProceedsCostD0Rate() {
                return this.loginProceedsCostD0Rate;
            }

            /**
             * TextUtils.isEmpty is true for null and for a zero-length string, so both read back
             * as "0"; any other text, even a single space, passes through unchanged. Example: a
             * stored null gives "0", "" gives "0" and "500" gives "500". The field keeps the raw
             * value, so what was set and what is read can differ.
             */
            public String getLoginProceedsCostD1Limit() {
                return TextUtils.isEmpty(this.loginProceedsCostD1Limit) ? "0" : this.loginProceedsCostD1Limit;
            }

            public double getLoginProceedsCostD1Rate() {
                return this.loginProceedsCostD1Rate;
            }

            public String getMerchantDefaultD0Limit() {
                return this.merchantDefaultD0Limit;
            }

            public String getMerchantDefaultD0Rate() {
                return this.merchantDefaultD0Rate;
            }

            /**
             * Gets the same "0" default as getLoginProceedsCostD1Limit, while the neighbouring
             * getMerchantDefaultD0Limit and getMerchantMaxD1Limit return null or an empty string
             * exactly as stored.
             */
            public String getMerchantDefaultD1Limit() {
                return TextUtils.isEmpty(this.merchantDefaultD1Limit) ? "0" : this.merchantDefaultD1Limit;
            }

            public double getMerchantDefaultD1Rate() {
                return this.merchantDefaultD1Rate;
            }

            public String getMerchantMaxD0Limit() {
                return this.merchantMaxD0Limit;
            }

            public String getMerchantMaxD0Rate() {
                return this.merchantMaxD0Rate;
            }

            public String getMerchantMaxD1Limit() {
                return this.merchantMaxD1Limit;
            }

            public String getMerchantMaxD1Rate() {
                return this.merchantMaxD1Rate;
            }

            public String getMerchantMinD0Rate() {
                return this.merchantMinD0Rate;
            }

            public String getMerchantMinD1Rate() {
                return this.merchantMinD1Rate;
            }

            public String getProceedsCostD0Rate() {
                return this.proceedsCostD0Rate;
            }

            /**
             * Has no default, unlike getLoginProceedsCostD1Limit, so this limit can come back null
             * or empty and callers must handle both.
             */
            public String getProceedsCostD1Limit() {
                return this.proceedsCostD1Limit;
            }

            public Double getProceedsCostD1Rate() {
                return this.proceedsCostD1Rate;
            }

            public int getTransType() {
                return this.transType;
            }

            public void setLoginProceedsCostD0Rate(String loginProceedsCostD0Rate) {
                this.loginProceedsCostD0Rate = loginProceedsCostD0Rate;
            }

            /**
             * Stores the raw value, including null or an empty string; the "0" substitution
             * happens only in the getter.
             */
            public void setLoginProceedsCostD1Limit(String loginProceedsCostD1Limit) {
                this.loginProceedsCostD1Limit = loginProceedsCostD1Limit;
            }

            public void setLoginProceedsCostD1Rate(double loginProceedsCostD1Rate) {
                this.loginProceedsCostD1Rate = loginProceedsCostD1Rate;
            }

            public void setMerchantDefaultD0Limit(String merchantDefaultD0Limit) {
                this.merchantDefaultD0Limit = merchantDefaultD0Limit;
            }

            public void setMerchantDefaultD0Rate(String merchantDefaultD0Rate) {
                this.merchantDefaultD0Rate = merchantDefaultD0Rate;
            }

            public void setMerchantDefaultD1Limit(String merchantDefaultD1Limit) {
                this.merchantDefaultD1Limit = merchantDefaultD1Limit;
            }

            public void setMerchantDefaultD1Rate(double merchantDefaultD1Rate) {
                this.merchantDefaultD1Rate = merchantDefaultD1Rate;
            }

            public void setMerchantMaxD0Limit(String merchantMaxD0Limit) {
                this.merchantMaxD0Limit = merchantMaxD0Limit;
            }

            public void setMerchantMaxD0Rate(String merchantMaxD0Rate) {
                this.merchantMaxD0Rate = merchantMaxD0Rate;
            }

            public void setMerchantMaxD1Limit(String merchantMaxD1Limit) {
                this.merchantMaxD1Limit = merchantMaxD1Limit;
            }

            public void setMerchantMaxD1Rate(String merchantMaxD1Rate) {
                this.merchantMaxD1Rate = merchantMaxD1Rate;
            }

            public void setMerchantMinD0Rate(String merchantMinD0Rate) {
                this.merchantMinD0Rate = merchantMinD0Rate;
            }

            public void setMerchantMinD1Rate(String merchantMinD1Rate) {
                this.merchantMinD1Rate = merchantMinD1Rate;
            }

            public void setProceedsCostD0Rate(String proceedsCostD0Rate) {
                this.proceedsCostD0Rate = proceedsCostD0Rate;
            }

            public void setProceedsCostD1Limit(String proceedsCostD1Limit) {
                this.proceedsCostD1Limit = proceedsCostD1Limit;
            }

            public void setProceedsCostD1Rate(Double proceedsCostD1Rate) {
                this.proceedsCostD1Rate = proceedsCostD1Rate;
            }

            public void setTransType(int transType) {
                this.transType = transType;
            }
        }

        /**
         * One ladder tier tagged by transType, with amount bounds, count bounds and a set of rates
         * and limits. The sort field is only a stored number: nothing here orders the list by it,
         * so inner lists keep whatever order they were set in.
         */
        public static class CostLadderInfosDTO implements Serializable {
            /**
             * The tier's amount bounds have different types, a primitive double max that reads 0.0
             * when unset and a String min that can be null, so a range check must parse the min
             * before comparing the two.
             */
            private double ladderAmountMax;
            private String ladderAmountMin;
            /**
             * Primitive int count bounds, both 0 when unset, so an untouched tier spans 0 to 0.
             */
            private int ladderNumMax;
            private int ladderNumMin;
            private String ladderProceedsCostD0Limit;
            private String ladderProceedsCostD0Rate;
            private String ladderProceedsCostD1Limit;
            /**
             * Boxed Double, null until set, unlike the primitive loginLadderProceedsCostD1Rate and
             * merchantDefaultD1Rate in this tier.
             */
            private Double ladderProceedsCostD1Rate;
            private String loginLadderProceedsCostD0Limit;
            private String loginLadderProceedsCostD0Rate;
            private String loginLadderProceedsCostD1Limit;
            private double loginLadderProceedsCostD1Rate;
            private String merchantDefaultD0Limit;
            private String merchantDefaultD0Rate;
            private String merchantDefaultD1Limit;
            private double merchantDefaultD1Rate;
            /**
             * Primitive double here, while CostInfosDTO keeps merchantMaxD1Rate as a String, so
             * copying it between the two row types needs a conversion.
             */
            private double merchantMaxD1Rate;
            /**
             * Stored order key; sorting by it is left to callers.
             */
            private int sort;
            private int transType;

            public double getLadderAmountMax() {
                return this.ladderAmountMax;
            }

            public String getLadderAmountMin() {
                return this.ladderAmountMin;
            }

            public int getLadderNumMax() {
                return this.ladderNumMax;
            }

            public int getLadderNumMin() {
                return this.ladderNumMin;
            }

            /**
             * In this tier the D0 limit gets the "0" default, while getLadderProceedsCostD1Limit
             * returns its value unchanged. Example: a stored "" gives "0" here but "" from the D1
             * getter.
             */
            public String getLadderProceedsCostD0Limit() {
                return TextUtils.isEmpty(this.ladderProceedsCostD0Limit) ? "0" : this.ladderProceedsCostD0Limit;
            }

            public String getLadderProceedsCostD0Rate() {
                return this.ladderProceedsCostD0Rate;
            }

            /**
             * No default here, so this can return null or an empty string.
             */
            public String getLadderProceedsCostD1Limit() {
                return this.ladderProceedsCostD1Limit;
            }

            public Double getLadderProceedsCostD1Rate() {
                return this.ladderProceedsCostD1Rate;
            }

            public String getLoginLadderProceedsCostD0Limit() {
                return this.loginLadderProceedsCostD0Limit;
            }

            public String getLoginLadderProceedsCostD0Rate() {
                return this.loginLadderProceedsCostD0Rate;
            }

            public String getLoginLadderProceedsCostD1Limit() {
                return this.loginLadderProceedsCostD1Limit;
            }

            public double getLoginLadderProceedsCostD1Rate() {
                return this.loginLadderProceedsCostD1Rate;
            }

            public String getMerchantDefaultD0Limit() {
                return this.merchantDefaultD0Limit;
            }

            public String getMerchantDefaultD0Rate() {
                return this.merchantDefaultD0Rate;
            }

            /**
             * Same "0" fallback as the matching getter in CostInfosDTO; getMerchantDefaultD0Limit
             * in this tier has no fallback.
             */
            public String getMerchantDefaultD1Limit() {
                return TextUtils.isEmpty(this.merchantDefaultD1Limit) ? "0" : this.merchantDefaultD1Limit;
            }

            public double getMerchantDefaultD1Rate() {
                return this.merchantDefaultD1Rate;
            }

            public double getMerchantMaxD1Rate() {
                return this.merchantMaxD1Rate;
            }

            /**
             * Returns the stored key as is; equal keys across tiers are not detected.
             */
            public int getSort() {
                return this.sort;
            }

            public int getTransType() {
                return this.transType;
            }

            public void setLadderAmountMax(double ladderAmountMax) {
                this.ladderAmountMax = ladderAmountMax;
            }

            public void setLadderAmountMin(String ladderAmountMin) {
                this.ladderAmountMin = ladderAmountMin;
            }

            public void setLadderNumMax(int ladderNumMax) {
                this.ladderNumMax = ladderNumMax;
            }

            public void setLadderNumMin(int ladderNumMin) {
                this.ladderNumMin = ladderNumMin;
            }

            public void setLadderProceedsCostD0Limit(String ladderProceedsCostD0Limit) {
                this.ladderProceedsCostD0Limit = ladderProceedsCostD0Limit;
            }

            public void setLadderProceedsCostD0Rate(String ladderProceedsCostD0Rate) {
                this.ladderProceedsCostD0Rate = ladderProceedsCostD0Rate;
            }

            public void setLadderProceedsCostD1Limit(String ladderProceedsCostD1Limit) {
                this.ladderProceedsCostD1Limit = ladderProceedsCostD1Limit;
            }

            public void setLadderProceedsCostD1Rate(Double ladderProceedsCostD1Rate) {
                this.ladderProceedsCostD1Rate = ladderProceedsCostD1Rate;
            }

            public void setLoginLadderProceedsCostD0Limit(String loginLadderProceedsCostD0Limit) {
                this.loginLadderProceedsCostD0Limit = loginLadderProceedsCostD0Limit;
            }

            public void setLoginLadderProceedsCostD0Rate(String loginLadderProceedsCostD0Rate) {
                this.loginLadderProceedsCostD0Rate = loginLadderProceedsCostD0Rate;
            }

            public void setLoginLadderProceedsCostD1Limit(String loginLadderProceedsCostD1Limit) {
                this.loginLadderProceedsCostD1Limit = loginLadderProceedsCostD1Limit;
            }

            public void setLoginLadderProceedsCostD1Rate(double loginLadderProceedsCostD1Rate) {
                this.loginLadderProceedsCostD1Rate = loginLadderProceedsCostD1Rate;
            }

            public void setMerchantDefaultD0Limit(String merchantDefaultD0Limit) {
                this.merchantDefaultD0Limit = merchantDefaultD0Limit;
            }

            public void setMerchantDefaultD0Rate(String merchantDefaultD0Rate) {
                this.merchantDefaultD0Rate = merchantDefaultD0Rate;
            }

            public void setMerchantDefaultD1Limit(String merchantDefaultD1Limit) {
                this.merchantDefaultD1Limit = merchantDefaultD1Limit;
            }

            public void setMerchantDefaultD1Rate(double merchantDefaultD1Rate) {
                this.merchantDefaultD1Rate = merchantDefaultD1Rate;
            }

            public void setMerchantMaxD1Rate(double merchantMaxD1Rate) {
                this.merchantMaxD1Rate = merchantMaxD1Rate;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setTransType(int transType) {
                this.transType = transType;
            }
        }
    }

    /**
     * Open-standard award block: a flat list of assessment rule rows with a cap and a minimum.
     * Unlike the terminal block, its rules are not grouped by device, so its list sits one level
     * shallower.
     */
    public static class OpenStandardAwardRuleDetailVODTO implements Serializable {
        private List<AssessRuleInfoListDTO> assessRuleInfoList;
        private int maxCumulativeNum;
        /**
         * A String here, but a primitive double in ProceedsCostDetailVODTO; nothing converts
         * between the two forms.
         */
        private String minAmount;

        /**
         * Returns the stored list itself, so caller changes to it show in this model.
         */
        public List<AssessRuleInfoListDTO> getAssessRuleInfoList() {
            return this.assessRuleInfoList;
        }

        public int getMaxCumulativeNum() {
            return this.maxCumulativeNum;
        }

        public String getMinAmount() {
            return this.minAmount;
        }

        public void setAssessRuleInfoList(List<AssessRuleInfoListDTO> assessRuleInfoList) {
            this.assessRuleInfoList = assessRuleInfoList;
        }

        public void setMaxCumulativeNum(int maxCumulativeNum) {
            this.maxCumulativeNum = maxCumulativeNum;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        /**
         * One assessment rule row. Its fields match
         * TerminalStandardAwardRuleDetailVODTO.AssessRulesDTO.AssessRuleInfoListDTO one for one,
         * but the two are separate types: a list of one cannot be assigned to a field expecting
         * the other, and a field added to one does not appear in the other.
         */
        public static class AssessRuleInfoListDTO implements Serializable {
            /**
             * assessAmount and assessCycle are Strings while the other assess fields are primitive
             * ints that read 0 when unset.
             */
            private String assessAmount;
            private String assessCycle;
            private int assessCycleCondition;
            private int assessCycleDay;
            private int assessDayNum;
            private int assessEffectiveNum;
            private int assessStage;
            private String id;
            /**
             * loginRewardAmount is a primitive double that reads 0.0 when unset, but rewardAmount
             * is a boxed Double that reads null, so the two reward amounts need different unset
             * checks.
             */
            private double loginRewardAmount;
            private Double rewardAmount;

            public String getAssessAmount() {
                return this.assessAmount;
            }

            public String getAssessCycle() {
                return this.assessCycle;
            }

            public int getAssessCycleCondition() {
                return this.assessCycleCondition;
            }

            public int getAssessCycleDay() {
                return this.assessCycleDay;
            }

            public int getAssessDayNum() {
                return this.assessDayNum;
            }

            public int getAssessEffectiveNum() {
                return this.assessEffectiveNum;
            }

            public int getAssessStage() {
                return this.assessStage;
            }

            public String getId() {
                return this.id;
            }

            public double getLoginRewardAmount() {
                return this.loginRewardAmount;
            }

            /**
             * Can return null; unboxing it into a double throws NullPointerException.
             */
            public Double getRewardAmount() {
                return this.rewardAmount;
            }

            public void setAssessAmount(String assessAmount) {
                this.assessAmount = assessAmount;
            }

            public void setAssessCycle(String assessCycle) {
                this.assessCycle = assessCycle;
            }

            public void setAssessCycleCondition(int assessCycleCondition) {
                this.assessCycleCondition = assessCycleCondition;
            }

            public void setAssessCycleDay(int assessCycleDay) {
                this.assessCycleDay = assessCycleDay;
            }

            public void setAssessDayNum(int assessDayNum) {
                this.assessDayNum = assessDayNum;
            }

            public void setAssessEffectiveNum(int assessEffectiveNum) {
                this.assessEffectiveNum = assessEffectiveNum;
            }

            public void setAssessStage(int assessStage) {
                this.assessStage = assessStage;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLoginRewardAmount(double loginRewardAmount) {
                this.loginRewardAmount = loginRewardAmount;
            }

            /**
             * Accepts null, which brings the field back to its unset state.
             */
            public void setRewardAmount(Double rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }
    }

    /**
     * Terminal-standard award block with two levels: each AssessRulesDTO names a device type and
     * model and holds its own rule list. A single rule is reached as
     * getAssessRules().get(i).getAssessRuleInfoList().get(j), and each level can be null.
     */
    public static class TerminalStandardAwardRuleDetailVODTO implements Serializable {
        private List<AssessRulesDTO> assessRules;
        private int maxCumulativeNum;
        /**
         * A String here, as in the open block, and a double in the proceeds block.
         */
        private String minAmount;

        public List<AssessRulesDTO> getAssessRules() {
            return this.assessRules;
        }

        public int getMaxCumulativeNum() {
            return this.maxCumulativeNum;
        }

        public String getMinAmount() {
            return this.minAmount;
        }

        public void setAssessRules(List<AssessRulesDTO> assessRules) {
            this.assessRules = assessRules;
        }

        public void setMaxCumulativeNum(int maxCumulativeNum) {
            this.maxCumulativeNum = maxCumulativeNum;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        /**
         * Groups rule rows under one device type and model. The ids and names are stored side by
         * side as Strings, and nothing here checks that a name matches its id.
         */
        public static class AssessRulesDTO implements Serializable {
            private List<AssessRuleInfoListDTO> assessRuleInfoList;
            private String deviceModelId;
            private String deviceModelName;
            private String deviceTypeId;
            private String deviceTypeName;

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<AssessRuleInfoListDTO> getAssessRuleInfoList() {
                return this.assessRuleInfoList;
            }

            public String getDeviceModelId() {
                return this.deviceModelId;
            }

            public String getDeviceModelName() {
                return this.deviceModelName;
            }

            public String getDeviceTypeId() {
                return this.deviceTypeId;
            }

            public String getDeviceTypeName() {
                return this.deviceTypeName;
            }

            public void setAssessRuleInfoList(List<AssessRuleInfoListDTO> assessRuleInfoList) {
                this.assessRuleInfoList = assessRuleInfoList;
            }

            public void setDeviceModelId(String deviceModelId) {
                this.deviceModelId = deviceModelId;
            }

            public void setDeviceModelName(String deviceModelName) {
                this.deviceModelName = deviceModelName;
            }

            public void setDeviceTypeId(String deviceTypeId) {
                this.deviceTypeId = deviceTypeId;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
            }

            /**
             * Holds the same fields as OpenStandardAwardRuleDetailVODTO.AssessRuleInfoListDTO but
             * is a separate type. Both simple names are AssessRuleInfoListDTO, so code using both
             * must qualify at least one of them through its outer class.
             */
            public static class AssessRuleInfoListDTO implements Serializable {
                private String assessAmount;
                private String assessCycle;
                private int assessCycleCondition;
                private int assessCycleDay;
                private int assessDayNum;
                private int assessEffectiveNum;
                private int assessStage;
                private String id;
                /**
                 * Primitive double that reads 0.0 when unset, while rewardAmount below is boxed
                 * and reads null.
                 */
                private double loginRewardAmount;
                private Double rewardAmount;

                public String getAssessAmount() {
                    return this.assessAmount;
                }

                public String getAssessCycle() {
                    return this.assessCycle;
                }

                public int getAssessCycleCondition() {
                    return this.assessCycleCondition;
                }

                public int getAssessCycleDay() {
                    return this.assessCycleDay;
                }

                public int getAssessDayNum() {
                    return this.assessDayNum;
                }

                public int getAssessEffectiveNum() {
                    return this.assessEffectiveNum;
                }

                public int getAssessStage() {
                    return this.assessStage;
                }

                public String getId() {
                    return this.id;
                }

                public double getLoginRewardAmount() {
                    return this.loginRewardAmount;
                }

                /**
                 * Can return null; check it before unboxing.
                 */
                public Double getRewardAmount() {
                    return this.rewardAmount;
                }

                public void setAssessAmount(String assessAmount) {
                    this.assessAmount = assessAmount;
                }

                public void setAssessCycle(String assessCycle) {
                    this.assessCycle = assessCycle;
                }

                public void setAssessCycleCondition(int assessCycleCondition) {
                    this.assessCycleCondition = assessCycleCondition;
                }

                public void setAssessCycleDay(int assessCycleDay) {
                    this.assessCycleDay = assessCycleDay;
                }

                public void setAssessDayNum(int assessDayNum) {
                    this.assessDayNum = assessDayNum;
                }

                public void setAssessEffectiveNum(int assessEffectiveNum) {
                    this.assessEffectiveNum = assessEffectiveNum;
                }

                public void setAssessStage(int assessStage) {
                    this.assessStage = assessStage;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLoginRewardAmount(double loginRewardAmount) {
                    this.loginRewardAmount = loginRewardAmount;
                }

                /**
                 * Accepts null, which leaves the reward unset.
                 */
                public void setRewardAmount(Double rewardAmount) {
                    this.rewardAmount = rewardAmount;
                }
            }
        }
    }
}
