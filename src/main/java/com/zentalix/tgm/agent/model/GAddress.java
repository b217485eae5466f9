/*
 * Holds the province, city and area of one payment channel, each as a name with its code, and the
 * channel they belong to. It has the same three-level shape as EventAddress but is tied to a
 * channel, so one place can carry different codes under two channels.
 */
package com.zentalix.tgm.agent.model;

/**
 * The address regions of a payment channel, with the channel's own codes.
 */
public class GAddress {
    /**
     * Names and codes are independent fields. Nothing here keeps them paired.
     */
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;
    /**
     * Read the region codes together with this field. A code alone does not say which channel's
     * list it comes from.
     */
    private String channelCode;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
