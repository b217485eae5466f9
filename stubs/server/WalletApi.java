/**
 * Part of the stand-in for the app's backend (see ApiServer): the wallet: entries (signed
 * amounts, frozen or not) per owner (agent or salesman id), withdrawals.
 */
package server;

import com.alibaba.fastjson.JSONObject;

final class WalletApi {

    private WalletApi() {
    }

    static void register() {
        // GMyPurseModel {ableExtractCash, freezeAmount}
        ApiServer.register("getOemList", WalletApi::purse);
        ApiServer.register("getOemStatus", WalletApi::purse);
        ApiServer.register("requestDefault", WalletApi::purse);
        // MyPurseListModel: wallet entries (changeType, fundsTypes "1,2", startTime, endTime, serialNo, paging)
        ApiServer.register("requestWithParams", WalletApi::entries);
        // MyPurseDetailsModel of one entry (key = its id)
        ApiServer.register("requestByKey", WalletApi::entry);
        // GWithDrawalModel: balance, rules and settlement card for withdrawing
        ApiServer.register("getMerchantInfo", WalletApi::withdrawInfo);
        // withdraw an amount to the settlement card
        ApiServer.register("withdraw", WalletApi::withdraw);
        // FreezeListModel: frozen entries (frozenState 1) and thawed ones (changeType 4, frozenState 2), paging
        ApiServer.register("getFreezeList", WalletApi::freezeList);
        // FreezeSummartModel {amountToBePaid (still frozen), amountPaid (thawed)}
        ApiServer.register("getFreezeSummary", WalletApi::freezeSummary);
        // GWithdrawalRecordModel: withdrawals (status 1 in progress, 2 paid out, -1 failed; startTime, endTime, paging)
        ApiServer.register("getWithdrawalRecordList", WalletApi::withdrawals);
        // GWithdrawalRecordTotalModel: the sum applied for over the same filter
        ApiServer.register("getWithdrawalRecordTotal", WalletApi::withdrawalTotal);
        // GWithdrawalDetailsModel of one withdrawal (extractCashNo)
        ApiServer.register("getWithdrawalDetails", WalletApi::withdrawalDetails);
        // the payout account: a bank card (reserveMobile, bankCardImg, bankCardNo, cardType, bankName,
        // type 1 add / 2 change; submitDetails adds province, city, county, town, bankCode, bankBranchName)
        ApiServer.register("submitDetails", WalletApi::bindCard);
        ApiServer.register("submitDetailsShort", WalletApi::bindCard);
        // GBankCard of a typed card number (cardNum), by its BIN
        ApiServer.register("verifyCard", WalletApi::verifyCard);
        // GAliPayModel {passed, failReason}: checks an Alipay auth code for an account (authCode, identity, name)
        ApiServer.register("submitAgentParams", WalletApi::checkAlipay);
        // an Alipay payout account (alipayAccount, name, type); other shapes of submitRecord go on as before
        ApiServer.Endpoint previous = ApiServer.registered("submitRecord");
        ApiServer.register("submitRecord", r -> r.has("alipayAccount") ? bindAlipay(r)
                : answer(previous, r));
        // ProfitBillingListModel: the month's (billDate yyyy-MM) bills of the agent and its lower agents
        // (paymentStatus "" all, 0 to pay, 1 paid, 2 failed, 3 to process; paging)
        ApiServer.register("getBillList", WalletApi::bills);
        // [ProfitBillingListDetailModel] of a bill (billId): per settle type 1 trade, 2 merchant, 3 device
        ApiServer.register("getBillDetail", WalletApi::billDetail);
        // LowerLevelProfitStatsModel: per day of the month (billDate yyyy-MM), the lower agents' profit
        ApiServer.register("getLowerLevelProfitStats", WalletApi::lowerStats);
        // [LowerLevelProfitStatsDetailModel] of a day (billDate yyyy-MM-dd), per settle type
        ApiServer.register("getLowerLevelProfitStatsDetail", WalletApi::lowerStatsDetail);
    }

    // ------------------------------------------------------------------ profit bills

    static String agentInfo(JSONObject a) {
        return a == null ? "" : a.getString("agentName") + "(" + a.getString("agentCode") + ")";
    }

    static String meAgent(Req r) throws ApiException {
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可查看分润账单");
        }
        return r.session.id();
    }

    static java.time.YearMonth month(Req r) throws ApiException {
        String m = r.need("账单月份", "billDate").trim();
        try {
            return java.time.YearMonth.parse(m.length() > 7 ? m.substring(0, 7) : m);
        } catch (RuntimeException e) {
            throw ApiException.bad("账单月份格式不正确");
        }
    }

    /**
     * Amounts of one settle type (1 trade profit, 2 merchant rewards, 3 device rewards) over the days
     * taken, for the agents of "of": {total: all of them, sub: all but "own", net: own}.
     */
    static double[] proceeds(State st, java.util.Set<String> of, String own, int settleType,
                             java.util.function.Predicate<java.time.LocalDate> when) {
        double total = 0;
        double net = 0;
        if (settleType == 1) {
            for (Object o : st.table("transactions")) {
                JSONObject tx = (JSONObject) o;
                if (tx.getIntValue("state") != 1 || !when.test(State.day(tx.getString("createTime")))) {
                    continue;
                }
                for (String a : of) {
                    total += IncomeApi.profitOf(tx, a);
                }
                net += own == null ? 0 : IncomeApi.profitOf(tx, own);
            }
        } else {
            for (Object o : st.table("rewards")) {
                JSONObject w = (JSONObject) o;
                if (w.getIntValue("rewardType") != settleType - 1 || !of.contains(w.getString("agentId"))
                        || !when.test(State.day(w.getString("createTime")))) {
                    continue;
                }
                total += w.getDoubleValue("amount");
                if (w.getString("agentId").equals(own)) {
                    net += w.getDoubleValue("amount");
                }
            }
        }
        return new double[]{State.round2(total), State.round2(total - net), State.round2(net)};
    }

    static int paymentStatus(State st, java.time.YearMonth m) {
        java.time.YearMonth last = java.time.YearMonth.from(st.today()).minusMonths(1);
        return m.isBefore(last) ? 1 : m.equals(last) ? 0 : 3;
    }

    static JSONObject bill(State st, String agentId, java.time.YearMonth m) {
        JSONObject a = st.find("agents", "agentId", agentId);
        java.util.Set<String> tree = st.agentTree(agentId);
        java.util.function.Predicate<java.time.LocalDate> in = d -> d != null && java.time.YearMonth.from(d).equals(m);
        int num = 0;
        double amount = 0;
        int refunds = 0;
        double refunded = 0;
        for (Object o : st.table("transactions")) {
            JSONObject tx = (JSONObject) o;
            JSONObject mer = st.find("merchants", "merchantId", tx.getString("merchantId"));
            if (mer == null || !tree.contains(mer.getString("agentId")) || !in.test(State.day(tx.getString("createTime")))) {
                continue;
            }
            if (tx.getIntValue("state") == 1) {
                num++;
                amount += tx.getDoubleValue("amount");
            } else {
                refunds++;
                refunded += tx.getDoubleValue("amount");
            }
        }
        double[] sum = new double[3];
        for (int type = 1; type <= 3; type++) {
            double[] p = proceeds(st, tree, agentId, type, in);
            for (int i = 0; i < 3; i++) {
                sum[i] += p[i];
            }
        }
        JSONObject parent = st.find("agents", "agentId", a.getString("parentAgentId"));
        JSONObject first = a;
        while (first.getString("parentAgentId") != null && !first.getString("parentAgentId").isEmpty()
                && st.find("agents", "agentId", first.getString("parentAgentId")) != null) {
            first = st.find("agents", "agentId", first.getString("parentAgentId"));
        }
        JSONObject o = new JSONObject(true);
        o.put("id", "B" + agentId + m.toString().replace("-", ""));
        o.put("agentId", agentId);
        o.put("agentCode", a.getString("agentCode"));
        o.put("agentName", a.getString("agentName"));
        o.put("agentInfo", agentInfo(a));
        o.put("parentAgentInfo", agentInfo(parent));
        o.put("firstAgentInfo", agentInfo(first));
        o.put("agentLevel", a.getIntValue("agentLevel"));
        o.put("billDate", m.toString());
        o.put("transNum", num);
        o.put("transAmountTotal", State.money(amount));
        o.put("refundNum", refunds);
        o.put("refundAmountTotal", State.money(refunded));
        o.put("currentProceedsAmount", State.money(sum[0]));
        o.put("descendantProceedsAmount", State.money(sum[1]));
        o.put("netProceedsAmount", State.money(sum[2]));
        o.put("auditStatus", 1);
        o.put("paymentStatus", paymentStatus(st, m));
        o.put("hasData", num > 0 || refunds > 0 || sum[0] != 0);
        return o;
    }

    static Object bills(Req r) throws ApiException {
        String me = meAgent(r);
        java.time.YearMonth m = month(r);
        String status = r.str("paymentStatus").trim();
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        for (String agentId : r.state.agentTree(me)) {
            JSONObject b = bill(r.state, agentId, m);
            if ((agentId.equals(me) || b.getBooleanValue("hasData"))
                    && (status.isEmpty() || status.equals(b.getString("paymentStatus")))) {
                b.remove("hasData");
                rows.add(b);
            }
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static java.util.List<JSONObject> details(State st, java.util.Set<String> of, String own, JSONObject who,
                                              String date, java.util.function.Predicate<java.time.LocalDate> when) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            double[] p = proceeds(st, of, own, type, when);
            JSONObject d = new JSONObject(true);
            d.put("id", date + "-" + type);
            d.put("billDate", date);
            d.put("agentCode", who.getString("agentCode"));
            d.put("agentName", who.getString("agentName"));
            d.put("agentInfo", agentInfo(who));
            d.put("currentProceedsAmount", State.money(p[0]));
            d.put("descendantProceedsAmount", State.money(p[1]));
            d.put("netProceedsAmount", State.money(p[2]));
            d.put("settleType", type);
            out.add(d);
        }
        return out;
    }

    static Object billDetail(Req r) throws ApiException {
        String me = meAgent(r);
        String id = r.need("账单编号", "billId");
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("B(\\w+?)(\\d{4})(\\d{2})").matcher(id);
        if (!mt.matches() || !r.state.agentTree(me).contains(mt.group(1))) {
            throw ApiException.bad("账单不存在");
        }
        String agentId = mt.group(1);
        java.time.YearMonth m = java.time.YearMonth.of(Integer.parseInt(mt.group(2)), Integer.parseInt(mt.group(3)));
        return details(r.state, r.state.agentTree(agentId), agentId, r.state.find("agents", "agentId", agentId),
                m.toString(), d -> d != null && java.time.YearMonth.from(d).equals(m));
    }

    /** The agents below the user (its tree without itself). */
    static java.util.Set<String> lower(State st, String me) {
        java.util.Set<String> out = new java.util.LinkedHashSet<>(st.agentTree(me));
        out.remove(me);
        return out;
    }

    static Object lowerStats(Req r) throws ApiException {
        String me = meAgent(r);
        java.time.YearMonth m = month(r);
        java.util.Set<String> lower = lower(r.state, me);
        JSONObject a = r.state.find("agents", "agentId", me);
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        for (java.time.LocalDate d = m.atEndOfMonth(); !d.isBefore(m.atDay(1)); d = d.minusDays(1)) {
            java.time.LocalDate day = d;
            java.util.function.Predicate<java.time.LocalDate> on = x -> day.equals(x);
            double[] sum = new double[3];
            for (int type = 1; type <= 3; type++) {
                double[] p = proceeds(r.state, lower, null, type, on);
                for (int i = 0; i < 3; i++) {
                    sum[i] += p[i];
                }
            }
            int num = 0;
            double amount = 0;
            for (Object o : r.state.table("transactions")) {
                JSONObject tx = (JSONObject) o;
                JSONObject mer = r.state.find("merchants", "merchantId", tx.getString("merchantId"));
                if (mer != null && lower.contains(mer.getString("agentId")) && tx.getIntValue("state") == 1
                        && day.equals(State.day(tx.getString("createTime")))) {
                    num++;
                    amount += tx.getDoubleValue("amount");
                }
            }
            if (num == 0 && sum[0] == 0) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", "L" + me + day.toString().replace("-", ""));
            o.put("agentId", me);
            o.put("agentCode", a.getString("agentCode"));
            o.put("agentName", a.getString("agentName"));
            o.put("agentInfo", agentInfo(a));
            o.put("agentLevel", a.getIntValue("agentLevel"));
            o.put("billDate", day.toString());
            o.put("transNum", num);
            o.put("transAmountTotal", State.money(amount));
            o.put("refundNum", 0);
            o.put("refundAmountTotal", State.money(0));
            o.put("currentProceedsAmount", State.money(sum[0]));
            o.put("descendantProceedsAmount", State.money(sum[1]));
            o.put("netProceedsAmount", State.money(sum[2]));
            o.put("auditStatus", 1);
            o.put("paymentStatus", paymentStatus(r.state, m));
            rows.add(o);
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static Object lowerStatsDetail(Req r) throws ApiException {
        String me = meAgent(r);
        java.time.LocalDate day = State.day(r.need("结算日期", "billDate"));
        if (day == null) {
            throw ApiException.bad("结算日期格式不正确");
        }
        return details(r.state, lower(r.state, me), null, r.state.find("agents", "agentId", me), day.toString(),
                x -> day.equals(x));
    }

    static Object answer(ApiServer.Endpoint endpoint, Req r) throws ApiException {
        if (endpoint == null) {
            throw ApiException.bad("参数错误");
        }
        return endpoint.handle(r);
    }

    /** The user's real name; payout accounts must be in it. */
    static String holder(Req r) throws ApiException {
        String name = r.user().getString("idcardName");
        if (r.user().getIntValue("certifyState") != 1 || name == null || name.isEmpty()) {
            throw ApiException.bad("请先完成实名认证");
        }
        return name;
    }

    /** Adds (type 1) or replaces (type 2) the user's payout account with the one given. */
    static void saveAccount(Req r, JSONObject account) throws ApiException {
        String me = r.session.id();
        JSONObject old = card(r.state, me);
        int type = r.integer(1, "type");
        if (type == 1 && old != null) {
            throw ApiException.bad("已绑定结算账户，请更换");
        }
        if (old != null) {
            r.state.table("settlementCards").remove(old);
        }
        account.put("ownerId", me);
        account.put("accountState", 1);
        account.put("isSettlementCard", 1);
        account.put("createTime", r.state.now());
        r.state.table("settlementCards").add(account);
    }

    static JSONObject binOf(State st, String cardNo) {
        for (Object o : st.table("cardBins")) {
            JSONObject b = (JSONObject) o;
            if (cardNo.startsWith(b.getString("bin"))) {
                return b;
            }
        }
        return null;
    }

    static Object bindCard(Req r) throws ApiException {
        String name = holder(r);
        String cardNo = r.need("银行卡号", "bankCardNo").replace(" ", "");
        String mobile = r.need("预留手机号", "reserveMobile").trim();
        if (!cardNo.matches("\\d{16,19}")) {
            throw ApiException.bad("银行卡号格式不正确");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw ApiException.bad("预留手机号格式不正确");
        }
        JSONObject bin = binOf(r.state, cardNo);
        String bankName = r.str("bankName").trim();
        if (bankName.isEmpty()) {
            if (bin == null) {
                throw ApiException.bad("无法识别发卡行");
            }
            bankName = bin.getString("bankName");
        }
        if (bin != null && bin.getIntValue("cardType") != 1) {
            throw ApiException.bad("结算卡仅支持借记卡");
        }
        if ("submitDetails".equals(r.name) && r.str("bankBranchName").trim().isEmpty()) {
            throw ApiException.bad("请选择开户支行");
        }
        JSONObject c = new JSONObject(true);
        c.put("accountType", "CARD");
        c.put("holderName", name);
        c.put("bankCardNo", cardNo);
        c.put("bankName", bankName);
        c.put("bankCode", bin == null ? r.str("bankCode") : bin.getString("bankCode"));
        c.put("bankIconUrl", "");
        c.put("reserveMobile", mobile);
        c.put("bankCardImg", r.str("bankCardImg"));
        for (String k : new String[]{"province", "city", "county", "town", "bankBranchName"}) {
            c.put(k, r.str(k));
        }
        saveAccount(r, c);
        return true;
    }

    static Object verifyCard(Req r) throws ApiException {
        String cardNo = r.need("银行卡号", "cardNum").replace(" ", "");
        if (!cardNo.matches("\\d{16,19}")) {
            throw ApiException.bad("银行卡号格式不正确");
        }
        JSONObject b = binOf(r.state, cardNo);
        if (b == null) {
            throw ApiException.bad("无法识别该银行卡");
        }
        JSONObject o = new JSONObject(true);
        o.put("bank", b.getString("bankName"));
        o.put("abbreviation", b.getString("bankCode"));
        o.put("cardBin", b.getString("bin"));
        o.put("bankType", b.getIntValue("cardType"));
        o.put("cardName", b.getIntValue("cardType") == 1 ? "借记卡" : "贷记卡");
        o.put("logo", "");
        return o;
    }

    /** An Alipay account is a mobile number or an e-mail address. */
    static boolean alipayAccount(String account) {
        return account.matches("1\\d{10}") || account.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    static Object checkAlipay(Req r) throws ApiException {
        String name = holder(r);
        String code = r.str("authCode").trim();
        String account = r.str("identity").trim();
        JSONObject o = new JSONObject(true);
        // Any non-empty authCode passes here, and no call goes to Alipay; Alipay only accepts an
        // auth code once it has been exchanged through its OAuth token service.
        String fail = code.isEmpty() ? "支付宝授权失败"
                : !alipayAccount(account) ? "支付宝账号格式不正确"
                : !name.equals(r.str("name").trim()) ? "支付宝账户姓名与实名认证姓名不一致" : "";
        o.put("passed", fail.isEmpty());
        o.put("failReason", fail);
        return o;
    }

    static Object bindAlipay(Req r) throws ApiException {
        String name = holder(r);
        String account = r.need("支付宝账号", "alipayAccount").trim();
        if (!alipayAccount(account)) {
            throw ApiException.bad("支付宝账号格式不正确");
        }
        if (!name.equals(r.str("name").trim())) {
            throw ApiException.bad("支付宝账户姓名与实名认证姓名不一致");
        }
        JSONObject c = new JSONObject(true);
        c.put("accountType", "ALIPAY");
        c.put("holderName", name);
        c.put("bankCardNo", account);
        c.put("bankName", "支付宝");
        c.put("bankCode", "ALIPAY");
        c.put("bankIconUrl", "");
        saveAccount(r, c);
        return true;
    }

    static java.util.List<JSONObject> freezes(State st, String ownerId) {
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject e : st.where("walletEntries", x -> ownerId.equals(x.getString("ownerId"))
                && (x.getBooleanValue("frozen") || x.getIntValue("changeType") == 4))) {
            JSONObject o = new JSONObject(true);
            o.put("id", e.getString("id"));
            o.put("serialNo", e.getString("serialNo"));
            o.put("createTime", e.getString("createTime"));
            o.put("freezingSource", e.getIntValue("fundsType"));
            o.put("freezingSourceId", e.getString("id"));
            o.put("frozenState", e.getBooleanValue("frozen") ? 1 : 2);
            o.put("preFrozenAmount", Math.abs(e.getDoubleValue("changeAmount")));
            o.put("remarks", e.getString("remarks"));
            rows.add(o);
        }
        rows.sort(java.util.Comparator.comparing((JSONObject e) -> e.getString("createTime")).reversed());
        return rows;
    }

    static Object freezeList(Req r) throws ApiException {
        return State.page(freezes(r.state, r.session.id()), r.pageNum(), r.pageSize());
    }

    static Object freezeSummary(Req r) {
        double toBePaid = 0;
        double paid = 0;
        for (JSONObject f : freezes(r.state, r.session.id())) {
            if (f.getIntValue("frozenState") == 1) {
                toBePaid += f.getDoubleValue("preFrozenAmount");
            } else {
                paid += f.getDoubleValue("preFrozenAmount");
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("amountToBePaid", State.round2(toBePaid));
        o.put("amountPaid", State.round2(paid));
        return o;
    }

    static JSONObject withdrawalView(JSONObject w) {
        JSONObject o = new JSONObject(true);
        o.put("id", w.getString("extractCashNo"));
        o.put("extractCashNo", w.getString("extractCashNo"));
        o.put("extractCashApplyAmount", w.getDoubleValue("amount"));
        o.put("extractCashFee", w.getDoubleValue("fee"));
        o.put("extractCashRealAmount", w.getDoubleValue("actualAmount"));
        o.put("status", w.getIntValue("state"));
        o.put("approveStatus", w.getIntValue("state") == -1 ? 2 : 1);
        o.put("bankName", w.getString("bankName"));
        o.put("bankNum", w.getString("bankCardNo"));
        o.put("createTime", w.getString("createTime"));
        o.put("auditTime", w.getString("finishTime"));
        o.put("extractCashArrivalTime", w.getString("finishTime"));
        return o;
    }

    /** The owner's withdrawals within the filter (status, startTime, endTime), newest first. */
    static java.util.List<JSONObject> withdrawalsOf(Req r) throws ApiException {
        int status = r.integer(0, "status");
        java.time.LocalDate from = State.day(r.str("startTime"));
        java.time.LocalDate to = State.day(r.str("endTime"));
        String me = r.session.id();
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject w : r.state.where("withdrawals", x -> me.equals(x.getString("ownerId")))) {
            java.time.LocalDate d = State.day(w.getString("createTime"));
            if ((status != 0 && w.getIntValue("state") != status)
                    || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) {
                continue;
            }
            rows.add(withdrawalView(w));
        }
        rows.sort(java.util.Comparator.comparing((JSONObject e) -> e.getString("createTime")).reversed());
        return rows;
    }

    static Object withdrawals(Req r) throws ApiException {
        return State.page(withdrawalsOf(r), r.pageNum(), r.pageSize());
    }

    static Object withdrawalTotal(Req r) throws ApiException {
        double sum = 0;
        for (JSONObject w : withdrawalsOf(r)) {
            sum += w.getDoubleValue("extractCashApplyAmount");
        }
        JSONObject o = new JSONObject(true);
        o.put("extractCashApplyAmountSummary", State.round2(sum));
        return o;
    }

    static Object withdrawalDetails(Req r) throws ApiException {
        String no = r.need("提现单号", "extractCashNo");
        String me = r.session.id();
        for (JSONObject w : r.state.where("withdrawals", x -> me.equals(x.getString("ownerId")))) {
            if (no.equals(w.getString("extractCashNo"))) {
                return withdrawalView(w);
            }
        }
        throw ApiException.bad("提现记录不存在");
    }

    /** Entries of the owner, newest first, each with the balance after it. */
    static java.util.List<JSONObject> ledger(State st, String ownerId) {
        java.util.List<JSONObject> rows = st.where("walletEntries", x -> ownerId.equals(x.getString("ownerId")));
        rows.sort(java.util.Comparator.comparing((JSONObject e) -> e.getString("createTime")));
        double balance = 0;
        java.util.List<JSONObject> view = new java.util.ArrayList<>();
        for (JSONObject e : rows) {
            double amount = e.getDoubleValue("changeAmount");
            if (!e.getBooleanValue("frozen")) {
                balance += amount;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", e.getString("id"));
            o.put("serialNo", e.getString("serialNo"));
            o.put("createTime", e.getString("createTime"));
            o.put("changeType", e.getIntValue("changeType"));
            // unsigned: the app puts the sign of changeType before it
            o.put("changeAmount", Math.abs(amount));
            o.put("fundsType", e.getIntValue("fundsType"));
            o.put("balance", State.round2(balance));
            o.put("remarks", e.getString("remarks"));
            o.put("extractCashFee", e.getDoubleValue("extractCashFee"));
            o.put("bankName", e.getString("bankName"));
            o.put("bankNum", e.getString("bankNum"));
            o.put("frozen", e.getBooleanValue("frozen"));
            view.add(o);
        }
        java.util.Collections.reverse(view);
        return view;
    }

    static Object entries(Req r) throws ApiException {
        int changeType = r.integer(0, "changeType");
        java.util.List<String> funds = r.list("fundsTypes");
        java.time.LocalDate from = State.day(r.str("startTime"));
        java.time.LocalDate to = State.day(r.str("endTime"));
        String serial = r.str("serialNo").trim();
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject e : ledger(r.state, r.session.id())) {
            java.time.LocalDate d = State.day(e.getString("createTime"));
            if ((changeType != 0 && e.getIntValue("changeType") != changeType)
                    || (!funds.isEmpty() && !funds.contains(String.valueOf(e.getIntValue("fundsType"))))
                    || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))
                    || (!serial.isEmpty() && !e.getString("serialNo").contains(serial))) {
                continue;
            }
            rows.add(e);
        }
        // The month's entries in [0] and bills out in [1], of the rows selected: the wallet heads each month with them.
        // Each row counts on the side the app shows it: changes 2 and 3 (out, frozen) as bills, 1 and 4 as entries.
        java.util.Map<String, double[]> months = new java.util.HashMap<>();
        for (JSONObject e : rows) {
            int type = e.getIntValue("changeType");
            months.computeIfAbsent(e.getString("createTime").substring(0, 7), k -> new double[2])[type == 2 || type == 3 ? 1 : 0] += e.getDoubleValue("changeAmount");
        }
        for (JSONObject e : rows) {
            double[] month = months.get(e.getString("createTime").substring(0, 7));
            e.put("totalEntry", State.round2(month[0]));
            e.put("totalBill", State.round2(month[1]));
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static Object entry(Req r) throws ApiException {
        String id = r.need("流水编号", "key", "id");
        for (JSONObject e : ledger(r.state, r.session.id())) {
            if (e.getString("id").equals(id)) {
                return e;
            }
        }
        throw ApiException.bad("流水记录不存在");
    }

    static JSONObject card(State st, String ownerId) {
        for (JSONObject c : st.where("settlementCards", x -> ownerId.equals(x.getString("ownerId")))) {
            return c;
        }
        return null;
    }

    static Object withdrawInfo(Req r) {
        State st = r.state;
        JSONObject rule = st.object("withdrawRule");
        JSONObject c = card(st, r.session.id());
        JSONObject o = new JSONObject(true);
        o.put("ableExtractCash", available(st, r.session.id()));
        o.put("extractCashFee", rule.getDoubleValue("extractCashFee"));
        o.put("extractCashLowerLimit", rule.getDoubleValue("extractCashLowerLimit"));
        o.put("extractCashUpperLimit", rule.getDoubleValue("extractCashUpperLimit"));
        o.put("acceptanceStartTime", rule.getString("acceptanceStartTime"));
        o.put("acceptanceEndTime", rule.getString("acceptanceEndTime"));
        o.put("dayType", 1);
        o.put("isSettlementCard", c == null ? 0 : 1);
        o.put("accountState", c == null ? 0 : c.getIntValue("accountState"));
        o.put("bankCardNo", c == null ? "" : c.getString("bankCardNo"));
        o.put("bankName", c == null ? "" : c.getString("bankName"));
        o.put("bankIconUrl", c == null ? "" : c.getString("bankIconUrl"));
        return o;
    }

    /** Withdraws an amount (fee included) to the settlement card within the day's hours and limits. */
    static Object withdraw(Req r) throws ApiException {
        State st = r.state;
        String me = r.session.id();
        double amount = r.number(0, "amount");
        JSONObject rule = st.object("withdrawRule");
        double fee = rule.getDoubleValue("extractCashFee");
        JSONObject c = card(st, me);
        if (c == null || c.getIntValue("accountState") != 1) {
            throw ApiException.bad("请先绑定结算卡");
        }
        java.time.LocalTime now = java.time.LocalTime.now();
        if (now.isBefore(java.time.LocalTime.parse(rule.getString("acceptanceStartTime")))
                || now.isAfter(java.time.LocalTime.parse(rule.getString("acceptanceEndTime")).plusSeconds(59))) {
            throw ApiException.bad("不在提现受理时间内");
        }
        if (amount < rule.getDoubleValue("extractCashLowerLimit")) {
            throw ApiException.bad("提现金额不能低于" + State.money(rule.getDoubleValue("extractCashLowerLimit")) + "元");
        }
        if (amount > rule.getDoubleValue("extractCashUpperLimit")) {
            throw ApiException.bad("提现金额不能高于" + State.money(rule.getDoubleValue("extractCashUpperLimit")) + "元");
        }
        if (amount > available(st, me)) {
            throw ApiException.bad("可提现余额不足");
        }
        if (amount <= fee) {
            throw ApiException.bad("提现金额需大于手续费");
        }
        String no = st.nextId("TX");
        JSONObject w = new JSONObject(true);
        w.put("extractCashNo", no);
        w.put("ownerId", me);
        w.put("amount", State.round2(amount));
        w.put("fee", fee);
        w.put("actualAmount", State.round2(amount - fee));
        w.put("state", 1);
        w.put("bankName", c.getString("bankName"));
        w.put("bankCardNo", c.getString("bankCardNo"));
        w.put("createTime", st.now());
        st.table("withdrawals").add(w);
        JSONObject e = new JSONObject(true);
        e.put("id", st.nextId("W"));
        e.put("ownerId", me);
        e.put("serialNo", "LS" + no);
        e.put("fundsType", 21);
        e.put("changeType", 2);
        e.put("changeAmount", -State.round2(amount));
        e.put("frozen", false);
        e.put("remarks", "提现");
        e.put("extractCashFee", fee);
        e.put("bankName", c.getString("bankName"));
        e.put("bankNum", c.getString("bankCardNo"));
        e.put("createTime", st.now());
        st.table("walletEntries").add(e);
        return true;
    }

    static double available(State st, String ownerId) {
        double s = 0;
        for (JSONObject e : st.where("walletEntries", x -> ownerId.equals(x.getString("ownerId")))) {
            if (!e.getBooleanValue("frozen")) {
                s += e.getDoubleValue("changeAmount");
            }
        }
        return State.round2(s);
    }

    static double frozen(State st, String ownerId) {
        double s = 0;
        for (JSONObject e : st.where("walletEntries", x -> ownerId.equals(x.getString("ownerId")))) {
            if (e.getBooleanValue("frozen")) {
                s += e.getDoubleValue("changeAmount");
            }
        }
        return State.round2(s);
    }

    static Object purse(Req r) {
        String me = r.session.id();
        JSONObject o = new JSONObject(true);
        o.put("ableExtractCash", available(r.state, me));
        o.put("freezeAmount", frozen(r.state, me));
        // GMyMoisteningModel (the UMPAY mine tab reads the same reply): the balance and this
        // month's income
        String month = r.state.now().substring(0, 7);
        double income = 0;
        for (JSONObject e : r.state.where("walletEntries", x -> me.equals(x.getString("ownerId"))
                && x.getIntValue("changeType") == 1 && x.getString("createTime").startsWith(month))) {
            income += e.getDoubleValue("changeAmount");
        }
        o.put("currentProceedsAmount", State.round2(available(r.state, me) + frozen(r.state, me)));
        o.put("currentMonthProceedsAmount", State.round2(income));
        return o;
    }
}
