package com.google.android.ump;

/** Stand-in for the User Messaging Platform's FormError: no consent service is reachable. */
public class FormError {
    FormError() {
    }
}
