/**
 * Part of the stand-in for the app's backend (see ApiServer): devices (terminals) with serial
 * numbers, models and owners; device models with stock counts; device search, lists and
 * details; transfer (allocate) to a lower agent or a salesman, recall from a lower agent, and
 * the flow records both leave ("deviceFlows": transferType 1 stock-in, 2 transfer, 3 recall).
 *
 * A device is held by its ownerAgentId, or, when ownerSalesmanId is set, by that salesman of the
 * agent. For the signed-in agent a device is "待出库" (stockStatus 0) while the agent itself holds
 * it unbound, else "已出库" (1). Serial ranges use the device SN for snType 1 and 4 and the payment
 * code number (qrSn) for snType 2 and 3.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class DeviceApi {

    private DeviceApi() {
    }

    static void register() {
        // getPage(pageNum, pageSize): device models with counts (DeviceListModel);
        // getPage(keyword, index): a salesman's rate authority, see TeamApi
        ApiServer.register("getPage", DeviceApi::modelsOrTeamPage);
        // device search by serial number (keyword, pageNum, pageSize): DeviceSearchModel
        ApiServer.register("queryPage", DeviceApi::search);
        // the devices of one model, filtered: counts (DeviceSummaryModel) and a page (DevicePageModel)
        ApiServer.register("resubmitRecord", DeviceApi::modelSummary);
        shared("submitRecord", r -> r.has("deviceModelId", "deviceTypeId"), DeviceApi::modelDevices);
        // one device with its flow history (DeviceDetailsModel)
        ApiServer.register("getDeviceDetails", DeviceApi::details);
        // transfer: the user's own unbound devices of a model (AllocatelistModel), the ticked ones
        // as serial ranges ([RangeModel]), the transfer of the ranges to a receiver
        ApiServer.register("submitMerchantApply", DeviceApi::allocatable);
        ApiServer.register("submitAuditInfo", DeviceApi::allocateRanges);
        ApiServer.register("fetchRange", DeviceApi::allocate);
        // recall: lower agents holding unbound devices of a model ([DeviceRecallModel]), their
        // devices (AllocatelistModel), the ticked ones as ranges, the recall of the ranges
        ApiServer.register("submitPair", DeviceApi::recallAgents);
        ApiServer.register("submitForm", DeviceApi::recallable);
        ApiServer.register("submitList", DeviceApi::recallRanges);
        ApiServer.register("queryRanges", DeviceApi::recall);
        // flow records (DeviceFlowRecordModel); device types and the models of a type for its filter
        ApiServer.register("submitData", DeviceApi::flows);
        ApiServer.register("getDefaultData", DeviceApi::deviceTypes);
        ApiServer.register("getDataByName", DeviceApi::deviceModels);
    }

    /**
     * Registers an endpoint whose name other screens also call with other fields: requests that
     * pass {@code mine} go to {@code endpoint}, the others to the endpoint registered before.
     */
    static void shared(String name, Predicate<Req> mine, ApiServer.Endpoint endpoint) {
        ApiServer.Endpoint before = ApiServer.registered(name);
        ApiServer.register(name, r -> {
            if (mine.test(r)) {
                return endpoint.handle(r);
            }
            if (before == null) {
                throw new ApiException(404, "接口不存在: " + name);
            }
            return before.handle(r);
        });
    }

    static JSONObject model(State st, String id) {
        return st.find("deviceModels", "deviceModelId", id);
    }

    static String typeName(State st, String typeId) {
        JSONObject t = st.find("deviceTypes", "deviceTypeId", typeId);
        return t == null ? "" : t.getString("deviceTypeName");
    }

    static String agentInfo(State st, String agentId) {
        JSONObject a = st.find("agents", "agentId", agentId);
        return a == null ? "" : a.getString("agentName") + "(" + a.getString("agentCode") + ")";
    }

    static String salesmanInfo(State st, String salesmanId) {
        JSONObject s = st.find("salesmen", "salesmanId", salesmanId);
        return s == null ? "" : s.getString("salesmanName") + "(" + s.getString("salesmanCode") + ")";
    }

    static String merchantInfo(State st, String merchantId) {
        JSONObject m = st.find("merchants", "merchantId", merchantId);
        return m == null ? "" : m.getString("shopName") + "(" + m.getString("merchantNo") + ")";
    }

    /** A device as the device lists and merchant details read it. */
    static JSONObject deviceRow(State st, JSONObject d) {
        JSONObject m = model(st, d.getString("deviceModelId"));
        JSONObject o = new JSONObject(true);
        o.put("deviceId", d.getString("deviceId"));
        o.put("deviceSn", d.getString("deviceSn"));
        o.put("qrSn", d.getString("qrSn"));
        o.put("iccid", d.getString("iccid"));
        o.put("tusn", d.getString("tusn"));
        o.put("deviceModelId", d.getString("deviceModelId"));
        o.put("deviceModelName", m == null ? "" : m.getString("deviceModelName"));
        o.put("deviceTypeId", m == null ? "" : m.getString("deviceTypeId"));
        o.put("deviceTypeName", m == null ? "" : typeName(st, m.getString("deviceTypeId")));
        o.put("devicePic", m == null ? "" : m.getString("devicePic"));
        o.put("snType", m == null ? 1 : m.getIntValue("snType"));
        o.put("bindStatus", d.getIntValue("bindStatus"));
        o.put("bindTime", d.getString("bindTime"));
        o.put("stockStatus", d.getIntValue("stockStatus"));
        o.put("stockTime", d.getString("stockTime"));
        o.put("createTime", d.getString("createTime"));
        o.put("agentInfo", agentInfo(st, d.getString("ownerAgentId")));
        o.put("subordinateAgentInfo", "");
        o.put("merchantInfo", merchantInfo(st, d.getString("merchantId")));
        return o;
    }

    /**
     * A device as the signed-in user sees it: stock status from the user's side, and the lower
     * agent or salesman holding it (empty while the user holds it).
     */
    static JSONObject userRow(Req r, JSONObject d) {
        State st = r.state;
        JSONObject o = deviceRow(st, d);
        o.put("stockStatus", stockStatus(r, d));
        String salesman = str(d, "ownerSalesmanId");
        String owner = d.getString("ownerAgentId");
        if (!salesman.isEmpty() && !(r.isSalesman() && salesman.equals(r.session.id()))) {
            o.put("subordinateAgentInfo", salesmanInfo(st, salesman));
        } else if (r.isAgent() && !owner.equals(r.session.id())) {
            o.put("subordinateAgentInfo", agentInfo(st, owner));
        }
        return o;
    }

    static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    /** 0 (待出库) while the user itself holds the device unbound, else 1 (已出库). */
    static int stockStatus(Req r, JSONObject d) {
        return heldBy(r, d) && d.getIntValue("bindStatus") == 0 ? 0 : 1;
    }

    static boolean heldBy(Req r, JSONObject d) {
        String salesman = str(d, "ownerSalesmanId");
        if (r.isSalesman()) {
            return salesman.equals(r.session.id());
        }
        return salesman.isEmpty() && r.session.id().equals(d.getString("ownerAgentId"));
    }

    /** Devices the user sees: State.devicesOf, and for a salesman also the devices handed to it. */
    static List<JSONObject> visible(Req r) {
        List<JSONObject> out = r.state.devicesOf(r.session);
        if (r.isSalesman()) {
            String me = r.session.id();
            for (JSONObject d : r.state.where("devices", x -> me.equals(x.getString("ownerSalesmanId")))) {
                if (!out.contains(d)) {
                    out.add(d);
                }
            }
        }
        return out;
    }

    static int snTypeOf(State st, JSONObject d) {
        JSONObject m = model(st, d.getString("deviceModelId"));
        return m == null ? 1 : m.getIntValue("snType");
    }

    /** The number a range counts by: the payment code number for snType 2 and 3, else the SN. */
    static String serial(JSONObject d, int snType) {
        return snType == 2 || snType == 3 ? str(d, "qrSn") : str(d, "deviceSn");
    }

    /** Serial numbers of equal length compare as numbers would; shorter ones come first. */
    static int compareSerial(String a, String b) {
        return a.length() != b.length() ? Integer.compare(a.length(), b.length()) : a.compareTo(b);
    }

    static boolean inRange(String serial, String start, String end) {
        return (start.isEmpty() || compareSerial(serial, start) >= 0) && (end.isEmpty() || compareSerial(serial, end) <= 0);
    }

    static void checkRange(String start, String end) throws ApiException {
        if (!start.isEmpty() && !end.isEmpty() && compareSerial(start, end) > 0) {
            throw ApiException.bad("起始号段不能大于结束号段");
        }
    }

    static Object modelsOrTeamPage(Req r) throws ApiException {
        if (r.has("keyword") || r.has("index")) {
            return TeamApi.rateAuthority(r);
        }
        return models(r);
    }

    /** The user's device models with bound / unbound / allocatable / recallable counts. */
    static Object models(Req r) throws ApiException {
        State st = r.state;
        List<JSONObject> devices = visible(r);
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : st.table("deviceModels")) {
            JSONObject m = (JSONObject) o;
            String id = m.getString("deviceModelId");
            int bound = 0;
            int unbound = 0;
            int allocatable = 0;
            int recallable = 0;
            for (JSONObject d : devices) {
                if (!id.equals(d.getString("deviceModelId"))) {
                    continue;
                }
                boolean isBound = d.getIntValue("bindStatus") == 1;
                if (isBound) {
                    bound++;
                } else {
                    unbound++;
                }
                if (!isBound && heldBy(r, d)) {
                    allocatable++;
                }
                if (!isBound && r.isAgent() && !r.session.id().equals(d.getString("ownerAgentId"))) {
                    recallable++;
                }
            }
            if (bound + unbound == 0) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("deviceModelId", id);
            row.put("deviceModelName", m.getString("deviceModelName"));
            row.put("deviceTypeId", m.getString("deviceTypeId"));
            row.put("deviceTypeName", typeName(st, m.getString("deviceTypeId")));
            row.put("devicePic", m.getString("devicePic"));
            row.put("snType", m.getIntValue("snType"));
            row.put("bindedNum", bound);
            row.put("unbindNum", unbound);
            row.put("allotableNum", allocatable);
            row.put("recallableNum", recallable);
            rows.add(row);
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /** Devices of the user whose serial number (or QR / ICCID) contains the keyword. */
    static Object search(Req r) throws ApiException {
        String keyword = r.str("keyword", "deviceSn").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : visible(r)) {
            if (keyword.isEmpty() || d.getString("deviceSn").contains(keyword) || d.getString("qrSn").contains(keyword)
                    || d.getString("iccid").contains(keyword)) {
                rows.add(userRow(r, d));
            }
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString("deviceSn")));
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    // ------------------------------------------------------------------ devices of a model

    /** The user's devices of the model (deviceModelId, deviceTypeId) that pass the list filters. */
    static List<JSONObject> filtered(Req r) throws ApiException {
        State st = r.state;
        String modelId = r.str("deviceModelId");
        String typeId = r.str("deviceTypeId");
        String startSn = r.str("startDeviceSn").trim();
        String endSn = r.str("endDeviceSn").trim();
        String startQr = r.str("startQrSn").trim();
        String endQr = r.str("endQrSn").trim();
        checkRange(startSn, endSn);
        checkRange(startQr, endQr);
        String stock = r.str("stockStatus");
        String bind = r.str("bindStatus");
        State.Period created = period(r.str("startCreateTime"), r.str("endCreateTime"));
        State.Period bound = period(r.str("startBindTime"), r.str("endBindTime"));
        String lower = r.str("subordinateAgentId");
        Set<String> lowerTree = lower.isEmpty() ? null : st.agentTree(lower);
        String merchant = r.str("merchantId").trim();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : visible(r)) {
            JSONObject m = model(st, d.getString("deviceModelId"));
            if (!modelId.isEmpty() && !modelId.equals(d.getString("deviceModelId"))) {
                continue;
            }
            if (!typeId.isEmpty() && (m == null || !typeId.equals(m.getString("deviceTypeId")))) {
                continue;
            }
            if ((!startSn.isEmpty() || !endSn.isEmpty()) && !inRange(str(d, "deviceSn"), startSn, endSn)) {
                continue;
            }
            if ((!startQr.isEmpty() || !endQr.isEmpty()) && !inRange(str(d, "qrSn"), startQr, endQr)) {
                continue;
            }
            if (!stock.isEmpty() && !stock.equals(String.valueOf(stockStatus(r, d)))) {
                continue;
            }
            if (!bind.isEmpty() && !bind.equals(String.valueOf(d.getIntValue("bindStatus")))) {
                continue;
            }
            if (created != null && !created.contains(d.getString("createTime"))) {
                continue;
            }
            if (bound != null && !bound.contains(d.getString("bindTime"))) {
                continue;
            }
            if (lowerTree != null && !lowerTree.contains(d.getString("ownerAgentId"))) {
                continue;
            }
            if (!merchant.isEmpty()) {
                JSONObject mer = st.find("merchants", "merchantId", d.getString("merchantId"));
                if (mer == null || !(merchant.equals(mer.getString("merchantId")) || mer.getString("merchantNo").contains(merchant))) {
                    continue;
                }
            }
            out.add(d);
        }
        out.sort(Comparator.comparing((JSONObject d) -> serial(d, snTypeOf(st, d)), DeviceApi::compareSerial));
        return out;
    }

    /** A day span from two dates ("yyyy-MM-dd", "yyyy.MM.dd", ...); null when both are empty. */
    static State.Period period(String from, String to) throws ApiException {
        if (from.isEmpty() && to.isEmpty()) {
            return null;
        }
        State.Period p = new State.Period(State.day(from), State.day(to));
        if (p.from != null && p.to != null && p.to.isBefore(p.from)) {
            throw ApiException.bad("结束时间不能早于开始时间");
        }
        return p;
    }

    static Object modelSummary(Req r) throws ApiException {
        int in = 0;
        int bound = 0;
        List<JSONObject> devices = filtered(r);
        for (JSONObject d : devices) {
            if (stockStatus(r, d) == 0) {
                in++;
            }
            if (d.getIntValue("bindStatus") == 1) {
                bound++;
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("totalNum", devices.size());
        o.put("inStockNum", in);
        o.put("outStockNum", devices.size() - in);
        o.put("unbindNum", devices.size() - bound);
        o.put("bindedNum", bound);
        return o;
    }

    static Object modelDevices(Req r) throws ApiException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : filtered(r)) {
            JSONObject o = userRow(r, d);
            // DevicePageModel reads the two statuses as text
            o.put("stockStatus", String.valueOf(o.getIntValue("stockStatus")));
            o.put("bindStatus", String.valueOf(o.getIntValue("bindStatus")));
            rows.add(o);
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static Object details(Req r) throws ApiException {
        String id = r.need("设备", "deviceId");
        JSONObject d = null;
        for (JSONObject x : visible(r)) {
            if (id.equals(x.getString("deviceId"))) {
                d = x;
            }
        }
        if (d == null) {
            throw ApiException.bad("设备不存在");
        }
        JSONObject o = userRow(r, d);
        List<JSONObject> histories = new ArrayList<>();
        for (JSONObject f : r.state.where("deviceFlows", f -> ApiServer.array(f.get("deviceIds")).contains(id))) {
            JSONObject h = new JSONObject(true);
            h.put("batchNo", f.getString("flowId"));
            h.put("createTime", f.getString("createTime"));
            h.put("highAgentInfo", highInfo(r.state, f));
            h.put("lowAgentInfo", lowInfo(r.state, f));
            h.put("transferType", f.getIntValue("transferType"));
            histories.add(h);
        }
        histories.sort(Comparator.comparing((JSONObject h) -> h.getString("createTime")).reversed());
        o.put("histories", histories);
        return o;
    }

    // ------------------------------------------------------------------ transfer and recall

    /** A page of devices (AllocatelistModel rows) in the serial range startNo..endNo. */
    static Object devicePage(Req r, List<JSONObject> devices) throws ApiException {
        State st = r.state;
        String start = r.str("startNo").trim();
        String end = r.str("endNo").trim();
        checkRange(start, end);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : devices) {
            int snType = snTypeOf(st, d);
            if (!inRange(serial(d, snType), start, end)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("deviceId", d.getString("deviceId"));
            o.put("deviceSn", d.getString("deviceSn"));
            o.put("qrSn", d.getString("qrSn"));
            o.put("tusn", d.getString("tusn"));
            o.put("snType", snType);
            rows.add(o);
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /** The user's own unbound devices of the model, in serial order. */
    static List<JSONObject> ownUnbound(Req r, String modelId) {
        State st = r.state;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : visible(r)) {
            if (modelId.equals(d.getString("deviceModelId")) && d.getIntValue("bindStatus") == 0 && heldBy(r, d)) {
                out.add(d);
            }
        }
        out.sort(Comparator.comparing((JSONObject d) -> serial(d, snTypeOf(st, d)), DeviceApi::compareSerial));
        return out;
    }

    /** The unbound devices of the model held in a lower agent's tree, in serial order. */
    static List<JSONObject> heldBelow(Req r, String agentId, String modelId) throws ApiException {
        State st = r.state;
        JSONObject lower = st.find("agents", "agentId", agentId);
        if (!r.isAgent() || lower == null || !r.session.id().equals(lower.getString("parentAgentId"))) {
            throw ApiException.bad("下级代理不存在");
        }
        Set<String> tree = st.agentTree(agentId);
        List<JSONObject> out = st.where("devices", d -> modelId.equals(d.getString("deviceModelId"))
                && d.getIntValue("bindStatus") == 0 && tree.contains(d.getString("ownerAgentId")));
        out.sort(Comparator.comparing((JSONObject d) -> serial(d, snTypeOf(st, d)), DeviceApi::compareSerial));
        return out;
    }

    static Object allocatable(Req r) throws ApiException {
        return devicePage(r, ownUnbound(r, r.need("设备型号", "deviceModelId")));
    }

    static Object recallable(Req r) throws ApiException {
        return devicePage(r, heldBelow(r, r.need("下级代理", "agentId"), r.need("设备型号", "deviceModelId")));
    }

    /**
     * The ticked devices (deviceIds, all among candidates) as ranges: each run of ticked devices
     * that follow one another among the candidates is one range {startSn, endSn, num, snType}.
     */
    static JSONArray ranges(Req r, List<JSONObject> candidates, String emptyMessage) throws ApiException {
        List<String> ids = r.list("deviceIds");
        if (ids.isEmpty()) {
            throw ApiException.bad(emptyMessage);
        }
        Set<String> ticked = new HashSet<>(ids);
        Set<String> known = new HashSet<>();
        for (JSONObject d : candidates) {
            known.add(d.getString("deviceId"));
        }
        for (String id : ticked) {
            if (!known.contains(id)) {
                throw ApiException.bad("设备不可操作: " + id);
            }
        }
        JSONArray out = new JSONArray();
        JSONObject run = null;
        for (JSONObject d : candidates) {
            if (!ticked.contains(d.getString("deviceId"))) {
                run = null;
                continue;
            }
            int snType = snTypeOf(r.state, d);
            if (run == null) {
                run = new JSONObject(true);
                run.put("startSn", serial(d, snType));
                run.put("num", 0);
                run.put("snType", snType);
                out.add(run);
            }
            run.put("endSn", serial(d, snType));
            run.put("num", run.getIntValue("num") + 1);
        }
        return out;
    }

    static Object allocateRanges(Req r) throws ApiException {
        return ranges(r, ownUnbound(r, r.need("设备型号", "deviceModelId")), "请选择需要划拨的设备");
    }

    static Object recallRanges(Req r) throws ApiException {
        return ranges(r, heldBelow(r, r.need("下级代理", "agentId"), r.need("设备型号", "deviceModelId")), "请选择需要召回的设备");
    }

    /**
     * The devices the ranges (JSON [RangeModel]) name among the candidates; each range must still
     * hold the number of devices it was made with.
     */
    static List<List<JSONObject>> inRanges(Req r, List<JSONObject> candidates) throws ApiException {
        JSONArray ranges = r.has("ranges") ? JSON.parseArray(r.str("ranges")) : new JSONArray();
        if (ranges.isEmpty()) {
            throw ApiException.bad("请选择设备号段");
        }
        List<List<JSONObject>> out = new ArrayList<>();
        for (Object o : ranges) {
            JSONObject range = (JSONObject) o;
            String start = str(range, "startSn");
            String end = str(range, "endSn");
            List<JSONObject> devices = new ArrayList<>();
            for (JSONObject d : candidates) {
                if (inRange(serial(d, snTypeOf(r.state, d)), start, end)) {
                    devices.add(d);
                }
            }
            if (start.isEmpty() || end.isEmpty() || devices.size() != range.getIntValue("num")) {
                throw ApiException.bad("号段" + start + " - " + end + "内的设备已变动，请重新选择");
            }
            out.add(devices);
        }
        return out;
    }

    /** Transfers the ranges to a direct lower agent or to one of the agent's salesmen (receiverId). */
    static Object allocate(Req r) throws ApiException {
        State st = r.state;
        if (!r.isAgent()) {
            throw ApiException.bad("仅代理商可划拨设备");
        }
        String me = r.session.id();
        String receiver = r.need("划拨对象", "receiverId");
        JSONObject agent = st.find("agents", "agentId", receiver);
        JSONObject salesman = st.find("salesmen", "salesmanId", receiver);
        if (agent != null && !me.equals(agent.getString("parentAgentId"))) {
            agent = null;
        }
        if (salesman != null && !me.equals(salesman.getString("agentId"))) {
            salesman = null;
        }
        if (agent == null && salesman == null) {
            throw ApiException.bad("划拨对象不存在");
        }
        String modelId = r.need("设备型号", "deviceModelId");
        int moved = 0;
        for (List<JSONObject> devices : inRanges(r, ownUnbound(r, modelId))) {
            for (JSONObject d : devices) {
                if (agent != null) {
                    d.put("ownerAgentId", receiver);
                } else {
                    d.put("ownerSalesmanId", receiver);
                }
            }
            moved += devices.size();
            addFlow(st, 2, modelId, devices, me, agent != null ? receiver : "", salesman != null ? receiver : "");
        }
        JSONObject o = new JSONObject(true);
        o.put("num", moved);
        return o;
    }

    /** Takes the ranges back from a direct lower agent's tree (agentId) into the agent's own stock. */
    static Object recall(Req r) throws ApiException {
        State st = r.state;
        String agentId = r.need("下级代理", "agentId");
        String modelId = r.need("设备型号", "deviceModelId");
        String me = r.session.id();
        int moved = 0;
        for (List<JSONObject> devices : inRanges(r, heldBelow(r, agentId, modelId))) {
            for (JSONObject d : devices) {
                d.put("ownerAgentId", me);
                d.remove("ownerSalesmanId");
            }
            moved += devices.size();
            addFlow(st, 3, modelId, devices, me, agentId, "");
        }
        JSONObject o = new JSONObject(true);
        o.put("num", moved);
        return o;
    }

    static void addFlow(State st, int transferType, String modelId, List<JSONObject> devices, String high,
                        String lowAgent, String lowSalesman) {
        JSONObject m = model(st, modelId);
        JSONObject f = new JSONObject(true);
        f.put("flowId", st.nextId("PC"));
        f.put("transferType", transferType);
        f.put("deviceModelId", modelId);
        f.put("snType", m == null ? 1 : m.getIntValue("snType"));
        f.put("highAgentId", high);
        f.put("lowAgentId", lowAgent);
        f.put("lowSalesmanId", lowSalesman);
        JSONArray ids = new JSONArray();
        for (JSONObject d : devices) {
            ids.add(d.getString("deviceId"));
        }
        f.put("deviceIds", ids);
        f.put("startDeviceSn", devices.get(0).getString("deviceSn"));
        f.put("endDeviceSn", devices.get(devices.size() - 1).getString("deviceSn"));
        f.put("startQrSn", devices.get(0).getString("qrSn"));
        f.put("endQrSn", devices.get(devices.size() - 1).getString("qrSn"));
        f.put("createTime", st.now());
        st.table("deviceFlows").add(f);
    }

    /** The user's direct lower agents with unbound devices of the model, and how many. */
    static Object recallAgents(Req r) throws ApiException {
        State st = r.state;
        String modelId = r.need("设备型号", "deviceModelId");
        JSONArray out = new JSONArray();
        if (!r.isAgent()) {
            return out;
        }
        String me = r.session.id();
        for (JSONObject a : st.where("agents", x -> me.equals(x.getString("parentAgentId")))) {
            int num = heldBelow(r, a.getString("agentId"), modelId).size();
            if (num == 0) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("agentId", a.getString("agentId"));
            o.put("agentCode", a.getString("agentCode"));
            o.put("agentName", a.getString("agentName"));
            o.put("num", num);
            o.put("subordinateAgentInfo", agentInfo(st, a.getString("agentId")));
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ flow records

    static String highInfo(State st, JSONObject f) {
        String high = str(f, "highAgentId");
        return high.isEmpty() ? "平台" : agentInfo(st, high);
    }

    static String lowInfo(State st, JSONObject f) {
        String salesman = str(f, "lowSalesmanId");
        return salesman.isEmpty() ? agentInfo(st, str(f, "lowAgentId")) : salesmanInfo(st, salesman);
    }

    /** The flows the user took part in, newest first, filtered and paged. */
    static Object flows(Req r) throws ApiException {
        State st = r.state;
        String me = r.session.id();
        String modelId = r.str("deviceModelId");
        String typeId = r.str("deviceTypeId");
        String type = r.str("transferType");
        State.Period created = period(r.str("startCreateTime"), r.str("endCreateTime"));
        String lower = r.str("lowAgentId");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : st.table("deviceFlows")) {
            JSONObject f = (JSONObject) o;
            boolean mine = r.isAgent() ? me.equals(str(f, "highAgentId")) || me.equals(str(f, "lowAgentId"))
                    : me.equals(str(f, "lowSalesmanId"));
            JSONObject m = model(st, f.getString("deviceModelId"));
            if (!mine || (!modelId.isEmpty() && !modelId.equals(f.getString("deviceModelId")))
                    || (!typeId.isEmpty() && (m == null || !typeId.equals(m.getString("deviceTypeId"))))
                    || (!type.isEmpty() && !type.equals(String.valueOf(f.getIntValue("transferType"))))
                    || (created != null && !created.contains(f.getString("createTime")))
                    || (!lower.isEmpty() && !lower.equals(str(f, "lowAgentId")))) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("batchNum", ApiServer.array(f.get("deviceIds")).size());
            row.put("createTime", f.getString("createTime"));
            row.put("deviceModelId", f.getString("deviceModelId"));
            row.put("deviceModelName", m == null ? "" : m.getString("deviceModelName"));
            row.put("deviceTypeId", m == null ? "" : m.getString("deviceTypeId"));
            row.put("deviceTypeName", m == null ? "" : typeName(st, m.getString("deviceTypeId")));
            row.put("snType", f.getIntValue("snType"));
            row.put("startDeviceSn", f.getString("startDeviceSn"));
            row.put("endDeviceSn", f.getString("endDeviceSn"));
            row.put("startQrSn", f.getString("startQrSn"));
            row.put("endQrSn", f.getString("endQrSn"));
            row.put("highAgentInfo", highInfo(st, f));
            row.put("lowAgentInfo", lowInfo(st, f));
            row.put("transferType", f.getIntValue("transferType"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    /** Device types [{id, name}]. */
    static Object deviceTypes(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : r.state.table("deviceTypes")) {
            JSONObject t = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("id", t.getString("deviceTypeId"));
            row.put("name", t.getString("deviceTypeName"));
            out.add(row);
        }
        return out;
    }

    /** The models of a device type [{id, name, devicePic, snType}]. */
    static Object deviceModels(Req r) throws ApiException {
        String typeId = r.need("设备类型", "deviceTypeId");
        JSONArray out = new JSONArray();
        for (JSONObject m : r.state.where("deviceModels", x -> typeId.equals(x.getString("deviceTypeId")))) {
            JSONObject row = new JSONObject(true);
            row.put("id", m.getString("deviceModelId"));
            row.put("name", m.getString("deviceModelName"));
            row.put("devicePic", m.getString("devicePic"));
            row.put("snType", m.getIntValue("snType"));
            out.add(row);
        }
        return out;
    }
}
