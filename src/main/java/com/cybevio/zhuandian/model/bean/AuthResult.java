/*
 * Turns the authorization result map into three strings. The constructor copies resultStatus from
 * the map, then splits result on ampersands and keeps the result_code and user_id values,
 * optionally without their quotes. Other keys and pairs are ignored. Fields stay null when the map
 * is null, when result is missing or empty, or when a pair is absent.
 */
package com.cybevio.zhuandian.model.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 作用: 支付宝授权结果
 *
 * Built from the map that AuthTask.authV2 returns. The map holds resultStatus, result and memo;
 * result is a query string such as
 * {@code success="true"&result_code="200"&auth_code="xxx"&user_id="2088..."}, from which
 * result_code and user_id are taken.
 */
public class AuthResult {
    private String resultStatus;
    /**
     * "200" means the authorization succeeded, when resultStatus is also "9000".
     */
    private String resultCode;
    private String userId;

    /**
     * @param rawResult      the map returned by AuthTask.authV2; null leaves every field null
     * @param removeBrackets whether to strip the double quotes around each value in result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        // Stays null unless the map has a result key; the loop visits every entry, so entry order
        // does not matter.
        String result = null;
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            }
        }
        // Covers both a missing and an empty result; resultStatus may already be set at this
        // point.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Example: success="true"&result_code="200" gives two pairs; only the second matches,
        // yielding 200 with quotes removed, or "200" with them kept.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = getValue("result_code=", pair, removeBrackets);
            } else if (pair.startsWith("user_id=")) {
                userId = getValue("user_id=", pair, removeBrackets);
            }
        }
    }

    /**
     * Returns the part of pair after header, without the surrounding quotes when removeBrackets is
     * set. Example: header "user_id=" and pair {@code user_id="2088"} give 2088.
     */
    private String getValue(String header, String pair, boolean removeBrackets) {
        String value = pair.substring(header.length());
        if (removeBrackets) {
            // Each quote is removed only if present, so an unquoted value passes through unchanged
            // and a lone quote becomes empty.
            if (value.startsWith("\"")) {
                value = value.substring(1);
            }
            if (value.endsWith("\"")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUserId() {
        return userId;
    }
}
