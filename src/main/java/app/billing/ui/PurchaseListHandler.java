/*
 * Counts down completed purchase-list queries. Each invocation passes the list to
 * BillingManager.findPremiumPurchase, ignores its return value and decrements the IntRef. Only the
 * invocation that brings the count to exactly zero calls onComplete, and only if one was given.
 */
package app.billing.ui;

import com.android.billingclient.api.Purchase;
import com.ixtebex.billing.BillingManager;

import common.CloseListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class PurchaseListHandler implements Function1 {
    public final BillingManager billingManager;
    public final Ref.IntRef remaining;
    public final CloseListener onComplete;

    public PurchaseListHandler(BillingManager billingManager, Ref.IntRef remaining, CloseListener onComplete) {
        this.billingManager = billingManager;
        this.remaining = remaining;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object obj) {
        List<? extends Purchase> list = (List) obj;
        BillingManager billingManager = this.billingManager;
        billingManager.findPremiumPurchase(list);
        // With remaining at 2, the first call leaves 1 and the second leaves 0 and fires
        // onComplete; any further call goes negative and fires nothing.
        int i = this.remaining.element - 1;
        this.remaining.element = i;
        if (i == 0) {
            CloseListener completeCallback = this.onComplete;
            if (completeCallback != null) {
                completeCallback.onClose();
            }
        }
        return Unit.INSTANCE;
    }
}
