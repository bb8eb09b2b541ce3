/*
 * Posts form fields and files as one multipart body on a background thread and reports the outcome
 * through Volley-style callbacks. The caller supplies all inputs to the constructor, then calls
 * request, which starts a new thread whose run sends once. Both listeners are therefore invoked on
 * that worker thread, not the caller's. The AndroidHttpClient used for the post is closed in
 * finally whenever it was created.
 */
package com.cybevio.zhuandian.http.client;

import android.net.http.AndroidHttpClient;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cybevio.zhuandian.help.AppLog;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.util.EntityUtils;

public class HttpRequestFileClient implements Runnable{

    private String url = "";
    private Map<String, String> params = null;
    private List<File> files = null;
    private Response.Listener<String> listener = null;
    private Response.ErrorListener errorListener = null;

    public HttpRequestFileClient(String url, Map<String, String> params, List<File> files,
                                 Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.params = params;
        this.files = files;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void request() {
        // Each call starts a fresh thread rather than using the shared pool, so calling it twice
        // sends the request twice.
        new Thread(this).start();
    }

    @Override
    public void run() {
        send();
    }

    private void send() {
        AndroidHttpClient httpclient = null;
        try {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();

            if (params != null && params.size() > 0) {
                Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    // Every map entry becomes one text part named by its key; a null or empty map
                    // adds no parts.
                    builder.addTextBody(entry.getKey(), entry.getValue(), ContentType.create("multipart/form-data","UTF-8"));
                }
            }

            if (files != null && files.size() > 0) {
                for (File file : files) {
                    // The part name is the file's absolute path while the sent filename is only
                    // its last segment, e.g. /sdcard/a.jpg gives part "/sdcard/a.jpg" and filename
                    // "a.jpg".
                    builder.addBinaryBody(file.getAbsolutePath(),
                            file,
                            ContentType.create("multipart/form-data","UTF-8"),
                            file.getName());
                }
            }

            // 发送请求
            httpclient = AndroidHttpClient.newInstance("");

            HttpPost httppost = new HttpPost(url);
            httppost.setEntity(builder.build());

            HttpResponse response = httpclient.execute(httppost);
            int statecode = response.getStatusLine().getStatusCode();
            AppLog.e("url=" + url + ", statecode=" + statecode);
            // Only status 200 counts as success, and then the body is decoded as UTF-8; any other
            // code, such as 404 or 500, reaches the error listener with a null error, so handlers
            // must accept null.
            if (statecode == HttpStatus.SC_OK) {
                String result = EntityUtils.toString(response.getEntity(), "UTF-8");
                if (listener != null) {
                    listener.onResponse(result);
                }
            } else {
                if (errorListener != null) {
                    errorListener.onErrorResponse(null);
                }
            }
        } catch (Exception e) {
            AppLog.e("url=" + url + ", message=" + e.getMessage() + ", localizedMessage=" + e.getLocalizedMessage());
            e.printStackTrace();
            // Network, I/O and entity failures, including an exception thrown by the response
            // listener itself, end here and reach the error listener with the exception's
            // localized message.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e.getLocalizedMessage()));
            }
        } finally {
            // httpclient is still null if an exception occurs before it is created, hence the
            // check.
            if (httpclient != null) {
                httpclient.close();
            }
        }
    }
}
