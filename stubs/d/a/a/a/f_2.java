package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Stand-in for the billing service, written from the app's calls: the parameters of a purchase
 * flow, set field by field; g holds the products to buy.
 */
public class f_2 {
    public boolean a;
    public String b, c, d, e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
