package com.ixtebex.stickers.types.textsticker;

import android.content.Context;
import android.view.View;

import app.stickerfiles.StickerFile;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.media.senders.MediaSendTask;

import stickermodel.StickerItem;

/**
 * Text stickers made from the typed text. canvasView is the canvas of the input view bound last;
 * stickerSize is the side of a sticker in pixels. In text sticker mode the sticker follows the
 * field's text and is shown while that text is not empty; leaving the mode hides it. The mode is
 * active once it has shown a sticker: until then an empty field waits for the typing. A tap on the
 * shown sticker (its canvas) sends it to the editor.
 */
public final class TextStickerController {
    public final Context context;
    public LazyView canvasView;
    public int stickerSize;
    private boolean active;
    private boolean made;
    private boolean shown;
    private String text = "";
    /** What the sticker shows: the typed text. */
    public TextStickerContent content = new TextStickerContent.TextStickerTextContent("");

    /** A text sticker's content. */
    public abstract static class TextStickerContent {
        public static final class TextStickerTextContent extends TextStickerContent {
            public final String text;

            public TextStickerTextContent(String text) {
                this.text = text;
            }
        }
    }

    public TextStickerController(Context context) {
        this.context = context;
    }

    public void setMode(boolean enabled) {
        active = enabled;
        made = false;
        if (!enabled) {
            setShown(false);
        }
    }

    public boolean isActive() {
        return active && made;
    }

    /** Enters the mode with text as the sticker's text. */
    public void showFor(String text) {
        setMode(true);
        update(text);
    }

    /** The sticker's text is now content; true while the sticker is shown. */
    public boolean update(String content) {
        if (!active) {
            return false;
        }
        text = content;
        this.content = new TextStickerContent.TextStickerTextContent(content);
        setShown(!content.isEmpty());
        return shown;
    }

    private void setShown(boolean shown) {
        this.shown = shown;
        made |= shown;
        if (canvasView != null) {
            if (shown) {
                canvasView.inflate(TextStickerCanvas.class).setText(text, stickerSize);
            }
            canvasView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Sends the saved sticker to the editor through the media sender. */
    public void send(StickerFile stickerFile) {
        MediaSendTask.builder((DeshSoftKeyboard) context)
                .startStickerSend(new StickerItem(stickerFile.file.toURI().toString(), stickerFile.isAnimated));
    }

    public boolean isShown() {
        return shown;
    }

    public String getText() {
        return text;
    }

    public int getHeight() {
        return stickerSize;
    }
}
