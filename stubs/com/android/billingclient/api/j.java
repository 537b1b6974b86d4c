package com.android.billingclient.api;

/** Stand-in for Play Billing's ProductDetailsResponseListener. */
public interface j {
    /** onProductDetailsResponse */
    void a(g_2 billingResult, n productDetailsResult);
}
