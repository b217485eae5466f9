/**
 * Part of the stand-in for the app's backend (see ApiServer): devices (terminals) with serial
 * numbers, models and owners; device models with stock counts; device search.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DeviceApi {

    private DeviceApi() {
    }

    static void register() {
        // getPage(pageNum, pageSize): device models with counts (DeviceListModel);
        // getPage(keyword, index): see TeamApi
        ApiServer.register("getPage", DeviceApi::modelsOrTeamPage);
        // device search by serial number (keyword, pageNum, pageSize): DeviceSearchModel
        ApiServer.register("queryPage", DeviceApi::search);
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

    static Object modelsOrTeamPage(Req r) throws ApiException {
        if (r.has("keyword") || r.has("index")) {
            return TeamApi.teamSearch(r);
        }
        return models(r);
    }

    /** The user's device models with bound / unbound / allocatable / recallable counts. */
    static Object models(Req r) throws ApiException {
        State st = r.state;
        List<JSONObject> devices = st.devicesOf(r.session);
        String me = r.session.id();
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
                if (!isBound && me.equals(d.getString("ownerAgentId"))) {
                    allocatable++;
                }
                if (!isBound && !me.equals(d.getString("ownerAgentId"))) {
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
        State st = r.state;
        String keyword = r.str("keyword", "deviceSn").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : st.devicesOf(r.session)) {
            if (keyword.isEmpty() || d.getString("deviceSn").contains(keyword) || d.getString("qrSn").contains(keyword)
                    || d.getString("iccid").contains(keyword)) {
                rows.add(deviceRow(st, d));
            }
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString("deviceSn")));
        return State.page(rows, r.pageNum(), r.pageSize());
    }
}
