/*
 * Stand-in for the app's API server (HttpInterface.baseUrl): a small in-memory HTTP server on
 * 127.0.0.1, seeded from the JSON files in stubs/server/seed (their top-level keys together make
 * the state), answering in the app's envelope
 * {"code":200,"msg":"","data":...}. Requests that need a user carry "Authorization: Bearer <token>"
 * (help.ConfigHelp); a missing or unknown token is answered with HTTP 401. Each area registers
 * its endpoints in its own class (see Routes); this file holds the frame and the start-up calls.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    /** The system property that HttpInterface.baseUrl is read from. */
    public static final String URL_PROPERTY = "zhuandian.api.url";
    private static ApiServer shared;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    /** The whole state, as loaded from the seed file; handlers read and change it. */
    public JsonObject state;
    /** Access token → user id; refresh token → user id. */
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Integer> refreshTokens = new HashMap<>();
    /** Every request that reached the server, as "METHOD path". */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The server of this JVM, started on first use; it points HttpInterface at itself. */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            try {
                shared = new ApiServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(URL_PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    public ApiServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        new FoundationRoutes().register(this);
        new StartRoutes().register(this);
        new LoginRoutes().register(this);
        new MainRoutes().register(this);
        new TaskRoutes().register(this);
        new WebRoutes().register(this);
        new ExchangeRoutes().register(this);
        new FeedbackRoutes().register(this);
        new MyRoutes().register(this);
        new AdRoutes().register(this);
        server.start();
    }

    /** For a route class that serves a non-JSON context of its own. */
    HttpServer httpServer() {
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * A copy of a seed row whose page address ("url", a path in the seed) is answered in full on
     * this server, as a real server answers it.
     */
    JsonObject fullUrl(JsonObject row) {
        JsonObject out = row.deepCopy();
        if (out.has("url") && out.get("url").getAsString().startsWith("/")) {
            out.addProperty("url", baseUrl() + out.get("url").getAsString());
        }
        return out;
    }

    /** Back to the seed data, with no tokens issued. */
    public synchronized void reset() {
        state = new JsonObject();
        File[] files = seedDir().listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File file : files) {
            try {
                JsonObject part = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                    state.add(e.getKey(), e.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        tokens.clear();
        refreshTokens.clear();
        calls.clear();
    }

    /** stubs/server: seed data, and the files the server hands out. */
    static File serverDir() {
        File dir = new File(System.getProperty("user.dir"));
        while (dir != null && !new File(dir, "stubs/server/seed").isDirectory()) {
            dir = dir.getParentFile();
        }
        return new File(dir, "stubs/server");
    }

    private static File seedDir() {
        return new File(serverDir(), "seed");
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- routes

    /** A handler answers with the envelope's data, or throws ApiError. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A domain error: answered as {"code":code,"msg":msg,"data":null}. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Thrown by a handler that leaves the request to the next route registered for its path. */
    public static class Pass extends ApiError {
        public Pass() {
            super(0, "pass");
        }
    }

    /** Thrown for a request that needs a user and has none: answered with HTTP 401. */
    static class Unauthorized extends ApiError {
        Unauthorized() {
            super(401, "unauthorized");
        }
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String path, boolean needsUser, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path.replace("{}", "([^/]+)"));
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    /** A public endpoint; "{}" in the path matches one segment, read with Call.arg(i). */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** An endpoint for a logged-in user. */
    public void user(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** One request as a handler sees it. */
    public class Call {
        public final String method;
        public final Map<String, String> query;
        public final JsonObject body;
        public final Map<String, String> headers;
        final List<String> args = new ArrayList<>();
        /** The logged-in user, or null on an open endpoint without a valid token. */
        public JsonObject user;

        Call(String method, Map<String, String> query, JsonObject body, Map<String, String> headers) {
            this.method = method;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        public String arg(int i) {
            return args.get(i);
        }

        /** A parameter from the JSON body or the query string, or "" when absent. */
        public String param(String name) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            String q = query.get(name);
            return q == null ? "" : q;
        }
    }

    // ---------------------------------------------------------------- state helpers

    public JsonObject userById(int id) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Issues a new token pair for the user and returns {token, refreshToken}. */
    public synchronized JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        int id = user.get("id").getAsInt();
        tokens.put(token, id);
        refreshTokens.put(refresh, id);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("refreshToken", refresh);
        return out;
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        JsonObject body = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
        if (!text.isEmpty() && !text.startsWith("{")) {
            body = new JsonObject();
            query.putAll(parseQuery(text));
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        int status = 200;
        JsonObject envelope = new JsonObject();
        synchronized (this) {
            calls.add(method + " " + path);
            try {
                Object data = dispatch(method, path, new Call(method, query, body, headers));
                envelope.addProperty("code", 200);
                envelope.addProperty("msg", "");
                envelope.add("data", gson.toJsonTree(data));
            } catch (Unauthorized e) {
                status = 401;
                envelope.addProperty("code", 401);
                envelope.addProperty("msg", e.getMessage());
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
                envelope.add("data", null);
            }
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(String method, String path, Call call) throws ApiError {
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                call.args.add(m.group(i));
            }
            String auth = call.headers.getOrDefault("authorization", "");
            Integer id = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            call.user = id == null ? null : userById(id);
            if (route.needsUser && call.user == null) {
                throw new Unauthorized();
            }
            try {
                return route.handler.handle(call);
            } catch (Pass pass) {
                call.args.clear();
            }
        }
        throw new ApiError(404, "接口不存在");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
