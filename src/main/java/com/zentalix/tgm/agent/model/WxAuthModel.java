/*
 * Holds an authorization and application status record mapped by Gson, with int state and status
 * codes and a qrcodeData string. It also carries a guide URL, merchant and contact identifiers, a
 * status name, a reject reason and an order string. Each field is followed by its getter and
 * setter; nothing is computed or validated. Unlike UpdateRateModel, it does not implement
 * Serializable.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class WxAuthModel {
    /**
     * authState, repeatAuthType and applyStatus are ints that default to 0 when the key is
     * missing, so a missing value reads the same as a code of 0.
     */
    @SerializedName(value = "authState")
    private int authState;
    @SerializedName(value = "qrcodeData")
    private String qrcodeData;
    @SerializedName(value = "authGuideUrl")
    private String authGuideUrl;

    @SerializedName(value = "contactName")
    private String contactName;
    @SerializedName(value = "merchantId")
    private String merchantId;
    @SerializedName(value = "merchantName")
    private String merchantName;
    @SerializedName(value = "repeatAuthType")
    private int repeatAuthType;
    @SerializedName(value = "wechatMerchantId")
    private String wechatMerchantId;

    @SerializedName(value ="applyStatus")
    private int applyStatus;
    /**
     * Arrives as its own String alongside the numeric applyStatus; this class never derives one
     * from the other, so the two can disagree if the JSON does.
     */
    @SerializedName(value = "applyStatusName")
    private String applyStatusName;
    /**
     * rejectReason and applyOrder are null when their keys are absent or null, since no getter
     * substitutes a default.
     */
    @SerializedName(value ="rejectReason")
    private String rejectReason;
    @SerializedName(value ="applyOrder")
    private String applyOrder;

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getQrcodeData() {
        return qrcodeData;
    }

    public void setQrcodeData(String qrcodeData) {
        this.qrcodeData = qrcodeData;
    }

    public String getAuthGuideUrl() {
        return authGuideUrl;
    }

    public void setAuthGuideUrl(String authGuideUrl) {
        this.authGuideUrl = authGuideUrl;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getRepeatAuthType() {
        return repeatAuthType;
    }

    public void setRepeatAuthType(int repeatAuthType) {
        this.repeatAuthType = repeatAuthType;
    }

    public String getWechatMerchantId() {
        return wechatMerchantId;
    }

    public void setWechatMerchantId(String wechatMerchantId) {
        this.wechatMerchantId = wechatMerchantId;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyStatusName() {
        return applyStatusName;
    }

    public void setApplyStatusName(String applyStatusName) {
        this.applyStatusName = applyStatusName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getApplyOrder() {
        return applyOrder;
    }

    public void setApplyOrder(String applyOrder) {
        this.applyOrder = applyOrder;
    }
}
