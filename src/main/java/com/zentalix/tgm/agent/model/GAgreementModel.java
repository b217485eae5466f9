/*
 * Describes one agreement entry: a title, a type name and a quickLink string, each tied to its
 * JSON key by Gson's SerializedName.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class GAgreementModel {

    /**
     * Kept as plain text; nothing here checks that it forms a valid link.
     */
    @SerializedName("quickLink")
    private String quickLink;
    @SerializedName("title")
    private String title;
    @SerializedName("typeName")
    private String typeName;

    public String getQuickLink() {
        return this.quickLink;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setQuickLink(String quickLink) {
        this.quickLink = quickLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
