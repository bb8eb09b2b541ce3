/*
 * Builds a Volley POST request whose body is a multipart entity made of text fields plus either
 * one file or a map of named files. The entity is built once in the constructor and then reused by
 * getHeaders, getBodyContentType and getBody, which Volley calls when it sends the request. The
 * response bytes are decoded to a string and handed to the listener. If building fails, the error
 * listener is told at once with a null error, before the request is ever queued.
 */
package com.cybevio.zhuandian.http.client;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cybevio.zhuandian.help.AppLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class HttpRequestStreamClient extends Request<String> {

    private final Response.Listener<String> mListener;
    private Map<String, Object> parameter = null;
    private File file = null;
    private Map<String, File> files = null;
    private HttpEntity entity = null;


    /**
     * Creates a new POST request.
     *
     * @param url           URL to fetch the string at
     * @param parameter     Map[String, String] to post with the request
     * @param file          file to upload
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public HttpRequestStreamClient(String url, Map<String, Object> parameter, File file,
                                   Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // super must run first; it stores the POST method, URL and error listener that Volley uses
        // for failures after sending.
        super(Method.POST, url, errorListener);
        this.parameter = parameter;
        this.mListener = listener;

        try {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();


            // Parameters go into the body as multipart text parts, not as a URL-encoded form.
            if (this.parameter != null && this.parameter.size() > 0) {
                Iterator<Map.Entry<String, Object>> it = this.parameter.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> entry = it.next();
                    // Each value is sent as its text; a null value throws, which is caught below.
                    builder.addTextBody(entry.getKey(), entry.getValue().toString(), ContentType.create("multipart/form-data","UTF-8"));
                }
            }

            // 上传的文件
            if (file != null) {
                // Only this single-file constructor records the file; its part name is the
                // absolute path and the sent filename its last segment.
                this.file = file;
                builder.addBinaryBody(file.getAbsolutePath(),
                        file,
                        ContentType.create("multipart/form-data","UTF-8"),
                        file.getName());
            }

            // If any step above throws, this line is skipped and entity stays null.
            entity = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("HttpRequestStreamClient, e=" + e);
            // This runs inside the constructor, on the calling thread, before the request is added
            // to any queue; handlers must accept a null error.
            if (errorListener != null) {
                errorListener.onErrorResponse(null);
            }
        }
    }

    /**
     * Creates a new POST request.
     *
     * @param url           URL to fetch the string at
     * @param parameter     Map[String, String] to post with the request
     * @param files         files to upload, keyed by part name
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public HttpRequestStreamClient(String url, Map<String, Object> parameter, Map<String, File> files,
                                   Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.parameter = parameter;
        this.files = files;
        this.mListener = listener;

        try {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();

            if (this.parameter != null && this.parameter.size() > 0) {
                Iterator<Map.Entry<String, Object>> it = this.parameter.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> entry = it.next();
                    builder.addTextBody(entry.getKey(), entry.getValue().toString(), ContentType.create("multipart/form-data","UTF-8"));
                }
            }

            // Here the map key is the part name, e.g. key "avatar" with file /x/p.png gives part
            // "avatar" and filename "p.png"; each file's length is logged before it is added.
            if (this.files != null && this.files.size() > 0) {
                for (Map.Entry<String, File> entry : this.files.entrySet()) {
                    AppLog.e("HttpRequestStreamClient - add file - " + entry.getKey() + ", length=" + entry.getValue().length());
                    builder.addBinaryBody(entry.getKey(),
                            entry.getValue(),
                            ContentType.create("multipart/form-data","UTF-8"),
                            entry.getValue().getName());
                }
            }

            entity = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("HttpRequestStreamClient, e=" + e);
            if (errorListener != null) {
                errorListener.onErrorResponse(null);
            }
        }
    }

    @Override
    protected Map<String, Object> getParams() throws com.android.volley.AuthFailureError {
        // Returns the caller's map as given, which may be null.
        return parameter;
    }


    /**
     * 设置头信息
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on every call; the entity's own Content-Type, which carries the
        // multipart boundary, is put last and replaces the octet-stream value stored under the
        // same key.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Connection", "Keep-Alive");
        headers.put("Content-Type", "application/octet-stream");
        headers.put("Charsert", "" + getParamsEncoding());
        Header header = entity.getContentType();
        headers.put(header.getName(), header.getValue());
        return headers;
    }

    /**
     * 内容类型
     */
    @Override
    public String getBodyContentType() {
        // Volley sends this as the body type, so it matches the boundary the builder wrote into
        // the body.
        return entity.getContentType().getValue();
    }

    /**
     * 重写getBody
     */
    @Override
    public byte[] getBody() {
        try {
            // The buffer is presized to the entity's content length, and writeTo streams every
            // text and file part into memory, so the whole upload is held as one byte array.
            ByteArrayOutputStream bos = new ByteArrayOutputStream((int) entity.getContentLength());
            entity.writeTo(bos);
            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a write failure the stack trace is printed and null is returned as the body.
        return null;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the response headers; if it names an unsupported encoding,
            // the platform default charset is used instead.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Cache headers from the response are kept so Volley's cache can store the result.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls this on its delivery thread after parsing succeeds; mListener must not be
        // null here.
        mListener.onResponse(response);
    }
}
