/*
 * Stand-in for the club's REST backend (what app.api.ApiService calls): a JDK HttpServer on an
 * ephemeral localhost port, its state in memory, seeded from stubs/server/club-data.json.
 *
 * Each area's endpoints live in their own class implementing ClubBackend.Area; AREAS below is the
 * one place where they are registered. An area adds its routes with route(method, path, handler),
 * the paths being the ones ApiService declares (a "{x}" segment matches any value, read with
 * Call.pathParam). A route marked SESSION answers 401 without the affiliate's session cookie, one
 * marked MANAGEMENT answers 401 without the management cookie too. State is the JSON tree of the
 * data file (data()); handlers read and change it, so later reads see what earlier calls did.
 */
package stubs.backend;

import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClubBackend {

    public static final String DATA_FILE = "stubs/server/club-data.json";

    /** The areas whose endpoints this server answers; an area joins by adding its class here. */
    static final Area[] AREAS = {new CoreEndpoints(), new PersonalDataEndpoints(), new BenefitsEndpoints(),
            new ManagementEndpoints()};

    public interface Area {
        void register(ClubBackend backend);
    }

    public interface Handler {
        void handle(Call call) throws IOException;
    }

    public enum Access { OPEN, SESSION, MANAGEMENT }

    private static final class Route {
        final String method;
        final String[] segments;
        final Access access;
        final Handler handler;

        Route(String method, String path, Access access, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.access = access;
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    /** Session cookie value to member NIF, for the affiliate's and the management sessions. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> managementSessions = new HashMap<>();
    /** Every call received, as "METHOD path", for checks of what the app sent. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private ClubBackend(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        for (Area area : AREAS) {
            area.register(this);
        }
        server.start();
    }

    /** Starts a server with fresh state from the data file. */
    public static ClubBackend start() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            return new ClubBackend(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public JsonObject data() {
        return data;
    }

    public void route(String method, String path, Access access, Handler handler) {
        routes.add(new Route(method, path, access, handler));
    }

    /** Opens a session for the member and returns its cookie value. */
    String openSession(String nif, boolean management) {
        String id = UUID.randomUUID().toString();
        (management ? managementSessions : sessions).put(id, nif);
        return id;
    }

    /** Ends every session, as the backend does when they expire. */
    public void expireSessions() {
        sessions.clear();
        managementSessions.clear();
    }

    /** The member of the affiliate's session, or null. */
    public JsonObject member(String nif) {
        for (JsonElement element : data.getAsJsonArray("members")) {
            if (element.getAsJsonObject().get("nif").getAsString().equalsIgnoreCase(nif)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        received.add(exchange.getRequestMethod() + " " + path);
        Call call = new Call(this, exchange);
        try {
            for (Route route : routes) {
                if (route.method.equals(exchange.getRequestMethod()) && call.matches(route.segments, path)) {
                    String nif = sessions.get(call.cookie("CLUBSESSION"));
                    if (route.access != Access.OPEN && nif == null
                            || route.access == Access.MANAGEMENT && managementSessions.get(call.cookie("GESTIONASESSION")) == null) {
                        call.error(401, "Su sesión ha caducado. Vuelva a iniciar sesión.");
                    } else {
                        call.nif = nif;
                        route.handler.handle(call);
                    }
                    return;
                }
            }
            call.error(404, "No existe " + path);
        } catch (RuntimeException e) {
            call.error(400, "Petición no válida: " + e.getMessage());
        }
    }

    /** One request and its answer. */
    public static final class Call {
        private static final Gson GSON = new Gson();
        final ClubBackend backend;
        final HttpExchange exchange;
        private final Map<String, String> pathParams = new HashMap<>();
        /** NIF of the affiliate's session, or null on an open route without one. */
        public String nif;

        Call(ClubBackend backend, HttpExchange exchange) {
            this.backend = backend;
            this.exchange = exchange;
        }

        boolean matches(String[] segments, String path) {
            String[] parts = path.split("/");
            if (parts.length != segments.length) return false;
            pathParams.clear();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    pathParams.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }

        public String pathParam(String name) {
            return pathParams.get(name);
        }

        public String query(String name) {
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw == null) return null;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String cookie(String name) {
            List<String> headers = exchange.getRequestHeaders().get("Cookie");
            if (headers == null) return null;
            for (String header : headers) {
                for (String part : header.split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(name)) return pair[1];
                }
            }
            return null;
        }

        public JsonObject member() {
            return nif == null ? null : backend.member(nif);
        }

        public JsonElement body() throws IOException {
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }
        }

        public void setCookie(String name, String value) {
            exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
        }

        public void header(String name, String value) {
            exchange.getResponseHeaders().add(name, value);
        }

        public void json(int status, Object body) throws IOException {
            send(status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        public void send(int status, String type, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }

        /** A failed call: the ServerError body {code, message} the app reads. */
        public void error(int status, String message) throws IOException {
            JsonObject body = new JsonObject();
            body.addProperty("code", status);
            body.addProperty("message", message);
            json(status, body);
        }
    }
}
