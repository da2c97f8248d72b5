// Stand-in for the Sigmob WindMill SDK ad info (com.windmill.sdk.models.AdInfo): non-null ids and eCPM.
package com.windmill.sdk.models;

import java.util.UUID;

public class AdInfo {
    private final String placementId;
    private final String loadId = UUID.randomUUID().toString();

    public AdInfo(String placementId) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public int getNetworkId() {
        return 9;
    }

    public String getLoadId() {
        return loadId;
    }

    /**
     * Fixed here, as getNetworkId is, while the SDK reports the real values of the network that
     * filled the ad.
     */
    public String geteCPM() {
        return "100";
    }

    @Override
    public String toString() {
        return "AdInfo{" + placementId + ", " + loadId + "}";
    }
}
