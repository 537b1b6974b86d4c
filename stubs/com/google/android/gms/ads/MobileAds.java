package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.c0.b_2;
import com.google.android.gms.ads.c0.c_2;

/** Stand-in for the Mobile Ads SDK's MobileAds (no ad network here: nothing to set up). */
public class MobileAds {
    /** initialize */
    public static void a(Context context) {
    }

    /** initialize, reporting completion to the listener */
    public static void b(Context context, c_2 listener) {
        listener.a(new b_2() {
        });
    }
}
