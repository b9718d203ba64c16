package au;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in: Kotlin's List.first() under the R8 name the code calls; hands on to the stdlib. */
public final class ListUtils {
    private ListUtils() {}

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
