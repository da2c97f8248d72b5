/*
 * Sets up the ad SDK with mediation and then the two short-drama content SDKs, keeping the
 * progress in static flags shared by every caller. initTTAdSdk must come first: it loads the app
 * id from ConfigManager, builds the ad config from it and sets initialized. initDJXSdk, initDPSdk
 * and startTTAdSdk each check initialized and do nothing useful before it. started and
 * startEnabled make the start calls run at most once per success, while a failed start clears the
 * matching flag so a later call tries again.
 */
package com.eldalin.renren.utils.kt.ad;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.eldalin.renren.R;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;

import java.util.HashMap;
import java.util.Map;

public class TTAdManagerHolder {

    /**
     * Feeds only the ad SDK config; the DJX and DP configs below switch debug on by themselves.
     */
    private static final Boolean debug = true;
    /**
     * Assigned in initTTAdSdk just before buildConfig reads it, so a config built any earlier
     * would carry the initial value.
     */
    private static String appId = "";
    /**
     * True from the moment a start is requested, not from its success; only the fail callback sets
     * it back to false.
     */
    private static boolean started = false;
    private static boolean initialized = false;
    /**
     * Lets initDJXSdk run; cleared after one successful DJX start so later calls skip it.
     */
    private static boolean startEnabled = true;

    static void setStartEnabled(boolean enable) {
        startEnabled = enable;
    }

    static void setStarted(boolean started) {
        TTAdManagerHolder.started = started;
    }

    /**
     * Reads appId when called, so it must run after initTTAdSdk assigns it; mediation is on, with
     * the privacy controller and user segment built below.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(context.getString(R.string.app_name))
                .debug(debug)
                .useMediation(true)
                .customController(createCustomController())
                .setMediationConfig(
                        new MediationConfig.Builder()
                                .setMediationConfigUserInfoForSegment(createUserSegment())
                                .build()
                )
                .build();
    }

    private static void initSdkIfNeeded(Context context) {
        // Runs init again when the SDK reports it is not ready, even if the flag is already set,
        // so repeated calls can redo a pending init.
        if (!initialized || !TTAdSdk.isSdkReady()) {
            TTAdSdk.init(context, buildConfig(context));
            // Set as soon as init returns, without waiting for the SDK to become ready.
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Each override only calls super, so the SDK's default answers on device ids and permissions
     * apply; change these bodies to limit what it may read.
     */
    private static TTCustomController createCustomController() {
        return new TTCustomController() {
            public String getAndroidId() {
                return super.getAndroidId();
            }

            public String getDevOaid() {
                return super.getDevOaid();
            }

            public String getMacAddress() {
                return super.getMacAddress();
            }

            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }
        };
    }

    /**
     * Returns the same fixed user data on every call; the mediation config sends it for user
     * segmenting.
     */
    private static MediationConfigUserInfoForSegment createUserSegment() {
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setUserId("user_id_123");
        userInfo.setGender("male");
        userInfo.setChannel("");
        userInfo.setSubChannel("msdk-sub-channel");
        userInfo.setAge(999);
        userInfo.setUserValueGroup("");//用户付费梯度，不须入参
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfo.setCustomInfos(customInfos);
        return userInfo;
    }

    public static void initTTAdSdk(Context context) {
        // Logs the id before it is replaced; the next log shows the configured value.
        XLogUtils.INSTANCE.log(appId + "");
        appId = String.valueOf(ConfigManager.getInstance().getConfig().getAppId());
        XLogUtils.INSTANCE.log(appId + "");
        initSdkIfNeeded(context);
    }

    public static void initDJXSdk(Context context) {
        // A failed start leaves startEnabled true, so the next call inits and starts DJX again;
        // after a success every call returns here.
        if (initialized && startEnabled) {
            DJXSdkConfig config = new DJXSdkConfig.Builder()
                    .debug(true)
                    .newUser(false)
                    .build();
            DJXSdk.init(context, ShortPlayConfig.placement, config);
            DJXSdk.start(new DJXSdk.StartListener() {
                @Override
                public void onStartComplete(boolean isSuccess, String message, DJXError error) {
                    if (isSuccess) {
                        setStartEnabled(false);
                    }
                }
            });
        }
    }

    public static void initDPSdk(Context context) {
        // A null or empty placement stops DP setup; the DJX path has no such check.
        if (TextUtils.isEmpty(ShortPlayConfig.placement)) {
            return;
        }
        if (initialized) {
            DPSdkConfig config = new DPSdkConfig.Builder()
                    .debug(true)
                    .newUser(false)
                    .build();
            DPSdk.init(context, ShortPlayConfig.placement, config);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void startTTAdSdk(Context context) {
        // Warns the user and returns instead of starting an SDK that was never set up.
        if (!initialized) {
            Toast.makeText(context, "小故事还没初始化SDK，请先进行初始化", Toast.LENGTH_LONG).show();
            return;
        }
        if (started) {
            return;
        }
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {

            }

            @Override
            public void fail(int code, String msg) {
                setStarted(false);
            }
        });
        // Set right after the request, so a second call made while the start is still pending
        // returns early.
        started = true;
    }

}
