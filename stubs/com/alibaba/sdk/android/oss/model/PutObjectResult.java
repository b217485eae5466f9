/** Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not served here): the server's answer to a stored file. */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private int statusCode;
    private String requestId;
    private String eTag;
    private String serverCallbackReturnBody;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    /** The body of the server's answer (the uploaded file's url for this app's server). */
    public String getServerCallbackReturnBody() {
        return serverCallbackReturnBody;
    }

    public void setServerCallbackReturnBody(String body) {
        this.serverCallbackReturnBody = body;
    }
}
