/*
 * Holds one merchant's detail record as Gson builds it from JSON. The record has top-level ids,
 * counts and state codes, plus one basic-info object, one belonging-relationship object, a device
 * list and a fee-rate list, each typed by a nested static class. Every type is a plain bean: Gson
 * fills its fields by the keys in SerializedName, or callers use the setters, and the getters read
 * them back. Only two fee-rate getters have logic, and it replaces empty strings with defaults.
 * The outer class and the four types its fields hold all implement Serializable, so the whole
 * object graph can be serialized as one.
 */
package com.zentalix.tgm.agent.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A key missing from the JSON leaves that field at Java's default: null for strings, lists and
 * nested objects, and 0 for ints. Callers must therefore null-check the two nested objects and
 * both lists before they walk into them, and they cannot tell an absent int key from a real 0.
 */
public class DirectlyDetailsModel implements Serializable {
    /**
     * This count is stored on its own. Nothing here keeps it equal to the size of
     * merchantDeviceInfoVOList, so the two can disagree if the server or a setter makes them
     * differ.
     */
    @SerializedName("deviceNumber")
    private int deviceNumber;
    /**
     * This is a single nested object, not a list. It stays null when the key is absent, so
     * getMerchantBasicInfoVO() can return null.
     */
    @SerializedName("merchantBasicInfoVO")
    private MerchantBasicInfoVODTO merchantBasicInfoVO;
    /**
     * This holds the agent, child-agent and salesman links for this merchant. Like the basic-info
     * object, it is null when the JSON omits it.
     */
    @SerializedName("merchantBelongingRelationshipVO")
    private MerchantBelongingRelationshipVODTO merchantBelongingRelationshipVO;
    /**
     * Gson turns the JSON array into a List. An empty array gives an empty list, but a missing key
     * or an explicit null gives null.
     */
    @SerializedName("merchantDeviceInfoVOList")
    private List<MerchantDeviceInfoVOListDTO> merchantDeviceInfoVOList;
    /**
     * There is one entry per fee-rate record, and each entry carries its own merchantId. An empty
     * array gives an empty list; a missing key gives null.
     */
    @SerializedName("merchantFeeRateQueryVOList")
    private List<MerchantFeeRateQueryVOListDTO> merchantFeeRateQueryVOList;
    /**
     * The merchant id appears here, in the basic-info object and in each fee-rate entry. This
     * class never compares or syncs these copies.
     */
    @SerializedName("merchantId")
    private String merchantId;
    /**
     * This int code is stored as received. The class gives its values no meaning, and an absent
     * key reads as 0.
     */
    @SerializedName("moduleType")
    private int moduleType;
    /**
     * This text is passed through as received. It is null when the key is absent, and nothing
     * links it to any state field here.
     */
    @SerializedName("rejectMsg")
    private String rejectMsg;
    /**
     * This auth-state int and zfbAuthState below are independent codes stored as received. Both
     * read 0 when their key is absent.
     */
    @SerializedName("wxAuthState")
    private int wxAuthState;
    @SerializedName("zfbAuthState")
    private int zfbAuthState;

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public MerchantBasicInfoVODTO getMerchantBasicInfoVO() {
        return merchantBasicInfoVO;
    }

    public MerchantBelongingRelationshipVODTO getMerchantBelongingRelationshipVO() {
        return merchantBelongingRelationshipVO;
    }

    /**
     * This returns the stored list itself, not a copy. A caller that adds or removes entries
     * changes what every other holder of this model sees.
     */
    public List<MerchantDeviceInfoVOListDTO> getMerchantDeviceInfoVOList() {
        return merchantDeviceInfoVOList;
    }

    public List<MerchantFeeRateQueryVOListDTO> getMerchantFeeRateQueryVOList() {
        return merchantFeeRateQueryVOList;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public int getWxAuthState() {
        return wxAuthState;
    }

    public int getZfbAuthState() {
        return zfbAuthState;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setMerchantBasicInfoVO(MerchantBasicInfoVODTO merchantBasicInfoVO) {
        this.merchantBasicInfoVO = merchantBasicInfoVO;
    }

    public void setMerchantBelongingRelationshipVO(MerchantBelongingRelationshipVODTO merchantBelongingRelationshipVO) {
        this.merchantBelongingRelationshipVO = merchantBelongingRelationshipVO;
    }

    /**
     * The setter keeps the caller's list reference. Later changes to that list show through
     * getMerchantDeviceInfoVOList() without another set call.
     */
    public void setMerchantDeviceInfoVOList(List<MerchantDeviceInfoVOListDTO> merchantDeviceInfoVOList) {
        this.merchantDeviceInfoVOList = merchantDeviceInfoVOList;
    }

    public void setMerchantFeeRateQueryVOList(List<MerchantFeeRateQueryVOListDTO> merchantFeeRateQueryVOList) {
        this.merchantFeeRateQueryVOList = merchantFeeRateQueryVOList;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }

    public void setWxAuthState(int wxAuthState) {
        this.wxAuthState = wxAuthState;
    }

    public void setZfbAuthState(int zfbAuthState) {
        this.zfbAuthState = zfbAuthState;
    }

    /**
     * These are the merchant's registration details. Every field is a String except four int
     * codes: enterpriseType, merchantAuditStatus, merchantType and shopType. Each int reads 0 when
     * its key is missing.
     */
    public static class MerchantBasicInfoVODTO implements Serializable{
        @SerializedName("account")
        private String account;
        @SerializedName("address")
        private String address;
        /**
         * The area, city and province are each stored as a separate code field and name field.
         * Setting a code does not update its name, so callers that change one must set the other
         * themselves.
         */
        @SerializedName("areaCode")
        private String areaCode;
        @SerializedName("areaName")
        private String areaName;
        /**
         * Times are kept as raw strings and never parsed here. Their format is whatever the JSON
         * carries, and comparing or sorting them is up to the caller.
         */
        @SerializedName("auditTime")
        private String auditTime;
        @SerializedName("businessScope")
        private String businessScope;
        @SerializedName("channelCode")
        private String channelCode;
        @SerializedName("channelName")
        private String channelName;
        @SerializedName("cityCode")
        private String cityCode;
        @SerializedName("cityName")
        private String cityName;
        @SerializedName("documentType")
        private String documentType;
        @SerializedName("enterpriseType")
        private int enterpriseType;
        @SerializedName("manageFineClass")
        private String manageFineClass;
        @SerializedName("manageMaxClass")
        private String manageMaxClass;
        @SerializedName("manageMinClass")
        private String manageMinClass;
        /**
         * This is kept as a String, so the code comes back exactly as the JSON spelled it, with no
         * numeric conversion.
         */
        @SerializedName("mccCode")
        private String mccCode;
        @SerializedName("merchantAuditMsg")
        private String merchantAuditMsg;
        /**
         * This int status sits next to the free-text merchantAuditMsg. The class does not tie the
         * message to any particular status value.
         */
        @SerializedName("merchantAuditStatus")
        private int merchantAuditStatus;
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("merchantName")
        private String merchantName;
        @SerializedName("merchantType")
        private int merchantType;
        @SerializedName("provinceCode")
        private String provinceCode;
        @SerializedName("provinceName")
        private String provinceName;
        /**
         * These shop-level fields are stored apart from the merchant-level ones. shopMerchantId
         * and merchantId are separate values, and nothing here checks them against each other.
         */
        @SerializedName("shopAddress")
        private String shopAddress;
        @SerializedName("shopMerchantId")
        private String shopMerchantId;
        @SerializedName("shopMerchantName")
        private String shopMerchantName;
        @SerializedName("shopName")
        private String shopName;
        @SerializedName("shopType")
        private int shopType;
        @SerializedName("submitTime")
        private String submitTime;
        @SerializedName("wechatSpecialIndustry")
        private String wechatSpecialIndustry;

        public String getAccount() {
            return account;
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

        public String getAuditTime() {
            return auditTime;
        }

        public String getBusinessScope() {
            return businessScope;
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

        public String getDocumentType() {
            return documentType;
        }

        public int getEnterpriseType() {
            return enterpriseType;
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

        public String getMerchantAuditMsg() {
            return merchantAuditMsg;
        }

        public int getMerchantAuditStatus() {
            return merchantAuditStatus;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getShopAddress() {
            return shopAddress;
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

        public int getShopType() {
            return shopType;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getWechatSpecialIndustry() {
            return wechatSpecialIndustry;
        }

        public void setAccount(String account) {
            this.account = account;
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

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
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

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public void setEnterpriseType(int enterpriseType) {
            this.enterpriseType = enterpriseType;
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

        public void setMerchantAuditMsg(String merchantAuditMsg) {
            this.merchantAuditMsg = merchantAuditMsg;
        }

        public void setMerchantAuditStatus(int merchantAuditStatus) {
            this.merchantAuditStatus = merchantAuditStatus;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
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

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public void setWechatSpecialIndustry(String wechatSpecialIndustry) {
            this.wechatSpecialIndustry = wechatSpecialIndustry;
        }

        public static class AccountDTO {

        }
    }

    /**
     * This holds three parallel groups, agent, child agent and salesman, each with a Code, Id,
     * Info and Name string, plus an activity policy id and name. Every field is a String with no
     * logic, so a missing key simply gives null.
     */
    public static class MerchantBelongingRelationshipVODTO implements Serializable {
        @SerializedName("activityPolicyId")
        private String activityPolicyId;
        @SerializedName("activityPolicyName")
        private String activityPolicyName;
        @SerializedName("agentCode")
        private String agentCode;
        @SerializedName("agentId")
        private String agentId;
        @SerializedName("agentInfo")
        private String agentInfo;
        @SerializedName("agentName")
        private String agentName;
        /**
         * The child-agent group repeats the agent group's four fields. Either group may be filled
         * while the other is null, because no code enforces that they appear together.
         */
        @SerializedName("childAgentCode")
        private String childAgentCode;
        @SerializedName("childAgentId")
        private String childAgentId;
        @SerializedName("childAgentInfo")
        private String childAgentInfo;
        @SerializedName("childAgentName")
        private String childAgentName;
        /**
         * The salesman group follows the same Code, Id, Info and Name layout as the two agent
         * groups.
         */
        @SerializedName("salesmanCode")
        private String salesmanCode;
        @SerializedName("salesmanId")
        private String salesmanId;
        @SerializedName("salesmanInfo")
        private String salesmanInfo;
        @SerializedName("salesmanName")
        private String salesmanName;

        public String getActivityPolicyId() {
            return activityPolicyId;
        }

        public String getActivityPolicyName() {
            return activityPolicyName;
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

        public String getChildAgentCode() {
            return childAgentCode;
        }

        public String getChildAgentId() {
            return childAgentId;
        }

        public String getChildAgentInfo() {
            return childAgentInfo;
        }

        public String getChildAgentName() {
            return childAgentName;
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

        public void setActivityPolicyId(String activityPolicyId) {
            this.activityPolicyId = activityPolicyId;
        }

        public void setActivityPolicyName(String activityPolicyName) {
            this.activityPolicyName = activityPolicyName;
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

        public void setChildAgentCode(String childAgentCode) {
            this.childAgentCode = childAgentCode;
        }

        public void setChildAgentId(String childAgentId) {
            this.childAgentId = childAgentId;
        }

        public void setChildAgentInfo(String childAgentInfo) {
            this.childAgentInfo = childAgentInfo;
        }

        public void setChildAgentName(String childAgentName) {
            this.childAgentName = childAgentName;
        }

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
    }

    /**
     * Each instance is one entry of the device list. It holds bind state, a bind time string,
     * model and type names, a picture string and two serial strings.
     */
    public static class MerchantDeviceInfoVOListDTO implements Serializable {
        /**
         * Unlike every other field in the record, this one is public. Callers can read or write it
         * directly as well as through getBindStatus() and setBindStatus(), and both paths hit the
         * same storage.
         */
        @SerializedName("bindStatus")
        public int bindStatus;
        @SerializedName("bindTime")
        private String bindTime;
        @SerializedName("deviceModelName")
        private String deviceModelName;
        /**
         * The picture value is a plain string returned as received. Nothing in this class loads or
         * checks it.
         */
        @SerializedName("devicePic")
        private String devicePic;
        @SerializedName("deviceSn")
        private String deviceSn;
        @SerializedName("deviceTypeName")
        private String deviceTypeName;
        /**
         * This second serial is stored alongside deviceSn, with snType as an int code next to
         * them. The class assigns no meaning to snType's values.
         */
        @SerializedName("qrSn")
        private String qrSn;
        @SerializedName("snType")
        private int snType;

        public int getBindStatus() {
            return bindStatus;
        }

        public String getBindTime() {
            return bindTime;
        }

        public String getDeviceModelName() {
            return deviceModelName;
        }

        public String getDevicePic() {
            return devicePic;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getQrSn() {
            return qrSn;
        }

        public int getSnType() {
            return snType;
        }

        public void setBindStatus(int bindStatus) {
            this.bindStatus = bindStatus;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public void setDeviceModelName(String deviceModelName) {
            this.deviceModelName = deviceModelName;
        }

        public void setDevicePic(String devicePic) {
            this.devicePic = devicePic;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setQrSn(String qrSn) {
            this.qrSn = qrSn;
        }

        public void setSnType(int snType) {
            this.snType = snType;
        }
    }

    /**
     * Each instance is one fee-rate entry. All rates and limits are Strings, not numbers, so their
     * text is kept exactly and any arithmetic needs the caller to parse it. settleType and
     * transType are int codes that read 0 when absent.
     */
    public static class MerchantFeeRateQueryVOListDTO implements Serializable {
        @SerializedName("channelCode")
        private String channelCode;
        /**
         * The D0 and D1 start and end times are four independent strings. Nothing checks that a
         * start comes before its end.
         */
        @SerializedName("effectiveD0EndTime")
        private String effectiveD0EndTime;
        @SerializedName("effectiveD0StartTime")
        private String effectiveD0StartTime;
        @SerializedName("effectiveD1EndTime")
        private String effectiveD1EndTime;
        @SerializedName("effectiveD1StartTime")
        private String effectiveD1StartTime;
        @SerializedName("merchantDefaultD0Rate")
        private String merchantDefaultD0Rate;
        /**
         * This field has no SerializedName, but Gson then uses the field name as the JSON key.
         * That name is spelled the same as the key, so it maps just like the annotated fields; the
         * same holds for merchantMaxD1Limit and merchantMinD1Limit.
         */
        private String merchantDefaultD1Limit;
        @SerializedName("merchantDefaultD1Rate")
        private String merchantDefaultD1Rate;
        @SerializedName("merchantId")
        private String merchantId;
        private String merchantMaxD1Limit;
        @SerializedName("merchantMaxD1Rate")
        private String merchantMaxD1Rate;
        private String merchantMinD1Limit;
        @SerializedName("merchantMinD1Rate")
        private String merchantMinD1Rate;
        @SerializedName("settleType")
        private int settleType;
        @SerializedName("transType")
        private int transType;

        public String getChannelCode() {
            return channelCode;
        }

        public String getEffectiveD0EndTime() {
            return effectiveD0EndTime;
        }

        public String getEffectiveD0StartTime() {
            return effectiveD0StartTime;
        }

        public String getEffectiveD1EndTime() {
            return effectiveD1EndTime;
        }

        public String getEffectiveD1StartTime() {
            return effectiveD1StartTime;
        }

        public String getMerchantDefaultD0Rate() {
            return merchantDefaultD0Rate;
        }

        /**
         * This returns "" whenever the stored value is null or has length 0, so it never returns
         * null. For example, a missing key gives "" and "50000" gives "50000". A string of spaces
         * is not empty to TextUtils.isEmpty and is returned unchanged.
         */
        public String getMerchantDefaultD1Limit() {
            if (TextUtils.isEmpty(merchantDefaultD1Limit))
                return "";
            return merchantDefaultD1Limit;
        }

        /**
         * This substitutes "0.000" when the stored value is null or "". Only the getter does this;
         * the field itself stays null, so the fallback text is never written back. For example,
         * null gives "0.000" and "0.38" gives "0.38".
         */
        public String getMerchantDefaultD1Rate() {
            if (TextUtils.isEmpty(merchantDefaultD1Rate))
                return "0.000";
            return merchantDefaultD1Rate;
        }

        public String getMerchantId() {
            return merchantId;
        }

        /**
         * Unlike the two default-value getters above, this and the other min and max getters
         * return the raw field. They can return null when the JSON left the key out.
         */
        public String getMerchantMaxD1Limit() {
            return merchantMaxD1Limit;
        }

        public String getMerchantMaxD1Rate() {
            return merchantMaxD1Rate;
        }

        public String getMerchantMinD1Limit() {
            return merchantMinD1Limit;
        }

        public String getMerchantMinD1Rate() {
            return merchantMinD1Rate;
        }

        public int getSettleType() {
            return settleType;
        }

        public int getTransType() {
            return transType;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setEffectiveD0EndTime(String effectiveD0EndTime) {
            this.effectiveD0EndTime = effectiveD0EndTime;
        }

        public void setEffectiveD0StartTime(String effectiveD0StartTime) {
            this.effectiveD0StartTime = effectiveD0StartTime;
        }

        public void setEffectiveD1EndTime(String effectiveD1EndTime) {
            this.effectiveD1EndTime = effectiveD1EndTime;
        }

        public void setEffectiveD1StartTime(String effectiveD1StartTime) {
            this.effectiveD1StartTime = effectiveD1StartTime;
        }

        public void setMerchantDefaultD0Rate(String merchantDefaultD0Rate) {
            this.merchantDefaultD0Rate = merchantDefaultD0Rate;
        }

        public void setMerchantDefaultD1Limit(String merchantDefaultD1Limit) {
            this.merchantDefaultD1Limit = merchantDefaultD1Limit;
        }

        /**
         * The setter stores the value as given, including null or "". The "0.000" fallback applies
         * only on read.
         */
        public void setMerchantDefaultD1Rate(String merchantDefaultD1Rate) {
            this.merchantDefaultD1Rate = merchantDefaultD1Rate;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantMaxD1Limit(String merchantMaxD1Limit) {
            this.merchantMaxD1Limit = merchantMaxD1Limit;
        }

        public void setMerchantMaxD1Rate(String merchantMaxD1Rate) {
            this.merchantMaxD1Rate = merchantMaxD1Rate;
        }

        public void setMerchantMinD1Limit(String merchantMinD1Limit) {
            this.merchantMinD1Limit = merchantMinD1Limit;
        }

        public void setMerchantMinD1Rate(String merchantMinD1Rate) {
            this.merchantMinD1Rate = merchantMinD1Rate;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }
    }
}
