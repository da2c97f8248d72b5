// Stand-in for the Sigmob WindMill SDK waterfall filter (com.windmill.sdk.WMWaterfallFilter).
package com.windmill.sdk;

public class WMWaterfallFilter {
    public WMWaterfallFilter(String placementId) {
    }

    /**
     * Adds no condition here, while the SDK's filter records the key and the bound.
     */
    public WMWaterfallFilter greaterThanEqual(String key, String value) {
        return this;
    }
}
