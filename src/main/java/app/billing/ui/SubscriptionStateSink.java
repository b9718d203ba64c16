package app.billing.ui;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 resets subscription flags from a non-null state. Other kinds write "z" to the writer.
 */
public final class SubscriptionStateSink implements Function1 {
    public final int kind;

    public SubscriptionStateSink(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object json) {
        switch (kind) {
            case 0:
                SubscriptionState state = (SubscriptionState) json;

                state.getClass();
                SubscriptionManager.resetSubscriptionFlags(state);
                return Unit.INSTANCE;

            default:
                // The cast requires the d_2 subtype. Any other rv.o_2 throws ClassCastException.
                rv.o_2 writer = (rv.o_2.d_2) json;

                writer.getClass();
                writer.c("z");

                return Unit.INSTANCE;
        }
    }
}
