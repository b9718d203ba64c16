/*
 * Sorts LocalAppModel values by descending appCount, e.g. counts 7 and 3 put 7 first; equal counts
 * return 0, so a stable sort keeps their input order.
 */
package app.callbacks;

import com.ixtebex.vellabex.LocalAppModel;

import java.util.Comparator;

/**
 * Same ordering as LocalAppCountComparator: appCount, with second's passed before first's.
 */
public final class LocalAppLaunchComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        LocalAppModel localAppModel = (LocalAppModel) second;
        LocalAppModel localAppModel2 = (LocalAppModel) first;
        return kotlin.comparisons.ComparisonsKt.compareValues(
                localAppModel.getAppCount(),
                localAppModel2.getAppCount());
    }
}
