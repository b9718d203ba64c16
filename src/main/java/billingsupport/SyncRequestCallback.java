package billingsupport;

import com.ixtebex.billing.SubscriptionState;

import kotlin.jvm.functions.Function1;

import stream.ResponseSource;

import utils.MoshiProvider;

/** Reads the subscription server's sync reply: the user's SubscriptionState as it knows it. */
public final class SyncRequestCallback implements Function1 {
    public final int kind;

    public SyncRequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object source) {
        try {
            SubscriptionState state = MoshiProvider.moshi.adapter(SubscriptionState.class)
                    .fromJson(((ResponseSource) source).readText());
            if (state == null) {
                throw new IllegalStateException("Couldn't parse into SubscriptionState");
            }
            return state;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
