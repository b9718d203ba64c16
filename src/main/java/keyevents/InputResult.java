package keyevents;

import com.ixtebex.keyboard.input.wordcomposer.RevertInfo;

/**
 * What the input logic did with one KeyInput and what the service has to refresh after it.
 */
public final class InputResult {
    public static final int SHIFT_NO_UPDATE = 0;
    public static final int SHIFT_UPDATE_NOW = 1;
    public static final int SHIFT_UPDATE_LATER = 2;

    public final KeyInput event;
    private int shiftUpdate = SHIFT_NO_UPDATE;
    private boolean suggestionUpdate;
    private boolean typingSessionFlush;
    private boolean textStickerUpdate;
    private RevertInfo revertInfo;

    public InputResult(KeyInput event) {
        this.event = event;
    }

    public int getShiftUpdate() {
        return shiftUpdate;
    }

    /** Keeps the stronger request: an immediate update wins over a later one. */
    public void setShiftUpdate(int update) {
        if (update == SHIFT_UPDATE_NOW || shiftUpdate == SHIFT_NO_UPDATE) {
            shiftUpdate = update;
        }
    }

    public boolean needsSuggestionUpdate() {
        return suggestionUpdate;
    }

    public void setNeedsSuggestionUpdate() {
        suggestionUpdate = true;
    }

    public boolean needsTypingSessionFlush() {
        return typingSessionFlush;
    }

    public void setNeedsTypingSessionFlush() {
        typingSessionFlush = true;
    }

    public boolean needsTextStickerUpdate() {
        return textStickerUpdate;
    }

    public void setNeedsTextStickerUpdate() {
        textStickerUpdate = true;
    }

    public RevertInfo getRevertInfo() {
        return revertInfo;
    }

    public void setRevertInfo(RevertInfo info) {
        revertInfo = info;
    }
}
