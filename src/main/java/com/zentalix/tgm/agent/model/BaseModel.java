/*
 * Holds a reply whose data is a string. Unlike the flag and number envelopes, missing data stays
 * null here.
 */
package com.zentalix.tgm.agent.model;

/** A reply envelope whose data is text: {"code":0,"msg":"...","data":"..."}; code 0 is success. */
public class BaseModel {

    /**
     * If the reply has no code field, this stays at 0, which reads as success.
     */
    private int code;
    private String msg;
    private String data;

    public BaseModel() {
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
