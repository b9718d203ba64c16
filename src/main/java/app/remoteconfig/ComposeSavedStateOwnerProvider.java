/*
 * Deferred supplier for the saved-state registry owner: type 0 returns it from ComposeLocals, and
 * any other type throws IllegalStateException saying the local is not present.
 */
package app.remoteconfig;

import functions.Action;

public final class ComposeSavedStateOwnerProvider implements Action {
    public final int type;

    public ComposeSavedStateOwnerProvider(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ComposeLocals.getSavedStateRegistryOwner();
            default:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
        }
    }
}
