/**
 * Part of the stand-in for the app's backend (see ApiServer): one request, with its parameters
 * from the query string, a form body, a multipart body (fields and files) or a JSON body.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** One uploaded file of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String name;
    final String method;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    final Map<String, List<String>> headers = new LinkedHashMap<>();
    /** The JSON body when it is an object. */
    JSONObject json;
    /** The JSON body when it is an array. */
    JSONArray jsonArray;
    /** The raw body text (form, JSON or other). */
    String bodyText = "";
    State state;
    State.Session session;

    Req(String name, String method) {
        this.name = name;
        this.method = method;
    }

    static Req parse(HttpExchange ex, String name) throws IOException {
        Req r = new Req(name, ex.getRequestMethod());
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(ApiServer.lower(k), v));
        ApiServer.parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ApiServer.readAll(ex.getRequestBody());
        String type = ApiServer.lower(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            r.parseMultipart(body, type);
        } else {
            r.parseBody(new String(body, StandardCharsets.UTF_8), type);
        }
        return r;
    }

    /** A request built in process (for tests), with form parameters and a token. */
    public static Req of(String name, String token, String... keyValues) {
        Req r = new Req(name, "POST");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            r.params.computeIfAbsent(keyValues[i], k -> new ArrayList<>()).add(keyValues[i + 1]);
        }
        if (token != null) {
            r.headers.put("authorization", List.of("Bearer " + token));
        }
        return r;
    }

    void parseBody(String text, String type) {
        bodyText = text;
        String t = text.trim();
        if (type.contains("json") || t.startsWith("{") || t.startsWith("[")) {
            try {
                Object parsed = JSON.parse(t);
                if (parsed instanceof JSONObject) {
                    json = (JSONObject) parsed;
                } else if (parsed instanceof JSONArray) {
                    jsonArray = (JSONArray) parsed;
                }
                return;
            } catch (RuntimeException notJson) {
                // fall through: treat as form text
            }
        }
        if (!t.isEmpty() && (type.isEmpty() || type.contains("x-www-form-urlencoded"))) {
            ApiServer.parseQuery(t, params);
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = type.substring(at + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                pos = next;
                continue;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String field = attr(head, "name");
            String fileName = attr(head, "filename");
            String partType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (ApiServer.lower(line).startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (fileName != null) {
                files.add(new Upload(field, fileName, partType, content));
            } else if (field != null) {
                params.computeIfAbsent(field, k -> new ArrayList<>())
                        .add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String needle = key + "=\"";
        int i = head.indexOf("; " + needle);
        if (i < 0) {
            i = head.indexOf(";" + needle);
            if (i < 0) {
                return null;
            }
            i += 1;
        } else {
            i += 2;
        }
        int from = i + needle.length();
        int to = head.indexOf('"', from);
        return to < 0 ? null : head.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ reading parameters

    /** The session token: Authorization header ("Bearer x" or "x"), else a token parameter. */
    String token() {
        List<String> auth = headers.get("authorization");
        if (auth != null) {
            for (String a : auth) {
                String v = a.trim();
                if (v.regionMatches(true, 0, "Bearer ", 0, 7)) {
                    v = v.substring(7).trim();
                }
                if (!v.isEmpty() && !"1".equals(v)) {
                    return v;
                }
            }
        }
        String t = str("token", "accessToken");
        return t.isEmpty() ? null : t;
    }

    /** The first non-empty value among the keys, from the parameters or the JSON body; "" if none. */
    public String str(String... keys) {
        for (String k : keys) {
            List<String> v = params.get(k);
            if (v != null) {
                for (String s : v) {
                    if (s != null && !s.isEmpty()) {
                        return s;
                    }
                }
            }
            if (json != null && json.get(k) != null) {
                Object o = json.get(k);
                String s = o instanceof String ? (String) o : JSON.toJSONString(o);
                if (!s.isEmpty()) {
                    return s;
                }
            }
        }
        return "";
    }

    /** Like {@link #str} but the value must be there: else wrong input "label不能为空". */
    public String need(String label, String... keys) throws ApiException {
        String v = str(keys);
        if (v.isEmpty()) {
            throw ApiException.bad(label + "不能为空");
        }
        return v;
    }

    public boolean has(String... keys) {
        return !str(keys).isEmpty();
    }

    public int integer(int def, String... keys) throws ApiException {
        String v = str(keys);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiException.bad("参数格式错误: " + keys[0]);
        }
    }

    public double number(double def, String... keys) throws ApiException {
        String v = str(keys);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiException.bad("参数格式错误: " + keys[0]);
        }
    }

    /** All values of a list parameter (repeated key, "a,b" text or a JSON array). */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        List<String> v = params.get(key);
        if (v != null) {
            for (String s : v) {
                String t = s.trim();
                if (t.startsWith("[")) {
                    for (Object o : JSON.parseArray(t)) {
                        out.add(String.valueOf(o));
                    }
                } else if (!t.isEmpty()) {
                    out.addAll(Arrays.asList(t.split(",")));
                }
            }
        }
        if (json != null && json.get(key) instanceof JSONArray) {
            for (Object o : json.getJSONArray(key)) {
                out.add(String.valueOf(o));
            }
        }
        return out;
    }

    public int pageNum() throws ApiException {
        return Math.max(1, integer(1, "pageNum", "pageNo", "page", "currentPage", "current"));
    }

    public int pageSize() throws ApiException {
        return Math.max(1, integer(10, "pageSize", "size", "limit"));
    }

    /** The signed-in user's record. */
    JSONObject user() {
        return session == null ? null : session.user;
    }

    boolean isAgent() {
        return session != null && session.userType == State.AGENT;
    }

    boolean isSalesman() {
        return session != null && session.userType == State.SALESMAN;
    }
}
