// Kotlin's EmptyMap under the name the decompiled code gives it (EMPTY and INSTANCE the one empty
// map): a map that holds nothing.
package collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class DefaultConverters extends AbstractMap {
    public static final DefaultConverters INSTANCE = new DefaultConverters();
    public static final DefaultConverters EMPTY = INSTANCE;

    private DefaultConverters() {
    }

    @Override
    public Set<Map.Entry> entrySet() {
        return Collections.emptySet();
    }
}
