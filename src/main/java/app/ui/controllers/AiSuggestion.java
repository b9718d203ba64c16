package app.ui.controllers;

import com.ixtebex.writingassistant.SuggestionOption;

/** One item of the writing assistant's results, with the answer (request and group) it came in. */
public final class AiSuggestion {
    public final String text;
    public final SuggestionOption option;
    public final SuggestionType type;
    public final String requestId;
    public final String group;

    public AiSuggestion(String text, SuggestionOption option, SuggestionType type, String requestId, String group) {
        this.text = text;
        this.option = option;
        this.type = type;
        this.requestId = requestId;
        this.group = group;
    }
}
