// Stand-in for the Sigmob WindMill SDK start configuration (com.windmill.sdk.WMAdConfig).
package com.windmill.sdk;

public class WMAdConfig {
    public static class Builder {
        /**
         * Drops the controller here, while the WindMill builder keeps it for the SDK's privacy
         * checks.
         */
        public Builder customController(WMCustomController controller) {
            return this;
        }

        public WMAdConfig build() {
            return new WMAdConfig();
        }
    }
}
