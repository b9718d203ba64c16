/*
 * Throws IllegalArgumentException with its two values joined without a separator, e.g. "a" and 7
 * give "a7". It also serves as a dialog close listener whose onClose only reads
 * StorageSettingsActivity.state.
 */
package app.settings.bridge;

import com.ixtebex.storage.StorageSettingsActivity;

import dialogs.CloseListener;

public final class ConcatErrorThrower implements CloseListener {
    public static void throwConcatValues(Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder().append(first).append(second).toString().toString());
    }

    @Override // dialogs.CloseListener
    public final void onClose() {
        int state = StorageSettingsActivity.state;
    }
}
