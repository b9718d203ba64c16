package cm;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a Meta (Facebook) SDK manager under its R8 name, which can't be had here: a() would
 * load its rules from the SDK's app settings, which this machine has none of, so c stays empty
 * and the callers leave b off.
 */
public final class a_2 {
    public static final a_2 a = new a_2();
    public static boolean b;
    public static final Set<String> c = Collections.synchronizedSet(new HashSet<>());

    private a_2() {}

    public void a() {}
}
