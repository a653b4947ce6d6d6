package com.android.billingclient.api;

import org.json.JSONObject;

/**
 * Stand-in for the billing service, written from the app's calls: a product's details as the
 * service serves them, in the JSON object b (type, price).
 */
public class SkuDetails {
    public final JSONObject b;

    SkuDetails(JSONObject b) {
        this.b = b;
    }

    /**
     * The product type.
     */
    public String b() {
        return b.optString("type");
    }

    /**
     * The package name the details carry; the stand-in serves none, so it is empty.
     */
    public String c() {
        return b.optString("packageName");
    }
}
