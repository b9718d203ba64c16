/*
 * Handles the loss of the billing connection. It sets the BillingManager to DISCONNECTED, answers
 * every pending callback with false and then clears the pending map. It follows the same steps as
 * BillingConnectionNotifier, but it has no result code to inspect and always reports failure.
 */
package app.billing.ui;

import com.ixtebex.billing.BillingManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import common.ResultCallback;

/**
 * Marks the billing service as disconnected and fails all pending callbacks.
 */
public final class BillingDisconnectTask implements Runnable {
    public final BillingManager billingManager;

    public BillingDisconnectTask(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public final void run() {
        BillingManager.ConnectionState state = BillingManager.ConnectionState.DISCONNECTED;

        BillingManager manager = billingManager;
        manager.setConnectionState(state);

        Map<?, ResultCallback<Boolean>> pendingCallbacks = manager.getPendingCallbacks();
        Collection<ResultCallback<Boolean>> callbackBatch = pendingCallbacks.values();
        callbackBatch.getClass();

        Iterator iterator = callbackBatch.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();

            ResultCallback<Boolean> callback = (ResultCallback<Boolean>) next;
            Boolean result = false;
            callback.onResult(result);
        }

        // Clearing comes after the loop. Clearing first would empty the values view and leave the
        // waiting callers with no answer.
        Map<?, ResultCallback<Boolean>> pendingCallbacks1 = manager.getPendingCallbacks();
        pendingCallbacks1.clear();

    }
}
