package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's FullScreenContentCallback. */
public abstract class k {
    /** onAdDismissedFullScreenContent */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c(a adError) {
    }

    /** onAdShowedFullScreenContent */
    public void e() {
    }
}
