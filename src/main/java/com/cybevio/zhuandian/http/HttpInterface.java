/*
 * Holds the addresses the app calls. The zhuandian.api.url system property, or a built-in host
 * when it is absent, feeds url and ServerUrl, and most API constants below are ServerUrl plus a
 * path. The short path constants carry no host at all. Constants containing %s are String.format
 * templates whose arguments fill the placeholders left to right; the rest are used as they stand.
 * All fields are static and are filled in textual order when the class first loads, so each
 * derived string captures the base as it was at that moment, and reassigning a field later changes
 * only that field.
 */
package com.cybevio.zhuandian.http;

public class HttpInterface {
    /**
     * The property is read only during class initialization, so setting it afterwards changes
     * neither this field nor any string built from it.
     */
    public static String baseUrl = System.getProperty("zhuandian.api.url", "https://api.weizhuan365.com");
    /**
     * Appending an empty string makes url equal to baseUrl at load time; it is a separate field,
     * so a later assignment to baseUrl does not reach it.
     */
    public static String url = baseUrl+"";
    /**
     * Must stay below url, because Java rejects a simple-name reference to a static field declared
     * further down; every ServerUrl-based constant reads it once, at load time.
     */
    public static String ServerUrl = url + "";
    /**
     * A full address on its own host; it follows baseUrl only when the setting names one.
     */
    public static String XHS_SUB_TASK_EXECUTE = (System.getProperty("zhuandian.api.url") != null ? baseUrl : "https://survey.insightworks.cn") + "/api/v1/data/ai-generation/sub-task/execute";
    /**
     * A bare host with no trailing slash, unlike PAIPAI_URL below, so a relative path starting
     * with a slash joins to it directly.
     */
    public static String H5_URL = "https://h5.weizhuan365.com";
    /**
     * Ends with a slash, so a path that itself begins with a slash would produce a double slash
     * when appended.
     */
    public static String PAIPAI_URL = "https://static.lediaocha.com/";
    /**
     * Relative page path with one placeholder: String.format(APP_XIAO_LV_DETAIL, "0.8") gives
     * "/efficient/efficientDetailed?validRate=0.8". String.format does not URL-encode the value.
     */
    public static String APP_XIAO_LV_DETAIL = "/efficient/efficientDetailed?validRate=%s";
    /**
     * Plain relative paths with no placeholders and no host; a host must be joined in front of
     * them before they can be loaded.
     */
    public static String APP_XIAO_LV = "/efficient";
    public static String APP_QUALITY = "/quality";
    /**
     * One placeholder in the query, filled with the poll id, e.g. "7" gives "/vote?pollId=7".
     */
    public static String APP_VOTE = "/vote?pollId=%s";
    public static String PERSONAL_INFO = "/user";
    public static String APP_CREDIT = "/credit";
    public static String APP_CREDIT_DETAIL = "/credit/detail";
    public static String APP_AGREEMENT = "/agreement";
    public static String APP_PRIVACY = "/privacy";

    /**
     * 活动
     */
    public static String APP_HOME_INVITE = "/home/invite20200623?memberCode=%s";
    //邀请
    public static String SHARE_INVITE = "/invite?code=%s";
    //邀请有礼
    public static String SHARE_PRIZE_EXCHANGE = "/invite/prize?prizeId=%s&invite=%s";

    /**
     * 抽奖页面
     */
    public static String APP_LOTTERY = "/lottery?benefitId=%s";

    /**
     * Another host-less page path, like the block above.
     */
    public static String APP_TALK = "/talk";

    /**
     * Unlike the page paths above, this and the following constants already include ServerUrl and
     * form complete request addresses.
     */
    public static String TALK_TASK_BURIED_POINT = ServerUrl + "/v2/talk-task/buried-point";

    /**
     * Two placeholders filled in order, module first: format(tasksAnswerNotice, "a", "b") ends
     * with "?module=a&subModule=b".
     */
    public static String tasksAnswerNotice = ServerUrl + "/v1/tasks/answer/notice?module=%s&subModule=%s";
    /**
     * The month argument lands directly in the query string, unencoded.
     */
    public static String qualityReportRead = ServerUrl + "/v1/response/quality/report/flash/read?month=%s";


    //兑换页面跳转提交刷新
    public static String EXCHANGES_STATE = ServerUrl + "/v1/exchanges/state/%s";
    //申请提现
    public static String USERS_ALIPAY = ServerUrl + "/v1/users/alipay";
    //    标记答题已读
    public static String NOTIFICATION_CLICK = ServerUrl + "/v1/notification/click/%s";
    // 获取广告
    public static String ADVERTISEMENT_GET = ServerUrl + "/v1/advertisements";
    //  增加广告点击量
    public static String ADVERTISEMENT_INC = ServerUrl + "/v1/advertisements/inc";
    //  增加广告点击量
    public static String ADVERTISEMENT_INC_SCREEN = ServerUrl + "/v1/advertisements/screen/inc";
    //获取广告页面
    public static String ADVERTISEMENT_CONFIG = ServerUrl + "/v1/advertisements/config";
    //获取广告页面(地址问卷定向)
    public static String ADVERTISEMENT_CONFIG_GENERAL = ServerUrl + "/v1/advertisements/config/general";
    // 开始使用时
    public static String TRACKS_LOGIN = ServerUrl + "/v1/tracks/login";
    // 回调分享结果
    public static String APP_SHARE = ServerUrl + "/v1/app/share";
    // 登出时
    public static String MENU_LOGOUT = ServerUrl + "/v1/app/menu/logout";
    // 登陆时
    public static String MENU_LOGIN = ServerUrl + "/v1/app/menu/login";
    //检查问题
    public static String HELPS_TASK = ServerUrl + "/v1/helps/task/%s";
    //纠错数据
    public static String ARTICLES_PUNIGET = ServerUrl + "/v1/articles/punishment";
    //抢红包
    public static String TASK_SECKILL = ServerUrl + "/v1/tasks/seckill";
    //检查优惠券
    public static String BENEFITS_CHECK = ServerUrl + "/v1/benefits/check/%s";

    //手机号验证
    public static String MOBILE_VERIFY = ServerUrl + "/v1/auth/mobile/verify";
    //获取手机号
    public static String MOBILE_GET = ServerUrl + "/v1/auth/mobile/get";
    //加密
    public static String MOBILE_SECRECT = ServerUrl + "/v1/auth/mobile/secrect";
    //是否有未填写问卷
    public static String TASK_CHALLENGE_INFO = ServerUrl + "/v1/tasks/challenge/info";
    /**
     * The placeholder sits in the query, so the types value is passed as one string; several types
     * must already be joined by the caller.
     */
    public static String HOME_CHECK = ServerUrl + "/v1/home/check?types=%s";
    /**
     * Here the placeholder is a path segment rather than a query value, e.g. "12" gives
     * ".../v1/home/click-task/12".
     */
    public static String HOME_CLICK_TASK = ServerUrl + "/v1/home/click-task/%s";

    //android 身份认证
    public static String USERS_ID_VERFIY = ServerUrl + "/v2/users/id-verfiy";
    //解除身份认证
    public static String USERS_ID_VERFIY_UNBIND = ServerUrl + "/v2/users/id-verfiy/unbind";
    /**
     * No placeholders; used as it stands.
     */
    public static String CONFIG = ServerUrl + "/v1/config";
    /**
     * No placeholders; used as it stands.
     */
    public static String NOVICE_FRAME = ServerUrl + "/v1/novice/frame";
    // 显示新消息小红点
    public static String MESSAGES_FLASH_MORE = ServerUrl + "/v1/messages/flash/more";
    // 显示新消息小红点
    public static String MESSAGES_FLASH = ServerUrl + "/v1/messages/flash";
    // android消息已读
    public static String MESSAGES_FLASH_READ = ServerUrl + "/v1/messages/flash/read";
    // 消息标记已读
    public static String MESSAGE_READ = ServerUrl + "/v1/messages/read";
    // 忽略该任务
    public static String TASKS_IGNORE = ServerUrl + "/v2/tasks/ignore";
    // 账号注销
    public static String USERS_DELETE = ServerUrl + "/v1/users/delete";
    // 获取二维码
    public static String QRCODE_INVITE = ServerUrl + "/v1/qrcode/invite?code=%s";

    /**
     * No placeholders; used as it stands.
     */
    public static String EVENTS = ServerUrl + "/v1/events";
    // 确认扫码
    public static String USERS_QRCODE_CONFIRM = ServerUrl + "/v1/users/qrcode/confirm";
    // 扫描二维码
    public static String USERS_QRCODE_SCAN = ServerUrl + "/v1/users/qrcode/scan";
    // 绑定邀请
    public static String USERS_INVITE = ServerUrl + "/v1/users/invite";
    // 获取邀请人昵称
    public static String USERS_INVITER = ServerUrl + "/v1/users/inviter?code=%s";
    // 获取兑换详情
    public static String EXCHANGES_DETAIL = ServerUrl + "/v1/exchanges/%s";
    // 绑定隐私协议时间错
    public static String AGREEMENTS_AGREE = ServerUrl + "/v1/agreements/device";
    //存在的权限
    public static String AGREEMENTS_CHECK = ServerUrl + "/v1/agreements/device/check";
    // 提交问卷
    public static String TASK_RESPONSES_DETAIL = ServerUrl + "/v2/responses/%s";

    // 问卷列表
    public static String TASK_RESPONSES = ServerUrl + "/v2/responses?current=%s&size=%s";
    // 正在做得问卷
    public static String TASK_DOING = ServerUrl + "/v2/tasks/doing?current=%s&size=%s";
    //    get 预约任务
    public static String NewTaskBooks = ServerUrl + "/v1/books";
    /**
     * Fixed path with no parameters in the address.
     */
    public static String ALIPAY_INFO = ServerUrl + "/v1/auth/alipay/info-str";
    /**
     * 取消兑换
     */
    public static String EXCHANGES_CANCEL = ServerUrl + "/v1/exchanges/cancel";
    /**
     * Paired with USERS_SNS_UNBIND below; the two differ only in the last path segment.
     */
    public static String USERS_SNS_BIND = ServerUrl + "/v1/users/sns/bind";


    /**
     * 解绑第三方账号
     */
    public static String USERS_SNS_UNBIND = ServerUrl + "/v1/users/sns/unbind";

    /*
     *第三方接口登录
     *
     */
    public static String SNS_LOGIN = ServerUrl + "/auth/sns/login";

    /**
     * 验证样本，重启任务
     */
    public static String TASK_SAMPLE = ServerUrl + "/v1/users/restart";

    /**
     * 任务详情
     */
    public static String TASK_DETAIL = ServerUrl + "/v2/tasks/%s";

    /**
     * 新任务列表
     */
    public static String TASK_LIST = ServerUrl + "/v2/tasks?module=%s&subModule=%s&current=%s&size=%s";

    /**
     * 兑换订单列表
     */
    public static String EXCHANGES_HISTORY = ServerUrl + "/v1/exchanges?current=%s&size=%s";
    /**
     * 获取有权限得问卷
     */
    public static String TASTS_NEXT = ServerUrl + "/v1/tasks/next/login?size=%s";
    /**
     * 转账到支付宝
     */
    public static String EXCHANGES_TRANSFER = ServerUrl + "/v1/exchanges/transfer-bills";
    /**
     * 新的兑换页面
     */
    public static String EXCHANGES = ServerUrl + "/v1/exchanges";

    /**
     * Five placeholders filled strictly in order: prizeId, quantity, province, city, district.
     * Passing fewer than five arguments to String.format throws MissingFormatArgumentException.
     */
    public static String EXCHANGES_FREIGHT = ServerUrl + "/v1/exchanges/freight?prizeId=%s&quantity=%s&province=%s&city=%s&district=%s";

    /**
     * Single prizeId placeholder in the query.
     */
    public static String EXCHANGE_CHECK = ServerUrl + "/v1/exchanges/check?prizeId=%s";

    /**
     * 用户头像上传
     */
    public static String USERS_AVATAR = ServerUrl + "/v1/users/avatar";

    /**
     * 拍拍 oss
     */
    public static String OSS_POLICY_PAIPAI = ServerUrl + "/v1/oss/policy-arn-paipai";

    /**
     * 上传拍拍任务截图
     */
    public static String OSS_POLOCY_SCREEN = ServerUrl + "/v1/oss/policy-screen?screen=%s";

    /**
     * 是否已填写收货地址
     */
    public static String SURVEY_CHECK = ServerUrl + "/v1/users/survey/check?type=%s";

    /**
     * 实名认证
     */
    public static String USERS_ID_VERIFY = ServerUrl + "/v1/users/id-verify";

    /**
     * 提交收货地址
     */
    public static String USERS_CONSIGNEE = ServerUrl + "/v1/users/consignee";

    /**
     * 京东  区域提交
     */
    public static String JD_CITIES = ServerUrl + "/v1/jd/cities?parentId=%s";

    /**
     * 兑换绑定手机号和支付宝
     */
    public static String EXCHANGE_INFO = ServerUrl + "/v1/users/exchange-info";

    /**
     * 帮助详情
     **/
    public static String HELPS_DETAIL = ServerUrl + "/v1/helps/%s";

    /**
     * Ticket addresses share the "/v1/tickets" root; close and response add a fixed segment.
     */
    public static String TICKETS_CLOSE = ServerUrl + "/v1/tickets/close";
    /**
     * Fixed segment after the ticket root, with no placeholder.
     */
    public static String TICKETS_RESPONSE = ServerUrl + "/v1/tickets/response";
    /**
     * The id fills a path segment, so "/v1/tickets/5" would target ticket 5.
     */
    public static String TICKETS_DETAIL = ServerUrl + "/v1/tickets/%s";
    /**
     * Same path as TICKETS_MY without its paging query.
     */
    public static String TICKETS = ServerUrl + "/v1/tickets";
    /**
     * Two paging placeholders, current then size, e.g. (1, 20) gives "?current=1&size=20".
     */
    public static String TICKETS_MY = ServerUrl + "/v1/tickets?current=%s&size=%s";
    /**
     * categoryId is a query value here, not a path segment.
     */
    public static String CATEGORIES = ServerUrl + "/v1/categories?categoryId=%s";

    /**
     * 通过问题分类获取提问引导文字：
     **/
    public static String HELPS = ServerUrl + "/v1/helps?code=%s";
    /**
     * Fixed user-setting paths follow, none of them taking placeholders.
     */
    public static String USERS_SUBSCRIBE = ServerUrl + "/v1/users/subscribe";
    public static String USERS_NOTIFICATION = ServerUrl + "/v1/users/task/notification";
    public static String USERS_EMAIL = ServerUrl + "/v1/users/email";
    /**
     * Shares the "/v1/email" root with no user segment, unlike USERS_EMAIL above.
     */
    public static String EMAIL_SEND = ServerUrl + "/v1/email/send";
    public static String USERS_MOBILE = ServerUrl + "/v1/users/mobile";
    /**
     * SMS paths in this group sit under "/v1/sms", not under the "/v1/auth/sms" root used by
     * SMS_SEND and SMS_LOGIN further down.
     */
    public static String SMS_NEW_MOBILE = ServerUrl + "/v1/sms/new-mobile";
    public static String SMS_CHECK = ServerUrl + "/v1/sms/check";
    /**
     * Differs from SMS_SEND below, which adds an "auth" segment; the two strings are not
     * interchangeable.
     */
    public static String SMS_SEND2 = ServerUrl + "/v1/sms/send";

    /**
     * Fixed path with no placeholders.
     */
    public static String USERS_PASSWORD = ServerUrl + "/v1/users/password";
    /**
     * 修改昵称
     **/
    public static String USERS_NICKNAME = ServerUrl + "/v1/users/nickname";
    /**
     * 退出登录
     **/
    public static String USERS_LOGOUT = ServerUrl + "/v1/users/logout";
    /**
     * 获取绑定信息
     **/
    public static String USERS_SNS = ServerUrl + "/v1/users/sns";
    /**
     * 奖品详情
     **/
    public static String PRIZES_DETAIL_UNLOGIN = ServerUrl + "/v1/prizes/%s";
    /**
     * 奖品详情
     **/
    public static String PRIZES_DETAIL = ServerUrl + "/v2/prizes/%s";
    /**
     * 奖品列表
     **/
    public static String PRIZES = ServerUrl + "/v2/prizes?category=%s&current=%s&size=%s";
    /**
     * 奖品列表
     **/
    public static String PRIZES_UNLOGIN = ServerUrl + "/v1/prizes?category=%s&current=%s&size=%s";

    /**
     * 提现流水
     **/
    public static String POINTS = ServerUrl + "/v1/points?type=%s&current=%s&size=%s";
    /**
     * 提现的一些配置
     **/
    public static String USERS_CREDIT = ServerUrl + "/v1/users/credit";
    /**
     * 获取用户优惠券
     **/
    public static String BENEFITS = ServerUrl + "/v2/benefits?state=%s&current=%s&size=%s";
    /**
     * 获取用户优惠券
     **/
    public static String BENEFITS3 = ServerUrl + "/v3/benefits?type=%s&current=%s&size=%s";
    /**
     * 消息列表
     **/
    public static String MESSAGES = ServerUrl + "/v1/messages?screen=%s&current=%s&size=%s";
    /**
     * 消息分类列表
     **/
    public static String MESSAGES_SCREEN = ServerUrl + "/v1/messages/screen";
    /**
     * 消息
     **/
    public static String DEVICES_NOTIFICATION = ServerUrl + "/v1/devices/notification?id=%s";
    /**
     * 首页公告
     **/
    public static String NOTICES = ServerUrl + "/v1/notices/%s";
    /**
     * 首页公告
     **/
    public static String NOTICES_READ_STATE = ServerUrl + "/v1/notices/read-state";
    /**
     * 首页公告
     **/
    public static String NOTICES_READ = ServerUrl + "/v1/notices/read";
    /**
     * 首页签到
     **/
    public static String USERS_CHECKIN = ServerUrl + "/v1/users/checkin";
    /**
     * 首页公告
     **/
    public static String NOTICES_LATEST = ServerUrl + "/v1/notices/unread";
    /**
     * 个人信息
     **/
    public static String USERS_ACCOUNT = ServerUrl + "/v1/users/account";
    /**
     * 获取推荐任务
     **/
    public static String TASKS_RECOMMEND = ServerUrl + "/v1/tasks/recommend";

    /**
     * 短信验证码登录
     **/
    public static String SMS_LOGIN = ServerUrl + "/auth/sms/login";

    /**
     * 刷新Token
     **/
    public static String TOKEN_REFRESH = ServerUrl + "/v1/auth/token/refresh";

    /**
     * 推送
     **/
    public static String JPUSH_DEVICES = ServerUrl + "/v1/devices/notification-token";
    /**
     * 设备信息
     **/
    public static String DEVICES = ServerUrl + "/v1/devices";

    /**
     * 获取版本, 检测版本
     **/
    public static String VERSIONS_CHECK = ServerUrl + "/v1/versions/check";

    /**
     * 首页展示海报
     **/
    public static String POSTERS = ServerUrl + "/v1/posters?hotStart=%s";
    /**
     * 首页轮播广告
     **/
    public static String BANNERS = ServerUrl + "/v1/banners?position=%s";

    /**
     * 首页轮播广告
     **/
    public static String BANNERS_LOGIN = ServerUrl + "/v1/banners/login?position=%s";

    /**
     * 任务基本信息
     **/
    public static String TASKS_BASE = ServerUrl + "/v1/tasks/base?taskNo=%s";

    /**
     * 热门任务
     **/
    public static String TASKS_HOT = ServerUrl + "/v1/tasks/hot";

    /**
     * 密码登陆
     **/
    public static String PASSWORD_LOGIN = ServerUrl + "/auth/password/login";

    /**
     * 发送短信验证码
     **/
    public static String SMS_SEND = ServerUrl + "/v1/auth/sms/send";

    /**
     * 重置密码
     **/
    public static String PASSWORD_RESET = ServerUrl + "/v1/auth/password/reset";

}
