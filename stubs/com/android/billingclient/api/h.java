package com.android.billingclient.api;

/** Stand-in for Play Billing's PendingPurchasesParams. */
public class h {
    /** newBuilder */
    public static a c() {
        return new a();
    }

    /** PendingPurchasesParams.Builder */
    public static class a {
        /** enableOneTimeProducts */
        public a b() {
            return this;
        }

        /** build */
        public h a() {
            return new h();
        }
    }
}
