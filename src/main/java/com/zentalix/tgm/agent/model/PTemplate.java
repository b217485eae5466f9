/*
 * Holds a nested, mutable settings template tied to an activity policy and an agent: a root object
 * with two identifier strings and three independent setting groups, each a static nested class
 * with its own lists of nested items. Nothing here computes, validates or links values. Every
 * getter hands back the stored reference and every setter overwrites it. A caller builds the tree
 * by creating child objects, filling them and attaching them with the parent's setter, in any
 * order; every field is null until set.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class PTemplate {

    /**
     * Both identifiers are plain strings with no format check; an empty string is stored as is.
     */
    private String activityPolicyId;
    private String agentId;
    /**
     * A fresh PTemplate holds null for all three setting groups, so code that reads a group must
     * null-check it before descending into its lists.
     */
    private OpenRuleSettingSaveDTODTO openRuleSettingSaveDTO;
    private TerminalRuleSettingSaveDTODTO terminalRuleSettingSaveDTO;
    private TransProfitSettingSaveDTODTO transProfitSettingSaveDTO;

    public String getActivityPolicyId() {
        return activityPolicyId;
    }

    public String getAgentId() {
        return agentId;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through the returned reference
     * show up in this PTemplate too.
     */
    public OpenRuleSettingSaveDTODTO getOpenRuleSettingSaveDTO() {
        return openRuleSettingSaveDTO;
    }

    public TerminalRuleSettingSaveDTODTO getTerminalRuleSettingSaveDTO() {
        return terminalRuleSettingSaveDTO;
    }

    public TransProfitSettingSaveDTODTO getTransProfitSettingSaveDTO() {
        return transProfitSettingSaveDTO;
    }

    public void setActivityPolicyId(String activityPolicyId) {
        this.activityPolicyId = activityPolicyId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setOpenRuleSettingSaveDTO(OpenRuleSettingSaveDTODTO openRuleSettingSaveDTO) {
        this.openRuleSettingSaveDTO = openRuleSettingSaveDTO;
    }

    public void setTerminalRuleSettingSaveDTO(TerminalRuleSettingSaveDTODTO terminalRuleSettingSaveDTO) {
        this.terminalRuleSettingSaveDTO = terminalRuleSettingSaveDTO;
    }

    public void setTransProfitSettingSaveDTO(TransProfitSettingSaveDTODTO transProfitSettingSaveDTO) {
        this.transProfitSettingSaveDTO = transProfitSettingSaveDTO;
    }

    /**
     * Wraps a single list of reward entries and keeps the list reference as given, so a caller who
     * keeps adding to the passed list also changes this object's content.
     */
    public static class OpenRuleSettingSaveDTODTO {
        private List<AssessRuleInfoListDTO> assessRuleInfoList;

        /**
         * Returns null when no list was set, which is not the same as an empty list; a loop over
         * the result needs a null check first.
         */
        public List<AssessRuleInfoListDTO> getAssessRuleInfoList() {
            return assessRuleInfoList;
        }

        public void setAssessRuleInfoList(List<AssessRuleInfoListDTO> assessRuleInfoList) {
            this.assessRuleInfoList = assessRuleInfoList;
        }

        /**
         * Pairs an entry id with a reward amount, both as strings; arithmetic on the amount
         * requires parsing it, and non-numeric text fails only at that parse, not here.
         */
        public static class AssessRuleInfoListDTO {

            private String id;
            private String rewardAmount;

            public String getId() {
                return id;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }
    }

    /**
     * Adds one level more than the open-rule group: a list of rule groups, each with its own entry
     * list, so reaching an amount takes two lookups, e.g.
     * getAssessRules().get(0).getAssessRuleInfoList().get(1).getRewardAmount().
     */
    public static class TerminalRuleSettingSaveDTODTO {
        private List<AssessRulesDTO> assessRules;

        public List<AssessRulesDTO> getAssessRules() {
            return assessRules;
        }

        public void setAssessRules(List<AssessRulesDTO> assessRules) {
            this.assessRules = assessRules;
        }

        public static class AssessRulesDTO {
            private List<AssessRuleInfoListDTO> assessRuleInfoList;

            public List<AssessRuleInfoListDTO> getAssessRuleInfoList() {
                return assessRuleInfoList;
            }

            public void setAssessRuleInfoList(List<AssessRuleInfoListDTO> assessRuleInfoList) {
                this.assessRuleInfoList = assessRuleInfoList;
            }

            /**
             * Shares its simple name and fields with the entry class inside
             * OpenRuleSettingSaveDTODTO, but the two are distinct types; an instance of one cannot
             * go into the other's list, and code using both must qualify them by their enclosing
             * classes.
             */
            public static class AssessRuleInfoListDTO {

                private String id;
                private String rewardAmount;

                public String getId() {
                    return id;
                }

                public String getRewardAmount() {
                    return rewardAmount;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setRewardAmount(String rewardAmount) {
                    this.rewardAmount = rewardAmount;
                }
            }
        }
    }

    /**
     * Groups cycle and ladder settings with two lists of cost entries; the numeric and flag fields
     * use wrapper types, so each is null when unset.
     */
    public static class TransProfitSettingSaveDTODTO {

        /**
         * Assigning an unset cycleType or growthPeriod to an int local unboxes null and throws
         * NullPointerException.
         */
        private Integer cycleType;
        /**
         * For example, if (settings.getEnabledLadder()) on an object whose flag was never set
         * throws NullPointerException; Boolean.TRUE.equals(settings.getEnabledLadder()) treats
         * unset as false instead.
         */
        private Boolean enabledLadder;
        private Integer growthPeriod;
        private List<CostInfosDTO> costInfos;
        /**
         * Elements are typed as Object, so the list accepts any kind of element and a reader has
         * to check or cast each one before using its fields.
         */
        private List<Object> costLadderInfos;

        public List<CostInfosDTO> getCostInfos() {
            return costInfos;
        }

        public List<Object> getCostLadderInfos() {
            return costLadderInfos;
        }

        public Integer getCycleType() {
            return cycleType;
        }

        public Boolean getEnabledLadder() {
            return enabledLadder;
        }

        public Integer getGrowthPeriod() {
            return growthPeriod;
        }

        public void setCostInfos(List<CostInfosDTO> costInfos) {
            this.costInfos = costInfos;
        }

        public void setCostLadderInfos(List<Object> costLadderInfos) {
            this.costLadderInfos = costLadderInfos;
        }

        public void setCycleType(Integer cycleType) {
            this.cycleType = cycleType;
        }

        public void setEnabledLadder(Boolean enabledLadder) {
            this.enabledLadder = enabledLadder;
        }

        public void setGrowthPeriod(Integer growthPeriod) {
            this.growthPeriod = growthPeriod;
        }

        /**
         * Describes one ladder step: min and max bounds for an amount and a count, three cost
         * values as strings, and integer sort and transType values; setters accept any pair, so
         * any ordering between a min and its max has to be kept by the caller.
         */
        public static class CostLadderInfosDTO {

            private Integer ladderAmountMax;
            private Integer ladderAmountMin;
            private Integer ladderNumMax;
            private Integer ladderNumMin;
            /**
             * Cost values are text while the bounds are integers, so comparing a cost with a bound
             * means parsing the string first.
             */
            private String ladderProceedsCostD0Rate;
            private String ladderProceedsCostD1Limit;
            private String ladderProceedsCostD1Rate;
            private Integer sort;
            private Integer transType;

            public Integer getLadderAmountMax() {
                return ladderAmountMax;
            }

            public Integer getLadderAmountMin() {
                return ladderAmountMin;
            }

            public Integer getLadderNumMax() {
                return ladderNumMax;
            }

            public Integer getLadderNumMin() {
                return ladderNumMin;
            }

            public String getLadderProceedsCostD0Rate() {
                return ladderProceedsCostD0Rate;
            }

            public String getLadderProceedsCostD1Limit() {
                return ladderProceedsCostD1Limit;
            }

            public String getLadderProceedsCostD1Rate() {
                return ladderProceedsCostD1Rate;
            }

            public Integer getSort() {
                return sort;
            }

            public Integer getTransType() {
                return transType;
            }

            public void setLadderAmountMax(Integer ladderAmountMax) {
                this.ladderAmountMax = ladderAmountMax;
            }

            public void setLadderAmountMin(Integer ladderAmountMin) {
                this.ladderAmountMin = ladderAmountMin;
            }

            public void setLadderNumMax(Integer ladderNumMax) {
                this.ladderNumMax = ladderNumMax;
            }

            public void setLadderNumMin(Integer ladderNumMin) {
                this.ladderNumMin = ladderNumMin;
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

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setTransType(Integer transType) {
                this.transType = transType;
            }
        }

        /**
         * Describes one cost entry: merchant default, minimum and maximum rates as integers for D0
         * and D1, and proceeds cost values as strings; no check ties a default to lie between its
         * min and max.
         */
        public static class CostInfosDTO {

            /**
             * This class carries ladderProceedsCostD1Limit and proceedsCostD1Limit as separate
             * fields; setting one leaves the other untouched.
             */
            private String ladderProceedsCostD1Limit;
            private Integer merchantDefaultD0Rate;
            private Integer merchantDefaultD1Rate;
            private Integer merchantMaxD0Rate;
            private Integer merchantMaxD1Rate;
            private Integer merchantMinD0Rate;
            private Integer merchantMinD1Rate;
            private String proceedsCostD0Rate;
            private String proceedsCostD1Limit;
            private String proceedsCostD1Rate;
            /**
             * With several entries in costInfos, nothing here stops two of them from carrying the
             * same transType.
             */
            private Integer transType;

            public String getLadderProceedsCostD1Limit() {
                return ladderProceedsCostD1Limit;
            }

            public Integer getMerchantDefaultD0Rate() {
                return merchantDefaultD0Rate;
            }

            public Integer getMerchantDefaultD1Rate() {
                return merchantDefaultD1Rate;
            }

            public Integer getMerchantMaxD0Rate() {
                return merchantMaxD0Rate;
            }

            public Integer getMerchantMaxD1Rate() {
                return merchantMaxD1Rate;
            }

            public Integer getMerchantMinD0Rate() {
                return merchantMinD0Rate;
            }

            public Integer getMerchantMinD1Rate() {
                return merchantMinD1Rate;
            }

            public String getProceedsCostD0Rate() {
                return proceedsCostD0Rate;
            }

            public String getProceedsCostD1Limit() {
                return proceedsCostD1Limit;
            }

            public String getProceedsCostD1Rate() {
                return proceedsCostD1Rate;
            }

            public Integer getTransType() {
                return transType;
            }

            public void setLadderProceedsCostD1Limit(String ladderProceedsCostD1Limit) {
                this.ladderProceedsCostD1Limit = ladderProceedsCostD1Limit;
            }

            public void setMerchantDefaultD0Rate(Integer merchantDefaultD0Rate) {
                this.merchantDefaultD0Rate = merchantDefaultD0Rate;
            }

            public void setMerchantDefaultD1Rate(Integer merchantDefaultD1Rate) {
                this.merchantDefaultD1Rate = merchantDefaultD1Rate;
            }

            public void setMerchantMaxD0Rate(Integer merchantMaxD0Rate) {
                this.merchantMaxD0Rate = merchantMaxD0Rate;
            }

            public void setMerchantMaxD1Rate(Integer merchantMaxD1Rate) {
                this.merchantMaxD1Rate = merchantMaxD1Rate;
            }

            public void setMerchantMinD0Rate(Integer merchantMinD0Rate) {
                this.merchantMinD0Rate = merchantMinD0Rate;
            }

            public void setMerchantMinD1Rate(Integer merchantMinD1Rate) {
                this.merchantMinD1Rate = merchantMinD1Rate;
            }

            public void setProceedsCostD0Rate(String proceedsCostD0Rate) {
                this.proceedsCostD0Rate = proceedsCostD0Rate;
            }

            public void setProceedsCostD1Limit(String proceedsCostD1Limit) {
                this.proceedsCostD1Limit = proceedsCostD1Limit;
            }

            public void setProceedsCostD1Rate(String proceedsCostD1Rate) {
                this.proceedsCostD1Rate = proceedsCostD1Rate;
            }

            /**
             * Like every setter in this file, accepts null and in that case simply clears the
             * field.
             */
            public void setTransType(Integer transType) {
                this.transType = transType;
            }
        }
    }
}
