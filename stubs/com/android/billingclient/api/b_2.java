package com.android.billingclient.api;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener. */
public interface b_2 {
    /** onAcknowledgePurchaseResponse */
    void a(g_2 billingResult);
}
