/*
 * Wraps a response made of a status code, a message and a list of DataDTO entries, each of which
 * holds only an account title.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Mapped through the JSONField annotation rather than Gson's own, so the names given there are the wire
 * keys.
 */
public class GAccountExists {

    /**
     * Stored as an int, so an absent code reads as 0.
     */
    @JSONField(name = "code")
    private int code;
    @JSONField(name = "msg")
    private String msg;
    /**
     * Null when the response has no data key. The getter hands callers this same list instance.
     */
    @JSONField(name = "data")
    private List<DataDTO> data;

    public int getCode() {
        return this.code;
    }

    public List<DataDTO> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {

        @JSONField(name = "accountTitle")
        private String accountTitle;

        public String getAccountTitle() {
            return this.accountTitle;
        }

        public void setAccountTitle(String accountTitle) {
            this.accountTitle = accountTitle;
        }
    }
}
