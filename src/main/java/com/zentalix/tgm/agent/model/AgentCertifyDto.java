/*
 * Carries identity-card details for a certification: image references for the front, back and
 * hand-held photos, the name and number on the card, and the validity start and end dates. Each
 * SerializedName key equals its field name, so the JSON keys stay fixed if a field is renamed.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

public class AgentCertifyDto {

    // 身份证头像面
    @SerializedName("idcardFrontPic")
    private String idcardFrontPic;
    // 身份证反面
    @SerializedName("idcardBackPic")
    private String idcardBackPic;

    // 手持证件照片
    @SerializedName("idcardHoldPic")
    private String idcardHoldPic;

    // 身份证名称
    @SerializedName("idcardName")
    private String idcardName;
    // 身份证证件号码
    @SerializedName("idcardNo")
    private String idcardNo;
    // 有效期起始日期
    @SerializedName("idcardStartDate")
    private String idcardStartDate;
    // 有效期结束日期
    @SerializedName("idcardEndDate")
    private String idcardEndDate;

    /**
     * Every getter returns null for a field that was never set or was absent from the JSON.
     */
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

    /**
     * Dates are kept as plain strings; no format, and no ordering between start and end, is
     * checked here.
     */
    public String getIdcardStartDate() {
        return idcardStartDate;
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
}
