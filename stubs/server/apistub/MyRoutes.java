/*
 * API server stand-in: the endpoints of the my page and account (seed: seed/my.json and the
 * account of seed/foundation.json's users). Verification codes are made up here, kept in
 * state "verifyCodes" ({userId, channel, screen, target, code}) and checked against what was
 * sent; each use of a code consumes it.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

class MyRoutes {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
    /** SMS screens that go to the user's own number. */
    private static final int SCREEN_OLD_MOBILE = 4;
    private static final int SCREEN_PASSWORD = 7;
    /** OSS scene of the avatar (OSSSceneEnum.Avatar). */
    private static final int SCENE_AVATAR = 1;
    private final Random random = new Random();

    void register(ApiServer api) {
        // ---- account header and personal info
        api.user("GET", "/v1/users/survey/check", call -> {
            JsonObject survey = api.state.getAsJsonObject("infoSurveys").getAsJsonObject(call.param("type"));
            if (survey == null) {
                throw new ApiServer.ApiError(400, "问卷不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("state", contains(survey.getAsJsonArray("doneBy"), id(call)));
            out.addProperty("url", api.baseUrl() + survey.get("url").getAsString());
            return out;
        });

        // ---- log out, cancel the account
        api.user("POST", "/v1/users/delete", call -> {
            int id = id(call);
            forget(api, id);
            removeIf(api.state.getAsJsonArray("users"), u -> u.get("id").getAsInt() == id);
            return null;
        });

        // ---- SMS and email codes
        api.user("POST", "/v1/sms/send", call -> {
            int screen = intParam(call, "screen");
            if (screen != SCREEN_OLD_MOBILE && screen != SCREEN_PASSWORD) {
                throw new ApiServer.ApiError(400, "不支持的短信类型");
            }
            issue(api, id(call), "sms", screen, call.user.get("phone").getAsString());
            return sendResult();
        });
        api.user("POST", "/v1/sms/check", call -> {
            int screen = intParam(call, "screen");
            if (!matches(api, id(call), "sms", screen, call.user.get("phone").getAsString(), call.param("code"))) {
                throw new ApiServer.ApiError(400, "验证码错误");
            }
            return null;
        });
        api.user("POST", "/v1/sms/new-mobile", call -> {
            String mobile = call.param("mobile");
            if (!MOBILE.matcher(mobile).matches()) {
                throw new ApiServer.ApiError(400, "手机号格式不正确");
            }
            for (JsonElement u : api.state.getAsJsonArray("users")) {
                if (mobile.equals(u.getAsJsonObject().get("phone").getAsString())) {
                    throw new ApiServer.ApiError(400, "该手机号已被绑定");
                }
            }
            issue(api, id(call), "sms", 0, mobile);
            return sendResult();
        });
        api.user("POST", "/v1/users/mobile", call -> {
            int id = id(call);
            String mobile = call.param("mobile");
            String oldPhone = call.user.get("phone").getAsString();
            if (!matches(api, id, "sms", SCREEN_OLD_MOBILE, oldPhone, call.param("oldCode"))) {
                throw new ApiServer.ApiError(400, "原手机号验证已失效，请重新验证");
            }
            if (!consume(api, id, "sms", 0, mobile, call.param("code"))) {
                throw new ApiServer.ApiError(400, "验证码错误");
            }
            consume(api, id, "sms", SCREEN_OLD_MOBILE, oldPhone, call.param("oldCode"));
            call.user.addProperty("phone", mobile);
            call.user.getAsJsonObject("account").addProperty("mobile", mobile);
            return null;
        });
        api.user("POST", "/v1/email/send", call -> {
            String email = call.param("email");
            if (!EMAIL.matcher(email).matches()) {
                throw new ApiServer.ApiError(400, "邮箱格式输入错误");
            }
            issue(api, id(call), "email", 0, email);
            return null;
        });
        api.user("POST", "/v1/users/email", call -> {
            String email = call.param("email");
            if (!consume(api, id(call), "email", 0, email, call.param("code"))) {
                throw new ApiServer.ApiError(400, "验证码错误");
            }
            call.user.getAsJsonObject("account").addProperty("email", email);
            return null;
        });
        api.user("POST", "/v1/users/password", call -> {
            String password = call.param("password");
            if (password.trim().length() < 6) {
                throw new ApiServer.ApiError(400, "密码不能少于6位");
            }
            if (!consume(api, id(call), "sms", SCREEN_PASSWORD, call.user.get("phone").getAsString(), call.param("code"))) {
                throw new ApiServer.ApiError(400, "验证码错误");
            }
            call.user.addProperty("password", password);
            return null;
        });

        // ---- name and photo
        api.user("POST", "/v1/users/nickname", call -> {
            String nickname = call.param("nickname");
            if (nickname.trim().isEmpty()) {
                throw new ApiServer.ApiError(400, "请输入昵称");
            }
            call.user.getAsJsonObject("account").addProperty("nickname", nickname);
            return null;
        });
        // The avatar is a file name this user uploaded to the OSS stand-in's bucket (WebRoutes,
        // state "ossObjects") under the avatar scene's directory; the account then shows its URL.
        api.user("POST", "/v1/users/avatar", call -> {
            String name = call.param("avatar");
            String dir = api.state.getAsJsonObject("ossScenes").get(String.valueOf(SCENE_AVATAR)).getAsString();
            String key = null;
            for (JsonElement e : api.state.getAsJsonArray("ossObjects")) {
                JsonObject object = e.getAsJsonObject();
                if (object.get("userId").getAsInt() == id(call) && object.get("key").getAsString().equals(dir + name)) {
                    key = dir + name;
                }
            }
            if (name.isEmpty() || key == null) {
                throw new ApiServer.ApiError(400, "头像图片不存在，请重新上传");
            }
            call.user.getAsJsonObject("account").addProperty("avatar", api.baseUrl() + "/oss/" + key);
            return null;
        });

        // ---- points detail: type 0 all, 1 balance records, 2 locked records (screen 9); newest first
        api.user("GET", "/v1/points", call -> {
            int type = intParam(call, "type");
            int current = Math.max(1, intParam(call, "current"));
            int size = Math.max(1, intParam(call, "size"));
            List<JsonObject> mine = new ArrayList<>();
            JsonArray all = api.state.getAsJsonArray("pointRecords");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).getAsJsonObject();
                boolean locked = r.get("screen").getAsInt() == 9;
                if (r.get("userId").getAsInt() == id(call) && (type == 0 || (type == 2) == locked)) {
                    mine.add(r);
                }
            }
            JsonArray records = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(mine.size(), current * size); i++) {
                JsonObject r = mine.get(i).deepCopy();
                r.remove("userId");
                records.add(r);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", mine.size());
            out.add("records", records);
            return out;
        });

        // ---- version

        // ---- message settings
        api.user("GET", "/v1/users/subscribe", call -> {
            JsonObject s = subscription(api, id(call));
            JsonObject out = new JsonObject();
            for (String key : new String[]{"subscribeEmail", "subscribeSms", "subscribeNotification"}) {
                out.add(key, s.get(key));
            }
            return out;
        });
        api.user("GET", "/v1/users/task/notification", call -> {
            JsonObject s = subscription(api, id(call));
            JsonObject options = api.state.getAsJsonObject("notificationOptions");
            JsonObject out = new JsonObject();
            out.add("taskNotification", s.get("taskNotification"));
            out.add("talkNotification", s.get("talkNotification"));
            out.add("options", options.get("options"));
            out.add("talkOptions", options.get("talkOptions"));
            return out;
        });
        api.user("POST", "/v1/users/subscribe", call -> {
            JsonObject s = subscription(api, id(call));
            JsonObject options = api.state.getAsJsonObject("notificationOptions");
            if (!call.param("taskNotification").isEmpty()
                    && !hasCode(options.getAsJsonArray("options"), intParam(call, "taskNotification"))) {
                throw new ApiServer.ApiError(400, "任务通知选项不存在");
            }
            if (!call.param("talkNotification").isEmpty()
                    && !hasCode(options.getAsJsonArray("talkOptions"), intParam(call, "talkNotification"))) {
                throw new ApiServer.ApiError(400, "趣赚通知选项不存在");
            }
            for (String key : new String[]{"subscribeEmail", "subscribeSms", "subscribeNotification", "checkinNotification"}) {
                if (!call.param(key).isEmpty()) {
                    s.addProperty(key, Boolean.parseBoolean(call.param(key)));
                }
            }
            for (String key : new String[]{"taskNotification", "talkNotification"}) {
                if (!call.param(key).isEmpty()) {
                    s.addProperty(key, intParam(call, key));
                }
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers

    private static int id(ApiServer.Call call) {
        return call.user.get("id").getAsInt();
    }

    private static int intParam(ApiServer.Call call, String name) throws ApiServer.ApiError {
        try {
            return (int) Double.parseDouble(call.param(name));
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "参数错误：" + name);
        }
    }

    private static Object sendResult() {
        JsonObject out = new JsonObject();
        out.addProperty("message", "");
        return out;
    }

    /** Drops every token of the user. */
    private static void forget(ApiServer api, int userId) {
        api.tokens.values().removeIf(v -> v == userId);
        api.refreshTokens.values().removeIf(v -> v == userId);
    }

    private void issue(ApiServer api, int userId, String channel, int screen, String target) {
        JsonArray codes = api.state.getAsJsonArray("verifyCodes");
        removeIf(codes, c -> same(c, userId, channel, screen, target));
        JsonObject code = new JsonObject();
        code.addProperty("userId", userId);
        code.addProperty("channel", channel);
        code.addProperty("screen", screen);
        code.addProperty("target", target);
        code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        codes.add(code);
    }

    private static boolean matches(ApiServer api, int userId, String channel, int screen, String target, String code) {
        for (JsonElement e : api.state.getAsJsonArray("verifyCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c, userId, channel, screen, target) && c.get("code").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    static boolean consume(ApiServer api, int userId, String channel, int screen, String target, String code) {
        if (!matches(api, userId, channel, screen, target, code)) {
            return false;
        }
        removeIf(api.state.getAsJsonArray("verifyCodes"), c -> same(c, userId, channel, screen, target));
        return true;
    }

    private static boolean same(JsonObject c, int userId, String channel, int screen, String target) {
        return c.get("userId").getAsInt() == userId && c.get("channel").getAsString().equals(channel)
                && c.get("screen").getAsInt() == screen && c.get("target").getAsString().equals(target);
    }

    private static JsonObject subscription(ApiServer api, int userId) {
        JsonArray all = api.state.getAsJsonArray("subscriptions");
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) {
                return e.getAsJsonObject();
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        s.addProperty("subscribeEmail", false);
        s.addProperty("subscribeSms", false);
        s.addProperty("subscribeNotification", false);
        s.addProperty("checkinNotification", false);
        s.addProperty("taskNotification", 1);
        s.addProperty("talkNotification", 1);
        all.add(s);
        return s;
    }

    private static boolean hasCode(JsonArray options, int code) {
        for (JsonElement e : options) {
            if (e.getAsJsonObject().get("code").getAsInt() == code) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement e : array) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    private interface Test {
        boolean test(JsonObject o);
    }

    private static void removeIf(JsonArray array, Test test) {
        Iterator<JsonElement> it = array.iterator();
        while (it.hasNext()) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
    }
}
