package ja;

import com.android.billingclient.api.BillingResult;

/** Stand-in for Play Billing's ConsumeResponseListener: told the consume's result and the purchase token. */
public interface l_2 {
    void onPurchaseUpdate(BillingResult result, String purchaseToken);
}
