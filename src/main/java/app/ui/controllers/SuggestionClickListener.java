/*
 * Handles a tap on one writing assistant suggestion. A looks-good suggestion only dismisses the
 * assistant, while any other suggestion is written into the field in one batch edit, replacing the
 * selection or, when there is none, the whole text. In both cases the choice is then posted as
 * JSON on a background thread, together with the sentence, all offered suggestion texts and the
 * chosen index.
 */
package app.ui.controllers;

import android.view.View;

import analytics.Analytics;

import dynamicevent.AnalyticsEvent;

import callbacks.ResultCallback;

import kotlin.collections.CollectionsKt;

import com.clusterdev.malayalamkeyboard.R;

import com.ixtebex.writingassistant.SuggestionOption;
import com.ixtebex.writingassistant.WritingAssistantController;
import com.ixtebex.writingassistant.WritingAssistantRequests;
import com.ixtebex.writingassistant.model.SuggestionResult;
import com.ixtebex.writingassistant.ui.WritingAssistantContext;

import common.FailureCallback;

import eventparams.EventParams;

import network.ContentType;
import network.HttpClient;
import network.HttpClientFactory;
import network.HttpMethod;
import network.HttpRequest;

import logic.InputLogic;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import kotlin.Lazy;

import parsers.ResponseParser;

import app.keyboard.events.KeyboardSession;
import app.keyboard.events.RawAnalytics;

import config.RemoteConfig;

import requestbodies.JsonBody;

import requesttasks.RequestTask;

import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Click listener for individual suggestion items. Applies the suggestion to the input field and
 * reports the chosen suggestion to the writing assistant service.
 */
public final class SuggestionClickListener implements View.OnClickListener {
  public final SuggestionResult result;
  public final AiSuggestion suggestion;
  /**
   * Reported as chosen_index next to the full list of suggestion texts.
   */
  public final int index;
  public final WritingAssistantContext context;

  public SuggestionClickListener(
      WritingAssistantContext context,
      SuggestionResult result,
      AiSuggestion suggestion,
      int index) {
    this.context = context;
    this.result = result;
    this.suggestion = suggestion;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    WritingAssistantController controller = context.controller;
    boolean hadSelection = result.input.hasSelection;
    String text = suggestion.text;
    SuggestionOption option = suggestion.option;
    // Looks-good suggestions skip text insertion but still fall through to the report below.
    if (suggestion.type == SuggestionType.LooksGoodSuggestion) {
      Analytics.track(AnalyticsEvent.AI_LOOKS_GOOD_OK_CLICKED);
      controller.dismiss();
    } else {
      Analytics.track(AnalyticsEvent.AI_SUGGESTION_USE_CLICKED);
      Analytics.track(option.getSuggestionUsedEvent());
      RawAnalytics.onSessionData(new KeyboardSession.UiEvent("ic_ai_use_".concat(option.getRawEventSuffix())));
      DeshSoftKeyboard service = controller.service;
      InputLogic session = service.inputLogic;
      // The batch edit groups the composing reset, the optional select-all and the commit, so the
      // editor receives them as one change.
      session.connection.beginBatchEdit();
      session.resetComposingState();
      // Without a selection the whole field text is replaced by the suggestion.
      if (!hadSelection) {
        // Selecting all first makes commitText replace the entire field instead of inserting at
        // the cursor.
        service.selectAllText(true);
      }
      session.connection.commitText(text);
      session.connection.endBatchEdit();
      controller.dismiss();
      vb0.a(service.getString(R.string.writing_assistant_applied), 0);
    }

    Lazy requestClient = WritingAssistantRequests.requestClient;
    String sessionId = controller.sessionId;
    String app = controller.app;
    EventParams params = new EventParams<>();
    WritingAssistantRequests.addCommonParams(params);
    params.put("app", app);
    params.put("sentence", result.input.sentence);
    params.put("selected_option", result.selectedOption);
    ArrayList<String> suggestionTexts =
        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result.suggestions, 10));
    for (AiSuggestion item : result.suggestions) {
      suggestionTexts.add(item.text);
    }
    params.put("suggestions", suggestionTexts);
    params.put("chosen_index", index);
    params.put("chosen_text", text);
    params.put("chosen_option", option);
    params.put("session_id", sessionId);
    params.put("request_id", suggestion.requestId);
    params.put("group", suggestion.group);
    // Wall-clock epoch milliseconds at the moment of the click.
    params.put("user_now_at", System.currentTimeMillis());
    EventParams body = params.build();

    // The endpoint is the remote-config base value with /ai/choose appended, e.g. a base value X
    // yields X/ai/choose.
    String url = RemoteConfig.getString("ai_writing_assistant_url").concat("/ai").concat("/choose");
    HttpMethod method = HttpMethod.POST;
    ContentType contentType = ContentType.JSON;
    ResultCallback onResult = new ResultCallback(3);
    FailureCallback onFailure = new FailureCallback(3);
    JsonBody jsonBody = new JsonBody(2, body);
    method.supportsBody();
    HttpRequest.Body.Deferred requestBody = new HttpRequest.Body.Deferred(jsonBody);
    ResponseParser parser = new ResponseParser(1);
    method.supportsBody();
    // Passes an empty header map and 10000 ms for three of its timing arguments.
    HttpRequest request =
        new HttpRequest<>(
            method,
            url,
            requestBody,
            contentType,
            Collections.emptyMap(),
            null,
            null,
            10000L,
            10000L,
            10000L,
            0L,
            parser,
            onResult,
            onFailure);
    HttpClient client = HttpClientFactory.get();
    // The request runs through ThreadUtils.runInBackground, so the click handler returns without
    // waiting for the network; results and failures go to the callbacks built above.
    ThreadUtils.runInBackground(new RequestTask(request, 1, client));
  }
}
