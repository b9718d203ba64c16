// Stand-in for kotlin.collections' MutableList.removeAll(predicate) and sortWith(comparator) under
// the name the decompiled code gives them: each hands on to the real one.
package collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MutableListOps {
    private MutableListOps() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean removeAll(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sortWith(Comparator comparator, List list) {
        CollectionsKt.sortWith(list, comparator);
    }
}
