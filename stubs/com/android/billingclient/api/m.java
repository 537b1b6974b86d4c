package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's QueryProductDetailsParams. */
public class m {
    final List<b_2> products;

    private m(List<b_2> products) {
        this.products = products;
    }

    /** newBuilder */
    public static a a() {
        return new a();
    }

    /** QueryProductDetailsParams.Builder */
    public static class a {
        private List<b_2> products;

        /** setProductList */
        public a b(List<b_2> products) {
            this.products = products;
            return this;
        }

        /** build */
        public m a() {
            return new m(products);
        }
    }

    /** QueryProductDetailsParams.Product */
    public static class b_2 {
        /** newBuilder */
        public static a a() {
            return new a();
        }

        /** QueryProductDetailsParams.Product.Builder */
        public static class a {
            /** setProductId */
            public a b(String productId) {
                // Ignores the ID, which Play Billing keeps on the built product.
                return this;
            }

            /** setProductType */
            public a c(String productType) {
                // Ignores the type too.
                return this;
            }

            /** build */
            public b_2 a() {
                return new b_2();
            }
        }
    }
}
