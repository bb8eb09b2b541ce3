/*
 * Runs a two-step upload for a scene. start checks the local file, asks the server for a signed
 * post policy through the subject service, parses it into a PostPolicy and builds the object key.
 * It then queues the HTTP form upload on a single background thread, which posts the policy fields
 * and the file as multipart/form-data to the policy host. The file's public address or an error is
 * reported through mainHandler, so callers can touch views directly. The shared instance also
 * keeps the latest policy bean in mOSSPolicyBean for other code to read.
 */
package com.cybevio.zhuandian.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.IOSSPolicyBean;
import com.cybevio.zhuandian.model.bean.OSSPolicyBean;
import com.cybevio.zhuandian.service.ISubjectService;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads a local file to Aliyun OSS for a scene (avatar, ID card, task photo, recording).
 * <p>
 * For each upload the server is first asked for a signed post policy of the scene; the file is
 * then sent straight to the bucket as a multipart form POST carrying the policy fields. Both
 * listener methods are called on the main thread.
 */
public class OSSDataOperation {

    private static final String TAG = "OSSDataOperation";
    /**
     * Timeouts are in milliseconds: 20 s to connect, and 60 s between reads while waiting for the
     * response.
     */
    private static final int CONNECT_TIMEOUT = 20_000;
    private static final int READ_TIMEOUT = 60_000;
    /**
     * Multipart bodies need CRLF line endings; LF alone does not separate parts.
     */
    private static final String LINE_END = "\r\n";

    /**
     * volatile, so the double-checked getInstance never hands out a partly built instance.
     */
    private static volatile OSSDataOperation instance;

    /**
     * The policy of the latest successful policy request, or null before the first one. Its
     * cname is the domain uploaded files are reached at.
     */
    public OSSPolicyBean mOSSPolicyBean;

    private final ISubjectService subjectService;
    private final ExecutorService uploadExecutor;
    /**
     * Bound to the main looper. Every listener result is posted through it, including failures
     * found in start itself, so a result never arrives synchronously inside start.
     */
    private final Handler mainHandler;
    private final Gson gson;

    public interface OSSUploadFileListener {
        /**
         * @param url address of the uploaded file: the policy's cname (or host) + "/" + object key
         */
        void fileSuccess(String url);

        /**
         * @param message why the upload failed
         */
        void fileFail(String message);
    }

    private OSSDataOperation() {
        subjectService = SubjectServiceImpl.getInstance();
        // One upload at a time, in the order they were started.
        uploadExecutor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        gson = new Gson();
    }

    public static OSSDataOperation getInstance() {
        // Double-checked locking: the first, unlocked check keeps later calls lock-free, and the
        // second stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (OSSDataOperation.class) {
                if (instance == null) {
                    instance = new OSSDataOperation();
                }
            }
        }
        return instance;
    }

    /**
     * Object key prefix (ending in "/") under which the photos of one question of a photo task
     * are stored, e.g. "paipai/12/34/".
     */
    public String getOssObjectPaiPaiKey(String surveyId, String questionId) {
        // The ids are inserted exactly as given, so a null id becomes the text "null" in the key.
        return "paipai/" + surveyId + "/" + questionId + "/";
    }

    /**
     * Uploads filePath with the object key middlePath + file name. An empty middlePath puts the
     * file in the directory given by the scene's policy.
     */
    public void start(int scene, String filePath, String middlePath, OSSUploadFileListener listener) {
        // Passes keyIsFullPath as false, so the local file name is always appended to middlePath
        // or to the policy dir.
        start(scene, filePath, middlePath, false, listener);
    }

    /**
     * @param scene        the scene the server signs the policy for
     * @param filePath     local file to upload
     * @param middlePath   object key prefix; when keyIsFullPath is true, the key itself without
     *                     the file extension
     * @param keyIsFullPath true when middlePath already names the object: the key becomes
     *                     middlePath + the local file's extension, e.g. "a/b/rec" and
     *                     "/x/rec.wav" give "a/b/rec.wav"
     * @param listener     gets the result on the main thread; may be null
     */
    public void start(final int scene, final String filePath, final String middlePath,
                      final boolean keyIsFullPath, final OSSUploadFileListener listener) {
        // Checked before any network call, so a missing file fails without requesting a policy;
        // the failure still arrives through the main-thread post.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            notifyFail(listener, "文件不存在：" + filePath);
            return;
        }
        // The slow part is moved off the policy callback: the callback only parses the policy and
        // builds the key, then hands the upload to uploadExecutor.
        subjectService.ossPolicy(TAG, scene, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String strResult) {
                final PostPolicy policy;
                try {
                    // JSONException covers a response body that is not a JSON object.
                    policy = parsePolicy(strResult);
                } catch (JSONException e) {
                    notifyFail(listener, "上传参数解析失败");
                    return;
                }
                if (policy == null) {
                    notifyFail(listener, "上传参数无效");
                    return;
                }
                // The key is computed before queueing; when middlePath is empty it comes from the
                // policy's dir.
                final String key = buildKey(filePath, middlePath, keyIsFullPath, policy.dir);
                // Queued uploads run strictly one after another, so a long upload delays the ones
                // started after it.
                uploadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        upload(policy, key, new File(filePath), listener);
                    }
                });
            }

            @Override
            public void fail(String strMsg, int result, String errMsg) {
                AppLog.e(TAG + " policy failed: " + result + " " + errMsg);
                // The server's error text is shown to the user when present; otherwise a generic
                // message is used.
                notifyFail(listener, TextUtils.isEmpty(errMsg) ? "获取上传参数失败" : errMsg);
            }
        });
    }

    /**
     * Reads the policy fields from the response's data object and keeps the parsed bean in
     * mOSSPolicyBean. Returns null when a field the upload cannot do without is missing.
     */
    private PostPolicy parsePolicy(String response) throws JSONException {
        JSONObject root = new JSONObject(response);
        JSONObject data = root.optJSONObject("data");
        // A response without a data object returns null, which start reports as invalid upload
        // parameters; mOSSPolicyBean then keeps its previous value.
        if (data == null) {
            return null;
        }
        // The whole response is parsed a second time with Gson only to refresh mOSSPolicyBean; the
        // upload itself uses the fields read from the JSONObject below.
        IOSSPolicyBean bean = gson.fromJson(response, IOSSPolicyBean.class);
        if (bean != null && bean.getData() != null) {
            mOSSPolicyBean = bean.getData();
        }
        PostPolicy policy = new PostPolicy();
        // Several spellings are tried in order and the first non-empty one wins, so a data object
        // holding only OSSAccessKeyId still yields the access id.
        policy.accessId = firstNonEmpty(data, "accessid", "accessId", "OSSAccessKeyId");
        policy.policy = firstNonEmpty(data, "policy");
        policy.signature = firstNonEmpty(data, "signature");
        policy.host = firstNonEmpty(data, "host");
        policy.dir = firstNonEmpty(data, "dir");
        policy.callback = firstNonEmpty(data, "callback");
        policy.securityToken = firstNonEmpty(data, "securityToken", "x-oss-security-token");
        policy.cname = firstNonEmpty(data, "cname");
        // dir, callback, securityToken and cname may be missing; they only affect the key, the
        // extra form fields and the reported address.
        if (TextUtils.isEmpty(policy.accessId) || TextUtils.isEmpty(policy.policy)
                || TextUtils.isEmpty(policy.signature) || TextUtils.isEmpty(policy.host)) {
            return null;
        }
        if (!policy.host.startsWith("http://") && !policy.host.startsWith("https://")) {
            policy.host = "https://" + policy.host;
        }
        return policy;
    }

    private static String firstNonEmpty(JSONObject data, String... names) {
        for (String name : names) {
            String value = data.optString(name, "");
            // optString turns a JSON null into the text "null", so that text is treated as missing
            // as well.
            if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * The file name part is taken the same way PaiPaiPhotoDialog does when it reports the
     * uploaded addresses, so the reported address and the stored object agree.
     */
    private static String buildKey(String filePath, String middlePath, boolean keyIsFullPath, String policyDir) {
        String prefix = middlePath == null ? "" : middlePath;
        // The leading slash is dropped because OSS object keys may not begin with '/'.
        if (prefix.startsWith("/")) {
            prefix = prefix.substring(1);
        }
        // Full-path mode keeps middlePath as the key and adds only the local extension; if the
        // file name has no dot, the prefix alone is the key.
        if (keyIsFullPath && !TextUtils.isEmpty(prefix)) {
            String name = ConfigUtil.getPictureNameFromPath(filePath);
            int dot = name.lastIndexOf('.');
            return dot >= 0 ? prefix + name.substring(dot) : prefix;
        }
        // Falls back to the policy dir and adds a '/' after it, so dir "upload/avatar" becomes the
        // prefix "upload/avatar/".
        if (TextUtils.isEmpty(prefix)) {
            prefix = policyDir == null ? "" : policyDir;
            if (!TextUtils.isEmpty(prefix) && !prefix.endsWith("/")) {
                prefix = prefix + "/";
            }
        }
        return prefix + ConfigUtil.getPictureNameFromPath(filePath);
    }

    /**
     * Sends the OSS PostObject form. The file must be the last part of the form.
     */
    private void upload(PostPolicy policy, String key, File file, OSSUploadFileListener listener) {
        // A random boundary is very unlikely to appear inside the file bytes or the field values,
        // which would cut the body short.
        String boundary = "----OSSFormBoundary" + UUID.randomUUID().toString().replace("-", "");
        // LinkedHashMap keeps the fields in the order they are put below, and that is the order
        // they are written.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("key", key);
        fields.put("policy", policy.policy);
        fields.put("OSSAccessKeyId", policy.accessId);
        // Asks OSS to answer 200 instead of its default 204 with an empty body.
        fields.put("success_action_status", "200");
        if (!TextUtils.isEmpty(policy.callback)) {
            // When present, the callback field makes OSS call the application server after it
            // stores the object.
            fields.put("callback", policy.callback);
        }
        if (!TextUtils.isEmpty(policy.securityToken)) {
            // The security token is sent only when the policy was signed with temporary
            // credentials.
            fields.put("x-oss-security-token", policy.securityToken);
        }
        fields.put("signature", policy.signature);

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(policy.host).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // Streams the file instead of buffering the whole body in memory.
            connection.setChunkedStreamingMode(0);

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            for (Map.Entry<String, String> field : fields.entrySet()) {
                // Each text field is written as a boundary line, a Content-Disposition header, a
                // blank line, the value and a CRLF.
                out.write(("--" + boundary + LINE_END).getBytes(StandardCharsets.UTF_8));
                out.write(("Content-Disposition: form-data; name=\"" + field.getKey() + "\"" + LINE_END)
                        .getBytes(StandardCharsets.UTF_8));
                out.write(LINE_END.getBytes(StandardCharsets.UTF_8));
                out.write(field.getValue().getBytes(StandardCharsets.UTF_8));
                out.write(LINE_END.getBytes(StandardCharsets.UTF_8));
            }
            String fileName = file.getName();
            // The part's content type is guessed from the extension, e.g. "a.jpg" gives
            // image/jpeg; unknown extensions fall back to application/octet-stream.
            String contentType = URLConnection.guessContentTypeFromName(fileName);
            if (TextUtils.isEmpty(contentType)) {
                contentType = "application/octet-stream";
            }
            out.write(("--" + boundary + LINE_END).getBytes(StandardCharsets.UTF_8));
            out.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"" + LINE_END)
                    .getBytes(StandardCharsets.UTF_8));
            out.write(("Content-Type: " + contentType + LINE_END).getBytes(StandardCharsets.UTF_8));
            out.write(LINE_END.getBytes(StandardCharsets.UTF_8));
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // The file stream is closed even when a write fails, so the file handle is not
                // left open.
                in.close();
            }
            out.write(LINE_END.getBytes(StandardCharsets.UTF_8));
            // The closing delimiter ends in "--"; without it the form is incomplete.
            out.write(("--" + boundary + "--" + LINE_END).getBytes(StandardCharsets.UTF_8));
            out.flush();
            out.close();

            // Blocks on the upload thread until the response arrives, bounded by READ_TIMEOUT.
            int status = connection.getResponseCode();
            if (status >= 200 && status < 300) {
                // The address is built from the policy and the key, not from the response body, so
                // any callback reply is not read.
                String url = fileUrl(policy, key);
                AppLog.e(TAG + " upload ok: " + url);
                notifySuccess(listener, url);
            } else {
                // Only the status code reaches the listener; the error body goes to the log.
                String body = readBody(connection.getErrorStream());
                AppLog.e(TAG + " upload failed: " + status + " " + body);
                notifyFail(listener, "上传失败（" + status + "）");
            }
        } catch (IOException e) {
            AppLog.e(TAG + " upload error: " + e.getMessage());
            notifyFail(listener, "上传失败：" + e.getMessage());
        } finally {
            if (connection != null) {
                // The connection is released on every path, whether the upload succeeded or
                // failed.
                connection.disconnect();
            }
        }
    }

    private static String fileUrl(PostPolicy policy, String key) {
        String base = TextUtils.isEmpty(policy.cname) ? policy.host : policy.cname;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/" + key;
    }

    private static String readBody(InputStream stream) {
        // getErrorStream returns null when the server sent no body.
        if (stream == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, since the text is only logged.
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            AppLog.e(TAG + " read error body: " + e.getMessage());
        }
        return builder.toString();
    }

    private void notifySuccess(final OSSUploadFileListener listener, final String url) {
        // A null listener skips the post entirely, so no empty runnable is queued.
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.fileSuccess(url);
            }
        });
    }

    private void notifyFail(final OSSUploadFileListener listener, final String message) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.fileFail(message);
            }
        });
    }

    /**
     * The fields of one signed post policy.
     */
    private static class PostPolicy {
        /**
         * Every field holds "" rather than null when the value is absent, because firstNonEmpty
         * never returns null.
         */
        String accessId;
        String policy;
        String signature;
        String host;
        String dir;
        String callback;
        String securityToken;
        String cname;
    }
}
