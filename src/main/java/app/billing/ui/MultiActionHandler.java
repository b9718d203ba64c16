/*
 * Each kind casts its argument to a different type, so the kind given at construction must match
 * what the caller passes, or invoke throws ClassCastException. Kind 0 returns the decoded state,
 * and every other kind returns Unit.
 */
package app.billing.ui;

import com.android.volley.VolleyError;
import com.ixtebex.billing.SubscriptionState;

import common.JsonProvider;
import network.HttpError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.datetime.format.DateTimeFormatBuilder;

import vw.Logger;

/**
 * Chosen by kind: 0 decodes SubscriptionState, 1 logs a request's error, 2 appends '.' then the
 * second's fraction (kotlinx-datetime's ISO time), and anything else only null-checks the request's
 * error (the subscription sync's failure).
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
                 // Decodes the argument with the shared JsonProvider.json and the serializer
                 // looked up for SubscriptionState. A null result is never returned; it is turned
                 // into an st.s_2 exception instead.
                 SubscriptionState sub = (SubscriptionState) st.k0_2.a(JsonProvider.json, Reflection.getOrCreateKotlinClass(SubscriptionState.class))
                         .c(réponse);
                 if (sub == null) {
                     throw new st.s_2("Couldn't parse into SubscriptionState");
                 }
                 return sub;

            case 1:
                VolleyError value = (VolleyError) json;

                // String.valueOf turns a null message into the text "null", so the logger always
                // receives a string.
                Logger.error(value, String.valueOf(value.getMessage()));
                return Unit.INSTANCE;

            case 2:
                DateTimeFormatBuilder.WithTime builder = (DateTimeFormatBuilder.WithTime) json;

                builder.getClass();
                rv.p_2.b(builder, '.');
                // Allows between one and nine fraction digits after the dot.
                builder.secondFraction(1, 9);

                return Unit.INSTANCE;

            default:
                HttpError declaration = (HttpError) json;

                // Only the null check runs, and the error is otherwise ignored.
                declaration.getClass();
                return Unit.INSTANCE;
        }
    }
}
