// Stand-in for kotlinx.collections.immutable's empty persistent list (persistentListOf()) under the
// name the decompiled code gives it.
package immutable;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

public final class CompactList {
    private CompactList() {}

    @SuppressWarnings("rawtypes")
    public static final PersistentList EMPTY = ExtensionsKt.persistentListOf();
}
