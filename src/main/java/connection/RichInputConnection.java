package connection;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

/**
 * The input logic's view of the editor: commits, composing text, deletes and reads around the
 * cursor through the connection its provider hands out, keeping track of the selection it
 * expects. While suspended (an in-keyboard edit text has the input), it does nothing.
 */
public final class RichInputConnection implements InputConnectionAccess {
    /** Max characters read before the cursor for word lookups. */
    static final int LOOKBACK = 1024;

    /** What the connection asks of its owner. */
    public interface Listener {
        /** True while the owner has a word in composition at the cursor. */
        boolean isComposing();
    }

    private final InputConnectionProvider provider;
    private final Listener listener;
    private boolean suspended;
    public int nestLevel;
    public int expectedSelStart = -1;
    public int expectedSelEnd = -1;
    private boolean pendingCursorMove;
    /** Composing text as last set, so text before the cursor can be read without it. */
    public final StringBuilder composingText = new StringBuilder();
    /** The editor's connection as last looked up by isConnected, or null when none. */
    public InputConnection inputConnection;
    private EditorInfo editorInfo;

    public RichInputConnection(InputConnectionProvider provider, Listener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    private InputConnection connection() {
        return suspended ? null : provider.get();
    }

    /** The editor the connection now writes to, for telling its field type. */
    public void setEditorInfo(EditorInfo editorInfo) {
        this.editorInfo = editorInfo;
    }

    /** The kind of field being typed in, by its input class and variation. */
    public String getFieldType() {
        int inputType = editorInfo == null ? 0 : editorInfo.inputType;
        int variation = inputType & EditorInfo.TYPE_MASK_VARIATION;
        switch (inputType & EditorInfo.TYPE_MASK_CLASS) {
            case EditorInfo.TYPE_CLASS_NUMBER:
                return "number";
            case EditorInfo.TYPE_CLASS_PHONE:
                return "phone";
            case EditorInfo.TYPE_CLASS_DATETIME:
                return "datetime";
            case EditorInfo.TYPE_CLASS_TEXT:
                if (variation == EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
                    return "email";
                }
                if (variation == EditorInfo.TYPE_TEXT_VARIATION_URI) {
                    return "uri";
                }
                if (variation == EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                    return "password";
                }
                return "text";
            default:
                return "none";
        }
    }

    /**
     * Commits an emoji to this connection's editor even while suspended: the host app's field
     * takes emoji picked for it while an in-keyboard edit text has the keys.
     */
    public void commitEmoji(String emoji) {
        InputConnection ic = provider.get();
        if (ic != null) {
            ic.commitText(emoji, 1);
        }
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public boolean isConnected() {
        return (inputConnection = connection()) != null;
    }

    public void beginBatchEdit() {
        InputConnection ic = connection();
        if (++nestLevel == 1 && ic != null) {
            ic.beginBatchEdit();
        }
    }

    /** An edit begun at the outermost level, which endChange closes. */
    public static final class Snapshot {
    }

    /** Begins an edit the editor applies in one go. */
    public Snapshot beginChange() {
        beginBatchEdit();
        return new Snapshot();
    }

    /** Ends the edit the snapshot began; a null snapshot (a nested change) ends nothing. */
    public void endChange(Snapshot snapshot) {
        if (snapshot != null) {
            endBatchEdit();
        }
    }

    public void endBatchEdit() {
        if (nestLevel <= 0) {
            return;
        }
        InputConnection ic = connection();
        if (--nestLevel == 0 && ic != null) {
            ic.endBatchEdit();
        }
    }

    /** Takes the editor's selection as the one expected; false when it could not be read. */
    public boolean resetCaches(int selStart, int selEnd, boolean keepComposing) {
        expectedSelStart = selStart;
        expectedSelEnd = selEnd;
        pendingCursorMove = false;
        if (!keepComposing) {
            composingText.setLength(0);
        }
        return selStart >= 0 && isConnected();
    }

    /** Reads the selection back from the editor when the one given at start was unknown. */
    public void tryFixCursor() {
        ExtractedText text = getExtractedText();
        if (text != null) {
            expectedSelStart = text.startOffset + text.selectionStart;
            expectedSelEnd = text.startOffset + text.selectionEnd;
        }
    }

    public int getExpectedSelectionStart() {
        return expectedSelStart;
    }

    public int getExpectedSelectionEnd() {
        return expectedSelEnd;
    }

    /** True when the selection moved as this connection expected (our own edit). */
    public boolean isBelatedExpectedUpdate(int newSelStart, int newSelEnd) {
        return newSelStart == expectedSelStart && newSelEnd == expectedSelEnd;
    }

    public void onSelectionUpdated(int newSelStart, int newSelEnd) {
        expectedSelStart = newSelStart;
        expectedSelEnd = newSelEnd;
        pendingCursorMove = false;
    }

    public void commitText(CharSequence text) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        ic.commitText(text, 1);
        advance(text.length() - composingText.length());
        composingText.setLength(0);
    }

    /** The editor's own connection, suspended or not (media sends go to the editor). */
    public InputConnection getInputConnection() {
        return provider.get();
    }

    /** Empties the editor's field, suspended or not. */
    public void clear() {
        InputConnection ic = provider.get();
        if (ic == null) {
            return;
        }
        ic.finishComposingText();
        ic.performContextMenuAction(android.R.id.selectAll);
        ic.commitText("", 1);
        composingText.setLength(0);
    }

    /** Writes text into the editor's field at the cursor, suspended or not. */
    public void insertText(String text) {
        InputConnection ic = provider.get();
        if (ic != null) {
            ic.commitText(text, 1);
        }
    }

    public void commitString(String text) {
        commitText(text);
    }

    public void setComposingText(CharSequence text) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        ic.setComposingText(text, 1);
        advance(text.length() - composingText.length());
        composingText.setLength(0);
        composingText.append(text);
    }

    /** Marks the given span before the cursor as composing again, as text the user goes on typing. */
    public void setComposingRegion(int start, int end, CharSequence text) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        ic.setComposingRegion(start, end);
        composingText.setLength(0);
        composingText.append(text);
    }

    public void finishComposingText() {
        InputConnection ic = connection();
        if (ic != null) {
            ic.finishComposingText();
        }
        composingText.setLength(0);
    }

    public void deleteSurroundingText(int beforeLength, int afterLength) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        ic.deleteSurroundingText(beforeLength, afterLength);
        if (expectedSelStart >= 0) {
            expectedSelStart = Math.max(0, expectedSelStart - beforeLength);
            expectedSelEnd = expectedSelStart;
        }
    }

    public void setSelection(int start, int end) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        ic.setSelection(start, end);
        expectedSelStart = start;
        expectedSelEnd = end;
        pendingCursorMove = true;
    }

    public boolean hasPendingCursorMove() {
        return pendingCursorMove;
    }

    public boolean hasSelection() {
        return expectedSelEnd != expectedSelStart;
    }

    public void sendKeyEvent(KeyEvent event) {
        InputConnection ic = connection();
        if (ic != null) {
            ic.sendKeyEvent(event);
        }
    }

    /** A down and an up of one key, as a hardware key would send them. */
    public void sendDownUpKeyEvent(int keyCode) {
        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    public boolean performEditorAction(int actionId) {
        InputConnection ic = connection();
        return ic != null && ic.performEditorAction(actionId);
    }

    public ExtractedText getExtractedText() {
        InputConnection ic = connection();
        return ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
    }

    /** Up to length characters before the cursor, without their styles. */
    public CharSequence getTextBeforeCursor(int length) {
        return getTextBeforeCursor(length, 0);
    }

    @Override
    public CharSequence getTextBeforeCursor(int length, int flags) {
        InputConnection ic = connection();
        return ic == null ? null : ic.getTextBeforeCursor(length, flags);
    }

    @Override
    public CharSequence getTextAfterCursor(int length, int flags) {
        InputConnection ic = connection();
        return ic == null ? null : ic.getTextAfterCursor(length, flags);
    }

    public boolean hasTextBeforeCursor() {
        return !TextUtils.isEmpty(getTextBeforeCursor(1, 0));
    }

    public int getCursorCapsMode(int inputType) {
        InputConnection ic = connection();
        return ic == null ? 0 : ic.getCursorCapsMode(inputType);
    }

    /** The whole text of the field around the cursor, or "" when none can be read. */
    public String getCurrentText() {
        ExtractedText text = getExtractedText();
        if (text != null && text.text != null) {
            return text.text.toString();
        }
        CharSequence before = getTextBeforeCursor(LOOKBACK, 0);
        CharSequence after = getTextAfterCursor(LOOKBACK, 0);
        return (before == null ? "" : before.toString()) + (after == null ? "" : after.toString());
    }

    /**
     * The text before the cursor up to the word being typed: with a word in composition the
     * composing part is left out.
     */
    public String getPreviousWords() {
        CharSequence before = getTextBeforeCursor(LOOKBACK, 0);
        if (before == null) {
            return "";
        }
        String text = before.toString();
        if (listener.isComposing() && composingText.length() <= text.length()) {
            text = text.substring(0, text.length() - composingText.length());
        }
        return text;
    }

    private void advance(int delta) {
        if (expectedSelStart >= 0) {
            expectedSelStart += delta;
            expectedSelEnd = expectedSelStart;
        }
    }

}
