// Stand-in for the modified Volley the app was built against: com.android.volley.NetworkResponse,
// the raw status, body and headers of an HTTP reply.
package com.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * Lacks Volley's notModified, networkTimeMs and allHeaders fields.
 */
public class NetworkResponse {

    public final int statusCode;
    public final byte[] data;
    /** Response headers, looked up without regard to case when built by the RequestQueue. */
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data != null ? data : new byte[0];
        this.headers = headers != null ? headers : Collections.<String, String>emptyMap();
    }
}
