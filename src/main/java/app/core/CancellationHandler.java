/*
 * Effect result whose cancel marks the captured item handle as disposed by setting its disposed
 * flag to true.
 */
package app.core;

import runtime.EffectResult;

public final class CancellationHandler implements EffectResult {
    public final ItemHandle $worker;

    public CancellationHandler(ItemHandle itemHandle) {
        this.$worker = itemHandle;
    }

    @Override // runtime.EffectResult
    public final void cancel() {
        this.$worker.disposed = true;
    }
}
