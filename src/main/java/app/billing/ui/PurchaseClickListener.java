/*
 * Handles purchase button clicks. Kind 0 logs the purchase-clicked event, looks up the current
 * plan set named in remote config, and picks the yearly or the monthly plan from whether the
 * yearly option is selected. It then starts the purchase through SubscriptionManager, and a
 * PurchaseResultHandler2 receives the outcome. Other kinds pass the clicked view to a Function1
 * target. Kind 0 reads the fragment's binding and view lifecycle owner, so it needs the fragment's
 * view to exist.
 */
package app.billing.ui;

import android.view.View;

import bindings.SubscriptionBinding;

import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionPlanRepository;
import com.ixtebex.billing.SubscriptionPlanSet;
import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;
import config.RemoteConfig;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PurchaseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SubscriptionFragment fragment = (SubscriptionFragment) target;

                SubscriptionPlanSet set;
                SubscriptionPlanSet.SubscriptionPlan plan;
                SubscriptionFragment fragmentFinal = fragment;
                AnalyticsEvent event = AnalyticsEvent.AI_PURCHASE_CLICKED;

                AnalyticsEvents.logEvent(event);

                // The plan sets are parsed from the remote config string subscription_plan_sets.
                // If parsing yields null, the built-in SubscriptionPlanRepository.planSets map is
                // used instead.
                Map set1 =
                        (Map)
                                SubscriptionPlanRepository.planSetsLazy
                                        .parse(RemoteConfig.getString("subscription_plan_sets"));
                if (set1 == null) set1 = SubscriptionPlanRepository.planSets;
                set = (SubscriptionPlanSet)
                        set1
                                .get(RemoteConfig.getString(
                                        "current_subscription_plan_set"));

                // No set is stored under the key from current_subscription_plan_set, so the click
                // ends silently: the event is logged, but no purchase starts and no message
                // appears.
                if (set == null) return;

                SubscriptionBinding binding = fragmentFinal.binding;
                // Fails with NullPointerException if the fragment's binding is null.
                binding.getClass();

                View switchView = binding.planSubscribe.yearlyPlan.root;
                // A selected yearly option means yearly. Otherwise the monthly plan is used.
                plan = switchView.isSelected() ?
                        set.getYearlyPlan() : set.getMonthlyPlan();

                PurchaseResultHandler2 handler = new PurchaseResultHandler2(
                        fragmentFinal);

                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // the purchase only starts from an attached fragment.
                SubscriptionManager.purchase(
                        fragmentFinal.requireActivity(),
                        plan,
                        fragmentFinal.getViewLifecycleOwner(),
                        handler,
                        null
                );

                return;


            default:
                Function1 listener = (Function1) target;
                view.getClass();
                listener.invoke(view);
        }
    }
}
