/*
 * Carries one page of per-model device summaries decoded by Gson, with rows holding the entries
 * and total holding the count sent alongside them rather than one derived from rows. Each RowsDTO
 * names a device model and its type, gives a picture reference and snType, and carries four
 * counts: allotable, binded, recallable and unbound. The class only stores and returns values; no
 * getter transforms or checks one.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceListModel implements Serializable{

    /**
     * Null when the rows key is absent; the getter returns this same list reference.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;
    @SerializedName("total")
    private int total;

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

    /**
     * One device model's counts; the four int counts are independent fields, so nothing here ties,
     * for example, bindedNum plus unbindNum to any total, and an absent key reads 0.
     */
    public static class RowsDTO implements Serializable {

        @SerializedName("allotableNum")
        private int allotableNum;
        @SerializedName("bindedNum")
        private int bindedNum;
        @SerializedName("deviceModelId")
        private String deviceModelId;
        @SerializedName("deviceModelName")
        private String deviceModelName;
        @SerializedName("devicePic")
        private String devicePic;
        @SerializedName("deviceTypeId")
        private String deviceTypeId;
        @SerializedName("deviceTypeName")
        private String deviceTypeName;
        @SerializedName("recallableNum")
        private int recallableNum;
        /**
         * A primitive int like the counts, so a missing snType reads 0, not the -1 that
         * DeviceDetailsModel.getSnType gives.
         */
        @SerializedName("snType")
        private int snType;
        @SerializedName("unbindNum")
        private int unbindNum;

        public int getAllotableNum() {
            return allotableNum;
        }

        public int getBindedNum() {
            return bindedNum;
        }

        public String getDeviceModelId() {
            return deviceModelId;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getDevicePic() {
            return devicePic;
        }

        public String getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public int getRecallableNum() {
            return recallableNum;
        }

        public int getSnType() {
            return snType;
        }

        public int getUnbindNum() {
            return unbindNum;
        }

        public void setAllotableNum(int allotableNum) {
            this.allotableNum = allotableNum;
        }

        public void setBindedNum(int bindedNum) {
            this.bindedNum = bindedNum;
        }

        public void setDeviceModelId(String deviceModelId) {
            this.deviceModelId = deviceModelId;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDevicePic(String devicePic) {
            this.devicePic = devicePic;
        }

        public void setDeviceTypeId(String deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setRecallableNum(int recallableNum) {
            this.recallableNum = recallableNum;
        }

        public void setSnType(int snType) {
            this.snType = snType;
        }

        public void setUnbindNum(int unbindNum) {
            this.unbindNum = unbindNum;
        }
    }
}
