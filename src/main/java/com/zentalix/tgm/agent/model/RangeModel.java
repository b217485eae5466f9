/*
 * Holds a serial-number range read from JSON: Gson's @SerializedName ties each field to its JSON
 * key, and Serializable lets the whole object be written with Java serialization.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RangeModel implements Serializable {
    /**
     * endSn : 00000019
     * num : 20
     * snType : 0代表有32位序列号，1代表只有12位服务商编号+流水号
     * startSn : 00000000
     */

    @SerializedName("endSn")
    private String endSn;
    /**
     * A missing or null num key leaves this int at 0 rather than failing.
     */
    @SerializedName("num")
    private int num;
    @SerializedName("snType")
    private int snType;
    /**
     * Serial bounds stay Strings so zero-padded values such as 00000000 keep their leading zeros.
     */
    @SerializedName("startSn")
    private String startSn;

    public String getEndSn() {
        return endSn;
    }

    public int getNum() {
        return num;
    }

    public int getSnType() {
        return snType;
    }

    public String getStartSn() {
        return startSn;
    }

    public void setEndSn(String endSn) {
        this.endSn = endSn;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }

    public void setStartSn(String startSn) {
        this.startSn = startSn;
    }
}
