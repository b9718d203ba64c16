/*
 * Holds one of two unrelated callbacks, fixed by the constructor used. Kind 0 feeds a purchase
 * list to BillingManager.processPurchases and counts down an IntRef. Kind 1 runs a remaining
 * scroll amount through the scroller's engine and cancels a coroutine Job if not all of it is
 * consumed. invoke casts first, second and third by kind.
 */
package app.billing.ui;

import com.ixtebex.billing.BillingManager;

import common.CloseListener;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import gesture.drag.a1_2;
import gesture.drag.g_2;
import gesture.drag.j2_2;
import gesture.drag.x2_2;
import kotlinx.coroutines.Job;

public final class ScrollOrPurchaseFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScrollOrPurchaseFunction(BillingManager billingManager, Ref.IntRef remaining, CloseListener onComplete) {
        this.kind = 0;
        this.first = billingManager;
        this.second = remaining;
        this.third = onComplete;
    }

    public ScrollOrPurchaseFunction(g_2 scroller, x2_2 scrollContext, Job job, a1_2 decay) {
        this.kind = 1;
        this.first = scroller;
        this.second = job;
        this.third = decay;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BillingManager billingManager = (BillingManager) this.first;
                Ref.IntRef remaining = (Ref.IntRef) this.second;
                CloseListener onComplete = (CloseListener) this.third;
                billingManager.processPurchases((List) obj);
                int i = remaining.element - 1;
                remaining.element = i;
                // Only the call that brings the count to exactly zero fires onComplete; for
                // example, starting from 3, the third call does.
                if (i == 0 && onComplete != null) {
                    onComplete.onClose();
                }
                return Unit.INSTANCE;
            default:
                g_2 scroller = (g_2) this.first;
                Job job = (Job) this.second;
                a1_2 decay = (a1_2) this.third;
                float whatRemains = (Float) obj;
                // sign, set by scroller.P, flips the amount before it enters the engine and flips
                // the result back, so consumed is in the same direction as whatRemains.
                float sign = scroller.P ? 1.0f : -1.0f;
                float scaled = whatRemains * sign;
                j2_2 engine = scroller.O;
                float consumed = engine.g(engine.e(decay.a(engine.e(engine.h(scaled))))) * sign;
                // With 10 remaining and 6 consumed, 6 < 10 and the job is cancelled; with all 10
                // consumed it keeps running. Comparing absolute values makes negative amounts work
                // the same way.
                if (Math.abs(consumed) < Math.abs(whatRemains)) {
                    String str = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + whatRemains + ")";
                    CancellationException cancellation = new CancellationException(str);
                    cancellation.initCause(null);
                    job.cancel(cancellation);
                }
                return Unit.INSTANCE;
        }
    }
}
