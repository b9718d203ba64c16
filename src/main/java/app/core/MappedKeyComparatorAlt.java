/*
 * Comparator for KeyedItem objects that maps each key through the key selector, then compares the
 * mapped values with NullSafeCompare.
 */
package app.core;

import java.util.Comparator;

import sorting.NullSafeCompare;

public final class MappedKeyComparatorAlt<T> implements Comparator {
    public final KeySelector $keySelector;

    public MappedKeyComparatorAlt(KeySelector keySelector) {
        this.$keySelector = keySelector;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Arguments that are not KeyedItem fail the cast before any comparison.
        return NullSafeCompare.compare(this.$keySelector.select(((KeyedItem) obj).getKey()), this.$keySelector.select(((KeyedItem) obj2).getKey()));
    }
}
