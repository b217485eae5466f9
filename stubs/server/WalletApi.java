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
    }

    /** A day from "yyyy-MM-dd...", "yyyy.MM.dd" or compact "yyyyMMdd[HHmmss]" text, or null. */
    static java.time.LocalDate day(String text) {
        if (text != null && text.matches("\\d{8,14}")) {
            return java.time.LocalDate.of(Integer.parseInt(text.substring(0, 4)), Integer.parseInt(text.substring(4, 6)),
                    Integer.parseInt(text.substring(6, 8)));
        }
        return State.day(text);
    }

    /** Entries of the owner, newest first, each with the balance after it. */
    static java.util.List<JSONObject> ledger(State st, String ownerId) {
        java.util.List<JSONObject> rows = st.where("walletEntries", x -> ownerId.equals(x.getString("ownerId")));
        rows.sort(java.util.Comparator.comparing((JSONObject e) -> e.getString("createTime")));
        double balance = 0;
        double in = 0;
        double out = 0;
        java.util.List<JSONObject> view = new java.util.ArrayList<>();
        for (JSONObject e : rows) {
            double amount = e.getDoubleValue("changeAmount");
            if (!e.getBooleanValue("frozen")) {
                balance += amount;
            }
            if (amount >= 0) {
                in += amount;
            } else {
                out -= amount;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", e.getString("id"));
            o.put("serialNo", e.getString("serialNo"));
            o.put("createTime", e.getString("createTime"));
            o.put("changeType", e.getIntValue("changeType"));
            o.put("changeAmount", amount);
            o.put("fundsType", e.getIntValue("fundsType"));
            o.put("balance", State.round2(balance));
            o.put("totalEntry", State.round2(in));
            o.put("totalBill", State.round2(out));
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
        java.time.LocalDate from = day(r.str("startTime"));
        java.time.LocalDate to = day(r.str("endTime"));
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
        e.put("fundsType", 4);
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
        return o;
    }
}
