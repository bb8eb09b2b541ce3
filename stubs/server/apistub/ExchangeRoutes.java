/*
 * API server stand-in: the endpoints of prizes and exchanges, and of what an exchange needs
 * (Alipay account, real-name verification with an ID-card photo uploaded through the OSS policy,
 * delivery address with the JD region tree, WeChat binding, the SMS code of a confirmed exchange).
 * State (seed/exchange.json): "prizes" (stock = quantity - exchangedQuantity; "needs" lists the
 * exchange-check items a prize requires; "smsCode" asks for an SMS code, answered 5013 without one;
 * "freight" {first, extra} for physical prizes), "regions" {id, parentId, name, freight surcharge of
 * a province}, "exchanges" (records of every user), "exchangeProfiles" per user id,
 * "transferBills". SMS codes are MyRoutes' ("verifyCodes"). The ID-card photo is one the
 * user uploaded to the OSS stand-in (WebRoutes). Points are the user's account balance (users[].account, foundation.json): an exchange takes them, a cancel gives
 * them back.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apistub.ApiServer.ApiError;
import apistub.ApiServer.Call;

/**
 * Serves the prize, exchange and exchange-prerequisite endpoints by reading and changing
 * ApiServer's in-memory JSON state, so register must run before any request because every handler
 * reaches that state through the api field it sets. An exchange checks the stock, the ban time,
 * the prize's "needs" list against the user's exchange profile, and the spendable balance (balance
 * minus freeze). Only then does it deduct the points, raise exchangedQuantity and append a record
 * with state 0, which cancel can turn to 3 to give the points and stock back. A profile is created
 * with empty defaults the first time any handler asks for it. Real-name verification reads the
 * name and number as text from bytes the user uploaded to WebRoutes' bucket, and SMS codes are
 * checked and used up through MyRoutes.consume.
 */
class ExchangeRoutes {
    /** SMS screen of "confirm with the bound phone" (exchange code, real-name unbind). */
    static final int SCREEN_VERIFY = 4;
    /** OSS scene of the ID-card photo (OSSSceneEnum.Credit). */
    static final int SCENE_CREDIT = 2;
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private final Random random = new Random();
    private ApiServer api;

    void register(ApiServer api) {
        this.api = api;
        // ---- prizes
        api.open("GET", "/v1/prizes", call -> prizePage(call, false));
        api.user("GET", "/v2/prizes", call -> prizePage(call, true));
        api.open("GET", "/v1/prizes/{}", call -> prizeDetail(call, false));
        api.user("GET", "/v2/prizes/{}", call -> prizeDetail(call, true));
        // ---- exchanges (the fixed paths before /v1/exchanges/{id})
        api.user("GET", "/v1/exchanges/check", this::check);
        api.user("GET", "/v1/exchanges/freight", call -> {
            JsonObject prize = prize(intParam(call, "prizeId"));
            if (prize == null) {
                throw new ApiError(4001, "奖品不存在");
            }
            return freight(prize, intParam(call, "quantity"), intParam(call, "province"), intParam(call, "city"),
                    intParam(call, "district"), intParam(call, "street"));
        });
        api.user("POST", "/v1/exchanges", this::exchange);
        api.user("GET", "/v1/exchanges", this::history);
        api.user("POST", "/v1/exchanges/cancel", this::cancel);
        api.user("POST", "/v1/exchanges/transfer-bills", this::transferBill);
        api.user("GET", "/v1/exchanges/state/{}", call -> {
            JsonObject record = ownRecord(call, call.arg(0));
            JsonObject out = new JsonObject();
            // Paid out once the record is delivered; a bill the user has not confirmed in WeChat is not.
            out.addProperty("success", record.get("state").getAsInt() == 1);
            return out;
        });
        api.user("GET", "/v1/exchanges/{}", call -> recordDetail(ownRecord(call, call.arg(0))));
        // ---- what an exchange needs
        api.user("GET", "/v1/users/exchange-info", call -> {
            JsonObject p = profile(call.user);
            JsonObject out = new JsonObject();
            out.addProperty("weixinMpFollow", p.get("weixinMpFollow").getAsBoolean());
            out.addProperty("weixinMpBind", p.get("weixinMpBind").getAsBoolean());
            out.addProperty("alipayInfoBind", isSet(p, "alipay"));
            out.addProperty("consignee", isSet(p, "consignee"));
            out.addProperty("idAuthentication", isSet(p, "idVerify"));
            return out;
        });
        api.user("GET", "/v1/users/alipay", call -> profile(call.user).get("alipay"));
        api.user("POST", "/v1/users/alipay", this::saveAlipay);
        api.user("GET", "/v1/users/consignee", call -> profile(call.user).get("consignee"));
        api.user("POST", "/v1/users/consignee", this::saveConsignee);
        api.open("GET", "/v1/jd/cities", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject region : regions()) {
                if (region.get("parentId").getAsInt() == intParam(call, "parentId")) {
                    JsonObject area = new JsonObject();
                    area.add("id", region.get("id"));
                    area.add("name", region.get("name"));
                    out.add(area);
                }
            }
            return out;
        });
        api.user("GET", "/v1/users/sns", call -> {
            JsonArray out = new JsonArray();
            JsonObject wx = new JsonObject();
            wx.addProperty("app", 1);
            wx.addProperty("bound", sns(call.user, 1) != null);
            out.add(wx);
            return out;
        });
        api.user("POST", "/v1/users/sns/bind", this::snsBind);
        api.user("POST", "/v1/users/sns/unbind", call -> {
            JsonObject bound = sns(call.user, intParam(call, "app"));
            if (bound == null) {
                throw new ApiError(4002, "未绑定该账号");
            }
            profile(call.user).getAsJsonArray("sns").remove(bound);
            return null;
        });
        // ---- real-name verification
        api.user("POST", "/v2/users/id-verfiy", this::idVerify);
        api.user("GET", "/v1/users/id-verify", call -> {
            JsonObject verified = profile(call.user).get("idVerify").isJsonNull() ? null
                    : profile(call.user).getAsJsonObject("idVerify");
            if (verified == null) {
                throw new ApiError(4004, "未实名认证");
            }
            JsonObject out = new JsonObject();
            out.add("name", verified.get("name"));
            out.addProperty("idCard", maskIdCard(verified.get("idCard").getAsString()));
            out.addProperty("mobile", mobile(call.user));
            return out;
        });
        api.user("POST", "/v2/users/id-verfiy/unbind", call -> {
            JsonObject p = profile(call.user);
            if (!isSet(p, "idVerify")) {
                throw new ApiError(4004, "未实名认证");
            }
            useSmsCode(call, "解除实名认证需要短信验证");
            p.add("idVerify", JsonNull.INSTANCE);
            return null;
        });
    }

    // ------------------------------------------------------------------ prizes

    private Object prizePage(Call call, boolean login) {
        int category = intParam(call, "category");
        int current = Math.max(1, intParam(call, "current"));
        int size = Math.max(1, intParam(call, "size"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : api.state.getAsJsonArray("prizes")) {
            JsonObject prize = e.getAsJsonObject();
            if (category == 0 || prize.get("category").getAsInt() == category) {
                all.add(prize);
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            JsonObject p = all.get(i);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "point", "picture", "hot", "category", "type"}) {
                row.add(key, p.get(key));
            }
            records.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("records", records);
        return out;
    }

    private Object prizeDetail(Call call, boolean login) {
        JsonObject prize = prize(parse(call.arg(0)));
        if (prize == null) {
            return null;
        }
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "point", "picture", "hot", "category", "type", "quantity",
                "exchangedQuantity", "detail", "idVerified"}) {
            out.add(key, prize.get(key));
        }
        out.addProperty("countDownTime", login ? banLeft(call.user) : 0);
        return out;
    }

    // ------------------------------------------------------------------ exchange

    /** What the prize needs and what the user has, item by item. */
    private Object check(Call call) throws ApiError {
        JsonObject prize = prize(intParam(call, "prizeId"));
        if (prize == null) {
            throw new ApiError(4001, "奖品不存在");
        }
        JsonObject p = profile(call.user);
        JsonObject out = new JsonObject();
        out.add("remark", prize.has("remark") ? prize.get("remark") : JsonNull.INSTANCE);
        out.add("hintWeixinMpBind", item(needs(prize, "hintWeixinMpBind"), p.get("weixinMpBind").getAsBoolean(), null));
        out.add("weixinMpFollow", item(needs(prize, "weixinMpFollow"), p.get("weixinMpFollow").getAsBoolean(), null));
        out.add("weixinMpBind", item(needs(prize, "weixinMpBind"), p.get("weixinMpBind").getAsBoolean(), null));
        JsonObject wx = sns(call.user, 1);
        JsonObject wxParam = null;
        if (wx != null) {
            wxParam = new JsonObject();
            wxParam.add("appNickname", wx.get("nickname"));
            wxParam.add("appAvatar", wx.get("avatar"));
        }
        out.add("weixinBindNotPc", item(needs(prize, "weixinBindNotPc"), wx != null, wxParam));
        out.add("alipayInfoBind", item(needs(prize, "alipayInfoBind"), isSet(p, "alipay"),
                isSet(p, "alipay") ? p.getAsJsonObject("alipay") : null));
        JsonObject idParam = null;
        if (isSet(p, "idVerify")) {
            idParam = new JsonObject();
            idParam.add("name", p.getAsJsonObject("idVerify").get("name"));
            idParam.addProperty("idCard", maskIdCard(p.getAsJsonObject("idVerify").get("idCard").getAsString()));
        }
        out.add("idAuthentication", item(needs(prize, "idAuthentication"), idParam != null, idParam));
        JsonObject mobileParam = new JsonObject();
        mobileParam.addProperty("mobile", mobile(call.user));
        out.add("mobileBind", item(needs(prize, "mobileBind"), !mobile(call.user).isEmpty(), mobileParam));
        out.add("consignee", item(prize.get("category").getAsInt() == 3, isSet(p, "consignee"),
                isSet(p, "consignee") ? p.getAsJsonObject("consignee") : null));
        return out;
    }

    private static JsonObject item(boolean check, boolean state, JsonObject param) {
        JsonObject item = new JsonObject();
        item.addProperty("check", check);
        item.addProperty("state", state);
        item.add("param", param == null ? JsonNull.INSTANCE : param);
        return item;
    }

    /** Freight in points: first item, each further item, and the province's surcharge. */
    private int freight(JsonObject prize, int quantity, int province, int city, int district, int street) throws ApiError {
        String names = regionNames(province, city, district, street);
        if (names == null) {
            throw new ApiError(4005, "收货地区有误");
        }
        if (!prize.has("freight")) {
            return 0;
        }
        JsonObject f = prize.getAsJsonObject("freight");
        JsonObject p = region(province);
        return f.get("first").getAsInt() + f.get("extra").getAsInt() * (Math.max(1, quantity) - 1)
                + (p.has("freight") ? p.get("freight").getAsInt() : 0);
    }

    private Object exchange(Call call) throws ApiError {
        JsonObject prize = prize(intParam(call, "prizeId"));
        if (prize == null) {
            throw new ApiError(4001, "奖品不存在");
        }
        if (banLeft(call.user) > 0) {
            throw new ApiError(4006, "任务乱答质量分过低两周内禁止兑换");
        }
        int quantity = intParam(call, "quantity");
        if (quantity < 1 || quantity > 100) {
            throw new ApiError(4007, "兑换数量有误");
        }
        if (prize.get("quantity").getAsInt() - prize.get("exchangedQuantity").getAsInt() < quantity) {
            throw new ApiError(4008, "当前奖品库存不足");
        }
        JsonObject p = profile(call.user);
        String[][] needs = {
                {"weixinMpFollow", "请先关注公众号"}, {"weixinMpBind", "请先绑定公众号"},
                {"weixinBindNotPc", "请先绑定微信号"}, {"alipayInfoBind", "请先设置支付宝兑换信息"},
                {"idAuthentication", "请先完成实名认证"}, {"mobileBind", "请先绑定手机号"}};
        boolean[] has = {p.get("weixinMpFollow").getAsBoolean(), p.get("weixinMpBind").getAsBoolean(),
                sns(call.user, 1) != null, isSet(p, "alipay"), isSet(p, "idVerify"), !mobile(call.user).isEmpty()};
        for (int i = 0; i < needs.length; i++) {
            if (needs(prize, needs[i][0]) && !has[i]) {
                throw new ApiError(4009, needs[i][1]);
            }
        }
        int freight = 0;
        JsonObject address = null;
        if (prize.get("category").getAsInt() == 3) {
            address = consignee(call);
            freight = freight(prize, quantity, address.get("province").getAsInt(), address.get("city").getAsInt(),
                    address.get("district").getAsInt(), address.get("street").isJsonNull() ? 0 : address.get("street").getAsInt());
        }
        int total = prize.get("point").getAsInt() * quantity + freight;
        JsonObject account = call.user.getAsJsonObject("account");
        if (account.get("balance").getAsInt() - account.get("freeze").getAsInt() < total) {
            throw new ApiError(4010, "当前可用金币不足");
        }
        if (prize.has("smsCode") && prize.get("smsCode").getAsBoolean()) {
            useSmsCode(call, "为保障账户安全，请输入短信验证码");
        }
        account.addProperty("balance", account.get("balance").getAsInt() - total);
        prize.addProperty("exchangedQuantity", prize.get("exchangedQuantity").getAsInt() + quantity);
        JsonObject record = new JsonObject();
        record.addProperty("id", nextRecordId());
        record.add("userId", call.user.get("id"));
        for (String key : new String[]{"name", "picture", "type"}) {
            record.add(key, prize.get(key));
        }
        record.add("prizeId", prize.get("id"));
        record.addProperty("point", total);
        record.addProperty("quantity", quantity);
        record.addProperty("state", 0);
        record.addProperty("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (address != null) {
            record.add("address", address);
        }
        api.state.getAsJsonArray("exchanges").add(record);
        JsonObject out = new JsonObject();
        out.add("exchangeEndUrl", prize.has("exchangeEndUrl") ? prize.get("exchangeEndUrl") : JsonNull.INSTANCE);
        out.add("pass", JsonNull.INSTANCE);
        return out;
    }

    /** The delivery address sent with a physical prize, checked as the address screen checks it. */
    private JsonObject consignee(Call call) throws ApiError {
        String name = call.param("name").trim();
        String mobile = call.param("mobile").trim();
        String address = call.param("address").trim();
        int street = intParam(call, "street");
        String region = regionNames(intParam(call, "province"), intParam(call, "city"), intParam(call, "district"), street);
        if (name.isEmpty() || address.isEmpty() || region == null) {
            throw new ApiError(4011, "请填写完整的收货地址");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiError(4012, "收货手机号格式不正确");
        }
        JsonObject out = new JsonObject();
        out.addProperty("name", name);
        out.addProperty("mobile", mobile);
        out.addProperty("province", intParam(call, "province"));
        out.addProperty("city", intParam(call, "city"));
        out.addProperty("district", intParam(call, "district"));
        if (street > 0) {
            out.addProperty("street", street);
        } else {
            out.add("street", JsonNull.INSTANCE);
        }
        out.addProperty("provinceName", region(intParam(call, "province")).get("name").getAsString());
        out.addProperty("cityName", region(intParam(call, "city")).get("name").getAsString());
        out.addProperty("districtName", region(intParam(call, "district")).get("name").getAsString());
        out.add("streetName", street > 0 ? region(street).get("name") : JsonNull.INSTANCE);
        out.addProperty("address", address);
        return out;
    }

    private Object history(Call call) {
        int current = Math.max(1, intParam(call, "current"));
        int size = Math.max(1, intParam(call, "size"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : api.state.getAsJsonArray("exchanges")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == call.user.get("id").getAsInt()) {
                mine.add(0, e.getAsJsonObject());
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(mine.size(), current * size); i++) {
            JsonObject r = mine.get(i);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "prizeId", "name", "picture", "point", "gmtCreate", "state", "type"}) {
                row.add(key, r.get(key));
            }
            row.add("tip", r.has("tip") ? r.get("tip") : JsonNull.INSTANCE);
            records.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.add("records", records);
        return out;
    }

    /** Only a record still under review can be cancelled; its points and stock come back. */
    private Object cancel(Call call) throws ApiError {
        JsonObject record = ownRecord(call, call.param("id"));
        if (record.get("state").getAsInt() != 0) {
            throw new ApiError(4013, "当前兑换状态不可撤销");
        }
        record.addProperty("state", 3);
        JsonObject account = call.user.getAsJsonObject("account");
        account.addProperty("balance", account.get("balance").getAsInt() + record.get("point").getAsInt());
        JsonObject prize = prize(record.get("prizeId").getAsInt());
        if (prize != null) {
            prize.addProperty("exchangedQuantity",
                    prize.get("exchangedQuantity").getAsInt() - record.get("quantity").getAsInt());
        }
        return null;
    }

    private static Object recordDetail(JsonObject record) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"info", "cardId", "cardKey", "expiredTime"}) {
            out.add(key, record.has(key) ? record.get(key) : JsonNull.INSTANCE);
        }
        // An order with no tracking yet has no result.
        JsonObject result = new JsonObject();
        result.add("orderTrack", record.get("orderTrack"));
        out.add("result", record.has("orderTrack") ? result : JsonNull.INSTANCE);
        return out;
    }

    /** A WeChat cash prize waiting to be claimed gets a merchant-transfer bill for WeChat. */
    private Object transferBill(Call call) throws ApiError {
        JsonObject record = ownRecord(call, call.param("id"));
        if (record.get("type").getAsInt() != 21 || record.get("state").getAsInt() != 2) {
            throw new ApiError(4014, "当前兑换记录不可领取");
        }
        if (sns(call.user, 1) == null) {
            throw new ApiError(4015, "请先绑定微信后再领取");
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("mchid", "1900000109");
        bill.addProperty("appId", "wx-stand-in");
        bill.addProperty("packageInfo", "bill-" + record.get("id").getAsInt() + "-" + random.nextInt(100000));
        api.state.getAsJsonObject("transferBills").add(record.get("id").getAsString(), bill);
        return bill;
    }

    // ------------------------------------------------------------------ account settings

    private Object saveAlipay(Call call) throws ApiError {
        String name = call.param("name").trim();
        String alipay = call.param("alipay").trim();
        if (name.isEmpty()) {
            throw new ApiError(4016, "请输入支付宝真实姓名");
        }
        if (!MOBILE.matcher(alipay).matches() && !EMAIL.matcher(alipay).matches()) {
            throw new ApiError(4017, "支付宝账号应为手机号或邮箱");
        }
        JsonObject value = new JsonObject();
        value.addProperty("name", name);
        value.addProperty("alipay", alipay);
        profile(call.user).add("alipay", value);
        return null;
    }

    private Object saveConsignee(Call call) throws ApiError {
        profile(call.user).add("consignee", consignee(call));
        return null;
    }

    private Object snsBind(Call call) throws ApiError {
        int app = intParam(call, "app");
        String appUserId = call.param("appUserId");
        if (appUserId.isEmpty()) {
            throw new ApiError(4018, "授权信息无效");
        }
        for (Map.Entry<String, JsonElement> e : api.state.getAsJsonObject("exchangeProfiles").entrySet()) {
            for (JsonElement s : e.getValue().getAsJsonObject().getAsJsonArray("sns")) {
                if (s.getAsJsonObject().get("appUserId").getAsString().equals(appUserId)
                        && !e.getKey().equals(call.user.get("id").getAsString())) {
                    throw new ApiError(4019, "该微信已绑定其他账号");
                }
            }
        }
        JsonObject old = sns(call.user, app);
        JsonArray list = profile(call.user).getAsJsonArray("sns");
        if (old != null) {
            list.remove(old);
        }
        JsonObject bound = new JsonObject();
        bound.addProperty("app", app);
        bound.addProperty("appUserId", appUserId);
        bound.addProperty("nickname", call.param("nickname"));
        bound.addProperty("avatar", call.param("avatar"));
        list.add(bound);
        return null;
    }

    // ------------------------------------------------------------------ real-name verification

    /**
     * Verifies the uploaded ID-card photo by its file name. The stand-in's recognition reads the
     * text printed on the card (姓名 and the 18-digit number) from the uploaded file's content.
     */
    private Object idVerify(Call call) throws ApiError {
        // The photo is one this user uploaded to the OSS stand-in (WebRoutes) under that file name.
        String key = null;
        for (JsonElement e : api.state.getAsJsonArray("ossObjects")) {
            JsonObject object = e.getAsJsonObject();
            if (object.get("userId").getAsInt() == call.user.get("id").getAsInt()
                    && object.get("key").getAsString().endsWith("/" + call.param("idPicture"))) {
                key = object.get("key").getAsString();
            }
        }
        if (call.param("idPicture").isEmpty() || key == null || !WebRoutes.bucket.containsKey(key)) {
            throw new ApiError(4020, "身份证图片不存在，请重新上传");
        }
        String picture = new String(WebRoutes.bucket.get(key), StandardCharsets.UTF_8);
        Matcher name = Pattern.compile("姓名[:：]?\\s*(\\S+)").matcher(picture);
        Matcher number = Pattern.compile("(\\d{17}[\\dXx])").matcher(picture);
        if (!name.find() || !number.find()) {
            throw new ApiError(1059, "身份证识别失败，请上传清晰的身份证人像面照片");
        }
        String idCard = number.group(1).toUpperCase();
        if (!validIdCard(idCard)) {
            throw new ApiError(1059, "身份证号码识别有误，请重新拍摄上传");
        }
        for (Map.Entry<String, JsonElement> e : api.state.getAsJsonObject("exchangeProfiles").entrySet()) {
            JsonElement other = e.getValue().getAsJsonObject().get("idVerify");
            if (other != null && other.isJsonObject() && !e.getKey().equals(call.user.get("id").getAsString())
                    && other.getAsJsonObject().get("idCard").getAsString().equals(idCard)) {
                throw new ApiError(4021, "该身份证已被其他账号认证");
            }
        }
        JsonObject verified = new JsonObject();
        verified.addProperty("name", name.group(1));
        verified.addProperty("idCard", idCard);
        verified.addProperty("picture", key);
        profile(call.user).add("idVerify", verified);
        return null;
    }

    /** GB 11643 check character. */
    static boolean validIdCard(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String codes = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return codes.charAt(sum % 11) == id.charAt(17);
    }

    static String maskIdCard(String id) {
        return id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }

    // ------------------------------------------------------------------ helpers

    /** An empty code asks for one (5013); a wrong one is refused; a right one is used up. */
    private void useSmsCode(Call call, String ask) throws ApiError {
        String code = call.param("code");
        if (code.isEmpty()) {
            throw new ApiError(5013, ask);
        }
        // The code /v1/sms/send (MyRoutes) sent to the user's phone for this screen.
        if (!MyRoutes.consume(api, call.user.get("id").getAsInt(), "sms", SCREEN_VERIFY, mobile(call.user), code)) {
            throw new ApiError(5014, "验证码错误");
        }
    }

    private JsonObject profile(JsonObject user) {
        JsonObject profiles = api.state.getAsJsonObject("exchangeProfiles");
        String id = user.get("id").getAsString();
        if (!profiles.has(id)) {
            JsonObject p = new JsonObject();
            p.add("alipay", JsonNull.INSTANCE);
            p.add("idVerify", JsonNull.INSTANCE);
            p.add("consignee", JsonNull.INSTANCE);
            p.addProperty("weixinMpFollow", false);
            p.addProperty("weixinMpBind", false);
            p.add("sns", new JsonArray());
            p.addProperty("exchangeBanUntil", 0);
            profiles.add(id, p);
        }
        return profiles.getAsJsonObject(id);
    }

    private static boolean isSet(JsonObject profile, String key) {
        return profile.has(key) && profile.get(key).isJsonObject();
    }

    private JsonObject sns(JsonObject user, int app) {
        for (JsonElement e : profile(user).getAsJsonArray("sns")) {
            if (e.getAsJsonObject().get("app").getAsInt() == app) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String mobile(JsonObject user) {
        return user.has("phone") && !user.get("phone").isJsonNull() ? user.get("phone").getAsString() : "";
    }

    private long banLeft(JsonObject user) {
        return Math.max(0, profile(user).get("exchangeBanUntil").getAsLong() - System.currentTimeMillis());
    }

    private static boolean needs(JsonObject prize, String item) {
        for (JsonElement e : prize.getAsJsonArray("needs")) {
            if (e.getAsString().equals(item)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject prize(int id) {
        for (JsonElement e : api.state.getAsJsonArray("prizes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> regions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : api.state.getAsJsonArray("regions")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject region(int id) {
        for (JsonObject r : regions()) {
            if (r.get("id").getAsInt() == id) {
                return r;
            }
        }
        return null;
    }

    /** "province city district [street]" when each level is a child of the one above, else null. */
    private String regionNames(int province, int city, int district, int street) {
        int[] chain = street > 0 ? new int[]{province, city, district, street} : new int[]{province, city, district};
        StringBuilder names = new StringBuilder();
        int parent = 0;
        for (int id : chain) {
            JsonObject r = region(id);
            if (r == null || r.get("parentId").getAsInt() != parent) {
                return null;
            }
            names.append(names.length() > 0 ? " " : "").append(r.get("name").getAsString());
            parent = id;
        }
        return names.toString();
    }

    private JsonObject ownRecord(Call call, String id) throws ApiError {
        for (JsonElement e : api.state.getAsJsonArray("exchanges")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsString().equals(id) && r.get("userId").getAsInt() == call.user.get("id").getAsInt()) {
                return r;
            }
        }
        throw new ApiError(4022, "兑换记录不存在");
    }

    private int nextRecordId() {
        int max = 0;
        for (JsonElement e : api.state.getAsJsonArray("exchanges")) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    private static int intParam(Call call, String name) {
        return parse(call.param(name));
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
