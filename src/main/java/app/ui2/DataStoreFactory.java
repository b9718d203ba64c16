/*
 * Zero-argument action with two behaviours picked by kind. Kind 0 calls a ClickCallbackNode's
 * optional callback and returns TRUE. Any other kind resolves a data-store file under a Context by
 * a fixed relative name, checks it with FileChecks.verify and returns it.
 */
package app.ui2;

import android.content.Context;

import java.io.File;

public final class DataStoreFactory implements functions.Action {
    public final int kind;
    public final Object target;

    public DataStoreFactory(int i, Object object0) {
        this.kind = i;
        this.target = object0;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // TRUE is returned even when no callback is set.
                final functions.Action<base.Unit> callback = ((ClickCallbackNode) target).callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Boolean.TRUE;
            default:
                final File file = files.DataFiles.dataStoreFile((Context) target, "firebaseSessions/sessionDataStore.data");
                storage.FileChecks.verify(file);
                return file;
        }
    }
}
