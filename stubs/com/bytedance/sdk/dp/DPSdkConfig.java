// Stand-in for the ByteDance content SDK configuration (com.bytedance.sdk.dp.DPSdkConfig).
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public static class Builder {
        /**
         * Both setters ignore their argument and build returns an empty config, unlike the SDK's
         * builder.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
