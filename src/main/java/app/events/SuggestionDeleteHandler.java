/*
 * Holds up to three untyped values whose meaning depends on which callback runs. onClose treats
 * them as a service, a suggestion and a source label, and deletes the word from its backing store.
 * It also clears the label on any clipboard entry with the same text, then logs the deletion and
 * refreshes suggestions. f treats them as a task source, a shared flag and a cancellation object,
 * and reacts to a finished task.
 */
package app.events;

import app.analytics.AnalyticsEvents;
import app.history.HistoryStore;
import app.keyboard.events.RawAnalytics;
import app.module.AppModule;
import app.suggestions.ExampleItem;
import app.suggestions.model.Suggestions;
import app.util.CloseListener;

import clipboard.ClipExtraction;
import clipboard.ClipboardActionListener;
import clipboard.ClipboardStorage;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;
import com.google.android.gms.internal.mlkit_vision_digital_ink.c2_2;

import dynamicevent.AnalyticsEvent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SuggestionDeleteHandler implements CloseListener, vo.a_2 {
    public final Object target;
    public final Object item;
    public final Object extra;

    public SuggestionDeleteHandler(Object target, Object item, Object extra) {
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClose() {
        IxteBexService ixteBexService = (IxteBexService) this.target;
        Suggestions.Suggestion suggestion = (Suggestions.Suggestion) this.item;
        String str = (String) this.extra;
        // Each type check is a separate if, so a suggestion whose type matches neither store skips
        // both deletions but still reaches the clipboard step.
        if (suggestion.type.equals("user_native")) {
            UserNativeWordStore.Holder.getInstance().delete(suggestion.userWord.getKey());
        }
        if (suggestion.type.equals("history")) {
            HistoryStore.getInstance().remove(suggestion.entry);
        }
        // The clipboard cleanup runs only for deletable suggestions, but the analytics and refresh
        // below run for every suggestion.
        if (suggestion.canDelete()) {
            ClipboardActionListener clipboardListener = ixteBexService.clipboardListener;
            String word = suggestion.word;
            // Lazily create the shared clipboard storage
            if (ClipboardStorage.instance == null) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each creating their own storage.
                synchronized (ClipboardStorage.class) {
                    if (ClipboardStorage.instance == null) {
                        ClipboardStorage.instance = new ClipboardStorage(AppModule.getContext());
                    }
                }
            }
            ClipboardStorage storage = ClipboardStorage.instance;
            ArrayList<ClipExtraction> clips = storage.items;
            int size = clips.size();
            ClipExtraction match = null;
            // The scan stops at the first clip whose text matches the word, so later duplicates
            // keep their labels.
            for (int i = 0; i < size; i++) {
                ClipExtraction candidate = clips.get(i);
                if (ou.j.a(candidate.text, word)) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                String label = match.label;
                // A clip with a null or empty label is left untouched and nothing is persisted.
                if (label != null && label.length() != 0) {
                    ClipExtraction cleared = ClipExtraction.copy(match, null, 0L, null, 27);
                    // The cleared copy goes back at the original index, so the clip keeps its
                    // place in the list before the list is persisted.
                    int index = storage.items.indexOf(match);
                    storage.items.remove(index);
                    storage.items.add(index, cleared);
                    storage.persist();
                }
            }
            // The view is refreshed even when no clip matched, as long as a clipboard view is
            // attached.
            ClipboardView clipboardView = clipboardListener.clipboardView;
            if (clipboardView != null) {
                clipboardView.refresh();
            }
        }
        AnalyticsEvent analyticsEvent = AnalyticsEvent.SUGGESTION_DELETED;
        AnalyticsEvents.logItemEvent(analyticsEvent, null, null);
        RawAnalytics.logEvent(analyticsEvent, "word", suggestion.word, "source", str);
        // Suggestions are rebuilt with the after-remove trigger only after the stores and
        // analytics have been updated.
        ixteBexService.refreshSuggestions(ExampleItem.Trigger.AFTER_WORD_REMOVE);
    }

    @Override
    public Object f(vo.i_2 task) {
        vo.j taskSource = (vo.j) this.target;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.item;
        c2_2 cancellation = (c2_2) this.extra;
        if (task.n()) {
            taskSource.d(task.j());
        } else if (task.i() != null) {
            taskSource.c(task.i());
        } else if (atomicBoolean.getAndSet(true)) {
            cancellation.a();
        }
        return vo.l_2.e(null);
    }
}
