package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAd. There is no ad network, so every load reports
 * a load failure through its callback and no interstitial exists.
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Fails synchronously here; the SDK calls back after a network request.
        callback.onAdFailedToLoad(new LoadAdError("No ad network"));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
