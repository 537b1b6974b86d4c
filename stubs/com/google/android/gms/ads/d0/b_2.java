package com.google.android.gms.ads.d0;

import com.google.android.gms.ads.l;

/** Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback. */
public abstract class b_2 {
    /** onAdFailedToLoad */
    public void a(l loadAdError) {
    }

    /** onAdLoaded */
    public void b(a interstitialAd) {
    }
}
