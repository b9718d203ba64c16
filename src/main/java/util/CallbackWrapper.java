package util;

import common.CopyCallback;
import common.PurchaseResultListener;
import common.ResultCallback;

/**
 * Hands one result to the wrapped callback: billing may answer a request more than once (a
 * connection result, then a disconnect), and each request's callback takes only the first answer.
 */
public class CallbackWrapper<T> implements ResultCallback<T>, PurchaseResultListener {
    private Object callback;

    public CallbackWrapper(Object callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(T result) {
        onPurchaseResult(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPurchaseResult(Object result) {
        Object target = callback;
        callback = null;
        if (target instanceof PurchaseResultListener) {
            ((PurchaseResultListener) target).onPurchaseResult(result);
        } else if (target != null) {
            ((CopyCallback<Object>) target).onResult(result);
        }
    }
}
