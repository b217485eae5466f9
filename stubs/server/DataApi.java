/**
 * Part of the stand-in for the app's backend (see ApiServer): the data tabs: results summary,
 * lost / declining merchants, trading and activity statistics, the statistics detail per day or
 * month, transaction analysis and active merchants (also per direct sub-agent), and transaction
 * management (transactions per merchant).
 *
 * Periods: the Data tab's figures ("stats": 1 today, 2 this week, 3 this month); the analysis
 * screens' ("last": 1 yesterday, 2 last week, 3 last month); the summary ("summary": 1 today,
 * 2 yesterday, 3 this month, 4 last month, 5 all); transaction management ("timeStatus": 1 today,
 * 2 yesterday, 3 this week, 4 this month, 5 sTime..eTime).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DataApi {

    private DataApi() {
    }

    static void register() {
        // HomeSummaryNewModel of a "summary" period (the agent's Data tab, the salesman's: loadOrders)
        ApiServer.register("getBanners", DataApi::resultsSummary);
        ApiServer.register("loadOrders", DataApi::resultsSummary);
        // MerchantLossModel
        ApiServer.register("getAlerts", DataApi::merchantLoss);
        // GTranStatisticsModel of a "stats" period (Data tab; the salesman's: submitParams, see
        // IncomeApi), of a "last" period (transaction analysis)
        ApiServer.register("getDetails", r -> tradingStatistics(r, statsPeriod(r)));
        ApiServer.register("fetchStatus", r -> tradingStatistics(r, lastPeriod(r)));
        // GActivityStatisticsModel of a "stats" period (getRecords with statisticsType; the
        // salesman's: uploadParams); getRecords without it is the team list (see TeamApi)
        ApiServer.register("getRecords", DataApi::recordsOrTeam);
        ApiServer.register("uploadParams", r -> activityStatistics(r, statsPeriod(r)));
        // trend charts (GTransactionAnalysisModel {xdata, ydata}) ending with the "last" period;
        // active merchants' (fetchDetail / fetchSummary with params: see MerchantApi)
        ApiServer.register("fetchHistory", r -> trend(r, "trans"));
        // per direct sub-agent, a "last" period: active merchants, transactions
        ApiServer.register("fetchDetailPage", DataApi::activeBySubAgent);
        ApiServer.register("fetchHistoryPage", DataApi::tradeBySubAgent);
        // [GDataChartModel] of the last 7 days (1) or 6 months (2) (agent: getPageData(page),
        // salesman: loadData(id))
        ApiServer.register("getPageData", r -> chart(r, r.integer(1, "page")));
        ApiServer.register("loadData", r -> chart(r, r.integer(1, "id")));
        // statistics detail: [TransactionStatisticsModel] per day (1) or month (2), newest first,
        // ten a page, from keyword (end) back to pageSize (start), both "yyyyMMddHHmmss"; and the
        // totals of that span (HomeSummaryModel); the argument names are the app's
        ApiServer.register("fetchComments", DataApi::statisticsRows);
        ApiServer.register("fetchCommentPage", DataApi::statisticsTotals);
        // transaction management: merchants with their transactions (GTransactionManagementModel)
        // and the totals (GTransactionManageStaticsictModel)
        ApiServer.register("getTransactionManagement", DataApi::transactionsByMerchant);
        ApiServer.register("getTransactionManageStatistics", DataApi::transactionTotals);
    }

    /** getRecords: activity statistics (statisticsType), or the team list (see TeamApi). */
    static Object recordsOrTeam(Req r) throws ApiException {
        if (r.has("statisticsType")) {
            return activityStatistics(r, statsPeriod(r));
        }
        return TeamApi.teamList(r);
    }

    static Object activeMerchants(Req r) throws ApiException {
        return trend(r, "active");
    }

    static Object activeSummary(Req r) throws ApiException {
        return activityStatistics(r, lastPeriod(r));
    }

    /** The "last" period of statisticsType: 1 yesterday, 2 last week (Monday to Sunday), 3 last month. */
    static State.Period lastPeriod(Req r) throws ApiException {
        return lastPeriod(r.state.today(), r.integer(1, "statisticsType", "dateType"), 0);
    }

    /** The "last" period of a type, moved back back periods. */
    static State.Period lastPeriod(LocalDate t, int type, int back) throws ApiException {
        switch (type) {
            case 1: {
                LocalDate d = t.minusDays(1 + back);
                return new State.Period(d, d);
            }
            case 2: {
                LocalDate monday = t.with(DayOfWeek.MONDAY).minusWeeks(1 + back);
                return new State.Period(monday, monday.plusDays(6));
            }
            case 3: {
                LocalDate first = t.withDayOfMonth(1).minusMonths(1 + back);
                return new State.Period(first, first.plusMonths(1).minusDays(1));
            }
            default:
                throw ApiException.bad("时间类型错误: " + type);
        }
    }

    static final DateTimeFormatter DOTS = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    static final DateTimeFormatter DOT_MONTH = DateTimeFormatter.ofPattern("yyyy.MM");

    /**
     * A trend over the 7 days, 7 weeks or 6 months up to the "last" period of statisticsType:
     * labels "yyyy.MM.dd", "yyyy.MM.dd-yyyy.MM.dd" or "yyyy.MM"; series of transaction amount
     * and count and trading merchants ("trans"), or active merchants and active rate ("active").
     */
    static Object trend(Req r, String kind) throws ApiException {
        int type = r.integer(1, "statisticsType", "dateType");
        List<JSONObject> merchants = scopeMerchants(r);
        List<JSONObject> tx = r.state.transactionsOf(merchants);
        List<String> labels = new ArrayList<>();
        List<Double> first = new ArrayList<>();
        List<Double> second = new ArrayList<>();
        List<Double> third = new ArrayList<>();
        int n = type == 3 ? 6 : 7;
        for (int i = n - 1; i >= 0; i--) {
            State.Period p = lastPeriod(r.state.today(), type, i);
            String label = type == 1 ? p.from.format(DOTS)
                    : type == 2 ? p.from.format(DOTS) + "-" + p.to.format(DOTS) : p.from.format(DOT_MONTH);
            double amount = 0;
            int count = 0;
            Set<String> active = new HashSet<>();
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
                third.add((double) active.size());
            } else {
                first.add((double) active.size());
                second.add(State.round2(merchants.isEmpty() ? 0 : active.size() * 100.0 / merchants.size()));
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("xdata", labels);
        JSONArray y = new JSONArray();
        JSONObject a = new JSONObject(true);
        a.put("name", kind.equals("trans") ? "交易金额" : "活跃商户数");
        a.put("data", first);
        JSONObject b = new JSONObject(true);
        b.put("name", kind.equals("trans") ? "交易笔数" : "活跃率");
        b.put("data", second);
        y.add(a);
        y.add(b);
        if (kind.equals("trans")) {
            JSONObject c = new JSONObject(true);
            c.put("name", "交易商户数");
            c.put("data", third);
            y.add(c);
        }
        o.put("ydata", y);
        return o;
    }

    /** The signed-in agent's direct sub-agents with their tree's merchants. */
    static List<JSONObject[]> subAgentScopes(Req r) throws ApiException {
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可查看");
        }
        State st = r.state;
        String me = r.session.id();
        List<JSONObject[]> out = new ArrayList<>();
        for (JSONObject a : st.where("agents", x -> me.equals(x.getString("parentAgentId")))) {
            out.add(new JSONObject[]{a});
        }
        return out;
    }

    static List<JSONObject> treeMerchants(State st, String agentId) {
        Set<String> tree = st.agentTree(agentId);
        return st.where("merchants", m -> tree.contains(m.getString("agentId")));
    }

    static JSONObject agentHead(JSONObject a) {
        JSONObject o = new JSONObject(true);
        o.put("agentId", a.getString("agentId"));
        o.put("agentCode", a.getString("agentCode"));
        o.put("agentName", a.getString("agentName"));
        return o;
    }

    /** GActivityMerchantDetailsModel: active merchants per direct sub-agent (sortType 1 desc, 2 asc by rate). */
    static Object activeBySubAgent(Req r) throws ApiException {
        State.Period p = lastPeriod(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject[] s : subAgentScopes(r)) {
            List<JSONObject> ms = treeMerchants(r.state, s[0].getString("agentId"));
            Set<String> active = new HashSet<>();
            for (JSONObject t : r.state.transactionsOf(ms)) {
                if (p.contains(t.getString("createTime"))) {
                    active.add(t.getString("merchantId"));
                }
            }
            JSONObject o = agentHead(s[0]);
            o.put("merchantNumber", String.valueOf(ms.size()));
            o.put("activeNumber", String.valueOf(active.size()));
            o.put("activeRate", State.money(ms.isEmpty() ? 0 : active.size() * 100.0 / ms.size()));
            rows.add(o);
        }
        Comparator<JSONObject> c = Comparator.comparingDouble(o -> o.getDoubleValue("activeRate"));
        rows.sort(r.integer(1, "sortType") % 2 == 0 ? c : c.reversed());
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /**
     * The transactions of each direct sub-agent's tree in a "last" period {agentId, agentCode,
     * agentName, liveMerNum, liveMerTransAmount, liveMerTransNum}, by amount, largest first.
     */
    static Object tradeBySubAgent(Req r) throws ApiException {
        State.Period p = lastPeriod(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject[] s : subAgentScopes(r)) {
            JSONObject o = agentHead(s[0]);
            o.putAll(trading(r.state, treeMerchants(r.state, s[0].getString("agentId")), p));
            rows.add(o);
        }
        rows.sort(Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("liveMerTransAmount")).reversed());
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static Object resultsSummary(Req r) throws ApiException {
        int type = r.integer(1, "page", "summaryType", "type", "dateType", "customerId");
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

    /** Counts of the user's lost and declining merchants (see MerchantListApi.lossKind). */
    static Object merchantLoss(Req r) {
        State st = r.state;
        int none = 0;
        int declining = 0;
        for (JSONObject m : st.merchantsOf(r.session)) {
            int kind = MerchantListApi.lossKind(st, m);
            if (kind == MerchantListApi.LOST) {
                none++;
            } else if (kind == MerchantListApi.DECLINING) {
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
            return treeMerchants(st, agentId);
        }
        return st.merchantsOf(r.session);
    }

    /** GTranStatisticsModel of merchants in a period. */
    static JSONObject trading(State st, List<JSONObject> merchants, State.Period p) {
        Set<String> live = new LinkedHashSet<>();
        double amount = 0;
        int count = 0;
        for (JSONObject t : st.transactionsOf(merchants)) {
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

    static Object tradingStatistics(Req r, State.Period p) throws ApiException {
        return trading(r.state, scopeMerchants(r), p);
    }

    static Object activityStatistics(Req r, State.Period p) throws ApiException {
        List<JSONObject> merchants = scopeMerchants(r);
        Set<String> active = new LinkedHashSet<>();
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

    /** [GDataChartModel] of the user's merchants: the last 7 days (1) or 6 months (2). */
    static Object chart(Req r, int type) throws ApiException {
        return HomeApi.trend(r.state, r.state.merchantsOf(r.session), type);
    }

    // ------------------------------------------------------------------ statistics detail

    /** The span of a statistics detail request; an empty start is the user's first day. */
    static LocalDate[] span(Req r) throws ApiException {
        String start = r.str("pageSize");
        String end = r.str("keyword");
        LocalDate from = start.isEmpty() ? State.day(r.user().getString("createTime")) : State.day(start);
        LocalDate to = end.isEmpty() ? r.state.today() : State.day(end);
        if (from == null || to == null) {
            throw ApiException.bad("查询时间格式错误");
        }
        return new LocalDate[]{from, to};
    }

    static int detailType(Req r) throws ApiException {
        int type = r.integer(1, "pageNo");
        if (type != 1 && type != 2) {
            throw ApiException.bad("时间类型错误: " + type);
        }
        return type;
    }

    /** Rows per day or month, newest first, ten from the end of the span. */
    static Object statisticsRows(Req r) throws ApiException {
        int type = detailType(r);
        LocalDate[] span = span(r);
        List<JSONObject> merchants = r.state.merchantsOf(r.session);
        List<JSONObject> rows = new ArrayList<>();
        if (type == 1) {
            for (LocalDate d = span[1]; !d.isBefore(span[0]) && rows.size() < 10; d = d.minusDays(1)) {
                JSONObject row = HomeApi.bucket(r.state, merchants, HomeApi.dayPeriod(d), d.format(HomeApi.DAY));
                compare(row, HomeApi.bucket(r.state, merchants, HomeApi.dayPeriod(d.minusDays(1)), ""));
                rows.add(row);
            }
        } else {
            for (LocalDate d = span[1].withDayOfMonth(1); !d.isBefore(span[0].withDayOfMonth(1)) && rows.size() < 10;
                 d = d.minusMonths(1)) {
                JSONObject row = HomeApi.bucket(r.state, merchants, HomeApi.monthPeriod(d), d.format(HomeApi.MONTH));
                compare(row, HomeApi.bucket(r.state, merchants, HomeApi.monthPeriod(d.minusMonths(1)), ""));
                rows.add(row);
            }
        }
        for (JSONObject row : rows) {
            row.put("transAmount", State.money(row.getDoubleValue("transAmount")));
        }
        return rows;
    }

    /** transAmountCompared: the change of the amount against the period before, in percent. */
    static void compare(JSONObject row, JSONObject before) {
        double now = row.getDoubleValue("transAmount");
        double was = before.getDoubleValue("transAmount");
        row.put("transAmountCompared", was == 0 ? (now == 0 ? 0 : 100) : State.round2((now - was) * 100 / was));
    }

    /** HomeSummaryModel: amount, count, new merchants and bound devices over the span. */
    static Object statisticsTotals(Req r) throws ApiException {
        detailType(r);
        LocalDate[] span = span(r);
        JSONObject b = HomeApi.bucket(r.state, r.state.merchantsOf(r.session), new State.Period(span[0], span[1]), "");
        b.remove("statisticsTime");
        return b;
    }

    // ------------------------------------------------------------------ transaction management

    /** The period of a timeStatus (1 today, 2 yesterday, 3 this week, 4 this month, 5 sTime..eTime). */
    static State.Period timeStatusPeriod(Req r) throws ApiException {
        LocalDate t = r.state.today();
        switch (r.integer(1, "timeStatus")) {
            case 1:
                return new State.Period(t, t);
            case 2:
                return new State.Period(t.minusDays(1), t.minusDays(1));
            case 3:
                return new State.Period(t.with(DayOfWeek.MONDAY), t);
            case 4:
                return new State.Period(t.withDayOfMonth(1), t);
            case 5: {
                LocalDate from = r.has("sTime") ? State.day(r.str("sTime")) : null;
                LocalDate to = r.has("eTime") ? State.day(r.str("eTime")) : null;
                if (from == null && to == null) {
                    throw ApiException.bad("自定义时间不能为空！");
                }
                if (from != null && to != null && to.isBefore(from)) {
                    throw ApiException.bad("结束时间不能早于开始时间");
                }
                return new State.Period(from, to);
            }
            default:
                throw ApiException.bad("时间类型错误: " + r.str("timeStatus"));
        }
    }

    /**
     * The merchants of a transaction management query: the user's, narrowed to a salesman
     * (salesmanId, the agent's own), a sub-agent's tree (agentId) and a name or number
     * (searchName).
     */
    static List<JSONObject> managedMerchants(Req r) throws ApiException {
        State st = r.state;
        List<JSONObject> merchants = scopeMerchants(r);
        String salesmanId = r.str("salesmanId");
        if (!salesmanId.isEmpty()) {
            if (!r.isAgent() || st.find("salesmen", "salesmanId", salesmanId) == null
                    || !r.session.id().equals(st.find("salesmen", "salesmanId", salesmanId).getString("agentId"))) {
                throw ApiException.bad("业务员不存在");
            }
            merchants.removeIf(m -> !salesmanId.equals(m.getString("salesmanId")));
        }
        String name = r.str("searchName").trim();
        if (!name.isEmpty()) {
            merchants.removeIf(m -> !m.getString("shopName").contains(name) && !m.getString("merchantName").contains(name)
                    && !m.getString("merchantNo").contains(name) && !m.getString("merchantId").equals(name));
        }
        return merchants;
    }

    static Object transactionsByMerchant(Req r) throws ApiException {
        State.Period p = timeStatusPeriod(r);
        List<JSONObject> merchants = managedMerchants(r);
        Map<String, JSONObject> byId = new HashMap<>();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : merchants) {
            JSONObject o = new JSONObject(true);
            o.put("merchantId", m.getString("merchantId"));
            o.put("shopName", m.getString("shopName"));
            o.put("transAmount", 0.0);
            o.put("transNum", 0);
            byId.put(m.getString("merchantId"), o);
        }
        for (JSONObject t : r.state.transactionsOf(merchants)) {
            if (p.contains(t.getString("createTime"))) {
                JSONObject o = byId.get(t.getString("merchantId"));
                if (o.getIntValue("transNum") == 0) {
                    rows.add(o);
                }
                o.put("transAmount", o.getDoubleValue("transAmount") + t.getDoubleValue("amount"));
                o.put("transNum", o.getIntValue("transNum") + 1);
            }
        }
        rows.sort(Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("transAmount")).reversed());
        for (JSONObject o : rows) {
            o.put("transAmount", State.money(o.getDoubleValue("transAmount")));
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static Object transactionTotals(Req r) throws ApiException {
        State.Period p = timeStatusPeriod(r);
        double amount = 0;
        int count = 0;
        for (JSONObject t : r.state.transactionsOf(managedMerchants(r))) {
            if (p.contains(t.getString("createTime"))) {
                amount += t.getDoubleValue("amount");
                count++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("transAmount", State.money(amount));
        o.put("transNum", count);
        return o;
    }
}
