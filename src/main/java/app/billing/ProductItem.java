package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

/**
 * One product of the store: the app's own facts, and the details and purchase that the billing
 * service gives (null until it does).
 */
public final class ProductItem {
    public final int sku;
    public final String productId;
    public final int titleRes;
    public final int iconRes;
    /** The hints a pack adds; 0 for a product that is not a hint pack. */
    public final int count;
    /**
     * Set by BillingManager.connect; null while not connected.
     */
    public SkuDetails skuDetails;
    /**
     * Only a kept product's purchase is stored; null means not owned.
     */
    public Purchase purchase;

    public ProductItem(int sku, String productId, int titleRes, int iconRes, int count) {
        this.sku = sku;
        this.productId = productId;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.count = count;
    }

    /**
     * Hint packs are consumed on purchase, so they can be bought again; other products are kept.
     */
    public boolean isConsumable() {
        // Remove ads, count 0, is kept; both hint packs are consumed.
        return count > 0;
    }
}
