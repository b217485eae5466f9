package com.zentalix.tgm.agent.model;

/**
 * A whole reply envelope handed to the caller as it came: {"code":0,"msg":"...","data":...},
 * with data left as parsed (object, array, text or number).
 */
public class ResponseData {

    private int code;
    private String msg;
    private Object data;

    public ResponseData() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
