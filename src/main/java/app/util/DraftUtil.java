/*
 * Reads the shared XIaoWeiModel singleton and copies its fields one by one into a fresh
 * PostInCome. It then serialises that form to JSON, adds two keys, and returns the string. Nothing
 * is validated: whatever earlier steps left in the singleton, nulls included, is carried over, so
 * the result reflects the model's state at the moment of the call.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.zentalix.tgm.agent.model.PostInCome;
import com.zentalix.tgm.agent.model.XIaoWeiModel;

/**
 * Builds the request body of a small-business (XiaoWei) application or draft: the flat
 * {@link PostInCome} form filled from the entries kept in {@link XIaoWeiModel}.
 */
public class DraftUtil {

    /**
     * JSON of the application for the given merchant id; an empty id makes a new application.
     */
    public static String getDraftJson(String merchantId) {
        // Each call reads the singleton's current values; the model itself is never changed here.
        XIaoWeiModel model = XIaoWeiModel.getInstance();
        PostInCome draft = new PostInCome();
        // Field-by-field copy: a field added to the model reaches the request only if a matching
        // setter call is added here.
        draft.setAccountType(model.getAccountType());
        draft.setAddress(model.getAddress());
        draft.setAreaCode(model.getAreaCode());
        draft.setAreaName(model.getAreaName());
        draft.setCashierPic(model.getCashierPic());
        draft.setCityCode(model.getCityCode());
        draft.setCityName(model.getCityName());
        draft.setContactIdcardNo(model.getContactIdcardNo());
        draft.setContactMobile(model.getContactMobile());
        draft.setContactName(model.getContactName());
        draft.setDoorPic(model.getDoorPic());
        draft.setIdcardBackPic(model.getIdcardBackPic());
        draft.setIdcardEndDate(model.getIdcardEndDate());
        draft.setIdcardFrontPic(model.getIdcardFrontPic());
        draft.setIdcardHoldPic(model.getIdcardHoldPic());
        draft.setIdcardName(model.getIdcardName());
        draft.setIdcardNo(model.getIdcardNo());
        draft.setIdcardStartDate(model.getIdcardStartDate());
        draft.setLicenseAddress(model.getLicenseAddress());
        draft.setLicenseCode(model.getLicenseCode());
        draft.setLicenseEndDate(model.getLicenseEndDate());
        draft.setLicenseName(model.getLicenseName());
        draft.setLicensePic(model.getLicensePic());
        draft.setLicenseStartDate(model.getLicenseStartDate());
        draft.setMccCode(model.getMccCode());
        // merchantId comes from the argument, not the model, while merchantInfoId and
        // shopMerchantId still come from the model.
        draft.setMerchantId(merchantId);
        draft.setMerchantInfoId(model.getMerchantInfoId());
        // a micro merchant's store name is its merchant name (full and short)
        draft.setMerchantName(model.getShopName());
        draft.setMerchantShortName(model.getShopName());
        draft.setMerchantType(model.getMerchantType());
        draft.setProvinceCode(model.getProvinceCode());
        draft.setProvinceName(model.getProvinceName());
        draft.setSettleAuthPic(model.getSettleAuthPic());
        draft.setSettleBankMobile(model.getSettleBankMobile());
        draft.setSettleBankName(model.getSettleBankName());
        draft.setSettleBankcardFrontPic(model.getSettleBankcardFrontPic());
        draft.setSettleBankcardNo(model.getSettleBankcardNo());
        draft.setSettleCityCode(model.getSettleCityCode());
        draft.setSettleCityName(model.getSettleCityName());
        draft.setSettleIdcardBackPic(model.getSettleIdcardBackPic());
        draft.setSettleIdcardEndDate(model.getSettleIdcardEndDate());
        draft.setSettleIdcardFrontPic(model.getSettleIdcardFrontPic());
        draft.setSettleIdcardNo(model.getSettleIdcardNo());
        draft.setSettleIdcardStartDate(model.getSettleIdcardStartDate());
        draft.setSettleName(model.getSettleName());
        draft.setSettleProvinceCode(model.getSettleProvinceCode());
        draft.setSettleProvinceName(model.getSettleProvinceName());
        draft.setSettleSubbranch(model.getSettleSubbranch());
        draft.setSettleSubbranchCode(model.getSettleSubbranchCode());
        draft.setShopMerchantId(model.getShopMerchantId());
        draft.setShopPic(model.getShopPic());
        draft.setShopType(model.getShopType());
        // submitType is a non-primitive value in the model but a string in the form; the null
        // check keeps null as null instead of letting String.valueOf turn it into "null".
        draft.setSubmitType(model.getSubmitType() == null ? null : String.valueOf(model.getSubmitType()));
        // Round-tripping through JsonUtils yields a JSONObject, so keys can be added beside the
        // form's own fields; the key names are whatever JsonUtils produces for PostInCome.
        JSONObject body = JsonUtils.parseObject(JsonUtils.toJSONString(draft));
        // JSONObject.put replaces an existing key of the same name, so these two values win over
        // any same-named form field.
        body.put("account", model.getAccount());
        body.put("salesmanId", model.getSalesmanId());
        // The caller gets the serialised body; nothing is sent from here.
        return body.toJSONString();
    }
}
