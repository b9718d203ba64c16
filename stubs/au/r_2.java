package au;

import java.util.List;

/** Stand-in: Kotlin's List.lastIndex under the R8 name the code calls; hands on to the stdlib. */
public final class r_2 {
    private r_2() {}

    public static int e(List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
