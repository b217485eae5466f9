/*
 * A plain mutable holder that groups one submission's values into five nested objects, plus five
 * top-level values that sit beside them. Callers build it by creating the nested objects, filling
 * them through their setters and attaching them with the outer setters; readers walk back down
 * through the getters. Every accessor only reads or writes its own field: nothing here validates,
 * converts, copies or keeps two fields consistent. Setters can be called in any order, and a
 * repeated call replaces the earlier value. Nested references start null, so a reader that chains
 * through an unset group throws NullPointerException.
 */
package com.zentalix.tgm.agent.postmodel;

import java.util.List;

public class PostInComeNew {
    /**
     * All five group references start null. Reading a group that was never set returns null, so
     * code that chains into its getters must set or check the group first.
     */
    private IncomeLegalPersonInfoDTO incomeLegalPersonInfoDTO;
    /**
     * The license group holds the only List in this structure and the only source of the
     * java.util.List import.
     */
    private IncomeLicenseInfoDTO incomeLicenseInfoDTO;
    private IncomeMerchantInfoDTO incomeMerchantInfoDTO;
    /**
     * The settle group is the largest one and carries one primitive int flag among its strings.
     */
    private IncomeSettleInfoDTO incomeSettleInfoDTO;
    private IncomeShopInfoDTO incomeShopInfoDTO;
    /**
     * Stored apart from merchantInfoId and from the nested shopMerchantId. No accessor links them,
     * so changing one leaves the others as they were.
     */
    private String merchantId;
    /**
     * Independent of IncomeMerchantInfoDTO's own merchantType field. Setting one does not update
     * the other, so the two can hold different values.
     */
    private String merchantType;
    /**
     * Boxed Integer, so it stays null until set. Assigning getNumber() to an int while it is still
     * null throws NullPointerException.
     */
    private Integer number;
    /**
     * Primitive int, so it reads 0 until set. A reader cannot tell an unset value from an explicit
     * 0.
     */
    private int submitType;
    /**
     * Held separately from merchantId. Nothing here derives one from the other.
     */
    private String merchantInfoId;

    /**
     * Returns the stored nested object itself, not a copy. Setters called on the returned object
     * change this instance's data.
     */
    public IncomeLegalPersonInfoDTO getIncomeLegalPersonInfoDTO() {
        return incomeLegalPersonInfoDTO;
    }

    public IncomeLicenseInfoDTO getIncomeLicenseInfoDTO() {
        return incomeLicenseInfoDTO;
    }

    public IncomeMerchantInfoDTO getIncomeMerchantInfoDTO() {
        return incomeMerchantInfoDTO;
    }

    public IncomeSettleInfoDTO getIncomeSettleInfoDTO() {
        return incomeSettleInfoDTO;
    }

    public IncomeShopInfoDTO getIncomeShopInfoDTO() {
        return incomeShopInfoDTO;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantInfoId() {
        return merchantInfoId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public Integer getNumber() {
        return number;
    }

    public int getSubmitType() {
        return submitType;
    }

    /**
     * Stores the reference exactly as passed, null included, without copying. If two outer objects
     * are given the same nested object, an edit made through either one shows in both.
     */
    public void setIncomeLegalPersonInfoDTO(IncomeLegalPersonInfoDTO incomeLegalPersonInfoDTO) {
        this.incomeLegalPersonInfoDTO = incomeLegalPersonInfoDTO;
    }

    public void setIncomeLicenseInfoDTO(IncomeLicenseInfoDTO incomeLicenseInfoDTO) {
        this.incomeLicenseInfoDTO = incomeLicenseInfoDTO;
    }

    public void setIncomeMerchantInfoDTO(IncomeMerchantInfoDTO incomeMerchantInfoDTO) {
        this.incomeMerchantInfoDTO = incomeMerchantInfoDTO;
    }

    public void setIncomeSettleInfoDTO(IncomeSettleInfoDTO incomeSettleInfoDTO) {
        this.incomeSettleInfoDTO = incomeSettleInfoDTO;
    }

    public void setIncomeShopInfoDTO(IncomeShopInfoDTO incomeShopInfoDTO) {
        this.incomeShopInfoDTO = incomeShopInfoDTO;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantInfoId(String merchantInfoId) {
        this.merchantInfoId = merchantInfoId;
    }


    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    /**
     * Static nested class, so it can be built as new PostInComeNew.IncomeShopInfoDTO() with no
     * outer instance and keeps no link to one. All 24 fields are Strings that start null.
     */
    public static class IncomeShopInfoDTO {
        private String address;
        /**
         * The ali-prefixed class levels and aliMccCode are stored apart from the manage-prefixed
         * levels and mccCode. Nothing copies one set into the other, so callers must fill each set
         * themselves.
         */
        private String aliFineClass;
        private String aliMaxClass;
        private String aliMccCode;
        private String aliMinClass;
        /**
         * Each code and its matching name (area, city, province) are separate fields. Setting a
         * code leaves its name unchanged, so callers must keep both in step.
         */
        private String areaCode;
        private String areaName;
        /**
         * Every Pic field is a plain String. No format, emptiness or reachability check happens
         * here.
         */
        private String cashierPic;
        private String cityCode;
        private String cityName;
        private String doorPic;
        private String icpLicencePic;
        private String manageFineClass;
        private String manageMaxClass;
        private String manageMinClass;
        private String mccCode;
        /**
         * onlineType and onlineName are unrelated at this level. Either can be set while the other
         * stays null.
         */
        private String onlineType;
        private String onlineName;
        private String operationalType;
        private String provinceCode;
        private String provinceName;
        private String relationCertPic;
        private String shopName;
        private String shopPic;

        /**
         * Shop getters return the field as stored, with no default, trimming or null substitution.
         */
        public String getAddress() {
            return this.address;
        }

        public String getAliFineClass() {
            return this.aliFineClass;
        }

        public String getAliMaxClass() {
            return this.aliMaxClass;
        }

        public String getAliMccCode() {
            return this.aliMccCode;
        }

        public String getAliMinClass() {
            return this.aliMinClass;
        }

        public String getAreaCode() {
            return this.areaCode;
        }

        public String getAreaName() {
            return this.areaName;
        }

        public String getCashierPic() {
            return this.cashierPic;
        }

        public String getCityCode() {
            return this.cityCode;
        }

        public String getCityName() {
            return this.cityName;
        }

        public String getDoorPic() {
            return this.doorPic;
        }

        public String getIcpLicencePic() {
            return this.icpLicencePic;
        }

        public String getManageFineClass() {
            return this.manageFineClass;
        }

        public String getManageMaxClass() {
            return this.manageMaxClass;
        }

        public String getManageMinClass() {
            return this.manageMinClass;
        }

        public String getMccCode() {
            return this.mccCode;
        }

        /**
         * The getter and setter order differs from the field order. This changes nothing, since
         * each accessor touches only its own field by name.
         */
        public String getOnlineName() {
            return this.onlineName;
        }

        public String getOnlineType() {
            return this.onlineType;
        }

        public String getOperationalType() {
            return this.operationalType;
        }

        public String getProvinceCode() {
            return this.provinceCode;
        }

        public String getProvinceName() {
            return this.provinceName;
        }

        public String getRelationCertPic() {
            return this.relationCertPic;
        }

        public String getShopName() {
            return this.shopName;
        }

        public String getShopPic() {
            return this.shopPic;
        }

        /**
         * Shop setters accept any String, including null or empty. The last call wins, and no
         * earlier value is kept.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAliFineClass(String aliFineClass) {
            this.aliFineClass = aliFineClass;
        }

        public void setAliMaxClass(String aliMaxClass) {
            this.aliMaxClass = aliMaxClass;
        }

        public void setAliMccCode(String aliMccCode) {
            this.aliMccCode = aliMccCode;
        }

        public void setAliMinClass(String aliMinClass) {
            this.aliMinClass = aliMinClass;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCashierPic(String cashierPic) {
            this.cashierPic = cashierPic;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDoorPic(String doorPic) {
            this.doorPic = doorPic;
        }

        public void setIcpLicencePic(String icpLicencePic) {
            this.icpLicencePic = icpLicencePic;
        }

        public void setManageFineClass(String manageFineClass) {
            this.manageFineClass = manageFineClass;
        }

        public void setManageMaxClass(String manageMaxClass) {
            this.manageMaxClass = manageMaxClass;
        }

        public void setManageMinClass(String manageMinClass) {
            this.manageMinClass = manageMinClass;
        }

        public void setMccCode(String mccCode) {
            this.mccCode = mccCode;
        }

        public void setOnlineName(String onlineName) {
            this.onlineName = onlineName;
        }

        public void setOnlineType(String onlineType) {
            this.onlineType = onlineType;
        }

        public void setOperationalType(String operationalType) {
            this.operationalType = operationalType;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRelationCertPic(String relationCertPic) {
            this.relationCertPic = relationCertPic;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }
    }

    /**
     * Static nested class with 31 fields: 30 Strings that start null and one int that starts at 0.
     * It holds two parallel sets, one reserve-prefixed and one settle-prefixed, that no accessor
     * connects.
     */
    public static class IncomeSettleInfoDTO {
        private String accountType;
        /**
         * Primitive int that defaults to 0. The code never compares its value with whether the
         * reserve-prefixed fields are filled, so those fields keep whatever was set whatever this
         * flag reads.
         */
        private int isReserveAcnt;
        /**
         * The reserve-prefixed fields mirror the settle-prefixed ones but are separate storage.
         * Filling one set does not fill the other.
         */
        private String reserveBankLicensePic;
        private String reserveBankName;
        private String reserveBankNo;
        private String reserveBankcardName;
        private String reserveBankcardNo;
        private String reserveCityCode;
        private String reserveCityName;
        private String reserveProvinceCode;
        private String reserveProvinceName;
        private String reserveSubbranchCode;
        /**
         * The two sets are not named the same way: reserve has reserveSubbranchName while settle
         * has settleSubbranch. Code that copies between them by matching names would skip this
         * pair.
         */
        private String reserveSubbranchName;
        private String settleAuthPic;
        private String settleBankMobile;
        private String settleBankName;
        private String settleBankNo;
        private String settleBankcardFrontPic;
        private String settleBankcardNo;
        private String settleCityCode;
        private String settleCityName;
        private String settleIdcardBackPic;
        /**
         * ID card dates are kept as raw Strings. No parsing happens and no start-before-end order
         * is enforced, so any text, null included, is kept as given.
         */
        private String settleIdcardEndDate;
        private String settleIdcardFrontPic;
        private String settleIdcardNo;
        private String settleIdcardStartDate;
        private String settleName;
        private String settleProvinceCode;
        private String settleProvinceName;
        private String settleSubbranch;
        /**
         * Its partner settleSubbranch is also stored independently; setting the code does not fill
         * the name.
         */
        private String settleSubbranchCode;

        public String getAccountType() {
            return this.accountType;
        }

        /**
         * For bean tools that map properties by accessor name, this int getter exposes a property
         * called isReserveAcnt. Renaming the getter or setter changes that property name.
         */
        public int getIsReserveAcnt() {
            return this.isReserveAcnt;
        }

        public String getReserveBankLicensePic() {
            return this.reserveBankLicensePic;
        }

        public String getReserveBankName() {
            return this.reserveBankName;
        }

        public String getReserveBankNo() {
            return this.reserveBankNo;
        }

        public String getReserveBankcardName() {
            return this.reserveBankcardName;
        }

        public String getReserveBankcardNo() {
            return this.reserveBankcardNo;
        }

        public String getReserveCityCode() {
            return this.reserveCityCode;
        }

        public String getReserveCityName() {
            return this.reserveCityName;
        }

        public String getReserveProvinceCode() {
            return this.reserveProvinceCode;
        }

        public String getReserveProvinceName() {
            return this.reserveProvinceName;
        }

        public String getReserveSubbranchCode() {
            return this.reserveSubbranchCode;
        }

        public String getReserveSubbranchName() {
            return this.reserveSubbranchName;
        }

        public String getSettleAuthPic() {
            return this.settleAuthPic;
        }

        public String getSettleBankMobile() {
            return this.settleBankMobile;
        }

        public String getSettleBankName() {
            return this.settleBankName;
        }

        public String getSettleBankNo() {
            return this.settleBankNo;
        }

        public String getSettleBankcardFrontPic() {
            return this.settleBankcardFrontPic;
        }

        public String getSettleBankcardNo() {
            return this.settleBankcardNo;
        }

        public String getSettleCityCode() {
            return this.settleCityCode;
        }

        public String getSettleCityName() {
            return this.settleCityName;
        }

        public String getSettleIdcardBackPic() {
            return this.settleIdcardBackPic;
        }

        /**
         * Returns the end date string exactly as set. Callers that need a date must parse it and
         * handle bad text themselves.
         */
        public String getSettleIdcardEndDate() {
            return this.settleIdcardEndDate;
        }

        public String getSettleIdcardFrontPic() {
            return this.settleIdcardFrontPic;
        }

        public String getSettleIdcardNo() {
            return this.settleIdcardNo;
        }

        public String getSettleIdcardStartDate() {
            return this.settleIdcardStartDate;
        }

        public String getSettleName() {
            return this.settleName;
        }

        public String getSettleProvinceCode() {
            return this.settleProvinceCode;
        }

        public String getSettleProvinceName() {
            return this.settleProvinceName;
        }

        public String getSettleSubbranch() {
            return this.settleSubbranch;
        }

        public String getSettleSubbranchCode() {
            return this.settleSubbranchCode;
        }

        /**
         * Settle setters store their argument unchanged, with no validation of account, card, bank
         * or mobile values.
         */
        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        /**
         * Any int is accepted, negative values included. No range is enforced.
         */
        public void setIsReserveAcnt(int isReserveAcnt) {
            this.isReserveAcnt = isReserveAcnt;
        }

        public void setReserveBankLicensePic(String reserveBankLicensePic) {
            this.reserveBankLicensePic = reserveBankLicensePic;
        }

        public void setReserveBankName(String reserveBankName) {
            this.reserveBankName = reserveBankName;
        }

        public void setReserveBankNo(String reserveBankNo) {
            this.reserveBankNo = reserveBankNo;
        }

        public void setReserveBankcardName(String reserveBankcardName) {
            this.reserveBankcardName = reserveBankcardName;
        }

        public void setReserveBankcardNo(String reserveBankcardNo) {
            this.reserveBankcardNo = reserveBankcardNo;
        }

        public void setReserveCityCode(String reserveCityCode) {
            this.reserveCityCode = reserveCityCode;
        }

        public void setReserveCityName(String reserveCityName) {
            this.reserveCityName = reserveCityName;
        }

        public void setReserveProvinceCode(String reserveProvinceCode) {
            this.reserveProvinceCode = reserveProvinceCode;
        }

        public void setReserveProvinceName(String reserveProvinceName) {
            this.reserveProvinceName = reserveProvinceName;
        }

        public void setReserveSubbranchCode(String reserveSubbranchCode) {
            this.reserveSubbranchCode = reserveSubbranchCode;
        }

        public void setReserveSubbranchName(String reserveSubbranchName) {
            this.reserveSubbranchName = reserveSubbranchName;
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

        public void setSettleBankNo(String settleBankNo) {
            this.settleBankNo = settleBankNo;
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

        public void setSettleIdcardBackPic(String settleIdcardBackPic) {
            this.settleIdcardBackPic = settleIdcardBackPic;
        }

        public void setSettleIdcardEndDate(String settleIdcardEndDate) {
            this.settleIdcardEndDate = settleIdcardEndDate;
        }

        public void setSettleIdcardFrontPic(String settleIdcardFrontPic) {
            this.settleIdcardFrontPic = settleIdcardFrontPic;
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
    }

    /**
     * Static nested class with 8 String fields, all null until set.
     */
    public static class IncomeMerchantInfoDTO {
        private String account;
        private String channelCode;
        /**
         * Separate from the outer PostInComeNew.merchantType. Writing either field leaves the
         * other untouched.
         */
        private String merchantType;
        /**
         * salesmanId and salesmanInfo are stored independently; one is not derived from the other.
         */
        private String salesmanId;
        private String salesmanInfo;
        /**
         * The shop merchant id and name are a loose pair. Nothing requires both to be set
         * together.
         */
        private String shopMerchantId;
        private String shopMerchantName;
        private String shopType;

        /**
         * Merchant getters return the stored String as is, null if never set.
         */
        public String getAccount() {
            return this.account;
        }

        public String getChannelCode() {
            return this.channelCode;
        }

        public String getMerchantType() {
            return this.merchantType;
        }

        public String getSalesmanId() {
            return this.salesmanId;
        }

        public String getSalesmanInfo() {
            return this.salesmanInfo;
        }

        public String getShopMerchantId() {
            return this.shopMerchantId;
        }

        public String getShopMerchantName() {
            return this.shopMerchantName;
        }

        public String getShopType() {
            return this.shopType;
        }

        /**
         * Merchant setters accept any value, null included, and overwrite the earlier one.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        public void setSalesmanInfo(String salesmanInfo) {
            this.salesmanInfo = salesmanInfo;
        }

        public void setShopMerchantId(String shopMerchantId) {
            this.shopMerchantId = shopMerchantId;
        }

        public void setShopMerchantName(String shopMerchantName) {
            this.shopMerchantName = shopMerchantName;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }
    }

    /**
     * Static nested class with 12 fields: a List of Strings, one int and ten Strings. Only the int
     * has a non-null default, which is 0.
     */
    public static class IncomeLicenseInfoDTO {
        /**
         * Null until set. No empty list is created in its place, so iterating it unset throws
         * NullPointerException.
         */
        private List<String> businessLicensePics;
        private String documentType;
        /**
         * Primitive int that reads 0 until set. An unset value and an explicit 0 look the same.
         */
        private int enterpriseType;
        private String institutionProvePic;
        private String licenseAddress;
        private String licenseCode;
        /**
         * Start and end dates are raw Strings. Their order and format are not checked.
         */
        private String licenseEndDate;
        private String licenseName;
        /**
         * The single licensePic is independent of the businessLicensePics list. Neither one fills
         * the other.
         */
        private String licensePic;
        private String licenseStartDate;
        /**
         * Held as text, so no number parsing or range check happens here.
         */
        private String startFunds;
        private String wechatSpecialIndustry;

        /**
         * Returns the stored list itself. Changes made through the returned list are changes to
         * this object's data.
         */
        public List<String> getBusinessLicensePics() {
            return this.businessLicensePics;
        }

        public String getDocumentType() {
            return this.documentType;
        }

        public int getEnterpriseType() {
            return this.enterpriseType;
        }

        public String getInstitutionProvePic() {
            return this.institutionProvePic;
        }

        public String getLicenseAddress() {
            return this.licenseAddress;
        }

        public String getLicenseCode() {
            return this.licenseCode;
        }

        public String getLicenseEndDate() {
            return this.licenseEndDate;
        }

        public String getLicenseName() {
            return this.licenseName;
        }

        public String getLicensePic() {
            return this.licensePic;
        }

        public String getLicenseStartDate() {
            return this.licenseStartDate;
        }

        public String getStartFunds() {
            return this.startFunds;
        }

        public String getWechatSpecialIndustry() {
            return this.wechatSpecialIndustry;
        }

        /**
         * Keeps the caller's list without copying it. Later changes to that list by the caller
         * show here too, and if an unmodifiable list is passed, adding to it later through the
         * getter throws UnsupportedOperationException.
         */
        public void setBusinessLicensePics(List<String> businessLicensePics) {
            this.businessLicensePics = businessLicensePics;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public void setEnterpriseType(int enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public void setInstitutionProvePic(String institutionProvePic) {
            this.institutionProvePic = institutionProvePic;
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

        public void setStartFunds(String startFunds) {
            this.startFunds = startFunds;
        }

        public void setWechatSpecialIndustry(String wechatSpecialIndustry) {
            this.wechatSpecialIndustry = wechatSpecialIndustry;
        }
    }

    /**
     * Static nested class with 15 String fields, all null until set. They split into
     * contact-prefixed and idcard-prefixed values.
     */
    public static class IncomeLegalPersonInfoDTO {
        private String contactEmail;
        /**
         * contactIdcardNo is a separate field from idcardNo. Nothing copies or compares them, so
         * they may differ.
         */
        private String contactIdcardNo;
        private String contactMobile;
        private String contactName;
        /**
         * contactMobile and contactPhone are two distinct fields, each set on its own.
         */
        private String contactPhone;
        private String contactType;
        private String idcardAddr;
        private String idcardBackPic;
        /**
         * ID card dates are stored as raw Strings, with no format or ordering check.
         */
        private String idcardEndDate;
        private String idcardFrontPic;
        private String idcardHoldPic;
        private String idcardName;
        private String idcardNo;
        private String idcardStartDate;
        /**
         * A String, so any value is accepted. Nothing restricts it to a fixed set here.
         */
        private String idcardType;

        /**
         * Legal person getters return each field unchanged, null if never set.
         */
        public String getContactEmail() {
            return this.contactEmail;
        }

        public String getContactIdcardNo() {
            return this.contactIdcardNo;
        }

        public String getContactMobile() {
            return this.contactMobile;
        }

        public String getContactName() {
            return this.contactName;
        }

        public String getContactPhone() {
            return this.contactPhone;
        }

        public String getContactType() {
            return this.contactType;
        }

        public String getIdcardAddr() {
            return this.idcardAddr;
        }

        public String getIdcardBackPic() {
            return this.idcardBackPic;
        }

        public String getIdcardEndDate() {
            return this.idcardEndDate;
        }

        public String getIdcardFrontPic() {
            return this.idcardFrontPic;
        }

        public String getIdcardHoldPic() {
            return this.idcardHoldPic;
        }

        public String getIdcardName() {
            return this.idcardName;
        }

        public String getIdcardNo() {
            return this.idcardNo;
        }

        public String getIdcardStartDate() {
            return this.idcardStartDate;
        }

        public String getIdcardType() {
            return this.idcardType;
        }

        /**
         * Legal person setters overwrite their field with the argument, null or empty included,
         * and do no validation.
         */
        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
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

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public void setIdcardAddr(String idcardAddr) {
            this.idcardAddr = idcardAddr;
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

        public void setIdcardType(String idcardType) {
            this.idcardType = idcardType;
        }
    }
}
