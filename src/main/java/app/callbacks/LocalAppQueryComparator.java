package app.callbacks;

import com.ixtebex.vellabex.LocalAppModel;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders by the base count comparator first; only ties look at the query.
 */
public final class LocalAppQueryComparator<T> implements Comparator {
    public final LocalAppCountComparator base;
    public final String query;

    public LocalAppQueryComparator(LocalAppCountComparator localAppCountComparator, String query) {
        this.base = localAppCountComparator;
        this.query = query;
    }

    @Override
    public final int compare(Object first, Object second) {
        LocalAppModel localAppModel = (LocalAppModel) first;
        LocalAppModel localAppModel2 = (LocalAppModel) second;
        LocalAppCountComparator localAppCountComparator = this.base;
        int comparison = localAppCountComparator.compare(localAppModel, localAppModel2);
        if (comparison != 0) {
            return comparison;
        }
        // On equal counts, labels starting with the query come first
        boolean secondMatches = wu.s_2.r(wu.w_2.Q(localAppModel2.label).toString().toLowerCase(Locale.ROOT), this.query, false);
        String firstLabel = wu.w_2.Q(localAppModel.label).toString();
        Locale locale = Locale.ROOT;
        String lowerCase = firstLabel.toLowerCase(locale);
        lowerCase.getClass();
        // secondMatches is passed first, mirroring the reversed order used by the base comparator.
        return cu.b.b(
                Boolean.valueOf(secondMatches),
                Boolean.valueOf(wu.s_2.r(lowerCase, this.query, false)));
    }
}
