/*
 * Holds two URL strings, authBookUrl and authBookPreUrl, with no check of their format.
 */
package com.zentalix.tgm.agent.model;

public class BookModel {
    private String authBookUrl;
    private String authBookPreUrl;

    public String getAuthBookPreUrl() {
        return authBookPreUrl;
    }

    public String getAuthBookUrl() {
        return authBookUrl;
    }

    public void setAuthBookPreUrl(String authBookPreUrl) {
        this.authBookPreUrl = authBookPreUrl;
    }

    public void setAuthBookUrl(String authBookUrl) {
        this.authBookUrl = authBookUrl;
    }
}
