/**
 * Stand-in for the app's backend (not served here): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the app's API from an in-memory state seeded from
 * stubs/server/seed.json. Test scope only; the app never references it.
 *
 * Every endpoint is "/" + the ApiService method name and answers {"code":0,"msg":"...","data":...}.
 * Errors answer a non-zero code with a message; a request without a valid session answers
 * code 401 (session gone). Endpoints are grouped in one class per area (AuthApi, HomeApi, ...),
 * each registering its handlers in {@link #register}.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** Port of the app's api_base_url (http://127.0.0.1:18080/). */
    public static final int DEFAULT_PORT = 18080;
    /** Code of a reply whose session is gone (no token, unknown token, logged out). */
    public static final int SESSION_GONE = 401;
    /** Code of a reply to wrong input. */
    public static final int BAD_INPUT = 1;

    /** One endpoint: computes the reply's data from the state and the request. */
    public interface Endpoint {
        Object handle(Req r) throws ApiException;
    }

    private static final Map<String, Endpoint> ENDPOINTS = new LinkedHashMap<>();
    /** Endpoints answered without a session. */
    private static final Set<String> OPEN = new HashSet<>();

    private static HttpServer server;
    private static ExecutorService executor;
    private static State state;
    private static int port;

    private ApiServer() {
    }

    static void register(String name, Endpoint endpoint) {
        ENDPOINTS.put(name, endpoint);
    }

    /** The endpoint registered under a name so far, or null (to answer a shared name by shape). */
    static Endpoint registered(String name) {
        return ENDPOINTS.get(name);
    }

    /** Registers an endpoint that needs no session. */
    static void open(String name, Endpoint endpoint) {
        ENDPOINTS.put(name, endpoint);
        OPEN.add(name);
    }

    static {
        AuthApi.register();
        HomeApi.register();
        MineApi.register();
        DataApi.register();
        IncomeApi.register();
        UploadApi.register();
        MerchantApi.register();
        DeviceApi.register();
        TeamApi.register();
        WalletApi.register();
        MessageApi.register();
        CampaignApi.register();
        // after WalletApi: its requestByKey also answers the merchant loss list
        MerchantListApi.register();
    }

    /** Starts the server on the port with a fresh state from the seed file. */
    public static synchronized void start(int listenPort) {
        if (server != null) {
            stop();
        }
        System.setProperty("java.awt.headless", "true");
        try {
            port = listenPort;
            state = State.load(seedFile(), baseUrl());
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", listenPort), 0);
            server.createContext("/", ApiServer::serve);
            executor = Executors.newFixedThreadPool(4);
            server.setExecutor(executor);
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("server could not start on port " + listenPort, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** The live state (for tests that check what a request changed). */
    public static State state() {
        return state;
    }

    /** Base url of the running server, ending in "/". */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The latest SMS code "sent" to a phone (the server only logs it), or null. */
    public static String smsCode(String phone) {
        synchronized (state) {
            return AuthApi.lastSmsCode(phone);
        }
    }

    /** The text of a captcha picture by its key, or null. */
    public static String captchaText(String captchaKey) {
        synchronized (state) {
            JSONObject c = state.find("captchas", "captchaKey", captchaKey);
            return c == null ? null : c.getString("text");
        }
    }

    /** The endpoint names served. */
    public static Set<String> endpoints() {
        return ENDPOINTS.keySet();
    }

    /**
     * The seed file: system property {@code server.seed}, else {@code stubs/server/seed.json}
     * under the working directory (the project directory).
     */
    static File seedFile() {
        String path = System.getProperty("server.seed");
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        return new File("stubs/server/seed.json");
    }

    public static void main(String[] args) {
        int listen = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(listen);
        System.out.println("API server on " + baseUrl() + " (" + ENDPOINTS.size() + " endpoints, seed "
                + seedFile().getAbsolutePath() + ")");
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith("/") ? path.substring(1) : path;
            if (name.startsWith(UploadApi.FILES + "/") && "GET".equalsIgnoreCase(ex.getRequestMethod())) {
                UploadApi.serveFile(ex, name.substring(UploadApi.FILES.length() + 1));
                return;
            }
            Req req = Req.parse(ex, name);
            JSONObject reply;
            synchronized (state) {
                reply = answer(req);
            }
            byte[] body = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue)
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            byte[] body = JSON.toJSONString(reply(500, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    static JSONObject answer(Req req) {
        Endpoint endpoint = ENDPOINTS.get(req.name);
        if (endpoint == null) {
            return reply(404, "接口不存在: " + req.name, null);
        }
        req.state = state;
        req.session = state.session(req.token());
        if (req.session == null && !OPEN.contains(req.name)) {
            return reply(SESSION_GONE, "登录状态已失效，请重新登录", null);
        }
        try {
            Object data = endpoint.handle(req);
            return reply(0, "操作成功", data);
        } catch (ApiException e) {
            return reply(e.code, e.getMessage(), null);
        }
    }

    static JSONObject reply(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    // ------------------------------------------------------------------ request parsing helpers

    static Map<String, List<String>> parseQuery(String query, Map<String, List<String>> into) {
        if (query == null || query.isEmpty()) {
            return into;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return into;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    static JSONArray array(Object o) {
        return o instanceof JSONArray ? (JSONArray) o : new JSONArray();
    }

    static void writeFile(File f, byte[] data) throws IOException {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
    }
}
