/*
 * Passes the second argument through when the captured range contains its value and returns null
 * otherwise. A null second argument fails when it is unboxed.
 */
package app.viewmodel;

import functions.PairCallback;
import ranges.ValueRange;
import ranges.ValueRanges;

public final class LongFilter implements PairCallback {
    public final ValueRange range;

    public LongFilter(ValueRange valueRange) {
        this.range = valueRange;
    }

    @Override // functions.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        Long l = (Long) obj2;
        l.longValue();
        if (ValueRanges.contains(this.range, l.longValue())) {
            return l;
        }
        return null;
    }
}
