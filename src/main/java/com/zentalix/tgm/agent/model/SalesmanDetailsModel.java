/*
 * Holds one salesperson record from the provider's salesman lookup: affiliations, certification
 * and enable states, merchant count and the rate-editing permission. Every member is a plain field
 * with an accessor except getModifyRateAuthor, which supplies a value when none was stored.
 */
package com.zentalix.tgm.agent.model;

/**
 * Description:"查找服务商的业务员"
 */
public class SalesmanDetailsModel {

    private String agentSubordinate;//归属机构
    private int certifyState;//认证状态 0:未认证  1:已认证  2：认证驳回
    private int merNum;//“我的代理”的商户数量，如果商户数等于0时，则该店主名表示“我的代理”，不允许删除
    /**
     * Boxed, unlike the other codes, so an absent value stays null and can be told apart from an
     * explicit 0.
     */
    private Integer modifyRateAuthor;//业务员授权管理商户费率权限    0：关  1：开
    private String ownerAgent;//归属代理
    private String salesmanMobile;//手机号
    private String salesmanName;//店主名
    /**
     * Primitive state codes read 0 when unset, so an unset state cannot be told apart from the
     * listed 0 value.
     */
    private int state;//状态 0:停用  1:启用
    private int subordinateState;//归属机构审核状态 0：关闭（默认，不需要修改），1：开启（本月总部提现扣费记录），2：开启（全部总部提现扣费记录）

    public String getAgentSubordinate() {
        return agentSubordinate;
    }

    public int getCertifyState() {
        return certifyState;
    }

    public int getMerNum() {
        return merNum;
    }

    public Integer getModifyRateAuthor() {
        // Null reads as 1, the listed on value, so a record lacking this key behaves as permitted;
        // only a stored 0 returns 0. The result is never null, so callers may unbox it directly.
        return modifyRateAuthor == null ? 1 : modifyRateAuthor;
    }

    public String getOwnerAgent() {
        return ownerAgent;
    }

    public String getSalesmanMobile() {
        return salesmanMobile;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public int getState() {
        return state;
    }

    public int getSubordinateState() {
        return subordinateState;
    }

    public void setAgentSubordinate(String agentSubordinate) {
        this.agentSubordinate = agentSubordinate;
    }

    public void setCertifyState(int certifyState) {
        this.certifyState = certifyState;
    }

    public void setMerNum(int merNum) {
        this.merNum = merNum;
    }

    public void setModifyRateAuthor(Integer modifyRateAuthor) {
        this.modifyRateAuthor = modifyRateAuthor;
    }

    public void setOwnerAgent(String ownerAgent) {
        this.ownerAgent = ownerAgent;
    }

    public void setSalesmanMobile(String salesmanMobile) {
        this.salesmanMobile = salesmanMobile;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubordinateState(int subordinateState) {
        this.subordinateState = subordinateState;
    }
}
