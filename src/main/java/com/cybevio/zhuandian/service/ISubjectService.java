/*
 * Declares the client's request operations as a callback-based contract. Every method returns
 * void, and every method except requestCancel ends with an
 * HttpRequestResponseListener.ResponseResult parameter, so results come back through that callback
 * rather than as return values. Most methods take a mobile string first, and list-style calls take
 * an index plus a size or limit. Primitive parameters (int, double, boolean) must always be given
 * a value. Boxed Integer and Double parameters can be passed as null. Two names are overloaded,
 * smsSend and usersSubscribe, and the overloads differ only in how many arguments they take.
 */
package com.cybevio.zhuandian.service;

import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;

import java.util.List;
import java.util.Map;

/**
 * No method here returns data. A caller that needs one request to finish before another starts
 * must therefore start the second request from inside the first one's callback, because this
 * interface gives no ordering between calls made back to back. The signatures also leave open
 * which thread runs the callback and when it fires; that is up to each implementation.
 */
public interface ISubjectService {

    /**
     * 获取广告数据
     */
    void advertisementsConfig(int index, int size, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取广告数据
     */
    void advertisementsConfigGeneral(int index, int size, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 发送广告点击
     */
    void advertisementsInc(int id, int code, int value, int type, int ascreenid, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 发送广告点击
     */
    void advertisementsScreenInc(Integer advertisementId, Integer index, Integer mode, Integer authority, String subid, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取阿里云OSS上传参数
     */
    void ossPolicy(String type, int size, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取首页数据
     */
    void homeCheck(String mobile, String cancel, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 快速开始
     */
    void homeClickTask(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取通知消息数据
     */
    void messages(String mobile, int index, int size, int type, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取消息数量
     */
    void messagesScreen(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取最新消息内容
     */
    void messagesFlashRead(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取最新消息内容
     */
    void messagesFlash(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 设置消息为已读
     */
    void messagesRead(HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取我的任务列表
     */
    void getTaskDoing(String mobile, int index, int limit, double lng, double lat, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取任务列表
     */
    void getTaskList(String mobile, int index, int limit, int type, int sort, double lng, double lat, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取任务详情
     */
    void getTaskDetail(String mobile, String id, double lng, double lat, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取任务问答
     */
    void getTaskResponses(String mobile, Integer id, int index, String analysisStatus, String mode, Integer userId, Integer onlyMe, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取任务问答详情
     */
    void getTaskResponsesDetail(String mobile, Integer id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 完成提示
     */
    void tasksAnswerNotice(String id, String smarthone, String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取提示二维码
     */
    void qualityReportRead(String answerId, String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 首页获取任务金额
     */
    void tasksHot(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 活动报名
     */
    void tasksSeckill(String userId, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 调查确认
     */
    void surveyCheck(String surveyId, String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 领取品牌精选金额
     */
    void tasksRecommend(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 领取体验官金额
     */
    void tasksBase(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取精品推荐数据
     */
    void taskBooks(String mobile, double lng, double lat, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取下一个可用任务
     */
    void tasksNext(String mobile, Integer id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取体验官挑战信息
     */
    void tasksChallengeInfo(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 忽略体验官挑战信息
     */
    void tasksIgnore(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取新手任务信息
     */
    void tasksSample(double lng, double lat, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 新手框
     */
    void noviceFrame(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 签到
     */
    void usersCheckin(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 签到提交
     */
    void usersCheckinPost(HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取绑定的个人数据
     */
    void usersSns(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 解绑第三方登录
     */
    void usersSnsUnbind(Integer id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 绑定第三方登录
     */
    void usersSnsBind(int id, Map<String, String> map, Double lng, Double lat, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取分类商品
     */
    void categories(String mobile, int id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取商品列表
     */
    void prizes(String mobile, Integer id, Integer index, Integer size, boolean isMoney, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取商品详情
     */
    void prizesDetail(String mobile, int id, boolean isMoney, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 上传版本号
     */
    void versionsCheck(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 推送消息列表
     */
    void noticesLatest(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取推送消息
     */
    void noticesDetail(String mobile, int id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 是否有未读消息
     */
    void noticesRead(HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 设置单挑消息为已读
     */
    void noticesReadstate(int id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取个人收藏的任务
     */
    void helps(String mobile, int index, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 收藏
     */
    void helpsTask(String mobile, String id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取收藏的任务详细信息
     */
    void helpsDetail(String mobile, Integer id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取广告信息
     */
    void banners(String mobile, String mode, int id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * index, size and type are primitive ints, so a caller must always pass concrete values and
     * cannot use null to leave one unset. Passing index 0 and size 0 is legal Java, and what it
     * returns is up to the implementation.
     */
    void benefits(String mobile, int index, int size, int type, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * Has exactly the same parameter list as benefits, so the compiler cannot tell the two apart
     * by argument types. Which one runs depends only on the name picked at the call site, and any
     * difference in behaviour lives in the implementation.
     */
    void benefits3(String mobile, int index, int size, int type, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * Takes only the mobile string and the callback, so everything besides the mobile value has to
     * come from the implementation's own state.
     */
    void benefitsCheck(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取历代兑换
     */
    void exchangesHistory(String mobile, int index, int limit, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取红包详情
     */
    void exchangesState(String mobile, String code, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取兑换详情
     */
    void exchangesDetail(String mobile, String id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 发送微信账单
     */
    void exchangesTransferBills(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 兑换申请
     */
    void exchanges(Integer mobile, Integer id, String name, String phone, String account, Integer type, Integer categoryId, Integer city, Integer code, String state, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 取消红包
     */
    void exchangesCancel(Integer id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 订单完结
     */
    void exchangesCheck(String mobile, Integer id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 查询快递费用
     */
    void exchangesFreight(String mobile, Integer id, Integer from, Integer to, Integer city, Integer district, Integer code, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取不同等级其他提现信息
     */
    void exchangeInfo(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取最新协议版本
     */
    void agreementsCheck(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 同意协议
     */
    void agreementsAgree(HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 发送操作
     */
    void snsLogin(int type, Map<String, String> map, String string, String string1, Double lng, Double lat, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 发送注册
     */
    void mobileVerify(String mobile, String code, long timestamp, long nonce, String signature, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取手机号
     */
    void mobileGet(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取手机安全密钥
     */
    void mobileSecrect(HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取配置信息
     */
    void config(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 搜索云盾
     */
    void articlesPuniget(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 分享操作
     */
    void appShare(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取入口广告
     */
    void getAdvertisements(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 重置密码
     */
    void passwordReset(String mobile, String captcha, String password, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 密码登录
     */
    void passwordLogin(String mobile, String password, double lng, double lat, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 验证码登录
     */
    void smsLogin(String mobile, String captcha, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 发送第三方登录请求
     */
    void jsInterface(String mobile, String string, Object map, final HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 验证码验证
     */
    void smsCheck(String mobile, int code, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 发送验证码
     */
    void smsSend(String mobile, int code, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 发送验证码
     */
    void smsSend(int code, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 发送阿里验证码
     */
    void smsSendAli(String mobile, int code, String appKey, String nc_sessionID, String token, String scene, String sign, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取任务
     */
    void usersTaskNotification(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取额度
     */
    void usersCredit(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 上传设备
     */
    void devices(String mobile, int type, String id, String deviceNumber, String title, String wifiMac, String TAC, String code, String version, boolean allowed, String signature, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 修改Token
     */
    void notificationToken(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取消息设置
     */
    void usersSubscribeInfo(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 取消接收消息
     */
    void usersSubscribe(boolean isPush, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 更新接收消息配置
     */
    void usersSubscribe(boolean isPush, boolean isSound, boolean isVoice, int voiceStartHour, int voiceEndHour, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 更新消息推送token
     */
    void devicesNotification(String mobile, String notificationToken, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 设置消息推送回调
     */
    void notificationClick(String mobile, int id, HttpRequestResponseListener.ResponseResult responseReceived);

    /**
     * 设置其他级别配置信息
     */
    void saveAlipayInfo(String mobile, String name, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 是否有其他提现等级
     */
    void getAlipayInfo(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取支付宝信息
     */
    void alipayInfo(String mobile1, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 跟踪小黑板
     */
    void tracksLogin(int type, HttpRequestResponseListener.ResponseResult responseReceived);

    /**
     * 获取二维码
     */
    void posters(String mobile, int type, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 删除账户
     */
    void usersDelete(HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * Unlike most id parameters in this interface, which are Integer or int, id is a String here.
     * A numeric id must be converted to text before the call, and a malformed value is not caught
     * at compile time.
     */
    void xhsSubTaskExecute(String mobile, String id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 删除账户
     */
    void usersLogout(HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * Has the same shape as menuLogout, a mobile string plus a callback, so swapping the two
     * method names still compiles. Callers must choose deliberately which one they invoke.
     */
    void menuLogin(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * Pairs with menuLogin and has the same signature. Any effect either call has can only be seen
     * through its callback, since neither returns anything.
     */
    void menuLogout(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 更新手机号
     */
    void usersMobile(String mobile, String nmobile, String phoneNo, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 发送机型到新手机
     */
    void smsNewMobile(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取邮箱
     */
    void usersEmail(String mobile, String mode, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 核对邮箱
     */
    void emailSend(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 实际获取半农半x活动信息
     */
    void events(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取绑定身份证号
     */
    void usersIdVerifyGet(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 信息认证绑定
     */
    void usersIdVerifyPost(String mobile, String code, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取邀请码
     */
    void usersInvite(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 绑定邀请码 usersInviter
     */
    void usersInviter(String mobile, String mode, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取昵称头像
     */
    void usersNickname(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取头像
     */
    void usersAvatar(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 获取充值账号权限
     */
    void usersAccount(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 修改用户密码
     */
    void usersPassword(String mobile, String password, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * 生产商家品牌等级二维码
     */
    void usersQrcodeConfirm(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * id is a boxed Integer, so null is accepted at compile time. This differs from categories and
     * noticesDetail, which take a primitive int id.
     */
    void jdCities(String mobile, Integer id, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * Starts with provinceId rather than the mobile string that most methods here take first.
     * provinceId, attachmentId, certify and userId are all Integer, so passing them in the wrong
     * order still compiles. mobiles is a List of strings, separate from the single mobile
     * argument.
     */
    void tickets(Integer provinceId, Integer attachmentId, String mobile, String content, String category, Integer certify, Integer userId, List<String> mobiles, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * name is declared as an Integer, not a String. name, provinceId and isDefault are consecutive
     * Integer parameters, so a mix-up in argument order is not caught by the compiler. Any of them
     * may be null.
     */
    void points(String mobile, Integer name, Integer provinceId, Integer isDefault, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * Takes only the mobile string and the callback. The outcome, success or failure, is reported
     * only through the callback.
     */
    void ticketsClose(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * index and size are primitive ints, the same shape as benefits, so both must always be
     * supplied.
     */
    void ticketsMy(String mobile, int index, int size, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * No mobile string is passed here. The request is identified by the Integer id, and the
     * content and pictures arguments travel with it. pictures is a List of strings, and whether it
     * may be empty or null is decided by the implementation.
     */
    void ticketsResponse(Integer id, String content, List<String> pictures, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * The only argument besides the callback is usercard, so this call does not carry the mobile
     * string that most other methods take.
     */
    void usersQrcodeScan(String usercard, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * userCard and code are both Strings placed next to each other, so passing them in reverse
     * order compiles without error. The spelling userCard differs from usercard in usersQrcodeScan
     * only by the case of one letter.
     */
    void ticketsDetail(String userCard, String code, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * The single String parameter is named s. The signature gives nothing beyond its type and
     * position, so its meaning has to be taken from the implementation.
     */
    void usersConsigneeGet(String s, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * quantity, categoryId, url and content are four consecutive Integer parameters, even where
     * the names suggest text. Argument order must therefore be checked by hand. id and pictures
     * are Strings, so the pictures here are passed as one string, unlike the List used in
     * ticketsResponse.
     */
    void usersConsigneePost(String mobile, String id, Integer quantity, Integer categoryId, Integer url, Integer content, String pictures, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * Spelled usersIdVerfiyUnbind, which makes it a separate method from usersIdVerifyGet and
     * usersIdVerifyPost. Code that looks the name up must use this exact spelling.
     */
    void usersIdVerfiyUnbind(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * Also spelled with Verfiy, so it is a separate method from the usersIdVerify pair and takes
     * only the mobile string and the callback.
     */
    void usersIdVerfiy(String mobile, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * code is a primitive int and cannot be null, so every call must pass an explicit value.
     */
    void talkTaskBuriedPoint(String mobile, int code, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * mobile and mobile1 are both Strings and sit next to each other, so reversing them compiles
     * without error. Callers must keep the order of the declaration.
     */
    void tokenRefresh(String mobile, String mobile1, HttpRequestResponseListener.ResponseResult responseResult);

    /**
     * The only method here without a callback parameter, so it reports no result back to the
     * caller. It is identified only by the String it receives.
     */
    void requestCancel(String s);
}
