/*
 * Orders LocalAppModel values by descending appCount: with counts 5 and 2, compareValues(2, 5) is
 * negative, so the 5 sorts first; equal counts give 0, and a non-LocalAppModel argument throws
 * ClassCastException.
 */
package app.callbacks;

import com.ixtebex.vellabex.LocalAppModel;

import java.util.Comparator;

/**
 * Passes second's appCount before first's, the reverse of compare's parameter order.
 */
public final class LocalAppCountComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        LocalAppModel localAppModel = (LocalAppModel) second;
        LocalAppModel localAppModel2 = (LocalAppModel) first;
        return kotlin.comparisons.ComparisonsKt.compareValues(
                localAppModel.getAppCount(),
                localAppModel2.getAppCount());
    }
}
