/*
 * Wraps the app's server API as one method per endpoint, and none of them returns a value. Each
 * method turns its arguments into a path built from an HttpInterface template with String.format,
 * a query string built with StringBuilder, or a HashMap of body fields. It then hands that,
 * together with the caller's ResponseResult, to one shared HttpManager. Most GET methods also pass
 * a caller-chosen tag, which is the value requestCancel later forwards to the manager, while POST
 * methods take no tag. Optional fields are added only when a value is present, and coordinates are
 * sent only when they pass a zero check that differs slightly from method to method. Callers reach
 * the single instance through getInstance, whose only instance field is the manager reference.
 */
package com.cybevio.zhuandian.service.impl;

import android.text.TextUtils;

import com.cybevio.zhuandian.help.ConfigHelp;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener.ResponseResult;
import com.cybevio.zhuandian.service.ISubjectService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Every method only builds the request and starts it; whatever the server answers is left to the
 * ResponseResult passed in, so callers must not expect a result from the call itself.
 */
public class SubjectServiceImpl implements ISubjectService {
    /**
     * Fetched once, when the instance is built, and used by nearly every method; helpsTask and
     * benefitsCheck call HttpManager.getInstance() again instead of using this field.
     */
    private HttpManager httpManager = HttpManager.getInstance();
    /**
     * Holds the one instance handed out by getInstance; it stays null until the first call.
     */
    private static ISubjectService INSTANCE = null;

    public static ISubjectService getInstance() {
        // The first call creates the instance and every later call returns that same object, so
        // all callers share one httpManager reference.
        if (null == INSTANCE) {
            INSTANCE = new SubjectServiceImpl();
        }
        return INSTANCE;
    }

    /**
     * 取消接口
     *
     * @param tag
     */
    @Override
    public void requestCancel(String tag) {
        // The tag here should match the one given to a GET method below; tasksBase is the
        // exception, since it sends its request under the class's simple name rather than its
        // argument.
        httpManager.requestCancel(tag);
    }

    @Override
    public void talkTaskBuriedPoint(String talkTaskId, int type, ResponseResult resultListener) {
        // type is boxed to an Integer in the Object map; this POST takes no tag, so requestCancel
        // cannot single it out by a caller tag.
        Map<String, Object> params = new HashMap<>();
        params.put("talkTaskId", talkTaskId);
        params.put("type", type);
        httpManager.sendPostRequest(HttpInterface.TALK_TASK_BURIED_POINT, params, resultListener);
    }

    @Override
    public void qualityReportRead(String tag, String id, ResponseResult resultListener) {
        // The report id is put into the template's placeholder, so the id is part of the path and
        // the GET has no query parameters of its own.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.qualityReportRead, id), null, resultListener);
    }

    @Override
    public void tasksAnswerNotice(String tag, String questionTaskId, String questionId, ResponseResult resultListener) {
        // Both ids fill the template's placeholders in argument order, questionTaskId first and
        // then questionId; swapping them would address another record.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.tasksAnswerNotice, questionTaskId, questionId), null, resultListener);
    }

    /**
     * 兑换详情转账凭证
     *
     * @param id            兑换记录id
     * @param resultListener 接口回调
     */
    @Override
    public void exchangesTransferBills(String id, ResponseResult resultListener) {
        // The record id travels in the POST body under "id", not in the path.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        httpManager.sendPostRequest(HttpInterface.EXCHANGES_TRANSFER, params, resultListener);
    }

    /**
     * 设置支付宝
     *
     * @param name          姓名
     * @param aliPayAccount 支付宝
     * @param resultListener 接口回调
     */
    @Override
    public void saveAlipayInfo(String name, String aliPayAccount, ResponseResult resultListener) {
        // The account string goes out under the key "alipay"; that key and the "name" key are what
        // the server reads.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("alipay", aliPayAccount);
        httpManager.sendPostRequest(HttpInterface.USERS_ALIPAY, params, resultListener);
    }

    @Override
    public void getAlipayInfo(String tag, ResponseResult resultListener) {
        // Reads from the same USERS_ALIPAY path that saveAlipayInfo posts to, as a GET with no
        // parameters.
        httpManager.sendGetRequest(tag, HttpInterface.USERS_ALIPAY, null, resultListener);
    }


    @Override
    public void xhsSubTaskExecute(String surveyId, String responseId, ResponseResult resultListener) {
        // Both ids go in the body; neither one is checked for null or empty before sending.
        Map<String, Object> params = new HashMap<>();
        params.put("surveyId", surveyId);
        params.put("responseId", responseId);
        httpManager.sendPostRequest(HttpInterface.XHS_SUB_TASK_EXECUTE, params, resultListener);
    }

    @Override
    public void notificationClick(String id, int type, ResponseResult resultListener) {
        // Only type is in the body; the notification id is put into the path by the format call
        // below.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        httpManager.sendPostRequest(String.format(HttpInterface.NOTIFICATION_CLICK, id), params, resultListener);
    }

    @Override
    public void getAdvertisements(String tag, ResponseResult resultListener) {
        // A plain GET with no parameters, tagged so that requestCancel can drop it.
        httpManager.sendGetRequest(tag, HttpInterface.ADVERTISEMENT_GET, null, resultListener);
    }

    @Override
    public void advertisementsInc(int type_splash, int type_recommend, int type_todaynews, int type_splash2, int id, ResponseResult resultListener) {
        // Each of the four counters is added only when its flag is exactly 1. For example, calling
        // with (1, 0, 1, 0, 7) sends bannerExpose=1, expose=1 and id=7, and leaves out click and
        // adClick. The keys come from this mapping and not from the parameter names, so
        // type_recommend feeds "click" and type_splash2 feeds "adClick".
        Map<String, Object> params = new HashMap<>();
        if (type_splash == 1)
            params.put("bannerExpose", type_splash);
        if (type_recommend == 1)
            params.put("click", type_recommend);
        if (type_todaynews == 1)
            params.put("expose", type_todaynews);
        if (type_splash2 == 1)
            params.put("adClick", type_splash2);
        // id is sent on every call, even when no flag was 1; then the body holds only the id.
        params.put("id", id);
        httpManager.sendPostRequest(HttpInterface.ADVERTISEMENT_INC, params, resultListener);
    }

    @Override
    public void advertisementsScreenInc(Integer id, Integer type_recommend, Integer type_todaynews,
                                        Integer type_splash2, String advertisementId, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // A null or non-positive id is left out, so 0 cannot be used to mean "no id".
        if (id != null && id > 0)
            params.put("id", id);
        // TextUtils.isEmpty treats null and "" alike, so advertisementId is sent only when it has
        // at least one character.
        if (!TextUtils.isEmpty(advertisementId))
            params.put("advertisementId", advertisementId);
        // The Integer is unboxed only after the null check, so a null flag is skipped; a value
        // other than 1 is skipped as well.
        if (type_todaynews != null && type_todaynews == 1)
            params.put("expose", type_todaynews);
        if (type_splash2 != null && type_splash2 == 1)
            params.put("adClick", type_splash2);
        // modules is put in every time, even when type_recommend is null, because a HashMap
        // accepts null values; whatever the manager does with a null entry decides what is sent.
        params.put("modules", type_recommend);
        httpManager.sendPostRequest(HttpInterface.ADVERTISEMENT_INC_SCREEN, params, resultListener);
    }

    @Override
    public void advertisementsConfig(int type_splash, int type_poster, ResponseResult resultListener) {
        // The first argument is sent as "module" and the second as "signId", despite the parameter
        // names.
        Map<String, Object> params = new HashMap<>();
        params.put("module", type_splash);
        params.put("signId", type_poster);
        httpManager.sendPostRequest(HttpInterface.ADVERTISEMENT_CONFIG, params, resultListener);
    }

    @Override
    public void advertisementsConfigGeneral(int type_adv_splash_url, int splashId, ResponseResult resultListener) {
        // Same body shape as advertisementsConfig (module and signId), posted to the general
        // config endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("module", type_adv_splash_url);
        params.put("signId", splashId);
        httpManager.sendPostRequest(HttpInterface.ADVERTISEMENT_CONFIG_GENERAL, params, resultListener);
    }

    @Override
    public void tracksLogin(int screen, ResponseResult resultListener) {
        // screen is the only field; the POST takes no tag.
        Map<String, Object> params = new HashMap<>();
        params.put("screen", screen);

        httpManager.sendPostRequest(HttpInterface.TRACKS_LOGIN, params, resultListener);
    }


    @Override
    public void appShare(String tag, ResponseResult resultListener) {
        // Both appShare and the menu calls below are argument-free GETs that differ only in the
        // HttpInterface path.
        httpManager.sendGetRequest(tag, HttpInterface.APP_SHARE, null, resultListener);
    }

    @Override
    public void menuLogout(String tag, ResponseResult listener) {
        httpManager.sendGetRequest(tag, HttpInterface.MENU_LOGOUT, null, listener);
    }

    @Override
    public void menuLogin(String tag, ResponseResult listener) {
        httpManager.sendGetRequest(tag, HttpInterface.MENU_LOGIN, null, listener);
    }

    @Override
    public void helpsTask(String tag, String id, ResponseResult resultListener) {
        // Reaches the manager through HttpManager.getInstance() rather than the field; the help id
        // fills the template.
        HttpManager.getInstance().sendGetRequest(tag, String.format(HttpInterface.HELPS_TASK, id), null, resultListener);

    }

    @Override
    public void articlesPuniget(String tag, ResponseResult resultListener) {
        // Argument-free GET; only the tag and the listener vary.
        httpManager.sendGetRequest(tag, HttpInterface.ARTICLES_PUNIGET, null, resultListener);
    }

    @Override
    public void tasksSeckill(String tag, ResponseResult resultListener) {
        // Argument-free GET on the TASK_SECKILL path.
        httpManager.sendGetRequest(tag, HttpInterface.TASK_SECKILL, null, resultListener);
    }

    @Override
    public void benefitsCheck(String id, ResponseResult resultListener) {
        // The id is put into the path and the body is null, so the request carries no form fields.
        HttpManager.getInstance().sendPostRequest(String.format(HttpInterface.BENEFITS_CHECK, id), null, resultListener);
    }

    @Override
    public void mobileGet(String mobile, ResponseResult resultListener) {
        // The argument named mobile is sent under the key "token", so callers pass whatever value
        // that field expects.
        Map<String, Object> map = new HashMap<>();
        map.put("token", mobile);
        httpManager.sendPostRequest(HttpInterface.MOBILE_GET, map, resultListener);
    }

    @Override
    public void mobileSecrect(ResponseResult resultListener) {
        Map<String, Object> map = new HashMap<>();
        // os is the fixed literal 1 here, as in versionsCheck, while devices takes it from
        // ConfigHelp.os.
        map.put("os", 1);
        httpManager.sendPostRequest(HttpInterface.MOBILE_SECRECT, map, resultListener);
    }

    @Override
    public void mobileVerify(String iv, String key, long phone, long timestamp, String sign, ResponseResult resultListener) {
    }


    @Override
    public void tasksChallengeInfo(String tag, ResponseResult resultListener) {
        // Argument-free GET; a repeat call with the same tag is what requestCancel would match.
        httpManager.sendGetRequest(tag, HttpInterface.TASK_CHALLENGE_INFO, null, resultListener);
    }

    @Override
    public void noviceFrame(String tag, ResponseResult resultListener) {
        // Argument-free GET on the NOVICE_FRAME path.
        httpManager.sendGetRequest(tag, HttpInterface.NOVICE_FRAME, null, resultListener);
    }

    @Override
    public void homeCheck(String tag, String noticesId, ResponseResult resultListener) {
        // noticesId fills the HOME_CHECK template's placeholder.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.HOME_CHECK, noticesId), null, resultListener);
    }

    @Override
    public void homeClickTask(String id, ResponseResult resultListener) {
        // The task id goes into the path and the POST body is null.
        httpManager.sendPostRequest(String.format(HttpInterface.HOME_CLICK_TASK, id), null, resultListener);
    }

    @Override
    public void usersIdVerfiy(String accessToken, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The argument named accessToken is sent as "idPicture", so it must hold the picture value
        // the endpoint expects.
        params.put("idPicture", accessToken);
        httpManager.sendPostRequest(HttpInterface.USERS_ID_VERFIY, params, resultListener);
    }

    @Override
    public void usersIdVerfiyUnbind(String code, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The code is the only body field for the unbind request.
        params.put("code", code);
        httpManager.sendPostRequest(HttpInterface.USERS_ID_VERFIY_UNBIND, params, resultListener);
    }

    @Override
    public void exchangesState(String tag, String id, ResponseResult resultListener) {
        // The exchange id becomes part of the path.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.EXCHANGES_STATE, id), null, resultListener);
    }

    @Override
    public void config(String tag, ResponseResult resultListener) {
        // Fetches the server config with a plain GET and no parameters.
        httpManager.sendGetRequest(tag, HttpInterface.CONFIG, null, resultListener);
    }

    @Override
    public void messagesFlashRead(String id, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The message id goes in the body under "id", unlike messagesRead below, which sends no
        // body.
        params.put("id", id);
        httpManager.sendPostRequest(HttpInterface.MESSAGES_FLASH_READ, params, resultListener);
    }

    @Override
    public void messagesFlash(String tag, ResponseResult resultListener) {
        // Argument-free GET.
        httpManager.sendGetRequest(tag, HttpInterface.MESSAGES_FLASH, null, resultListener);
    }

    @Override
    public void messagesRead(ResponseResult resultListener) {
        // Null body, so the request carries no id and is not tied to a single message.
        httpManager.sendPostRequest(HttpInterface.MESSAGE_READ, null, resultListener);
    }

    @Override
    public void tasksIgnore(String id, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The id argument is sent under the key "taskId".
        params.put("taskId", id);
        httpManager.sendPostRequest(HttpInterface.TASKS_IGNORE, params, resultListener);
    }

    @Override
    public void usersDelete(ResponseResult resultListener) {
        // Null body; the user is not named in the request, so the server must identify the account
        // from whatever the manager attaches.
        httpManager.sendPostRequest(HttpInterface.USERS_DELETE, null, resultListener);
    }

    @Override
    public void events(String tag, ResponseResult resultListener) {
        // Argument-free GET on the EVENTS path.
        httpManager.sendGetRequest(tag, HttpInterface.EVENTS, null, resultListener);
    }

    @Override
    public void usersQrcodeScan(String sessionid, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The session id is sent as "key"; the scan and confirm calls send the same body to
        // different paths, scan first and then confirm.
        params.put("key", sessionid);
        httpManager.sendPostRequest(HttpInterface.USERS_QRCODE_SCAN, params, resultListener);
    }

    @Override
    public void usersQrcodeConfirm(String sessionid, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", sessionid);
        httpManager.sendPostRequest(HttpInterface.USERS_QRCODE_CONFIRM, params, resultListener);
    }

    @Override
    public void usersInvite(String accessToken, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The argument named accessToken is sent as the invite "code".
        params.put("code", accessToken);
        httpManager.sendPostRequest(HttpInterface.USERS_INVITE, params, resultListener);
    }

    @Override
    public void usersInviter(String tag, String id, ResponseResult resultListener) {
        // The id fills the USERS_INVITER template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.USERS_INVITER, id), null, resultListener);
    }

    @Override
    public void exchangesDetail(String tag, String id, ResponseResult resultListener) {
        // The exchange id fills the EXCHANGES_DETAIL template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.EXCHANGES_DETAIL, id), null, resultListener);
    }

    @Override
    public void agreementsAgree(ResponseResult resultListener) {
        // Null body; agreeing carries no fields of its own.
        httpManager.sendPostRequest(HttpInterface.AGREEMENTS_AGREE, null, resultListener);
    }

    @Override
    public void agreementsCheck(String tag, ResponseResult resultListener) {
        // Argument-free GET.
        httpManager.sendGetRequest(tag, HttpInterface.AGREEMENTS_CHECK, null, resultListener);
    }

    /**
     * 获取我的任务详情
     *
     * @param tag
     * @param taskId        任务的ID
     * @param resultListener 接口回调
     */
    @Override
    public void getTaskResponsesDetail(String tag, Integer taskId, ResponseResult resultListener) {
        // The Integer taskId is given to String.format as an object, so a null id is formatted
        // into the path, whatever the template's placeholder makes of it, rather than rejected
        // here.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.TASK_RESPONSES_DETAIL, taskId), null, resultListener);

    }

    /**
     * 获取我的任务
     *
     * @param tag
     * @param startTime     起始时间
     * @param endTime       终止时间
     * @param state         筛选任务的状态
     * @param resultListener 接口回调
     */
    @Override
    public void getTaskResponses(String tag, Integer page, int size, String startTime, String endTime,
                                 Integer state, Integer categoryId, ResponseResult resultListener) {
        StringBuilder param = new StringBuilder();
        // Page and size fill the template first. Each filter below is then added as an
        // "&name=value" pair, so the order in the finished string is start, end, state, audit.
        param.append(String.format(HttpInterface.TASK_RESPONSES, page, size));
        // 未选择日期时传入的是占位文字
        if (startTime != null && !"起始时间".equals(startTime)) {
            // Values are appended as given, without URL encoding, so a date string must already be
            // safe to put in a query.
            param.append("&minParticipateInDate=").append(startTime);
        }
        // The end check compares against its own placeholder text, which is not the start
        // placeholder; each field is tested only against its own label.
        if (endTime != null && !"截止时间".equals(endTime)) {
            param.append("&maxParticipateInDate=").append(endTime);
        }
        if (state != null) {
            param.append("&state=").append(state);
        }
        if (categoryId != null) {
            // The categoryId argument is sent as the "audit" parameter, not as a category.
            param.append("&audit=").append(categoryId);
        }
        // The whole path and query is passed as the URL argument, with a null parameter map.
        httpManager.sendGetRequest(tag, param.toString(), null, resultListener);
    }

    /**
     * 本地时间段进行中的任务列表
     *
     * @param tag            标签
     * @param page           页码
     * @param size           每页显示条数
     * @param longitude      经度
     * @param latitude       纬度
     * @param resultListener 接口回调
     */
    @Override
    public void getTaskDoing(String tag, int page, int size, double longitude, double latitude, ResponseResult resultListener) {
        StringBuilder param = new StringBuilder();
        param.append(String.format(HttpInterface.TASK_DOING, page, size));
        // Coordinates are added only when both are non-zero and not equal to each other. For
        // example, (120.1, 30.2) adds both pairs, while (0, 30.2) or (5.0, 5.0) adds neither.
        // Longitude is always written before latitude.
        if (latitude != 0 && longitude != 0 && latitude != longitude) {
            param.append("&longitude=").append(longitude).append("&latitude=").append(latitude);
        }
        httpManager.sendGetRequest(tag, param.toString(), null, resultListener);
    }

    @Override
    public void taskBooks(String taskId, double longitude, double latitude, ResponseResult resultListener) {
        // A raw HashMap is used, so numbers and strings mix freely in it.
        Map params = new HashMap();
        params.put("taskId", taskId);
        // Unlike getTaskDoing this needs both values above zero, so negative coordinates are
        // dropped here as well as zero and equal ones.
        if (longitude > 0 && latitude > 0 && latitude != longitude) {
            // Concatenating with "" turns each double into its decimal string, for example 120.1
            // becomes "120.1", so the body holds strings rather than numbers.
            params.put("longitude", longitude + "");
            params.put("latitude", latitude + "");
        }
        httpManager.sendPostRequest(HttpInterface.NewTaskBooks, params, resultListener);
    }

    /**
     * 获取用户支付宝信息
     *
     * @param tag
     * @param resultListener 接口回调
     */
    @Override
    public void alipayInfo(String tag, ResponseResult resultListener) {
        // Reads ALIPAY_INFO with a GET, which is a different path from the USERS_ALIPAY path that
        // getAlipayInfo reads.
        httpManager.sendGetRequest(tag, HttpInterface.ALIPAY_INFO, null, resultListener);
    }

    /**
     * 取消兑换记录
     *
     * @param id            兑换记录id
     * @param resultListener 接口回调
     */
    @Override
    public void exchangesCancel(Integer id, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The Integer id goes in the body; a null id is stored as a null value in the map.
        params.put("id", id);
        httpManager.sendPostRequest(HttpInterface.EXCHANGES_CANCEL, params, resultListener);
    }


    /**
     * 用户三方帐号关联
     *
     * @param app            app
     * @param map            smap
     * @param longitude      经度
     * @param latitude       纬度
     * @param resultListener 接口回调
     */
    @Override
    public void usersSnsBind(int app, Map<String, String> map, Double longitude, Double latitude, ResponseResult resultListener) {
        Map params = new HashMap();
        // app is always sent, and the value 1 picks a branch below that reads a different set of
        // keys from map.
        params.put("app", app);
        if (app == 1) {
            String profile_image_url = "";
            // The avatar uses "iconurl" when it is present and non-empty, and falls back to
            // "profile_image_url". If neither has text, an empty string is sent instead of leaving
            // the field out.
            if (map.containsKey("iconurl") && !TextUtils.isEmpty(map.get("iconurl"))) {
                profile_image_url = map.get("iconurl");
            }
            if (TextUtils.isEmpty(profile_image_url) && map.containsKey("profile_image_url") && !TextUtils.isEmpty(map.get("profile_image_url"))) {
                profile_image_url = map.get("profile_image_url");
            }
            String name = "";
            // The nickname follows the same pattern: "name" first, then "screen_name", else "".
            // For example, a map with name "" and screen_name "abc" sends nickname "abc".
            if (map.containsKey("name") && !TextUtils.isEmpty(map.get("name"))) {
                name = map.get("name");
            }
            if (TextUtils.isEmpty(name) && map.containsKey("screen_name") && !TextUtils.isEmpty(map.get("screen_name"))) {
                name = map.get("screen_name");
            }
            params.put("nickname", name);
            params.put("avatar", profile_image_url);
            // unionid and openid are copied straight from the map, so a missing key puts a null
            // value in the body.
            params.put("appUnionId", map.get("unionid"));
            // snsClient is the fixed value 3 on this branch only.
            params.put("snsClient", 3);
            params.put("appUserId", map.get("openid"));
        } else {
            // Any app other than 1 sends only the "uid" entry as appUserId, with no nickname or
            // avatar.
            params.put("appUserId", map.get("uid"));
        }
        // Both Double arguments are unboxed for the comparison, so they must be non-null here;
        // they are added only when neither is zero.
        if (longitude != 0 && latitude != 0) {
            params.put("latitude", latitude);
            params.put("longitude", longitude);
        }
        httpManager.sendPostRequest(HttpInterface.USERS_SNS_BIND, params, resultListener);
    }

    /**
     * 用户三方帐號解绑
     *
     * @param app            三方平台类型
     * @param resultListener 接口回调
     */
    @Override
    public void usersSnsUnbind(Integer app, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // Only the platform number is sent; the account to unbind is not named in the body.
        params.put("app", app);
        httpManager.sendPostRequest(HttpInterface.USERS_SNS_UNBIND, params, resultListener);
    }

    /**
     * 各种三方账号登录
     *
     * @param app            app
     * @param snsInfo        smap
     * @param mobile         mobile
     * @param code           code
     * @param longitude      经度
     * @param latitude       纬度
     * @param resultListener 接口回调
     */
    @Override
    public void snsLogin(final int app, Map<String, String> snsInfo, String mobile, String code, Double longitude, Double latitude, ResponseResult resultListener) {
        Map params = new HashMap();
        // Platform 4 sends no profile fields at all. For every other app the name, province, city
        // and avatar are copied from snsInfo, with missing keys becoming null values.
        if (app != 4) {
            params.put("nickname", snsInfo.get("name"));
            params.put("province", snsInfo.get("province"));
            params.put("city", snsInfo.get("city"));
            params.put("avatar", snsInfo.get("profile_image_url"));
            // Gender is mapped from the text: "男" gives 1, "女" gives 2, and anything else,
            // including a missing key, gives 0.
            params.put("gender", "男".equals(snsInfo.get("gender")) ? 1 : "女".equals(snsInfo.get("gender")) ? 2 : 0);
        }
        // This block uses the same split as usersSnsBind: app 1 sends unionid, snsClient 3 and
        // openid, and every other app sends uid as appUserId.
        if (app == 1) {
            params.put("appUnionId", snsInfo.get("unionid"));
            params.put("snsClient", 3);
            params.put("appUserId", snsInfo.get("openid"));
        } else {
            params.put("appUserId", snsInfo.get("uid"));
        }
        // mobile and code are sent only when non-empty, so a login without a phone binding leaves
        // both keys out.
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        params.put("app", app);
        // The Double arguments are unboxed, so both need to be non-null; coordinates go in only
        // when neither is zero.
        if (longitude != 0 && latitude != 0) {
            params.put("latitude", latitude);
            params.put("longitude", longitude);
        }
        httpManager.sendPostRequest(HttpInterface.SNS_LOGIN, params, resultListener);

    }

    @Override
    public void tasksSample(double longitude, double latitude, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // Both coordinates are sent only when neither is 0.0. Otherwise both keys are still sent,
        // as empty strings, rather than left out.
        if (longitude != 0.0 && latitude != 0.0) {
            params.put("latitude", latitude);
            params.put("longitude", longitude);
        } else {
            params.put("latitude", "");
            params.put("longitude", "");
        }
        httpManager.sendPostRequest(HttpInterface.TASK_SAMPLE, params, resultListener);
    }


    /**
     * 任务详情
     *
     * @param tag
     * @param taskId        任务id
     * @param longitude     经度
     * @param latitude      纬度
     * @param resultListener 接口回调
     */
    @Override
    public void getTaskDetail(String tag, final String taskId, double longitude, double latitude, ResponseResult resultListener) {
        StringBuilder param = new StringBuilder();
        // taskId fills the path template. Location, if present, starts the query with "?&", so the
        // result looks like path?&longitude=x&latitude=y.
        param.append(String.format(HttpInterface.TASK_DETAIL, taskId));
        // Same test as getTaskDoing: both values non-zero and not equal to each other.
        if (latitude != 0 && longitude != 0 && latitude != longitude) {
            param.append("?&longitude=").append(longitude).append("&latitude=").append(latitude);
        }
        httpManager.sendGetRequest(tag, param.toString(), null, resultListener);
    }

    /**
     * 任务列表
     *
     * @param tag            tag
     * @param page           页面
     * @param size           每页显示条数
     * @param screenId       分类id
     * @param listState      tab状态
     * @param latitude       纬度
     * @param longitude      经度
     * @param resultListener 接口回调
     */
    @Override
    public void getTaskList(String tag, final int page, int size, final int screenId, int listState, double latitude, double longitude, ResponseResult resultListener) {
        StringBuilder param = new StringBuilder();
        // The four values fill the template in the order page, size, screenId, listState, and the
        // template's placeholders must follow that order.
        param.append(String.format(HttpInterface.TASK_LIST, page, size, screenId,
                listState));
        // The method takes latitude before longitude, but the query still writes longitude first,
        // and the pair is added only when both are non-zero and differ.
        if (latitude != 0 && longitude != 0 && latitude != longitude) {
            param.append("&longitude=").append(longitude).append("&latitude=").append(latitude);
        }
        httpManager.sendGetRequest(tag, param.toString(), null, resultListener);
    }

    @Override
    public void exchangesHistory(String tag, int pageNo, int pageSize, ResponseResult resultListener) {
        // pageNo and pageSize fill the history template in that order.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.EXCHANGES_HISTORY, pageNo, pageSize), null,
                resultListener);
    }

    @Override
    public void tasksNext(String tag, Integer questionTaskId, ResponseResult resultListener) {
        // questionTaskId fills the TASTS_NEXT template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.TASTS_NEXT, questionTaskId), null,
                resultListener);
    }

    @Override
    public void exchanges(Integer prizeId, Integer quantity, String realName, String remarks, String contactMobile, Integer province, Integer city, Integer area, Integer street, String address, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();

        // prizeId and quantity are always sent, even when null; the other fields are optional.
        params.put("prizeId", prizeId);
        params.put("quantity", quantity);
        // The value in realName is sent under the key "code" and remarks under "name"; the keys,
        // not the parameter names, decide what the server reads.
        if (realName != null && !TextUtils.isEmpty(realName)) {
            params.put("code", realName);
        }
        if (!TextUtils.isEmpty(remarks)) {
            params.put("name", remarks);
        }
        if (!TextUtils.isEmpty(contactMobile)) {
            params.put("mobile", contactMobile);
        }
        // Each address level is sent only when non-null, and area is sent as "district".
        if (province != null) {
            params.put("province", province);
        }
        if (city != null) {
            params.put("city", city);
        }
        if (area != null) {
            params.put("district", area);
        }
        if (street != null) {
            params.put("street", street);
        }
        // address is sent only when it has at least one character.
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        httpManager.sendPostRequest(HttpInterface.EXCHANGES, params, resultListener);
    }

    @Override
    public void exchangesFreight(String tag, Integer prizeId, Integer quantity, Integer province, Integer city, Integer area, Integer streatId, ResponseResult resultListener) {
        StringBuffer param = new StringBuffer();
        // The first five values fill the template in order: prizeId, quantity, province, city,
        // area.
        param.append(String.format(HttpInterface.EXCHANGES_FREIGHT,
                prizeId, quantity, province, city, area));
        // street is always added: the given id, or 0 when it is null, so the query always ends
        // with a street parameter.
        if (streatId != null) {
            param.append("&street=").append(streatId);
        } else {
            param.append("&street=0");
        }
        httpManager.sendGetRequest(tag, param.toString(), null, resultListener);
    }

    @Override
    public void exchangesCheck(String tag, Integer prizeId, ResponseResult resultListener) {
        // prizeId fills the EXCHANGE_CHECK template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.EXCHANGE_CHECK, prizeId), null, resultListener);
    }

    @Override
    public void usersAvatar(String path, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // path is sent as the "avatar" value.
        params.put("avatar", path);
        httpManager.sendPostRequest(HttpInterface.USERS_AVATAR, params, resultListener);
    }

    @Override
    public void ossPolicy(String tag, int screenId, ResponseResult resultListener) {
        // screenId fills the OSS_POLOCY_SCREEN template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.OSS_POLOCY_SCREEN, screenId), null, resultListener);
    }

    @Override
    public void jsInterface(String url, String type, Object paramObj, ResponseResult resultListener) {
        if (!url.startsWith("https://")) {
            url = HttpInterface.ServerUrl + url;
        } else if (!url.startsWith(HttpInterface.ServerUrl + "/")) {
            // The request carries the member's token, so a page may only reach the app's server.
            return;
        }
        // A null paramObj becomes "", and any other object is sent as its toString() text,
        // unchanged.
        String param = "";
        if (paramObj == null)
            param = "";
        else
            param = paramObj.toString();
        // The method name is matched case-insensitively, so "POST" and "post" both send a POST;
        // every other value, including "get", goes out as a GET. Neither call takes a tag, so
        // requestCancel cannot target these requests.
        if ("post".equals(type.toLowerCase())) {
            httpManager.sendPostRequestStr(url, param, resultListener);
        } else {
            httpManager.sendGetRequestStr(url, param, resultListener);
        }
    }

    @Override
    public void surveyCheck(String tag, String id, ResponseResult resultListener) {
        // The survey id fills the SURVEY_CHECK template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.SURVEY_CHECK, id), null, resultListener);
    }

    @Override
    public void usersIdVerifyPost(String name, String idCard, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // Both values are sent as given, with no empty check in this method.
        params.put("name", name);
        params.put("idCard", idCard);
        httpManager.sendPostRequest(HttpInterface.USERS_ID_VERIFY, params, resultListener);
    }

    @Override
    public void usersIdVerifyGet(String tag, ResponseResult resultListener) {
        // Reads back from the same USERS_ID_VERIFY path that usersIdVerifyPost writes to.
        httpManager.sendGetRequest(tag, HttpInterface.USERS_ID_VERIFY, null, resultListener);
    }

    @Override
    public void usersConsigneePost(String name, String mobile, Integer province, Integer city, Integer area, Integer street, String address, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // Unlike exchanges, every field is always sent, nulls included, and area is sent under
        // "district".
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("district", area);
        params.put("street", street);
        params.put("address", address);
        httpManager.sendPostRequest(HttpInterface.USERS_CONSIGNEE, params, resultListener);
    }

    @Override
    public void usersConsigneeGet(String tag, ResponseResult resultListener) {
        // GET on the same USERS_CONSIGNEE path that usersConsigneePost posts to.
        httpManager.sendGetRequest(tag, HttpInterface.USERS_CONSIGNEE, null, resultListener);
    }

    @Override
    public void jdCities(String tag, Integer cityId, ResponseResult resultListener) {
        // cityId fills the JD_CITIES template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.JD_CITIES, cityId), null, resultListener);
    }

    @Override
    public void exchangeInfo(String tag, ResponseResult resultListener) {
        // Argument-free GET.
        httpManager.sendGetRequest(tag, HttpInterface.EXCHANGE_INFO, null, resultListener);
    }

    @Override
    public void helpsDetail(String tag, Integer helpId, ResponseResult resultListener) {
        // helpId fills the HELPS_DETAIL template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.HELPS_DETAIL, helpId), null, resultListener);
    }

    @Override
    public void ticketsClose(String id, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The ticket id goes in the body as a String, while ticketsResponse sends it as an
        // Integer.
        params.put("id", id);
        httpManager.sendPostRequest(HttpInterface.TICKETS_CLOSE, params, resultListener);
    }

    @Override
    public void ticketsResponse(Integer id, String content, List<String> imgList, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("content", content);
        // A null list leaves attachmentList out, while an empty list still sends an empty
        // JSONArray.
        if (imgList != null) {
            params.put("attachmentList", new JSONArray(imgList));
        }
        httpManager.sendPostRequest(HttpInterface.TICKETS_RESPONSE, params, resultListener);
    }

    @Override
    public void ticketsDetail(String tag, String id, ResponseResult resultListener) {
        // The id fills the TICKETS_DETAIL template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.TICKETS_DETAIL, id), null, resultListener);
    }

    @Override
    public void tickets(Integer eventId, Integer screen, String title, String content, String errorLink, Integer taskType, Integer contentType, List<String> imgList, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();

        // eventId, screen, title and content are always put in, even when null.
        params.put("eventId", eventId);
        params.put("screen", screen);
        params.put("title", title);
        params.put("content", content);
        if (!TextUtils.isEmpty(errorLink)) {
            params.put("errorLink", errorLink);
        }
        // -1 is the "not chosen" value for both taskType and contentType; null and -1 both leave
        // the key out.
        if (taskType != null && taskType != -1) {
            params.put("taskType", taskType);
        }
        if (contentType != null && contentType != -1) {
            params.put("contentType", contentType);
        }
        // The image list becomes an org.json JSONArray of its strings; a null list leaves the key
        // out.
        if (imgList != null) {
            params.put("attachmentList", new JSONArray(imgList));
        }

        httpManager.sendPostRequest(HttpInterface.TICKETS, params, resultListener);
    }

    @Override
    public void ticketsMy(String tag, int pageNo, int pageSize, ResponseResult resultListener) {
        // pageNo and pageSize fill the TICKETS_MY template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.TICKETS_MY, pageNo, pageSize), null, resultListener);
    }

    @Override
    public void categories(String tag, int type, ResponseResult resultListener) {
        // type fills the CATEGORIES template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.CATEGORIES, type), null, resultListener);
    }

    @Override
    public void helps(String tag, int tabId, ResponseResult resultListener) {
        // tabId fills the HELPS template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.HELPS, tabId), null, resultListener);
    }

    @Override
    public void usersSubscribe(boolean is_subscribe, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // This one-flag overload posts only checkinNotification, to the same path that the
        // five-field overload below uses.
        params.put("checkinNotification", is_subscribe);
        httpManager.sendPostRequest(HttpInterface.USERS_SUBSCRIBE, params, resultListener);
    }

    @Override
    public void usersSubscribe(boolean state_yjsub, boolean state_smssub, boolean state_infosub, int state_yNotify, int talkNotification, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The three booleans and the two ints are sent under their server keys; all five keys go
        // out on every call.
        params.put("subscribeEmail", state_yjsub);
        params.put("subscribeSms", state_smssub);
        params.put("subscribeNotification", state_infosub);
        params.put("taskNotification", state_yNotify);
        params.put("talkNotification", talkNotification);
        httpManager.sendPostRequest(HttpInterface.USERS_SUBSCRIBE, params, resultListener);
    }

    @Override
    public void usersSubscribeInfo(String tag, ResponseResult resultListener) {
        // A GET on USERS_SUBSCRIBE reads the settings that the two overloads above post.
        httpManager.sendGetRequest(tag, HttpInterface.USERS_SUBSCRIBE, null, resultListener);
    }

    @Override
    public void usersTaskNotification(String tag, ResponseResult resultListener) {
        // Argument-free GET on the USERS_NOTIFICATION path.
        httpManager.sendGetRequest(tag, HttpInterface.USERS_NOTIFICATION, null, resultListener);

    }

    @Override
    public void usersEmail(String email, String code, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // email and code are sent together; emailSend below sends only the address.
        params.put("email", email);
        params.put("code", code);
        httpManager.sendPostRequest(HttpInterface.USERS_EMAIL, params, resultListener);
    }

    @Override
    public void emailSend(String email, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        httpManager.sendPostRequest(HttpInterface.EMAIL_SEND, params, resultListener);
    }

    @Override
    public void usersMobile(String mobile, String code, String oldCode, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The new mobile goes with both the new code and oldCode, so the request carries two
        // codes.
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("oldCode", oldCode);
        httpManager.sendPostRequest(HttpInterface.USERS_MOBILE, params, resultListener);
    }

    @Override
    public void smsCheck(String code, int type, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The type argument is sent as "screen".
        params.put("code", code);
        params.put("screen", type);
        httpManager.sendPostRequest(HttpInterface.SMS_CHECK, params, resultListener);
    }

    @Override
    public void smsNewMobile(String mobile, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // Only the new number is sent.
        params.put("mobile", mobile);
        httpManager.sendPostRequest(HttpInterface.SMS_NEW_MOBILE, params, resultListener);
    }

    @Override
    public void smsSend(int type, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // This overload takes no mobile and posts to SMS_SEND2; the overload taking a mobile posts
        // to SMS_SEND.
        params.put("screen", type);
        httpManager.sendPostRequest(HttpInterface.SMS_SEND2, params, resultListener);
    }

    @Override
    public void usersPassword(String code, String string, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The second argument, named string, is sent as the new "password".
        params.put("code", code);
        params.put("password", string);
        httpManager.sendPostRequest(HttpInterface.USERS_PASSWORD, params, resultListener);
    }

    @Override
    public void usersNickname(String nick, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The nickname is sent as given.
        params.put("nickname", nick);
        httpManager.sendPostRequest(HttpInterface.USERS_NICKNAME, params, resultListener);
    }

    @Override
    public void usersLogout(ResponseResult resultListener) {
        // Null body.
        httpManager.sendPostRequest(HttpInterface.USERS_LOGOUT, null, resultListener);
    }

    @Override
    public void usersSns(String tag, ResponseResult resultListener) {
        // Argument-free GET.
        httpManager.sendGetRequest(tag, HttpInterface.USERS_SNS, null, resultListener);
    }

    @Override
    public void prizesDetail(String tag, int id, boolean isLogin, ResponseResult resultListener) {
        // isLogin picks between the logged-in and logged-out detail templates; both take the same
        // id.
        if (isLogin) {
            httpManager.sendGetRequest(tag, String.format(HttpInterface.PRIZES_DETAIL, id), null, resultListener);
        } else {
            httpManager.sendGetRequest(tag, String.format(HttpInterface.PRIZES_DETAIL_UNLOGIN, id), null, resultListener);
        }

    }

    @Override
    public void prizes(String tag, Integer page, Integer size, Integer sortType, boolean isLogin, ResponseResult resultListener) {
        // Both branches format page, size and sortType in that order; only the template differs.
        if (isLogin) {
            httpManager.sendGetRequest(tag, String.format(HttpInterface.PRIZES, page, size, sortType), null,
                    resultListener);
        } else {
            httpManager.sendGetRequest(tag, String.format(HttpInterface.PRIZES_UNLOGIN, page, size, sortType), null,
                    resultListener);
        }
    }

    @Override
    public void points(String tag, Integer type, Integer page, Integer size, ResponseResult resultListener) {
        // The template gets type first, then page and size.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.POINTS, type, page, size), null,
                resultListener);
    }

    @Override
    public void usersCredit(String tag, ResponseResult resultListener) {
        // Argument-free GET.
        httpManager.sendGetRequest(tag, HttpInterface.USERS_CREDIT, null,
                resultListener);
    }

    @Override
    public void benefits(String tag, int page, int type, int type1, ResponseResult resultListener) {
        // page, type and type1 fill the BENEFITS template in order; benefits3 below does the same
        // with BENEFITS3.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.BENEFITS, page, type, type1), null,
                resultListener);
    }

    @Override
    public void benefits3(String tag, int page, int type, int type1, ResponseResult resultListener) {
        // Same arguments as benefits, formatted into the BENEFITS3 template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.BENEFITS3, page, type, type1), null,
                resultListener);
    }

    @Override
    public void messages(String tag, int page, int type, int type1, ResponseResult resultListener) {
        // page, type and type1 fill the MESSAGES template in order.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.MESSAGES, page, type, type1), null,
                resultListener);
    }

    @Override
    public void messagesScreen(String tag, ResponseResult resultListener) {
        // Argument-free GET.
        httpManager.sendGetRequest(tag, HttpInterface.MESSAGES_SCREEN, null,
                resultListener);
    }

    @Override
    public void devicesNotification(String tag, String jpushKey, ResponseResult resultListener) {
        // The push key is put into the path by String.format without any encoding.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.DEVICES_NOTIFICATION, jpushKey), null,
                resultListener);
    }

    @Override
    public void noticesDetail(String tag, int id, ResponseResult resultListener) {
        // The notice id fills the NOTICES template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.NOTICES, id), null,
                resultListener);
    }

    @Override
    public void usersCheckinPost(ResponseResult resultListener) {
        // POST with a null body; usersCheckin below sends a GET to the same path.
        httpManager.sendPostRequest(HttpInterface.USERS_CHECKIN, null, resultListener);
    }


    @Override
    public void noticesReadstate(int id, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The int id is boxed into the body.
        params.put("id", id);
        httpManager.sendPostRequest(HttpInterface.NOTICES_READ_STATE, params, resultListener);
    }

    @Override
    public void noticesRead(ResponseResult resultListener) {
        // Null body, unlike noticesReadstate, which names one notice.
        httpManager.sendPostRequest(HttpInterface.NOTICES_READ, null, resultListener);
    }

    @Override
    public void usersCheckin(String tag, ResponseResult resultListener) {
        // GET on the USERS_CHECKIN path that usersCheckinPost posts to.
        httpManager.sendGetRequest(tag, HttpInterface.USERS_CHECKIN, null, resultListener);
    }

    @Override
    public void noticesLatest(String tag, ResponseResult resultListener) {
        // Argument-free GET.
        httpManager.sendGetRequest(tag, HttpInterface.NOTICES_LATEST, null, resultListener);
    }


    @Override
    public void usersAccount(String tag, ResponseResult resultListener) {
        // Argument-free GET.
        httpManager.sendGetRequest(tag, HttpInterface.USERS_ACCOUNT, null, resultListener);
    }


    @Override
    public void tasksBase(String tag, ResponseResult resultListener) {
        // Here the tag argument fills the TASKS_BASE template, and the request is tagged with the
        // class's simple name, so a caller cancels it with "SubjectServiceImpl", not with what it
        // passed in.
        httpManager.sendGetRequest(this.getClass()
                .getSimpleName(), String.format(HttpInterface.TASKS_BASE, tag), null, resultListener);
    }

    @Override
    public void tasksRecommend(String tag, ResponseResult resultListener) {
        // Argument-free GET.
        httpManager.sendGetRequest(tag, HttpInterface.TASKS_RECOMMEND, null, resultListener);
    }

    @Override
    public void smsLogin(String mobile, String code, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // mobile and code are sent as given, with no empty check.
        params.put("mobile", mobile);
        params.put("code", code);
        httpManager.sendPostRequest(HttpInterface.SMS_LOGIN, params, resultListener);
    }

    @Override
    public void tokenRefresh(String accessToken, String refreshToken, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // Both tokens are sent; the access token goes under "token".
        params.put("token", accessToken);
        params.put("refreshToken", refreshToken);
        httpManager.sendPostRequest(HttpInterface.TOKEN_REFRESH, params, resultListener);
    }

    @Override
    public void notificationToken(String accessToken, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The argument is sent as "token" to the JPUSH_DEVICES path.
        params.put("token", accessToken);
        httpManager.sendPostRequest(HttpInterface.JPUSH_DEVICES, params, resultListener);
    }

    @Override
    public void devices(String accessToken, int provider, String imei, String meid, String oaid, String android_id, String osVersion, String brand, String model, boolean open, String message, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // Every device field is put in, nulls included; os comes from ConfigHelp.os rather than a
        // literal.
        params.put("deviceToken", accessToken);
        params.put("os", ConfigHelp.os);
        params.put("deviceTokenType", provider);
        params.put("imei", imei);
        params.put("meid", meid);
        params.put("oaid", oaid);
        params.put("androidId", android_id);
        params.put("osVersion", osVersion);
        params.put("brand", brand);
        params.put("model", model);
        // open is sent as the boolean "notification", and message is sent as "failedReason".
        params.put("notification", open);
        params.put("failedReason", message);
        httpManager.sendPostRequest(HttpInterface.DEVICES, params, resultListener);
    }

    /**
     * 版本校验
     *
     * @param tag            tag
     * @param resultListener 接口回调
     */
    @Override
    public void versionsCheck(String tag, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The only GET here that passes a parameter map, carrying os=1, instead of a formatted
        // path.
        params.put("os", 1);
        httpManager.sendGetRequest(tag, HttpInterface.VERSIONS_CHECK, params, resultListener);
    }

    @Override
    public void posters(String tag, int posterId, ResponseResult resultListener) {
        // posterId fills the POSTERS template.
        httpManager.sendGetRequest(tag, String.format(HttpInterface.POSTERS, posterId), null, resultListener);
    }

    @Override
    public void passwordReset(String mobile, String code, String password, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // All three fields are sent as given.
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        httpManager.sendPostRequest(HttpInterface.PASSWORD_RESET, params, resultListener);
    }

    @Override
    public void smsSend(String mobile, int screenId, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // mobile and screenId are the whole body; smsSendAli posts to the same path with captcha
        // fields added.
        params.put("mobile", mobile);
        params.put("screen", screenId);
        httpManager.sendPostRequest(HttpInterface.SMS_SEND, params, resultListener);
    }

    @Override
    public void smsSendAli(String mobile, int screenId, String captcha_id, String lot_number, String pass_token, String gen_time, String captcha_output, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        // The same path and first two fields as smsSend, plus the five captcha values sent under
        // their snake_case keys.
        params.put("mobile", mobile);
        params.put("screen", screenId);
        params.put("captcha_id", captcha_id);
        params.put("lot_number", lot_number);
        params.put("pass_token", pass_token);
        params.put("gen_time", gen_time);
        params.put("captcha_output", captcha_output);
        httpManager.sendPostRequest(HttpInterface.SMS_SEND, params, resultListener);
    }

    @Override
    public void banners(String tag, String token, int screenId, ResponseResult resultListener) {
        // An empty or null token picks the logged-out banner template; any other token picks
        // BANNERS_LOGIN. Both take screenId.
        if (TextUtils.isEmpty(token))
            httpManager.sendGetRequest(tag, String.format(HttpInterface.BANNERS, screenId), null,
                    resultListener);
        else
            httpManager.sendGetRequest(tag, String.format(HttpInterface.BANNERS_LOGIN, screenId), null,
                    resultListener);
    }

    @Override
    public void tasksHot(String tag, ResponseResult resultListener) {
        // Argument-free GET.
        httpManager.sendGetRequest(tag, HttpInterface.TASKS_HOT, null, resultListener);
    }

    @Override
    public void passwordLogin(String mobile, String password, double longitude, double latitude, ResponseResult resultListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // Coordinates are added only when both are non-zero. Unlike the task list calls, equal
        // values are still sent.
        if (longitude != 0 && latitude != 0) {
            params.put("latitude", latitude);
            params.put("longitude", longitude);
        }
        httpManager.sendPostRequest(HttpInterface.PASSWORD_LOGIN, params, resultListener);
    }

}
