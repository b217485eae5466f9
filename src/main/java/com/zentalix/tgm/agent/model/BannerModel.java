/*
 * One page of banner data: a total count and rows, each with an id, topic, drop URL and banner
 * image URL, all strings.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerModel {

    /**
     * Independent of rows.size(), and 0 when absent from the JSON.
     */
    @SerializedName("total")
    private int total;
    /**
     * Null if the JSON has no rows key, so callers must check before iterating.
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

        @SerializedName("id")
        private String id;
        @SerializedName("topic")
        private String topic;
        @SerializedName("dropUrl")
        private String dropUrl;
        @SerializedName("bannerImgUrl")
        private String bannerImgUrl;

        public String getId() {
            return id;
        }

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public String getDropUrl() {
            return dropUrl;
        }

        public String getTopic() {
            return topic;
        }

        public void setBannerImgUrl(String bannerImgUrl) {
            this.bannerImgUrl = bannerImgUrl;
        }

        public void setDropUrl(String dropUrl) {
            this.dropUrl = dropUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }
}
