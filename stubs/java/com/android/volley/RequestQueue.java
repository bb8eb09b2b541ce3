// Stand-in for the modified Volley the app was built against: com.android.volley.RequestQueue, a
// small working queue that runs each request on a thread pool over java.net.HttpURLConnection and
// delivers the listener and error callbacks on the Android main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {

    /** Connect and read timeout of each request. */
    private static final int TIMEOUT_MS = 15000;

    private final ExecutorService mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> mCurrentRequests = Collections.synchronizedSet(new HashSet<Request<?>>());

    public RequestQueue(int threadPoolSize) {
        final AtomicInteger count = new AtomicInteger();
        mExecutor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "Volley-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    /**
     * Volley's queue runs nothing until start() and answers from its cache first; here each
     * request goes straight to the thread pool and the network.
     */
    public <T> Request<T> add(final Request<T> request) {
        mCurrentRequests.add(request);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                process(request);
            }
        });
        return request;
    }

    /** Cancels every queued or running request whose tag equals the given one. */
    public void cancelAll(Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        synchronized (mCurrentRequests) {
            for (Request<?> request : mCurrentRequests) {
                if (tag.equals(request.getTag())) {
                    request.cancel();
                }
            }
        }
    }

    private <T> void process(Request<T> request) {
        try {
            if (request.isCanceled()) {
                return;
            }
            NetworkResponse networkResponse;
            try {
                networkResponse = perform(request);
            } catch (VolleyError e) {
                postError(request, e);
                return;
            } catch (SocketTimeoutException e) {
                postError(request, new TimeoutError(e));
                return;
            } catch (IOException e) {
                postError(request, new NoConnectionError(e));
                return;
            } catch (RuntimeException e) {
                postError(request, new VolleyError(e));
                return;
            }

            int status = networkResponse.statusCode;
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) {
                postError(request, new AuthFailureError(networkResponse));
                return;
            }
            if (status < 200 || status > 299) {
                postError(request, new ServerError(networkResponse));
                return;
            }

            Response<T> response;
            try {
                response = request.parseNetworkResponse(networkResponse);
            } catch (RuntimeException e) {
                postError(request, new VolleyError(e));
                return;
            }
            if (response == null) {
                postError(request, new VolleyError("No response parsed"));
            } else if (response.isSuccess()) {
                postResponse(request, response.result);
            } else {
                postError(request, response.error);
            }
        } finally {
            mCurrentRequests.remove(request);
        }
    }

    private NetworkResponse perform(Request<?> request) throws IOException, AuthFailureError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrlWithParams()).openConnection();
        try {
            // One attempt with these 15-second timeouts; Volley's default retry policy waits 2.5
            // seconds and retries once on a timeout.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            connection.setDoInput(true);

            Map<String, String> headers = request.getHeaders();
            boolean hasContentType = false;
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() == null || header.getValue() == null) {
                        continue;
                    }
                    connection.setRequestProperty(header.getKey(), header.getValue());
                    if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                        hasContentType = true;
                    }
                }
            }

            boolean withBody = false;
            switch (request.getMethod()) {
                case Request.Method.DEPRECATED_GET_OR_POST:
                case Request.Method.GET:
                    connection.setRequestMethod("GET");
                    break;
                case Request.Method.POST:
                    connection.setRequestMethod("POST");
                    withBody = true;
                    break;
                case Request.Method.PUT:
                    connection.setRequestMethod("PUT");
                    withBody = true;
                    break;
                case Request.Method.DELETE:
                    connection.setRequestMethod("DELETE");
                    break;
                case Request.Method.HEAD:
                    connection.setRequestMethod("HEAD");
                    break;
                case Request.Method.OPTIONS:
                    connection.setRequestMethod("OPTIONS");
                    break;
                case Request.Method.TRACE:
                    connection.setRequestMethod("TRACE");
                    break;
                case Request.Method.PATCH:
                    // HttpURLConnection has no PATCH; sent as POST with the usual override header.
                    connection.setRequestMethod("POST");
                    // Volley's HurlStack sets PATCH as the method itself rather than sending POST
                    // with this header.
                    connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                    withBody = true;
                    break;
                default:
                    throw new IllegalStateException("Unknown method type " + request.getMethod());
            }

            if (withBody) {
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    if (!hasContentType) {
                        connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    }
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                }
            }

            int statusCode = connection.getResponseCode();
            if (statusCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }

            Map<String, String> responseHeaders = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                List<String> values = header.getValue();
                if (header.getKey() != null && values != null && !values.isEmpty()) {
                    responseHeaders.put(header.getKey(), values.get(values.size() - 1));
                }
            }

            byte[] data = new byte[0];
            boolean hasBody = request.getMethod() != Request.Method.HEAD
                    && !(100 <= statusCode && statusCode < 200)
                    && statusCode != HttpURLConnection.HTTP_NO_CONTENT
                    && statusCode != HttpURLConnection.HTTP_NOT_MODIFIED;
            if (hasBody) {
                InputStream in;
                try {
                    in = connection.getInputStream();
                } catch (IOException e) {
                    in = connection.getErrorStream();
                }
                if (in != null) {
                    data = readAll(in);
                }
            }
            return new NetworkResponse(statusCode, data, responseHeaders);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }

    private <T> void postResponse(final Request<T> request, final T result) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    request.deliverResponse(result);
                }
            }
        });
    }

    private void postError(final Request<?> request, final VolleyError error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!request.isCanceled()) {
                    request.deliverError(error);
                }
            }
        });
    }
}
