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
