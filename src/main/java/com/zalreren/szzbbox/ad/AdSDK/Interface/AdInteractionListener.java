/*
 * Extends the shared ad callbacks with onJump, which reports an int code.
 */
package com.zalreren.szzbbox.ad.AdSDK.Interface;

public interface AdInteractionListener extends BaseListener {
    void onJump(int code);
}
