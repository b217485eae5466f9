/*
 * Holds one page of a team listing: the members on this page in rows, and the size of the whole
 * listing in total. A caller that loads page after page has everything once the rows gathered so
 * far reach total. For example, with total 25 and ten rows a page, the third page brings the last
 * five.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

/**
 * A page of an agent's team members.
 */
public class GAgentTeamModel {
    private List<RowsDTO> rows;
    /** Members in all pages. */
    private int total;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One member as listed. Every field is text, so createTime stays exactly as sent and is never
     * parsed into a date here.
     */
    public static class RowsDTO {
        private String id;
        private String name;
        /** Agent code. */
        private String code;
        /** Address of the portrait. */
        private String headIcon;
        private String createTime;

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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
