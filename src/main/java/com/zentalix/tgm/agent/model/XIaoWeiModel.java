/*
 * Holds the values gathered by a merchant onboarding flow in one shared mutable object: shop,
 * licence, identity card, contact, settlement and reserve account fields, plus picture references.
 * Callers reach it through getInstance, which creates it lazily and then returns the same object
 * until clear drops it. All fields are read and written through plain getters and setters, so
 * every caller of getInstance sees one set of values. A few getters substitute a default for null
 * or empty fields. The rest return the raw field, null included.
 */
package com.zentalix.tgm.agent.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
* 进件辅助
* */
public class XIaoWeiModel  implements Serializable {

    /**
     * Drops the shared reference so the next getInstance call builds a new object with every field
     * at its initial value. That means null for most strings, an empty string for idcardType,
     * onlineType, onlineName and operationalType, 0 for the two int fields, false for the booleans
     * and null for submitType. The old object is not reset. A caller that cached the earlier
     * reference keeps reading and writing the discarded data, while later getInstance calls return
     * a different object.
     */
    public static void clear(){
        instance = null;
    }

    /**
     * Each field below starts at the Java default for its type unless it is initialised here. It
     * changes only through its setter, or when clear leads to a new object being built.
     */
    private String account;//账户类型 1：对公| 2：对私

    private String accountType;//账户类型 1：银行卡| 2：支付宝
    private String address;//经营地址
    private String aliFineClass;//支付宝服务窗支付分类
    private String aliMaxClass;//支付宝最大支付分类
    private String aliMccCode;//支付宝行业
    private String aliMinClass;//支付宝最小支付分类
    private String areaCode;//门店所在区code
    private String areaName;//门店所在区
    /**
     * Starts null. The getter hides that by handing out an empty list, but that list is never
     * stored back into this field.
     */
    private List<String> businessLicensePics;//营业执照照片
    private String cashierPic;//收银台照片*
    private String channelCode;//渠道编码*
    private String channelName;//渠道名称*
    private String cityCode;//门店所在城市Code
    private String cityName;//门店所在城市
    private String contactEmail;//联系人信息-邮箱
    private String contactIdcardNo;//联系人信息-身份证号
    private String contactMobile;//联系人信息-联系人手机
    private String contactName;//联系人信息-联系人姓名
    private String contactPhone;//联系人信息-联系人固话
    private String contactType;//当时证件类型1:非法人对公2:非法人对私
    private String documentType;//支付宝证件类型 ALIPAY_BUSINESS_LICENSE|BUSINESS_LICENSE|NPC|HOUSEHOLD_REGISTER|PASSPORT|OTHER
    private String documentTypeEnum;//支付宝入驻时的证件类型
    private String doorPic;//门头照片*
    /**
     * A primitive, so an unset value reads as 0 rather than null, and the setter accepts any int.
     */
    private int enterpriseType;//是否因公司规模太大被撤三证，四证1是0否*
    private String icpLicencePic;//ICP许可证*
    private String idcardAddr;//身份证地址
    private String idcardBackPic;//身份证反面照
    private String idcardEndDate;//证件有效期截止
    private String idcardFrontPic;//身份证正面照*
    private String idcardHoldPic;//手持身份证照片*
    private String idcardName;//经营者姓名*
    private String idcardNo;//经营者身份证*
    private String idcardStartDate;//证件有效期开始
    /**
     * Initialised to an empty string, so a new instance reports "" here instead of null.
     */
    private String idcardType = "";//证件类型
    private String institutionProvePic;//支撑资料*
    /**
     * A primitive like enterpriseType: it reads as 0 until set, with no range check.
     */
    private int isReserveAcnt;//是否使用预留账户1是0否*
    private String licenseAddress;//证件地址
    private String licenseCode;//营业执照编号
    private String licenseEndDate;//营业执照有限期止
    private String licenseName;//营业执照名称
    /**
     * Three flags with no listed meaning. They start false and are changed only by setUpData,
     * setOk and setUpDataCommit.
     */
    private boolean upData, isOk, upDataCommit;
    private String licensePic;//营业执照正面照*
    private String licenseStartDate;//证件期限始
    /**
     * False on a new instance, so anything that reads isNeedLicence treats licence material as not
     * needed until setNeedLicence(true) is called.
     */
    private boolean isNeedLicence;//是否需要上传证件资料true:需要false:不需要
    private String manageFineClass;//经营范围细类
    private String manageMaxClass;//经营范围大类
    private String manageMinClass;//经营范围中类
    private String mccCode;//MCC
    private String merchantInfoId;//商户模块有就传
    private String merchantType;//商户类型0:个体工商户1:小微商户:2:大中型企业
    /**
     * These three fields start as empty strings rather than null. Only onlineType and
     * operationalType keep that guarantee through their getters. getOnlineName returns whatever
     * was last set, null included.
     */
    private String onlineType = "";//线上经营类型0:微信支付宝1:微信2:支付宝3:其它
    private String onlineName = "";//线上经营名称
    private String operationalType = "";//经营类型
    private String provinceCode;//门店所在省Code
    private String provinceName;//门店所在省
    private String relationCertPic;//委托授权书*
    private String reserveBankLicensePic;//预留开户|结算卡证明*|挂标*
    private String reserveBankName;//结算开户行名称*
    private String reserveBankNo;//结算总行号
    private String reserveBankcardName;//结算卡持卡人*
    private String reserveBankcardNo;//结算卡对公账号*
    private String reserveCityCode;//结算卡所在城市编码*
    private String reserveCityName;//结算卡所在城市*
    private String reserveProvinceCode;//结算卡所在省编码*
    private String reserveProvinceName;//结算卡所在省*
    private String reserveSubbranchCode;//结算开户行支行code
    private String reserveSubbranchName;//结算开户行支行*
    private String salesmanId;//业务员编码*
    private String salesmanInfo;//业务员工号：二维码|工单号扫描传过来的数据
    private String salesmanName;//业务员姓名*
    private String settleAuthPic;//结算签章：结算人身份证反面（经营者本人）*
    private String settleBankMobile;//结算人信息- 结算卡银行预留手机号*
    private String settleBankName;//结算人信息-银行名称*
    private String settleBankNo;//结算人信息-总行行号*
    private String settleBankcardFrontPic;//结算卡正面照*
    private String settleBankcardNo;//结算人信息-结算卡号*
    private String settleCityCode;//结算人信息-所在城市code*
    private String settleCityName;//结算人信息-所在城市*
    private String settleIdcardBackPic;//结算人信息-身份证反面照*
    private String settleIdcardEndDate;//结算人信息- 结算卡到期或长期*
    private String settleIdcardFrontPic;//结算人信息-身份证正面照*
    private String settleIdcardNo;//结算人信息- 结算人证件号*
    private String settleIdcardStartDate;//结算人信息- 结算卡期限始*
    private String settleName;//结算人信息-姓名*
    private String settleProvinceCode;//结算人信息-所在省code*
    private String settleProvinceName;//结算人信息-所在省*
    private String settleSubbranch;//支行信息
    private String settleSubbranchCode;//支行Code
    private String shopMerchantId;//商圈点位ID*
    private String shopMerchantName;//商圈商户名称*
    private String shopName;//门店简称
    private String shopPic;//门店照片*
    /**
     * Left null until set. getShopType reports both null and empty as "1", so the stored value and
     * what callers read can differ.
     */
    private String shopType;//门店类型1：线下门店2：线上平台
    private String startFunds;//商户启动资金*
    /**
     * A boxed Integer and the only numeric field that can be null. Reading it into an int on a
     * fresh instance throws NullPointerException.
     */
    private Integer submitType;//从选择商户类型后看到是直接上传还是先输入名称
    private String wechatSpecialIndustry;//章程_微信特殊行业*
    private String wechatSpecialIndustryEnum;//微信入驻时的选择行业枚举

    /**
     * Lazily creates the single shared object. The outer null test skips locking once the object
     * exists. The inner test runs while holding the class lock, so two threads that both saw null
     * do not each create an object. After clear, the next call goes through creation again.
     */
    public static XIaoWeiModel getInstance(){
        if (instance==null){
            synchronized (XIaoWeiModel.class){
                if (instance==null){
                    instance = new XIaoWeiModel();
                }
            }
        }
        return instance;
    }
    /**
     * Declared after getInstance, which Java allows because method bodies may use fields declared
     * later. Being static, it is not part of the serialized form. A deserialized object is
     * therefore a separate instance that getInstance does not return.
     */
    private static XIaoWeiModel instance;

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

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

    /**
     * When the field is null, each call returns a new empty ArrayList that is never stored. Adding
     * pictures to it changes nothing in the model, so setBusinessLicensePics must be called to
     * keep them. Once a list has been set, the stored list itself is returned, and changes made
     * through it are seen by every other caller.
     */
    public List<String> getBusinessLicensePics() {
        return businessLicensePics==null?new ArrayList<String>():businessLicensePics;
    }

    public String getCashierPic() {
        return cashierPic;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactEmail() {
        return contactEmail;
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

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactType() {
        return contactType;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the result is never null. For example,
     * null gives "", "" gives "", and "PASSPORT" comes back unchanged. Callers can therefore
     * compare the result with equals without a null check.
     */
    public String getDocumentType() {
        return TextUtils.isEmpty(documentType)?"":documentType;
    }

    public String getDocumentTypeEnum() {
        return documentTypeEnum;
    }

    public String getDoorPic() {
        return doorPic;
    }

    /**
     * 0 on a new instance or after clear, never null.
     */
    public int getEnterpriseType() {
        return enterpriseType;
    }

    public String getIcpLicencePic() {
        return icpLicencePic;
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

    public String getIdcardName() {
        return idcardName;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public String getIdcardStartDate() {
        return idcardStartDate;
    }

    /**
     * Only null is replaced here, whereas getDocumentType tests with TextUtils.isEmpty. Both give
     * "" for null and for empty, because an empty value passes through this check unchanged.
     */
    public String getIdcardType() {
        return idcardType==null?"":idcardType;
    }

    public String getInstitutionProvePic() {
        return institutionProvePic;
    }

    /**
     * 0 until setIsReserveAcnt is called, the same as getEnterpriseType.
     */
    public int getIsReserveAcnt() {
        return isReserveAcnt;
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
     * Has no null guard, unlike the two getters that follow. The field starts as "", but after
     * setOnlineName(null) this returns null.
     */
    public String getOnlineName() {
        return onlineName;
    }

    /**
     * Maps null to "", so callers can call equals on the result directly. An empty value is
     * returned unchanged.
     */
    public String getOnlineType() {
        return onlineType==null?"":onlineType;
    }

    /**
     * Applies the same null-to-empty rule as getOnlineType. The field also starts as "", so a
     * fresh instance returns "".
     */
    public String getOperationalType() {
        return operationalType==null?"":operationalType;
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

    public String getSalesmanId() {
        return salesmanId;
    }

    public String getSalesmanInfo() {
        return salesmanInfo;
    }

    public String getSalesmanName() {
        return salesmanName;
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

    public String getShopMerchantName() {
        return shopMerchantName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPic() {
        return shopPic;
    }

    /**
     * Null and empty both read as "1". Before any setShopType call, or after setShopType(""), this
     * returns "1". After setShopType("2") it returns "2". The field itself still holds null or ""
     * in the first two cases.
     */
    public String getShopType() {
        return TextUtils.isEmpty(shopType)?"1":shopType;
    }

    public String getStartFunds() {
        return startFunds;
    }

    /**
     * Returns the boxed value as stored, which is null on a fresh instance. Assigning the result
     * to an int unboxes it and throws NullPointerException when it is unset.
     */
    public Integer getSubmitType() {
        return submitType;
    }

    public String getWechatSpecialIndustry() {
        return wechatSpecialIndustry;
    }

    public String getWechatSpecialIndustryEnum() {
        return wechatSpecialIndustryEnum;
    }

    /**
     * False until setNeedLicence(true) is called, including on the new object built after clear.
     */
    public boolean isNeedLicence() {
        return isNeedLicence;
    }

    /**
     * Reads the flag written by setOk. The field is named isOk, so the getter shares its name with
     * the field.
     */
    public boolean isOk() {
        return isOk;
    }

    /**
     * Reads the flag written by setUpData, which is independent of upDataCommit.
     */
    public boolean isUpData() {
        return upData;
    }

    /**
     * Reads the flag written by setUpDataCommit. It is false on a new instance, whatever upData
     * holds.
     */
    public boolean isUpDataCommit() {
        return upDataCommit;
    }

    /**
     * The setters store the argument as given, with no trimming, null check or validation against
     * the codes listed beside the fields. Values are normalised only by the getters that apply
     * defaults.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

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

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getBusinessLicensePics. Passing null brings back the empty-list default.
     */
    public void setBusinessLicensePics(List<String> businessLicensePics) {
        this.businessLicensePics = businessLicensePics;
    }

    public void setCashierPic(String cashierPic) {
        this.cashierPic = cashierPic;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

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

    /**
     * Null or empty is stored as given, and getDocumentType turns both into "".
     */
    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumentTypeEnum(String documentTypeEnum) {
        this.documentTypeEnum = documentTypeEnum;
    }

    public void setDoorPic(String doorPic) {
        this.doorPic = doorPic;
    }

    /**
     * Any int is stored. Nothing limits it to the 1 and 0 listed beside the field.
     */
    public void setEnterpriseType(int enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public void setIcpLicencePic(String icpLicencePic) {
        this.icpLicencePic = icpLicencePic;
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

    /**
     * Passing null replaces the initial empty string with null, but getIdcardType still returns ""
     * for it.
     */
    public void setIdcardType(String idcardType) {
        this.idcardType = idcardType;
    }

    public void setInstitutionProvePic(String institutionProvePic) {
        this.institutionProvePic = institutionProvePic;
    }

    /**
     * Any int is stored here, as with setEnterpriseType.
     */
    public void setIsReserveAcnt(int isReserveAcnt) {
        this.isReserveAcnt = isReserveAcnt;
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
     * The parameter is named needLicence, so the field is assigned without this. Both names refer
     * to the one flag read by isNeedLicence.
     */
    public void setNeedLicence(boolean needLicence) {
        isNeedLicence = needLicence;
    }

    /**
     * Sets the flag returned by isOk. Like upData and upDataCommit, nothing else in this class
     * changes it.
     */
    public void setOk(boolean ok) {
        isOk = ok;
    }

    /**
     * A null argument is kept and comes back as null from getOnlineName, since that getter
     * supplies no default.
     */
    public void setOnlineName(String onlineName) {
        this.onlineName = onlineName;
    }

    /**
     * Null is stored here but read back as "" through getOnlineType.
     */
    public void setOnlineType(String onlineType) {
        this.onlineType = onlineType;
    }

    /**
     * Null is stored here but read back as "" through getOperationalType.
     */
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

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSalesmanInfo(String salesmanInfo) {
        this.salesmanInfo = salesmanInfo;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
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

    public void setShopMerchantId(String shopMerchantId) {
        this.shopMerchantId = shopMerchantId;
    }

    public void setShopMerchantName(String shopMerchantName) {
        this.shopMerchantName = shopMerchantName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    /**
     * Storing null or "" makes getShopType report "1", so an empty shop type can never be read
     * back.
     */
    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setStartFunds(String startFunds) {
        this.startFunds = startFunds;
    }

    /**
     * Accepts null, which returns the field to its unset state, the same as on a fresh instance.
     */
    public void setSubmitType(Integer submitType) {
        this.submitType = submitType;
    }

    /**
     * Changes only upData. upDataCommit keeps its own value.
     */
    public void setUpData(boolean upData) {
        this.upData = upData;
    }

    /**
     * Changes only upDataCommit. upData keeps its own value.
     */
    public void setUpDataCommit(boolean upDataCommit) {
        this.upDataCommit = upDataCommit;
    }

    /**
     * Stored independently of wechatSpecialIndustryEnum. Setting one leaves the other unchanged.
     */
    public void setWechatSpecialIndustry(String wechatSpecialIndustry) {
        this.wechatSpecialIndustry = wechatSpecialIndustry;
    }

    public void setWechatSpecialIndustryEnum(String wechatSpecialIndustryEnum) {
        this.wechatSpecialIndustryEnum = wechatSpecialIndustryEnum;
    }
}
