package com.android.billingclient.api;

/** Stand-in for Play Billing's QueryPurchasesParams. */
public class o {
    /** newBuilder */
    public static a a() {
        return new a();
    }

    /** QueryPurchasesParams.Builder */
    public static class a {
        /** setProductType */
        public a b(String productType) {
            return this;
        }

        /** build */
        public o a() {
            return new o();
        }
    }
}
