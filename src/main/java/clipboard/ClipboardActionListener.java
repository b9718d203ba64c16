package clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.PersistableBundle;

import actions.KeyboardActionListener;

import app.analytics.AnalyticsEvents;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.settings.AppSettings;

import dynamicevent.AnalyticsEvent;

import id.ClipExtraction;
import id.ClipItem;
import id.TextExtractionMode;

/**
 * The service's side of the clipboard page: keeps each text the user copies in the history while
 * the clipboard is on (pref clipboard_enabled), and pastes, deletes and refreshes clips for the
 * page (clipboardView, set once the page is inflated).
 */
public final class ClipboardActionListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final Context context;
    public final KeyboardActionListener keyboardListener;
    public ClipboardView clipboardView;
    private final ClipboardManager clipboardManager;

    public <T extends Context & KeyboardActionListener> ClipboardActionListener(T service) {
        this.context = service;
        this.keyboardListener = service;
        this.clipboardManager = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        this.clipboardManager.addPrimaryClipChangedListener(this);
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return;
        }
        CharSequence text = clipData.getItemAt(0).coerceToText(context);
        if (text == null || text.toString().trim().isEmpty()) {
            return;
        }
        ClipDescription description = clipData.getDescription();
        PersistableBundle extras = description == null ? null : description.getExtras();
        boolean sensitive = extras != null && extras.getBoolean(ClipDescription.EXTRA_IS_SENSITIVE);
        onClipReceived(new ClipExtraction(text.toString(), System.currentTimeMillis(), null, TextExtractionMode.TEXT, sensitive));
    }

    /** A copied clip joins the history only while the clipboard is on. */
    public void onClipReceived(ClipExtraction clip) {
        if (!AppSettings.instance.prefs.getBoolean("clipboard_enabled", true)) {
            return;
        }
        ClipboardStorage.Holder.getInstance().addHistoryItem(clip);
        if (clipboardView != null) {
            clipboardView.refresh();
        }
    }

    public void onPaste(ClipExtraction clip) {
        AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_USED);
        keyboardListener.onTextInput(clip.text, 0);
    }

    /** Takes the clip out of the list it came from (saved or history) and stores that list. */
    public void deleteClip(ClipItem clip) {
        AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_DELETED);
        ClipboardStorage storage = ClipboardStorage.Holder.getInstance();
        if (clip.isSaved) {
            storage.savedItems.remove(clip.content);
            storage.saveSavedItems();
        } else {
            storage.historyItems.remove(clip.content);
            storage.saveHistoryItems();
        }
        if (clipboardView != null) {
            clipboardView.refresh();
        }
    }

    public void destroy() {
        clipboardManager.removePrimaryClipChangedListener(this);
    }
}
