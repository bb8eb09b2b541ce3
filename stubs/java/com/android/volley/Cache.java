// Stand-in for the modified Volley the app was built against: com.android.volley.Cache, kept only
// for its Entry type (the result of HttpHeaderParser.parseCacheHeaders). This queue caches nothing.
package com.android.volley;

import java.util.Map;

public interface Cache {

    /**
     * Lacks Volley's ttl and softTtl expiry fields.
     */
    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public Map<String, String> responseHeaders;
    }
}
