/*
 * Deferred supplier that returns the current lifecycle owner from ComposeLocals each time it is
 * invoked.
 */
package app.remoteconfig;

import functions.Action;

public final class ComposeValueProvider implements Action {
    public ComposeValueProvider() {
    }

    @Override
    public final Object invoke() {
        return ComposeLocals.getLifecycleOwner();
    }
}
