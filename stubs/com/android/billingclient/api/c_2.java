package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClient (no store here). It connects and answers as the store
 * does for a user who has paid for nothing: no owned purchase, the asked products found, and a
 * billing flow that ends unpaid (user canceled). Only a test adds a purchase, through
 * {@link #ownedPurchases}.
 */
public class c_2 {
    /** Test hook: the purchases the store reports as this user's. Empty unless a test adds one. */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final l purchasesUpdatedListener;
    private boolean ready;

    private c_2(l purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** newBuilder */
    public static a e(Context context) {
        return new a();
    }

    /** startConnection */
    public void h(e_2 listener) {
        ready = true;
        listener.a(new g_2(0, ""));
    }

    /** isReady */
    public boolean c() {
        return ready;
    }

    /** endConnection */
    public void b() {
        ready = false;
    }

    /** queryPurchasesAsync */
    public void g(o params, k listener) {
        listener.a(new g_2(0, ""), new ArrayList<>(ownedPurchases));
    }

    /** queryProductDetailsAsync: every asked product is on sale. */
    public void f(m params, j listener) {
        List<i> details = new ArrayList<>();
        for (m.b_2 product : params.products) {
            details.add(new i());
        }
        listener.a(new g_2(0, ""), new n(details));
    }

    /** launchBillingFlow: the user leaves the flow without paying. */
    public g_2 d(Activity activity, f_2 params) {
        purchasesUpdatedListener.a(new g_2(1, "User canceled"), null);
        return new g_2(0, "");
    }

    /** acknowledgePurchase: OK for an owned purchase's token, else ITEM_NOT_OWNED. */
    public void a(com.android.billingclient.api.a params, b_2 listener) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.c().equals(params.purchaseToken)) {
                listener.a(new g_2(0, ""));
                return;
            }
        }
        listener.a(new g_2(8, "Item not owned"));
    }

    /** BillingClient.Builder */
    public static class a {
        private l listener;

        /** enablePendingPurchases */
        public a b(h params) {
            return this;
        }

        /** setListener */
        public a c(l listener) {
            this.listener = listener;
            return this;
        }

        /** build */
        public c_2 a() {
            // Builds with no listener or pending-purchase support set, where Play Billing's build
            // throws IllegalArgumentException.
            return new c_2(listener);
        }
    }
}
