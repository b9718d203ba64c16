// Stand-in for kotlin.reflect.KTypeProjection under the name the decompiled code gives it: its
// Companion is the real one, so invariant(...) makes real projections.
package typeinfo;

import kotlin.reflect.KTypeProjection;

public final class TypeProjection {
    private TypeProjection() {}

    public static final KTypeProjection.Companion Companion = KTypeProjection.Companion;
}
