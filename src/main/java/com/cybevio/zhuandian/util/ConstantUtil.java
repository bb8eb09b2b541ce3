package com.cybevio.zhuandian.util;

/**
 * Keys for Intent extras and fragment arguments shared between screens, plus the few fixed
 * values sent under them. Every key is distinct, so several can travel in one Bundle.
 */
public class ConstantUtil {

    /************************ 通用参数 ***************************/

    /**
     * General-purpose first parameter; its type depends on the screen (a bean, an id, a title...).
     */
    public static final String PARAM_DATA = "PARAM_DATA";
    /**
     * General-purpose second parameter.
     */
    public static final String PARAM_DATA2 = "PARAM_DATA2";
    /**
     * General-purpose third parameter.
     */
    public static final String PARAM_DATA3 = "PARAM_DATA3";
    /**
     * HTML content shown by a web page instead of loading a URL.
     */
    public static final String PARAM_DATA_HTML = "PARAM_DATA_HTML";
    /**
     * Page address loaded by a web view screen.
     */
    public static final String PARAM_URL = "PARAM_URL";
    /**
     * User agent the web view should use for a task page.
     */
    public static final String PARAM_USERAGENT = "PARAM_USERAGENT";
    /**
     * int: the page that opened the screen (0 when not given).
     */
    public static final String PARAM_SOURCE = "PARAM_SOURCE";

    /************************ 任务 ***************************/

    /**
     * Serializable TaskBean.
     */
    public static final String PARAM_TASK = "PARAM_TASK";
    /**
     * String task id.
     */
    public static final String PARAM_TASK_ID = "PARAM_TASK_ID";
    /**
     * String task title.
     */
    public static final String PARAM_TASK_TITLE = "PARAM_TASK_TITLE";

    /************************ 网页 ***************************/

    /**
     * boolean: whether the web view may step back through its history.
     */
    public static final String WEBVIEW_TYPE_GOBACK = "WEBVIEW_TYPE_GOBACK";
    /**
     * boolean: whether back on the first page goes back (true) or closes the screen.
     */
    public static final String WEBVIEW_TYPE_GOBACK_FIRST = "WEBVIEW_TYPE_GOBACK_FIRST";
    /**
     * String: URL of the first page of the web view that opened this one.
     */
    public static final String WEBVIEW_TYPE_FIRST = "WEBVIEW_TYPE_FIRST";
    /**
     * boolean: reload the page when the screen comes back to the front.
     */
    public static final String PARAM_IS_RELOAD = "PARAM_IS_RELOAD";
    /**
     * boolean: clear the web view cookies before loading. Its value matches the literal key
     * TaskDetailActivity sends to WebviewSurveyActivity.
     */
    public static final String PARAM_IS_CLEAR_COOKIE = "is_clear_cookie";
    /**
     * boolean: skip straight past the web page.
     */
    public static final String IS_SKIP = "IS_SKIP";
    /**
     * String: text used as the summary of a shared page.
     */
    public static final String SHARE_CONTENT = "SHARE_CONTENT";
    /**
     * String: URL of the web page a feedback was started from.
     */
    public static final String PARAM_WEBVIEW_URL = "PARAM_WEBVIEW_URL";

    /************************ 登录 ***************************/

    /**
     * boolean: the login screen was opened from a web view, so it returns a result instead of
     * opening the main screen.
     */
    public static final String PARAM_FROM_WEBVIEW = "PARAM_FROM_WEBVIEW";
    /**
     * int: the third-party platform used to sign in (1 WeChat, 2 QQ).
     */
    public static final String PARAM_AUTHORIZE_TYPE = "PARAM_AUTHORIZE_TYPE";
    /**
     * boolean: whether the home fragment is the logged-in one.
     */
    public static final String PARAM_MAIN_IS_LOGIN = "PARAM_MAIN_IS_LOGIN";

    /************************ 实名认证 ***************************/

    /**
     * boolean: whether the user's identity is already verified.
     */
    public static final String PARAM_VERTIFY_NAME_PAGE = "PARAM_VERTIFY_NAME_PAGE";

    /************************ 反馈 ***************************/

    /**
     * String: mode of the feedback form; see PARAM_FEEDBACK_TYPE_CREATE.
     */
    public static final String PARAM_FEEDBACK_TYPE = "PARAM_FEEDBACK_TYPE";
    /**
     * Value of PARAM_FEEDBACK_TYPE that opens the form for a new feedback.
     */
    public static final String PARAM_FEEDBACK_TYPE_CREATE = "create";
    /**
     * int: id of the task or exchange the feedback is about.
     */
    public static final String PARAM_FEEDBACK_EVENT_ID = "PARAM_FEEDBACK_EVENT_ID";
    /**
     * String: local path of a screenshot attached to the feedback.
     */
    public static final String PARAM_FEEDBACK_EVENT_PICTURE = "PARAM_FEEDBACK_EVENT_PICTURE";
    /**
     * boolean: whether the attached screenshot may be previewed.
     */
    public static final String PARAM_FEEDBACK_Picture_Pre = "PARAM_FEEDBACK_PICTURE_PRE";
}
