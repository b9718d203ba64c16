/*
 * One-argument function whose behaviour depends on type. Type 0 wraps the captured item handle in
 * a CancellationHandler for an effect scope. Other types add one to run_attempt_count for the
 * workspec row whose id is the captured string, then return the result of g00.b as an Integer.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_digital_ink.g00;

import runtime.EffectScope;
import storage.SupportCursor;
import storage.SupportDatabase;

public final class RunAttemptUpdater implements functional.Func1 {
    public final int type;

    public final Object captured;

    public RunAttemptUpdater(int i, Object obj) {
        this.type = i;
        this.captured = obj;
    }

    @Override // functional.Func1
    public final Object invoke(Object __subject) {
        try {
        switch (this.type) {
            case 0:
                EffectScope scope = (EffectScope) __subject;
                ItemHandle itemHandle = (ItemHandle) this.captured;
                // Cancelling the returned handler sets disposed on this same handle.
                return new CancellationHandler(itemHandle);
            default:
                SupportDatabase db = (SupportDatabase) __subject;
                String str = (String) this.captured;
                db.getClass();
                // The single placeholder at index 1 takes the workspec id; if no row has that id,
                // nothing changes.
                SupportCursor cursor = db.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
                try {
                    cursor.bindText(1, str);
                    cursor.step();
                    return Integer.valueOf(g00.b(db));
                } finally {
                    // The prepared statement is closed even when binding, stepping or g00.b
                    // throws.
                    cursor.close();
                }
        }
        } catch (Throwable error) {
            // Checked exceptions from the database calls pass through unchecked and unwrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
