package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's BillingResult (the library can't be had here): the response
 * code (a; 0 is OK, 3 BILLING_UNAVAILABLE) and the debug message (b), the names the app's code
 * reads them by.
 */
public final class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
