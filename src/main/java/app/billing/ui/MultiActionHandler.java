package app.billing.ui;

import com.ixtebex.billing.SubscriptionState;

import common.JsonProvider;
import events.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Chosen by kind: 0 decodes SubscriptionState, 1 passes the value on, 2 appends '.' then calls
 * i(), and anything else only null-checks the event.
 */
public final class MultiActionHandler implements Function1 {
    public final int kind;

    public MultiActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object json) {
        switch (kind) {
            case 0:
                 tw.i_2 réponse = (tw.i_2) json;

                 réponse.getClass();
                 SubscriptionState.Companion.getClass();
                 SubscriptionState sub = (SubscriptionState) st.k0_2.a(JsonProvider.json, Reflection.getOrCreateKotlinClass(SubscriptionState.class))
                         .c(réponse);
                 // A null decode result throws instead of being returned.
                 if (sub == null) {
                     throw new st.s_2("Couldn't parse into SubscriptionState");
                 }
                 return sub;

            case 1:
                ma.v_2 value = (ma.v_2) json;

                vw.a_2.a.b(value);
                return Unit.INSTANCE;

            case 2:
                rv.o_2.c_2 builder = (rv.o_2.c_2) json;

                builder.getClass();
                // The '.' is appended before i() runs. Keep this order.
                rv.p_2.b(builder, '.');
                builder.i();

                return Unit.INSTANCE;

            default:
                Event declaration = (Event) json;

                // Only rejects a null event. Nothing else happens.
                declaration.getClass();
                return Unit.INSTANCE;
        }
    }
}
