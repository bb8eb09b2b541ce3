/*
 * API server stand-in: the endpoints of tasks. State (seed stubs/server/seed/tasks.json): "tasks"
 * (what is offered: module/subModule, quota, deposit, seckill window), "taskPicks" (which user took
 * which task, and the deposit paid from the account's balance), "taskIgnores", "taskResponses"
 * (finished tasks: the user's history and the points paid), the answer notices, the challenge
 * info and the punishment article. Pages are {"records":[...],"total":N}.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Predicate;

class TaskRoutes {
    private ApiServer api;

    void register(ApiServer api) {
        this.api = api;
        api.user("GET", "/v2/tasks", call -> {
            int module = intParam(call, "module", 0);
            int subModule = intParam(call, "subModule", 0);
            int uid = uid(call);
            return page(call, t -> t.get("module").getAsInt() == module
                    && (subModule == 0 || t.get("subModule").getAsInt() == subModule)
                    && !now().after(date(t.get("endTime").getAsString()))
                    && !has("taskIgnores", uid, t) && !finished(uid, t), uid);
        });
        api.user("GET", "/v2/tasks/doing", call -> {
            int uid = uid(call);
            return page(call, t -> has("taskPicks", uid, t) && !finished(uid, t), uid);
        });
        api.user("GET", "/v2/tasks/{}", call -> view(task(call.arg(0)), uid(call)));
        api.user("POST", "/v1/books", call -> {
            int uid = uid(call);
            JsonObject task = task(call.param("taskId"));
            if (!task.get("book").getAsBoolean()) {
                throw new Refusal("该任务无需领取");
            }
            if (task.has("seckillStart") && !inWindow(task)) {
                throw new Refusal("不在秒杀时间内");
            }
            if (has("taskPicks", uid, task)) {
                throw new Refusal("您已领取过该任务");
            }
            if (left(task) <= 0) {
                throw new Refusal("任务名额已领完");
            }
            int deposit = task.get("deposit").getAsInt();
            JsonObject account = call.user.getAsJsonObject("account");
            if (deposit > 0) {
                int balance = account.get("balance").getAsInt();
                if (balance < deposit) {
                    throw new Refusal("积分不足，无法缴纳押金");
                }
                account.addProperty("balance", balance - deposit);
            }
            JsonObject pick = new JsonObject();
            pick.addProperty("userId", uid);
            pick.addProperty("taskId", task.get("taskId").getAsString());
            pick.addProperty("deposit", deposit);
            pick.addProperty("bookTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now()));
            api.state.getAsJsonArray("taskPicks").add(pick);
            return null;
        });
        api.user("POST", "/v2/tasks/ignore", call -> {
            int uid = uid(call);
            JsonObject task = task(call.param("taskId"));
            if (!task.get("ignore").getAsBoolean()) {
                throw new Refusal("该任务不能忽略");
            }
            if (has("taskPicks", uid, task)) {
                throw new Refusal("已领取的任务不能忽略");
            }
            if (!has("taskIgnores", uid, task)) {
                JsonObject ignore = new JsonObject();
                ignore.addProperty("userId", uid);
                ignore.addProperty("taskId", task.get("taskId").getAsString());
                api.state.getAsJsonArray("taskIgnores").add(ignore);
            }
            return null;
        });
        api.user("GET", "/v1/tasks/answer/notice", call -> {
            for (JsonElement e : api.state.getAsJsonArray("taskNotices")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("module").getAsInt() == intParam(call, "module", 0)
                        && n.get("subModule").getAsInt() == intParam(call, "subModule", 0)) {
                    return n;
                }
            }
            JsonObject none = new JsonObject();
            none.addProperty("notice", "");
            return none;
        });
        api.user("GET", "/v1/tasks/challenge/info", call -> api.state.get("taskChallengeInfo"));
        api.open("GET", "/v1/articles/punishment", call -> api.state.get("taskPunishment"));
        api.user("GET", "/v1/tasks/seckill", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : api.state.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.has("seckillStart") || !inWindow(t)) {
                    continue;
                }
                int quota = t.get("quota").getAsInt();
                JsonObject s = new JsonObject();
                s.addProperty("taskId", t.get("taskId").getAsString());
                s.addProperty("title", t.get("title").getAsString());
                s.addProperty("reward", t.get("reward").getAsInt());
                s.addProperty("color", t.get("color").getAsInt());
                s.addProperty("progress", (quota - left(t)) * 100 / quota);
                s.addProperty("second", (date(t.get("seckillEnd").getAsString()).getTime() - now().getTime()) / 1000);
                out.add(s);
            }
            return out;
        });
        api.user("GET", "/v2/responses", call -> {
            int uid = uid(call);
            String min = call.param("minParticipateInDate");
            String max = call.param("maxParticipateInDate");
            String state = call.param("state");
            String audit = call.param("audit");
            JsonArray rows = new JsonArray();
            JsonArray all = api.state.getAsJsonArray("taskResponses");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject r = all.get(i).getAsJsonObject();
                String day = r.get("gmtCreate").getAsString().substring(0, 10);
                if (r.get("userId").getAsInt() == uid
                        && (min.isEmpty() || day.compareTo(min) >= 0)
                        && (max.isEmpty() || day.compareTo(max) <= 0)
                        && (state.isEmpty() || r.get("state").getAsString().equals(state))
                        && (audit.isEmpty() || r.get("isAudit").getAsBoolean()
                        && r.get("auditState").getAsString().equals(audit))) {
                    rows.add(history(r));
                }
            }
            return slice(call, rows);
        });
        api.user("GET", "/v2/responses/{}", call -> {
            for (JsonElement e : api.state.getAsJsonArray("taskResponses")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("id").getAsString().equals(call.arg(0)) && r.get("userId").getAsInt() == uid(call)) {
                    return history(r);
                }
            }
            throw new Refusal("记录不存在");
        });
    }

    /** A domain refusal, answered with code 500 and the message. */
    static class Refusal extends ApiServer.ApiError {
        Refusal(String msg) {
            super(500, msg);
        }
    }

    private static int uid(ApiServer.Call call) {
        return call.user.get("id").getAsInt();
    }

    private static int intParam(ApiServer.Call call, String name, int def) {
        String v = call.param(name);
        return v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static Date now() {
        return new Date();
    }

    private static Date date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean inWindow(JsonObject t) {
        Date now = now();
        return !now.before(date(t.get("seckillStart").getAsString()))
                && now.before(date(t.get("seckillEnd").getAsString()));
    }

    private JsonObject task(String taskId) throws ApiServer.ApiError {
        for (JsonElement e : api.state.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("taskId").getAsString().equals(taskId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("任务不存在");
    }

    /** Whether the user has a row for the task in the named list (taskPicks, taskIgnores). */
    private boolean has(String list, int uid, JsonObject task) {
        for (JsonElement e : api.state.getAsJsonArray(list)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsInt() == uid && row.get("taskId").getAsString().equals(task.get("taskId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private boolean finished(int uid, JsonObject task) {
        return has("taskResponses", uid, task);
    }

    private int left(JsonObject task) {
        int taken = 0;
        for (JsonElement e : api.state.getAsJsonArray("taskPicks")) {
            if (e.getAsJsonObject().get("taskId").getAsString().equals(task.get("taskId").getAsString())) {
                taken++;
            }
        }
        return task.get("quota").getAsInt() - taken;
    }

    /** The task as TaskBean reads it, with this user's pick and the places left. */
    private JsonObject view(JsonObject task, int uid) {
        JsonObject out = api.fullUrl(task);
        out.remove("quota");
        out.addProperty("leftNum", left(task));
        out.addProperty("pick", has("taskPicks", uid, task));
        return out;
    }

    /** One page (current from 1, size rows; size 0 gives no rows) of the matching tasks. */
    private JsonObject page(ApiServer.Call call, Predicate<JsonObject> keep, int uid) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : api.state.getAsJsonArray("tasks")) {
            if (keep.test(e.getAsJsonObject())) {
                rows.add(view(e.getAsJsonObject(), uid));
            }
        }
        return slice(call, rows);
    }

    private static JsonObject slice(ApiServer.Call call, JsonArray rows) {
        int current = Math.max(1, intParam(call, "current", 1));
        int size = intParam(call, "size", 10);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; size > 0 && i < Math.min(rows.size(), current * size); i++) {
            records.add(rows.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("total", rows.size());
        return out;
    }

    /** A response as TaskHisBean reads it. */
    private JsonObject history(JsonObject r) throws ApiServer.ApiError {
        JsonObject task = task(r.get("taskId").getAsString());
        String[] modules = {"全部", "日常任务", "挑战任务", "拍拍任务"};
        String[] states = {"进行中", "已完成", "已过期", "已放弃"};
        JsonObject out = r.deepCopy();
        out.remove("userId");
        out.addProperty("taskNo", task.get("taskNo").getAsString());
        out.addProperty("title", task.get("title").getAsString());
        out.addProperty("endTime", task.get("endTime").getAsString());
        int module = task.get("module").getAsInt();
        out.addProperty("moduleName", module < modules.length ? modules[module] : "");
        out.addProperty("typeName", "问卷调查");
        out.addProperty("stateText", states[r.get("state").getAsInt()]);
        return out;
    }
}
