package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's Purchase, read from the purchase JSON as the library reads it:
 * productId, purchaseState (4 is pending, any other value purchased), purchaseToken, acknowledged.
 */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    /** getOriginalJson */
    public String a() {
        return originalJson;
    }

    /** getPurchaseState: 1 purchased, 2 pending */
    public int b() {
        return json.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    /** getPurchaseToken */
    public String c() {
        return json.optString("purchaseToken");
    }

    /** getSignature */
    public String d() {
        return signature;
    }

    /** getProducts */
    public List<String> e() {
        // Only productId is read; Play Billing also reads a productIds array.
        return Collections.singletonList(json.optString("productId"));
    }

    /** isAcknowledged */
    public boolean f() {
        return json.optBoolean("acknowledged", true);
    }
}
