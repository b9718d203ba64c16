/*
 * Gathers the partial results of one suggestion request and merges them into a ranked
 * SuggestedWords list. Those results are a user-word match, native candidates, a custom override,
 * a spell correction, a transliteration word and transliteration candidates. Producers set the
 * public fields as results arrive and may call build more than once. Each build rebuilds the list
 * from scratch, so it reflects every field set so far. A candidate is dropped when its prediction
 * output matches one already in the list.
 */
package app.suggestions;

import app.prediction.NativePostProcessResult;
import app.prediction.Prediction;
import app.prediction.SuggestedWords;
import app.prediction.UserWordMatch;

import au.a0_2;
import au.b0_2;
import au.v_2;
import au.y_2;

import com.ixtebex.settings.Settings;

import java.util.ArrayList;
import java.util.List;

import wu.s_2;

public final class SuggestionCollector {
  public final SuggestedWords.SuggestedWordInfo typedWord;
  public final boolean skipTypedWord;
  public final boolean allowAutoCorrect;
  public UserWordMatch primaryResult;
  public List<? extends SuggestedWords.SuggestedWordInfo> nativeCandidates = a0_2.x;
  public SuggestedWords.SuggestedWordInfo transliterationWord;
  public List<? extends SuggestedWords.SuggestedWordInfo> transliterationCandidates = a0_2.x;
  public SuggestedWords.SuggestedWordInfo customOverride;
  public SuggestedWords.SuggestedWordInfo spellCorrection;

  public SuggestionCollector(
      SuggestedWords.SuggestedWordInfo typedWord,
      boolean skipTypedWord,
      boolean allowAutoCorrect) {
    this.typedWord = typedWord;
    this.skipTypedWord = skipTypedWord;
    this.allowAutoCorrect = allowAutoCorrect;
  }

  /**
   * Inserts c at index, clamped to the end of the list, unless c is null or an entry with a
   * matching prediction output is present. For example, index 1 on an empty list inserts at 0.
   */
  public static void addUnique(ArrayList sink, SuggestedWords.SuggestedWordInfo c, int index) {
    if (c == null) {
      return;
    }
    if (!sink.isEmpty()) {
      for (Object e : sink) {
        // Already exists, skip it
        if (s_2.l(
            ((SuggestedWords.SuggestedWordInfo) e).prediction.getOutput(),
            c.prediction.getOutput(),
            true)) return;
      }
    }
    sink.add(index > sink.size() ? sink.size() : index, c);
  }

  public static void append(ArrayList arrayList, SuggestedWords.SuggestedWordInfo candidate) {
    addUnique(arrayList, candidate, arrayList.size());
  }

  /**
   * Stops as soon as the list holds limit entries, so if the list is already at or past limit
   * nothing is added; duplicates don't count toward the limit.
   */
  public static void appendAll(ArrayList arrayList, List<? extends SuggestedWords.SuggestedWordInfo> candidates, int limit) {
    for (SuggestedWords.SuggestedWordInfo candidate : candidates) {
      if (arrayList.size() >= limit) break;
      append(arrayList, candidate);
    }
  }

  // Puts the suggestion first when the list ends with the typed word.
  public final void promoteIfTypedWordLast(ArrayList arrayList, SuggestedWords.SuggestedWordInfo suggestion) {
    if (suggestion == null) return;

    SuggestedWords.SuggestedWordInfo lastItem = (SuggestedWords.SuggestedWordInfo) y_2.I(arrayList);
    if (lastItem == null) return;

    // A pinned last entry, or a collector that skips the typed word, leaves the order unchanged.
    if (lastItem.isPinned) return;
    if (skipTypedWord) return;

    if (typedWord == null
        || !s_2.l(
            lastItem.prediction.getOutput(),
            typedWord.prediction.getOutput(),
            true)) {
      return;
    }

    // Because addUnique ignores duplicates, a suggestion already somewhere in the list is not
    // moved to the front.
    addUnique(arrayList, suggestion, 0);
  }

  /**
   * applyDefaultMax marks a final build: only then are transliteration candidates and the
   * remaining native candidates added up to 13 entries, and only then can auto-correct be allowed.
   */
  public final SuggestedWords build(boolean applyDefaultMax) {
    ArrayList<SuggestedWords.SuggestedWordInfo> results = new ArrayList<>();

    Object nativeProcessResult = primaryResult;
    // A Shown match goes first. A Hidden match adds nothing to the list but still reaches the
    // post-process result. Any other non-null type calls ab.a_2.c and returns null.
    if (nativeProcessResult instanceof UserWordMatch.Shown) {
      append(results, ((UserWordMatch.Shown) nativeProcessResult).word);
    } else if (!(nativeProcessResult instanceof UserWordMatch.Hidden)
        && nativeProcessResult != null) {
      ab.a_2.c();
      return null;
    }

    // With skipTypedWord set, the typed word is forced to index 0.
    if (skipTypedWord) {
      addUnique(results, typedWord, 0);
    }

    append(results, customOverride);
    append(results, spellCorrection);

    final int maxSuggestionShown = 3;
    appendAll(results, nativeCandidates, maxSuggestionShown);
    // For example, the user word W, override O and native N1 fill three slots. Inserting the typed
    // word at index 1 makes four entries, and the loop below removes entries until at most three
    // remain.
    addUnique(results, typedWord, 1);
    while (results.size() > maxSuggestionShown) {
      v_2.z(results);
    }

    // The transliteration word goes first only when the typed word ended up last; in every case
    // append adds it if it is not already present.
    promoteIfTypedWordLast(results, transliterationWord);
    append(results, transliterationWord);

    if (applyDefaultMax) {
      promoteIfTypedWordLast(
          results,
          transliterationCandidates.isEmpty() ? null : transliterationCandidates.get(0));
      appendAll(
          results,
          transliterationCandidates,
          13);
      appendAll(results, nativeCandidates, 13);
    }

    SuggestedWords.SuggestedWordInfo skippedWord = null;
    if (typedWord != null) {
      String str = typedWord.word;
      skippedWord =
          SuggestedWords.SuggestedWordInfo.fromPrediction(
              new Prediction(
                  Prediction.PredictionType.NATIVE_SKIPPED_TYPED_WORD,
                  str,
                  str),
              null,
              false);
    }

    // The skipped-word flag comes from settings only when a typed word exists, and is false for
    // next-word builds.
    boolean shouldShowS = typedWord != null ? Settings.instance.values.showSkippedTypedWord : false;

    // Partial builds never allow auto-correct, even when the collector does.
    boolean allowAutoCorrectOutput = applyDefaultMax && allowAutoCorrect;

    // Copy the "partial" results
    NativePostProcessResult postProcessOutput;
    postProcessOutput =
        new NativePostProcessResult(
            primaryResult,
            customOverride == null ? null : customOverride.prediction,
            spellCorrection == null ? null : spellCorrection.prediction,
            transliterationWord == null
                ? null
                : transliterationWord.prediction,
            nativeCandidates,
            transliterationCandidates);

    return new SuggestedWords(
        results,
        skippedWord,
        shouldShowS,
        allowAutoCorrectOutput,
        b0_2.x,
        null,
        null,
        postProcessOutput);
  }
}
