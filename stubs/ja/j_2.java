package ja;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;

/** Stand-in for Play Billing's PurchasesResponseListener under its R8 name (a: onQueryPurchasesResponse). */
public interface j_2 {
    void a(BillingResult result, List<Purchase> purchases);
}
