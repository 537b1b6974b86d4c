package com.android.billingclient.api;

/** Stand-in for Play Billing's ProductDetails: the product found by a product query. */
public class i {
    i() {
    }
}
