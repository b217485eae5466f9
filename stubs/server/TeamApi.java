/**
 * Part of the stand-in for the app's backend (see ApiServer): the team: sub-agents and salesmen,
 * adding a salesman, a salesman's rate authority, and the policy templates an agent gives its
 * direct sub-agents (their profit costs and standard rewards under each activity policy).
 *
 * A template (table agentTemplates, one per agent and policy) holds the costs the superior gave
 * the agent: "costs" per transaction type (1 WeChat, 2 Alipay, 3 UnionPay, 6 debit card with the
 * cap "debitCap", 8 credit card), "merchantRewards" and "deviceRewards" per assessment rule id.
 * A seed record may give only "tradingProfit" {scanRate, debitRate, creditRate} and one
 * "merchantReward" / "deviceReward" for every rule; saving writes all of them. The top agent's
 * own costs are the platform's lowest rates (rateBounds.min, minCap) and the policy's rewards
 * (policies.merchantReward, deviceReward). A sub-agent's cost lies between its superior's cost
 * and the merchant default rate (rateBounds.max, maxCap); its reward between 0 and its
 * superior's reward.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class TeamApi {

    /** Transaction types of a template's costs and their key in rateBounds. */
    static final int[] COST_TYPES = {1, 2, 3, 6, 8};
    static final String[] BOUND_KEYS = {"wxRate", "aliRate", "unionRate", "debitRate", "creditRate"};
    static final int CAPPED_TYPE = 6;

    private TeamApi() {
    }

    static void register() {
        // SalesmanDetailsModel of a salesman id (the signed-in salesman's own id, or one of an agent's)
        ApiServer.register("getDetailById", TeamApi::salesmanDetails);
        ApiServer.register("getItem", TeamApi::salesmanDetails);
        // IsCertifiedModel of a sub-agent (keyword = its agentId)
        ApiServer.register("getByKeyword", TeamApi::subAgentInfo);
        // adding a salesman: an SMS code to the new salesman's phone (JSON {account, captcha,
        // captchaKey}), then the salesman itself (sendSmsCode with JSON {settlementMobile, smsCode})
        ApiServer.register("getAccountInfo", TeamApi::newSalesmanSms);
        ApiServer.Endpoint sms = ApiServer.registered("sendSmsCode");
        ApiServer.open("sendSmsCode", r -> r.has("settlementMobile") ? addSalesman(r) : sms.handle(r));
        // a sub-agent's policy template (GTemplateModel; updateStatus(status = agentId,
        // orderNo = activityPolicyId)), the checks of one changed figure, and the save (saveNote
        // with a PTemplate JSON body)
        ApiServer.register("updateStatus", TeamApi::template);
        ApiServer.register("getSalesList", r -> checkCost(r));
        ApiServer.register("getProductList", r -> checkCost(r));
        ApiServer.register("getOrderList", r -> checkReward(r, false));
        ApiServer.register("getStockList", r -> checkReward(r, true));
        ApiServer.register("saveNote", TeamApi::saveTemplate);
    }

    /**
     * A team member row: GAgentTeamModel.RowsDTO {id, name, code, headIcon, createTime}, with the
     * fields of GTeamSalesmanModel (salesmanName, salesmanMobile) or GTeamDirectsubordinateModel
     * (agentId, agentName, agentCode, agentNum, salesmanNum, policyState: any template set).
     */
    static JSONObject memberRow(State st, JSONObject rec, boolean agent) {
        JSONObject o = new JSONObject(true);
        if (agent) {
            String id = rec.getString("agentId");
            o.put("agentId", id);
            o.put("agentName", rec.getString("agentName"));
            o.put("agentCode", rec.getString("agentCode"));
            o.put("agentNum", st.where("agents", x -> id.equals(x.getString("parentAgentId"))).size());
            o.put("salesmanNum", st.where("salesmen", x -> id.equals(x.getString("agentId"))).size());
            o.put("policyState", templateOfAny(st, id) != null);
        } else {
            o.put("salesmanName", rec.getString("salesmanName"));
            o.put("salesmanMobile", rec.getString("salesmanMobile"));
        }
        o.put("id", rec.getString(agent ? "agentId" : "salesmanId"));
        o.put("name", rec.getString(agent ? "agentName" : "salesmanName"));
        o.put("code", rec.getString(agent ? "agentCode" : "salesmanCode"));
        o.put("mobile", rec.getString(agent ? "agentMobile" : "salesmanMobile"));
        o.put("headIcon", rec.getString("headIcon"));
        o.put("createTime", rec.getString("createTime"));
        o.put("certifyState", rec.getIntValue("certifyState"));
        return o;
    }

    /**
     * GAgentTeamModel: the direct sub-agents (type 1) or salesmen (type 2) of an agent in the
     * user's tree (agentId, default the user), newest first, paged.
     */
    static Object teamList(Req r) throws ApiException {
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可查看团队");
        }
        String agentId = r.str("agentId");
        if (agentId.isEmpty()) {
            agentId = r.session.id();
        }
        if (!r.state.agentTree(r.session.id()).contains(agentId)) {
            throw ApiException.bad("无权查看该代理商团队");
        }
        String owner = agentId;
        int type = r.integer(1, "type");
        List<JSONObject> rows = new ArrayList<>();
        if (type == 2) {
            for (JSONObject s : r.state.where("salesmen", x -> owner.equals(x.getString("agentId")))) {
                rows.add(memberRow(r.state, s, false));
            }
        } else {
            for (JSONObject a : r.state.where("agents", x -> owner.equals(x.getString("parentAgentId")))) {
                rows.add(memberRow(r.state, a, true));
            }
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /** A sub-agent in the signed-in agent's tree (not the agent itself). */
    static JSONObject subAgentFor(Req r, String agentId) throws ApiException {
        JSONObject a = r.state.find("agents", "agentId", agentId);
        if (a == null) {
            throw ApiException.bad("代理商不存在");
        }
        if (!r.isAgent() || agentId.equals(r.session.id()) || !r.state.agentTree(r.session.id()).contains(agentId)) {
            throw ApiException.bad("无权查看该代理商");
        }
        return a;
    }

    /** IsCertifiedModel of a sub-agent: its details, superior and team sizes. */
    static Object subAgentInfo(Req r) throws ApiException {
        JSONObject a = subAgentFor(r, r.need("代理商编号", "keyword", "agentId"));
        String id = a.getString("agentId");
        JSONObject parent = r.state.find("agents", "agentId", a.getString("parentAgentId"));
        JSONObject o = new JSONObject(true);
        o.put("agentName", a.getString("agentName"));
        o.put("agentCode", a.getString("agentCode"));
        o.put("agentMobile", a.getString("agentMobile"));
        o.put("email", a.getString("email"));
        o.put("state", a.getIntValue("state"));
        o.put("certifyState", a.getIntValue("certifyState"));
        o.put("agentSuperiors", parent == null ? "" : parent.getString("agentName"));
        o.put("agentNum", String.valueOf(r.state.where("agents", x -> id.equals(x.getString("parentAgentId"))).size()));
        o.put("salesmanNum", String.valueOf(r.state.where("salesmen", x -> id.equals(x.getString("agentId"))).size()));
        return o;
    }

    // ------------------------------------------------------------------ salesmen

    /** The salesman, if the signed-in user may see it. */
    static JSONObject salesmanFor(Req r, String id) throws ApiException {
        JSONObject sm = r.state.find("salesmen", "salesmanId", id);
        if (sm == null) {
            throw ApiException.bad("业务员不存在");
        }
        boolean mine = r.isSalesman() ? id.equals(r.session.id())
                : r.state.agentTree(r.session.id()).contains(sm.getString("agentId"));
        if (!mine) {
            throw ApiException.bad("无权查看该业务员");
        }
        return sm;
    }

    static Object salesmanDetails(Req r) throws ApiException {
        String id = r.str("onlineOrderId", "salesmanId", "paramId", "id");
        if (id.isEmpty() && r.isSalesman()) {
            id = r.session.id();
        }
        if (id.isEmpty()) {
            throw ApiException.bad("业务员编号不能为空");
        }
        JSONObject sm = salesmanFor(r, id);
        JSONObject agent = r.state.find("agents", "agentId", sm.getString("agentId"));
        String sid = id;
        JSONObject o = new JSONObject(true);
        o.put("salesmanName", sm.getString("salesmanName"));
        o.put("salesmanMobile", sm.getString("salesmanMobile"));
        o.put("certifyState", sm.getIntValue("certifyState"));
        o.put("state", sm.getIntValue("state"));
        o.put("modifyRateAuthor", sm.getIntValue("modifyRateAuthor"));
        o.put("merNum", r.state.where("merchants", m -> sid.equals(m.getString("salesmanId"))).size());
        o.put("ownerAgent", agent == null ? "" : agent.getString("agentName"));
        o.put("agentSubordinate", agent == null ? "" : agent.getString("agentName"));
        o.put("subordinateState", sm.getIntValue("subordinateState"));
        return o;
    }

    /**
     * getPage(keyword = salesmanId, index = 1 or 0): whether the agent's own salesman may change
     * his merchants' rates.
     */
    static Object rateAuthority(Req r) throws ApiException {
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可设置业务员权限");
        }
        JSONObject sm = r.state.find("salesmen", "salesmanId", r.need("业务员编号", "keyword"));
        if (sm == null || !r.session.id().equals(sm.getString("agentId"))) {
            throw ApiException.bad("只能设置直属业务员的权限");
        }
        int on = r.integer(-1, "index");
        if (on != 0 && on != 1) {
            throw ApiException.bad("权限参数错误");
        }
        sm.put("modifyRateAuthor", on);
        return null;
    }

    static boolean phoneTaken(State st, String phone) {
        return st.find("salesmen", "salesmanMobile", phone) != null || st.find("agents", "agentMobile", phone) != null;
    }

    /** The SMS code for a new salesman's phone (an agent only; a phone no account has). */
    static Object newSalesmanSms(Req r) throws ApiException {
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可新增业务员");
        }
        String phone = r.need("手机号", "account").trim();
        if (!phone.matches("1\\d{10}")) {
            throw ApiException.bad("手机号格式不正确");
        }
        if (phoneTaken(r.state, phone)) {
            throw ApiException.bad("该手机号已注册");
        }
        return AuthApi.sendSmsCode(r);
    }

    /**
     * A new salesman of the signed-in agent, once the SMS code sent to his phone is right. He
     * logs in with his phone and the initial password, the phone's last six digits.
     */
    static Object addSalesman(Req r) throws ApiException {
        if (r.session == null) {
            throw new ApiException(ApiServer.SESSION_GONE, "登录状态已失效，请重新登录");
        }
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可新增业务员");
        }
        State st = r.state;
        String phone = r.need("手机号", "settlementMobile").trim();
        if (!phone.matches("1\\d{10}")) {
            throw ApiException.bad("手机号格式不正确");
        }
        if (phoneTaken(st, phone)) {
            throw ApiException.bad("该手机号已注册");
        }
        AuthApi.useSmsCode(st, phone, r.need("验证码", "smsCode"));
        String id = st.nextId("S");
        JSONObject sm = new JSONObject(true);
        sm.put("salesmanId", id);
        sm.put("agentId", r.session.id());
        sm.put("salesmanCode", "YW" + id.substring(1));
        sm.put("salesmanName", "");
        sm.put("salesmanMobile", phone);
        sm.put("password", phone.substring(phone.length() - 6));
        sm.put("certifyState", 0);
        sm.put("salesmanState", 0);
        sm.put("modifyRateAuthor", 0);
        sm.put("state", 1);
        sm.put("idcardName", "");
        sm.put("headIcon", "");
        sm.put("createTime", st.now());
        st.table("salesmen").add(sm);
        return null;
    }

    // ------------------------------------------------------------------ policy templates

    static JSONObject policy(State st, String id) throws ApiException {
        JSONObject p = st.find("policies", "activityPolicyId", id);
        if (p == null) {
            throw ApiException.bad("活动政策不存在");
        }
        return p;
    }

    static JSONObject templateOf(State st, String agentId, String policyId) {
        for (JSONObject t : st.where("agentTemplates", t -> agentId.equals(t.getString("agentId"))
                && policyId.equals(t.getString("activityPolicyId")))) {
            return t;
        }
        return null;
    }

    static boolean isTop(JSONObject agent) {
        String parent = agent.getString("parentAgentId");
        return parent == null || parent.isEmpty();
    }

    static int typeIndex(int transType) throws ApiException {
        for (int i = 0; i < COST_TYPES.length; i++) {
            if (COST_TYPES[i] == transType) {
                return i;
            }
        }
        throw ApiException.bad("交易类型错误: " + transType);
    }

    /** The platform's bounds of a transaction type {min, max[, minCap, maxCap]}. */
    static JSONObject bounds(State st, int transType) throws ApiException {
        return st.object("rateBounds").getJSONObject(BOUND_KEYS[typeIndex(transType)]);
    }

    /** An agent's cost rate of a type under a policy, or null when its superior set none. */
    static Double cost(State st, JSONObject agent, String policyId, int transType) throws ApiException {
        if (isTop(agent)) {
            return bounds(st, transType).getDouble("min");
        }
        JSONObject t = templateOf(st, agent.getString("agentId"), policyId);
        if (t == null) {
            return null;
        }
        JSONObject costs = t.getJSONObject("costs");
        if (costs != null) {
            return costs.getDouble(String.valueOf(transType));
        }
        JSONObject tp = t.getJSONObject("tradingProfit");
        if (tp == null) {
            return null;
        }
        return tp.getDouble(transType == 6 ? "debitRate" : transType == 8 ? "creditRate" : "scanRate");
    }

    /** An agent's debit-card cap under a policy, or null. */
    static Double cap(State st, JSONObject agent, String policyId) throws ApiException {
        if (isTop(agent)) {
            return bounds(st, CAPPED_TYPE).getDouble("minCap");
        }
        JSONObject t = templateOf(st, agent.getString("agentId"), policyId);
        if (t == null) {
            return null;
        }
        if (t.containsKey("debitCap")) {
            return t.getDouble("debitCap");
        }
        JSONObject parent = st.find("agents", "agentId", agent.getString("parentAgentId"));
        return parent == null ? null : cap(st, parent, policyId);
    }

    /** Assessment rules of a policy's merchants (one per event) and of each device model. */
    static String merchantRuleId(String policyId, int stage) {
        return policyId + "-M" + stage;
    }

    static String deviceRuleId(String policyId, String modelId, int stage) {
        return policyId + "-" + modelId + "-D" + stage;
    }

    /** An agent's reward of a rule, or null when its superior set none. */
    static Double reward(State st, JSONObject agent, String policyId, String ruleId, boolean device) throws ApiException {
        if (isTop(agent)) {
            return policy(st, policyId).getDouble(device ? "deviceReward" : "merchantReward");
        }
        JSONObject t = templateOf(st, agent.getString("agentId"), policyId);
        if (t == null) {
            return null;
        }
        JSONObject map = t.getJSONObject(device ? "deviceRewards" : "merchantRewards");
        if (map != null) {
            return map.getDouble(ruleId);
        }
        return t.getDouble(device ? "deviceReward" : "merchantReward");
    }

    /** Device models that take part in a policy (those of its devices; else every model). */
    static List<JSONObject> policyModels(State st, String policyId) {
        Set<String> ids = new java.util.LinkedHashSet<>();
        for (JSONObject d : st.where("devices", d -> policyId.equals(d.getString("activityPolicyId")))) {
            ids.add(d.getString("deviceModelId"));
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st.table("deviceModels")) {
            JSONObject m = (JSONObject) o;
            if (ids.isEmpty() || ids.contains(m.getString("deviceModelId"))) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * The agent whose template is asked for and the one whose costs bound it: a direct sub-agent
     * of the user and the user, or the user itself (its own template, bounded by itself).
     */
    static JSONObject[] templatePair(Req r, String agentId) throws ApiException {
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可查看政策模板");
        }
        JSONObject me = r.state.find("agents", "agentId", r.session.id());
        if (agentId.isEmpty() || agentId.equals(r.session.id())) {
            return new JSONObject[]{me, me};
        }
        JSONObject a = r.state.find("agents", "agentId", agentId);
        if (a == null) {
            throw ApiException.bad("代理商不存在");
        }
        if (!r.session.id().equals(a.getString("parentAgentId"))) {
            throw ApiException.bad("只能配置直属下级的政策模板");
        }
        return new JSONObject[]{a, me};
    }

    static JSONObject rule(JSONObject event, String id, int stage) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("assessStage", stage);
        o.put("assessAmount", State.money(event.getDoubleValue("amountMin")));
        o.put("assessCycle", "第" + stage + "期");
        o.put("assessCycleCondition", 1);
        o.put("assessCycleDay", event.getIntValue("entryCycle"));
        o.put("assessDayNum", event.getIntValue("entryCycle"));
        o.put("assessEffectiveNum", event.getIntValue("cumulativeNum"));
        return o;
    }

    /** GTemplateModel of the agent's template under a policy, with its superior's figures ("login"). */
    static Object template(Req r) throws ApiException {
        State st = r.state;
        JSONObject p = policy(st, r.need("活动政策", "orderNo", "activityPolicyId"));
        String pid = p.getString("activityPolicyId");
        JSONObject[] pair = templatePair(r, r.str("status", "agentId"));
        JSONObject agent = pair[0];
        JSONObject upper = pair[1];
        JSONArray events = p.getJSONArray("events");
        JSONObject first = events.getJSONObject(0);

        JSONArray costInfos = new JSONArray();
        for (int type : COST_TYPES) {
            JSONObject b = bounds(st, type);
            JSONObject c = new JSONObject(true);
            c.put("transType", type);
            c.put("loginProceedsCostD1Rate", cost(st, upper, pid, type));
            c.put("loginProceedsCostD0Rate", "0");
            c.put("merchantDefaultD1Rate", b.getDoubleValue("max"));
            c.put("merchantMaxD1Rate", b.getString("max"));
            c.put("proceedsCostD1Rate", cost(st, agent, pid, type));
            if (type == CAPPED_TYPE) {
                Double own = cap(st, agent, pid);
                Double upperCap = cap(st, upper, pid);
                c.put("loginProceedsCostD1Limit", upperCap == null ? null : State.money(upperCap));
                c.put("merchantDefaultD1Limit", b.getString("maxCap"));
                c.put("proceedsCostD1Limit", own == null ? null : State.money(own));
            }
            costInfos.add(c);
        }
        JSONObject profit = new JSONObject(true);
        profit.put("costInfos", costInfos);
        profit.put("enabledLadder", false);
        profit.put("cycleType", 1);
        profit.put("growthPeriod", first.getIntValue("entryCycle"));
        profit.put("maxCumulativeNum", first.getIntValue("cumulativeNum"));
        profit.put("minAmount", p.getDoubleValue("minAmount"));

        JSONArray merchantRules = new JSONArray();
        for (int i = 0; i < events.size(); i++) {
            String id = merchantRuleId(pid, i + 1);
            JSONObject o = rule(events.getJSONObject(i), id, i + 1);
            o.put("loginRewardAmount", reward(st, upper, pid, id, false));
            o.put("rewardAmount", reward(st, agent, pid, id, false));
            merchantRules.add(o);
        }
        JSONObject open = new JSONObject(true);
        open.put("assessRuleInfoList", merchantRules);
        open.put("maxCumulativeNum", first.getIntValue("cumulativeNum"));
        open.put("minAmount", State.money(first.getDoubleValue("amountMin")));

        JSONArray models = new JSONArray();
        for (JSONObject m : policyModels(st, pid)) {
            JSONArray rules = new JSONArray();
            for (int i = 0; i < events.size(); i++) {
                String id = deviceRuleId(pid, m.getString("deviceModelId"), i + 1);
                JSONObject o = rule(events.getJSONObject(i), id, i + 1);
                o.put("loginRewardAmount", reward(st, upper, pid, id, true));
                o.put("rewardAmount", reward(st, agent, pid, id, true));
                rules.add(o);
            }
            JSONObject mo = new JSONObject(true);
            mo.put("deviceModelId", m.getString("deviceModelId"));
            mo.put("deviceModelName", m.getString("deviceModelName"));
            mo.put("deviceTypeId", m.getString("deviceTypeId"));
            mo.put("deviceTypeName", DeviceApi.typeName(st, m.getString("deviceTypeId")));
            mo.put("assessRuleInfoList", rules);
            models.add(mo);
        }
        JSONObject terminal = new JSONObject(true);
        terminal.put("assessRules", models);
        terminal.put("maxCumulativeNum", first.getIntValue("cumulativeNum"));
        terminal.put("minAmount", State.money(first.getDoubleValue("amountMin")));

        JSONObject o = new JSONObject(true);
        o.put("activityPolicyName", p.getString("activityPolicyName"));
        o.put("proceedsCostDetailVO", profit);
        o.put("openStandardAwardRuleDetailVO", open);
        o.put("terminalStandardAwardRuleDetailVO", terminal);
        return o;
    }

    /** A figure out of its range: the same words the app uses. */
    static ApiException outOfRange() {
        return ApiException.bad("下级分润成本超出范围");
    }

    /** The superior's costs of a policy must be set before a sub-agent's can be. */
    static Double upperCost(State st, JSONObject upper, String pid, int type) throws ApiException {
        Double c = cost(st, upper, pid, type);
        if (c == null) {
            throw ApiException.bad("请联系上级配置该活动政策成本！");
        }
        return c;
    }

    /**
     * A sub-agent's cost rate of one type (proceedsCostRate, transType): refused out of range;
     * the answer's data is a warning when a sub-agent of that agent already has a lower cost
     * (the agent would earn less than it pays out), else "".
     */
    static Object checkCost(Req r) throws ApiException {
        State st = r.state;
        String pid = policy(st, r.need("活动政策", "activityPolicyId")).getString("activityPolicyId");
        JSONObject[] pair = templatePair(r, r.need("代理商编号", "agentId"));
        int type = r.integer(0, "transType");
        double rate = r.number(-1, "proceedsCostRate");
        if (rate < upperCost(st, pair[1], pid, type) || rate > bounds(st, type).getDoubleValue("max")) {
            throw outOfRange();
        }
        return costWarning(st, pair[0], pid, type, rate);
    }

    static String costWarning(State st, JSONObject agent, String pid, int type, double rate) throws ApiException {
        String id = agent.getString("agentId");
        for (JSONObject child : st.where("agents", a -> id.equals(a.getString("parentAgentId")))) {
            Double c = cost(st, child, pid, type);
            if (c != null && c < rate) {
                return "该成本高于下级" + child.getString("agentName") + "的成本" + State.money(c) + "%，存在倒挂";
            }
        }
        return "";
    }

    /**
     * A sub-agent's reward of one rule (rewardAmount, standardAwardRuleId): refused out of
     * range; a warning when a sub-agent of that agent already has a higher reward, else "".
     */
    static Object checkReward(Req r, boolean device) throws ApiException {
        State st = r.state;
        String pid = policy(st, r.need("活动政策", "activityPolicyId")).getString("activityPolicyId");
        JSONObject[] pair = templatePair(r, r.need("代理商编号", "agentId"));
        String ruleId = r.need("考核规则", "standardAwardRuleId");
        double amount = r.number(-1, "rewardAmount");
        Double max = reward(st, pair[1], pid, ruleId, device);
        if (max == null) {
            throw ApiException.bad("请联系上级配置该活动政策成本！");
        }
        if (amount < 0 || amount > max) {
            throw outOfRange();
        }
        return rewardWarning(st, pair[0], pid, ruleId, device, amount);
    }

    static String rewardWarning(State st, JSONObject agent, String pid, String ruleId, boolean device, double amount)
            throws ApiException {
        String id = agent.getString("agentId");
        for (JSONObject child : st.where("agents", a -> id.equals(a.getString("parentAgentId")))) {
            Double c = reward(st, child, pid, ruleId, device);
            if (c != null && c > amount) {
                return "该奖励低于下级" + child.getString("agentName") + "的奖励" + State.money(c) + "元，存在倒挂";
            }
        }
        return "";
    }

    static double figure(Object value, String label) throws ApiException {
        String s = value == null ? "" : String.valueOf(value).trim();
        if (s.isEmpty()) {
            throw ApiException.bad(label + "存在未配置成本！");
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw ApiException.bad(label + "格式错误");
        }
    }

    /**
     * Saves a direct sub-agent's template (PTemplate): every cost type and every rule of the
     * policy must be given and lie in its range; nothing is saved otherwise.
     */
    static Object saveTemplate(Req r) throws ApiException {
        State st = r.state;
        JSONObject body = r.json;
        if (body == null) {
            throw ApiException.bad("模板内容不能为空");
        }
        JSONObject p = policy(st, body.getString("activityPolicyId"));
        String pid = p.getString("activityPolicyId");
        String agentId = body.getString("agentId");
        if (agentId == null || agentId.isEmpty() || agentId.equals(r.session.id())) {
            throw ApiException.bad("只能配置直属下级的政策模板");
        }
        JSONObject[] pair = templatePair(r, agentId);
        JSONObject upper = pair[1];

        JSONObject costs = new JSONObject(true);
        Double debitCap = null;
        JSONObject profit = body.getJSONObject("transProfitSettingSaveDTO");
        JSONArray infos = profit == null ? null : profit.getJSONArray("costInfos");
        for (int type : COST_TYPES) {
            JSONObject info = null;
            for (int i = 0; infos != null && i < infos.size(); i++) {
                if (infos.getJSONObject(i).getIntValue("transType") == type) {
                    info = infos.getJSONObject(i);
                }
            }
            if (info == null) {
                throw ApiException.bad("交易分润存在未配置成本！");
            }
            double rate = figure(info.get("proceedsCostD1Rate"), "交易分润");
            if (rate < upperCost(st, upper, pid, type) || rate > bounds(st, type).getDoubleValue("max")) {
                throw outOfRange();
            }
            costs.put(String.valueOf(type), rate);
            if (type == CAPPED_TYPE) {
                debitCap = figure(info.get("proceedsCostD1Limit"), "交易分润");
                Double low = cap(st, upper, pid);
                if (low == null || debitCap < low || debitCap > bounds(st, type).getDoubleValue("maxCap")) {
                    throw ApiException.bad("封顶手续费下级分润成本超出范围");
                }
            }
        }

        JSONObject merchantRewards = new JSONObject(true);
        JSONObject open = body.getJSONObject("openRuleSettingSaveDTO");
        JSONArray openRules = open == null ? new JSONArray() : open.getJSONArray("assessRuleInfoList");
        JSONArray events = p.getJSONArray("events");
        for (int i = 0; i < events.size(); i++) {
            String id = merchantRuleId(pid, i + 1);
            merchantRewards.put(id, savedReward(st, upper, pid, id, false, openRules, "商户达标奖励"));
        }
        JSONObject deviceRewards = new JSONObject(true);
        JSONObject terminal = body.getJSONObject("terminalRuleSettingSaveDTO");
        JSONArray deviceRules = new JSONArray();
        JSONArray models = terminal == null ? null : terminal.getJSONArray("assessRules");
        for (int i = 0; models != null && i < models.size(); i++) {
            JSONArray list = models.getJSONObject(i).getJSONArray("assessRuleInfoList");
            if (list != null) {
                deviceRules.addAll(list);
            }
        }
        for (JSONObject m : policyModels(st, pid)) {
            for (int i = 0; i < events.size(); i++) {
                String id = deviceRuleId(pid, m.getString("deviceModelId"), i + 1);
                deviceRewards.put(id, savedReward(st, upper, pid, id, true, deviceRules, "设备达标奖励"));
            }
        }

        JSONObject t = templateOf(st, agentId, pid);
        if (t == null) {
            t = new JSONObject(true);
            t.put("agentId", agentId);
            t.put("activityPolicyId", pid);
            t.put("defaultStatus", templateOfAny(st, agentId) == null);
            t.put("createTime", st.now());
            st.table("agentTemplates").add(t);
        }
        t.put("costs", costs);
        t.put("debitCap", debitCap);
        t.put("merchantRewards", merchantRewards);
        t.put("deviceRewards", deviceRewards);
        JSONObject tp = new JSONObject(true);
        tp.put("scanRate", Math.max(costs.getDoubleValue("1"), Math.max(costs.getDoubleValue("2"), costs.getDoubleValue("3"))));
        tp.put("debitRate", costs.getDoubleValue("6"));
        tp.put("creditRate", costs.getDoubleValue("8"));
        t.put("tradingProfit", tp);
        t.put("updateTime", st.now());
        return null;
    }

    static JSONObject templateOfAny(State st, String agentId) {
        List<JSONObject> all = st.where("agentTemplates", t -> agentId.equals(t.getString("agentId")));
        return all.isEmpty() ? null : all.get(0);
    }

    static double savedReward(State st, JSONObject upper, String pid, String id, boolean device, JSONArray given,
                              String label) throws ApiException {
        Object value = null;
        boolean found = false;
        for (int i = 0; i < given.size(); i++) {
            if (id.equals(given.getJSONObject(i).getString("id"))) {
                value = given.getJSONObject(i).get("rewardAmount");
                found = true;
            }
        }
        if (!found) {
            throw ApiException.bad(label + "存在未配置成本！");
        }
        double amount = figure(value, label);
        Double max = reward(st, upper, pid, id, device);
        if (max == null || amount < 0 || amount > max) {
            throw outOfRange();
        }
        return amount;
    }

    /**
     * GdirectsubordinateTempCenterModel: the policy templates of a sub-agent (requestId = its
     * agentId): every policy, whether the sub-agent's template is configured (configStatus) and
     * whether the user's own costs are set so that it may configure one (isFlag).
     */
    static Object memberDetail(Req r) throws ApiException {
        String agentId = r.need("代理商编号", "requestId", "value", "agentId");
        JSONObject a = subAgentFor(r, agentId);
        JSONObject me = r.state.find("agents", "agentId", r.session.id());
        boolean direct = r.session.id().equals(a.getString("parentAgentId"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : r.state.table("policies")) {
            JSONObject p = (JSONObject) o;
            String pid = p.getString("activityPolicyId");
            JSONObject conf = templateOf(r.state, agentId, pid);
            JSONObject row = new JSONObject(true);
            row.put("activityPolicyId", pid);
            row.put("activityPolicyName", p.getString("activityPolicyName"));
            row.put("activityInfoName", p.getString("activityInfoName"));
            row.put("configStatus", conf == null ? 0 : 1);
            row.put("createTime", conf == null ? p.getString("createTime") : conf.getString("createTime"));
            row.put("defaultStatus", conf != null && conf.getBooleanValue("defaultStatus"));
            row.put("isDirectAgent", direct);
            row.put("isFlag", isTop(me) || templateOf(r.state, me.getString("agentId"), pid) != null);
            rows.add(row);
        }
        return State.page(rows, 1, Math.max(1, rows.size()));
    }
}
