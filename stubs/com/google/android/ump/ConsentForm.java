package com.google.android.ump;

/** Stand-in for the User Messaging Platform's ConsentForm: only its dismissal listener is used. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** The error is null when the form closed without one. */
        void onConsentFormDismissed(FormError formError);
    }
}
