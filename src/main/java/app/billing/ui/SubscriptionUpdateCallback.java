package app.billing.ui;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.billing.ManageSubscriptionFragment;
import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.Subscription;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionPlanSet;
import com.ixtebex.billing.SubscriptionState;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

/**
 * Handles the result of switching to plan.
 */
public final class SubscriptionUpdateCallback implements common.CopyCallback {
    public final SubscriptionPlanSet.SubscriptionPlan plan;
    public final ManageSubscriptionFragment fragment;

    public SubscriptionUpdateCallback(SubscriptionPlanSet.SubscriptionPlan subscriptionPlan, ManageSubscriptionFragment manageSubscriptionFragment) {
        this.plan = subscriptionPlan;
        this.fragment = manageSubscriptionFragment;
    }

    @Override
    public final void onResult(Object obj) {
        PurchaseResult result = (PurchaseResult) obj;
        if (result instanceof PurchaseResult.Success) {
            SubscriptionManager.INSTANCE.getClass();
            String str = null;
            Subscription subscription = ((SubscriptionState) SubscriptionManager.subscriptionStateStore.getValue()).getSubscription();
            if (subscription != null) {
                str = subscription.getProductId();
            }
            // A purchase counts as done only when the stored subscription's product id now equals
            // the plan's id.
            if (ou.j.a(str, this.plan.getProductId())) {
                k0.j.b(this.fragment).l(R.id.action_manageSubscriptionFragment_to_subscriptionSuccessDialog, null, null);
            } else if (str == null) {
                vb0.a("Couldn't update now. Try again", 0);
            }
        } else if (!ou.j.a(result, PurchaseResult.Cancelled.INSTANCE)) {
            if (ou.j.a(result, PurchaseResult.ItemUnavailable.INSTANCE) || ou.j.a(result, PurchaseResult.Pending.INSTANCE) || ou.j.a(result, PurchaseResult.ServiceUnavailable.INSTANCE) || (result instanceof PurchaseResult.Failed)) {
                // These outcomes show their message only when one exists. A null message shows
                // nothing.
                String message = result.getMessage();
                if (message != null) {
                    vb0.a(message, 0);
                    return;
                }
                return;
            }
            // Any other result type falls through to ab.a_2.c().
            ab.a_2.c();
        }
    }
}
