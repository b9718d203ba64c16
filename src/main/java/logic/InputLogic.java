package logic;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import com.ixtebex.inputlayout.InputLayouts;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.keyboard.input.wordcomposer.RevertInfo;
import com.ixtebex.keyboard.input.wordcomposer.WordComposer;
import connection.RichInputConnection;
import java.util.ArrayList;
import java.util.List;
import dictionary.DictionaryFacilitator;
import keyevents.InputResult;
import keyevents.KeyInput;
import keyboard.inputview.KeyboardViewController;
import settings.SettingsValues;
import words.PickedSuggestion;
import words.SuggestedWords;

/**
 * Turns key events into edits of the editor: letters and digits build the word at the cursor as
 * composing text, separators and space commit it, delete removes one character (each repeat
 * another), enter runs the editor's action or types a newline, and texts are committed whole.
 * With double-space period on, a second space after a word gives a full stop and a space.
 */
public final class InputLogic implements RichInputConnection.Listener {
    public static final int CODE_DELETE = -5;
    public static final int CODE_TEXT = -4;
    public static final int CODE_ENTER = 10;
    public static final int CODE_SPACE = 32;
    /** Most dictionary suggestions shown for one word. */
    static final int SUGGESTION_LIMIT = 18;
    /** Tries to read the editor again before resuming suggestions on the word at the cursor. */
    static final int MAX_RESUME_RETRIES = 3;
    static final int RESUME_RETRY_DELAY_MS = 50;

    private final DeshSoftKeyboard service;
    private final DictionaryFacilitator dictionaryFacilitator;
    public RichInputConnection connection;
    public final WordComposer composer = new WordComposer();
    /** How words are predicted; an input-layout switch (InputModeManager) sets it back to DEFAULT. */
    public app.prediction.PredictionMode predictionMode = app.prediction.PredictionMode.DEFAULT;
    private SuggestedWords suggestedWords = SuggestedWords.empty();
    /** Words committed since the history dictionary was last brought up to date. */
    private final List<String> committedWords = new ArrayList<>();
    /** The last autocorrection, and the text it committed with its separator, while it can be reverted. */
    private RevertInfo lastCorrection;
    private String lastCorrectionText;
    private String lastCorrectionSeparator;

    /** Set by a caller that commits text from outside typing (a quick message sets 4). */
    public final java.util.concurrent.atomic.AtomicInteger inputState = new java.util.concurrent.atomic.AtomicInteger();

    public InputLogic(DeshSoftKeyboard service, DictionaryFacilitator dictionaryFacilitator) {
        this.service = service;
        this.dictionaryFacilitator = dictionaryFacilitator;
        this.connection = new RichInputConnection(service::getSystemInputConnection, this);
    }

    /** The typed word itself, or the suggestion as its dictionary gave it; not placed on the strip. */
    public static PickedSuggestion toPickedSuggestion(SuggestedWords.SuggestedWordInfo info, String typedWord) {
        if (info.word.equals(typedWord)) {
            return new PickedSuggestion(info.word, -1, PickedSuggestion.Kind.TYPED);
        }
        return PickedSuggestion.of(info, -1);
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
            handleCodePoint(code, values, result);
        }
        // Other non-positive codes are modifiers (shift, symbols, layout keys): the switcher acts
        // on them and the text stays as it is.
        connection.endBatchEdit();
        return result;
    }

    /** Commits the word being typed, then text after it. */
    public void commitText(String text) {
        connection.beginBatchEdit();
        commitTyped();
        connection.commitText(text);
        connection.endBatchEdit();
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

    private void handleCodePoint(int codePoint, SettingsValues values, InputResult result) {
        if (isWordCodePoint(codePoint)) {
            // A new word: the last autocorrection can no longer be reverted.
            lastCorrection = null;
            composer.add(codePoint);
            connection.setComposingText(composer.getText());
        } else {
            String separator = new String(Character.toChars(codePoint));
            CharSequence before = connection.getTextBeforeCursor(2, 0);
            if (codePoint == CODE_SPACE && values.doubleSpacePeriod && !composer.isComposing() && before != null
                    && before.length() == 2 && before.charAt(1) == ' ' && isWordCodePoint(before.charAt(0))) {
                // A second space after a word: the first becomes a full stop.
                connection.deleteSurroundingText(1, 0);
                separator = ". ";
            }
            RevertInfo revertInfo = commitTypedOrCorrection(separator);
            connection.commitText(separator);
            result.setNeedsTypingSessionFlush();
            // An autocorrected word is offered for revert instead of new suggestions.
            result.setRevertInfo(revertInfo);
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
        committedWords.add(typed);
    }

    /**
     * On a separator, the first suggestion for the typed word replaces it when the suggestions
     * say to autocorrect (the one the strip shows bold), or the offline result the holder got
     * when the strip is not yet up to date; else the typed word is committed. Returns what a
     * revert needs, or null when the typed word stayed.
     */
    private RevertInfo commitTypedOrCorrection(String separator) {
        String typed = composer.getText();
        SuggestedWords words = suggestedWords;
        if (words.typedWordInfo == null || !typed.equals(words.typedWordInfo.word)) {
            holders.ResultHolder<SuggestedWords> holder = composer.getHolder();
            words = holder != null && typed.equals(holder.key) ? holder.get() : null;
        }
        boolean useFirst = words == suggestedWords ? composer.useFirstSuggestion()
                : words != null && words.willAutoCorrect;
        if (!composer.isComposing() || !useFirst || words.isEmpty() || typed.equals(words.getWord(0))) {
            commitTyped();
            return null;
        }
        String correction = words.getWord(0);
        int position = connection.getExpectedSelectionStart() - typed.length();
        connection.commitText(correction);
        composer.setResolved(correction);
        composer.reset();
        committedWords.add(correction);
        lastCorrection = new RevertInfo(position, typed);
        lastCorrectionText = correction + separator;
        lastCorrectionSeparator = separator;
        return lastCorrection;
    }

    /** A gesture or handwriting input is about to compose a word in one go: the typed word is committed first. */
    public void onComposerEventStart(com.ixtebex.keyboard.input.wordcomposer.ComposerEvent event) {
        commitTyped();
    }

    /** Before voice text composes in one go, a typed word is committed. */
    public void prepareComposing() {
        commitTyped();
    }

    /** The word of a gesture or handwriting input is in place: the connection's caches follow it. */
    public void onComposerEventEnd(com.ixtebex.keyboard.input.wordcomposer.ComposerEvent event) {
        onInputHandled();
    }

    public void finishComposingText() {
        // Text from elsewhere or another layout follows: the last autocorrection can no longer be reverted.
        lastCorrection = null;
        if (composer.isComposing()) {
            composer.setResolved(composer.getText());
        }
        composer.reset();
        connection.finishComposingText();
    }

    /** The composer and the editor's composing text both end; the text stays as it is. */
    public void resetComposingState() {
        composer.reset();
        connection.finishComposingText();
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
        connection.setEditorInfo(info);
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

    /**
     * The service has committed the emoji: the word being composed ends there, in the editor too
     * (a search field whose pick went to the host keeps its text, no longer composing).
     */
    public void onEmojiCommitted(String emoji, String emojiKey) {
        resetComposingState();
    }

    /**
     * Replaces the word being composed by the given one; with nothing composed right after an
     * autocorrection, the corrected word (its separator kept) is replaced: the revert.
     */
    public void replaceWord(String word) {
        if (canRevertCorrection()) {
            connection.deleteSurroundingText(lastCorrectionText.length(), 0);
            connection.commitText(word);
            composer.setResolved(word);
            String correction = lastCorrectionText.substring(0,
                    lastCorrectionText.length() - lastCorrectionSeparator.length());
            int index = committedWords.lastIndexOf(correction);
            if (index >= 0) {
                committedWords.remove(index);
            }
            committedWords.add(word);
            connection.commitText(lastCorrectionSeparator);
            lastCorrection = null;
            return;
        }
        connection.commitText(word);
        composer.setResolved(word);
        composer.reset();
        committedWords.add(word);
    }

    /** The last autocorrection can be reverted: nothing composes and the cursor is right after it and its separator. */
    public boolean canRevertCorrection() {
        return !composer.isComposing() && lastCorrection != null
                && connection.getExpectedSelectionStart() == lastCorrection.position + lastCorrectionText.length();
    }

    public void insertSuggestion(String suggestion) {
        replaceWord(suggestion);
        connection.commitText(" ");
    }

    /** Counts the words committed since the last call in the history dictionary. */
    public void refreshHistory() {
        for (String word : committedWords) {
            dictionaryFacilitator.addToHistory(word);
        }
        committedWords.clear();
    }

    public void setSuggestedWords(SuggestedWords words) {
        suggestedWords = words;
        composer.setUseFirstSuggestion(words.willAutoCorrect);
    }

    public SuggestedWords getSuggestedWords() {
        return suggestedWords;
    }

    /** Shows the words on the strip as the service does for any ready suggestions. */
    public void applySuggestions(SettingsValues values, SuggestedWords words, KeyboardViewController switcher) {
        service.onSuggestionsReady(words, words.willAutoCorrect, false);
    }

    /** The same for words a source ranked itself, such as the handwriting candidates. */
    public void setSuggestions(SettingsValues values, SuggestedWords words, KeyboardViewController switcher) {
        applySuggestions(values, words, switcher);
    }

    /** Completions of the typed word from the dictionaries, applied through the service's handler. */
    public void requestAospSuggestions() {
        String typedWord = composer.getText();
        ArrayList<SuggestedWords.SuggestedWordInfo> list = new ArrayList<>();
        SuggestedWords.SuggestedWordInfo typedInfo = null;
        if (!typedWord.isEmpty()) {
            typedInfo = new SuggestedWords.SuggestedWordInfo(typedWord, Integer.MAX_VALUE,
                    SuggestedWords.SuggestedWordInfo.KIND_TYPED, null, false);
            list.add(typedInfo);
            list.addAll(dictionaryFacilitator.getSuggestions(typedWord, SUGGESTION_LIMIT));
        }
        service.messageHandler.postApplySuggestions(
                new SuggestedWords(list, typedInfo, false, SuggestedWords.INPUT_STYLE_DEFAULT));
    }

    public void cancelPendingSuggestions() {
        service.messageHandler.removeMessages(6);
    }

    /** Suggestions follow the cursor unless the field takes none or text is selected. */
    public boolean shouldUpdateSuggestions(SettingsValues values, boolean selectionChanged, int inputLayout) {
        return !values.flags.suggestionsDisabled && connection.isConnected() && !connection.hasSelection();
    }

    /**
     * Takes the word the cursor stands at the end of as the word being typed again. When the
     * editor cannot be read yet the attempt is posted again, a few times. True when a word was
     * taken up.
     */
    public boolean resumeSuggestions(boolean needReload, int retries, DeshSoftKeyboard.KeyboardHandler handler) {
        CharSequence before = connection.getTextBeforeCursor(48, 0);
        if (before == null) {
            if (retries < MAX_RESUME_RETRIES) {
                handler.sendMessageDelayed(handler.obtainMessage(7, needReload ? 1 : 0, retries + 1),
                        RESUME_RETRY_DELAY_MS);
            }
            return false;
        }
        int start = before.length();
        while (start > 0 && isWordCodePoint(Character.codePointBefore(before, start))) {
            start -= Character.charCount(Character.codePointBefore(before, start));
        }
        String word = before.subSequence(start, before.length()).toString();
        int cursor = connection.getExpectedSelectionStart();
        if (word.isEmpty() || composer.isComposing() || cursor < word.length() || connection.hasSelection()) {
            return false;
        }
        composer.reset();
        word.codePoints().forEach(composer::add);
        connection.setComposingRegion(cursor - word.length(), cursor, word);
        handler.postUpdateSuggestions(false);
        return needReload;
    }

    /** Puts the picked word in place of the one being typed, followed by a space. */
    public InputResult onPickSuggestion(SettingsValues values, SuggestedWords.SuggestedWordInfo info,
            int keyboardShiftMode) {
        InputResult result = new InputResult(KeyInput.createSuggestionPick(info.word));
        connection.beginBatchEdit();
        boolean reverting = canRevertCorrection();
        replaceWord(info.word);
        if (!reverting) {
            connection.commitText(" ");
        }
        connection.endBatchEdit();
        result.setShiftUpdate(InputResult.SHIFT_UPDATE_NOW);
        result.setNeedsSuggestionUpdate();
        result.setNeedsTypingSessionFlush();
        return result;
    }

    /** A gesture starts a new word: the one being typed is committed first. */
    public void onStartGesture(SettingsValues values, KeyboardViewController switcher,
            DeshSoftKeyboard.KeyboardHandler handler) {
        connection.beginBatchEdit();
        commitTyped();
        connection.endBatchEdit();
    }

    /** Reads the cursor back from the editor and asks for suggestions there. */
    public void onInputRefresh(DeshSoftKeyboard.KeyboardHandler handler) {
        connection.tryFixCursor();
        handler.postUpdateSuggestions(false);
    }
}
