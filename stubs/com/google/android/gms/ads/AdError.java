package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's AdError. */
public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
