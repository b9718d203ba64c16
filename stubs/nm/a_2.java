package nm;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Meta (Facebook) SDK's crash shield under its R8 name, which R8 merged into the
 * app's code: a class whose work threw is kept in a, and the callers skip its work from then on.
 * The throwable goes to the device log.
 */
public final class a_2 {
    public static final Set<Object> a = Collections.synchronizedSet(new HashSet<>());

    private a_2() {}

    public static void a(Object owner, Throwable throwable) {
        a.add(owner);
        Log.e("CrashShield", "disabled after a failure: " + owner, throwable);
    }
}
