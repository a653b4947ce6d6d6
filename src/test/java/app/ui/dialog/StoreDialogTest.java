/*
 * Robolectric tests of the store dialog that the main menu's Store button opens. openStore starts
 * QuizActivity, resets BillingClient with the service up or down, taps Store and returns the
 * newest dialog. The tests then read the dialog's texts in order and tap items by their text.
 */
package app.ui.dialog;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.dralerex.quiz.QuizActivity;
import com.dralerex.quiz.Screens;
import com.dralerex.uspresidentsquiz.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.billing.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class StoreDialogTest {
    private static AlertDialog openStore(boolean serviceAvailable) {
        QuizActivity activity = Screens.start().get();
        // BillingClient is reset before the tap, so the dialog loads its products under the chosen
        // service state.
        BillingClient.reset(serviceAvailable);
        Screens.click(activity.findViewById(R.id.container), "Store");
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View screen(AlertDialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void storeListsProductsWithPricesAndBalance() {
        AlertDialog dialog = openStore(true);
        // Balance 30, the remove-ads price, two hint packs with their prices, then the reload and
        // cancel items.
        assertEquals(Arrays.asList("Hints", "30", "Remove ads", "$1.99", "+100$", "$0.99", "+500$", "$2.99", "Reload", "Cancel"),
                Screens.texts(screen(dialog)));

        Screens.click(screen(dialog), "Cancel");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapLaunchesFlowAndUnpaidChangesNothing() {
        AlertDialog dialog = openStore(true);
        Screens.click(screen(dialog), "+100$");
        // Tapping a pack launches a purchase flow that ends as USER_CANCELED; the dialog stays
        // open and the balance stays 30.
        assertEquals(BillingClient.USER_CANCELED, (int) BillingManager.getInstance().statusData.getValue());
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("Hints", "30", "Remove ads", "$1.99", "+100$", "$0.99"), Screens.texts(screen(dialog)).subList(0, 6));
    }

    @Test
    public void hintPackPurchaseRaisesBalance() {
        AlertDialog dialog = openStore(true);
        BillingClient.setPurchase("hints_100");
        Screens.idle();
        // A completed hints_100 purchase adds 100 to the balance, so 30 becomes 130.
        assertEquals(Arrays.asList("Hints", "130", "Remove ads", "$1.99", "+100$", "$0.99"), Screens.texts(screen(dialog)).subList(0, 6));
    }

    @Test
    public void removeAdsPurchaseIsKept() {
        AlertDialog dialog = openStore(true);
        BillingClient.setPurchase("remove_ads");
        Screens.idle();
        // Once remove_ads is bought, "Purchased" replaces its price and isPurchased(1) turns true.
        assertEquals(Arrays.asList("Remove ads", "Purchased"), Screens.texts(screen(dialog)).subList(2, 4));
        assertTrue(BillingManager.getInstance().isPurchased(1));
    }

    @Test
    public void unavailableServiceDisablesRowsUntilReload() {
        AlertDialog dialog = openStore(false);
        RecyclerView list = dialog.findViewById(R.id.list_products);
        assertTrue(Screens.texts(screen(dialog)).contains("Store is not available"));
        // With the service down the list still shows 3 rows, each one disabled.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++)
            assertFalse(list.getChildAt(i).isEnabled());

        BillingClient.reset(true);
        // The reload item reads "Store is not available"; a tap after the service returns brings
        // back "Reload" and enables the first row.
        Screens.click(screen(dialog), "Store is not available");
        assertTrue(Screens.texts(screen(dialog)).contains("Reload"));
        assertTrue(list.getChildAt(0).isEnabled());
    }
}
