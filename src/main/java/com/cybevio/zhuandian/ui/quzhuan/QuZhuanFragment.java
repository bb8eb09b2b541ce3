/*
 * Hosts an in-app web page in a tab fragment and serves as the page's bridge to native code.
 * onCreateView binds the views and loads the page URL, built from the stored H5_URL prefix plus
 * HttpInterface.APP_TALK. init then registers JSBOOK under the JavaScript name "APP". Page scripts
 * call JSBOOK methods to run HTTP requests, read account and device checks, open native screens or
 * show dialogs. Replies go back by evaluating the page's global callbackData function with a JSON
 * envelope of the form {action, response}, usually passed through ConfigUtil.base64Replace first.
 * UI work from bridge calls is posted to the activity's UI thread, and the dialog and the parsed
 * bean are shared through fields.
 */
package com.cybevio.zhuandian.ui.quzhuan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.StringUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.cybevio.zhuandian.MyApplication;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity;
import com.cybevio.zhuandian.dialog.OkCancelDialog;
import com.cybevio.zhuandian.dialog.ShouldRewardNextAlertDialog;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.bean.ExchangeEndToWechatMiniAppBean;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.ui.exchange.PrizeDetailActivity;
import com.cybevio.zhuandian.ui.exchange.PrizeExchangeActivity;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.IntenetUtil;
import com.cybevio.zhuandian.util.OpenAppsUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.UmengUtil;
import com.cybevio.zhuandian.view.X5Webview;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuZhuanFragment extends Fragment {


    /**
     * Root of the inflated layout; every other view field is looked up from it in onCreateView.
     */
    private View view;
    LinearLayout titleBack;
    LinearLayout include_title;
    LinearLayout lyRight;
    TextView tvRight;
    /**
     * Page shown by this fragment; all bridge replies are evaluated on it, and each reply checks
     * it for null first.
     */
    X5Webview webView;
    SmartRefreshLayout refreshLayout;
    TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root is inflated unattached, so layout params from the XML root
        // are not resolved against the container.
        view = inflater.inflate(R.layout.fragment_quzhuan, null);
        titleBack = view.findViewById(R.id.title_back);
        include_title = view.findViewById(R.id.include_title);
        lyRight = view.findViewById(R.id.ly_right);
        tvRight = view.findViewById(R.id.tv_right);
        webView = view.findViewById(R.id.webView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tvTitle = view.findViewById(R.id.tv_title);

        // INVISIBLE rather than GONE, so the back button keeps its space and the title stays where
        // it would be with the button shown.
        titleBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("趣谈快赚");
        include_title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        // The URL is the plain concatenation of the stored prefix and the path constant, with no
        // separator added between them.
        init(SPUtils.getInstance().getString("H5_URL") + HttpInterface.APP_TALK);
        return view;
    }

    /**
     * 初始化
     */
    private void init(final String url) {
        // The same url is captured by the refresh listener below, so pull-to-refresh always
        // reloads the first page, not whatever page the user has moved to.
        webView.loadUrl(url);
        AppLog.e("url:" + url);
        // Page scripts reach the JSBOOK methods as APP.appPostData, APP.JsToApp, APP.checkAppV2
        // and so on.
        webView.addJavascriptInterface(new JSBOOK(), "APP");
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                AppLog.e("url:" + url);
                webView.loadUrl(url);
                // The spinner is closed as soon as the reload is issued, not when the page
                // finishes loading.
                refreshlayout.finishRefresh();
            }
        });
        //不能上滑加载更多
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called from outside the fragment; it asks the page to run its own beginHeaderRefreshing
     * function, which the page must define.
     */
    public void scrollToTop() {
        AppLog.e("执行滚动到顶");
        // post puts the JavaScript call on the view's message queue, so callers on any thread can
        // use this method.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:window.beginHeaderRefreshing();");
            }
        });
    }

    /**
     * Holds at most one reward alert; it is non-null while a dialog exists and is cleared when its
     * button is clicked, so a repeated alert action does not stack dialogs.
     */
    private ShouldRewardNextAlertDialog shouldRewardNextAlertDialog;


    public class JSBOOK {
        @JavascriptInterface
        public void appIat(int num) {
        }

        /**
         * 请求后把结果回调给js
         *
         * @param JsonStr
         */
        @JavascriptInterface
        public void appPostData(String JsonStr) {
            // Expects JSON with string fields action, url and method and an object field data; any
            // missing field throws, the catch only prints it, and the page gets no callback.
            AppLog.e("appPostData：" + JsonStr);
            try {
                JSONObject json = new JSONObject(JsonStr);
                String action = json.getString("action");
                String url = json.getString("url");
                String method = json.getString("method");
                JSONObject data = json.getJSONObject("data");

                // The action is carried through the request only so the reply can be tagged with
                // it; the page matches callbackData replies by that value.
                jsRequset(action, method, url, data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 请求 => 回调
         *
         * @param data
         */
        @JavascriptInterface
        public void JsToApp(final String data) {
            // Every action is parsed and dispatched on the UI thread, because several branches
            // start activities or build dialogs.
            AppLog.e("JsToApp回调：" + data);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject(data);
                        String action = json.getString("action");

                        if ("exchangeEndToWechatMiniApp".equals(action)) {
                            if (json.get("data") != null) {
                                // The data value is turned back into text and mapped by Gson; the
                                // result is kept in a field, so the last parsed bean stays
                                // available after this call.
                                exchangeEndToWechatMiniAppBean = gson.fromJson(json.get("data").toString(), ExchangeEndToWechatMiniAppBean.class);

                                if (exchangeEndToWechatMiniAppBean != null) {
                                    int permission = ContextCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    int permission1 = ContextCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.READ_EXTERNAL_STORAGE);
                                    // Both storage permissions must already be granted for the
                                    // share to run; if either is missing, both are requested with
                                    // request code 202 and no share happens in this call.
                                    if (permission != PackageManager.PERMISSION_GRANTED || permission1 != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                                202);

                                    } else {
                                        UmengUtil.shareToMiniWX(getActivity(), exchangeEndToWechatMiniAppBean);

                                    }
                                }
                            }
                            //获取网络状态
                        } else if ("networkStatus".equals(action)) {
                            int status = IntenetUtil.getNetworkState();
                            AppLog.e("网络方式：" + status);

                            // The reported network state is capped at 2, for example 4 becomes 2
                            // while 0, 1 and 2 pass through unchanged.
                            if (status > 2) {
                                status = 2;
                            }

                            // Same envelope shape as jsRequset replies: {action: "networkStatus",
                            // response: {code: 200, data: status}}.
                            Map<String, Object> map2 = new HashMap<String, Object>();
                            map2.put("code", 200);
                            map2.put("data", status);

                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("action", action);
                            map.put("response", map2);
                            JSONObject jsonObject = new JSONObject(map);

                            AppLog.e("js参数:" + jsonObject.toString());
                            // The JSON is placed inside a single-quoted JavaScript string literal,
                            // so its text must not break that literal once
                            // ConfigUtil.base64Replace has transformed it.
                            final String htm = "javascript: callbackData('" + ConfigUtil.base64Replace(jsonObject.toString()) + "')";
                            // This code already runs on the UI thread, and runOnUiThread runs such
                            // a Runnable at once instead of queueing it.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (webView != null) {
                                        webView.evaluateJavascript(htm, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {
                                                AppLog.e("执行JS结果:" + s);
                                            }
                                        });
                                    }
                                }
                            });

                        } else if ("openWechatApp".equals(action)) {
                            OpenAppsUtil.openWeixin(getActivity());

                        } else if ("openExchangeConfirmPage".equals(action)) {
                            // getString also accepts a nested object, returning its JSON text, so
                            // data may arrive either as an object or as a JSON-encoded string.
                            JSONObject dataJo = new JSONObject(json.getString("data"));
                            Bundle bundle = new Bundle();
                            // The exchange confirm page receives the id under PARAM_DATA2 while
                            // the detail page below uses PARAM_DATA; each key must match what the
                            // target activity reads.
                            bundle.putString(ConstantUtil.PARAM_DATA2, dataJo.get("id").toString());
                            Intent intent = new Intent(getActivity(), PrizeExchangeActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if ("openExchangeDetailPage".equals(action)) {
                            JSONObject dataJo = new JSONObject(json.getString("data"));
                            Bundle bundle = new Bundle();
                            bundle.putString(ConstantUtil.PARAM_DATA, dataJo.get("id").toString());
                            Intent intent = new Intent(getActivity(), PrizeDetailActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        } else if ("openKnowledgeClassroom".equals(action)) {
                            JSONObject dataJo = new JSONObject(json.getString("data"));
                            AppLog.e("openKnowledgeClassroom:" + dataJo.toString());
                            AppLog.e("openKnowledgeClassroom data:" + dataJo.getString("url"));
                            Bundle bundle = new Bundle();
                            // The page URL and the fixed marker "H5title" are handed to
                            // WebviewActivity through the bundle.
                            bundle.putString(ConstantUtil.PARAM_URL, dataJo.getString("url"));
                            bundle.putString(ConstantUtil.PARAM_DATA, "H5title");
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if ("shouldRewardNextAlert".equals(action)) {
                            // reward is read before posting, so a missing field fails here in the
                            // catch and no dialog is built.
                            JSONObject dataJo = new JSONObject(json.getString("data"));
                            final String reward = dataJo.getString("reward");
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A new dialog is built only when none is held; a second alert
                                    // while one exists is ignored, so its reward value is not
                                    // applied.
                                    if (shouldRewardNextAlertDialog == null) {
                                        shouldRewardNextAlertDialog = new ShouldRewardNextAlertDialog(getActivity());
                                        shouldRewardNextAlertDialog.setData(reward, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Clearing the field on click lets the next
                                                // shouldRewardNextAlert action build a fresh dialog
                                                // with its new reward.
                                                if (shouldRewardNextAlertDialog != null) {
                                                    shouldRewardNextAlertDialog.dismiss();
                                                    shouldRewardNextAlertDialog = null;
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                        //设置导航栏的背景颜色
                        else if ("resetNavBarBackgroundColor".equals(action)) {
                            JSONObject dataJo = new JSONObject(json.getString("data"));
                            String hex = dataJo.getString("hex");
                        }
                        //设置导航栏的标题颜色
                        else if ("resetNavBarTitleColor".equals(action)) {
                            JSONObject dataJo = new JSONObject(json.getString("data"));
                            String hex = dataJo.getString("hex");
                        }
                        //设置导航栏返回按钮样式
                        else if ("resetNavBarTintColor".equals(action)) {
                            JSONObject dataJo = new JSONObject(json.getString("data"));
                            String hex = dataJo.getString("hex");
                        }
                        //APP设置导航栏上的右侧按钮
                        else if ("setupNavBarRightButton".equals(action)) {

                            JSONObject dataJo = new JSONObject(json.getString("data"));

                            String title = dataJo.getString("title");
                            String url = dataJo.getString("url");

                            AppLog.e("JsToApp回调：title:" + title);
                        }
                        else if ("resetNavBarTheme".equals(action)) {
                            JSONObject dataJo = new JSONObject(json.getString("data"));

                            String background_color_hex = dataJo.getString("background_color_hex");
                            String tint_color_hex = dataJo.getString("tint_color_hex");
                            String title_color_hex = dataJo.getString("title_color_hex");
                            String status_style_value = dataJo.getString("status_style_value");
                        }
                        else if ("shareToXHS".equals(action)) {
                            JSONObject dataJo = new JSONObject(json.getString("data"));

                            String token = dataJo.getString("token");
                            String surveyId = dataJo.getString("surveyId");
                            String responseId = dataJo.getString("responseId");

                            // A missing key would already have thrown at getString; this check
                            // covers keys that are present but empty, shows a toast, and ends run
                            // without further handling.
                            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(surveyId) || TextUtils.isEmpty(responseId)) {
                                ToastUtil.showShortToast("参数错误,请返回重试");
                                return;
                            }
                        } else if ("showLotteryRewardVideo".equals(action)
                                || "showLotteryResultFeed".equals(action)) {

                        } else if ("removeLotteryResultFeed".equals(action)) {

                        }

                    } catch (JSONException e) {
                        // Any parse failure in any branch ends here; it is only logged, and the
                        // page receives no reply.
                        e.printStackTrace();
                        AppLog.e("异常：" + e.getMessage());
                    }
                }
            });
        }

        /**
         * 参数v2：增加三个参数:("member_code,device_code"),key
         */
        @JavascriptInterface
        public void checkAppV2() {
            // Unlike checkApp, this version always answers the page and reports which inputs were
            // missing instead of returning silently.
            StringBuilder error = new StringBuilder();
            String member_code = "";
            String device_code = "";
            String key = "";
            String value = "";
            String message = "";
            boolean state = false;

            // Each missing input adds its name and a trailing comma to error, and the matching
            // field stays as an empty string.
            if (MyApplication.getInstance().getmAccountBean() == null || TextUtils.isEmpty(MyApplication.getInstance().getmAccountBean().getMemberCode())) {
                error.append("merber_code,");
            } else {
                member_code = MyApplication.getInstance().getmAccountBean().getMemberCode();
            }
            // A device code of 0 counts as missing; any other number is sent as its decimal text.
            if (HttpManager.getInstance().getDevice() == 0) {
                error.append("device_code,");
            } else {
                device_code = HttpManager.getInstance().getDevice() + "";
            }
            if (TextUtils.isEmpty(HttpManager.getInstance().getLdcKey())) {
                error.append("key,");
            } else {
                key = HttpManager.getInstance().getLdcKey();
            }

            // The hash is only computed when all three inputs are present: the lowercase MD5 of
            // member_code + device_code + key, with state set to true; otherwise value stays empty
            // and state stays false.
            if (!TextUtils.isEmpty(member_code)
                    && !TextUtils.isEmpty(device_code)
                    && !TextUtils.isEmpty(key)) {
                value = member_code + device_code + key;
                value = StringUtils.md5(value);
                value = value.toLowerCase();
                AppLog.e("----------------checkApp2：" + value);
                state = true;
            }
            // Drops the last comma, for example "merber_code,key," becomes "merber_code,key"; when
            // nothing is missing, message stays empty.
            if (!TextUtils.isEmpty(error.toString())) {
                message = error.substring(0, error.length() - 1);
            }

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("action", "checkAppV2");

            Map<String, Object> map2 = new HashMap<String, Object>();
            map2.put("member_code", member_code);
            map2.put("device_code", device_code);
            map2.put("value", value);
            map2.put("message", message);
            // device_type is always the string "1", and state is sent as the text "true" or
            // "false", not as a boolean.
            map2.put("device_type", "1");
            map2.put("state", state + "");
            map.put("response", map2);

            Gson gson = new Gson();
            // HashMap gives no fixed key order, so the page must read fields by name rather than
            // by position.
            String jsonObject = gson.toJson(map);
            String result = ConfigUtil.base64Replace(jsonObject);

            AppLog.e("----------------checkApp3：" + jsonObject);
            final String htm = "javascript: callbackData('" + result + "')";
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.evaluateJavascript(htm, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                AppLog.e("执行JS结果:" + s);
                            }
                        });
                    }
                }
            });
        }

        /**
         * 参数v1：member_code,device_code,value
         */
        @JavascriptInterface
        public void checkApp() {
            // Without an account bean the page gets no callback at all, so page scripts waiting on
            // this call receive nothing.
            if (MyApplication.getInstance().getmAccountBean() == null) {
                return;
            }
            // Parts are concatenated without checking for empty values; the numeric device code is
            // appended as its decimal text, so a device of 0 contributes "0".
            String value = MyApplication.getInstance().getmAccountBean().getMemberCode() +
                    HttpManager.getInstance().getDevice() + HttpManager.getInstance().getLdcKey();
            value = StringUtils.md5(value);
            value = value.toLowerCase();
            AppLog.e("----------------checkApp2：" + value);

            // Unlike checkAppV2, the reply is the bare hash string rather than an {action,
            // response} envelope and is not passed through base64Replace.
            final String htm = "javascript: callbackData('" + value + "')";
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.evaluateJavascript(htm, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                AppLog.e("执行JS结果:" + s);
                            }
                        });
                    }
                }
            });
        }

        /**
         * 调用小红书悬赏
         *
         * @param articleId
         * @param text
         * @param showDialog
         * @param title
         * @param message
         * @param cancelBtnTitle
         * @param okBtnTitle
         */
        @JavascriptInterface
        public void xhsComment(final String articleId, final String text, final boolean showDialog, final String title, final String message, final String cancelBtnTitle, final String okBtnTitle) {
            AppLog.e("jsRequset的xhsComment:" + articleId);
            // Forwarded to the UI thread because xhsCommentAlert may build and show a dialog.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    xhsCommentAlert(articleId, text, showDialog, title, message, cancelBtnTitle, okBtnTitle);
                }
            });
        }
    }

    /**
     * text goes to ConfigUtil.copy before either branch, so it is copied whether or not the dialog
     * is shown and whether the user confirms or cancels.
     */
    private void xhsCommentAlert(final String articleId, String text, boolean showDialog, String title, String message, String cancelBtnTitle, String okBtnTitle) {
        ConfigUtil.copy(text);

        if (showDialog) {
            final OkCancelDialog okCancelDialog = new OkCancelDialog(getActivity());
            // setValue takes the ok label before the cancel label, the reverse of this method's
            // own parameter order, so the two must not be swapped when passing them on.
            okCancelDialog.setValue(title, message, okBtnTitle, cancelBtnTitle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the confirm button opens the article through
                            // ConfigUtil.toXHSDetail; cancel just dismisses, and the copied text
                            // remains either way.
                            ConfigUtil.toXHSDetail(getActivity(), articleId);
                            okCancelDialog.dismiss();
                        }
                    }
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                            okCancelDialog.dismiss();
                        }
                    });
            okCancelDialog.show();
        } else {
            ConfigUtil.toXHSDetail(getActivity(), articleId);
        }
    }

    /**
     * 单纯请求方法
     *
     * @param action
     * @param method
     * @param url
     * @param jo
     */
    private void jsRequset(final String action, final String method, final String url, Object jo) {
        // Generic relay: the page's url, method and data go to SubjectServiceImpl.jsInterface, and
        // success and failure bodies are both returned through callbackData tagged with the same
        // action.
        SubjectServiceImpl.getInstance().jsInterface(url, method, jo, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(final String result) {
                // Drops the result if the fragment is detached or its activity is finishing, since
                // no UI thread or page is left to deliver it to.
                if (getActivity() == null
                        || getActivity().isFinishing()) {
                    return;
                }
                if (webView != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The response body must be JSON object text; otherwise the
                                // JSONException is printed and the page gets no reply.
                                JSONObject jo = new JSONObject(result);
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("action", action);
                                map.put("response", jo);
                                JSONObject jsonObject = new JSONObject(map);
                                AppLog.e("js参数:" + jsonObject.toString());
                                String htm = "javascript: callbackData('" + ConfigUtil.base64Replace(jsonObject.toString()) + "')";
                                //html环境
                                webView.evaluateJavascript(htm, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(final String result, final int code, final String message) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jo = new JSONObject(result);
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("action", action);
                            map.put("response", jo);
                            JSONObject jsonObject = new JSONObject(map);
                            String htm = "javascript: callbackData('" + ConfigUtil.base64Replace(jsonObject.toString()) + "')";
                            AppLog.e("返回给JS结果:" + htm);
                            if (webView != null) {
                                //html环境
                                webView.evaluateJavascript(htm, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Shared parser for JsToApp payloads; exchangeEndToWechatMiniAppBean below keeps the last bean
     * it produced.
     */
    private Gson gson = new Gson();
    private ExchangeEndToWechatMiniAppBean exchangeEndToWechatMiniAppBean;
}
