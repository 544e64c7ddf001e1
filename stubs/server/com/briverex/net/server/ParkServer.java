package com.briverex.net.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend stand-in: answers the app's requests on 127.0.0.1 from an in-memory store seeded
 * from stubs/server/data.json. Each area file (e.g. {@link UserApi}) registers one handler per
 * endpoint; every answer is the app's envelope {"status", "message", "infobean"}.
 */
public class ParkServer {
    /** The seed file, relative to the Maven base dir (the tests' working directory). */
    static final String DATA = "stubs/server/data.json";

    /** The tables, each a JSONArray of JSONObjects, under data.json's top-level keys. */
    public final JSONObject store;
    /** The SMS codes sent and not used yet, per phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Api> apis = new HashMap<>();
    /** Handlers that answer the exchange themselves, by first path segment (e.g. the picture store's bytes). */
    public final Map<String, HttpHandler> raw = new HashMap<>();
    private final HttpServer http;

    /** One endpoint's handler: computes the envelope from the request and the store. */
    public interface Api {
        JSONObject answer(Req req);
    }

    /** A request: its params (query and form body), the path segments after the endpoint, the caller's address. */
    public static class Req {
        public final Map<String, String> params;
        public final List<String> segments;
        public final String ip;

        Req(Map<String, String> params, List<String> segments, String ip) {
            this.params = params;
            this.segments = segments;
            this.ip = ip;
        }

        public String get(String key) {
            return params.get(key);
        }
    }

    /** Thrown by a helper to end a handler with this envelope (e.g. 1100 from {@link #user}). */
    static class Answer extends RuntimeException {
        final JSONObject body;

        Answer(JSONObject body) {
            super(body.getString("message"), null, false, false);
            this.body = body;
        }
    }

    private ParkServer(int port) throws IOException {
        store = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Loads the seed, registers every area's handlers and starts listening on 127.0.0.1:port. */
    public static ParkServer start(int port) throws IOException {
        ParkServer server = new ParkServer(port);
        UserApi.register(server);
        ParkApi.register(server);
        HomeApi.register(server);
        ServiceApi.register(server);
        WisdomApi.register(server);
        MimeApi.register(server);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the handler of an endpoint, named as the app's path constant (a trailing "/" is dropped). */
    public void on(String path, Api api) {
        apis.put(path.endsWith("/") ? path.substring(0, path.length() - 1) : path, api);
    }

    /** The handler of a path, for a path the app also calls under another name. */
    public Api api(String path) {
        return apis.get(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        List<String> segments = new ArrayList<>(Arrays.asList(ex.getRequestURI().getPath().substring(1).split("/")));
        String path = segments.remove(0);
        if (raw.containsKey(path)) {
            raw.get(path).handle(ex);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        System.out.println("[server] " + ex.getRequestMethod() + " " + path + " " + segments + " " + params);
        Api api = apis.get(path);
        int code = 200;
        byte[] body;
        if (api == null) {
            code = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        } else {
            JSONObject answer;
            try {
                answer = api.answer(new Req(params, segments, ex.getRemoteAddress().getAddress().getHostAddress()));
            } catch (Answer a) {
                answer = a.body;
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = null;
                code = 500;
            }
            body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty())
            return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- helpers for the area files ----

    /** The table of that name, created empty if the seed has none. */
    public JSONArray table(String name) {
        JSONArray rows = store.getJSONArray(name);
        if (rows == null)
            store.put(name, rows = new JSONArray());
        return rows;
    }

    /** The first row of the table whose key equals value (compared as text), or null. */
    public JSONObject find(String table, String key, Object value) {
        for (Object row : table(table)) {
            JSONObject r = (JSONObject) row;
            if (r.get(key) != null && String.valueOf(r.get(key)).equals(String.valueOf(value)))
                return r;
        }
        return null;
    }

    /** A new id for the table: one more than the largest key there. */
    public long newId(String table, String key) {
        long max = 0;
        for (Object row : table(table))
            max = Math.max(max, ((JSONObject) row).getLongValue(key));
        return max + 1;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** The rows of the table that the filter keeps. */
    public List<JSONObject> rows(String table, Predicate<JSONObject> keep) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : table(table))
            if (keep.test((JSONObject) row))
                rows.add((JSONObject) row);
        return rows;
    }

    public static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createTime")).reversed());
        return rows;
    }

    /** The user the request's userID/sessionToken pair is logged in as, or null (pages that guests see too). */
    public JSONObject viewer(Req req) {
        String token = req.get("sessionToken");
        JSONObject user = find("user", "userID", req.get("userID"));
        return user != null && token != null && !token.isEmpty() && token.equals(user.getString("sessionToken")) ? user : null;
    }

    /** The user the request is logged in as; else ends the handler with 1100. */
    public JSONObject user(Req req) {
        JSONObject user = viewer(req);
        if (user == null)
            throw new Answer(envelope(1100, "请重新登录", null));
        return user;
    }

    /** The user's collection of that kind (collectType) and item (typeID), or null. */
    public JSONObject collected(Object userID, Object collectType, Object typeID) {
        for (JSONObject c : rows("collect", c -> c.getString("userID").equals(String.valueOf(userID))))
            if (c.getString("collectType").equals(String.valueOf(collectType)) && c.getString("typeID").equals(String.valueOf(typeID)))
                return c;
        return null;
    }

    public static JSONObject ok(String message, Object infobean) {
        return envelope(200, message, infobean);
    }

    /** A refused request: status 400 and the reason. */
    public static JSONObject reject(String message) {
        return envelope(400, message, null);
    }

    /** One page of rows by pageNum (from 1) and pageSize; a page past the end after the first answers 300. */
    public static JSONObject page(List<?> rows, Req req) {
        int num = parseInt(req.get("pageNum"), 1);
        int size = parseInt(req.get("pageSize"), 10);
        int from = Math.min(rows.size(), Math.max(0, (num - 1) * size));
        JSONArray slice = new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size))));
        if (slice.isEmpty() && num > 1)
            return envelope(300, null, slice);
        return ok("成功", slice);
    }

    static int parseInt(String s, int orElse) {
        return s == null || s.isEmpty() ? orElse : Integer.parseInt(s);
    }

    private static JSONObject envelope(int status, String message, Object infobean) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        if (message != null)
            o.put("message", message);
        o.put("infobean", infobean);
        return o;
    }
}
