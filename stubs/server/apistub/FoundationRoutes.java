/*
 * API server stand-in: the endpoints that the foundation's own code calls (start-up config,
 * the account, the restart sample).
 */
package apistub;

import com.google.gson.JsonObject;

class FoundationRoutes {
    void register(ApiServer api) {
        // /v1/config: an empty h5Url in the seed means "this server".
        api.open("GET", "/v1/config", call -> {
            JsonObject config = api.state.getAsJsonObject("config").deepCopy();
            if (config.get("h5Url").getAsString().isEmpty()) {
                config.addProperty("h5Url", api.baseUrl());
            }
            return config;
        });
        api.user("GET", "/v1/users/account", call -> call.user.getAsJsonObject("account"));
        api.user("POST", "/v1/users/restart", call -> {
            call.user.addProperty("restarts", call.user.has("restarts") ? call.user.get("restarts").getAsInt() + 1 : 1);
            return null;
        });
    }
}
