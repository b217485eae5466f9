/**
 * Part of the stand-in for the app's backend (see ApiServer): the merchant lists beyond the own
 * merchants (the lower agents' merchants, the agents to filter by), lost and declining merchants,
 * a merchant's operating trend, fee rate changes and their records, authorization QR pictures.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MerchantListApi {

    /** Kinds of loss: 2 declining (turnover fell each day), 3 lost (no turnover). */
    static final int DECLINING = 2;
    static final int LOST = 3;
    /** Days in a row that make a merchant declining or lost. */
    static final int LOSS_DAYS = 3;

    /** Fee rate kinds by transType (as the app lists them) and their key in a merchant's "rates". */
    static final int[] RATE_TYPES = {1, 2, 3, 4, 6, 8};
    static final String[] RATE_KEYS = {"wxRate", "aliRate", "unionRate", "unionLargeRate", "debitRate", "creditRate"};
    static final String[] RATE_NAMES = {"微信费率", "支付宝费率", "云闪付≤1000费率", "云闪付>1000费率", "刷卡储蓄卡费率", "刷卡信用卡费率"};

    private MerchantListApi() {
    }

    static void register() {
        // requestByKey: a JSON body (PMerchantLoss) asks for lost / declining merchants
        // (GMerchantLossModel); a key asks for a wallet entry (WalletApi)
        ApiServer.register("requestByKey", r -> r.json != null ? lossList(r) : WalletApi.entry(r));
        // the lower agents' merchants (DirectMerchantModel) and their counts per type ([DirectStaticModel])
        ApiServer.register("getSubordinateMerchants", MerchantListApi::subordinatePage);
        ApiServer.register("getSubordinateMerchantCounts", MerchantListApi::subordinateCounts);
        // agents to filter by ([DirectlyModel]): the direct subordinates, every lower agent, a search
        ApiServer.register("fetchCurrentUser", r -> agents(r, true, ""));
        ApiServer.register("fetchUserList", r -> agents(r, false, ""));
        ApiServer.register("searchUsers", r -> agents(r, false, r.need("搜索内容", "keyword")));
        // a merchant's turnover per day / week / month: amounts ([AmountChartModel]), counts ([NumChartModel])
        ApiServer.register("queryRecords", r -> trend(r, r.str("mobNo"), r.integer(1, "drType"), true));
        ApiServer.register("queryRecordsByType", r -> trend(r, r.str("mobNo"), r.integer(1, "drType"), false));
        ApiServer.register("searchList", r -> trend(r, r.str("keywork"), r.integer(1, "currentPage"), true));
        ApiServer.register("listByType", r -> trend(r, r.str("type"), r.integer(1, "page"), false));
        // a merchant's details again (DirectlyDetailsModel), its new fee rates (RateModel body), their records
        ApiServer.register("loadByName", r -> MerchantApi.merchantDetail(r, r.need("商户编号", "keyword")));
        ApiServer.register("loadById", MerchantListApi::updateRates);
        ApiServer.register("getRateModifyRecords", MerchantListApi::rateRecords);
    }

    // ------------------------------------------------------------------ agents

    static JSONObject agent(State st, String agentId) {
        return st.find("agents", "agentId", agentId);
    }

    /** The agent just below root on the way up from agentId, or null when agentId is root itself. */
    static JSONObject directSubordinate(State st, String rootId, String agentId) {
        JSONObject a = agent(st, agentId);
        while (a != null && !rootId.equals(a.getString("agentId"))) {
            if (rootId.equals(a.getString("parentAgentId"))) {
                return a;
            }
            a = agent(st, a.getString("parentAgentId"));
        }
        return null;
    }

    static String agentInfo(JSONObject a) {
        return a == null ? "" : a.getString("agentName") + "(" + a.getString("agentCode") + ")";
    }

    static Object agents(Req r, boolean directOnly, String keyword) throws ApiException {
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可查看下级代理商");
        }
        String me = r.session.id();
        Set<String> tree = r.state.agentTree(me);
        JSONArray out = new JSONArray();
        for (Object o : r.state.table("agents")) {
            JSONObject a = (JSONObject) o;
            String id = a.getString("agentId");
            if (id.equals(me) || !tree.contains(id) || (directOnly && !me.equals(a.getString("parentAgentId")))) {
                continue;
            }
            if (!keyword.isEmpty() && !(a.getString("agentName").contains(keyword) || a.getString("agentCode").contains(keyword)
                    || a.getString("agentMobile").contains(keyword))) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("agentId", id);
            row.put("agentLevel", a.getIntValue("agentLevel"));
            row.put("agentMessage", agentInfo(a));
            out.add(row);
        }
        return out;
    }

    // ------------------------------------------------------------------ the lower agents' merchants

    /** Merchants of the agents below the user, of one direct subordinate's tree when childAgentId is given. */
    static List<JSONObject> subordinateMerchants(Req r) throws ApiException {
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可查看下级商户");
        }
        String me = r.session.id();
        Set<String> tree = r.state.agentTree(me);
        tree.remove(me);
        String child = r.str("childAgentId");
        if (!child.isEmpty()) {
            if (!tree.contains(child)) {
                throw ApiException.bad("无权查看该代理商的商户");
            }
            tree = r.state.agentTree(child);
        }
        Set<String> scope = tree;
        return MerchantApi.filtered(r, r.state.where("merchants", m -> scope.contains(m.getString("agentId"))));
    }

    static Object subordinatePage(Req r) throws ApiException {
        List<JSONObject> rows = new ArrayList<>();
        String me = r.session.id();
        for (JSONObject m : subordinateMerchants(r)) {
            JSONObject row = MerchantApi.listRow(r.state, m);
            JSONObject child = directSubordinate(r.state, me, m.getString("agentId"));
            row.put("childAgentId", child == null ? "" : child.getString("agentId"));
            row.put("childAgentCode", child == null ? "" : child.getString("agentCode"));
            row.put("childAgentName", child == null ? "" : child.getString("agentName"));
            row.put("childAgentLevel", child == null ? "" : String.valueOf(child.getIntValue("agentLevel")));
            row.put("childAgentInfo", agentInfo(child));
            row.put("moduleType", 2);
            rows.add(row);
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static Object subordinateCounts(Req r) throws ApiException {
        return MerchantApi.typeCounts(subordinateMerchants(r));
    }

    // ------------------------------------------------------------------ lost and declining merchants

    /** Turnover of a merchant per day. */
    static Map<LocalDate, Double> dailyTurnover(State st, String merchantId) {
        Map<LocalDate, Double> days = new HashMap<>();
        for (JSONObject t : st.where("transactions", t -> merchantId.equals(t.getString("merchantId")))) {
            LocalDate d = State.day(t.getString("createTime"));
            if (d != null) {
                days.merge(d, t.getDoubleValue("amount"), Double::sum);
            }
        }
        return days;
    }

    static LocalDate openDay(State st, JSONObject m) {
        LocalDate d = State.day(m.getString("createTime"));
        return d == null ? st.today() : d;
    }

    /** Days in a row, up to today, without turnover since the merchant opened. */
    static int noTurnoverDays(State st, JSONObject m, Map<LocalDate, Double> days) {
        LocalDate open = openDay(st, m);
        int n = 0;
        for (LocalDate d = st.today(); !d.isBefore(open) && days.getOrDefault(d, 0.0) == 0; d = d.minusDays(1)) {
            n++;
        }
        return n;
    }

    /** Days in a row, up to today, whose turnover was below the day before. */
    static int declineDays(State st, JSONObject m, Map<LocalDate, Double> days) {
        LocalDate open = openDay(st, m);
        int n = 0;
        for (LocalDate d = st.today(); d.minusDays(1).compareTo(open) >= 0
                && days.getOrDefault(d, 0.0) < days.getOrDefault(d.minusDays(1), 0.0); d = d.minusDays(1)) {
            n++;
        }
        return n;
    }

    /** LOST, DECLINING or 0 for an approved merchant's recent turnover; 0 for others. */
    static int lossKind(State st, JSONObject m) {
        if (m.getIntValue("merchantAuditStatus") != MerchantApi.APPROVED) {
            return 0;
        }
        Map<LocalDate, Double> days = dailyTurnover(st, m.getString("merchantId"));
        if (noTurnoverDays(st, m, days) >= LOSS_DAYS) {
            return LOST;
        }
        return declineDays(st, m, days) >= LOSS_DAYS ? DECLINING : 0;
    }

    static Object lossList(Req r) throws ApiException {
        State st = r.state;
        int type = r.integer(DECLINING, "type");
        if (type != DECLINING && type != LOST) {
            throw ApiException.bad("类型错误: " + type);
        }
        String root = st.agentOf(r.session).getString("agentId");
        String under = r.str("agentUnderId");
        String owner = r.str("agentId");
        String salesman = r.str("salesmanId");
        LocalDate from = State.day(r.str("openStartTime"));
        LocalDate to = State.day(r.str("openEndTime"));
        if (from != null && to != null && to.isBefore(from)) {
            throw ApiException.bad("结束时间不能早于开始时间");
        }
        Set<String> underTree = null;
        if (!under.isEmpty()) {
            if (!st.agentTree(root).contains(under)) {
                throw ApiException.bad("无权查看该代理商的商户");
            }
            underTree = st.agentTree(under);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : st.merchantsOf(r.session)) {
            LocalDate open = openDay(st, m);
            if ((underTree != null && !underTree.contains(m.getString("agentId")))
                    || (!owner.isEmpty() && !owner.equals(m.getString("agentId")))
                    || (!salesman.isEmpty() && !salesman.equals(m.getString("salesmanId")))
                    || (from != null && open.isBefore(from)) || (to != null && open.isAfter(to))
                    || lossKind(st, m) != type) {
                continue;
            }
            Map<LocalDate, Double> days = dailyTurnover(st, m.getString("merchantId"));
            String last = "";
            for (JSONObject t : st.where("transactions", t -> m.getString("merchantId").equals(t.getString("merchantId")))) {
                if (t.getString("createTime").compareTo(last) > 0) {
                    last = t.getString("createTime");
                }
            }
            JSONObject a = agent(st, m.getString("agentId"));
            JSONObject child = directSubordinate(st, root, m.getString("agentId"));
            JSONObject sm = st.find("salesmen", "salesmanId", m.getString("salesmanId"));
            JSONObject row = new JSONObject(true);
            row.put("merchantId", m.getString("merchantId"));
            row.put("merchantName", m.getString("merchantName"));
            row.put("shopName", m.getString("shopName"));
            row.put("openTime", m.getString("createTime"));
            row.put("lastTransTime", last);
            row.put("continuousDeclineDay", declineDays(st, m, days));
            row.put("noTurnoverDay", noTurnoverDays(st, m, days));
            row.put("agentCode", a == null ? "" : a.getString("agentCode"));
            row.put("agentName", a == null ? "" : a.getString("agentName"));
            row.put("agentUnderCode", child == null ? "" : child.getString("agentCode"));
            row.put("agentUnderName", child == null ? "" : child.getString("agentName"));
            row.put("salesmanCode", sm == null ? "" : sm.getString("salesmanCode"));
            row.put("salesmanName", sm == null ? "" : sm.getString("salesmanName"));
            rows.add(row);
        }
        String days = type == LOST ? "noTurnoverDay" : "continuousDeclineDay";
        rows.sort(Comparator.comparing((JSONObject o) -> o.getIntValue(days)).reversed());
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    // ------------------------------------------------------------------ operating trend

    /**
     * Turnover of one merchant over the last 7 days (type 1, "yyyy-MM-dd"), 7 weeks (2,
     * "yyyy-MM-dd~yyyy-MM-dd") or 6 months (3, "yyyy-MM"); proportion is the change against the
     * period before: percent of the amount, or the difference in count.
     */
    static Object trend(Req r, String merchantId, int type, boolean amount) throws ApiException {
        if (merchantId == null || merchantId.isEmpty()) {
            throw ApiException.bad("商户编号不能为空");
        }
        if (type < 1 || type > 3) {
            throw ApiException.bad("时间类型错误: " + type);
        }
        JSONObject m = MerchantApi.merchantFor(r, merchantId);
        Map<LocalDate, Double> sums = new HashMap<>();
        Map<LocalDate, Integer> counts = new HashMap<>();
        for (JSONObject t : r.state.where("transactions", t -> m.getString("merchantId").equals(t.getString("merchantId")))) {
            LocalDate d = State.day(t.getString("createTime"));
            if (d != null) {
                sums.merge(d, t.getDoubleValue("amount"), Double::sum);
                counts.merge(d, 1, Integer::sum);
            }
        }
        LocalDate today = r.state.today();
        int n = type == 3 ? 6 : 7;
        JSONArray out = new JSONArray();
        double prevAmount = 0;
        int prevCount = 0;
        for (int i = n; i >= 0; i--) {
            LocalDate from;
            LocalDate to;
            String label;
            if (type == 1) {
                from = today.minusDays(i);
                to = from;
                label = from.toString();
            } else if (type == 2) {
                from = today.with(DayOfWeek.MONDAY).minusWeeks(i);
                to = from.plusDays(6);
                label = from + "~" + to;
            } else {
                from = today.withDayOfMonth(1).minusMonths(i);
                to = from.plusMonths(1).minusDays(1);
                label = from.toString().substring(0, 7);
            }
            double a = 0;
            int c = 0;
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                a += sums.getOrDefault(d, 0.0);
                c += counts.getOrDefault(d, 0);
            }
            // the first period only gives the one before the shown ones
            if (i < n) {
                JSONObject o = new JSONObject(true);
                o.put("timeStr", label);
                if (amount) {
                    o.put("transAmount", State.round2(a));
                    o.put("proportion", prevAmount == 0 ? (a > 0 ? 100 : 0) : (int) Math.round((a - prevAmount) * 100 / prevAmount));
                } else {
                    o.put("transNum", c);
                    o.put("proportion", c - prevCount);
                }
                out.add(o);
            }
            prevAmount = a;
            prevCount = c;
        }
        return out;
    }

    // ------------------------------------------------------------------ fee rates

    /**
     * The bounds an agent may set its merchants' rates within: the platform's, raised to the
     * agent's own cost from its policy template; the top agent has the platform's. Null when a
     * lower agent has no cost configured.
     */
    static JSONObject rateBounds(State st, String agentId) {
        JSONObject base = st.object("rateBounds");
        JSONObject a = agent(st, agentId);
        if (a == null || a.getString("parentAgentId") == null || a.getString("parentAgentId").isEmpty()) {
            return base;
        }
        JSONObject cost = null;
        for (JSONObject t : st.where("agentTemplates", t -> agentId.equals(t.getString("agentId")))) {
            if (t.getJSONObject("tradingProfit") != null) {
                cost = t.getJSONObject("tradingProfit");
            }
        }
        if (cost == null) {
            return null;
        }
        JSONObject out = new JSONObject(true);
        for (String k : RATE_KEYS) {
            JSONObject b = base.getJSONObject(k);
            if (b == null) {
                continue;
            }
            String costKey = k.equals("debitRate") ? "debitRate" : k.equals("creditRate") || k.equals("unionLargeRate") ? "creditRate" : "scanRate";
            JSONObject c = (JSONObject) b.clone();
            double min = Math.max(b.getDoubleValue("min"), cost.getDoubleValue(costKey));
            c.put("min", State.money(min));
            out.put(k, c);
        }
        return out;
    }

    /** The merchant's fee rate rows (DirectlyDetailsModel.MerchantFeeRateQueryVOListDTO). */
    static JSONArray feeRates(State st, JSONObject m) {
        JSONObject rates = m.getJSONObject("rates");
        JSONObject bounds = rateBounds(st, m.getString("agentId"));
        JSONArray out = new JSONArray();
        for (int i = 0; i < RATE_TYPES.length; i++) {
            int t = RATE_TYPES[i];
            String k = RATE_KEYS[i];
            JSONObject b = bounds == null ? null : bounds.getJSONObject(k);
            boolean debit = k.equals("debitRate");
            JSONObject o = new JSONObject(true);
            o.put("merchantId", m.getString("merchantId"));
            o.put("channelCode", m.getString("channelCode"));
            o.put("transType", t);
            o.put("settleType", 1);
            o.put("merchantDefaultD1Rate", rates == null || !rates.containsKey(k) ? "" : State.money(rates.getDoubleValue(k)));
            o.put("merchantMinD1Rate", b == null ? "" : b.getString("min"));
            o.put("merchantMaxD1Rate", b == null ? "" : b.getString("max"));
            o.put("merchantDefaultD1Limit", debit && rates != null && rates.containsKey("debitCap") ? State.money(rates.getDoubleValue("debitCap")) : "");
            o.put("merchantMinD1Limit", debit && b != null ? b.getString("minCap") : "");
            o.put("merchantMaxD1Limit", debit && b != null ? b.getString("maxCap") : "");
            o.put("merchantDefaultD0Rate", "");
            o.put("effectiveD1StartTime", m.getString("createTime"));
            o.put("effectiveD1EndTime", "");
            o.put("effectiveD0StartTime", "");
            o.put("effectiveD0EndTime", "");
            out.add(o);
        }
        return out;
    }

    static double inBounds(String text, JSONObject b, String minKey, String maxKey, String name) throws ApiException {
        double v;
        try {
            v = Double.parseDouble(text);
        } catch (RuntimeException e) {
            throw ApiException.bad(name + "格式错误");
        }
        if (v < b.getDoubleValue(minKey) || v > b.getDoubleValue(maxKey)) {
            throw ApiException.bad(name + "须在" + b.getString(minKey) + "~" + b.getString(maxKey) + "之间");
        }
        return v;
    }

    /** Sets a merchant's rates (RateModel: merchantId, merchantTransFeeRateUpdList) and records each change. */
    static Object updateRates(Req r) throws ApiException {
        State st = r.state;
        JSONObject body = r.json == null ? new JSONObject() : r.json;
        JSONObject m = MerchantApi.merchantFor(r, r.need("商户编号", "merchantId"));
        if (r.isAgent() ? !r.session.id().equals(m.getString("agentId"))
                : r.user().getIntValue("modifyRateAuthor") != 1) {
            throw ApiException.bad("无权修改该商户费率");
        }
        int status = m.getIntValue("merchantAuditStatus");
        if (status != MerchantApi.APPROVED && status != MerchantApi.REJECTED) {
            throw ApiException.bad("商户审核中");
        }
        JSONObject bounds = rateBounds(st, m.getString("agentId"));
        if (bounds == null) {
            throw ApiException.bad("代理商政策未配置成本，请联系上级代理！");
        }
        JSONArray list = body.getJSONArray("merchantTransFeeRateUpdList");
        if (list == null || list.isEmpty()) {
            throw ApiException.bad("至少需修改一个类型");
        }
        JSONObject rates = m.getJSONObject("rates");
        if (rates == null) {
            rates = new JSONObject(true);
        }
        JSONObject next = (JSONObject) rates.clone();
        List<JSONObject> changes = new ArrayList<>();
        for (Object o : list) {
            JSONObject u = (JSONObject) o;
            int t = u.getIntValue("transType");
            int i = 0;
            while (i < RATE_TYPES.length && RATE_TYPES[i] != t && !(t == 7 && RATE_TYPES[i] == 6) && !(t == 9 && RATE_TYPES[i] == 8)) {
                i++;
            }
            if (i == RATE_TYPES.length) {
                throw ApiException.bad("不支持的交易类型: " + t);
            }
            String k = RATE_KEYS[i];
            JSONObject b = bounds.getJSONObject(k);
            if (b == null) {
                throw ApiException.bad("代理商政策未配置成本，请联系上级代理！");
            }
            JSONObject change = new JSONObject(true);
            change.put("transType", RATE_TYPES[i]);
            change.put("oldRate", rates.containsKey(k) ? State.money(rates.getDoubleValue(k)) : "");
            String rate = u.getString("merchantDefaultD1Rate");
            if (rate != null && !rate.isEmpty()) {
                next.put(k, inBounds(rate, b, "min", "max", RATE_NAMES[i]));
            }
            change.put("newRate", next.containsKey(k) ? State.money(next.getDoubleValue(k)) : "");
            if (k.equals("debitRate")) {
                change.put("oldLimit", rates.containsKey("debitCap") ? State.money(rates.getDoubleValue("debitCap")) : "");
                String cap = u.getString("merchantDefaultD1Limit");
                if (cap != null && !cap.isEmpty()) {
                    next.put("debitCap", inBounds(cap, b, "minCap", "maxCap", "储蓄卡封顶值"));
                }
                change.put("newLimit", next.containsKey("debitCap") ? State.money(next.getDoubleValue("debitCap")) : "");
            }
            if (!change.getString("oldRate").equals(change.getString("newRate"))
                    || (change.containsKey("oldLimit") && !change.getString("oldLimit").equals(change.getString("newLimit")))) {
                changes.add(change);
            }
        }
        if (changes.isEmpty()) {
            throw ApiException.bad("数值修改前后一致,无需修改");
        }
        m.put("rates", next);
        String operator = r.isAgent() ? r.user().getString("agentName") : r.user().getString("salesmanName");
        for (JSONObject c : changes) {
            c.put("id", st.nextId("RC"));
            c.put("merchantId", m.getString("merchantId"));
            c.put("operatorName", operator);
            c.put("createTime", st.now());
            st.table("rateChanges").add(c);
        }
        JSONObject o = new JSONObject(true);
        o.put("merchantId", m.getString("merchantId"));
        o.put("changed", changes.size());
        return o;
    }

    static Object rateRecords(Req r) throws ApiException {
        JSONObject m = MerchantApi.merchantFor(r, r.need("商户编号", "merchantId"));
        List<JSONObject> rows = r.state.where("rateChanges", c -> m.getString("merchantId").equals(c.getString("merchantId")));
        rows.sort(Comparator.comparing((JSONObject c) -> c.getString("createTime"))
                .thenComparingInt(c -> Integer.parseInt(c.getString("id").substring(2))).reversed());
        return new JSONArray(new ArrayList<>(rows));
    }

    // ------------------------------------------------------------------ authorization QR

    /** A PNG picture of a QR code that holds the text, as a data url ("data:image/png;base64,..."). */
    static String qrPicture(String text) {
        try {
            com.google.zxing.common.BitMatrix bits = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(bits.getWidth(), bits.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < bits.getWidth(); x++) {
                for (int y = 0; y < bits.getHeight(); y++) {
                    img.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException("QR picture could not be made", e);
        }
    }
}
