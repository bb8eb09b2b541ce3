/*
 * Sends the app's HTTP requests through one Volley request queue shared by a single instance.
 * Building that instance, through init or getInstance, reads the app's version name, sets the
 * client type and turns the install channel into a store code, then creates the queue and a single
 * worker thread. Each send method hands its work to that worker, which wraps the call in an
 * HttpRequestStringClient, passes one HttpRequestResponseListener as both listener arguments and
 * adds the request to the queue; Volley then performs it and reports back through the listener.
 * Queued requests can be dropped by tag through requestCancel, and a device id and an ldc key are
 * stored through SPUtils.
 */
package com.cybevio.zhuandian.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Aes;
import com.android.volley.toolbox.Rsa;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.client.HttpRequestStringClient;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class HttpManager {
    private static final Object staticLockObj = new Object();
    private static final String TAG = "HttpManager:";

    private Context context;
    private RequestQueue requestQueue;
    private String versionCode;
    public String z_store;
    public String client;

    private ExecutorService singleThreadExecutor;


    /**
     * The shared instance, created by init or getInstance, whichever runs first.
     */
    private static HttpManager INSTACE;

    /**
     * Preference key name, exposed as a public string.
     */
    public static String PREFERENCE_TOKEN_INFO = "PREFERENCE_TOKEN_INFO";



    /**
     * Only the first call, while no instance exists, has an effect; the context given to any later
     * call is ignored.
     */
    public static void init(Context context) {
        if (INSTACE == null) {
            INSTACE = new HttpManager(context);
        }
    }


    /**
     * Falls back to the context from AppCtxUtils when init has not run, so the instance can be
     * built on demand.
     */
    public static HttpManager getInstance() {
        if (INSTACE == null) {
            INSTACE = new HttpManager(AppCtxUtils.getContext());
        }
        return INSTACE;
    }


    /**
     * The three metadata steps run before the queue is created, so versionCode, client and z_store
     * are already set when the constructor returns.
     */
    public HttpManager(Context context) {
        this.context = context;

        getVersionCode();
        getZhuandianInfo();
        createZhuandianMetaData();

        requestQueue = Volley.newRequestQueue(this.context);
        singleThreadExecutor = Executors.newSingleThreadExecutor();

    }

    /************************保存device******************************/
    public void setDevice(Integer device) {
        // A null device leaves whatever value was stored earlier unchanged.
        if (device != null) {
            SPUtils.getInstance().put("DEVICE_ID", device.intValue());
        }
    }

    public int getDevice() {

        return SPUtils.getInstance().getInt("DEVICE_ID");
    }

    /****************************保存ldcKy***************************/
    public void setLdcKey(String ldcKy) {
        SPUtils.getInstance().put("LDCKEY", ldcKy);
    }

    public String getLdcKey() {
        // Returns the empty string when no key has been stored.
        return SPUtils.getInstance().getString("LDCKEY","");
    }


    /**
     * 获取版本名
     */
    private void getVersionCode() {
        // Stores the package's versionName, not its numeric code; if the lookup fails, versionCode
        // stays null.
        PackageManager pm = this.context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                versionCode = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }



    // 获取应用的渠道
    private void createZhuandianMetaData(){
        // Turns the channel metadata string into a numeric store code. A null or unlisted channel
        // reaches the final else and gets "9", the same code as one named channel, so those cases
        // look identical in z_store.
        String zhuandianMetaData = AppCtxUtils.getAppMetaData("UMENG_CHANNEL");
        if ("jisibar".equals(zhuandianMetaData)) {
            z_store = "2";
        } else if ("huawei".equals(zhuandianMetaData)) {
            z_store = "3";
        } else if ("xiaomi".equals(zhuandianMetaData)) {
            z_store = "4";
        } else if ("oppo".equals(zhuandianMetaData)) {
            z_store = "5";
        } else if ("vivo".equals(zhuandianMetaData)) {
            z_store = "6";
        } else if ("meizu".equals(zhuandianMetaData)) {
            z_store = "7";
        } else if ("myapp".equals(zhuandianMetaData)) {
            z_store = "8";
        } else if ("360".equals(zhuandianMetaData)) {
            z_store = "9";
        } else if ("baidu".equals(zhuandianMetaData)) {
            z_store = "10";
        } else if ("honor".equals(zhuandianMetaData)) {
            z_store = "23";
        } else {
            z_store = "9";
        }
        // Logs the raw channel value, including null when no metadata is present.
        AppLog.e("UMENG_CHANNEL:" + zhuandianMetaData);
    }


    /**
     * True only when z_store is "23", which the mapping above assigns to exactly one channel
     * string.
     */
    public boolean isHonor() {
        if ("23".equals(z_store)) {
            return true;
        } else {
            return false;
        }
    }
    public boolean isXiaoMi() {
        return false;
    }

    /**
     * Returns the version name read at construction, or null if the package lookup failed.
     */
    public String versionCode() {
        return versionCode;
    }

    public String z_store() {
        return z_store;
    }

    // 获取应用类型
    public void getZhuandianInfo() {
        //android
        client = "1";
    }





    /************************       请求封装     ***************************/

    /**
     * put
     */
    public synchronized void sendPutRequest(final String url, final Map<String, Object> param, final HttpRequestResponseListener.ResponseResult responseResult) {
        // Runs on the single worker thread, so jobs execute in submission order. Method 2 is PUT
        // in Volley's Request.Method, and the empty tag means requestCancel("") also cancels
        // these.
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request("" ,2,url,param,responseResult);
            }
        });
    }

    /**
     * get
     */
    public synchronized void sendGetRequest(final String tag,final String url, final Map<String, Object> param, final HttpRequestResponseListener.ResponseResult responseResult) {
        // The only map-based sender that passes a caller-chosen tag; method 0 is GET.
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request(tag,0,url,param,responseResult);
            }
        });
    }


    /**
     * post
     */
    public synchronized void sendPostRequest(final String url, final Map<String, Object> param, final HttpRequestResponseListener.ResponseResult responseResult) {
        // Method 1 is POST; like PUT, it carries the empty tag.
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request("" ,1,url,param,responseResult);
            }
        });
    }

    /**
     * 请求
     */
    private void request(String tag,int methodType,String url,Map<String, Object> param,HttpRequestResponseListener.ResponseResult responseResult) {
        // Logs the method number, url and parameters on the worker thread before building the
        // request.
        AppLog.e(TAG + "sendRequest" + methodType + " - url=" + url
                + ", params=" + (param != null ? param : "null"));

        // The listener is given the url so responses can be tied back to it.
        HttpRequestResponseListener listener = new HttpRequestResponseListener(responseResult, url);
        HttpRequestStringClient httpRequestStringClient = new HttpRequestStringClient(
                methodType,
                url,
                listener,
                listener);

        // Hands the map to the client unchanged; how it is serialized depends on
        // HttpRequestStringClient.
        httpRequestStringClient.addParameter(param);
        // This tag is what requestCancel matches against.
        httpRequestStringClient.setTag(tag);

        // Adding to the queue returns at once; Volley performs the network call later and reports
        // to the listener.
        requestQueue.add(httpRequestStringClient);

    }


    private byte[] encodeParameters(Map<String, Object> params, String paramsEncoding) {
        Gson gson = new Gson();
        if (params.containsKey("password")){
            params.put("password", Rsa.encryptByPublic("" + params.get("password")));
        }

        JSONObject jsonObject = new JSONObject(params);
        String requestStr = jsonObject.toString();
        try {
            return Aes.encrypt(requestStr,"AES_KEY_PLACEHOLDER").getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * Sends a pre-built string body as POST with no tag. Unlike sendGetRequestStr, it logs on the
     * worker thread.
     */
    public synchronized void sendPostRequestStr(final String url,final  String params,final  HttpRequestResponseListener.ResponseResult responseResult) {
         singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AppLog.e("sendPostRequest - url=" + url
                        + ", params=" + (params != null ? params : "null"));
                HttpRequestResponseListener listener = new HttpRequestResponseListener(responseResult, url);

                HttpRequestStringClient httpRequestStringClient = new HttpRequestStringClient(
                        Request.Method.POST,
                        url,
                        listener,
                        listener);
                httpRequestStringClient.addParameter(params);
                requestQueue.add(httpRequestStringClient);
            }
        });

    }


    /**
     * Logs on the calling thread before queuing the work, so the log line appears even before the
     * worker runs.
     */
    public synchronized void sendGetRequestStr(final String url,final String params,final  HttpRequestResponseListener.ResponseResult responseResult) {

        AppLog.e("sendGetRequestStr - url=" + url
                + ", params=" + (params != null ? params : "null"));


         singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                // 把 JSON 参数拼接成查询字符串
                StringBuffer buffer = new StringBuffer();
                // Null or empty params leave the url unchanged, with no "?" added.
                if (!TextUtils.isEmpty(params)) {
                    int i=0;
                    Gson gson = new Gson();

                    // params must be a flat JSON object whose values Gson can read as strings; a
                    // nested object makes fromJson throw on the worker thread.
                    HashMap<String, String> map = gson.fromJson(params,new TypeToken<HashMap<String, String>>() {}.getType()) ;
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        // The first pair gets "?" and later pairs get "&". For {a:1,b:2} the url
                        // gains "?a=1&b=2" in some order. Keys and values are URL-encoded.
                        if (i==0) {
                            buffer.append("?");
                        }else {
                            buffer.append("&");
                        }
                        i++;
                        buffer.append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(entry.getValue()));
                    }
                }

                // The query is always started with "?", so the url passed in must not carry its
                // own query. For example, url ".../v1/x" with params {"a":"1 2"} becomes
                // ".../v1/x?a=1%202".
                String newUrl = url + buffer.toString();

                // The listener receives the full url including the query, so responses map to the
                // exact address requested.
                HttpRequestResponseListener listener = new HttpRequestResponseListener(responseResult, newUrl);

                HttpRequestStringClient httpRequestStringClient = new HttpRequestStringClient(
                        Request.Method.GET,
                        newUrl,
                        listener,
                        listener);
                httpRequestStringClient.addParameter(params);
                requestQueue.add(httpRequestStringClient);
            }
        });


    }

    /**
     * Cancels every queued or running request whose tag equals the given one. Volley's cancelAll
     * rejects a null tag with IllegalArgumentException, and passing "" also drops all PUT and POST
     * requests sent through the map-based senders.
     */
    public void requestCancel(String tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }



}
