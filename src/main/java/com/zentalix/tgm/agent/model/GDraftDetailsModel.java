/*
 * Holds one merchant onboarding draft as five independent, mutable sections: legal person,
 * business license, merchant and agent ownership, settlement account, and shop. Each section is a
 * plain holder whose setters store the given value without checks and whose getters return the
 * stored field directly. There are two exceptions: getCredentialType maps an unset value to 0, and
 * getBusinessLicensePics maps a missing list to an empty one. No call order is needed beyond
 * setting a section before reading through it, because nothing is created on demand and an unset
 * section stays null.
 */
package com.zentalix.tgm.agent.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 进件草稿
 */

public class GDraftDetailsModel {

    /**
     * Each of the five section fields starts null, and nothing here creates a default instance, so
     * a caller must set the section or null-check it before reading a value through it.
     */
    private LegalPersonInfoQueryVODTO legalPersonInfoQueryVO;
    /**
     * The license section is read through getLicenseInfoQueryVO; until setLicenseInfoQueryVO runs,
     * it returns null rather than an empty LicenseInfoQueryVODTO.
     */
    private LicenseInfoQueryVODTO licenseInfoQueryVO;
    /**
     * The merchant section carries agent, OEM, salesman and channel identity; it is a separate
     * object from the shop section, and no value is copied between the two.
     */
    private MerchantDraftQueryVODTO merchantDraftQueryVO;
    /**
     * The settlement section holds the primary settle-prefixed account and the optional
     * reserve-prefixed account in one object.
     */
    private SettleInfoQueryVODTO settleInfoQueryVO;
    /**
     * The shop section is only read and written through its own accessors; the outer model never
     * looks inside it.
     */
    private ShopDraftQueryVODTO shopDraftQueryVO;

    /**
     * Returns the stored section object itself, so a change made through the returned reference,
     * such as setContactName, is visible to every later reader of this model. If the section was
     * never set, calling getLegalPersonInfoQueryVO().getContactName() throws NullPointerException.
     */
    public LegalPersonInfoQueryVODTO getLegalPersonInfoQueryVO() {
        return legalPersonInfoQueryVO;
    }

    public LicenseInfoQueryVODTO getLicenseInfoQueryVO() {
        return licenseInfoQueryVO;
    }

    public MerchantDraftQueryVODTO getMerchantDraftQueryVO() {
        return merchantDraftQueryVO;
    }

    public SettleInfoQueryVODTO getSettleInfoQueryVO() {
        return settleInfoQueryVO;
    }

    public ShopDraftQueryVODTO getShopDraftQueryVO() {
        return shopDraftQueryVO;
    }

    /**
     * Replaces the whole section reference; passing null discards every legal person value at once
     * rather than clearing fields one by one.
     */
    public void setLegalPersonInfoQueryVO(LegalPersonInfoQueryVODTO legalPersonInfoQueryVO) {
        this.legalPersonInfoQueryVO = legalPersonInfoQueryVO;
    }

    public void setLicenseInfoQueryVO(LicenseInfoQueryVODTO licenseInfoQueryVO) {
        this.licenseInfoQueryVO = licenseInfoQueryVO;
    }

    public void setMerchantDraftQueryVO(MerchantDraftQueryVODTO merchantDraftQueryVO) {
        this.merchantDraftQueryVO = merchantDraftQueryVO;
    }

    public void setSettleInfoQueryVO(SettleInfoQueryVODTO settleInfoQueryVO) {
        this.settleInfoQueryVO = settleInfoQueryVO;
    }

    public void setShopDraftQueryVO(ShopDraftQueryVODTO shopDraftQueryVO) {
        this.shopDraftQueryVO = shopDraftQueryVO;
    }

    /**
     * Holds legal person contact and identity-card data. Every field is a String except
     * contactType, which is an int, and credentialType, which is a boxed Integer, so unset values
     * read as null, 0 or 0 respectively.
     */
    public static class LegalPersonInfoQueryVODTO {
        private String contactEmail;//邮箱

        private String contactIdcardNum;//法人身份证号

        private String contactMobile;//法人手机号

        private String contactName;//法人姓名

        private String contactPhone; //联系人电话

        /**
         * A primitive int has no unset state, so a new instance reports 0 here, the same as an
         * explicit setContactType(0).
         */
        private int contactType;

        /**
         * Kept boxed so it can be null before any setter call; the getter below converts that null
         * to 0.
         */
        private Integer credentialType;//证件类型


        private String idcardAddr;//证件地址

        /**
         * Both card dates are free-form Strings; no format is enforced, and nothing compares start
         * with end.
         */
        private String idcardEndDate;//证件过期时间
        private String idcardStartDate;//证件开始时间

        /**
         * This String field is separate from the Integer credentialType above; setting one never
         * changes the other, so a reader must know which one a caller fills.
         */
        private String idcardType; //证件类型

        /**
         * The three card image fields store whatever String they are given, for example a path or
         * a URL; nothing checks that it resolves to an image.
         */
        private String idcardFrontPic; //身份证正面
        private String idcardHoldPic;//持牌照正面
        private String idcardBackPic;//身份证背面


        public String getContactEmail() {
            return contactEmail;
        }

        public String getContactIdcardNum() {
            return contactIdcardNum;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        /**
         * Returns 0 for a fresh instance because the field is a primitive int.
         */
        public int getContactType() {
            return contactType;
        }

        /**
         * Unboxes with a null guard so callers get a primitive. For example, a fresh object gives
         * 0, and setCredentialType(2) then gives 2. A caller cannot tell "never set" from an
         * explicit 0.
         */
        public int getCredentialType() {
            return credentialType == null ? 0 : credentialType;
        }

        public String getIdcardAddr() {
            return idcardAddr;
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

        /**
         * Reads idcardName, which is declared further down; in Java, member order inside a class
         * does not affect this access.
         */
        public String getIdcardName() {
            return idcardName;
        }

        public String getIdcardNum() {
            return idcardNum;
        }

        public String getIdcardStartDate() {
            return idcardStartDate;
        }

        public String getIdcardType() {
            return idcardType;
        }

        /**
         * idcardName and idcardNum are distinct from contactName and contactIdcardNum; nothing
         * keeps the pairs in sync, so the same person's data may need to be written to both.
         */
        private String idcardName;//证件名称-法人姓名
        private String idcardNum;//证件号码

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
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

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        /**
         * Takes a primitive, so 0 is the lowest "empty" value a caller can write here.
         */
        public void setContactType(int contactType) {
            this.contactType = contactType;
        }

        /**
         * The int parameter is autoboxed into the Integer field, so once this setter has run the
         * field can no longer go back to null through the public API. The getter's null branch
         * then only covers objects whose setter was never called.
         */
        public void setCredentialType(int credentialType) {
            this.credentialType = credentialType;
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

        public void setIdcardNum(String idcardNum) {
            this.idcardNum = idcardNum;
        }

        public void setIdcardStartDate(String idcardStartDate) {
            this.idcardStartDate = idcardStartDate;
        }

        public void setIdcardType(String idcardType) {
            this.idcardType = idcardType;
        }
    }

    /**
     * Holds shop location, category and picture data; every field is a String, and every getter
     * returns null for a field that was never set.
     */
    public static class ShopDraftQueryVODTO {
        /**
         * address and shopAddress are two separate fields, and setting one leaves the other
         * unchanged.
         */
        private String address;
        /**
         * The ali-prefixed max, min and fine classes, together with aliMccCode, form one category
         * set. The manage-prefixed classes with mccCode form a second, independent set, and no
         * check ties either set together or to the other.
         */
        private String aliFineClass;
        private String aliMaxClass;
        private String aliMccCode;
        private String aliMinClass;
        /**
         * Each region is stored as a code and a name in separate fields, for area, city and
         * province alike; changing a code does not update its name.
         */
        private String areaCode;
        private String areaName;
        private String businessScope;
        /**
         * The picture fields cashierPic, doorPic, icpLicencePic, relationCertPic and shopPic are
         * stored as plain Strings with no content check.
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
         * onlineName and onlineType are independent Strings; nothing here requires one when the
         * other is set.
         */
        private String onlineName;
        private String onlineType;
        /**
         * operationalType is a free String, not an enum or number, so any value a caller passes is
         * kept as is.
         */
        private String operationalType;
        private String provinceCode;
        private String provinceName;
        private String relationCertPic;
        private String shopAddress;
        private String shopName;
        private String shopPic;

        /**
         * Like every shop getter, this returns the raw field, so a null here means the value was
         * never set or was set to null.
         */
        public String getAddress() {
            return address;
        }

        public String getAliFineClass() {
            return aliFineClass;
        }

        public String getAliMaxClass() {
            return aliMaxClass;
        }

        public String getAliMccCode() {
            return aliMccCode;
        }

        public String getAliMinClass() {
            return aliMinClass;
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

        public String getIcpLicencePic() {
            return icpLicencePic;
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

        public String getOnlineName() {
            return onlineName;
        }

        public String getOnlineType() {
            return onlineType;
        }

        public String getOperationalType() {
            return operationalType;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRelationCertPic() {
            return relationCertPic;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopPic() {
            return shopPic;
        }

        /**
         * Like every shop setter, this accepts null and empty Strings without complaint.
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

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }
    }

    /**
     * Holds the ownership chain of a merchant draft: login account, agent, OEM, salesman and
     * channel, plus the shop merchant identity and type codes. Members are declared in mixed
     * order, and fields appear after the accessors that use them, which is legal Java.
     */
    public static class MerchantDraftQueryVODTO {
        /**
         * account is kept only as a String; the class never derives it from or compares it with
         * any other field.
         */
        private String account;

        /**
         * The agent is described by four separate Strings: code, id, info and name. Updating one
         * does not refresh the others.
         */
        private String agentCode;

        private String agentId;
        private String agentInfo;

        public String getAgentCode() {
            return agentCode;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        /**
         * Writes oemInfo, which is declared lower in the class; oemId, oemInfo and oemName are set
         * independently.
         */
        public void setOemInfo(String oemInfo) {
            this.oemInfo = oemInfo;
        }

        public String getOemInfo() {
            return oemInfo;
        }

        public void setOemName(String oemName) {
            this.oemName = oemName;
        }

        public void setSalesmanInfo(String salesmanInfo) {
            this.salesmanInfo = salesmanInfo;
        }

        public String getOemName() {
            return oemName;
        }

        public String getSalesmanInfo() {
            return salesmanInfo;
        }


        /**
         * Salesman code, id, info and name are written through four separate setters; a caller
         * changing the salesman must set each one it relies on.
         */
        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getSalesmanCode() {
            return salesmanCode;
        }

        public void setSalesmanCode(String salesmanCode) {
            this.salesmanCode = salesmanCode;
        }

        /**
         * This is one of the four agent fields; its getter and setter follow further down.
         */
        private String agentName;//	代理商名称

        /**
         * channelCode pairs with channelName, which is declared at the end of the class; nothing
         * keeps the two consistent.
         */
        private String channelCode;
        /**
         * mainMerchantType is a primitive and reads 0 when unset. merchantType below is boxed and
         * reads null when unset, so the two have different empty values.
         */
        private int mainMerchantType;
        /**
         * This boxed merchantType is unrelated to the primitive merchantType in
         * LicenseInfoQueryVODTO; the two are separate fields in separate sections.
         */
        private Integer merchantType;

        /**
         * The OEM fields are grouped here, but their accessors are split between the top and
         * middle of the class.
         */
        private String oemId;
        private String oemInfo;
        private String oemName;

        public String getOemId() {
            return oemId;
        }

        public void setOemId(String oemId) {
            this.oemId = oemId;
        }

        private String salesmanCode;
        private String salesmanId;
        private String salesmanInfo;//业务员信息
        private String salesmanName;

        /**
         * The shop merchant id and name describe the shop as seen from the merchant section and
         * are not copied from ShopDraftQueryVODTO.shopName.
         */
        private String shopMerchantId;//店铺号
        private String shopMerchantName;//店铺名称
        /**
         * shopType is boxed, so getShopType can return null, and unboxing it into an int would
         * then throw NullPointerException.
         */
        private Integer shopType;

        public String getAccount() {
            return account;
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

        public String getChannelCode() {
            return channelCode;
        }

        /**
         * Reads channelName, the field declared last in this class.
         */
        public String getChannelName() {
            return channelName;
        }

        /**
         * Returns 0 both for a fresh instance and for an explicit setMainMerchantType(0).
         */
        public int getMainMerchantType() {
            return mainMerchantType;
        }

        /**
         * May return null; a caller comparing it with an int must guard against that first.
         */
        public Integer getMerchantType() {
            return merchantType;
        }

        public String getSalesmanId() {
            return salesmanId;
        }


        public String getShopMerchantId() {
            return shopMerchantId;
        }

        public String getShopMerchantName() {
            return shopMerchantName;
        }

        public Integer getShopType() {
            return shopType;
        }

        public void setAccount(String account) {
            this.account = account;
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

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setMainMerchantType(int mainMerchantType) {
            this.mainMerchantType = mainMerchantType;
        }

        /**
         * Accepts null, which restores the unset state that the primitive mainMerchantType cannot
         * express.
         */
        public void setMerchantType(Integer merchantType) {
            this.merchantType = merchantType;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }


        public void setShopMerchantId(String shopMerchantId) {
            this.shopMerchantId = shopMerchantId;
        }

        public void setShopMerchantName(String shopMerchantName) {
            this.shopMerchantName = shopMerchantName;
        }

        public void setShopType(Integer shopType) {
            this.shopType = shopType;
        }

        /**
         * Declared after every accessor; position has no effect on initialization, and it starts
         * null like the other String fields.
         */
        private String channelName;
    }

    /**
     * Holds settlement settings: three boxed type codes, a primitive reserve flag, the
     * reserve-prefixed backup account, and the settle-prefixed primary account and holder
     * identity. Both account groups are always present as fields, whatever the flag says.
     */
    public static class SettleInfoQueryVODTO {
        /**
         * Boxed, so null means no account type was supplied; its getter passes that null through
         * unchanged.
         */
        private Integer accountType;//	对公对私

        /**
         * Like accountType, settleType is nullable and passed through as is.
         */
        private Integer settleType;//清算类型

        private Integer settleTo;//结算到

        /**
         * Primitive, so it reads 0 until set. Nothing in this class clears or checks the
         * reserve-prefixed fields based on this flag, so reserve data can remain set while the
         * flag is 0.
         */
        private int isReserveAcnt;//是否使用备用结算

        public Integer getAccountType() {
            return accountType;
        }

        /**
         * Returns the raw int; the class gives no meaning to any particular value.
         */
        public int getIsReserveAcnt() {
            return isReserveAcnt;
        }

        /**
         * Reserve getters return their raw fields, so an unset backup account reads as nulls
         * rather than as a missing object.
         */
        public String getReserveBankLicensePic() {
            return reserveBankLicensePic;
        }

        public String getReserveBankName() {
            return reserveBankName;
        }

        public String getReserveBankNo() {
            return reserveBankNo;
        }

        public String getReserveBankcardName() {
            return reserveBankcardName;
        }

        public String getReserveBankcardNo() {
            return reserveBankcardNo;
        }

        public String getReserveCityCode() {
            return reserveCityCode;
        }

        public String getReserveCityName() {
            return reserveCityName;
        }

        public String getReserveProvinceCode() {
            return reserveProvinceCode;
        }

        public String getReserveProvinceName() {
            return reserveProvinceName;
        }

        public String getReserveSubbranchCode() {
            return reserveSubbranchCode;
        }

        public String getReserveSubbranchName() {
            return reserveSubbranchName;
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

        public String getSettleBankNo() {
            return settleBankNo;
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

        /**
         * Returns the boxed value, so a caller switching on it must handle null first.
         */
        public Integer getSettleTo() {
            return settleTo;
        }

        public Integer getSettleType() {
            return settleType;
        }

        /**
         * Accepts null, which resets the account type to unset.
         */
        public void setAccountType(Integer accountType) {
            this.accountType = accountType;
        }

        /**
         * Takes any int; no range is enforced.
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

        public void setSettleBankNo(String settleBankNo) {
            this.settleBankNo = settleBankNo;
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

        /**
         * 备用结算：
         */
        private String reserveProvinceName;
        /**
         * The backup account's region is held as separate code and name fields for province and
         * city, which are not derived from each other.
         */
        private String reserveCityCode;
        private String reserveCityName;
        private String reserveProvinceCode;
        /**
         * reserveBankNo, the subbranch code and name, and the card number and name are independent
         * Strings with no format or length checks.
         */
        private String reserveBankNo;
        private String reserveSubbranchName;
        private String reserveSubbranchCode;
        private String reserveBankcardNo;
        private String reserveBankcardName;//	备用卡开户名
        private String reserveBankName; //	备用卡所在行

        /**
         * The license image for the reserve bank is stored like every other picture field, as a
         * plain String.
         */
        private String reserveBankLicensePic;

        /**
         * 结算证件：
         */
        private String settleAddress;
        /**
         * settleAddress and settleAuthPic start the primary-account group; like the reserve group,
         * they are not validated against the flag or type codes.
         */
        private String settleAuthPic;
        private String settleBankMobile;
        private String settleBankName;
        /**
         * The primary bank is described by name, number and subbranch fields, each set separately.
         */
        private String settleBankNo;
        private String settleBankcardFrontPic;
        /**
         * settleBankcardNum is a String, so leading zeros and long card numbers are kept exactly
         * as given.
         */
        private String settleBankcardNum;
        private String settleCityCode;
        private String settleCityName;
        private String settleIdcardBackPic;
        /**
         * The holder's card dates are free-form Strings, and start is never compared with end.
         */
        private String settleIdcardEndDate;
        private String settleIdcardFrontPic;
        /**
         * settleIdcardNum is unrelated to the legal person's contactIdcardNum and idcardNum; the
         * settlement holder can differ and nothing copies between them.
         */
        private String settleIdcardNum;
        private String settleIdcardStartDate;
        private String settleName;
        private String settleProvinceCode;
        private String settleProvinceName;
        /**
         * settleSubbranch and settleSubbranchCode are separate fields; setting one does not fill
         * the other.
         */
        private String settleSubbranch;
        private String settleSubbranchCode;
    }

    /**
     * Holds business license and document data. Most fields are Strings; enterpriseType and
     * merchantType are primitive ints that default to 0, and businessLicensePics is a list whose
     * getter never returns null.
     */
    public static class LicenseInfoQueryVODTO {
        /**
         * Starts null; only the getter hides that by substituting an empty list.
         */
        private List<String> businessLicensePics;
        /**
         * createTime is a String, so no date parsing or ordering happens here.
         */
        private String createTime;
        /**
         * documentType and documentTypeEnum are two independent Strings; nothing maps one to the
         * other.
         */
        private String documentType;

        private String documentTypeEnum;
        /**
         * A primitive that reads 0 when never set.
         */
        private int enterpriseType;

        /**
         * Stored like the other picture fields, as an unchecked String.
         */
        private String institutionProvePic;

        /**
         * When the field is null, a new empty ArrayList is created on each call and not stored.
         * For example, getBusinessLicensePics().add(x) on a fresh object is lost, and the next
         * call again returns an empty list. Once a list has been set, the stored list itself is
         * returned, so additions to it stay in the model.
         */
        public List<String> getBusinessLicensePics() {
            return businessLicensePics == null ? new ArrayList<>() : businessLicensePics;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getDocumentTypeEnum() {
            return documentTypeEnum;
        }

        public int getEnterpriseType() {
            return enterpriseType;
        }

        public String getInstitutionProvePic() {
            return institutionProvePic;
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

        /**
         * Returns 0 for a fresh object, unlike MerchantDraftQueryVODTO.getMerchantType, which
         * returns null.
         */
        public int getMerchantType() {
            return merchantType;
        }

        /**
         * startFunds is returned as the String it was stored as; any numeric use needs parsing by
         * the caller.
         */
        public String getStartFunds() {
            return startFunds;
        }

        public String getWechatSpecialIndustry() {
            return wechatSpecialIndustry;
        }

        public String getWechatSpecialIndustryEnum() {
            return wechatSpecialIndustryEnum;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list through the
         * caller's reference appear here too. Passing null brings back the empty-list behaviour of
         * the getter.
         */
        public void setBusinessLicensePics(List<String> businessLicensePics) {
            this.businessLicensePics = businessLicensePics;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public void setDocumentTypeEnum(String documentTypeEnum) {
            this.documentTypeEnum = documentTypeEnum;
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

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        /**
         * Takes a primitive, so this field cannot be returned to an unset state.
         */
        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setStartFunds(String startFunds) {
            this.startFunds = startFunds;
        }

        public void setWechatSpecialIndustry(String wechatSpecialIndustry) {
            this.wechatSpecialIndustry = wechatSpecialIndustry;
        }

        public void setWechatSpecialIndustryEnum(String wechatSpecialIndustryEnum) {
            this.wechatSpecialIndustryEnum = wechatSpecialIndustryEnum;
        }

        /**
         * wechatSpecialIndustryEnum is stored apart from wechatSpecialIndustry; the two are set
         * and read independently.
         */
        private String wechatSpecialIndustryEnum;


        /**
         * The license address, code, name, picture and dates are separate Strings with no format
         * check, and start is never compared with end.
         */
        private String licenseAddress;

        private String licenseCode;
        private String licenseEndDate;

        private String licenseName;

        private String licensePic;

        private String licenseStartDate;

        /**
         * merchantId and merchantName here are not linked to the merchant section's shopMerchantId
         * or shopMerchantName.
         */
        private String merchantId;

        private String merchantName;

        private int merchantType;

        /**
         * Stored as a String, so values such as amounts with separators are kept exactly as the
         * caller wrote them.
         */
        private String startFunds;//初始资金

        /**
         * Declared last; like every other String field in this class, it starts null and its
         * getter returns that null unchanged.
         */
        private String wechatSpecialIndustry;//微信报备照片
    }
}
