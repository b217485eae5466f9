/*
 * Holds one entry of a device-kind list: an id and a display name.
 */
package com.zentalix.tgm.agent.model;

/**
 * A kind of device; a null id stands for all kinds.
 */
public class DeviceTypesModel {
    /**
     * To find the all-kinds entry, test for null; an empty string does not mark it.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
