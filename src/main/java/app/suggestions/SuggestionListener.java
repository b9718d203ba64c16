/*
 * Callbacks for a suggestion request's lifecycle: requested, cleared, partial results, ready
 * results with a finality flag, and final results.
 */
package app.suggestions;

import app.prediction.SuggestedWords;

public interface SuggestionListener {
  void onRequested(ExampleItem request, boolean isRequestedOnEmptyWords);

  void onCleared();

  void onPartialResult(SuggestedWords results);

  void onResultReady(SuggestedWords results, boolean isFinal);

  void onFinalResult(SuggestedWords results);
}
