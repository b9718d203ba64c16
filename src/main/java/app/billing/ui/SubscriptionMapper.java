/*
 * Kind 0 decodes a tw.i_2 value into SubscriptionState through JsonProvider.json and throws st.s_2
 * when the result is null, the same as kind 0 of MultiActionHandler. Any other kind builds a
 * z2.f_2 from a list of three elements.
 */
package app.billing.ui;

import com.ixtebex.billing.SubscriptionState;

import java.util.List;

import common.JsonProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class SubscriptionMapper implements Function1 {
    public final int kind;
    public SubscriptionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object subscriptionState) {
        switch (this.kind) {
            case 0:
                tw.i_2 json = (tw.i_2) subscriptionState;

                json.getClass();
                SubscriptionState.Companion.getClass();
                SubscriptionState o = (SubscriptionState) st.k0_2.a(JsonProvider.json, Reflection.getOrCreateKotlinClass(SubscriptionState.class))
                        .c(json);
                if (o == null) {
                    throw new st.s_2("Couldn't parse into SubscriptionState");
                }
                return o;
            default:
                List values = (List) subscriptionState;

                values.getClass();
                Object floatKey = z2.f_2.c;
                // The list must hold three elements in a fixed order: index 0 supplies the float,
                // index 1 the int, and index 2 is only null-checked. A shorter list throws
                // IndexOutOfBoundsException, and an element of the wrong type throws
                // ClassCastException.
                z2.f_2.a_2 speedValue = (z2.f_2.a_2) values.get(0);
                speedValue.getClass();

                float speed = (float) speedValue.a;

                z2.f_2.c_2 pitchValue = (z2.f_2.c_2) values.get(1);
                pitchValue.getClass();
                int pitch = (int) pitchValue.a;


                z2.f_2.b extra = (z2.f_2.b) values.get(2);
                extra.getClass();
                // The constructor takes pitch first and then speed, the reverse of their order in
                // the list.
                return new z2.f_2(pitch, speed);
        }
    }
}
