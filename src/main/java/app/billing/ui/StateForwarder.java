/*
 * Casts the argument to SubscriptionState, rejects null with a NullPointerException from
 * getClass(), passes it to the stored SubscriptionStateSink and returns Unit.
 */
package app.billing.ui;

import com.ixtebex.billing.SubscriptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a SubscriptionState to the state sink.
 */
public final class StateForwarder implements Function1 {
    public final SubscriptionStateSink stateSink;


    public StateForwarder(SubscriptionStateSink stateSink) {
        this.stateSink = stateSink;
    }

    @Override
    public final Object invoke(Object subscriptionState) {
        SubscriptionState state = (SubscriptionState) subscriptionState;

        state.getClass();

        SubscriptionStateSink sink = stateSink;
        // The sink's own return value is discarded, and Unit is always returned.
        sink.invoke(state);

        return Unit.INSTANCE;
    }
}
