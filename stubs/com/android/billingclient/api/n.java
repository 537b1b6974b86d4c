package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's QueryProductDetailsResult. */
public class n {
    private final List<i> productDetailsList;

    n(List<i> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }

    /** getProductDetailsList */
    public List<i> a() {
        return productDetailsList;
    }
}
