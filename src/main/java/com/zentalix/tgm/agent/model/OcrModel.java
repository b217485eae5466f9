/*
 * Holds the text fields of one recognition result whose field names are short codes, with no
 * annotations, so those names double as keys. Every value is a String except facade and ocrType,
 * which are nullable Integers, and picUrl, which is typed Object.
 */
package com.zentalix.tgm.agent.model;

/**
 * @desc: OCR营业执照信息
 */
public class OcrModel {

    /**
     * clrq : 2019-10-26
     * dwmc :
     * dz :
     * facade : 0
     * fr :
     * jyfw : 电子商务、经贸信息咨询;技术开发、技术服务、技术推广、技术咨询;计算机技术培训;会议及展览服务;软件开发;基础软件服务;应用软件服务;计算机系统服务;计算机技术服务;货物进出口;机械设备租赁;医用口罩生产（III类医疗器械生产临时备案）***
     * lx : 有限责任公司（自然人投资或控股）
     * ocrNo : 8bb54c7aba222f572ee656eac78e0240
     * ocrType : 3
     * picUrl : uploada
     * shxydm :
     * yxq : 2019-10-26至长期
     * zcxs : 北京市
     * zczb : 1000.000000
     * zjbh :
     */

    private String clrq;
    private String dwmc;
    private String dz;
    /**
     * facade and ocrType are Integers and may be null, so they are unboxed only after a null
     * check.
     */
    private Integer facade;
    private String fr;
    private String jyfw;
    private String lx;
    private String ocrNo;
    private Integer ocrType;
    /**
     * picUrl is declared Object, so a decoder may store a string, number, map or list here
     * depending on the JSON; the runtime type is checked, e.g. with instanceof String, before the
     * value is treated as text.
     */
    private Object picUrl;
    private String shxydm;
    /**
     * yxq holds a whole range as one string, as in the sample, so any split into start and end
     * happens outside this class.
     */
    private String yxq;
    private String zcxs;
    /**
     * zczb is text, so a value such as 1000.000000 keeps all six decimals; it is parsed
     * explicitly, e.g. with BigDecimal, before any arithmetic.
     */
    private String zczb;
    private String zjbh;

    public String getClrq() {
        return clrq;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getDz() {
        return dz;
    }

    public Integer getFacade() {
        return facade;
    }

    public String getFr() {
        return fr;
    }

    public String getJyfw() {
        return jyfw;
    }

    public String getLx() {
        return lx;
    }

    public String getOcrNo() {
        return ocrNo;
    }

    public Integer getOcrType() {
        return ocrType;
    }

    public Object getPicUrl() {
        return picUrl;
    }

    public String getShxydm() {
        return shxydm;
    }

    public String getYxq() {
        return yxq;
    }

    public String getZcxs() {
        return zcxs;
    }

    public String getZczb() {
        return zczb;
    }

    public String getZjbh() {
        return zjbh;
    }

    public void setClrq(String clrq) {
        this.clrq = clrq;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setFacade(Integer facade) {
        this.facade = facade;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public void setJyfw(String jyfw) {
        this.jyfw = jyfw;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setOcrNo(String ocrNo) {
        this.ocrNo = ocrNo;
    }

    public void setOcrType(Integer ocrType) {
        this.ocrType = ocrType;
    }

    public void setPicUrl(Object picUrl) {
        this.picUrl = picUrl;
    }

    public void setShxydm(String shxydm) {
        this.shxydm = shxydm;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public void setZcxs(String zcxs) {
        this.zcxs = zcxs;
    }

    public void setZczb(String zczb) {
        this.zczb = zczb;
    }

    public void setZjbh(String zjbh) {
        this.zjbh = zjbh;
    }
}
