/*
 * Holds a flat, mutable record of merchant details: business identity, contact person, location,
 * licence, identity document, settlement account and shop data, plus several picture fields. All
 * sixty-one fields are Strings with matching getters and setters, so dates, codes and flags are
 * all kept as text and nothing is parsed, checked or derived. A caller fills the fields it needs
 * in any order and reads them back unchanged; unset fields are null.
 */
package com.zentalix.tgm.agent.model;

public class PostInCome {

    /**
     * The type fields (accountType, credentialType, merchantType, settleType, shopType,
     * submitType) hold codes as text; comparisons must use equals rather than ==, and this class
     * accepts any value for them.
     */
    private String accountType;
    private String address;
    /**
     * Location is stored as separate code and name strings for area, city and province; setting a
     * code never updates its name, so the two stay consistent only if they are set together.
     */
    private String areaCode;
    private String areaName;
    private String businessScope;
    /**
     * Picture fields such as cashierPic, doorPic, licensePic, shopPic and the identity card
     * pictures are plain strings; this class does not open, load or check what they refer to.
     */
    private String cashierPic;
    /**
     * The merchant identifier fields are stored side by side and are independent; none is filled
     * from another.
     */
    private String channelMerchantId;
    private String cityCode;
    private String cityName;
    /**
     * Contact identity number and mobile are free text; no length or digit check happens here, so
     * a value with spaces or a leading plus sign is stored as passed.
     */
    private String contactIdcardNo;
    private String contactMobile;
    private String contactName;
    private String credentialType;
    private String doorPic;
    private String idcardBackPic;
    /**
     * Start and end dates for the identity card, licence and settlement identity card are strings
     * in whatever format the caller supplies; sorting them as text matches date order only when
     * every value uses the same fixed-width year-month-day pattern.
     */
    private String idcardEndDate;
    private String idcardFrontPic;
    private String idcardHoldPic;
    /**
     * The main identity card fields and the settle identity card fields are separate sets; filling
     * one never copies into the other.
     */
    private String idcardName;
    private String idcardNo;
    private String idcardStartDate;
    /**
     * licenseAddress is kept apart from address, so the two are stored and read independently.
     */
    private String licenseAddress;
    private String licenseCode;
    private String licenseEndDate;
    private String licenseName;
    private String licensePic;
    private String licenseStartDate;
    /**
     * mccCode is text, so a code such as 0742 keeps its leading zero, which an integer field would
     * reduce to 742.
     */
    private String mccCode;
    private String merchantChannelLeshuaId;
    private String merchantId;
    private String merchantInfoId;
    private String merchantName;
    /**
     * merchantShortName is not derived from merchantName; each is set on its own and no length
     * limit applies here.
     */
    private String merchantShortName;
    private String merchantType;
    private String provinceCode;
    private String provinceName;
    private String settleAuthPic;
    private String settleBankMobile;
    private String settleBankName;
    private String settleBankcardFrontPic;
    /**
     * settleBankcardNo is a string, so a long card number keeps every digit and any leading zeros,
     * whereas an int would overflow past 2147483647.
     */
    private String settleBankcardNo;
    private String settleCityCode;
    private String settleCityName;
    /**
     * settleFlag and settleObject are codes kept as text like the type fields; no link to
     * settleType is enforced.
     */
    private String settleFlag;
    private String settleIdcardBackPic;
    private String settleIdcardEndDate;
    private String settleIdcardFrontPic;
    private String settleIdcardHoldPic;
    private String settleIdcardNo;
    private String settleIdcardStartDate;
    private String settleName;
    private String settleObject;
    private String settleProvinceCode;
    private String settleProvinceName;
    /**
     * settleSubbranch and settleSubbranchCode form another name and code pair that is consistent
     * only if both are set together.
     */
    private String settleSubbranch;
    private String settleSubbranchCode;
    private String settleType;
    private String shopMerchantId;
    private String shopPic;
    private String shopType;
    private String submitType;

    /**
     * Getters return the stored string directly; since String is immutable, a caller cannot change
     * this record through a returned value.
     */
    public String getAccountType() {
        return accountType;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getCashierPic() {
        return cashierPic;
    }

    public String getChannelMerchantId() {
        return channelMerchantId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactIdcardNo() {
        return contactIdcardNo;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getDoorPic() {
        return doorPic;
    }

    public String getIdcardBackPic() {
        return idcardBackPic;
    }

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

    public String getIdcardNo() {
        return idcardNo;
    }

    public String getIdcardStartDate() {
        return idcardStartDate;
    }

    public String getLicenseAddress() {
        return licenseAddress;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public String getLicenseEndDate() {
        return licenseEndDate;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public String getLicensePic() {
        return licensePic;
    }

    public String getLicenseStartDate() {
        return licenseStartDate;
    }

    public String getMccCode() {
        return mccCode;
    }

    public String getMerchantChannelLeshuaId() {
        return merchantChannelLeshuaId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantInfoId() {
        return merchantInfoId;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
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

    public String getSettleBankcardNo() {
        return settleBankcardNo;
    }

    public String getSettleCityCode() {
        return settleCityCode;
    }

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

    public String getSettleIdcardNo() {
        return settleIdcardNo;
    }

    public String getSettleIdcardStartDate() {
        return settleIdcardStartDate;
    }

    public String getSettleName() {
        return settleName;
    }

    public String getSettleObject() {
        return settleObject;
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

    public String getSettleSubbranchCode() {
        return settleSubbranchCode;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getShopMerchantId() {
        return shopMerchantId;
    }

    public String getShopPic() {
        return shopPic;
    }

    public String getShopType() {
        return shopType;
    }

    public String getSubmitType() {
        return submitType;
    }

    /**
     * Setters store the argument as passed, including null or an empty string, with no trimming;
     * passing null clears the field.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setCashierPic(String cashierPic) {
        this.cashierPic = cashierPic;
    }

    public void setChannelMerchantId(String channelMerchantId) {
        this.channelMerchantId = channelMerchantId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactIdcardNo(String contactIdcardNo) {
        this.contactIdcardNo = contactIdcardNo;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setDoorPic(String doorPic) {
        this.doorPic = doorPic;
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

    public void setLicenseAddress(String licenseAddress) {
        this.licenseAddress = licenseAddress;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public void setLicenseEndDate(String licenseEndDate) {
        this.licenseEndDate = licenseEndDate;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public void setLicenseStartDate(String licenseStartDate) {
        this.licenseStartDate = licenseStartDate;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public void setMerchantChannelLeshuaId(String merchantChannelLeshuaId) {
        this.merchantChannelLeshuaId = merchantChannelLeshuaId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantInfoId(String merchantInfoId) {
        this.merchantInfoId = merchantInfoId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantShortName(String merchantShortName) {
        this.merchantShortName = merchantShortName;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public void setSettleObject(String settleObject) {
        this.settleObject = settleObject;
    }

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

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setShopMerchantId(String shopMerchantId) {
        this.shopMerchantId = shopMerchantId;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    /**
     * A repeated call overwrites the earlier value; the class keeps no history of past values and
     * sends no change notice.
     */
    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }
}
