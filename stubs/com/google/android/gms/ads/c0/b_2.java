package com.google.android.gms.ads.c0;

/** Stand-in for the Mobile Ads SDK's InitializationStatus. */
public interface b_2 {
}
