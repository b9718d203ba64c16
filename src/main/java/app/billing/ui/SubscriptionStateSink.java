package app.billing.ui;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;

/**
 * Kind 0 resets subscription flags from a non-null state. Other kinds write "z" to the offset
 * format builder (kotlinx-datetime).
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
                // The cast requires the offset builder. Any other format builder throws
                // ClassCastException.
                DateTimeFormatBuilder writer = (DateTimeFormatBuilder.WithUtcOffset) json;

                writer.getClass();
                writer.chars("z");

                return Unit.INSTANCE;
        }
    }
}
