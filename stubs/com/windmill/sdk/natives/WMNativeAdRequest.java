// Stand-in for the Sigmob WindMill SDK native (feed) ad request (com.windmill.sdk.natives.WMNativeAdRequest).
package com.windmill.sdk.natives;

import java.util.Map;

public class WMNativeAdRequest {
    final String placementId;
    final int adCount;

    /**
     * Keeps the placement id and count and drops userId and options, which the SDK request
     * carries.
     */
    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        this.adCount = adCount;
    }
}
