/*
 * Pairs a salesperson id with a display label, both kept as Strings; Serializable lets the object
 * pass through Java serialization.
 */
package com.zentalix.tgm.agent.model;

import java.io.Serializable;

public class SalesmanModel implements Serializable {
    /**
     * id : 1481083599012118528
     * salesmanInfo : 店主名
     */

    private String id;
    private String salesmanInfo;

    public String getId() {
        return id;
    }

    public String getSalesmanInfo() {
        return salesmanInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSalesmanInfo(String salesmanInfo) {
        this.salesmanInfo = salesmanInfo;
    }
}
