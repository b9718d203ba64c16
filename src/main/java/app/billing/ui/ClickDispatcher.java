/*
 * Routes a click by the kind given at construction. Kind 0 treats the target as a
 * SubscriptionFragment, logs the manage-subscription event and navigates from that fragment to the
 * manage-subscription screen. Every other kind treats the target as a Function1 and passes it the
 * clicked view. The target's type must match the kind, or the cast throws ClassCastException.
 */
package app.billing.ui;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.billing.SubscriptionFragment;
import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SubscriptionFragment fragment = (SubscriptionFragment) target;

                AnalyticsEvent event = AnalyticsEvent.AI_MANAGE_SUBSCRIPTION_CLICKED;
                SubscriptionFragment fragmentFinal = fragment;

                // The event is logged before navigating, so it is recorded even if navigation
                // throws.
                AnalyticsEvents.logEvent(event);
                NavHostFragment.findNavController(fragmentFinal).navigate(
                        R.id.action_subscriptionFragment_to_manageSubscriptionFragment, null, null);

                return;
            default:
                Function1 callback = (Function1) target;

                // Rejects a null view before handing it on.
                view.getClass();
                callback.invoke(view);

        }
    }
}
