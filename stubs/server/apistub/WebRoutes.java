/*
 * API server stand-in: the endpoints of web pages and their bridges (issue 8): the task survey
 * page and its answers, the share data, the invite QR picture, the OSS upload policy, the OSS
 * bucket itself (upload and download), the files pages link to and the XHS sub-task.
 *
 * Pages, pictures and the bucket are not JSON: they are served from their own contexts on the
 * same HttpServer (ApiServer answers every route with the JSON envelope).
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Gives the app's web pages, the invite QR picture, an in-memory OSS-like bucket and page
 * downloads from ApiServer state, and signs upload policies in its own way rather than as OSS
 * does.
 */
class WebRoutes {
    /** Stored OSS objects: key → bytes (the bucket). */
    static final Map<String, byte[]> bucket = new HashMap<>();

    interface Raw {
        /** Answers the exchange: {status, contentType, body}. */
        Object[] handle(HttpExchange exchange, byte[] body) throws IOException;
    }

    void register(ApiServer api) {
        // ---- the task survey: page (GET /survey/{taskId}?app=…) and its answers
        raw(api, "/survey/", (ex, body) -> {
            String taskId = ex.getRequestURI().getPath().substring("/survey/".length());
            String app = query(ex).getOrDefault("app", "");
            JsonObject survey = survey(api, taskId);
            String who = survey == null ? null : decryptApp(app);
            String[] parts = who == null ? new String[0] : who.split("\\|");
            if (parts.length != 3 || !parts[0].equals(taskId) || userByMemberCode(api, parts[1]) == null) {
                return page(403, "<p>无效的访问</p>");
            }
            return page(200, surveyPage(survey));
        });
        api.user("POST", "/v1/surveys/submit", call -> {
            JsonObject survey = survey(api, call.param("taskId"));
            if (survey == null) {
                throw new ApiServer.ApiError(404, "问卷不存在");
            }
            int userId = call.user.get("id").getAsInt();
            JsonArray responses = array(api, "surveyResponses");
            for (JsonElement e : responses) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("userId").getAsInt() == userId && r.get("taskId").getAsString().equals(call.param("taskId"))) {
                    throw new ApiServer.ApiError(4001, "您已参与过该问卷");
                }
            }
            JsonElement answers = call.body.get("answers");
            int questions = survey.getAsJsonArray("questions").size();
            if (answers == null || !answers.isJsonArray() || answers.getAsJsonArray().size() < questions) {
                throw new ApiServer.ApiError(4002, "请完成所有题目");
            }
            int reward = survey.get("reward").getAsInt();
            JsonObject account = call.user.getAsJsonObject("account");
            account.addProperty("balance", account.get("balance").getAsInt() + reward);
            JsonObject response = new JsonObject();
            response.addProperty("id", responses.size() + 1);
            response.addProperty("userId", userId);
            response.addProperty("taskId", call.param("taskId"));
            response.add("answers", answers);
            response.addProperty("reward", reward);
            responses.add(response);
            recordTaskDone(api, userId, call.param("taskId"), reward);
            JsonObject out = new JsonObject();
            out.addProperty("responseId", response.get("id").getAsInt());
            out.addProperty("reward", reward);
            out.addProperty("balance", account.get("balance").getAsInt());
            out.add("nextTaskId", survey.get("nextTaskId"));
            out.add("rewardNext", survey.get("rewardNext"));
            return out;
        });

        // ---- share data and the invite QR picture
        raw(api, "/v1/qrcode/invite", (ex, body) -> {
            String code = query(ex).getOrDefault("code", "");
            if (userByMemberCode(api, code) == null) {
                return new Object[]{404, "text/plain", "unknown code".getBytes(StandardCharsets.UTF_8)};
            }
            return new Object[]{200, "image/png", qrPng(api.baseUrl() + "/invite?code=" + code)};
        });

        // ---- OSS: the signed policy for a scene, the bucket's PostObject and its files
        api.user("GET", "/v1/oss/policy-screen", call -> {
            JsonObject scenes = api.state.getAsJsonObject("ossScenes");
            String scene = call.param("screen");
            if (!scenes.has(scene)) {
                throw new ApiServer.ApiError(4003, "上传场景不存在");
            }
            // A real OSS PostObject policy is Base64 JSON with an "expiration" and a "conditions"
            // list, and OSS rejects it once it expires. This stub's policy carries only the dir
            // and a random nonce, so it never expires and holds no size or key conditions.
            String policy = Base64.getEncoder().encodeToString(("{\"dir\":\"" + scenes.get(scene).getAsString()
                    + "\",\"nonce\":\"" + UUID.randomUUID() + "\"}").getBytes(StandardCharsets.UTF_8));
            JsonObject issued = new JsonObject();
            issued.addProperty("policy", policy);
            issued.addProperty("userId", call.user.get("id").getAsInt());
            issued.addProperty("dir", scenes.get(scene).getAsString());
            array(api, "ossPolicies").add(issued);
            JsonObject out = new JsonObject();
            out.addProperty("accessid", "stand-in-access-id");
            out.addProperty("policy", policy);
            out.addProperty("signature", sign(policy));
            out.addProperty("host", api.baseUrl() + "/oss");
            out.addProperty("dir", scenes.get(scene).getAsString());
            out.addProperty("cname", api.baseUrl() + "/oss");
            return out;
        });
        raw(api, "/oss", (ex, body) -> {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                String key = path.length() > 5 ? path.substring(5) : "";
                boolean stored = false;
                for (JsonElement e : array(api, "ossObjects")) {
                    stored |= e.getAsJsonObject().get("key").getAsString().equals(key);
                }
                byte[] file = stored ? bucket.get(key) : null;
                // OSS answers a missing object with 404 and an XML NoSuchKey error. Here the body
                // is empty, so raw sends the headers with length -1 and no body at all.
                return file == null ? new Object[]{404, "text/plain", new byte[0]}
                        : new Object[]{200, "application/octet-stream", file};
            }
            Map<String, Object> form = multipart(ex, body);
            String policy = (String) form.get("policy");
            String key = (String) form.get("key");
            JsonObject issued = null;
            for (JsonElement e : array(api, "ossPolicies")) {
                if (e.getAsJsonObject().get("policy").getAsString().equals(policy)) {
                    issued = e.getAsJsonObject();
                }
            }
            // Real OSS also checks the OSSAccessKeyId field, the policy's expiry and each of its
            // conditions. This stub checks only that the policy was issued here, that its
            // signature matches, that the key starts with the issued dir and that a file part is
            // present.
            if (issued == null || !sign(policy).equals(form.get("signature")) || key == null
                    || !key.startsWith(issued.get("dir").getAsString()) || !(form.get("file") instanceof byte[])) {
                return new Object[]{403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8)};
            }
            byte[] file = (byte[]) form.get("file");
            bucket.put(key, file);
            JsonObject object = new JsonObject();
            object.addProperty("key", key);
            object.addProperty("size", file.length);
            object.addProperty("userId", issued.get("userId").getAsInt());
            array(api, "ossObjects").add(object);
            // OSS answers a successful PostObject with 204 and no body unless
            // success_action_status asks for another code. This stub always answers 200 with a
            // small XML body.
            return new Object[]{200, "application/xml", "<PostResponse/>".getBytes(StandardCharsets.UTF_8)};
        });

        // ---- files a page links to (the web views' download listener): GET /download/{name}
        raw(api, "/download/", (ex, body) -> {
            String name = ex.getRequestURI().getPath().substring("/download/".length());
            for (JsonElement e : array(api, "pageFiles")) {
                JsonObject file = e.getAsJsonObject();
                if (file.get("name").getAsString().equals(name)) {
                    return new Object[]{200, file.get("type").getAsString(),
                            file.get("content").getAsString().getBytes(StandardCharsets.UTF_8)};
                }
            }
            return new Object[]{404, "text/plain", new byte[0]};
        });

        // ---- the XHS sub-task of a survey response (HttpInterface.XHS_SUB_TASK_EXECUTE)
        api.user("POST", "/api/v1/data/ai-generation/sub-task/execute", call -> {
            int userId = call.user.get("id").getAsInt();
            for (JsonElement e : array(api, "surveyResponses")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("userId").getAsInt() == userId && r.get("id").getAsString().equals(call.param("responseId"))
                        && r.get("taskId").getAsString().equals(call.param("surveyId"))) {
                    if (r.has("xhsState")) {
                        throw new ApiServer.ApiError(4005, "子任务已执行");
                    }
                    r.addProperty("xhsState", "generated");
                    JsonObject out = new JsonObject();
                    out.addProperty("state", "generated");
                    return out;
                }
            }
            throw new ApiServer.ApiError(4004, "答卷不存在");
        });
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject survey(ApiServer api, String taskId) {
        for (JsonElement e : api.state.getAsJsonArray("surveys")) {
            if (e.getAsJsonObject().get("taskId").getAsString().equals(taskId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A survey of a listed task also finishes the task: a row in the user's task history
     * ("taskResponses", shown by my tasks), waiting for its audit where the task has one.
     */
    private static void recordTaskDone(ApiServer api, int userId, String taskId, int reward) {
        for (JsonElement e : api.state.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (!task.get("taskId").getAsString().equals(taskId)) {
                continue;
            }
            JsonObject pick = null;
            for (JsonElement p : array(api, "taskPicks")) {
                if (p.getAsJsonObject().get("userId").getAsInt() == userId && p.getAsJsonObject().get("taskId").getAsString().equals(taskId)) {
                    pick = p.getAsJsonObject();
                }
            }
            JsonArray history = array(api, "taskResponses");
            JsonObject done = new JsonObject();
            done.addProperty("id", history.size() + 1);
            done.addProperty("userId", userId);
            done.addProperty("taskId", taskId);
            done.addProperty("state", 1);
            done.addProperty("isAudit", task.get("audit").getAsBoolean());
            done.addProperty("auditState", 0);
            done.addProperty("reward", reward);
            done.addProperty("extraReward", 0);
            done.addProperty("gmtCreate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            done.addProperty("auditTime", "");
            done.addProperty("bookTime", pick == null ? "" : pick.get("bookTime").getAsString());
            done.addProperty("depositReturnTime", "");
            done.addProperty("deposit", pick == null ? 0 : pick.get("deposit").getAsInt());
            done.addProperty("info", "");
            history.add(done);
        }
    }

    private static JsonArray array(ApiServer api, String name) {
        if (!api.state.has(name)) {
            api.state.add(name, new JsonArray());
        }
        return api.state.getAsJsonArray(name);
    }

    static JsonObject userByMemberCode(ApiServer api, String code) {
        for (JsonElement e : api.state.getAsJsonArray("users")) {
            JsonObject account = e.getAsJsonObject().getAsJsonObject("account");
            if (account != null && account.get("memberCode").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The app's "app=" parameter (Rsa.encryptByPublic of taskId|memberCode|device), or null. */
    static String decryptApp(String app) {
        try {
            String pem = new String(Files.readAllBytes(new File(ApiServer.serverDir(), "rsa_private_key.txt").toPath()),
                    StandardCharsets.UTF_8).replaceAll("-----[A-Z ]+-----|\\s", "");
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.getDecoder().decode(app);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 128) {
                out.write(cipher.doFinal(data, i, Math.min(128, data.length - i)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String sign(String policy) {
        try {
            // OSS signs the Base64 policy with HMAC-SHA1 keyed by the AccessKey secret. This stub
            // instead takes plain SHA-256 of a fixed prefix joined to the policy, so only
            // signatures issued by this stub pass its upload check.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("stand-in-secret" + policy).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String surveyPage(JsonObject survey) {
        StringBuilder questions = new StringBuilder();
        JsonArray list = survey.getAsJsonArray("questions");
        for (int i = 0; i < list.size(); i++) {
            questions.append("<p>").append(list.get(i).getAsString()).append("<input name='q").append(i).append("'></p>");
        }
        return "<html><head><title>" + survey.get("title").getAsString() + "</title></head><body>" + questions
                + "<button onclick='submit()'>提交</button><script>"
                + "function submit(){var a=[];document.querySelectorAll('input').forEach(function(i){a.push(i.value)});"
                + "APP.appPostData(JSON.stringify({action:'surveySubmit',url:'/v1/surveys/submit',method:'post',"
                + "data:{taskId:'" + survey.get("taskId").getAsString() + "',answers:a}}));}"
                + "function callbackData(b){var r=JSON.parse(decodeURIComponent(escape(atob(b.replace(/-/g,'+').replace(/_/g,'/')))));"
                + "if(r.response.code==200){APP.taskToCoinsChanged(JSON.stringify(r.response.data));"
                + "APP.JsToApp(JSON.stringify({action:'shouldRewardNextAlert',data:{reward:r.response.data.rewardNext}}));"
                + "APP.taskNext(JSON.stringify({action:'taskNext',data:{taskId:r.response.data.nextTaskId}}));}"
                + "else{APP.JsToApp(JSON.stringify({action:'alertMessage',data:{message:r.response.msg}}));}}"
                + "</script></body></html>";
    }

    private static Object[] page(int status, String html) {
        return new Object[]{status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
    }

    private static byte[] qrPng(String text) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    /** The fields of a multipart/form-data body: text fields as String, the "file" part as bytes. */
    private static Map<String, Object> multipart(HttpExchange ex, byte[] body) {
        Map<String, Object> form = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return form;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int headStart = pos + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int nameAt = head.indexOf("name=\"") + 6;
            String name = head.substring(nameAt, head.indexOf('"', nameAt));
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            form.put(name, head.contains("filename=") ? value : new String(value, StandardCharsets.UTF_8));
            pos = next;
        }
        return form;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A non-JSON context on the stand-in's own HttpServer, logged in ApiServer.calls as well. */
    private static void raw(ApiServer api, String path, Raw handler) {
        api.httpServer().createContext(path, exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Object[] answer;
            synchronized (api) {
                api.calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                answer = handler.handle(exchange, body);
            }
            byte[] out = (byte[]) answer[2];
            exchange.getResponseHeaders().set("Content-Type", (String) answer[1]);
            exchange.sendResponseHeaders((Integer) answer[0], out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
    }
}
