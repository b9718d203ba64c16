/*
 * Reacts to the PurchaseResult of switching to a SubscriptionPlan, using the
 * ManageSubscriptionFragment for navigation. A Success is confirmed by reading the current
 * subscription from SubscriptionManager's state store. Cancelled does nothing, the listed failure
 * results surface their message, and any other result reaches Exhaustive.fail().
 */
package app.billing.ui;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.billing.ManageSubscriptionFragment;
import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.Subscription;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionPlanSet;
import com.ixtebex.billing.SubscriptionState;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import androidx.navigation.fragment.NavHostFragment;

import checks.Exhaustive;

import kotlin.jvm.internal.Intrinsics;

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
            // If the stored subscription's product id equals the plan's, the success dialog opens.
            // If there is no subscription, vb0.a gets a retry message. A different non-null id
            // leads to neither.
            if (Intrinsics.areEqual(str, this.plan.getProductId())) {
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_manageSubscriptionFragment_to_subscriptionSuccessDialog, null, null);
            } else if (str == null) {
                vb0.a("Couldn't update now. Try again", 0);
            }
        } else if (!Intrinsics.areEqual(result, PurchaseResult.Cancelled.INSTANCE)) {
            // ItemUnavailable, Pending, ServiceUnavailable and any Failed pass a non-null message
            // to vb0.a; a null message returns silently.
            if (Intrinsics.areEqual(result, PurchaseResult.ItemUnavailable.INSTANCE) || Intrinsics.areEqual(result, PurchaseResult.Pending.INSTANCE) || Intrinsics.areEqual(result, PurchaseResult.ServiceUnavailable.INSTANCE) || (result instanceof PurchaseResult.Failed)) {
                String message = result.getMessage();
                if (message != null) {
                    vb0.a(message, 0);
                    return;
                }
                return;
            }
            // Any other result type falls through to Exhaustive.fail().
            Exhaustive.fail();
        }
    }
}
