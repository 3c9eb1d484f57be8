/*
 * Video ad listener that redeclares onComplete from BaseListener and adds onPageDismiss.
 */
package com.zalreren.szzbbox.ad.AdSDK.Interface;

public interface LoadVideoAdListener extends BaseListener {
    @Override
    void onComplete();
    void onPageDismiss();
}
