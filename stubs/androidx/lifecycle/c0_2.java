package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Lifecycle's LifecycleOwner.lifecycleScope under the R8 name the code calls it by (c): hands on to it. */
public final class c0_2 {
    private c0_2() {}

    public static CoroutineScope c(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
