// Stand-in for the Sigmob WindMill SDK banner listener (com.windmill.sdk.banner.WMBannerAdListener).
package com.windmill.sdk.banner;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public interface WMBannerAdListener {
    void onAdAutoRefreshFail(WindMillError error, String placementId);

    void onAdAutoRefreshed(AdInfo adInfo);

    void onAdClicked(AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);

    void onAdLoadError(WindMillError error, String placementId);

    void onAdLoadSuccess(String placementId);

    void onAdShown(AdInfo adInfo);
}
