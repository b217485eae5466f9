/*
 * Describes one channel by its code, its name and an enabled flag.
 */
package com.zentalix.tgm.agent.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Keys come from the JSONField annotations. enableStatus is false when absent, so a missing flag means
 * disabled.
 */
public class GChannerModel {
    /**
     * channelCode is a String, so two codes match only through equals. Using == compares
     * references instead.
     */
    @JSONField(name = "channelCode")
    private String channelCode;
    /**
     * channelName is kept separately from channelCode, and nothing here keeps the two consistent.
     */
    @JSONField(name = "channelName")
    private String channelName;
    @JSONField(name = "enableStatus")
    private boolean enableStatus;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * The is prefix marks the boolean getter for the enableStatus property.
     */
    public boolean isEnableStatus() {
        return enableStatus;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setEnableStatus(boolean enableStatus) {
        this.enableStatus = enableStatus;
    }
}
