/*
 * Carries two merchant counts and a time label as a plain holder; the counts are ints that default
 * to 0, and time is kept as unparsed text.
 */
package com.zentalix.tgm.agent.model;

//商户流失Model
public class MerchantLossModel {

    private int continuousDeclineNum;
    private int noTurnoverNum;
    private String time;

    public int getContinuousDeclineNum() {
        return continuousDeclineNum;
    }

    public int getNoTurnoverNum() {
        return noTurnoverNum;
    }

    public String getTime() {
        return time;
    }

    public void setContinuousDeclineNum(int continuousDeclineNum) {
        this.continuousDeclineNum = continuousDeclineNum;
    }

    public void setNoTurnoverNum(int noTurnoverNum) {
        this.noTurnoverNum = noTurnoverNum;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
