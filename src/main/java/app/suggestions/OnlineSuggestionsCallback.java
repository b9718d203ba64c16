/*
 * Receives the online suggestion list and a finished flag for one request, and then either falls
 * back to offline transliteration or delivers a final suggestion list built from the request's
 * shared collector.
 */
package app.suggestions;

import app.prediction.SuggestedWords;

import config.ExperimentConfig;

import java.util.List;

import nu.p_2;

import zt.e0_2;

public final class OnlineSuggestionsCallback implements p_2 {
  public final OnlineSuggestionsRequest onlineSuggestionsRequest;

  public OnlineSuggestionsCallback(OnlineSuggestionsRequest onlineSuggestionsRequest) {
    this.onlineSuggestionsRequest = onlineSuggestionsRequest;
  }

  @Override
  public final Object m(Object o, Object o2) {
    List<SuggestedWords.SuggestedWordInfo> onlineSuggestions = (List<SuggestedWords.SuggestedWordInfo>) o;
    boolean finished = (Boolean) o2;

    OnlineSuggestionsRequest onlineSuggestionsRequest = this.onlineSuggestionsRequest;

    // An online-only answer that is unfinished or empty clears the global online-only flag, so
    // later fetches take the offline path, and re-dispatches this request with the offline_t13n
    // experiment value.
    if (onlineSuggestionsRequest.transliterationOnly && (!finished || onlineSuggestions.isEmpty())) {
      // Stop fetching suggestions online and retry with offline mode
      SuggestionFetcher.onlineOnlyInTransliteration = false;
      ExampleItem requestData = onlineSuggestionsRequest.request;
      requestData.dispatch(
          new InitEmojiFontContinuation(
              requestData, ExperimentConfig.getBoolean("offline_t13n")));
    } else {
      // Otherwise the online words become the transliteration candidates, and build(true) adds
      // them under the larger final limit before the final delivery.
      onlineSuggestionsRequest.collector.transliterationCandidates = onlineSuggestions;
      onlineSuggestionsRequest.request.deliver(onlineSuggestionsRequest.collector.build(true), true);
    }
    return e0_2.a;
  }
}
