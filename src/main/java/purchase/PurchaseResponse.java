package purchase;

import util.CallbackWrapper;

/** A purchase request's answer: the first result delivered goes to the wrapped callback. */
public final class PurchaseResponse<T> extends CallbackWrapper<T> {
    public PurchaseResponse(Object callback) {
        super(callback);
    }

    public void deliver(Object result) {
        onPurchaseResult(result);
    }
}
