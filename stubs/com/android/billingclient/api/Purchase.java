package com.android.billingclient.api;

/**
 * Stand-in for the billing service, written from the app's calls: a paid purchase of one product.
 */
public class Purchase {
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    public final String productId;

    Purchase(String productId) {
        this.productId = productId;
    }

    /**
     * The purchase state: the stand-in's purchases are all paid.
     */
    public int a() {
        return PurchaseState.PURCHASED;
    }
}
