package com.android.billingclient.api;

import android.app.Activity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import d.a.a.a.f_2;

/**
 * Stand-in for the billing service, written from the app's calls, with no network: it serves the
 * details of the app's products, answers every purchase flow as cancelled by the user, and holds
 * only the purchases that a test sets (setPurchase). reset makes it available or not.
 */
public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 3;

    public interface Listener {
        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    /** productId, price */
    private static final String[][] PRODUCTS = {
            {"remove_ads", "$1.99"},
            {"hints_100", "$0.99"},
            {"hints_500", "$2.99"}};

    private static boolean available = true;
    private static final List<Purchase> purchases = new ArrayList<>();
    private static BillingClient connected;

    private final Listener listener;
    private boolean ready;

    public BillingClient(Listener listener) {
        this.listener = listener;
    }

    /**
     * For tests: the service is available or not and holds no purchase.
     */
    public static void reset(boolean serviceAvailable) {
        available = serviceAvailable;
        purchases.clear();
    }

    /**
     * For tests: the user has paid for the product; the last connected client's listener hears it.
     */
    public static void setPurchase(String productId) {
        Purchase purchase = new Purchase(productId);
        purchases.add(purchase);
        if (connected != null)
            connected.listener.onPurchasesUpdated(OK, Collections.singletonList(purchase));
    }

    public int startConnection() {
        ready = available;
        if (!ready)
            return SERVICE_UNAVAILABLE;
        connected = this;
        return OK;
    }

    public boolean isReady() {
        return ready && available;
    }

    public SkuDetails getSkuDetails(String productId) {
        for (String[] product : PRODUCTS)
            if (product[0].equals(productId))
                return new SkuDetails(new JSONObject(Map.of("type", "inapp", "price", product[1])));
        return null;
    }

    public Purchase getPurchase(String productId) {
        for (Purchase purchase : purchases)
            if (purchase.productId.equals(productId))
                return purchase;
        return null;
    }

    public void consume(Purchase purchase) {
        purchases.remove(purchase);
    }

    /**
     * Launches the purchase flow of params.g: the user always cancels it.
     */
    public void c(Activity activity, f_2 params) {
        // This stub answers at once with USER_CANCELED and shows nothing, unlike the billing
        // library, which shows the purchase screen and reports the user's choice.
        listener.onPurchasesUpdated(USER_CANCELED, null);
    }
}
