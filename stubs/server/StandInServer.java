// Stands in for the real backend of the app (ApiConfig.baseUrl), which can't be had here.
// A small generic engine: the routes and the data they read and change both come from a JSON
// data file (see sample-data.json beside it); no reply is written in this code.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the routes of a data file on 127.0.0.1. The file holds
 * {@code {"collections": {name: list or object}, "routes": [route...]}}; a route is
 * {@code {"method", "path" (with {param} parts), "op", "from", ...}}:
 * <ul>
 * <li>{@code item}: {field: param} picks the first element of "from" whose fields equal the params
 * ("a|b": param a, else b; a param that is a list or "x,y" matches any of its values);
 * {@code field} then takes one field of it (a nested list or object).</li>
 * <li>{@code filter}: {field: param} keeps the elements matching the params the request carries
 * (params absent, empty or holding the value that {@code ignore}, {param: value}, gives them
 * don't filter); {@code sort}: {"by": param, value: "field" or "-field" (descending),
 * "default": ...} orders them.</li>
 * <li>op {@code get}: the target itself ({@code counts}, {field: collection}, gives a copy of it
 * with each field set to the number of elements the collection holds at the request);
 * {@code list}: the target paged by page (from 1) and
 * page_size ({@code "paged": "key"} wraps the page as {key: page, "total", "page", "page_size"});
 * {@code count}: the number of elements ({@code "as": "key"} wraps it as {key: n});
 * {@code add}: a new element from {@code defaults}, the fields of the element that {@code copy}
 * ({"from", "item"}) finds, and the request's params (an element with the same {@code unique}
 * fields is updated instead); {@code remove}: drops the elements matching {@code filter};
 * {@code update}: applies {@code set} and {@code inc} to the item (and the params when
 * {@code "merge": true}).</li>
 * <li>{@code set}, {@code defaults}: values, where "{p}" stands for the param p and
 * {"by": p, value: v} for the v given for the param's value; {@code inc}: {field: n, "{p}" or
 * {"by": p, value: n}}; {@code unless}: {field: value, as in set}, an item already holding those
 * values is left as it is.</li>
 * <li>{@code each}: a param holding a JSON array (or its text); the route runs once per element,
 * with the element's keys as params.</li>
 * <li>{@code then}: further actions run after it (e.g. a wish also marks the game).</li>
 * </ul>
 * Every reply is {"code":0,"msg":"ok","data":...}; a missing item or route answers a non-zero code.
 */
public class StandInServer {

    private final JSONObject collections;
    private final JSONArray routes;
    private HttpServer http;

    public StandInServer(String dataFile) throws IOException {
        JSONObject root = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8),
                Feature.OrderedField);
        collections = root.getJSONObject("collections");
        routes = root.getJSONArray("routes");
    }

    /** Starts the server on 127.0.0.1 (port 0: a free one) and returns it. */
    public static StandInServer start(int port, String dataFile) throws IOException {
        StandInServer server = new StandInServer(dataFile);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StandInServer <port> <data.json>");
            System.exit(2);
        }
        StandInServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("stand-in server at " + server.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        JSONObject reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply = answer(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(), body);
        } catch (RuntimeException e) {
            reply = envelope(500, String.valueOf(e), null);
        }
        System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.get("code"));
        byte[] bytes = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply to one request; public so that a caller can use the engine without HTTP. */
    public synchronized JSONObject answer(String method, String path, String query, String body) {
        String[] parts = trim(path).split("/");
        for (int i = 0; i < routes.size(); i++) {
            JSONObject route = routes.getJSONObject(i);
            if (!route.getString("method").equalsIgnoreCase(method)) {
                continue;
            }
            Map<String, Object> params = matchPath(trim(route.getString("path")).split("/"), parts);
            if (params == null) {
                continue;
            }
            Map<String, Object> all = new LinkedHashMap<>(parseForm(query));
            all.putAll(parseBody(body));
            all.putAll(params);
            Object data = route.containsKey("each") ? runEach(route, all) : run(route, all);
            JSONArray then = route.getJSONArray("then");
            for (int j = 0; then != null && j < then.size() && !(data instanceof Failure); j++) {
                run(then.getJSONObject(j), all);
            }
            return data instanceof Failure ? envelope(1, ((Failure) data).msg, null) : envelope(0, "ok", data);
        }
        return envelope(404, "no route for " + method + " " + path, null);
    }

    @SuppressWarnings("unchecked")
    private Object runEach(JSONObject route, Map<String, Object> params) {
        Object list = params.get(route.getString("each"));
        JSONArray elements = list instanceof List ? new JSONArray((List<Object>) list) : JSON.parseArray(String.valueOf(list));
        JSONArray results = new JSONArray();
        for (Object element : elements) {
            Map<String, Object> each = new LinkedHashMap<>(params);
            each.putAll((JSONObject) element);
            Object result = run(route, each);
            if (result instanceof Failure) {
                return result;
            }
            results.add(result);
        }
        return results;
    }

    private Object run(JSONObject route, Map<String, Object> params) {
        String op = route.getString("op");
        Object target = collections.get(route.getString("from"));
        if (target == null && !"get".equals(op)) {
            target = new JSONArray();
            collections.put(route.getString("from"), target);
        }
        JSONObject item = route.getJSONObject("item");
        if (item != null) {
            target = find(list(target), item, params);
            if (target == null) {
                return new Failure("not found");
            }
            if (route.containsKey("field")) {
                Object inner = ((JSONObject) target).get(route.getString("field"));
                if (inner == null && !"get".equals(op)) {
                    inner = new JSONArray();
                    ((JSONObject) target).put(route.getString("field"), inner);
                }
                target = inner;
            }
        }
        JSONObject filter = route.getJSONObject("filter");
        switch (op) {
            case "get": {
                JSONObject counts = route.getJSONObject("counts");
                if (counts == null) {
                    return target;
                }
                JSONObject reply = new JSONObject(true);
                reply.putAll((JSONObject) target);
                for (Map.Entry<String, Object> e : counts.entrySet()) {
                    Object rows = collections.get(String.valueOf(e.getValue()));
                    reply.put(e.getKey(), rows == null ? 0 : list(rows).size());
                }
                return reply;
            }
            case "list":
            case "count": {
                Map<String, Object> used = new LinkedHashMap<>(params);
                JSONObject ignore = route.getJSONObject("ignore");
                used.entrySet().removeIf(e -> ignore != null && String.valueOf(e.getValue()).equals(ignore.getString(e.getKey())));
                List<Object> rows = new ArrayList<>();
                for (Object row : list(target)) {
                    if (filter == null || matches(row, filter, used, false)) {
                        rows.add(row);
                    }
                }
                sort(rows, route.getJSONObject("sort"), params);
                if ("count".equals(op)) {
                    return wrap(route.getString("as"), rows.size());
                }
                return page(rows, route, params);
            }
            case "add":
                return add(list(target), route, params);
            case "remove": {
                if (filter == null) {
                    throw new IllegalArgumentException("remove needs a filter");
                }
                int removed = 0;
                for (Iterator<Object> it = list(target).iterator(); it.hasNext(); ) {
                    if (matches(it.next(), filter, params, true)) {
                        it.remove();
                        removed++;
                    }
                }
                return wrap(route.getString("as"), removed);
            }
            case "update": {
                JSONObject row = (JSONObject) target;
                if (route.containsKey("unless") && holds(row, route.getJSONObject("unless"), params)) {
                    return row;
                }
                if (route.getBooleanValue("merge")) {
                    row.putAll(params);
                }
                apply(row, route, params);
                return row;
            }
            default:
                throw new IllegalArgumentException("unknown op " + op);
        }
    }

    private Object add(List<Object> rows, JSONObject route, Map<String, Object> params) {
        JSONObject row = new JSONObject(true);
        JSONObject defaults = route.getJSONObject("defaults");
        if (defaults != null) {
            for (Map.Entry<String, Object> e : defaults.entrySet()) {
                row.put(e.getKey(), fill(e.getValue(), params));
            }
        }
        JSONObject copy = route.getJSONObject("copy");
        if (copy != null) {
            Object source = collections.get(copy.getString("from"));
            JSONObject found = source == null ? null : find(list(source), copy.getJSONObject("item"), params);
            if (found == null) {
                return new Failure("not found");
            }
            row.putAll(found);
        }
        row.putAll(params);
        JSONArray unique = route.getJSONArray("unique");
        if (unique != null) {
            JSONObject key = new JSONObject();
            for (Object f : unique) {
                key.put((String) f, f);
            }
            JSONObject old = find(rows, key, row);
            if (old != null) {
                old.putAll(row);
                apply(old, route, params);
                return old;
            }
        }
        if (!row.containsKey("id")) {
            long max = 0;
            for (Object r : rows) {
                max = Math.max(max, r instanceof JSONObject ? ((JSONObject) r).getLongValue("id") : 0);
            }
            row.put("id", max + 1);
        }
        apply(row, route, params);
        rows.add(0, row);
        return row;
    }

    private void apply(JSONObject row, JSONObject route, Map<String, Object> params) {
        JSONObject set = route.getJSONObject("set");
        if (set != null) {
            for (Map.Entry<String, Object> e : set.entrySet()) {
                row.put(e.getKey(), fill(e.getValue(), params));
            }
        }
        JSONObject inc = route.getJSONObject("inc");
        if (inc != null) {
            for (Map.Entry<String, Object> e : inc.entrySet()) {
                Object by = fill(e.getValue(), params);
                if (by != null) {
                    row.put(e.getKey(), row.getLongValue(e.getKey()) + Long.parseLong(String.valueOf(by)));
                }
            }
        }
    }

    private Object page(List<Object> rows, JSONObject route, Map<String, Object> params) {
        int page = Math.max(1, toInt(params.get("page"), 1));
        int size = Math.max(1, toInt(params.get("page_size"), route.getIntValue("page_size") > 0 ? route.getIntValue("page_size") : 20));
        int from = Math.min(rows.size(), (page - 1) * size);
        JSONArray part = new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        String key = route.getString("paged");
        if (key == null) {
            return part;
        }
        JSONObject data = new JSONObject(true);
        data.put(key, part);
        data.put("total", rows.size());
        data.put("page", page);
        data.put("page_size", size);
        return data;
    }

    private static void sort(List<Object> rows, JSONObject sort, Map<String, Object> params) {
        if (sort == null) {
            return;
        }
        String key = sort.getString(String.valueOf(params.get(sort.getString("by"))));
        key = key != null ? key : sort.getString("default");
        if (key == null) {
            return;
        }
        boolean descending = key.startsWith("-");
        String field = descending ? key.substring(1) : key;
        rows.sort((a, b) -> {
            Object x = ((JSONObject) a).get(field);
            Object y = ((JSONObject) b).get(field);
            int order = x instanceof Number && y instanceof Number
                    ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
                    : String.valueOf(x).compareTo(String.valueOf(y));
            return descending ? -order : order;
        });
    }

    private static JSONObject find(List<Object> rows, JSONObject item, Map<String, Object> params) {
        for (Object row : rows) {
            if (matches(row, item, params, true)) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /**
     * Whether row's fields equal the params that fields names ({field: param}); a param that is a
     * list or "a,b" matches any of its values. A missing param fails when required, else is skipped.
     */
    private static boolean matches(Object row, JSONObject fields, Map<String, Object> params, boolean required) {
        if (!(row instanceof JSONObject) || fields == null) {
            return fields == null;
        }
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object want = null;
            for (String name : String.valueOf(e.getValue()).split("\\|")) {
                want = want == null || "".equals(want) ? params.get(name) : want;
            }
            if (want == null || "".equals(want)) {
                if (required) {
                    return false;
                }
                continue;
            }
            List<String> values = new ArrayList<>();
            if (want instanceof List) {
                for (Object v : (List<?>) want) {
                    values.add(String.valueOf(v));
                }
            } else {
                for (String v : String.valueOf(want).split(",")) {
                    values.add(v.trim());
                }
            }
            if (!values.contains(String.valueOf(((JSONObject) row).get(e.getKey())))) {
                return false;
            }
        }
        return true;
    }

    private static boolean holds(JSONObject row, JSONObject values, Map<String, Object> params) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!String.valueOf(fill(e.getValue(), params)).equals(String.valueOf(row.get(e.getKey())))) {
                return false;
            }
        }
        return true;
    }

    private static Object fill(Object value, Map<String, Object> params) {
        if (value instanceof JSONObject && ((JSONObject) value).containsKey("by")) {
            value = ((JSONObject) value).get(String.valueOf(params.get(((JSONObject) value).getString("by"))));
        }
        if (value instanceof String) {
            String s = (String) value;
            if (s.startsWith("{") && s.endsWith("}") && params.containsKey(s.substring(1, s.length() - 1))) {
                return params.get(s.substring(1, s.length() - 1));
            }
        }
        return value;
    }

    private static Object wrap(String key, Object value) {
        if (key == null) {
            return value;
        }
        JSONObject data = new JSONObject(true);
        data.put(key, value);
        return data;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object target) {
        if (target instanceof List) {
            return (List<Object>) target;
        }
        throw new IllegalStateException("not a list: " + target);
    }

    private static Map<String, Object> matchPath(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) {
            return null;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), value(decode(parts[i])));
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    private static Map<String, Object> parseBody(String body) {
        String text = body == null ? "" : body.trim();
        if (text.startsWith("{")) {
            return JSON.parseObject(text, Feature.OrderedField);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        if (text.startsWith("[")) {
            params.put("body", JSON.parseArray(text));
            return params;
        }
        return parseForm(text);
    }

    private static Map<String, Object> parseForm(String form) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                params.put(key, value(eq < 0 ? "" : decode(pair.substring(eq + 1))));
            }
        }
        return params;
    }

    /** Whole numbers stay numbers, so that what a write stores reads back with its type. */
    private static Object value(String s) {
        if (s.matches("-?\\d{1,9}")) {
            return Integer.parseInt(s);
        }
        return s;
    }

    private static int toInt(Object value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String trim(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static final class Failure {
        final String msg;

        Failure(String msg) {
            this.msg = msg;
        }
    }
}
