/*
 * Builds the header map attached to API requests from two static values and from state held by
 * SPUtils and HttpManager. os and zd appear only after their setters have run; until then they are
 * left out. Each call returns a new HashMap, so a caller may change it without affecting other
 * requests.
 */
package com.cybevio.zhuandian.help;

import android.text.TextUtils;

import com.cybevio.zhuandian.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Request header values shared by every API call. os and zd are set at start-up (zd again before
 * each online-time sample); the rest are read from SPUtils and HttpManager per request.
 */
public class ConfigHelp {
    /**
     * Operating system code, as set by setOs; null until then.
     */
    public static String os;

    /**
     * Encrypted emulator flag, as set by setZd; null until then.
     */
    private static String zd;

    private ConfigHelp() {
    }

    public static void setOs(String value) {
        os = value;
    }

    public static void setZd(String value) {
        zd = value;
    }

    /**
     * Headers for a request to url. Authorization is sent only while a token is stored; a header
     * whose value is still unknown (null) is left out.
     */
    public static Map<String, String> getHeaderContent(String url) {
        Map<String, String> headers = new HashMap<String, String>();
        // SPUtils returns "" for a missing TOKEN, which isEmpty treats like null, so a logged-out
        // user sends no Authorization header.
        String token = SPUtils.getInstance().getString("TOKEN");
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        putIfPresent(headers, "os", os);
        putIfPresent(headers, "zd", zd);
        HttpManager httpManager = HttpManager.getInstance();
        putIfPresent(headers, "version", httpManager.versionCode());
        putIfPresent(headers, "store", httpManager.z_store());
        putIfPresent(headers, "client", httpManager.client);
        // Unlike the headers above, device is always put and never filtered through putIfPresent.
        headers.put("device", String.valueOf(httpManager.getDevice()));
        return headers;
    }

    private static void putIfPresent(Map<String, String> headers, String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
    }
}
