/*
 * Holds one page of messages: a list of RowsDTO and a total count, both mapped by Gson key names.
 * Each row carries a message id and a record id, title, content text, creation time, a sub-group
 * code, a read flag and a biz metadata string. Values are stored and returned as given; nothing
 * here parses the content or the metadata.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息中心model
 *
 */
public class GMessageCenterModel {
    @SerializedName("rows")
    private List<RowsDTO> rows;
    /**
     * Count as reported, kept separate from rows.size().
     */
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

    public static class RowsDTO {

        /**
         * bizMeta : {"linkType":1,"textColor":"#3B80FF","textHex":"商户提现申请已受理","textLink":"http://${域名}?isResidence=0&agentId=${agentId}&isCustomer=0"}
         * bizSubGroup : 13
         * content : 您于「2021.08.01 11:30」，申请提现1.2元，门店为示例门店的资金，已于2021.08.05到账，申请金额1.22元，手续费0.02元，预计72小时内到账，请注意查收，点击查看详情，如有异议请联系客服，感谢您的支持！
         * createTime : 2022-04-20 14:37:01
         * id : 460c0d3ec983448a9bff55b584642104
         * messageId : 3e8535fabf7348009e783fb881dc05ba
         * readFlag : 0
         * title : 系统通知的显示标题
         */

        @SerializedName("bizMeta")
        private String bizMeta;
        /**
         * bizSubGroup is an int code; nothing here interprets its values.
         */
        @SerializedName("bizSubGroup")
        private int bizSubGroup;
        @SerializedName("content")
        private String content;
        /**
         * createTime is text in year-month-day hour:minute:second form in the sample; nothing here
         * parses it.
         */
        @SerializedName("createTime")
        private String createTime;
        /**
         * id and messageId are two separate identifiers with different values in the sample, so
         * code that marks or looks up a message must pass the one its call expects.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("messageId")
        private String messageId;
        /**
         * readFlag is an int, not a boolean; the sample sends 0, and a missing key also reads 0,
         * so the two cannot be told apart.
         */
        @SerializedName("readFlag")
        private int readFlag;
        @SerializedName("title")
        private String title;

        public String getBizMeta() {
            return bizMeta;
        }

        public int getBizSubGroup() {
            return bizSubGroup;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMessageId() {
            return messageId;
        }

        public int getReadFlag() {
            return readFlag;
        }

        public String getTitle() {
            return title;
        }

        public void setBizMeta(String bizMeta) {
            this.bizMeta = bizMeta;
        }

        public void setBizSubGroup(int bizSubGroup) {
            this.bizSubGroup = bizSubGroup;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setReadFlag(int readFlag) {
            this.readFlag = readFlag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
