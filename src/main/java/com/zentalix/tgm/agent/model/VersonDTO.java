/*
 * Holds a name string and a list of message strings; both are null until set, and the list is
 * returned uncopied.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

public class VersonDTO {

    private String versonName;
    private List<String> msg;

    public List<String> getMsg() {
        return msg;
    }

    public String getVersonName() {
        return versonName;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public void setVersonName(String versonName) {
        this.versonName = versonName;
    }
}
