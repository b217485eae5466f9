/*
 * Holds one merchant's profile as mutable fields: account and agent identity, salesman details,
 * certification, payment mode and state codes. Each field carries a Gson @SerializedName equal to
 * its own name, so the JSON key stays fixed even if a Java field is renamed. The class implements
 * Serializable, and every field is a String or int, so an instance can be written with Java
 * serialization as it is. Getters and setters only copy values; nothing is checked or derived.
 */
package com.zentalix.tgm.agent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商家信息model
 *
 */
public class GMerInfoModel implements Serializable {
    /**
     * account :
     * accountId : 3365
     * agentCode : A17054
     * agentId : 17054
     * agentLevel : 10
     * agentMobile :
     * agentName : 试点商户02
     * agentType : 1
     * certifyState : 2
     * createTime : 2022-01-14 21:26:18
     * headIcon :
     * idcardName :
     * modePay : online
     * salesmanHeadIcon :
     * salesmanId : 35257
     * salesmanMobile :
     * salesmanName :
     * salesmanState : 2
     * state : 1
     * userType : 1
     */

    @SerializedName("account")
    private String account;
    /**
     * Ids and codes such as accountId, agentId and salesmanId are String fields, so they are
     * stored as text and no arithmetic applies to them.
     */
    @SerializedName("accountId")
    private String accountId;
    @SerializedName("agentCode")
    private String agentCode;
    @SerializedName("agentId")
    private String agentId;
    /**
     * agentLevel, agentType, certifyState, salesmanState, state and userType are primitive int, so
     * a key missing from the JSON leaves 0, which reads the same as a 0 that was sent.
     */
    @SerializedName("agentLevel")
    private int agentLevel;
    @SerializedName("agentMobile")
    private String agentMobile;
    @SerializedName("agentName")
    private String agentName;
    @SerializedName("agentType")
    private int agentType;
    @SerializedName("certifyState")
    private int certifyState;
    /**
     * Date-time kept as raw text; nothing here parses it, so any format check or comparison is up
     * to the caller.
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * headIcon and salesmanHeadIcon are plain strings; nothing here loads or checks what they
     * refer to.
     */
    @SerializedName("headIcon")
    private String headIcon;
    @SerializedName("idcardName")
    private String idcardName;
    /**
     * Plain string code; no set of allowed values is enforced.
     */
    @SerializedName("modePay")
    private String modePay;
    @SerializedName("salesmanHeadIcon")
    private String salesmanHeadIcon;
    @SerializedName("salesmanId")
    private String salesmanId;
    @SerializedName("salesmanMobile")
    private String salesmanMobile;
    @SerializedName("salesmanName")
    private String salesmanName;
    @SerializedName("salesmanState")
    private int salesmanState;
    @SerializedName("state")
    private int state;
    @SerializedName("userType")
    private int userType;

    public String getAccount() {
        return account;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getAgentId() {
        return agentId;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getAgentType() {
        return agentType;
    }

    public int getCertifyState() {
        return certifyState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getIdcardName() {
        return idcardName;
    }

    public String getModePay() {
        return modePay;
    }

    public String getSalesmanHeadIcon() {
        return salesmanHeadIcon;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public String getSalesmanMobile() {
        return salesmanMobile;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public int getSalesmanState() {
        return salesmanState;
    }

    public int getState() {
        return state;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Setters overwrite without checks; passing null to a String setter stores null, and the
     * matching getter then returns null.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentType(int agentType) {
        this.agentType = agentType;
    }

    public void setCertifyState(int certifyState) {
        this.certifyState = certifyState;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setIdcardName(String idcardName) {
        this.idcardName = idcardName;
    }

    public void setModePay(String modePay) {
        this.modePay = modePay;
    }

    public void setSalesmanHeadIcon(String salesmanHeadIcon) {
        this.salesmanHeadIcon = salesmanHeadIcon;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSalesmanMobile(String salesmanMobile) {
        this.salesmanMobile = salesmanMobile;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSalesmanState(int salesmanState) {
        this.salesmanState = salesmanState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
