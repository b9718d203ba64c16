package shortcuts;

import android.content.Context;

import clipboard.ClipboardActionListener;
import clipboard.ClipboardStorage;

import id.ClipExtraction;

import java.util.Map;

/**
 * The user's text shortcuts from the pinned clipboard: a typed shortcut (lowercase) brings its
 * text into the suggestions. They are the shortcuts of the saved clips (ClipboardStorage); the
 * panel that lists them is open or closed.
 */
public final class UserShortcuts {
    private boolean open;

    public UserShortcuts(Context context) {
    }

    public Map<String, String> getShortcuts() {
        return ClipboardActionListener.getShortcuts();
    }

    /** Takes the shortcut off every saved clip with this text; the text itself stays pinned. */
    public void removeShortcut(String text) {
        ClipboardStorage storage = ClipboardStorage.Holder.getInstance();
        for (int i = 0; i < storage.savedItems.size(); i++) {
            ClipExtraction clip = storage.savedItems.get(i);
            if (clip.shortcut != null && clip.text.equals(text)) {
                storage.savedItems.set(i, ClipExtraction.copy(clip, null, 0L, null, 3));
            }
        }
        storage.saveSavedItems();
    }

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public void dismiss() {
        close();
    }

    public void onStartInputView() {
        close();
    }

    public void destroy() {
        close();
    }
}
