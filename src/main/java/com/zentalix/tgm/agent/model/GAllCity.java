/*
 * Holds only the display name of one city for the picker list.
 */
package com.zentalix.tgm.agent.model;

/**
 * A city of the city picker.
 */
public class GAllCity {
    private String regionName;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
