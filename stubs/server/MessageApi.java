/**
 * Part of the stand-in for the app's backend (see ApiServer): system notices and the message
 * centre. Messages are addressed to "all" or to one user id; reads are kept per user.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageApi {

    static final int NOTICE_GROUP = 4;

    private MessageApi() {
    }

    static void register() {
        // GMessageCenterModel {total, rows}: the latest system notices (home marquee)
        ApiServer.register("getSettings", MessageApi::latestNotices);
        ApiServer.register("getWeekStats", MessageApi::latestNotices);
        // GNoticeModel.data {id, title, alertContent}: the newest notice to pop up (null if none)
        ApiServer.register("getNotice", MessageApi::alertNotice);
        // message centre: a group's messages (type = bizGroup, page, pageSize), the unread ones,
        // mark all read, mark one read (keyword = messageId)
        ApiServer.register("fetchItems", MessageApi::groupMessages);
        ApiServer.register("fetchRecords", MessageApi::unread);
        ApiServer.register("fetchCategories", MessageApi::readAll);
        ApiServer.register("fetchByKeyword", MessageApi::readOne);
        // one message (RowsDTO) by id or messageId
        ApiServer.register("getMessageDetail", MessageApi::detail);
    }

    static Object detail(Req r) throws ApiException {
        String id = r.need("消息编号", "id", "messageId");
        for (JSONObject m : visible(r)) {
            if (id.equals(m.getString("id")) || id.equals(m.getString("messageId"))) {
                return row(r, m);
            }
        }
        throw ApiException.bad("消息不存在");
    }

    static Object groupMessages(Req r) throws ApiException {
        int group = r.integer(0, "type", "bizGroup");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : visible(r)) {
            if (group == 0 || m.getIntValue("bizGroup") == group) {
                rows.add(row(r, m));
            }
        }
        return State.page(rows, r.integer(1, "page", "pageNum"), r.pageSize());
    }

    static Object unread(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : visible(r)) {
            if (!isRead(r, m)) {
                rows.add(row(r, m));
            }
        }
        return State.page(rows, 1, Math.max(1, rows.size()));
    }

    static void markRead(Req r, JSONObject m) {
        if (!isRead(r, m)) {
            JSONObject read = new JSONObject(true);
            read.put("messageId", m.getString("id"));
            read.put("userId", r.session.id());
            read.put("readTime", r.state.now());
            r.state.table("messageReads").add(read);
        }
    }

    static Object readAll(Req r) {
        int n = 0;
        for (JSONObject m : visible(r)) {
            if (!isRead(r, m)) {
                markRead(r, m);
                n++;
            }
        }
        return n;
    }

    static Object readOne(Req r) throws ApiException {
        String id = r.need("消息编号", "keyword", "messageId", "id");
        for (JSONObject m : visible(r)) {
            if (id.equals(m.getString("messageId")) || id.equals(m.getString("id"))) {
                markRead(r, m);
                return null;
            }
        }
        throw ApiException.bad("消息不存在");
    }

    /** Messages the user may see, newest first. */
    static List<JSONObject> visible(Req r) {
        String me = r.session.id();
        List<JSONObject> rows = r.state.where("messages",
                m -> "all".equals(m.getString("to")) || me.equals(m.getString("to")));
        rows.sort(Comparator.comparing((JSONObject m) -> m.getString("createTime")).reversed());
        return rows;
    }

    static boolean isRead(Req r, JSONObject m) {
        String me = r.session.id();
        String id = m.getString("id");
        return !r.state.where("messageReads",
                x -> id.equals(x.getString("messageId")) && me.equals(x.getString("userId"))).isEmpty();
    }

    static JSONObject row(Req r, JSONObject m) {
        JSONObject o = new JSONObject(true);
        o.put("id", m.getString("id"));
        o.put("messageId", m.getString("messageId"));
        o.put("title", m.getString("title"));
        o.put("content", m.getString("content"));
        o.put("createTime", m.getString("createTime"));
        o.put("bizGroup", m.getIntValue("bizGroup"));
        o.put("bizSubGroup", m.getIntValue("bizSubGroup"));
        o.put("bizMeta", m.getString("bizMeta"));
        o.put("readFlag", isRead(r, m) ? 1 : 0);
        return o;
    }

    static Object latestNotices(Req r) throws ApiException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : visible(r)) {
            if (m.getIntValue("bizGroup") == NOTICE_GROUP) {
                rows.add(row(r, m));
            }
        }
        return State.page(rows, r.pageNum(), r.pageSize());
    }

    static Object alertNotice(Req r) {
        for (JSONObject m : visible(r)) {
            if (m.getIntValue("bizGroup") == NOTICE_GROUP && m.getBooleanValue("alert")) {
                JSONObject o = new JSONObject(true);
                o.put("id", m.getString("id"));
                o.put("title", m.getString("title"));
                o.put("alertContent", m.getString("alertContent"));
                o.put("createTime", m.getString("createTime"));
                return o;
            }
        }
        return null;
    }
}
