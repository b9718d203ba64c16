/*
 * On click, logs the monthly-plan-chosen event and then asks the fragment to show the monthly plan
 * of the plan set captured at construction. Logging happens first, so the event is recorded even
 * if fetching or showing the plan throws. YearlyPlanClickListener does the same for the yearly
 * plan.
 */
package app.billing.ui;

import android.view.View;

import com.ixtebex.billing.SubscriptionFragment;
import com.ixtebex.billing.SubscriptionPlanSet;
import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;

public final class MonthlyPlanClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;
    public final SubscriptionPlanSet planSet;


    public MonthlyPlanClickListener(SubscriptionFragment fragment, SubscriptionPlanSet planSet) {
        this.fragment = fragment;
        this.planSet = planSet;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsEvent event = AnalyticsEvent.AI_MONTHLY_PLAN_CHOSEN;
        AnalyticsEvents.logEvent(event);

        SubscriptionPlanSet.SubscriptionPlan plan = planSet.getMonthlyPlan();
        fragment.showPlanDetails(plan);
    }
}
