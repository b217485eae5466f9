/*
 * Holds one page of allocation list results: a total count and rows of device identifiers. Both
 * the outer class and RowsDTO implement Serializable, so a whole page can go through Java
 * serialization. That works only if the List field's runtime type and every row in it are
 * serializable too. Unlike AllocatelistDTO, these getters return null rather than "" for unset
 * serial fields.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AllocatelistModel implements Serializable {

    /**
     * Taken from the JSON independently of rows.size(), and 0 when the key is absent.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("rows")
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsDTO implements Serializable{

        @SerializedName("qrSn")
        private String qrSn;
        @SerializedName("snType")
        private int snType;
        @SerializedName("deviceId")
        private String deviceId;
        @SerializedName("deviceSn")
        private String deviceSn;
        @SerializedName("tusn")
        private String tusn;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getQrSn() {
            return qrSn;
        }

        public int getSnType() {
            return snType;
        }

        public String getTusn() {
            return tusn;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setQrSn(String qrSn) {
            this.qrSn = qrSn;
        }

        public void setSnType(int snType) {
            this.snType = snType;
        }

        public void setTusn(String tusn) {
            this.tusn = tusn;
        }
    }
}
