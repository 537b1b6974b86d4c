package com.google.android.gms.ads.d0;

import android.content.Context;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;

/**
 * Stand-in for the Mobile Ads SDK's InterstitialAd. There is no ad network, so every load reports
 * a load failure through its callback and no interstitial exists.
 */
public abstract class a {
    /** load */
    public static void b(Context context, String adUnitId, f_2 adRequest, b_2 callback) {
        callback.a(new l("No ad network"));
    }

    /** setFullScreenContentCallback */
    public abstract void c(k callback);
}
