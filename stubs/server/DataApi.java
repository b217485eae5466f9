/**
 * Part of the stand-in for the app's backend (see ApiServer): the data tabs: results summary,
 * lost / declining merchants, trading and activity statistics.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.List;

final class DataApi {

    private DataApi() {
    }

    static void register() {
        // HomeSummaryNewModel of a "summary" period (1 today, 2 yesterday, 3 month, 4 last month, 5 all)
        ApiServer.register("getBanners", DataApi::resultsSummary);
        // MerchantLossModel
        ApiServer.register("getAlerts", DataApi::merchantLoss);
        // GTranStatisticsModel / GActivityStatisticsModel of a "stats" period (statisticsType)
        ApiServer.register("getDetails", DataApi::tradingStatistics);
        ApiServer.register("getRecords", DataApi::recordsOrTeam);
        // active merchants / transaction analysis (agentId, statisticsType): figures, trend
        // charts (GTransactionAnalysisModel {xdata, ydata}), per sub-agent pages
        ApiServer.register("fetchStatus", DataApi::tradingStatistics);
        ApiServer.register("fetchHistory", r -> trend(r, "trans"));
        ApiServer.register("fetchDetailPage", DataApi::activeBySubAgent);
        ApiServer.register("fetchHistoryPage", DataApi::activeBySubAgent);
    }

    /** getRecords: activity statistics (statisticsType), or the team list (see TeamApi). */
    static Object recordsOrTeam(Req r) throws ApiException {
        if (r.has("statisticsType")) {
            return activityStatistics(r);
        }
        return TeamApi.teamList(r);
    }

    static Object activeMerchants(Req r) throws ApiException {
        return trend(r, "active");
    }

    static Object activeSummary(Req r) throws ApiException {
        return activityStatistics(r);
    }

    /**
     * A trend over the last periods of the statisticsType (7 days, 7 weeks or 6 months): labels
     * "yyyy.MM.dd", "yyyy.MM.dd-yyyy.MM.dd" or "yyyy.MM"; series of transaction amount and count
     * ("trans") or active merchants and active rate ("active").
     */
    static Object trend(Req r, String kind) throws ApiException {
        int type = r.integer(1, "statisticsType", "dateType");
        List<JSONObject> merchants = scopeMerchants(r);
        List<JSONObject> tx = r.state.transactionsOf(merchants);
        LocalDate t = r.state.today();
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd");
        java.time.format.DateTimeFormatter month = java.time.format.DateTimeFormatter.ofPattern("yyyy.MM");
        List<String> labels = new java.util.ArrayList<>();
        List<Double> first = new java.util.ArrayList<>();
        List<Double> second = new java.util.ArrayList<>();
        int n = type == 3 ? 6 : 7;
        for (int i = n - 1; i >= 0; i--) {
            LocalDate from;
            LocalDate to;
            String label;
            if (type == 2) {
                LocalDate monday = t.with(java.time.DayOfWeek.MONDAY).minusWeeks(i);
                from = monday;
                to = monday.plusDays(6);
                label = from.format(day) + "-" + to.format(day);
            } else if (type == 3) {
                from = t.withDayOfMonth(1).minusMonths(i);
                to = from.plusMonths(1).minusDays(1);
                label = from.format(month);
            } else {
                from = t.minusDays(i);
                to = from;
                label = from.format(day);
            }
            State.Period p = new State.Period(from, to);
            double amount = 0;
            int count = 0;
            java.util.Set<String> active = new java.util.HashSet<>();
            for (JSONObject x : tx) {
                if (p.contains(x.getString("createTime"))) {
                    amount += x.getDoubleValue("amount");
                    count++;
                    active.add(x.getString("merchantId"));
                }
            }
            labels.add(label);
            if (kind.equals("trans")) {
                first.add(State.round2(amount));
                second.add((double) count);
            } else {
                first.add((double) active.size());
                second.add(State.round2(merchants.isEmpty() ? 0 : active.size() * 100.0 / merchants.size()));
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("xdata", labels);
        com.alibaba.fastjson.JSONArray y = new com.alibaba.fastjson.JSONArray();
        JSONObject a = new JSONObject(true);
        a.put("name", kind.equals("trans") ? "交易金额" : "活跃商户数");
        a.put("data", first);
        JSONObject b = new JSONObject(true);
        b.put("name", kind.equals("trans") ? "交易笔数" : "活跃率");
        b.put("data", second);
        y.add(a);
        y.add(b);
        o.put("ydata", y);
        return o;
    }

    /** GActivityMerchantDetailsModel: active merchants per direct sub-agent (sortType 1 desc, 2 asc by rate). */
    static Object activeBySubAgent(Req r) throws ApiException {
        State st = r.state;
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可查看");
        }
        State.Period p = statsPeriod(r);
        String me = r.session.id();
        List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject a : st.where("agents", x -> me.equals(x.getString("parentAgentId")))) {
            java.util.Set<String> tree = st.agentTree(a.getString("agentId"));
            List<JSONObject> ms = st.where("merchants", m -> tree.contains(m.getString("agentId")));
            java.util.Set<String> active = new java.util.HashSet<>();
            for (JSONObject t : st.transactionsOf(ms)) {
                if (p.contains(t.getString("createTime"))) {
                    active.add(t.getString("merchantId"));
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("agentId", a.getString("agentId"));
            o.put("agentCode", a.getString("agentCode"));
            o.put("agentName", a.getString("agentName"));
            o.put("merchantNumber", String.valueOf(ms.size()));
            o.put("activeNumber", String.valueOf(active.size()));
            o.put("activeRate", State.money(ms.isEmpty() ? 0 : active.size() * 100.0 / ms.size()));
            rows.add(o);
        }
        java.util.Comparator<JSONObject> c = java.util.Comparator.comparingDouble(o -> o.getDoubleValue("activeRate"));
        rows.sort(r.integer(1, "sortType") % 2 == 0 ? c : c.reversed());
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static Object resultsSummary(Req r) throws ApiException {
        int type = r.integer(1, "page", "summaryType", "type", "dateType");
        State.Period p = r.state.period("summary", type, null, null);
        return HomeApi.summary(r.state, r.session, p, true);
    }

    /** Amount of a merchant's transactions between two dates (both included). */
    static double amountBetween(List<JSONObject> tx, String merchantId, LocalDate from, LocalDate to) {
        double s = 0;
        for (JSONObject t : tx) {
            if (!merchantId.equals(t.getString("merchantId"))) {
                continue;
            }
            LocalDate d = State.day(t.getString("createTime"));
            if (d != null && !d.isBefore(from) && !d.isAfter(to)) {
                s += t.getDoubleValue("amount");
            }
        }
        return s;
    }

    /**
     * Merchants older than 30 days: no turnover in the last 30 days, or a turnover that fell
     * below 70% of the 30 days before.
     */
    static Object merchantLoss(Req r) {
        State st = r.state;
        List<JSONObject> merchants = st.merchantsOf(r.session);
        List<JSONObject> tx = st.transactionsOf(merchants);
        LocalDate t = st.today();
        int none = 0;
        int declining = 0;
        for (JSONObject m : merchants) {
            LocalDate created = State.day(m.getString("createTime"));
            if (created == null || created.isAfter(t.minusDays(30))) {
                continue;
            }
            String id = m.getString("merchantId");
            double recent = amountBetween(tx, id, t.minusDays(29), t);
            double before = amountBetween(tx, id, t.minusDays(59), t.minusDays(30));
            if (recent == 0) {
                none++;
            } else if (recent < before * 0.7) {
                declining++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("noTurnoverNum", none);
        o.put("continuousDeclineNum", declining);
        o.put("time", st.now());
        return o;
    }

    static State.Period statsPeriod(Req r) throws ApiException {
        return r.state.period("stats", r.integer(1, "statisticsType", "dateType"), null, null);
    }

    /** Merchants of the user, or of the sub-agent named by agentId when it is in the user's tree. */
    static List<JSONObject> scopeMerchants(Req r) throws ApiException {
        State st = r.state;
        String agentId = r.str("agentId");
        if (r.isAgent() && !agentId.isEmpty() && !agentId.equals(r.session.id())) {
            if (!st.agentTree(r.session.id()).contains(agentId)) {
                throw ApiException.bad("无权查看该代理商数据");
            }
            java.util.Set<String> tree = st.agentTree(agentId);
            return st.where("merchants", m -> tree.contains(m.getString("agentId")));
        }
        return st.merchantsOf(r.session);
    }

    static Object tradingStatistics(Req r) throws ApiException {
        State.Period p = statsPeriod(r);
        List<JSONObject> merchants = scopeMerchants(r);
        java.util.Set<String> live = new java.util.LinkedHashSet<>();
        double amount = 0;
        int count = 0;
        for (JSONObject t : r.state.transactionsOf(merchants)) {
            if (p.contains(t.getString("createTime"))) {
                live.add(t.getString("merchantId"));
                amount += t.getDoubleValue("amount");
                count++;
            }
        }
        int n = live.size();
        JSONObject o = new JSONObject(true);
        o.put("liveMerNum", n);
        o.put("liveMerTransAmount", State.money(amount));
        o.put("liveMerTransNum", count);
        o.put("avgStoreNum", n == 0 ? "0" : String.valueOf(count / n));
        o.put("avgStoreTransAmount", State.money(n == 0 ? 0 : amount / n));
        o.put("avgTransNum", State.money(count == 0 ? 0 : amount / count));
        return o;
    }

    static Object activityStatistics(Req r) throws ApiException {
        State.Period p = statsPeriod(r);
        List<JSONObject> merchants = scopeMerchants(r);
        java.util.Set<String> active = new java.util.LinkedHashSet<>();
        for (JSONObject t : r.state.transactionsOf(merchants)) {
            if (p.contains(t.getString("createTime"))) {
                active.add(t.getString("merchantId"));
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("merchantNumber", String.valueOf(merchants.size()));
        o.put("activeNumber", String.valueOf(active.size()));
        o.put("activeRate", State.money(merchants.isEmpty() ? 0 : active.size() * 100.0 / merchants.size()));
        return o;
    }
}
