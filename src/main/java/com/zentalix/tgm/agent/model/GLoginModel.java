/*
 * Holds the result of a login as plain mutable fields: an access token and a refresh token, each a
 * nested holder of an expiry number and a token string, plus token type, account, channel code,
 * enroll type, permissions and user type. Values go in through setters and come out through
 * getters, and nothing is checked or computed except that getEnrollType turns null into an empty
 * string. AccessTokenDTO and RefreshTokenDTO have the same shape but are distinct types, so one
 * cannot be passed where the other is expected.
 */
package com.zentalix.tgm.agent.model;

import java.util.List;

/**
 * 登录信息
 *
 */
public class GLoginModel {

    /**
     * accessToken : {"expiresIn":1614565024,"tokenValue":"<ACCESS_TOKEN>"}
     * account :
     * permissions : []
     * refreshToken : {"expiresIn":1614868824,"tokenValue":"<REFRESH_TOKEN>"}
     * tokenType : Bearer
     * useChannelCode : C9618
     * userType : 0
     */

    private AccessTokenDTO accessToken;
    private String account;
    /**
     * Read through getEnrollType, which replaces null with an empty string, so the raw field can
     * still be null.
     */
    private String enrollType;
    /**
     * Wildcard element type: entries can be read only as Object, and nothing but null can be added
     * through this reference.
     */
    private List<?> permissions;
    private RefreshTokenDTO refreshToken;
    private String tokenType;
    private String useChannelCode;
    /**
     * Primitive, so it reads 0 when never set, which looks the same as an explicit 0.
     */
    private int userType;

    /**
     * Returns the nested object itself, so changes made through it alter this login's token; null
     * if never set.
     */
    public AccessTokenDTO getAccessToken() {
        return accessToken;
    }

    public String getAccount() {
        return account;
    }

    public String getEnrollType() {
        // Null becomes "", so callers can use String methods or equals without a null check; an
        // empty string set on purpose comes back unchanged.
        if (enrollType == null){
            return "";
        }
        return enrollType;
    }

    public List<?> getPermissions() {
        return permissions;
    }

    public RefreshTokenDTO getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUseChannelCode() {
        return useChannelCode;
    }

    public int getUserType() {
        return userType;
    }

    public void setAccessToken(AccessTokenDTO accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setEnrollType(String enrollType) {
        this.enrollType = enrollType;
    }

    public void setPermissions(List<?> permissions) {
        this.permissions = permissions;
    }

    public void setRefreshToken(RefreshTokenDTO refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUseChannelCode(String useChannelCode) {
        this.useChannelCode = useChannelCode;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * expiresIn is a long, so values past int range are held exactly; nothing here interprets the
     * number.
     */
    public static class AccessTokenDTO {
        /**
         * expiresIn : 1614565024
         * tokenValue : <ACCESS_TOKEN>
         */

        private long expiresIn;
        private String tokenValue;

        public long getExpiresIn() {
            return expiresIn;
        }

        public String getTokenValue() {
            return tokenValue;
        }

        public void setExpiresIn(long expiresIn) {
            this.expiresIn = expiresIn;
        }

        public void setTokenValue(String tokenValue) {
            this.tokenValue = tokenValue;
        }
    }

    /**
     * Defaults to expiresIn 0 and tokenValue null until the setters run, the same as
     * AccessTokenDTO.
     */
    public static class RefreshTokenDTO {
        /**
         * expiresIn : 1614868824
         * tokenValue : <REFRESH_TOKEN>
         */

        private long expiresIn;
        private String tokenValue;

        public long getExpiresIn() {
            return expiresIn;
        }

        public String getTokenValue() {
            return tokenValue;
        }

        public void setExpiresIn(long expiresIn) {
            this.expiresIn = expiresIn;
        }

        public void setTokenValue(String tokenValue) {
            this.tokenValue = tokenValue;
        }
    }
}
