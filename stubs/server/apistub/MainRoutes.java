/*
 * API server stand-in: the endpoints of the main screen (home checks and pop-ups, banners,
 * notices, recommended tasks, daily check-in, invite binding, scan-to-log-in on the web, cards,
 * share data and the launcher shortcuts). The state is state.main (seed/main.json); what belongs
 * to one user is state.main.home["<user id>"].
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer.ApiError;

class MainRoutes {
    private ApiServer api;

    void register(ApiServer api) {
        this.api = api;

        // ---------------------------------------------------------------- home checks
        api.user("GET", "/v1/home/check", call -> homeCheck(home(call), call.param("types")));
        api.user("POST", "/v1/agreements/device", call -> {
            home(call).addProperty("agreement", false);
            return null;
        });
        api.user("POST", "/v1/home/click-task/{}", call -> {
            JsonObject home = home(call);
            JsonElement popup = home.get("tackIndexPopupVo");
            if (popup == null || popup.isJsonNull()
                    || !popup.getAsJsonObject().get("taskId").getAsString().equals(call.arg(0))) {
                throw new ApiError(404, "任务不存在");
            }
            home.add("tackIndexPopupVo", JsonNull.INSTANCE);
            return null;
        });
        api.user("GET", "/v1/novice/frame", call -> {
            JsonObject home = home(call);
            JsonObject out = new JsonObject();
            out.addProperty("hasShow", home.get("novice").getAsBoolean());
            out.addProperty("noviceUrl", api.baseUrl() + main().get("noviceUrl").getAsString());
            home.addProperty("novice", false);
            return out;
        });
        api.user("POST", "/v1/messages/flash/read", call -> {
            for (JsonElement e : home(call).getAsJsonArray("flashes")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                    e.getAsJsonObject().addProperty("read", true);
                    return null;
                }
            }
            throw new ApiError(404, "消息不存在");
        });
        api.user("GET", "/v1/response/quality/report/flash/read", call -> {
            JsonObject home = home(call);
            JsonElement report = home.get("traitScoreReport");
            if (report != null && !report.isJsonNull()
                    && call.param("month").equals(report.getAsJsonObject().get("month").getAsString())) {
                home.add("traitScoreReport", JsonNull.INSTANCE);
            }
            return null;
        });

        api.user("POST", "/v1/tracks/login", call -> {
            // The drainage pop-up's button (screen 2) is recorded; the offer is taken.
            JsonObject home = home(call);
            if (!home.has("tracks")) {
                home.add("tracks", new JsonArray());
            }
            home.getAsJsonArray("tracks").add(call.param("screen"));
            if ("2".equals(call.param("screen"))) {
                home.addProperty("drainage", false);
            }
            return null;
        });

        // ---------------------------------------------------------------- banners, notices, tasks
        api.open("GET", "/v1/banners", call -> banners(call.param("position"), false));
        api.user("GET", "/v1/banners/login", call -> banners(call.param("position"), true));
        api.user("GET", "/v1/notices/unread", call -> {
            JsonArray read = home(call).getAsJsonArray("readNotices");
            JsonArray out = new JsonArray();
            for (JsonElement e : main().getAsJsonArray("notices")) {
                if (!read.contains(e.getAsJsonObject().get("id"))) {
                    JsonObject n = new JsonObject();
                    n.add("id", e.getAsJsonObject().get("id"));
                    n.add("title", e.getAsJsonObject().get("title"));
                    out.add(n);
                }
            }
            return out;
        });
        api.user("POST", "/v1/notices/read", call -> {
            JsonArray read = home(call).getAsJsonArray("readNotices");
            for (JsonElement e : main().getAsJsonArray("notices")) {
                if (!read.contains(e.getAsJsonObject().get("id"))) {
                    read.add(e.getAsJsonObject().get("id"));
                }
            }
            return null;
        });
        api.user("GET", "/v1/notices/{}", call -> {
            for (JsonElement e : main().getAsJsonArray("notices")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.arg(0))) {
                    return e;
                }
            }
            throw new ApiError(404, "公告不存在");
        });
        api.user("GET", "/v1/tasks/recommend", call -> main().getAsJsonArray("recommend"));
        api.open("GET", "/v1/tasks/hot", call -> main().getAsJsonArray("hot"));
        api.open("GET", "/v1/events", call -> main().getAsJsonArray("events"));
        api.open("GET", "/v1/app/menu/logout", call -> main().getAsJsonObject("menus").getAsJsonArray("logout"));
        api.user("GET", "/v1/app/menu/login", call -> main().getAsJsonObject("menus").getAsJsonArray("login"));

        // ---------------------------------------------------------------- check-in
        api.user("POST", "/v1/users/checkin", call -> checkIn(call.user));
        api.user("POST", "/v1/users/subscribe", call -> {
            if (call.param("checkinNotification").isEmpty()) {
                throw new ApiServer.Pass();   // the other settings: MyRoutes
            }
            home(call).getAsJsonObject("checkin").addProperty("notification",
                    Boolean.parseBoolean(call.param("checkinNotification")));
            return null;
        });

        // The check-in vote, answered on the vote page (H5 /vote?pollId=…) through the app's proxy:
        // the chosen option ids; one vote per member; an exclusive option stands alone. It answers
        // the day's check-in result, which the page hands back to the app.
        api.user("POST", "/v1/polls/{}/vote", call -> {
            JsonObject poll = null;
            for (JsonElement e : main().getAsJsonArray("polls")) {
                if (e.getAsJsonObject().get("pollId").getAsString().equals(call.arg(0))) {
                    poll = e.getAsJsonObject();
                }
            }
            if (poll == null) {
                throw new ApiError(404, "投票不存在");
            }
            if (poll.getAsJsonArray("voters").contains(call.user.get("id"))) {
                throw new ApiError(400, "您已投过票");
            }
            JsonElement oids = call.body.get("oids");
            if (oids == null || !oids.isJsonArray() || oids.getAsJsonArray().size() == 0) {
                throw new ApiError(400, "请选择一个选项");
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement oid : oids.getAsJsonArray()) {
                JsonObject option = null;
                for (JsonElement o : poll.getAsJsonArray("options")) {
                    if (o.getAsJsonObject().get("oid").getAsString().equals(oid.getAsString())) {
                        option = o.getAsJsonObject();
                    }
                }
                if (option == null) {
                    throw new ApiError(400, "选项不存在");
                }
                if (option.getAsJsonObject("settings").get("exclusive").getAsInt() == 1 && oids.getAsJsonArray().size() > 1) {
                    throw new ApiError(400, "该选项不能与其他选项同选");
                }
                chosen.add(option);
            }
            if (poll.get("singleMulType").getAsInt() != 2 && chosen.size() > 1) {
                throw new ApiError(400, "只能选择一个选项");
            }
            for (JsonObject option : chosen) {
                option.addProperty("votes", option.get("votes").getAsInt() + 1);
            }
            poll.getAsJsonArray("voters").add(call.user.get("id"));
            JsonElement result = home(call).getAsJsonObject("checkin").get("lastResult");
            if (result == null) {
                throw new ApiError(400, "请先签到");
            }
            JsonObject out = result.getAsJsonObject().deepCopy();
            out.addProperty("pollId", "");
            return out;
        });

        // ---------------------------------------------------------------- invite, QR login, share
        api.user("GET", "/v1/users/inviter", call -> {
            JsonObject inviter = memberByCode(call.param("code"));
            JsonObject out = new JsonObject();
            out.add("nickname", inviter.getAsJsonObject("account").get("nickName"));
            out.add("avatar", inviter.getAsJsonObject("account").get("avatar"));
            return out;
        });
        api.user("POST", "/v1/users/invite", call -> {
            JsonObject home = home(call);
            JsonObject inviter = memberByCode(call.param("code"));
            if (inviter == call.user) {
                throw new ApiError(400, "同一账号不能绑定");
            }
            if (!home.get("inviter").getAsString().isEmpty()) {
                throw new ApiError(400, "已绑定过邀请人");
            }
            home.addProperty("inviter", call.param("code"));
            return null;
        });
        api.user("POST", "/v1/users/qrcode/scan", call -> {
            JsonObject login = qrLogin(call.param("key"));
            if (!"new".equals(login.get("state").getAsString())) {
                throw new ApiError(400, "二维码已失效");
            }
            login.addProperty("state", "scanned");
            login.add("userId", call.user.get("id"));
            return null;
        });
        api.user("POST", "/v1/users/qrcode/confirm", call -> {
            JsonObject login = qrLogin(call.param("key"));
            if (!"scanned".equals(login.get("state").getAsString())
                    || !login.get("userId").equals(call.user.get("id"))) {
                throw new ApiError(400, "二维码已失效");
            }
            login.addProperty("state", "confirmed");
            return null;
        });
        api.user("GET", "/v1/app/share", call -> {
            JsonObject out = main().getAsJsonObject("share").deepCopy();
            String h5 = api.state.getAsJsonObject("config").get("h5Url").getAsString();
            out.addProperty("url", (h5.isEmpty() ? api.baseUrl() : h5) + "/invite?code="
                    + call.user.getAsJsonObject("account").get("memberCode").getAsString());
            return out;
        });

        // ---------------------------------------------------------------- cards
        api.user("GET", "/v3/benefits", call -> {
            int type = Integer.parseInt(call.param("type"));
            JsonArray all = new JsonArray();
            for (JsonElement e : home(call).getAsJsonArray("benefits")) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    all.add(e);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("active", all.size() > 0);
            out.add("list", page(all, call));
            return out;
        });
        api.user("GET", "/v2/benefits", call -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : home(call).getAsJsonArray("benefits")) {
                if (call.param("state").isEmpty()
                        || e.getAsJsonObject().get("benefitState").getAsString().equals(call.param("state"))) {
                    all.add(e);
                }
            }
            return page(all, call);
        });
        api.user("POST", "/v1/benefits/check/{}", call -> {
            JsonObject home = home(call);
            for (JsonElement e : home.getAsJsonArray("benefits")) {
                JsonObject card = e.getAsJsonObject();
                if (!card.get("memberBenefitId").getAsString().equals(call.arg(0))) {
                    continue;
                }
                JsonObject out = new JsonObject();
                if (card.get("benefitState").getAsInt() != 0) {
                    out.addProperty("allow", false);
                    out.addProperty("message", "该卡券已不可用");
                } else if (card.get("needCheckIn").getAsBoolean()
                        && !today().equals(home.getAsJsonObject("checkin").get("lastDate").getAsString())) {
                    out.addProperty("allow", false);
                    out.addProperty("message", "完成今日签到后即可使用抽奖卡");
                } else {
                    out.addProperty("allow", true);
                    out.addProperty("message", "");
                }
                return out;
            }
            throw new ApiError(404, "卡券不存在");
        });
    }

    private JsonObject main() {
        return api.state.getAsJsonObject("main");
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** The main-screen state of the calling user. */
    private JsonObject home(ApiServer.Call call) throws ApiError {
        JsonObject home = main().getAsJsonObject("home").getAsJsonObject(call.user.get("id").getAsString());
        if (home == null) {
            throw new ApiError(404, "用户不存在");
        }
        return home;
    }

    /** HomeCheckBean: only the fields that the asked type reports. */
    private JsonObject homeCheck(JsonObject home, String type) {
        JsonObject out = new JsonObject();
        switch (type) {
            case "1":
                out.add("agreement", home.get("agreement"));
                break;
            case "3":
                for (JsonElement e : home.getAsJsonArray("flashes")) {
                    if (!e.getAsJsonObject().has("read")) {
                        out.add("flash", e);
                        break;
                    }
                }
                break;
            case "4":
                out.add("newMessageCount", home.get("newMessageCount"));
                break;
            case "5":
                out.addProperty("checkIn", today().equals(home.getAsJsonObject("checkin").get("lastDate").getAsString()));
                break;
            case "7":
                out.add("drainage", home.get("drainage"));
                if (home.get("drainage").getAsBoolean()) {
                    out.add("drainageButton", home.get("drainageButton"));
                    out.add("drainageInfo", home.get("drainageInfo"));
                    out.add("drainagePrizeId", home.get("drainagePrizeId"));
                }
                break;
            case "8":
                out.add("tackIndexPopupVo", home.get("tackIndexPopupVo"));
                break;
            case "9":
                out.add("inviterWhite", home.get("inviterWhite"));
                break;
            case "10":
                out.add("exchangeUser", home.get("exchangeUser"));
                break;
            case "11":
                out.add("traitScoreReport", home.get("traitScoreReport"));
                break;
            case "12":
                out.add("cloudGoldRushRemind", home.get("cloudGoldRushRemind"));
                break;
            default:
                break;
        }
        return out;
    }

    private JsonArray banners(String position, boolean login) {
        JsonArray out = new JsonArray();
        for (JsonElement e : main().getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("position").getAsString().equals(position) && (login || !b.get("login").getAsBoolean())) {
                out.add(b.get("isUrl").getAsBoolean() ? api.fullUrl(b) : b);
            }
        }
        return out;
    }

    /**
     * Checks in today: refused when already checked in today; the streak goes on from yesterday
     * and starts again otherwise (after the last day, too). The day's points go to the balance and
     * its credit to the credit.
     */
    private JsonObject checkIn(JsonObject user) throws ApiError {
        JsonObject home = main().getAsJsonObject("home").getAsJsonObject(user.get("id").getAsString());
        JsonObject state = home.getAsJsonObject("checkin");
        JsonObject rules = main().getAsJsonObject("checkin");
        JsonArray days = rules.getAsJsonArray("days");
        String last = state.get("lastDate").getAsString();
        if (today().equals(last)) {
            throw new ApiError(400, "今日已签到");
        }
        int streak = LocalDate.now().minusDays(1).toString().equals(last) ? state.get("streak").getAsInt() : 0;
        streak = streak % days.size() + 1;
        state.addProperty("lastDate", today());
        state.addProperty("streak", streak);
        JsonObject day = days.get(streak - 1).getAsJsonObject();
        int point = day.get("point").getAsInt();
        int credit = day.get("credit").getAsInt();
        // New members' days are multiplied (the "?" reel on the day card stops on the multiple).
        boolean isNew = state.get("isNew").getAsBoolean();
        int gained = isNew ? point * day.get("newMultiple").getAsInt() : point;
        JsonObject account = user.getAsJsonObject("account");
        account.addProperty("balance", account.get("balance").getAsDouble() + gained);
        account.addProperty("credit", account.get("credit").getAsDouble() + credit);
        int id = rules.has("lastId") ? rules.get("lastId").getAsInt() + 1 : 1;
        rules.addProperty("lastId", id);

        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("pollId", openPoll(user));
        out.addProperty("result", true);
        out.add("isNew", state.get("isNew"));
        out.add("checkinNotification", state.get("notification"));
        out.addProperty("startDate", rules.get("startDate").getAsString());
        out.addProperty("endDate", rules.get("endDate").getAsString());
        out.addProperty("pointDay", streak);
        out.addProperty("point", gained);
        out.addProperty("credit", credit);
        out.addProperty("tips", "已连续签到" + streak + "天，今日+" + gained + "金币");
        out.addProperty("preTips", nextCreditTip(days, streak));
        JsonArray list = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject d = days.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("rank", d.get("rank"));
            item.add("point", d.get("point"));
            item.addProperty("quantity", isNew && i < streak ? d.get("point").getAsInt() * d.get("newMultiple").getAsInt() : 0);
            item.addProperty("state", i < streak ? 1 : 0);
            list.add(item);
        }
        out.add("checkinPointList", list);
        out.add("task", rules.get("task"));
        state.add("lastResult", out);
        return out;
    }

    /** The open poll this member has not voted in yet, or "". */
    private String openPoll(JsonObject user) {
        for (JsonElement e : main().getAsJsonArray("polls")) {
            JsonObject poll = e.getAsJsonObject();
            if (poll.get("open").getAsBoolean() && !poll.getAsJsonArray("voters").contains(user.get("id"))) {
                return poll.get("pollId").getAsString();
            }
        }
        return "";
    }

    private static String nextCreditTip(JsonArray days, int streak) {
        for (int i = streak; i < days.size(); i++) {
            int credit = days.get(i).getAsJsonObject().get("credit").getAsInt();
            if (credit > 0) {
                return "连续签到" + (i + 1) + "天权益值+" + credit;
            }
        }
        return "";
    }

    private JsonObject memberByCode(String code) throws ApiError {
        for (JsonElement e : api.state.getAsJsonArray("users")) {
            JsonObject account = e.getAsJsonObject().getAsJsonObject("account");
            if (account != null && code.equals(account.get("memberCode").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "邀请码不存在");
    }

    private JsonObject qrLogin(String key) throws ApiError {
        for (JsonElement e : main().getAsJsonArray("qrLogins")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(400, "二维码已失效");
    }

    /** {records, total} of one page (current from 1, size). */
    private static JsonObject page(JsonArray all, ApiServer.Call call) {
        int current = call.param("current").isEmpty() ? 1 : Integer.parseInt(call.param("current"));
        int size = call.param("size").isEmpty() ? 10 : Integer.parseInt(call.param("size"));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < all.size() && i < current * size; i++) {
            records.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("total", all.size());
        return out;
    }
}
