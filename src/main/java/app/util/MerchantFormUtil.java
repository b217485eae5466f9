/*
 * Moves merchant onboarding form data between two shared singletons and a submit payload.
 * XIaoWeiModel holds the flat form fields that buildSubmitJson checks and copies into a
 * PostInComeNew. SettlementModel keeps one holder per settlement account type (1, 2 or 3), so each
 * type's bank details are stored apart from the others. The three fill methods load a server
 * response into both singletons, loadSettlementFromLocal copies the chosen type's holder back into
 * the flat settle fields, and the clear methods reset fields to empty strings. Every method works
 * on the same instances, so the order of calls decides what buildSubmitJson sends and what it
 * rejects.
 */
package app.util;

import android.text.TextUtils;

import com.zentalix.tgm.agent.model.GDraftDetailsModel;
import com.zentalix.tgm.agent.model.GIncomeUpdataDetailsModel;
import com.zentalix.tgm.agent.model.GShopDetailsModel;
import com.zentalix.tgm.agent.model.SettlementModel;
import com.zentalix.tgm.agent.model.XIaoWeiModel;
import com.zentalix.tgm.agent.postmodel.PostInComeNew;

import java.util.ArrayList;

import app.util.JsonUtils;

/**
 * Static methods only, with no state of their own; everything they read or write lives in the
 * XIaoWeiModel and SettlementModel instances returned by getInstance, so each call's effect
 * persists for the next one.
 */
public class MerchantFormUtil {

    /**
     * Resets the licence, shop and flat settlement fields of XIaoWeiModel to empty strings, with
     * enterprise type 0 and the licence-permit list set to a new empty list, and replaces all
     * three SettlementModel holders with fresh objects. Unlike clearMainShopInfo, it clears the
     * shop's own fields (name, address, region codes, photos, MCC classes) but leaves the contact
     * and ID-card fields as they are. Neither clear method touches the reserve-account fields, the
     * Alipay MCC fields or the online-business fields.
     */
    public static void clearAllInfo() {
        LogUtil.log("清空信息clearInfo");
        XIaoWeiModel.getInstance().setLicenseAddress("");
        XIaoWeiModel.getInstance().setLicenseCode("");
        XIaoWeiModel.getInstance().setLicenseEndDate("");
        XIaoWeiModel.getInstance().setLicenseName("");
        XIaoWeiModel.getInstance().setLicensePic("");
        XIaoWeiModel.getInstance().setLicenseStartDate("");
        XIaoWeiModel.getInstance().setDocumentType("");
        // Zero is the value buildSubmitJson treats as having no enterprise type: with 0, its block
        // of licence-detail checks is skipped.
        XIaoWeiModel.getInstance().setEnterpriseType(0);
        XIaoWeiModel.getInstance().setWechatSpecialIndustry("");
        XIaoWeiModel.getInstance().setDocumentTypeEnum("");
        XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum("");
        // A fresh empty list rather than null. buildSubmitJson calls size() on this list while
        // building the payload, and it sends an empty list as null.
        XIaoWeiModel.getInstance().setBusinessLicensePics(new ArrayList());
        XIaoWeiModel.getInstance().setInstitutionProvePic("");
        XIaoWeiModel.getInstance().setAddress("");
        XIaoWeiModel.getInstance().setAreaCode("");
        XIaoWeiModel.getInstance().setAreaName("");
        XIaoWeiModel.getInstance().setCashierPic("");
        XIaoWeiModel.getInstance().setCityCode("");
        XIaoWeiModel.getInstance().setCityName("");
        XIaoWeiModel.getInstance().setDoorPic("");
        XIaoWeiModel.getInstance().setManageFineClass("");
        XIaoWeiModel.getInstance().setManageMaxClass("");
        XIaoWeiModel.getInstance().setManageMinClass("");
        XIaoWeiModel.getInstance().setMccCode("");
        XIaoWeiModel.getInstance().setProvinceCode("");
        XIaoWeiModel.getInstance().setProvinceName("");
        XIaoWeiModel.getInstance().setShopName("");
        XIaoWeiModel.getInstance().setShopPic("");
        XIaoWeiModel.getInstance().setRelationCertPic("");

        // An empty account type makes buildSubmitJson skip all three per-type settlement checks
        // and fall back to "3" in the payload, unless loadSettlementFromLocal has written a type
        // first.
        XIaoWeiModel.getInstance().setAccountType("");
        XIaoWeiModel.getInstance().setSettleAuthPic("");
        XIaoWeiModel.getInstance().setSettleBankMobile("");
        XIaoWeiModel.getInstance().setSettleBankName("");
        XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
        XIaoWeiModel.getInstance().setSettleBankcardNo("");
        XIaoWeiModel.getInstance().setSettleCityCode("");
        XIaoWeiModel.getInstance().setSettleCityName("");
        XIaoWeiModel.getInstance().setSettleIdcardBackPic("");
        XIaoWeiModel.getInstance().setSettleIdcardEndDate("");
        XIaoWeiModel.getInstance().setSettleIdcardFrontPic("");
        XIaoWeiModel.getInstance().setSettleIdcardNo("");
        XIaoWeiModel.getInstance().setSettleIdcardStartDate("");
        XIaoWeiModel.getInstance().setSettleName("");
        XIaoWeiModel.getInstance().setSettleProvinceCode("");
        XIaoWeiModel.getInstance().setSettleProvinceName("");
        XIaoWeiModel.getInstance().setSettleSubbranch("");
        XIaoWeiModel.getInstance().setSettleSubbranchCode("");
        XIaoWeiModel.getInstance().setSettleSubbranchCode("");
        //清空结算信息
        SettlementModel.getInstance().setLegalPersonTopublic(new SettlementModel.LegalPersonTopublic());
        // Fresh holders drop every per-type value, so a later loadSettlementFromLocal copies the
        // holders' initial values back into the flat settle fields. SettlementModel's own account
        // type is not reset here.
        SettlementModel.getInstance().setLegalPersonToPrivate(new SettlementModel.LegalPersonToPrivate());
        SettlementModel.getInstance().setUnlawfulToPrivate(new SettlementModel.UnlawfulToPrivate());

    }

    /**
     * 清空信息
     */
    public static void clearMainShopInfo() {
        // Clears the licence fields, the contact and legal-person ID-card fields and the flat
        // settlement fields, and replaces the three SettlementModel holders. The shop's own fields
        // (name, address, region, photos, MCC) keep their values. Of those two groups, this method
        // keeps the shop fields and clearAllInfo keeps the contact fields.
        LogUtil.log("清空结算信息clearMainShop");
        XIaoWeiModel.getInstance().setLicenseAddress("");
        XIaoWeiModel.getInstance().setLicenseCode("");
        XIaoWeiModel.getInstance().setLicenseEndDate("");
        XIaoWeiModel.getInstance().setLicenseName("");
        XIaoWeiModel.getInstance().setLicensePic("");
        XIaoWeiModel.getInstance().setLicenseStartDate("");
        XIaoWeiModel.getInstance().setDocumentType("");
        XIaoWeiModel.getInstance().setEnterpriseType(0);
        XIaoWeiModel.getInstance().setWechatSpecialIndustry("");
        XIaoWeiModel.getInstance().setDocumentTypeEnum("");
        XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum("");
        XIaoWeiModel.getInstance().setBusinessLicensePics(new ArrayList());
        XIaoWeiModel.getInstance().setInstitutionProvePic("");


        // These ten contact and ID-card fields are the ones buildSubmitJson reads for its
        // legal-person checks and for the legal-person block of the payload.
        XIaoWeiModel.getInstance().setContactIdcardNo("");
        XIaoWeiModel.getInstance().setContactMobile("");
        XIaoWeiModel.getInstance().setContactName("");
        XIaoWeiModel.getInstance().setContactType("");
        XIaoWeiModel.getInstance().setIdcardBackPic("");
        XIaoWeiModel.getInstance().setIdcardEndDate("");
        XIaoWeiModel.getInstance().setIdcardFrontPic("");
        XIaoWeiModel.getInstance().setIdcardName("");
        XIaoWeiModel.getInstance().setIdcardNo("");
        XIaoWeiModel.getInstance().setIdcardStartDate("");
        XIaoWeiModel.getInstance().setAccountType("");
        XIaoWeiModel.getInstance().setSettleAuthPic("");
        XIaoWeiModel.getInstance().setSettleBankMobile("");
        XIaoWeiModel.getInstance().setSettleBankName("");
        XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
        XIaoWeiModel.getInstance().setSettleBankcardNo("");
        XIaoWeiModel.getInstance().setSettleCityCode("");
        XIaoWeiModel.getInstance().setSettleCityName("");
        XIaoWeiModel.getInstance().setSettleIdcardBackPic("");
        XIaoWeiModel.getInstance().setSettleIdcardEndDate("");
        XIaoWeiModel.getInstance().setSettleIdcardFrontPic("");
        XIaoWeiModel.getInstance().setSettleIdcardNo("");
        XIaoWeiModel.getInstance().setSettleIdcardStartDate("");
        XIaoWeiModel.getInstance().setSettleName("");
        XIaoWeiModel.getInstance().setSettleProvinceCode("");
        XIaoWeiModel.getInstance().setSettleProvinceName("");
        XIaoWeiModel.getInstance().setSettleSubbranch("");
        XIaoWeiModel.getInstance().setSettleSubbranchCode("");

        //清空结算信息
        SettlementModel.getInstance().setLegalPersonTopublic(new SettlementModel.LegalPersonTopublic());
        SettlementModel.getInstance().setLegalPersonToPrivate(new SettlementModel.LegalPersonToPrivate());
        SettlementModel.getInstance().setUnlawfulToPrivate(new SettlementModel.UnlawfulToPrivate());
    }


    /**
     * Returns either a validation message or the JSON payload, both as plain strings.
     * XIaoWeiModel's ok flag tells them apart: it is false on every early return and is set true
     * only just before the JSON is produced. With loadLocalSettlement false, the checks run only
     * for submit types 3 and 4 and stop at the first failing rule. With it true, the chosen
     * settlement holder is copied into the flat fields and nothing is checked. merchantInfoId is
     * used only when the upload-commit flag is set, and applyOnlineType selects the
     * channel-specific rules.
     */
    public static String buildSubmitJson(boolean loadLocalSettlement, String merchantInfoId, String applyOnlineType) {
        //先标记为未通过校验
        XIaoWeiModel.getInstance().setOk(false);
        //结算账户类型默认值
        String accountType = "3";

        //门店信息

        //未读取本地结算信息时校验提交数据
        if (!loadLocalSettlement) {
            // Any submit type other than 3 or 4 skips every check below, and the payload is built
            // from whatever the model holds; fillFromDraftDetails, for instance, sets type 2. The
            // checks run in section order (shop, merchant, legal person, settlement, then
            // channel-specific), and the first failure's message is returned. applyOnlineType has
            // equals called on it in this branch, so it must be non-null here.
            if (XIaoWeiModel.getInstance().getSubmitType() == 3 || XIaoWeiModel.getInstance().getSubmitType() == 4) {
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getShopName())) {
                    return "请输入商户简称（门店信息）";

                } else if (XIaoWeiModel.getInstance().getShopName().length() < 3 && applyOnlineType.equals("UMPAY")) {

                    // Only names below a channel's minimum are rejected, and the minimum depends
                    // on the channel. Under "UMPAY", a 2-character name fails with this message.
                    // Under "LSPAY" the same name passes, because the next rule rejects only
                    // 1-character names. Other channels set no floor beyond being non-empty.
                    return "商户简称长度3-20位（门店信息）";
                } else if (XIaoWeiModel.getInstance().getShopName().length() < 2 && applyOnlineType.equals("LSPAY")) {

                    return "商户简称长度2-12位（门店信息）";
                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getMccCode())) {

                    // Only the MCC code is checked; the max, min and fine class names stored
                    // alongside it are sent without checks.
                    return "请选择经营范围（门店信息）";
                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getProvinceName())) {

                    // The province name alone stands for the region choice; city and area names
                    // and codes are not checked.
                    return "请选择门店地址（门店信息）";
                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getAddress())) {

                    return "请输入门店详细地址（门店信息）";
                } else if (XIaoWeiModel.getInstance().getAddress().length() < 5 || XIaoWeiModel.getInstance().getAddress().length() > 40) {

                    return "店铺门店详细地址长度5-40位（门店信息）";
                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getDoorPic())) {

                    // The three shop photos are required in this order: door, then cashier, then
                    // premises. The first one missing decides the message.
                    return "请上传门头照片（门店信息）";
                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getCashierPic())) {

                    return "请上传收银台照片（门店信息）";
                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getShopPic())) {

                    return "请上传经营场所照片（门店信息）";
                } else if (applyOnlineType.equals("UMPAY") && XIaoWeiModel.getInstance().getShopType().equals("3") && TextUtils.isEmpty(XIaoWeiModel.getInstance().getRelationCertPic())) {

                    // The relation letter is required only when the channel is "UMPAY" and the
                    // shop type string is exactly "3". The fill methods store shop type as a
                    // string via + "", so a server value 3 becomes "3". getShopType must be
                    // non-null when this rule is reached.
                    return "请上传门店关系说明函（门店信息）";
                }

                //门店信息 >>>>>>>>end


                //商户信息 >>>>>>>>

                if (XIaoWeiModel.getInstance().getEnterpriseType() != 0) {
                    // These licence-detail checks run only for a non-zero enterprise type. The
                    // draft and income fill methods force the type to 0 when the licence merchant
                    // type is 2, so those records skip this block.
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getDocumentType())) {
                        return "请选择执照证件类型（商户信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseName())) {
                        return "请输入商户全称（商户信息）";

                    } else if (XIaoWeiModel.getInstance().getMerchantType().equals("2") && XIaoWeiModel.getInstance().getLicenseName().lastIndexOf("公司") != -1) {
                        // lastIndexOf returns -1 only when "公司" is absent. For merchant type "2",
                        // the name is therefore rejected whenever that text occurs anywhere in it,
                        // at the start as well as at the end.
                        return "商户类型是个体户，商户全称不能以\"公司\"结尾（商户信息）";
                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseCode())) {
                        return "请输入执照注册号（商户信息）";
                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseStartDate())) {
                        return "请选择执照经营期限始（商户信息）";
                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseEndDate())) {
                        return "请选择执照经营期限至（商户信息）";
                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseAddress())) {
                        return "请输入执照地址（商户信息）";
                    }
                }
                // Start funds are required only for the "FUIOUPAY" channel with enterprise type 4,
                // and this check runs whatever happened in the block above.
                if (applyOnlineType.equals("FUIOUPAY") && XIaoWeiModel.getInstance().getEnterpriseType() == 4) {
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getStartFunds())) {
                        return "请输入开办资金（商户信息）";
                    }
                }

                // From here the licence photo and full name are required for every enterprise
                // type, including 0. For a record that skipped the block above, this repeats the
                // name and "公司" checks; for one that passed it, these repeats pass as well.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicensePic())) {
                    return "请上传营业执照（商户信息）";
                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getLicenseName())) {
                    return "如营业执照若无名称，可填“个体户XXX”（XXX为营业执照上经营者姓名）（商户信息）";

                } else if (XIaoWeiModel.getInstance().getMerchantType().equals("2") && XIaoWeiModel.getInstance().getLicenseName().lastIndexOf("公司") != -1) {
                    return "商户类型是个体户，商户全称不能以\"公司\"结尾（商户信息）";

                }

                // The permit photos are checked only when the model says a licence is needed, and
                // only when the list is non-null and empty. A null list passes this rule, but the
                // payload step further down calls size() on the list.
                if (XIaoWeiModel.getInstance().isNeedLicence() && XIaoWeiModel.getInstance().getBusinessLicensePics() != null && XIaoWeiModel.getInstance().getBusinessLicensePics().size() == 0) {
                    return "请上传经营许可证（商户信息）";
                }


                // An institution proof letter is needed only for merchant type "3" combined with
                // enterprise type 1.
                if (XIaoWeiModel.getInstance().getMerchantType().equals("3") && XIaoWeiModel.getInstance().getEnterpriseType() == 1) {
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getInstitutionProvePic())) {
                        return "请上传单位证明函（商户信息）";
                    }
                }
                //商户信息 >>>>>>>>end

                //法人信息 >>>>>>>>

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardFrontPic())) {
                    // The ID-card front photo is checked before the ID number, and the back photo
                    // is checked only after the number passes.
                    return "请上传身份证正面照片（法人信息）";

                } else if (XIaoWeiModel.getInstance().getIdcardNo().length() < 15) {
                    // The ID number is checked only for length, with 15 as the floor: 14
                    // characters fail, and any value of 15 or more passes without a check of its
                    // characters. getIdcardNo must not be null here, since length() is called on
                    // it directly.
                    return "身份证号格式不正确（法人信息）";

                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardBackPic())) {
                    return "请上传身份证背面照片（法人信息）";

                } else if (XIaoWeiModel.getInstance().getContactType().equals("1")) {
                    // Contact type is compared as the string "1", the form the fill methods
                    // produce with + "" from a server value 1. Only that type requires the contact
                    // name and contact ID number; the contact mobile checked next is required for
                    // every contact type.
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactName())) {
                        return "请输入联系人姓名（法人信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactIdcardNo())) {
                        return "请输入联系人身份证号（法人信息）";

                    }
                }

                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactMobile())) {
                    return "请输入联系人手机号（法人信息）";

                }


                //法人信息 >>>>>>>>end

                //结算信息


                if (XIaoWeiModel.getInstance().getAccountType().equals("1")) {
                    // Type "1" settlement needs the bank-card photo, the settle name and the bank
                    // mobile. When the name is empty, the message sends the user to the ID-card
                    // front photo in the legal-person section rather than to a settlement field.
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankcardFrontPic())) {
                        return "请上传银行卡正面照（结算信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleName())) {
                        return "请上传身份证正面照（法人信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankMobile())) {
                        return "请输入银行预留手机号（结算信息）";

                    }
                }

                // Type "2" needs the settler's own ID-card photos, the bank-card photo and the
                // authorisation photo; name and card number are not checked in this block.
                if (XIaoWeiModel.getInstance().getAccountType().equals("2")) {
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleIdcardFrontPic())) {
                        return "请上传身份证正面照（结算信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleIdcardBackPic())) {
                        return "请上传身份证背面照（结算信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankcardFrontPic())) {
                        return "请上传银行卡正面照（结算信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleAuthPic())) {
                        return "请上传结算授权书照片（结算信息）";

                    }
                }

                // Type "3" uses the bank-card photo field for the account-opening permit photo and
                // the settle name for the business-licence name. This matches how
                // loadSettlementFromLocal copies the public holder's businessLicensePic and
                // businessLicenseName into those flat fields.
                if (XIaoWeiModel.getInstance().getAccountType().equals("3")) {
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankcardFrontPic())) {
                        return "请上传开户许可证照片（结算信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleName())) {
                        return "请上传营业执照（商户信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankcardNo())) {
                        return "请输入开户账号（结算信息）";

                    } else if (XIaoWeiModel.getInstance().getSettleBankcardNo().length() < 2) {
                        // Only the floor of 2 is enforced: after the empty check above, this
                        // rejects exactly a 1-character account number.
                        return "开户账号的长度为2-40位（结算信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankMobile())) {
                        return "请输入开户手机（结算信息）";

                    } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankName())) {
                        return "请选择开户银行（结算信息）";

                    } else if (applyOnlineType.equals("FUIOUPAY") && TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankNo())) {
                        // Under "FUIOUPAY", a type "3" account also needs the bank category
                        // number; on other channels it passes without one.
                        return "结算行别不能为空";

                    }
                }

                // These four settlement checks apply whatever the account type, including an empty
                // one that matched none of the blocks above. The subbranch code has its own
                // message, which asks the user to pick the subbranch again.
                if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleBankMobile())) {
                    return "请输入银行预留手机号（结算信息）";

                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleProvinceName())) {
                    return "请选择开户省市（结算信息）";

                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleSubbranch())) {
                    return "请选择开户支行（结算信息）";

                } else if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getSettleSubbranchCode())) {
                    return "获取联行号失败，请重新选择开户支行（结算信息）";
                }
                // "FUIOUPAY" adds four checks in this order: email format, Alipay MCC,
                // legal-person ID address and service phone. The email test is delegated to
                // PackageInfoHelper.isValidEmail, and any false result returns the format message.
                if (applyOnlineType.equals("FUIOUPAY")) {
                    if (!PackageInfoHelper.isValidEmail(XIaoWeiModel.getInstance().getContactEmail())) {
                        return "邮箱格式错误";
                    }

                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getAliMccCode())) {
                        return "请选择支付宝MCC";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardAddr())) {
                        return "请输入法人证件地址";
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getContactPhone())) {
                        return "请输入客服电话";
                    }
                }

                // "SXFPAY" requires an operation type. Only the value "02" adds the online type,
                // online name and ICP picture, and the ID-card type is required for every
                // operation type. "02".equals cannot throw on a null operation type, though the
                // empty check above already returns in that case.
                if (applyOnlineType.equals("SXFPAY")) {
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getOperationalType())) {
                        return "请选择经营类型";
                    }
                    if ("02".equals(XIaoWeiModel.getInstance().getOperationalType())) {
                        if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getOnlineType())) {
                            return "请选择线上产品类型";
                        }
                        if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getOnlineName())) {
                            return "请输入线上产品名称";
                        }
                        if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIcpLicencePic())) {
                            return "请上传ICP许可/主体信息图";
                        }
                    }
                    if (TextUtils.isEmpty(XIaoWeiModel.getInstance().getIdcardType())) {
                        return "请选择法人证件类型";
                    }
                }

                //结算信息 >>>>>>>>end
            }

        } else {


            // On the local path no rule above runs. The holder for SettlementModel's account type
            // is copied into the flat settle fields, and XIaoWeiModel's account type is set from
            // it, with 0 turned into "1". It is therefore never empty or "0", and the "3" fallback
            // below does not apply on this path.
            loadSettlementFromLocal();


        }

        // The payload is assembled the same way for both paths and for every submit type. Each DTO
        // is filled directly from the XIaoWeiModel getters, so values left by earlier fills or
        // clears are sent as they stand.
        PostInComeNew picn = new PostInComeNew();
        //在没有上传入驻信息的时候才读取
        if (!XIaoWeiModel.getInstance().isUpDataCommit()) {
            //提交类型
            picn.setSubmitType(XIaoWeiModel.getInstance().getSubmitType());
            // For submit types 2 and 3, the model's own merchantInfoId is sent, not the parameter.
            // fillFromDraftDetails sets type 2 and stores the id it is given, so that path carries
            // the same id.
            if (XIaoWeiModel.getInstance().getSubmitType() == 2 || XIaoWeiModel.getInstance().getSubmitType() == 3) {
                picn.setMerchantInfoId(XIaoWeiModel.getInstance().getMerchantInfoId());
            }

            // fillFromDraftDetails writes every field of this block from the draft's merchant
            // part. fillFromIncomeDetails writes only the shop type and channel code, but it also
            // sets the flag that skips this block.
            PostInComeNew.IncomeMerchantInfoDTO incomeMerchantInfoDTO = new PostInComeNew.IncomeMerchantInfoDTO();

            //账号
            incomeMerchantInfoDTO.setAccount(XIaoWeiModel.getInstance().getAccount());
            //商户类型
            incomeMerchantInfoDTO.setMerchantType(XIaoWeiModel.getInstance().getMerchantType());
            //门店类型
            incomeMerchantInfoDTO.setShopType(XIaoWeiModel.getInstance().getShopType());
            //业务员id
            incomeMerchantInfoDTO.setSalesmanId(XIaoWeiModel.getInstance().getSalesmanId());
            //后台分配的商户号
            incomeMerchantInfoDTO.setShopMerchantId(XIaoWeiModel.getInstance().getShopMerchantId());
            //后台分配的商户简称
            incomeMerchantInfoDTO.setShopMerchantName(XIaoWeiModel.getInstance().getShopMerchantName());
            //业务员信息
            incomeMerchantInfoDTO.setSalesmanInfo(XIaoWeiModel.getInstance().getSalesmanInfo());
            //通道代码:
            incomeMerchantInfoDTO.setChannelCode(XIaoWeiModel.getInstance().getChannelCode());
            picn.setIncomeMerchantInfoDTO(incomeMerchantInfoDTO);
        } else {
            // When the upload-commit flag is set, as fillFromIncomeDetails does, the submit type
            // and merchant-info block are left out. Only the merchant type and the merchantInfoId
            // parameter are set at the top level.
            picn.setMerchantType(XIaoWeiModel.getInstance().getMerchantType());
            picn.setMerchantId(merchantInfoId);
        }


        //门店信息
        PostInComeNew.IncomeShopInfoDTO incomeShopInfoDTO = new PostInComeNew.IncomeShopInfoDTO();
        // The shop block copies every shop field without further checks, including the Alipay MCC
        // classes and online-business fields that only the channel-specific rules above look at.
        incomeShopInfoDTO.setAddress(XIaoWeiModel.getInstance().getAddress());
        incomeShopInfoDTO.setAreaCode(XIaoWeiModel.getInstance().getAreaCode());
        incomeShopInfoDTO.setAreaName(XIaoWeiModel.getInstance().getAreaName());
        incomeShopInfoDTO.setCashierPic(XIaoWeiModel.getInstance().getCashierPic());//收银台
        incomeShopInfoDTO.setCityCode(XIaoWeiModel.getInstance().getCityCode());
        incomeShopInfoDTO.setCityName(XIaoWeiModel.getInstance().getCityName());
        incomeShopInfoDTO.setDoorPic(XIaoWeiModel.getInstance().getDoorPic());//门头
        incomeShopInfoDTO.setManageFineClass(XIaoWeiModel.getInstance().getManageFineClass());
        incomeShopInfoDTO.setManageMaxClass(XIaoWeiModel.getInstance().getManageMaxClass());
        incomeShopInfoDTO.setManageMinClass(XIaoWeiModel.getInstance().getManageMinClass());
        incomeShopInfoDTO.setMccCode(XIaoWeiModel.getInstance().getMccCode());
        incomeShopInfoDTO.setProvinceCode(XIaoWeiModel.getInstance().getProvinceCode());
        incomeShopInfoDTO.setProvinceName(XIaoWeiModel.getInstance().getProvinceName());
        incomeShopInfoDTO.setShopName(XIaoWeiModel.getInstance().getShopName());
        incomeShopInfoDTO.setShopPic(XIaoWeiModel.getInstance().getShopPic());//经营场所照片
        incomeShopInfoDTO.setRelationCertPic(XIaoWeiModel.getInstance().getRelationCertPic());
        incomeShopInfoDTO.setAliMccCode(XIaoWeiModel.getInstance().getAliMccCode());
        incomeShopInfoDTO.setAliFineClass(XIaoWeiModel.getInstance().getAliFineClass());
        incomeShopInfoDTO.setAliMaxClass(XIaoWeiModel.getInstance().getAliMaxClass());
        incomeShopInfoDTO.setAliMinClass(XIaoWeiModel.getInstance().getAliMinClass());
        incomeShopInfoDTO.setOperationalType(XIaoWeiModel.getInstance().getOperationalType());
        incomeShopInfoDTO.setOnlineName(XIaoWeiModel.getInstance().getOnlineName());
        incomeShopInfoDTO.setOnlineType(XIaoWeiModel.getInstance().getOnlineType());
        incomeShopInfoDTO.setIcpLicencePic(XIaoWeiModel.getInstance().getIcpLicencePic());
        picn.setIncomeShopInfoDTO(incomeShopInfoDTO);
        //商户信息
        PostInComeNew.IncomeLicenseInfoDTO incomeLicenseInfoDTO = new PostInComeNew.IncomeLicenseInfoDTO();
        // The licence block sends the WeChat special industry as "" when it is null or empty. It
        // sends the permit-photo list as null when empty: a list of 0 items goes out as null, and
        // a list of 2 goes out as is. The list must be non-null here, because size() is called on
        // it.
        incomeLicenseInfoDTO.setLicenseAddress(XIaoWeiModel.getInstance().getLicenseAddress());
        incomeLicenseInfoDTO.setLicenseCode(XIaoWeiModel.getInstance().getLicenseCode());
        incomeLicenseInfoDTO.setLicenseEndDate(XIaoWeiModel.getInstance().getLicenseEndDate());
        incomeLicenseInfoDTO.setLicenseName(XIaoWeiModel.getInstance().getLicenseName());
        incomeLicenseInfoDTO.setLicensePic(XIaoWeiModel.getInstance().getLicensePic());
        incomeLicenseInfoDTO.setLicenseStartDate(XIaoWeiModel.getInstance().getLicenseStartDate());
        //执照证件类型
        incomeLicenseInfoDTO.setDocumentType(XIaoWeiModel.getInstance().getDocumentType());
        //企业类型
        incomeLicenseInfoDTO.setEnterpriseType(XIaoWeiModel.getInstance().getEnterpriseType());
        //微信特殊行业
        incomeLicenseInfoDTO.setWechatSpecialIndustry(TextUtils.isEmpty(XIaoWeiModel.getInstance().getWechatSpecialIndustry()) ? "" : XIaoWeiModel.getInstance().getWechatSpecialIndustry());

        //上传经营许可证
        incomeLicenseInfoDTO.setBusinessLicensePics((XIaoWeiModel.getInstance().getBusinessLicensePics()).size() == 0 ? null : XIaoWeiModel.getInstance().getBusinessLicensePics());
        //上传单位证明函
        incomeLicenseInfoDTO.setInstitutionProvePic(XIaoWeiModel.getInstance().getInstitutionProvePic());
        //开办资金
        incomeLicenseInfoDTO.setStartFunds(XIaoWeiModel.getInstance().getStartFunds());

        picn.setIncomeLicenseInfoDTO(incomeLicenseInfoDTO);


        //法人信息
        PostInComeNew.IncomeLegalPersonInfoDTO incomeLegalPersonInfoDTO = new PostInComeNew.IncomeLegalPersonInfoDTO();
        // The legal-person block also carries the hand-held ID photo, service phone, ID address,
        // email and ID type. Only fillFromDraftDetails writes all of these; fillFromIncomeDetails
        // writes only the ID type, and fillFromShopDetails writes none.
        incomeLegalPersonInfoDTO.setContactIdcardNo(XIaoWeiModel.getInstance().getContactIdcardNo());
        incomeLegalPersonInfoDTO.setContactMobile(XIaoWeiModel.getInstance().getContactMobile());
        incomeLegalPersonInfoDTO.setContactName(XIaoWeiModel.getInstance().getContactName());
        incomeLegalPersonInfoDTO.setContactType(XIaoWeiModel.getInstance().getContactType());
        incomeLegalPersonInfoDTO.setIdcardBackPic(XIaoWeiModel.getInstance().getIdcardBackPic());

        incomeLegalPersonInfoDTO.setIdcardEndDate(XIaoWeiModel.getInstance().getIdcardEndDate()); //身份证有效期
        incomeLegalPersonInfoDTO.setIdcardFrontPic(XIaoWeiModel.getInstance().getIdcardFrontPic());
        incomeLegalPersonInfoDTO.setIdcardName(XIaoWeiModel.getInstance().getIdcardName());
        incomeLegalPersonInfoDTO.setIdcardNo(XIaoWeiModel.getInstance().getIdcardNo());
        incomeLegalPersonInfoDTO.setIdcardStartDate(XIaoWeiModel.getInstance().getIdcardStartDate());
        //手持身份证照片
        incomeLegalPersonInfoDTO.setIdcardHoldPic(XIaoWeiModel.getInstance().getIdcardHoldPic());
        //客服电话
        incomeLegalPersonInfoDTO.setContactPhone(XIaoWeiModel.getInstance().getContactPhone());
        //法人证件地址
        incomeLegalPersonInfoDTO.setIdcardAddr(XIaoWeiModel.getInstance().getIdcardAddr());
        //联系人邮件
        incomeLegalPersonInfoDTO.setContactEmail(XIaoWeiModel.getInstance().getContactEmail());
        //证件类型
        incomeLegalPersonInfoDTO.setIdcardType(XIaoWeiModel.getInstance().getIdcardType());
        picn.setIncomeLegalPersonInfoDTO(incomeLegalPersonInfoDTO);


        //结算信息
        PostInComeNew.IncomeSettleInfoDTO incomeSettleInfoDTO = new PostInComeNew.IncomeSettleInfoDTO();
        //账户类型为空或为0时使用默认值
        LogUtil.log("XIaoWeiModel.getInstance().getAccountType()=" + XIaoWeiModel.getInstance().getAccountType());
        // An empty or null account type, or "0", is sent as the default "3", and any other string
        // is sent unchanged. For example, "" becomes "3", "0" becomes "3" and "2" stays "2".
        // TextUtils.isEmpty handles null first, so equals is never called on null.
        incomeSettleInfoDTO.setAccountType(
                (!TextUtils.isEmpty(XIaoWeiModel.getInstance().getAccountType())) && !XIaoWeiModel.getInstance().getAccountType().equals("0") ?
                        XIaoWeiModel.getInstance().getAccountType() :
                        accountType);
        // The flat settle fields are sent as the model holds them. Which of them are current
        // depends on the last loadSettlementFromLocal or clearSettleInfoByType call, and each of
        // those writes only the fields of one account type.
        incomeSettleInfoDTO.setSettleAuthPic(XIaoWeiModel.getInstance().getSettleAuthPic());
        incomeSettleInfoDTO.setSettleBankMobile(XIaoWeiModel.getInstance().getSettleBankMobile());
        incomeSettleInfoDTO.setSettleBankName(XIaoWeiModel.getInstance().getSettleBankName());
        incomeSettleInfoDTO.setSettleBankcardFrontPic(XIaoWeiModel.getInstance().getSettleBankcardFrontPic());
        incomeSettleInfoDTO.setSettleBankcardNo(XIaoWeiModel.getInstance().getSettleBankcardNo());
        incomeSettleInfoDTO.setSettleCityCode(XIaoWeiModel.getInstance().getSettleCityCode());
        incomeSettleInfoDTO.setSettleCityName(XIaoWeiModel.getInstance().getSettleCityName());
        incomeSettleInfoDTO.setSettleIdcardBackPic(XIaoWeiModel.getInstance().getSettleIdcardBackPic());
        incomeSettleInfoDTO.setSettleIdcardEndDate(XIaoWeiModel.getInstance().getSettleIdcardEndDate());
        incomeSettleInfoDTO.setSettleIdcardFrontPic(XIaoWeiModel.getInstance().getSettleIdcardFrontPic());
        incomeSettleInfoDTO.setSettleIdcardNo(XIaoWeiModel.getInstance().getSettleIdcardNo());
        incomeSettleInfoDTO.setSettleIdcardStartDate(XIaoWeiModel.getInstance().getSettleIdcardStartDate());
        incomeSettleInfoDTO.setSettleName(XIaoWeiModel.getInstance().getSettleName());
        incomeSettleInfoDTO.setSettleProvinceCode(XIaoWeiModel.getInstance().getSettleProvinceCode());
        incomeSettleInfoDTO.setSettleProvinceName(XIaoWeiModel.getInstance().getSettleProvinceName());
        incomeSettleInfoDTO.setSettleSubbranch(XIaoWeiModel.getInstance().getSettleSubbranch());
        incomeSettleInfoDTO.setSettleSubbranchCode(XIaoWeiModel.getInstance().getSettleSubbranchCode());
        //开户银行行别
        incomeSettleInfoDTO.setSettleBankNo(XIaoWeiModel.getInstance().getSettleBankNo());
        // In the model, reserve-account fields are written only by loadSettlementFromLocal for
        // types 1 and 2, from holders that fillFromDraftDetails populated; nothing in this class
        // clears them.
        incomeSettleInfoDTO.setIsReserveAcnt(XIaoWeiModel.getInstance().getIsReserveAcnt());
        incomeSettleInfoDTO.setReserveBankcardNo(XIaoWeiModel.getInstance().getReserveBankcardNo());
        incomeSettleInfoDTO.setReserveBankcardName(XIaoWeiModel.getInstance().getReserveBankcardName());
        incomeSettleInfoDTO.setReserveBankName(XIaoWeiModel.getInstance().getReserveBankName());
        incomeSettleInfoDTO.setReserveBankNo(XIaoWeiModel.getInstance().getReserveBankNo());
        incomeSettleInfoDTO.setReserveSubbranchName(XIaoWeiModel.getInstance().getReserveSubbranchName());
        incomeSettleInfoDTO.setReserveSubbranchCode(XIaoWeiModel.getInstance().getReserveSubbranchCode());
        incomeSettleInfoDTO.setReserveProvinceCode(XIaoWeiModel.getInstance().getReserveProvinceCode());
        incomeSettleInfoDTO.setReserveProvinceName(XIaoWeiModel.getInstance().getReserveProvinceName());
        incomeSettleInfoDTO.setReserveCityCode(XIaoWeiModel.getInstance().getReserveCityCode());
        incomeSettleInfoDTO.setReserveCityName(XIaoWeiModel.getInstance().getReserveCityName());
        incomeSettleInfoDTO.setReserveBankLicensePic(XIaoWeiModel.getInstance().getReserveBankLicensePic());


        picn.setIncomeSettleInfoDTO(incomeSettleInfoDTO);

        //拼接完成，标记校验通过
        XIaoWeiModel.getInstance().setOk(true);
        // Reaching this line is the only way the method returns with ok true.
        return JsonUtils.toJSONString(picn);
    }

    /**
     * Copies a shop-details response into both singletons: shop location, MCC classes and relation
     * letter, then licence data, legal-person data, and settlement data spread over all three
     * SettlementModel holders. A null model returns at once with nothing changed. The four
     * sections inside it are not null-checked, so each must be present. Shop name, shop photos and
     * the merchant-info fields are left untouched.
     */
    public static void fillFromShopDetails(GShopDetailsModel shopDetailsModel) {
        if (shopDetailsModel == null) {
            return;
        }

        //门店信息保存到本地
        GShopDetailsModel.ShopInfoQueryVODTO shopInfoQueryVO = shopDetailsModel.getShopInfoQueryVO();
        XIaoWeiModel.getInstance().setManageMaxClass(shopInfoQueryVO.getManageMaxClass());
        XIaoWeiModel.getInstance().setManageMinClass(shopInfoQueryVO.getManageMinClass());
        XIaoWeiModel.getInstance().setManageFineClass(shopInfoQueryVO.getManageFineClass());
        XIaoWeiModel.getInstance().setMccCode(shopInfoQueryVO.getMccCode());
        XIaoWeiModel.getInstance().setProvinceName(shopInfoQueryVO.getProvinceName());
        XIaoWeiModel.getInstance().setCityName(shopInfoQueryVO.getCityName());
        XIaoWeiModel.getInstance().setAreaName(shopInfoQueryVO.getAreaName());
        XIaoWeiModel.getInstance().setProvinceCode(shopInfoQueryVO.getProvinceCode());
        XIaoWeiModel.getInstance().setCityCode(shopInfoQueryVO.getCityCode());
        XIaoWeiModel.getInstance().setAreaCode(shopInfoQueryVO.getAreaCode());
        XIaoWeiModel.getInstance().setAddress(shopInfoQueryVO.getAddress());
        XIaoWeiModel.getInstance().setRelationCertPic(shopInfoQueryVO.getRelationCertPic());

        //商户信息
        GShopDetailsModel.LicenseInfoQueryVODTO licenseInfoQueryVO = shopDetailsModel.getLicenseInfoQueryVO();
        XIaoWeiModel.getInstance().setLicenseAddress(licenseInfoQueryVO.getLicenseAddress());
        XIaoWeiModel.getInstance().setLicenseCode(licenseInfoQueryVO.getLicenseCode());
        XIaoWeiModel.getInstance().setLicenseEndDate(licenseInfoQueryVO.getLicenseEndDate());
        XIaoWeiModel.getInstance().setLicenseName(licenseInfoQueryVO.getLicenseName());
        XIaoWeiModel.getInstance().setLicensePic(licenseInfoQueryVO.getLicensePic());
        XIaoWeiModel.getInstance().setLicenseStartDate(licenseInfoQueryVO.getLicenseStartDate());
        // The model's document type takes the response's enum field, and its enum field takes the
        // response's plain field; the WeChat special-industry pair is crossed the same way. All
        // three fill methods use this pairing, so a change to one should keep them in step.
        XIaoWeiModel.getInstance().setDocumentType(licenseInfoQueryVO.getDocumentTypeEnum());
        //企业类型
        XIaoWeiModel.getInstance().setEnterpriseType(licenseInfoQueryVO.getEnterpriseType());
        //微信特殊行业
        XIaoWeiModel.getInstance().setWechatSpecialIndustry(licenseInfoQueryVO.getWechatSpecialIndustryEnum());


        XIaoWeiModel.getInstance().setDocumentTypeEnum(licenseInfoQueryVO.getDocumentType());
        XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum(licenseInfoQueryVO.getWechatSpecialIndustry());


        XIaoWeiModel.getInstance().setBusinessLicensePics(licenseInfoQueryVO.getBusinessLicensePics());
        XIaoWeiModel.getInstance().setInstitutionProvePic(licenseInfoQueryVO.getInstitutionProvePic());


        //法人信息
        GShopDetailsModel.LegalPersonInfoQueryVODTO legalPersonInfoQueryVO = shopDetailsModel.getLegalPersonInfoQueryVO();
        XIaoWeiModel.getInstance().setContactIdcardNo(legalPersonInfoQueryVO.getContactIdcardNum());
        XIaoWeiModel.getInstance().setContactMobile(legalPersonInfoQueryVO.getContactMobile());
        XIaoWeiModel.getInstance().setContactName(legalPersonInfoQueryVO.getContactName());
        // Contact type becomes a string with + "", so 1 becomes "1", the form buildSubmitJson
        // compares against.
        XIaoWeiModel.getInstance().setContactType(legalPersonInfoQueryVO.getContactType() + "");
        XIaoWeiModel.getInstance().setIdcardBackPic(legalPersonInfoQueryVO.getIdcardBackPic());
        XIaoWeiModel.getInstance().setIdcardEndDate(legalPersonInfoQueryVO.getIdcardEndDate());
        XIaoWeiModel.getInstance().setIdcardFrontPic(legalPersonInfoQueryVO.getIdcardFrontPic());
        XIaoWeiModel.getInstance().setIdcardName(legalPersonInfoQueryVO.getIdcardName());
        XIaoWeiModel.getInstance().setIdcardNo(legalPersonInfoQueryVO.getIdcardNum());
        XIaoWeiModel.getInstance().setIdcardStartDate(legalPersonInfoQueryVO.getIdcardStartDate());

        //结算信息
        GShopDetailsModel.SettleInfoQueryVODTO settleInfoQueryVO = shopDetailsModel.getSettleInfoQueryVO();

        // getAccountType is unboxed into an int. The value decides which holders get the card
        // photo and name, and it is stored as SettlementModel's account type for
        // loadSettlementFromLocal to read later.
        int accountType = settleInfoQueryVO.getAccountType();

        SettlementModel.getInstance().setAccountType(accountType);
        //根据账户类型把对应类型的值保存到单例中
        SettlementModel.LegalPersonToPrivate  legalPersonToPrivate = new SettlementModel.LegalPersonToPrivate();
        SettlementModel.UnlawfulToPrivate  unlawfulToPrivate = new SettlementModel.UnlawfulToPrivate();
        SettlementModel.LegalPersonTopublic  legalPersonTopublic = new SettlementModel.LegalPersonTopublic();
        // For type 1 or 2, the card photo and settle name go into both private holders, so
        // switching between those two types keeps them. Any other value, including 3, puts them
        // into the public holder as business-licence photo and name, which is how
        // loadSettlementFromLocal reads type 3 back.
        if (accountType == 1 || accountType == 2) {

            legalPersonToPrivate.setBankcardFrontPic(settleInfoQueryVO.getSettleBankcardFrontPic());
            legalPersonToPrivate.setName(settleInfoQueryVO.getSettleName());

            unlawfulToPrivate.setBankcardFrontPic(settleInfoQueryVO.getSettleBankcardFrontPic());
            unlawfulToPrivate.setName(settleInfoQueryVO.getSettleName());
        } else {
            legalPersonTopublic.setBusinessLicensePic(settleInfoQueryVO.getSettleBankcardFrontPic());
            legalPersonTopublic.setBusinessLicenseName(settleInfoQueryVO.getSettleName());
        }
        //拆分单例获取存储数据 保存到本地
        legalPersonToPrivate.setBankcardNo(settleInfoQueryVO.getSettleBankcardNum());
        

        // Card number, bank mobile, bank name, province, city and subbranch are written to all
        // three holders whatever the type. These survive a change of account type; the
        // type-specific photos and names do not.
        unlawfulToPrivate.setBankcardNo(settleInfoQueryVO.getSettleBankcardNum());

        legalPersonTopublic.setBankcardNo(settleInfoQueryVO.getSettleBankcardNum());

        legalPersonToPrivate.setBankMobile(settleInfoQueryVO.getSettleBankMobile());
        

        unlawfulToPrivate.setBankMobile(settleInfoQueryVO.getSettleBankMobile());

        legalPersonTopublic.setBankMobile(settleInfoQueryVO.getSettleBankMobile());

        legalPersonToPrivate.setBankName(settleInfoQueryVO.getSettleBankName());

        unlawfulToPrivate.setBankName(settleInfoQueryVO.getSettleBankName());

        legalPersonTopublic.setBankName(settleInfoQueryVO.getSettleBankName());
        //省市联动保存到本地
        legalPersonToPrivate.setProvinceName(settleInfoQueryVO.getSettleProvinceName());
        unlawfulToPrivate.setProvinceName(settleInfoQueryVO.getSettleProvinceName());
        legalPersonTopublic.setProvinceName(settleInfoQueryVO.getSettleProvinceName());
        legalPersonToPrivate.setProvinceCode(settleInfoQueryVO.getSettleProvinceCode());
        unlawfulToPrivate.setProvinceCode(settleInfoQueryVO.getSettleProvinceCode());
        legalPersonTopublic.setProvinceCode(settleInfoQueryVO.getSettleProvinceCode());
        legalPersonToPrivate.setCityName(settleInfoQueryVO.getSettleCityName());
        unlawfulToPrivate.setCityName(settleInfoQueryVO.getSettleCityName());
        legalPersonTopublic.setCityName(settleInfoQueryVO.getSettleCityName());
        legalPersonToPrivate.setCityCode(settleInfoQueryVO.getSettleCityCode());
        unlawfulToPrivate.setCityCode(settleInfoQueryVO.getSettleCityCode());
        legalPersonTopublic.setCityCode(settleInfoQueryVO.getSettleCityCode());
        //开户支行信息保存到本地
        legalPersonToPrivate.setSubbranch(settleInfoQueryVO.getSettleSubbranch());
        legalPersonToPrivate.setSubbranchCode(settleInfoQueryVO.getSettleSubbranchCode());
        unlawfulToPrivate.setSubbranch(settleInfoQueryVO.getSettleSubbranch());
        unlawfulToPrivate.setSubbranchCode(settleInfoQueryVO.getSettleSubbranchCode());
        legalPersonTopublic.setSubbranch(settleInfoQueryVO.getSettleSubbranch());
        legalPersonTopublic.setSubbranchCode(settleInfoQueryVO.getSettleSubbranchCode());

        //非法人对私时保存结算人身份证与授权书
        if (accountType == 2) {
            // Only type 2 gets the settler's own ID-card data and authorisation photo; for other
            // types these stay unset in the fresh non-legal-person holder.
            unlawfulToPrivate.setSettleAuthPic(settleInfoQueryVO.getSettleAuthPic());
            unlawfulToPrivate.setIdcardBackPic(settleInfoQueryVO.getSettleIdcardBackPic());
            unlawfulToPrivate.setIdcardEndDate(settleInfoQueryVO.getSettleIdcardEndDate());
            unlawfulToPrivate.setIdcardFrontPic(settleInfoQueryVO.getSettleIdcardFrontPic());
            unlawfulToPrivate.setIdcardNo(settleInfoQueryVO.getSettleIdcardNum());
            unlawfulToPrivate.setIdcardStartDate(settleInfoQueryVO.getSettleIdcardStartDate());
        }

        // All three singleton holders are replaced with the new objects, dropping whatever they
        // held before. Unlike the draft path, no reserve-account fields or bank category number
        // are copied here.
        SettlementModel.getInstance().setLegalPersonTopublic(legalPersonTopublic);

        SettlementModel.getInstance().setUnlawfulToPrivate(unlawfulToPrivate);

        SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);


        LogUtil.log("根据主店id获取商户入驻信息保存到本地 结算信息" + JsonUtils.toJSONString(SettlementModel.getInstance()));
        LogUtil.log("根据主店id获取商户入驻信息保存到本地 商户 法人信息" + JsonUtils.toJSONString(XIaoWeiModel.getInstance()));


    }


    /**
     * 将存点草稿详情读取到单例中
     */
    public static void fillFromDraftDetails(GDraftDetailsModel updataDetailsModel, String merchantInfoId) {
        // Sets the upData flag and submit type 2. Type 2 makes buildSubmitJson skip its checks
        // and, while the upload-commit flag is false, send the merchantInfoId stored below. That
        // flag is not reset here, so one left true by fillFromIncomeDetails still makes
        // buildSubmitJson send the id passed to it instead.
        XIaoWeiModel.getInstance().setUpData(true);
        XIaoWeiModel.getInstance().setSubmitType(2);

        // The draft's merchant part is read once and used twice: for the merchant-info fields just
        // below and for the account-type default in the settlement step.
        GDraftDetailsModel.MerchantDraftQueryVODTO merchantDraftQueryVO = updataDetailsModel.getMerchantDraftQueryVO();

        // The id comes from the caller and is the one buildSubmitJson sends for submit type 2.
        XIaoWeiModel.getInstance().setMerchantInfoId(merchantInfoId);
        // Without a merchant part, the merchant-info fields keep their previous values. The
        // settlement default further down reads this part's shop type without this check, so that
        // step needs it present.
        if (merchantDraftQueryVO != null) {
            XIaoWeiModel.getInstance().setShopMerchantName(merchantDraftQueryVO.getShopMerchantName());
            XIaoWeiModel.getInstance().setShopMerchantId(merchantDraftQueryVO.getShopMerchantId());
            XIaoWeiModel.getInstance().setAccount(merchantDraftQueryVO.getAccount());
            // Merchant and shop type become strings with + "", so 2 becomes "2", the form
            // buildSubmitJson's "2" and "3" rules compare against.
            XIaoWeiModel.getInstance().setMerchantType(merchantDraftQueryVO.getMerchantType() + "");
            XIaoWeiModel.getInstance().setShopType(merchantDraftQueryVO.getShopType() + "");
            XIaoWeiModel.getInstance().setSalesmanId(merchantDraftQueryVO.getSalesmanId());
            XIaoWeiModel.getInstance().setSalesmanInfo(merchantDraftQueryVO.getSalesmanInfo());
            XIaoWeiModel.getInstance().setSalesmanName(merchantDraftQueryVO.getSalesmanName());//归属业务员名
            XIaoWeiModel.getInstance().setChannelCode(merchantDraftQueryVO.getChannelCode());
            XIaoWeiModel.getInstance().setChannelName(merchantDraftQueryVO.getChannelName());//通道名
        }


        //门店信息保存到本地
        GDraftDetailsModel.ShopDraftQueryVODTO shopInfoQueryVO = updataDetailsModel.getShopDraftQueryVO();
        // Unlike fillFromShopDetails, the draft path also restores the shop name, the three shop
        // photos, the Alipay MCC classes and the online-business fields. It therefore restores
        // every shop field the payload sends.
        XIaoWeiModel.getInstance().setAddress(shopInfoQueryVO.getAddress());
        XIaoWeiModel.getInstance().setAreaCode(shopInfoQueryVO.getAreaCode());
        XIaoWeiModel.getInstance().setAreaName(shopInfoQueryVO.getAreaName());
        XIaoWeiModel.getInstance().setCashierPic(shopInfoQueryVO.getCashierPic());//收银台
        XIaoWeiModel.getInstance().setCityCode(shopInfoQueryVO.getCityCode());
        XIaoWeiModel.getInstance().setCityName(shopInfoQueryVO.getCityName());
        XIaoWeiModel.getInstance().setDoorPic(shopInfoQueryVO.getDoorPic());//门头
        XIaoWeiModel.getInstance().setManageFineClass(shopInfoQueryVO.getManageFineClass());
        XIaoWeiModel.getInstance().setManageMaxClass(shopInfoQueryVO.getManageMaxClass());
        XIaoWeiModel.getInstance().setManageMinClass(shopInfoQueryVO.getManageMinClass());
        XIaoWeiModel.getInstance().setMccCode(shopInfoQueryVO.getMccCode());
        XIaoWeiModel.getInstance().setProvinceCode(shopInfoQueryVO.getProvinceCode());
        XIaoWeiModel.getInstance().setProvinceName(shopInfoQueryVO.getProvinceName());
        XIaoWeiModel.getInstance().setShopName(shopInfoQueryVO.getShopName());
        XIaoWeiModel.getInstance().setShopPic(shopInfoQueryVO.getShopPic());//经营场所照片
        XIaoWeiModel.getInstance().setRelationCertPic(shopInfoQueryVO.getRelationCertPic());

        XIaoWeiModel.getInstance().setAliMccCode(shopInfoQueryVO.getAliMccCode());
        XIaoWeiModel.getInstance().setAliMaxClass(shopInfoQueryVO.getAliMaxClass());
        XIaoWeiModel.getInstance().setAliMinClass(shopInfoQueryVO.getAliMinClass());
        XIaoWeiModel.getInstance().setAliFineClass(shopInfoQueryVO.getAliFineClass());

        XIaoWeiModel.getInstance().setOperationalType(shopInfoQueryVO.getOperationalType());//经营类型
        XIaoWeiModel.getInstance().setOnlineName(shopInfoQueryVO.getOnlineName());//线上名称
        XIaoWeiModel.getInstance().setOnlineType(shopInfoQueryVO.getOnlineType());
        XIaoWeiModel.getInstance().setIcpLicencePic(shopInfoQueryVO.getIcpLicencePic());
        //商户信息
        GDraftDetailsModel.LicenseInfoQueryVODTO licenseInfoQueryVO = updataDetailsModel.getLicenseInfoQueryVO();
        XIaoWeiModel.getInstance().setLicenseAddress(licenseInfoQueryVO.getLicenseAddress());
        XIaoWeiModel.getInstance().setLicenseCode(licenseInfoQueryVO.getLicenseCode());
        XIaoWeiModel.getInstance().setLicenseEndDate(licenseInfoQueryVO.getLicenseEndDate());
        XIaoWeiModel.getInstance().setLicenseName(licenseInfoQueryVO.getLicenseName());
        XIaoWeiModel.getInstance().setLicensePic(licenseInfoQueryVO.getLicensePic());
        XIaoWeiModel.getInstance().setLicenseStartDate(licenseInfoQueryVO.getLicenseStartDate());
        // Start funds are restored only on this path; the "FUIOUPAY" rule in buildSubmitJson
        // requires them for enterprise type 4.
        XIaoWeiModel.getInstance().setStartFunds(licenseInfoQueryVO.getStartFunds());
        // As in fillFromShopDetails, the document-type and WeChat-industry pairs are crossed
        // between the response's plain and enum fields. The enterprise type set next is forced to
        // 0 when the licence part's merchant type is 2: merchant type 2 with enterprise type 4
        // stores 0, which skips buildSubmitJson's licence-detail block. Any other merchant type
        // keeps the response's enterprise type.
        XIaoWeiModel.getInstance().setDocumentType(licenseInfoQueryVO.getDocumentTypeEnum());
        //企业类型
        XIaoWeiModel.getInstance().setEnterpriseType(licenseInfoQueryVO.getMerchantType() == 2 ? 0 : licenseInfoQueryVO.getEnterpriseType());
        //微信特殊行业
        XIaoWeiModel.getInstance().setWechatSpecialIndustry(licenseInfoQueryVO.getWechatSpecialIndustryEnum());


        XIaoWeiModel.getInstance().setDocumentTypeEnum(licenseInfoQueryVO.getDocumentType());
        XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum(licenseInfoQueryVO.getWechatSpecialIndustry());
        XIaoWeiModel.getInstance().setBusinessLicensePics(licenseInfoQueryVO.getBusinessLicensePics());
        XIaoWeiModel.getInstance().setInstitutionProvePic(licenseInfoQueryVO.getInstitutionProvePic());
        //法人信息
        GDraftDetailsModel.LegalPersonInfoQueryVODTO legalPersonInfoQueryVO = updataDetailsModel.getLegalPersonInfoQueryVO();
        // The draft path also restores the hand-held ID photo, service phone, email, ID address
        // and ID type. The last four of these feed the "FUIOUPAY" and "SXFPAY" rules in
        // buildSubmitJson.
        XIaoWeiModel.getInstance().setContactIdcardNo(legalPersonInfoQueryVO.getContactIdcardNum());
        XIaoWeiModel.getInstance().setContactMobile(legalPersonInfoQueryVO.getContactMobile());
        XIaoWeiModel.getInstance().setContactName(legalPersonInfoQueryVO.getContactName());
        XIaoWeiModel.getInstance().setContactType(legalPersonInfoQueryVO.getContactType() + "");
        XIaoWeiModel.getInstance().setIdcardBackPic(legalPersonInfoQueryVO.getIdcardBackPic());
        XIaoWeiModel.getInstance().setIdcardEndDate(legalPersonInfoQueryVO.getIdcardEndDate());
        XIaoWeiModel.getInstance().setIdcardFrontPic(legalPersonInfoQueryVO.getIdcardFrontPic());
        XIaoWeiModel.getInstance().setIdcardName(legalPersonInfoQueryVO.getIdcardName());
        XIaoWeiModel.getInstance().setIdcardNo(legalPersonInfoQueryVO.getIdcardNum());
        XIaoWeiModel.getInstance().setIdcardHoldPic(legalPersonInfoQueryVO.getIdcardHoldPic());
        XIaoWeiModel.getInstance().setIdcardStartDate(legalPersonInfoQueryVO.getIdcardStartDate());
        //客服电话
        XIaoWeiModel.getInstance().setContactPhone(legalPersonInfoQueryVO.getContactPhone());
        XIaoWeiModel.getInstance().setContactEmail(legalPersonInfoQueryVO.getContactEmail());
        XIaoWeiModel.getInstance().setIdcardAddr(legalPersonInfoQueryVO.getIdcardAddr());
        XIaoWeiModel.getInstance().setIdcardType(legalPersonInfoQueryVO.getIdcardType());
        //结算信息
        GDraftDetailsModel.SettleInfoQueryVODTO settleInfoQueryVO = updataDetailsModel.getSettleInfoQueryVO();

        //未返回账户类型时按门店类型取默认值
        int accountType;
        // A missing account type is defaulted from the draft's shop type: shop type 1 gives 1, and
        // any other shop type gives 3. A value the response does give is used as is. For example,
        // shop type 2 with no account type gives 3, while shop type 1 with account type 2 gives 2.
        if (merchantDraftQueryVO.getShopType() != 1 && settleInfoQueryVO.getAccountType() == null) {
            accountType = 3;
        } else if (merchantDraftQueryVO.getShopType() == 1 && settleInfoQueryVO.getAccountType() == null) {
            accountType = 1;
        } else {
            accountType = settleInfoQueryVO.getAccountType();
        }
        //保存结算账户类型到内存中
        SettlementModel.getInstance().setAccountType(accountType);
        //拆分保存各类型账户信息 到本地单例中

        if (accountType == 1) {
            //法人对私
            SettlementModel.LegalPersonToPrivate legalPersonToPrivate = new SettlementModel.LegalPersonToPrivate();
            // Only the holder for the chosen type is rebuilt. The other two keep whatever they
            // held before this call, so earlier values stay in them unless a clear method ran
            // first.
            legalPersonToPrivate.setBankMobile(settleInfoQueryVO.getSettleBankMobile());
            legalPersonToPrivate.setBankName(settleInfoQueryVO.getSettleBankName());
            legalPersonToPrivate.setBankcardFrontPic(settleInfoQueryVO.getSettleBankcardFrontPic());
            legalPersonToPrivate.setBankcardNo(settleInfoQueryVO.getSettleBankcardNum());
            legalPersonToPrivate.setCityCode(settleInfoQueryVO.getSettleCityCode());
            legalPersonToPrivate.setCityName(settleInfoQueryVO.getSettleCityName());
            legalPersonToPrivate.setName(settleInfoQueryVO.getSettleName());
            legalPersonToPrivate.setProvinceCode(settleInfoQueryVO.getSettleProvinceCode());
            legalPersonToPrivate.setProvinceName(settleInfoQueryVO.getSettleProvinceName());
            legalPersonToPrivate.setSubbranch(settleInfoQueryVO.getSettleSubbranch());
            legalPersonToPrivate.setSubbranchCode(settleInfoQueryVO.getSettleSubbranchCode());
            //储备账户字段
            legalPersonToPrivate.setIsReserveAcnt(settleInfoQueryVO.getIsReserveAcnt());
            // Reserve-account fields are stored in the private holders only;
            // loadSettlementFromLocal copies them back for types 1 and 2, and the public branch
            // below sets none.
            legalPersonToPrivate.setReserveBankcardNo(settleInfoQueryVO.getReserveBankcardNo());
            legalPersonToPrivate.setReserveBankcardName(settleInfoQueryVO.getReserveBankcardName());
            legalPersonToPrivate.setReserveBankName(settleInfoQueryVO.getReserveBankName());
            legalPersonToPrivate.setReserveBankNo(settleInfoQueryVO.getReserveBankNo());
            legalPersonToPrivate.setReserveSubbranchName(settleInfoQueryVO.getReserveSubbranchName());
            legalPersonToPrivate.setReserveSubbranchCode(settleInfoQueryVO.getReserveSubbranchCode());
            legalPersonToPrivate.setReserveProvinceCode(settleInfoQueryVO.getReserveProvinceCode());
            legalPersonToPrivate.setReserveProvinceName(settleInfoQueryVO.getReserveProvinceName());
            legalPersonToPrivate.setReserveCityCode(settleInfoQueryVO.getReserveCityCode());
            legalPersonToPrivate.setReserveCityName(settleInfoQueryVO.getReserveCityName());
            legalPersonToPrivate.setReserveBankLicensePic(settleInfoQueryVO.getReserveBankLicensePic());

            SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);
        } else if (accountType == 2) {
            //非法人对私
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = new SettlementModel.UnlawfulToPrivate();
            // The non-legal-person holder also carries the authorisation photo and the settler's
            // own ID-card number, photos and validity dates.
            unlawfulToPrivate.setSettleAuthPic(settleInfoQueryVO.getSettleAuthPic());
            unlawfulToPrivate.setBankMobile(settleInfoQueryVO.getSettleBankMobile());
            unlawfulToPrivate.setBankName(settleInfoQueryVO.getSettleBankName());
            unlawfulToPrivate.setBankcardFrontPic(settleInfoQueryVO.getSettleBankcardFrontPic());
            unlawfulToPrivate.setBankcardNo(settleInfoQueryVO.getSettleBankcardNum());
            unlawfulToPrivate.setCityCode(settleInfoQueryVO.getSettleCityCode());
            unlawfulToPrivate.setProvinceCode(settleInfoQueryVO.getSettleProvinceCode());
            unlawfulToPrivate.setCityName(settleInfoQueryVO.getSettleCityName());
            unlawfulToPrivate.setProvinceName(settleInfoQueryVO.getSettleProvinceName());
            unlawfulToPrivate.setIdcardBackPic(settleInfoQueryVO.getSettleIdcardBackPic());
            unlawfulToPrivate.setIdcardEndDate(settleInfoQueryVO.getSettleIdcardEndDate());
            unlawfulToPrivate.setIdcardFrontPic(settleInfoQueryVO.getSettleIdcardFrontPic());
            unlawfulToPrivate.setIdcardNo(settleInfoQueryVO.getSettleIdcardNum());
            unlawfulToPrivate.setIdcardStartDate(settleInfoQueryVO.getSettleIdcardStartDate());
            unlawfulToPrivate.setName(settleInfoQueryVO.getSettleName());
            unlawfulToPrivate.setSubbranch(settleInfoQueryVO.getSettleSubbranch());
            unlawfulToPrivate.setSubbranchCode(settleInfoQueryVO.getSettleSubbranchCode());
            //储备账户字段
            unlawfulToPrivate.setIsReserveAcnt(settleInfoQueryVO.getIsReserveAcnt());
            unlawfulToPrivate.setReserveBankcardNo(settleInfoQueryVO.getReserveBankcardNo());
            unlawfulToPrivate.setReserveBankcardName(settleInfoQueryVO.getReserveBankcardName());
            unlawfulToPrivate.setReserveBankName(settleInfoQueryVO.getReserveBankName());
            unlawfulToPrivate.setReserveBankNo(settleInfoQueryVO.getReserveBankNo());
            unlawfulToPrivate.setReserveSubbranchName(settleInfoQueryVO.getReserveSubbranchName());
            unlawfulToPrivate.setReserveSubbranchCode(settleInfoQueryVO.getReserveSubbranchCode());
            unlawfulToPrivate.setReserveProvinceCode(settleInfoQueryVO.getReserveProvinceCode());
            unlawfulToPrivate.setReserveProvinceName(settleInfoQueryVO.getReserveProvinceName());
            unlawfulToPrivate.setReserveCityCode(settleInfoQueryVO.getReserveCityCode());
            unlawfulToPrivate.setReserveCityName(settleInfoQueryVO.getReserveCityName());
            unlawfulToPrivate.setReserveBankLicensePic(settleInfoQueryVO.getReserveBankLicensePic());


            SettlementModel.getInstance().setUnlawfulToPrivate(unlawfulToPrivate);
        } else {
            //对公账户
            SettlementModel.LegalPersonTopublic legalPersonTopublic = new SettlementModel.LegalPersonTopublic();
            // Any account type other than 1 or 2 lands here. The response's card-photo and name
            // fields are stored as business-licence photo and name, and the bank category number
            // is kept as well.
            legalPersonTopublic.setBankMobile(settleInfoQueryVO.getSettleBankMobile());
            legalPersonTopublic.setBankName(settleInfoQueryVO.getSettleBankName());
            legalPersonTopublic.setBusinessLicensePic(settleInfoQueryVO.getSettleBankcardFrontPic());
            legalPersonTopublic.setBankcardNo(settleInfoQueryVO.getSettleBankcardNum());
            legalPersonTopublic.setCityCode(settleInfoQueryVO.getSettleCityCode());
            legalPersonTopublic.setCityName(settleInfoQueryVO.getSettleCityName());
            legalPersonTopublic.setBusinessLicenseName(settleInfoQueryVO.getSettleName());
            legalPersonTopublic.setProvinceCode(settleInfoQueryVO.getSettleProvinceCode());
            legalPersonTopublic.setProvinceName(settleInfoQueryVO.getSettleProvinceName());
            legalPersonTopublic.setSubbranch(settleInfoQueryVO.getSettleSubbranch());
            legalPersonTopublic.setSubbranchCode(settleInfoQueryVO.getSettleSubbranchCode());
            legalPersonTopublic.setSettleBankNo(settleInfoQueryVO.getSettleBankNo());//开户银行行别
            SettlementModel.getInstance().setLegalPersonTopublic(legalPersonTopublic);
        }
    }

    /**
     * 将本地保存的对应类型的结算信息读取到单例中
     */
    public static void loadSettlementFromLocal() {
        // Copies the holder chosen by SettlementModel's account type into XIaoWeiModel's flat
        // settle fields, which buildSubmitJson then sends. It is the local path of buildSubmitJson
        // and writes only that one type's fields, leaving every other flat settle field as it was.
        LogUtil.log("读取本地数据到单例类readLocalToInstance " + JsonUtils.toJSONString(SettlementModel.getInstance()));
        LogUtil.log("读取本地数据到单例类AccountType " + SettlementModel.getInstance().getAccountType());

        int accountType = SettlementModel.getInstance().getAccountType();

        // A stored 0 is treated as type 1: it stores "1" and loads the legal-person private
        // holder.
        if (accountType == 0) {
            LogUtil.log("读取本地数据到单例类AccountType==0默认改成法人对私");
            accountType = 1;
        }

        //存储账户类型
        XIaoWeiModel.getInstance().setAccountType(accountType + "");


        // Type 1 copies eleven settle fields plus twelve reserve fields. The authorisation photo
        // and settler ID-card fields are not touched, so any values set for type 2 remain in the
        // model.
        if (accountType == 1) {
            //读取法人对私 结算信息
            SettlementModel.LegalPersonToPrivate legalPersonToPrivate = SettlementModel.getInstance().getLegalPersonToPrivate();

            XIaoWeiModel.getInstance().setSettleBankMobile(legalPersonToPrivate.getBankMobile());
            XIaoWeiModel.getInstance().setSettleBankName(legalPersonToPrivate.getBankName());
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic(legalPersonToPrivate.getBankcardFrontPic());
            XIaoWeiModel.getInstance().setSettleBankcardNo(legalPersonToPrivate.getBankcardNo());
            XIaoWeiModel.getInstance().setSettleCityCode(legalPersonToPrivate.getCityCode());
            XIaoWeiModel.getInstance().setSettleCityName(legalPersonToPrivate.getCityName());
            XIaoWeiModel.getInstance().setSettleName(legalPersonToPrivate.getName());
            XIaoWeiModel.getInstance().setSettleProvinceCode(legalPersonToPrivate.getProvinceCode());
            XIaoWeiModel.getInstance().setSettleProvinceName(legalPersonToPrivate.getProvinceName());
            XIaoWeiModel.getInstance().setSettleSubbranch(legalPersonToPrivate.getSubbranch());
            XIaoWeiModel.getInstance().setSettleSubbranchCode(legalPersonToPrivate.getSubbranchCode());

            XIaoWeiModel.getInstance().setIsReserveAcnt(legalPersonToPrivate.getIsReserveAcnt());
            XIaoWeiModel.getInstance().setReserveBankcardNo(legalPersonToPrivate.getReserveBankcardNo());
            XIaoWeiModel.getInstance().setReserveBankcardName(legalPersonToPrivate.getReserveBankcardName());
            XIaoWeiModel.getInstance().setReserveBankName(legalPersonToPrivate.getReserveBankName());
            XIaoWeiModel.getInstance().setReserveBankNo(legalPersonToPrivate.getReserveBankNo());
            XIaoWeiModel.getInstance().setReserveSubbranchName(legalPersonToPrivate.getReserveSubbranchName());
            XIaoWeiModel.getInstance().setReserveSubbranchCode(legalPersonToPrivate.getReserveSubbranchCode());
            XIaoWeiModel.getInstance().setReserveProvinceCode(legalPersonToPrivate.getReserveProvinceCode());
            XIaoWeiModel.getInstance().setReserveProvinceName(legalPersonToPrivate.getReserveProvinceName());
            XIaoWeiModel.getInstance().setReserveCityCode(legalPersonToPrivate.getReserveCityCode());
            XIaoWeiModel.getInstance().setReserveCityName(legalPersonToPrivate.getReserveCityName());
            XIaoWeiModel.getInstance().setReserveBankLicensePic(legalPersonToPrivate.getReserveBankLicensePic());

        } else if (accountType == 2) {

            // Type 2 copies seventeen settle fields, including the authorisation photo and the
            // settler's ID-card data, plus the same twelve reserve fields.
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = SettlementModel.getInstance().getUnlawfulToPrivate();
            //读取非法人对私 结算信息

            XIaoWeiModel.getInstance().setSettleAuthPic(unlawfulToPrivate.getSettleAuthPic());
            XIaoWeiModel.getInstance().setSettleBankMobile(unlawfulToPrivate.getBankMobile());
            XIaoWeiModel.getInstance().setSettleBankName(unlawfulToPrivate.getBankName());
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic(unlawfulToPrivate.getBankcardFrontPic());
            XIaoWeiModel.getInstance().setSettleBankcardNo(unlawfulToPrivate.getBankcardNo());
            XIaoWeiModel.getInstance().setSettleCityCode(unlawfulToPrivate.getCityCode());
            XIaoWeiModel.getInstance().setSettleCityName(unlawfulToPrivate.getCityName());
            XIaoWeiModel.getInstance().setSettleIdcardBackPic(unlawfulToPrivate.getIdcardBackPic());
            XIaoWeiModel.getInstance().setSettleIdcardEndDate(unlawfulToPrivate.getIdcardEndDate());
            XIaoWeiModel.getInstance().setSettleIdcardFrontPic(unlawfulToPrivate.getIdcardFrontPic());
            XIaoWeiModel.getInstance().setSettleIdcardNo(unlawfulToPrivate.getIdcardNo());
            XIaoWeiModel.getInstance().setSettleIdcardStartDate(unlawfulToPrivate.getIdcardStartDate());
            XIaoWeiModel.getInstance().setSettleName(unlawfulToPrivate.getName());
            XIaoWeiModel.getInstance().setSettleProvinceCode(unlawfulToPrivate.getProvinceCode());
            XIaoWeiModel.getInstance().setSettleProvinceName(unlawfulToPrivate.getProvinceName());
            XIaoWeiModel.getInstance().setSettleSubbranch(unlawfulToPrivate.getSubbranch());
            XIaoWeiModel.getInstance().setSettleSubbranchCode(unlawfulToPrivate.getSubbranchCode());
            XIaoWeiModel.getInstance().setIsReserveAcnt(unlawfulToPrivate.getIsReserveAcnt());
            XIaoWeiModel.getInstance().setReserveBankcardNo(unlawfulToPrivate.getReserveBankcardNo());
            XIaoWeiModel.getInstance().setReserveBankcardName(unlawfulToPrivate.getReserveBankcardName());
            XIaoWeiModel.getInstance().setReserveBankName(unlawfulToPrivate.getReserveBankName());
            XIaoWeiModel.getInstance().setReserveBankNo(unlawfulToPrivate.getReserveBankNo());
            XIaoWeiModel.getInstance().setReserveSubbranchName(unlawfulToPrivate.getReserveSubbranchName());
            XIaoWeiModel.getInstance().setReserveSubbranchCode(unlawfulToPrivate.getReserveSubbranchCode());
            XIaoWeiModel.getInstance().setReserveProvinceCode(unlawfulToPrivate.getReserveProvinceCode());
            XIaoWeiModel.getInstance().setReserveProvinceName(unlawfulToPrivate.getReserveProvinceName());
            XIaoWeiModel.getInstance().setReserveCityCode(unlawfulToPrivate.getReserveCityCode());
            XIaoWeiModel.getInstance().setReserveCityName(unlawfulToPrivate.getReserveCityName());
            XIaoWeiModel.getInstance().setReserveBankLicensePic(unlawfulToPrivate.getReserveBankLicensePic());
        } else if (accountType == 3) {

            //读取对公 结算信息
            SettlementModel.LegalPersonTopublic legalPersonTopublic = SettlementModel.getInstance().getLegalPersonTopublic();

            // Type 3 copies eleven fields, with the public holder's business-licence photo and
            // name going into the card-photo and settle-name fields. No reserve fields or bank
            // category number are copied. Any type other than 1, 2 or 3 copies nothing, though its
            // account type string is still stored above.
            XIaoWeiModel.getInstance().setSettleBankMobile(legalPersonTopublic.getBankMobile());
            XIaoWeiModel.getInstance().setSettleBankName(legalPersonTopublic.getBankName());
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic(legalPersonTopublic.getBusinessLicensePic());
            XIaoWeiModel.getInstance().setSettleBankcardNo(legalPersonTopublic.getBankcardNo());
            XIaoWeiModel.getInstance().setSettleCityCode(legalPersonTopublic.getCityCode());
            XIaoWeiModel.getInstance().setSettleCityName(legalPersonTopublic.getCityName());
            XIaoWeiModel.getInstance().setSettleName(legalPersonTopublic.getBusinessLicenseName());
            XIaoWeiModel.getInstance().setSettleProvinceCode(legalPersonTopublic.getProvinceCode());
            XIaoWeiModel.getInstance().setSettleProvinceName(legalPersonTopublic.getProvinceName());
            XIaoWeiModel.getInstance().setSettleSubbranch(legalPersonTopublic.getSubbranch());
            XIaoWeiModel.getInstance().setSettleSubbranchCode(legalPersonTopublic.getSubbranchCode());
        }

    }

    /**
     * 将商户详情读取到单例中
     *
     * @param updateType 为"onlyOneUpdata"时结算名取法人姓名
     */

    public static void fillFromIncomeDetails(GIncomeUpdataDetailsModel incomeDetails, String updateType, String channelCode) {
        //将信息保存带本地
        GIncomeUpdataDetailsModel.ShopInfoIncomeQueryVODTO shopInfoQueryVO = incomeDetails.getShopInfoIncomeQueryVO();
        // All four sections are read up front and none is null-checked, so each must be present.
        // Setting the upload-commit flag below makes buildSubmitJson send only the merchant type
        // and the merchantInfoId passed to it, instead of the submit type and merchant-info block.
        GIncomeUpdataDetailsModel.LicenseInfoQueryVODTO licenseInfoQueryVO = incomeDetails.getLicenseInfoQueryVO();
        GIncomeUpdataDetailsModel.LegalPersonInfoQueryVODTO legalPersonInfoQueryVO = incomeDetails.getLegalPersonInfoQueryVO();
        GIncomeUpdataDetailsModel.SettleInfoQueryVODTO settleInfoQueryVO = incomeDetails.getSettleInfoQueryVO();
        // The channel code comes from the caller, not from the response.
        XIaoWeiModel.getInstance().setChannelCode(channelCode);
        //此商户是否续存
        XIaoWeiModel.getInstance().setUpDataCommit(true);
        //门店信息保存到本地
        XIaoWeiModel.getInstance().setShopType(shopInfoQueryVO.getShopType() + "");
        // The shop type before this line becomes a string via + "". The shop name is taken from
        // the top level of the details object, not from the shop section, and the Alipay MCC
        // classes are not restored on this path.
        XIaoWeiModel.getInstance().setAddress(shopInfoQueryVO.getAddress());
        XIaoWeiModel.getInstance().setAreaCode(shopInfoQueryVO.getAreaCode());
        XIaoWeiModel.getInstance().setAreaName(shopInfoQueryVO.getAreaName());
        XIaoWeiModel.getInstance().setCashierPic(shopInfoQueryVO.getCashierPic());
        XIaoWeiModel.getInstance().setCityCode(shopInfoQueryVO.getCityCode());
        XIaoWeiModel.getInstance().setCityName(shopInfoQueryVO.getCityName());
        XIaoWeiModel.getInstance().setDoorPic(shopInfoQueryVO.getDoorPic());
        XIaoWeiModel.getInstance().setManageFineClass(shopInfoQueryVO.getManageFineClass());
        XIaoWeiModel.getInstance().setManageMaxClass(shopInfoQueryVO.getManageMaxClass());
        XIaoWeiModel.getInstance().setManageMinClass(shopInfoQueryVO.getManageMinClass());
        XIaoWeiModel.getInstance().setMccCode(shopInfoQueryVO.getMccCode());
        XIaoWeiModel.getInstance().setProvinceCode(shopInfoQueryVO.getProvinceCode());
        XIaoWeiModel.getInstance().setProvinceName(shopInfoQueryVO.getProvinceName());
        XIaoWeiModel.getInstance().setShopName(incomeDetails.getShopName());
        XIaoWeiModel.getInstance().setShopPic(shopInfoQueryVO.getShopPic());//经营场所照片
        XIaoWeiModel.getInstance().setRelationCertPic(shopInfoQueryVO.getRelationCertPic());

        XIaoWeiModel.getInstance().setOnlineType(shopInfoQueryVO.getOnlineType());
        XIaoWeiModel.getInstance().setOperationalType(shopInfoQueryVO.getOperationalType());//经营类型
        XIaoWeiModel.getInstance().setOnlineName(shopInfoQueryVO.getOnlineName());//线上名称
        XIaoWeiModel.getInstance().setIcpLicencePic(shopInfoQueryVO.getIcpLicencePic());//ICP证

        //商户信息
        XIaoWeiModel.getInstance().setLicenseAddress(licenseInfoQueryVO.getLicenseAddress());
        // Licence data follows the same crossed pairing and the same enterprise-type rule as
        // fillFromDraftDetails, so merchant type 2 forces enterprise type 0. Start funds are not
        // restored here.
        XIaoWeiModel.getInstance().setLicenseCode(licenseInfoQueryVO.getLicenseCode());
        XIaoWeiModel.getInstance().setLicenseEndDate(licenseInfoQueryVO.getLicenseEndDate());
        XIaoWeiModel.getInstance().setLicenseName(licenseInfoQueryVO.getLicenseName());
        XIaoWeiModel.getInstance().setLicensePic(licenseInfoQueryVO.getLicensePic());
        XIaoWeiModel.getInstance().setLicenseStartDate(licenseInfoQueryVO.getLicenseStartDate());
        XIaoWeiModel.getInstance().setDocumentType(licenseInfoQueryVO.getDocumentTypeEnum());
        //企业类型
        XIaoWeiModel.getInstance().setEnterpriseType(licenseInfoQueryVO.getMerchantType() == 2 ? 0 : licenseInfoQueryVO.getEnterpriseType());
        //微信特殊行业
        XIaoWeiModel.getInstance().setWechatSpecialIndustry(licenseInfoQueryVO.getWechatSpecialIndustryEnum());


        XIaoWeiModel.getInstance().setDocumentTypeEnum(licenseInfoQueryVO.getDocumentType());
        XIaoWeiModel.getInstance().setWechatSpecialIndustryEnum(licenseInfoQueryVO.getWechatSpecialIndustry());
        XIaoWeiModel.getInstance().setBusinessLicensePics(licenseInfoQueryVO.getBusinessLicensePics());
        XIaoWeiModel.getInstance().setInstitutionProvePic(licenseInfoQueryVO.getInstitutionProvePic());


        //法人信息
        XIaoWeiModel.getInstance().setContactIdcardNo(legalPersonInfoQueryVO.getContactIdcardNum());
        // Of the extra legal-person fields, only the ID type is restored. Service phone, email, ID
        // address and hand-held photo keep their previous values, and the "FUIOUPAY" rules in
        // buildSubmitJson check three of those.
        XIaoWeiModel.getInstance().setContactMobile(legalPersonInfoQueryVO.getContactMobile());
        XIaoWeiModel.getInstance().setContactName(legalPersonInfoQueryVO.getContactName());
        XIaoWeiModel.getInstance().setContactType(legalPersonInfoQueryVO.getContactType() + "");
        XIaoWeiModel.getInstance().setIdcardBackPic(legalPersonInfoQueryVO.getIdcardBackPic());
        XIaoWeiModel.getInstance().setIdcardEndDate(legalPersonInfoQueryVO.getIdcardEndDate());
        XIaoWeiModel.getInstance().setIdcardFrontPic(legalPersonInfoQueryVO.getIdcardFrontPic());
        XIaoWeiModel.getInstance().setIdcardName(legalPersonInfoQueryVO.getIdcardName());
        XIaoWeiModel.getInstance().setIdcardNo(legalPersonInfoQueryVO.getIdcardNum());
        XIaoWeiModel.getInstance().setIdcardStartDate(legalPersonInfoQueryVO.getIdcardStartDate());
        XIaoWeiModel.getInstance().setIdcardType(legalPersonInfoQueryVO.getIdcardType());

        //结算信息
        //创建本地存储的法人对私 类型数据
        SettlementModel.LegalPersonToPrivate legalPersonToPrivate = new SettlementModel.LegalPersonToPrivate();

        // With updateType "onlyOneUpdata", the private holder's name is the legal person's ID-card
        // name instead of the response's settle name; a null updateType takes the else branch
        // without throwing. The holder is stored in the singleton at once, and the type 1 branch
        // below fills that same object further.
        if (updateType != null && updateType.equals("onlyOneUpdata")) {
            legalPersonToPrivate.setName(legalPersonInfoQueryVO.getIdcardName());


        } else {
            legalPersonToPrivate.setName(settleInfoQueryVO.getSettleName());
        }
        //保存数据到本地
        SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);


        //按类型保存 1,法人对私 2,非法人对私 3,对公
        int accountType = settleInfoQueryVO.getAccountType();
        // The account type is unboxed and stored for loadSettlementFromLocal. Whatever the type,
        // the private holder has already been replaced by one that carries at least the name.
        SettlementModel.getInstance().setAccountType(accountType);

        // Type 1 adds the card photo, number, bank and region fields to the holder already stored,
        // then stores it again. No reserve-account fields are copied on this path.
        if (accountType == 1) {

            //法人对私
            legalPersonToPrivate.setBankMobile(settleInfoQueryVO.getSettleBankMobile());
            legalPersonToPrivate.setBankName(settleInfoQueryVO.getSettleBankName());
            legalPersonToPrivate.setBankcardFrontPic(settleInfoQueryVO.getSettleBankcardFrontPic());
            legalPersonToPrivate.setBankcardNo(settleInfoQueryVO.getSettleBankcardNum());
            legalPersonToPrivate.setCityCode(settleInfoQueryVO.getSettleCityCode());
            legalPersonToPrivate.setCityName(settleInfoQueryVO.getSettleCityName());
            legalPersonToPrivate.setProvinceCode(settleInfoQueryVO.getSettleProvinceCode());
            legalPersonToPrivate.setProvinceName(settleInfoQueryVO.getSettleProvinceName());
            legalPersonToPrivate.setSubbranch(settleInfoQueryVO.getSettleSubbranch());
            legalPersonToPrivate.setSubbranchCode(settleInfoQueryVO.getSettleSubbranchCode());
            SettlementModel.getInstance().setLegalPersonToPrivate(legalPersonToPrivate);
        } else if (accountType == 2) {
            // Type 2 builds a fresh non-legal-person holder; the public holder is left as it was.
            SettlementModel.UnlawfulToPrivate unlawfulToPrivate = new SettlementModel.UnlawfulToPrivate();

            //非法人对私
            unlawfulToPrivate.setSettleAuthPic(settleInfoQueryVO.getSettleAuthPic());
            unlawfulToPrivate.setBankMobile(settleInfoQueryVO.getSettleBankMobile());
            unlawfulToPrivate.setBankName(settleInfoQueryVO.getSettleBankName());
            unlawfulToPrivate.setBankcardFrontPic(settleInfoQueryVO.getSettleBankcardFrontPic());
            unlawfulToPrivate.setBankcardNo(settleInfoQueryVO.getSettleBankcardNum());
            unlawfulToPrivate.setCityCode(settleInfoQueryVO.getSettleCityCode());
            unlawfulToPrivate.setProvinceCode(settleInfoQueryVO.getSettleProvinceCode());
            unlawfulToPrivate.setCityName(settleInfoQueryVO.getSettleCityName());
            unlawfulToPrivate.setProvinceName(settleInfoQueryVO.getSettleProvinceName());
            unlawfulToPrivate.setIdcardBackPic(settleInfoQueryVO.getSettleIdcardBackPic());
            unlawfulToPrivate.setIdcardEndDate(settleInfoQueryVO.getSettleIdcardEndDate());
            unlawfulToPrivate.setIdcardFrontPic(settleInfoQueryVO.getSettleIdcardFrontPic());
            unlawfulToPrivate.setIdcardNo(settleInfoQueryVO.getSettleIdcardNum());
            unlawfulToPrivate.setIdcardStartDate(settleInfoQueryVO.getSettleIdcardStartDate());
            unlawfulToPrivate.setName(settleInfoQueryVO.getSettleName());
            unlawfulToPrivate.setSubbranch(settleInfoQueryVO.getSettleSubbranch());
            unlawfulToPrivate.setSubbranchCode(settleInfoQueryVO.getSettleSubbranchCode());

            SettlementModel.getInstance().setUnlawfulToPrivate(unlawfulToPrivate);
        } else {
            //对公
            SettlementModel.LegalPersonTopublic legalPersonTopublic = new SettlementModel.LegalPersonTopublic();
            // Types other than 1 and 2 build a fresh public holder, with card photo and settle
            // name stored as business-licence photo and name. Unlike fillFromDraftDetails, the
            // bank category number is not copied.
            legalPersonTopublic.setBankMobile(settleInfoQueryVO.getSettleBankMobile());
            legalPersonTopublic.setBankName(settleInfoQueryVO.getSettleBankName());
            legalPersonTopublic.setBusinessLicensePic(settleInfoQueryVO.getSettleBankcardFrontPic());
            legalPersonTopublic.setBankcardNo(settleInfoQueryVO.getSettleBankcardNum());
            legalPersonTopublic.setCityCode(settleInfoQueryVO.getSettleCityCode());
            legalPersonTopublic.setCityName(settleInfoQueryVO.getSettleCityName());
            legalPersonTopublic.setBusinessLicenseName(settleInfoQueryVO.getSettleName());
            legalPersonTopublic.setProvinceCode(settleInfoQueryVO.getSettleProvinceCode());
            legalPersonTopublic.setProvinceName(settleInfoQueryVO.getSettleProvinceName());
            legalPersonTopublic.setSubbranch(settleInfoQueryVO.getSettleSubbranch());
            legalPersonTopublic.setSubbranchCode(settleInfoQueryVO.getSettleSubbranchCode());

            SettlementModel.getInstance().setLegalPersonTopublic(legalPersonTopublic);
        }


        LogUtil.log("读取商户详情 结算信息->" + JsonUtils.toJSONString(SettlementModel.getInstance()));

    }

    /**
     * Empties the flat XIaoWeiModel settle fields for one account type. SettlementModel's holders,
     * the account type and the reserve fields are left unchanged. Type 1 and every type other than
     * 2 clear the same eleven fields; type 2 also clears the authorisation photo and the settler's
     * ID-card number, photos and dates, seventeen fields in all.
     */
    public static void clearSettleInfoByType(int accountType) {


        if (accountType == 1) {
            // These eleven fields are exactly the settle fields loadSettlementFromLocal writes for
            // type 1, not counting its reserve fields.
            XIaoWeiModel.getInstance().setSettleBankMobile("");
            XIaoWeiModel.getInstance().setSettleBankName("");
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
            XIaoWeiModel.getInstance().setSettleBankcardNo("");
            XIaoWeiModel.getInstance().setSettleCityCode("");
            XIaoWeiModel.getInstance().setSettleCityName("");
            XIaoWeiModel.getInstance().setSettleName("");
            XIaoWeiModel.getInstance().setSettleProvinceCode("");
            XIaoWeiModel.getInstance().setSettleProvinceName("");
            XIaoWeiModel.getInstance().setSettleSubbranch("");
            XIaoWeiModel.getInstance().setSettleSubbranchCode("");
        } else if (accountType == 2) {
            // These seventeen fields are the ones loadSettlementFromLocal writes for type 2, so
            // this reverses that copy except for the reserve fields.
            XIaoWeiModel.getInstance().setSettleAuthPic("");
            XIaoWeiModel.getInstance().setSettleBankMobile("");
            XIaoWeiModel.getInstance().setSettleBankName("");
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
            XIaoWeiModel.getInstance().setSettleBankcardNo("");
            XIaoWeiModel.getInstance().setSettleCityCode("");
            XIaoWeiModel.getInstance().setSettleCityName("");
            XIaoWeiModel.getInstance().setSettleIdcardBackPic("");
            XIaoWeiModel.getInstance().setSettleIdcardEndDate("");
            XIaoWeiModel.getInstance().setSettleIdcardFrontPic("");
            XIaoWeiModel.getInstance().setSettleIdcardNo("");
            XIaoWeiModel.getInstance().setSettleIdcardStartDate("");
            XIaoWeiModel.getInstance().setSettleName("");
            XIaoWeiModel.getInstance().setSettleProvinceCode("");
            XIaoWeiModel.getInstance().setSettleProvinceName("");
            XIaoWeiModel.getInstance().setSettleSubbranch("");
            XIaoWeiModel.getInstance().setSettleSubbranchCode("");
        } else {
            // Any type other than 1 or 2 clears the same fields as type 1, which are also the
            // eleven fields loadSettlementFromLocal writes for type 3.
            XIaoWeiModel.getInstance().setSettleBankMobile("");
            XIaoWeiModel.getInstance().setSettleBankName("");
            XIaoWeiModel.getInstance().setSettleBankcardFrontPic("");
            XIaoWeiModel.getInstance().setSettleBankcardNo("");
            XIaoWeiModel.getInstance().setSettleCityCode("");
            XIaoWeiModel.getInstance().setSettleCityName("");
            XIaoWeiModel.getInstance().setSettleName("");
            XIaoWeiModel.getInstance().setSettleProvinceCode("");
            XIaoWeiModel.getInstance().setSettleProvinceName("");
            XIaoWeiModel.getInstance().setSettleSubbranch("");
            XIaoWeiModel.getInstance().setSettleSubbranchCode("");
        }
    }

}
