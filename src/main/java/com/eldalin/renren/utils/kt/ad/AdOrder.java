/*
 * Runs the unlock flow for a drama episode. It gets an order number, asks the server how the
 * episode may be unlocked, and then either shows a rewarded ad or tells the drama SDK the unlock
 * failed and moves the widget back one index. startUnlock calls requestOrderSn, whose result
 * passes through handleOrderSnResult to requestUnlockInfo, then to dispatchUnlockType; a rewarded
 * ad's outcome returns through dispatchRewardResult. The order number is cached in the static
 * orderSn and reused until it is reset, and the other static fields are shared by every caller in
 * the process. requestAdStatus and requestAdStatusSimple query ad availability on their own and
 * treat a two-second silence as permission.
 */
package com.eldalin.renren.utils.kt.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.eldalin.renren.App;
import com.eldalin.renren.R;
import com.eldalin.renren.main.fragment.SigmobQuestionsFragment;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.AndroidDataManager;
import com.eldalin.renren.utils.Utils;
import com.eldalin.renren.utils.dialog.LoadingDialog;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.SigmobAdType;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.windmill.sdk.reward.WMRewardInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Every member is static, so the class holds one shared unlock state for the whole process rather
 * than one state per screen.
 */
public class AdOrder {

    /**
     * Holds the countdown dialog made by the most recent showCountdownDialog call; the listener in
     * loadRewardAd dismisses it when the reward result arrives.
     */
    private static Dialog loadingDialog;
    /**
     * Each status request sets this false at its start and true when the server answers. The
     * two-second timer reads it to decide whether to complete the future with true. Because it is
     * static, a newer request resets the flag for an older one still in flight.
     */
    private static boolean responded;
    /**
     * Starts at 10 and is replaced by the server's number after a successful type "4" status
     * request.
     */
    public static int adCount = 10;
    /**
     * Timer of the latest countdown dialog; each showCountdownDialog call replaces it.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Cached order number. An empty value makes fetchOrderSn ask the server, and any other value
     * is returned with no request.
     */
    public static String orderSn="";

    /**
     * Starts at 10 and takes the server's adtimes value, in seconds, after a successful type "3"
     * status request.
     */
    public static int adTimes = 10;

    /**
     * Shows a dialog whose text and progress bar count down from countdownTime seconds. It must
     * run on the UI thread with a context that can host a dialog. onFinish is empty, so the dialog
     * stays on screen until something else dismisses it, normally the reward listener in
     * loadRewardAd.
     */
    public static void showCountdownDialog(final int countdownTime, Context context) {
        // 创建对话框
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.dialog_loading_with_countdown);

        // 设置透明背景
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 获取对话框中的TextView和ProgressBar
        final TextView countdownText = loadingDialog.findViewById(R.id.tv_countdown);
        final ProgressBar progressBar = loadingDialog.findViewById(R.id.progressBar);
        // The bar is measured in seconds, the same unit onTick writes, so it empties as the time
        // runs out.
        progressBar.setMax(countdownTime);  // 设置进度条的最大值为倒计时的时间（秒）

        // 创建CountDownTimer实例
        countDownTimer = new CountDownTimer(countdownTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9600 ms remaining shows as 9 and the final
                // partial second shows as 0.
                int secondsLeft = (int) (millisUntilFinished / 1000);
                countdownText.setText(String.valueOf(secondsLeft));  // 更新倒计时文本
                progressBar.setProgress(secondsLeft);  // 更新进度条
            }

            @Override
            public void onFinish() {
            }
        };

        // 显示对话框并启动倒计时
        loadingDialog.show();
        countDownTimer.start();
    }

    /**
     * Reports a failed unlock to the drama SDK: onShow is called first, then a reward result
     * marked false with an empty map. Afterwards the widget index is rolled back one step. The
     * callback and the rollback are each skipped when their inputs are null.
     */
    private static void finishWithoutReward(IDJXDramaUnlockListener.CustomAdCallback callback, IDJXWidget djxWidget, DJXDrama drama, String msg) {
        if (null != callback) {
            callback.onShow("");
            callback.onRewardVerify(new DJXRewardAdResult(false, new HashMap<>()));
        }
        if (djxWidget != null && drama != null) {
            // Posting to the main looper keeps the widget call on the UI thread whichever thread
            // calls this method, such as a network callback thread.
            new Handler(Looper.getMainLooper()).post(() -> rollbackDramaIndex(djxWidget, drama));
        }
    }

    /**
     * 获取订单号
     */
    public static void startUnlock(
            Activity activity,
            SpUnlockTypeEnum spUnlockTypeEnum,
            IDJXDramaUnlockListener.CustomAdCallback callback,
            DJXDrama drama,
            IDJXWidget djxWidget,
            LoadingDialog loadingDialog
    ) {
        // 检查activity是否正在销毁
        if (activity != null && !activity.isFinishing()) {
            // A config value of 1 blocks the unlock. Only a toast is shown, and the callback is
            // not told of any result. When the activity is finishing, the method likewise does
            // nothing at all.
            if (ConfigManager.getInstance().getConfig().getAd_permissions() == 1) {
                ToastUtils.Companion.show(activity.getResources().getString(R.string.ad_permissions_hit));
                return;
            }
            // 请求订单号
            requestOrderSn(activity).thenAccept(orderSn -> onOrderSnReceived(activity, spUnlockTypeEnum, callback, drama, djxWidget, loadingDialog, orderSn));
        }

    }

    /**
     * Lets the reward listener in loadRewardAd reach the current countdown dialog so it can
     * dismiss it.
     */
    static Dialog getLoadingDialog(){
        return loadingDialog;
    }

    static boolean isResponded() {
        return responded;
    }

    /**
     * Called from the status requests' success callbacks so that the two-second timer does not
     * complete their futures with true.
     */
    static void setResponded(boolean responded) {
        AdOrder.responded = responded;
    }

    /**
     * Package-level entry to dispatchRewardResult, called from the ad listener built in
     * loadRewardAd.
     */
    static void handleRewardResult(Activity activity, WMRewardInfo windMillAd, int errorCode, String info, IDJXDramaUnlockListener.CustomAdCallback callback, DJXDrama drama, IDJXWidget djxWidget) {
        dispatchRewardResult(activity,windMillAd,errorCode,info,callback,drama,djxWidget);
    }

    /**
     * Package-level entry to dispatchUnlockType, called by requestUnlockInfo once the server reply
     * is parsed.
     */
    static void handleUnlockType(Activity activity, int type, String msg, String time, String orderSn, IDJXDramaUnlockListener.CustomAdCallback callback, DJXDrama drama, IDJXWidget djxWidget, LoadingDialog loadingDialog) {
        dispatchUnlockType(activity,type,msg,time,orderSn,callback,drama,djxWidget,loadingDialog);
    }

    /**
     * Package-level entry to finishWithoutReward, used by requestUnlockInfo when the reply cannot
     * be parsed.
     */
    static void onUnlockFailed(IDJXDramaUnlockListener.CustomAdCallback callback, IDJXWidget djxWidget, DJXDrama drama, String msg) {
        finishWithoutReward(callback,djxWidget,drama,msg);
    }

    /**
     * Disables the button and refreshes its text every second for the number of seconds in
     * timeMillis. When time runs out it clears the text, sets the rounded background and
     * re-enables the button. A null button is tolerated, but the timer still runs.
     */
    public static void startButtonCountdown(String adType,Button button,String status, String feeds, String timeMillis) {
        feeds.contains("");

        // timeMillis 为服务器返回的秒数
        long millisInFuture = Long.parseLong(timeMillis) * 1000;

        new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onFinish() {
                // 倒计时结束，启用按钮
                if(button!=null) {
                    // Runs only after the full duration has elapsed, so the button stays disabled
                    // for the whole countdown.
                    button.setText("");
                    button.setBackgroundResource(R.drawable.rounded_button_background_a);
                    button.setEnabled(true);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // 剩余时间
                long minutes = millisUntilFinished / 60000;
                long seconds = (millisUntilFinished % 60000) / 1000;
                if(button!=null) {
                    button.setText(String.format("", minutes, seconds, feeds));
                    button.setEnabled(false);
                }
            }
        }.start();
    }

    /**
     * Wraps fetchOrderSn in a fresh future. The result is the cached or newly fetched order
     * number, "-1" after a network failure, or "-1," followed by the server message when the reply
     * has no order_sn.
     */
    public static CompletableFuture<String> requestOrderSn(Activity activity) {
        CompletableFuture<String> future = new CompletableFuture<>();

        // The new future completes on whichever thread finishes the inner one: the UI thread after
        // a server reply, or at once on the calling thread when a cached number exists.
        fetchOrderSn().thenAccept(orderSn -> completeFuture(future, orderSn));

        return future;
    }

    /**
     * Posts ad_type 1, the given type and any known device fields to Api.SA. The future completes
     * false when the status is not "1", overtime is positive, number is zero or less, or ad_watch
     * is -1; otherwise it completes true. It also completes true on a network failure or when
     * there is no answer within two seconds.
     */
    public static CompletableFuture<Boolean> requestAdStatus(String type) {
        responded=false;
        CompletableFuture<Boolean> future = new CompletableFuture<>();
        final String turl;
        FormBody.Builder builder = new FormBody.Builder()
                .add("ad_type", "1")
                .add("type", type);
        // The form field deviceId carries getDeviceToken and the field oaid carries getDeviceId;
        // each is added only when non-empty.
        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceToken())) {
            builder.add("deviceId", AndroidDataManager.getInstance().getDeviceToken());
            XLogUtils.Companion.log(type+""+AndroidDataManager.getInstance().getDeviceToken());
        }
        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceId())) {
            builder.add("oaid", AndroidDataManager.getInstance().getDeviceId());
            XLogUtils.Companion.log(""+AndroidDataManager.getInstance().getDeviceId());
        }

        FormBody formBody = builder.build();
        turl=Api.SA;
        Log.d("",turl+""+type);
        AppClient.post(turl, formBody, new AppClient.BackCallback() {
            @Override
            public void onSuccess(String data) {
                Log.d("",turl+""+type);
                // Set before parsing, so once any answer arrives the two-second timer leaves the
                // future to this callback.
                setResponded(true);
                Gson gson = new Gson();
                JsonObject jsonObject= gson.fromJson(data, JsonObject.class);
                JsonObject jsonObjectda= jsonObject.getAsJsonObject("data");
                final int code = jsonObject.get("code").getAsInt();
                Log.d("",data+"type:"+type);
                // The decision and the writes to App and SigmobQuestionsFragment happen on the UI
                // thread, so the fields they touch are only written there.
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(code==1) {
                            try {
                                SigmobAdType sigmobadtmodel = gson.fromJson(String.valueOf(jsonObjectda), SigmobAdType.class);
                                boolean isStatusValid = sigmobadtmodel.getStatus().equals("1");
                                // Example: status "1", overtime 0, number 3 and ad_watch 0 give
                                // true, while the same values with overtime 5 give false.
                                if (!isStatusValid || sigmobadtmodel.getOvertime() > 0 || sigmobadtmodel.getNumber() <= 0||sigmobadtmodel.getAd_watch()==-1) {
                                    future.complete(false);
                                } else {
                                    future.complete(true);
                                }
                                // The per-type settings are applied whether the future got true or
                                // false, and adtimes is given in seconds, so 30 becomes 30000 ms.
                                switch (type) {
                                    case "2":
                                        // Type "2" turns App.enabled off once the server reports
                                        // no remaining number.
                                        if (sigmobadtmodel.getNumber() <= 0) {
                                            App.enabled = false;
                                        }
                                        SigmobQuestionsFragment.Companion.setTimeoutMillis(sigmobadtmodel.getAdtimes() * 1000);
                                        App.timeoutMillis = sigmobadtmodel.getAdtimes() * 1000;
                                        break;
                                    case "3":
                                        SigmobQuestionsFragment.Companion.setDelayMillis(sigmobadtmodel.getAdtimes() * 1000);
                                        App.delayMillis = sigmobadtmodel.getAdtimes() * 1000;
                                        XLogUtils.Companion.log("" + SigmobQuestionsFragment.Companion.getDelayMillis());
                                        AdOrder.adTimes=sigmobadtmodel.getAdtimes();
                                        break;
                                    case "4":
                                        // Type "4" turns App.debugEnabled off once the number
                                        // reaches zero, and adCount takes the same number.
                                        if (sigmobadtmodel.getNumber() <= 0) {
                                            App.debugEnabled = false;
                                        }
                                        AdOrder.adCount= sigmobadtmodel.getNumber();
                                        SigmobQuestionsFragment.Companion.setLastUpdateMillis(sigmobadtmodel.getAdtimes() * 1000);
                                        App.lastUpdateMillis = sigmobadtmodel.getAdtimes() * 1000;
                                        break;
                                }
                            } catch (Exception e) {
                                // A model that fails to parse, for example a null status,
                                // completes false; if the timer already completed true, complete
                                // has no effect and true stands.
                                e.printStackTrace();
                                future.complete(false);
                            }
                        }else{
                            future.complete(false);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is treated as permission to show the ad.
                future.complete(true);
                Log.d("",String.valueOf(true));
            }
        });
        //如果2S 没响应 默认放行
        Utils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!AdOrder.isResponded()){
                    future.complete(true);
                    Log.d("","sigmobAdType:"+AdOrder.isResponded());
                }
            }
        }, 2000);
        return future;
    }
    /**
     * Same request and per-type settings as requestAdStatus, except that overtime plays no part in
     * the result.
     */
    public static CompletableFuture<Boolean> requestAdStatusSimple(String type) {
        responded=false;
        CompletableFuture<Boolean> future = new CompletableFuture<>();
        final String turl;
        FormBody.Builder builder = new FormBody.Builder()
                .add("ad_type", "1")
                .add("type", type);
        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceToken())) {
            builder.add("deviceId", AndroidDataManager.getInstance().getDeviceToken());
            XLogUtils.Companion.log(""+AndroidDataManager.getInstance().getDeviceToken());
        }
        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceId())) {
            builder.add("oaid", AndroidDataManager.getInstance().getDeviceId());
            XLogUtils.Companion.log(""+AndroidDataManager.getInstance().getDeviceId());
        }

        FormBody formBody = builder.build();
        turl=Api.SA;
        Log.d("",turl+""+type);
        AppClient.post(turl, formBody, new AppClient.BackCallback() {
            @Override
            public void onSuccess(String data) {
                Log.d("",turl+""+type);
                setResponded(true);
                Gson gson = new Gson();
                JsonObject jsonObject= gson.fromJson(data, JsonObject.class);
                JsonObject jsonObjectda= jsonObject.getAsJsonObject("data");
                final int code = jsonObject.get("code").getAsInt();
                Log.d("",data+"type:"+type);
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(code==1) {
                            try {
                                SigmobAdType sigmobadtmodel = gson.fromJson(String.valueOf(jsonObjectda), SigmobAdType.class);
                                boolean isStatusValid = sigmobadtmodel.getStatus().equals("1");
                                // Example: status "1", overtime 5, number 3 and ad_watch 0 give
                                // true here, though requestAdStatus gives false for them.
                                if (!isStatusValid || sigmobadtmodel.getNumber() <= 0||sigmobadtmodel.getAd_watch()==-1) {
                                    future.complete(false);
                                } else {
                                    future.complete(true);
                                }
                                switch (type) {
                                    case "2":
                                        if (sigmobadtmodel.getNumber() <= 0) {
                                            App.enabled = false;
                                        }
                                        SigmobQuestionsFragment.Companion.setTimeoutMillis(sigmobadtmodel.getAdtimes() * 1000);
                                        App.timeoutMillis = sigmobadtmodel.getAdtimes() * 1000;
                                        break;
                                    case "3":
                                        SigmobQuestionsFragment.Companion.setDelayMillis(sigmobadtmodel.getAdtimes() * 1000);
                                        App.delayMillis = sigmobadtmodel.getAdtimes() * 1000;
                                        XLogUtils.Companion.log("" + SigmobQuestionsFragment.Companion.getDelayMillis());
                                        AdOrder.adTimes=sigmobadtmodel.getAdtimes();
                                        break;
                                    case "4":
                                        if (sigmobadtmodel.getNumber() <= 0) {
                                            App.debugEnabled = false;
                                        }
                                        AdOrder.adCount= sigmobadtmodel.getNumber();
                                        SigmobQuestionsFragment.Companion.setLastUpdateMillis(sigmobadtmodel.getAdtimes() * 1000);
                                        App.lastUpdateMillis = sigmobadtmodel.getAdtimes() * 1000;
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                future.complete(false);
                            }
                        }else{
                            future.complete(false);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // As in requestAdStatus, a network failure completes true.
                future.complete(true);
            }
        });
        //如果2S 没响应 默认放行
        Utils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same two-second rule: with no answer yet, the ad is allowed.
                if(!AdOrder.isResponded()){
                    future.complete(true);
                }
            }
        }, 2000);
        return future;
    }

    /**
     * Returns the cached order number at once when one is set. Otherwise it posts to Api.AL and
     * completes with the order_sn (also cached), "-1" on a network failure, or "-1," plus the
     * server message when order_sn is absent.
     */
    public static CompletableFuture<String> fetchOrderSn(){
        Log.d("",""+AdOrder.orderSn);
        CompletableFuture<String> future = new CompletableFuture<>();
        // Only an empty cache triggers a network call, so repeated unlocks reuse one order number
        // until it is reset.
        if(TextUtils.isEmpty(AdOrder.orderSn)) {
            Log.d("","");
            AppClient.post(Api.AL, null, new AppClient.BackCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed request leaves the cache empty, so the next call asks the server
                    // again.
                    AdOrder.orderSn="";
                    future.complete("-1");
                }

                @Override
                public void onSuccess(String data) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                    // A data field that is absent, null or not an object counts as missing rather
                    // than throwing.
                    final JsonObject jsonObjectda = jsonObject.get("data") instanceof JsonObject ? jsonObject.getAsJsonObject("data") : null;
                    String msg = jsonObject.get("msg").getAsString();
                    if (jsonObjectda == null || !jsonObjectda.has("order_sn")) {
                        // The message follows the first comma; handleOrderSnResult splits with a
                        // limit of 2, so a message that itself contains commas arrives whole.
                        future.complete("-1," + msg);
                        return;
                    }
                    Log.d("",String.valueOf(jsonObjectda));
                    // The cache write and the completion run on the UI thread, so stages
                    // registered before the reply, such as startUnlock's, normally run there too.
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdOrder.orderSn=jsonObjectda.get("order_sn").getAsString();
                            future.complete(jsonObjectda.get("order_sn").getAsString());
                        }
                    });
                }
            }, false);
        }else{
            // The cached path completes before returning, so stages added later with thenAccept
            // run at once on the calling thread.
            future.complete(AdOrder.orderSn);
        }
        return future;
    }

    /**
     * Routes a rewarded-ad outcome by code. Code 0 hands off to Api.postAX, and code 1 hands off
     * to AdOrderManager.AdCountdown with the reward info. Codes -2, -1, 2 and 3 each report
     * failure, move the widget back one, show a toast and clear the order number through
     * AdOrderManager. Any other code does nothing. The failure codes require a non-null callback.
     */
    private static void dispatchRewardResult(
            Activity activity, WMRewardInfo info, int errorCode, String oaid,
            IDJXDramaUnlockListener.CustomAdCallback callback, DJXDrama drama, IDJXWidget djxWidget
    ) {
        if (activity == null || activity.isFinishing()) return;
        switch (errorCode) {
            case 0:
                Api.postAX(activity, callback, drama, false, djxWidget);
                break;
            case -2:
                callback.onShow("");
                callback.onRewardVerify(new DJXRewardAdResult(false, new HashMap<>()));
                if (djxWidget != null && drama != null) {
                    // Steps the widget back one; for example, drama.index 5 sets index 4. Here
                    // this runs on whatever thread delivered the ad result, not through a posted
                    // handler.
                    djxWidget.setCurrentDramaIndex(drama.index - 1);
                }
                ToastUtils.Companion.show("");
                AdOrderManager.INSTANCE.clearOrderSnAfterJl();
                break;
            case -1:
                callback.onShow("");
                callback.onRewardVerify(new DJXRewardAdResult(false, new HashMap<>()));
                if (djxWidget != null && drama != null) {
                    djxWidget.setCurrentDramaIndex(drama.index - 1);
                }
                ToastUtils.Companion.show("");
                AdOrderManager.INSTANCE.clearOrderSnAfterJl();
                break;
            case 1:
                AdOrderManager.INSTANCE.AdCountdown(1,true,info,activity,callback);
                break;
            case 2:
                callback.onShow("");
                callback.onRewardVerify(new DJXRewardAdResult(false, new HashMap<>()));
                if (djxWidget != null && drama != null) {
                    djxWidget.setCurrentDramaIndex(drama.index - 1);
                }
                ToastUtils.Companion.show("");
                AdOrderManager.INSTANCE.clearOrderSnAfterJl();
                break;
            case 3:
                callback.onShow("");
                callback.onRewardVerify(new DJXRewardAdResult(false, new HashMap<>()));
                if (djxWidget != null && drama != null) {
                    djxWidget.setCurrentDramaIndex(drama.index - 1);
                }
                ToastUtils.Companion.show("");
                AdOrderManager.INSTANCE.clearOrderSnAfterJl();
                break;
        }
    }

    /**
     * Dismisses the loading dialog, then branches on the order result. Null, any value containing
     * "-1", and "-2" each end in finishWithoutReward. Any other value is taken as a real order
     * number and passed to requestUnlockInfo. Nothing happens if the activity is gone.
     */
    private static void handleOrderSnResult(
            String orderSn,
            Activity activity,
            SpUnlockTypeEnum spUnlockTypeEnum,
            IDJXDramaUnlockListener.CustomAdCallback callback,
            DJXDrama drama,
            IDJXWidget djxWidget,
            LoadingDialog loadingDialog
    ) {
        if (activity == null || activity.isFinishing()) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (orderSn == null) {
            // 数据失败，回调失败，并回退索引
            finishWithoutReward(callback, djxWidget, drama, "");
            return;
        }

        if (orderSn.contains("-1")) {
            // Example: "-1,limit reached" splits into "-1" and "limit reached", which is toasted,
            // while a bare "-1" toasts an empty message.
            String[] parts = orderSn.split(",", 2);
            String msg = parts.length > 1 ? parts[1] : "";
            ToastUtils.Companion.show(msg);
            finishWithoutReward(callback, djxWidget, drama, msg);
            return;
        }

        if (orderSn.equals("-2")) {
            // 直接回调失败并回退索引
            finishWithoutReward(callback, djxWidget, drama, "");
            return;
        }

        // Only a value that passed every check above reaches the unlock-info request, and it
        // carries the order number forward.
        requestUnlockInfo(activity, orderSn, callback, drama, djxWidget, loadingDialog);
    }

    /**
     * Acts on the server's unlock type after dismissing the loading dialog. Type 0 loads a
     * rewarded ad 300 ms later. Types 1 to 3 report failure at once, and 300 ms later show a toast
     * built from msg and time and move the index back. Any other type goes through
     * finishWithoutReward.
     */
    private static void dispatchUnlockType(
            Activity activity,
            int type,
            String msg,
            String time,
            String orderSn,
            IDJXDramaUnlockListener.CustomAdCallback callback,
            DJXDrama drama,
            IDJXWidget djxWidget,
            LoadingDialog loadingDialog
    ) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        switch (type) {
            case 0:
                // 需要激励视频广告逻辑 loadrewardAd
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> loadRewardAdDelayed(activity, orderSn, callback, drama, djxWidget), 300);
                break;
            case 1:
            case 2:
            case 3:
                // The callback is called without a null check on this path, so callers must pass
                // one for types 1 to 3.
                callback.onShow("");
                callback.onRewardVerify(new DJXRewardAdResult(false, new HashMap<>()));
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> showUnlockToast(msg, time, djxWidget, drama), 300);
                break;
            default:
                finishWithoutReward(callback, djxWidget, drama, "");
                break;
        }
    }

    /**
     * Records the order number in AdOrderManager and shows a fixed ten-second countdown dialog. It
     * then loads the rewarded ad through SigmobAdManage. When the listener receives the result, it
     * dismisses that dialog and passes the code to handleRewardResult.
     */
    private static void loadRewardAd(Activity activity,String orderSn,IDJXDramaUnlockListener.CustomAdCallback callback, DJXDrama drama, IDJXWidget djxWidget){
        // 检查activity是否正在销毁
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdOrderManager.INSTANCE.setCurrentOrderSn(orderSn);
        showCountdownDialog(10,activity);
        // 激励视频广告逻辑
        SigmobAdManage.getInstance().loadAD(orderSn, activity, new OnAdListener() {
            @Override
            public void onRewardResult(WMRewardInfo info, int s, String oaid) {
                if(AdOrder.getLoadingDialog()!=null){
                    AdOrder.getLoadingDialog().dismiss();
                }
                AdOrder.handleRewardResult(activity,info,s,oaid,callback,drama,djxWidget);
            }
        }, true);
    }

    /**
     * Uses a raw CompletableFuture; completing a future that is already done has no effect.
     */
    private static void completeFuture(CompletableFuture future, String result) {
        future.complete(result);
    }
    /**
     * 展示带时间的解锁提示，并在 UI 线程刷新 list 的 index
     */
    private static void showUnlockToast(String msg, String time, IDJXWidget djxWidget, DJXDrama drama) {
        // Runs on the main looper through dispatchUnlockType's 300 ms post, so both the toast and
        // the index change happen on the UI thread.
        ToastUtils.Companion.show(String.format("", msg, time));
        if (djxWidget != null && drama != null) {
            djxWidget.setCurrentDramaIndex(drama.index - 1);
        }
    }

    /**
     * Target of the 300 ms post in dispatchUnlockType; it defers straight to loadRewardAd, which
     * rechecks that the activity is alive.
     */
    private static void loadRewardAdDelayed(Activity activity, String orderSn,
                                            IDJXDramaUnlockListener.CustomAdCallback callback,
                                            DJXDrama drama, IDJXWidget djxWidget) {
        loadRewardAd(activity, orderSn, callback, drama, djxWidget);
    }

    /**
     * 将索引回退一格
     */
    private static void rollbackDramaIndex(IDJXWidget djxWidget, DJXDrama drama) {
        // Callers check both arguments for null first; for example, drama.index 1 sets index 0.
        djxWidget.setCurrentDramaIndex(drama.index - 1);
    }

    /**
     * Reorders the thenAccept argument so the fetched order result reaches handleOrderSnResult
     * with the rest of the unlock context.
     */
    private static void onOrderSnReceived(Activity activity, SpUnlockTypeEnum spUnlockTypeEnum, IDJXDramaUnlockListener.CustomAdCallback callback, DJXDrama drama, IDJXWidget djxWidget, LoadingDialog loadingDialog, String orderSn) {
        handleOrderSnResult(orderSn, activity, spUnlockTypeEnum, callback, drama, djxWidget, loadingDialog);
    }

    /**
     * Posts to Api.AP with no form body. A network failure while the activity is alive ends in
     * finishWithoutReward. A reply is parsed for msg, data.type and data.time and handed to
     * dispatchUnlockType. Any missing field or malformed reply ends in onUnlockFailed.
     */
    private static void requestUnlockInfo(Activity activity,String orderSn,IDJXDramaUnlockListener.CustomAdCallback callback, DJXDrama drama, IDJXWidget djxWidget, LoadingDialog loadingDialog){
        AppClient.post(Api.AP, null, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 数据失败，且界面可用，回调失败并回退索引
                if (activity != null && !activity.isFinishing()) {
                    finishWithoutReward(callback, djxWidget, drama, "");
                }
            }

            @Override
            public void onSuccess(String data) {
                XLogUtils.Companion.log(Api.AP + "" + data);
                // A reply arriving after the activity finished is dropped with no callback,
                // leaving the unlock unresolved.
                if (activity == null || activity.isFinishing()) return;
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
                    // A missing field makes get return null and the next call throw, and the catch
                    // below turns that into a failed unlock.
                    int code = jsonObject.get("code").getAsInt();
                    String msg = jsonObject.get("msg").getAsString();
                    JsonObject dataObj = jsonObject.getAsJsonObject("data");
                    // Example: data {"type":0,"time":"60"} leads to a rewarded ad, while type 2
                    // leads to a toast built from msg and "60".
                    int type = dataObj.get("type").getAsInt();
                    String time = dataObj.get("time").getAsString();
                    handleUnlockType(activity, type, msg, time, orderSn, callback, drama, djxWidget, loadingDialog);
                } catch (Exception e) {
                    onUnlockFailed(callback, djxWidget, drama, "");
                }

            }
        });
    }

}
