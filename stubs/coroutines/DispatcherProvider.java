// Stand-in for kotlinx.coroutines' Dispatchers under the name the decompiled code gives it: the
// background dispatcher is the real IO one.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {
    private DispatcherProvider() {}

    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
