/*
 * Passed to the akshara transliteration call for one request. Each time it runs, it stores the
 * given transliteration word in the request's shared collector, rebuilds a non-final list and may
 * deliver it as a partial result.
 */
package app.suggestions;

import app.prediction.SuggestedWords;

import nu.l_2;

import zt.e0_2;

public final class SuggestionUpdater implements l_2 {
  public final OnlineSuggestionsRequest onlineSuggestionsRequest;
  public final int previousSize;

  public SuggestionUpdater(OnlineSuggestionsRequest onlineSuggestionsRequest, int previousSize) {
    this.onlineSuggestionsRequest = onlineSuggestionsRequest;
    this.previousSize = previousSize;
  }

  @Override
  public final Object b(Object o) {
    SuggestedWords.SuggestedWordInfo s = (SuggestedWords.SuggestedWordInfo) o;
    OnlineSuggestionsRequest onlineSuggestionsRequest = this.onlineSuggestionsRequest;
    SuggestionCollector collector = onlineSuggestionsRequest.collector;
    collector.transliterationWord = s;
    SuggestedWords result = collector.build(false);
    int currentSize = result.words.size();
    // Only post an update when the number of suggestions changed
    if (previousSize != currentSize) {
      onlineSuggestionsRequest.request.deliver(result, false);
    }
    return e0_2.a;
  }
}
