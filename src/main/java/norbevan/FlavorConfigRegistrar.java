/*
 * Callback whose behaviour is picked by the kind passed to its constructor. Kind 0 only
 * null-checks a DownloadFontContinuation and returns Unit. Every other kind takes an
 * ExperimentRegistry and registers four experiments on it in turn: a branding-style test, a
 * contextual-prediction test, an English contextual spell-correction test and an easy-config
 * variant test. Each registration pairs an experiment name with a set of flavors or languages, a
 * group key, up to four variant maps of setting key to value, a set of analytics events and an
 * integer. Nothing is kept between calls, so each invocation issues all four registrations again.
 */
package norbevan;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import dynamicevent.AnalyticsEvent;

import branding.BrandingStyle;

import collections.ArrayConversions;
import collections.MapBuilders;

import experiments.ExperimentRegistry;

import functions.BooleanCallback;

import lang.TimestampedWord;
import lang.Unit;

import language.LanguageFlavor;

import setup.EasyConfig;

import transliteration.TransliterationContextualMode;

public final class FlavorConfigRegistrar implements BooleanCallback {
    /**
     * Selects the branch of invoke: 0 for the font-continuation no-op, any other value for
     * experiment registration.
     */
    public final int kind;

    public FlavorConfigRegistrar(int kind) {
        this.kind = kind;
    }

    /**
     * Dispatches on kind alone, and the input is cast without a type check, so the caller must
     * pass the type that matches its kind.
     */
    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            // The cast throws ClassCastException for any other type, and getClass throws
            // NullPointerException on null input; otherwise nothing happens.
            case 0:
                ((DownloadFontContinuation) input).getClass();
                return Unit.INSTANCE;
            default: {
                // The registry argument is null-checked by getClass before any experiment is
                // built.
                ExperimentRegistry service = (ExperimentRegistry) input;
                service.getClass();
                // Each getClass on a companion or a freshly built map throws NullPointerException
                // only if that value is null.
                BrandingStyle.Companion.getClass();
                // Passed as the third argument of the branding registration, where the three later
                // experiments pass the top-seven language set instead.
                Set brandingEvents = BrandingStyle.BRANDING_STYLE_EXP_FLAVORS;
                // The four branding variants share the key keyboard_branding_style and differ only
                // in value: PROD, WORDMARK, WORDMARK_BRANDMARK_KEY and
                // WORDMARK_BRANDMARK_MENU_ICON, passed in that order.
                Map prodAssignment = Collections.singletonMap("keyboard_branding_style", BrandingStyle.PROD);
                prodAssignment.getClass();
                Map wordmarkAssignment = Collections.singletonMap("keyboard_branding_style", BrandingStyle.WORDMARK);
                wordmarkAssignment.getClass();
                Map wordmarkBrandmarkKey = Collections.singletonMap("keyboard_branding_style", BrandingStyle.WORDMARK_BRANDMARK_KEY);
                wordmarkBrandmarkKey.getClass();
                Map wordmarkBrandmarkMenu = Collections.singletonMap("keyboard_branding_style", BrandingStyle.WORDMARK_BRANDMARK_MENU_ICON);
                wordmarkBrandmarkMenu.getClass();
                // These locals are reused in later event arrays. voiceOffline and voiceOfflineAlt
                // hold PREDICTION_ML_OFFLINE and PREDICTION_EN_OFFLINE, which also appear in the
                // contextual-prediction and spell-correction sets.
                AnalyticsEvent keyboardSwitch = AnalyticsEvent.KEYBOARD_SWITCH;
                AnalyticsEvent keyboard = AnalyticsEvent.KEYBOARD;
                AnalyticsEvent configLanded = AnalyticsEvent.CONFIG_LANDED;
                AnalyticsEvent home = AnalyticsEvent.HOME_PAGE;
                AnalyticsEvent voiceOffline = AnalyticsEvent.PREDICTION_ML_OFFLINE;
                AnalyticsEvent voiceOfflineAlt = AnalyticsEvent.PREDICTION_EN_OFFLINE;
                // The widest event set of the four, covering switching, home cards, voice,
                // stickers, fonts, handwriting, translation, clipboard, themes, shortcuts and
                // language changes.
                AnalyticsEvent[] suggestions = new AnalyticsEvent[]{keyboardSwitch, keyboard, configLanded, home, voiceOffline, voiceOfflineAlt,
                        AnalyticsEvent.VOICE_STARTING, AnalyticsEvent.VOICE_STARTING_IN_TRANSLATION, AnalyticsEvent.VOICE_COMPLETE,
                        AnalyticsEvent.VOICE_NATIVE, AnalyticsEvent.VOICE_EN, AnalyticsEvent.VOICE_ROMANIZED, AnalyticsEvent.STICKER_SENT,
                        AnalyticsEvent.RECEIVED_STICKER_SENT, AnalyticsEvent.NATIVE_LAYOUT_WORD, AnalyticsEvent.NATIVE_LAYOUT_SUGGESTION,
                        AnalyticsEvent.FONT_CHANGED, AnalyticsEvent.SHORTCUT_FONT, AnalyticsEvent.CUSTOM_FONT_USED, AnalyticsEvent.HANDWRITING_DRAWN,
                        AnalyticsEvent.HOME_CARD_VOICE_CLICKED, AnalyticsEvent.HOME_CARD_TYPING_CLICKED, AnalyticsEvent.HOME_CARD_ENGLISH_CLICKED,
                        AnalyticsEvent.HOME_CARD_HANDWRITING_CLICKED, AnalyticsEvent.HOME_CARD_NATIVE_LAYOUT_CLICKED,
                        AnalyticsEvent.HOME_CARD_NATIVE_LAYOUT_ALT1_CLICKED, AnalyticsEvent.TRANSLATION_APPLIED,
                        AnalyticsEvent.TRANSLATION_CLICKED, AnalyticsEvent.CLIPBOARD_ICON, AnalyticsEvent.CLIPBOARD_USED,
                        AnalyticsEvent.CLIPBOARD_QUICK_PASTE_USED, AnalyticsEvent.THEME_METRICS, AnalyticsEvent.THEME_CHANGED,
                        AnalyticsEvent.NEW_THEME_CREATED, AnalyticsEvent.NEW_THEME_CLICKED, AnalyticsEvent.SHORTCUT_THEMES,
                        AnalyticsEvent.SHORTCUT_UNIFIED_MENU, AnalyticsEvent.SHORTCUT_SETTINGS, AnalyticsEvent.SHORTCUT_STICKER,
                        AnalyticsEvent.LANGUAGE_CHANGE, AnalyticsEvent.LANGUAGE_CHANGE_HANDWRITING, AnalyticsEvent.LANGUAGE_CHANGE_NATIVE_LAYOUT,
                        AnalyticsEvent.LANGUAGE_CHANGE_ENGLISH, AnalyticsEvent.LANGUAGE_CHANGE_TRANSLITERATION};
                // The arguments go in this order: registry, experiment name, applicable set, group
                // key, four variant maps, event set, then an integer.
                ExperimentRegistry.addExperiment(service, "branding_menu_toggle_icons_2", brandingEvents, "exp2_group",
                        prodAssignment, wordmarkAssignment, wordmarkBrandmarkKey, wordmarkBrandmarkMenu,
                        ArrayConversions.toSet(suggestions), 5120);

                // The remaining three experiments all target LanguageFlavor.TOP_7_LANGUAGES, which
                // is read afresh into a separate local before each registration.
                LanguageFlavor.Companion.getClass();
                Set languageCodes = LanguageFlavor.TOP_7_LANGUAGES;

                // nextWord=off, contextualPredictions=off, transliterationMode=OFF
                Map flagOffOffOff = MapBuilders.mapOf(new TimestampedWord("native_next_word_enabled", Boolean.FALSE),
                        new TimestampedWord("native_layout_contextual_predictions", Boolean.FALSE),
                        new TimestampedWord("transliteration_contextual_mode", TransliterationContextualMode.OFF));
                // nextWord=on, contextualPredictions=on, transliterationMode=OFF
                Map flagOnOnOn = MapBuilders.mapOf(new TimestampedWord("native_next_word_enabled", Boolean.TRUE),
                        new TimestampedWord("native_layout_contextual_predictions", Boolean.TRUE),
                        new TimestampedWord("transliteration_contextual_mode", TransliterationContextualMode.OFF));
                // nextWord=on, contextualPredictions=on, transliterationMode=LM_RANKING
                Map flagOnOnTransliteration = MapBuilders.mapOf(new TimestampedWord("native_next_word_enabled", Boolean.TRUE),
                        new TimestampedWord("native_layout_contextual_predictions", Boolean.TRUE),
                        new TimestampedWord("transliteration_contextual_mode", TransliterationContextualMode.LM_RANKING));
                // nextWord=on, contextualPredictions=on, transliterationMode=NEXT_WORD_INSERT
                Map flagOnOnNextWord = MapBuilders.mapOf(new TimestampedWord("native_next_word_enabled", Boolean.TRUE),
                        new TimestampedWord("native_layout_contextual_predictions", Boolean.TRUE),
                        new TimestampedWord("transliteration_contextual_mode", TransliterationContextualMode.NEXT_WORD_INSERT));

                // contextualEnglish and contextualNative hold NEXT_WORD_ENGLISH and
                // NEXT_WORD_SHOWN, and the same two constants are read again later as
                // nextWordSuggestion and nextWordResult.
                AnalyticsEvent contextualEnglish = AnalyticsEvent.NEXT_WORD_ENGLISH;
                AnalyticsEvent contextualNative = AnalyticsEvent.NEXT_WORD_SHOWN;
                // Prediction and suggestion events for the contextual test. The set opens with the
                // same switch, keyboard and config-landed events as the branding set and ends with
                // WORD_SKIPPED_TIMEOUT, which the spell-correction set also includes.
                AnalyticsEvent[] suggestionStart = new AnalyticsEvent[]{keyboardSwitch, keyboard, configLanded, AnalyticsEvent.NATIVE_LAYOUT_WORD,
                        AnalyticsEvent.NATIVE_LAYOUT_SUGGESTION, AnalyticsEvent.NATIVE_LAYOUT_NEXT_WORD, AnalyticsEvent.NATIVE_LAYOUT_SAME_WORD,
                        AnalyticsEvent.PREFIX_SEARCH_EXACT_MATCH, AnalyticsEvent.PREFIX_SEARCH_EXACT_MATCH_LEARNT,
                        AnalyticsEvent.PREFIX_SEARCH_PREDICTION, AnalyticsEvent.PREFIX_SEARCH_PREDICTION_LEARNT,
                        AnalyticsEvent.NATIVE_CONTEXTUAL, AnalyticsEvent.NATIVE_CONTEXTUAL_LEARNT,
                        AnalyticsEvent.TRANSLITERATION_SUGGESTION, AnalyticsEvent.TRANSLITERATION_SUGGESTION_LEARNT,
                        AnalyticsEvent.SPELL_CORRECTION_LEARNT, AnalyticsEvent.PREDICTION_ML_SAME_WORD,
                        AnalyticsEvent.PREDICTION_ML_SAME_WORD_LEARNT, voiceOffline, voiceOfflineAlt,
                        AnalyticsEvent.SUGGESTION_END_NATIVE_LAYOUT, AnalyticsEvent.SUGGESTION_END_TRANSLITERATION,
                        AnalyticsEvent.NATIVE_SENTENCE, AnalyticsEvent.NEXT_WORD_NATIVE, contextualEnglish, contextualNative,
                        AnalyticsEvent.USER_NATIVE_WORD_USED, AnalyticsEvent.NEXT_WORD_SETTING_CHANGED,
                        AnalyticsEvent.SHOW_PREDICTIONS_SETTING_CHANGED, AnalyticsEvent.WORD_SKIPPED_TIMEOUT};

                // Variants go in the order off/off/OFF, on/on/OFF, on/on/LM_RANKING and
                // on/on/NEXT_WORD_INSERT, so the first map is the one with every feature disabled.
                ExperimentRegistry.addExperiment(service, "native_contextual_preds_2", languageCodes, "exp3_group",
                        flagOffOffOff, flagOnOnOn, flagOnOnTransliteration, flagOnOnNextWord,
                        ArrayConversions.toSet(suggestionStart), 5168);

                Set languageSet = LanguageFlavor.TOP_7_LANGUAGES;
                // Only two variants exist here, off then on for
                // english_contextual_spell_correction, and the third and fourth variant slots of
                // the registration get null.
                Map englishCorrectionOff = Collections.singletonMap("english_contextual_spell_correction", Boolean.FALSE);
                englishCorrectionOff.getClass();
                Map englishCorrectionOn = Collections.singletonMap("english_contextual_spell_correction", Boolean.TRUE);
                englishCorrectionOn.getClass();

                AnalyticsEvent nextWordSuggestion = AnalyticsEvent.NEXT_WORD_ENGLISH;
                AnalyticsEvent nextWordResult = AnalyticsEvent.NEXT_WORD_SHOWN;
                // The language-change constants picked here are LANGUAGE_CHANGE,
                // LANGUAGE_CHANGE_ENGLISH and LANGUAGE_CHANGE_TRANSLITERATION. Despite the local
                // names, no handwriting or native-layout event is included.
                AnalyticsEvent settingChange = AnalyticsEvent.LANGUAGE_CHANGE;
                AnalyticsEvent settingChangeHandwriting = AnalyticsEvent.LANGUAGE_CHANGE_ENGLISH;
                AnalyticsEvent settingChangeNative = AnalyticsEvent.LANGUAGE_CHANGE_TRANSLITERATION;

                // Events for English prediction picks, word revert, backspace undo and suggestion
                // deletion, plus the offline prediction, next-word, language-change and timeout
                // events shared with the earlier sets.
                AnalyticsEvent[] suggestionEnd = new AnalyticsEvent[]{voiceOffline, voiceOfflineAlt, AnalyticsEvent.PREDICTION_EN_PICKED_SAME_WORD,
                        AnalyticsEvent.PREDICTION_EN_PICKED_OTHER_WORD, AnalyticsEvent.PREDICTION_EN_PICKED_LEARNT_WORD,
                        AnalyticsEvent.SUGGESTION_END_EN, AnalyticsEvent.WORD_REVERT_SHOWN, AnalyticsEvent.WORD_REVERT_CLICKED,
                        AnalyticsEvent.GESTURE_BACKSPACE_UNDO, AnalyticsEvent.SUGGESTION_LONG_PRESSED,
                        AnalyticsEvent.SUGGESTION_DELETE_SHOWN, AnalyticsEvent.SUGGESTION_DELETED,
                        nextWordSuggestion, nextWordResult, settingChange, settingChangeHandwriting,
                        settingChangeNative, AnalyticsEvent.WORD_SKIPPED_TIMEOUT};
                // The group key here is plain "group", unlike the numbered exp2_group, exp3_group
                // and exp4_group keys of the other experiments.
                ExperimentRegistry.addExperiment(service, "contextual_spell_correction", languageSet, "group",
                        englishCorrectionOff, englishCorrectionOn, null, null,
                        ArrayConversions.toSet(suggestionEnd), 5944);

                Set languagesForEvneFen = LanguageFlavor.TOP_7_LANGUAGES;
                // Three easy_config_variant values go in as variants, V12 first, then V20 and V21,
                // with the fourth slot left null.
                Map evneFenV1 = Collections.singletonMap("easy_config_variant", EasyConfig.Variant.V12);
                evneFenV1.getClass();
                Map evneFenV2 = Collections.singletonMap("easy_config_variant", EasyConfig.Variant.V20);
                evneFenV2.getClass();
                Map evneFenV3 = Collections.singletonMap("easy_config_variant", EasyConfig.Variant.V21);
                evneFenV3.getClass();

                // Onboarding-flow events: intro, enable and its privacy prompt, choose and its
                // hint, the dialogs for disabling the other keyboard, the mute toggle and
                // how-to-type.
                AnalyticsEvent[] evneFenEvents = {AnalyticsEvent.EASY_CONFIG_INTRO_GET_STARTED_CLICKED,
                        AnalyticsEvent.ENABLE_CLICKED, AnalyticsEvent.ENABLE_COMPLETED,
                        AnalyticsEvent.ENABLE_PRIVACY_PROMPT_SHOWN, AnalyticsEvent.ENABLE_PRIVACY_PROMPT_CLICKED,
                        AnalyticsEvent.CHOOSE_CLICKED, AnalyticsEvent.CHOOSE_COMPLETED,
                        AnalyticsEvent.CHOOSE_COMPLETED_AFTER_HINT, AnalyticsEvent.CHOOSE_HINT_SHOWN,
                        AnalyticsEvent.CHOOSE_HINT_CONTINUE_CLICKED, AnalyticsEvent.CHOOSE_HINT_DISMISSED_PLAYING,
                        AnalyticsEvent.CHOOSE_HINT_DISMISSED_COMPLETED, AnalyticsEvent.DISABLE_GBOARD_DIALOG_SHOWN_EC,
                        AnalyticsEvent.DISABLE_GBOARD_CLICKED_EC, AnalyticsEvent.DISABLE_GBOARD_CLICKED_KB,
                        AnalyticsEvent.DISABLE_GBOARD_COMPLETED_EC, AnalyticsEvent.DISABLE_GBOARD_COMPLETED_KB,
                        AnalyticsEvent.DISABLE_GBOARD_SKIPPED_EC, AnalyticsEvent.DISABLE_GBOARD_SKIPPED_KB,
                        AnalyticsEvent.EASY_CONFIG_MUTE_TOGGLED, AnalyticsEvent.HOW_TO_TYPE_CLICKED};

                // Unlike the other three, this registration goes through addExperimentWithOptions,
                // which also takes 0 and false after the group key and a null after the event set.
                ExperimentRegistry.addExperimentWithOptions(service, "evnefen_v20_v21", languagesForEvneFen, "exp4_group",
                        0, false, evneFenV1, evneFenV2, evneFenV3, null,
                        ArrayConversions.toSet(evneFenEvents), null, 5682);
                // Reached only after all four registrations have been issued. An exception from
                // any of them leaves the later ones unregistered.
                return Unit.INSTANCE;
            }
        }
    }
}
