/*
 * Builds from any token set, null included; Play Billing's build throws when none is set.
 */
package com.android.billingclient.api;

/** Stand-in for Play Billing's AcknowledgePurchaseParams. */
public class a {
    final String purchaseToken;

    private a(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** newBuilder */
    public static a_2 b() {
        return new a_2();
    }

    /** AcknowledgePurchaseParams.Builder */
    public static class a_2 {
        private String purchaseToken;

        /** setPurchaseToken */
        public a_2 b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /** build */
        public com.android.billingclient.api.a a() {
            return new com.android.billingclient.api.a(purchaseToken);
        }
    }
}
