package clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.PersistableBundle;

import actions.KeyboardActionListener;

import app.analytics.AnalyticsEvents;
import app.keyboard.events.RawAnalytics;
import app.ui.listeners.ClipboardDialogController;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.settings.AppSettings;

import dialogs.DialogType;

import dynamicevent.AnalyticsEvent;

import id.ClipExtraction;
import id.ClipItem;
import id.TextExtractionMode;

import app.syrelor.ClipHandlerHolder;
import app.syrelor.SyreLorState;
import app.syrelor.SyreLorStrip;

import com.ixtebex.clipboard.syrelor.SyreLorExpandedDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import kotlinx.collections.immutable.ExtensionsKt;

import ui.KeyboardBinding;

/**
 * The service's side of the clipboard page: keeps each text the user copies in the history while
 * the clipboard is on (pref clipboard_enabled), and pastes, adds, edits, deletes and refreshes clips
 * for the page (clipboardView, set once the page is inflated); clipDialog is the add/edit dialog.
 * A clip copied while the keyboard shows is offered at once in the quick paste strip over the top
 * bar; one copied while it is away is held (WAIT_FOR_ONE_MORE_SESSION) and offered when it opens.
 */
public final class ClipboardActionListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final Context context;
    public final DeshSoftKeyboard service;
    public final KeyboardActionListener keyboardListener;
    public final ClipboardDialogController clipDialog;
    public ClipboardView clipboardView;
    public final Set<String> clipsSendingMedia = new HashSet<>();
    private final ClipboardManager clipboardManager;
    public State state = State.IDLE;
    /** A clip copied while the keyboard was away, offered in its next session. */
    private ClipExtraction heldClip;
    /** The clip the quick paste strip offers. */
    private ClipExtraction offeredClip;

    public enum State {
        IDLE,
        WAIT_FOR_ONE_MORE_SESSION
    }

    public ClipboardActionListener(DeshSoftKeyboard service) {
        this.context = service;
        this.service = service;
        this.keyboardListener = service;
        this.clipDialog = new ClipboardDialogController(service, this);
        this.clipboardManager = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        this.clipboardManager.addPrimaryClipChangedListener(this);
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return;
        }
        ClipDescription description = clipData.getDescription();
        PersistableBundle extras = description == null ? null : description.getExtras();
        boolean sensitive = extras != null && extras.getBoolean(ClipDescription.EXTRA_IS_SENSITIVE);
        Uri uri = clipData.getItemAt(0).getUri();
        // A copied image is kept as a copy of its own; it joins the history once copied.
        if (uri != null && description != null && description.hasMimeType("image/*")) {
            ClipExtraction clip = new ClipExtraction(uri.toString(), System.currentTimeMillis(), null, TextExtractionMode.TEXT, sensitive, uri.toString());
            ClipboardStorage.Holder.getInstance().copyMediaClip(clip, new ActionConsumer(copied -> {
                if (copied != null) {
                    offerClip((ClipExtraction) copied);
                }
                return Unit.INSTANCE;
            }));
            return;
        }
        CharSequence text = clipData.getItemAt(0).coerceToText(context);
        if (text == null || text.toString().trim().isEmpty()) {
            return;
        }
        offerClip(new ClipExtraction(text.toString(), System.currentTimeMillis(), null, TextExtractionMode.detect(text.toString()), sensitive));
    }

    /** A copied clip joins the history; the strip offers it now, or in the keyboard's next session. */
    private void offerClip(ClipExtraction clip) {
        if (service.isInputViewActive()) {
            new RecentSyrelorHandler(this).invoke(clip);
            return;
        }
        onClipReceived(clip);
        new WaitOneSessionHandler(this).invoke(clip);
    }

    public void holdClip(ClipExtraction clip) {
        heldClip = clip;
    }

    /** The keyboard opened on an editor: a clip held for this session is offered. */
    public void onStartInputView() {
        ClipExtraction clip = heldClip;
        if (state != State.WAIT_FOR_ONE_MORE_SESSION || clip == null) {
            return;
        }
        heldClip = null;
        state = State.IDLE;
        new MultiActionHandler(0, this).invoke(clip);
    }

    /**
     * Offers the clip in the quick paste strip: a chip for the whole clip (its picture for an image),
     * then one for each item found in its text; a sensitive clip's text shows hidden.
     */
    public void showSyreLor(ClipExtraction clip) {
        KeyboardBinding views = service.mKeyboardSwitcher.inputViewHolder;
        if (views == null) {
            return;
        }
        offeredClip = clip;
        boolean sensitive = Boolean.TRUE.equals(clip.isSensitive);
        boolean gif = clip.isMedia() && clip.text.toLowerCase().endsWith(".gif");
        List<ya.ClipItem> chips = new ArrayList<>();
        chips.add(new ya.ClipItem(clip.text, clip.source, clip.type, true, sensitive, clip.isMedia() && !gif, gif));
        for (ClipExtraction found : TextExtractionMode.extract(clip)) {
            chips.add(new ya.ClipItem(found.text, clip.source, found.type, false, sensitive, false, false));
        }
        SyreLorStrip strip = views.keyboardTopSectionView.quickPaste;
        strip.setHandler(new ClipHandlerHolder(service));
        strip.show(new SyreLorState(ExtensionsKt.toImmutableList(chips), sensitive, sensitive));
    }

    /** A chip of the strip (or the part picked in the expanded dialog) is pasted, and the strip goes. */
    public void onQuickPaste(ya.ClipItem item) {
        AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_QUICK_PASTE_USED);
        ClipExtraction clip = offeredClip;
        closeSyreLor();
        if (item.hasThumbnail() && clip != null) {
            sendMediaClip(clip);
            return;
        }
        keyboardListener.onTextInput(item.text, 0);
    }

    /** The strip goes, and its clip is not offered again (pref last_consumed_syrelor_v2). */
    public void closeSyreLor() {
        if (offeredClip != null) {
            AppSettings.instance.prefs.edit().putLong("last_consumed_syrelor_v2", offeredClip.getId()).apply();
        }
        offeredClip = null;
        KeyboardBinding views = service.mKeyboardSwitcher.inputViewHolder;
        if (views != null) {
            views.keyboardTopSectionView.quickPaste.hide();
        }
    }

    /** Opens the clip in the expanded dialog over the keyboard, to paste a part of it. */
    public void expandSyreLor(ya.ClipItem item) {
        KeyboardBinding views = service.mKeyboardSwitcher.inputViewHolder;
        if (views == null) {
            return;
        }
        SyreLorExpandedDialog dialog = views.keyboardTopSectionView.getRootView()
                .findViewById(com.clusterdev.malayalamkeyboard.R.id.syreLorExpandedDialog);
        dialog.show(item, selected -> {
            onQuickPaste(selected);
            return Unit.INSTANCE;
        });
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

    /**
     * Pastes a text clip (a whole clip or an item found in one); an image clip is sent to the editor
     * as an image instead. The use is logged with whether the new clipboard was on.
     */
    public void onPaste(ClipExtraction clip, boolean newClipboard) {
        AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_USED);
        RawAnalytics.logEvent(AnalyticsEvent.CLIPBOARD_USED, "new_clipboard", String.valueOf(newClipboard));
        if (clip.uri != null) {
            sendMediaClip(clip);
            return;
        }
        keyboardListener.onTextInput(clip.text, 0);
    }

    /** A clip made from a part of another (the selection pasted from the clipboard page). */
    public void pasteClip(ClipExtraction clip, boolean newClipboard) {
        onPaste(clip, newClipboard);
    }

    /** The clip shows as sending (clipsSendingMedia, by its text) until the send ends either way. */
    public void sendMediaClip(ClipExtraction clip) {
        clipsSendingMedia.add(clip.text);
        if (clipboardView != null) {
            clipboardView.refresh();
        }
        MediaSendTask.builder(service)
                .setOnSuccessListener(new MediaSentHandler(this, clip))
                .setOnFailureListener(new MediaErrorHandler(this, clip))
                .startImageSend(Uri.fromFile(new File(clip.text)).toString());
    }

    public void onMediaSendFinished(ClipExtraction clip) {
        clipsSendingMedia.remove(clip.text);
        if (clipboardView != null) {
            clipboardView.refresh();
        }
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

    /** Shortcut (lowercase) to text, for every saved clip that has a shortcut. */
    public static Map<String, String> getShortcuts() {
        HashMap<String, String> shortcuts = new HashMap<>();
        for (ClipExtraction clip : ClipboardStorage.Holder.getInstance().savedItems) {
            if (clip.shortcut != null) {
                shortcuts.put(clip.shortcut, clip.text);
            }
        }
        return shortcuts;
    }

    /**
     * The edit takes the clip's place in its list; an edited history clip keeps the time it was
     * copied at. A clip no longer in its list is left as it is.
     */
    public void editClip(ClipItem clip, ClipExtraction edited) {
        AnalyticsEvents.logEvent(AnalyticsEvent.CLIPBOARD_ITEM_EDITED);
        ClipboardStorage storage = ClipboardStorage.Holder.getInstance();
        if (clip.isSaved) {
            int index = storage.savedItems.indexOf(clip.content);
            if (index >= 0) {
                storage.savedItems.set(index, edited);
                storage.saveSavedItems();
            }
        } else {
            int index = storage.historyItems.indexOf(clip.content);
            if (index >= 0) {
                storage.historyItems.set(index, ClipExtraction.copy(edited, null, clip.content.timestamp, null, 5));
                storage.saveHistoryItems();
            }
        }
        if (clipboardView != null) {
            clipboardView.refresh();
        }
    }

    public void dismissDialog() {
        service.getDialogManager().dismiss(DialogType.ClipboardAddNewDialog);
    }

    public void destroy() {
        clipboardManager.removePrimaryClipChangedListener(this);
    }
}
