package au;

import java.util.List;

/** Stand-in: Kotlin's List.getOrNull(index) under the R8 name the code calls; hands on to the stdlib. */
public final class y_2 {
    private y_2() {}

    public static <T> T J(int index, List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
