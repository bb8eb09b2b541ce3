package com.cybevio.zhuandian.http.client;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cybevio.zhuandian.help.ConfigHelp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A StringRequest that gathers form parameters or a preset string body and takes its headers from
 * ConfigHelp.
 */
public class HttpRequestStringClient extends StringRequest {

    private String url = "";
    private Map<String, Object> parameter = null;
    private String parameterStr = "";
    private String tokenNew = null;

    /**
     * Creates a new request with the given method.
     *
     * @param method  the request {@link Method} to use
     * @param url     URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public HttpRequestStringClient(int method, String url, Response.Listener<String> listener,
                                   Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.url = url;
        this.parameter = new HashMap<String, Object>();
    }

    @Override
    protected Map<String, Object> getParams() throws com.android.volley.AuthFailureError {
        return parameter;
    }

    @Override
    protected String getStrParams() throws AuthFailureError {
        return parameterStr;
    }

    public void addParameter(String parameterStr) {
        // Replaces any earlier string, and is separate from the key/value map.
        this.parameterStr = parameterStr;
    }

    public void addParameter(String key, String value) {
        // A repeated key overwrites its earlier value.
        this.parameter.put(key, value);
    }

    /**
     * A null map is ignored; entries are copied into the parameter map and replace matching keys.
     */
    public void addParameter(Map<String, Object> map) {
        if (map != null) {
            Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                parameter.put(entry.getKey(), entry.getValue());
            }
        }
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers are looked up for this request's URL every time Volley asks, not stored when the
        // request is built.
        return ConfigHelp.getHeaderContent(getUrl());
    }
}
