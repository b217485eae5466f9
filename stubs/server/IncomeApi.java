/**
 * Part of the stand-in for the app's backend (see ApiServer): an agent's income: transaction
 * profit shares (each transaction carries its profit per agent) per day and per transaction,
 * and standard rewards (1 merchant, 2 device).
 *
 * A transaction's profit is booked the day after it is paid (its profit date) and counts as
 * entered from that day on. Its transaction type follows the app's codes: payType 1 WeChat (1),
 * 2 Alipay (2), 3 debit card (6), 4 credit card (8).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class IncomeApi {

    static final int MERCHANT_REWARD = 1;
    static final int DEVICE_REWARD = 2;

    private IncomeApi() {
    }

    static void register() {
        // GEarningModel of an "income" period (dateType 1 today, 2 yesterday, 3 month, 4 all,
        // 0 custom queryTimeStart..queryTimeEnd)
        ApiServer.register("uploadBatch", IncomeApi::earnings);
        // profit per day (GTransactionModel) and the transactions of one day
        // (GTransactionDetailsChildModel; submitParams with statisticsTime); submitParams without
        // it is the salesman's trading statistics of a "stats" period (GTranStatisticsModel)
        ApiServer.register("submitParamsAlt", IncomeApi::profitDays);
        ApiServer.register("submitParams", r -> r.has("statisticsTime", "pageNum")
                ? profitDetails(r) : DataApi.tradingStatistics(r, DataApi.statsPeriod(r)));
        // standard rewards, newest first (GMerchantcomplianceModel, GEquipmenttoStandardModel)
        ApiServer.register("getMerchantStandardRewards", r -> rewards(r, MERCHANT_REWARD));
        ApiServer.register("getDeviceStandardRewards", r -> rewards(r, DEVICE_REWARD));
    }

    static String agentIdOf(Req r) throws ApiException {
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可查看收益");
        }
        return r.session.id();
    }

    static double profitOf(JSONObject tx, String agentId) {
        JSONObject p = tx.getJSONObject("profits");
        return p == null ? 0 : p.getDoubleValue(agentId);
    }

    static Object earnings(Req r) throws ApiException {
        String me = agentIdOf(r);
        State st = r.state;
        State.Period p = st.period("income", r.integer(1, "dateType"), r.str("queryTimeStart"), r.str("queryTimeEnd"));
        double trans = 0;
        for (Object o : st.table("transactions")) {
            JSONObject t = (JSONObject) o;
            if (p.contains(t.getString("createTime"))) {
                trans += profitOf(t, me);
            }
        }
        double merchant = 0;
        double device = 0;
        for (JSONObject w : st.where("rewards", x -> me.equals(x.getString("agentId")))) {
            if (!p.contains(w.getString("createTime"))) {
                continue;
            }
            if (w.getIntValue("rewardType") == MERCHANT_REWARD) {
                merchant += w.getDoubleValue("amount");
            } else if (w.getIntValue("rewardType") == DEVICE_REWARD) {
                device += w.getDoubleValue("amount");
            }
        }
        trans = State.round2(trans);
        double total = State.round2(trans + merchant + device);
        JSONObject o = new JSONObject(true);
        o.put("proceedsAmountSum", total);
        boolean onlyToday = p.from != null && p.from.equals(st.today()) && p.to.equals(st.today());
        o.put("billState", onlyToday ? 0 : 1);
        o.put("transProceeds", share(trans, total));
        o.put("merchantStandardProceeds", share(merchant, total));
        o.put("deviceStandardProceeds", share(device, total));
        return o;
    }

    static JSONObject share(double amount, double total) {
        JSONObject o = new JSONObject(true);
        o.put("proceedsAmount", State.round2(amount));
        o.put("rate", State.money(total == 0 ? 0 : amount * 100 / total));
        return o;
    }

    // ------------------------------------------------------------------ transaction profit

    static int transType(JSONObject tx) {
        switch (tx.getIntValue("payType")) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 6;
            default:
                return 8;
        }
    }

    static LocalDate payDay(JSONObject tx) {
        return State.day(tx.getString("createTime"));
    }

    static LocalDate profitDay(JSONObject tx) {
        return payDay(tx).plusDays(1);
    }

    /** The day a transaction counts on: its profit date (statisticsType 0) or its pay date (1). */
    static LocalDate dayOf(JSONObject tx, int statisticsType) {
        return statisticsType == 1 ? payDay(tx) : profitDay(tx);
    }

    /** Profits of the agent's descendants in a transaction. */
    static double descendantProfit(State st, JSONObject tx, String agentId) {
        JSONObject p = tx.getJSONObject("profits");
        double s = 0;
        if (p != null) {
            Set<String> tree = st.agentTree(agentId);
            for (String k : p.keySet()) {
                if (!k.equals(agentId) && tree.contains(k)) {
                    s += p.getDoubleValue(k);
                }
            }
        }
        return s;
    }

    static String policyIdOf(State st, JSONObject tx) {
        JSONObject d = st.find("devices", "deviceSn", tx.getString("deviceSn"));
        return d == null ? "" : d.getString("activityPolicyId");
    }

    /** The user's profit transactions that pass the screening filters. */
    static List<JSONObject> profitTransactions(Req r) throws ApiException {
        String me = agentIdOf(r);
        State st = r.state;
        String merchantInfo = r.str("merchantInfo").trim();
        String orderNo = r.str("orderNo").trim();
        String policyId = r.str("activityPolicyId");
        List<String> types = r.list("transTypes");
        types.remove("0");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st.table("transactions")) {
            JSONObject t = (JSONObject) o;
            JSONObject p = t.getJSONObject("profits");
            if (p == null || !p.containsKey(me)) {
                continue;
            }
            if (!orderNo.isEmpty() && !t.getString("orderNo").contains(orderNo)) {
                continue;
            }
            if (!policyId.isEmpty() && !policyId.equals(policyIdOf(st, t))) {
                continue;
            }
            if (!types.isEmpty() && !types.contains(String.valueOf(transType(t)))) {
                continue;
            }
            if (!merchantInfo.isEmpty()) {
                JSONObject m = st.find("merchants", "merchantId", t.getString("merchantId"));
                if (m == null || !(m.getString("shopName").contains(merchantInfo) || m.getString("merchantNo").contains(merchantInfo)
                        || m.getString("merchantId").equals(merchantInfo))) {
                    continue;
                }
            }
            out.add(t);
        }
        return out;
    }

    static int statisticsType(Req r) throws ApiException {
        int type = r.integer(0, "statisticsType");
        if (type != 0 && type != 1) {
            throw ApiException.bad("统计类型错误: " + type);
        }
        return type;
    }

    /**
     * GTransactionModel: one row per day from statisticsTimeEnd back to statisticsTimeStart
     * (default the last 30 days), newest first, paged: the day's transaction amount and the
     * user's profit, its descendants' and both.
     */
    static Object profitDays(Req r) throws ApiException {
        String me = agentIdOf(r);
        State st = r.state;
        int type = statisticsType(r);
        LocalDate to = r.has("statisticsTimeEnd") ? State.day(r.str("statisticsTimeEnd")) : st.today();
        LocalDate from = r.has("statisticsTimeStart") ? State.day(r.str("statisticsTimeStart")) : to.minusDays(29);
        if (from == null || to == null) {
            throw ApiException.bad("查询时间格式错误");
        }
        if (to.isBefore(from)) {
            throw ApiException.bad("结束时间不能早于开始时间");
        }
        List<JSONObject> tx = profitTransactions(r);
        List<JSONObject> rows = new ArrayList<>();
        for (LocalDate d = to; !d.isBefore(from); d = d.minusDays(1)) {
            double amount = 0;
            double mine = 0;
            double below = 0;
            for (JSONObject t : tx) {
                if (d.equals(dayOf(t, type))) {
                    amount += t.getDoubleValue("amount");
                    mine += profitOf(t, me);
                    below += descendantProfit(st, t, me);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("statisticsTime", d.toString());
            o.put("statisticsType", type);
            o.put("transAmount", State.round2(amount));
            o.put("proceedsAmount", State.round2(mine));
            o.put("proceedsDescendant", State.round2(below));
            o.put("proceedsTotal", State.round2(mine + below));
            rows.add(o);
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static String nameAndCode(JSONObject a) {
        return a == null ? "" : a.getString("agentName") + "(" + a.getString("agentCode") + ")";
    }

    /** GTransactionDetailsChildModel: the user's profit transactions of one day, newest first. */
    static Object profitDetails(Req r) throws ApiException {
        String me = agentIdOf(r);
        State st = r.state;
        int type = statisticsType(r);
        LocalDate day = State.day(r.need("统计日期", "statisticsTime"));
        if (day == null) {
            throw ApiException.bad("查询时间格式错误");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : profitTransactions(r)) {
            if (day.equals(dayOf(t, type))) {
                rows.add(t);
            }
        }
        rows.sort(Comparator.comparing((JSONObject t) -> t.getString("createTime")).reversed());
        JSONObject page = State.page(rows, r.pageNum(), r.pageSize());
        JSONArray out = new JSONArray();
        JSONObject meAgent = st.find("agents", "agentId", me);
        for (Object o : page.getJSONArray("rows")) {
            JSONObject t = (JSONObject) o;
            JSONObject m = st.find("merchants", "merchantId", t.getString("merchantId"));
            JSONObject owner = m == null ? null : st.find("agents", "agentId", m.getString("agentId"));
            JSONObject sm = m == null ? null : st.find("salesmen", "salesmanId", m.getString("salesmanId"));
            JSONObject via = owner;
            while (via != null && !me.equals(via.getString("parentAgentId")) && !me.equals(via.getString("agentId"))) {
                via = st.find("agents", "agentId", via.getString("parentAgentId"));
            }
            String pid = policyIdOf(st, t);
            JSONObject policy = st.find("policies", "activityPolicyId", pid);
            int tt = transType(t);
            double mine = profitOf(t, me);
            double below = descendantProfit(st, t, me);
            LocalDate profitDay = profitDay(t);
            boolean entered = !profitDay.isAfter(st.today());
            Double cost = policy == null ? null : TeamApi.cost(st, meAgent, pid, tt);
            JSONObject row = new JSONObject(true);
            row.put("id", t.getString("orderNo"));
            row.put("orderNo", t.getString("orderNo"));
            row.put("merchantId", t.getString("merchantId"));
            row.put("shopName", m == null ? "" : m.getString("shopName"));
            row.put("payTime", t.getString("createTime"));
            row.put("transType", tt);
            row.put("transAmount", t.getDoubleValue("amount"));
            row.put("transRate", State.money(t.getDoubleValue("fee") * 100 / t.getDoubleValue("amount")));
            row.put("proceedsCostRate", cost == null ? "" : State.money(cost));
            row.put("proceedsAmount", State.round2(mine));
            row.put("proceedsDescendant", State.round2(below));
            row.put("proceedsTotal", State.round2(mine + below));
            row.put("entryState", entered ? 1 : 0);
            row.put("entryTime", entered ? profitDay + " 02:00:00" : "");
            row.put("activityPolicyName", policy == null ? "" : policy.getString("activityPolicyName"));
            row.put("transAgentInfo", nameAndCode(owner));
            row.put("transSalesmanInfo", sm == null ? "" : sm.getString("salesmanName"));
            row.put("agentSubordinateInfo", via == null || me.equals(via.getString("agentId")) ? "直营" : nameAndCode(via));
            out.add(row);
        }
        page.put("rows", out);
        return page;
    }

    // ------------------------------------------------------------------ standard rewards

    /**
     * The user's merchant or device standard rewards, newest first, paged, with the policy's
     * first assessment rule they were reached under: the merchant's (or device's) policy, the
     * days from its start, and whether the reward is entered (the day after it was reached).
     */
    static Object rewards(Req r, int rewardType) throws ApiException {
        String me = agentIdOf(r);
        State st = r.state;
        JSONObject meAgent = st.find("agents", "agentId", me);
        List<JSONObject> list = st.where("rewards", x -> me.equals(x.getString("agentId")) && x.getIntValue("rewardType") == rewardType);
        list.sort(Comparator.comparing((JSONObject x) -> x.getString("createTime")).reversed());
        JSONObject page = State.page(list, r.pageNum(), r.pageSize());
        JSONArray out = new JSONArray();
        for (Object o : page.getJSONArray("rows")) {
            JSONObject w = (JSONObject) o;
            boolean device = rewardType == DEVICE_REWARD;
            JSONObject d = device ? st.find("devices", "deviceSn", w.getString("deviceSn")) : null;
            String merchantId = device ? (d == null ? "" : d.getString("merchantId")) : w.getString("merchantId");
            JSONObject m = st.find("merchants", "merchantId", merchantId);
            if (!device) {
                for (JSONObject x : st.where("devices", x -> merchantId.equals(x.getString("merchantId")))) {
                    d = d == null ? x : d;
                }
            }
            String pid = d == null ? "" : d.getString("activityPolicyId");
            JSONObject policy = st.find("policies", "activityPolicyId", pid);
            JSONObject rule = policy == null ? new JSONObject() : policy.getJSONArray("events").getJSONObject(0);
            String start = device ? (d == null ? "" : d.getString("bindTime")) : (m == null ? "" : m.getString("createTime"));
            LocalDate startDay = State.day(start);
            LocalDate reached = State.day(w.getString("createTime"));
            boolean entered = reached != null && reached.isBefore(st.today());
            Double cost = policy == null ? null : TeamApi.reward(st, meAgent, pid, device
                    ? TeamApi.deviceRuleId(pid, d.getString("deviceModelId"), 1) : TeamApi.merchantRuleId(pid, 1), device);
            JSONObject row = new JSONObject(true);
            row.put("id", w.getString("id"));
            row.put("orderNo", "DB" + w.getString("id").substring(1) + reached.toString().replace("-", ""));
            row.put("merchantId", merchantId);
            row.put("shopName", m == null ? "" : m.getString("shopName"));
            row.put("activityPolicyName", policy == null ? "" : policy.getString("activityPolicyName"));
            row.put("assessCycle", "第1期");
            row.put("assessAmount", rule.getDoubleValue("amountMin"));
            row.put("assessEffectiveNum", rule.getIntValue("cumulativeNum"));
            row.put("assessDayNum", rule.getIntValue("entryCycle"));
            row.put("activityStartTime", start);
            row.put("activityEndTime", startDay == null ? "" : startDay.plusDays(rule.getIntValue("entryCycle")) + " 23:59:59");
            row.put("reachStandardTime", w.getString("createTime"));
            row.put("cashBackAmount", w.getDoubleValue("amount"));
            row.put("cashBackTotal", w.getDoubleValue("amount"));
            row.put("cashBackDescendant", 0);
            row.put("cashBackCost", cost == null ? w.getDoubleValue("amount") : cost);
            row.put("entryState", entered ? 1 : 0);
            row.put("entrySettleMethod", 0);
            row.put("entryTime", entered ? reached.plusDays(1) + " 02:00:00" : "");
            if (device) {
                row.put("deviceSn", w.getString("deviceSn"));
                row.put("qrSn", d == null ? "" : d.getString("qrSn"));
                JSONObject model = d == null ? null : st.find("deviceModels", "deviceModelId", d.getString("deviceModelId"));
                row.put("deviceModelName", model == null ? "" : model.getString("deviceModelName"));
                row.put("deviceTypeName", model == null ? "" : DeviceApi.typeName(st, model.getString("deviceTypeId")));
            }
            out.add(row);
        }
        page.put("rows", out);
        return page;
    }
}
