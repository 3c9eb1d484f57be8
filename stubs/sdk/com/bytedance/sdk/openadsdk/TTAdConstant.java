/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): only what the project's ad
 * classes call. See README.md, "Stand-ins".
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int VERTICAL = 1;
}
