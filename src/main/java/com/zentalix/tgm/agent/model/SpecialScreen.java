package com.zentalix.tgm.agent.model;

import java.io.Serializable;

/**
 * A special industry chosen as a filter.
 */
public class SpecialScreen implements Serializable {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
