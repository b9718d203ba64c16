package ja;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for Play Billing's BillingClientStateListener under its R8 name: a is
 * onBillingSetupFinished, b onBillingServiceDisconnected.
 */
public interface c_2 {
    void a(BillingResult billingResult);

    void b();
}
