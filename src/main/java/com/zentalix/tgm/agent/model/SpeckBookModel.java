/*
 * Carries two text values, a pre one and a main one, through plain accessors; the class never
 * derives either from the other or checks them.
 */
package com.zentalix.tgm.agent.model;

public class SpeckBookModel {
    private String speckBookPreUrl;
    private String speckBookUrl;

    public String getSpeckBookPreUrl() {
        return this.speckBookPreUrl;
    }

    public String getSpeckBookUrl() {
        return this.speckBookUrl;
    }

    public void setSpeckBookPreUrl(String speckBookPreUrl) {
        this.speckBookPreUrl = speckBookPreUrl;
    }

    public void setSpeckBookUrl(String speckBookUrl) {
        this.speckBookUrl = speckBookUrl;
    }
}
