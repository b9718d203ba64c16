package com.ixtebex.writingassistant;

import com.ixtebex.settings.AppSettings;

import config.RemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import network.ContentType;
import network.HttpClient;
import network.HttpClientFactory;
import network.HttpMethod;
import network.HttpRequest;

import org.json.JSONObject;

import requesttasks.RequestTask;

import stream.ResponseSource;

import utils.RequestExecutor;

import java.util.Collections;
import java.util.Map;

/**
 * Requests to the writing assistant's AI server, whose base URL is the remote-config value
 * ai_writing_assistant_url. Suggestion fetches carry the tag FETCH_TAG so that leaving the page
 * can cancel them.
 */
public final class WritingAssistantRequests {
    public static final String FETCH_TAG = "writing_assistant_suggestion_fetch";
    public static final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public static final Lazy<HttpClient> requestClient = LazyKt.lazy(HttpClientFactory::get);

    private WritingAssistantRequests() {}

    /** Adds the parameters every request to the AI server carries. */
    public static void addCommonParams(Map<String, Object> params) {
        params.put("device_id", AppSettings.INSTANCE.getDeviceId());
        params.put("user_uuid", AppSettings.INSTANCE.getUserUuid());
    }

    /**
     * Asks the server to rewrite sentence for option. onSuccess gets a WritingAssistantApiResponse
     * (already applied to sentence, app and option), onFailure the network.HttpError; both on the
     * main thread.
     */
    public static void fetchSuggestions(String sentence, String app, SuggestionOption option, String sessionId,
            Function1<Object, Unit> onSuccess, Function1<Object, Unit> onFailure) {
        JSONObject body = new JSONObject();
        try {
            Map<String, Object> params = new java.util.LinkedHashMap<>();
            addCommonParams(params);
            params.put("app", app);
            params.put("sentence", sentence);
            params.put("option", option.getKey());
            params.put("session_id", sessionId);
            params.put("user_now_at", System.currentTimeMillis());
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                body.put(entry.getKey(), entry.getValue());
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        String text = body.toString();
        HttpRequest.Body requestBody = new HttpRequest.Body() {
            @Override
            public String text() {
                return text;
            }
        };
        Function1<Object, Object> parser = source -> {
            try {
                WritingAssistantApiResponse response =
                        WritingAssistantApiResponse.parse(((ResponseSource) source).readText());
                response.apply(sentence, app, option);
                return response;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        String url = RemoteConfig.getString("ai_writing_assistant_url").concat("/ai").concat("/suggest");
        HttpRequest<WritingAssistantApiResponse> request = new HttpRequest<>(HttpMethod.POST, url, requestBody,
                ContentType.JSON, Collections.emptyMap(), FETCH_TAG, null, 10000L, 15000L, 10000L, 0L, parser,
                onSuccess, onFailure);
        RequestExecutor.enqueue(new RequestTask(request, 1, requestClient.getValue()));
    }
}
