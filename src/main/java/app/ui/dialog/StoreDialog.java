/*
 * Shows an in-app store as a dialog with a product list, a status line and a live hint counter.
 * onCreateDialog inflates the layout and registers ProductsObserver, StatusObserver and
 * HintsObserver on shared live data, all scoped to this fragment. It then asks the billing manager
 * to connect. Each row shows either a purchased label or the price from its SkuDetails. Tapping a
 * row whose details are loaded builds purchase parameters and passes them, with the hosting
 * activity, to the billing client. The consent flag given to newInstance decides whether the
 * dialog can be cancelled.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dralerex.quiz.views.Label;
import com.dralerex.uspresidentsquiz.R;

import app.SoundPlayer;
import app.billing.BillingManager;
import app.billing.BillingStore;
import app.billing.ProductItem;
import app.quiz.mode.Hints;
import app.text.TextFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StoreDialog extends androidx.fragment.app.DialogFragment {

    public static final int DEFAULT_MODE = 0;

    /**
     * Assigned in onCreateDialog, so it is null until the dialog has been built.
     */
    public ProductAdapter productAdapter;
    /**
     * Stays null until onCreateDialog runs; updateStatusText checks for that before writing to it.
     */
    public TextView statusText;

    /**
     * The flag is stored in the fragment arguments so it survives re-creation; onCreateDialog
     * reads it back from there.
     */
    public static StoreDialog newInstance(boolean accept) {
        Bundle args = new Bundle();
        args.putBoolean("arg-consent", accept);
        StoreDialog fragment = new StoreDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; a missing key reads as false, which leaves
        // the dialog cancelable.
        final boolean dialogAccept = getArguments().getBoolean("arg-consent");

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final Context context = requireContext();

        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_store, null);

        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.list_products);
        statusText = (TextView) rootView.findViewById(R.id.text_store_status);
        final View reloadView = rootView.findViewById(R.id.view_reload);
        final Label hintsText = rootView.findViewById(R.id.store_hints);

        // The hint label may be absent from the layout, so the observer is attached only when the
        // view exists; it is bound to this fragment's lifecycle.
        if (hintsText != null) {
            Hints.instance.hints.observe(this, new HintsObserver(hintsText));
        }

        // The adapter starts with an empty product list, so rows appear only once its list is
        // filled.
        productAdapter = new ProductAdapter(context);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        final androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(context, LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(productAdapter);
        recyclerView.addItemDecoration(itemDecoration);

        // The cancel button gets the consent flag so its listener can act on it.
        builder.setTitle(null)
                .setNegativeButton(R.string.button_cancel, new CancelListener(this, dialogAccept))
                .setView(rootView);

        BillingManager billingManager = BillingManager.getInstance();
        // Throws NullPointerException here if no manager instance exists, so dialog creation fails
        // at once instead of at the first billing call.
        Objects.requireNonNull(billingManager);
        // LiveData delivers to these observers only while the fragment is at least started, and
        // removes them when it is destroyed.
        BillingStore.getInstance().products.observe(this, new ProductsObserver(this));
        billingManager.statusData.observe(this, new StatusObserver(this));

        // The flag passed to connect is true only when the manager reports no current connection.
        if (!billingManager.isConnected())
            billingManager.connect(true);
        else
            billingManager.connect(false);

        reloadView.setOnClickListener(new ReloadListener(billingManager));

        // The dialog is cancelable only when no consent was given, and this value is also passed
        // to setCancelable.
        final boolean cancelable = !dialogAccept;
        setCancelable(cancelable);
        // Applies the same flag to a dialog that already exists; when getDialog() returns null,
        // only the fragment-level setting takes effect.
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.setCancelable(cancelable);

        return builder.create();
    }

    /**
     * Chooses the text from the manager's connection state: connected shows the reload prompt,
     * otherwise the unavailable message.
     */
    public final void updateStatusText(int responseCode) {
        if (statusText != null) {
            final BillingManager billingManager = BillingManager.getInstance();
            if (billingManager.isConnected())
                statusText.setText(R.string.Reload);
            else
                statusText.setText(R.string.Store_is_not_available);
        }
    }

    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
        public final LayoutInflater inflater;
        /**
         * Changed from outside the adapter; after a change RecyclerView must be notified before
         * rows are rebound.
         */
        public final List<ProductItem> products = new ArrayList<>(8);

        public ProductAdapter(final Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return this.products.size();
        }

        @Override
        public void onBindViewHolder(final ProductViewHolder productViewHolder, final int position) {
            // Out-of-range positions yield a placeholder row titled "null" with an empty price,
            // and its enabled state is left untouched.
            final ProductItem productItem = (position >= 0 && position < this.products.size())? this.products.get(position) : null;
            final String price;
            if (productItem == null) {
                productViewHolder.title.setText("null");
                productViewHolder.price.setText("");
            } else {
                // For hint packs the title text is built from the count, so a count of 10 gives
                // "+10$", and then passed with the hint icon at the title's text size.
                if (productItem.titleRes == R.string.hints) {
                    final String title = new StringBuilder("+").append(productItem.count).append("$").toString();
                    final int textSize = (int) productViewHolder.title.getTextSize();
                    final SpannableString spannable = TextFormatter.formatWithIcon(StoreDialog.this.requireContext(), title,
                            R.drawable.icon_hint_copy, textSize, textSize, false);
                    productViewHolder.title.setText(spannable);
                } else {
                    productViewHolder.title.setText(productItem.titleRes);
                }
                productViewHolder.icon.setImageResource(productItem.iconRes);

                /* product is purchased */
                final boolean purchased = (productItem.purchase != null && productItem.purchase.a() == Purchase.PurchaseState.PURCHASED)
                        || (!productItem.isConsumable() && BillingManager.getInstance().isPurchased(productItem.sku));
                if (purchased) {
                    productViewHolder.price.setText(R.string._Purchased_);
                } else {
                    /* product is offered for sale */
                    price = (productItem.skuDetails != null)? productItem.skuDetails.b.optString("price") : "";
                    productViewHolder.price.setText(price);
                }

                // Rows are enabled only when unpurchased and SkuDetails are loaded.
                final boolean buyable = (!purchased) && (productItem.skuDetails != null);
                productViewHolder.itemView.setEnabled(buyable);
                productViewHolder.title.setEnabled(buyable);
                productViewHolder.price.setEnabled(buyable);
            }
        }

        @Override
        public ProductViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            final View rootView = inflater.inflate(R.layout.item_product, viewGroup, false);
            return new ProductViewHolder(rootView);
        }

        public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final ImageView icon;
            public final TextView title;
            public final TextView price;

            public ProductViewHolder(View rootView) {
                super(rootView);
                this.icon = (ImageView) rootView.findViewById(R.id.product_icon);
                this.title = (TextView) rootView.findViewById(R.id.product_title);
                this.price = (TextView) rootView.findViewById(R.id.product_price);

                rootView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition returns -1 while the list is changing, and the range check
                // drops such taps.
                final int i = this.getAdapterPosition();
                final ProductItem productItem = (i >= 0 && i < products.size())? products.get(i) : null;
                if (productItem == null)
                    return;

                final androidx.fragment.app.FragmentActivity activity = StoreDialog.this.getActivity();
                final BillingManager billingManager = BillingManager.getInstance();

                // The purchase starts only when the client, the activity and the row's SkuDetails
                // are all present; otherwise the tap only plays the sound.
                if (billingManager.client != null && activity != null && (productItem.skuDetails != null)) {
                    // The list always holds exactly this row's details.
                    ArrayList<SkuDetails> productDetailsList = new ArrayList<>();

                    productDetailsList.add(productItem.skuDetails);

                    if (productDetailsList.isEmpty())
                        throw new IllegalArgumentException("SkuDetails must be provided.");

                    for (final SkuDetails productDetails : productDetailsList)
                        if (productDetails == null)
                            throw new IllegalArgumentException("SKU cannot be null.");

                    if (productDetailsList.size() > 1) {
                        final SkuDetails productDetails0 = productDetailsList.get(0);
                        final String productType = productDetails0.b();
                        for (final SkuDetails productDetails : productDetailsList)
                            if (!productType.equals(productDetails.b()))
                                throw new IllegalArgumentException("SKUs should have the same type.");

                        final String packageName = productDetails0.c();
                        for (final SkuDetails productDetails : productDetailsList)
                            if (!packageName.equals(productDetails.c()))
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }

                    // Every field of the parameters is assigned explicitly before the launch call.
                    d.a.a.a.f_2 params = new d.a.a.a.f_2();

                    // This flag is true when the first item's c() value is non-empty; g holds the
                    // products and every other parameter keeps its cleared default.
                    params.a = !productDetailsList.get(0).c().isEmpty();
                    params.b = null;
                    params.e = null;
                    params.c = null;
                    params.d = null;
                    params.f = 0;
                    params.g = productDetailsList;
                    params.h = false;

                    // Failures while launching the purchase are caught, so no exception leaves the
                    // click handler; they are logged only when they carry a message.
                    try {
                        billingManager.client.c(activity, params);
                    } catch (Exception e) {
                        if (e.getMessage() != null) {
                            Log.i("[examplestudio] Billing", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }

                // Plays for every tap that resolves to a product, including taps where no purchase
                // could start.
                SoundPlayer.play(R.raw.button);
            }
        }
    }

}
