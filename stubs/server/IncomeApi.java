/**
 * Part of the stand-in for the app's backend (see ApiServer): an agent's income: transaction
 * profit shares (each transaction carries its profit per agent) and standard rewards
 * (1 merchant, 2 device).
 */
package server;

import com.alibaba.fastjson.JSONObject;

final class IncomeApi {

    static final int MERCHANT_REWARD = 1;
    static final int DEVICE_REWARD = 2;

    private IncomeApi() {
    }

    static void register() {
        // GEarningModel of an "income" period (dateType 1 today, 2 yesterday, 3 month, 4 all,
        // 0 custom queryTimeStart..queryTimeEnd)
        ApiServer.register("uploadBatch", IncomeApi::earnings);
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
}
