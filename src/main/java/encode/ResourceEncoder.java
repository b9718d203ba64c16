/*
 * Contract for converting a resource of type Z into a resource of type R.
 */
package encode;

import load.ThemeAdapter;

import resource.Resource;

public interface ResourceEncoder<Z, R> {
    Resource<R> encode(Resource<Z> resource, ThemeAdapter options);
}
