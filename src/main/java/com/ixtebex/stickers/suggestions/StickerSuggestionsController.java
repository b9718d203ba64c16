package com.ixtebex.stickers.suggestions;

import android.graphics.Rect;
import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.media.senders.MediaSendTask;

import java.io.File;
import java.util.Collections;
import java.util.List;

import settings.Settings;
import stickermodel.StickerItem;

/**
 * Sticker suggestions; suggestionView is the suggestion row of the input view bound last. The row
 * is hidden, pending (a new input view waits for its first update), shown collapsed as a small
 * strip, or expanded. Each update shows the stickers found for the word just typed, or hides the
 * row when there are none or the sticker_suggestions setting is off.
 */
public final class StickerSuggestionsController {
    enum State {
        HIDDEN,
        PENDING,
        COLLAPSED,
        EXPANDED
    }

    public LazyView suggestionView;
    private final StickerSuggestionSource source;
    private State state = State.HIDDEN;
    private List<File> stickers = Collections.emptyList();

    public StickerSuggestionsController(StickerSuggestionSource source) {
        this.source = source;
    }

    public void onStartInputView() {
        state = State.PENDING;
    }

    public void update() {
        stickers = Settings.instance.prefs.getBoolean("sticker_suggestions", true) ? source.getSuggestions()
                : Collections.emptyList();
        if (stickers.isEmpty()) {
            hide();
        } else {
            if (state != State.EXPANDED) {
                state = State.COLLAPSED;
            }
            setVisible(true);
        }
    }

    /** The collapsed strip was tapped. */
    public void expand() {
        if (state == State.COLLAPSED) {
            state = State.EXPANDED;
            setVisible(true);
        }
    }

    public void hide() {
        state = State.HIDDEN;
        stickers = Collections.emptyList();
        setVisible(false);
    }

    private void setVisible(boolean visible) {
        if (suggestionView != null) {
            if (visible) {
                suggestionView.inflate(StickerSuggestionsView.class).show();
            }
            suggestionView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Sends a tapped sticker to the editor as the sticker page does, and hides the suggestions. */
    void send(File sticker) {
        MediaSendTask.builder((DeshSoftKeyboard) source.context)
                .startStickerSend(new StickerItem(sticker.toURI().toString(), sticker.getName().endsWith(".gif")));
        dismiss();
    }

    /** The suggestions are dismissed through the service. */
    void dismiss() {
        ((DeshSoftKeyboard) source.context).onStickerSuggestionDismissed();
    }

    public void onFinishInputView() {
        hide();
    }

    public List<File> getStickers() {
        return stickers;
    }

    public boolean isPending() {
        return state == State.PENDING;
    }

    public boolean isShown() {
        return state == State.COLLAPSED || state == State.EXPANDED;
    }

    public boolean isExpanded() {
        return state == State.EXPANDED;
    }

    public boolean isCollapsedShown() {
        return state == State.COLLAPSED;
    }

    /** The collapsed strip's size, at the origin; empty before its view is laid out. */
    public Rect getBounds() {
        View strip = suggestionView == null ? null : suggestionView.getInflatedView(StickerSuggestionsView.class);
        return strip == null ? new Rect() : new Rect(0, 0, strip.getWidth(), strip.getHeight());
    }
}
