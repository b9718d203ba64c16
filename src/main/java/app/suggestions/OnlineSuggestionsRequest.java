/*
 * Holds one suggestion request with its collector and sends the query to the online suggestions
 * endpoint. The constructor seeds the collector with the typed word as a user_typed entry scored
 * at Integer.MAX_VALUE. fetch builds a network request whose response and error listeners both
 * report to an OnlineSuggestionsCallback. That callback later fills this same collector and
 * delivers the final list.
 */
package app.suggestions;

import app.prediction.Prediction;
import app.prediction.SuggestedWords;

import au.k0_2;

import com.clusterdev.malayalamkeyboard.R;

import app.module.AppModule;

import java.util.HashMap;

import network.NetworkQueue;
import network.TimeoutRetryPolicy;

import online.OnlineSuggestionsApi;
import online.SuggestionsErrorListener;
import online.SuggestionsRequest;
import online.SuggestionsResponseListener;

import zt.o_2;

public final class OnlineSuggestionsRequest {
  public final boolean transliterationOnly;
  public final ExampleItem request;
  public final SuggestionCollector collector;

  public OnlineSuggestionsRequest(ExampleItem request, boolean transliterationOnly) {
    this.transliterationOnly = transliterationOnly;
    this.request = request;
    String typedWord = request.typedWord;
    Prediction prediction =
        SuggestedWords.SuggestedWordInfo.createPrediction("user_typed", typedWord, typedWord, false);
    SuggestedWords.SuggestedWordInfo typedWordInfo =
        new SuggestedWords.SuggestedWordInfo(
            typedWord, typedWord, Integer.MAX_VALUE, 0, "user_typed", prediction, null, false, false);
    // Passing true lets the collector allow auto-correct on its final build.
    this.collector = new SuggestionCollector(
            typedWordInfo,
            request.skipTypedWord,
            true);
  }

  public final void fetch() {
    // A cancelled request queues nothing, so no callback runs for it.
    if (request.cancelled) {
      return;
    }

    // Silent requests skip the OnlineFetchStarted dispatch but are still fetched.
    if (!request.silent) {
      ExampleItem request = this.request;
      request.dispatch(new OnlineFetchStarted(request));
    }

    String text = request.transliterationInput;
    // Only transliteration-only fetches get a 2500 ms TimeoutRetryPolicy; other fetches get the
    // ma.f_2 policy set below.
    Integer requestTimeoutMs = transliterationOnly ? 2500 : null;
    OnlineSuggestionsCallback callback = new OnlineSuggestionsCallback(this);

    // The query sends the transliteration input as text, the language code from resources as itc,
    // and a fixed num of 12.
    String itc = AppModule.getContext().getString(R.string.api_language_code);
    // Setup the query parameters
    HashMap queryParams =
        k0_2.e(
            new o_2<>("text", text),
            new o_2<>("itc", itc),
            new o_2<>("num", String.valueOf(12)));
    String url = OnlineSuggestionsApi.ENDPOINT;
    SuggestionsResponseListener responseListener = new SuggestionsResponseListener(text, callback);
    SuggestionsErrorListener failureCallback = new SuggestionsErrorListener(callback);
    ma.o_2 req =
        new SuggestionsRequest(
            queryParams,
            url,
            responseListener,
            failureCallback);

    if (requestTimeoutMs != null) {
      req.K = new TimeoutRetryPolicy(requestTimeoutMs);
    } else {
      req.K = new ma.f_2();
    }
    req.M = "ONLINE_SUGGESTIONS";

    // Add the request to the RequestQueue.
    NetworkQueue.Companion.getInstance().requestQueue.a(req);
  }
}
