/*
 * Stand-in for android.net.http.AndroidHttpClient, which Android removed from the framework in
 * API 23 (it lives on in the org.apache.http.legacy library): an Apache HttpClient from the served
 * httpclient 4.5 with the given user agent, which close() shuts down.
 */
package android.net.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

public final class AndroidHttpClient {
    private final CloseableHttpClient client;

    private AndroidHttpClient(String userAgent) {
        // Builder defaults follow redirects with no timeouts; the platform client disables
        // redirects and uses 60-second timeouts.
        client = HttpClientBuilder.create().setUserAgent(userAgent).build();
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return client.execute(request);
    }

    public void close() {
        try {
            client.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
