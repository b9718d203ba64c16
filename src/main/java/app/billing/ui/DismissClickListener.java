/*
 * Click handler whose kind decides both how target is cast and what is dismissed. Kind 0 dismisses
 * a subscription success dialog. Any other kind logs a tooltip-dismissed event and hides a field
 * tooltip.
 */
package app.billing.ui;

import android.view.View;

import com.ixtebex.billing.SubscriptionSuccessDialog;

import app.analytics.AnalyticsEvents;
import app.ui.controllers.FieldTooltipController;
import dynamicevent.AnalyticsEvent;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public DismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

  @Override
  public final void onClick(View v) {
    // If target's class does not match the kind, the cast throws ClassCastException.
    switch (kind) {
        case 0 -> {
        ((SubscriptionSuccessDialog) target).dismissInternal(false, false, false);
      }
        default -> {
                // Logging action performed on field tooltip
        FieldTooltipController self = (FieldTooltipController) target;
        AnalyticsEvents.logEvent(AnalyticsEvent.AI_TRY_TYPING_TOOLTIP_DISMISSED);
        self.hide();
      }
    }
  }
}
