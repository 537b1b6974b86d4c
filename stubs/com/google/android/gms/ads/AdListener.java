package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdListener: the banner events its callers may override.
 * With no ad network none of them happens.
 */
public abstract class AdListener {
    /**
     * Only these three events exist here; the SDK's class also has onAdFailedToLoad.
     */
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
