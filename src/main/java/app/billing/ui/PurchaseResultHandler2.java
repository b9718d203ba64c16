/*
 * Reacts to the PurchaseResult of a purchase started from SubscriptionFragment. A Purchased result
 * opens the success dialog when SubscriptionManager reports an active subscription and otherwise
 * shows a toast asking the user to try again. ActivityUnavailable gives no navigation and no
 * toast. AlreadyOwned, ItemUnavailable, ServiceDisconnected and Failed show their error message as
 * a toast. Any other result reaches Exhaustive.fail.
 */
package app.billing.ui;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.billing.SubscriptionManager;
import checks.Exhaustive;
import androidx.navigation.fragment.NavHostFragment;
import common.CopyCallback;
import kotlin.jvm.internal.Intrinsics;
import themes.downloadable.ToastsKt;

/**
 * Handles the result of the subscription purchase flow.
 */
public final class PurchaseResultHandler2 implements CopyCallback {
    public final SubscriptionFragment fragment;

    public PurchaseResultHandler2(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object purchaseResult) {
        PurchaseResult result = (PurchaseResult) purchaseResult;
        if (result instanceof PurchaseResult.Purchased) {
            // Purchased alone is not enough. If the active-subscription check returns false, the
            // dialog is not opened and the retry toast appears instead.
            if (SubscriptionManager.hasActiveSubscription()) {
                NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_subscriptionFragment_to_subscriptionSuccessDialog, null, null);
            } else {
                String systemTime = "Couldn't update now. Try again";
                ToastsKt.showToast(systemTime, 0);
            }

        } else if (!Intrinsics.areEqual(result, PurchaseResult.ActivityUnavailable.INSTANCE)) {
            if (Intrinsics.areEqual(result, PurchaseResult.AlreadyOwned.INSTANCE)
                    || Intrinsics.areEqual(result, PurchaseResult.ItemUnavailable.INSTANCE)
                    || Intrinsics.areEqual(result, PurchaseResult.ServiceDisconnected.INSTANCE)
                    || result instanceof PurchaseResult.Failed) {
                String reason = result.getErrorMessage();
                // A null error message shows nothing.
                if (reason != null) {
                    ToastsKt.showToast(reason, 0);
                }
            } else {
                Exhaustive.fail();
            }
        }
    }
}
