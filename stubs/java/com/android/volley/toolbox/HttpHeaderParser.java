// Stand-in for the modified Volley the app was built against:
// com.android.volley.toolbox.HttpHeaderParser, reading the charset and cache headers of a reply.
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpHeaderParser {

    private static final String DEFAULT_CHARSET = "UTF-8";

    /** The charset parameter of the Content-Type header, or UTF-8 when there is none. */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = header(headers, "Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    String charset = pair[1].trim();
                    if (charset.length() > 1 && charset.startsWith("\"") && charset.endsWith("\"")) {
                        charset = charset.substring(1, charset.length() - 1);
                    }
                    if (charset.length() > 0) {
                        return charset;
                    }
                }
            }
        }
        // Public Volley falls back to ISO-8859-1 when Content-Type names no charset, but this stub
        // falls back to UTF-8.
        return DEFAULT_CHARSET;
    }

    /** A cache entry describing the reply (this stand-in's queue does not cache). */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = header(headers, "ETag");
        entry.serverDate = parseDate(header(headers, "Date"));
        entry.lastModified = parseDate(header(headers, "Last-Modified"));
        // Unlike public Volley, ttl and softTtl are never set from Cache-Control or Expires here,
        // and a no-store reply still gets an entry rather than null.
        entry.responseHeaders = headers;
        return entry;
    }

    private static String header(Map<String, String> headers, String name) {
        if (headers == null) {
            return null;
        }
        String value = headers.get(name);
        if (value != null) {
            return value;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static long parseDate(String value) {
        if (value == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
