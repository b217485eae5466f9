/*
 * Holds seven text values, each set and read on its own, and joins them into one string through
 * toString(). Nothing here computes anything from the values or checks that any is set.
 */
package com.zentalix.tgm.agent.model;

public class SignBuilder {
    private String ak;
    private String body;
    private String method;
    private String nonce;
    private String ts;
    private String uri;
    private String ver;

    public String getAk() {
        return ak;
    }

    public String getBody() {
        return body;
    }

    public String getMethod() {
        return method;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTs() {
        return ts;
    }

    public String getUri() {
        return uri;
    }

    public String getVer() {
        return ver;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        // Fields print in declared order, with unset ones shown as null and each value followed by
        // a single quote. With only method set to GET, the output begins {ak:null', body:null',
        // method:GET'.
        return "{ak:" + this.ak + "', body:" + this.body + "', method:" + this.method + "', nonce:" + this.nonce + "', ts:" + this.ts + "', uri:" + this.uri + "', ver:" + this.ver + "'}";
    }
}
