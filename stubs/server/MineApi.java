/**
 * Part of the stand-in for the app's backend (see ApiServer): the mine tabs' OEM details (brand,
 * customer service, pay channel) and the app version check.
 */
package server;

import com.alibaba.fastjson.JSONObject;

final class MineApi {

    private MineApi() {
    }

    static void register() {
        // GOemDetailsModel.DataDTO: the OEM record (the app reads the whole reply), with the pay
        // channel of the signed-in user
        ApiServer.register("getOemDetails", r -> {
            JSONObject o = (JSONObject) r.state.object("oem").clone();
            o.put("channelPayCode", channel(r.state, r.user()));
            return o;
        });
        // GCheckVersonModel: the newest app version (mine tabs: checkOem; agent home: getStatus;
        // salesman home: getDashboard)
        ApiServer.register("checkOem", MineApi::version);
        ApiServer.register("getStatus", MineApi::version);
        ApiServer.register("getDashboard", MineApi::version);
    }

    /** A user's pay channel: its own where it has one, else the OEM's. */
    static String channel(State st, JSONObject user) {
        String own = user == null ? null : user.getString("channelPayCode");
        return own == null || own.isEmpty() ? st.object("oem").getString("channelPayCode") : own;
    }

    static Object version(Req r) {
        JSONObject v = r.state.object("appVersion");
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "versionName", "versionNumber", "insideNumber", "updateType",
                "updateContent", "updatePackUrl"}) {
            o.put(k, v.get(k));
        }
        return o;
    }
}
