/**
 * Part of the stand-in for the app's backend (see ApiServer): the in-memory state, seeded from
 * one JSON data file. Tables are JSON arrays of records; times in the seed are given relative to
 * the day the server starts ("daysAgo": 3 or "daysAgo": "3 14:20:00" becomes createTime,
 * "bindTimeDaysAgo" becomes bindTime, ...), so "today" and "this month" always have data.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class State {

    public static final int AGENT = 1;
    public static final int SALESMAN = 2;

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** A signed-in user. */
    public static final class Session {
        public final String token;
        public final int userType;
        public final JSONObject user;
        public final long expiresAt;

        Session(String token, int userType, JSONObject user, long expiresAt) {
            this.token = token;
            this.userType = userType;
            this.user = user;
            this.expiresAt = expiresAt;
        }

        /** agentId of an agent, salesmanId of a salesman. */
        public String id() {
            return userType == AGENT ? user.getString("agentId") : user.getString("salesmanId");
        }
    }

    /** A span of days, both ends included; null ends are open. */
    public static final class Period {
        public final LocalDate from;
        public final LocalDate to;

        Period(LocalDate from, LocalDate to) {
            this.from = from;
            this.to = to;
        }

        public boolean contains(String dateTime) {
            LocalDate d = day(dateTime);
            if (d == null) {
                return false;
            }
            return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
        }
    }

    final JSONObject root;
    final Map<String, Session> sessions = new HashMap<>();
    final File uploadDir;
    final LocalDate startDay = LocalDate.now();
    private int serial = 1000;

    private State(JSONObject root) {
        this.root = root;
        try {
            this.uploadDir = Files.createTempDirectory("api-uploads").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads the seed; "{base}" in it stands for the server's base url (ending in "/"). */
    static State load(File seed, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)
                .replace("{base}", baseUrl);
        JSONObject root = JSON.parseObject(text, Feature.OrderedField);
        State s = new State(root);
        // New ids count on from the highest seeded one (letters and up to six digits), so none repeats a seeded id.
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"[A-Z]+(\\d{1,6})\"").matcher(text);
        while (id.find()) {
            s.serial = Math.max(s.serial, Integer.parseInt(id.group(1)));
        }
        s.resolveTimes(root);
        // the seed's stored pictures, kept beside it in seed-files/
        File keptDir = new File(seed.getAbsoluteFile().getParentFile(), "seed-files");
        for (Object f : s.table("files")) {
            String name = ((JSONObject) f).getString("name");
            File kept = new File(keptDir, name);
            if (kept.isFile()) {
                Files.copy(kept.toPath(), new File(s.uploadDir, name).toPath());
            }
        }
        return s;
    }

    private void resolveTimes(Object node) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (String key : new ArrayList<>(o.keySet())) {
                Object v = o.get(key);
                if (key.equals("daysAgo") || key.endsWith("DaysAgo")) {
                    String field = key.equals("daysAgo") ? "createTime" : key.substring(0, key.length() - 7);
                    o.put(field, relative(String.valueOf(v)));
                    o.remove(key);
                } else {
                    resolveTimes(v);
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                resolveTimes(o);
            }
        }
    }

    /** "3" or "3 14:20:00" (days before the start day, time of day) as "yyyy-MM-dd HH:mm:ss". */
    private String relative(String spec) {
        String[] parts = spec.trim().split("\\s+");
        LocalDate d = startDay.minusDays(Long.parseLong(parts[0]));
        String time = parts.length > 1 ? parts[1] : "10:00:00";
        return d.format(DATE) + " " + time;
    }

    // ------------------------------------------------------------------ tables

    public JSONArray table(String name) {
        JSONArray a = root.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            root.put(name, a);
        }
        return a;
    }

    public JSONObject object(String name) {
        JSONObject o = root.getJSONObject(name);
        if (o == null) {
            o = new JSONObject(true);
            root.put(name, o);
        }
        return o;
    }

    public JSONObject find(String table, String key, Object value) {
        if (value == null) {
            return null;
        }
        String want = String.valueOf(value);
        for (Object o : table(table)) {
            JSONObject r = (JSONObject) o;
            if (want.equals(r.getString(key))) {
                return r;
            }
        }
        return null;
    }

    public List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject r = (JSONObject) o;
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    public synchronized String nextId(String prefix) {
        return prefix + (++serial);
    }

    public String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    public LocalDate today() {
        return LocalDate.now();
    }

    /** A day from "yyyy-MM-dd...", "yyyy.MM.dd", "yyyy/MM/dd" or compact "yyyyMMdd..." text, or null. */
    static LocalDate day(String dateTime) {
        if (dateTime != null && dateTime.matches("\\d{8}.*")) {
            dateTime = dateTime.substring(0, 4) + "-" + dateTime.substring(4, 6) + "-" + dateTime.substring(6, 8);
        }
        if (dateTime == null || dateTime.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(dateTime.substring(0, 10).replace('.', '-').replace('/', '-'));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ sessions

    Session login(int userType, JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Session s = new Session(token, userType, user, System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
        sessions.put(token, s);
        return s;
    }

    Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    void logout(String token) {
        sessions.remove(token);
    }

    /** Ends every session of the user (password changed, account cancelled). */
    void logoutAll(JSONObject user) {
        sessions.values().removeIf(s -> s.user == user);
    }

    // ------------------------------------------------------------------ scope of a user

    /** The agent and every agent below it. */
    public Set<String> agentTree(String agentId) {
        Set<String> out = new LinkedHashSet<>();
        out.add(agentId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Object o : table("agents")) {
                JSONObject a = (JSONObject) o;
                if (out.contains(a.getString("parentAgentId")) && out.add(a.getString("agentId"))) {
                    grew = true;
                }
            }
        }
        return out;
    }

    /** The agent a user belongs to: the agent itself, or a salesman's agent. */
    public JSONObject agentOf(Session s) {
        String agentId = s.userType == AGENT ? s.user.getString("agentId") : s.user.getString("agentId");
        return find("agents", "agentId", agentId);
    }

    /** Merchants a user sees: an agent's (its whole tree), or a salesman's own. */
    public List<JSONObject> merchantsOf(Session s) {
        if (s.userType == SALESMAN) {
            String id = s.user.getString("salesmanId");
            return where("merchants", m -> id.equals(m.getString("salesmanId")));
        }
        Set<String> tree = agentTree(s.user.getString("agentId"));
        return where("merchants", m -> tree.contains(m.getString("agentId")));
    }

    public Set<String> merchantIds(List<JSONObject> merchants) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject m : merchants) {
            ids.add(m.getString("merchantId"));
        }
        return ids;
    }

    /** Transactions of the merchants. */
    public List<JSONObject> transactionsOf(List<JSONObject> merchants) {
        Set<String> ids = merchantIds(merchants);
        return where("transactions", t -> ids.contains(t.getString("merchantId")));
    }

    /** Devices a user sees: those owned by the agent's tree, or bound to a salesman's merchants. */
    public List<JSONObject> devicesOf(Session s) {
        if (s.userType == SALESMAN) {
            Set<String> ids = merchantIds(merchantsOf(s));
            return where("devices", d -> ids.contains(d.getString("merchantId")));
        }
        Set<String> tree = agentTree(s.user.getString("agentId"));
        return where("devices", d -> tree.contains(d.getString("ownerAgentId")));
    }

    // ------------------------------------------------------------------ periods

    /**
     * Period of a "dateType"-like code. Kinds: "home" (1 today, 2 this month, 3 yesterday),
     * "summary" (1 today, 2 yesterday, 3 this month, 4 last month, 5 all), "stats" (1 today,
     * 2 this week, 3 this month), "income" (1 today, 2 yesterday, 3 this month, 4 all; 0 custom).
     */
    public Period period(String kind, int code, String customFrom, String customTo) throws ApiException {
        LocalDate t = today();
        LocalDate monthStart = t.withDayOfMonth(1);
        switch (kind + ":" + code) {
            case "home:1":
            case "summary:1":
            case "stats:1":
            case "income:1":
                return new Period(t, t);
            case "home:2":
            case "summary:3":
            case "stats:3":
            case "income:3":
                return new Period(monthStart, t);
            case "home:3":
            case "summary:2":
            case "income:2":
                return new Period(t.minusDays(1), t.minusDays(1));
            case "summary:4":
                return new Period(monthStart.minusMonths(1), monthStart.minusDays(1));
            case "summary:5":
            case "income:4":
                return new Period(null, null);
            case "stats:2":
                return new Period(t.with(DayOfWeek.MONDAY), t);
            case "income:0": {
                LocalDate from = day(customFrom);
                LocalDate to = day(customTo);
                if (from == null || to == null) {
                    throw ApiException.bad("请选择查询时间");
                }
                if (to.isBefore(from)) {
                    throw ApiException.bad("结束时间不能早于开始时间");
                }
                return new Period(from, to);
            }
            default:
                throw ApiException.bad("时间类型错误: " + code);
        }
    }

    // ------------------------------------------------------------------ numbers

    static double sum(List<JSONObject> rows, String field) {
        double s = 0;
        for (JSONObject r : rows) {
            s += r.getDoubleValue(field);
        }
        return round2(s);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** Page of rows as {"total":n,"rows":[...]} (pageNum from 1). */
    static JSONObject page(List<?> rows, int pageNum, int pageSize) {
        JSONObject o = new JSONObject(true);
        o.put("total", rows.size());
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        o.put("rows", new ArrayList<>(rows.subList(from, to)));
        return o;
    }
}
