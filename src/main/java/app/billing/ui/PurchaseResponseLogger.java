/*
 * Wraps a ResultListener. Each PurchaseResult is first logged as a premium-purchase-attempt event,
 * through both AnalyticsEvents and RawAnalytics, with its response as text, and only then passed
 * on unchanged.
 */
package app.billing.ui;

import com.ixtebex.billing.PurchaseResult;
import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;
import app.keyboard.events.RawAnalytics;
import common.CopyCallback;
import common.ResultListener;

/**
 * Log purchase related events associated with purchase response
 */
public final class PurchaseResponseLogger implements CopyCallback {
    public final ResultListener callback;


    public PurchaseResponseLogger(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object purchaseResult) {
        PurchaseResult result = (PurchaseResult) purchaseResult;
        // String.valueOf turns a null response into the text "null" rather than failing.
        String str = String.valueOf(result.getResponse());

        AnalyticsEvent event = AnalyticsEvent.PREMIUM_PURCHASE_ATTEMPT;
        AnalyticsEvents.logItemEvent(event, null, str);

        String[] params = {"response", str};
        RawAnalytics.logEvent(event, params);

        // The wrapped listener runs last, so both analytics calls have finished before it sees the
        // result.
        callback.onResult(result);
    }
}
