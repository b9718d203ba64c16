package ja;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener under its R8 name
 * (a: onAcknowledgePurchaseResponse).
 */
public interface k_2 {
    void a(BillingResult result);
}
