package com.zentalix.tgm.agent.model;

/**
 * Temporary credentials and target for picture uploads (see app.util.OssUploader): the file store's
 * endpoint URL, the bucket, and the key pair and token to sign the upload with.
 */
public class OssBean {
    private String bucketName;
    /** Upload address: a full URL, or a host that is reached over https. */
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
