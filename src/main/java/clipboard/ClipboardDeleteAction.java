/*
 * Runs when the user confirms deleting a clipboard entry. The isHistory flag picks the target
 * list. History entries are logged as a deletion, removed from the shared ClipboardStorage
 * singleton, and the listener's ClipboardView is redrawn. Saved entries are handed to the
 * listener's deleteClip. In both cases the dialog's DeleteDismiss is closed last.
 */
package clipboard;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import app.module.AppModule;
import dismiss.DeleteDismiss;

import app.analytics.AnalyticsEvents;

import dynamicevent.AnalyticsEvent;

import clipdata.ClipExtraction;
import clipdata.ClipItem;

import dialog.CloseListener;

public final class ClipboardDeleteAction implements CloseListener {
    public final boolean isHistory;
    public final ClipboardActionListener listener;
    public final ClipItem clipItem;

    public ClipboardDeleteAction(boolean z, ClipboardActionListener clipboardActionListener, ClipItem clipItem, ClipExtraction clipExtraction, DeleteDismiss deleteDismiss) {
        this.isHistory = z;
        this.listener = clipboardActionListener;
        this.clipItem = clipItem;
        this.clipExtraction = clipExtraction;
        this.dismiss = deleteDismiss;
    }

    public final ClipExtraction clipExtraction;
    public final DeleteDismiss dismiss;

    @Override
    public final void onConfirm() {
        boolean isHistory = this.isHistory;
        ClipboardActionListener clipboardActionListener = this.listener;
        ClipItem clipItem = this.clipItem;
        ClipExtraction clipExtraction = this.clipExtraction;
        DeleteDismiss deleteDismiss = this.dismiss;
        if (isHistory) {
            // getClass here only forces a NullPointerException if the listener is null, before any
            // storage is touched.
            clipboardActionListener.getClass();
            AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_DELETED);
            // Double-checked lazy creation of the storage singleton with the application context,
            // so concurrent callers build at most one instance.
            if (ClipboardStorage.instance == null) {
                synchronized (ClipboardStorage.class) {
                    if (ClipboardStorage.instance == null) {
                        ClipboardStorage.instance = new ClipboardStorage(AppModule.getAppContext());
                    }
                }
            }
            ClipboardStorage clipboardStorage = ClipboardStorage.instance;
            clipboardStorage.getClass();
            // The whole ClipItem is removed, not only its primary clip.
            clipboardStorage.removeItem(clipItem, true);
            ClipboardView clipboardView = clipboardActionListener.clipboardView;
            // The view may not exist, for example when the clipboard panel is not shown, so the
            // refresh is skipped then.
            if (clipboardView != null) {
                clipboardView.refresh();
            }
        } else {
            clipboardActionListener.deleteClip(clipExtraction);
        }
        // Runs on both branches, so the dialog closes whether the item was history or saved.
        deleteDismiss.dismiss();
    }
}
