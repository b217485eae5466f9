/**
 * Part of the stand-in for the app's backend (see ApiServer): activities (policies with reward
 * events) and the merchants signed up for them.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class CampaignApi {

    private CampaignApi() {
    }

    static void register() {
        // [GActiveListModel]: activities with the user's signed-up / not signed-up merchant counts
        ApiServer.register("getAll", CampaignApi::activities);
        // [GActiveEventDetails] of an activity (activityPolicyId)
        ApiServer.register("getByCode", CampaignApi::events);
        // GactiveCanApplyModel: merchants that may still sign up (activityPolicyId, merchantInfo, paging)
        ApiServer.register("saveItems", CampaignApi::canApply);
        // sign a merchant up (idcardName, merchantId; the activity of the screen: activityPolicyId)
        ApiServer.register("submitApply", CampaignApi::apply);
        // special-industry sign-up (WeChat / Alipay industry rates):
        // GSpecialListModel: approved merchants with an industry they may still join (merchantSearch, paging)
        ApiServer.register("saveParams", CampaignApi::specialCandidates);
        // GSpecialRecordModel: the sign-ups (activityTypes 0 review, 1 running, 2 rejected, 3 ended;
        // merchantSearch, contactName, wxSpecialIndustry / aliSpecialIndustry codes; paging)
        ApiServer.register("updateParams", CampaignApi::specialRecords);
        // [GIndustrysModel] of a platform (typeId wx / ali)
        ApiServer.register("getActivateIndustries", CampaignApi::activityIndustries);
        // sign a merchant up (JSON {merchantId, wxIndustryName, wxRateVal, aliIndustryName, aliRateVal});
        // other shapes of verifyCode go on as before
        ApiServer.Endpoint previous = ApiServer.registered("verifyCode");
        ApiServer.register("verifyCode", r -> r.has("merchantId") ? joinSpecial(r) : WalletApi.answer(previous, r));
    }

    // ------------------------------------------------------------------ special industries

    static Object activityIndustries(Req r) throws ApiException {
        String platform = r.need("活动类型", "typeId").trim();
        JSONArray out = new JSONArray();
        for (JSONObject s : r.state.where("activityIndustries", x -> platform.equals(x.getString("platform")))) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"industryName", "industryDesc", "rateVal", "suitIndustryDescribe",
                    "suitMerchantDescribe"}) {
                o.put(k, s.get(k));
            }
            o.put("check", false);
            out.add(o);
        }
        return out;
    }

    /** The industry of a platform that a merchant's MCC may join, or null. */
    static JSONObject industryFor(State st, String platform, JSONObject m) {
        for (JSONObject s : st.where("activityIndustries", x -> platform.equals(x.getString("platform")))) {
            JSONArray mcc = s.getJSONArray("mccCodes");
            if (mcc != null && mcc.contains(m.getString("mccCode"))) {
                return s;
            }
        }
        return null;
    }

    /** Whether the merchant has a sign-up on the platform under review or running. */
    static boolean joined(State st, String merchantId, String platform) {
        return !st.where("specialApplications", a -> merchantId.equals(a.getString("merchantId"))
                && platform.equals(a.getString("thirdPartyPlatform"))
                && (a.getIntValue("activityType") == 0 || a.getIntValue("activityType") == 1)).isEmpty();
    }

    static boolean matches(JSONObject m, String search) {
        return search.isEmpty() || m.getString("shopName").contains(search) || m.getString("merchantId").contains(search)
                || m.getString("merchantNo").contains(search);
    }

    static Object specialCandidates(Req r) throws ApiException {
        String search = r.str("merchantSearch").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : eligible(r)) {
            if (!matches(m, search)) {
                continue;
            }
            JSONObject wx = joined(r.state, m.getString("merchantId"), "wx") ? null : industryFor(r.state, "wx", m);
            JSONObject ali = joined(r.state, m.getString("merchantId"), "ali") ? null : industryFor(r.state, "ali", m);
            if (wx == null && ali == null) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("merchantId", m.getString("merchantId"));
            o.put("shopName", m.getString("shopName"));
            o.put("contactName", m.getString("legalName"));
            o.put("merchantType", m.getIntValue("merchantType"));
            o.put("manageClass", m.getString("businessScope"));
            if (wx != null) {
                o.put("wxIndustryName", wx.getString("industryDesc"));
                o.put("wxIndustryEnum", wx.getString("industryName"));
                o.put("wxRateVal", wx.getDoubleValue("rateVal"));
            }
            if (ali != null) {
                o.put("aliIndustryName", ali.getString("industryDesc"));
                o.put("aliIndustryEnum", ali.getString("industryName"));
                o.put("aliRateVal", ali.getDoubleValue("rateVal"));
            }
            rows.add(o);
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static void addSpecial(Req r, JSONObject m, String platform, String industry) throws ApiException {
        JSONObject s = industryFor(r.state, platform, m);
        if (s == null || !s.getString("industryName").equals(industry)) {
            throw ApiException.bad("商户不符合该行业活动要求");
        }
        if (joined(r.state, m.getString("merchantId"), platform)) {
            throw ApiException.bad("该商户已报名此活动");
        }
        JSONObject a = new JSONObject(true);
        a.put("id", r.state.nextId("SA"));
        a.put("merchantId", m.getString("merchantId"));
        a.put("thirdPartyPlatform", platform);
        a.put("industryEnum", industry);
        a.put("industryName", s.getString("industryDesc"));
        a.put("rateVal", s.getDoubleValue("rateVal"));
        a.put("activityType", 0);
        a.put("remark", "");
        a.put("createTime", r.state.now());
        r.state.table("specialApplications").add(a);
    }

    static Object joinSpecial(Req r) throws ApiException {
        if (r.session == null) {
            throw new ApiException(ApiServer.SESSION_GONE, "登录已失效，请重新登录");
        }
        String merchantId = r.need("商户", "merchantId");
        JSONObject m = null;
        for (JSONObject x : eligible(r)) {
            if (x.getString("merchantId").equals(merchantId)) {
                m = x;
            }
        }
        if (m == null) {
            throw ApiException.bad("商户不存在或未审核通过");
        }
        String wx = r.str("wxIndustryName").trim();
        String ali = r.str("aliIndustryName").trim();
        if (wx.isEmpty() && ali.isEmpty()) {
            throw ApiException.bad("请选择报名的行业活动");
        }
        // both are checked before either is stored
        for (String[] p : new String[][]{{"wx", wx}, {"ali", ali}}) {
            if (!p[1].isEmpty() && (industryFor(r.state, p[0], m) == null || joined(r.state, merchantId, p[0]))) {
                throw ApiException.bad(joined(r.state, merchantId, p[0]) ? "该商户已报名此活动" : "商户不符合该行业活动要求");
            }
        }
        if (!wx.isEmpty()) {
            addSpecial(r, m, "wx", wx);
        }
        if (!ali.isEmpty()) {
            addSpecial(r, m, "ali", ali);
        }
        return true;
    }

    static Object specialRecords(Req r) throws ApiException {
        java.util.Set<String> mine = r.state.merchantIds(r.state.merchantsOf(r.session));
        String types = r.str("activityTypes").trim();
        String contact = r.str("contactName").trim();
        String search = r.str("merchantSearch").trim();
        List<String> wx = r.list("wxSpecialIndustry");
        List<String> ali = r.list("aliSpecialIndustry");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : r.state.where("specialApplications", x -> mine.contains(x.getString("merchantId")))) {
            JSONObject m = r.state.find("merchants", "merchantId", a.getString("merchantId"));
            String platform = a.getString("thirdPartyPlatform");
            if ((!types.isEmpty() && !java.util.Arrays.asList(types.split(",")).contains(a.getString("activityType")))
                    || !m.getString("legalName").contains(contact) || !matches(m, search)
                    || (!wx.isEmpty() || !ali.isEmpty())
                    && !("wx".equals(platform) ? wx : ali).contains(a.getString("industryEnum"))) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("merchantId", m.getString("merchantId"));
            o.put("shopName", m.getString("shopName"));
            o.put("contactName", m.getString("legalName"));
            o.put("merchantType", m.getIntValue("merchantType"));
            o.put("thirdPartyPlatform", platform);
            o.put("industryName", a.getString("industryName"));
            o.put("rateVal", a.getDoubleValue("rateVal"));
            o.put("activityType", a.getIntValue("activityType"));
            o.put("applyTime", a.getString("createTime"));
            o.put("auditTime", a.getString("auditTime"));
            o.put("stopTime", a.getString("stopTime"));
            o.put("remark", a.getString("remark"));
            rows.add(o);
        }
        rows.sort(java.util.Comparator.comparing((JSONObject e) -> e.getString("applyTime")).reversed());
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static JSONObject policy(Req r, String id) throws ApiException {
        JSONObject p = r.state.find("policies", "activityPolicyId", id);
        if (p == null || p.getIntValue("state") != 1) {
            throw ApiException.bad("活动不存在");
        }
        return p;
    }

    static boolean applied(State st, String policyId, String merchantId) {
        return !st.where("activityApplications", a -> policyId.equals(a.getString("activityPolicyId"))
                && merchantId.equals(a.getString("merchantId"))).isEmpty();
    }

    /** Approved merchants of the user. */
    static List<JSONObject> eligible(Req r) {
        return r.state.where("merchants", m -> m.getIntValue("merchantAuditStatus") == MerchantApi.APPROVED
                && r.state.merchantIds(r.state.merchantsOf(r.session)).contains(m.getString("merchantId")));
    }

    static Object activities(Req r) {
        List<JSONObject> mine = eligible(r);
        JSONArray out = new JSONArray();
        for (JSONObject p : r.state.where("policies", p -> p.getIntValue("state") == 1)) {
            int applied = 0;
            for (JSONObject m : mine) {
                if (applied(r.state, p.getString("activityPolicyId"), m.getString("merchantId"))) {
                    applied++;
                }
            }
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"activityPolicyId", "activityPolicyName", "activityInfoName", "activityDesc",
                    "merchantTypeName"}) {
                o.put(k, p.getString(k));
            }
            o.put("merApply", applied);
            o.put("merNoApply", mine.size() - applied);
            out.add(o);
        }
        return out;
    }

    static Object events(Req r) throws ApiException {
        JSONObject p = policy(r, r.need("活动编号", "code", "activityPolicyId"));
        JSONArray events = p.getJSONArray("events");
        return events == null ? new JSONArray() : events;
    }

    static Object canApply(Req r) throws ApiException {
        String policyId = r.need("活动编号", "activityPolicyId");
        policy(r, policyId);
        r.user().put("lastActivityPolicyId", policyId);
        String info = r.str("merchantInfo").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : eligible(r)) {
            if (applied(r.state, policyId, m.getString("merchantId"))) {
                continue;
            }
            if (!info.isEmpty() && !m.getString("shopName").contains(info) && !m.getString("merchantName").contains(info)
                    && !m.getString("merchantNo").contains(info)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("merchantId", m.getString("merchantId"));
            o.put("merchantName", m.getString("merchantName"));
            o.put("shopName", m.getString("shopName"));
            o.put("merchantType", m.getIntValue("merchantType"));
            o.put("idcardName", m.getString("legalName"));
            rows.add(o);
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /** GActiveAleryCanApplyModel: the user's merchants signed up for an activity. */
    static Object queryItems(Req r) throws ApiException {
        String policyId = r.need("活动编号", "activityPolicyId");
        JSONObject p = policy(r, policyId);
        String info = r.str("merchantInfo").trim();
        java.util.Set<String> mine = r.state.merchantIds(r.state.merchantsOf(r.session));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : r.state.where("activityApplications", a -> policyId.equals(a.getString("activityPolicyId"))
                && mine.contains(a.getString("merchantId")))) {
            JSONObject m = r.state.find("merchants", "merchantId", a.getString("merchantId"));
            if (!info.isEmpty() && !m.getString("shopName").contains(info) && !m.getString("merchantName").contains(info)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", a.getString("id"));
            o.put("merchantId", m.getString("merchantId"));
            o.put("shopName", m.getString("shopName"));
            o.put("merchantType", m.getIntValue("merchantType"));
            o.put("idcardName", m.getString("legalName"));
            o.put("activityPolicyName", p.getString("activityPolicyName"));
            o.put("activeStatus", a.getIntValue("activeStatus"));
            o.put("rewardCycle", a.getIntValue("rewardCycle"));
            o.put("remainingCycle", a.getIntValue("remainingCycle"));
            o.put("createTime", a.getString("createTime"));
            o.put("auditTime", a.getString("auditTime"));
            o.put("endTime", a.getString("endTime"));
            o.put("remark", a.getString("remark"));
            o.put("updateBy", "");
            rows.add(o);
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /** Signs a merchant up for the activity named, or else the one whose sign-up list was opened last. */
    static Object apply(Req r) throws ApiException {
        String merchantId = r.need("商户", "merchantId");
        String policyId = r.str("activityPolicyId");
        JSONObject m = null;
        for (JSONObject x : eligible(r)) {
            if (x.getString("merchantId").equals(merchantId)) {
                m = x;
            }
        }
        if (m == null) {
            throw ApiException.bad("商户不存在或未审核通过");
        }
        String name = r.str("idcardName").trim();
        if (!name.isEmpty() && !name.equals(m.getString("legalName"))) {
            throw ApiException.bad("法人姓名与商户不一致");
        }
        if (policyId.isEmpty()) {
            // the activity whose sign-up list the user opened last
            policyId = r.user().getString("lastActivityPolicyId") == null ? "" : r.user().getString("lastActivityPolicyId");
        }
        JSONObject p = policy(r, policyId);
        if (applied(r.state, policyId, merchantId)) {
            throw ApiException.bad("该商户已报名此活动");
        }
        JSONArray events = p.getJSONArray("events");
        int cycle = events == null || events.isEmpty() ? 1 : events.getJSONObject(0).getIntValue("rewardCycle");
        JSONObject a = new JSONObject(true);
        a.put("id", r.state.nextId("AA"));
        a.put("activityPolicyId", policyId);
        a.put("merchantId", merchantId);
        a.put("activeStatus", 0);
        a.put("rewardCycle", cycle);
        a.put("remainingCycle", cycle);
        a.put("remark", "");
        a.put("createTime", r.state.now());
        r.state.table("activityApplications").add(a);
        return "报名成功";
    }
}
