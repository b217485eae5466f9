/*
 * Holds the parsed form of a JSON reply made of a numeric code, a message string and one nested
 * data object that carries a record of configuration values. Gson creates the objects and assigns
 * each field whose @SerializedName matches a key in the reply, setting fields directly rather than
 * calling the setters. The nested DataDTO keeps two parallel groups of app settings, keys starting
 * with agent and keys starting with mer, each split into Android and iOS variants. Alongside them
 * sit fields with neither prefix, such as URLs, phone numbers and create and update stamps.
 * Callers reach the record through getData() and its getters, and every setter only assigns.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one; Gson uses it to create
 * the instance before filling fields, and any field the reply omits keeps its Java default.
 */
public class GOemDetailsModel {

    /**
     * An int cannot hold null, so both a missing "code" key and a JSON null leave 0 here; from
     * this field alone a caller cannot tell those cases from an explicit 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the reply has no "data" key or carries JSON null, so a caller must check getData()
     * before calling any DataDTO getter or it will hit a NullPointerException.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * Copied verbatim from the reply; null when the key is absent.
     */
    @SerializedName("msg")
    private String msg;

    /**
     * Returns the stored number unchanged; nothing in this class decides which values count as
     * success.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the held reference itself, so changes made through the DataDTO setters are visible
     * to anyone else holding this model.
     */
    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Assigns without range checks; when this object is serialized with Gson, the value is written
     * back under the "code" key.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the nested reference; passing null makes getData() return null afterwards.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared static, so instances need no enclosing GOemDetailsModel; that lets Gson create this
     * object on its own while parsing the "data" member.
     */
    public static class DataDTO {

        /**
         * Fields come in matched sets that differ only by prefix and platform:
         * agentAndroidAuroraAppkey, agentIosAuroraAppkey, merAndroidAuroraAppkey and
         * merIosAuroraAppkey share one suffix. Code that picks a value must match both the prefix
         * and the platform, or it reads the other group's setting.
         */
        @SerializedName("agentAndroidAuroraAppkey")
        private String agentAndroidAuroraAppkey;
        @SerializedName("agentAndroidAuroraAppsecret")
        private String agentAndroidAuroraAppsecret;
        /**
         * The Cl entries for each platform pair an appid with an appkey; both are kept as plain
         * strings and neither is checked against the other.
         */
        @SerializedName("agentAndroidClAppid")
        private String agentAndroidClAppid;
        @SerializedName("agentAndroidClAppkey")
        private String agentAndroidClAppkey;
        /**
         * URL fields are plain strings with no parsing or validation here, so a malformed address
         * is only noticed by whatever later opens it.
         */
        @SerializedName("agentAppIntroductionUrl")
        private String agentAppIntroductionUrl;
        @SerializedName("agentAppName")
        private String agentAppName;
        @SerializedName("agentAppStartUrl")
        private String agentAppStartUrl;
        /**
         * Being an int, this accepts a JSON number and, through Gson's int adapter, a quoted
         * numeric string such as "3"; a non-numeric string makes Gson throw a JsonSyntaxException
         * and the whole parse fails.
         */
        @SerializedName("agentAppThemeId")
        private int agentAppThemeId;
        /**
         * Mirrors agentAndroidAuroraAppkey for iOS; the two are separate keys in the reply, and
         * nothing here falls back from one to the other.
         */
        @SerializedName("agentIosAuroraAppkey")
        private String agentIosAuroraAppkey;
        @SerializedName("agentIosAuroraAppsecret")
        private String agentIosAuroraAppsecret;
        @SerializedName("agentIosClAppid")
        private String agentIosClAppid;
        @SerializedName("agentIosClAppkey")
        private String agentIosClAppkey;
        /**
         * Held independently of merWebsite and oemWebsite; no field here is derived from another,
         * so each must be set or parsed on its own.
         */
        @SerializedName("agentWebsite")
        private String agentWebsite;
        @SerializedName("agentWechatOpenAppid")
        private String agentWechatOpenAppid;
        @SerializedName("agentWechatOpenAppsecret")
        private String agentWechatOpenAppsecret;
        /**
         * Read only from the unprefixed key appOpenScreenDiagramUrl, so unlike the app names and
         * start URLs it has no separate agent or mer variant.
         */
        @SerializedName("appOpenScreenDiagramUrl")
        private String appOpenScreenDiagramUrl;
        /**
         * Typed as String, so a quoted code such as "007" keeps its leading zeros; a bare JSON
         * number is also accepted and stored as its text.
         */
        @SerializedName("channelPayCode")
        private String channelPayCode;
        @SerializedName("collectionCodeBackgroundUrl")
        private String collectionCodeBackgroundUrl;
        /**
         * Stored as received, with no length or character checks.
         */
        @SerializedName("collectionCodePrefix")
        private String collectionCodePrefix;
        @SerializedName("createBy")
        private String createBy;
        /**
         * Times stay strings in whatever format the reply uses; no date parsing happens, so
         * sorting by this field sorts text, not instants.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("customerPhone")
        private String customerPhone;
        /**
         * Follows the same string rule as collectionCodePrefix: it is held as text with no
         * trimming, so surrounding spaces from the reply are kept.
         */
        @SerializedName("devicePrefix")
        private String devicePrefix;
        @SerializedName("email")
        private String email;
        @SerializedName("merAndroidAuroraAppkey")
        private String merAndroidAuroraAppkey;
        @SerializedName("merAndroidAuroraAppsecret")
        private String merAndroidAuroraAppsecret;
        @SerializedName("merAndroidClAppid")
        private String merAndroidClAppid;
        @SerializedName("merAndroidClAppkey")
        private String merAndroidClAppkey;
        @SerializedName("merAppIntroductionUrl")
        private String merAppIntroductionUrl;
        @SerializedName("merAppName")
        private String merAppName;
        @SerializedName("merAppStartUrl")
        private String merAppStartUrl;
        /**
         * Follows the same int rules as agentAppThemeId, including 0 when the key is missing, so a
         * 0 here may mean either an explicit 0 or no key at all.
         */
        @SerializedName("merAppThemeId")
        private int merAppThemeId;
        @SerializedName("merIosAuroraAppkey")
        private String merIosAuroraAppkey;
        @SerializedName("merIosAuroraAppsecret")
        private String merIosAuroraAppsecret;
        @SerializedName("merIosClAppid")
        private String merIosClAppid;
        @SerializedName("merIosClAppkey")
        private String merIosClAppkey;
        @SerializedName("merWebsite")
        private String merWebsite;
        @SerializedName("merWechatOpenAppid")
        private String merWechatOpenAppid;
        @SerializedName("merWechatOpenAppsecret")
        private String merWechatOpenAppsecret;
        @SerializedName("oemContact")
        private String oemContact;
        /**
         * oemId is a String, so compare it with equals; == checks identity, and two equal ids
         * parsed separately may be distinct objects.
         */
        @SerializedName("oemId")
        private String oemId;
        /**
         * A separate key from oemId; this class computes neither value from the other.
         */
        @SerializedName("oemIdNum")
        private String oemIdNum;
        @SerializedName("oemName")
        private String oemName;
        @SerializedName("oemPrincipalName")
        private String oemPrincipalName;
        @SerializedName("oemWebsite")
        private String oemWebsite;
        @SerializedName("phone")
        private String phone;
        @SerializedName("productLogoUrl")
        private String productLogoUrl;
        /**
         * Kept verbatim, including any brackets or spaces the reply contains.
         */
        @SerializedName("smsSign")
        private String smsSign;
        @SerializedName("updateBy")
        private String updateBy;
        @SerializedName("updateTime")
        private String updateTime;

        /**
         * Getters hand back the stored reference with no default, so a key the reply omitted comes
         * back as null and callers must handle that.
         */
        public String getAgentAndroidAuroraAppkey() {
            return agentAndroidAuroraAppkey;
        }

        public String getAgentAndroidAuroraAppsecret() {
            return agentAndroidAuroraAppsecret;
        }

        public String getAgentAndroidClAppid() {
            return agentAndroidClAppid;
        }

        public String getAgentAndroidClAppkey() {
            return agentAndroidClAppkey;
        }

        public String getAgentAppIntroductionUrl() {
            return agentAppIntroductionUrl;
        }

        public String getAgentAppName() {
            return agentAppName;
        }

        public String getAgentAppStartUrl() {
            return agentAppStartUrl;
        }

        public int getAgentAppThemeId() {
            return agentAppThemeId;
        }

        public String getAgentIosAuroraAppkey() {
            return agentIosAuroraAppkey;
        }

        public String getAgentIosAuroraAppsecret() {
            return agentIosAuroraAppsecret;
        }

        public String getAgentIosClAppid() {
            return agentIosClAppid;
        }

        public String getAgentIosClAppkey() {
            return agentIosClAppkey;
        }

        public String getAgentWebsite() {
            return agentWebsite;
        }

        public String getAgentWechatOpenAppid() {
            return agentWechatOpenAppid;
        }

        public String getAgentWechatOpenAppsecret() {
            return agentWechatOpenAppsecret;
        }

        public String getAppOpenScreenDiagramUrl() {
            return appOpenScreenDiagramUrl;
        }

        public String getChannelPayCode() {
            return channelPayCode;
        }

        public String getCollectionCodeBackgroundUrl() {
            return collectionCodeBackgroundUrl;
        }

        public String getCollectionCodePrefix() {
            return collectionCodePrefix;
        }

        public String getCreateBy() {
            return createBy;
        }

        /**
         * Returns the raw timestamp text; any conversion depends on the format the reply actually
         * uses.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getDevicePrefix() {
            return devicePrefix;
        }

        public String getEmail() {
            return email;
        }

        public String getMerAndroidAuroraAppkey() {
            return merAndroidAuroraAppkey;
        }

        public String getMerAndroidAuroraAppsecret() {
            return merAndroidAuroraAppsecret;
        }

        public String getMerAndroidClAppid() {
            return merAndroidClAppid;
        }

        public String getMerAndroidClAppkey() {
            return merAndroidClAppkey;
        }

        public String getMerAppIntroductionUrl() {
            return merAppIntroductionUrl;
        }

        public String getMerAppName() {
            return merAppName;
        }

        public String getMerAppStartUrl() {
            return merAppStartUrl;
        }

        public int getMerAppThemeId() {
            return merAppThemeId;
        }

        public String getMerIosAuroraAppkey() {
            return merIosAuroraAppkey;
        }

        public String getMerIosAuroraAppsecret() {
            return merIosAuroraAppsecret;
        }

        public String getMerIosClAppid() {
            return merIosClAppid;
        }

        public String getMerIosClAppkey() {
            return merIosClAppkey;
        }

        public String getMerWebsite() {
            return merWebsite;
        }

        public String getMerWechatOpenAppid() {
            return merWechatOpenAppid;
        }

        public String getMerWechatOpenAppsecret() {
            return merWechatOpenAppsecret;
        }

        public String getOemContact() {
            return oemContact;
        }

        public String getOemId() {
            return oemId;
        }

        public String getOemIdNum() {
            return oemIdNum;
        }

        public String getOemName() {
            return oemName;
        }

        public String getOemPrincipalName() {
            return oemPrincipalName;
        }

        public String getOemWebsite() {
            return oemWebsite;
        }

        public String getPhone() {
            return phone;
        }

        public String getProductLogoUrl() {
            return productLogoUrl;
        }

        public String getSmsSign() {
            return smsSign;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters store the argument as given, null included; when Gson writes this object, the
         * JSON name comes from the field's annotation, not from the setter's name.
         */
        public void setAgentAndroidAuroraAppkey(String agentAndroidAuroraAppkey) {
            this.agentAndroidAuroraAppkey = agentAndroidAuroraAppkey;
        }

        public void setAgentAndroidAuroraAppsecret(String agentAndroidAuroraAppsecret) {
            this.agentAndroidAuroraAppsecret = agentAndroidAuroraAppsecret;
        }

        public void setAgentAndroidClAppid(String agentAndroidClAppid) {
            this.agentAndroidClAppid = agentAndroidClAppid;
        }

        public void setAgentAndroidClAppkey(String agentAndroidClAppkey) {
            this.agentAndroidClAppkey = agentAndroidClAppkey;
        }

        public void setAgentAppIntroductionUrl(String agentAppIntroductionUrl) {
            this.agentAppIntroductionUrl = agentAppIntroductionUrl;
        }

        public void setAgentAppName(String agentAppName) {
            this.agentAppName = agentAppName;
        }

        public void setAgentAppStartUrl(String agentAppStartUrl) {
            this.agentAppStartUrl = agentAppStartUrl;
        }

        public void setAgentAppThemeId(int agentAppThemeId) {
            this.agentAppThemeId = agentAppThemeId;
        }

        public void setAgentIosAuroraAppkey(String agentIosAuroraAppkey) {
            this.agentIosAuroraAppkey = agentIosAuroraAppkey;
        }

        public void setAgentIosAuroraAppsecret(String agentIosAuroraAppsecret) {
            this.agentIosAuroraAppsecret = agentIosAuroraAppsecret;
        }

        public void setAgentIosClAppid(String agentIosClAppid) {
            this.agentIosClAppid = agentIosClAppid;
        }

        public void setAgentIosClAppkey(String agentIosClAppkey) {
            this.agentIosClAppkey = agentIosClAppkey;
        }

        public void setAgentWebsite(String agentWebsite) {
            this.agentWebsite = agentWebsite;
        }

        public void setAgentWechatOpenAppid(String agentWechatOpenAppid) {
            this.agentWechatOpenAppid = agentWechatOpenAppid;
        }

        public void setAgentWechatOpenAppsecret(String agentWechatOpenAppsecret) {
            this.agentWechatOpenAppsecret = agentWechatOpenAppsecret;
        }

        public void setAppOpenScreenDiagramUrl(String appOpenScreenDiagramUrl) {
            this.appOpenScreenDiagramUrl = appOpenScreenDiagramUrl;
        }

        public void setChannelPayCode(String channelPayCode) {
            this.channelPayCode = channelPayCode;
        }

        public void setCollectionCodeBackgroundUrl(String collectionCodeBackgroundUrl) {
            this.collectionCodeBackgroundUrl = collectionCodeBackgroundUrl;
        }

        public void setCollectionCodePrefix(String collectionCodePrefix) {
            this.collectionCodePrefix = collectionCodePrefix;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public void setDevicePrefix(String devicePrefix) {
            this.devicePrefix = devicePrefix;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMerAndroidAuroraAppkey(String merAndroidAuroraAppkey) {
            this.merAndroidAuroraAppkey = merAndroidAuroraAppkey;
        }

        public void setMerAndroidAuroraAppsecret(String merAndroidAuroraAppsecret) {
            this.merAndroidAuroraAppsecret = merAndroidAuroraAppsecret;
        }

        public void setMerAndroidClAppid(String merAndroidClAppid) {
            this.merAndroidClAppid = merAndroidClAppid;
        }

        public void setMerAndroidClAppkey(String merAndroidClAppkey) {
            this.merAndroidClAppkey = merAndroidClAppkey;
        }

        public void setMerAppIntroductionUrl(String merAppIntroductionUrl) {
            this.merAppIntroductionUrl = merAppIntroductionUrl;
        }

        public void setMerAppName(String merAppName) {
            this.merAppName = merAppName;
        }

        public void setMerAppStartUrl(String merAppStartUrl) {
            this.merAppStartUrl = merAppStartUrl;
        }

        public void setMerAppThemeId(int merAppThemeId) {
            this.merAppThemeId = merAppThemeId;
        }

        public void setMerIosAuroraAppkey(String merIosAuroraAppkey) {
            this.merIosAuroraAppkey = merIosAuroraAppkey;
        }

        public void setMerIosAuroraAppsecret(String merIosAuroraAppsecret) {
            this.merIosAuroraAppsecret = merIosAuroraAppsecret;
        }

        public void setMerIosClAppid(String merIosClAppid) {
            this.merIosClAppid = merIosClAppid;
        }

        public void setMerIosClAppkey(String merIosClAppkey) {
            this.merIosClAppkey = merIosClAppkey;
        }

        public void setMerWebsite(String merWebsite) {
            this.merWebsite = merWebsite;
        }

        public void setMerWechatOpenAppid(String merWechatOpenAppid) {
            this.merWechatOpenAppid = merWechatOpenAppid;
        }

        public void setMerWechatOpenAppsecret(String merWechatOpenAppsecret) {
            this.merWechatOpenAppsecret = merWechatOpenAppsecret;
        }

        public void setOemContact(String oemContact) {
            this.oemContact = oemContact;
        }

        public void setOemId(String oemId) {
            this.oemId = oemId;
        }

        public void setOemIdNum(String oemIdNum) {
            this.oemIdNum = oemIdNum;
        }

        public void setOemName(String oemName) {
            this.oemName = oemName;
        }

        public void setOemPrincipalName(String oemPrincipalName) {
            this.oemPrincipalName = oemPrincipalName;
        }

        public void setOemWebsite(String oemWebsite) {
            this.oemWebsite = oemWebsite;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProductLogoUrl(String productLogoUrl) {
            this.productLogoUrl = productLogoUrl;
        }

        public void setSmsSign(String smsSign) {
            this.smsSign = smsSign;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * Like every setter here, it stores the passed text with no conversion.
         */
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
