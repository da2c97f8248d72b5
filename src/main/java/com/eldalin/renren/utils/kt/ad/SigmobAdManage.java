/*
 * Drives the WindMill SDK for three ad kinds: rewarded video, interstitials (a SigmobInterstitial,
 * or a rewarded placement shown as soon as it loads) and native feed ads drawn into a ViewGroup.
 * For rewarded ads, loadAD(Activity) gets an order number from AdOrder and preloads a WMRewardAd
 * into the static mRewardAd. loadAD(orderSn, ...) then does one of three things: it shows that
 * preload, it queues the request in pendingTasks while a preload is still running, or it starts a
 * live load through initLodAd. Callers learn the outcome only through the single static
 * MyATRewardVideoListener, which receives numeric result codes. Most state is static and shared by
 * every call. The rewarded entry points call initSDK before they build any ad.
 */
package com.eldalin.renren.utils.kt.ad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.eldalin.renren.App;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.utils.AndroidDataManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.StringsUtils;
import com.eldalin.renren.utils.Utils;
import com.eldalin.renren.utils.kt.ad.jlgl.SigmobInterstitial;
import com.eldalin.renren.utils.kt.ad.jlgl.SigmobNativeAd;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.User;
import com.eldalin.renren.vm.vo.UserManager;
import com.mireria.ln.kilat.pro.mo.utils.ToastUtils;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.windmill.sdk.WMAdConfig;
import com.windmill.sdk.WMCustomController;
import com.windmill.sdk.WMWaterfallFilter;
import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillConsentStatus;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.WindMillUserAgeStatus;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

/*
 * Sigmob广告 管理
 * */
public class SigmobAdManage {

    public static String TAG = "Sigmob广告管理";
    private Context context;
    private Activity activity;
    /**
     * Created lazily by getInstance and set back to null by destroy, so the next getInstance after
     * destroy builds a new manager while all static ad state stays as it was.
     */
    private static SigmobAdManage instance;
    /**
     * Set to true when loadAD(Activity) starts a preload. Cleared by preload success, preload
     * failure, a rejected order, the timeout in checkAndResetPreloadStatus, or releaseAdResource.
     * While it is true, loadAD(orderSn, ...) queues requests instead of loading.
     */
    public static boolean isPreloading = false; // 是否正在预加载
    /**
     * True only between a successful preload and its use. It is cleared on show, on close, on
     * failure, on timeout and on release, so the fast path in loadAD uses a given preloaded ad at
     * most once.
     */
    public static boolean isPreloadReady = false; // 预加载是否就绪
    /**
     * Millisecond timestamp from System.currentTimeMillis. It feeds the 10,000 ms timeout check
     * and the elapsed time logged when a preload succeeds.
     */
    public static long preloadStartTime = 0; // 预加载开始时间，用于超时检测
    /**
     * Native feed loader, created on first use by the information-ad methods and shared between
     * them.
     */
    private SigmobNativeAd nativeAd;
    /**
     * Keeps the full list from the last live native load in loInformationAD3, even though only the
     * first entry is rendered.
     */
    private List<WMNativeAdData> nativeAdDataList;
    /**
     * Interstitial loader, created lazily by either interstitial method and shared by both.
     */
    private SigmobInterstitial cpAd;
    /**
     * The one rewarded ad in flight. initLodAd replaces it on every load, and onVideoAdClosed and
     * releaseAdResource set it to null.
     */
    private static WMRewardAd mRewardAd;
    /**
     * Value mixed into the hashed sing_num extra: the current AdOrderManager order number when one
     * exists, otherwise a random integer from 0 to 999999.
     */
    private String sing_num;
    /**
     * Order number of the rewarded ad currently loaded or shown. Any non-empty value blocks new
     * preloads in loadAD(Activity). It is set when a preload starts, when an ad caches and when a
     * preloaded ad is shown, and it is emptied on a play error.
     */
    public static String MyAd_Order_sn;
    public static String adForecast_jf = "0";//预估积分
    /**
     * Reset to false when a preload starts; set to true when a live load without showLoadingTip
     * finishes and notifies the listener.
     */
    public static boolean tqLoadShow = false;// 预加载是否正在展示
    /**
     * Epoch seconds, recorded when a rewarded ad closes after its reward while a listener is
     * registered.
     */
    public static long end_time;// 完成时间
    /**
     * Epoch seconds, recorded when a rewarded ad is shown, on both the live path and the preloaded
     * path.
     */
    public static long satus_time;// 开始时间
    /**
     * The only receiver of rewarded-ad results, and it is overwritten on every loadAD(orderSn,
     * ...) call. Codes sent here: 100 loaded, 101 queued, 1 closed after reward, 0 reward posted,
     * -1 load or play failure, -2 closed before reward.
     */
    public static OnAdListener MyATRewardVideoListener;
    /**
     * Optional placement override. initLodAd reads it and clears it right after building its
     * request, so it applies to one request only; when it is empty, the configured Sigmob rewarded
     * placement is used.
     */
    public static String adNum;
    /**
     * Shared SDK object configured once by initSDK.
     */
    public static WindMillAd adWindMillAd;
    /**
     * Guards initSDK. It is set before startWithAppId runs and is never reset in this class, so
     * setup runs once per process.
     */
    public static boolean isInitialized = false; // 标记是否已经初始化

    // 等待队列，用于存储待处理的广告请求
    private static ConcurrentLinkedQueue<AdRequestTask> pendingTasks = new ConcurrentLinkedQueue<>();

    // 广告请求任务封装类
    private static class AdRequestTask {
        String orderSn;
        Activity activity;
        OnAdListener listener;
        boolean showLoadingTip;
        
        /**
         * Captures one loadAD call so that processPendingTasks can replay it with the same order
         * number, activity, listener and showLoadingTip once the running preload ends.
         */
        AdRequestTask(String orderSn, Activity activity, OnAdListener listener, boolean showLoadingTip) {
            this.orderSn = orderSn;
            this.activity = activity;
            this.listener = listener;
            this.showLoadingTip = showLoadingTip;
        }
    }


    /**
     * Loads rewarded placement adNum and shows it by itself 200 ms after it caches. It uses a
     * local WMRewardAd instead of mRewardAd, so it never touches the preload flags or
     * MyATRewardVideoListener. When flag is true the failure toast is suppressed;
     * TobidloadAdinterstitialAd2 passes true.
     */
    public static void initFgAd(String adNum, final Activity activity, boolean  flag) {
        initSDK(activity);
        String userData = Integer.toString(UserManager.getInstance().getUser().getUser_id());
        Map<String, Object> extraData = new HashMap<>();
        String packageName = activity.getPackageName();
        User user = UserManager.getInstance().getUser();
        String versionName = "";
        // The version name comes from PackageManager; if the lookup fails it stays empty and the
        // request is still sent.
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Falls back to the fixed literal when the user has no token, so the token extra is never
        // null.
        String token = "11111";
        if (UserManager.getInstance().getUser().getToken() != null) {
            token = UserManager.getInstance().getUser().getToken();
        }
        String oaid = AndroidDataManager.getInstance().getDeviceToken();

        // Seed for sing_num: salt, user id, device id and a random 0..999999 are joined and
        // MD5-hashed. For example, salt "ab", id 7, device "d1" and random 42 give md5("ab7d142").
        // Unlike initLodAd, nothing here is tied to an order number.
        String random = user.getSalt() + user.getUser_id() + AndroidDataManager.getInstance().getDeviceId() + new Random().nextInt(1000000);
        extraData.put("token", token);
        extraData.put("packageName", packageName);
        extraData.put("versionName", versionName);
        extraData.put("sing_num", Func.md5(random));
        // oaid and android_id are sent only when present, so the extra map may lack either key.
        if (oaid != null && !oaid.isEmpty()) {
            extraData.put("oaid", oaid);
        }
        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceId())) {
            extraData.put("android_id", AndroidDataManager.getInstance().getDeviceId());
        }
        WMRewardAdRequest request = new WMRewardAdRequest(adNum, userData, extraData);
        Log.d(TAG,"------getLoadFailMessages  开屏广告位------"+adNum);
        WMRewardAd ad = new WMRewardAd(activity, request);
        ad.loadAd();
        ad.setRewardedAdListener(new WMRewardAdListener() {
            /**
             * 视频缓存完成
             */
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                // Shows the ad 200 ms after it caches, and only if it still reports ready then.
                // SigmobInterstitial.isShowing is raised so that TobidloadAdinterstitialAd skips
                // while this ad plays.
                Utils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ad != null && ad.isReady()) {
                            HashMap readyOption = new HashMap();
                            readyOption.put("scene_id", "2025");
                            readyOption.put("scene_desc", "广告奖励");
                            ad.show(activity,readyOption);
                            SigmobInterstitial.isShowing = true;
                        }
                    }
                },200);


            }

            /**
             * 视频缓存失败
             */
            @Override
            public void onVideoAdLoadError(WindMillError error, String placementId) {
                Log.d(TAG,"------getLoadFailMessages激励广告------"+ad.getLoadFailMessages());
                // A true flag marks a background call, so no toast is shown; the error is reported
                // either way.
                if(!flag){
                    Utils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.INSTANCE.show("广告预加载失败");
                        }
                    },200);

                }
                // Errors from this path carry the "插屏" suffix, which separates them from the
                // rewarded errors reported by initLodAd.
                Api.Jladerror(error.toString()+"插屏") ;

            }


            /**
             * 视频播放开始
             */
            @Override
            public void onVideoAdPlayStart(AdInfo info) {
            }

            /**
             * 视频播放结束
             */
            @Override
            public void onVideoAdPlayEnd(AdInfo info) {
            }

            /**
             * 视频播放失败
             */
            @Override
            public void onVideoAdPlayError(WindMillError error, String placementId) {
                Api.Jladerror(error.toString()+"插屏") ;
                Log.d(TAG,"------getLoadFailMessages激励广告------"+ad.getLoadFailMessages());

            }

            /**
             * 视频播放关闭
             */
            @Override
            public void onVideoAdClosed(AdInfo info) {

                // Lowers the flag raised on show, so TobidloadAdinterstitialAd can run again.
                SigmobInterstitial.isShowing = false;
            }

            /**
             * 视频点击
             */
            @Override
            public void onVideoAdClicked(AdInfo info) {

            }

            /**
             * 视频激励
             */
            @Override
            public void onVideoRewarded(AdInfo info, WMRewardInfo rewardInfo) {

            }

        });
    }


    private SigmobAdManage() {
    }

    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized SigmobAdManage getInstance() {
        if (instance == null) {
            instance = new SigmobAdManage();
        }
        return instance;
    }


    public static void initSDK(Context context) {
        // 防止重复初始化
        if (isInitialized) {
            XLogUtils.INSTANCE.log("广告SDK已经初始化");
            return;
        }
        
        XLogUtils.INSTANCE.log("广告SDK初始化");
        // The flag is raised before startup rather than after, so a call that arrives while
        // startWithAppId is running also returns early.
        isInitialized = true;
        
        //创建瀑布流筛选条件
        WMWaterfallFilter bdFilter = new WMWaterfallFilter(ConfigManager.getInstance().getConfig().getSigmob_rewarded_id()).greaterThanEqual("eCpm",ConfigManager.getInstance().getConfig().getMaxecpm()+"");


        // The filter built above applies to the configured rewarded placement and keeps sources
        // whose eCpm is at least the configured maxecpm, passed as a string; a maxecpm of 50
        // becomes "50".
        adWindMillAd = WindMillAd.sharedAds();
        adWindMillAd.addFilter(bdFilter);
        // The audience settings below are fixed values (age 18, adult, personalized on, not
        // age-restricted, consent accepted) and are applied the same way for every user.
        adWindMillAd.setUserAge(18);//设置用户年龄
        adWindMillAd.setAdult(true);//设置用户是否是成人
        adWindMillAd.setPersonalizedAdvertisingOn(true);//开启个性化推荐
        adWindMillAd.setIsAgeRestrictedUser(WindMillUserAgeStatus.WindAgeRestrictedStatusNO);//设置为非年龄限制用户
        adWindMillAd.setUserGDPRConsentStatus(WindMillConsentStatus.ACCEPT);//赋予用户条款权限：接受
        adWindMillAd.setDebugEnable(false);

        // The app id is read from config as a string. The custom controller overrides each privacy
        // hook, but every override returns the superclass result, so the SDK keeps its default
        // data-access behaviour.
        adWindMillAd.startWithAppId(context, ConfigManager.getInstance().getConfig().getSigmob_appid()+"", new WMAdConfig.Builder().customController(new WMCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getDevImei() {
                return super.getDevImei();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public boolean isCanUseAppList() {
                return super.isCanUseAppList();
            }

            @Override
            public boolean isCanUseLocation() {
                return super.isCanUseLocation();
            }

            @Override
            public Location getLocation() {
                return super.getLocation();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return super.isCanUsePhoneState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        }).build());//imei权限控制

    }

    /**
     * 重置预加载状态（用于预加载超时或失败时）
     */
    public void checkAndResetPreloadStatus() {
        // Resets only a preload older than 10,000 ms. A preload started at 1,000 and checked at
        // 11,500 is 10,500 ms old, so both flags clear; checked at 11,000 it is exactly 10,000 ms
        // old and nothing changes. Nothing in this class calls this method, so the timeout applies
        // only when a caller invokes it.
        if (isPreloading && System.currentTimeMillis() - preloadStartTime > 10000) {
            // 如果预加载超过10秒，强制重置状态
            isPreloading = false;
            isPreloadReady = false;
            XLogUtils.INSTANCE.log(TAG + "预加载超时，重置状态");
        }
    }

    /**
     * 清空等待队列
     */
    public void clearPendingTasks() {
        // Drops the queued requests without notifying their listeners.
        pendingTasks.clear();
    }

    /**
     * 处理等待队列中的任务
     */
    private void processPendingTasks(Activity activity) {
        // Returns at once on an empty queue; every preload outcome calls this method
        // unconditionally.
        if (pendingTasks.isEmpty()) {
            return;
        }

        // 延迟处理，避免并发请求
        Utils.postDelayed(() -> {
            // Takes one task per 500 ms tick. The task is dropped without a callback when the
            // activity passed to this method is null or finishing. Replaying it through loadAD may
            // show the preloaded ad, queue it again if another preload has started, or start a
            // live load.
            AdRequestTask task = pendingTasks.poll();
            if (task != null && activity != null && !activity.isFinishing()) {
                XLogUtils.INSTANCE.log(TAG + "处理等待队列中的广告请求");
                // 重新调用loadAD方法处理下一个任务
                loadAD(task.orderSn, task.activity, task.listener, task.showLoadingTip);
            }
            // 如果还有等待的任务，继续处理
            if (!pendingTasks.isEmpty()) {
                // Schedules another tick while tasks remain, so three queued requests replay at
                // about 500, 1,000 and 1,500 ms.
                processPendingTasks(activity);
            }
        }, 500);
    }

    /**
     * 加载信息广告
     *
     * @param context 上下文
     * @param container 容器
     */
    public void loadInformationAD(Context context, ViewGroup container) {
        // 防抖检查
        long currentTime = System.currentTimeMillis();
        // Debounce shared with the other information-ad methods through App.lastClickTime. With a
        // 1,000 ms interval and a last load at 5,000, a call at 5,800 is skipped and a call at
        // 6,000 passes. The time is stamped before the status request, so a false status still
        // uses up the slot.
        if (currentTime - App.lastClickTime <  App.doubleClickInterval) {
            XLogUtils.INSTANCE.log("广告 - 信息流：距离上次加载不足，跳过");
            return;
        }
        App.lastClickTime = currentTime;


        // The native ad loads only when the AdOrder status for "4" resolves true, and then only
        // when nativeAd reports that its last load was on a previous day.
        AdOrder.requestAdStatus("4").thenAccept(result->{
            if(result!=null&&result){
                if(nativeAd==null){
                    nativeAd= new SigmobNativeAd(context);
                }
                if (nativeAd.isLastLoadOnPreviousDay()){
                    nativeAd.loadWithClickGuard(context, container);
                }
            }
        });
    }


    /**
     * 加载信息广告2
     */
    public void loadInformationAD2(Context context, ViewGroup container) {
        // 防抖检查
        long currentTime = System.currentTimeMillis();
        // Same debounce as loadInformationAD, but then it loads at once, with no status request
        // and no day check.
        if (currentTime - App.lastClickTime < App.doubleClickInterval) {
            XLogUtils.INSTANCE.log("广告 - 信息流：距离上次加载不足，跳过");
            return;
        }
        App.lastClickTime = currentTime;

        if(nativeAd==null){
            nativeAd= new SigmobNativeAd(context);
        }
        nativeAd.loadImmediately(context, container);


    }



    /**
     * 加载信息广告3
     * @param context 上下文
     * @param container 容器
     */
    public void loadInformationAD3(Context context, ViewGroup container) {
        // No debounce here; after a true status the timing is left to SigmobNativeAd.loadOnClick.
        AdOrder.requestAdStatusSimple("4").thenAccept(result->{
            if(result!=null&&result){
                if(nativeAd==null){
                    nativeAd= new SigmobNativeAd(context);
                }
                nativeAd.loadOnClick(context, container);

            }
        });

    }

    /**
     * TobidloadAdinterstitialAd 预加载广告
     *
     * @param activity
     */
    public void TobidloadAdinterstitialAd2(Activity activity) {

        // Uses the status key "3", the same key as TobidloadAdinterstitialAd, with no debounce and
        // no isShowing check. If a new interstitial placement id is configured, it loads as a
        // rewarded ad through initFgAd with flag true. Otherwise the SigmobInterstitial, created
        // lazily, loads through loadAdSimple.
        AdOrder.requestAdStatusSimple("3").thenAccept(result->{
            if(result!=null&&result){

                if(!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getInterstitialid_new())){

                    initFgAd(ConfigManager.getInstance().getConfig().getInterstitialid_new(),activity,true);
                    XLogUtils.INSTANCE.log("插屏==》"+" 进入激励插屏");
                    return;


                }else{
                    if(cpAd ==null){
                        cpAd=new SigmobInterstitial(activity);
                    }
                    XLogUtils.INSTANCE.log("插屏==》"+" 进入普通插屏");
                    cpAd.loadAdSimple(activity);
                }

            }
        });


    }


    /**
     * TobidloadAdinterstitialAd 预加载广告
     *
     * @param activity
     */
    public void TobidloadAdinterstitialAd(Activity activity) {

        // 插屏正在展示时跳过
        if(SigmobInterstitial.isShowing){
            return;
        }

        // 防抖检查
        long currentTime = System.currentTimeMillis();
        // Returns first if an interstitial or an initFgAd ad is showing. It then debounces, using
        // App.totalBytes as the last-load timestamp and App.delayMillis as the gap: with a gap of
        // 3,000 and a last load at 10,000, a call at 12,000 is skipped.
        if (currentTime - App.totalBytes <  App.delayMillis) {
            XLogUtils.INSTANCE.log("广告 - 插屏：距离上次加载不足，跳过");
            return;
        }
        App.totalBytes = currentTime;

        // The timestamp is stored before the status request, so a false status still blocks the
        // next call for the full gap.
        AdOrder.requestAdStatus("3").thenAccept(result->{
            if(result!=null&&result){
                if(cpAd ==null){
                    cpAd=new SigmobInterstitial(activity);
                }
                cpAd.loadAd(activity);
            }
        });

    }


    /**
     * 加载激励广告：预加载就绪时直接展示，正在预加载时加入等待队列
     */
    public void loadAD(String orderSn, Activity activity, OnAdListener listener, boolean showLoadingTip) {
        // The listener is replaced first, so even a request that ends up queued redirects the
        // callbacks of any ad already in flight to this caller.
        MyATRewardVideoListener = listener;
        if (isPreloadReady) {
            // The fast path needs the ready flag, an mRewardAd that reports ready, and dividends
            // mode off. When dividends is "1", a ready preload is skipped; isPreloading is already
            // false by then, so a live load starts.
            if (mRewardAd != null && mRewardAd.isReady() && !"1".equals(Api.dividends)) {
                XLogUtils.INSTANCE.log(TAG + "使用预加载广告");
                showPreloadedAd(activity, orderSn);
                return;
            }
        }
        // While a preload runs, the request is queued and processPendingTasks replays it after the
        // preload ends; with showLoadingTip the caller gets code 101 right away.
        if (isPreloading) {
            XLogUtils.INSTANCE.log(TAG + "广告正在预加载中，加入等待队列");
            pendingTasks.offer(new AdRequestTask(orderSn, activity, listener, showLoadingTip));
            if (showLoadingTip) {
                if (MyATRewardVideoListener != null) {
                    MyATRewardVideoListener.onRewardResult(null, 101, "广告加载中，请稍候");
                }
            }
            return;
        }
        initSDK(activity);
        // Live load with flag false: on success it either shows the ad (showLoadingTip) or only
        // reports code 100.
        initLodAd(orderSn, activity, showLoadingTip, false);
    }


    /**
     * 预加载广告
     *
     * @param activity
     */
    public void loadAD(Activity activity) {
        // Returns while an order number is set or a preload is running, so a second preload cannot
        // start on top of a pending one.
        if(!TextUtils.isEmpty(MyAd_Order_sn)||isPreloading==true){
            return;
        }
        if(activity==null){
            // 广告无法预加载
            return;
        }

        // An order string is accepted only if it is non-empty, contains no "-1" and is not exactly
        // "-2". "-10" is rejected and shown as a toast word for word because it contains "-1";
        // "-2" gets the generic retry toast; "-20" passes.
        AdOrder.requestOrderSn(activity).thenAccept(result->{
            if(StringsUtils.isNotEmpty(result)&&result.contains("-1")==false &&result.equals("-2")==false){

                // 开始预加载广告
                XLogUtils.INSTANCE.log("开始预加载广告==>"+result);
                // State is set before the SDK call, so a loadAD(orderSn, ...) that arrives during
                // the load is queued instead of starting a second ad.
                isPreloading = true;
                preloadStartTime = System.currentTimeMillis();
                MyAd_Order_sn = result;
                tqLoadShow=false;
                // 暂时移除广告监听器
                OnAdListener tempListener = MyATRewardVideoListener;
                // The listener is cleared only around the synchronous part of initLodAd and
                // restored right after. The ad's callbacks fire later and read whatever
                // MyATRewardVideoListener holds at that moment.
                MyATRewardVideoListener = null; // 预加载时不需要回调

                initSDK(activity);
                // 预加载广告，不显示给用户
                initLodAd(result, activity, false, true);
                
                // 恢复监听器
                MyATRewardVideoListener = tempListener;
            }else{
                // 错误码处理：
                isPreloading = false;
                // On rejection both flags are cleared and queued requests are replayed; with
                // neither flag set, each one takes the live-load path.
                isPreloadReady = false;
                
                // Toasts go only to a non-null activity; the last branch covers null and empty
                // results.
                if(result != null && result.contains("-1") && activity != null){
                    // 直接提示返回的内容
                    Func.showToast(activity, result);
                }else if(result != null && result.equals("-2") && activity != null){
                    // 这是其他错误情况
                    Func.showToast(activity, "请求出错，请稍候重试");
                }else if(activity != null){
                    Func.showToast(activity, "请求出错，请稍候重试");
                }
                
                // 处理等待队列中的其他请求
                processPendingTasks(activity);
            }
        });

    }
    /*
     * 加载视频
     * */
    private void initLodAd(String order_sn, final Activity activity, final boolean showLoadingTip,  boolean flag) {
        // Builds a new mRewardAd and loads it. A true flag marks a background preload and false a
        // live request; showLoadingTip decides whether a live success shows the ad at once.
        String userData = Integer.toString(UserManager.getInstance().getUser().getUser_id());
        Map<String, Object> extraData = new HashMap<>();
        String packageName = activity.getPackageName();
        //app版本
        String versionName = App.versionCode;
        String token = UserManager.getInstance().getUser().getToken();
        if (token == null) {
            token = "11111";
        }
        User user = UserManager.getInstance().getUser();
        String oaid = AndroidDataManager.getInstance().getDeviceToken();
        //防止重复提交---------
        //一次请求的唯一标识---随机数
        sing_num = "" + new Random().nextInt(1000000);
        // When AdOrderManager holds a current order number, it replaces the random value and is
        // also sent as order_sn, so the hashed sing_num can be reproduced for that order.
        if(!TextUtils.isEmpty(AdOrderManager.INSTANCE.getCurrentOrderSn())){
            sing_num=AdOrderManager.INSTANCE.getCurrentOrderSn();
            extraData.put("order_sn", AdOrderManager.INSTANCE.getCurrentOrderSn());
        }


        // The hash input is salt + user id + device id + sing_num; for example "ab" + 7 + "d1" +
        // "A123" is hashed into the sing_num extra.
        String random = user.getSalt() + user.getUser_id() + AndroidDataManager.getInstance().getDeviceId() + sing_num;
        extraData.put("token", token);
        extraData.put("packageName", packageName);
        extraData.put("versionName", versionName);
        //防止重复提交 --------------
        extraData.put("sing_num", Func.md5(random));
        if (oaid != null && !oaid.isEmpty()) {
            extraData.put("oaid", oaid);
        }
        if (!TextUtils.isEmpty(AndroidDataManager.getInstance().getDeviceId())) {
            extraData.put("android_id", AndroidDataManager.getInstance().getDeviceId());
        }

        // 分红模式下且需要直接展示时，使用穿山甲专用广告位
        WMRewardAdRequest request;
        // Placement choice: the configured csj placement only when dividends is "1", that id is
        // set, and the ad is to be shown now. Otherwise adNum if it is set, else the configured
        // Sigmob rewarded placement. Preloads never take the csj branch because they pass
        // showLoadingTip false.
        if ("1".equals(Api.dividends)&&!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getCsj_rewarded_id())&&showLoadingTip) {
            request = new WMRewardAdRequest(ConfigManager.getInstance().getConfig().getCsj_rewarded_id(), userData, extraData);
            XLogUtils.INSTANCE.log("穿山甲专用广告请求==》"+ ConfigManager.getInstance().getConfig().getCsj_rewarded_id());

        }else{
            request = new WMRewardAdRequest((StringsUtils.isEmpty(adNum)) ? ConfigManager.getInstance().getConfig().getSigmob_rewarded_id() : adNum, userData, extraData);
            XLogUtils.INSTANCE.log(flag ? "预加载广告请求" : "实时加载广告请求");

        }
        // adNum is consumed whichever branch ran, so an override set for one request does not
        // carry into the next.
        adNum = null;
        // The listener attached below captures order_sn, flag, activity and showLoadingTip for
        // this request alone.
        mRewardAd = new WMRewardAd(activity, request);

        mRewardAd.setRewardedAdListener(new WMRewardAdListener() {
            // Per-ad record of whether onVideoRewarded fired; onVideoAdClosed uses it to tell a
            // completed view from an early close.
            WMRewardInfo rewardInfo = null;
            /**
             * 视频缓存完成
             */


            @Override
            public void onVideoAdLoadSuccess(String s) {
                // The order number becomes current as soon as the ad caches; success handling is
                // deferred by 200 ms.
                MyAd_Order_sn = order_sn;
                Utils.postDelayed(() -> {
                    handleLoadSuccess(flag, activity, showLoadingTip);
                }, 200);
            }

            /**
             * 视频缓存失败
             */
            @Override
            public void onVideoAdLoadError(final WindMillError error, String s) {
                // Failure handling moves to the UI thread because it shows toasts and may schedule
                // the queue.
                Utils.runOnUiThread(() -> handleLoadFailure(flag, error, activity, showLoadingTip));
            }

            /**
             * 视频播放开始
             */
            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
            }

            /**
             * 视频播放结束
             */
            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
            }

            /**
             * 视频播放失败
             */
            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String s) {
                //广告展示失败 显示失败
                MyAd_Order_sn = "";
                // The order number has just been emptied, which lets loadAD(Activity) preload
                // again. The error is reported and the caller gets -1.
                Api.Jladerror(windMillError.toString()) ;
                if (MyATRewardVideoListener != null) {
                    MyATRewardVideoListener.onRewardResult(null, -1, "播放出错，请重新请求");
                }

            }

            /**
             * 视频播放关闭
             */
            @Override
            public void onVideoAdClosed(AdInfo adInfo) {
                // 重置预加载状态
                isPreloadReady = false;
                // Both the ready flag and mRewardAd are dropped on every close, so the next
                // request must load a new ad.
                mRewardAd = null;
                
                //广告关闭 判断是否是提前关闭
                if (rewardInfo != null) {
                    //展示奖励
                    if (MyATRewardVideoListener != null) {
                        // end_time is recorded only when a reward arrived and a listener is
                        // registered; the caller gets code 1. Code 0 comes from the delayed
                        // postReward, which may land before or after this close.
                        end_time=System.currentTimeMillis()/1000;
                        MyATRewardVideoListener.onRewardResult(rewardInfo, 1, "正在获取奖励");
                    }
                }else{
                    //广告提前关闭 显示失败
                    if (MyATRewardVideoListener != null) {
                        // Code -2 is sent when the ad closes before onVideoRewarded; no reward is
                        // posted, because only onVideoRewarded schedules postReward.
                        MyATRewardVideoListener.onRewardResult(null, -2, "提前关闭广告，奖励未下发");
                    }
                }


            }

            /**
             * 视频点击
             */
            @Override
            public void onVideoAdClicked(AdInfo adInfo) {

            }

            /**
             * 视频激励
             */
            @Override
            public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                //记录奖励信息
                rewardInfo = wmRewardInfo;
                //  正在延迟下发
                Utils.postDelayed(() -> {
                    // Posting is deferred 1,000 ms and uses the AdInfo and reward info captured
                    // from this event.
                    postReward(adInfo,activity,wmRewardInfo );
                }, 1000);
            }

            private void handleLoadSuccess(boolean flag, Activity activity, boolean showLoadingTip) {
                // A background preload only updates state and drains the queue; it shows nothing.
                if (flag) {
                    // 预加载成功，设置全局状态
                    isPreloading = false;
                    isPreloadReady = true;
                    long elapsedTime = System.currentTimeMillis() - preloadStartTime;
                    XLogUtils.INSTANCE.log(TAG + "广告预加载成功，耗时：" + elapsedTime + "ms");
                    
                    // 处理等待队列中的请求
                    processPendingTasks(activity);
                } else {
                    // Code 100 is sent just before show, provided the ad still reports ready after
                    // the 200 ms delay; satus_time records the show time in seconds.
                    if (showLoadingTip) {
                        //先判断是否加载完成 完成显示激励广告
                        if (mRewardAd != null && mRewardAd.isReady()) {
                            if (MyATRewardVideoListener != null) {
                                MyATRewardVideoListener.onRewardResult(null, 100, "加载成功");
                            }
                            //显示
                            HashMap<String, String> scData = new HashMap<>();
                            scData.put("scene_id", "2025");
                            scData.put("scene_desc", "广告奖励");
                            satus_time=System.currentTimeMillis()/1000;
                            mRewardAd.show(activity, scData);

                        }
                    } else {
                        //加载完成，通知回调
                        ToastUtils.INSTANCE.show("广告加载成功");
                        // Without showLoadingTip the ad is left loaded in mRewardAd and not shown;
                        // tqLoadShow marks that state.
                        if (MyATRewardVideoListener != null) {
                            tqLoadShow=true;
                            MyATRewardVideoListener.onRewardResult(null, 100, "加载成功");
                        }
                    }
                }

            }

            private void handleLoadFailure(boolean flag, WindMillError error, Activity activity, boolean showLoadingTip) {
                // After a failed preload the flags are reset and the queue drained, so queued
                // requests then load live.
                if (flag) {
                    // 预加载失败，重置全局状态
                    isPreloading = false;
                    isPreloadReady = false;
                    XLogUtils.INSTANCE.log(TAG + "广告预加载失败: " + error.toString());

                    // 处理等待队列中的其他请求
                    processPendingTasks(activity);
                } else {
                    // 实时加载失败，显示失败提示
                    if (!showLoadingTip) {
                        // A live request with showLoadingTip gets no toast and relies on the -1
                        // callback below.
                        ToastUtils.INSTANCE.show("广告加载失败");
                    }
                }
                // 加载失败，通知回调
                if (MyATRewardVideoListener != null) {
                    // Every failure, preload or live, ends with -1 to whichever listener is
                    // registered at that moment and an error report through Api.Jladerror.
                    MyATRewardVideoListener.onRewardResult(null, -1, "加载失败，请重新请求");
                }
                Api.Jladerror(error.toString()) ;
            }

            private void postReward(AdInfo adInfo, Activity activity,WMRewardInfo wmRewardInfo) {

                // Api.postAZ runs whether or not a listener exists; only the success toast and
                // code 0 depend on one being registered.
                Api.postAZ(adInfo,activity,wmRewardInfo,0);
                if (MyATRewardVideoListener != null) {
                    ToastUtils.INSTANCE.show("奖励下发成功");
                    MyATRewardVideoListener.onRewardResult(null, 0, "奖励下发成功");

                }
            }
        });
        //开始加载
        if (mRewardAd != null) {
            // loadAd is called after the listener is attached, so the cache callbacks reach it.
            mRewardAd.loadAd();
        }
    }

    /**
     * Function：根据预加载的广告对象展示广告
     *
     * @param activity
     * @param orderSn
     */
    private void showPreloadedAd(Activity activity, String orderSn) {
        // 重要：在展示预加载广告时，正确设置活动订单号
        MyAd_Order_sn = orderSn;

        // Depends on the fast-path checks in loadAD (mRewardAd non-null and ready). The caller's
        // order number replaces the one fetched during preload. The listener gets 100 before show;
        // then satus_time is stamped and isPreloadReady cleared so this ad is not taken again.
        HashMap<String, String> scData = new HashMap<>();
        // 奖励发放场景ID
        scData.put("scene_id", "2025");
        // 场景描述
        scData.put("scene_desc", "广告奖励");

        if (MyATRewardVideoListener != null) {
            MyATRewardVideoListener.onRewardResult(null, 100, "加载成功");
        }
        // 直接展示预加载的广告
        mRewardAd.show(activity, scData);

        satus_time = System.currentTimeMillis() / 1000;

        // 重置预加载状态
        isPreloadReady = false;
        XLogUtils.INSTANCE.log(TAG + "播放预加载广告");
    }

    /**
     * Clears the queue without callbacks, resets both preload flags, calls destroy on the native
     * loader and release on the interstitial, and drops the static reward ad. MyAd_Order_sn and
     * isInitialized keep their values.
     */
    public void releaseAdResource() {
        // 清空等待队列
        clearPendingTasks();
        isPreloading = false;
        isPreloadReady = false;

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (cpAd != null) {
            cpAd.release();
        }
        if (mRewardAd != null) {
            mRewardAd = null;
        }
    }

    /**
     * Full teardown: runs releaseAdResource, then calls release on nativeAd and drops it, drops
     * cpAd and clears the singleton, so getInstance builds a new manager; static SDK and order
     * state remain.
     */
    public void destroy() {
        releaseAdResource();
        if (nativeAd != null) {
            nativeAd.release();
            nativeAd = null;
        }
        if (cpAd != null) {
            cpAd = null;
        }

        // 清除单例实例，确保下次初始化是全新的
        instance = null;
    }
    

    /**
     * 信息广告加载回调接口
     * 用于通知广告加载结果
     */
    public interface OnInformationAdLoadListener {
        /**
         * 广告加载成功回调
         */
        void onAdLoaded();
        
        /**
         * 广告加载失败回调
         */
        void onAdFailed();
    }
    
    /**
     * loInformationAD 展示信息广告
     * 功能：由SigmobNativeAd加载并通过回调通知结果
     *
     * @param context 上下文
     * @param container 广告容器
     */
    public void loInformationAD2(Context context, ViewGroup container, SigmobNativeAd.OnInformationAdLoadListener listener) {

        // 防抖检查
        long currentTime = System.currentTimeMillis();
        // Uses <= where loadInformationAD uses <, so a call exactly doubleClickInterval after the
        // last one is skipped here but passes there. A skipped call reports onLoadFailed to the
        // SigmobNativeAd listener.
        if (currentTime - App.lastClickTime <= App.doubleClickInterval) {
            XLogUtils.INSTANCE.log("广告 - 信息流：距离上次加载不足，跳过");
            if (listener != null) {
                listener.onLoadFailed();
            }
            return;
        }
        App.lastClickTime = currentTime;


        // After a true status, loading and all later callbacks are handed to
        // SigmobNativeAd.loadWithCallback; a false status produces no callback.
        AdOrder.requestAdStatusSimple("4").thenAccept(result->{
            if(result!=null&&result){
                if(nativeAd==null){

                    nativeAd= new SigmobNativeAd(context);
                }
                nativeAd.loadWithCallback(context, container, listener);
            }
        });


    }
    /**
     * 展示缓存的信息广告
     * 功能：使用缓存的广告数据进行展示
     * 
     * @param context 上下文
     * @param container 广告容器
     * @param cachedData 缓存的广告数据
     * @param listener 广告加载监听器接口
     */
    private void showCachedAd(Context context, ViewGroup container, WMNativeAdData cachedData, OnInformationAdLoadListener listener) {
        // Every failure route (non-template data, missing view or container, render error or
        // exception) hides the container and calls onAdFailed. Only a render success makes it
        // visible and calls onAdLoaded.
        try {
            if (cachedData.isExpressAd()) {
                final View view = cachedData.getExpressAdView();
                if (container != null && view != null) {
                    // Old views are removed first, so the container holds only this ad.
                    container.removeAllViews();
                    container.addView(view);
                    cachedData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                        @Override
                        public void onADError(AdInfo adInfo, WindMillError windMillError) {
                            Log.e(TAG, "缓存广告渲染错误: " + (windMillError != null ? windMillError.toString() : "unknown"));

                            // 上报渲染错误
                            if (windMillError != null) {
                                // Render errors are reported under key "4", the same key used by
                                // the status request and the exposure report.
                                Api.rewardaderror("渲染错误:" + windMillError.getMessage(), "4");
                            }

                            if (container != null) {
                                container.setVisibility(View.GONE);
                            }

                            if (listener != null) {
                                listener.onAdFailed();
                            }
                        }

                        @Override
                        public void onADExposed(AdInfo adInfo) {
                            if (adInfo != null) {
                                Log.d("====", "------getLoadFailMessages   3 onADExposed------" + adInfo.toString());
                                // Exposure is reported through Api.AdOther only when adInfo is
                                // non-null.
                                Api.AdOther(adInfo,"4");
                            }
                        }

                        @Override
                        public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {
                            Log.d(TAG, "缓存广告渲染成功");

                            if (container != null) {
                                Log.d(TAG, "控件展示");
                                container.setVisibility(View.VISIBLE);
                            }

                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                        }

                        @Override
                        public void onADClicked(AdInfo adInfo) {
                            Log.d(TAG, "缓存广告被点击");
                        }
                    });
                    // render() is called after the listener is set, so onADRenderSuccess or
                    // onADError decides the container's visibility.
                    cachedData.render();
                } else {
                    Log.e(TAG, "缓存广告视图为空");

                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }

                    if (listener != null) {
                        listener.onAdFailed();
                    }
                }
            } else {
                Log.d(TAG, "缓存广告非模板广告，暂不支持");

                if (container != null) {
                    container.setVisibility(View.GONE);
                }

                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "展示缓存广告异常", e);

            if (container != null) {
                container.setVisibility(View.GONE);
            }

            if (listener != null) {
                listener.onAdFailed();
            }
        }
    }

    /**
     * Shows one native feed ad and reports through this class's own listener interface. It uses an
     * ad from InformationAdCacheManager when one is available, otherwise a live request for one
     * ad. It applies the same inclusive debounce as loInformationAD2, and a false status hides the
     * container and reports failure.
     */
    public void loInformationAD3(Context context, ViewGroup container, OnInformationAdLoadListener listener) {

        long currentTime = System.currentTimeMillis();
        if (currentTime - App.lastClickTime <= App.doubleClickInterval) {
            XLogUtils.INSTANCE.log("广告 - ：距离上次加载不足，跳过");
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }
        App.lastClickTime = currentTime;

        AdOrder.requestAdStatusSimple("4").thenAccept(result->{
            if(result!=null&&result){

                // Work starts 100 ms after the status resolves; a cached ad skips the network
                // request entirely.
                Utils.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        WMNativeAdData cachedData = InformationAdCacheManager.getInstance().pollCachedAd();

                        if (cachedData != null) {
                            // 缓存不为空，使用缓存展示
                            Log.d(TAG, "使用缓存广告展示");
                            showCachedAd(context, container, cachedData, listener);
                            return;
                        }

                        // Requests one ad on the configured native placement with width 300 and
                        // height 0, keyed by the user id string.
                        Map options = new HashMap<String, Object>();
                        options.put("ad_key_width", 300);
                        options.put("ad_key_height", 0);
                        WMNativeAdRequest request = new WMNativeAdRequest(ConfigManager.getInstance().getConfig().getSigmob_native_id(), UserManager.getInstance().getUser().getUser_id() + "", 1, options);

                        final WMNativeAd ad = new WMNativeAd(context, request);

                        ad.loadAd(new WMNativeAd.NativeAdLoadListener() {
                            @Override
                            public void onError(WindMillError windMillError, String s) {
                                Log.d("====","------getLoadFailMessages ------"+ad.getLoadFailMessages());
                                if(windMillError!=null){
                                    XLogUtils.INSTANCE.log("加载失败: " + windMillError.toString());
                                    Api.rewardaderror(":"+windMillError.getMessage() , "4");
                                }

                                if (listener != null) {
                                    listener.onAdFailed();
                                }
                            }

                            @Override
                            public void onFeedAdLoad(String s) {
                                XLogUtils.INSTANCE.log("实时加载成功");
                                List<WMNativeAdData> showingAdData = ad.getNativeADDataList();

                                try {
                                    // Only the first returned ad is rendered. resetFailures is
                                    // called on the cache manager as soon as data arrives, before
                                    // the render result is known.
                                    if (showingAdData != null && showingAdData.size() > 0) {
                                        // 保存广告数据
                                        nativeAdDataList = showingAdData;
                                        WMNativeAdData showAdData = showingAdData.get(0);

                                        // 记录加载成功
                                        InformationAdCacheManager.getInstance().resetFailures();

                                        // 仅支持模板广告
                                        if (showAdData.isExpressAd()) {
                                            final View view = showAdData.getExpressAdView();
                                            if (container != null && view != null) {
                                                container.removeAllViews();
                                                container.addView(view);
                                                // Unlike showCachedAd, the container is made visible
                                                // before render, and a render error reports the
                                                // failure without hiding it.
                                                container.setVisibility(View.VISIBLE);
                                                showAdData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
                                                    @Override
                                                    public void onADError(AdInfo adInfo, WindMillError windMillError) {
                                                        if(windMillError!=null){
                                                            Api.rewardaderror("渲染错误:"+windMillError.getMessage() , "4");
                                                        }
                                                        // 渲染失败，通知回调
                                                        if (listener != null) {
                                                            listener.onAdFailed();
                                                        }
                                                    }

                                                    @Override
                                                    public void onADExposed(AdInfo adInfo) {
                                                        if (adInfo != null) {
                                                            Log.d("====","------getLoadFailMessages   onADExposed------"+adInfo.toString());
                                                            XLogUtils.INSTANCE.log("广告渲染成功");
                                                            Api.AdOther(adInfo,"4");

                                                        }
                                                    }

                                                    @Override
                                                    public void onADRenderSuccess(AdInfo adInfo, View view, float v, float v1) {
                                                        if(container!=null){container.setVisibility(View.VISIBLE);}
                                                        if (listener != null) {
                                                            listener.onAdLoaded();
                                                        }
                                                    }

                                                    @Override
                                                    public void onADClicked(final AdInfo adinfo) {

                                                    }
                                                });
                                                showAdData.render();
                                            }else{
                                                container.setVisibility(View.GONE);
                                                if (listener != null) {
                                                    listener.onAdFailed();
                                                }
                                            }
                                        }

                                    } else {

                                        if (listener != null) {
                                            listener.onAdFailed();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (listener != null) {
                                        listener.onAdFailed();
                                    }
                                }
                            }
                        });
                    }
                }, 100);

            }else {
                // A false status also turns App.debugEnabled off before hiding the container and
                // reporting failure.
                App.debugEnabled = false;
                if(container!=null){container.setVisibility(View.GONE);}
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

        });



    }
}
