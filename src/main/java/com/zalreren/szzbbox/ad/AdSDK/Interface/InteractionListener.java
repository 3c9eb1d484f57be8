/*
 * Callbacks for a user's click on an ad and for closing it.
 */
package com.zalreren.szzbbox.ad.AdSDK.Interface;

public interface InteractionListener {
    void onAdClicked();
    void close();
}
