/*
 * API server stand-in: the endpoints of help, feedback and messages.
 *
 * State (stubs/server/seed/feedback.json): "categories" (categoryId → [{code,title}]; 21 help
 * centre, 22 feedback types, 23 question types, 24 task problem types), "helps" (articles with
 * their category code and the task numbers they are about, "*" for every task), "tickets" (with
 * owner, state 0 待处理 … 5 已结束 and the conversation), "messageScreens", "userMessages" (with
 * owner and read flag), "notificationSettings" (per user: whether to nag about notifications and
 * every how many days). A ticket accepts only attachments that its user uploaded to the OSS
 * stand-in (WebRoutes: "ossObjects").
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class FeedbackRoutes {
    static final int STATE_PENDING = 0;
    static final int STATE_CLOSED = 5;
    private static final String SCREEN_TASK = "2";

    private ApiServer api;

    void register(ApiServer api) {
        this.api = api;

        // ---- help centre
        api.open("GET", "/v1/categories", call -> categories(call.param("categoryId")));
        api.open("GET", "/v1/helps", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : array("helps")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(call.param("code"))) {
                    out.add(summary(e.getAsJsonObject()));
                }
            }
            return out;
        });
        api.open("GET", "/v1/helps/task/{}", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : array("helps")) {
                JsonArray tasks = e.getAsJsonObject().getAsJsonArray("taskNos");
                if (tasks != null && (contains(tasks, call.arg(0)) || contains(tasks, "*"))) {
                    out.add(summary(e.getAsJsonObject()));
                }
            }
            return out;
        });
        api.open("GET", "/v1/helps/{}", call -> {
            JsonObject help = byId(array("helps"), call.arg(0));
            if (help == null) {
                throw new ApiServer.ApiError(4004, "帮助内容不存在");
            }
            JsonObject out = summary(help);
            out.add("content", help.get("content"));
            return out;
        });

        // ---- feedback tickets
        api.user("GET", "/v1/tickets", call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : array("tickets")) {
                if (ownedBy(e.getAsJsonObject(), call.user)) {
                    mine.add(0, e.getAsJsonObject());   // newest first
                }
            }
            JsonArray records = new JsonArray();
            for (JsonObject t : page(mine, call)) {
                JsonObject row = new JsonObject();
                row.add("id", t.get("id"));
                row.add("title", t.get("title"));
                row.add("createTime", t.get("createTime"));
                row.add("state", t.get("state"));
                records.add(row);
            }
            return pageOf(records, mine.size());
        });
        api.user("GET", "/v1/tickets/{}", call -> {
            JsonObject t = ticket(call, call.arg(0));
            JsonObject out = new JsonObject();
            out.add("id", t.get("id"));
            out.add("title", t.get("title"));
            out.add("state", t.get("state"));
            JsonArray responses = new JsonArray();
            for (JsonElement r : t.getAsJsonArray("responseList")) {
                JsonObject response = r.getAsJsonObject().deepCopy();
                JsonArray images = new JsonArray();
                for (JsonElement key : response.getAsJsonArray("attachmentList")) {
                    JsonObject image = new JsonObject();
                    image.addProperty("image", api.baseUrl() + "/oss/" + key.getAsString() + "?x-oss-process=style/thumb");
                    image.addProperty("imageBig", api.baseUrl() + "/oss/" + key.getAsString());
                    images.add(image);
                }
                response.add("attachmentList", images);
                responses.add(response);
            }
            out.add("responseList", responses);
            return out;
        });
        api.user("POST", "/v1/tickets", call -> {
            String title = call.param("title").trim();
            String content = call.param("content").trim();
            if (title.isEmpty() || content.isEmpty()) {
                throw new ApiServer.ApiError(4001, "标题和内容不能为空");
            }
            String screen = call.param("screen");
            if (!hasCode("22", screen)) {
                throw new ApiServer.ApiError(4002, "请选择反馈类型");
            }
            if (!call.param("contentType").isEmpty() && !hasCode("23", call.param("contentType"))) {
                throw new ApiServer.ApiError(4002, "问题类型不存在");
            }
            if (SCREEN_TASK.equals(screen) && !call.param("taskType").isEmpty() && !hasCode("24", call.param("taskType"))) {
                throw new ApiServer.ApiError(4002, "任务问题类型不存在");
            }
            JsonArray attachments = attachments(call);
            JsonArray tickets = array("tickets");
            int id = nextId(tickets);
            JsonObject t = new JsonObject();
            t.addProperty("id", id);
            t.add("userId", call.user.get("id"));
            t.addProperty("title", title);
            t.addProperty("screen", Integer.parseInt(screen));
            t.add("eventId", number(call.param("eventId")));
            t.add("contentType", number(call.param("contentType")));
            t.add("taskType", number(call.param("taskType")));
            t.addProperty("errorLink", call.param("errorLink"));
            t.addProperty("state", STATE_PENDING);
            t.addProperty("createTime", now());
            JsonArray responses = new JsonArray();
            responses.add(response(false, content, attachments));
            t.add("responseList", responses);
            tickets.add(t);
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            return out;
        });
        api.user("POST", "/v1/tickets/response", call -> {
            JsonObject t = ticket(call, call.param("id"));
            if (t.get("state").getAsInt() == STATE_CLOSED) {
                throw new ApiServer.ApiError(4003, "该反馈已结束");
            }
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                throw new ApiServer.ApiError(4001, "回复内容不能为空");
            }
            t.getAsJsonArray("responseList").add(response(false, content, attachments(call)));
            // A user's reply waits for the staff again.
            t.addProperty("state", STATE_PENDING);
            return null;
        });
        api.user("POST", "/v1/tickets/close", call -> {
            JsonObject t = ticket(call, call.param("id"));
            if (t.get("state").getAsInt() == STATE_CLOSED) {
                throw new ApiServer.ApiError(4003, "该反馈已结束");
            }
            t.addProperty("state", STATE_CLOSED);
            return null;
        });

        // ---- messages
        api.user("GET", "/v1/messages/screen", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement s : array("messageScreens")) {
                JsonObject screen = s.getAsJsonObject().deepCopy();
                JsonObject latest = null;
                int unread = 0;
                for (JsonObject m : messages(call.user, screen.get("screen").getAsString())) {
                    latest = latest == null ? m : latest;
                    unread += m.get("read").getAsBoolean() ? 0 : 1;
                }
                screen.addProperty("title", latest == null ? "暂无消息" : latest.get("title").getAsString());
                screen.addProperty("createTime", latest == null ? "" : latest.get("createTime").getAsString());
                screen.addProperty("unreadCount", unread);
                out.add(screen);
            }
            return out;
        });
        api.user("POST", "/v1/messages/read", call -> {
            for (JsonObject m : messages(call.user, null)) {
                m.addProperty("read", true);
            }
            return null;
        });
        api.user("GET", "/v1/messages", call -> {
            List<JsonObject> all = messages(call.user, call.param("screen"));
            JsonArray records = new JsonArray();
            for (JsonObject m : page(all, call)) {
                m.addProperty("read", true);   // a listed message has been seen
                JsonObject row = m.deepCopy();
                row.remove("userId");
                row.remove("read");
                records.add(row);
            }
            return pageOf(records, all.size());
        });
        api.user("GET", "/v1/devices/notification", call -> {
            for (JsonElement e : array("notificationSettings")) {
                if (ownedBy(e.getAsJsonObject(), call.user)) {
                    JsonObject out = e.getAsJsonObject().deepCopy();
                    out.remove("userId");
                    return out;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("notification", false);
            return out;
        });
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray array(String key) {
        if (!api.state.has(key)) {
            api.state.add(key, new JsonArray());
        }
        return api.state.getAsJsonArray(key);
    }

    private JsonArray categories(String categoryId) {
        JsonObject all = api.state.getAsJsonObject("categories");
        return all.has(categoryId) ? all.getAsJsonArray(categoryId).deepCopy() : new JsonArray();
    }

    private boolean hasCode(String categoryId, String code) {
        for (JsonElement e : categories(categoryId)) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject summary(JsonObject help) {
        JsonObject out = new JsonObject();
        out.add("id", help.get("id"));
        out.add("title", help.get("title"));
        out.add("type", help.get("type"));
        return out;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean ownedBy(JsonObject item, JsonObject user) {
        return item.get("userId").getAsInt() == user.get("id").getAsInt();
    }

    /** The caller's ticket, or a refusal when it does not exist or belongs to someone else. */
    private JsonObject ticket(ApiServer.Call call, String id) throws ApiServer.ApiError {
        JsonObject t = byId(array("tickets"), id);
        if (t == null || !ownedBy(t, call.user)) {
            throw new ApiServer.ApiError(4004, "反馈不存在");
        }
        return t;
    }

    /** The attachment file names of the request as object keys the caller uploaded. */
    private JsonArray attachments(ApiServer.Call call) throws ApiServer.ApiError {
        JsonArray keys = new JsonArray();
        JsonElement names = call.body.get("attachmentList");
        if (names == null || !names.isJsonArray()) {
            return keys;
        }
        for (JsonElement name : names.getAsJsonArray()) {
            String key = null;
            for (JsonElement e : array("ossObjects")) {
                JsonObject upload = e.getAsJsonObject();
                String uploaded = upload.get("key").getAsString();
                if (ownedBy(upload, call.user) && uploaded.substring(uploaded.lastIndexOf('/') + 1).equals(name.getAsString())) {
                    key = uploaded;
                }
            }
            if (key == null) {
                throw new ApiServer.ApiError(4005, "附件未上传：" + name.getAsString());
            }
            keys.add(key);
        }
        return keys;
    }

    private static JsonObject response(boolean staff, String content, JsonArray attachments) {
        JsonObject r = new JsonObject();
        r.addProperty("staff", staff);
        r.addProperty("content", content);
        r.addProperty("createTime", now());
        r.add("attachmentList", attachments);
        return r;
    }

    /** The user's messages, newest first, of one screen (or all when screen is null). */
    private List<JsonObject> messages(JsonObject user, String screen) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array("userMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (ownedBy(m, user) && (screen == null || m.get("screen").getAsString().equals(screen))) {
                out.add(m);
            }
        }
        out.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return out;
    }

    /** The window current/size (1-based page) of the list. */
    private static List<JsonObject> page(List<JsonObject> all, ApiServer.Call call) throws ApiServer.ApiError {
        int current;
        int size;
        try {
            current = Integer.parseInt(call.param("current"));
            size = Integer.parseInt(call.param("size"));
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "分页参数错误");
        }
        if (current < 1 || size < 1) {
            throw new ApiServer.ApiError(400, "分页参数错误");
        }
        int from = (int) Math.min((long) (current - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    private static JsonObject pageOf(JsonArray records, int total) {
        JsonObject out = new JsonObject();
        out.addProperty("total", total);
        out.add("records", records);
        return out;
    }

    private static int nextId(JsonArray array) {
        int max = 0;
        for (JsonElement e : array) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static JsonElement number(String value) {
        return value.isEmpty() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(Integer.parseInt(value));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

}
