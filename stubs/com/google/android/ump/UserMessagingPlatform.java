package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the User Messaging Platform's UserMessagingPlatform (ad consent). */
public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    /**
     * No consent service is reachable here, so no form loads and the listener hears of the error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Always an error here; the SDK passes null when no form is needed.
        listener.onConsentFormDismissed(new FormError());
    }
}
