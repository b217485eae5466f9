/*
 * Holds a shop name and four nested value objects in mutable fields, and does nothing else. Every
 * getter returns the field exactly as stored, and every setter replaces it; nothing computes,
 * validates or converts a value. No constructor is declared, so every field starts null, and each
 * nested object must be set before anything is read through it. Otherwise a chained call such as
 * getShopInfoQueryVO().getShopName() throws NullPointerException. The fields have no
 * synchronization, so sharing one instance across threads needs outside coordination.
 */
package com.zentalix.tgm.agent.model;

/**
 * Neither equals, hashCode nor toString is overridden. Two instances holding identical values
 * therefore compare unequal, and toString prints only the class name and an identity hash.
 */
public class GInComeModel {

    /**
     * Stores a reference, not a copy. Changes made to the object that the getter returns show up
     * here, and the setter shares the caller's instance instead of cloning it.
     */
    private LegalPersonInfoQueryVODTO legalPersonInfoQueryVO;
    private LicenseInfoQueryVODTO licenseInfoQueryVO;
    private SettleInfoQueryVODTO settleInfoQueryVO;
    private ShopInfoQueryVODTO shopInfoQueryVO;
    /**
     * The only top-level field that is a plain string rather than a nested holder. Nothing links
     * it to the name-like fields inside the nested objects, so the two can disagree.
     */
    private String shopName;

    /**
     * Returns null until the matching setter has been called with a non-null value.
     */
    public LegalPersonInfoQueryVODTO getLegalPersonInfoQueryVO() {
        return legalPersonInfoQueryVO;
    }

    public LicenseInfoQueryVODTO getLicenseInfoQueryVO() {
        return licenseInfoQueryVO;
    }

    public SettleInfoQueryVODTO getSettleInfoQueryVO() {
        return settleInfoQueryVO;
    }

    public ShopInfoQueryVODTO getShopInfoQueryVO() {
        return shopInfoQueryVO;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Accepts null, which clears the whole group; later reads through the getter then need a null
     * check.
     */
    public void setLegalPersonInfoQueryVO(LegalPersonInfoQueryVODTO legalPersonInfoQueryVO) {
        this.legalPersonInfoQueryVO = legalPersonInfoQueryVO;
    }

    public void setLicenseInfoQueryVO(LicenseInfoQueryVODTO licenseInfoQueryVO) {
        this.licenseInfoQueryVO = licenseInfoQueryVO;
    }

    public void setSettleInfoQueryVO(SettleInfoQueryVODTO settleInfoQueryVO) {
        this.settleInfoQueryVO = settleInfoQueryVO;
    }

    public void setShopInfoQueryVO(ShopInfoQueryVODTO shopInfoQueryVO) {
        this.shopInfoQueryVO = shopInfoQueryVO;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Declared static, so it can be created and used without an enclosing GInComeModel and holds
     * no hidden reference to one.
     */
    public static class LegalPersonInfoQueryVODTO {

        private String contactIdcardNum;
        private String contactMobile;
        private String contactName;
        /**
         * Boxed Integer, so null is a possible value. Unboxing it into an int, or comparing it
         * with ==, fails or misbehaves when unset. The meaning of each number is not defined here.
         */
        private Integer contactType;
        private Integer credentialType;
        private String idcardBackPic;
        /**
         * Kept as a String and never parsed. Neither its format nor its order relative to
         * idcardStartDate is checked, so an end date earlier than the start date is stored as
         * given.
         */
        private String idcardEndDate;
        /**
         * The picture fields are plain strings whose content is never inspected; any string,
         * including an empty one, is kept unchanged.
         */
        private String idcardFrontPic;
        private String idcardHoldPic;
        private String idcardName;
        private String idcardNum;
        private String idcardStartDate;

        public String getContactIdcardNum() {
            return contactIdcardNum;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactName() {
            return contactName;
        }

        public Integer getContactType() {
            return contactType;
        }

        public Integer getCredentialType() {
            return credentialType;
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

        public String getIdcardNum() {
            return idcardNum;
        }

        public String getIdcardStartDate() {
            return idcardStartDate;
        }

        public void setContactIdcardNum(String contactIdcardNum) {
            this.contactIdcardNum = contactIdcardNum;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        /**
         * Stores null as readily as a number, leaving contactType unset for later readers.
         */
        public void setContactType(Integer contactType) {
            this.contactType = contactType;
        }

        public void setCredentialType(Integer credentialType) {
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

        public void setIdcardNum(String idcardNum) {
            this.idcardNum = idcardNum;
        }

        public void setIdcardStartDate(String idcardStartDate) {
            this.idcardStartDate = idcardStartDate;
        }
    }

    /**
     * Another flat holder with no behaviour, grouped under GInComeModel and reachable only through
     * its licenseInfoQueryVO field.
     */
    public static class LicenseInfoQueryVODTO {

        /**
         * Held as a String, so no time zone or format is enforced and sorting by it is text order,
         * not time order.
         */
        private String createTime;
        private String licenseAddress;
        private String licenseCode;
        /**
         * Like licenseStartDate, this is an unparsed string; an expired or malformed value passes
         * through untouched.
         */
        private String licenseEndDate;
        private String licenseName;
        private String licensePic;
        private String licenseStartDate;
        private String merchantId;
        private String merchantName;
        /**
         * The only non-String field in this class; it follows the same null-when-unset rule as the
         * other Integer fields.
         */
        private Integer merchantType;

        public String getCreateTime() {
            return createTime;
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

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public Integer getMerchantType() {
            return merchantType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantType(Integer merchantType) {
            this.merchantType = merchantType;
        }
    }

    /**
     * Holds the settle details as loose fields. Several of them come in code and name pairs that
     * are stored independently of each other.
     */
    public static class SettleInfoQueryVODTO {

        /**
         * Boxed Integer, and its value has no relation to settleType or settleTo that this class
         * enforces; each is set on its own.
         */
        private Integer accountType;
        private String settleAddress;
        private String settleAuthPic;
        private String settleBankMobile;
        private String settleBankName;
        private String settleBankcardFrontPic;
        /**
         * Kept as a String, so leading zeros and long digit runs survive that a numeric type would
         * lose. No digit or length check is done.
         */
        private String settleBankcardNum;
        /**
         * Stored apart from settleCityName, and the province and subbranch pairs work the same
         * way. Setting one half of a pair never updates the other, so callers must keep them
         * consistent.
         */
        private String settleCityCode;
        private String settleCityName;
        private String settleIdcardBackPic;
        /**
         * An unparsed string, like the identity dates in the legal-person holder; start and end
         * are not compared.
         */
        private String settleIdcardEndDate;
        private String settleIdcardFrontPic;
        private String settleIdcardNum;
        private String settleIdcardStartDate;
        private String settleName;
        private String settleProvinceCode;
        private String settleProvinceName;
        private String settleSubbranch;
        private String settleSubbranchCode;
        /**
         * Integer code with no meaning defined in this class; null when it has never been set.
         */
        private Integer settleTo;
        private Integer settleType;

        public Integer getAccountType() {
            return accountType;
        }

        public String getSettleAddress() {
            return settleAddress;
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

        public String getSettleBankcardNum() {
            return settleBankcardNum;
        }

        public String getSettleCityCode() {
            return settleCityCode;
        }

        public String getSettleCityName() {
            return settleCityName;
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

        public String getSettleIdcardNum() {
            return settleIdcardNum;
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

        public String getSettleSubbranchCode() {
            return settleSubbranchCode;
        }

        public Integer getSettleTo() {
            return settleTo;
        }

        public Integer getSettleType() {
            return settleType;
        }

        public void setAccountType(Integer accountType) {
            this.accountType = accountType;
        }

        public void setSettleAddress(String settleAddress) {
            this.settleAddress = settleAddress;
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

        public void setSettleBankcardNum(String settleBankcardNum) {
            this.settleBankcardNum = settleBankcardNum;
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

        public void setSettleIdcardNum(String settleIdcardNum) {
            this.settleIdcardNum = settleIdcardNum;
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

        public void setSettleTo(Integer settleTo) {
            this.settleTo = settleTo;
        }

        public void setSettleType(Integer settleType) {
            this.settleType = settleType;
        }
    }

    /**
     * The widest of the nested holders. Besides its strings and one Integer, it holds a single
     * reference to the empty AccountDTO type.
     */
    public static class ShopInfoQueryVODTO {

        /**
         * Because AccountDTO declares no fields, the only information this field carries is
         * whether it is null or set.
         */
        private AccountDTO account;
        /**
         * Independent of shopAddress below; nothing copies or compares the two address strings.
         */
        private String address;
        private String agentCode;
        /**
         * The agent, oem and salesman groups each keep an id, code, name and info as four separate
         * strings; no rule ties the members of a group together.
         */
        private String agentId;
        private String agentInfo;
        private String agentName;
        /**
         * Area, city and province each keep a code and a name as separate fields with no
         * cross-check, as in the settle holder.
         */
        private String areaCode;
        private String areaName;
        private String businessScope;
        private String cashierPic;
        private String cityCode;
        private String cityName;
        private String doorPic;
        /**
         * Three classification strings stored side by side; nothing checks that they form a
         * consistent hierarchy.
         */
        private String manageFineClass;
        private String manageMaxClass;
        private String manageMinClass;
        private String mccCode;
        private String oemId;
        private String oemInfo;
        private String oemName;
        private String provinceCode;
        private String provinceName;
        private String salesmanCode;
        private String salesmanId;
        private String salesmanInfo;
        private String salesmanName;
        private String shopAddress;
        private String shopMerchantId;
        private String shopPic;
        /**
         * The sole Integer here, null when unset, so reading it as an int needs a null check.
         */
        private Integer shopType;

        /**
         * Has no fields or methods beyond the implicit constructor, so every instance is
         * interchangeable with any other apart from identity.
         */
        public static class AccountDTO {
        }

        /**
         * Returns the shared AccountDTO reference as stored, or null if none was set.
         */
        public AccountDTO getAccount() {
            return account;
        }

        public String getAddress() {
            return address;
        }

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentInfo() {
            return agentInfo;
        }

        public String getAgentName() {
            return agentName;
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

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDoorPic() {
            return doorPic;
        }

        public String getManageFineClass() {
            return manageFineClass;
        }

        public String getManageMaxClass() {
            return manageMaxClass;
        }

        public String getManageMinClass() {
            return manageMinClass;
        }

        public String getMccCode() {
            return mccCode;
        }

        public String getOemId() {
            return oemId;
        }

        public String getOemInfo() {
            return oemInfo;
        }

        public String getOemName() {
            return oemName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getSalesmanCode() {
            return salesmanCode;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public String getSalesmanInfo() {
            return salesmanInfo;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopMerchantId() {
            return shopMerchantId;
        }

        public String getShopPic() {
            return shopPic;
        }

        public Integer getShopType() {
            return shopType;
        }

        /**
         * Stores the given reference as is; passing null removes the account marker.
         */
        public void setAccount(AccountDTO account) {
            this.account = account;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentInfo(String agentInfo) {
            this.agentInfo = agentInfo;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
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

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDoorPic(String doorPic) {
            this.doorPic = doorPic;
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

        public void setOemId(String oemId) {
            this.oemId = oemId;
        }

        public void setOemInfo(String oemInfo) {
            this.oemInfo = oemInfo;
        }

        public void setOemName(String oemName) {
            this.oemName = oemName;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        /**
         * The salesman setters each overwrite one field only, so updating a salesman means calling
         * all four of them.
         */
        public void setSalesmanCode(String salesmanCode) {
            this.salesmanCode = salesmanCode;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        public void setSalesmanInfo(String salesmanInfo) {
            this.salesmanInfo = salesmanInfo;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        /**
         * Stored without comparison to any merchantId held in the license holder; the two may
         * differ.
         */
        public void setShopMerchantId(String shopMerchantId) {
            this.shopMerchantId = shopMerchantId;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }

        /**
         * Replaces shopType with the given value, null included.
         */
        public void setShopType(Integer shopType) {
            this.shopType = shopType;
        }
    }
}
