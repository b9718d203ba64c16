/*
 * Orders LocalAppModel values first by the base comparator's descending appCount, and only on a
 * tie by whether each label, trimmed and lowercased with Locale.ROOT, starts with query. The query
 * itself is not lowercased, so a query holding uppercase letters matches no label.
 */
package app.callbacks;

import com.ixtebex.vellabex.LocalAppModel;

import java.util.Comparator;
import java.util.Locale;

public final class LocalAppQueryComparator<T> implements Comparator<T> {
    public final LocalAppCountComparator<LocalAppModel> base;
    public final String query;

    public LocalAppQueryComparator(LocalAppCountComparator<LocalAppModel> localAppCountComparator, String query) {
        this.base = localAppCountComparator;
        this.query = query;
    }

    @Override
    public final int compare(T first, T second) {
        LocalAppModel localAppModel = (LocalAppModel) first;
        LocalAppModel localAppModel2 = (LocalAppModel) second;
        LocalAppCountComparator<LocalAppModel> localAppCountComparator = this.base;
        int comparison = localAppCountComparator.compare(localAppModel, localAppModel2);
        if (comparison != 0) {
            return comparison;
        }
        // On equal counts, labels starting with the query come first
        boolean secondMatches = kotlin.text.StringsKt.startsWith(kotlin.text.StringsKt.trim((CharSequence) localAppModel2.getAppLabel()).toString().toLowerCase(Locale.ROOT), this.query, false);
        String firstLabel = kotlin.text.StringsKt.trim((CharSequence) localAppModel.getAppLabel()).toString();
        Locale locale = Locale.ROOT;
        String lowerCase = firstLabel.toLowerCase(locale);
        lowerCase.getClass();
        // Booleans order false before true, and second's flag is passed first. Example: equal
        // counts, first "Maps", second "Mail", query "map" gives compareValues(false, true), a
        // negative result, so first sorts ahead; if both or neither match the result is 0.
        return kotlin.comparisons.ComparisonsKt.compareValues(
                Boolean.valueOf(secondMatches),
                Boolean.valueOf(kotlin.text.StringsKt.startsWith(lowerCase, this.query, false)));
    }
}
