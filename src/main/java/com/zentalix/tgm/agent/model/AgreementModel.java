/*
 * Models one page of a list response: a total count plus the rows of that page, each row holding
 * content, id, quick link, title and type name strings.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgreementModel {

    /**
     * Read from the JSON on its own, so nothing ties it to rows.size(). It defaults to 0 when the
     * key is absent.
     */
    @SerializedName("total")
    private int total;
    /**
     * Null when the key is missing from the JSON, so callers must check before iterating.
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

    /**
     * Every field is a String, including id, so ids are compared as text.
     */
    public static class RowsDTO {

        @SerializedName("content")
        private String content;
        @SerializedName("id")
        private String id;
        @SerializedName("quickLink")
        private String quickLink;
        @SerializedName("title")
        private String title;
        @SerializedName("typeName")
        private String typeName;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getQuickLink() {
            return quickLink;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQuickLink(String quickLink) {
            this.quickLink = quickLink;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
