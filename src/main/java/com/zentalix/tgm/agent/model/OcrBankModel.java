/*
 * Holds the fields of one recognised bank card result; it has no annotations, so a name-based
 * mapper needs JSON keys spelled exactly as these fields. Every field is text except facade and
 * ocrType, which are boxed Integers.
 */
package com.zentalix.tgm.agent.model;

/**
 * @desc: OCR银行卡信息
 */
public class OcrBankModel {

    /**
     * cardName : 中国农业银行
     * cardNum : 6228488886666666664
     * cardType : 借记卡
     * facade : 0
     * name : 张三
     * ocrNo : 9411408f1c7bed1e240fac2b71d41527
     * ocrType : 2
     * picUrl : uploada
     * sex : 女
     */

    private String cardName;
    /**
     * cardNum is kept as text, which preserves leading zeros and digit runs longer than a long can
     * hold.
     */
    private String cardNum;
    private String cardType;
    /**
     * As Integer rather than int, facade and ocrType are null when never set or decoded, and
     * unboxing them in an int comparison throws NullPointerException, so they are checked for null
     * first.
     */
    private Integer facade;
    private String name;
    private String ocrNo;
    private Integer ocrType;
    private String picUrl;
    private String sex;

    public String getCardName() {
        return cardName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardType() {
        return cardType;
    }

    public Integer getFacade() {
        return facade;
    }

    public String getName() {
        return name;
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

    public String getSex() {
        return sex;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setFacade(Integer facade) {
        this.facade = facade;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setSex(String sex) {
        this.sex = sex;
    }
}
