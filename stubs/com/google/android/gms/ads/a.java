package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's AdError. */
public class a {
    private final String message;

    a(String message) {
        this.message = message;
    }

    /** getMessage */
    public String c() {
        return message;
    }
}
