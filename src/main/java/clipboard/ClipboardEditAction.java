/*
 * Applies the text from an edit dialog to a clipboard entry. For a history entry, it keeps the
 * original timestamp and replaces the entry's primary clip and its extras in the history list. The
 * edited clip is split again and the pieces are written back at the old position, then history is
 * saved. For a saved entry, the clip is swapped in place and saved items are persisted. An
 * analytics event is logged first, the view is refreshed, and the dialog is dismissed at the end.
 */
package clipboard;

import collections.ListUtils;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import dismiss.EditDismiss;
import app.module.AppModule;
import app.analytics.AnalyticsEvents;

import dynamicevent.AnalyticsEvent;

import clipsplit.DownloadFontContinuation;

import clipdata.ClipExtraction;
import clipdata.ClipItem;
import clipdata.ClipboardItemSplit;

import java.util.ArrayList;
import java.util.Collection;

import callback.BooleanCallback;

import unit.Unit;

public final class ClipboardEditAction implements BooleanCallback {
    public final ClipboardActionListener listener;
    public final boolean isHistory;
    public final ClipItem clipItem;

    public ClipboardEditAction(ClipboardActionListener clipboardActionListener, boolean z, ClipItem clipItem, EditDismiss editDismiss) {
        this.listener = clipboardActionListener;
        this.isHistory = z;
        this.clipItem = clipItem;
        this.dismiss = editDismiss;
    }

    public final EditDismiss dismiss;

    @Override
    public final Object invoke(Object obj) {
        ClipboardActionListener clipboardActionListener = this.listener;
        boolean isHistory = this.isHistory;
        ClipItem clipItem = this.clipItem;
        EditDismiss editDismiss = this.dismiss;
        // The callback argument is the edited clip. getClass throws at once if it is null.
        ClipExtraction clipExtraction = (ClipExtraction) obj;
        clipExtraction.getClass();
        clipboardActionListener.getClass();
        AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_EDITED);
        if (isHistory) {
            if (ClipboardStorage.instance == null) {
                synchronized (ClipboardStorage.class) {
                    if (ClipboardStorage.instance == null) {
                        ClipboardStorage.instance = new ClipboardStorage(AppModule.getAppContext());
                    }
                }
            }
            ClipboardStorage clipboardStorage = ClipboardStorage.instance;
            clipboardStorage.getClass();
            // The edited clip keeps the original item's timestamp
            ClipExtraction edited = ClipExtraction.copy(clipExtraction, null, clipItem.primary.timestamp, null, 13);
            ArrayList<ClipExtraction> arrayList = clipboardStorage.historyItems;
            ClipExtraction clipExtraction2 = clipItem.primary;
            // If the primary clip is no longer in history, nothing is changed or saved. The view
            // is still refreshed and the dialog dismissed.
            if (arrayList.contains(clipExtraction2)) {
                // Extras are removed before the index is taken, so the index points into the
                // shortened list. Example: [a, p, e1, e2, b] with extras e1, e2 becomes [a, p, b],
                // p sits at 1, removing it gives [a, b], and a split into p' plus x1 gives [a, p',
                // x1, b].
                clipboardStorage.historyItems.removeAll((Collection) ListUtils.toList(clipItem.extras));
                int indexOf = clipboardStorage.historyItems.indexOf(clipExtraction2);
                clipboardStorage.historyItems.remove(indexOf);
                // The edited text may split into a different number of extras than before, so the
                // new pieces are inserted rather than overwriting old slots.
                ClipboardItemSplit split = DownloadFontContinuation.split(edited);
                clipboardStorage.historyItems.add(indexOf, split.primary);
                clipboardStorage.historyItems.addAll(indexOf + 1, split.extras);
                clipboardStorage.saveHistoryItems();
            }
        } else {
            ClipboardStorage clipboardStorage2 = ClipboardStorage.Holder.getInstance();
            ClipExtraction clipExtraction3 = clipItem.primary;
            clipExtraction3.getClass();
            // The primary must be present in savedItems. indexOf returns -1 otherwise, and
            // remove(-1) throws IndexOutOfBoundsException.
            int indexOf2 = clipboardStorage2.savedItems.indexOf(clipExtraction3);
            clipboardStorage2.savedItems.remove(indexOf2);
            // Saved items store the edited clip as one piece, with its own timestamp and no split.
            clipboardStorage2.savedItems.add(indexOf2, clipExtraction);
            clipboardStorage2.saveSavedItems();
        }
        ClipboardView clipboardView = clipboardActionListener.clipboardView;
        if (clipboardView != null) {
            clipboardView.refresh();
        }
        editDismiss.dismiss();
        return Unit.INSTANCE;
    }
}
