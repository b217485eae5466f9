/*
 * Holds a reply whose data is a whole number, with the same code and msg fields as the other
 * envelopes.
 */
package com.zentalix.tgm.agent.model;

/** A reply envelope whose data is a number: {"code":0,"msg":"...","data":1}. */
public class BaseIntModel {

    private int code;
    private String msg;
    /**
     * If the reply has no data, this reads as 0, the same as a sent 0.
     */
    private int data;

    public BaseIntModel() {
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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
