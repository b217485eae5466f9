/**
 * Part of the stand-in for the app's backend (see ApiServer): the team: sub-agents and salesmen.
 */
package server;

import com.alibaba.fastjson.JSONObject;

final class TeamApi {

    private TeamApi() {
    }

    static void register() {
        // SalesmanDetailsModel of a salesman id (the signed-in salesman's own id, or one of an agent's)
        ApiServer.register("getDetailById", TeamApi::salesmanDetails);
    }

    /** A team member row (GAgentTeamModel.RowsDTO {id, name, code, headIcon, createTime}). */
    static JSONObject memberRow(JSONObject rec, boolean agent) {
        JSONObject o = new JSONObject(true);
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
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        if (type == 2) {
            for (JSONObject s : r.state.where("salesmen", x -> owner.equals(x.getString("agentId")))) {
                rows.add(memberRow(s, false));
            }
        } else {
            for (JSONObject a : r.state.where("agents", x -> owner.equals(x.getString("parentAgentId")))) {
                rows.add(memberRow(a, true));
            }
        }
        rows.sort(java.util.Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /** Team members (sub-agents and salesmen) whose name, code or mobile contains the keyword. */
    static Object teamSearch(Req r) throws ApiException {
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可查看团队");
        }
        String keyword = r.str("keyword").trim();
        java.util.Set<String> tree = r.state.agentTree(r.session.id());
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        for (JSONObject a : r.state.where("agents", x -> tree.contains(x.getString("agentId"))
                && !x.getString("agentId").equals(r.session.id()))) {
            if (keyword.isEmpty() || a.getString("agentName").contains(keyword) || a.getString("agentCode").contains(keyword)
                    || a.getString("agentMobile").contains(keyword)) {
                rows.add(memberRow(a, true));
            }
        }
        for (JSONObject sm : r.state.where("salesmen", x -> tree.contains(x.getString("agentId")))) {
            if (keyword.isEmpty() || sm.getString("salesmanName").contains(keyword) || sm.getString("salesmanMobile").contains(keyword)) {
                rows.add(memberRow(sm, false));
            }
        }
        int page = Math.max(1, r.integer(1, "index", "pageNum"));
        return State.page(rows, page, r.pageSize());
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

    /**
     * GdirectsubordinateTempCenterModel: the policy templates of a sub-agent (requestId = its
     * agentId): every policy, with whether its template is configured for that agent.
     */
    static Object memberDetail(Req r) throws ApiException {
        String agentId = r.need("代理商编号", "requestId", "value", "agentId");
        JSONObject a = subAgentFor(r, agentId);
        boolean direct = r.session.id().equals(a.getString("parentAgentId"));
        java.util.List<JSONObject> rows = new java.util.ArrayList<>();
        for (Object o : r.state.table("policies")) {
            JSONObject p = (JSONObject) o;
            String pid = p.getString("activityPolicyId");
            JSONObject conf = null;
            for (JSONObject t : r.state.where("agentTemplates", t -> agentId.equals(t.getString("agentId"))
                    && pid.equals(t.getString("activityPolicyId")))) {
                conf = t;
            }
            JSONObject row = new JSONObject(true);
            row.put("activityPolicyId", pid);
            row.put("activityPolicyName", p.getString("activityPolicyName"));
            row.put("activityInfoName", p.getString("activityInfoName"));
            row.put("configStatus", conf == null ? 0 : 1);
            row.put("createTime", conf == null ? p.getString("createTime") : conf.getString("createTime"));
            row.put("defaultStatus", conf != null && conf.getBooleanValue("defaultStatus"));
            row.put("isDirectAgent", direct);
            row.put("isFlag", conf != null);
            rows.add(row);
        }
        return State.page(rows, 1, Math.max(1, rows.size()));
    }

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
        String id = r.str("onlineOrderId", "salesmanId", "id");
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
}
