/*
 * Applies the outcome of a billing connection attempt. The BillingManager is set to CONNECTED when
 * the result code is 0 and to DISCONNECTED otherwise. Every callback waiting in the manager's
 * pending map then receives the same boolean, and the map is emptied. The state is written before
 * any callback runs, so a callback that asks the manager for its state sees the new value.
 */
package app.billing.ui;

import com.android.billingclient.api.BillingResult;
import com.ixtebex.billing.BillingManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import common.ResultCallback;

/**
 * notify attached callbacks after connection response is received
 */
public final class BillingConnectionNotifier implements Runnable {
    public final BillingResult billingResult;
    public final BillingManager billingManager;

    /**
     * @param manager owner
     */
    public BillingConnectionNotifier(BillingResult billingResult, BillingManager manager) {
        this.billingResult = billingResult;
        this.billingManager = manager;
    }

    @Override
    public final void run() {
        boolean connected = billingResult.a == 0;
        BillingManager.ConnectionState state = connected ?
                BillingManager.ConnectionState.CONNECTED : BillingManager.ConnectionState.DISCONNECTED;

        BillingManager manager = billingManager;
        manager.setConnectionState(state);
        Map<?, ResultCallback<Boolean>> pendingCallbacks = manager.getPendingCallbacks();
        Collection<ResultCallback<Boolean>> callbackBatch = pendingCallbacks.values();
        // getClass() serves only as a null check on the values view, and a null collection throws
        // NullPointerException here.
        callbackBatch.getClass();

        Iterator iterator = callbackBatch.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();

            ResultCallback<Boolean> callback = (ResultCallback<Boolean>) next;
            callback.onResult(connected);
        }

        // The map is cleared only after the loop, so each waiting callback is answered exactly
        // once for this response and none is dropped unanswered.
        Map<?, ResultCallback<Boolean>> pendingCallbacks1 = manager.getPendingCallbacks();
        pendingCallbacks1.clear();
    }
}
