/*
 * Holds the backend endpoint paths and static helpers that send ad events, error reports,
 * drama-unlock requests, notice reads and user-info refreshes through AppClient, parsing JSON
 * replies with Gson. Most ad helpers build an OkHttp FormBody from AdInfo fields, add the device
 * id and OAID when present, post it, and mostly just log the reply. The methods share static
 * state: dividends, myActivity, the single announcement dialog and the user-info throttle flags.
 * userinfo() is the common refresh step, and postAZ, postUAD and the announcement button all call
 * it, so its 5-second window and in-flight flag limit how often they can refresh.
 */
package com.eldalin.renren.net.curl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.eldalin.renren.App;
import com.eldalin.renren.R;
import com.eldalin.renren.main.fragment.QdKtFragment;
import com.eldalin.renren.utils.AndroidDataManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.Utils;
import com.eldalin.renren.utils.kt.ad.AdOrderManager;
import com.eldalin.renren.utils.kt.ad.DramaDetailConfig;
import com.eldalin.renren.utils.kt.ad.SigmobAdManage;
import com.eldalin.renren.utils.kt.ad.jlgl.JwtManager;
import com.eldalin.renren.vm.vo.AdPostBean;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.User;
import com.eldalin.renren.vm.vo.UserManager;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardInfo;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.FormBody;

public class Api {
    /**
     * Log tag used by the user-info request and skip paths.
     */
    static final String TAG = "TAG";
    /**
     * The field is static even though the constructor sets it, so each new Api(cb) replaces the
     * listener that every later userinfo() result is forwarded to on the main thread.
     */
    public static HttpCallBack httpCallBack;
    /**
     * Reloaded from UserManager at the start of Ad_ClickEvent and postAZ, which read its token and
     * id directly, so a user must already be stored before either is called.
     */
    private static User USER;
    /**
     * Minimum gap in milliseconds between user-info requests: a call at 0 ms proceeds, a call at
     * 3000 ms is skipped because 3000 < 5000, and a call at 5000 ms proceeds.
     */
    private static final long USER_INFO_INTERVAL = 5000L;
    public Api(HttpCallBack httpCallBack) {
        this.httpCallBack = httpCallBack;
    }

    public Api() {}

    /**
     * Listener that userinfo() notifies on the main thread for every request it actually sends.
     */
    public interface HttpCallBack {
        void onFailure(Call call, IOException e);
        void onSuccess(String data);
    }


    // ==== adsdee ====
    public static String adsdee = "api/adsdee/";
    public static String AA = adsdee + "NoticeAl";
    public static String AB = adsdee + "Fbackadll";
    public static String AC = adsdee + "";
    public static String AD = adsdee + "Uedbdack";
    public static String AE = adsdee + "WchAdrror";         // POST 广告错误上报
    public static String AF = adsdee + "Notlst";               // GET 获取通知信息
    public static String AH = adsdee + "Ad_ClickEvent";      // POST 广告过程点击事件
    public static String AI = adsdee + "Ghortvdeo";                // POST 短视频信息
    public static String AJ = adsdee + "Udateser";
    public static String AK = adsdee + "UmemCosde";
    public static String AL = adsdee + "Ardder";
    public static String AM = adsdee + "AConfig";
    public static String AN = adsdee + "IFenkng";
    public static String AO = adsdee + "UpdatAvtar";
    public static String AP = adsdee + "SkitsUime";
    public static String AQ = adsdee + "";
    public static String AR = adsdee + "Athdddraw";
    public static String AS = adsdee + "Bining";
    public static String AT = adsdee + "Condctq";
    public static String AU = adsdee + "Gontent";
    public static String AV = adsdee + "read";                       // POST 通知已读
    public static String AW = adsdee + "Withney";
    public static String AX = adsdee + "postoldSkits";           // POST 短剧解锁
    public static String AY = adsdee + "";
    public static String AZ = adsdee + "postAdSigmob";              // POST Sigmob广告通知

    public static String AAA = adsdee + "AdFkong";
    /** 帮助列表，后接页码 */
    public static String adsdeeBaseUrl = adsdee + "Adhlp?limit=20&page=";

    /** JWT 接口地址，默认空 */
    public static String AAB = "";


    // ==== 会员 ====
    public static String Member = "api/Member/";
    public static String MA = Member + "Uresetpwd";
    public static String MB = Member + "Uregister";
    public static String MC = Member + "BinAlip";
    public static String MD = Member + "Dlogin";
    public static String ME = Member + "Alogin";
    public static String MF = Member + "UsFeeba";
    public static String MG = Member + "UpdaMobile";
    public static String MH = Member + "Guserinfo";              // POST 获取用户信息
    public static String MI = Member + "ALogout";
    public static String MJ = Member + "unbinwxin";
    public static String MK = Member + "GWxopenid";
    public static String ML = Member + "Wxlogin";
    public static String MM = Member + "Updlogin";

    // ==== 微信相关 ====
    public static String Wxcat = "api/Wxcat/";
    public static String UWA = Wxcat + "Umoey";

    // ==== 支付宝相关 ====
    public static String UAlip = "api/UAlip/";
    public static String UAA = UAlip + "Aconfg";
    public static String UAB = UAlip + "Upgrtem";
    public static String UAC = UAlip + "Alipgod";
    public static String UAD = UAlip + "uspgrade";                // GET 会员升级

    // ==== 提现 ====
    public static String Withdw = "api/Withdw/";
    public static String WA = Withdw + "wxin";

    // ==== 广告后台（Sigbom） ====
    public static String Sigbom = "api/Sigbom/";
    public static String SA = Sigbom + "";
    public static String SB = Sigbom + "ACfig";
    public static String SC = Sigbom + "AOter";            // POST 广告其他信息

    /**
     * When set, userinfo() passes each successful reply to Func.handleLoginResponse with this
     * activity. When null, the reply is not applied, but the callbacks still fire.
     */
    public static Activity myActivity;

    public static Context context;
    /**
     * announcement and textcontent are overwritten by each notifylist reply and then shown in the
     * dialog.
     */
    public static String announcement;
    public static String textcontent;
    public static String teamName = "";
    public static long lastRequestTime = 0;
    /**
     * Sent in the ad reports under both "dividends" and "distinguish"; it stays empty until
     * something assigns it.
     */
    public static String dividends = "";
    /**
     * One dialog shared by all notifylist calls; a new one is built only when none exists or the
     * current one is not showing.
     */
    private static Dialog dialog;
    /**
     * Reports an ad event of the given type. It returns at once when the config switch is 0, sends
     * the same fields as both form parameters and a signed AdPostBean, and routes any exception to
     * Jladerror with the type as a prefix.
     */
    public static void AdOther(AdInfo adInfo,String type){
        try {
        // A switch value of 0 turns this report off completely, so no request and no error report
        // are sent.
        if(ConfigManager.getInstance().getConfig().getSwitch_vicead()==0){
            return;
        }
        XLogUtils.INSTANCE.log(""+adInfo);
        FormBody.Builder builder = new FormBody.Builder()
                .add("placementId", adInfo.getNetworkPlacementId())
                .add("networkPlacementId", adInfo.getNetworkPlacementId())
                .add("networkId", adInfo.getNetworkId()+"")
                .add("loadId", adInfo.getLoadId())
                .add("", adInfo.geteCPM())
                .add("version", App.version)
                .add("dividends", dividends)
                .add("ad_type", "1")
                .add("type", type);
        XLogUtils.INSTANCE.log(""+dividends);
        // 添加可选的deviceId和oaid参数
        String deviceId = AndroidDataManager.getInstance().getDeviceId();
        String oaid = AndroidDataManager.getInstance().getOaid();

        if (!TextUtils.isEmpty(deviceId)) {
            builder.add("deviceId", deviceId);
            XLogUtils.INSTANCE.log(""+deviceId);
        }
        if (!TextUtils.isEmpty(oaid)) {
            builder.add("oaid", oaid);
            XLogUtils.INSTANCE.log(""+oaid);
        }

          // Default endpoint; the JWT branch below replaces it with AAB.
          String sigbomOtherPath = SC;
            // The bean repeats the form values so the signature covers the same data; sha is set
            // only when it is non-empty.
            AdPostBean adPostBean = new AdPostBean();
            if(!TextUtils.isEmpty(deviceId)){
                adPostBean.setDeviceId(deviceId);
            }
            if(!TextUtils.isEmpty(oaid)){
                adPostBean.setOaid(oaid);
            }
            if(App.sha!=null && !App.sha.isEmpty()){
                adPostBean.setSha(App.sha);
            }
            adPostBean.setPlacementId(adInfo.getNetworkPlacementId());
            adPostBean.setNetworkPlacementId(adInfo.getNetworkPlacementId());
            adPostBean.setNetworkId(adInfo.getNetworkId()+"");
            adPostBean.setLoadId(adInfo.getLoadId());
            adPostBean.seteCPM(adInfo.geteCPM());
            adPostBean.setVersion(App.version);
            adPostBean.setDividends(dividends);
            adPostBean.setAd_type("1");
            adPostBean.setType(type);
       // The signature is computed from the bean's JSON at this point, so a bean value changed
       // after this line would not be covered by it.
       builder.add("sgin", App.sign(App.gson.toJson(adPostBean)));
            XLogUtils.INSTANCE.log(""+App.gson.toJson(adPostBean));




        // 广告后台
            builder.add("", App.sha);
            // For the two flavors that getJwtSign accepts, extra signed values (one of them over
            // JwtManager.token) are added and the post goes to AAB instead of SC.
            if(getJwtSign()){
                builder.add("", App.sign(JwtManager.token));
                builder.add("", App.sign(App.gson.toJson(adPostBean)));
                sigbomOtherPath = AAB;
            }

        FormBody oxpc2 = builder.build();
        XLogUtils.INSTANCE.log(""+sigbomOtherPath+""+App.sign(App.gson.toJson(adPostBean)));

            // Fire and forget: a reply is only logged, and a network failure is ignored.
            AppClient.post(sigbomOtherPath, oxpc2, new AppClient.BackCallback() {
                @Override
                public void onSuccess(String data) {
                    XLogUtils.INSTANCE.log(""+data);
                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
    } catch (Exception e) {
            e.printStackTrace();
        Jladerror(type + "浏览上报出错："+e.getMessage());
    }
    }
    /**
     * Reports an ad click to AH. Nothing is sent when adInfo is null or when AdOrderManager has no
     * current order serial, so clicks outside an order are dropped silently.
     */
    public static void Ad_ClickEvent(AdInfo adInfo,Context context,int feinie){

        if(adInfo==null){
            return;
        }
        USER = UserManager.getInstance().getUser();

        String price = adInfo.geteCPM();
        String loadId = adInfo.getLoadId();
        String order_sn = AdOrderManager.INSTANCE.getCurrentOrderSn();
        if (TextUtils.isEmpty(order_sn)) {
            return;
        }

        // Falls back to "android" when the stored phone type is empty.
        String phoneType = !TextUtils.isEmpty(AndroidDataManager.getInstance().getPhoneType()) ?
                AndroidDataManager.getInstance().getPhoneType() : "android";

        // This field set matches the one in postAZ, so both reports carry the same order,
        // placement, task and forecast values.
        FormBody.Builder builder = new FormBody.Builder()
                .add("token", USER.getToken())
                .add("uid", String.valueOf(USER.getUser_id()))
                .add("phone_type", phoneType)
                .add("transid", loadId)
                .add("dividends", dividends)
                .add("order_sn", order_sn)
                .add("ad_type", "1")
                .add("ad_name", ""+adInfo.getNetworkId())
                .add("placementId", adInfo.getNetworkPlacementId())
        .add("", String.valueOf(price))
        .add("adtask", ""+QdKtFragment.Companion.getAdTask())
        .add("distinguish", String.valueOf(dividends))
        .add("appname", context.getResources().getString(R.string.app_name))
        .add("forecast_gold", SigmobAdManage.adForecast_jf);


        // 添加可选的deviceId和oaid参数
        String deviceId = AndroidDataManager.getInstance().getDeviceId();
        String oaid = AndroidDataManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(deviceId)) {
            builder.add("deviceId", deviceId);
        }
        // The OAID is sent twice, as "oaid" and as "android_id", and only when it is non-empty.
        if (!TextUtils.isEmpty(oaid)) {
            builder.add("oaid", oaid);
            builder.add("android_id", oaid);
        }

        Log.d("广告过程点击事件", order_sn+",distinguish = "+dividends);
        FormBody oxpc = builder.build();
        // The reply is only logged, and failures are ignored.
        AppClient.post(AH, oxpc, new AppClient.BackCallback() {
            @Override
            public void onSuccess(String data) {
                Log.d("广告过程点击事件 = 服务器回调", data);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        },false);
    }
    /**
     * Sends an error text to AE with type "0". AdOther uses it when building a report throws.
     */
    public static void Jladerror(String rewardError){
        FormBody oxpc = new FormBody.Builder()
                .add("rewardaderror", rewardError)
                .add("type", "0")
                .build();
        AppClient.post(AE, oxpc, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed delivery is only logged; it is not retried.
                Log.i("Arlo","看完广告发放奖励失败:"+call);
            }

            @Override
            public void onSuccess(String data) {
                JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
            }
        });
    }
    /**
     * Posts the drama id and copies two integers from the reply into DramaDetailConfig: "mongod"
     * into limit and "short_episodes" into flag. The reply must contain a data object with both
     * fields, or the Gson accessors throw inside the callback.
     */
    public static void getshortSp(DJXDrama dj){

        FormBody oxpc1 = new FormBody.Builder()
                .add("", String.valueOf(dj.id))
                .build();
        AppClient.post(AI, oxpc1, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String data) {
                JsonObject xxx = new Gson().fromJson(data, JsonObject.class);
                JsonObject data1 = xxx.get("data").getAsJsonObject();
                // postAX later sends this limit as "num" and shows it as the points deducted.
                DramaDetailConfig.limit = data1.get("mongod").getAsInt();

                DramaDetailConfig.flag = data1.get("short_episodes").getAsInt();

            }
        });
    }
    /**
     * Posts a reward notice to AZ with the same guards and fields as Ad_ClickEvent. wmRewardInfo
     * is dereferenced for logging, so it must not be null.
     */
    public static void postAZ(AdInfo adInfo, Context context, WMRewardInfo wmRewardInfo, int feinie){

        if(adInfo==null){
            return;
        }

        Log.i("Sigmob","----JlUI--实时请求成功，rewardInfo="+adInfo.toString());
        Log.i("Sigmob","----JlUI--实时请求成功，wmRewardInfo="+wmRewardInfo.toString());
        USER = UserManager.getInstance().getUser();

        String price = adInfo.geteCPM();
        String loadId = adInfo.getLoadId();
        String order_sn = AdOrderManager.INSTANCE.getCurrentOrderSn();
        if (TextUtils.isEmpty(order_sn)) {
            return;
        }

        String phoneType = !TextUtils.isEmpty(AndroidDataManager.getInstance().getPhoneType()) ?
                AndroidDataManager.getInstance().getPhoneType() : "android";

        long timestamp = System.currentTimeMillis();
        String salt = generateDynamicSalt(timestamp, USER.getUser_id());

        FormBody.Builder builder = new FormBody.Builder()
                .add("token", USER.getToken())
                .add("uid", String.valueOf(USER.getUser_id()))
                .add("phone_type", phoneType)
                .add("transid", loadId)
                .add("dividends", dividends)
                .add("order_sn", order_sn)
                .add("ad_type", "1")
                .add("ad_name", ""+adInfo.getNetworkId())
                .add("placementId", adInfo.getNetworkPlacementId())
                .add("", String.valueOf(price))
                .add("adtask", ""+QdKtFragment.Companion.getAdTask())
                .add("distinguish", String.valueOf(dividends))
                .add("appname", context.getResources().getString(R.string.app_name))
                .add("forecast_gold", SigmobAdManage.adForecast_jf);


        // 添加可选的deviceId和oaid参数
        String deviceId = AndroidDataManager.getInstance().getDeviceId();
        String oaid = AndroidDataManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(deviceId)) {
            builder.add("deviceId", deviceId);
        }
        if (!TextUtils.isEmpty(oaid)) {
            builder.add("oaid", oaid);
            builder.add("android_id", oaid);
        }

        Log.d("", order_sn+",distinguish = "+dividends);
        FormBody oxpc = builder.build();
        AppClient.post(AZ, oxpc, new AppClient.BackCallback() {
            @Override
            public void onSuccess(String data) {
                // The user-info refresh starts before the reply code is read, so any reply that
                // arrives triggers it, subject to userinfo()'s throttle.
                userinfo();
                JsonObject loginJson = new Gson().fromJson(data, JsonObject.class);
                int code = loginJson.get("code").getAsInt();
                String msg = loginJson.get("msg").getAsString();
                if (code == 1) {
                    // The toast is shown on the UI thread, only for code 1 and only while a
                    // context was given.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (context != null)
                                ToastUtils.INSTANCE.showSuccess("");
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        },false);
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("", b));
        }
        return sb.toString();
    }
    /**
     * Per-key throttle window for canRequestReward, in milliseconds.
     */
    private static final long USER_REQUEST_INTERVAL = 2000; // 2秒间隔
    /**
     * Maps each key to the time of its last allowed request; ConcurrentHashMap allows calls from
     * several threads.
     */
    private static Map<String, Long> lastRewardRequestMap = new ConcurrentHashMap<>();

    /**
     * Allows at most one request per key in each 2-second window. Example: an allowed call at 1000
     * stores 1000; a call at 2500 is refused because 1500 < 2000, and the stored time stays 1000;
     * a call at 3000 is allowed because 2000 is not less than 2000.
     */
    public static boolean canRequestReward(String key) {
        long currentTime = System.currentTimeMillis();
        Long lastTime = lastRewardRequestMap.get(key);

        // 如果存在上次请求时间
        if (lastTime != null) {
            // 如果距离上次请求时间小于2秒（2000毫秒），不允许请求
            if (currentTime - lastTime < USER_REQUEST_INTERVAL) {
                return false;
            }
        }

        // 更新上次请求时间
        lastRewardRequestMap.put(key, currentTime);
        return true;
    }
    // 生成动态盐值
    private static String generateDynamicSalt(long timestamp, int userId) {
        String baseString = timestamp + "|" + userId + "|" + (timestamp % 10000);

        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] hash = md.digest(baseString.getBytes());
            // Keeps the 16 characters from index 8 to 24 of the hex string.
            return bytesToHex(hash).substring(8, 24);
        } catch (Exception e) {
            // Any exception from the digest step yields this fixed fallback instead of throwing.
            return "defaultSalt";
        }
    }
    /**
     * True only for the flavor names "1526" and "8001". Calling equals on the literal makes a null
     * flavorName return false.
     */
    public static boolean getJwtSign(){
        String productFlavorName = App.flavorName;
        if ("1526".equals(productFlavorName)||"8001".equals(productFlavorName)) {
            return true;
        }else {
            return false;
        }
    }
    public static Activity getMyActivity() {
        return myActivity;
    }

    /**
     * Set this before calling userinfo() if replies should be applied through
     * Func.handleLoginResponse.
     */
    public static void setMyActivity(Activity myActivity) {
        Api.myActivity = myActivity;
    }
    // 用户信息请求的锁与状态
    private static final Object userInfoLock = new Object();
    /**
     * Both flags are volatile so readers outside the lock see the latest values.
     */
    private static volatile long lastUserInfoTime = 0;
    private static volatile boolean isUserInfoRequesting = false;

    // 回调接口定义
    public interface UserInfoCallback {
        void onSuccess(String data);
        void onFailure(IOException e);
    }

    // 无参数版本
    public static void userinfo() {
        userinfo(null);
    }

    /**
     * Under the lock, it skips the call if a request is already in flight or the last one started
     * less than 5 s ago; otherwise it marks a request in flight and records the start time. The
     * window is measured from when a request starts, not when it finishes. MH is posted with a
     * null body, and both outcomes clear the in-flight flag under the same lock.
     */
    public static void userinfo(UserInfoCallback callback) {
        synchronized (userInfoLock) {
            long currentTime = System.currentTimeMillis();

            // 更严格的控制检查
            if (isUserInfoRequesting) {
                // 正在请求中，直接返回
                Log.w(TAG, "用户信息请求正在进行中，跳过本次调用");
                notifyCallbackSkipped(callback, "请求正在进行中");
                return;
            }

            if (currentTime - lastUserInfoTime < USER_INFO_INTERVAL) {
                Log.w(TAG, "用户信息请求过于频繁，上次请求: " + (currentTime - lastUserInfoTime)  );
                notifyCallbackSkipped(callback, "请求过于频繁");
                return;
            }

            // 标记正在请求
            isUserInfoRequesting = true;
            lastUserInfoTime = currentTime;
        }

        Log.d(TAG, "发起用户信息请求");

        AppClient.post(MH, null, new AppClient.BackCallback() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "用户信息请求成功" + data);

                if (myActivity != null) {
                    Log.d(TAG, "用户信息请求成功，开始设置数据" + data);

                    // The reply is applied on the callback thread before any listener is told of
                    // it.
                    Func.handleLoginResponse(data, myActivity);
                }


                // 通知回调
                if (callback != null) {
                    getMainHandler().post(() -> callback.onSuccess(data));
                }

                // 通知 httpCallBack
                if (httpCallBack != null) {
                    getMainHandler().post(() -> httpCallBack.onSuccess(data));
                }

                // Cleared last, so a new request cannot start until the listeners have been
                // queued.
                synchronized (getUserInfoLock()) {
                    setUserInfoRequesting(false);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "用户信息请求失败: " + e.getMessage());

                // 在主线程中通知错误
                if (callback != null) {
                    getMainHandler().post(() -> callback.onFailure(e));
                }

                if (httpCallBack != null) {
                    getMainHandler().post(() -> httpCallBack.onFailure(call, e));
                }

                // Clearing the flag on failure too keeps a network error from blocking later
                // refreshes, though the 5-second window still applies.
                synchronized (getUserInfoLock()) {
                    setUserInfoRequesting(false);
                }
            }
        },false);
    }

    // 扩展回调接口，支持跳过通知
    public interface ExtendedUserInfoCallback extends UserInfoCallback {
        void onSkipped(String reason);
    }

    // 通知回调被跳过
    private static void notifyCallbackSkipped(UserInfoCallback callback, String reason) {
        if (callback != null) {
            getMainHandler().post(() -> {
                if (callback instanceof ExtendedUserInfoCallback) {
                    ((ExtendedUserInfoCallback) callback).onSkipped(reason);
                } else {
                    // 如果回调不支持跳过通知，记录警告
                    Log.w(TAG, "用户信息请求被跳过: " + reason);
                }
            });
        }
    }

    static Object getUserInfoLock() {
        return userInfoLock;
    }

    // 主线程Handler
    private static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    static android.os.Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Id of the latest notice; notifylist compares it with the user's stored notifylist value to
     * decide whether to show the dialog.
     */
    public static int api_notifylist_id = 0;
    /**
     * Fetches the current notice with a GET. It returns if "data" is not a JSON object, then reads
     * the fields on the UI thread. The dialog is built only for code 1 while no dialog is showing,
     * and it is shown only when status is 1, isfors is 1 and the notice id differs from the user's
     * stored value.
     */
    public static void notifylist(Context context,int isfors) {
        AppClient.get(AF, new AppClient.BackCallback() {
            @Override
            public void onSuccess(String data) {
                JsonObject loginJson = new Gson().fromJson(data, JsonObject.class);
                if (!(loginJson.get("data") instanceof JsonObject)) return;
                JsonObject data1 = loginJson.get("data").getAsJsonObject();
                int code = loginJson.get("code").getAsInt();
                Log.i("Arlo_",""+data1);
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            api_notifylist_id = data1.get("").getAsInt();
                         announcement = data1.get("announcement").getAsString();
                             textcontent = data1.get("textcontent").getAsString();

                            if(code == 1){
                                int status = data1.get("status").getAsInt();
                                if (getDialog() == null ||!getDialog().isShowing()) {
                                    // A new dialog replaces the shared one on each qualifying
                                    // reply, so at most one announcement dialog is showing at a
                                    // time.
                                    setDialog(new Dialog(context));
                                    getDialog().setContentView(R.layout.dialog_announcement_layout);
                                    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    getDialog().setCanceledOnTouchOutside(false);
                                    getDialog().getWindow().setWindowAnimations(0);

                                    WebView webView = getDialog().findViewById(R.id.webView);
                                   //设置textcontent到webView
                                    if (webView != null) {
                                        // The WebView is hidden while the HTML loads and then made
                                        // visible.
                                        webView.setVisibility(View.GONE);
                                        webView.loadDataWithBaseURL(null, textcontent, "text/html", "UTF-8", null);
                                        webView.setVisibility(View.VISIBLE);
                                    }
                                    TextView notifytext = getDialog().findViewById(R.id.notifytext);
                                    notifytext.setText(String.format("", announcement));

                                    Button button1 = getDialog().findViewById(R.id.ann_btn);
                                    // Closing the notice also requests a user-info refresh.
                                    button1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if(getDialog()!=null && getDialog().isShowing()){
                                                getDialog().dismiss();
                                            }
                                            userinfo();
                                        }
                                    });
                                    User user = UserManager.getInstance().getUser();
                                    int notifylist = user.getNotifylist();
                                    // A notice whose id matches the user's stored notifylist value
                                    // is not shown again.
                                    if(api_notifylist_id!=notifylist){
                                        if(status==1 && isfors==1){
                                            if(getDialog()!=null && !getDialog().isShowing()){
                                                getDialog().show();
                                            }
                                        }

                                    }

                                }

                            }
                        }
                    });
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    static Dialog getDialog() {
        return dialog;
    }

    static void setDialog(Dialog dialog) {
        Api.dialog = dialog;
    }
    // 设置看完就提交
    public static void readly(Context context,int notify_id){
        FormBody oxpc1 = new FormBody.Builder()
                .add("", String.valueOf(notify_id))
                .build();
        AppClient.post(Api.AV, oxpc1, new AppClient.BackCallback() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Asks the server to unlock a drama episode. "num" is DramaDetailConfig.limit when isrevord is
     * true and 0 otherwise, so with a limit of 5 it sends 5 or 0. On code 1 it reports a verified
     * reward to the unlock callback; for any other code with isrevord set, it re-selects the
     * episode and shows an error.
     */
    public static void postAX(Activity mContext,
                              IDJXDramaUnlockListener.CustomAdCallback callback,
                              DJXDrama djxDrama,
                              boolean isrevord, IDJXWidget dpWidget) {
        Log.i("Arlo", String.valueOf(djxDrama));
        FormBody oxpc1 = new FormBody.Builder()
                .add("num", String.valueOf(isrevord?DramaDetailConfig.limit:0))
                .add("shortplay_id", String.valueOf(djxDrama.id))
                .add("category_id", String.valueOf(djxDrama.typeId))
                .add("category_name", String.valueOf(djxDrama.type))
                .add("title", djxDrama.title)
                .add("index", String.valueOf(djxDrama.index))
                .add("total", String.valueOf(djxDrama.total))
                .build();
        AppClient.post(Api.AX, oxpc1, new AppClient.BackCallback() {
            @Override
            public void onSuccess(String data) {
                XLogUtils.INSTANCE.log(AX+""+data);
                JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                int code = jsonObject.get("code").getAsInt();
                if(code==1){
                    if (callback != null) {
                        // The callback is called on the thread that delivered the reply, before
                        // the toast, and only when it is non-null.
                        callback.onShow("");
                        callback.onRewardVerify(new DJXRewardAdResult(
                                true,
                                new HashMap<>()
                        ));
                        if (isrevord) {
                            Utils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The amount shown is read from limit at toast time, which
                                    // matches what was sent unless getshortSp changed it in
                                    // between.
                                    Func.showToast(mContext, "解锁成功,扣除积分"+DramaDetailConfig.limit);
                                }
                            });

                        }
                    }

                }else{
                    if (isrevord) {
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Setting the previous index and then the current one makes the
                                // widget select the same episode again after the refused unlock.
                                dpWidget.setCurrentDramaIndex(djxDrama.index - 1);
                                dpWidget.setCurrentDramaIndex(djxDrama.index);
                                ToastUtils.INSTANCE.showError("");

                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

                // A network failure shows an error toast whether or not isrevord is set.
                ToastUtils.INSTANCE.showError("");
            }
        });
    }
    /**
     * Requests a member upgrade with a GET, shows the server message when an activity is given,
     * and on code 1 refreshes user info after 1000 ms. That delayed refresh is still skipped if
     * another userinfo() call started less than 5 s earlier.
     */
    public static void postUAD(Activity activity) {
        AppClient.get(UAD, new AppClient.BackCallback() {
            @Override
            public void onSuccess(String data) {
                JsonObject loginJson = new Gson().fromJson(data, JsonObject.class);
                int code = loginJson.get("code").getAsInt();
                String msg = loginJson.get("msg").getAsString();
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null) {
                            Func.showToast(activity,msg);

                        }
                    }
                });
                if(code==1){
                    Utils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            userinfo();

                        }

                    },1000);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * Like Jladerror, but the caller chooses the type, and the device id and OAID are added when
     * present.
     */
    public static void rewardaderror(String rewardError,String type){
        FormBody.Builder builder = new FormBody.Builder()
                .add("rewardaderror", rewardError)
                .add("type", type);
        // 添加可选的deviceId和oaid参数
        String deviceId = AndroidDataManager.getInstance().getDeviceId();
        String oaid = AndroidDataManager.getInstance().getOaid();
        if (!TextUtils.isEmpty(deviceId)) {
            builder.add("deviceId", deviceId);
        }
        if (!TextUtils.isEmpty(oaid)) {
            builder.add("oaid", oaid);
        }
        FormBody oxpc = builder.build();
        AppClient.post(AE, oxpc, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("Arlo","看完广告发放奖励失败:"+call);
            }

            @Override
            public void onSuccess(String data) {
                JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
            }
        });
    }

    /**
     * Snapshot of the user-info throttle state. canRequest is true only when no request is in
     * flight and no cooldown remains: (false, 6000, 0) allows a request, (false, 3000, 2000) does
     * not.
     */
    public static class UserInfoRequestStatus {
        public final boolean isRequesting;
        public final long timeSinceLastRequest;
        public final long remainingCooldown;

        public UserInfoRequestStatus(boolean isRequesting, long timeSinceLastRequest, long remainingCooldown) {
            this.isRequesting = isRequesting;
            this.timeSinceLastRequest = timeSinceLastRequest;
            this.remainingCooldown = remainingCooldown;
        }

        public boolean canRequest() {
            return !isRequesting && remainingCooldown <= 0;
        }
    }

    /**
     * Callers in this class hold userInfoLock while calling this, so it pairs with the
     * check-and-set in userinfo().
     */
    static void setUserInfoRequesting(boolean b) {
        isUserInfoRequesting = b;
    }
}
