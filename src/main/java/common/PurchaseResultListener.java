package common;

/** Receives the PurchaseResult of a purchase flow. */
public interface PurchaseResultListener {
    void onPurchaseResult(Object result);
}
