/*
 * Holds one channel code with its province, city and area names as plain strings. There are no
 * annotations, checks or equals override, so two instances with the same values are still unequal
 * under equals.
 */
package com.zentalix.tgm.agent.model;

/**
 * @desc: 通道地址
 */
public class PAddress {

    /**
     * areaName : 大兴区
     * channelCode : ZB-100200
     * cityName : 北京市
     * provinceName : 北京
     */

    private String areaName;
    private String channelCode;
    private String cityName;
    private String provinceName;

    public String getAreaName() {
        return areaName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
