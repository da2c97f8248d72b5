/*
 * Static facade that builds request URLs from postUrl and sends GET and POST calls through a new
 * HttpClient for each request, adapting OkHttp callbacks to BackCallback. The two POST overloads
 * that take a body first run a per-API rate check, keyed on the last path segment and kept in
 * requestHistory. A successful response passes its body string to onSuccess. A failure reaches
 * onFailure and then reportRequestFailure, which posts a network check to the main thread. A
 * non-2xx response calls neither callback.
 */
package com.eldalin.renren.net.curl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.eldalin.renren.App;
import com.eldalin.renren.utils.kt.XLogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AppClient {
    /**
     * Prefixed to the api argument by get and post with no slash added; url() is the variant that
     * inserts one.
     */
    public static String postUrl = "";
    public static Gson gson = new Gson();
    public static final int THROTTLE_TIME = 3000;
    public static final String TAG = "TAG";
    /**
     * Keyed by extractApiKey's result, so different paths that end in the same segment share one
     * counter.
     */
    private static final Map<String, RequestRecord> requestHistory = new ConcurrentHashMap<>();
    /**
     * lastRequestTime marks the start of the current 5-second window, not the latest call.
     */
    private static class RequestRecord {
        long lastRequestTime;
        int requestCount;
    }
    /**
     * Used by HttpClient for its connect, read and write timeouts alike.
     */
    public static final int HTTP_TIME_OUT_TIME = 30;//网络超时时间（秒）
    private HttpClient httpClient = new HttpClient();

    /**
     * Uses a fixed window opened by the first call, and calls 2 through 6 inside it pass. Example:
     * with the window opened at 0 ms, a seventh call at 4000 ms gets count 7 and returns false,
     * and a call at 5001 ms resets the count to 1 and passes. Blocked calls still raise the count
     * but never move the window.
     */
    private static boolean checkRequestRate(String api) {
        long now = System.currentTimeMillis();
        RequestRecord record = requestHistory.get(api);

        if (record == null) {
            record = new RequestRecord();
            record.lastRequestTime = now;
            record.requestCount = 1;
            requestHistory.put(api, record);
            return true;
        }

        // 重置计数器（5秒窗口期）
        if (now - record.lastRequestTime > 5000) {
            record.requestCount = 1;
            record.lastRequestTime = now;
            return true;
        }

        // 限制规则：5秒内最多6次
        record.requestCount++;
        return record.requestCount <= 6;
    }

    /**
     * For "/api/Member/Guserinfo" this returns "Guserinfo"; split drops trailing empty parts, so
     * "a/b/" gives "b", while a string made only of slashes gives an empty array and the index
     * throws.
     */
    private static String extractApiKey(String url) {
        // 取URL最后一段作为API Key
        if (url.contains("/")) {
            String[] parts = url.split("/");
            return parts[parts.length - 1];
        }
        return url;
    }



    public static LoginBack loginBack;
    /**
     * No rate check is made here. The URL is postUrl plus api with nothing between them, and the
     * callback runs on OkHttp's worker thread, not the main thread.
     */
    public static void get(String api, BackCallback callback) {
        HttpClient client = new HttpClient();

        XLogUtils.INSTANCE.logInfo(""+postUrl + api);
        client.sendGetRequest(postUrl + api, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
                reportRequestFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Writes the shared static loginBack, so the listener from the latest call replaces any
     * earlier one.
     */
    public void setLoginBack(LoginBack callback) {
        loginBack = callback;
    }

    public interface LoginBack {
        void onLogin();
    }

    /**
     * When the rate check fails and a callback is present, the request is dropped without calling
     * it; with a null callback the request still goes out, to postUrl plus api as given.
     */
    public static <C extends BackCallback, B extends RequestBody> void post(String api, B body, C callback) {
        XLogUtils.INSTANCE.logInfo(""+postUrl + api);
        String apiKey = extractApiKey(api);
        if (!checkRequestRate(apiKey)) {
            Log.w("Security", "" + apiKey);
            if (callback != null) {
                return; // 阻止请求
            }
        }
        ApiPathManager.getApiPath(api);
        String apiUrl = postUrl + api;
        XLogUtils.INSTANCE.logInfo(""+apiUrl);
        HttpClient client = new HttpClient();
        client.sendPostRequest(apiUrl, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
                reportRequestFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so error responses are consumed too
                // but still not reported to the callback.
                String result = response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(result);
                }
            }


        });

    }

    /**
     * Same rate check as the generic overload; isThrottle is passed on to HttpClient, which drops
     * the call when another throttled POST went out less than 1000 ms earlier, leaving the
     * callback uncalled.
     */
    public static void post(String api, RequestBody body, BackCallback callback, boolean isThrottle) {
        XLogUtils.INSTANCE.logInfo(""+postUrl + api);
        String apiKey = extractApiKey(api);
        if (!checkRequestRate(apiKey)) {
            Log.w("Security", "" + apiKey);
            if (callback != null) {
                return; // 阻止请求
            }
        }
        String apiUrl = postUrl + ApiPathManager.getApiPath(api);
        XLogUtils.INSTANCE.logInfo(""+apiUrl);
        HttpClient client = new HttpClient();
        client.sendPostRequest(postUrl + api, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
                reportRequestFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(result);
                }
            }
        },isThrottle);

    }

    /**
     * 报告请求失败
     */
    static void reportRequestFailure(IOException e) {
        // Shared by every request path's onFailure; it only forwards to showNetworkError.
        showNetworkError(e);
    }


    /**
     * Both methods run on OkHttp's callback thread, so an implementation that touches views must
     * switch to the main thread itself.
     */
    public interface BackCallback {
        void onFailure(Call call, IOException e);

        void onSuccess(String result);
    }

    /**
     * Sends an empty-body POST with no rate check and no throttle; HttpClient adds the token
     * header here even when the token is empty.
     */
    public static void post(String api, BackCallback callback) {
        HttpClient client = new HttpClient();
        client.sendPostRequest(postUrl + api, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
                reportRequestFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    callback.onSuccess(result);
                }
            }

        });

    }

    public static String url(String api) {
        return url(AppClient.postUrl, api);
    }

    public static String url(String baseUrl, String api) {

        if (api.startsWith("http://") || api.startsWith("https://")) {
            //检测到完整的URL链接地址
            return api;
        }

        if (api.startsWith("/")) {
            return baseUrl + api;
        }

        return baseUrl + "/" + api;
    }

    public static String getBaseUrl() {
        return postUrl;
    }

    /**
     * Returns false until App.getApp() is available; otherwise true while the active network is
     * connected or connecting.
     */
    private static boolean isNetworkAvailable() {
        // 只有全局变量 app 不为null时才能检测网络
        if (App.getApp() == null) {
            return false;
        } else {
            ConnectivityManager manager = (ConnectivityManager) App.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != manager) {
                NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            }
        }
        return false;
    }

    /**
     * Posts to the main looper so the check runs on the UI thread; the try covers failures in
     * creating the Handler or posting to it.
     */
    private static void showNetworkError(IOException e) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (App.getApp() == null) {
                    return;
                }
                // 有网络且非超时/连接类异常时读取错误信息，不做提示
                if (isNetworkAvailable()
                        && !(e instanceof SocketTimeoutException
                        || e instanceof ConnectException
                        || e instanceof UnknownHostException)) {
                    e.getMessage();
                }
            });
        } catch (Exception ex) {
        }
    }
    /**
     * Fetches a fixed text endpoint and prints fields to standard output. It expects code, msg and
     * data.msg in the JSON; a missing field makes get() return null and the chained call throws
     * inside onResponse on the OkHttp thread.
     */
    public static void getText() {
        HttpClient client = new HttpClient();
        client.sendGetRequest(postUrl + "/index/text/index", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reportRequestFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    JsonObject gson = new Gson().fromJson(result, JsonObject.class);
                    var code = gson.get("code").getAsInt();
                    var msg = gson.get("msg").getAsString();
                    var dataJSON = gson.get("data").getAsJsonObject();
                    var resultMsg = dataJSON.get("msg").getAsString();
                    var version = dataJSON.get("").getAsString();
                    System.out.println("Code: " + code);
                    System.out.println("Msg: " + msg);
                    System.out.println("DataMsg: " + resultMsg);
                    System.out.println("" + version);
                }
            }

        });
    }
    public static void login() {
    }
   }
