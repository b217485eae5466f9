/*
 * Mirrors a JSON page reply with a total and a rows array; Gson maps the array onto a List of
 * RowsDTO, each entry holding id, name, mobile, headIcon and createTime as strings.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GSalesmanNewModel {

    @SerializedName("total")
    private int total;
    /**
     * Left null, not empty, when the reply has no "rows" key, so callers must check before
     * iterating; total comes from its own key and is not counted from this list.
     */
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


    public static class RowsDTO {
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("headIcon")
        private String headIcon;
        @SerializedName("id")
        private String id;
        @SerializedName("salesmanMobile")
        private String salesmanMobile;
        @SerializedName("salesmanName")
        private String salesmanName;

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getId() {
            return id;
        }

        public String getSalesmanMobile() {
            return salesmanMobile;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSalesmanMobile(String salesmanMobile) {
            this.salesmanMobile = salesmanMobile;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }
    }
}
