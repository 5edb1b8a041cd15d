// Stand-in for the app's backend (api.service.example), run on localhost by the tests and the start.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend (api.service.example): a small HTTP server on localhost that keeps
 * its state in memory, seeded from stub-seed.json, and does the work of the calls the app makes.
 * Tests and the start run it in-process and point the app at it with the system property api.url.
 * Plain stand-ins inside it: the ad endpoints answer the configured ads, the video-call endpoints
 * echo a room, and billing answers unpaid: only a test's own call (setOrderPaid) pays an order.
 */
public class StubServer {
    private static StubServer running;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private JsonObject db;
    private int nextId = 1;

    interface Handler {
        Object handle(Req req) throws Refused;
    }

    /**
     * A call the server turns down: the app gets code 1 and the message.
     */
    static class Refused extends Exception {
        Refused(String errmsg) {
            super(errmsg);
        }
    }

    /**
     * One request: its fields (query, form or multipart text) and uploaded files.
     */
    static class Req {
        String path;
        String userid;
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final Map<String, byte[]> fileData = new LinkedHashMap<>();

        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        int number(String name, int defValue) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? defValue : Integer.parseInt(value);
        }
    }

    /**
     * Starts the server once per JVM on a free port and answers it.
     */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public StubServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        NearbyRoutes.register(this);
        CircleRoutes.register(this);
        PayRoutes.register(this);
        CircleFormRoutes.register(this);
    }

    /**
     * The address to set as api.url.
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * Back to the seed data; uploaded files and orders are dropped.
     */
    public synchronized void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.clear();
        orders.clear();
    }

    /**
     * Billing: marks an order paid. Only tests call this; nothing in the app can.
     */
    public synchronized void setOrderPaid(String orderid) {
        orders.get(orderid).addProperty("status", "paid");
    }

    /**
     * The names of the files received so far, in order.
     */
    public synchronized List<String> fileNames() {
        return new ArrayList<>(files.keySet());
    }

    /**
     * A copy of one collection of the state, e.g. "circles" or "posts".
     */
    public synchronized JsonArray state(String collection) {
        return db.getAsJsonArray(collection).deepCopy();
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    JsonObject db() {
        return db;
    }

    String newId() {
        return "n" + nextId++;
    }

    JsonObject order(String orderid) {
        return orders.get(orderid);
    }

    void putOrder(JsonObject order) {
        orders.put(order.get("orderid").getAsString(), order);
    }

    /**
     * Keeps an uploaded file and answers the URL the server serves it at.
     */
    String store(String name, byte[] data) {
        String stored = newId() + "-" + name;
        files.put(stored, data);
        return url() + "/files/" + stored;
    }

    JsonObject user(String userid) throws Refused {
        return find("users", "userid", userid, "用户不存在");
    }

    JsonObject find(String collection, String key, String value, String refusal) throws Refused {
        for (JsonElement e : db.getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused(refusal);
    }

    List<JsonObject> filter(String collection, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(collection)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static boolean has(JsonObject object, String arrayKey, String value) {
        return object.getAsJsonArray(arrayKey).contains(new JsonPrimitive(value));
    }

    /**
     * The page of list from offset, at most limit long.
     */
    static <T> List<T> page(List<T> list, Req req) {
        int offset = Math.min(req.number("offset", 0), list.size());
        return list.subList(offset, Math.min(list.size(), offset + req.number("limit", 40)));
    }

    static Comparator<JsonObject> by(String key) {
        return Comparator.comparing(o -> o.get(key).getAsString());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (req.path.startsWith("/files/")) {
            byte[] data;
            synchronized (this) {
                data = files.get(req.path.substring("/files/".length()));
            }
            reply(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
            return;
        }
        req.userid = exchange.getRequestHeaders().getFirst("userid");
        parseForm(exchange.getRequestURI().getRawQuery(), req);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req);
        }
        Handler handler = routes.get(req.path);
        if (handler == null && req.path.startsWith("/video/")) {
            handler = routes.get("/video/");
        }
        JsonObject resp = new JsonObject();
        if (handler == null) {
            reply(exchange, 404, new byte[0]);
            return;
        }
        try {
            Object data;
            synchronized (this) {
                data = handler.handle(req);
            }
            resp.addProperty("code", 0);
            resp.addProperty("errmsg", "");
            resp.add("data", data == null ? JsonNull.INSTANCE : new Gson().toJsonTree(data));
        } catch (Refused refused) {
            resp.addProperty("code", 1);
            resp.addProperty("errmsg", refused.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply(exchange, 200, resp.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static void parseForm(String form, Req req) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                req.fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Splits a multipart body at its boundary; parts with a file name are files, the rest fields.
     */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName == null) {
                req.fields.put(name, content.toString(StandardCharsets.UTF_8));
            } else {
                req.fileNames.put(name, fileName);
                req.fileData.put(name, content.toByteArray());
            }
            start = next;
        }
    }

    private static String headerParam(String headers, String param) {
        String key = " " + param + "=\"";
        int at = headers.indexOf(key);
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
