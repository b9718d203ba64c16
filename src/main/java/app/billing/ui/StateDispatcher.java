/*
 * Kind 0 passes a non-null SubscriptionState to the SubscriptionStateConsumer target and returns
 * Unit. Any other kind passes the SemanticsPropertyReceiver argument and the String target to
 * m2.f0_2.a. The target and argument types must match the kind, or the casts throw
 * ClassCastException.
 */
package app.billing.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.ixtebex.billing.SubscriptionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public StateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object json) {
        switch (kind) {
            case 0:
                SubscriptionStateConsumer consumer = (SubscriptionStateConsumer) target;

                SubscriptionState state = (SubscriptionState) json;
                // getClass() rejects a null state with NullPointerException before the consumer is
                // called.
                state.getClass();

                consumer.invoke(state);
                return Unit.INSTANCE;

            default:
                String stateName = (String) target;
                SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) json;

                // Rejects a null receiver before the helper call.
                writer.getClass();
                m2.f0_2.a(writer, stateName);
                return Unit.INSTANCE;
        }
    }
}
