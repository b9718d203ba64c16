package ja;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener under its R8 name (a: onPurchasesUpdated). */
public interface f_2 {
    void a(BillingResult result, List<? extends Purchase> purchases);
}
