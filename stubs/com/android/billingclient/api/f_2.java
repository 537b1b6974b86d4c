package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's BillingFlowParams. */
public class f_2 {
    /** newBuilder */
    public static a a() {
        return new a();
    }

    /** BillingFlowParams.Builder */
    public static class a {
        /** setProductDetailsParamsList */
        public a b(List<b_2> productDetailsParamsList) {
            // Discards the list, unlike Play Billing, which keeps it in the built params.
            return this;
        }

        /** build */
        public f_2 a() {
            return new f_2();
        }
    }

    /** BillingFlowParams.ProductDetailsParams */
    public static class b_2 {
        /** newBuilder */
        public static a a() {
            return new a();
        }

        /** BillingFlowParams.ProductDetailsParams.Builder */
        public static class a {
            /** setProductDetails */
            public a b(i productDetails) {
                return this;
            }

            /** build */
            public b_2 a() {
                return new b_2();
            }
        }
    }
}
