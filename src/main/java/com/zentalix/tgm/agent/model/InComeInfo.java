/*
 * Gathers the many fields of one merchant entry into a single shared object reached through a
 * static field. getInstance creates that object on first use, setInstance swaps in another one,
 * and clear drops it so the next getInstance starts empty. Different screens or steps can fill
 * fields through the setters and later read them back from the same instance. Every value apart
 * from isOk, number and submitType is a String stored exactly as given, with no parsing or
 * validation.
 */
package com.zentalix.tgm.agent.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class's shape. Adding or removing fields changes that value, and forms written before the change
 * then fail to read.
 */
public class InComeInfo implements Serializable {
    /**
     * account and accountType are free text; nothing checks that the type fits the account.
     */
    private String account;
    private String accountType;
    private String address;
    /**
     * Province, city and area each come as a code and name pair. Nothing checks that a code agrees
     * with its name, so callers should set the two together.
     */
    private String areaCode;
    private String areaName;
    private String cashierPic;
    private String cityCode;
    private String cityName;
    /**
     * Contact fields are independent of the idcard fields below, so filling one group leaves the
     * other null.
     */
    private String contactIdcardNo;
    private String contactMobile;
    private String contactName;
    private String contactType;
    /**
     * Fields ending in Pic are plain Strings; nothing here loads, uploads or checks what they
     * refer to.
     */
    private String doorPic;
    private String idcardBackPic;
    /**
     * Dates are stored as Strings with no parsing, so they keep whatever format the caller used.
     * Comparing two dates means comparing text unless the caller parses them.
     */
    private String idcardEndDate;
    private String idcardFrontPic;
    private String idcardHoldPic;
    private String idcardName;
    /**
     * Kept as a String, so leading zeros and any letters survive unchanged.
     */
    private String idcardNo;
    private String idcardStartDate;
    /**
     * Static, so one value is shared by all callers in the process. Static fields are not written
     * out when an object is serialized.
     */
    private static InComeInfo instance;
    /**
     * Starts false on every new instance. Its getter is isOk and its setter is setOk, not getIsOk
     * and setIsOk.
     */
    private boolean isOk;
    /**
     * License fields follow the same rules as the idcard fields: free text, with dates kept as
     * unparsed Strings.
     */
    private String licenseAddress;
    private String licenseCode;
    private String licenseEndDate;
    private String licenseName;
    private String licensePic;
    private String licenseStartDate;
    /**
     * The three manage class levels are separate Strings. Nothing checks that a finer level
     * belongs to the broader one.
     */
    private String manageFineClass;
    private String manageMaxClass;
    private String manageMinClass;
    private String mccCode;
    private String merchantInfoId;
    private String merchantType;
    /**
     * An Integer, so it stays null until set, unlike isOk, which defaults to false.
     */
    private Integer number;
    private String provinceCode;
    private String provinceName;
    private String salesmanId;
    /**
     * Settle fields form their own group that parallels the idcard, bank and area fields. Setting
     * one group never copies values into the other.
     */
    private String settleAuthPic;
    private String settleBankMobile;
    private String settleBankName;
    private String settleBankcardFrontPic;
    /**
     * A String, so long card numbers keep every digit and any leading zeros. Storing them as long
     * or double would lose that.
     */
    private String settleBankcardNo;
    private String settleCityCode;
    private String settleCityName;
    private String settleIdcardBackPic;
    private String settleIdcardEndDate;
    private String settleIdcardFrontPic;
    private String settleIdcardNo;
    private String settleIdcardStartDate;
    private String settleName;
    private String settleProvinceCode;
    private String settleProvinceName;
    private String settleSubbranch;
    private String settleSubbranchCode;
    private String shopMerchantId;
    private String shopName;
    private String shopPic;
    private String shopType;
    /**
     * An Integer that stays null until set. Reading it into an int without a null check throws
     * NullPointerException.
     */
    private Integer submitType;

    /**
     * Drops only the static reference. Callers that already hold the old object keep it with all
     * of its values. The next getInstance builds a fresh object with every String null, number and
     * submitType null, and isOk false.
     */
    public static void clear() {
        instance = null;
    }

    /**
     * Creates the object at most once between clears. The first null test skips the lock once an
     * instance exists. The second test, inside the lock, stops two threads that both saw null from
     * each creating one. For example, threads A and B both find null; A locks and creates the
     * object; B then locks, finds it set and returns A's object.
     */
    public static InComeInfo getInstance() {
        if (instance == null) {
            synchronized (InComeInfo.class) {
                if (instance == null) {
                    instance = new InComeInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the shared object without taking the lock that getInstance uses. Passing null has
     * the same effect as clear.
     */
    public static void setInstance(InComeInfo instance) {
        InComeInfo.instance = instance;
    }

    public String getAccount() {
        return account;
    }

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

    public String getCashierPic() {
        return cashierPic;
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

    public String getContactType() {
        return contactType;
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

    public String getMerchantInfoId() {
        return merchantInfoId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    /**
     * May return null; guard the value before unboxing it.
     */
    public Integer getNumber() {
        return number;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSalesmanId() {
        return salesmanId;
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

    public String getSettleIdcardBackPic() {
        return settleIdcardBackPic;
    }

    public String getSettleIdcardEndDate() {
        return settleIdcardEndDate;
    }

    public String getSettleIdcardFrontPic() {
        return settleIdcardFrontPic;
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

    public String getShopMerchantId() {
        return shopMerchantId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPic() {
        return shopPic;
    }

    public String getShopType() {
        return shopType;
    }

    public Integer getSubmitType() {
        return submitType;
    }

    /**
     * False on a fresh or cleared instance until setOk(true) is called.
     */
    public boolean isOk() {
        return isOk;
    }

    public void setAccount(String account) {
        this.account = account;
    }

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

    public void setCashierPic(String cashierPic) {
        this.cashierPic = cashierPic;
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

    public void setContactType(String contactType) {
        this.contactType = contactType;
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

    public void setMerchantInfoId(String merchantInfoId) {
        this.merchantInfoId = merchantInfoId;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    /**
     * Accepts null, returning number to its unset state.
     */
    public void setNumber(Integer number) {
        this.number = number;
    }

    /**
     * Writes the isOk field; the parameter is named ok, so the assignment needs no this prefix.
     */
    public void setOk(boolean ok) {
        isOk = ok;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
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

    /**
     * Stores the text exactly as given, including any spaces or dashes the caller passes in.
     */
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

    /**
     * Shop fields are plain Strings like the rest; nothing links shopMerchantId to merchantInfoId.
     */
    public void setShopMerchantId(String shopMerchantId) {
        this.shopMerchantId = shopMerchantId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    /**
     * Accepts null, which returns the field to its unset state for the next reader of the shared
     * instance.
     */
    public void setSubmitType(Integer submitType) {
        this.submitType = submitType;
    }
}
