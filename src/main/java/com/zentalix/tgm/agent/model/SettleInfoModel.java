/*
 * Holds a merchant's full certification record as one flat bean: legal-person identity data and
 * pictures, settlement account and settlement-person data, and a parallel set of fields for the
 * upstream channel's copies and status. Every field is a String, coded values included, so
 * comparisons use string equality such as "1".equals(getAccountType()). Nothing is validated or
 * derived: each getter returns what was stored, null when unset, and each setter overwrites
 * without checks.
 */
package com.zentalix.tgm.agent.model;

/**
 * Description:"获取商户所有认证信息"
 */
public class SettleInfoModel {
    /**
     * A code held as text: the number 1 never equals it, and a value outside the listed ones
     * matches no case a caller tests.
     */
    private String accountType;//账户类型 1：对公  2：对私
    /**
     * The channel picture fields mirror the merchant's own picture fields below; the two sets are
     * stored independently and nothing here keeps them in step.
     */
    private String channelIdcardBackPic;//上游渠道身份证国徽面
    private String channelIdcardFrontPic;//上游渠道身份证人像面
    private String channelIdcardHoldPic;//上游渠道身份证手持照
    /**
     * channelMerchantId and shopMerchantId carry the same description but are separate fields, so
     * they can hold different values.
     */
    private String channelMerchantId;//上游渠道商户编号
    private String channelSettleBankcardFrontPic;//上游渠道结算卡正面
    private String channelSettleIdcardBackPic;//上游渠道结算人身份证国徽面
    private String channelSettleIdcardFrontPic;//上游渠道结算人身份证人像面
    private String channelSettleIdcardHoldPic;//上游渠道结算人身份证手持照
    private String channelSettleSettleAuthPic;//上游渠道结算人授权委托书
    /**
     * Channel status and merchant audit status are separate strings; changing one does not alter
     * the other.
     */
    private String channelStatus;//上游渠道审核状态
    private String credentialType;//证件类型
    private String idcardBackPic;//商户法人身份证国徽面
    /**
     * Validity dates are plain strings with no format enforced, so ordering them needs parsing,
     * not string comparison, unless every value shares one fixed-width format.
     */
    private String idcardEndDate;//商户法人身份证有效期结束
    private String idcardFrontPic;//商户法人身份证人像面
    private String idcardHoldPic;//商户法人身份证手持照
    private String idcardName;//商户法人身份证姓名
    /**
     * Identity and card numbers are strings, which keeps leading zeros and any non-digit character
     * exactly as received.
     */
    private String idcardNo;//商户法人身份证号码
    private String idcardStartDate;//商户法人身份证有效期开始
    private String merchantAuditStatus;//商户认证状态
    private String merchantId;//商户ID
    private String merchantName;//商户名：营业执照上企业名
    private String merchantShortName;//商户简称：营业执照上简称
    /**
     * Compared as text like accountType; "1".equals(getMerchantType()) is true only for that exact
     * string, not for " 1" or "01".
     */
    private String merchantType;//商户类型：1-企业，2-个体，3-事业单位
    private String settleAuthPic;//结算授权人委托书
    private String settleBankMobile;//结算银行手机号
    private String settleBankName;//结算人银行名称
    private String settleBankcardFrontPic;//结算银行卡正面照
    private String settleBankcardNo;//结算银行卡号
    private String settleCityCode;//结算银行城市编码
    private String settleCityName;//结算银行城市名称
    /**
     * When unset, "yes".equals(getSettleFlag()) is false, so a null flag reads the same as any
     * value other than yes.
     */
    private String settleFlag;//是否修改过结算银行的标识 yes 修改过
    private String settleIdcardBackPic;//结算人身份证国徽面
    private String settleIdcardEndDate;//结算人身份证有效期结束
    private String settleIdcardFrontPic;//商户结算人身份证人像面
    private String settleIdcardHoldPic;//商户结算人身份证手持照
    /**
     * The settlement person's identity number is kept apart from idcardNo; neither is copied from
     * the other.
     */
    private String settleIdcardNo;//结算人身份证
    private String settleIdcardStartDate;//结算人身份证有效期开始
    private String settleName;//结算人
    /**
     * Each bank location has a code and a name in separate fields; setting one leaves the other as
     * it was, so set both together.
     */
    private String settleProvinceCode;//结算银行省编码
    private String settleProvinceName;//结算银行省名称
    private String settleSubbranch;//结算人银行分行
    private String settleSubbranchCode;//结算银行支行编码
    private String shopMerchantId;//上游渠道商户编号
    private String shopType;//商圈类型

    /**
     * Explicit no-argument constructor that initializes nothing, so every field starts null.
     */
    public SettleInfoModel() {
    }

    /**
     * getAccountType().equals("1") throws a NullPointerException when the type is unset, while
     * "1".equals(getAccountType()) returns false.
     */
    public String getAccountType() {
        return accountType;
    }

    public String getChannelIdcardBackPic() {
        return channelIdcardBackPic;
    }

    public String getChannelIdcardFrontPic() {
        return channelIdcardFrontPic;
    }

    /**
     * Channel getters return only the channel copy and never fall back to the merchant's own
     * picture of the same kind when null.
     */
    public String getChannelIdcardHoldPic() {
        return channelIdcardHoldPic;
    }

    public String getChannelMerchantId() {
        return channelMerchantId;
    }

    public String getChannelSettleBankcardFrontPic() {
        return channelSettleBankcardFrontPic;
    }

    public String getChannelSettleIdcardBackPic() {
        return channelSettleIdcardBackPic;
    }

    public String getChannelSettleIdcardFrontPic() {
        return channelSettleIdcardFrontPic;
    }

    public String getChannelSettleIdcardHoldPic() {
        return channelSettleIdcardHoldPic;
    }

    public String getChannelSettleSettleAuthPic() {
        return channelSettleSettleAuthPic;
    }

    /**
     * Returned as stored text; no status mapping happens here.
     */
    public String getChannelStatus() {
        return channelStatus;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getIdcardBackPic() {
        return idcardBackPic;
    }

    /**
     * Returns the stored end date string as is, with no check that it falls after the start date.
     */
    public String getIdcardEndDate() {
        return idcardEndDate;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public String getIdcardHoldPic() {
        return idcardHoldPic;
    }

    public String getIdcardName() {
        return idcardName;
    }

    /**
     * Returned exactly as stored, with no masking or formatting.
     */
    public String getIdcardNo() {
        return idcardNo;
    }

    public String getIdcardStartDate() {
        return idcardStartDate;
    }

    public String getMerchantAuditStatus() {
        return merchantAuditStatus;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantShortName() {
        return merchantShortName;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getSettleAuthPic() {
        return settleAuthPic;
    }

    public String getSettleBankMobile() {
        return settleBankMobile;
    }

    public String getSettleBankName() {
        return settleBankName;
    }

    public String getSettleBankcardFrontPic() {
        return settleBankcardFrontPic;
    }

    /**
     * Returns the full stored card number; any masking for display is left to the caller.
     */
    public String getSettleBankcardNo() {
        return settleBankcardNo;
    }

    public String getSettleCityCode() {
        return settleCityCode;
    }

    /**
     * The city name comes from its own field, not looked up from settleCityCode.
     */
    public String getSettleCityName() {
        return settleCityName;
    }

    public String getSettleFlag() {
        return settleFlag;
    }

    public String getSettleIdcardBackPic() {
        return settleIdcardBackPic;
    }

    public String getSettleIdcardEndDate() {
        return settleIdcardEndDate;
    }

    public String getSettleIdcardFrontPic() {
        return settleIdcardFrontPic;
    }

    public String getSettleIdcardHoldPic() {
        return settleIdcardHoldPic;
    }

    /**
     * Reads settleIdcardNo, not idcardNo; the two getters can return different values.
     */
    public String getSettleIdcardNo() {
        return settleIdcardNo;
    }

    public String getSettleIdcardStartDate() {
        return settleIdcardStartDate;
    }

    public String getSettleName() {
        return settleName;
    }

    public String getSettleProvinceCode() {
        return settleProvinceCode;
    }

    public String getSettleProvinceName() {
        return settleProvinceName;
    }

    public String getSettleSubbranch() {
        return settleSubbranch;
    }

    /**
     * Subbranch code and subbranch name are separate fields with no lookup linking them.
     */
    public String getSettleSubbranchCode() {
        return settleSubbranchCode;
    }

    /**
     * Reads shopMerchantId, separate from getChannelMerchantId though both are described alike.
     */
    public String getShopMerchantId() {
        return shopMerchantId;
    }

    public String getShopType() {
        return shopType;
    }

    /**
     * Setters store the given reference unchanged, with no trimming or format checks; passing null
     * clears the field.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setChannelIdcardBackPic(String channelIdcardBackPic) {
        this.channelIdcardBackPic = channelIdcardBackPic;
    }

    public void setChannelIdcardFrontPic(String channelIdcardFrontPic) {
        this.channelIdcardFrontPic = channelIdcardFrontPic;
    }

    public void setChannelIdcardHoldPic(String channelIdcardHoldPic) {
        this.channelIdcardHoldPic = channelIdcardHoldPic;
    }

    public void setChannelMerchantId(String channelMerchantId) {
        this.channelMerchantId = channelMerchantId;
    }

    public void setChannelSettleBankcardFrontPic(String channelSettleBankcardFrontPic) {
        this.channelSettleBankcardFrontPic = channelSettleBankcardFrontPic;
    }

    public void setChannelSettleIdcardBackPic(String channelSettleIdcardBackPic) {
        this.channelSettleIdcardBackPic = channelSettleIdcardBackPic;
    }

    public void setChannelSettleIdcardFrontPic(String channelSettleIdcardFrontPic) {
        this.channelSettleIdcardFrontPic = channelSettleIdcardFrontPic;
    }

    public void setChannelSettleIdcardHoldPic(String channelSettleIdcardHoldPic) {
        this.channelSettleIdcardHoldPic = channelSettleIdcardHoldPic;
    }

    public void setChannelSettleSettleAuthPic(String channelSettleSettleAuthPic) {
        this.channelSettleSettleAuthPic = channelSettleSettleAuthPic;
    }

    public void setChannelStatus(String channelStatus) {
        this.channelStatus = channelStatus;
    }

    /**
     * Any string is accepted, including values outside the codes a caller expects.
     */
    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setIdcardBackPic(String idcardBackPic) {
        this.idcardBackPic = idcardBackPic;
    }

    public void setIdcardEndDate(String idcardEndDate) {
        this.idcardEndDate = idcardEndDate;
    }

    public void setIdcardFrontPic(String idcardFrontPic) {
        this.idcardFrontPic = idcardFrontPic;
    }

    public void setIdcardHoldPic(String idcardHoldPic) {
        this.idcardHoldPic = idcardHoldPic;
    }

    public void setIdcardName(String idcardName) {
        this.idcardName = idcardName;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public void setIdcardStartDate(String idcardStartDate) {
        this.idcardStartDate = idcardStartDate;
    }

    /**
     * Overwrites the audit status directly; nothing here restricts which status may follow which.
     */
    public void setMerchantAuditStatus(String merchantAuditStatus) {
        this.merchantAuditStatus = merchantAuditStatus;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantShortName(String merchantShortName) {
        this.merchantShortName = merchantShortName;
    }

    /**
     * Accepts any string; "1", "2" and "3" are only the listed values, not enforced.
     */
    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setSettleAuthPic(String settleAuthPic) {
        this.settleAuthPic = settleAuthPic;
    }

    public void setSettleBankMobile(String settleBankMobile) {
        this.settleBankMobile = settleBankMobile;
    }

    public void setSettleBankName(String settleBankName) {
        this.settleBankName = settleBankName;
    }

    public void setSettleBankcardFrontPic(String settleBankcardFrontPic) {
        this.settleBankcardFrontPic = settleBankcardFrontPic;
    }

    public void setSettleBankcardNo(String settleBankcardNo) {
        this.settleBankcardNo = settleBankcardNo;
    }

    public void setSettleCityCode(String settleCityCode) {
        this.settleCityCode = settleCityCode;
    }

    public void setSettleCityName(String settleCityName) {
        this.settleCityName = settleCityName;
    }

    /**
     * Stored as given, case and spacing kept, so "YES" is a different value from "yes".
     */
    public void setSettleFlag(String settleFlag) {
        this.settleFlag = settleFlag;
    }

    public void setSettleIdcardBackPic(String settleIdcardBackPic) {
        this.settleIdcardBackPic = settleIdcardBackPic;
    }

    public void setSettleIdcardEndDate(String settleIdcardEndDate) {
        this.settleIdcardEndDate = settleIdcardEndDate;
    }

    public void setSettleIdcardFrontPic(String settleIdcardFrontPic) {
        this.settleIdcardFrontPic = settleIdcardFrontPic;
    }

    public void setSettleIdcardHoldPic(String settleIdcardHoldPic) {
        this.settleIdcardHoldPic = settleIdcardHoldPic;
    }

    public void setSettleIdcardNo(String settleIdcardNo) {
        this.settleIdcardNo = settleIdcardNo;
    }

    public void setSettleIdcardStartDate(String settleIdcardStartDate) {
        this.settleIdcardStartDate = settleIdcardStartDate;
    }

    public void setSettleName(String settleName) {
        this.settleName = settleName;
    }

    /**
     * Setting the province code does not touch settleProvinceName, and the reverse holds too.
     */
    public void setSettleProvinceCode(String settleProvinceCode) {
        this.settleProvinceCode = settleProvinceCode;
    }

    public void setSettleProvinceName(String settleProvinceName) {
        this.settleProvinceName = settleProvinceName;
    }

    public void setSettleSubbranch(String settleSubbranch) {
        this.settleSubbranch = settleSubbranch;
    }

    public void setSettleSubbranchCode(String settleSubbranchCode) {
        this.settleSubbranchCode = settleSubbranchCode;
    }

    public void setShopMerchantId(String shopMerchantId) {
        this.shopMerchantId = shopMerchantId;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
}
