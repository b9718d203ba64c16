package referrer;

import attribution.ReferrerTracker;
import kotlin.jvm.functions.Function0;

/** The {REFERRER_STRING} placeholder (kind 1): the install referrer. */
public final class ReferrerValue implements Function0 {
    public final int kind;

    public ReferrerValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ReferrerTracker.getReferrerString();
    }
}
