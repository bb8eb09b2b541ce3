/*
 * API server stand-in: the endpoints of ads (/v1/advertisements/*). An exposure record is made for
 * each splash ad shown (screen/inc) or each ad slot handed out (config); the app then counts
 * exposures, plays and clicks on it by its id. Each advertisement keeps its totals.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Keeps one exposure record per splash showing or handed-out ad slot in the state's adExposures
 * array. A counter goes up only when its request flag is exactly "1", and some flags also raise
 * the advertisement's exposeCount or clickCount. Config uses the last adConfigs entry whose module
 * matches. Its surplus is the daily limit minus that user's records for today and this module with
 * expose above 0, never below 0, and always 0 on /config/general. A new record id is 101 plus the
 * array's size before adding, so the first record gets 101. Unknown ads, modules or record ids
 * answer code 400.
 */
class AdRoutes {
    void register(ApiServer api) {
        // Splash ads (modules 2) report shown (expose=1, no id: a new record) and clicked
        // (adClick=1 with the record's id; without one a new record is made).
        api.open("POST", "/v1/advertisements/screen/inc", call -> {
            JsonObject ad = advertisement(api, call.param("advertisementId"));
            String modules = call.param("modules");
            if (!"1".equals(modules) && !"2".equals(modules)) {
                throw new ApiServer.ApiError(400, "modules参数错误");
            }
            JsonObject record = call.param("id").isEmpty() ? null : exposure(api, call.param("id"));
            if (record != null && record.get("advertisementId").getAsInt() != ad.get("id").getAsInt()) {
                throw new ApiServer.ApiError(400, "曝光记录与广告不符");
            }
            if (record == null) {
                record = newExposure(api, ad, Integer.parseInt(modules), call.user);
            }
            count(record, ad, "expose", "exposeCount", call.param("expose"));
            count(record, ad, "adClick", "clickCount", call.param("adClick"));
            return record.get("id").getAsInt();
        });

        // Counts on a record handed out by /config: bannerExpose (loaded and shown), expose
        // (played), click (play button) and adClick (the ad itself).
        api.open("POST", "/v1/advertisements/inc", call -> {
            JsonObject record = exposure(api, call.param("id"));
            if (record == null) {
                throw new ApiServer.ApiError(400, "曝光记录不存在");
            }
            JsonObject ad = advertisement(api, record.get("advertisementId").getAsString());
            count(record, ad, "bannerExpose", "exposeCount", call.param("bannerExpose"));
            count(record, ad, "expose", null, call.param("expose"));
            count(record, ad, "click", null, call.param("click"));
            count(record, ad, "adClick", "clickCount", call.param("adClick"));
            return null;
        });

        // The ad slot of a module (1 check-in, 4/5 web pages), with a new exposure record; surplus
        // is what is left of the daily plays of that module for this user.
        api.user("POST", "/v1/advertisements/config", call -> config(api, call, true));
        api.user("POST", "/v1/advertisements/config/general", call -> config(api, call, false));
    }

    private static JsonObject config(ApiServer api, ApiServer.Call call, boolean reward) throws ApiServer.ApiError {
        int module = intParam(call.param("module"));
        JsonObject cfg = null;
        for (JsonElement e : api.state.getAsJsonArray("adConfigs")) {
            if (e.getAsJsonObject().get("module").getAsInt() == module) {
                cfg = e.getAsJsonObject();
            }
        }
        if (cfg == null) {
            throw new ApiServer.ApiError(400, "广告位不存在");
        }
        JsonObject ad = advertisement(api, cfg.get("advertisementId").getAsString());
        int userId = call.user.get("id").getAsInt();
        int played = 0;
        String today = LocalDate.now().toString();
        for (JsonElement e : api.state.getAsJsonArray("adExposures")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("modules").getAsInt() == module && r.get("userId").getAsInt() == userId
                    && today.equals(r.get("date").getAsString()) && r.get("expose").getAsInt() > 0) {
                played++;
            }
        }
        JsonObject record = newExposure(api, ad, module, call.user);
        record.addProperty("signId", call.param("signId"));
        JsonObject out = new JsonObject();
        out.addProperty("position", ad.get("position").getAsString());
        out.addProperty("platform", ad.get("platform").getAsInt());
        out.addProperty("appId", cfg.get("appId").getAsString());
        out.addProperty("type", cfg.get("type").getAsInt());
        out.addProperty("width", cfg.get("width").getAsInt());
        out.addProperty("height", cfg.get("height").getAsInt());
        out.addProperty("bannerImage", cfg.get("bannerImage").getAsString());
        out.addProperty("rewardInfo", cfg.get("rewardInfo").getAsString());
        out.addProperty("surplus", reward ? Math.max(0, cfg.get("dailyLimit").getAsInt() - played) : 0);
        out.addProperty("exposeId", record.get("id").getAsInt());
        return out;
    }

    private static JsonObject advertisement(ApiServer api, String id) throws ApiServer.ApiError {
        for (JsonElement e : api.state.getAsJsonArray("advertisements")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(400, "广告不存在");
    }

    private static JsonObject exposure(ApiServer api, String id) {
        for (JsonElement e : api.state.getAsJsonArray("adExposures")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject newExposure(ApiServer api, JsonObject ad, int modules, JsonObject user) {
        JsonArray all = api.state.getAsJsonArray("adExposures");
        JsonObject r = new JsonObject();
        r.addProperty("id", 100 + all.size() + 1);
        r.addProperty("advertisementId", ad.get("id").getAsInt());
        r.addProperty("modules", modules);
        r.addProperty("userId", user == null ? 0 : user.get("id").getAsInt());
        r.addProperty("date", LocalDate.now().toString());
        for (String key : new String[]{"bannerExpose", "expose", "click", "adClick"}) {
            r.addProperty(key, 0);
        }
        all.add(r);
        return r;
    }

    /** Adds one to the record's key (and the advertisement's total) when the flag is 1. */
    private static void count(JsonObject record, JsonObject ad, String key, String total, String flag) {
        if (!"1".equals(flag)) {
            return;
        }
        record.addProperty(key, record.get(key).getAsInt() + 1);
        if (total != null) {
            ad.addProperty(total, ad.get(total).getAsInt() + 1);
        }
    }

    private static int intParam(String value) throws ApiServer.ApiError {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "参数错误");
        }
    }
}
