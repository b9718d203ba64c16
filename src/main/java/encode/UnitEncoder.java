/*
 * Identity encoder: encode returns the given resource itself, so no conversion or copy happens,
 * and INSTANCE is shared.
 */
package encode;

import load.ThemeAdapter;

import resource.Resource;

public final class UnitEncoder<Z> implements ResourceEncoder<Z, Z> {
    public static final UnitEncoder<?> INSTANCE = new UnitEncoder<>();

    @Override
    public final Resource<Z> encode(Resource<Z> resource, ThemeAdapter options) {
        return resource;
    }
}
