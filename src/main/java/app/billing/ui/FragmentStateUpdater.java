/*
 * Receives a SubscriptionState through CopyCallback, splits it into its subscription and its
 * status code, and passes both to the fragment's updateSubscriptionUi.
 */
package app.billing.ui;

import com.ixtebex.billing.Subscription;
import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.billing.SubscriptionState;

import common.CopyCallback;

/**
 * Updates the UI of subscription fragment with Subscription details
 */
public final class FragmentStateUpdater implements CopyCallback {
    public final SubscriptionFragment fragment;


    public FragmentStateUpdater(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object subscriptionState) {
        // The cast requires a SubscriptionState, and any other value throws ClassCastException
        // before the fragment is touched.
        SubscriptionState state = (SubscriptionState) subscriptionState;

        Subscription subscription = state.getSubscription();
        int status = state.getStatus();

        fragment.updateSubscriptionUi(subscription, status);
    }
}
