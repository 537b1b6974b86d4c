package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the Mobile Ads SDK's MobileAds (no ad network here: nothing to set up). */
public class MobileAds {
    public static void initialize(Context context) {
    }

    /** Reports completion to the listener at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once on the caller's thread; the SDK calls back later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
