package app.billing;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.quiz.mode.Hints;

/**
 * Connects to the billing service, gives BillingStore's products their details and purchases, and
 * grants what is bought: a hint pack adds its hints and is consumed, remove ads is kept.
 */
public final class BillingManager implements BillingClient.Listener {
    private static final BillingManager instance = new BillingManager();

    public BillingClient client;
    /** The response code of the last connection or purchase flow. */
    public final MutableLiveData<Integer> statusData = new MutableLiveData<>();

    public static BillingManager getInstance() {
        return instance;
    }

    public boolean isConnected() {
        return client != null && client.isReady();
    }

    /**
     * Connects again when asked to or when not connected, then reloads every product's details and
     * purchase. Without a connection the details are dropped (nothing can be bought) and the known
     * purchases stay.
     */
    public void connect(boolean reconnect) {
        if (client == null)
            client = new BillingClient(this);
        // A connection that is already ready is kept and reported as OK.
        int status = (reconnect || !isConnected()) ? client.startConnection() : BillingClient.OK;
        boolean connected = isConnected();
        // The store's list is changed in place and posted again below.
        List<ProductItem> products = BillingStore.getInstance().products.getValue();
        for (ProductItem item : products) {
            item.skuDetails = connected ? client.getSkuDetails(item.productId) : null;
            if (connected)
                item.purchase = client.getPurchase(item.productId);
        }
        BillingStore.getInstance().products.setValue(products);
        // Status is set after the products, so its observers see the reloaded details.
        statusData.setValue(status);
    }

    /**
     * An unknown sku reads as not purchased.
     */
    public boolean isPurchased(int sku) {
        for (ProductItem item : BillingStore.getInstance().products.getValue())
            if (item.sku == sku)
                return item.purchase != null;
        return false;
    }

    /**
     * Gives a kept purchase back to the service: the product is no longer owned.
     */
    public void consume(int sku) {
        List<ProductItem> products = BillingStore.getInstance().products.getValue();
        // Every matching item that holds a purchase is consumed; one without a purchase is
        // skipped.
        for (ProductItem item : products)
            if (item.sku == sku && item.purchase != null) {
                client.consume(item.purchase);
                item.purchase = null;
            }
        BillingStore.getInstance().products.setValue(products);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Set before the check, so a cancelled or failed flow is reported too.
        statusData.setValue(responseCode);
        // A cancelled or failed flow brings no purchase.
        if (responseCode != BillingClient.OK)
            return;
        List<ProductItem> products = BillingStore.getInstance().products.getValue();
        // Matched by product id; a purchase of a product the store does not list is ignored.
        for (Purchase purchase : purchases)
            for (ProductItem item : products)
                if (item.productId.equals(purchase.productId)) {
                    if (item.isConsumable()) {
                        // The hints are added and saved before the consume, and the pack is never
                        // stored as item.purchase, so it can be bought again.
                        Hints.instance.addHints(item.count);
                        Hints.instance.save(true);
                        client.consume(purchase);
                    } else {
                        item.purchase = purchase;
                    }
                }
        // setValue notifies observers although the list is the same object, changed in place.
        BillingStore.getInstance().products.setValue(products);
    }
}
