/*
 * Holds two link strings, speckBookPreUrl and speckBookUrl, read by field name with no checks on
 * their form. Either one is null when absent.
 */
package com.zentalix.tgm.agent.model;

public class GCoveringLetterTempModel {
    private String speckBookPreUrl;
    private String speckBookUrl;

    public String getSpeckBookPreUrl() {
        return speckBookPreUrl;
    }

    public String getSpeckBookUrl() {
        return speckBookUrl;
    }

    public void setSpeckBookPreUrl(String speckBookPreUrl) {
        this.speckBookPreUrl = speckBookPreUrl;
    }

    public void setSpeckBookUrl(String speckBookUrl) {
        this.speckBookUrl = speckBookUrl;
    }
}
