/*
 * Zero-argument action whose behaviour depends on type. Type 0 invalidates the draw node held by a
 * LazyLayoutItemAnimator. Any other type blocks on a Gate.Waiter's latch. Both paths return Unit.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;

import lang.UnitValue;
import nodes.DrawNodes;
import sync.Gate;

public final class LazyItemCleanup implements functional.Func0 {
    public final int type;

    public final Object captured;

    public LazyItemCleanup(int i, Object obj) {
        this.type = i;
        this.captured = obj;
    }

    @Override // functional.Func0
    public final Object run() {
        try {
        int i = this.type;
        Object obj = this.captured;
        switch (i) {
            case 0:
                LazyLayoutItemAnimator.a_2 node = ((LazyLayoutItemAnimator) obj).j_2;
                // j_2 may be null; then nothing is invalidated, but Unit is still returned.
                if (node != null) {
                    DrawNodes.invalidate(node);
                }
                return UnitValue.INSTANCE;
            // Any non-zero type treats captured as a Gate.Waiter, so await holds the calling
            // thread until the latch opens.
            default:
                ((Gate.Waiter) obj).latch.await();
                return UnitValue.INSTANCE;
        }
        } catch (Throwable error) {
            // Checked exceptions, such as those from await, are rethrown unchanged and unwrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
