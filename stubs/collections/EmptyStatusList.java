// Stand-in for kotlin.collections.EmptyList under the name the decompiled code gives it: its
// INSTANCE is Kotlin's empty list.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyStatusList {
    private EmptyStatusList() {}

    public static final List<Object> INSTANCE = CollectionsKt.emptyList();
}
