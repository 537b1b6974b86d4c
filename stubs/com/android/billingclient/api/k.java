package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener. */
public interface k {
    /** onQueryPurchasesResponse */
    void a(g_2 billingResult, List<Purchase> purchases);
}
