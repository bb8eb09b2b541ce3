/*
 * Extracts the recognised text from one speech-dictation result. It walks the word-slot array and
 * joins the first candidate of each slot, skipping missing or malformed pieces instead of failing.
 */
package com.cybevio.zhuandian.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the text out of an iflytek dictation (iat) result, which looks like
 * {"sn":1,"ls":false,"ws":[{"bg":0,"cw":[{"w":"今天","sc":0}]},{"cw":[{"w":"天气"}]}]}:
 * each "ws" entry is one word slot and its first "cw" candidate is the best one.
 */
public class JsonParser {

    /**
     * Joins the best candidate of every word slot, e.g. the example above gives "今天天气". A
     * result that does not parse gives the text read so far (possibly "").
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        // Checked before parsing so that null input returns "" without an exception being logged.
        if (json == null) {
            return "";
        }
        try {
            JSONObject joResult = new JSONObject(json);
            // optJSONArray returns null both when "ws" is missing and when it is not an array.
            JSONArray words = joResult.optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONObject slot = words.optJSONObject(i);
                if (slot == null) {
                    // A slot that is not an object, or has no candidates, adds nothing and the
                    // loop moves on.
                    continue;
                }
                JSONArray items = slot.optJSONArray("cw");
                if (items == null || items.length() == 0) {
                    continue;
                }
                JSONObject best = items.optJSONObject(0);
                if (best != null) {
                    // optString gives "" when "w" is missing, so such a candidate adds nothing.
                    ret.append(best.optString("w"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
