/*
 * Holds one entry with an id, a single info string and a select flag; the flag starts false and
 * changes only through setSelect.
 */
package com.zentalix.tgm.agent.model;

public class GSalesManModel {

    private String id;
    private boolean select;
    private String salesmanInfo;

    public String getId() {
        return id;
    }

    public String getSalesmanInfo() {
        return salesmanInfo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSalesmanInfo(String salesmanInfo) {
        this.salesmanInfo = salesmanInfo;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }


}
