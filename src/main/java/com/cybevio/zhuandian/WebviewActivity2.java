/*
 * Shows a titled web page from an intent URL or, if there is none, from raw HTML, and registers a
 * JavaScript bridge named "APP" that lets page scripts ask the app to make HTTP requests.
 * appPostData parses the page's JSON and hands it to jsRequset, which sends the request through
 * SubjectServiceImpl. Both successful and failed responses are wrapped together with the original
 * action and passed back into the page by calling its callbackData function. The title bar's back
 * area just finishes the activity.
 */
package com.cybevio.zhuandian;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.ValueCallback;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.AndroidBug5497Workaround;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.view.MyWebview;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActivity2 extends BaseActivity {


    LinearLayout titleBack;

    TextView tvTitle;
    MyWebview webView;
    ImageView ivToback;
    TextView tvToback;
    LinearLayout flContent;
    LinearLayout lyRight;
    View viewLineTop;
    ImageView ivShare;
    LinearLayout lyRightDo;
    TextView tvRight;
    private LinearLayout include_title;
    private String url;
    private String html;
    private String title;

    @Override
    public void loadView() {
        setContentView(R.layout.activity_webview2);


        AndroidBug5497Workaround.assistActivity(this);
        fingById();
        include_title = findViewById(R.id.include_title);

        url = getIntent().getStringExtra(ConstantUtil.PARAM_URL);
        html = getIntent().getStringExtra(ConstantUtil.PARAM_DATA_HTML);
        title = getIntent().getStringExtra(ConstantUtil.PARAM_DATA);
        AppLog.e("WebviewActivity的url：" + url);

        // INVISIBLE keeps the right area's space in the title bar, while the GONE items take up no
        // space.
        viewLineTop.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        lyRight.setVisibility(View.INVISIBLE);
        lyRightDo.setVisibility(View.GONE);
        tvTitle.setText(title);

        webView.addJavascriptInterface(new JSBOOK(), "APP");

        // The URL wins when both are present; if both are empty, nothing is loaded. The HTML is
        // loaded with a null base URL.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Page scripts call this as APP.appPostData, because only methods annotated with
     * JavascriptInterface are reachable from the page.
     */
    public class JSBOOK {
        @JavascriptInterface
        public void appPostData(String data) {
            AppLog.e("appPostData："+data);
            // The text must be a JSON object with string keys action, method and url and an object
            // under data. Malformed text or a missing key throws JSONException, which is only
            // printed, so the page never gets a callback.
            JSONObject json = null;
            try {
                json = new JSONObject(data);
                jsRequset(json.getString("action"), json.getString("method"), json.getString("url"), json.getJSONObject("data"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * JS交互，向JS提供API数据
     *
     * @param url    请求的URL
     * @param data   请求的参数
     */
    private void jsRequset(final String action, final String method, final String url, final Object data) {
        // The response callbacks post to the UI thread before touching the WebView. The action is
        // passed through unchanged so the page can match each reply to its request.
        SubjectServiceImpl.getInstance().jsInterface(url, method, data, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String result) {
                // Only the success path skips the reply when the activity is finishing; the fail
                // path always tries to call back.
                if (isFinishing()) {
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);
                            // Example: action "list" with result {"code":0} gives
                            // {"action":"list","response":{"code":0}}, although HashMap doesn't
                            // fix the key order. The JSON is passed through
                            // ConfigUtil.base64Replace and placed inside single quotes in the
                            // script.
                            Map<String, Object> jobj = new HashMap<>();
                            jobj.put("action", action);
                            jobj.put("response", json);

                            JSONObject payload = new JSONObject(jobj);
                            AppLog.e("js参数:" + payload.toString());
                            String data = payload.toString();
                            data = ConfigUtil.base64Replace(data);
                            String jsInterface = "javascript: callbackData('" + data + "')";
                            // The script's return value is ignored.
                            webView.evaluateJavascript(jsInterface, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(String result, int errorCode, String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject json = null;
                        try {
                            // The failure result must itself be JSON; otherwise the JSONException
                            // is printed and the page gets no reply.
                            json = new JSONObject(result);
                            Map<String, Object> jobj = new HashMap<>();
                            jobj.put("action", action);
                            jobj.put("response", json);
                            JSONObject payload = new JSONObject(jobj);
                            String data = payload.toString();
                            data = ConfigUtil.base64Replace(data);
                            String jsInterface = "javascript: callbackData('" + data + "')";
                            AppLog.e("返回给JS结果:" + jsInterface);
                            webView.evaluateJavascript(jsInterface, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 对控件初始化
     */
    private void fingById() {
        // The casts depend on the layout declaring these ids with these view types.
        titleBack = (LinearLayout) findViewById(R.id.title_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (MyWebview) findViewById(R.id.webView);
        ivToback = (ImageView) findViewById(R.id.iv_toback);
        tvToback = (TextView) findViewById(R.id.tv_toback);
        flContent = (LinearLayout) findViewById(R.id.fl_content);
        lyRight = (LinearLayout) findViewById(R.id.ly_right);
        viewLineTop = findViewById(R.id.view_line_top);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        lyRightDo = (LinearLayout) findViewById(R.id.ly_right_do);
        tvRight = (TextView) findViewById(R.id.tv_right);
    }

}
