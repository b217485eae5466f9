package com.zentalix.tgm.agent.model;

/**
 * A merchant's full application as it was submitted: shop, licence, legal person and settlement.
 */
public class GShopDetailsModel {
    private ShopInfoQueryVODTO shopInfoQueryVO;
    private LicenseInfoQueryVODTO licenseInfoQueryVO;
    private LegalPersonInfoQueryVODTO legalPersonInfoQueryVO;
    private SettleInfoQueryVODTO settleInfoQueryVO;

    public ShopInfoQueryVODTO getShopInfoQueryVO() {
        return shopInfoQueryVO;
    }

    public void setShopInfoQueryVO(ShopInfoQueryVODTO shopInfoQueryVO) {
        this.shopInfoQueryVO = shopInfoQueryVO;
    }

    public LicenseInfoQueryVODTO getLicenseInfoQueryVO() {
        return licenseInfoQueryVO;
    }

    public void setLicenseInfoQueryVO(LicenseInfoQueryVODTO licenseInfoQueryVO) {
        this.licenseInfoQueryVO = licenseInfoQueryVO;
    }

    public LegalPersonInfoQueryVODTO getLegalPersonInfoQueryVO() {
        return legalPersonInfoQueryVO;
    }

    public void setLegalPersonInfoQueryVO(LegalPersonInfoQueryVODTO legalPersonInfoQueryVO) {
        this.legalPersonInfoQueryVO = legalPersonInfoQueryVO;
    }

    public SettleInfoQueryVODTO getSettleInfoQueryVO() {
        return settleInfoQueryVO;
    }

    public void setSettleInfoQueryVO(SettleInfoQueryVODTO settleInfoQueryVO) {
        this.settleInfoQueryVO = settleInfoQueryVO;
    }

    /** The shop fields of the application; the same record as the resubmission form's. */
    public static class ShopInfoQueryVODTO extends GIncomeUpdataDetailsModel.ShopInfoIncomeQueryVODTO {
    }

    public static class LicenseInfoQueryVODTO extends GIncomeUpdataDetailsModel.LicenseInfoQueryVODTO {
    }

    public static class LegalPersonInfoQueryVODTO extends GIncomeUpdataDetailsModel.LegalPersonInfoQueryVODTO {
    }

    public static class SettleInfoQueryVODTO extends GIncomeUpdataDetailsModel.SettleInfoQueryVODTO {
    }
}
