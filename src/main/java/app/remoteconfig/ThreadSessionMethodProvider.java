/*
 * Supplies SignalProperty.provideThreadSession for kind 0. Any other kind gets a reflective handle
 * to SQLiteDatabase.getThreadSession, or null when the lookup or setAccessible throws.
 */
package app.remoteconfig;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

public final class ThreadSessionMethodProvider implements nu.a_2 {
    public final int kind;

    public ThreadSessionMethodProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return SignalProperty.provideThreadSession();
            default:
                {
                    Method method = null;
                    try {
                        // Accessibility is set before the handle is returned, so callers can
                        // invoke it without further access checks.
                        Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                        declaredMethod.setAccessible(true);
                        method = declaredMethod;
                    } catch (Throwable e) {}
                    return method;
                }
        }
    }
}
