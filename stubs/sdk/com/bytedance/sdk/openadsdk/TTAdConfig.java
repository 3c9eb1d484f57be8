/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): only what the project's ad
 * classes call. See README.md, "Stand-ins".
 */
package com.bytedance.sdk.openadsdk;

/**
 * The SDK's settings; the stand-in needs none of them.
 */
public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder directDownloadNetworkType(int[] types) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
