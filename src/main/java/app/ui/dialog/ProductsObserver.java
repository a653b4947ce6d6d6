/*
 * Each product list the LiveData delivers replaces the contents of the store dialog's adapter, and
 * the list on screen is redrawn.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import java.util.List;

import app.billing.ProductItem;

/**
 * Puts the store's products in the dialog's list.
 */
public final class ProductsObserver implements Observer<List<ProductItem>> {
    public final StoreDialog dialog;

    public ProductsObserver(StoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(List<ProductItem> products) {
        // Clearing first makes each emission replace the list rather than append to it.
        dialog.productAdapter.products.clear();
        dialog.productAdapter.products.addAll(products);
        // No finer change is known, so every row is redrawn.
        dialog.productAdapter.notifyDataSetChanged();
    }
}
