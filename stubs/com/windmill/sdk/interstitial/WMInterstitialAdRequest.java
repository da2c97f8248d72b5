// Stand-in for the Sigmob WindMill SDK interstitial request (com.windmill.sdk.interstitial.WMInterstitialAdRequest).
package com.windmill.sdk.interstitial;

import java.util.Map;

public class WMInterstitialAdRequest {
    final String placementId;

    /**
     * Keeps only the placement id and drops userId and options, which the SDK request carries.
     */
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
