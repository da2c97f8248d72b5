// Stand-in for the ByteDance drama SDK configuration (com.bytedance.sdk.djx.DJXSdkConfig).
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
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

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
