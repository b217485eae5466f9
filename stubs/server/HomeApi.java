/**
 * Part of the stand-in for the app's backend (see ApiServer): the home tabs (agent and
 * salesman): who is signed in, summary figures, banners, rankings, certification, push
 * registration.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class HomeApi {

    private HomeApi() {
    }

    static void register() {
        // GMerInfoModel of the signed-in agent or salesman
        ApiServer.register("getMerInfo", HomeApi::userInfo);
        ApiServer.register("getOemConfig", HomeApi::userInfo);
        ApiServer.register("getHomeType", HomeApi::homeType);
        ApiServer.register("getHomeSummary", HomeApi::homeSummary);
        // banners {total, rows} (agent home: getHomeInitData; salesman home: getTodayStats)
        ApiServer.register("getHomeInitData", HomeApi::banners);
        ApiServer.register("getTodayStats", HomeApi::banners);
        // salesman ranking / team (sub-agent) ranking
        ApiServer.register("getPagedData", HomeApi::salesmanRanking);
        ApiServer.register("queryData", HomeApi::teamRanking);
        // a ranked member's trends [GDataChartModel] (type 1: last 7 days, 2: last 6 months):
        // a sub-agent's (agentId) and a salesman's (salesmanId)
        ApiServer.register("queryList", HomeApi::agentTrend);
        ApiServer.register("postOrder", HomeApi::salesmanTrend);
        // a sub-agent's statistics per day (type 1) or month (type 2), newest first, from endTime
        // back to startTime ("yyyyMMddHHmmss"), ten rows a page [TransactionStatisticsModel]
        ApiServer.register("queryListPage", HomeApi::agentStatistics);
        ApiServer.register("isCertified", HomeApi::isCertified);
        // push registration {deviceType, deviceToken}
        ApiServer.register("submitFeedback", HomeApi::registerPush);
        ApiServer.register("getRecordByNo", HomeApi::registerPush);
    }

    /** The signed-in user as GMerInfoModel reads it. */
    static Object userInfo(Req r) {
        return userInfo(r.state, r.session);
    }

    static JSONObject userInfo(State st, State.Session s) {
        JSONObject u = s.user;
        JSONObject agent = st.agentOf(s);
        JSONObject o = new JSONObject(true);
        o.put("userType", s.userType);
        o.put("agentId", agent.getString("agentId"));
        o.put("agentCode", agent.getString("agentCode"));
        o.put("agentName", agent.getString("agentName"));
        o.put("agentMobile", agent.getString("agentMobile"));
        o.put("agentLevel", agent.getIntValue("agentLevel"));
        o.put("agentType", agent.getIntValue("agentType"));
        o.put("modePay", agent.getString("modePay"));
        o.put("headIcon", u.getString("headIcon"));
        o.put("idcardName", u.getString("idcardName"));
        o.put("createTime", u.getString("createTime"));
        o.put("state", u.getIntValue("state"));
        if (s.userType == State.SALESMAN) {
            o.put("account", u.getString("salesmanMobile"));
            o.put("accountId", u.getString("salesmanId"));
            o.put("salesmanId", u.getString("salesmanId"));
            o.put("salesmanName", u.getString("salesmanName"));
            o.put("salesmanMobile", u.getString("salesmanMobile"));
            o.put("salesmanHeadIcon", u.getString("headIcon"));
            o.put("salesmanState", u.getIntValue("salesmanState"));
            o.put("certifyState", u.getIntValue("certifyState"));
        } else {
            o.put("account", u.getString("agentMobile"));
            o.put("accountId", u.getString("agentId"));
            o.put("certifyState", u.getIntValue("certifyState"));
        }
        return o;
    }

    static Object homeType(Req r) {
        JSONObject agent = r.state.agentOf(r.session);
        return agent.containsKey("homeType") ? agent.getIntValue("homeType") : r.session.userType;
    }

    /** HomeSummaryModel of a "home" period: 1 today, 2 this month, 3 yesterday. */
    static Object homeSummary(Req r) throws ApiException {
        int type = r.integer(1, "type", "gType", "dateType");
        State.Period p = r.state.period("home", type, null, null);
        return summary(r.state, r.session, p, false);
    }

    /**
     * Figures of a period for the user: transaction amount and count, new merchants, newly bound
     * devices; with team counts (new sub-agents and salesmen) when asked.
     */
    static JSONObject summary(State st, State.Session s, State.Period p, boolean team) {
        List<JSONObject> merchants = st.merchantsOf(s);
        List<JSONObject> tx = new ArrayList<>();
        for (JSONObject t : st.transactionsOf(merchants)) {
            if (p.contains(t.getString("createTime"))) {
                tx.add(t);
            }
        }
        int newMerchants = 0;
        for (JSONObject m : merchants) {
            if (p.contains(m.getString("createTime"))) {
                newMerchants++;
            }
        }
        int bound = 0;
        Set<String> ids = st.merchantIds(merchants);
        for (Object o : st.table("devices")) {
            JSONObject d = (JSONObject) o;
            if (ids.contains(d.getString("merchantId")) && p.contains(d.getString("bindTime"))) {
                bound++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("transAmount", State.sum(tx, "amount"));
        o.put("transNum", tx.size());
        o.put("merchantNum", newMerchants);
        o.put("deviceNum", bound);
        if (team) {
            int agents = 0;
            int salesmen = 0;
            if (s.userType == State.AGENT) {
                Set<String> tree = st.agentTree(s.id());
                for (Object a : st.table("agents")) {
                    JSONObject ag = (JSONObject) a;
                    if (!ag.getString("agentId").equals(s.id()) && tree.contains(ag.getString("agentId"))
                            && p.contains(ag.getString("createTime"))) {
                        agents++;
                    }
                }
                for (Object x : st.table("salesmen")) {
                    JSONObject sm = (JSONObject) x;
                    if (tree.contains(sm.getString("agentId")) && p.contains(sm.getString("createTime"))) {
                        salesmen++;
                    }
                }
            }
            o.put("agentNumber", agents);
            o.put("salesmanNumber", salesmen);
        }
        return o;
    }

    static Object banners(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : r.state.where("banners", b -> b.getIntValue("state") == 1)) {
            JSONObject o = new JSONObject(true);
            o.put("id", b.getString("id"));
            o.put("topic", b.getString("topic"));
            o.put("dropUrl", b.getString("dropUrl"));
            o.put("bannerImgUrl", b.getString("bannerImgUrl"));
            o.put("sort", b.getIntValue("sort"));
            rows.add(o);
        }
        rows.sort(Comparator.comparingInt(o -> o.getIntValue("sort")));
        return State.page(rows, 1, Math.max(1, rows.size()));
    }

    /** Figures of a set of merchants in a period, for ranking rows. */
    static void rankFigures(State st, List<JSONObject> merchants, State.Period p, JSONObject into) {
        List<JSONObject> tx = new ArrayList<>();
        for (JSONObject t : st.transactionsOf(merchants)) {
            if (p.contains(t.getString("createTime"))) {
                tx.add(t);
            }
        }
        int newMer = 0;
        for (JSONObject m : merchants) {
            if (p.contains(m.getString("createTime"))) {
                newMer++;
            }
        }
        Set<String> ids = st.merchantIds(merchants);
        int bound = 0;
        int devTotal = 0;
        for (Object o : st.table("devices")) {
            JSONObject d = (JSONObject) o;
            if (ids.contains(d.getString("merchantId"))) {
                devTotal++;
                if (p.contains(d.getString("bindTime"))) {
                    bound++;
                }
            }
        }
        into.put("transAmount", State.money(State.sum(tx, "amount")));
        into.put("transNum", tx.size());
        into.put("merNum", String.valueOf(newMer));
        into.put("merTotal", merchants.size());
        into.put("bindDeviceNum", String.valueOf(bound));
        into.put("deviceTotal", devTotal);
        java.util.Set<String> traded = new java.util.HashSet<>();
        for (JSONObject t : tx) {
            traded.add(t.getString("merchantId"));
        }
        into.put("zeroMerNum", merchants.size() - traded.size());
    }

    /**
     * Ranking order of a sortType: pairs of (descending odd, ascending even) over 1-2 new
     * merchants, 3-4 newly bound devices, 5-6 transaction amount, 7-8 transaction count, 9-10
     * merchants (salesmen: merchants without transactions), 11-12 devices, 13-14 sub-agents,
     * 15-16 salesmen. Each row also tells which figure it is sorted by (the "...Type" fields).
     */
    static final String[] SORT_KEYS = {"merNum", "bindDeviceNum", "transAmount", "transNum", "merTotal",
            "deviceTotal", "agentNum", "salesmanNum"};
    static final String[] SORT_FLAGS = {"newStoreType", "bindDeviceType", "tranAmountType", "tranNumType",
            "merNumType", "deviceType", "agentType", "salesmanType"};

    static void sortRanking(List<JSONObject> rows, int sortType, boolean salesmen) {
        int t = sortType < 1 || sortType > 16 ? 1 : sortType;
        int group = (t - 1) / 2;
        String key = salesmen && group == 4 ? "zeroMerNum" : SORT_KEYS[group];
        Comparator<JSONObject> c = Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue(key));
        rows.sort(t % 2 == 1 ? c.reversed() : c);
        for (JSONObject o : rows) {
            for (int i = 0; i < SORT_FLAGS.length; i++) {
                o.put(SORT_FLAGS[i], i == group ? t : 0);
            }
            if (salesmen) {
                o.put("zeroMerNumType", group == 4 ? t : 0);
            }
        }
    }

    static void numberRanks(List<JSONObject> rows) {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rankNo", i + 1);
        }
    }

    /** Salesmen of the agent ranked in a "home" period (dateType); page by pageNum/pageSize. */
    static Object salesmanRanking(Req r) throws ApiException {
        State st = r.state;
        State.Period p = st.period("home", r.integer(1, "dateType"), null, null);
        String agentId = st.agentOf(r.session).getString("agentId");
        List<JSONObject> rows = new ArrayList<>();
        String name = r.str("salesmanName", "keyword").trim();
        for (JSONObject sm : st.where("salesmen", x -> agentId.equals(x.getString("agentId"))
                && (name.isEmpty() || x.getString("salesmanName").contains(name)))) {
            String id = sm.getString("salesmanId");
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("salesmanName", sm.getString("salesmanName"));
            o.put("createTime", sm.getString("createTime"));
            rankFigures(st, st.where("merchants", m -> id.equals(m.getString("salesmanId"))), p, o);
            rows.add(o);
        }
        sortRanking(rows, r.integer(1, "sortType"), true);
        numberRanks(rows);
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /** Direct sub-agents ranked in a "home" period by their whole tree's figures. */
    static Object teamRanking(Req r) throws ApiException {
        State st = r.state;
        State.Period p = st.period("home", r.integer(1, "dateType"), null, null);
        String agentId = st.agentOf(r.session).getString("agentId");
        List<JSONObject> rows = new ArrayList<>();
        String key = r.str("agentNameOrCode", "keyword").trim();
        for (JSONObject a : st.where("agents", x -> agentId.equals(x.getString("parentAgentId"))
                && (key.isEmpty() || x.getString("agentName").contains(key) || x.getString("agentCode").contains(key)))) {
            Set<String> tree = st.agentTree(a.getString("agentId"));
            JSONObject o = new JSONObject(true);
            o.put("agentId", a.getString("agentId"));
            o.put("agentName", a.getString("agentName"));
            o.put("createTime", a.getString("createTime"));
            o.put("agentNum", tree.size() - 1);
            o.put("salesmanNum", st.where("salesmen", x -> tree.contains(x.getString("agentId"))).size());
            rankFigures(st, st.where("merchants", m -> tree.contains(m.getString("agentId"))), p, o);
            rows.add(o);
        }
        sortRanking(rows, r.integer(1, "sortType"), false);
        numberRanks(rows);
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /** IsCertifiedModel of an agent (by agentId, agentCode or the signed-in agent). */
    static Object isCertified(Req r) throws ApiException {
        State st = r.state;
        String key = r.str("merNo", "agentId", "agentCode", "id");
        JSONObject a = key.isEmpty() ? st.agentOf(r.session) : st.find("agents", "agentId", key);
        if (a == null) {
            a = st.find("agents", "agentCode", key);
        }
        if (a == null) {
            throw ApiException.bad("代理商不存在");
        }
        String id = a.getString("agentId");
        JSONObject parent = st.find("agents", "agentId", a.getString("parentAgentId"));
        JSONObject o = new JSONObject(true);
        o.put("agentCode", a.getString("agentCode"));
        o.put("agentMobile", a.getString("agentMobile"));
        o.put("agentName", a.getString("agentName"));
        o.put("agentNum", String.valueOf(st.where("agents", x -> id.equals(x.getString("parentAgentId"))).size()));
        o.put("salesmanNum", String.valueOf(st.where("salesmen", x -> id.equals(x.getString("agentId"))).size()));
        o.put("agentSuperiors", parent == null ? "" : parent.getString("agentName"));
        o.put("certifyState", a.getIntValue("certifyState"));
        o.put("email", a.getString("email"));
        o.put("state", a.getIntValue("state"));
        return o;
    }

    /** Push registration of this device for the signed-in user. */
    static Object registerPush(Req r) throws ApiException {
        String token = r.need("设备标识", "deviceToken", "registrationId");
        int deviceType = r.integer(1, "deviceType");
        String userId = r.session.id();
        JSONObject reg = null;
        for (JSONObject x : r.state.where("pushRegistrations", x -> userId.equals(x.getString("userId")))) {
            reg = x;
        }
        if (reg == null) {
            reg = new JSONObject(true);
            reg.put("userId", userId);
            r.state.table("pushRegistrations").add(reg);
        }
        reg.put("deviceToken", token);
        reg.put("deviceType", deviceType);
        reg.put("updateTime", r.state.now());
        return null;
    }

    // ------------------------------------------------------------------ a ranked member's figures

    /** A sub-agent of the signed-in agent's tree (not the agent itself). */
    static JSONObject subAgent(Req r) throws ApiException {
        String id = r.need("代理商编号", "agentId");
        JSONObject a = r.state.find("agents", "agentId", id);
        if (a == null || id.equals(r.state.agentOf(r.session).getString("agentId"))
                || !r.state.agentTree(r.state.agentOf(r.session).getString("agentId")).contains(id)) {
            throw ApiException.bad("代理商不存在");
        }
        return a;
    }

    static List<JSONObject> treeMerchants(State st, String agentId) {
        Set<String> tree = st.agentTree(agentId);
        return st.where("merchants", m -> tree.contains(m.getString("agentId")));
    }

    static Object agentTrend(Req r) throws ApiException {
        JSONObject a = subAgent(r);
        return trend(r.state, treeMerchants(r.state, a.getString("agentId")), r.integer(1, "type"));
    }

    static Object salesmanTrend(Req r) throws ApiException {
        String id = r.need("业务员编号", "salesmanId");
        String agentId = r.state.agentOf(r.session).getString("agentId");
        JSONObject sm = r.state.find("salesmen", "salesmanId", id);
        if (sm == null || !agentId.equals(sm.getString("agentId"))) {
            throw ApiException.bad("业务员不存在");
        }
        return trend(r.state, r.state.where("merchants", m -> id.equals(m.getString("salesmanId"))),
                r.integer(1, "type"));
    }

    /** Figures of the merchants in one day or month: amount, count, new merchants, new bindings. */
    static JSONObject bucket(State st, List<JSONObject> merchants, State.Period p, String label) {
        JSONObject o = new JSONObject(true);
        rankFigures(st, merchants, p, o);
        JSONObject row = new JSONObject(true);
        row.put("statisticsTime", label);
        row.put("transAmount", o.getDoubleValue("transAmount"));
        row.put("transNum", o.getIntValue("transNum"));
        row.put("merchantNum", Integer.parseInt(o.getString("merNum")));
        row.put("deviceNum", Integer.parseInt(o.getString("bindDeviceNum")));
        return row;
    }

    static State.Period dayPeriod(LocalDate d) {
        return new State.Period(d, d);
    }

    static State.Period monthPeriod(LocalDate anyDay) {
        LocalDate first = anyDay.withDayOfMonth(1);
        return new State.Period(first, first.plusMonths(1).minusDays(1));
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    static Object trend(State st, List<JSONObject> merchants, int type) throws ApiException {
        if (type != 1 && type != 2) {
            throw ApiException.bad("时间类型错误: " + type);
        }
        List<JSONObject> rows = new ArrayList<>();
        LocalDate t = st.today();
        for (int i = type == 1 ? 6 : 5; i >= 0; i--) {
            if (type == 1) {
                LocalDate d = t.minusDays(i);
                rows.add(bucket(st, merchants, dayPeriod(d), d.format(DAY)));
            } else {
                LocalDate d = t.withDayOfMonth(1).minusMonths(i);
                rows.add(bucket(st, merchants, monthPeriod(d), d.format(MONTH)));
            }
        }
        return rows;
    }

    static Object agentStatistics(Req r) throws ApiException {
        JSONObject a = subAgent(r);
        int type = r.integer(1, "type");
        if (type != 1 && type != 2) {
            throw ApiException.bad("时间类型错误: " + type);
        }
        LocalDate joined = State.day(a.getString("createTime"));
        LocalDate from = r.str("startTime").isEmpty() ? joined : State.day(r.str("startTime"));
        LocalDate to = r.str("endTime").isEmpty() ? r.state.today() : State.day(r.str("endTime"));
        if (from == null || to == null) {
            throw ApiException.bad("查询时间格式错误");
        }
        if (to.isBefore(from) && (type == 1 || to.withDayOfMonth(1).isBefore(from.withDayOfMonth(1)))) {
            return new ArrayList<>();
        }
        List<JSONObject> merchants = treeMerchants(r.state, a.getString("agentId"));
        List<JSONObject> rows = new ArrayList<>();
        if (type == 1) {
            for (LocalDate d = to; !d.isBefore(from) && rows.size() < 10; d = d.minusDays(1)) {
                rows.add(bucket(r.state, merchants, dayPeriod(d), d.format(DAY)));
            }
        } else {
            for (LocalDate d = to.withDayOfMonth(1); !d.isBefore(from.withDayOfMonth(1)) && rows.size() < 10;
                 d = d.minusMonths(1)) {
                rows.add(bucket(r.state, merchants, monthPeriod(d), d.format(MONTH)));
            }
        }
        for (JSONObject row : rows) {
            row.put("transAmount", State.money(row.getDoubleValue("transAmount")));
        }
        return rows;
    }
}
