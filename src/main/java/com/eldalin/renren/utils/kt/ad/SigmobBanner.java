/*
 * Loads one banner ad and shows it inside the banner_ad_container view of a given layout.
 * loadBanner stops early on the destroyed flag, the app-wide enable switch, the banner config
 * switch or a cooldown held on App. Otherwise it asks AdOrder whether to show a banner and passes
 * the answer to showBanner. showBanner replaces any previous banner view, starts the load, places
 * the view in the container and attaches a listener. Each listener callback checks destroyed
 * first, and the listener reports shows and load errors to the server through Api.
 */
package com.eldalin.renren.utils.kt.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.eldalin.renren.App;
import com.eldalin.renren.R;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.UserManager;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;

public class SigmobBanner {
    /**
     * Replaced by the current user's id in showBanner before each request.
     */
    private String userId = "123456789";
    /*横幅广告位ID*/
    private String bannerId = "0";
    private WMBannerView bannerView;
    private Activity activity;
    private boolean destroyed = false;
    private View parentView;
    private ViewGroup container;

    public SigmobBanner(Activity activity, View parentView) {

        // The banner id is read only once, here, so a config change affects only new instances.
        this.bannerId = String.valueOf(ConfigManager.getInstance().getConfig().getSigmob_banner_id());
        this.parentView = parentView;
        this.activity = activity;
        // container is null if the layout lacks this view; the banner still loads but is never
        // attached.
        container = parentView.findViewById(R.id.banner_ad_container);

        if (container != null) {
            // Raised Z so the banner draws above sibling views that have lower elevation.
            container.setTranslationZ(10);
        }
    }

    /*loadBanner*/
    public void loadBanner() {
        try {
            if (destroyed || !App.enabled) {
                return;
            }

            if (ConfigManager.getInstance().getConfig().getSigmob_banner()!=1){
                return;
            }

            XLogUtils.INSTANCE.log(" - 横幅  " + this.bannerId);
            long currentTimeMillis = System.currentTimeMillis();
            // The cooldown timestamp lives on App, so it is shared by every instance; it is
            // updated before the status request, so even a refused request starts a new wait.
            if (currentTimeMillis - App.startTimeMillis < App.timeoutMillis) {
                XLogUtils.INSTANCE.log(" - 横幅：距离上次加载不到25秒，跳过");
                return;
            }
            App.startTimeMillis = currentTimeMillis;
            // showBanner receives AdOrder's answer for type "2"; a null or false answer only logs.
            AdOrder.requestAdStatusSimple("2").thenAccept(this::showBanner);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void showBanner(Boolean isBannerShow) {
        if (destroyed) {
            return;
        }
        if (isBannerShow != null && isBannerShow) {
            XLogUtils.INSTANCE.log(" - 开始横幅  ");
            // Precondition: a user must be logged in, since getUser() is used without a null
            // check.
            userId = Integer.toString(UserManager.getInstance().getUser().getUser_id());
            Map<String, Object> options = new HashMap<>();
            // Any earlier banner is destroyed before the new one replaces it, so at most one view
            // from this object stays live.
            if (bannerView != null) {
                bannerView.destroy();
            }
            bannerView = new WMBannerView(this.activity);
            bannerView.setAutoAnimation(true);
            WMBannerAdRequest wmBannerAdRequest = new WMBannerAdRequest(bannerId, userId, options);
            if (bannerView != null) {
                bannerView.loadAd(wmBannerAdRequest);
            }
            if (bannerView != null && container != null) {
                // The container is emptied first so that only the new banner is shown.
                container.removeAllViews();
                container.addView(bannerView);
            }
            bannerView.setAdListener(new WMBannerAdListener() {

                @Override
                public void onAdAutoRefreshFail(WindMillError windMillError, String s) {
                    if (destroyed) {
                        return;
                    }
                    Log.d("Dong_", "横幅-----自动刷新失败--------adInfo" + windMillError);
                }

                @Override
                public void onAdAutoRefreshed(AdInfo adInfo) {
                    if (destroyed) {
                        return;
                    }
                    Log.d("Dong_", "横幅-----自动刷新成功------adInfo" + adInfo);
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {
                    if (destroyed) {
                        return;
                    }
                    Log.d("Dong_", "横幅-----被点击------adInfo" + adInfo);

                }

                @Override
                public void onAdClosed(AdInfo adInfo) {
                    if (destroyed) {
                        return;
                    }
                    Log.d("Dong_", "横幅-----被关闭------adInfo" + adInfo);
                    // Closing the ad removes it from the container but does not destroy
                    // bannerView; the next showBanner call does that.
                    if (container != null) {
                        container.removeAllViews();
                    }
                }

                @Override
                public void onAdLoadError(WindMillError windMillError, String s) {
                    if (destroyed) {
                        return;
                    }

                    try {
                        if (windMillError != null) {
                            Log.d("Dong_", bannerId + "横幅-----加载失败------adInfo" + windMillError + ",详细信息==" + bannerView.getLoadFailMessages());

                            // Load errors are reported with a 横幅 prefix and type "2", the same
                            // type used for shown ads.
                            Api.rewardaderror("横幅:"+windMillError.getMessage(),"2");
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdLoadSuccess(String placementId) {
                    if (destroyed) {
                        return;
                    }
                    Log.d("Dong_", "横幅 ----成功请求------adInfo");
                }

                @Override
                public void onAdShown(AdInfo adInfo) {
                    if (destroyed) {
                        return;
                    }
                    Log.d("Dong_", "横幅-----成功展示------adInfo" + adInfo);
                    if (adInfo != null) {
                        // Each display that carries ad info is reported to the server as type "2".
                        Api.AdOther(adInfo,"2");
                    }

                }

            });

        } else {
            XLogUtils.INSTANCE.log(" - 开始横幅  isBannerShow = false");
        }

    }

}
