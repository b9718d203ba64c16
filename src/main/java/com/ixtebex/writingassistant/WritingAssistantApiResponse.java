package com.ixtebex.writingassistant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The AI server's answer to a suggest request. apply records which sentence, app and option it
 * answers, so that a late reply can be told from the current one.
 */
public final class WritingAssistantApiResponse {
    public final String requestId;
    public final String group;
    public final boolean looksGood;
    public final List<String> suggestions;
    public String sentence;
    public String app;
    public SuggestionOption option;

    public WritingAssistantApiResponse(String requestId, String group, boolean looksGood, List<String> suggestions) {
        this.requestId = requestId;
        this.group = group;
        this.looksGood = looksGood;
        this.suggestions = suggestions;
    }

    public static WritingAssistantApiResponse parse(String json) throws JSONException {
        JSONObject body = new JSONObject(json);
        JSONArray array = body.optJSONArray("suggestions");
        List<String> suggestions = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            suggestions.add(array.getString(i));
        }
        return new WritingAssistantApiResponse(body.optString("request_id"), body.optString("group"),
                body.optBoolean("looks_good", suggestions.isEmpty()), suggestions);
    }

    public void apply(String sentence, String app, SuggestionOption option) {
        this.sentence = sentence;
        this.app = app;
        this.option = option;
    }
}
