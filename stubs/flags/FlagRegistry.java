// Stand-in for Google Play services measurement's flag registry (R8-renamed): the flags it holds.
// That library's internals can't be had here; no flag is registered.
package flags;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List entries = new ArrayList();

    private FlagRegistry() {}
}
