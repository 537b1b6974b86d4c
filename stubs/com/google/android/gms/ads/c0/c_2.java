package com.google.android.gms.ads.c0;

/** Stand-in for the Mobile Ads SDK's OnInitializationCompleteListener. */
public interface c_2 {
    /** onInitializationComplete */
    void a(b_2 initializationStatus);
}
