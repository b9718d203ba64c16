package logic;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import com.ixtebex.inputlayout.InputLayouts;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.keyboard.input.wordcomposer.WordComposer;
import connection.RichInputConnection;
import dictionary.DictionaryFacilitator;
import keyevents.InputResult;
import keyevents.KeyInput;
import settings.SettingsValues;

/**
 * Turns key events into edits of the editor: letters and digits build the word at the cursor as
 * composing text, separators and space commit it, delete removes one character (each repeat
 * another), enter runs the editor's action or types a newline, and texts are committed whole.
 */
public final class InputLogic implements RichInputConnection.Listener {
    public static final int CODE_DELETE = -5;
    public static final int CODE_TEXT = -4;
    public static final int CODE_ENTER = 10;
    public static final int CODE_SPACE = 32;

    private final DeshSoftKeyboard service;
    private final DictionaryFacilitator dictionaryFacilitator;
    public RichInputConnection connection;
    public final WordComposer composer = new WordComposer();

    public InputLogic(DeshSoftKeyboard service, DictionaryFacilitator dictionaryFacilitator) {
        this.service = service;
        this.dictionaryFacilitator = dictionaryFacilitator;
        this.connection = new RichInputConnection(service::getCurrentInputConnection, this);
    }

    @Override
    public boolean isComposing() {
        return composer.isComposing();
    }

    public boolean isNativeMode() {
        return InputLayouts.isNative();
    }

    public String getTypedWord() {
        return composer.getText();
    }

    public InputResult onCodeInput(SettingsValues values, KeyInput input, int keyboardShiftMode, int inputLayout,
            DeshSoftKeyboard.KeyboardHandler handler) {
        InputResult result = new InputResult(input);
        connection.beginBatchEdit();
        int code = input.code;
        if (code == CODE_DELETE) {
            handleDelete(input, result);
        } else if (code == CODE_ENTER) {
            handleEnter(result);
        } else if (code > 0) {
            handleCodePoint(code, result);
        }
        // Other non-positive codes are modifiers (shift, symbols, layout keys): the switcher acts
        // on them and the text stays as it is.
        connection.endBatchEdit();
        return result;
    }

    public InputResult onTextInput(SettingsValues values, KeyInput input, int keyboardShiftMode, int inputLayout,
            DeshSoftKeyboard.KeyboardHandler handler) {
        InputResult result = new InputResult(input);
        connection.beginBatchEdit();
        commitTyped();
        connection.commitText(input.text);
        connection.endBatchEdit();
        result.setShiftUpdate(InputResult.SHIFT_UPDATE_NOW);
        result.setNeedsSuggestionUpdate();
        result.setNeedsTextStickerUpdate();
        return result;
    }

    /** Letters, digits and combining signs belong to the word; anything else separates words. */
    static boolean isWordCodePoint(int codePoint) {
        if (Character.isLetterOrDigit(codePoint)) {
            return true;
        }
        int type = Character.getType(codePoint);
        return type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK;
    }

    private void handleCodePoint(int codePoint, InputResult result) {
        if (isWordCodePoint(codePoint)) {
            composer.add(codePoint);
            connection.setComposingText(composer.getText());
        } else {
            commitTyped();
            connection.commitText(new String(Character.toChars(codePoint)));
            result.setNeedsTypingSessionFlush();
        }
        result.setShiftUpdate(InputResult.SHIFT_UPDATE_NOW);
        result.setNeedsSuggestionUpdate();
        result.setNeedsTextStickerUpdate();
    }

    private void handleDelete(KeyInput input, InputResult result) {
        if (composer.isComposing()) {
            composer.deleteLast();
            if (composer.isComposing()) {
                connection.setComposingText(composer.getText());
            } else {
                connection.commitText("");
                composer.reset();
            }
        } else if (connection.hasSelection()) {
            connection.commitText("");
        } else {
            CharSequence before = connection.getTextBeforeCursor(2, 0);
            if (TextUtils.isEmpty(before)) {
                // Nothing before the cursor: the editor gets a delete key of its own, as a
                // hardware key would send it; repeats of it do nothing.
                if (input.repeatCount == 0) {
                    connection.sendDownUpKeyEvent(KeyEvent.KEYCODE_DEL);
                }
            } else {
                int length = Character.isSurrogatePair(before.length() > 1 ? before.charAt(0) : 0,
                        before.charAt(before.length() - 1)) ? 2 : 1;
                connection.deleteSurroundingText(length, 0);
            }
        }
        result.setShiftUpdate(InputResult.SHIFT_UPDATE_NOW);
        result.setNeedsSuggestionUpdate();
        result.setNeedsTextStickerUpdate();
    }

    /**
     * The editor's action when it has one and does not ask for plain enter, else a newline.
     */
    private void handleEnter(InputResult result) {
        commitTyped();
        EditorInfo info = service.getCurrentInputEditorInfo();
        int action = info == null ? EditorInfo.IME_ACTION_NONE : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        boolean noEnterAction = info == null || (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
        if (!noEnterAction && action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
            connection.performEditorAction(action);
        } else {
            connection.commitText("\n");
        }
        result.setShiftUpdate(InputResult.SHIFT_UPDATE_NOW);
        result.setNeedsSuggestionUpdate();
        result.setNeedsTypingSessionFlush();
    }

    /** Commits the word being composed as it stands. */
    private void commitTyped() {
        if (!composer.isComposing()) {
            return;
        }
        String typed = composer.getText();
        connection.commitText(typed);
        composer.setResolved(typed);
        composer.reset();
    }

    public void finishComposingText() {
        if (composer.isComposing()) {
            composer.setResolved(composer.getText());
        }
        composer.reset();
        connection.finishComposingText();
    }

    public void resetComposingState() {
        composer.reset();
    }

    public void onInputHandled() {
        connection.resetCaches(connection.getExpectedSelectionStart(), connection.getExpectedSelectionEnd(), true);
    }

    /** The editor's caps mode at the cursor when auto-caps is on, else 0. */
    public int getCurrentAutoCapsState(SettingsValues values) {
        EditorInfo info = service.getCurrentInputEditorInfo();
        if (!values.autoCap || info == null || info.inputType == 0) {
            return 0;
        }
        return connection.getCursorCapsMode(info.inputType);
    }

    /** Recapitalizing a selection is not offered: always none. */
    public int getCurrentRecapitalizeState() {
        return -1;
    }

    /**
     * True when the cursor moved by itself (a tap in the editor) rather than by our own edit: the
     * word being composed is then finished where it stands.
     */
    public boolean onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
            SettingsValues values) {
        if (connection.isBelatedExpectedUpdate(newSelStart, newSelEnd)) {
            return false;
        }
        connection.onSelectionUpdated(newSelStart, newSelEnd);
        if (composer.isComposing()) {
            finishComposingText();
        }
        return true;
    }

    /** The connection was swapped (edit text attached or detached): nothing composed carries over. */
    public void reloadConnection() {
        composer.reset();
    }

    public void refreshEditorState() {
        EditorInfo info = service.getCurrentInputEditorInfo();
        composer.reset();
        if (info != null) {
            connection.resetCaches(info.initialSelStart, info.initialSelEnd, false);
        }
    }

    public void resetAfterCursorFix() {
        composer.reset();
    }

    public void onEditTextAttached() {
        composer.reset();
    }

    public void onFinishInputView(SettingsValues values, boolean finishingInput) {
        finishComposingText();
    }

    public void onOrientationChanged(SettingsValues values) {
        finishComposingText();
    }

    public void recycle() {
        composer.reset();
    }

    /** Moves the cursor by the space-bar slide: dx characters, negative to the left. */
    public void moveCursor(int dx, int dy, boolean fromSpaceBar) {
        int start = connection.getExpectedSelectionStart();
        if (start < 0) {
            return;
        }
        if (composer.isComposing()) {
            finishComposingText();
        }
        int target = Math.max(0, start + dx);
        connection.setSelection(target, target);
    }

    public void finishCursorMove() {
        connection.resetCaches(connection.getExpectedSelectionStart(), connection.getExpectedSelectionEnd(), true);
    }

    public boolean hasCorrection() {
        return composer.isResolved() && composer.getLastSuggestion() != null
                && !composer.getLastSuggestion().equals(composer.getText());
    }

    public void onEmojiCommitted(String emoji, String emojiKey) {
        commitTyped();
        connection.commitText(emoji);
    }

    /** Replaces the word being composed by the given one. */
    public void replaceWord(String word) {
        connection.commitText(word);
        composer.setResolved(word);
        composer.reset();
    }

    public void insertSuggestion(String suggestion) {
        replaceWord(suggestion);
        connection.commitText(" ");
    }
}
