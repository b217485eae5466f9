/*
 * Holds a reply whose data is a yes-or-no flag. The public no-argument constructor and setters let
 * a bean-style reader fill it field by field.
 */
package com.zentalix.tgm.agent.model;

/** A reply envelope whose data is a flag: {"code":0,"msg":"...","data":true}. */
public class BaseBooModel {

    private int code;
    private String msg;
    /**
     * If the reply has no data, this reads as false.
     */
    private boolean data;

    public BaseBooModel() {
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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
