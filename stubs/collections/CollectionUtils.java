// Stand-in for kotlin.collections.CollectionsKt's collectionSizeOrDefault under the name the
// decompiled code gives it: it hands on to the real one.
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
