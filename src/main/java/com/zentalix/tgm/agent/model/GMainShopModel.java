/*
 * Carries one store entry (channel, merchant and shop fields) plus a selection flag, with a getter
 * and setter per field and no other logic.
 */
package com.zentalix.tgm.agent.model;

/**
 * 首页各门店选择的model
 *
 */
public class GMainShopModel {

    /**
     * channelCode : C9618
     * merchantId : 20010813
     * merchantName : 扫B3970
     * merchantType : 2
     * shopName : 商户名ddddd
     * shopType : 1
     */

    private String channelCode;
    private String merchantId;
    private String merchantName;
    /**
     * Integer, unlike the int shopType, so it can be null when never set; unboxing it to int in
     * that case throws NullPointerException.
     */
    private Integer merchantType;
    /**
     * Not one of the payload keys listed above: it starts false, changes only through setSelect
     * and is read through isSelect.
     */
    private boolean select;
    private String shopName;
    private int shopType;

    public String getChannelCode() {
        return channelCode;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
