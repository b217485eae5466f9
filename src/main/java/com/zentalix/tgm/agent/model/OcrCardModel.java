/*
 * Holds the fields of one recognised identity card result with no serialization annotations, so
 * the field names serve as the keys. Dates such as birth, issuingDate and expiryDate stay as raw
 * text in whatever format the source used, and the type codes mix boxed Integers with Strings.
 */
package com.zentalix.tgm.agent.model;

/**
 * @desc: OCR身份证信息
 */
public class OcrCardModel {

    /**
     * address :
     * birth : 1970/01/01
     * cardName : 公民身份证
     * cardNum :
     * cardType : 1
     * expiryDate :
     * facade : 0
     * issuingAuthority : 重庆市公安局
     * issuingDate : 2019/10/14
     * name : 张三
     * nation : 汉
     * ocrNo : af2a820b95f7e1c0955e84984b9bf9ff
     * ocrType : 1
     * picUrl : uploada
     * riskType : 1
     * sex : 男
     * imageStatus
     */

    private String address;
    private String birth;
    private String cardName;
    /**
     * cardNum is text, so leading zeros and non-digit characters stay intact.
     */
    private String cardNum;
    /**
     * cardType, facade and ocrType are Integers and may be null; they are compared with equals, or
     * unboxed only after a null check, since unboxing null throws NullPointerException.
     */
    private Integer cardType;
    /**
     * expiryDate and address may be empty strings, as in the sample, so empty and null are treated
     * alike when checking for a value.
     */
    private String expiryDate;
    private Integer facade;
    private String issuingAuthority;
    private String issuingDate;
    private String name;
    private String nation;
    private String ocrNo;
    private Integer ocrType;
    private String picUrl;
    /**
     * riskType is a String although the sample gives 1, so it is compared to "1" rather than to
     * the number 1.
     */
    private String riskType;
    private String sex;
    /**
     * imageStatus has no value in the doc sample, so this class only stores and returns it, with
     * nothing to show what content to expect.
     */
    private String imageStatus;

    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Integer getFacade() {
        return facade;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getIssuingDate() {
        return issuingDate;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getOcrNo() {
        return ocrNo;
    }

    public Integer getOcrType() {
        return ocrType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRiskType() {
        return riskType;
    }

    public String getSex() {
        return sex;
    }

    public String getImageStatus() {
        return imageStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFacade(Integer facade) {
        this.facade = facade;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOcrNo(String ocrNo) {
        this.ocrNo = ocrNo;
    }

    public void setOcrType(Integer ocrType) {
        this.ocrType = ocrType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setImageStatus(String imageStatus) {
        this.imageStatus = imageStatus;
    }
}
