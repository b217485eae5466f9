/**
 * Part of the stand-in for the app's backend (see ApiServer): merchants and their onboarding:
 * channels, main stores, salesmen to assign, regions, business scopes, banks and branches,
 * drafts, submission and resubmission of an application.
 *
 * An application form arrives either flat (a draft) or nested in DTO groups (a submission); it is
 * kept flat ("form"), and read back with every field in each group the app reads.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MerchantApi {

    /** merchantAuditStatus: 1 approved, 3 under review, 4 rejected (as the app's lists and filters read it). */
    static final int APPROVED = 1;
    static final int AUDITING = 3;
    static final int REJECTED = 4;
    static final String[] TYPE_NAMES = {"", "小微商户", "个体工商户", "企业商户"};
    /** The form field naming a business scope of each level (1 class, 2 subclass, 3 fine class). */
    static final String[] SCOPE_CLASSES = {"", "manageMaxClass", "manageMinClass", "manageFineClass"};

    private MerchantApi() {
    }

    static void register() {
        // ResponseData.data: the number of the user's drafts
        ApiServer.register("fetchUserInfo", MerchantApi::draftCount);
        // ResponseData.data: the acquiring channels [{channelCode, channelName, enableStatus}]
        ApiServer.register("fetchProfile", r -> channels(r.state));
        // JSON {mobile, userType}: ResponseData.data [{accountTitle}] merchants already on that phone
        ApiServer.register("loginWithName", MerchantApi::accountsOfPhone);
        // main stores [GMainShopModel] (keyword, areaCode = channel)
        ApiServer.register("getShopList", MerchantApi::mainStores);
        // salesmen to assign [GSalesManModel {id, salesmanInfo}]
        ApiServer.register("getSalesmen", MerchantApi::salesmenToAssign);
        ApiServer.register("fetchItemByCode", MerchantApi::salesmenToAssign);
        // GSalesmanNewModel {total, rows} (pageNum, pageSize, salesmanName)
        ApiServer.register("submitItem", MerchantApi::salesmenPage);
        // GShopDetailsModel of a main store (mainShopChannelCode, mainShopId)
        ApiServer.register("getShopDetails", MerchantApi::shopDetails);
        // regions: [AddressModel] tree below a code; GAddress of an area code; cities by name
        ApiServer.register("getAddressList", MerchantApi::regions);
        ApiServer.register("getAddresses", MerchantApi::regions);
        ApiServer.register("loadAddresses", MerchantApi::regions);
        ApiServer.register("getAddressDetail", MerchantApi::addressDetail);
        ApiServer.register("searchByKeyword", MerchantApi::citiesByName);
        // business scopes [ScopeModel] below a code
        ApiServer.register("getScopeList", MerchantApi::scopes);
        ApiServer.register("getScopes", MerchantApi::scopes);
        ApiServer.register("getScopeByMcc", MerchantApi::scopeByMcc);
        // licence types [GIndustryTypeModel], licence sample picture, special industries [GIndustrysModel]
        ApiServer.register("getIndustryTypes", MerchantApi::industryTypes);
        ApiServer.register("getLicenseDemo", MerchantApi::licenseDemo);
        ApiServer.register("getIndustries", MerchantApi::specialIndustries);
        ApiServer.register("getActivateIndustries", MerchantApi::specialIndustries);
        // banks [BankModel] (GBank bankName, channelCode); branches [BankInfoModel]
        ApiServer.register("getBanks", MerchantApi::banks);
        ApiServer.register("getBankInfos", MerchantApi::branches);
        ApiServer.register("getBankList", MerchantApi::branches);
        ApiServer.register("loadBanks", MerchantApi::branches);
        // authorization letter templates (BookModel / SpeckBookModel), sample picture of a product, the district picture of a channel
        ApiServer.register("getBook", MerchantApi::authBook);
        ApiServer.register("getSpeckBook", MerchantApi::speckBook);
        ApiServer.register("getResult", MerchantApi::samplePicture);
        ApiServer.register("getDistrictInfo", MerchantApi::districtPicture);
        ApiServer.register("checkIdNumber", MerchantApi::checkIdNumber);
        // drafts
        ApiServer.register("getDraftList", MerchantApi::draftList);
        ApiServer.register("getDraftDetail", MerchantApi::draftDetail);
        ApiServer.register("deleteDraft", MerchantApi::deleteDraft);
        ApiServer.register("saveIncomeDraft", MerchantApi::saveDraft);
        ApiServer.register("saveMerchantDraft", MerchantApi::saveDraft);
        // application: submit a new one (InComeModel), resubmit a rejected one
        ApiServer.register("submitIncome", MerchantApi::submit);
        ApiServer.register("getIncomeInfo", MerchantApi::submit);
        ApiServer.register("updateInfo", MerchantApi::resubmit);
        ApiServer.register("updateProfile", MerchantApi::resubmit);
        // merchant management: page of merchants (DirectMerchantModel), counts per type
        ApiServer.register("submitReport", MerchantApi::merchantPage);
        ApiServer.register("exportReport", MerchantApi::merchantCounts);
        // one merchant: DirectlyDetailsModel, application details (GIncomeUpdataDetailsModel),
        // WeChat / Alipay authorization (WxAuthModel / AliPayAuthModel)
        ApiServer.register("fetchDetail", MerchantApi::merchantDetailOrActive);
        ApiServer.register("queryByRange", MerchantApi::incomeDetails);
        ApiServer.register("queryByKey", MerchantApi::incomeDetails);
        ApiServer.register("queryDetailByNo", r -> authState(r, "wx"));
        ApiServer.register("fetchSummary", MerchantApi::wxAuthOrActive);
        ApiServer.register("queryBatch", r -> authState(r, "ali"));
        ApiServer.register("queryItems", MerchantApi::aliAuthOrCampaign);
    }

    // ------------------------------------------------------------------ merchant management

    /** The merchants a list shows: an agent's own (direct) merchants, or a salesman's. */
    static List<JSONObject> directMerchants(Req r) {
        if (r.isSalesman()) {
            return r.state.merchantsOf(r.session);
        }
        String me = r.session.id();
        return r.state.where("merchants", m -> me.equals(m.getString("agentId")));
    }

    /** A filter list holds the allowed values; empty or holding 0 ("全部") allows every value. */
    static boolean inList(List<String> allowed, int value) {
        return allowed.isEmpty() || allowed.contains("0") || allowed.contains(String.valueOf(value));
    }

    static boolean inRange(String time, String from, String to) {
        java.time.LocalDate d = State.day(time);
        java.time.LocalDate f = State.day(from);
        java.time.LocalDate t = State.day(to);
        if (f == null && t == null) {
            return true;
        }
        return d != null && (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    /** Merchants matching the list filters of the merchant management screens. */
    static List<JSONObject> filtered(Req r) {
        return filtered(r, directMerchants(r));
    }

    /** The merchants of base that match the list filters. */
    static List<JSONObject> filtered(Req r, List<JSONObject> base) {
        String info = r.str("merchantInfo").trim();
        String name = r.str("merchantName").trim();
        String policy = r.str("activityPolicyId").trim();
        String salesman = r.str("salesmanId").trim();
        List<String> types = r.list("merchantTypes");
        List<String> shopTypes = r.list("shopTypes");
        List<String> audits = r.list("merchantAuditStatuses");
        List<String> wx = r.list("wxAuthStates");
        List<String> zfb = r.list("zfbAuthStates");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : base) {
            if (!info.isEmpty() && !(m.getString("merchantName").contains(info) || m.getString("merchantNo").contains(info)
                    || m.getString("shopName").contains(info) || m.getString("merchantId").equals(info))) {
                continue;
            }
            if (!name.isEmpty() && !m.getString("merchantName").contains(name) && !m.getString("shopName").contains(name)) {
                continue;
            }
            if (!salesman.isEmpty() && !salesman.equals(m.getString("salesmanId"))) {
                continue;
            }
            if (!policy.isEmpty() && r.state.where("devices", d -> m.getString("merchantId").equals(d.getString("merchantId"))
                    && policy.equals(d.getString("activityPolicyId"))).isEmpty()) {
                continue;
            }
            if (!inList(types, m.getIntValue("merchantType")) || !inList(shopTypes, Math.max(1, m.getIntValue("shopType")))
                    || !inList(audits, m.getIntValue("merchantAuditStatus")) || !inList(wx, m.getIntValue("wxAuthState"))
                    || !inList(zfb, m.getIntValue("zfbAuthState"))) {
                continue;
            }
            if (!inRange(m.getString("createTime"), r.str("startSubmitTime"), r.str("endSubmitTime"))
                    || !inRange(m.getString("auditTime"), r.str("startAuditTime"), r.str("endAuditTime"))) {
                continue;
            }
            out.add(m);
        }
        out.sort(Comparator.comparing((JSONObject m) -> m.getString("createTime")).reversed());
        return out;
    }

    static String salesmanInfo(State st, String salesmanId) {
        JSONObject s = st.find("salesmen", "salesmanId", salesmanId);
        return s == null ? "" : s.getString("salesmanName") + "(" + s.getString("salesmanMobile") + ")";
    }

    static int deviceCount(State st, String merchantId) {
        return st.where("devices", d -> merchantId.equals(d.getString("merchantId"))).size();
    }

    static JSONObject listRow(State st, JSONObject m) {
        JSONObject o = new JSONObject(true);
        JSONObject agent = st.find("agents", "agentId", m.getString("agentId"));
        JSONObject sm = st.find("salesmen", "salesmanId", m.getString("salesmanId"));
        o.put("merchantId", m.getString("merchantId"));
        o.put("shopName", m.getString("shopName"));
        o.put("merchantType", m.getIntValue("merchantType"));
        o.put("merchantTypeName", TYPE_NAMES[m.getIntValue("merchantType")]);
        o.put("channelCode", m.getString("channelCode"));
        o.put("merchantAuditStatus", m.getIntValue("merchantAuditStatus"));
        o.put("merchantAuditMsg", m.getString("merchantAuditMsg"));
        o.put("rejectMsg", m.getString("rejectMsg"));
        o.put("submitTime", m.getString("createTime"));
        o.put("auditTime", m.getString("auditTime"));
        o.put("deviceNumber", deviceCount(st, m.getString("merchantId")));
        o.put("wxAuthState", m.getIntValue("wxAuthState"));
        o.put("wxAuthStateName", m.getIntValue("wxAuthState") == 1 ? "已认证" : "未认证");
        o.put("zfbAuthState", m.getIntValue("zfbAuthState"));
        o.put("moduleType", 1);
        o.put("childAgentId", agent == null ? "" : agent.getString("agentId"));
        o.put("childAgentCode", agent == null ? "" : agent.getString("agentCode"));
        o.put("childAgentName", agent == null ? "" : agent.getString("agentName"));
        o.put("childAgentLevel", agent == null ? "" : String.valueOf(agent.getIntValue("agentLevel")));
        o.put("childAgentInfo", agent == null ? "" : agent.getString("agentName") + "(" + agent.getString("agentCode") + ")");
        o.put("salesmanId", m.getString("salesmanId"));
        o.put("salesmanCode", sm == null ? "" : sm.getString("salesmanCode"));
        o.put("salesmanName", sm == null ? "" : sm.getString("salesmanName"));
        o.put("salesmanInfo", salesmanInfo(st, m.getString("salesmanId")));
        return o;
    }

    static Object merchantPage(Req r) throws ApiException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : filtered(r)) {
            rows.add(listRow(r.state, m));
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static Object merchantCounts(Req r) {
        return typeCounts(filtered(r));
    }

    /** [DirectStaticModel]: how many of the merchants are of each type. */
    static JSONArray typeCounts(List<JSONObject> all) {
        JSONArray out = new JSONArray();
        for (int type = 1; type <= 3; type++) {
            int n = 0;
            for (JSONObject m : all) {
                if (m.getIntValue("merchantType") == type) {
                    n++;
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("merchantType", type);
            o.put("merchantTypeName", TYPE_NAMES[type]);
            o.put("merchantTypeCount", n);
            out.add(o);
        }
        return out;
    }

    /** fetchDetail(id): a merchant's details; fetchDetail(params): see DataApi (active merchants). */
    static Object merchantDetailOrActive(Req r) throws ApiException {
        if (!r.has("id")) {
            return DataApi.activeMerchants(r);
        }
        return merchantDetail(r, r.str("id"));
    }

    static Object merchantDetail(Req r, String merchantId) throws ApiException {
        State st = r.state;
        JSONObject m = merchantFor(r, merchantId);
        JSONObject form = formOf(m);
        JSONObject basic = group(form);
        // the classes of its scope (by its MCC) in the onboarding scope list, where the form sent none
        for (JSONObject s = scopeOf(st, m.getString("mccCode")); s != null;
                s = st.find("scopes", "businessCode", s.getString("businessParentCode"))) {
            basic.putIfAbsent(SCOPE_CLASSES[s.getIntValue("businessLevel")], s.getString("businessName"));
        }
        basic.put("merchantId", m.getString("merchantId"));
        basic.put("merchantName", m.getString("merchantName"));
        basic.put("merchantType", m.getIntValue("merchantType"));
        basic.put("shopName", m.getString("shopName"));
        basic.put("shopAddress", m.getString("address"));
        basic.put("shopType", Math.max(1, m.getIntValue("shopType")));
        JSONObject head = mainStore(st, m);
        basic.put("shopMerchantId", head.getString("merchantNo"));
        basic.put("shopMerchantName", head.getString("shopName"));
        basic.put("channelCode", m.getString("channelCode"));
        JSONObject ch = st.find("channels", "channelCode", m.getString("channelCode"));
        basic.put("channelName", ch == null ? "" : ch.getString("channelName"));
        basic.put("merchantAuditStatus", m.getIntValue("merchantAuditStatus"));
        basic.put("merchantAuditMsg", m.getString("merchantAuditMsg"));
        basic.put("submitTime", m.getString("createTime"));
        basic.put("auditTime", m.getString("auditTime"));
        basic.put("account", m.getString("legalMobile"));
        JSONObject agent = st.find("agents", "agentId", m.getString("agentId"));
        JSONObject top = st.agentOf(r.session);
        JSONObject rel = new JSONObject(true);
        rel.put("agentId", top.getString("agentId"));
        rel.put("agentCode", top.getString("agentCode"));
        rel.put("agentName", top.getString("agentName"));
        rel.put("agentInfo", top.getString("agentName") + "(" + top.getString("agentCode") + ")");
        rel.put("childAgentId", agent == null ? "" : agent.getString("agentId"));
        rel.put("childAgentCode", agent == null ? "" : agent.getString("agentCode"));
        rel.put("childAgentName", agent == null ? "" : agent.getString("agentName"));
        rel.put("childAgentInfo", agent == null ? "" : agent.getString("agentName") + "(" + agent.getString("agentCode") + ")");
        JSONObject sm = st.find("salesmen", "salesmanId", m.getString("salesmanId"));
        rel.put("salesmanId", m.getString("salesmanId"));
        rel.put("salesmanCode", sm == null ? "" : sm.getString("salesmanCode"));
        rel.put("salesmanName", sm == null ? "" : sm.getString("salesmanName"));
        rel.put("salesmanInfo", salesmanInfo(st, m.getString("salesmanId")));
        JSONArray devices = new JSONArray();
        String policyId = "";
        for (JSONObject d : st.where("devices", d -> merchantId.equals(d.getString("merchantId")))) {
            devices.add(DeviceApi.deviceRow(st, d));
            policyId = d.getString("activityPolicyId");
        }
        JSONObject policy = st.find("policies", "activityPolicyId", policyId);
        rel.put("activityPolicyId", policyId);
        rel.put("activityPolicyName", policy == null ? "" : policy.getString("activityPolicyName"));
        JSONObject o = new JSONObject(true);
        o.put("merchantId", merchantId);
        o.put("deviceNumber", devices.size());
        o.put("moduleType", 1);
        o.put("rejectMsg", m.getString("rejectMsg"));
        o.put("wxAuthState", m.getIntValue("wxAuthState"));
        o.put("zfbAuthState", m.getIntValue("zfbAuthState"));
        o.put("merchantBasicInfoVO", basic);
        o.put("merchantBelongingRelationshipVO", rel);
        o.put("merchantDeviceInfoVOList", devices);
        o.put("merchantFeeRateQueryVOList", feeRates(st, m));
        return o;
    }

    /** The merchant's fee rates per kind, with the bounds its agent may set them within (see MerchantListApi). */
    static JSONArray feeRates(State st, JSONObject m) {
        return MerchantListApi.feeRates(st, m);
    }

    /** A branch's main store (its shopMerchantId); a main store is its own. */
    static JSONObject mainStore(State st, JSONObject m) {
        JSONObject main = m.getIntValue("shopType") > 1 ? st.find("merchants", "merchantId", m.getString("shopMerchantId")) : null;
        return main == null ? m : main;
    }

    /** GIncomeUpdataDetailsModel: a merchant's application, to view or correct. */
    static Object incomeDetails(Req r) throws ApiException {
        JSONObject m = merchantFor(r, r.need("商户编号", "merchantId", "key", "startDate"));
        JSONObject form = formOf(m);
        JSONObject license = group(form);
        license.put("merchantType", m.getIntValue("merchantType"));
        license.put("merchantId", m.getString("merchantId"));
        license.put("merchantName", m.getString("merchantName"));
        JSONObject shop = group(form);
        shop.put("shopType", Math.max(1, m.getIntValue("shopType")));
        shop.put("mainMerchantType", mainStore(r.state, m).getIntValue("merchantType"));
        JSONObject o = new JSONObject(true);
        o.put("merchantId", m.getString("merchantId"));
        o.put("channelCode", m.getString("channelCode"));
        o.put("shopName", m.getString("shopName"));
        o.put("rejectMsg", m.getString("rejectMsg"));
        o.put("merchantAuditMsg", m.getString("merchantAuditMsg"));
        o.put("licenseInfoQueryVO", license);
        o.put("shopInfoIncomeQueryVO", shop);
        o.put("legalPersonInfoQueryVO", group(form));
        o.put("settleInfoQueryVO", group(form));
        return o;
    }

    /**
     * WxAuthModel / AliPayAuthModel: a merchant's real-name authorization with WeChat or Alipay.
     * authState 0 not authorized, 1 authorized; applyStatus 6 passed (QR to confirm), 2/7 rejected,
     * 4/5/8 in review; an approved merchant gets an application the first time it is asked.
     */
    static Object authState(Req r, String kind) throws ApiException {
        JSONObject m = merchantFor(r, r.need("商户编号", "merchantId", "batchCode", "startDate", "id"));
        if (m.getIntValue("merchantAuditStatus") != APPROVED) {
            throw ApiException.bad("商户审核通过后才能认证");
        }
        String stateKey = kind.equals("wx") ? "wxAuthState" : "zfbAuthState";
        JSONObject o = new JSONObject(true);
        o.put("merchantId", m.getString("merchantId"));
        o.put("merchantName", m.getString("merchantName"));
        o.put("contactName", m.getString("legalName"));
        // wxAuthState / zfbAuthState: 1 authorized, 2 waiting for the merchant's authorization
        boolean authorized = m.getIntValue(stateKey) == 1;
        o.put("authState", authorized ? 1 : 0);
        o.put("applyStatus", 6);
        o.put("applyStatusName", authorized ? "已授权" : "待商户确认");
        o.put("applyOrder", kind.toUpperCase() + m.getString("merchantNo"));
        // the QR picture the merchant scans to authorize (a data url)
        o.put("qrcodeData", MerchantListApi.qrPicture(r.state.object("oem").getString("collectionCodePrefix") + kind + "/" + m.getString("merchantNo")));
        // a merchant whose authorization must be repeated: the repeat QR and the path of its guide page
        o.put("authGuideUrl", m.getString("authGuideUrl") == null ? "" : m.getString("authGuideUrl"));
        o.put("rejectReason", "");
        o.put("repeatAuthType", m.getIntValue("repeatAuthType"));
        o.put(kind.equals("wx") ? "wechatMerchantId" : "alipayMerchantId", kind.toUpperCase() + "M" + m.getString("merchantNo"));
        return o;
    }

    static Object wxAuthOrActive(Req r) throws ApiException {
        return r.has("id") ? authState(r, "wx") : DataApi.activeSummary(r);
    }

    static Object aliAuthOrCampaign(Req r) throws ApiException {
        if (r.has("id")) {
            return authState(r, "ali");
        }
        return CampaignApi.queryItems(r);
    }

    // ------------------------------------------------------------------ channels, stores, salesmen

    static Object draftCount(Req r) {
        String me = r.session.id();
        return r.state.where("drafts", d -> me.equals(d.getString("ownerId"))).size();
    }

    static JSONArray channels(State st) {
        JSONArray out = new JSONArray();
        for (Object o : st.table("channels")) {
            out.add(new JSONObject((JSONObject) o));
        }
        return out;
    }

    static Object accountsOfPhone(Req r) throws ApiException {
        String mobile = r.need("手机号", "mobile", "name", "phone").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw ApiException.bad("手机号格式不正确");
        }
        JSONArray out = new JSONArray();
        for (JSONObject m : r.state.where("merchants", m -> mobile.equals(m.getString("legalMobile")))) {
            JSONObject a = new JSONObject(true);
            a.put("accountTitle", m.getString("merchantName") + "(" + m.getString("merchantNo") + ")");
            a.put("merchantId", m.getString("merchantId"));
            out.add(a);
        }
        return out;
    }

    static Object mainStores(Req r) {
        String keyword = r.str("keyword", "shopName").trim();
        String channel = r.str("areaCode", "channelCode").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : r.state.merchantsOf(r.session)) {
            if (m.getIntValue("shopType") > 1 || m.getIntValue("merchantAuditStatus") != APPROVED) {
                continue;
            }
            if (!keyword.isEmpty() && !m.getString("shopName").contains(keyword)) {
                continue;
            }
            if (!channel.isEmpty() && !channel.equals(m.getString("channelCode"))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("merchantId", m.getString("merchantId"));
            o.put("merchantName", m.getString("merchantName"));
            o.put("shopName", m.getString("shopName"));
            o.put("merchantType", m.getIntValue("merchantType"));
            o.put("channelCode", m.getString("channelCode"));
            o.put("shopType", Math.max(1, m.getIntValue("shopType")));
            rows.add(o);
        }
        return rows;
    }

    /** Salesmen of the signed-in user's agent whose name or mobile contains the text. */
    static List<JSONObject> salesmenOfAgent(Req r, String text) {
        String agentId = r.state.agentOf(r.session).getString("agentId");
        return r.state.where("salesmen", s -> agentId.equals(s.getString("agentId")) && s.getIntValue("state") == 1
                && (text.isEmpty() || s.getString("salesmanName").contains(text) || s.getString("salesmanMobile").contains(text)));
    }

    static Object salesmenToAssign(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject s : salesmenOfAgent(r, r.str("xmId", "code", "keyword", "salesmanName").trim())) {
            JSONObject o = new JSONObject(true);
            o.put("id", s.getString("salesmanId"));
            o.put("salesmanInfo", s.getString("salesmanName") + "(" + s.getString("salesmanMobile") + ")");
            out.add(o);
        }
        return out;
    }

    static Object salesmenPage(Req r) throws ApiException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : salesmenOfAgent(r, r.str("salesmanName", "keyword").trim())) {
            JSONObject o = new JSONObject(true);
            o.put("id", s.getString("salesmanId"));
            o.put("salesmanName", s.getString("salesmanName"));
            o.put("salesmanMobile", s.getString("salesmanMobile"));
            o.put("headIcon", s.getString("headIcon"));
            o.put("createTime", s.getString("createTime"));
            rows.add(o);
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /** A merchant the signed-in user may see, by id. */
    static JSONObject merchantFor(Req r, String merchantId) throws ApiException {
        for (JSONObject m : r.state.merchantsOf(r.session)) {
            if (m.getString("merchantId").equals(merchantId)) {
                return m;
            }
        }
        throw ApiException.bad("商户不存在");
    }

    static Object shopDetails(Req r) throws ApiException {
        JSONObject m = merchantFor(r, r.need("主店", "mainShopId", "merchantId"));
        String channel = r.str("mainShopChannelCode", "channelCode");
        if (!channel.isEmpty() && !channel.equals(m.getString("channelCode"))) {
            throw ApiException.bad("主店与所选通道不一致");
        }
        JSONObject form = formOf(m);
        JSONObject o = new JSONObject(true);
        o.put("shopInfoQueryVO", group(form));
        o.put("licenseInfoQueryVO", group(form));
        o.put("legalPersonInfoQueryVO", group(form));
        o.put("settleInfoQueryVO", group(form));
        return o;
    }

    // ------------------------------------------------------------------ regions and scopes

    static JSONObject region(JSONObject rec) {
        JSONObject o = new JSONObject(true);
        o.put("regionCode", rec.getString("code"));
        o.put("regionName", rec.getString("name"));
        o.put("regionLevel", rec.getIntValue("level"));
        o.put("regionParentCode", rec.getString("parent"));
        o.put("isSelect", false);
        return o;
    }

    /** The regions below a code (provinces when none), each with its children down to districts. */
    static List<JSONObject> regionTree(State st, String parent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : st.where("regions", x -> parent.equals(x.getString("parent")))) {
            JSONObject o = region(rec);
            o.put("children", regionTree(st, rec.getString("code")));
            out.add(o);
        }
        return out;
    }

    static Object regions(Req r) {
        String code = r.str("drCode", "adCode", "cityCode", "key", "name", "code").trim();
        if (r.state.find("channels", "channelCode", code) != null) {
            // a channel code: every region the channel serves (all of them here)
            return regionTree(r.state, "");
        }
        if (!code.isEmpty() && r.state.find("regions", "code", code) == null) {
            // a name: the regions of that name (with their children)
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject rec : r.state.where("regions", x -> x.getString("name").contains(code))) {
                JSONObject o = region(rec);
                o.put("children", regionTree(r.state, rec.getString("code")));
                out.add(o);
            }
            return out;
        }
        return regionTree(r.state, code);
    }

    static Object addressDetail(Req r) throws ApiException {
        String code = r.str("drCode", "bookid", "areaCode", "code").trim();
        JSONObject area = code.isEmpty() ? areaByNames(r) : r.state.find("regions", "code", code);
        if (area == null) {
            throw ApiException.bad("地区不存在");
        }
        JSONObject[] chain = new JSONObject[4];
        for (JSONObject x = area; x != null; x = r.state.find("regions", "code", x.getString("parent"))) {
            chain[x.getIntValue("level")] = x;
        }
        JSONObject o = new JSONObject(true);
        String[] names = {"", "province", "city", "area"};
        for (int level = 1; level <= 3; level++) {
            o.put(names[level] + "Code", chain[level] == null ? "" : chain[level].getString("code"));
            o.put(names[level] + "Name", chain[level] == null ? "" : chain[level].getString("name"));
        }
        o.put("channelCode", r.str("channelCode").isEmpty() ? r.state.object("oem").getString("channelPayCode") : r.str("channelCode"));
        return o;
    }

    /** The district a located address names (PAddress {provinceName, cityName, areaName}). */
    static JSONObject areaByNames(Req r) throws ApiException {
        String areaName = r.need("所在区县", "areaName", "districtName").trim();
        String cityName = r.str("cityName").trim();
        for (JSONObject x : r.state.where("regions", x -> x.getIntValue("level") == 3 && x.getString("name").equals(areaName))) {
            JSONObject city = r.state.find("regions", "code", x.getString("parent"));
            if (cityName.isEmpty() || (city != null && city.getString("name").equals(cityName))) {
                return x;
            }
        }
        return null;
    }

    static Object citiesByName(Req r) {
        String keyword = r.str("keyword").trim();
        // the map screen asks with its channel code: every city the channel serves
        boolean all = keyword.isEmpty() || r.state.find("channels", "channelCode", keyword) != null;
        JSONArray out = new JSONArray();
        for (JSONObject rec : r.state.where("regions", x -> x.getIntValue("level") == 2
                && (all || x.getString("name").contains(keyword)))) {
            JSONObject o = new JSONObject(true);
            o.put("regionName", rec.getString("name"));
            o.put("regionCode", rec.getString("code"));
            out.add(o);
        }
        return out;
    }

    static Object scopes(Req r) {
        String parent = r.str("fpaCode", "code", "businessCode").trim();
        // a channel code: the channel's whole scope list, flat (the pickers split it by level)
        boolean whole = r.state.find("channels", "channelCode", parent) != null;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : r.state.where("scopes", x -> whole || parent.equals(x.getString("businessParentCode")))) {
            JSONObject o = new JSONObject(true);
            o.put("businessCode", s.getString("businessCode"));
            o.put("businessName", s.getString("businessName"));
            o.put("businessLevel", s.getIntValue("businessLevel"));
            o.put("businessParentCode", s.getString("businessParentCode"));
            o.put("mccCode", s.getString("mccCode"));
            o.put("isSelect", false);
            out.add(o);
        }
        return out;
    }

    /** The scope of an MCC, or of a business code (UMPAY's picker sends that as the MCC); null if none. */
    static JSONObject scopeOf(State st, String code) {
        JSONObject scope = st.find("scopes", "mccCode", code);
        return scope != null ? scope : st.find("scopes", "businessCode", code);
    }

    /** GScopByMccModel {prompt}: what a scope's MCC needs (a licence for non-retail ones). */
    static Object scopeByMcc(Req r) throws ApiException {
        String mcc = r.need("MCC", "mccCode", "mcc", "businessCode");
        JSONObject scope = scopeOf(r.state, mcc);
        if (scope == null) {
            throw ApiException.bad("经营类目不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("mccCode", scope.getString("mccCode"));
        o.put("prompt", scope.getString("businessCode").startsWith("A")
                ? "餐饮类商户需上传食品经营许可证" : "");
        return o;
    }

    static Object industryTypes(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : r.state.table("industryTypes")) {
            out.add(new JSONObject((JSONObject) o));
        }
        return out;
    }

    static Object licenseDemo(Req r) throws ApiException {
        String type = r.need("证照类型", "licenseType", "type");
        JSONObject t = r.state.find("industryTypes", "industryType", type);
        if (t == null) {
            throw ApiException.bad("证照类型不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("imgurl", t.getString("industryTypeDemoPic"));
        o.put("industryTypeName", t.getString("industryTypeName"));
        return o;
    }

    static Object specialIndustries(Req r) {
        String typeId = r.str("typeId");
        JSONArray out = new JSONArray();
        for (JSONObject s : r.state.where("specialIndustries",
                x -> typeId.isEmpty() || typeId.equals(x.getString("typeId")))) {
            JSONObject o = new JSONObject(s);
            o.put("check", false);
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ banks

    static Object banks(Req r) {
        String name = r.str("bankName").trim();
        JSONArray out = new JSONArray();
        for (JSONObject b : r.state.where("banks", x -> name.isEmpty() || x.getString("bankName").contains(name))) {
            JSONObject o = new JSONObject(true);
            o.put("bankName", b.getString("bankName"));
            o.put("bankCode", b.getString("bankCode"));
            o.put("isSelect", false);
            out.add(o);
        }
        return out;
    }

    /** Branches whose bank code, bank name or branch name matches the text (and the city, sent by its name, when sent). */
    static Object branches(Req r) {
        String text = r.str("bankCode", "mobile", "name", "bankName").trim();
        String city = r.str("city").trim();
        JSONArray out = new JSONArray();
        for (JSONObject b : r.state.where("bankBranches", x -> (city.isEmpty() || r.state.where("regions",
                        g -> g.getString("code").equals(x.getString("cityCode")) && city.equals(g.getString("name"))).size() > 0)
                && (text.isEmpty() || text.equals(x.getString("bankCode")) || x.getString("branchName").contains(text)
                || bankName(r.state, x.getString("bankCode")).contains(text)))) {
            JSONObject o = new JSONObject(true);
            JSONObject region = r.state.find("regions", "code", b.getString("cityCode"));
            JSONObject province = region == null ? null : r.state.find("regions", "code", region.getString("parent"));
            o.put("subbranchCode", b.getString("branchCode"));
            o.put("subbranchName", b.getString("branchName"));
            o.put("bankName", bankName(r.state, b.getString("bankCode")));
            o.put("bankType", b.getString("bankCode"));
            o.put("province", province == null ? "" : province.getString("name"));
            o.put("city", region == null ? "" : region.getString("name"));
            o.put("organizationCode", b.getString("branchCode"));
            o.put("select", false);
            out.add(o);
        }
        return out;
    }

    static String bankName(State st, String code) {
        JSONObject b = st.find("banks", "bankCode", code);
        return b == null ? "" : b.getString("bankName");
    }

    /** The bank of a card number by its BIN: GBankCard {bank, abbreviation, cardBin, bankType}. */
    static Object bankOfCard(Req r) throws ApiException {
        String card = r.need("银行卡号", "bank", "bankCardNo", "cardNo", "value").replace(" ", "");
        if (!card.matches("\\d{12,19}")) {
            throw ApiException.bad("银行卡号格式不正确");
        }
        for (Object o : r.state.table("cardBins")) {
            JSONObject b = (JSONObject) o;
            if (card.startsWith(b.getString("bin"))) {
                JSONObject out = new JSONObject(true);
                out.put("bank", b.getString("bankName"));
                out.put("abbreviation", b.getString("bankCode"));
                out.put("cardBin", b.getString("bin"));
                out.put("bankType", b.getIntValue("cardType"));
                out.put("cardName", b.getIntValue("cardType") == 1 ? "借记卡" : "贷记卡");
                out.put("logo", "");
                return out;
            }
        }
        throw ApiException.bad("无法识别该银行卡，请手动选择开户银行");
    }

    static Object authBook(Req r) {
        String type = r.str("type");
        JSONObject o = new JSONObject(true);
        o.put("authBookUrl", ApiServer.baseUrl() + "files/auth-book-" + (type.isEmpty() ? "1" : type) + ".png");
        o.put("authBookPreUrl", ApiServer.baseUrl() + "files/auth-book-" + (type.isEmpty() ? "1" : type) + ".png");
        return o;
    }

    static Object speckBook(Req r) {
        String id = r.str("id");
        JSONObject o = new JSONObject(true);
        o.put("speckBookUrl", ApiServer.baseUrl() + "files/speck-book-" + (id.isEmpty() ? "1" : id) + ".png");
        o.put("speckBookPreUrl", ApiServer.baseUrl() + "files/speck-book-" + (id.isEmpty() ? "1" : id) + ".png");
        return o;
    }

    static Object samplePicture(Req r) throws ApiException {
        String code = r.need("产品编码", "productCode", "code");
        return ApiServer.baseUrl() + "files/sample-" + code.replaceAll("[^A-Za-z0-9_-]", "") + ".png";
    }

    static Object districtPicture(Req r) {
        return ApiServer.baseUrl() + "files/district-" + r.str("addressId").replaceAll("[^A-Za-z0-9_-]", "") + ".png";
    }

    static Object checkIdNumber(Req r) throws ApiException {
        String no = r.need("身份证号", "idNumber", "idcardNo").trim();
        if (!AuthApi.validIdNumber(no)) {
            throw ApiException.bad("身份证号格式不正确");
        }
        return true;
    }

    // ------------------------------------------------------------------ application forms

    /** A form sent flat or in DTO groups, as one flat object. */
    static JSONObject flatForm(Req r) throws ApiException {
        JSONObject in = r.json;
        if (in == null) {
            in = new JSONObject(true);
            for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
                in.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
            }
        }
        if (in.isEmpty()) {
            throw ApiException.bad("资料不能为空");
        }
        JSONObject flat = new JSONObject(true);
        for (Map.Entry<String, Object> e : in.entrySet()) {
            if (e.getValue() instanceof JSONObject) {
                for (Map.Entry<String, Object> f : ((JSONObject) e.getValue()).entrySet()) {
                    if (f.getValue() != null) {
                        flat.put(f.getKey(), f.getValue());
                    }
                }
            } else if (e.getValue() != null) {
                flat.put(e.getKey(), e.getValue());
            }
        }
        // a micro merchant's form (PostInCome) names the store by its merchant name
        if (flat.getString("shopName") == null || flat.getString("shopName").isEmpty()) {
            Object name = flat.get("merchantShortName") != null ? flat.get("merchantShortName") : flat.get("merchantName");
            if (name != null) {
                flat.put("shopName", name);
            }
        }
        return flat;
    }

    /** The form of a merchant: its stored form, or one built from its record. */
    static JSONObject formOf(JSONObject m) {
        JSONObject stored = m.getJSONObject("form");
        JSONObject f = stored == null ? new JSONObject(true) : new JSONObject(new LinkedHashMap<>(stored));
        f.putIfAbsent("merchantType", String.valueOf(m.getIntValue("merchantType")));
        f.putIfAbsent("channelCode", m.getString("channelCode"));
        f.putIfAbsent("shopName", m.getString("shopName"));
        f.putIfAbsent("provinceCode", m.getString("provinceCode"));
        f.putIfAbsent("provinceName", m.getString("provinceName"));
        f.putIfAbsent("cityCode", m.getString("cityCode"));
        f.putIfAbsent("cityName", m.getString("cityName"));
        f.putIfAbsent("areaCode", m.getString("areaCode"));
        f.putIfAbsent("areaName", m.getString("areaName"));
        f.putIfAbsent("address", m.getString("address"));
        f.putIfAbsent("mccCode", m.getString("mccCode"));
        f.putIfAbsent("licenseCode", m.getString("licenseNo"));
        f.putIfAbsent("licenseName", m.getString("merchantName"));
        f.putIfAbsent("idcardName", m.getString("legalName"));
        f.putIfAbsent("idcardNo", m.getString("legalIdNo"));
        f.putIfAbsent("contactName", m.getString("legalName"));
        f.putIfAbsent("contactMobile", m.getString("legalMobile"));
        f.putIfAbsent("account", m.getString("legalMobile"));
        f.putIfAbsent("settleName", m.getString("legalName"));
        f.putIfAbsent("settleBankcardNo", m.getString("settleCardNo"));
        f.putIfAbsent("settleBankName", m.getString("settleBankName"));
        f.putIfAbsent("salesmanId", m.getString("salesmanId"));
        return f;
    }

    /** One read-back group: every form field, with the names the read models use. */
    static JSONObject group(JSONObject form) {
        JSONObject g = new JSONObject(new LinkedHashMap<>(form));
        g.put("shopAddress", form.getString("address"));
        g.put("contactIdcardNum", form.getString("contactIdcardNo"));
        g.put("documentTypeEnum", form.getString("documentType"));
        g.put("wechatSpecialIndustryEnum", form.getString("wechatSpecialIndustry"));
        g.put("idcardNum", form.getString("idcardNo"));
        g.put("settleIdcardNum", form.getString("settleIdcardNo"));
        g.put("settleBankcardNum", form.getString("settleBankcardNo"));
        return g;
    }

    /** Share of the application fields filled in, as a fraction ("0.85"). */
    static String fillRatio(JSONObject form) {
        String[] keys = {"shopName", "provinceCode", "cityCode", "areaCode", "address", "mccCode", "doorPic",
                "cashierPic", "shopPic", "idcardName", "idcardNo", "idcardFrontPic", "idcardBackPic",
                "idcardStartDate", "idcardEndDate", "settleName", "settleBankcardNo", "settleBankName",
                "settleBankMobile", "account"};
        int filled = 0;
        for (String k : keys) {
            if (form.getString(k) != null && !form.getString(k).isEmpty()) {
                filled++;
            }
        }
        return String.valueOf(filled / (double) keys.length);
    }

    // ------------------------------------------------------------------ drafts

    static List<JSONObject> draftsOf(Req r) {
        String me = r.session.id();
        List<JSONObject> rows = r.state.where("drafts", d -> me.equals(d.getString("ownerId")));
        rows.sort(Comparator.comparing((JSONObject d) -> d.getString("updateTime")).reversed());
        return rows;
    }

    static JSONObject draftFor(Req r, String id) throws ApiException {
        for (JSONObject d : draftsOf(r)) {
            if (d.getString("id").equals(id)) {
                return d;
            }
        }
        throw ApiException.bad("草稿不存在");
    }

    static Object draftList(Req r) throws ApiException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : draftsOf(r)) {
            JSONObject f = d.getJSONObject("form");
            JSONObject o = new JSONObject(true);
            o.put("id", d.getString("id"));
            o.put("merchantId", d.getString("id"));
            o.put("account", f.getString("account"));
            o.put("channelCode", f.getString("channelCode"));
            o.put("createTime", d.getString("createTime"));
            o.put("fillRatio", fillRatio(f));
            o.put("merchantName", f.getString("licenseName") == null ? f.getString("shopName") : f.getString("licenseName"));
            o.put("shopName", f.getString("shopName"));
            o.put("merchantType", f.getIntValue("merchantType"));
            o.put("shopType", f.getIntValue("shopType"));
            o.put("merchantAuditStatus", "");
            o.put("merchantAuditMsg", "");
            rows.add(o);
        }
        return State.page(rows, r.pageNum(), r.integer(10, "value", "pageSize"));
    }

    static Object draftDetail(Req r) throws ApiException {
        JSONObject d = draftFor(r, r.need("草稿编号", "id"));
        JSONObject form = d.getJSONObject("form");
        JSONObject o = new JSONObject(true);
        JSONObject merchant = group(form);
        // the merchant type of the main store a branch belongs to (a main store is its own)
        String mainId = form.getString("shopMerchantId");
        JSONObject main = mainId == null || mainId.isEmpty() ? null : r.state.find("merchants", "merchantId", mainId);
        merchant.put("mainMerchantType", main == null ? form.getIntValue("merchantType") : main.getIntValue("merchantType"));
        // the chosen manager as the entry screen shows it, for a form that sent only the salesman id
        merchant.putIfAbsent("salesmanInfo", salesmanInfo(r.state, form.getString("salesmanId")));
        JSONObject channel = r.state.find("channels", "channelCode", form.getString("channelCode"));
        if (merchant.getString("channelName") == null && channel != null) {
            merchant.put("channelName", channel.getString("channelName"));
        }
        o.put("merchantDraftQueryVO", merchant);
        o.put("shopDraftQueryVO", group(form));
        JSONObject legal = group(form);
        // the legal person's certificate type: 1 ID card unless the form names another
        legal.put("credentialType", form.containsKey("credentialType") ? form.getIntValue("credentialType") : 1);
        o.put("legalPersonInfoQueryVO", legal);
        o.put("licenseInfoQueryVO", group(form));
        o.put("settleInfoQueryVO", group(form));
        return o;
    }

    static Object deleteDraft(Req r) throws ApiException {
        JSONObject d = draftFor(r, r.need("草稿编号", "id"));
        r.state.table("drafts").remove(d);
        return "删除成功";
    }

    /** Saves a form as a draft (new, or the draft named by merchantInfoId / merchantId). */
    static Object saveDraft(Req r) throws ApiException {
        JSONObject form = flatForm(r);
        if (!form.containsKey("merchantType") || form.getString("merchantType").isEmpty()) {
            throw ApiException.bad("请选择商户类型");
        }
        String id = form.getString("merchantInfoId");
        if (id == null || id.isEmpty()) {
            id = form.getString("merchantId");
        }
        JSONObject d = null;
        if (id != null && !id.isEmpty()) {
            String want = id;
            for (JSONObject x : draftsOf(r)) {
                if (x.getString("id").equals(want)) {
                    d = x;
                }
            }
        }
        if (d == null) {
            d = new JSONObject(true);
            d.put("id", r.state.nextId("DR"));
            d.put("ownerId", r.session.id());
            d.put("createTime", r.state.now());
            r.state.table("drafts").add(d);
        } else {
            // saving again changes the fields sent and keeps the others
            JSONObject merged = new JSONObject(new LinkedHashMap<>(d.getJSONObject("form")));
            merged.putAll(form);
            form = merged;
        }
        // the micro form names its store in merchantShortName; a draft is in the user's channel
        // unless it names one
        if (form.getString("shopName") == null && form.getString("merchantShortName") != null) {
            form.put("shopName", form.getString("merchantShortName"));
        }
        if (form.getString("channelCode") == null || form.getString("channelCode").isEmpty()) {
            form.put("channelCode", r.state.object("oem").getString("channelPayCode"));
        }
        form.put("merchantInfoId", d.getString("id"));
        d.put("form", form);
        d.put("updateTime", r.state.now());
        JSONObject o = new JSONObject(true);
        o.put("merchantId", d.getString("id"));
        o.put("channelMerchantId", "");
        return o;
    }

    // ------------------------------------------------------------------ submit / resubmit

    static void require(JSONObject form, String label, String key) throws ApiException {
        String v = form.getString(key);
        if (v == null || v.trim().isEmpty()) {
            throw ApiException.bad("请填写" + label);
        }
    }

    /** Checks an application form; pictures must be uploads of this server. */
    static void validate(State st, JSONObject f) throws ApiException {
        require(f, "商户类型", "merchantType");
        int type = f.getIntValue("merchantType");
        if (type < 1 || type > 3) {
            throw ApiException.bad("商户类型错误");
        }
        require(f, "店铺名称", "shopName");
        require(f, "经营地区", "areaCode");
        require(f, "详细地址", "address");
        require(f, "经营类目", "mccCode");
        require(f, "法人姓名", "idcardName");
        require(f, "法人身份证号", "idcardNo");
        if (!AuthApi.validIdNumber(f.getString("idcardNo").trim())) {
            throw ApiException.bad("法人身份证号格式不正确");
        }
        require(f, "身份证人像面照片", "idcardFrontPic");
        require(f, "身份证国徽面照片", "idcardBackPic");
        require(f, "门头照片", "doorPic");
        if (type != 1) {
            require(f, "营业执照名称", "licenseName");
            require(f, "统一社会信用代码", "licenseCode");
            require(f, "营业执照照片", "licensePic");
        }
        require(f, "结算人姓名", "settleName");
        require(f, "结算卡号", "settleBankcardNo");
        if (!f.getString("settleBankcardNo").replace(" ", "").matches("\\d{12,19}")) {
            throw ApiException.bad("结算卡号格式不正确");
        }
        require(f, "开户银行", "settleBankName");
        for (String pic : new String[]{"idcardFrontPic", "idcardBackPic", "doorPic", "licensePic", "cashierPic",
                "shopPic", "settleBankcardFrontPic"}) {
            String url = f.getString(pic);
            if (url != null && !url.isEmpty() && UploadApi.fileOf(st, url) == null) {
                throw ApiException.bad("图片无效，请重新上传: " + pic);
            }
        }
        if (st.find("regions", "code", f.getString("areaCode")) == null) {
            throw ApiException.bad("经营地区不存在");
        }
    }

    /** Copies a form onto a merchant record's own fields. */
    static void applyForm(State st, JSONObject m, JSONObject f) {
        m.put("merchantType", f.getIntValue("merchantType"));
        m.put("shopName", f.getString("shopName"));
        m.put("merchantName", f.getIntValue("merchantType") == 1 ? f.getString("shopName") : f.getString("licenseName"));
        m.put("shopType", f.containsKey("shopType") ? f.getIntValue("shopType") : 1);
        m.put("channelCode", f.getString("channelCode") == null ? st.object("oem").getString("channelPayCode") : f.getString("channelCode"));
        m.put("legalName", f.getString("idcardName"));
        m.put("legalIdNo", f.getString("idcardNo"));
        m.put("legalMobile", f.getString("account") != null ? f.getString("account") : f.getString("contactMobile"));
        m.put("provinceCode", f.getString("provinceCode"));
        m.put("provinceName", f.getString("provinceName"));
        m.put("cityCode", f.getString("cityCode"));
        m.put("cityName", f.getString("cityName"));
        m.put("areaCode", f.getString("areaCode"));
        m.put("areaName", f.getString("areaName"));
        m.put("address", f.getString("address"));
        m.put("licenseNo", f.getString("licenseCode") == null ? "" : f.getString("licenseCode"));
        m.put("mccCode", f.getString("mccCode"));
        m.put("settleCardNo", f.getString("settleBankcardNo").replace(" ", ""));
        m.put("settleBankName", f.getString("settleBankName"));
        m.put("shopMerchantId", f.getString("shopMerchantId"));
        m.put("form", f);
    }

    /** A new application: a merchant under review; the draft it came from is removed. */
    static Object submit(Req r) throws ApiException {
        State st = r.state;
        JSONObject f = flatForm(r);
        validate(st, f);
        String salesmanId = r.isSalesman() ? r.session.id() : f.getString("salesmanId");
        if (salesmanId != null && !salesmanId.isEmpty()) {
            JSONObject sm = st.find("salesmen", "salesmanId", salesmanId);
            if (sm == null || !sm.getString("agentId").equals(st.agentOf(r.session).getString("agentId"))) {
                throw ApiException.bad("业务员不存在");
            }
        }
        JSONObject m = new JSONObject(true);
        String id = st.nextId("M");
        m.put("merchantId", id);
        m.put("merchantNo", "8201" + String.format("%08d", st.table("merchants").size() + 1));
        m.put("agentId", st.agentOf(r.session).getString("agentId"));
        m.put("salesmanId", salesmanId == null ? "" : salesmanId);
        applyForm(st, m, f);
        m.put("merchantAuditStatus", AUDITING);
        m.put("merchantAuditMsg", "审核中");
        m.put("rejectMsg", "");
        m.put("wxAuthState", 0);
        m.put("zfbAuthState", 0);
        m.put("state", 1);
        m.put("rates", JSON.parseObject("{\"wxRate\":0.38,\"aliRate\":0.38,\"unionRate\":0.38,\"unionLargeRate\":0.6,\"debitRate\":0.5,\"debitCap\":20,\"creditRate\":0.6}"));
        m.put("createTime", st.now());
        m.put("submitTime", st.now());
        st.table("merchants").add(m);
        String draftId = f.getString("merchantInfoId");
        if (draftId != null) {
            st.table("drafts").removeIf(d -> draftId.equals(((JSONObject) d).getString("id")));
        }
        JSONObject o = new JSONObject(true);
        o.put("merchantId", id);
        o.put("channelMerchantId", m.getString("merchantNo"));
        return o;
    }

    /** A corrected application of a merchant (merchantId / merchantInfoId): back under review. */
    static Object resubmit(Req r) throws ApiException {
        State st = r.state;
        JSONObject f = flatForm(r);
        String id = f.getString("merchantId");
        if (id == null || id.isEmpty()) {
            id = f.getString("merchantInfoId");
        }
        if (id == null || id.isEmpty()) {
            throw ApiException.bad("商户编号不能为空");
        }
        JSONObject m = merchantFor(r, id);
        if (m.getIntValue("merchantAuditStatus") == AUDITING) {
            throw ApiException.bad("商户资料审核中，请勿重复提交");
        }
        JSONObject merged = formOf(m);
        merged.putAll(f);
        validate(st, merged);
        applyForm(st, m, merged);
        m.put("merchantAuditStatus", AUDITING);
        m.put("merchantAuditMsg", "审核中");
        m.put("rejectMsg", "");
        m.put("submitTime", st.now());
        return "提交成功";
    }
}
