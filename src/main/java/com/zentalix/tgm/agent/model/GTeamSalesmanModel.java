/*
 * Holds one page of RowsDTO entries and an Integer total through plain getters and setters, with
 * no validation and no link between the two fields. Each RowsDTO keeps its five string fields
 * exactly as given.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class GTeamSalesmanModel {

    private List<RowsDTO> rows;
    /**
     * This stays null until setTotal is called, so any caller that unboxes it needs a null check
     * first.
     */
    private Integer total;

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RowsDTO {

        private String createTime;
        private String headIcon;
        private String id;
        /**
         * Kept as a String, so the text is stored unchanged and unchecked, including any leading
         * zeros or symbols.
         */
        private String salesmanMobile;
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
