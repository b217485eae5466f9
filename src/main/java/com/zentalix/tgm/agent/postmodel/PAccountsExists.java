/*
 * Holds a mobile string and an Integer user type behind accessors that store and return them
 * unchanged.
 */
package com.zentalix.tgm.agent.postmodel;

import com.alibaba.fastjson.annotation.JSONField;

public class PAccountsExists {
    /**
     * Fastjson reads and writes this field under the JSON key "mobile"; userType likewise uses
     * "userType".
     */
    @JSONField(name = "mobile")
    private String mobile;
    @JSONField(name = "userType")
    private Integer userType;

    public String getMobile() {
        return this.mobile;
    }

    public Integer getUserType() {
        return this.userType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }
}
