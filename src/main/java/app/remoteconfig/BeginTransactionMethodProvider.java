/*
 * Supplies SignalProperty.provideTransaction for kind 0. Any other kind returns a beginTransaction
 * Method taking (int, SQLiteTransactionListener, int, CancellationSignal), looked up on the return
 * type of the Method held in t8.c_2.C.
 */
package app.remoteconfig;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

public final class BeginTransactionMethodProvider implements nu.a_2 {
    public final int kind;

    public BeginTransactionMethodProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return SignalProperty.provideTransaction();
            default:
                // A null Method, a null return type or any lookup failure falls through to null,
                // so callers must handle a null result.
                try {
                    Method threadSessionMethod = (Method) ((zt.j) t8.c_2.C).getValue();
                    if (threadSessionMethod != null) {
                        Class sessionClass = threadSessionMethod.getReturnType();
                        if (sessionClass != null) {
                            return sessionClass.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable e) {}
                return null;
        }
    }
}
