/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): only what the project's ad
 * classes call. See README.md, "Stand-ins".
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
