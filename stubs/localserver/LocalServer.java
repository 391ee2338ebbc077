package localserver;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import util.UserPrefs;

/**
 * Stand-in for the outside servers of the login and VIP code, listening on the address of the
 * app's setting (asset server.properties, server_url):
 * - the SMS code gateway (Aliyun SMS reply shape): POST /sms/send phone, code;
 * - LeanCloud's storage REST API for the user records that the LeanCloud SDK reads and saves:
 *   /1.1/classes/{class}[/{objectId}] (create, query by equal fields, fetch, update, delete);
 * - the pay order server: POST /pay/order channel, amount, vipType creates an order, GET
 *   /pay/order?orderId= asks for it. An order answers 402 while unpaid and 200 once paid.
 * Every order is unpaid; only a test's own call to setPaid(true) makes orders paid (no HTTP
 * route can). The SMS code is not sent anywhere; a test reads it with lastCode(phone).
 */
public final class LocalServer {
    private static HttpServer server;
    private static volatile boolean paid;
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    /**
     * Records live only in this in-memory map, so they are lost when the process ends; LeanCloud's
     * stored data would persist.
     */
    private static final Map<String, Map<String, JSONObject>> classes = new ConcurrentHashMap<>();
    private static final Map<String, JSONObject> orders = new ConcurrentHashMap<>();

    private LocalServer() {
    }

    public static void start(Context context) {
        start(UserPrefs.getServerUrl(context));
    }

    /** Starts listening on the host and port of serverUrl; a second call does nothing. */
    public static synchronized void start(String serverUrl) {
        if (server != null) {
            return;
        }
        URI uri = URI.create(serverUrl);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            http.createContext("/sms/send", LocalServer::sms);
            http.createContext("/1.1/classes/", LocalServer::storage);
            http.createContext("/pay/order", LocalServer::order);
            // Started from a daemon thread, so its dispatcher thread is a daemon too and never
            // keeps the JVM alive.
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = http;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server on " + serverUrl, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last code sent to this phone, or null. */
    public static String lastCode(String phone) {
        return codes.get(phone);
    }

    /** For a test: makes every order, made before or after, answer paid (or unpaid again). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    private static void sms(HttpExchange exchange) throws IOException {
        Map<String, String> form = query(read(exchange));
        String phone = form.getOrDefault("phone", "");
        String code = form.getOrDefault("code", "");
        JSONObject reply = new JSONObject();
        try {
            if (phone.matches("1\\d{10}") && code.matches("\\d{4,8}")) {
                codes.put(phone, code);
                reply.put("Code", "OK").put("Message", "OK").put("RequestId", UUID.randomUUID().toString());
            } else {
                reply.put("Code", "isv.MOBILE_NUMBER_ILLEGAL").put("Message", "非法手机号");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, reply.toString());
    }

    private static void order(HttpExchange exchange) throws IOException {
        JSONObject order;
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = query(read(exchange));
            String id = UUID.randomUUID().toString().replace("-", "");
            order = new JSONObject();
            try {
                order.put("orderId", id).put("channel", form.get("channel")).put("amount", form.get("amount"))
                        .put("vipType", form.get("vipType"));
                if ("weixin".equals(form.get("channel"))) {
                    // What a WeChat unified order gives the app for its PayReq.
                    order.put("appid", "YOUR_WECHAT_APP_ID").put("partnerid", "0000000000").put("prepayid", "wx" + id)
                            .put("noncestr", id.substring(0, 16)).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                            .put("package", "Sign=WXPay").put("sign", "0");
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            orders.put(id, order);
        } else {
            String id = query(exchange.getRequestURI().getRawQuery()).get("orderId");
            order = id == null ? null : orders.get(id);
            if (order == null) {
                send(exchange, 404, "{\"error\":\"no such order\"}");
                return;
            }
        }
        try {
            order.put("paid", paid);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, paid ? 200 : 402, order.toString());
    }

    /**
     * No request header is read, so the app id and key that LeanCloud's REST API requires are
     * never checked here.
     */
    private static void storage(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring("/1.1/classes/".length()).split("/");
        Map<String, JSONObject> table = classes.computeIfAbsent(parts[0], name -> new ConcurrentHashMap<>());
        String method = exchange.getRequestMethod();
        String now = now();
        try {
            if (parts.length == 1 && "POST".equals(method)) {
                JSONObject object = new JSONObject(read(exchange));
                String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
                object.put("objectId", id).put("createdAt", now).put("updatedAt", now);
                table.put(id, object);
                send(exchange, 201, new JSONObject().put("objectId", id).put("createdAt", now).toString());
            } else if (parts.length == 1) {
                // Only the where parameter is read. LeanCloud's limit, skip, order and keys
                // parameters are ignored, so every matching record comes back, in map order.
                String where = query(exchange.getRequestURI().getRawQuery()).get("where");
                JSONObject filter = where == null ? new JSONObject() : new JSONObject(where);
                JSONArray results = new JSONArray();
                for (JSONObject object : table.values()) {
                    if (matches(object, filter)) {
                        results.put(object);
                    }
                }
                send(exchange, 200, new JSONObject().put("results", results).toString());
            } else {
                JSONObject object = table.get(parts[1]);
                if (object == null) {
                    send(exchange, 404, "{\"code\":101,\"error\":\"Object not found.\"}");
                } else if ("GET".equals(method)) {
                    send(exchange, 200, object.toString());
                } else if ("PUT".equals(method)) {
                    JSONObject changes = new JSONObject(read(exchange));
                    for (Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        object.put(key, changes.get(key));
                    }
                    object.put("updatedAt", now);
                    send(exchange, 200, new JSONObject().put("objectId", parts[1]).put("updatedAt", now).toString());
                } else {
                    table.remove(parts[1]);
                    send(exchange, 200, "{}");
                }
            }
        } catch (JSONException e) {
            send(exchange, 400, "{\"code\":107,\"error\":\"Malformed json object.\"}");
        }
    }

    private static boolean matches(JSONObject object, JSONObject filter) {
        for (Iterator<String> keys = filter.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Each filter value is compared as text, not by LeanCloud's rules. A query operator
            // such as {"$ne": 1} only matches a field whose own text is that same JSON, where
            // LeanCloud would apply the operator. Type is also ignored: a filter "5" matches a
            // stored number 5, since both become the string 5.
            if (!String.valueOf(filter.opt(key)).equals(String.valueOf(object.opt(key)))) {
                return false;
            }
        }
        return true;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Map<String, String> query(String text) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
