/*
 * Lets any reply be read into one shape, so callers can check code and msg without a class per
 * data type.
 */
package com.zentalix.tgm.agent.model;

/**
 * A reply envelope read only for its code and message, whatever its data holds:
 * {"code":0,"msg":"...","data":...}.
 */
public class GBaseDataModel {

    private int code;
    private String msg;
    /**
     * Typed as Object, so a caller must cast it to whatever shape the reader produced before using
     * it.
     */
    private Object data;

    public GBaseDataModel() {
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
