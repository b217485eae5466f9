/** Stand-in for Chuck (com.readystatesoftware.chuck:library, not served here): one recorded HTTP exchange, stored as a cupboard entity (table HttpTransaction, key _id). */
package com.readystatesoftware.chuck.internal.data;

import java.util.Date;

/**
 * Only public fields here, with no accessors or formatting methods; Chuck's own class keeps these
 * fields private behind getters and setters.
 */
public class HttpTransaction {
    public Long _id;
    public Date requestDate;
    public Date responseDate;
    public Long tookMs;
    public String protocol;
    public String method;
    public String url;
    public String host;
    public String path;
    public String scheme;
    public Long requestContentLength;
    public String requestContentType;
    public String requestHeaders;
    public String requestBody;
    public boolean requestBodyIsPlainText = true;
    public Integer responseCode;
    public String responseMessage;
    public String error;
    public Long responseContentLength;
    public String responseContentType;
    public String responseHeaders;
    public String responseBody;
    public boolean responseBodyIsPlainText = true;
}
