package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's List.take(n) under the name the decompiled code gives it; hands on to the stdlib. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> take(int count, List<? extends T> list) {
        return CollectionsKt.take(list, count);
    }
}
