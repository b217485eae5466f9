/*
 * Keeps one shared settlement record for the whole process. getInstance() creates it on first use
 * and clear() drops it. The record holds an int account type and three nested detail objects, each
 * a Serializable bean of text fields; two of them also hold an int flag. All three detail
 * references start null and are filled only through the setters or the public fields. A value set
 * on one getInstance() result is seen by every later caller until clear() runs, and after that the
 * next getInstance() starts over with an empty record.
 */
package com.zentalix.tgm.agent.model;

import java.io.Serializable;

/**
 * Serializable, as are all three nested types, so the record and its attached details can go
 * through Java serialization together. The static instance field is not part of that, so a
 * deserialized copy is a separate object that getInstance() does not return.
 */
public class SettlementModel implements Serializable {
    /**
     * Set lazily by getInstance() and reset to null by clear(); being static, it is shared by
     * every caller in the process.
     */
    private static SettlementModel instance;
    /**
     * Public, and also reachable through its getter and setter, so both paths read and write the
     * same reference. The field has the same name as its nested type, so inside this class that
     * name in an expression means the field, while in a declaration or after new it means the
     * type.
     */
    public LegalPersonToPrivate LegalPersonToPrivate;
    /**
     * Defaults to 0 until setAccountType runs; no range is checked here, and nothing in this class
     * ties the value to which detail object is set.
     */
    private int accountType;
    /**
     * Null until set, like the other two detail references; nothing stops more than one of the
     * three being set at once.
     */
    public LegalPersonTopublic legalPersonTopublic;
    public UnlawfulToPrivate unlawfulToPrivate;

    /**
     * Drops the shared reference without touching the old object, so anything still holding the
     * earlier instance keeps its data. For example, A = getInstance(); clear(); B = getInstance()
     * gives B != A, with all three of B's detail references null and A unchanged.
     */
    public static void clear() {
        instance = null;
    }

    /**
     * The first null check skips locking once the instance exists. The second check runs while
     * holding the class lock, so a thread that waited on the lock does not replace the instance
     * the thread ahead of it just created.
     */
    public static SettlementModel getInstance() {
        if (instance == null) {
            synchronized (SettlementModel.class) {
                if (instance == null) {
                    instance = new SettlementModel();
                }
            }
        }
        return instance;
    }

    public int getAccountType() {
        return accountType;
    }

    /**
     * Returns the live nested object, not a copy, so changes made through it show up in the shared
     * record for every caller.
     */
    public LegalPersonToPrivate getLegalPersonToPrivate() {
        return LegalPersonToPrivate;
    }

    public LegalPersonTopublic getLegalPersonTopublic() {
        return legalPersonTopublic;
    }

    /**
     * Returns null until setUnlawfulToPrivate or a direct write to the public field assigns it.
     */
    public UnlawfulToPrivate getUnlawfulToPrivate() {
        return unlawfulToPrivate;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setLegalPersonToPrivate(LegalPersonToPrivate legalPersonToPrivate) {
        // The left side is the field, not the type, because a variable name takes precedence over
        // a type name in an expression; the parameter differs only in its lowercase first letter.
        LegalPersonToPrivate = legalPersonToPrivate;
    }

    public void setLegalPersonTopublic(LegalPersonTopublic legalPersonTopublic) {
        this.legalPersonTopublic = legalPersonTopublic;
    }

    public void setUnlawfulToPrivate(UnlawfulToPrivate unlawfulToPrivate) {
        this.unlawfulToPrivate = unlawfulToPrivate;
    }

    /**
     * A flat bean of 22 text fields and one int flag, each read and set on its own. It has no
     * constructor logic, no validation and no links between fields. As a static nested class it
     * can be created without a SettlementModel.
     */
    public static class LegalPersonToPrivate implements Serializable {

        private String bankMobile;
        private String bankName;
        /**
         * Kept as plain text; nothing here checks its form or whether it is set.
         */
        private String bankcardFrontPic;
        private String bankcardNo;
        /**
         * Each place is stored as a code and a name side by side, for city, province and branch
         * alike. The two are set separately and nothing keeps them in step.
         */
        private String cityCode;
        private String cityName;
        /**
         * An int rather than a boolean, and 0 by default. This class gives no meaning to its
         * values, and it neither clears nor requires the reserve fields below because of it.
         */
        private int isReserveAcnt;
        private String name;
        private String provinceCode;
        private String provinceName;
        /**
         * The reserve fields mirror the main bank, place and branch fields under a reserve prefix.
         * They are stored independently, so setting one group never fills or copies the other.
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
        private String reserveSubbranchName;
        /**
         * subbranch is the name and subbranchCode the code, set separately like the city and
         * province pairs.
         */
        private String subbranch;
        private String subbranchCode;

        public String getBankMobile() {
            return this.bankMobile;
        }

        public String getBankName() {
            return this.bankName;
        }

        public String getBankcardFrontPic() {
            return this.bankcardFrontPic;
        }

        public String getBankcardNo() {
            return this.bankcardNo;
        }

        public String getCityCode() {
            return this.cityCode;
        }

        public String getCityName() {
            return this.cityName;
        }

        /**
         * Returns 0 when the flag was never set, the same result as if 0 had been set.
         */
        public int getIsReserveAcnt() {
            return this.isReserveAcnt;
        }

        public String getName() {
            return this.name;
        }

        public String getProvinceCode() {
            return this.provinceCode;
        }

        public String getProvinceName() {
            return this.provinceName;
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

        public String getSubbranch() {
            return this.subbranch;
        }

        public String getSubbranchCode() {
            return this.subbranchCode;
        }

        public void setBankMobile(String bankMobile) {
            this.bankMobile = bankMobile;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankcardFrontPic(String bankcardFrontPic) {
            this.bankcardFrontPic = bankcardFrontPic;
        }

        public void setBankcardNo(String bankcardNo) {
            this.bankcardNo = bankcardNo;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * Accepts any int, negatives included; the value is stored as given.
         */
        public void setIsReserveAcnt(int isReserveAcnt) {
            this.isReserveAcnt = isReserveAcnt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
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

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public void setSubbranchCode(String subbranchCode) {
            this.subbranchCode = subbranchCode;
        }
    }

    /**
     * Holds the same fields as LegalPersonToPrivate plus five idcard fields and settleAuthPic, 29
     * fields in all. The two classes share no base type, so a change to a common field has to be
     * made in both.
     */
    public static class UnlawfulToPrivate implements Serializable {

        private String bankMobile;
        private String bankName;
        private String bankcardFrontPic;
        private String bankcardNo;
        private String cityCode;
        private String cityName;
        /**
         * idcardBackPic and idcardFrontPic are two separate strings; nothing here requires both,
         * or either, to be set.
         */
        private String idcardBackPic;
        /**
         * Dates are held as strings with no parsing or format check, so start and end are not
         * compared here.
         */
        private String idcardEndDate;
        private String idcardFrontPic;
        private String idcardNo;
        private String idcardStartDate;
        /**
         * The same 0-by-default int flag as in LegalPersonToPrivate, with no link to the reserve
         * fields enforced.
         */
        private int isReserveAcnt;
        private String name;
        private String provinceCode;
        private String provinceName;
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
        private String reserveSubbranchName;
        /**
         * Present only in this nested type; LegalPersonToPrivate has no matching field.
         */
        private String settleAuthPic;
        private String subbranch;
        private String subbranchCode;

        public String getBankMobile() {
            return this.bankMobile;
        }

        public String getBankName() {
            return this.bankName;
        }

        public String getBankcardFrontPic() {
            return this.bankcardFrontPic;
        }

        public String getBankcardNo() {
            return this.bankcardNo;
        }

        public String getCityCode() {
            return this.cityCode;
        }

        public String getCityName() {
            return this.cityName;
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

        public String getIdcardNo() {
            return this.idcardNo;
        }

        public String getIdcardStartDate() {
            return this.idcardStartDate;
        }

        public int getIsReserveAcnt() {
            return this.isReserveAcnt;
        }

        public String getName() {
            return this.name;
        }

        public String getProvinceCode() {
            return this.provinceCode;
        }

        public String getProvinceName() {
            return this.provinceName;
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

        public String getSubbranch() {
            return this.subbranch;
        }

        public String getSubbranchCode() {
            return this.subbranchCode;
        }

        public void setBankMobile(String bankMobile) {
            this.bankMobile = bankMobile;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankcardFrontPic(String bankcardFrontPic) {
            this.bankcardFrontPic = bankcardFrontPic;
        }

        public void setBankcardNo(String bankcardNo) {
            this.bankcardNo = bankcardNo;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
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

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public void setIdcardStartDate(String idcardStartDate) {
            this.idcardStartDate = idcardStartDate;
        }

        public void setIsReserveAcnt(int isReserveAcnt) {
            this.isReserveAcnt = isReserveAcnt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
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

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public void setSubbranchCode(String subbranchCode) {
            this.subbranchCode = subbranchCode;
        }
    }

    /**
     * A smaller bean of 12 text fields, with no reserve group and no int flag. It adds the
     * businessLicense fields and settleBankNo and, like the others, performs no checks.
     */
    public static class LegalPersonTopublic implements Serializable {
        private String bankMobile;
        private String bankName;
        private String bankcardNo;
        /**
         * businessLicenseName and businessLicensePic are stored as separate text values with no
         * link between them.
         */
        private String businessLicenseName;
        private String businessLicensePic;
        private String cityCode;
        private String cityName;
        private String provinceCode;
        private String provinceName;
        /**
         * Sits alongside bankcardNo; both are set independently and nothing here compares them.
         */
        private String settleBankNo;
        private String subbranch;
        private String subbranchCode;

        public String getBankMobile() {
            return this.bankMobile;
        }

        public String getBankName() {
            return this.bankName;
        }

        public String getBankcardNo() {
            return this.bankcardNo;
        }

        public String getBusinessLicenseName() {
            return this.businessLicenseName;
        }

        public String getBusinessLicensePic() {
            return this.businessLicensePic;
        }

        public String getCityCode() {
            return this.cityCode;
        }

        public String getCityName() {
            return this.cityName;
        }

        public String getProvinceCode() {
            return this.provinceCode;
        }

        public String getProvinceName() {
            return this.provinceName;
        }

        public String getSettleBankNo() {
            return this.settleBankNo;
        }

        public String getSubbranch() {
            return this.subbranch;
        }

        public String getSubbranchCode() {
            return this.subbranchCode;
        }

        public void setBankMobile(String bankMobile) {
            this.bankMobile = bankMobile;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankcardNo(String bankcardNo) {
            this.bankcardNo = bankcardNo;
        }

        public void setBusinessLicenseName(String businessLicenseName) {
            this.businessLicenseName = businessLicenseName;
        }

        public void setBusinessLicensePic(String businessLicensePic) {
            this.businessLicensePic = businessLicensePic;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setSettleBankNo(String settleBankNo) {
            this.settleBankNo = settleBankNo;
        }

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public void setSubbranchCode(String subbranchCode) {
            this.subbranchCode = subbranchCode;
        }
    }
}
