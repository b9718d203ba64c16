/*
 * Runs the keyboard as an Android input method service: onCreate builds the feature controllers,
 * passes this object to them as listener, and platform callbacks are routed on to them. A key
 * travels onCodeInput, buildKeyData, onEvent and inputLogic, and applyInputResult applies the
 * returned InputResult: shift state, a word revert, or a call to updateSuggestions.
 * updateSuggestions picks the suggestion engine or inputLogic's own request by layout; results
 * come back through onSuggestionsReady or KeyboardHandler messages and reach the strip in
 * showSuggestionStrip. inputLogic.connection is shared state: attachEditText swaps in an
 * in-keyboard field's connection and detachEditText puts the host's back.
 */
package com.ixtebex.keyboard;

import typinghistory.TypingHistory;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Region;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.view.inputmethod.InlineSuggestionsResponse;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.core.view.WindowInsetsControllerCompat;

import prediction.AiPredictor;

import dictionary.DictionaryFacilitator;

import com.android.inputmethod.latin.utils.JniUtils;
import com.ixtebex.IxteBexApplication;
import com.ixtebex.analytics.performance.PerformanceAnalytics;
import app.rentevik.PackageChangeReceiver;
import com.ixtebex.common.ui.KeyboardEditText;
import com.ixtebex.common.utils.ScreenReceiver;
import com.ixtebex.emoji.emojirow.EmojiRow;
import app.keyboardlayout.KeyboardLayoutType;
import com.ixtebex.inputlayout.InputLayouts;
import com.ixtebex.keyboard.layout.mainkeyboard.KeyboardView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.stickers.common.StickerRepository;
import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;
import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;
import com.ixtebex.suggestions.nativesuggestions.reversetransliteration.ReverseTransliteration;
import com.ixtebex.suggestions.nativesuggestions.smartpredictor.SmartPredictor;
import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
import com.ixtebex.topview.TopView;
import com.ixtebex.evnefen.DeshEvneFen;
import com.google.firebase.perf.metrics.Trace;

import util.ImeUtils;
import util.ThreadChecks;

import messaging.MessagingReporter;

import actions.KeyboardActionListener;

import config.DeviceProfile;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.billing.ui.PurchaseSource;

import ui.KeyboardBinding;

import shortcuts.UserShortcuts;

import app.home2.HomePageKeyboardController;

import keyboard.KeyboardModel;
import keyboard.inputview.KeyboardViewController;

import imepicker.InputMethodEntry;

import hints.KeyFilter;

import session.SessionTracker;

import res.DebugCheck;
import res.Strings;

import strip.StripController;

import handwriting.RecognitionListener;

import app.feedback2.KeyFeedbackPlayer;
import app.inputswitch.InputSwitchSource;

import events.Analytics;
import analyticsevents.AnalyticsEvent;
import words.SuggestedWords;
import words.PickedSuggestion;
import settings.Settings;
import settings.SettingsValues;
import typingevents.TypingEvent;
import typingevents.TypingEventLog;
import logic.InputLogic;
import connection.RichInputConnection;
import keyevents.KeyInput;
import keyevents.InputResult;
import wordstats.WordStats;
import suggestions.SuggestionEngine;
import suggestions.SuggestionRequest;
import monitoring.Monitoring;
import tracing.TraceSpan;

/**
 * The service implements many listener and host interfaces so that the controllers built in
 * onCreate can each take this one object as their callback target instead of a separate adapter.
 */
public class DeshSoftKeyboard extends app.weltelin.KeyboardService implements KeyboardActionListener,
        DictionaryFacilitator.Listener, SuggestionEngine.Listener, RecognitionListener,
        ScreenReceiver.ScreenStateListener, com.ixtebex.emoji.emojirow.EmojiRowAdapter.Listener,
        KeyboardView.Host, game.GameController.Host, KeyboardEditText.SelectionCallback,
        emojiview.EmojiActionListener {
    static final String TAG;
    /**
     * Set in the static block to two seconds, 2000 ms; KeyboardHandler.postDictionaryTimeout
     * queues message 8 that far ahead, and its only effect when it fires is a log line.
     */
    static final long DICTIONARY_TIMEOUT_MS;
    /**
     * Set in the static block to ten seconds, 10000 ms; onFinishInputView queues the idle cleanup
     * message 9 that far ahead and onStartInputView cancels it, so cleanup runs only when no input
     * view starts within that time.
     */
    static final long IDLE_CLEANUP_DELAY_MS;
    public com.ixtebex.emoji.fontdownload.ui.FontDownloadUi fontDownloadUi;
    public tracking.PredictionTracker predictionTracker;
    public com.ixtebex.keyboard.highlight.KeyHighlighter keyHighlighter;
    public HomePageKeyboardController homeLayoutSelector;
    public final app.home2.HomeModeState homeModeState = new app.home2.HomeModeState();
    public final app.home2.EnglishImmersion englishImmersion = new app.home2.EnglishImmersion();
    public menu.MenuController menuController;
    /**
     * Rebuilt by buildInputKey at every onStartInputView from the current EditorInfo; readers get
     * it through getCurrentInputKey.
     */
    private String currentInputKey;
    public com.ixtebex.livecricketscore.CricketScoreController qualaRiaScore;
    private tips.TipsController tipsController;
    public translate.TranslationController translationManager;
    public inline.InlineSuggestionsController inlineSuggestions;
    private com.ixtebex.feedback.FeedbackManager feedbackManager;
    /**
     * Package of the last onStartInput, null when that editor had none. onStartInput compares
     * against it to spot an app change, and onDestroy reports it with the keyboard switch event,
     * as "unknown" when null.
     */
    private String lastPackageName;
    public SessionTracker sessionTracker;
    public panel.PanelController panelController;
    public StripController stripController;
    public MessagingReporter reporter;
    private ScreenReceiver screenReceiver;
    public com.ixtebex.stickers.types.textsticker.TextStickerController textStickerManager;
    public com.ixtebex.topview.unifiedmenu.UnifiedMenu topViewUnifiedMenu;
    private sessions.SessionHelper sessionHelper;
    public com.ixtebex.topview.TopViewCallbacks topViewCallbacks;
    private hardware.HardwareKeyHandler hardwareKeyHandler;
    public UserShortcuts userShortcuts;
    public clipboard.ClipboardActionListener clipboardListener;
    public com.ixtebex.writingassistant.WritingAssistantController writingAssistantController;
    public com.ixtebex.quickmessages.QuickMessagesController quickMessages;
    /**
     * Built in onCreate once models, predictors and ranker exist; requestSuggestions feeds it,
     * updateSuggestions and onDestroy cancel it, and onStartInputView resets it and gives it the
     * remote API URL in onStartInput.
     */
    private SuggestionEngine suggestionEngine;
    public hints.HintNotifier layoutSwitchNotifier;
    private KeyFilter keyFilter;
    private recent.CursorActivityTracker cursorTracker;
    public selection.SelectionTracker selectionTracker;
    private wordlog.WordCommitLogger wordCommitLogger;
    private speech.SpeechController speechController;
    private paste.PasteHelper pasteHelper;
    public com.ixtebex.vellabex.VellaBex vellaBex;
    /** The sticker config fetch (BackgroundTask kind 1 runs it with the tiles config fetch). */
    public final stickers.StickerConfigFetcher stickerConfigFetcher = new stickers.StickerConfigFetcher();
    public AiPredictor aiPredictor;
    public game.GameController gameController;
    public dialogs.DialogManager dialogManager;
    public popup.KeyboardPopupManager keyboardPopupManager;
    public com.ixtebex.stickers.suggestions.StickerSuggestionsController stickerSuggestions;
    public emojipacks.EmojiPacks emojiPacks;
    public gifs.GifManager mGifManager;
    public stickermanager.StickerManager mStickerManager;
    private watch.InputWatcher inputWatcher;
    /**
     * Created and registered in onCreate, then given three package listeners; onDestroy
     * unregisters it.
     */
    private PackageChangeReceiver systemBroadcastReceiver;
    private StickerRepository stickerRepository;
    private stickerload.StickerLoader stickerLoader;
    private tutorial.TutorialHelper tutorialHelper;
    public TopView topView;
    public langswitch.LanguageSwitcher languageSwitcher;
    public theme.ThemeManager themeManager;
    public com.ixtebex.topview.TopViewController topViewController;
    public menustate.UnifiedMenuViewModel unifiedMenuViewModel;
    public final toolbar.ToolbarController toolbarController = new toolbar.ToolbarController();
    public final affiliate.AffiliateSuggestionsController affiliateSuggestionsController = new affiliate.AffiliateSuggestionsController();
    public final review.ReviewPromptController reviewPromptController = new review.ReviewPromptController();
    public final layoutchooser.LayoutChooserController layoutChooserController = new layoutchooser.LayoutChooserController();
    public final app.handwriting.HandwritingController handwritingController = new app.handwriting.HandwritingController(this);
    /** The keyboard's languages; handwriting mode loads the current one's model. */
    public final language.LanguageManager languageManager = new language.LanguageManager();
    /** Hands out the current keyboard settings (KeyboardSettings.Companion.getInstance). */
    public final com.ixtebex.settings.KeyboardSettings.Companion settingsProvider = com.ixtebex.settings.KeyboardSettings.Companion;
    public app.mediasearch.MediaSearchController mediaSearchController;
    public com.ixtebex.vellabex.VellaBexController vellaBexController;
    public downloadstatus.StatusController downloadStatusController;
    public app.voice.VoiceTypingController nativeVoiceTyping;
    public final fonts.FontManager fontManager = new fonts.FontManager();
    public app.voiceprompt.VoicePromptController voicePromptController;
    public app.gifsearch.GifSearchPanel gifSearchPanel;
    public app.stickersearch.StickerSearchPanel stickerSearchPanel;
    public app.lornelio.LorneLioController lorneLioController;
    public emoji.search.LorneLio lorneLio;
    public app.emojisettings.EmojiSettings emojiSettings;
    public final attribution.Attribution attribution = new attribution.Attribution();
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Message queue owned by this service; see KeyboardHandler.handleMessage for what each message
     * code does. It exists from construction, but its delays are only read in onCreate through
     * loadDelays.
     */
    public final KeyboardHandler messageHandler = new KeyboardHandler(this);
    // One decoder per input device id
    final SparseArray<hardware.HardwareEventDecoder> hardwareEventDecoders = new SparseArray<>(1);
    /**
     * Told of every key in onCodeInput, before the key filter, and of input view start and finish.
     */
    final keylog.KeyPressTracker keyPressTracker = new keylog.KeyPressTracker();
    /**
     * One shared dictionary facilitator from its provider; the same instance goes to InputLogic,
     * to the ranker built in onCreate, and is closed in onDestroy.
     */
    private final DictionaryFacilitator dispatcher = dictionary.DictionaryFacilitatorProvider.getInstance();
    /**
     * Built in a field initializer, so it exists before onCreate runs. Its connection field is
     * replaced while an in-keyboard edit text is attached, and every text read in this class goes
     * through that field.
     */
    public final InputLogic inputLogic = new InputLogic(this, dispatcher);
    private final autosave.AutoSave autoSave = new autosave.AutoSave(this);
    /**
     * Registered in onCreate for ringer mode changes so that setUpKeyFeedback can recompute
     * whether key sounds may play; the action check ignores any other intent it might be handed.
     */
    private final BroadcastReceiver ringerModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.media.RINGER_MODE_CHANGED")) {
                setUpKeyFeedback();
            }
        }
    };
    /**
     * The fields down to savedEditorInfo describe an in-keyboard KeyboardEditText while one is
     * attached; attachEditText fills them and detachEditText clears them.
     */
    public KeyboardEditText editText = null;
    public EditorInfo editorInfo = null;
    public InputConnection inputConnection = null;
    /**
     * Non-null exactly between attachEditText and detachEditText, so isEditTextAttached reads it
     * as the attached flag.
     */
    public RichInputConnection inlineInput = null;
    /**
     * The host app's connection, suspended and parked here while an edit text owns
     * inputLogic.connection; detachEditText puts it back. onEmojiClicked can also commit through
     * it directly.
     */
    public RichInputConnection savedInput = null;
    public EditorInfo savedEditorInfo = null;
    private final sessions.SessionTimer sessionTimer = new sessions.SessionTimer();
    /**
     * Set by requestHideForSettings just before hiding; onWindowHidden clears it and opens the
     * settings screen, so settings open only after a hide this service asked for.
     */
    private boolean hideRequested = false;
    public final Settings preferences = Settings.getInstance();
    public final KeyboardViewController mKeyboardSwitcher = new KeyboardViewController();
    /** The input view's controller, as the input-method switcher names it. */
    public final KeyboardViewController inputViewController = mKeyboardSwitcher;
    /**
     * Read once in the constructor and passed to createInputView each time the input view is
     * built.
     */
    private final boolean hardwareAccelerated;

    static {
        // The static block also loads the native library through JniUtils when the class
        // initializes, before any instance or native predictor exists.
        TAG = "DeshSoftKeyboard";
        TimeUnit unit = TimeUnit.SECONDS;
        DICTIONARY_TIMEOUT_MS = unit.toMillis(2L);
        IDLE_CLEANUP_DELAY_MS = unit.toMillis(10L);
        JniUtils.loadNativeLibrary();
    }

    /**
     * The hardware-acceleration check runs once per service instance and is logged; every later
     * input view uses this stored value.
     */
    public DeshSoftKeyboard() {
        boolean accelerated = hardwareAccelerated = gpu.HardwareAcceleration.isEnabled(this);
        Log.i(TAG, "Hardware accelerated drawing: " + accelerated);
    }

    /**
     * Hands the new selection to inputLogic, but only while the input view is shown. When
     * inputLogic reports true, shift state is recomputed, the top view hears of it, and the method
     * returns false; when it reports false the method returns true. With the view hidden the
     * result is false. The result goes to the switcher's setSelectionMoved and back to
     * onUpdateSelection or onEditTextSelectionChanged.
     */
    private boolean handleSelectionUpdate(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd) {
        boolean moved;
        if (isInputViewShown()) {
            boolean handled = inputLogic.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
                    preferences.getCurrent());
            moved = !handled;
            if (handled) {
                mKeyboardSwitcher.requestUpdatingShiftState(getCurrentAutoCapsState(), getCurrentRecapitalizeState());
                TopView topView = this.topView;
                if (topView != null) {
                    topView.onSelectionMoved();
                }
            }
        } else {
            moved = false;
        }
        mKeyboardSwitcher.setSelectionMoved(moved);
        return moved;
    }

    /**
     * Called from onPressKey. Feedback is skipped while the cursor is being slid, and for repeats
     * either on even counts or for code -5 when nothing is left before the cursor. For a held key,
     * repeat 0 gives haptic and sound, 1 sound only, 2 nothing, 3 sound, 4 nothing.
     */
    private void performKeyFeedback(int code, int repeatCount) {
        MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        // Repeated keys only give feedback on every other repeat
        if (view != null && view.isSlidingCursor() || repeatCount > 0
                && (code == -5 && !inputLogic.connection.hasTextBeforeCursor() || repeatCount % 2 == 0)) {
            return;
        }
        KeyFeedbackPlayer feedback = KeyFeedbackPlayer.instance;
        // Haptics play only on the first press; odd repeats get sound alone.
        if (repeatCount == 0) {
            feedback.playKeyHaptic(view);
        }
        feedback.playKeySound(code, preferences.getCurrent().soundLevel);
    }

    /**
     * Run near the end of onFinishInputView so per-session word counts start from zero next time.
     */
    private void resetTypingStats() {
        WordStats.getInstance().reset();
    }

    /**
     * Static accessors used by the anonymous top-view callbacks built in onCreate to reach these
     * private methods.
     */
    static void redrawKeyboardViewOf(DeshSoftKeyboard keyboard) {
        keyboard.redrawKeyboardView();
    }

    static void updateTopViewFromTextOf(DeshSoftKeyboard keyboard) {
        keyboard.updateTopViewFromText();
    }

    static void showDeleteSuggestionDialogOf(DeshSoftKeyboard keyboard, SuggestedWords.SuggestedWordInfo info,
            String source) {
        keyboard.showDeleteSuggestionDialog(info, source);
    }

    /**
     * Looks up a user shortcut for the current word and puts it into the list. The word is the
     * typed word, else the composer's word while composing, else the first suggestion when the
     * composer uses it; the lookup key is lowercased. Example: map "brb" to "be right back", typed
     * "BRB", list [a, b]: the list becomes [a, "be right back", b].
     */
    private void addUserShortcutSuggestion(SuggestedWords suggestedWords) {
        Map<String, String> shortcuts = userShortcuts.getShortcuts();
        if (!shortcuts.isEmpty()) {
            SuggestedWords.SuggestedWordInfo typedWordInfo = suggestedWords.typedWordInfo;
            String word;
            if (typedWordInfo != null) {
                word = typedWordInfo.word;
            } else {
                word = "";
            }
            if (TextUtils.isEmpty(word) && inputLogic.composer.isComposing()) {
                word = inputLogic.composer.getWord();
            }
            if (TextUtils.isEmpty(word) && inputLogic.composer.useFirstSuggestion()) {
                word = suggestedWords.getWord(0);
            }
            if (!TextUtils.isEmpty(word)) {
                String shortcut = shortcuts.get(word.toLowerCase());
                SuggestedWords.SuggestedWordInfo shortcutInfo;
                // A blank shortcut value is treated as no shortcut; a real one gets the top score
                // Integer.MAX_VALUE and is marked as a shortcut.
                if (shortcut != null && !shortcut.trim().isEmpty()) {
                    shortcutInfo = new SuggestedWords.SuggestedWordInfo(shortcut, Integer.MAX_VALUE, 7,
                            Dictionary.DICTIONARY_USER_SHORTCUT, false);
                    shortcutInfo.markAsShortcut();
                } else {
                    shortcutInfo = null;
                }
                // The shortcut goes right after the first suggestion
                if (shortcutInfo != null && suggestedWords.suggestions.size() > 1) {
                    // The list is copied before the insert and then assigned back, so the insert
                    // does not depend on the original list accepting changes. With zero or one
                    // suggestion nothing is inserted.
                    ArrayList<SuggestedWords.SuggestedWordInfo> list = new ArrayList<>(suggestedWords.suggestions);
                    list.add(1, shortcutInfo);
                    suggestedWords.suggestions = list;
                }
            }
        }
    }

    /**
     * Tags the trace span with "premium" or "free" from the billing state; both input view start
     * and finish spans carry it.
     */
    private void addPremiumAttribute(TraceSpan span) {
        span.putAttribute("premium", com.ixtebex.billing.BillingManager.isPremium() ? "premium" : "free");
    }

    /**
     * Background services start only with gesture input on; onCreate and every onStartInputView
     * call this, so turning the setting on takes effect at the next field.
     */
    private void initServicesIfEnabled() {
        if (preferences.getCurrent().gestureInputEnabled) {
            services.BackgroundServices.getInstance().start(this);
        }
    }

    /**
     * Re-reads the field for the text sticker only while the top view has a pending text sticker;
     * with no top view yet nothing happens.
     */
    private void updateTopViewFromText() {
        TopView topView = this.topView;
        if (topView == null || !topView.getState().textSticker.pending) {
            return;
        }
        updateTextStickerFromText();
    }

    private void redrawKeyboardView() {
        KeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (view != null) {
            view.invalidateAllKeys();
        }
    }

    /**
     * Shared teardown for finishInputViewInternal and for a hardware keyboard appearing in
     * onConfigurationChanged. The queued strip update, message 2, is removed first so it cannot
     * run updateSuggestions after composing state is reset; the layout hint, score view and
     * translation close too.
     */
    private void resetInputViewState() {
        messageHandler.cancelSuggestionStripUpdate();
        inputLogic.resetComposingState();
        mKeyboardSwitcher.onFinishInputView();
        gameController.reset();
        selectionTracker.reset();
        hideLayoutSelectorHint();
        qualaRiaScore.hide();
        translate.TranslationController translation = translationManager;
        if (translation != null) {
            translation.close();
        }
    }

    /**
     * Called after each key that passes the key filter; in the handwriting layout a typed key
     * empties the strip of handwriting results.
     */
    private void refreshHandwritingSuggestions() {
        if (InputLayouts.getCurrent() == KeyboardLayoutType.HANDWRITING) {
            clearSuggestions();
        }
    }

    /**
     * Writes the setting first so applyEmojiRowSetting reads the new value from preferences, then
     * logs once per user plus a count of days since first open, and tells the user where to turn
     * it back on.
     */
    private void disableEmojiRow() {
        Settings.getInstance().setEmojiRowEnabled(false);
        mKeyboardSwitcher.applyEmojiRowSetting(preferences.getCurrent());
        AnalyticsEvent event = AnalyticsEvent.EMOJI_ROW_REMOVED;
        Analytics.logUnique(event);
        Analytics.logParams(event, "day_from_first_open", String.valueOf(usage.UsageDays.daysSinceFirstOpen()));
        toast.Toasts.show("Emoji row can be enabled back from settings");
    }

    private void resetDictionaries(Locale locale) {
        dispatcher.resetDictionaries(this, locale, true, false, this);
    }

    /**
     * Gives the switcher the processed key plus fresh auto-caps and recapitalize states; onEvent
     * and onTextInput call it after the input result has been applied.
     */
    private void updateShiftState(KeyInput input) {
        mKeyboardSwitcher.onEvent(input, getCurrentAutoCapsState(), getCurrentRecapitalizeState());
    }

    /**
     * Example: code -5 gives key code -5 and code point -1; code 97 gives code point 97 and key
     * code 0. Code 0 counts as a key code, so it yields key code 0 and code point -1.
     */
    public static KeyInput buildKeyData(int code, int x, int y, int repeatCount) {
        int keyCode;
        // Non-positive codes are key codes, positive ones are code points
        if (code <= 0) {
            keyCode = code;
            code = -1;
        } else {
            keyCode = 0;
        }
        return KeyInput.createCodeInput(code, keyCode, x, y, repeatCount);
    }

    /**
     * True when the editor's private IME options contain the no-suggestions option string;
     * showSuggestionStrip then never shows a suggestion as an autocorrection. A null editor or
     * null options gives false.
     */
    private boolean hasNoSuggestionsOption() {
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        if (currentInputEditorInfo != null) {
            String privateImeOptions = currentInputEditorInfo.privateImeOptions;
            if (privateImeOptions != null && privateImeOptions.contains(getString(Strings.noSuggestionsImeOption))) {
                return true;
            }
        }
        return false;
    }

    public static void prepareLaunchIntent(Intent intent) {
        addActivityFlags(intent);
    }

    /**
     * Every startActivity in this class passes its intent through here. One flag is always added;
     * the remaining flags depend on the singleTopActivities setting, one set when it is off and
     * another when it is on.
     */
    public static void addActivityFlags(Intent intent) {
        intent.addFlags(268435456);
        if (!Settings.getInstance().getCurrent().flags.singleTopActivities) {
            intent.addFlags(32768);
            return;
        }
        intent.addFlags(603979776);
    }

    /**
     * Plain suggestions never show as an autocorrection; only onSuggestionsReady can pass true.
     */
    public void showSuggestions(SuggestedWords suggestedWords) {
        showSuggestionStrip(suggestedWords, false);
    }

    /**
     * Run at every input view start so a remove-word dialog from the last field does not outlive
     * it.
     */
    private void dismissRemoveWordDialog() {
        getDialogManager().dismiss(dialogs.DialogType.RemoveWord);
    }

    /**
     * All suggestion lists end here. The shortcut is added and inputLogic gets the list even when
     * the strip is hidden; the rest only runs while isSuggestionStripVisible is true.
     */
    private void showSuggestionStrip(SuggestedWords suggestedWords, boolean autoCorrect) {
        addUserShortcutSuggestion(suggestedWords);
        inputLogic.setSuggestedWords(suggestedWords);
        if (isSuggestionStripVisible()) {
            SuggestedWords.SuggestedWordInfo typedWordInfo = suggestedWords.typedWordInfo;
            // Results arrive asynchronously, so the word they were made for is compared with
            // inputLogic's current typed word; a list with no typed word info always matches.
            boolean typedWordMatches = typedWordInfo == null
                    || inputLogic.getTypedWord().equals(suggestedWords.typedWordInfo.word);
            // The loop walks a copy so that entries with an empty word can be removed from the
            // real list mid-walk. The first such entry per install is sent to the crash reporter,
            // marked through Settings.markReported.
            ArrayList<SuggestedWords.SuggestedWordInfo> list = new ArrayList<>(suggestedWords.suggestions);
            int size = list.size();
            int index = 0;
            while (index < size) {
                SuggestedWords.SuggestedWordInfo info = list.get(index);
                index++;
                if (TextUtils.isEmpty(info.word)) {
                    if (!Settings.getInstance().hasReported("EmptySuggestion")) {
                        Monitoring.getCrashReporter().log(suggestedWords.toString());
                        Monitoring.getCrashReporter().recordException(new Exception("EmptySuggestion"));
                        Settings.getInstance().markReported("EmptySuggestion");
                    }
                    suggestedWords.suggestions.remove(info);
                }
            }
            // Suggestions for an outdated typed word are dropped
            if (!typedWordMatches) {
                suggestedWords = SuggestedWords.empty();
            }
            // Example: autoCorrect true, two suggestions, no opt-out in the editor: autocorrect is
            // shown. A list emptied above, or an editor with the no-suggestions option, shows
            // plain suggestions.
            boolean autoCorrectShown = autoCorrect && !suggestedWords.suggestions.isEmpty() && !hasNoSuggestionsOption();
            topView.setSuggestions(suggestedWords, autoCorrectShown,
                    InputLayouts.isFixedWidth() ? stripstyle.StripLayout.FIXED_WIDTH : stripstyle.StripLayout.PROD);
            // The prediction tracker gets the context the list was made for: previous words while
            // a word is composing, otherwise the current text.
            predictionTracker.onSuggestionsShown(
                    inputLogic.composer.isComposing() ? inputLogic.connection.getPreviousWords()
                            : inputLogic.connection.getCurrentText(),
                    inputLogic.getTypedWord(), topView.getState().strip.getVisibleCount(),
                    inputLogic.composer.useFirstSuggestion());
            MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
            if (view != null) {
                view.setSuggestions(suggestedWords);
            }
            // Each "shown once" event fires a single time per install, recorded through
            // markEventFired; the native one also needs native mode. NEXT_WORD_SHOWN is logged on
            // every non-empty list shown with no typed word.
            if (!suggestedWords.isEmpty()) {
                Settings settings = Settings.getInstance();
                AnalyticsEvent shownOnce = AnalyticsEvent.SUGGESTION_SHOWN_ONCE;
                if (!settings.hasFiredEvent(shownOnce.getEventName())) {
                    Analytics.log(shownOnce);
                    Settings.getInstance().markEventFired(shownOnce.getEventName());
                }
                Settings settings1 = Settings.getInstance();
                AnalyticsEvent shownOnceNative = AnalyticsEvent.SUGGESTION_SHOWN_ONCE_NATIVE;
                if (!settings1.hasFiredEvent(shownOnceNative.getEventName()) && inputLogic.isNativeMode()) {
                    Analytics.log(shownOnceNative);
                    Settings.getInstance().markEventFired(shownOnceNative.getEventName());
                }
                if (inputLogic.getTypedWord().isEmpty()) {
                    Analytics.log(AnalyticsEvent.NEXT_WORD_SHOWN);
                }
            }
        }
    }

    /**
     * The strip counts as visible only with a created input view, an input view the platform would
     * show, a top view that shows suggestions, and suggestions not disabled by flag; the top view
     * is read only after the first two checks pass.
     */
    private boolean isSuggestionStripVisible() {
        if (!mKeyboardSwitcher.isInputViewCreated()) {
            return false;
        }
        if (!onEvaluateInputViewShown()) {
            return false;
        }
        return topView.getState().suggestionsVisible && !preferences.getCurrent().flags.suggestionsDisabled;
    }

    public static boolean isFloatingModeBlocked() {
        return true;
    }

    /**
     * Example: -1 on an alphabet keyboard, or with no keyboard loaded, becomes -13; -1 on any
     * other keyboard and all other codes pass through.
     */
    private int mapShiftCode(int code) {
        if (-1 == code) {
            KeyboardModel keyboard = mKeyboardSwitcher.getKeyboard();
            if (keyboard == null || keyboard.id.isAlphabetKeyboard()) {
                code = -13;
            }
        }
        return code;
    }

    /**
     * Runs from the remove-word dialog's positive button. The dictionary type decides the store: a
     * user native word is deleted by id, a history entry is removed and inputLogic's history
     * refreshed; a clipboard shortcut loses its shortcut. The checks are independent, then the
     * strip is rebuilt with reason AFTER_WORD_REMOVE.
     */
    private void removeSuggestion(SuggestedWords.SuggestedWordInfo info, String source) {
        if (info.sourceDict.mDictType.equals("user_native")) {
            com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserDalneVia.Companion
                    .getInstance(this).delete(info.nativeWord.getId());
        }
        if (info.sourceDict.mDictType.equals("history")) {
            dispatcher.removeWord("history", info.historyEntry);
            inputLogic.refreshHistory();
        }
        if (info.isClipboardShortcut()) {
            userShortcuts.removeShortcut(info.word);
        }
        AnalyticsEvent event = AnalyticsEvent.SUGGESTION_DELETED;
        Analytics.logUnique(event);
        Analytics.logParams(event, "word", info.word, "source", source);
        updateSuggestions(SuggestionRequest.Reason.AFTER_WORD_REMOVE);
    }

    /**
     * Called near the end of startInputViewInternal. Needs pending text, a created input view and
     * an editor that accepts images; only then is text sticker mode turned on and the sticker
     * shown for that text.
     */
    private void restorePendingTextSticker() {
        String text = pending.PendingTextStore.INSTANCE.takePendingText();
        if (text == null || !mKeyboardSwitcher.isInputViewCreated() || !supportsImageCommit()) {
            return;
        }
        topView.setTextStickerMode(true);
        textStickerManager.showFor(text);
    }

    /**
     * Joins four EditorInfo fields with no separator; a null field appears as "null". Example:
     * package "com.app", inputType 1, imeOptions 6, no private options give "com.app16null".
     */
    private String buildInputKey() {
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        return currentInputEditorInfo.packageName + currentInputEditorInfo.inputType + currentInputEditorInfo.imeOptions
                + currentInputEditorInfo.privateImeOptions;
    }

    /**
     * Each device id keeps one decoder for the service's life, created on first use, so a device's
     * key state carries from onKeyDown to the matching onKeyUp.
     */
    private hardware.HardwareEventDecoder getHardwareEventDecoder(int deviceId) {
        hardware.HardwareEventDecoder decoder = hardwareEventDecoders.get(deviceId);
        if (decoder != null) {
            return decoder;
        }
        hardware.HardwareEventDecoder newDecoder = new hardware.HardwareEventDecoder(deviceId);
        hardwareEventDecoders.put(deviceId, newDecoder);
        return newDecoder;
    }

    /**
     * Long press on a removable suggestion reaches here. Clipboard shortcuts get their own title
     * and text; the dialog is shown under the RemoveWord type, which dismissRemoveWordDialog
     * closes, and its positive button removes the word with the same source string.
     */
    private void showDeleteSuggestionDialog(SuggestedWords.SuggestedWordInfo info, String source) {
        AnalyticsEvent event = AnalyticsEvent.SUGGESTION_DELETE_SHOWN;
        Analytics.logUnique(event);
        Analytics.logParams(event, "word", info.word, "source", source);
        String title = info.isClipboardShortcut() ? "Remove clipboard shortcut?" : "Remove word?";
        String message = info.isClipboardShortcut() ? "Remove shortcut for this prediction from pinned clipboard."
                : "Do not predict \"" + info.word + "\" again.";
        DeshSoftKeyboard keyboard = this;
        dialogs.DialogBuilder builder = dialogs.DialogBuilder.create(this).setTitle(title).setMessage(message)
                .setPositiveButton(Strings.remove, () -> keyboard.removeSuggestion(info, source))
                .setNegativeButton(Strings.cancel);
        getDialogManager().show(dialogs.DialogType.RemoveWord, builder);
    }

    /**
     * The whole extracted field text, trimmed, goes to the sticker controller; when it reports not
     * shown the sticker is hidden. Null extracted text leaves everything as it was; null text
     * inside it counts as empty.
     */
    private void updateTextStickerFromText() {
        ExtractedText extractedText = inputLogic.connection.getExtractedText();
        if (extractedText != null) {
            CharSequence text = extractedText.text;
            String content = text != null ? text.toString().trim() : "";
            boolean shown = textStickerManager.update(content);
            topView.setTextStickerShown(shown);
            if (!shown) {
                hideTextSticker();
            }
        }
    }

    /**
     * Null when no keyboard is loaded; startInputViewInternal then skips the layout analytics.
     */
    private String getKeyboardLayoutName() {
        KeyboardModel keyboard = mKeyboardSwitcher.getKeyboard();
        if (keyboard == null) {
            return null;
        }
        return keyboard.id.layoutName;
    }

    /**
     * Called on every host selection update. Needs an editor, history on in settings, a package
     * the history allows and history enabled. Everything before the cursor and up to 999
     * characters after it are joined; "Hello " and "world" store "Hello world" with a timestamp in
     * seconds.
     */
    private void saveTypedEntry() {
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        if (currentInputEditorInfo != null && preferences.getCurrent().isTypingHistoryEnabled()) {
            String packageName = currentInputEditorInfo.packageName;
            if (packageName != null && TypingHistory.get(this).isAppAllowed(packageName)
                    && TypingHistory.get(this).isEnabled()) {
                CharSequence before = inputLogic.connection.getTextBeforeCursor(Integer.MAX_VALUE, 0);
                CharSequence after = inputLogic.connection.getTextAfterCursor(999, 0);
                String text = (before != null ? before.toString() : "")
                        .concat(after != null ? after.toString() : "");
                long timestamp = System.currentTimeMillis() / 1000L;
                TypingHistory.get(this).saveEntry(text, packageName, timestamp, currentInputEditorInfo);
                Analytics.log(AnalyticsEvent.TYPED_ENTRY_SET);
            }
        }
    }

    private void notifyStripKeyInput() {
        stripController.onKeyInput();
    }

    /**
     * Common tail for keys, text input and suggestion picks. Shift update 1 requests new shift
     * state at once; 2 posts message 0, which does the same after keyboardRefreshDelayMs; other
     * values leave shift alone.
     */
    private void applyInputResult(InputResult result) {
        int shiftUpdate = result.getShiftUpdate();
        if (shiftUpdate != 1) {
            if (shiftUpdate == 2) {
                messageHandler.postKeyboardRefresh();
            }
        } else {
            mKeyboardSwitcher.requestUpdatingShiftState(getCurrentAutoCapsState(), getCurrentRecapitalizeState());
        }
        // A revert offer takes precedence: with revert info present the suggestion update below is
        // skipped for this result.
        if (result.getRevertInfo() != null) {
            Analytics.log(AnalyticsEvent.WORD_REVERT_SHOWN);
            showWordRevert(result.getRevertInfo());
        } else if (result.needsSuggestionUpdate()) {
            // The revert goes once a new word starts or a delete reaches its separator or word.
            if (topView != null && !inputLogic.canRevertCorrection()) {
                topView.onSelectionMoved();
            }
            // The request reason records whether the result came from picking a suggestion or from
            // a typed code point.
            updateSuggestions(result.event.isSuggestionPick() ? SuggestionRequest.Reason.MANUAL_SUGGESTION_PICK
                    : SuggestionRequest.Reason.ON_CODE_POINT);
        }
        // The session flush and text sticker flags are checked independently of the revert and
        // suggestion branch.
        if (result.needsTypingSessionFlush()) {
            markTypingSessionDirty();
        }
        if (result.needsTextStickerUpdate()) {
            updateTopViewFromText();
        }
    }

    @Override
    public void onComposerEventStart(com.ixtebex.keyboard.input.wordcomposer.ComposerEvent event) {
        inputLogic.onComposerEventStart(event);
    }

    /**
     * Reads through inputLogic.connection, so while an edit text is attached this returns that
     * field's text, not the host's.
     */
    public CharSequence getTextBeforeCursor(int length, int flags) {
        return inputLogic.connection.getTextBeforeCursor(length, flags);
    }

    /**
     * Run by message 6 after inputLogic applied a list: the promoted tiles and the panel re-read
     * the new state.
     */
    public void onSuggestionsShown(SuggestedWords suggestedWords) {
        refreshVellaBex();
        refreshPanel();
    }

    @Override
    public void refreshPanel() {
        panelController.refresh();
    }

    public Float getKeyboardScale() {
        return mKeyboardSwitcher.getScale();
    }

    /**
     * Goes through insertString, so any composing word is finished first and inputLogic is told
     * the input was handled.
     */
    public void commitText(String text) {
        insertString(text);
    }

    @Override
    public void onComposerEventEnd(com.ixtebex.keyboard.input.wordcomposer.ComposerEvent event) {
        inputLogic.onComposerEventEnd(event);
    }

    /**
     * After the custom-sticker chooser's text choice: the panel and top bar drawn afresh, with
     * text-sticker mode on as the top bar's Text Sticker button turns it on.
     */
    public void refreshView() {
        refreshPanel();
        resetTopView();
        // Mode is switched on only when the top view has no pending text sticker.
        // onTextStickerToggled(true) then also closes translation and sticker suggestions and
        // reads the field for the sticker.
        if (topView != null && !topView.getState().textSticker.pending) {
            topView.setTextStickerMode(true);
            topViewCallbacks.onTextStickerToggled(true);
        }
    }

    /**
     * Initial action -1 opens settings with no action to run.
     */
    public void openSettings(int referringScreen) {
        openSettingsWithAction(referringScreen, -1);
    }

    /**
     * Returns the connection field itself, so callers always see the connection in use at call
     * time, host or edit text.
     */
    @Override
    public connection.InputConnectionAccess getInputConnectionAccess() {
        return inputLogic.connection;
    }

    /** An action a keyboard page asks for; 2 opens the premium screen (source: the page asking, 1 the writing assistant). */
    public void handleAction(int action, int source) {
        // Any other action value does nothing.
        if (action == 2) {
            Intent intent = new Intent(getApplicationContext(), com.ixtebex.premium.PremiumfeaturesActivity.class);
            addActivityFlags(intent);
            startActivity(intent);
        }
    }

    /**
     * Both extras always go on the intent, so the settings activity can read referring screen and
     * initial action unconditionally.
     */
    public void openSettingsWithAction(int referringScreen, int initialAction) {
        Intent intent = new Intent(getApplicationContext(), DeshEvneFen.class);
        intent.putExtra("referring_screen", referringScreen);
        intent.putExtra("initial_action", initialAction);
        addActivityFlags(intent);
        startActivity(intent);
    }

    /**
     * Null text is ignored. Only native typing language hands the text to pasteHelper; the panel,
     * input handling, sticker suggestions and tutorial refresh after every non-null paste.
     */
    public void onTextPasted(CharSequence text) {
        if (text == null) {
            return;
        }
        if (Settings.getInstance().getTypingLanguage() == langswitch.TypingLanguage.NATIVE) {
            pasteHelper.onTextPasted(text);
        }
        refreshPanel();
        inputLogic.onInputHandled();
        updateStickerSuggestions();
        refreshTutorial();
    }

    @Override
    public void refreshKeyboardState() {
        mKeyboardSwitcher.onToggleRequested(getCurrentAutoCapsState(), getCurrentRecapitalizeState());
    }

    public void onTopViewRefreshRequested() {
        resetTopView();
    }

    /**
     * Unions the highlighter's region with the main view's key highlight region. The highlighter
     * region is copied into a new Region first, so the second union does not change the
     * highlighter's own region. With neither region present the result is null.
     */
    @Override
    public Region getHighlightRegion() {
        Region highlightRegion = keyHighlighter.getRegion();
        Region compositeRegion;
        if (highlightRegion != null) {
            compositeRegion = new Region();
            compositeRegion.op(highlightRegion, Region.Op.UNION);
        } else {
            compositeRegion = null;
        }
        KeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (view != null) {
            Region keyHighlightRegion = view.getKeyHighlightRegion();
            if (keyHighlightRegion != null) {
                if (compositeRegion == null) {
                    compositeRegion = new Region();
                }
                compositeRegion.op(keyHighlightRegion, Region.Op.UNION);
            }
        }
        return compositeRegion;
    }

    public boolean isCursorMovePending() {
        return inputLogic.connection.hasPendingCursorMove();
    }

    /**
     * The flag is set before requestHideSelf so onWindowHidden can tell this hide from others and
     * open settings afterwards.
     */
    public void requestHideForSettings() {
        hideRequested = true;
        requestHideSelf(0);
    }

    @Override
    public void onTopViewInlineStateChanged(boolean shown) {
        topView.setInlineSuggestionsShown(shown);
    }

    public void dismissStripPopup() {
        stripController.dismiss();
    }

    /**
     * Selects the field's whole text: through the editor's own select-all action, or (viaEditor
     * false) by setting the selection over the text before and after the cursor.
     */
    public void selectAllText(boolean viaEditor) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        if (viaEditor) {
            ic.performContextMenuAction(android.R.id.selectAll);
            return;
        }
        CharSequence before = ic.getTextBeforeCursor(Integer.MAX_VALUE / 2, 0);
        CharSequence after = ic.getTextAfterCursor(Integer.MAX_VALUE / 2, 0);
        ic.setSelection(0, (before == null ? 0 : before.length()) + (after == null ? 0 : after.length()));
    }

    /**
     * Popups and translation close before the AI predictor hears of the new layout.
     */
    public void switchToLayout(KeyboardLayoutType layout) {
        dismissAllPopups();
        translationManager.close();
        aiPredictor.onLayoutSelected(layout);
    }

    @Override
    public void onSecondaryAction() {}

    /**
     * Unlike hideLayoutSelectorHint, this closes every popup of the main view, not only the
     * selector hint, and then dismisses the notifier's hint.
     */
    public void dismissLayoutSelectorPopup() {
        KeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (view != null) {
            view.dismissPopups();
        }
        layoutSwitchNotifier.dismiss(hints.HintNotifier.HintType.INPUT_LAYOUT_SELECTOR);
    }

    /**
     * No preset text or tone; translation is closed before the assistant opens.
     */
    public void openWritingAssistant() {
        openWritingAssistantWith(null, null);
    }

    /**
     * The stub is hidden in any case, but the game controller is told only when the stub was
     * inflated, that is after showGameView ran.
     */
    public void hideGameView() {
        mKeyboardSwitcher.getGameStub().setVisibility(View.GONE);
        if (mKeyboardSwitcher.getGameStub().getInflatedView(View.class) != null) {
            gameController.hide();
        }
    }

    public void openWritingAssistantWith(String text, writing.WritingTone tone) {
        translationManager.close();
        writingAssistantController.open(text, tone);
    }

    public void hideLayoutSelectorHint() {
        KeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (view != null) {
            view.dismissHint(hints.HintNotifier.HintType.INPUT_LAYOUT_SELECTOR);
        }
        layoutSwitchNotifier.dismiss(hints.HintNotifier.HintType.INPUT_LAYOUT_SELECTOR);
    }

    public void dismissPromotedTilePopup() {
        vellaBex.dismissPopup();
    }

    /**
     * A picked suggestion goes through the same applyInputResult path as a typed key, so shift
     * state, revert and next suggestions follow it alike.
     */
    public void pickSuggestion(SuggestedWords.SuggestedWordInfo info) {
        applyInputResult(inputLogic.onPickSuggestion(preferences.getCurrent(), info,
                mKeyboardSwitcher.getKeyboardState()));
        PerformanceAnalytics.onSuggestionPicked(inputLogic.connection);
    }

    public void dismissVellaBex() {
        vellaBex.dismiss();
    }

    /** A tile click closes the tiles; a search tile's label is typed into the field. */
    public void onPromotedTileClicked(String query) {
        vellaBexController.hideTiles();
        if (query != null) {
            // The tile's text takes the place of the text before the cursor, which the tiles were
            // asked for.
            CharSequence before = getTextBeforeCursor(100, 0);
            inputLogic.finishComposingText();
            // Up to 100 characters before the cursor are replaced. Example: "new de" before the
            // cursor and query "new delhi": composing finishes, six characters go, "new delhi" is
            // committed. Text further back than 100 characters stays.
            inputLogic.connection.deleteSurroundingText(before == null ? 0 : before.length(), 0);
            insertString(query);
        }
    }

    /** The height the search results may take: the keyboard's. */
    public int getAvailableHeight() {
        return mKeyboardSwitcher.getKeyboardHeight();
    }

    /** Voice text keeps its spans, so it is committed as a CharSequence. */
    /** The recognized text replaces the voice partial that is composing. */
    public void commitVoiceText(android.text.SpannableString text) {
        inputLogic.connection.commitText(text);
    }

    /**
     * Tells inputLogic the voice text was handled, the same step insertString takes after a
     * commit.
     */
    public void onVoiceTextCommitted() {
        inputLogic.onInputHandled();
    }

    /** What the committed voice text may open over the keyboard (sticker suggestions, panel, prediction) goes. */
    public void dismissVoiceBlocker() {
        dismissPanelsForVoice();
    }

    public void updateVoiceViews() {
        redrawKeyboardView();
    }

    /**
     * Resets only inputLogic's composing state; the one-argument overload adds the tiles' request
     * reset.
     */
    public void resetInputState() {
        inputLogic.resetComposingState();
    }

    /** With forgetRequests, the text the promoted tiles last asked for is forgotten too, so they ask again. */
    public void resetInputState(boolean forgetRequests) {
        resetInputState();
        if (forgetRequests) {
            vellaBex.forgetRequest();
        }
    }

    /** The suggestion strip is drawn again and the promoted tiles ask for the text before the cursor. */
    public void refreshSuggestionStrip() {
        refreshTopViewSuggestions();
        refreshVellaBex();
    }

    /** An editor that asks for no personalized learning is incognito. */
    public boolean isIncognitoInput() {
        EditorInfo info = getCurrentInputEditorInfo();
        // Example: imeOptions with the no-personalized-learning bit set give true; a null editor
        // gives false.
        return info != null && (info.imeOptions & EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING) != 0;
    }

    public void closePanels() {
        topView.closePanels();
    }

    public void refreshTutorial() {
        tutorialHelper.refresh();
    }

    /**
     * Closes popups tied to the keys and strip while leaving the promoted tiles and sticker
     * suggestions alone; dismissAllPopups adds those two.
     */
    public void dismissPopups() {
        dismissStripPopup();
        userShortcuts.dismiss();
        panelController.close();
        selectionTracker.reset();
        dismissPromotedTilePopup();
        writingAssistantController.dismissInlineHint();
        dismissAiPrediction();
    }

    /**
     * EmojiRow.needsRefresh is a static flag set by emoji clicks and pack changes; the row is
     * rebuilt only when it is set, and the flag is cleared, while update runs on every call. No
     * emoji row means no work and the flag stays set.
     */
    public void refreshEmojiRow() {
        EmojiRow row = mKeyboardSwitcher.getEmojiRow();
        if (row == null) {
            return;
        }
        if (EmojiRow.needsRefresh) {
            row.reset();
            EmojiRow.needsRefresh = false;
        }
        row.update();
    }

    public void dismissAllPopups() {
        dismissPopups();
        dismissVellaBex();
        hideStickerSuggestions();
    }

    /** The keyboard's popups as the voice controller closes them all. */
    public final class PopupController {
        public void dismissAll() {
            dismissAllPopups();
        }
    }

    /**
     * Handed to the voice controller so it can close all popups without a reference to the
     * service's other members.
     */
    public final PopupController popupController = new PopupController();

    /**
     * Needs both the window and a created root view; the light or dark navigation bar look comes
     * from the theme manager.
     */
    public void updateNavigationBarAppearance() {
        Window window = getWindow().getWindow();
        if (window != null && getKeyboardRootView() != null) {
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(themeManager.isLightNavigationBar());
        }
    }

    /**
     * Closes sticker suggestions, the panel and any AI prediction, but unlike dismissAllPopups
     * leaves the strip popup and tiles alone.
     */
    public void dismissPanelsForVoice() {
        hideStickerSuggestions();
        panelController.close();
        dismissAiPrediction();
    }

    public void showPromoContent(topviewstate.PromotedIconState.Shown content) {
        topView.showPromo(getCurrentInputEditorInfo(), content);
    }

    /**
     * Null-checked because stickerSuggestions is built late in onCreate and can be asked to hide
     * earlier.
     */
    public void hideStickerSuggestions() {
        com.ixtebex.stickers.suggestions.StickerSuggestionsController suggestions = this.stickerSuggestions;
        if (suggestions != null) {
            suggestions.hide();
        }
    }

    public void updateStickerSuggestions() {
        stickerSuggestions.update();
    }

    public void updateUnifiedMenu(imepicker.MenuEntry entry) {
        com.ixtebex.topview.unifiedmenu.UnifiedMenu unifiedMenu = topViewUnifiedMenu;
        if (unifiedMenu != null) {
            unifiedMenu.update(entry);
        }
    }

    public void toggleInputLayout(boolean fromSelector) {
        InputLayouts.toggle(this, fromSelector);
    }

    public void resetTopView() {
        TopView topView = this.topView;
        if (topView != null) {
            topView.resetState();
        }
    }

    /**
     * The four supports... checks pass the current connection and editor, which are the edit
     * text's while one is attached.
     */
    public boolean supportsMediaCommit() {
        return com.ixtebex.media.senders.MediaSenders.supportsMedia(getCurrentInputConnection(),
                getCurrentInputEditorInfo());
    }

    public void reloadKeyboardLayout() {
        mKeyboardSwitcher.reloadLayout(getCurrentAutoCapsState(), getCurrentRecapitalizeState());
    }

    public boolean supportsImageCommit() {
        return com.ixtebex.media.senders.MediaSenders.supportsImage(getCurrentInputConnection(),
                getCurrentInputEditorInfo());
    }

    /**
     * Order: the field is emptied, the strip emptied, actions refreshed and performance counters
     * reset, so the strip never shows words for text just removed.
     */
    public void clearInput(boolean updateShiftState) {
        clearText(updateShiftState);
        clearSuggestions();
        refreshTopViewActions();
        PerformanceAnalytics.reset();
    }

    public boolean isSymbolKeyboard() {
        KeyboardModel keyboard = mKeyboardSwitcher.getKeyboard();
        return keyboard != null && keyboard.id.isSymbolKeyboard();
    }

    public void dismissAiPrediction() {
        if (isAiPredictionShown()) {
            aiPredictor.dismiss();
        }
    }

    public boolean isClipboardDialogShown() {
        return dialogManager.isShowing(dialogs.DialogType.ClipboardAddNewDialog);
    }

    /** A dialog over the keys (the clip dialog) has opened: the key popups go. */
    public void onDialogShown() {
        dismissAllPopups();
    }

    /** The clip dialog has closed: input goes back to the app's field. */
    public void onDialogClosed() {
        detachEditText();
    }

    /**
     * Dictionaries are rebuilt only when the facilitator is not already for the current locale;
     * message 5 also calls this.
     */
    void reloadDictionariesIfNeeded() {
        Locale locale = locales.Locales.current();
        if (dispatcher.isForLocale(locale)) {
            return;
        }
        resetDictionaries(locale);
    }

    /**
     * Does nothing unless the sticker controller is active; otherwise the top view drops both the
     * sticker display and sticker mode.
     */
    public void hideTextSticker() {
        if (!textStickerManager.isActive()) {
            return;
        }
        topView.setTextStickerShown(false);
        topView.setTextStickerMode(false);
    }

    public boolean supportsGifCommit() {
        return com.ixtebex.media.senders.MediaSenders.supportsGif(getCurrentInputConnection(),
                getCurrentInputEditorInfo());
    }

    /**
     * Called on each input view start, configuration change and dialog close. The attach fields
     * are always cleared, but the restore only runs when a host connection was parked: it is put
     * back, unsuspended, reloaded, and the keyboard, settings, strip, actions, emoji row and
     * editor state are read again for the host field.
     */
    public void detachEditText() {
        KeyboardEditText text = editText;
        if (text != null) {
            text.setUpdateSelectionCallback(null);
        }
        editorInfo = null;
        editText = null;
        inputConnection = null;
        inlineInput = null;
        savedEditorInfo = null;
        RichInputConnection saved = savedInput;
        if (saved != null) {
            inputLogic.connection = saved;
            savedInput = null;
            saved.setSuspended(false);
            inputLogic.reloadConnection();
            mKeyboardSwitcher.reloadKeyboard();
            loadKeyboard();
            clearSuggestions();
            refreshTopViewActions();
            refreshEmojiRow();
            inputLogic.refreshEditorState();
        }
    }

    /**
     * Commits with spans kept and does not call onInputHandled; insertString commits a plain
     * string and does.
     */
    public void insertCharSequence(CharSequence text) {
        inputLogic.finishComposingText();
        inputLogic.connection.commitText(text);
    }

    public boolean supportsStickerCommit() {
        return com.ixtebex.media.senders.MediaSenders.supportsSticker(getCurrentInputConnection(),
                getCurrentInputEditorInfo());
    }

    public void insertString(String text) {
        inputLogic.finishComposingText();
        inputLogic.connection.commitString(text);
        inputLogic.onInputHandled();
    }

    /**
     * True only when the platform would not show the input view and the stored setting says a
     * hardware keyboard is present.
     */
    public boolean isHardwareKeyboardConnected() {
        return !onEvaluateInputViewShown() && preferences.getCurrent().hardwareKeyboardConnected;
    }

    /**
     * Builds an EditorInfo from the in-keyboard field so settings and layout see it like an app
     * field, with this package as owner and initial caps mode masked from its input type.
     */
    public void attachEditText(KeyboardEditText text) {
        editor.EditorInfoWrapper.tag(text, "keyboard_edit_text_field");
        EditorInfo info = new EditorInfo();
        info.actionId = text.getImeActionId();
        info.imeOptions = text.getImeOptions();
        info.inputType = text.getInputType();
        info.actionLabel = text.getImeActionLabel();
        info.label = text.getImeActionLabel();
        info.packageName = getPackageName();
        info.privateImeOptions = text.getPrivateImeOptions();
        info.fieldId = text.getId();
        info.initialSelEnd = text.getSelectionEnd();
        info.initialSelStart = text.getSelectionStart();
        info.initialCapsMode = text.getInputType() & 0x4000;
        // Host editor info and connection are captured only on the first attach; a second attach
        // keeps the host's values rather than storing the previous edit text's.
        if (savedInput == null) {
            savedEditorInfo = getCurrentInputEditorInfo();
        }
        text.setUpdateSelectionCallback(this);
        editorInfo = info;
        editText = text;
        inputConnection = text.onCreateInputConnection(info);
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(text, 2);
        // The connection of the host app is kept to restore it when the edit text goes away
        if (savedInput == null) {
            (savedInput = inputLogic.connection).setSuspended(true);
        }
        // The provider reads the inputConnection field at each call, so the rich connection
        // follows that field; detachEditText nulls it along with inlineInput.
        RichInputConnection inlineConnection = inlineInput = new RichInputConnection(
                new connection.InputConnectionProvider() {
                    @Override
                    public InputConnection get() {
                        return DeshSoftKeyboard.this.inputConnection;
                    }
                }, inputLogic);
        // The swap comes before the reloads: reloadConnection, the keyboard reload and
        // loadKeyboard all read settings and state from the edit text's connection and EditorInfo.
        InputLogic input = inputLogic;
        input.connection = inlineConnection;
        input.reloadConnection();
        topView.closePanels();
        mKeyboardSwitcher.reloadKeyboard();
        loadKeyboard();
        clearSuggestions();
        refreshTopViewActions();
        sessionHelper.refresh();
        inputWatcher.onEditTextAttached();
        PerformanceAnalytics.reset();
        inputLogic.onEditTextAttached();
        predictionTracker.onEditTextAttached();
        inputLogic.refreshEditorState();
    }

    /**
     * The gesture start goes to inputLogic with settings, switcher and handler, which it may use
     * to post results, then the switcher and top view hear of it.
     */
    @Override
    public void onGestureStarted() {
        inputLogic.onStartGesture(preferences.getCurrent(), mKeyboardSwitcher, messageHandler);
        inputLogic.onInputHandled();
        mKeyboardSwitcher.onTextChanged();
        topView.onGestureStarted();
        PerformanceAnalytics.logEvent(inputLogic.connection, PerformanceAnalytics.Event.GestureStart.INSTANCE);
    }

    /**
     * Run by message 9, ten seconds after an input view finished, unless onStartInputView removed
     * the message first.
     */
    protected void onIdleCleanup() {
        mKeyboardSwitcher.onIdleCleanup();
    }

    public boolean isLatinOrNativeLayout() {
        return InputLayouts.getCurrent() == KeyboardLayoutType.LATIN
                || InputLayouts.getCurrent() == KeyboardLayoutType.NATIVE_LAYOUT;
    }

    /**
     * Goes through showSuggestions, so an empty strip follows the same path as real results; with
     * no entries no shortcut is added.
     */
    public void clearSuggestions() {
        showSuggestions(SuggestedWords.empty());
    }

    /**
     * With confirm the row is removed only from the confirmation's callback; without it, at once.
     */
    @Override
    public void removeEmojiRow(boolean confirm) {
        if (confirm) {
            DeshSoftKeyboard keyboard = this;
            EmojiRow.confirmRemoval(this, () -> keyboard.disableEmojiRow());
            return;
        }
        disableEmojiRow();
    }

    /**
     * The whole field is emptied in one batch edit so the editor sees composition end, selection
     * collapse and delete as one change.
     */
    public void clearText(boolean updateShiftState) {
        RichInputConnection richConnection = inputLogic.connection;
        richConnection.beginBatchEdit();
        richConnection.finishComposingText();
        ExtractedText text = richConnection.getExtractedText();
        if (text != null) {
            int selectionEnd = text.selectionEnd;
            // A selection is collapsed to its end first, so the delete below removes text before
            // and after the cursor.
            if (selectionEnd != text.selectionStart) {
                richConnection.setSelection(selectionEnd, selectionEnd);
            }
        }
        // Example: field "hello" yields deleteSurroundingText(5, 5), covering any cursor position
        // in that text.
        if (text != null && !TextUtils.isEmpty(text.text)) {
            // Deletes as many characters before and after the cursor as the extracted text holds.
            // When no text could be extracted, nothing is deleted.
            richConnection.deleteSurroundingText(text.text.length(), text.text.length());
        }
        richConnection.endBatchEdit();
        // Composing state is reset after the edit so inputLogic holds no word that was just
        // deleted.
        inputLogic.resetComposingState();
        if (updateShiftState) {
            mKeyboardSwitcher.requestUpdatingShiftState(getCurrentAutoCapsState(), getCurrentRecapitalizeState());
        }
    }

    public boolean isEditTextAttached() {
        return inlineInput != null;
    }

    public void refreshTopViewActions() {
        TopView topView = this.topView;
        if (topView != null) {
            topView.refreshActions();
        }
    }

    @Override
    public boolean isHighlightActive() {
        return keyHighlighter.isActive();
    }

    public void closeGame() {
        gameController.close();
    }

    public boolean isAiPredictionShown() {
        AiPredictor predictor = this.aiPredictor;
        return predictor != null && predictor.isShown();
    }

    /**
     * Empty results clear the strip. Otherwise scores fall by rank from Integer.MAX_VALUE: results
     * "cat" and "cut" score MAX_VALUE and MAX_VALUE - 1, so the recognizer's order is kept.
     * inputLogic gets the list before the strip shows it.
     */
    @Override
    public void onHandwritingResults(List<String> results) {
        if (results.isEmpty()) {
            clearSuggestions();
            return;
        }
        ArrayList<SuggestedWords.SuggestedWordInfo> infos = new ArrayList<>();
        int rank = 0;
        for (String result : results) {
            infos.add(new SuggestedWords.SuggestedWordInfo(result, Integer.MAX_VALUE - rank, 8,
                    Dictionary.DICTIONARY_HANDWRITING, false));
            rank++;
        }
        SuggestedWords suggestedWords = new SuggestedWords(infos, null, false, SuggestedWords.INPUT_STYLE_DEFAULT);
        inputLogic.applySuggestions(preferences.getCurrent(), suggestedWords, mKeyboardSwitcher);
        refreshVellaBex();
        showSuggestionStrip(suggestedWords, false);
        topView.onHandwritingResults();
        refreshTutorial();
    }

    /**
     * True when any of eight surfaces is open, from the media panel to the strip popup;
     * translation and sticker suggestions are read without null checks, so this needs onCreate to
     * have run.
     */
    public boolean isAnyPanelOpen() {
        return mKeyboardSwitcher.isMediaPanelShown() || translationManager.isOpen() || stickerSuggestions.isShown()
                || panelController.isOpen() || selectionTracker.isActive() || vellaBex.isOpen()
                || writingAssistantController.isOpen() || stripController.isShown();
    }

    /**
     * Internal codes such as the close code -25 and the screen codes used by the top-view
     * callbacks travel the same path as key presses.
     */
    @Override
    public void sendCode(int code, int x, int y, boolean isKeyRepeat) {
        keyevents.KeyEventSender.sendKeyEvent(this, code, x, y, isKeyRepeat);
    }

    /**
     * The typed word is normalized into the composer before the request. A result holder, kept on
     * the composer, is created only when the request keeps transliteration and the word is not
     * empty; the engine gets word, previous words, holder and request.
     */
    public void requestSuggestions(SuggestionRequest.Reason reason) {
        SuggestionRequest request = SuggestionRequest.create(this, reason);
        String typedWord = inputLogic.getTypedWord();
        inputLogic.composer.setNormalizedWord(suggestions.WordNormalizer.normalize(typedWord));
        holders.ResultHolder<SuggestedWords> holder;
        if (!request.skipsTransliteration() && !typedWord.isEmpty()) {
            holder = new holders.ResultHolder<>("HolderTransliteration", typedWord);
            inputLogic.composer.setHolder(holder);
        } else {
            holder = null;
        }
        String previousWords = inputLogic.connection.getPreviousWords();
        suggestionEngine.requestSuggestions(typedWord, previousWords, holder, request);
    }

    public boolean isSelectionTrackerActive() {
        return selectionTracker.isActive();
    }

    public void markTypingSessionDirty() {
        TypingHistory.get(this).setDirty(true);
    }

    @Override
    public void onGestureCancelled() {
        PerformanceAnalytics.logEvent(inputLogic.connection, PerformanceAnalytics.Event.GestureCancel.INSTANCE);
        mKeyboardSwitcher.onTextChanged();
    }

    /**
     * Every pending request is cancelled and the composer's holder and normalized word are cleared
     * before the path is chosen, so no stale result can arrive. A hidden strip is just emptied.
     */
    public void updateSuggestions(SuggestionRequest.Reason reason) {
        topView.clearHighlight();
        messageHandler.cancelSuggestionStripUpdate();
        suggestionEngine.cancel();
        inputLogic.cancelPendingSuggestions();
        MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (view != null) {
            view.cancelPreviews();
        }
        inputLogic.composer.setHolder(null);
        inputLogic.composer.setNormalizedWord(null);
        if (!isSuggestionStripVisible()) {
            clearSuggestions();
            return;
        }
        // Nothing composing: Latin or native layouts ask inputLogic in fixed-width mode and the
        // engine otherwise; other layouts, handwriting for example, request nothing.
        if (inputLogic.composer.getText().isEmpty()) {
            if (isLatinOrNativeLayout()) {
                if (InputLayouts.isFixedWidth()) {
                    inputLogic.requestAospSuggestions();
                    return;
                }
                requestSuggestions(reason);
                return;
            }
        } else if (InputLayouts.getCurrent() == KeyboardLayoutType.NATIVE_LAYOUT
                && SuggestionEngine.isPredictionEnabled()) {
            switch (app.layout.LayoutSelector.getPredictorType()) {
                case AOSP:
                    inputLogic.requestAospSuggestions();
                    return;
                case NATIVE_LAYOUT_PREDICTOR:
                    requestSuggestions(reason);
                    return;
                default:
                    break;
            }
        } else if (InputLayouts.getCurrent() == KeyboardLayoutType.LATIN) {
            if (InputLayouts.isTransliterationEnabled()) {
                requestSuggestions(reason);
                return;
            }
            inputLogic.requestAospSuggestions();
        }
    }

    /**
     * With no top view yet the top view counts as idle.
     */
    public boolean isTopViewIdle() {
        TopView topView = this.topView;
        if (topView == null) {
            return true;
        }
        return topView.getState().textSticker.idle;
    }

    public boolean isFloatingModeAvailable() {
        return preferences.getCurrent().floatingEnabled && !isFloatingModeBlocked();
    }

    /**
     * Engine results go straight to the strip; whether they came from a cache does not change how
     * they are shown.
     */
    @Override
    public void onSuggestionsReady(SuggestedWords suggestedWords, boolean autoCorrect, boolean fromCache) {
        showSuggestionStrip(suggestedWords, autoCorrect);
    }

    /**
     * Gives the key feedback player its settings, audio manager and vibrator. Sound plays only
     * when it is on in settings and the ringer is normal, so this runs again on ringer changes.
     */
    private void setUpKeyFeedback() {
        KeyFeedbackPlayer player = KeyFeedbackPlayer.instance;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        player.audioManager = audioManager;
        player.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        player.settings = preferences.getCurrent();
        // Example: sound on in settings but the ringer in silent or vibrate mode leaves
        // soundEnabled false; a missing audio service does the same.
        player.soundEnabled = player.settings.sound && audioManager != null
                && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    /**
     * After InputModeManager switched the input layout and rebuilt the keyboard: suggestions
     * follow the new layout.
     */
    public void onLanguageSwitched(app.suggestions.SwitchReason reason) {
        updateSuggestions(SuggestionRequest.Reason.UPDATE_SELECTION_OR_KEYBOARD_OPEN);
    }

    public void performHapticOnRoot() {
        KeyFeedbackPlayer.instance.playKeyHaptic(getKeyboardRootView());
    }

    public boolean isKeyboardPanelShown() {
        return mKeyboardSwitcher.isKeyboardPanelShown();
    }

    /**
     * While an edit text is attached its connection is returned, so every caller of this method
     * writes into that field; getSystemInputConnection bypasses it.
     */
    @Override
    public InputConnection getCurrentInputConnection() {
        InputConnection connection = inputConnection;
        if (connection != null) {
            return connection;
        }
        return super.getCurrentInputConnection();
    }

    /**
     * Same override for EditorInfo: the edit text's while attached, else the platform's;
     * getSystemEditorInfo bypasses it.
     */
    @Override
    public EditorInfo getCurrentInputEditorInfo() {
        EditorInfo info = editorInfo;
        if (info != null) {
            return info;
        }
        return super.getCurrentInputEditorInfo();
    }

    /**
     * Code -16 opens the layout selector and code -5 is reported to onBackspace before the key
     * filter, so both happen even for consumed keys; the switcher, game and press tracker also see
     * every key.
     */
    @Override
    public void onCodeInput(int code, int x, int y, int repeatCount) {
        touchlog.TouchLog.record(x, y, code);
        if (code == -16) {
            InputLayouts.showSelector(this, keyboardPopupManager);
        }
        if (code == -5) {
            PerformanceAnalytics.onBackspace(inputLogic.connection);
        }
        mKeyboardSwitcher.onCodeInput(code);
        gameController.onKey(code);
        keyPressTracker.onKey(code);
        if (!keyFilter.shouldConsume(code)) {
            // For code 10 the AI predictor's pending text is read before the key is processed and
            // restored after, so processing the key does not lose it.
            String pendingText;
            if (code == 10) {
                pendingText = aiPredictor.getPendingText();
            } else {
                pendingText = null;
            }
            MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
            // Touch coordinates are converted to the main view's key coordinates; this path
            // expects the main keyboard view to exist.
            int keyX = view.getKeyX(x);
            int keyY = view.getKeyY(y);
            onEvent(buildKeyData(mapShiftCode(code), keyX, keyY, repeatCount));
            if (code == -32 || code == -33) {
                InputLayouts.onLayoutKey(this, code);
            }
            layoutSwitchNotifier.onKey(code);
            notifyStripKeyInput();
            refreshVellaBex();
            if (pendingText != null) {
                aiPredictor.restorePendingText(pendingText);
            }
            // Only enter in a host field is recorded in typing history, named by the editor's
            // action; an attached edit text is skipped.
            if (code == 10 && !isEditTextAttached()) {
                String action = viewutils.EditorActionNames.describe(
                        viewutils.EditorActionNames.getAction(getCurrentInputEditorInfo()));
                TypingHistory.get(this).onEnterPressed(action);
            }
            if (code == -5) {
                pasteHelper.onBackspace();
            }
            refreshHandwritingSuggestions();
            // Code -5 is left out here because the onBackspace call above already counted it.
            if (code != -5) {
                PerformanceAnalytics.onKey(code, inputLogic.connection);
            }
        }
    }

    public int getKeyboardHeight() {
        return mKeyboardSwitcher.getKeyboardHeight();
    }

    public boolean isMediaPanelShown() {
        return mKeyboardSwitcher.isMediaPanelShown();
    }

    /**
     * The switcher is told before the platform hides the window.
     */
    @Override
    public void hideWindow() {
        mKeyboardSwitcher.onHideWindow();
        super.hideWindow();
    }

    @Override
    public void onInputReleased() {
        inputLogic.finishCursorMove();
    }

    public void refreshStickersAndText() {
        hideStickerSuggestions();
        updateTextStickerFromText();
    }

    /**
     * While a cursor move is still pending, a delayed suggestion update, message 4, is posted and
     * the actions refresh waits; otherwise the top view's actions are refreshed now.
     */
    @Override
    public void onSlideCursor(int x, int y) {
        inputLogic.moveCursor(x, y, true);
        PerformanceAnalytics.reset();
        if (isCursorMovePending()) {
            messageHandler.postUpdateSuggestions(true);
            return;
        }
        refreshTopViewActions();
    }

    /**
     * Without a loaded keyboard the result comes from IntArrays.filled for codes.length entries
     * with -1 arguments instead of real coordinates.
     */
    public int[] getKeyCoordinates(int[] codes) {
        KeyboardModel keyboard = mKeyboardSwitcher.getKeyboard();
        if (keyboard == null) {
            return util.IntArrays.filled(codes.length, -1, -1);
        }
        return keyboard.getCoordinates(codes);
    }

    /**
     * Sorts a committed word into analytics. Clipboard shortcuts, then gestures, then commands
     * return early; the rest split into native layout and the Latin or native branch. Positions
     * are logged one-based, so position 0 reports as "1".
     */
    public void logWordCommit(String typedWord, PickedSuggestion picked, boolean isAuto,
            com.ixtebex.keyboard.input.wordcomposer.ComposerSnapshot snapshot, ArrayList<KeyInput> events,
            boolean includeEvents, SuggestedWords.SuggestedWordInfo info, boolean isRewrite) {
        boolean equals = picked.getWord().equals(typedWord);
        int online;
        if (picked.getKind() == PickedSuggestion.Kind.ONLINE) {
            online = 1;
        } else {
            online = 0;
        }
        int userNative = picked.getKind() == PickedSuggestion.Kind.USER_NATIVE_WORD ? 1 : 0;
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        predictionTracker.onSuggestionPicked(info, picked, isAuto);
        boolean isShortcut = info.isClipboardShortcut();
        String mode = "native";
        if (isShortcut) {
            Analytics.logUnique(AnalyticsEvent.SUGGESTION_USER_SHORTCUT);
            AnalyticsEvent event = AnalyticsEvent.WORD_OTHER;
            String position = "" + (picked.position + 1);
            // Mode: "handwriting" and "native_layout" by layout; in any other layout "native" in
            // native mode, else "english".
            switch (InputLayouts.getCurrent()) {
                case HANDWRITING:
                    mode = "handwriting";
                    break;
                case NATIVE_LAYOUT:
                    mode = "native_layout";
                    break;
                default:
                    if (inputLogic.isNativeMode()) {
                        break;
                    }
                    mode = "english";
                    break;
            }
            Analytics.logParams(event, "type", "user_shortcut", "position", position, "mode", mode);
            return;
        }
        if (picked.isGesture()) {
            if (picked.position != 0) {
                Analytics.logUnique(AnalyticsEvent.GESTURE_ALTERNATE_SUGGESTION);
                Analytics.logParams(AnalyticsEvent.WORD_GESTURE_ALTERNATE, "position", "" + (picked.position + 1));
                TypingEventLog.log(new TypingEvent.SuggestionPicked(picked.getWord(), picked.position + 1, isAuto));
            }
            WordStats.getInstance().countGestureWord();
            return;
        }
        if (picked.isCommand()) {
            if (game.GameController.findCommand(picked.getWord(), inputLogic.connection) != null) {
                refreshPanel();
            }
            // A command picked at position 0 logs nothing further.
            if (picked.position != 0) {
                TypingEventLog.log(new TypingEvent.SuggestionPicked(picked.getWord(), picked.position + 1, isAuto));
                return;
            }
        } else {
            refreshPanel();
            // In the native layout, next-word picks and prediction-enabled picks log and return;
            // with prediction off nothing more is logged.
            if (InputLayouts.getCurrent() == KeyboardLayoutType.NATIVE_LAYOUT) {
                WordStats.getInstance().countNativeLayoutWord();
                if (picked.getKind() == PickedSuggestion.Kind.NEXT_WORD_NATIVE) {
                    Analytics.log(AnalyticsEvent.NATIVE_LAYOUT_NEXT_WORD);
                    return;
                }
                if (SuggestionEngine.isPredictionEnabled()) {
                    TypingEventLog.log(new TypingEvent.SuggestionPicked(picked.getWord(), picked.position + 1, isAuto));
                    Analytics.log(AnalyticsEvent.NATIVE_LAYOUT_WORD);
                    return;
                }
            } else {
                if (info.isCorrection()) {
                    corrections.CorrectionLog.log(info);
                }
                // The five-way choice: same word in native mode, same word in English, a user
                // native word, a native pick, or an English pick; each logs its own event.
                if (equals && inputLogic.isNativeMode()) {
                    WordStats.getInstance().countEnglishWord();
                    Analytics.logParams(AnalyticsEvent.WORD_EN, "mode", "native", "position",
                            "" + (picked.position + 1), "type", "same");
                    TypingEventLog.log(TypingEvent.SameWord.INSTANCE);
                } else if (equals) {
                    WordStats.getInstance().countEnglishWord();
                    Analytics.logParams(AnalyticsEvent.WORD_EN, "mode", "english", "type", "same");
                    TypingEventLog.log(TypingEvent.SameWord.INSTANCE);
                } else if (userNative != 0) {
                    Analytics.logParams(AnalyticsEvent.WORD_OTHER, "type", "user_native", "position",
                            "" + (picked.position + 1), "mode", inputLogic.isNativeMode() ? "native" : "english");
                    Analytics.logUnique(AnalyticsEvent.USER_NATIVE_WORD_USED);
                } else if (inputLogic.isNativeMode()) {
                    Analytics.logParams(AnalyticsEvent.WORD_NATIVE, "type", picked.getNativeSource(), "position",
                            "" + (picked.position + 1), "auto", "" + isAuto);
                    TypingEventLog.log(new TypingEvent.SuggestionPicked(picked.getWord(), picked.position + 1, isAuto));
                } else {
                    WordStats.getInstance().countEnglishWord();
                    Analytics.logParams(AnalyticsEvent.WORD_EN, "mode", "english", "position",
                            "" + (picked.position + 1), "type", picked.getEnglishSource());
                    TypingEventLog.log(new TypingEvent.SuggestionPicked(picked.getWord(), picked.position + 1, isAuto));
                }
                if (inputLogic.isNativeMode()) {
                    if (picked.position == 0) {
                        Analytics.logAutoMode(isAuto ? "auto" : "manually");
                    }
                    speechController.onWordCommitted(typedWord, picked, info);
                    if (equals) {
                        Analytics.logUnique(AnalyticsEvent.PREDICTION_ML_SAME_WORD);
                    } else {
                        WordStats.getInstance().countNativeWord();
                        // Milestones are logged on powers of two
                        if (WordStats.getInstance().getNativeWordCount() > 0
                                && (WordStats.getInstance().getNativeWordCount()
                                        & WordStats.getInstance().getNativeWordCount() - 1) == 0) {
                            // Example: native word counts 1, 2, 4 and 8 log "word_1", "word_2",
                            // "word_4" and "word_8"; count 6 does not, since 6 & 5 is 4.
                            Analytics.logMilestone(String.format(Locale.ENGLISH, "word_%d",
                                    Integer.valueOf(WordStats.getInstance().getNativeWordCount())));
                        }
                        if (picked.getKind() == PickedSuggestion.Kind.NEXT_WORD_NATIVE) {
                            Analytics.logUnique(AnalyticsEvent.NEXT_WORD_NATIVE);
                        } else if (picked.isPrediction()) {
                            Analytics.logUnique(AnalyticsEvent.PREDICTION_NATIVE);
                        } else {
                            Analytics.logUnique(AnalyticsEvent.TRANSLITERATION_NATIVE);
                        }
                        Analytics.logNativeWord(true, online == 1, picked.position + 1,
                                currentInputEditorInfo.packageName, isRewrite);
                    }
                    wordCommitLogger.onNativeWordCommitted(info, picked, typedWord, online, equals, isAuto, snapshot,
                            events, includeEvents);
                    return;
                }
                // English mode: every commit logs a native-word event with false flags; next-word
                // predictions stop there, and only picks made by hand log the English word event.
                Analytics.logNativeWord(false, false, picked.position + 1, currentInputEditorInfo.packageName,
                        isRewrite);
                if (info.isNextWordPrediction()) {
                    Analytics.logUnique(AnalyticsEvent.NEXT_WORD_ENGLISH);
                    return;
                }
                if (!isAuto) {
                    Analytics.logEnglishWord(picked, currentInputEditorInfo.packageName, isRewrite, equals);
                }
            }
        }
    }

    public void closeAndRefresh() {
        sendCloseCode();
        refreshStickersAndText();
    }

    /**
     * Records usage, recents and analytics first. With toEditText while an edit text is attached,
     * the emoji goes through the parked savedInput connection; otherwise composing finishes, it is
     * committed through the current connection and the strip empties.
     */
    @Override
    public void onEmojiClicked(String label, String emoji, String emojiKey, boolean toEditText) {
        TypingEventLog.log(new TypingEvent.EmojiTyped(emoji));
        mKeyboardSwitcher.onTextChanged();
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        emojiusage.EmojiUsage.get(this).record(emojiKey);
        recent.RecentEmojiStore.getInstance().addEmoji(emojiKey);
        Analytics.logEmoji(emojiKey, label, currentInputEditorInfo.packageName);
        RichInputConnection saved;
        if (toEditText && (saved = savedInput) != null) {
            saved.commitEmoji(emoji);
        } else {
            logging.Breadcrumbs.log("onEmojiClicked");
            inputLogic.finishComposingText();
            commitText(emoji);
            clearSuggestions();
        }
        refreshTopViewSuggestions();
        // inputLogic hears of the emoji when no edit text is attached, or when it went through
        // savedInput.
        if (savedInput == null || toEditText) {
            inputLogic.onEmojiCommitted(emoji, emojiKey);
        }
        // Both refresh flags are set so the emoji row and other emoji views rebuild with the new
        // recent emoji on their next refresh.
        EmojiRow.needsRefresh = true;
        emojistate.EmojiRefreshState.INSTANCE.setNeedsRefresh(true);
    }

    public int getCurrentAutoCapsState() {
        return inputLogic.getCurrentAutoCapsState(preferences.getCurrent());
    }

    public void refreshSessionHelper() {
        sessionHelper.refresh();
    }

    /**
     * Typing history hears of screen off, the tile popup closes, performance data is flushed and
     * the session timer resets.
     */
    @Override
    public void onScreenOff() {
        TypingHistory.get(this).onScreenOff();
        dismissPromotedTilePopup();
        PerformanceAnalytics.flush(this);
        sessionTimer.reset();
    }

    /**
     * The controller takes the mode first, then the top view shows or hides the sticker bar and
     * the prediction tracker is told.
     */
    public void setTextStickerMode(boolean enabled) {
        textStickerManager.setMode(enabled);
        if (enabled) {
            topView.showTextStickerBar();
        } else {
            topView.hideTextStickerBar();
        }
        predictionTracker.onTextStickerModeChanged();
    }

    /**
     * Shown like any list, then on the main view; isTail marks the final result, the only one that
     * logs gesture events. Message 3 arrives here with arg1 1 for tail and 2 otherwise.
     */
    void showGestureSuggestions(SuggestedWords suggestedWords, boolean isTail) {
        showSuggestionsAndNotify(suggestedWords);
        mKeyboardSwitcher.getMainKeyboardView().showGestureSuggestions(suggestedWords, isTail);
        if (isTail) {
            Analytics.logUnique(AnalyticsEvent.GESTURE_MADE);
            Analytics.logParams(AnalyticsEvent.WORD_GESTURE);
        }
    }

    /**
     * Message 5 is posted before loadSettings, so while it is still queued loadSettings skips the
     * unconditional dictionary reset; when message 5 runs it posts the dictionary timeout and
     * reloads only on a locale change. The keyboard restarts only if the main view exists.
     */
    public void loadKeyboard() {
        messageHandler.postReloadSettings();
        loadSettings();
        if (mKeyboardSwitcher.getMainKeyboardView() != null) {
            int autoCapsState = getCurrentAutoCapsState();
            mKeyboardSwitcher.startInput(getCurrentInputEditorInfo(), autoCapsState, getCurrentRecapitalizeState());
            topView.onKeyboardLoaded();
        }
    }

    /**
     * The wrapper carries both the current EditorInfo, possibly the edit text's, and the
     * platform's, so settings can read either. Key feedback is set up again from the new values.
     */
    public void loadSettings() {
        Locale locale = locales.Locales.current();
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        editor.EditorInfoWrapper wrapper = new editor.EditorInfoWrapper(currentInputEditorInfo,
                super.getCurrentInputEditorInfo());
        preferences.loadSettings(this, wrapper);
        setUpKeyFeedback();
        // Called from onCreate no message 5 is queued, so dictionaries are reset unconditionally
        // there.
        if (!messageHandler.hasPendingSettingsReload()) {
            resetDictionaries(locale);
        }
        reloadDictionariesIfNeeded();
    }

    /**
     * Edit-text selection changes are used only while that edit text is attached; host changes
     * arrive through onUpdateSelection instead.
     */
    @Override
    public void onEditTextSelectionChanged(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd) {
        if (inlineInput == null) {
            return;
        }
        handleSelectionUpdate(oldSelStart, oldSelEnd, newSelStart, newSelEnd);
    }

    public String getCurrentInputKey() {
        return currentInputKey;
    }

    /**
     * The pack id goes to usage and recents, both refresh flags are set and the row refreshed at
     * once, then media, AI predictor and dialogs follow.
     */
    public void onEmojiPackSelected(emojipack.EmojiPack pack) {
        emojiusage.EmojiUsage.get(this).setPack(pack.getId());
        recent.RecentEmojiStore.getInstance().setPack(pack.getId());
        EmojiRow.needsRefresh = true;
        emojistate.EmojiRefreshState.INSTANCE.setNeedsRefresh(true);
        refreshEmojiRow();
        mKeyboardSwitcher.mediaController.refresh();
        aiPredictor.refresh();
        dialogManager.dismissAll();
    }

    /**
     * The stub is made visible and inflated before the game controller is shown in the host from
     * KeyboardViewController.getGameHost.
     */
    public void showGameView() {
        mKeyboardSwitcher.getGameStub().setVisibility(View.VISIBLE);
        mKeyboardSwitcher.getGameStub().inflate(View.class);
        gameController.show(KeyboardViewController.getGameHost(this));
    }

    @Override
    public void onInputRefreshRequested() {
        inputLogic.onInputRefresh(messageHandler);
    }

    public int getCurrentRecapitalizeState() {
        return inputLogic.getCurrentRecapitalizeState();
    }

    /**
     * The key is processed with current settings, keyboard and input state, the result applied,
     * and only then is shift state updated with the new text.
     */
    public void onEvent(KeyInput input) {
        applyInputResult(inputLogic.onCodeInput(preferences.getCurrent(), input, mKeyboardSwitcher.getKeyboardState(),
                mKeyboardSwitcher.getInputState(), messageHandler));
        updateShiftState(input);
    }

    public void sendCloseCode() {
        sendCode(-25, -1, -1, false);
    }

    @Override
    public String getPreviousWords(int count) {
        return inputLogic.connection.getPreviousWords();
    }

    public ViewGroup getKeyboardContainer() {
        return mKeyboardSwitcher.getKeyboardContainer();
    }

    /**
     * The platform's finish runs first, then the main view, if any, is told it is closing.
     */
    void finishInputInternal() {
        super.onFinishInput();
        MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (view != null) {
            view.closing();
        }
    }

    /**
     * Nothing is shown before the top view exists; the original word is copied to a String for the
     * revert content.
     */
    public void showWordRevert(com.ixtebex.keyboard.input.wordcomposer.RevertInfo revertInfo) {
        TopView topView = this.topView;
        if (topView != null) {
            topView.showWordRevert(new com.ixtebex.topview.TopViewState.Content.WordRevert(revertInfo.position,
                    revertInfo.originalWord.toString()));
        }
    }

    /**
     * Example: root height 800 at window y 200 gives inputHeight 1000; a visible height of 700
     * gives topY 300, the top of the touchable keyboard area in window coordinates.
     */
    @Override
    public void onComputeInsets(InputMethodService.Insets insets) {
        super.onComputeInsets(insets);
        if (mKeyboardSwitcher.isInputViewCreated()) {
            View inputView = mKeyboardSwitcher.getInputView();
            if (inputView != null) {
                int inputHeight = mKeyboardSwitcher.getBinding().root.getHeight();
                // Insets are window coordinates: the root's bottom in the window, which in fullscreen
                // lies below the extract area.
                int[] rootAt = new int[2];
                mKeyboardSwitcher.getBinding().root.getLocationInWindow(rootAt);
                inputHeight += rootAt[1];
                // With a hardware keyboard and the input view not shown, both insets sit at the
                // root's bottom, so no app content is covered.
                if (isHardwareKeyboardConnected() && !inputView.isShown()) {
                    insets.contentTopInsets = inputHeight;
                    insets.visibleTopInsets = inputHeight;
                    mKeyboardSwitcher.getInsetsHelper().apply(insets);
                    return;
                }
                int topY = inputHeight - mKeyboardSwitcher.getVisibleHeight();
                if (inputView.isShown()) {
                    int inputWidth = inputView.getWidth();
                    // The keyboard rectangle reaches 100 pixels below the root's bottom; with the
                    // numbers above it spans y 300 to 1100.
                    Rect keyboardRect = new Rect(0, topY, inputWidth, inputHeight + 100);
                    Region keyboardRegion = new Region(keyboardRect);
                    Region topRegion;
                    // Text sticker shown: a strip the sticker's height plus its two margins above
                    // topY, joined with a square of menu icon size at the right edge just above
                    // topY.
                    if (textStickerManager.isShown()) {
                        int stickerTop = topY - (getResources().getDimensionPixelSize(res.Dimens.textStickerTopMargin)
                                + getResources().getDimensionPixelSize(res.Dimens.textStickerBarMargin)
                                + textStickerManager.getHeight());
                        int stickerBottom = textStickerManager.getHeight() + stickerTop;
                        Rect stickerRect = new Rect(0, stickerTop, inputWidth, stickerBottom);
                        topRegion = new Region(stickerRect);
                        int iconSize = getResources().getDimensionPixelSize(res.Dimens.menuIconSize);
                        int iconTop = topY - iconSize;
                        Rect iconRect = new Rect(inputWidth - iconSize, iconTop, inputWidth, iconSize + iconTop);
                        topRegion.op(topRegion, new Region(iconRect), Region.Op.UNION);
                    } else if (!isClipboardDialogShown() && !dialogManager.isAnyShown()) {
                        // With no dialog showing: expanded sticker suggestions make everything
                        // from the window top to one suggestion height above topY touchable;
                        // collapsed ones make only their bounds there; otherwise the extra region
                        // is empty.
                        if (stickerSuggestions.isExpanded()) {
                            int bottom = topY - getResources().getDimensionPixelSize(res.Dimens.stickerSuggestionHeight);
                            Rect rect = new Rect(0, 0, inputWidth, bottom);
                            topRegion = new Region(rect);
                            topRegion.op(topRegion, Region.Op.UNION);
                        } else if (stickerSuggestions.isCollapsedShown()) {
                            Rect bounds = stickerSuggestions.getBounds();
                            int left = getResources().getDimensionPixelSize(res.Dimens.stickerSuggestionPadding);
                            int right = bounds.width() + left;
                            int top = topY - getResources().getDimensionPixelSize(res.Dimens.stickerSuggestionHeight)
                                    - bounds.height();
                            int bottom = topY - getResources().getDimensionPixelSize(res.Dimens.stickerSuggestionHeight);
                            Rect rect = new Rect(left, top, right, bottom);
                            topRegion = new Region(rect);
                        } else {
                            Rect rect = new Rect(0, 0, 0, 0);
                            topRegion = new Region(rect);
                        }
                    } else {
                        // A dialog is showing: a full-width band of inputHeight ending at topY;
                        // with the numbers above, y -700 to 300.
                        int top = topY - inputHeight;
                        Rect rect = new Rect(0, top, inputWidth, inputHeight + top);
                        topRegion = new Region(rect);
                        topRegion.op(topRegion, Region.Op.UNION);
                    }
                    // The emoji popup, when visible, and the keyboard popup's bounds are added to
                    // the union; the promoted tiles then see the final region.
                    insets.touchableInsets = 3;
                    Region touchableRegion = new Region();
                    Region.Op op = Region.Op.UNION;
                    touchableRegion.op(keyboardRegion, topRegion, op);
                    if (mKeyboardSwitcher.getEmojiPopup() != null
                            && mKeyboardSwitcher.getEmojiPopup().getVisibility() == 0) {
                        Rect hitRect = new Rect();
                        mKeyboardSwitcher.getEmojiPopup().getHitRect(hitRect);
                        touchableRegion.op(hitRect, op);
                    }
                    if (keyboardPopupManager.isShown()) {
                        Rect popupRect = keyboardPopupManager.getBounds();
                        if (popupRect != null) {
                            touchableRegion.op(popupRect, op);
                        }
                    }
                    insets.touchableRegion.set(touchableRegion);
                    vellaBex.onInsetsComputed(insets.touchableRegion);
                }
                // With the input view not shown, only the content and visible insets are set, at
                // topY; the touchable region is left unchanged.
                insets.contentTopInsets = topY;
                insets.visibleTopInsets = topY;
                mKeyboardSwitcher.getInsetsHelper().apply(insets);
                return;
            }
        }
    }

    /**
     * An attached edit text is detached first. An orientation change reaches the switcher only
     * while the input view is shown, and always reaches inputLogic and the score view. A hardware
     * keyboard change updates the stored flag, and if a keyboard is now connected the input view
     * state resets. The platform hears last.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        detachEditText();
        dismissPromotedTilePopup();
        SettingsValues values = preferences.getCurrent();
        if (values.orientation != configuration.orientation) {
            if (isInputViewShown()) {
                mKeyboardSwitcher.onOrientationChanged();
            }
            inputLogic.onOrientationChanged(preferences.getCurrent());
            qualaRiaScore.onOrientationChanged();
        }
        if (values.hardwareKeyboardConnected != Settings.hasHardwareKeyboard(configuration)) {
            values.hardwareKeyboardConnected = Settings.hasHardwareKeyboard(getResources().getConfiguration());
            if (isHardwareKeyboardConnected()) {
                resetInputViewState();
            }
        }
        super.onConfigurationChanged(configuration);
    }

    /**
     * Startup order matters: Settings.init precedes every settings read, the translation
     * controller exists before voice typing takes it, the switcher is initialized before the
     * platform's onCreate, and controllers are built before loadSettings. The performance trace
     * covers the whole method.
     */
    @Override
    public void onCreate() {
        Trace trace = com.google.firebase.perf.FirebasePerformance.startTrace("on_create_service");
        ThreadChecks.verify(false, new DebugCheck());
        // The application-level init runs here only if the application has not done it yet.
        if (!IxteBexApplication.initialized) {
            IxteBexApplication.init(getApplicationContext());
        }
        DeviceProfile.evaluate();
        fonts.Fonts.preload();
        Settings.init(this);
        prefs.PrefsMigration.migrate(PreferenceManager.getDefaultSharedPreferences(this));
        translationManager = new translate.TranslationController(this);
        nativeVoiceTyping = new app.voice.VoiceTypingController(this, translationManager);
        // Registers a callback for the current connection; each call refreshes sticker suggestions
        // and the text sticker.
        render.TextRenderer.register(inputLogic.connection, (connection, mode) -> refreshStickersAndText());
        voicePromptController = new app.voiceprompt.VoicePromptController(this);
        mKeyboardSwitcher.init(this);
        setUpKeyFeedback();
        assistant.KeyboardAssistant.init(this);
        imeswitch.ImeSwitchTracker.init();
        super.onCreate();
        Analytics.log(AnalyticsEvent.KEYBOARD_ON_CREATE);
        layoutSwitchNotifier = new hints.HintNotifier(this);
        keyFilter = new KeyFilter(this);
        cursorTracker = new recent.CursorActivityTracker(this);
        panelController = new panel.PanelController(this);
        stripController = new StripController(this);
        reporter = new MessagingReporter(this);
        textStickerManager = new com.ixtebex.stickers.types.textsticker.TextStickerController(this);
        sessionHelper = new sessions.SessionHelper(this);
        tutorialHelper = new tutorial.TutorialHelper(this);
        wordCommitLogger = new wordlog.WordCommitLogger(this);
        speechController = speech.SpeechController.create(this);
        selectionTracker = new selection.SelectionTracker(this);
        inlineSuggestions = new inline.InlineSuggestionsController(this);
        feedbackManager = new com.ixtebex.feedback.FeedbackManager(this);
        sessionTracker = new SessionTracker(this);
        // Delays are read from resources here; any message posted earlier would use delay 0, the
        // fields' default.
        messageHandler.loadDelays();
        startup.Startup.run(this);
        String transliterationConfig = getString(Strings.transliterationConfig);
        Transliteration transliteration = Transliteration.getInstance(this, models.ModelConfig.getModelDir());
        SmartPredictor smartPredictor = SmartPredictor.getInstance(this, models.ModelConfig.getModelDir());
        NativePredictor nativePredictor = NativePredictor.getInstance(this);
        // Online transliteration, smart predictor, transliteration, model directory, speech
        // controller, ranker, native word source and native predictor are wired into one engine;
        // the ranker shares the dictionary facilitator and settings.
        suggestionEngine = new SuggestionEngine(new online.OnlineTransliterator(transliterationConfig, this), this,
                smartPredictor, transliteration, models.ModelConfig.getModelDir(), speechController,
                new ranking.SuggestionRanker(this, smartPredictor, nativePredictor, dispatcher, preferences),
                new dalnevia.NativeWordSource(this), nativePredictor);
        ReverseTransliteration.getInstance(this).load();
        loadSettings();
        reloadDictionariesIfNeeded();
        IntentFilter ringerModeFilter = new IntentFilter();
        ringerModeFilter.addAction("android.media.RINGER_MODE_CHANGED");
        registerReceiver(ringerModeReceiver, ringerModeFilter);
        // Built before any input view exists, since onInputViewSetUp passes these callbacks to
        // each new TopView. Most buttons close translation before acting; several screens open by
        // sending internal codes through sendCode.
        topViewCallbacks = new SettingsActivityHostListener(this) {
            @Override
            public com.ixtebex.topview.TopViewMenus.MenuState getWritingAssistantMenu(boolean expanded,
                    com.ixtebex.topview.TopViewState.Section section) {
                return DeshSoftKeyboard.this.writingAssistantController.getMenuState(expanded, section);
            }

            @Override
            public boolean isKeyboardPopupShown() {
                KeyboardView view = DeshSoftKeyboard.this.mKeyboardSwitcher.getMainKeyboardView();
                if (view == null) {
                    return false;
                }
                return view.isPopupShown();
            }

            @Override
            public boolean canCommitImages() {
                return DeshSoftKeyboard.this.supportsImageCommit();
            }

            @Override
            public void openUserShortcuts() {
                DeshSoftKeyboard.this.translationManager.close();
                DeshSoftKeyboard.this.userShortcuts.open();
            }

            @Override
            public void onPromoClicked(com.ixtebex.promoteditem.PromotedItem item) {
                // Items needing a download are fetched and tracked, and the method returns; others
                // are shown by the switcher and code -19 is sent.
                DeshSoftKeyboard.this.translationManager.close();
                if (item.needsDownload()) {
                    promos.PromoDownloader.getInstance(DeshSoftKeyboard.this).download(item);
                    promos.PromoDownloader.getInstance(DeshSoftKeyboard.this).track(item);
                    return;
                }
                DeshSoftKeyboard.this.mKeyboardSwitcher.showPromo(item);
                DeshSoftKeyboard.this.sendCode(-19, -1, -1, false);
            }

            @Override
            public void openMediaStore() {
                DeshSoftKeyboard.this.sendCode(-204, -1, -1, false);
            }

            @Override
            public void onTextStickerToggled(boolean enabled) {
                // Mode changes first; translation and sticker suggestions close. Turning on reads
                // the field for the sticker, turning off hides it.
                DeshSoftKeyboard.this.setTextStickerMode(enabled);
                DeshSoftKeyboard.this.translationManager.close();
                DeshSoftKeyboard.this.hideStickerSuggestions();
                if (enabled) {
                    DeshSoftKeyboard.updateTopViewFromTextOf(DeshSoftKeyboard.this);
                    return;
                }
                DeshSoftKeyboard.this.hideTextSticker();
            }

            @Override
            public void openEmojiScreen() {
                DeshSoftKeyboard.this.translationManager.close();
                DeshSoftKeyboard.this.sendCode(-17, -1, -1, false);
            }

            @Override
            public void openUserNativeWordEntry() {
                Intent intent = new Intent(DeshSoftKeyboard.this, UserNativeWordEntryActivity.class);
                intent.putExtra("en_word", DeshSoftKeyboard.this.inputLogic.getTypedWord());
                intent.putExtra("is_from_keyboard", true);
                DeshSoftKeyboard.addActivityFlags(intent);
                DeshSoftKeyboard.this.startActivity(intent);
                Analytics.logUserNativeWordEntry("from_keyboard");
            }

            @Override
            public void redrawKeyboard() {
                DeshSoftKeyboard.redrawKeyboardViewOf(DeshSoftKeyboard.this);
            }

            @Override
            public void openGifScreen() {
                DeshSoftKeyboard.this.translationManager.close();
                DeshSoftKeyboard.this.sendCode(-201, -1, -1, false);
            }

            @Override
            public void openClipboard() {
                DeshSoftKeyboard.this.mKeyboardSwitcher.showPanel(keyboard.inputview.KeyboardPanel.CLIPBOARD);
            }

            @Override
            public void openStickerScreen() {
                DeshSoftKeyboard.this.translationManager.close();
                DeshSoftKeyboard.this.sendCode(-203, -1, -1, false);
            }

            @Override
            public void toggleTranslation() {
                DeshSoftKeyboard.this.dismissAllPopups();
                DeshSoftKeyboard.this.translationManager.toggle();
            }

            @Override
            public void openSettings() {
                DeshSoftKeyboard.this.openSettings(1);
            }

            @Override
            public void openNumberPad() {
                DeshSoftKeyboard.this.mKeyboardSwitcher.stateManager.setNumpadKeyboard();
            }

            @Override
            public void releaseMenuKey() {
                DeshSoftKeyboard.this.onReleaseKey(-30, false);
            }

            @Override
            public void onStickerSuggestionsClosed() {
                DeshSoftKeyboard.this.updateStickerSuggestions();
                DeshSoftKeyboard.this.hideTextSticker();
            }

            @Override
            public void openUnifiedMenu(com.ixtebex.topview.unifiedmenu.UnifiedMenu.Item item) {
                DeshSoftKeyboard.this.menuController.onMenuOpened();
                DeshSoftKeyboard.this.topViewUnifiedMenu.open(item);
                DeshSoftKeyboard.this.sendCode(-200, -1, -1, false);
            }

            @Override
            public boolean isPanelActive() {
                return DeshSoftKeyboard.this.panelController.isActive();
            }

            @Override
            public menu.MenuController.State getMenuState() {
                return DeshSoftKeyboard.this.menuController.getState();
            }

            @Override
            public void onReplaceWord(String word) {
                DeshSoftKeyboard.this.inputLogic.replaceWord(word);
                DeshSoftKeyboard.this.refreshTopViewSuggestions();
                DeshSoftKeyboard keyboard = DeshSoftKeyboard.this;
                keyboard.mKeyboardSwitcher.requestUpdatingShiftState(keyboard.getCurrentAutoCapsState(),
                        DeshSoftKeyboard.this.getCurrentRecapitalizeState());
                DeshSoftKeyboard.this.refreshSessionHelper();
            }

            @Override
            public void finishComposing() {
                DeshSoftKeyboard.this.inputLogic.finishComposingText();
            }

            @Override
            public void openWritingAssistant() {
                DeshSoftKeyboard.this.openWritingAssistant();
            }

            @Override
            public boolean isMediaPanelShown() {
                return DeshSoftKeyboard.this.mKeyboardSwitcher.isMediaPanelShown();
            }

            @Override
            public void onSuggestionPicked(SuggestedWords.SuggestedWordInfo info) {
                DeshSoftKeyboard.this.pickSuggestion(info);
            }

            @Override
            public void switchLanguage() {
                DeshSoftKeyboard.this.languageSwitcher.switchLanguage();
            }

            @Override
            public void onCloseClicked() {
                DeshSoftKeyboard.this.sendCloseCode();
            }

            @Override
            public void onSuggestionLongPressed(SuggestedWords.SuggestedWordInfo info, int index) {
                // The source reported is the native or English source by current mode; the delete
                // dialog opens only for removable suggestions, though the long press is logged for
                // all.
                PickedSuggestion picked = InputLogic.toPickedSuggestion(info,
                        DeshSoftKeyboard.this.inputLogic.getTypedWord());
                String source;
                if (DeshSoftKeyboard.this.inputLogic.isNativeMode()) {
                    source = picked.getNativeSource();
                } else {
                    source = picked.getEnglishSource();
                }
                AnalyticsEvent event = AnalyticsEvent.SUGGESTION_LONG_PRESSED;
                Analytics.logUnique(event);
                Analytics.logParams(event, "word", info.word, "source", source);
                if (info.isRemovable()) {
                    DeshSoftKeyboard.showDeleteSuggestionDialogOf(DeshSoftKeyboard.this, info, source);
                }
            }

            @Override
            public void onInsertSuggestion(String suggestion) {
                DeshSoftKeyboard.this.inputLogic.insertSuggestion(suggestion);
                DeshSoftKeyboard.this.refreshTopViewSuggestions();
                DeshSoftKeyboard keyboard = DeshSoftKeyboard.this;
                keyboard.mKeyboardSwitcher.requestUpdatingShiftState(keyboard.getCurrentAutoCapsState(),
                        DeshSoftKeyboard.this.getCurrentRecapitalizeState());
                DeshSoftKeyboard.this.refreshSessionHelper();
            }

            @Override
            public void onSuggestionReported(String suggestion) {
                Analytics.logSuggestionReport(suggestion.trim());
                DeshSoftKeyboard.redrawKeyboardViewOf(DeshSoftKeyboard.this);
            }

            @Override
            public void openInputLayoutSelector() {
                // Translation, AI prediction and the notifier's hint close before the layout
                // toggles from the selector, so none of them stay over the picker.
                DeshSoftKeyboard.this.translationManager.close();
                DeshSoftKeyboard.this.dismissAiPrediction();
                DeshSoftKeyboard.this.layoutSwitchNotifier.dismiss(hints.HintNotifier.HintType.INPUT_LAYOUT_SELECTOR);
                DeshSoftKeyboard.this.toggleInputLayout(true);
                DeshSoftKeyboard.this.refreshTutorial();
                DeshSoftKeyboard.this.hideStickerSuggestions();
            }

            @Override
            public void onInputLayoutSwitched() {
                DeshSoftKeyboard.this.toggleInputLayout(false);
                DeshSoftKeyboard.this.refreshTutorial();
            }

            @Override
            public void openLayoutSettings() {
                DeshSoftKeyboard.this.openSettings(2);
            }

            @Override
            public boolean isTranslationActive() {
                // Null-checked since the callbacks may be asked before or without a translation
                // controller.
                translate.TranslationController translation = DeshSoftKeyboard.this.translationManager;
                return translation != null && translation.isActive();
            }
        };
        // The screen receiver listens for screen off and on, which reach this class through
        // ScreenReceiver's listener; onDestroy unregisters it.
        screenReceiver = new ScreenReceiver(this);
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        registerReceiver(screenReceiver, screenFilter);
        bootstrap.Bootstrap.start(this, null);
        bootstrap.BootstrapTasks.schedule(this);
        registry.ServiceRegistry.register(this);
        userShortcuts = new UserShortcuts(this);
        clipboardListener = new clipboard.ClipboardActionListener(this);
        writingAssistantController = new com.ixtebex.writingassistant.WritingAssistantController(this);
        quickMessages = new com.ixtebex.quickmessages.QuickMessagesController(this);
        // The score controller is assigned to its field and also handed to the quick messages
        // controller.
        com.ixtebex.livecricketscore.CricketScoreController score = qualaRiaScore =
                new com.ixtebex.livecricketscore.CricketScoreController(this);
        quickMessages.setLiveScore(score);
        com.ixtebex.billing.BillingManager.refresh(PurchaseSource.BACKGROUND);
        // Marks the keyboard service as running in settings.
        Settings.getInstance().setKeyboardServiceRunning(true);
        messaging.PushTokens.INSTANCE.register(this);
        initServicesIfEnabled();
        pasteHelper = new paste.PasteHelper(this);
        TypingEventLog.startSession();
        network.NetworkState.refresh(getApplicationContext());
        mediasync.MediaSync.start(getApplicationContext());
        gameController = new game.GameController(this);
        keyboardPopupManager = new popup.KeyboardPopupManager(this);
        dialogManager = new dialogs.DialogManager();
        stickerLoader = new stickerload.StickerLoader(new stickerload.StickerLoaderConfig(this));
        fontDownloadUi = new com.ixtebex.emoji.fontdownload.ui.FontDownloadUi(this);
        stickerRepository = new StickerRepository(this, stickerLoader, mKeyboardSwitcher.mediaController);
        StickerRepository.init(getApplicationContext());
        stickerSuggestions = new com.ixtebex.stickers.suggestions.StickerSuggestionsController(
                new com.ixtebex.stickers.suggestions.StickerSuggestionSource(this, stickerLoader,
                        new com.ixtebex.stickers.suggestions.StickerSuggestionCache(this)));
        mStickerManager = new stickermanager.StickerManager(this);
        mGifManager = new gifs.GifManager(this);
        emojiPacks = new emojipacks.EmojiPacks(this, stickerRepository);
        com.ixtebex.promoteditem.PromotedItemRepository.init(this);
        aiPredictor = new AiPredictor(this);
        vellaBex = new com.ixtebex.vellabex.VellaBex(this);
        vellaBexController = new com.ixtebex.vellabex.VellaBexController(this);
        downloadStatusController = new downloadstatus.StatusController(this);
        gifSearchPanel = new app.gifsearch.GifSearchPanel(this);
        stickerSearchPanel = new app.stickersearch.StickerSearchPanel(this);
        lorneLio = new emoji.search.LorneLio(this);
        lorneLioController = new app.lornelio.LorneLioController(this);
        emojiSettings = new app.emojisettings.EmojiSettings(this);
        (systemBroadcastReceiver = new PackageChangeReceiver()).register(this);
        watch.InputWatcher watcher = inputWatcher = new watch.InputWatcher(this);
        systemBroadcastReceiver.addListener(watcher);
        systemBroadcastReceiver.addListener(vellaBex.getPackageListener());
        // Added, replaced and removed package actions map to install, update and uninstall events
        // with the package name; any other action logs nothing.
        systemBroadcastReceiver.addListener((action, packageName) -> {
            AnalyticsEvent appEvent;
            if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                appEvent = AnalyticsEvent.APP_INSTALLED;
            } else if ("android.intent.action.PACKAGE_REPLACED".equals(action)) {
                appEvent = AnalyticsEvent.APP_UPDATED;
            } else if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
                appEvent = AnalyticsEvent.APP_UNINSTALLED;
            } else {
                appEvent = null;
            }
            if (appEvent != null) {
                Analytics.logParams(appEvent, "app", packageName);
            }
        });
        languageSwitcher = new langswitch.LanguageSwitcher(this);
        keyHighlighter = new com.ixtebex.keyboard.highlight.KeyHighlighter();
        homeLayoutSelector = new HomePageKeyboardController(this);
        // The setup diagnostics hold the current time and a remote flag, logged under one event
        // name each time the service is created.
        HashMap<String, Object> setupDiagnostics = new HashMap<>();
        setupDiagnostics.put("setup_completed_ts", new Timestamp(System.currentTimeMillis()));
        setupDiagnostics.put("setup_completed_from_easy_config",
                tracking.RemoteFlags.getInstance().getBoolean("eccs_is_easy_config_in_foreground"));
        tracking.EventLogger.log(this, "eccs_setup_completed", setupDiagnostics);
        tipsController = new tips.TipsController(this);
        menuController = new menu.MenuController(this);
        fontcache.FontCache.warmUp(getApplicationContext());
        themeManager = new theme.ThemeManager(this);
        predictionTracker = new tracking.PredictionTracker(this);
        // The navigation bar gets the theme's light or dark look and a fixed color value.
        KeyboardViewController.applyNavigationBarColor(getWindow().getWindow(), themeManager.isLightNavigationBar(),
                -16777216);
        trace.stop();
    }

    /**
     * Inline suggestions exist from API 30; on older platforms the default request is returned.
     */
    @Override
    public InlineSuggestionsRequest onCreateInlineSuggestionsRequest(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 30) {
            return inlineSuggestions.createRequest();
        }
        return super.onCreateInlineSuggestionsRequest(bundle);
    }

    /**
     * The platform's setup runs first; open dialogs are dismissed, then the switcher builds the
     * view with the acceleration flag read in the constructor, inside a trace span.
     */
    @Override
    public View onCreateInputView() {
        TraceSpan span = Monitoring.getTracer().newSpan("on_create_input_view");
        span.start();
        // The base service tags the window with its lifecycle, ViewModel and saved-state owners.
        super.onCreateInputView();
        Settings.getInstance().onCreateInputView(this);
        dialogManager.dismissAll();
        View view = mKeyboardSwitcher.createInputView(span, hardwareAccelerated);
        span.stop();
        return view;
    }

    /** The top view's callbacks as its controller's host; the strip's add-word button reaches the service through it. */
    public abstract static class SettingsActivityHostListener implements com.ixtebex.topview.TopViewCallbacks {
        /**
         * Back-reference to the service, set once when the callbacks object is built in onCreate.
         */
        public final DeshSoftKeyboard keyboardService;

        SettingsActivityHostListener(DeshSoftKeyboard keyboardService) {
            this.keyboardService = keyboardService;
        }
    }

    /** The switcher has bound a new input view: the top view takes its top section (strip and feature
     * buttons), inline suggestions their strip. */
    public void onInputViewSetUp() {
        topView = new TopView(mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView, topViewCallbacks);
        inlineSuggestions.setSection(mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView);
    }

    /** A new keyboard or page is shown: the top view's actions follow it. */
    public void onKeyboardViewChanged() {
        refreshTopViewActions();
        refreshEmojiRow();
    }

    /** A media, sticker or other panel was asked for: the popups over the keyboard close. */
    public void onPanelRequested() {
        dismissPopups();
    }

    /** A page other than the main keyboard is about to show. */
    public void onLeaveMainKeyboard() {
        dismissAllPopups();
    }

    public boolean isInputViewHidden() {
        return !isInputViewShown();
    }

    /** Whether the input view is shown and bound. */
    public boolean isInputViewActive() {
        return isInputViewShown() && mKeyboardSwitcher.isInputViewCreated();
    }

    /** A search page over the keys closed: the main keyboard shows again. */
    public void restoreInputView() {
        mKeyboardSwitcher.resetPanels();
    }

    /** Typing goes back to the host's field: the editor state and the shift state are read again. */
    public void refreshInputState() {
        inputLogic.refreshEditorState();
        mKeyboardSwitcher.requestUpdatingShiftState(getCurrentAutoCapsState(), getCurrentRecapitalizeState());
    }

    /** The writing assistant's tooltip over the field is shown: the AI prediction under it goes. */
    public void onFieldTooltipShown() {
        dismissAiPrediction();
    }

    @Override
    public void onUpdateCursorAnchorInfo(android.view.inputmethod.CursorAnchorInfo info) {
        writingAssistantController.tooltipController.updatePosition(info);
    }

    @Override
    public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {}

    /**
     * Receivers, listeners and controllers are torn down before the platform's onDestroy; settings
     * are flushed after it. The service then reads the default input method.
     */
    @Override
    public void onDestroy() {
        Trace trace = com.google.firebase.perf.FirebasePerformance.startTrace("on_destroy");
        ThreadChecks.verify(false, new DebugCheck());
        userShortcuts.destroy();
        clipboardListener.destroy();
        mKeyboardSwitcher.destroy();
        gameController.destroy();
        dispatcher.close();
        unregisterReceiver(screenReceiver);
        unregisterReceiver(ringerModeReceiver);
        wordCommitLogger.flush();
        WordStats.getInstance().release();
        suggestionEngine.cancel();
        vellaBex.destroy();
        systemBroadcastReceiver.unregister(this);
        Analytics.log(AnalyticsEvent.KEYBOARD_ON_DESTROY);
        super.onDestroy();
        Settings.getInstance().flush();
        String imeId = ImeUtils.getDefaultInputMethod(this);
        // A switch is logged only when the default input method is neither of two listed package
        // ids nor this package. The params are key-value pairs, keyboard, app and subtype, with
        // "unknown" as app when no package was seen.
        if (imeId != null && !imeId.equals("com.google.android.googlequicksearchbox")
                && !imeId.equals("com.google.android.tts") && !imeId.equals(getPackageName())) {
            String subtype = ImeUtils.getSubtypeName(this, imeId);
            Settings.getInstance().setLastSwitchedIme(imeId);
            Settings.getInstance().setLastSwitchedSubtype(subtype);
            String packageName = lastPackageName;
            String app = packageName == null ? "unknown" : packageName;
            String[] params = new String[6];
            params[0] = "keyboard";
            params[1] = imeId;
            params[2] = "app";
            String appLabel = params[3] = app;
            params[4] = "subtype";
            params[5] = subtype;
            AnalyticsEvent event = AnalyticsEvent.KEYBOARD_SWITCH;
            Analytics.logLabeled(event, appLabel, imeId);
            Analytics.logParams(event, params);
            imeswitch.ImeSwitchTracker.onSwitchedTo(imeId);
        }
        trace.stop();
    }

    /**
     * Never fullscreen with a hardware keyboard; otherwise both the platform and the settings must
     * allow it, and an editor with that imeOptions bit set refuses it. A null editor allows it.
     */
    @Override
    public boolean onEvaluateFullscreenMode() {
        if (isHardwareKeyboardConnected()) {
            return false;
        }
        boolean allowed = Settings.isFullscreenAllowed(getResources());
        if (super.onEvaluateFullscreenMode() && allowed) {
            EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
            return currentInputEditorInfo == null || (currentInputEditorInfo.imeOptions & 0x10000000) == 0;
        }
        return false;
    }

    /**
     * With typing history on, extracted-text cursor moves and clicks are not passed to the
     * platform.
     */
    @Override
    public void onExtractedCursorMovement(int dx, int dy) {
        if (preferences.getCurrent().isTypingHistoryEnabled()) {
            return;
        }
        super.onExtractedCursorMovement(dx, dy);
    }

    @Override
    public void onExtractedTextClicked() {
        if (preferences.getCurrent().isTypingHistoryEnabled()) {
            return;
        }
        super.onExtractedTextClicked();
    }

    /**
     * Typing history closes the session for the package before the platform's finish runs; the
     * dictionaries are told after and settings flushed last.
     */
    @Override
    public void onFinishInput() {
        ThreadChecks.verify(false, new DebugCheck());
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        if (currentInputEditorInfo != null) {
            TypingHistory.get(this).endSession(currentInputEditorInfo.packageName);
            Log.d("kalsessionend", currentInputEditorInfo.packageName);
        }
        finishInputInternal();
        dispatcher.onFinishInput();
        Settings.getInstance().flush();
    }

    /**
     * Input view teardown: skipped-word stats, typing history, event log and sticker state come
     * first, then the platform's finish through finishInputViewInternal, then idle cleanup is
     * queued and trackers, dialogs, stats and the session close.
     */
    @Override
    public void onFinishInputView(boolean finishingInput) {
        ThreadChecks.verify(false, new DebugCheck());
        TraceSpan span = Monitoring.getTracer().newSpan("on_finish_input_view");
        addPremiumAttribute(span);
        span.start();
        // A word still being composed when the keyboard closes was skipped
        if (!inputLogic.composer.getText().isEmpty() && !inputLogic.composer.isResolved()) {
            // Counts and logs the word as skipped in native mode or as the same word in English; a
            // pending correction is logged too.
            WordStats.getInstance().countEnglishWord();
            Analytics.logParams(AnalyticsEvent.WORD_EN, "mode", inputLogic.isNativeMode() ? "native" : "english",
                    "type", inputLogic.isNativeMode() ? "skipped" : "same");
            if (inputLogic.hasCorrection()) {
                corrections.CorrectionLog.log(inputLogic.composer.getLastSuggestion());
            }
        }
        TypingHistory.get(this).onInputViewFinished();
        keyPressTracker.onFinishInputView();
        TypingEventLog.endSession();
        stickerSuggestions.onFinishInputView();
        hideTextSticker();
        finishInputViewInternal(finishingInput);
        messageHandler.postIdleCleanup();
        keyFilter.reset();
        dismissPopups();
        cursorTracker.onFinishInputView();
        sessionHelper.onFinishInputView();
        inputWatcher.onFinishInputView();
        tutorialHelper.onFinishInputView();
        dialogManager.dismissAll();
        Settings.getInstance().flush();
        PerformanceAnalytics.flush(this);
        sessionTimer.reset();
        resetTypingStats();
        menuController.onFinishInputView();
        inputLogic.refreshHistory();
        predictionTracker.onFinishInputView();
        sessionTracker.onFinish();
        writingAssistantController.onFinishInputView();
        span.stop();
        updateNavigationBarAppearance();
    }

    /**
     * On API 30 and later the inline controller may take the response; otherwise the platform
     * handles it.
     */
    @Override
    public boolean onInlineSuggestionsResponse(InlineSuggestionsResponse response) {
        if (Build.VERSION.SDK_INT >= 30 && inlineSuggestions.onResponse(response)) {
            return true;
        }
        return super.onInlineSuggestionsResponse(response);
    }

    /**
     * The hardware key handler is made on first use. Key code 4 goes first to
     * dialogManager.onBackPressed, which can consume it. A decodable key, with the keyboard shown
     * and created, becomes an internal code with coordinates -4 and is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (hardwareKeyHandler == null) {
            hardwareKeyHandler = new hardware.HardwareKeyHandler(getApplicationContext().getResources(), this);
        }
        hardwareKeyHandler.onKeyDown(event);
        if (event.getKeyCode() == 4 && dialogManager.onBackPressed()) {
            return true;
        }
        KeyInput input = getHardwareEventDecoder(event.getDeviceId()).decode(event);
        boolean keyboardShown = isInputViewShown() && mKeyboardSwitcher.isInputViewCreated();
        if (input.isConsumable() && keyboardShown) {
            sendCode(input.code, -4, -4, false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors onKeyDown: a key up that decodes to a consumable input while the keyboard is shown
     * is consumed without sending anything, as its key down already sent the code.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (hardwareKeyHandler == null) {
            hardwareKeyHandler = new hardware.HardwareKeyHandler(getApplicationContext().getResources(), this);
        }
        hardwareKeyHandler.onKeyUp(event);
        KeyInput input = getHardwareEventDecoder(event.getDeviceId()).decode(event);
        boolean keyboardShown = isInputViewShown() && mKeyboardSwitcher.isInputViewCreated();
        if (input.isConsumable() && keyboardShown) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * A connected hardware keyboard refuses every show request; otherwise the platform decides.
     */
    @Override
    public boolean onShowInputRequested(int flags, boolean configChange) {
        if (isHardwareKeyboardConnected()) {
            return false;
        }
        return super.onShowInputRequested(flags, configChange);
    }

    /**
     * Starts typing history and event log sessions for the editor. Example: package A then A logs
     * no app-open event, A then B logs one when the remote flag is on. A null package counts as no
     * change and clears lastPackageName, so the next named package counts as changed.
     */
    @Override
    public void onStartInput(EditorInfo info, boolean restarting) {
        DebugCheck check = new DebugCheck();
        ThreadChecks.verify(false, check);
        startInputInternal(info, restarting);
        TypingEventLog.startSession();
        if (info.packageName != null) {
            TypingHistory.get(this).startSession(info.packageName);
            Log.d("kalsessionstart", info.packageName);
            // App usage is recorded for one package and the flag cleared, so it is recorded again
            // only after settings ask for it.
            if (Settings.getInstance().needsPackageUpdate()) {
                emojiusage.EmojiUsage.getAppUsage(this).record(info.packageName);
                Settings.getInstance().setNeedsPackageUpdate(false);
            }
        }
        TypingHistory.get(this).refresh();
        suggestionEngine.setApiUrl(config.RemoteConfig.getString("transliteration_api_url"));
        Settings.getInstance().flush();
        String packageName = info.packageName;
        boolean appChanged = packageName != null && !packageName.equals(lastPackageName);
        lastPackageName = info.packageName;
        if (appChanged && config.RemoteConfig.getBoolean("fire_app_open_to_raw_event_analytics_v2")) {
            Analytics.logParams(AnalyticsEvent.APP_OPENED, "app", info.packageName);
        }
        imeswitch.ImeSwitchTracker.onStartInput(info);
    }

    /**
     * Full input view start. The input key, switcher, engine and services are refreshed before the
     * view check, an attached edit text is detached before startInputViewInternal, and the idle
     * cleanup is cancelled so it cannot run in the new session.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        DebugCheck check = new DebugCheck();
        boolean restartingInput = false;
        ThreadChecks.verify(false, check);
        TraceSpan span = Monitoring.getTracer().newSpan("on_start_input_view");
        addPremiumAttribute(span);
        span.start();
        boolean isPreview = editor.EditorInfoWrapper.hasPrivateOption("settingsPreview", info);
        // The settings preview is always treated as a fresh start
        if (restarting && !isPreview) {
            restartingInput = true;
        }
        DeviceProfile.evaluate();
        com.ixtebex.keyboard.layout.builder.utils.LayoutCache.resetSessionStats();
        InputLayouts.onStartInputView(restartingInput);
        currentInputKey = buildInputKey();
        mKeyboardSwitcher.onStartInput();
        suggestionEngine.reset();
        ReverseTransliteration.getInstance(this).load();
        initServicesIfEnabled();
        // The theme picked in the app is the one to show; a view made under another theme is made anew.
        themeManager.currentTheme = com.ixtebex.settings.AppSettings.currentTheme();
        // A view created under another theme is replaced; one not yet created is created here and
        // logged, and setInputView skips views that already have a parent.
        if (mKeyboardSwitcher.isInputViewCreated() && !themeManager.currentTheme.equals(themeManager.themeKey.theme)) {
            setInputView(onCreateInputView());
        }
        if (!mKeyboardSwitcher.isInputViewCreated()) {
            setInputView(onCreateInputView());
            Analytics.log(AnalyticsEvent.CREATE_INPUT_VIEW_ON_KEYBOARD_OPEN);
        }
        Settings.getInstance().onStartInputView();
        detachEditText();
        stickerLoader.refresh();
        startInputViewInternal(info, restartingInput);
        qualaRiaScore.show();
        messageHandler.cancelIdleCleanup();
        dialogManager.dismissAll();
        TypingHistory.get(this).onInputViewStarted();
        cursorTracker.onStartInputView();
        userShortcuts.onStartInputView();
        clipboardListener.onStartInputView();
        mKeyboardSwitcher.refreshEmojiRowData();
        TypingEventLog.startSession();
        network.NetworkState.refresh(getApplicationContext());
        mediasync.MediaSync.start(getApplicationContext());
        variants.Variants.refresh();
        resetTopView();
        stickerRepository.refresh();
        stickerSuggestions.onStartInputView();
        updateStickerSuggestions();
        sessionHelper.onStartInputView(restartingInput);
        autoSave.onStartInputView();
        tutorialHelper.onStartInputView();
        inputWatcher.onStartInputView(restartingInput, info);
        sessionTracker.onStart();
        Settings.getInstance().flush();
        speechsetup.SpeechSetup.prepare(this, speechController);
        sync.SyncTasks.run();
        fontcache.FontCache.warmUp(getApplicationContext());
        span.putAttribute("was_cache_miss_session",
                com.ixtebex.keyboard.layout.builder.utils.LayoutCache.wasCacheMiss());
        game.GameAssets.getInstance(this).load();
        inputLogic.refreshEditorState();
        inputLogic.refreshHistory();
        predictionTracker.onStartInputView(info.packageName);
        updateNavigationBarAppearance();
        imeswitch.ImeSwitchTracker.onStartInputView(this);
        actions.SwitchBugHelper.onInputStarted(this);
        writingAssistantController.onStartInputView();
        span.stop();
    }

    /**
     * The writing assistant hears of every change; the rest runs only without an attached edit
     * text, whose changes come through onEditTextSelectionChanged. The moved result goes to
     * session, performance and prediction trackers, and a non-move dismisses the inline hint.
     */
    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
            int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        writingAssistantController.onSelectionChanged();
        if (!isEditTextAttached()) {
            boolean moved = handleSelectionUpdate(oldSelStart, oldSelEnd, newSelStart, newSelEnd);
            cursorTracker.onSelectionUpdate(oldSelEnd, newSelStart, newSelEnd);
            saveTypedEntry();
            updateTopViewFromText();
            updateStickerSuggestions();
            sessionHelper.onSelectionUpdate(moved);
            inputWatcher.onSelectionUpdate();
            refreshTutorial();
            PerformanceAnalytics.onSelectionUpdate(moved, inputLogic.connection.getCurrentText());
            refreshVellaBex();
            predictionTracker.onSelectionUpdate(moved);
            sessionTimer.onTextChanged(inputLogic.connection.getCurrentText());
            if (!moved) {
                writingAssistantController.dismissInlineHint();
            }
        }
    }

    /**
     * Translation gets the click only if its controller exists; the inline hint and AI prediction
     * close.
     */
    @Override
    public void onViewClicked(boolean focusChanged) {
        super.onViewClicked(focusChanged);
        translate.TranslationController translation = translationManager;
        if (translation != null) {
            translation.onViewClicked();
        }
        writingAssistantController.dismissInlineHint();
        dismissAiPrediction();
    }

    /**
     * Settings open here, from referring screen 2 with initial action 0, only after a hide begun
     * by requestHideForSettings.
     */
    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (view != null) {
            view.closing();
        }
        if (hideRequested) {
            hideRequested = false;
            openSettingsWithAction(2, 0);
        }
    }

    /**
     * When a dictionary timeout is still queued, the dictionary has answered in time: the timeout
     * is removed and suggestions update at once.
     */
    @Override
    public void onUpdateMainDictionaryAvailability(boolean available) {
        MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (view != null) {
            view.setMainDictionaryAvailability(available);
        }
        if (messageHandler.hasDictionaryTimeout()) {
            messageHandler.cancelDictionaryTimeout();
            messageHandler.postUpdateSuggestions(false);
        }
    }

    public tips.TipsController getTipsController() {
        return tipsController;
    }

    /**
     * finishingInput also finishes inputLogic's input view; the view state reset runs in every
     * case.
     */
    void finishInputViewInternal(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        if (finishingInput) {
            inputLogic.onFinishInputView(preferences.getCurrent(), false);
        }
        resetInputViewState();
    }

    /**
     * The hint is attached to key -16, the key onCodeInput uses to open the layout selector, and
     * marked shown in the notifier; without a main view only the log entries and the top view
     * reset happen.
     */
    public void showLanguageKeyHint() {
        AnalyticsEvent event = AnalyticsEvent.LANGUAGE_KEY_LONG_PRESS_HINT_SHOWN;
        Analytics.log(event);
        TypingEventLog.log(new TypingEvent.Action(event));
        String keyName = getString(Strings.languageKeyName);
        String hint = getString(Strings.languageKeyHint, keyName);
        KeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (view != null) {
            view.showHint(-16, hint, hints.HintNotifier.HintType.INPUT_LAYOUT_SELECTOR);
            layoutSwitchNotifier.getState().setShown(true);
        }
        topView.resetState();
    }

    @Override
    public void refreshTopView() {
        TopView topView = this.topView;
        if (topView != null) {
            topView.refresh();
        }
    }

    public void onLanguageKeyLongPressed() {
        TypingEventLog.log(new TypingEvent.Action("language_key_long_press"));
        InputLayouts.openPicker(this);
    }

    @Override
    public void onPressKey(int code, int repeatCount, boolean isSinglePointer) {
        mKeyboardSwitcher.onPressKey(code, isSinglePointer, getCurrentAutoCapsState(), getCurrentRecapitalizeState());
        performKeyFeedback(code, repeatCount);
    }

    public View getKeyboardRootView() {
        return mKeyboardSwitcher.getRootView();
    }

    /**
     * KeyboardLayoutType.valueOf throws IllegalArgumentException for a name that is no constant,
     * so layoutId must match one exactly.
     */
    public void switchToLayoutById(String layoutId) {
        mKeyboardSwitcher.switchLayout(KeyboardLayoutType.valueOf(layoutId));
    }

    public void showSuggestionsAndNotify(SuggestedWords suggestedWords) {
        showSuggestions(suggestedWords);
        assistant.KeyboardAssistant.getInstance().onSuggestions(suggestedWords);
    }

    /**
     * Unregisters the ringer receiver and recycles inputLogic.
     */
    public void recycle() {
        unregisterReceiver(ringerModeReceiver);
        inputLogic.recycle();
    }

    @Override
    public void onHandwritingReset() {
        if (InputLayouts.getCurrent() == KeyboardLayoutType.HANDWRITING) {
            inputLogic.finishComposingText();
        }
    }

    public dialogs.DialogManager getDialogManager() {
        return dialogManager;
    }

    /** The dialogs opened by type alone (the quick paste strip's expanded dialog). */
    public dialogs.KeyboardDialogs getDialogs() {
        return new dialogs.KeyboardDialogs(this);
    }

    public void openPasteHelper() {
        pasteHelper.open();
    }

    @Override
    public void setCandidatesView(View view) {}

    /**
     * Only views without a parent go to the platform, so a view already in the window is not set a
     * second time.
     */
    @Override
    public void setInputView(View view) {
        if (view.getParent() == null) {
            super.setInputView(view);
        }
    }

    @Override
    public CharSequence getCharBeforeCursor() {
        return inputLogic.connection.getTextBeforeCursor(1, 0);
    }

    public void onStickerSuggestionDismissed() {
        hideStickerSuggestions();
    }

    /**
     * If translation is active in a language without voice, the user is told, the keyboard
     * reloaded and voice does not start. Otherwise panels, shortcuts, sticker suggestions,
     * prediction and top view close and the game pauses first.
     */
    public void startVoiceInput(ComponentName name) {
        if (translationManager.isActive()) {
            com.ixtebex.translation.TranslationLanguage language = translationManager.getLanguage();
            if (!language.supportsVoice()) {
                toast.Toasts.show("Voice input is not supported for " + language.getName());
                mKeyboardSwitcher.reloadKeyboard();
                return;
            }
        }
        panelController.closePanel();
        userShortcuts.close();
        dismissPanelsForVoice();
        topView.closePanels();
        gameController.pause();
        mKeyboardSwitcher.startVoiceInput(name);
    }

    @Override
    public void onCancelInput() {}

    public ViewGroup getOverlayContainer() {
        return mKeyboardSwitcher.getOverlayContainer();
    }

    public void onTopViewClosed() {
        TopView topView = this.topView;
        if (topView != null) {
            topView.onClosed();
        }
        mKeyboardSwitcher.onTextChanged();
    }

    /**
     * Feedback and the switch tracker hear of the switch before the platform switches; open
     * dialogs are dismissed afterwards.
     */
    public void switchToInputMethod(InputMethodEntry entry) {
        feedbackManager.onInputMethodSwitch(entry);
        imeswitch.ImeSwitchTracker.onSwitchRequested();
        switchInputMethod(entry.getId());
        dialogManager.dismissAll();
    }

    /**
     * Each fullscreen re-evaluation also resizes the window, input area and root to match.
     */
    @Override
    public void updateFullscreenMode() {
        super.updateFullscreenMode();
        updateInputViewLayout();
    }

    /**
     * The selector hint's close is logged and the hint hidden; the home selector hint goes to its
     * controller. The top view resets for any hint type.
     */
    @Override
    public void onHintClosed(hints.HintNotifier.HintType type) {
        if (type == hints.HintNotifier.HintType.INPUT_LAYOUT_SELECTOR) {
            AnalyticsEvent event = AnalyticsEvent.LANGUAGE_KEY_LONG_PRESS_HINT_CLOSED;
            Analytics.log(event);
            TypingEventLog.log(new TypingEvent.Action(event));
            hideLayoutSelectorHint();
        }
        if (type == hints.HintNotifier.HintType.HOME_INPUT_LAYOUT_SELECTOR) {
            homeLayoutSelector.onHintClosed();
        }
        topView.resetState();
    }

    public stickerload.StickerLoader getStickerLoader() {
        return stickerLoader;
    }

    public void refreshTopViewSuggestions() {
        TopView topView = this.topView;
        if (topView != null) {
            topView.refreshSuggestions();
        }
    }

    @Override
    public void onInlineSuggestionsVisibilityChanged(boolean visible) {
        mKeyboardSwitcher.getInlineSuggestionsView().setVisibility(visible ? 0 : 8);
        topView.setInlineSuggestionsShown(visible);
    }

    public com.ixtebex.feedback.FeedbackManager getFeedbackManager() {
        return feedbackManager;
    }

    public StickerRepository getStickerRepository() {
        return stickerRepository;
    }

    public void onSpacebarLongPressed() {
        Analytics.log(AnalyticsEvent.SPACEBAR_LONG_PRESSED);
        TypingEventLog.log(new TypingEvent.Action("spacebar_long_press"));
        imepicker.InputMethodPicker.show(this, mKeyboardSwitcher.getRootView(), true);
    }

    /**
     * Row positions are logged one-based, then the emoji is handled like a normal click, without
     * toEditText.
     */
    @Override
    public void onEmojiRowClicked(String label, String emoji, String emojiKey, String source, int position) {
        EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
        AnalyticsEvent event = AnalyticsEvent.EMOJI_ROW;
        Analytics.logLabeled(event, currentInputEditorInfo.packageName, label);
        Analytics.logParams(event, "char", emoji, "source", source, "position", "" + (position + 1));
        onEmojiClicked(label, emoji, emojiKey, false);
    }

    public InputConnection getSystemInputConnection() {
        return super.getCurrentInputConnection();
    }

    void startInputInternal(EditorInfo info, boolean restarting) {
        super.onStartInput(info, restarting);
    }

    void refreshVellaBex() {
        vellaBex.refresh();
    }

    /**
     * Text input uses -4 coordinates and, when the input is text, is counted in performance
     * analytics as a key; it then follows the same apply-then-shift order as onEvent.
     */
    @Override
    public void onTextInput(String text, int repeatCount) {
        KeyInput input = KeyInput.createTextInput(text, -4, repeatCount);
        if (input.isTextInput()) {
            PerformanceAnalytics.onKey(97, inputLogic.connection);
        }
        applyInputResult(inputLogic.onTextInput(preferences.getCurrent(), input, mKeyboardSwitcher.getKeyboardState(),
                mKeyboardSwitcher.getInputState(), messageHandler));
        updateShiftState(input);
    }

    public EditorInfo getSystemEditorInfo() {
        return super.getCurrentInputEditorInfo();
    }

    /**
     * Platform start, remote config, layout and panel resets and session trackers run even when
     * the editor is null; null info or a missing main view ends the method early.
     */
    void startInputViewInternal(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        dismissRemoveWordDialog();
        config.RemoteConfig.fetch(this);
        KeyboardViewController mKeyboardSwitcher = this.mKeyboardSwitcher;
        mKeyboardSwitcher.resetLayoutState();
        mKeyboardSwitcher.resetPanels();
        gameController.onStartInputView();
        topView.onStartInputView(restarting);
        if (app.inputfeatures.InputFeatureGate.isFeatureEnabled(app.inputfeatures.InputFeatureGate.InputFeature.ANY_VOICE_TYPING)) {
            mKeyboardSwitcher.reloadKeyboard();
            voicePromptController.showIfDue();
        }
        PerformanceAnalytics.onStartInputView(this, info);
        sessionTimer.reset();
        selectionTracker.reset();
        dismissPromotedTilePopup();
        MainKeyboardView view = mKeyboardSwitcher.getMainKeyboardView();
        if (info == null) {
            Log.e(TAG, "Null EditorInfo in onStartInputView()");
            return;
        }
        SettingsValues values = preferences.getCurrent();
        Log.i(TAG, "Starting input. Cursor position = " + info.initialSelStart + "," + info.initialSelEnd);
        if (view == null) {
            return;
        }
        // The emoji row is reset on a fresh start, and on a restart when the row is not shown.
        if (!restarting || !mKeyboardSwitcher.getEmojiRow().isShown()) {
            mKeyboardSwitcher.getEmojiRow().reset();
        }
        view.cancelPreviews();
        Settings.getInstance().refresh();
        assistant.KeyboardAssistant keyboardAssistant = assistant.KeyboardAssistant.getInstance();
        if (keyboardAssistant.isEnabled()) {
            keyboardAssistant.onStartInputView(view, info, restarting);
        }
        // The keyboard is reloaded unless this is a restart in a field of the same input type.
        boolean sameInputType = values.isSameInputType(info);
        boolean needReloadKeyboard;
        if (restarting && sameInputType) {
            needReloadKeyboard = false;
        } else {
            needReloadKeyboard = true;
        }
        updateFullscreenMode();
        // With a hardware keyboard the connection and caches are left as they were.
        if (!isHardwareKeyboardConnected()) {
            inputLogic.reloadConnection();
            pasteHelper.reset();
            reloadDictionariesIfNeeded();
            // A selection at start is collapsed to its start
            int initialSelStart = info.initialSelStart;
            if (initialSelStart != info.initialSelEnd) {
                info.initialSelEnd = initialSelStart;
            }
            messageHandler.cancelPendingUpdates();
            // If the caches cannot be read, message 7 retries resuming suggestions with a count of
            // 5 and a cold start is logged; otherwise the cursor is corrected and a delayed
            // selection update, message 10, is posted.
            if (!inputLogic.connection.resetCaches(info.initialSelStart, info.initialSelEnd, false)) {
                messageHandler.postResumeSuggestions(needReloadKeyboard, 5);
                Analytics.logColdStart(info.packageName);
            } else {
                inputLogic.connection.tryFixCursor();
                inputLogic.resetAfterCursorFix();
                messageHandler.postUpdateSelection(true);
            }
        }
        aiPredictor.dismiss();
        // Settings reload on a keyboard reload or an orientation different from the stored one;
        // the keyboard restarts only on a reload, and a plain restart only resets keyboard and
        // shift state.
        if (needReloadKeyboard || !values.hasSameOrientation(getResources().getConfiguration())) {
            loadSettings();
        }
        if (needReloadKeyboard) {
            view.closing();
            values = preferences.getCurrent();
            mKeyboardSwitcher.startInput(info, getCurrentAutoCapsState(), getCurrentRecapitalizeState());
        } else if (restarting) {
            mKeyboardSwitcher.resetKeyboardState(getCurrentAutoCapsState(), getCurrentRecapitalizeState());
            mKeyboardSwitcher.requestUpdatingShiftState(getCurrentAutoCapsState(), getCurrentRecapitalizeState());
        }
        messageHandler.cancelSuggestionStripUpdate();
        vellaBex.onStartInputView(info, restarting);
        downloadStatusController.updateButtonVisibility();
        panelController.onStartInputView(restarting);
        quickMessages.onStartInputView(restarting);
        if (restarting) {
            translationManager.onRestart();
        }
        toast.Toasts.cancel();
        keyHighlighter.reset();
        menuController.onStartInputView();
        stripController.reset();
        keyboardPopupManager.reset();
        homeLayoutSelector.reset();
        languageSwitcher.onStartInputView();
        keyPressTracker.onStartInputView(restarting);
        // The strip popup is only shown when nothing else is showing
        if (!homeLayoutSelector.showIfNeeded(true) && !languageSwitcher.isHintShown() && !translationManager.isOpen()
                && (!stickerSuggestions.isPending() || !menuController.isMenuShown()) && !stickerSuggestions.isPending()
                && !panelController.isOpen() && !selectionTracker.isShowingHint() && !panelController.isHintShown()
                && !vellaBex.isShowing() && !menuController.isMenuShown()) {
            stripController.showForEditor(info);
        }
        view.setMainDictionaryAvailability(dispatcher.hasMainDictionary());
        view.setKeyPreviewPopupEnabled(values.keyPreviewPopupEnabled);
        view.setSlidingKeyInputPreviewEnabled(true);
        view.setGestureSettings(values.gestureInputEnabled, true, false);
        layoutSwitchNotifier.refresh();
        restorePendingTextSticker();
        TypingEventLog.onStartInputView();
        String layoutName = getKeyboardLayoutName();
        if (layoutName != null) {
            Analytics.logLayout(inputLogic.isNativeMode(), info.packageName, layoutName);
            TypingEventLog.logLayout(restarting, inputLogic.connection.getFieldType(), info.packageName, layoutName);
        }
        if (Settings.getInstance().getCurrent().flags.logAppOpens) {
            Analytics.logAppOpen(info.packageName);
        }
        Analytics.logSession(inputLogic.isNativeMode(), info.packageName);
        Analytics.setUserProperty("language", InputLayouts.isNative() ? "native" : "english");
    }

    /**
     * The window height is always set; the input area and root heights, and the input area's
     * gravity, are set only once an input view binding exists, with a different height value in
     * fullscreen.
     */
    public void updateInputViewLayout() {
        Window window = getWindow().getWindow();
        int height = -1;
        viewutils.LayoutParamsHelper.setWindowLayoutHeight(window, -1);
        KeyboardBinding binding = mKeyboardSwitcher.getBinding();
        if (binding != null) {
            if (isFullscreenMode()) {
                height = -2;
            }
            View view = window.findViewById(android.R.id.inputArea);
            viewutils.LayoutParamsHelper.setLayoutHeight(view, height);
            viewutils.LayoutParamsHelper.setLayoutGravity(view, 80);
            viewutils.LayoutParamsHelper.setLayoutHeight(binding.root, height);
        }
    }

    @Override
    public void onReleaseKey(int code, boolean withSliding) {
        mKeyboardSwitcher.onReleaseKey(code, withSliding, getCurrentAutoCapsState(), getCurrentRecapitalizeState());
    }

    public CharSequence getTextAfterCursor(int length, int flags) {
        return inputLogic.connection.getTextAfterCursor(length, flags);
    }

    public void dismissPopupsNow() {
        dismissPopups();
    }

    /**
     * Message codes: 0 shift state, 2 strip update, 3 show suggestions, 4 and 10 update or clear
     * suggestions, 5 dictionary reload with timeout, 6 apply suggestions, 7 resume suggestions, 8
     * timeout log, 9 idle cleanup. Messages arriving with no owner are ignored.
     */
    public static final class KeyboardHandler extends handler.OwnedHandler<DeshSoftKeyboard> {
        /**
         * Both delays are 0 until loadDelays reads them in onCreate, so messages posted earlier
         * are sent without delay.
         */
        private int suggestionDelayMs;
        private int keyboardRefreshDelayMs;

        public KeyboardHandler(DeshSoftKeyboard keyboard) {
            super(keyboard);
        }

        /**
         * Messages 4 and 10 are removed before posting, so at most one update is queued. Example:
         * postUpdateSuggestions(true) then postUpdateSelection(false) leaves one message 10, sent
         * at once.
         */
        private void postUpdate(boolean delayed, boolean selectionChanged) {
            if (getOwner() == null) {
                return;
            }
            int what = 4;
            removeMessages(4);
            removeMessages(10);
            if (selectionChanged) {
                what = 10;
            }
            if (delayed) {
                sendMessageDelayed(obtainMessage(what), suggestionDelayMs);
                return;
            }
            sendMessage(obtainMessage(what));
        }

        /**
         * The argument 0 is not read by the handler; message 2 runs updateSuggestions after
         * suggestionDelayMs.
         */
        public void postSuggestionStripUpdate() {
            sendMessageDelayed(obtainMessage(2, Integer.valueOf(0)), suggestionDelayMs);
        }

        public void postDictionaryTimeout() {
            sendMessageDelayed(obtainMessage(8), DeshSoftKeyboard.DICTIONARY_TIMEOUT_MS);
        }

        /**
         * Any queued list is dropped so the newest wins. arg1 is 1 for the tail and 2 otherwise,
         * so lists posted here always reach showGestureSuggestions.
         */
        public void postSuggestions(SuggestedWords suggestedWords, boolean isTail) {
            removeMessages(3);
            obtainMessage(3, isTail ? 1 : 2, 0, suggestedWords).sendToTarget();
        }

        public void postApplySuggestions(SuggestedWords suggestedWords) {
            obtainMessage(6, suggestedWords).sendToTarget();
        }

        @Override
        public void handleMessage(Message message) {
            DeshSoftKeyboard keyboard = getOwner();
            if (keyboard != null) {
                int what = message.what;
                // Message 0, from postKeyboardRefresh, recomputes shift state with current
                // auto-caps and recapitalize values.
                if (what == 0) {
                    keyboard.mKeyboardSwitcher.requestUpdatingShiftState(keyboard.getCurrentAutoCapsState(),
                            keyboard.getCurrentRecapitalizeState());
                    return;
                }
                switch (what) {
                    case 2:
                        keyboard.updateSuggestions(SuggestionRequest.Reason.MSG_UPDATE_SUGGESTION_STRIP);
                        return;
                    case 3:
                        {
                            int arg1 = message.arg1;
                            if (arg1 == 0) {
                                keyboard.showSuggestionsAndNotify((SuggestedWords) message.obj);
                                return;
                            }
                            keyboard.showGestureSuggestions((SuggestedWords) message.obj, arg1 == 1);
                            return;
                        }
                    case 4:
                    case 10:
                        // Message 10 marks a selection change; inputLogic decides whether
                        // suggestions update, and if not the strip is emptied.
                        if (keyboard.inputLogic.shouldUpdateSuggestions(keyboard.preferences.getCurrent(),
                                message.what == 10, keyboard.mKeyboardSwitcher.getInputState())) {
                            keyboard.updateSuggestions(SuggestionRequest.Reason.UPDATE_SELECTION_OR_KEYBOARD_OPEN);
                            return;
                        }
                        keyboard.clearSuggestions();
                        return;
                    case 5:
                        // The timeout is posted before the reload so
                        // onUpdateMainDictionaryAvailability can cancel it if the dictionary
                        // answers within two seconds.
                        postDictionaryTimeout();
                        keyboard.reloadDictionariesIfNeeded();
                        return;
                    case 6:
                        {
                            SuggestedWords suggestedWords = (SuggestedWords) message.obj;
                            keyboard.inputLogic.applySuggestions(keyboard.preferences.getCurrent(), suggestedWords,
                                    keyboard.mKeyboardSwitcher);
                            keyboard.onSuggestionsShown(suggestedWords);
                            return;
                        }
                    case 7:
                        // arg1 carries whether to reload and arg2 the retry count; when inputLogic
                        // returns true the keyboard restarts for the current editor.
                        if (keyboard.inputLogic.resumeSuggestions(message.arg1 == 1, message.arg2, this)) {
                            keyboard.mKeyboardSwitcher.startInput(keyboard.getCurrentInputEditorInfo(),
                                    keyboard.getCurrentAutoCapsState(), keyboard.getCurrentRecapitalizeState());
                        }
                        break;
                    case 8:
                        {
                            Log.i(DeshSoftKeyboard.TAG, "Timeout waiting for dictionary load");
                            return;
                        }
                    case 9:
                        keyboard.onIdleCleanup();
                        return;
                    default:
                        break;
                }
            }
        }

        public void cancelIdleCleanup() {
            removeMessages(9);
        }

        public void cancelPendingUpdates() {
            removeMessages(4);
            removeMessages(10);
            removeMessages(7);
        }

        public void cancelSuggestionStripUpdate() {
            removeMessages(2);
        }

        public void cancelDictionaryTimeout() {
            removeMessages(8);
        }

        public boolean hasPendingSettingsReload() {
            return hasMessages(5);
        }

        public boolean hasPendingSuggestionStripUpdate() {
            return hasMessages(2);
        }

        public boolean hasDictionaryTimeout() {
            return hasMessages(8);
        }

        public void loadDelays() {
            DeshSoftKeyboard keyboard = getOwner();
            if (keyboard == null) {
                return;
            }
            Resources resources = keyboard.getResources();
            suggestionDelayMs = resources.getInteger(res.Integers.suggestionUpdateDelay);
            keyboardRefreshDelayMs = resources.getInteger(res.Integers.keyboardRefreshDelay);
        }

        /**
         * An idle cleanup already queued is kept as it is, so repeated calls do not move it later.
         */
        public void postIdleCleanup() {
            if (hasMessages(9)) {
                return;
            }
            sendMessageDelayed(obtainMessage(9), DeshSoftKeyboard.IDLE_CLEANUP_DELAY_MS);
        }

        public void postReloadSettings() {
            sendMessage(obtainMessage(5));
        }

        /**
         * Any queued resume is replaced, so only the latest retry count and reload flag apply.
         */
        public void postResumeSuggestions(boolean needReload, int retries) {
            removeMessages(7);
            sendMessage(obtainMessage(7, needReload ? 1 : 0, retries, null));
        }

        public void postUpdateSuggestions(boolean delayed) {
            postUpdate(delayed, false);
        }

        public void postUpdateSelection(boolean delayed) {
            postUpdate(delayed, true);
        }

        /**
         * Debounced: each call removes the queued refresh, so a run of calls ends in one message 0
         * after keyboardRefreshDelayMs.
         */
        public void postKeyboardRefresh() {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), keyboardRefreshDelayMs);
        }
    }
}
