// Stand-in for the modified Volley the app was built against: com.android.volley.Request, with the
// app's variant parameter hooks (Map<String, Object> getParams() and String getStrParams()) and a
// JSON body. Only the members the app and this stand-in's RequestQueue use.
package com.android.volley;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

public abstract class Request<T> {

    /** HTTP methods, numbered as in Volley. */
    public interface Method {
        int DEPRECATED_GET_OR_POST = -1;
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }

    private static final String DEFAULT_PARAMS_ENCODING = "UTF-8";

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private Object mTag;
    private volatile boolean mCanceled;

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public Request<?> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    /** After this no callback of the request is delivered. */
    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /** Extra request headers; none by default. */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    /** Parameters sent as a JSON object when getStrParams() is empty; none by default. */
    protected Map<String, Object> getParams() throws AuthFailureError {
        return null;
    }

    /** A ready-made body string; when non-empty it is sent as is instead of getParams(). */
    protected String getStrParams() throws AuthFailureError {
        return null;
    }

    protected String getParamsEncoding() {
        return DEFAULT_PARAMS_ENCODING;
    }

    public String getBodyContentType() {
        return "application/json; charset=" + getParamsEncoding();
    }

    /**
     * The body: getStrParams() when non-empty, else getParams() as a JSON object, or null when
     * there are no parameters. The queue sends a body only for POST, PUT and PATCH.
     */
    public byte[] getBody() throws AuthFailureError {
        String text = getStrParams();
        if (text == null || text.length() == 0) {
            Map<String, Object> params = getParams();
            if (params == null) {
                return null;
            }
            text = new JSONObject(params).toString();
        }
        try {
            return text.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
        }
    }

    /**
     * The address to open: for a request without a body (GET, DELETE) the getParams() map is
     * appended as a query string, as the app's GET calls with a map expect.
     */
    String getUrlWithParams() throws AuthFailureError {
        Map<String, Object> params = getParams();
        if (mMethod != Method.GET && mMethod != Method.DELETE || params == null || params.isEmpty()) {
            return getUrl();
        }
        StringBuilder url = new StringBuilder(getUrl());
        char separator = getUrl().indexOf('?') < 0 ? '?' : '&';
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                url.append(separator).append(URLEncoder.encode(entry.getKey(), getParamsEncoding()))
                        .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), getParamsEncoding()));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
        }
        return url.toString();
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
