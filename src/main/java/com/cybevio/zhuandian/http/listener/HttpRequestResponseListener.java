/*
 * Turns Volley's success and error callbacks into one ResponseResult callback pair, tagging each
 * log line with the request url. onErrorResponse treats a bare AuthFailureError as a lost login:
 * it clears the stored TOKEN and REFRESH_TOKEN and reports result 415. Other errors report result
 * -1. onResponse strips line breaks, parses the body as JSON and routes on its "code" field. Every
 * callback is guarded by a null check, so a listener built with the no-argument constructor only
 * logs.
 */
package com.cybevio.zhuandian.http.listener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestResponseListener implements Response.ErrorListener, Response.Listener<String> {

    /**
     * success receives the body with line breaks removed; fail receives a message or that body, a
     * numeric result (415, -1 or the server's code) and a user-facing text.
     */
    public interface ResponseResult {
        void success(String strResult);
        void fail(String strMsg, int result, String errMsg);
    }

    private ResponseResult mResponseResult;
    private String url;

    public HttpRequestResponseListener() {
        // An empty url rather than null keeps the log concatenation and url.replace in onResponse
        // from throwing.
        this.url = "";
    }
    public HttpRequestResponseListener(ResponseResult mResponseResult, String url) {
        this.url = url;
        this.mResponseResult = mResponseResult;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppLog.e("onErrorResponse - url=" + url + ", error=" + error.getMessage());
        String str;
        // Throwable.toString returns just the class name when the message is null, so only an
        // AuthFailureError with no message matches here.
        if ("com.android.volley.AuthFailureError".equals(error.toString())) {
            SPUtils.getInstance().put("TOKEN", "");
            SPUtils.getInstance().put("REFRESH_TOKEN", "");
            if (null != mResponseResult) {
                mResponseResult.fail(error.toString(), 415, "重新登录！");
            }
            // Returning here keeps the generic -1 fail below from firing a second time.
            return;
        } else if (error.networkResponse != null) {
            // Any server reply with a status ends up here, for example a 500 gives "Request
            // failed: gateway timedout (500)".
            str = "Request failed: gateway timedout (" + error.networkResponse.statusCode + ")";
        } else {
            str = "似乎已断开与互联网的连接";
        }
        if (null != mResponseResult) {
            mResponseResult.fail(str, -1, "网络连接失败！");
        }
    }

    @Override
    public void onResponse(String response) {
        // The stripped form, not the raw response, is what gets logged and passed to success or
        // fail.
        String result = response.replaceAll("\r", "").replaceAll("\n", "");
        AppLog.e("onResponse - url=" + url.replace("https", "") + ", result=" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing "code" key throws, and so does a missing "msg"; either one, like
            // unparseable JSON, ends with a fail callback with result -1. 0x00C8 is 200. A code that is not an
            // Integer counts as success.
            if (jsonObject.get("code") instanceof Integer) {
                // An Integer code of 200 calls success; any other, for example 401, calls
                // fail(result, 401, msg).
                if (0x00C8 == jsonObject.getInt("code")) {
                    if (null != mResponseResult) {
                        mResponseResult.success(result);
                    }
                } else {
                    if (null != mResponseResult) {
                        mResponseResult.fail(result, jsonObject.getInt("code"), jsonObject.getString("msg"));
                    }
                }
            } else {
                if (null != mResponseResult) {
                    mResponseResult.success(result);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (null != mResponseResult) {
                mResponseResult.fail(result, -1, "数据解析失败！");
            }
        }
    }
}
