/*
 * Carries update information, each part bound by Gson's SerializedName: an id, an internal number,
 * change text, a package URL, an update type and a version name and number.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class GCheckVersonModel {

    /**
     * id : string
     * insideNumber : int
     * updateContent : string
     * updatePackUrl : string
     * updateType : string
     * versionName : string
     * versionNumber : string
     */

    @SerializedName("id")
    private String id;
    /**
     * Stored as an int, so it compares numerically and reads 0 when absent.
     */
    @SerializedName("insideNumber")
    private int insideNumber;
    @SerializedName("updateContent")
    private String updateContent;
    /**
     * Kept as a plain String; nothing checks that it is a valid URL.
     */
    @SerializedName("updatePackUrl")
    private String updatePackUrl;
    /**
     * updateType is free text with no fixed set of values here, so any check against it is an
     * exact string match.
     */
    @SerializedName("updateType")
    private String updateType;
    @SerializedName("versionName")
    private String versionName;
    /**
     * Stored as text, so comparing two version numbers with compareTo orders them by characters:
     * "10" sorts before "9".
     */
    @SerializedName("versionNumber")
    private String versionNumber;

    public String getId() {
        return this.id;
    }

    public int getInsideNumber() {
        return this.insideNumber;
    }

    public String getUpdateContent() {
        return this.updateContent;
    }

    public String getUpdatePackUrl() {
        return this.updatePackUrl;
    }

    public String getUpdateType() {
        return this.updateType;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getVersionNumber() {
        return this.versionNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsideNumber(int insideNumber) {
        this.insideNumber = insideNumber;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdatePackUrl(String updatePackUrl) {
        this.updatePackUrl = updatePackUrl;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
