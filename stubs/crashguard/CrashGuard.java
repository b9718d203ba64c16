package crashguard;

import java.util.Set;

/**
 * The Meta (Facebook) SDK's crash shield under the name the premium callbacks give it: hands on to
 * the one nm.a_2 stands for (a class whose work threw is skipped from then on).
 */
public final class CrashGuard {
    public static final Set<Object> crashingClasses = nm.a_2.a;

    private CrashGuard() {}

    public static void handleThrowable(Object owner, Throwable throwable) {
        nm.a_2.a(owner, throwable);
    }
}
