/*
 * Receives WeChat SDK callbacks and turns them into app requests. An authorization response
 * carrying a code starts a chain: fetchAccessToken swaps the code for a token and openid,
 * fetchUserInfo reads the profile, and App.retryCount then picks bindWeChat or loginWithWeChat. A
 * business-view response whose extMsg contains success submits the static pendingOrderId instead.
 * The static fields appId, callback and pendingOrderId are shared with the rest of the app. Every
 * response closes the activity after half a second while the network calls keep running.
 */
package com.eldalin.renren.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.eldalin.renren.App;
import com.eldalin.renren.R;
import com.eldalin.renren.login.WXCallback;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.AndroidDataManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.Utils;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信授权-提现回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Starts from App.wechatAppId, but onResp reloads it from App.getWechatAppId before any token
     * request, so the URL uses the current id.
     */
    public static String appId = App.wechatAppId;
    private IWXAPI wxApi;
    /**
     * Receives the server reply of a WeChat login; if this is null, the reply is dropped.
     */
    public static WXCallback callback;
    /**
     * Holds the order id to submit once the business view reports success. It is cleared only
     * after the server accepts it, so a failed post leaves it in place for a later response.
     */
    public static String pendingOrderId;
    private final String logTag = "微信消息";
    Gson gson = new Gson();

    /**
     * Gives the base URL for both WeChat calls, and the renren.wechat.api system property
     * overrides the built-in default. It must end with a slash because paths are appended
     * directly.
     */
    private static String wechatApi() {
        return System.getProperty("renren.wechat.api", "https://api.weixin.qq.com/");
    }

    /**
     * Exchanges the one-time authorization code for an access token and openid with an
     * asynchronous GET. This returns at once, and the result is handled in the callback.
     */
    private void fetchAccessToken(String code) {
        String APP_SECRET = App.getWechatAppSecret();
        String url = wechatApi() + "sns/oauth2/access_token?appid=" + appId + "&secret=" + APP_SECRET + "&code=" + code + "&grant_type=authorization_code";

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 记录获取access_token失败的日志信息
                Log.e(logTag, "获取access_token失败", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // The body is read and parsed on OkHttp's callback thread; only the
                        // follow-up work is handed to Utils.runOnUiThread. A body that is not JSON
                        // ends in the JSONException log below.
                        JSONObject json = new JSONObject(response.body().string());
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final JSONObject finalJson = json;
                                    final Response finalResponse = response;
                                    if (finalResponse != null) {
                                        // 只记录返回的字段名，不输出令牌
                                        Log.e(logTag, "获取用户信息1 onResp = " + finalJson.names());
                                        // A reply without access_token stops the chain here,
                                        // leaving only the log of field names. If a token reply
                                        // lacks openid, getString throws, and the catch rethrows
                                        // it unchecked.
                                        if (finalJson.has("access_token")) {
                                            String accessToken = finalJson.getString("access_token");
                                            String openId = finalJson.getString("openid");
                                            fetchUserInfo(accessToken, openId);
                                        }
                                    }
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        Log.e(logTag, "解析access_token响应失败", e);
                    }
                } else {
                    // 记录获取access_token响应失败的日志信息
                    Log.e(logTag, "获取access_token响应失败: " + response.message());
                }
            }
        });
    }

    /**
     * Second step of the chain: reads the profile for the token and openid, again asynchronously.
     */
    private void fetchUserInfo(String accessToken, String openId) {
        String url = wechatApi() + "sns/userinfo?access_token=" + accessToken + "&openid=" + openId;

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 记录获取用户信息失败的日志信息
                Log.e(logTag, "获取用户信息失败", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final JSONObject finalJson = json;
                                    final Response finalResponse = response;
                                    if (finalResponse != null) {
                                        // All four keys are read with getString, so a reply
                                        // lacking any of them, unionid included, throws before
                                        // either branch runs.
                                        String openId = finalJson.getString("openid");
                                        String nickname = finalJson.getString("nickname");
                                        String avatar = finalJson.getString("headimgurl");
                                        String unionId = finalJson.getString("unionid");

                                        // 打印日志
                                        Log.e(logTag, "微信授权成功，nickname=" + nickname + "，openid=" + openId + "，App.WxType=" + App.retryCount);
                                        // App.retryCount selects the action: 1 binds the account
                                        // for withdrawal, 2 logs in, and any other value discards
                                        // the profile.
                                        int wxType = App.retryCount;
                                        if (wxType == 1) {
                                            bindWeChat(openId, unionId);
                                        } else if (wxType == 2) {
                                            Log.e(logTag, "微信授权成功，开始请求");
                                            loginWithWeChat(openId, nickname, avatar, unionId);
                                        }
                                    }
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        Log.e(logTag, "解析用户信息响应失败", e);
                    }
                } else {
                    // 记录获取用户信息响应失败的日志信息
                    Log.e(logTag, "获取用户信息响应失败: " + response.message());
                }
            }
        });
    }

    public static void setCallback(WXCallback cb) {
        callback = cb;
    }

    // 提现绑定
    public void bindWeChat(String wx_openid, String wx_unionid) {
        // Sends alipay_weixin as 1 alongside the openid and unionid. The server reply is only
        // logged, and a network failure is ignored.
        FormBody formbody = new FormBody.Builder().add("openid", wx_openid)
                .add("unionid", wx_unionid)
                .add("alipay_weixin", "1")
                .build();
        Log.e("微信绑定", "开始请求");
        AppClient.post(Api.MK, formbody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String result) {
                // Logs the reply, then waits one second before refreshing user data through
                // Api.userinfo and showing the toast.
                Log.e("微信绑定成功", result);
                // 设置延迟执行
                Utils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Api.userinfo();
                        Func.showToast(WXEntryActivity.this, "绑定成功");
                    }
                }, 1000);
            }
        });
    }

    // 微信登录
    public void loginWithWeChat(String wx_openid, String wx_nickname, String wx_avatar, String wx_unionid) {
        // Builds the login form from the profile plus the app name taken from resources.
        FormBody.Builder builder = new FormBody.Builder()
                .add("openid", wx_openid)
                .add("appname", getResources().getString(R.string.app_name))
                .add("nickname", wx_nickname)
                .add("avatar", wx_avatar)
                .add("unionid", wx_unionid);
        // deviceId and oaid are added only when non-empty, so the form may omit them. deviceId
        // carries getDeviceToken and oaid carries getDeviceId.
        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceToken())){
            builder.add("deviceId",AndroidDataManager.getInstance().getDeviceToken());
        }
        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceId())){
            builder.add("oaid",AndroidDataManager.getInstance().getDeviceId());
        }
        FormBody formBody = builder.build();
        XLogUtils.INSTANCE.log("微信登录开始");
        Log.e(logTag, "微信授权成功，开始请求");
        AppClient.post(Api.ML, formBody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String result) {
                Log.i("TAG", "微信登录成功" + result);
                // Copies the static callback once so that a change between the null check and the
                // call cannot slip in a null.
                WXCallback cb = callback;
                if (cb != null) {
                    cb.onResult(result);
                }
            }
        });
    }

    /**
     * 提交待处理的提取订单
     */
    public void submitPendingOrder() {
        // A null or empty id means nothing is pending, so no request is made.
        if (TextUtils.isEmpty(pendingOrderId)) {
            return;
        }
        FormBody formbody = new FormBody.Builder().add("order_id", pendingOrderId).build();
        Log.e("微信提取", "开始请求" + pendingOrderId);
        AppClient.post(Api.UWA, formbody, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("微信提取成功", result);
                // Cleared only on success, so a repeated success response cannot submit the same
                // order twice.
                pendingOrderId = "";
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the launching intent and calls back onReq or onResp on this
        // instance.
        wxApi = WXAPIFactory.createWXAPI(this, App.getWechatAppId(), false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when WeChat reuses this activity, and the new intent
        // is dispatched the same way as in onCreate.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i(logTag, "onResp: 处理情况" + req.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Reloads the app id before fetchAccessToken reads it to build the token URL.
        appId = App.getWechatAppId();
        Log.i(logTag, "onResp: 处理授权情况" + gson.toJson(baseResp) + "APP_ID = " + appId);
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) baseResp;
            // errCode 0 means the user granted access; any other code, such as a cancel, is only
            // logged.
            if (auth.errCode == 0) {
                String code = auth.code;
                Log.i(logTag, "onResp: 微信code：" + code);
                fetchAccessToken(code);
            } else {
                Log.i(logTag, "onResp: 处理授权失败情况");
            }
        } else if (baseResp instanceof WXOpenBusinessView.Resp) {
            Log.i(logTag, "onResp: 处理提取情况" + gson.toJson(baseResp));
            String extMsg = ((WXOpenBusinessView.Resp) baseResp).extMsg;
            // Only an extMsg containing success submits the pending order; a null or other message
            // leaves pendingOrderId untouched.
            if(extMsg != null && extMsg.contains("success")){//提现成功
                submitPendingOrder();
            }
        }
        // Runs for every response type, so the activity always closes half a second after handling
        // while posted requests keep going.
        Utils.postDelayed(new Runnable() {
            @Override
            public void run() {
                WXEntryActivity.this.finish();
            }
        }, 500);


    }
}
