/*
 * Orders KeyedItem objects by passing each item's key through the key selector and comparing the
 * two selected values with NullSafeCompare.
 */
package app.core;

import java.util.Comparator;

import sorting.NullSafeCompare;

public final class MappedKeyComparator<T> implements Comparator {
    public final KeySelector $keySelector;

    public MappedKeyComparator(KeySelector keySelector) {
        this.$keySelector = keySelector;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A non-KeyedItem argument fails the cast with ClassCastException.
        return NullSafeCompare.compare(this.$keySelector.select(((KeyedItem) obj).getKey()), this.$keySelector.select(((KeyedItem) obj2).getKey()));
    }
}
