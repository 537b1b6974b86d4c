package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's LoadAdError. */
public class l extends a {
    public l(String message) {
        super(message);
    }
}
