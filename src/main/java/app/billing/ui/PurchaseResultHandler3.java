/*
 * Reacts to a finished plan purchase or plan edit. It first logs an attempt event, then logs
 * either success events or an error event, and always passes the same result to the callback last.
 * isEditPlan chooses between the edit and purchase variant of each event.
 */
package app.billing.ui;

import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.Subscription;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionPlanSet;
import com.ixtebex.billing.SubscriptionState;

import app.analytics.AnalyticsEvents;
import app.keyboard.events.RawAnalytics;
import checks.ErrorLogger;
import common.CopyCallback;
import common.PurchaseResultListener;
import dynamicevent.AnalyticsEvent;

/** Logs the outcome of a plan purchase and passes the result on. */
public final class PurchaseResultHandler3 implements PurchaseResultListener {
  public final boolean isEditPlan;
  public final SubscriptionPlanSet.SubscriptionPlan plan;
  public final CopyCallback callback;

  public PurchaseResultHandler3(
      boolean isEditPlan, SubscriptionPlanSet.SubscriptionPlan plan, CopyCallback callback) {
    this.isEditPlan = isEditPlan;
    this.plan = plan;
    this.callback = callback;
  }

  @Override
  public final void onPurchaseResult(Object obj) {
    PurchaseResult response = (PurchaseResult) obj;

    AnalyticsEvents.logEvent(
        isEditPlan
            ? AnalyticsEvent.AI_EDIT_PLAN_ATTEMPTED
            : AnalyticsEvent.AI_PURCHASE_ATTEMPT);
    // Success is checked twice. The result must match the Success singleton, and after the sync
    // call the stored subscription's product id must match this plan's.
    if (ErrorLogger.areEqual(response, PurchaseResult.Success.INSTANCE)) {
      // Sync the billing state
      SubscriptionManager.syncSubscriptionState(PurchaseSource.PURCHASE_CANCEL_EDIT);

      // Checking if user updated the plan
      Subscription subscription =
          ((SubscriptionState) SubscriptionManager.subscriptionStateStore.getValue()).getSubscription();
      // With no current subscription the id is null, and areEqual then decides whether that counts
      // as a match for the plan's id.
      String productId = subscription != null ? subscription.getProductId() : null;
      if (ErrorLogger.areEqual(productId, plan.getProductId())) {
        AnalyticsEvents.logEvent(
            isEditPlan
                ? AnalyticsEvent.AI_EDIT_PLAN_SUCCESS
                : AnalyticsEvent.AI_PURCHASE_SUCCESS);
        // Example: editing to a yearly plan (isEditPlan true, _isMonthly false) logs
        // AI_EDIT_PLAN_YEARLY_SUBSCRIBED.
        AnalyticsEvents.logEvent(
            isEditPlan
                ? plan._isMonthly
                    ? AnalyticsEvent.AI_EDIT_PLAN_MONTHLY_SUBSCRIBED
                    : AnalyticsEvent.AI_EDIT_PLAN_YEARLY_SUBSCRIBED
                : plan._isMonthly
                    ? AnalyticsEvent.AI_MONTHLY_PLAN_SUBSCRIBED
                    : AnalyticsEvent.AI_YEARLY_PLAN_SUBSCRIBED);
      }
    } else {
      String response_label = "response";
      // The response code goes as text to both analytics channels, under the key response for the
      // raw logger.
      String response_value = String.valueOf(response.getResponse());
      AnalyticsEvents.logItemEvent(
          AnalyticsEvent.SUBSCRIPTION_PURCHASE_ERROR,
          null,
          response_value);

      RawAnalytics.logEvent(
          AnalyticsEvent.SUBSCRIPTION_PURCHASE_ERROR,
          new String[] {response_label, response_value});
    }
    // This runs after both branches, so the callback is called whether or not the success events
    // fired.
    callback.onResult(response);
  }
}
