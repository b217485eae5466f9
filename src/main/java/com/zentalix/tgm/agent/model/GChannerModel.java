package com.zentalix.tgm.agent.model;

import p3.b_2;

/**
 * Keys come from the b_2 annotations. enableStatus is false when absent, so a missing flag means
 * disabled.
 */
public class GChannerModel {
    @b_2(name = "channelCode")
    private String channelCode;
    @b_2(name = "channelName")
    private String channelName;
    @b_2(name = "enableStatus")
    private boolean enableStatus;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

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
