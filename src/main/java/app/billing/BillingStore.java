/*
 * Holds one shared, observable list of the store's products. BillingManager reads the list, fills
 * in each item's details and purchase, and posts it back so observers see the change.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import com.dralerex.uspresidentsquiz.R;

import java.util.Arrays;
import java.util.List;

/**
 * The products the store offers: remove ads (sku 1) and two hint packs.
 */
public final class BillingStore {
    private static final BillingStore instance = new BillingStore();

    /**
     * Arrays.asList gives a fixed-size list: items change in place but none can be added or
     * removed. Each count is the hints granted, and remove ads has 0, so it is kept, not consumed.
     */
    public final MutableLiveData<List<ProductItem>> products = new MutableLiveData<>(Arrays.asList(
            new ProductItem(1, "remove_ads", R.string.remove_ads, android.R.drawable.ic_menu_close_clear_cancel, 0),
            new ProductItem(2, "hints_100", R.string.hints, R.drawable.icon_hint_copy, 100),
            new ProductItem(3, "hints_500", R.string.hints, R.drawable.icon_hint_copy, 500)));

    public static BillingStore getInstance() {
        return instance;
    }
}
