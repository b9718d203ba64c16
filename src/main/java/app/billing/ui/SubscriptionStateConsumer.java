/*
 * Handles a new subscription state. It resets the subscription flags from that state, then calls
 * the refresh callback's onClose, then onDone's onClose, and returns Unit.
 */
package app.billing.ui;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Subscription state observer consumer. */
public final class SubscriptionStateConsumer implements Function1 {
  public final SubscriptionCancelCallback refreshCallback;
  public final DismissCallback onDone;

  public SubscriptionStateConsumer(
      SubscriptionCancelCallback refreshCallback, DismissCallback onDone) {
    this.refreshCallback = refreshCallback;
    this.onDone = onDone;
  }

  @Override
  public final Object invoke(Object obj) {
    SubscriptionState state = (SubscriptionState) obj;

    // The reset comes first, so both callbacks run only after the flags are updated.
    SubscriptionManager.resetSubscriptionFlags(state);
    refreshCallback.onClose();
    onDone.onClose();
    return Unit.INSTANCE;
  }
}
