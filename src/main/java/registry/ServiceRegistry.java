package registry;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The running keyboard service, held weakly so that registering it keeps nothing alive. */
public final class ServiceRegistry {
    private static WeakReference<Context> service = new WeakReference<>(null);

    private ServiceRegistry() {}

    public static void register(Context keyboardService) {
        service = new WeakReference<>(keyboardService);
    }
}
