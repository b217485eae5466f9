/*
 * Holds a merchant's change application: a top-level record of ids, shop name, channel and review
 * messages, plus four nested parts for the shop, license, legal person and settlement account.
 * Every nested class also implements Serializable, because Java serialization fails on any
 * non-serializable object it reaches. No serialVersionUID is declared, so the runtime derives one
 * from each class's shape, and a stream written before a field change will not read back after it.
 * Getters hand back the stored parts and lists themselves, so edits made through them change this
 * model.
 */
package com.zentalix.tgm.agent.model;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant's application to change its details, with the state of its review.
 */
public class GIncomeUpdataDetailsModel implements Serializable {
    private String merchantId;
    private String shopName;
    private String channelCode;
    /** Why the last change was rejected. */
    private String rejectMsg;
    /**
     * A second message alongside rejectMsg. Both are plain text and stay null when the reply
     * leaves them out.
     */
    private String merchantAuditMsg;
    /**
     * Each part stays null when the reply leaves it out, so a reader must check it before calling
     * its getters.
     */
    private ShopInfoIncomeQueryVODTO shopInfoIncomeQueryVO;
    private LicenseInfoQueryVODTO licenseInfoQueryVO;
    private LegalPersonInfoQueryVODTO legalPersonInfoQueryVO;
    private SettleInfoQueryVODTO settleInfoQueryVO;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }

    public String getMerchantAuditMsg() {
        return merchantAuditMsg;
    }

    public void setMerchantAuditMsg(String merchantAuditMsg) {
        this.merchantAuditMsg = merchantAuditMsg;
    }

    public ShopInfoIncomeQueryVODTO getShopInfoIncomeQueryVO() {
        return shopInfoIncomeQueryVO;
    }

    public void setShopInfoIncomeQueryVO(ShopInfoIncomeQueryVODTO shopInfoIncomeQueryVO) {
        this.shopInfoIncomeQueryVO = shopInfoIncomeQueryVO;
    }

    public LicenseInfoQueryVODTO getLicenseInfoQueryVO() {
        return licenseInfoQueryVO;
    }

    public void setLicenseInfoQueryVO(LicenseInfoQueryVODTO licenseInfoQueryVO) {
        this.licenseInfoQueryVO = licenseInfoQueryVO;
    }

    public LegalPersonInfoQueryVODTO getLegalPersonInfoQueryVO() {
        return legalPersonInfoQueryVO;
    }

    public void setLegalPersonInfoQueryVO(LegalPersonInfoQueryVODTO legalPersonInfoQueryVO) {
        this.legalPersonInfoQueryVO = legalPersonInfoQueryVO;
    }

    public SettleInfoQueryVODTO getSettleInfoQueryVO() {
        return settleInfoQueryVO;
    }

    public void setSettleInfoQueryVO(SettleInfoQueryVODTO settleInfoQueryVO) {
        this.settleInfoQueryVO = settleInfoQueryVO;
    }

    /**
     * The shop part: the shop's province, city and area names with codes, the street address,
     * picture fields, classification fields and two Integer type fields.
     */
    public static class ShopInfoIncomeQueryVODTO implements Serializable {
        /**
         * Each region level pairs a name with a code, in the same layout as EventAddress. The
         * fields are set separately, so nothing keeps a name matching its code.
         */
        private String address;
        private String areaCode;
        private String areaName;
        /**
         * Picture fields are held as text. Nothing here checks what the text holds or whether it
         * is present.
         */
        private String cashierPic;
        private String cityCode;
        private String cityName;
        private String doorPic;
        private String icpLicencePic;
        /**
         * Typed Integer rather than int, so a missing value stays null and can be told apart from
         * 0. The license, legal person and settlement parts use int for their type fields, where a
         * missing value reads as 0.
         */
        private Integer mainMerchantType;
        /**
         * Three class levels kept as separate strings. Nothing here checks them against one
         * another.
         */
        private String manageFineClass;
        private String manageMaxClass;
        private String manageMinClass;
        private String mccCode;
        private String onlineName;
        private String onlineType;
        private String operationalType;
        private String provinceCode;
        private String provinceName;
        private String relationCertPic;
        private String shopPic;
        private Integer shopType;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCashierPic() {
            return cashierPic;
        }

        public void setCashierPic(String cashierPic) {
            this.cashierPic = cashierPic;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDoorPic() {
            return doorPic;
        }

        public void setDoorPic(String doorPic) {
            this.doorPic = doorPic;
        }

        public String getIcpLicencePic() {
            return icpLicencePic;
        }

        public void setIcpLicencePic(String icpLicencePic) {
            this.icpLicencePic = icpLicencePic;
        }

        public Integer getMainMerchantType() {
            return mainMerchantType;
        }

        public void setMainMerchantType(Integer mainMerchantType) {
            this.mainMerchantType = mainMerchantType;
        }

        public String getManageFineClass() {
            return manageFineClass;
        }

        public void setManageFineClass(String manageFineClass) {
            this.manageFineClass = manageFineClass;
        }

        public String getManageMaxClass() {
            return manageMaxClass;
        }

        public void setManageMaxClass(String manageMaxClass) {
            this.manageMaxClass = manageMaxClass;
        }

        public String getManageMinClass() {
            return manageMinClass;
        }

        public void setManageMinClass(String manageMinClass) {
            this.manageMinClass = manageMinClass;
        }

        public String getMccCode() {
            return mccCode;
        }

        public void setMccCode(String mccCode) {
            this.mccCode = mccCode;
        }

        public String getOnlineName() {
            return onlineName;
        }

        public void setOnlineName(String onlineName) {
            this.onlineName = onlineName;
        }

        public String getOnlineType() {
            return onlineType;
        }

        public void setOnlineType(String onlineType) {
            this.onlineType = onlineType;
        }

        public String getOperationalType() {
            return operationalType;
        }

        public void setOperationalType(String operationalType) {
            this.operationalType = operationalType;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getRelationCertPic() {
            return relationCertPic;
        }

        public void setRelationCertPic(String relationCertPic) {
            this.relationCertPic = relationCertPic;
        }

        public String getShopPic() {
            return shopPic;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }

        public Integer getShopType() {
            return shopType;
        }

        public void setShopType(Integer shopType) {
            this.shopType = shopType;
        }
    }

    /**
     * The license part: licence pictures, the licence's name, code, address and validity dates,
     * document and merchant type values, and the wechatSpecialIndustry pair.
     */
    public static class LicenseInfoQueryVODTO implements Serializable {
        /**
         * A list of pictures kept next to the single licensePic. Either may be set without the
         * other, and the getter returns the list itself, so adding to it changes this model.
         */
        private List<String> businessLicensePics;
        /**
         * documentType and documentTypeEnum are two separate strings. Nothing here derives one
         * from the other.
         */
        private String documentType;
        private String documentTypeEnum;
        /**
         * An int, so a reply that leaves it out reads as 0, the same as a sent 0.
         */
        private int enterpriseType;
        private String institutionProvePic;
        private String licenseAddress;
        private String licenseCode;
        /**
         * Dates are kept as text in whatever form arrives. Nothing here parses them or checks that
         * the end date falls after licenseStartDate.
         */
        private String licenseEndDate;
        private String licenseName;
        private String licensePic;
        private String licenseStartDate;
        private int merchantType;
        /**
         * Split the same way as documentType: a value and an Enum-named twin, both text and set
         * independently.
         */
        private String wechatSpecialIndustry;
        private String wechatSpecialIndustryEnum;

        public List<String> getBusinessLicensePics() {
            return businessLicensePics;
        }

        public void setBusinessLicensePics(List<String> businessLicensePics) {
            this.businessLicensePics = businessLicensePics;
        }

        public String getDocumentType() {
            return documentType;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public String getDocumentTypeEnum() {
            return documentTypeEnum;
        }

        public void setDocumentTypeEnum(String documentTypeEnum) {
            this.documentTypeEnum = documentTypeEnum;
        }

        public int getEnterpriseType() {
            return enterpriseType;
        }

        public void setEnterpriseType(int enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public String getInstitutionProvePic() {
            return institutionProvePic;
        }

        public void setInstitutionProvePic(String institutionProvePic) {
            this.institutionProvePic = institutionProvePic;
        }

        public String getLicenseAddress() {
            return licenseAddress;
        }

        public void setLicenseAddress(String licenseAddress) {
            this.licenseAddress = licenseAddress;
        }

        public String getLicenseCode() {
            return licenseCode;
        }

        public void setLicenseCode(String licenseCode) {
            this.licenseCode = licenseCode;
        }

        public String getLicenseEndDate() {
            return licenseEndDate;
        }

        public void setLicenseEndDate(String licenseEndDate) {
            this.licenseEndDate = licenseEndDate;
        }

        public String getLicenseName() {
            return licenseName;
        }

        public void setLicenseName(String licenseName) {
            this.licenseName = licenseName;
        }

        public String getLicensePic() {
            return licensePic;
        }

        public void setLicensePic(String licensePic) {
            this.licensePic = licensePic;
        }

        public String getLicenseStartDate() {
            return licenseStartDate;
        }

        public void setLicenseStartDate(String licenseStartDate) {
            this.licenseStartDate = licenseStartDate;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public String getWechatSpecialIndustry() {
            return wechatSpecialIndustry;
        }

        public void setWechatSpecialIndustry(String wechatSpecialIndustry) {
            this.wechatSpecialIndustry = wechatSpecialIndustry;
        }

        public String getWechatSpecialIndustryEnum() {
            return wechatSpecialIndustryEnum;
        }

        public void setWechatSpecialIndustryEnum(String wechatSpecialIndustryEnum) {
            this.wechatSpecialIndustryEnum = wechatSpecialIndustryEnum;
        }
    }

    /**
     * The legal person part: an identity card's number, name, type, validity dates and pictures,
     * plus a separate contact's name, mobile, card number and contact type.
     */
    public static class LegalPersonInfoQueryVODTO implements Serializable {
        /**
         * The contact's card number is a separate field from idcardNum, so the contact and the
         * card holder can be different people. Nothing here copies one into the other.
         */
        private String contactIdcardNum;
        private String contactMobile;
        private String contactName;
        /**
         * An int, so an absent value reads as 0. By contrast, idcardType below is text.
         */
        private int contactType;
        /**
         * The front and back pictures of the card are separate fields, and either can be set
         * alone.
         */
        private String idcardBackPic;
        /**
         * The card's start and end dates are text, never parsed and never checked against each
         * other.
         */
        private String idcardEndDate;
        private String idcardFrontPic;
        private String idcardName;
        private String idcardNum;
        private String idcardStartDate;
        private String idcardType;

        public String getContactIdcardNum() {
            return contactIdcardNum;
        }

        public void setContactIdcardNum(String contactIdcardNum) {
            this.contactIdcardNum = contactIdcardNum;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public int getContactType() {
            return contactType;
        }

        public void setContactType(int contactType) {
            this.contactType = contactType;
        }

        public String getIdcardBackPic() {
            return idcardBackPic;
        }

        public void setIdcardBackPic(String idcardBackPic) {
            this.idcardBackPic = idcardBackPic;
        }

        public String getIdcardEndDate() {
            return idcardEndDate;
        }

        public void setIdcardEndDate(String idcardEndDate) {
            this.idcardEndDate = idcardEndDate;
        }

        public String getIdcardFrontPic() {
            return idcardFrontPic;
        }

        public void setIdcardFrontPic(String idcardFrontPic) {
            this.idcardFrontPic = idcardFrontPic;
        }

        public String getIdcardName() {
            return idcardName;
        }

        public void setIdcardName(String idcardName) {
            this.idcardName = idcardName;
        }

        public String getIdcardNum() {
            return idcardNum;
        }

        public void setIdcardNum(String idcardNum) {
            this.idcardNum = idcardNum;
        }

        public String getIdcardStartDate() {
            return idcardStartDate;
        }

        public void setIdcardStartDate(String idcardStartDate) {
            this.idcardStartDate = idcardStartDate;
        }

        public String getIdcardType() {
            return idcardType;
        }

        public void setIdcardType(String idcardType) {
            this.idcardType = idcardType;
        }
    }

    /**
     * The settlement part: the account type; the bank, card number and mobile; the holder's name
     * and identity card details; the province and city; and the subbranch with its code.
     */
    public static class SettleInfoQueryVODTO implements Serializable {
        /**
         * An int, so if the reply omits it, this reads as 0.
         */
        private int accountType;
        private String settleAuthPic;
        private String settleBankMobile;
        private String settleBankName;
        private String settleBankcardFrontPic;
        /**
         * The card number is text, so leading zeros and length stay exactly as sent.
         */
        private String settleBankcardNum;
        private String settleCityCode;
        private String settleCityName;
        /**
         * These identity card fields belong to the settlement holder. They are separate from the
         * legal person part's card fields, so the two parts can describe different people.
         */
        private String settleIdcardBackPic;
        private String settleIdcardEndDate;
        private String settleIdcardFrontPic;
        private String settleIdcardNum;
        private String settleIdcardStartDate;
        private String settleName;
        /**
         * This region has only province and city levels, with no area level, unlike the shop
         * address.
         */
        private String settleProvinceCode;
        private String settleProvinceName;
        /**
         * The subbranch name and its code are set separately. Nothing here checks that they match.
         */
        private String settleSubbranch;
        private String settleSubbranchCode;

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public String getSettleAuthPic() {
            return settleAuthPic;
        }

        public void setSettleAuthPic(String settleAuthPic) {
            this.settleAuthPic = settleAuthPic;
        }

        public String getSettleBankMobile() {
            return settleBankMobile;
        }

        public void setSettleBankMobile(String settleBankMobile) {
            this.settleBankMobile = settleBankMobile;
        }

        public String getSettleBankName() {
            return settleBankName;
        }

        public void setSettleBankName(String settleBankName) {
            this.settleBankName = settleBankName;
        }

        public String getSettleBankcardFrontPic() {
            return settleBankcardFrontPic;
        }

        public void setSettleBankcardFrontPic(String settleBankcardFrontPic) {
            this.settleBankcardFrontPic = settleBankcardFrontPic;
        }

        public String getSettleBankcardNum() {
            return settleBankcardNum;
        }

        public void setSettleBankcardNum(String settleBankcardNum) {
            this.settleBankcardNum = settleBankcardNum;
        }

        public String getSettleCityCode() {
            return settleCityCode;
        }

        public void setSettleCityCode(String settleCityCode) {
            this.settleCityCode = settleCityCode;
        }

        public String getSettleCityName() {
            return settleCityName;
        }

        public void setSettleCityName(String settleCityName) {
            this.settleCityName = settleCityName;
        }

        public String getSettleIdcardBackPic() {
            return settleIdcardBackPic;
        }

        public void setSettleIdcardBackPic(String settleIdcardBackPic) {
            this.settleIdcardBackPic = settleIdcardBackPic;
        }

        public String getSettleIdcardEndDate() {
            return settleIdcardEndDate;
        }

        public void setSettleIdcardEndDate(String settleIdcardEndDate) {
            this.settleIdcardEndDate = settleIdcardEndDate;
        }

        public String getSettleIdcardFrontPic() {
            return settleIdcardFrontPic;
        }

        public void setSettleIdcardFrontPic(String settleIdcardFrontPic) {
            this.settleIdcardFrontPic = settleIdcardFrontPic;
        }

        public String getSettleIdcardNum() {
            return settleIdcardNum;
        }

        public void setSettleIdcardNum(String settleIdcardNum) {
            this.settleIdcardNum = settleIdcardNum;
        }

        public String getSettleIdcardStartDate() {
            return settleIdcardStartDate;
        }

        public void setSettleIdcardStartDate(String settleIdcardStartDate) {
            this.settleIdcardStartDate = settleIdcardStartDate;
        }

        public String getSettleName() {
            return settleName;
        }

        public void setSettleName(String settleName) {
            this.settleName = settleName;
        }

        public String getSettleProvinceCode() {
            return settleProvinceCode;
        }

        public void setSettleProvinceCode(String settleProvinceCode) {
            this.settleProvinceCode = settleProvinceCode;
        }

        public String getSettleProvinceName() {
            return settleProvinceName;
        }

        public void setSettleProvinceName(String settleProvinceName) {
            this.settleProvinceName = settleProvinceName;
        }

        public String getSettleSubbranch() {
            return settleSubbranch;
        }

        public void setSettleSubbranch(String settleSubbranch) {
            this.settleSubbranch = settleSubbranch;
        }

        public String getSettleSubbranchCode() {
            return settleSubbranchCode;
        }

        public void setSettleSubbranchCode(String settleSubbranchCode) {
            this.settleSubbranchCode = settleSubbranchCode;
        }
    }
}
