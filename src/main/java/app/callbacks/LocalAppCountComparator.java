package app.callbacks;

import com.ixtebex.vellabex.LocalAppModel;

import java.util.Comparator;

/**
 * Passes second's launchCount before first's, the reverse of compare's parameter order.
 */
public final class LocalAppCountComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        LocalAppModel localAppModel = (LocalAppModel) second;
        LocalAppModel localAppModel2 = (LocalAppModel) first;
        return cu.b.b(
                localAppModel.launchCount,
                localAppModel2.launchCount);
    }
}
