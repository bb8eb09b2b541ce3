/*
 * API server stand-in: the endpoints of login and logout. State (seed/login.json): "auth" (the
 * one-tap SDK secret, the number the carrier reports for this device's SIM, the Alipay auth info,
 * the token lifetime), "smsCodes" (every code sent: mobile, screen, code, used), "mobileTokensUsed"
 * (one-tap tokens already traded) and "snsBindings" (WeChat/QQ accounts linked to a user: app,
 * appUserId, userId). An SMS code is good once, for its number and screen (1 login, 2 password
 * reset); a number with no user is registered by its first SMS login.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.regex.Pattern;

class LoginRoutes {
    static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** What the one-tap sign-in stand-in (PhoneNumberAuthHelper) hands out. */
    static final Pattern MOBILE_TOKEN = Pattern.compile("^mobile-token-\\d+$");
    static final long SMS_INTERVAL_MS = 60_000;
    private final Random random = new Random();
    private ApiServer api;

    void register(ApiServer api) {
        this.api = api;
        api.open("POST", "/v1/auth/sms/send", call -> {
            String mobile = checkMobile(call.param("mobile"));
            int screen = intParam(call, "screen");
            if (screen == 2 && userByPhone(mobile) == null) {
                throw new ApiServer.ApiError(1004, "该手机号未注册");
            }
            long now = System.currentTimeMillis();
            for (JsonElement e : codes()) {
                JsonObject sent = e.getAsJsonObject();
                if (sent.get("mobile").getAsString().equals(mobile) && sent.get("screen").getAsInt() == screen
                        && now - sent.get("sentAt").getAsLong() < SMS_INTERVAL_MS) {
                    throw new ApiServer.ApiError(1005, "验证码发送过于频繁，请稍后再试");
                }
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("screen", screen);
            // The code is only kept in the stub's state and no text message goes out; a real SMS
            // endpoint delivers the code to the phone, so here the code has to be read from
            // smsCodes.
            sms.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
            sms.addProperty("sentAt", now);
            sms.addProperty("used", false);
            codes().add(sms);
            return null;
        });
        api.open("POST", "/auth/sms/login", call -> {
            String mobile = checkMobile(call.param("mobile"));
            useCode(mobile, 1, call.param("code"));
            JsonObject user = userByPhone(mobile);
            return tokens(user == null ? register(mobile) : user);
        });
        api.open("POST", "/auth/password/login", call -> {
            JsonObject user = userByPhone(call.param("mobile"));
            String password = call.param("password");
            if (user == null || password.isEmpty() || !user.has("password")
                    || !password.equals(user.get("password").getAsString())) {
                throw new ApiServer.ApiError(1003, "账号或密码错误");
            }
            return tokens(user);
        });
        api.open("POST", "/v1/auth/password/reset", call -> {
            String mobile = checkMobile(call.param("mobile"));
            String password = call.param("password");
            if (password.trim().length() < 6) {
                throw new ApiServer.ApiError(1006, "密码至少6位");
            }
            JsonObject user = userByPhone(mobile);
            if (user == null) {
                throw new ApiServer.ApiError(1004, "该手机号未注册");
            }
            useCode(mobile, 2, call.param("code"));
            user.addProperty("password", password);
            return null;
        });
        api.open("POST", "/v1/auth/mobile/secrect", call -> {
            JsonObject out = new JsonObject();
            out.add("secret", auth().get("mobileSecret"));
            return out;
        });
        api.open("POST", "/v1/auth/mobile/get", call -> {
            String token = call.param("token");
            JsonArray used = api.state.getAsJsonArray("mobileTokensUsed");
            // The token is accepted on its pattern alone and is never exchanged with the carrier's
            // number-authentication service, which the real one-tap flow relies on to learn the
            // number; here every accepted token yields the one seeded auth.mobileNumber.
            if (!MOBILE_TOKEN.matcher(token).matches() || used.contains(new com.google.gson.JsonPrimitive(token))) {
                throw new ApiServer.ApiError(1007, "一键登录失败，请使用其他方式登录");
            }
            used.add(token);
            String mobile = auth().get("mobileNumber").getAsString();
            JsonObject user = userByPhone(mobile);
            return tokens(user == null ? register(mobile) : user);
        });
        api.open("POST", "/auth/sns/login", call -> {
            int app = intParam(call, "app");
            String appUserId = call.param("appUserId");
            if (app <= 0 || appUserId.isEmpty()) {
                throw new ApiServer.ApiError(400, "授权信息不完整");
            }
            JsonArray bindings = api.state.getAsJsonArray("snsBindings");
            for (JsonElement e : bindings) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("app").getAsInt() == app && b.get("appUserId").getAsString().equals(appUserId)) {
                    return tokens(api.userById(b.get("userId").getAsInt()));
                }
            }
            String mobile = call.param("mobile");
            if (mobile.isEmpty()) {
                throw new ApiServer.ApiError(1060, "请先绑定手机号");
            }
            checkMobile(mobile);
            useCode(mobile, 1, call.param("code"));
            JsonObject user = userByPhone(mobile);
            if (user == null) {
                user = register(mobile);
            }
            JsonObject b = new JsonObject();
            b.addProperty("app", app);
            b.addProperty("appUserId", appUserId);
            b.addProperty("userId", user.get("id").getAsInt());
            bindings.add(b);
            return tokens(user);
        });
        api.user("GET", "/v1/auth/alipay/info-str", call ->
                auth().get("alipayInfo").getAsString() + "&target_id=zd" + call.user.get("id").getAsInt()
                        + "-" + System.currentTimeMillis());
        api.user("POST", "/v1/users/logout", call -> {
            int id = call.user.get("id").getAsInt();
            api.tokens.values().removeIf(v -> v == id);
            api.refreshTokens.values().removeIf(v -> v == id);
            return null;
        });
    }

    private JsonObject auth() {
        return api.state.getAsJsonObject("auth");
    }

    private JsonArray codes() {
        return api.state.getAsJsonArray("smsCodes");
    }

    private static int intParam(ApiServer.Call call, String name) {
        try {
            return Integer.parseInt(call.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String checkMobile(String mobile) throws ApiServer.ApiError {
        if (mobile.isEmpty()) {
            throw new ApiServer.ApiError(400, "请输入手机号");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiServer.ApiError(400, "手机号格式不正确");
        }
        return mobile;
    }

    /** The latest unused code sent to mobile for screen must equal code; it is used up then. */
    private void useCode(String mobile, int screen, String code) throws ApiServer.ApiError {
        JsonObject latest = null;
        for (JsonElement e : codes()) {
            JsonObject sent = e.getAsJsonObject();
            if (sent.get("mobile").getAsString().equals(mobile) && sent.get("screen").getAsInt() == screen
                    && !sent.get("used").getAsBoolean()) {
                latest = sent;
            }
        }
        if (latest == null || code.isEmpty() || !latest.get("code").getAsString().equals(code)) {
            throw new ApiServer.ApiError(1001, "验证码错误");
        }
        latest.addProperty("used", true);
    }

    private JsonObject userByPhone(String mobile) {
        for (JsonElement e : api.state.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.has("phone") && user.get("phone").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** A new member for a number seen for the first time. */
    private JsonObject register(String mobile) {
        JsonArray users = api.state.getAsJsonArray("users");
        int id = 0;
        for (JsonElement e : users) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        id++;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phone", mobile);
        JsonObject account = new JsonObject();
        account.addProperty("memberCode", String.format("ZD%04d", id));
        account.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        account.addProperty("mobile", mobile);
        account.addProperty("balance", 0);
        account.addProperty("freeze", 0);
        account.addProperty("credit", 100);
        account.addProperty("validRate", "100");
        user.add("account", account);
        users.add(user);
        return user;
    }

    private JsonObject tokens(JsonObject user) {
        JsonObject out = api.login(user);
        out.add("expired", auth().get("expired"));
        return out;
    }
}
