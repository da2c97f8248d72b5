// Stand-in for the Sigmob WindMill SDK entry point (com.windmill.sdk.WindMillAd): init always succeeds.
package com.windmill.sdk;

import android.content.Context;

public class WindMillAd {
    private static final WindMillAd INSTANCE = new WindMillAd();

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    /**
     * These calls drop their arguments here, while the SDK keeps them as global settings.
     */
    public void addFilter(WMWaterfallFilter filter) {
    }

    public void setUserAge(int age) {
    }

    public void setAdult(boolean adult) {
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
    }

    public void setIsAgeRestrictedUser(WindMillUserAgeStatus status) {
    }

    public void setUserGDPRConsentStatus(WindMillConsentStatus status) {
    }

    public void setDebugEnable(boolean debug) {
    }

    public boolean startWithAppId(Context context, String appId, WMAdConfig config) {
        return true;
    }
}
