package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's AdListener: the banner events its callers may override
 * (d, h, o). With no ad network none of them happens.
 */
public abstract class c_2 {
    public void d() {
    }

    public void h() {
    }

    public void o() {
    }
}
