/*
 * Produces the suggestions for one keyboard request and holds global switches refreshed by
 * initialize. fetchSuggestions takes one of four paths: next-word prediction, native-layout
 * lookup, online-only fetch, or an offline pipeline. The offline pipeline fills a shared
 * SuggestionCollector step by step with the user word, native predictions, a custom override and
 * an English spell correction. It delivers that as a partial result, then hands off to akshara
 * transliteration, which finishes the request or falls back to the online fetch. The request's
 * cancelled flag is checked between steps, and the method returns without delivering when it is
 * set.
 */
package app.suggestions;

import android.content.Context;
import android.content.SharedPreferences;

import app.prediction.Prediction;
import app.prediction.SuggestedWords;
import app.prediction.UserWordMatch;

import au.y_2;

import com.android.inputmethod.keyboard.ProximityInfo;
import com.ixtebex.keyboard.input.inputconnection.NgramContext;
import com.ixtebex.settings.Settings;
import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;
import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;
import com.ixtebex.suggestions.nativesuggestions.transliteration.AksharaTransliteration;
import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;
import com.ixtebex.suggestions.nativesuggestions.transliteration.TransliterationResult;
import com.ixtebex.suggestions.nativesuggestions.transliteration.TransliterationStrategy;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserDalneVia;
import com.google.gson.Gson;

import common.BackgroundTasks;
import common.JsonUtils;

import components.AppComponents;

import config.ExperimentConfig;
import config.RemoteConfig;

import app.module.AppModule;

import dictionarystate.DictionaryState;

import englishdictionary.EnglishDictionary;

import features.KeyboardFeatures;

import fv.f0_2;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import language.LayoutSupport;

import learnt.TypedWords;

import logging.CrashLogger;
import logging.FirebaseCrashLogger;

import overrides.CustomOverrides;

import perf.PerfTrace;

import predictorloading.PredictorLoadTask;

import results.SuggestionResults;

import session.CurrentSession;

import spell.WordInfo;
import spell.WordSpan;

import spellcheck.SpellCheckInput;

import spellcorrect.AutoCorrection;
import spellcorrect.QueryMode;
import spellcorrect.SpellQuery;

import template.Replacement;

import transliterationloading.AksharaLoadJob;
import transliterationloading.TransliterationLoadTask;

import wu.s_2;
import wu.x_2;

public final class SuggestionFetcher {
  /**
   * True only when a native layout type exists, the native-layout feature is enabled and native
   * predictions are on; it is computed in initialize.
   */
  public static volatile boolean nativeLayoutActive;
  /**
   * Set by initialize from remote config and cleared by OnlineSuggestionsCallback; volatile makes
   * a write on one thread visible to later reads on others.
   */
  public static volatile boolean onlineOnlyInTransliteration;

  public static void fetchSuggestions(ExampleItem req) {
    // Next-word prediction has no typed word, so the collector gets none and disallows
    // auto-correct, and its result is delivered as final at once.
    if (req.nextWordPrediction) {
      SuggestionCollector builder = new SuggestionCollector(null, false, false);

      if (req.cancelled) {
        return;
      }

      List<SuggestedWords.SuggestedWordInfo> nativeSuggestions =
          NativePredictor.getInstance().predictNextWords(req.previousWords);
      builder.nativeCandidates = nativeSuggestions;

      req.deliver(builder.build(true), true);
      return;
    }

    try {
      // Remote-configurable test delay; a value of zero or less skips the sleep.
      long testExtraSuggestDelay = RemoteConfig.getLong("suggest_test_extra_delay_ms");
      if (testExtraSuggestDelay > 0) Thread.sleep(RemoteConfig.getLong("suggest_test_extra_delay_ms"));
    } catch (InterruptedException e) {
      // An interrupt is rethrown unchecked through sneakyThrow rather than wrapped.
      throw sneakyThrow(e);
    }

    if (req.nativeLayout) {
      // We don't have to fetch from a server, lookup the native suggestions and return them
      // directly
      SuggestionCollector builder =
          new SuggestionCollector(
              SuggestedWords.SuggestedWordInfo.fromPrediction(
                  new Prediction(
                      Prediction.PredictionType.NATIVE_LAYOUT_PREDICTIONS, req.typedWord, req.typedWord),
                  null,
                  false),
              true,
              false);
      if (req.cancelled) {
        return;
      }

      NativePredictor predictor = NativePredictor.getInstance();
      List<SuggestedWords.SuggestedWordInfo> nativeSuggestions =
          predictor.predictForNativeLayout(req.previousWords, req.typedWord, req.layoutOptions);

      if (!nativeSuggestions.isEmpty()) {
        // Because the builder was created with skipTypedWord true, build forces the typed word to
        // index 0 ahead of these candidates, and auto-correct stays off.
        builder.nativeCandidates = nativeSuggestions;

        // This is a final result
        req.deliver(builder.build(true), true);
      } else {
        // Don't show any suggestions if we can't find a match for the native layout words.
        req.deliver(SuggestedWords.EMPTY, true);
      }
      return;
    }

    // Read once into a local, so the same value sets the request's mode and picks the path below.
    boolean onlineOnly = onlineOnlyInTransliteration;
    OnlineSuggestionsRequest onlineSuggestionsRequest =
        new OnlineSuggestionsRequest(req, onlineOnly);
    if (req.cancelled) {
      return;
    }

    if (onlineOnly) {
      // Fetch only online suggestions when we are in transliteration mode
      onlineSuggestionsRequest.fetch();
      return;
    }

    // Look up the word in the words the user has typed or learnt before.
    SuggestionCollector builder = onlineSuggestionsRequest.collector;
    TypedWords typedWords = TypedWords.Companion.getInstance();
    String typedWord = req.typedWord;
    SuggestedWords.SuggestedWordInfo userWord =
        UserDalneVia.Companion.getInstance().find(typedWord);
    UserWordMatch userWordMatch;
    // A word found by UserDalneVia is always shown; otherwise the learnt-word store is consulted
    // when it is enabled.
    if (userWord != null) {
      userWordMatch = new UserWordMatch.Shown(userWord);
    } else if (typedWords.isEnabled()) {
      SharedPreferences typedWordsPref = typedWords.typedWordsPref;
      // The key is the typed word lower-cased in Locale.ROOT, and the value is a JSON-encoded
      // Prediction.
      String json = typedWordsPref.getString(typedWord.toLowerCase(Locale.ROOT), null);
      if (json != null) {
        try {
          Gson gson = JsonUtils.gson;
          Prediction learnt = gson.c(json, new bt.a_2<>(Prediction.class));
          String output = learnt != null ? learnt.getOutput() : null;
          // Entries with an empty output or any missing input, native output or type are ignored.
          if (output != null
              && output.length() != 0
              && learnt.getInput() != null
              && learnt.getNativeOutput() != null
              && learnt.getType() != null) {
            Settings settings = Settings.instance;
            // Native-only entries need native predictions enabled, and spell-correction entries
            // need spell correction enabled.
            if ((settings.values.nativePredictionsEnabled || !learnt.isNativeOnly())
                && (learnt.getType() != Prediction.PredictionType.SPELL_CORRECTION
                    || settings.isSpellCorrectionEnabled())) {
              // Learnt words typed from another input are kept out of the list when learning is
              // disabled.
              boolean shown =
                  !typedWords.disableNativeLearnt || typedWord.equalsIgnoreCase(learnt.getInput());
              // An entry whose output matches the typed word is replaced by a plain TYPED_WORD
              // prediction of that word.
              if (s_2.l(learnt.getOutput(), typedWord, true)) {
                learnt = new Prediction(Prediction.PredictionType.TYPED_WORD, typedWord, typedWord);
              }
              SuggestedWords.SuggestedWordInfo learntWord =
                  SuggestedWords.SuggestedWordInfo.fromPrediction(learnt, null, true);
              // Hidden matches stay out of the list but still reach the post-process result. For
              // example, with disableNativeLearnt set, typing "amma" shows an entry learnt from
              // input "AMMA" but hides one learnt from "ama".
              userWordMatch =
                  shown ? new UserWordMatch.Shown(learntWord) : new UserWordMatch.Hidden(learntWord);
            } else {
              userWordMatch = null;
            }
          } else {
            userWordMatch = null;
          }
        } catch (com.google.gson.q_2 e) {
          // A malformed JSON value is logged with the word and the raw string, then treated as no
          // match.
          CrashLogger logger = AppModule.getCrashLogger();
          ((FirebaseCrashLogger) logger)
              .crashlytics.log("word_end: " + typedWord + ", json_string: " + json);
          ((FirebaseCrashLogger) AppModule.getCrashLogger()).recordException(e);
          userWordMatch = null;
        }
      } else {
        userWordMatch = null;
      }
    } else {
      userWordMatch = null;
    }
    builder.primaryResult = userWordMatch;
    if (req.cancelled) {
      return;
    }

    // Fetch the data required for native suggestions.
    if (req.fetchNativePredictions) {
      // Native predictions are queried with the transliteration input, not the typed word.
      List<SuggestedWords.SuggestedWordInfo> nativeSuggestions =
          NativePredictor.getInstance()
              .predict(req.previousWords, req.transliterationInput, req.nativeOptions);
      builder.nativeCandidates = nativeSuggestions;
    }

    if (req.cancelled) {
      return;
    }

    // Lookup custom overrides: the first rule matching the end of the text before the cursor.
    CustomOverrides customOverrides = (CustomOverrides) CustomOverrides.instance.getValue();
    String word = req.typedWord;
    String textBeforeCursor = req.textBeforeCursor;
    Iterator iterator = customOverrides.rules.entrySet().iterator();
    SuggestedWords.SuggestedWordInfo customOverride;
    while (true) {
      if (!iterator.hasNext()) {
        customOverride = null;
        break;
      }
      Map.Entry entry = (Map.Entry) iterator.next();
      wu.l_2 pattern = (wu.l_2) entry.getKey();
      String replacement = (String) entry.getValue();
      wu.j match = pattern.a(x_2.V(40, textBeforeCursor));
      if (match == null) {
        continue;
      }
      au.b groups = match.c;
      // Capture group 1 is read only when the match has more than one group. When it is present,
      // Replacement.expand builds the shown text from it and the replacement; otherwise the
      // replacement is shown as is.
      if (groups.b() <= 1) {
        groups = null;
      }
      wu.g_2 group;
      String captured;
      if (groups != null && (group = groups.c(1)) != null) {
        captured = group.a;
      } else {
        captured = null;
      }
      customOverride =
          SuggestedWords.SuggestedWordInfo.fromPrediction(
              new Prediction(Prediction.PredictionType.CUSTOM_OVERRIDE, word, replacement),
              captured != null ? Replacement.expand(captured, replacement) : replacement,
              false);
      // Only the first matching rule in the map's iteration order is used.
      break;
    }
    builder.customOverride = customOverride;

    if (req.cancelled) {
      return;
    }

    // Autocorrect through the offline English dictionary.
    SuggestedWords.SuggestedWordInfo spellCorrection = null;
    SpellCheckInput info = req.spellCheckInput;
    WordInfo thisWordReplaceSpanInfo = info.wordInfo;
    // Runs only when spell checking is enabled for this input and the native predictor is ready,
    // because an accepted correction is converted to native script below.
    if (info.enabled && NativePredictor.getInstance().isReady()) {
      ProximityInfo proximityInfo = info.proximityInfo;
      SuggestedWords.SuggestedWordInfo correction;
      if (proximityInfo != null) {
        DictionaryState d = AppComponents.getInstance().englishSuggestions.dictionaryState;
        EnglishDictionary dict = null;
        if (d instanceof DictionaryState.Loaded) dict = ((DictionaryState.Loaded) d).dictionary;
        // Bail out if the dictionary isn't initialized
        if (dict == null) {
          vw.a_2.a_3 tag = vw.a_2.a;
          tag.k("Lyrant");
          tag.a("The dictionary wasn't initialized");
          correction = null;
        } else {
          WordSpan span = thisWordReplaceSpanInfo.span;
          boolean startWithCapital = thisWordReplaceSpanInfo.startsWithCapital;
          boolean allUpperCase = thisWordReplaceSpanInfo.allUpperCase;
          String d_0 = thisWordReplaceSpanInfo.word;
          Locale locale = Locale.ENGLISH;
          // The dictionary is queried with the word lower-cased in Locale.ENGLISH, while the
          // capitalization flags are kept in the new WordInfo.
          d_0 = d_0.toLowerCase(locale);

          WordInfo lowerCaseWordInfo =
              new WordInfo(
                  span, startWithCapital, allUpperCase, d_0);
          NgramContext ngramContext = NgramContext.EMPTY;
          ngramContext.isValid();
          SuggestionResults resultList = new SuggestionResults(1);

          PerfTrace trace = null;

          // The lookup is timed only for sampled sessions; otherwise trace stays null and both
          // trace calls are skipped.
          if (CurrentSession.isSampled(kv.e_2.x)) {
            trace = new PerfTrace(AppModule.getTracing().performance, "spell_correction_aosp_fetch");
          }
          if (trace != null) trace.start();
          SpellQuery param = new SpellQuery(
                  lowerCaseWordInfo,
                  ngramContext,
                  proximityInfo.nativeHandle,
                  false,
                  1,
                  QueryMode.NONE,
                  false,
                  false,
                  false);
          Dictionary.SuggestionsResult suggestions_0 = dict.getSuggestions(param);
          Iterable candidates = suggestions_0 != null ? suggestions_0.words : null;
          if (trace != null) trace.stop();
          if (candidates != null) {
            // Skip the candidates that have the highest flag bit (1 << 31) set.
            for (SuggestedWords.SuggestedWordInfo candidate :
                (Iterable<SuggestedWords.SuggestedWordInfo>) candidates) {
              if ((candidate.kindAndFlags & 0x80000000) != 0) continue;
              resultList.add(candidate);
            }
            String word_0 = lowerCaseWordInfo.word;
            int end_0 = word_0.length() - 1;
            int index_0;
            // Counts trailing apostrophes. For example, in "dont''" the end is 5, the loop stops
            // at index 3, so n is 2 and auto-correct judges "dont".
            for (index_0 = end_0;
                index_0 >= 0 && word_0.charAt(index_0) == '\'';
                index_0 = index_0 - 1) {}
            // Number of trailing apostrophes
            int n_0 = end_0 - index_0;
            String nonApostropheWord_0 =
                n_0 > 0 ? word_0.substring(0, (word_0.length() - n_0)) : word_0;
            correction = (SuggestedWords.SuggestedWordInfo) y_2.H(resultList);
            // The picked candidate is rejected in four cases: it is missing, its low kind byte is
            // 7, AutoCorrection.shouldAutoCorrect declines it for the apostrophe-stripped word
            // under the current mode, or it matches the typed word.
            if (correction == null
                || (correction.kindAndFlags & 0xFF) == 7
                || !AutoCorrection.shouldAutoCorrect(
                    correction,
                    nonApostropheWord_0,
                    Settings.instance.values.autoCorrectMode)
                // No correction when it only differs from the typed word in case.
                || s_2.l(correction.word, word_0, true)) {
              correction = null;
            }
          } else {
            correction = null;
          }
        }
      } else {
        correction = null;
      }

      // Readiness is checked again before converting, and a null or empty native form drops the
      // correction.
      if (correction != null && NativePredictor.getInstance().isReady()) {
        String nativeTarget =
            NativePredictor.getInstance().toNative(correction.sourceWord);
        if (nativeTarget != null && nativeTarget.length() != 0) {
          // The prediction carries the original span word as input, the English correction as
          // output, and the native form.
          spellCorrection =
              SuggestedWords.SuggestedWordInfo.fromPrediction(
                  new Prediction(
                      Prediction.PredictionType.SPELL_CORRECTION,
                      thisWordReplaceSpanInfo.word,
                      correction.word,
                      nativeTarget),
                  null,
                  false);
        }
      }
    }

    builder.spellCorrection = spellCorrection;
    if (req.cancelled) {
      return;
    }

    // Post the native+english results as a partial result (the offline path).
    SuggestedWords initialPass =
        onlineSuggestionsRequest.collector.build(false);

    // The partial list's size is given to SuggestionUpdater, so a later transliteration update is
    // delivered only if it changes that count.
    int totalNonExistentCandidates = initialPass.words.size();

    // Delivered as non-final so the offline results show while transliteration runs.
    req.deliver(initialPass, false);
    if (req.cancelled) {
      return;
    }

    /*
     * Get suggestions from the transliteration path
     */
    AksharaTransliteration aksharaTransliteration = AksharaTransliteration.Companion.getInstance();
    String transliteration = req.transliterationInput;
    // Lets the transliteration step read the request's cancelled flag on demand.
    DelegatingSupplier cancelledSupplier = new DelegatingSupplier(0, onlineSuggestionsRequest);
    // Lazily creates the shared offline Transliteration under the same class lock that initialize
    // uses.
    synchronized (SuggestionFetcher.class) {
      if (Transliteration.instance == null) {
        Context context = AppModule.getContext();
        Transliteration.instance = new Transliteration(context);
      }
    }
    Transliteration offlineTransliteration = Transliteration.instance;
    TransliterationResult transliterationStatus =
        aksharaTransliteration.transliterate(
            transliteration,
            cancelledSupplier,
            offlineTransliteration,
            new SuggestionUpdater(onlineSuggestionsRequest, totalNonExistentCandidates));
    // Unavailable falls back to the online fetch, which delivers through
    // OnlineSuggestionsCallback. Ready stores its suggestions and delivers a final list. Pending
    // delivers the collector's current state as final. Any other result calls ab.a_2.c.
    if (transliterationStatus instanceof TransliterationResult.Unavailable) {
      onlineSuggestionsRequest.fetch();
      return;
    } else if (transliterationStatus instanceof TransliterationResult.Ready) {
      List<SuggestedWords.SuggestedWordInfo> akshara =
          ((TransliterationResult.Ready) transliterationStatus).suggestions;
      // Final result arrived, complete the request immediately
      onlineSuggestionsRequest.collector.transliterationCandidates = akshara;
      SuggestedWords result =
          onlineSuggestionsRequest.collector.build(true);
      req.deliver(result, true);

      return;
    } else if (transliterationStatus instanceof TransliterationResult.Pending) {
      SuggestedWords result =
          onlineSuggestionsRequest.collector.build(true);
      req.deliver(result, true);

      return;
    } else {
      ab.a_2.c();
      return;
    }
  }

  public static void initialize() {
    nativeLayoutActive =
        LayoutSupport.getNativeLayoutType() != LayoutSupport.Type.NONE
            && KeyboardFeatures.isEnabled(KeyboardFeatures.Feature.NATIVE_LAYOUT)
            && Settings.instance.values.nativePredictionsEnabled;
    onlineOnlyInTransliteration =
        RemoteConfig.getBoolean("show_online_suggestions_only_in_transliteration");
    NativePredictor predictor = NativePredictor.getInstance();
    if (Settings.instance.values.nativePredictionsEnabled) {
      // A loaded predictor is refreshed. An unloaded one starts a background load unless an
      // earlier load failed or one is running. Setting loading before submitting stops a second
      // call from queuing another load.
      if (predictor.nativeHandle != 0L) {
        predictor.refresh();
      } else if (!predictor.loadFailed && !predictor.loading) {
        predictor.loading = true;
        BackgroundTasks.INSTANCE.submit(new PredictorLoadTask(0, predictor));
      }
    }
    synchronized (SuggestionFetcher.class) {
      if (Transliteration.instance == null) {
        Transliteration.instance = new Transliteration(AppModule.getContext());
      }
    }
    Transliteration offlineTransliteration = Transliteration.instance;
    // The offline transliteration engine is loaded only when the offline_t13n experiment is on,
    // using the same failed and loading guards as the predictor.
    if (ExperimentConfig.getBoolean("offline_t13n")
        && offlineTransliteration.nativeHandle == 0L
        && !offlineTransliteration.loadFailed
        && !offlineTransliteration.loading) {
      offlineTransliteration.loading = true;
      BackgroundTasks.INSTANCE.submit(new TransliterationLoadTask(0, offlineTransliteration));
    }
    AksharaTransliteration aksharaTransliteration =
        AksharaTransliteration.Companion.getInstance();
    aksharaTransliteration.strategy =
        (TransliterationStrategy)
            ExperimentConfig.getEnum(
                "transliteration_strategy",
                TransliterationStrategy.getEntries());
    // The akshara engine is loaded only when the configured strategy requires it.
    if (aksharaTransliteration.nativeHandle == 0L
        && !aksharaTransliteration.loadFailed
        && !aksharaTransliteration.loading
        && aksharaTransliteration.strategy.requiredAkshara()) {
      aksharaTransliteration.loading = true;
      fv.f_2.f(f0_2.a(mv.b.B), null, null, new AksharaLoadJob(aksharaTransliteration, null), 3);
    }

    TypedWords prefs = TypedWords.Companion.getInstance();
    // Read by the learnt-word lookup in fetchSuggestions to hide entries learnt from a different
    // input.
    prefs.disableNativeLearnt = ExperimentConfig.getBoolean("disable_prediction_native_user_learnt");
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked at run time, so the original exception propagates unchanged; the
    // declared return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
