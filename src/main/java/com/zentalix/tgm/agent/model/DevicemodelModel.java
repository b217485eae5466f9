/*
 * Describes one device model as decoded by Gson: its id, name, picture reference and snType, bound
 * through @SerializedName keys. snType is a primitive int, so a missing key reads 0, and the class
 * only stores and returns these values.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DevicemodelModel implements Serializable{

    @SerializedName("devicePic")
    private String devicePic;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("snType")
    private int snType;

    public String getDevicePic() {
        return devicePic;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSnType() {
        return snType;
    }

    public void setDevicePic(String devicePic) {
        this.devicePic = devicePic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }
}
