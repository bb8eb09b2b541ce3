/*
 * API server stand-in: the endpoints of start-up and push: the version check and the package it
 * offers for download, device registration and its push token, the start-up posters, and the
 * report of a tapped notification. State (stubs/server/seed/start.json):
 * - versions: the published versions per os; the check answers the highest version code.
 * - devices: every device registered, keyed by its deviceToken; its id goes back to the app.
 * - posters: what starts show, each with hotStart 0 (cold start) or 1; the first match is served.
 * - notificationClicks: each reported tap, {id, type, device}.
 * Packages are served by a small download host of their own (as a real appUrl points at a file
 * host, not at the API): appUrl in the state is a path, answered as an address on that host, and
 * a path that no version names is answered with 404.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

class StartRoutes {
    private HttpServer files;

    void register(ApiServer api) {
        api.open("GET", "/v1/versions/check", call -> {
            JsonObject latest = latestVersion(api, call.param("os"));
            if (latest == null) {
                throw new ApiServer.ApiError(404, "暂无版本信息");
            }
            JsonObject out = latest.deepCopy();
            out.remove("os");
            out.remove("size");
            out.addProperty("appUrl", fileHost(api) + latest.get("appUrl").getAsString());
            return out;
        });

        api.open("POST", "/v1/devices", call -> {
            String token = call.param("deviceToken");
            if (call.param("os").isEmpty()) {
                throw new ApiServer.ApiError(400, "缺少系统类型");
            }
            JsonArray devices = api.state.getAsJsonArray("devices");
            JsonObject device = null;
            for (JsonElement e : devices) {
                if (!token.isEmpty() && token.equals(e.getAsJsonObject().get("deviceToken").getAsString())) {
                    device = e.getAsJsonObject();
                }
            }
            if (device == null) {
                device = new JsonObject();
                device.addProperty("id", devices.size() + 1);
                devices.add(device);
            }
            for (String key : new String[]{"deviceToken", "deviceTokenType", "os", "imei", "meid", "oaid",
                    "androidId", "osVersion", "brand", "model", "notification", "failedReason"}) {
                device.addProperty(key, call.param(key));
            }
            if (call.user != null) {
                device.addProperty("userId", call.user.get("id").getAsInt());
            }
            return device.get("id").getAsInt();
        });

        // The push token of the device named by the "device" header (the id /v1/devices gave).
        api.open("POST", "/v1/devices/notification-token", call -> {
            JsonObject device = deviceById(api, call.headers.getOrDefault("device", ""));
            if (device == null) {
                throw new ApiServer.ApiError(404, "设备未注册");
            }
            if (call.param("token").isEmpty()) {
                throw new ApiServer.ApiError(400, "推送标识为空");
            }
            device.addProperty("notificationToken", call.param("token"));
            return null;
        });

        api.open("GET", "/v1/posters", call -> {
            String hot = "1".equals(call.param("hotStart")) ? "1" : "0";
            for (JsonElement e : api.state.getAsJsonArray("posters")) {
                JsonObject poster = e.getAsJsonObject();
                if (hot.equals(poster.get("hotStart").getAsString())) {
                    JsonObject out = poster.deepCopy();
                    out.remove("hotStart");
                    return out;
                }
            }
            return null;
        });

        api.open("POST", "/v1/notification/click/{}", call -> {
            String type = call.param("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ApiServer.ApiError(400, "点击类型错误");
            }
            JsonObject click = new JsonObject();
            click.addProperty("id", call.arg(0));
            click.addProperty("type", Integer.parseInt(type));
            click.addProperty("device", call.headers.getOrDefault("device", ""));
            api.state.getAsJsonArray("notificationClicks").add(click);
            return null;
        });
    }

    private static JsonObject latestVersion(ApiServer api, String os) {
        JsonObject latest = null;
        for (JsonElement e : api.state.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("os").getAsString().equals(os.isEmpty() ? "1" : os)
                    && (latest == null || v.get("version").getAsInt() > latest.get("version").getAsInt())) {
                latest = v;
            }
        }
        return latest;
    }

    private static JsonObject deviceById(ApiServer api, String id) {
        for (JsonElement e : api.state.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The download host's address, started on first use on a free port of 127.0.0.1. */
    private synchronized String fileHost(ApiServer api) {
        if (files == null) {
            try {
                files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            files.createContext("/files/", exchange -> {
                int size = -1;
                synchronized (api) {
                    for (JsonElement e : api.state.getAsJsonArray("versions")) {
                        JsonObject v = e.getAsJsonObject();
                        if (v.get("appUrl").getAsString().equals(exchange.getRequestURI().getPath())) {
                            size = v.get("size").getAsInt();
                        }
                    }
                    api.calls.add("GET " + exchange.getRequestURI().getPath());
                }
                if (size < 0) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                // The package: size bytes of a fixed pattern, so a test can check what arrived.
                byte[] body = new byte[size];
                for (int i = 0; i < size; i++) {
                    body[i] = (byte) (i % 251);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, size);
                // Sent in pieces at a modest pace, as over a network, so a download shows progress.
                try (OutputStream out = exchange.getResponseBody()) {
                    for (int at = 0; at < size; at += 16384) {
                        out.write(body, at, Math.min(16384, size - at));
                        out.flush();
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            });
            files.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(2));
            files.start();
        }
        return "http://127.0.0.1:" + files.getAddress().getPort();
    }
}
