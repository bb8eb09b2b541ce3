/*
 * Stand-in for android.net.http.AndroidHttpClient, which Android removed from the framework in
 * API 23 (it lives on in the org.apache.http.legacy library): an Apache HttpClient from the served
 * httpclient 4.5 with the given user agent.
 */
package android.net.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

public final class AndroidHttpClient {
    private AndroidHttpClient() {
    }

    public static HttpClient newInstance(String userAgent) {
        return HttpClientBuilder.create().setUserAgent(userAgent).build();
    }
}
