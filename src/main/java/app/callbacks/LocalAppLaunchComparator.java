package app.callbacks;

import com.ixtebex.vellabex.LocalAppModel;

import java.util.Comparator;

/**
 * Same ordering as LocalAppCountComparator: launchCount, with second's passed before first's.
 */
public final class LocalAppLaunchComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        LocalAppModel localAppModel = (LocalAppModel) second;
        LocalAppModel localAppModel2 = (LocalAppModel) first;
        return cu.b.b(
                localAppModel.launchCount,
                localAppModel2.launchCount);
    }
}
