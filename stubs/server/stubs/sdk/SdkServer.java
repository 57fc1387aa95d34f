/*
 * Stand-in for the tracking SDK's server (what com.daltetra.mcmsdk's EnviromentApi and Mo2oApi
 * call): the config file per app and language, device registration, the notification inbox with
 * read marks per device, and the metrics/events and crash reports the SDK sends. State lives in
 * memory, seeded from stubs/server/sdk-data.json; what it receives is kept for later reads.
 */
package stubs.sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SdkServer {

    public static final String DATA_FILE = "stubs/server/sdk-data.json";

    private final HttpServer server;
    private final JsonObject apps;
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private final Map<String, Set<String>> readMarks = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final List<String> exceptions = new ArrayList<>();

    public SdkServer(JsonObject data) throws IOException {
        apps = data.getAsJsonObject("apps");
        for (JsonElement notification : data.getAsJsonArray("notifications")) {
            notifications.add(notification.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config", this::config);
        server.createContext("/notifications/read", this::read);
        server.createContext("/notifications", this::notifications);
        server.createContext("/devices", this::devices);
        server.createContext("/metrics", this::metrics);
        server.createContext("/exceptions", this::exceptions);
    }

    /** Starts a server seeded from the data file, on a free port of this machine. */
    public static SdkServer start() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            SdkServer sdkServer = new SdkServer(JsonParser.parseReader(reader).getAsJsonObject());
            sdkServer.server.start();
            return sdkServer;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored "app" node of an app's config file, to read or change. */
    public synchronized JsonObject app(String appId) {
        return apps.getAsJsonObject(appId);
    }

    public synchronized Map<String, String> device(String udid) {
        return devices.get(udid);
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<String> exceptions() {
        return new ArrayList<>(exceptions);
    }

    // GET config?appId&languageCode&platform: the app's node, its alert message in that language
    // (Spanish when there is none).
    private synchronized void config(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        JsonObject app = apps.getAsJsonObject(String.valueOf(query.get("appId")));
        if (app == null) {
            answer(exchange, 404, error("unknown appId " + query.get("appId")));
            return;
        }
        String language = query.containsKey("languageCode") ? query.get("languageCode") : "es";
        JsonObject node = app.deepCopy();
        node.addProperty("language", language);
        JsonObject alert = node.getAsJsonObject("alert");
        if (alert != null) {
            JsonObject messages = alert.getAsJsonObject("messages");
            alert.remove("messages");
            JsonElement message = messages.has(language) ? messages.get(language) : messages.get("es");
            alert.add("messageAlert", message);
        }
        JsonObject body = new JsonObject();
        body.add("app", node);
        answer(exchange, 200, body.toString());
    }

    // GET notifications?action=GET_NOTIFICATIONS&udid&appId&...[&filter]&limit: the app's
    // notifications of that type, newest first, each with this device's read mark.
    private synchronized void notifications(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if (!"GET_NOTIFICATIONS".equals(query.get("action"))) {
            answer(exchange, 400, error("unknown action " + query.get("action")));
            return;
        }
        if (!apps.has(String.valueOf(query.get("appId")))) {
            answer(exchange, 404, error("unknown appId " + query.get("appId")));
            return;
        }
        int limit;
        try {
            limit = Integer.parseInt(query.get("limit"));
        } catch (NumberFormatException e) {
            answer(exchange, 400, error("bad limit " + query.get("limit")));
            return;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject notification : notifications) {
            if (notification.get("appId").getAsString().equals(query.get("appId"))
                    && (query.get("filter") == null || notification.get("type").getAsString().equals(query.get("filter")))) {
                found.add(notification);
            }
        }
        found.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        Set<String> read = readMarks.getOrDefault(query.get("udid"), Collections.emptySet());
        JsonArray data = new JsonArray();
        for (JsonObject notification : found.subList(0, Math.min(limit, found.size()))) {
            JsonObject item = notification.deepCopy();
            item.addProperty("read", read.contains(notification.get("id").getAsString()));
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        answer(exchange, 200, body.toString());
    }

    // POST notifications/read (form action=READ_NOTIFICATION, udid, notificationId).
    private synchronized void read(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!"READ_NOTIFICATION".equals(form.get("action"))) {
            answer(exchange, 400, error("unknown action " + form.get("action")));
            return;
        }
        for (JsonObject notification : notifications) {
            if (notification.get("id").getAsString().equals(form.get("notificationId"))) {
                readMarks.computeIfAbsent(form.get("udid"), k -> new HashSet<>()).add(form.get("notificationId"));
                answer(exchange, 200, "");
                return;
            }
        }
        answer(exchange, 404, error("unknown notification " + form.get("notificationId")));
    }

    // POST devices (form udid, regId, appId, ...): registers the device, or updates it by udid.
    private synchronized void devices(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        for (String field : new String[]{"udid", "regId", "appId"}) {
            if (form.get(field) == null || form.get(field).isEmpty()) {
                answer(exchange, 400, error("missing " + field));
                return;
            }
        }
        if (!apps.has(form.get("appId"))) {
            answer(exchange, 404, error("unknown appId " + form.get("appId")));
            return;
        }
        devices.put(form.get("udid"), form);
        answer(exchange, 200, "");
    }

    // POST metrics?type=N with a JSON array of metrics records; each is kept with its type.
    private synchronized void metrics(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        JsonArray records;
        try {
            records = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            answer(exchange, 400, error("body is not a JSON array"));
            return;
        }
        for (JsonElement record : records) {
            JsonObject event = record.getAsJsonObject();
            event.addProperty("type", query.get("type"));
            events.add(event);
        }
        answer(exchange, 200, "");
    }

    // POST exceptions with the crash report XML.
    private synchronized void exceptions(HttpExchange exchange) throws IOException {
        exceptions.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        answer(exchange, 200, "");
    }

    private static String error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body.toString();
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own and prints its address. */
    public static void main(String[] args) throws IOException {
        SdkServer sdkServer = start();
        System.out.println("SDK server stand-in at " + sdkServer.url());
    }

}
