/*
 * Plain bean for the state of a merchant authorization application: merchant and contact
 * identifiers, an apply order, status codes with a status name, a guide URL, QR code data and a
 * reject reason. It has no serialization annotations, so any mapping to external keys rests on the
 * field names themselves.
 */
package com.zentalix.tgm.agent.model;

public class AliPayAuthModel {

    private String alipayMerchantId;
    private String applyOrder;
    /**
     * The status code and its name are stored separately; nothing here keeps applyStatusName in
     * step with applyStatus.
     */
    private int applyStatus;
    private String applyStatusName;
    private String authGuideUrl;
    /**
     * Like applyStatus and repeatAuthType, this int defaults to 0 when unset, so 0 cannot be told
     * apart from a missing value.
     */
    private int authState;
    private String contactName;
    private String merchantId;
    private String merchantName;
    /**
     * Kept as a raw string; no encoding or rendering is done here.
     */
    private String qrcodeData;
    /**
     * Null unless a setter or deserializer fills it, as with every String field in this class.
     */
    private String rejectReason;
    private int repeatAuthType;

    public String getAlipayMerchantId() {
        return alipayMerchantId;
    }

    public String getApplyOrder() {
        return applyOrder;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getApplyStatusName() {
        return applyStatusName;
    }

    public String getAuthGuideUrl() {
        return authGuideUrl;
    }

    public int getAuthState() {
        return authState;
    }

    public String getContactName() {
        return contactName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getQrcodeData() {
        return qrcodeData;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public int getRepeatAuthType() {
        return repeatAuthType;
    }

    public void setAlipayMerchantId(String alipayMerchantId) {
        this.alipayMerchantId = alipayMerchantId;
    }

    public void setApplyOrder(String applyOrder) {
        this.applyOrder = applyOrder;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyStatusName(String applyStatusName) {
        this.applyStatusName = applyStatusName;
    }

    public void setAuthGuideUrl(String authGuideUrl) {
        this.authGuideUrl = authGuideUrl;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setQrcodeData(String qrcodeData) {
        this.qrcodeData = qrcodeData;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRepeatAuthType(int repeatAuthType) {
        this.repeatAuthType = repeatAuthType;
    }
}
