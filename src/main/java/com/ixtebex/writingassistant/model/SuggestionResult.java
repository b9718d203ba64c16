package com.ixtebex.writingassistant.model;

import app.ui.controllers.AiSuggestion;
import app.ui.controllers.SuggestionType;

import com.ixtebex.writingassistant.SuggestionOption;
import com.ixtebex.writingassistant.WritingAssistantApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The writing assistant's results as its page lists them: the input they were asked for, the
 * option asked, and the rewrites (or, when the text looks good, that one item).
 */
public final class SuggestionResult {
    public final Input input;
    public final SuggestionOption selectedOption;
    public final List<AiSuggestion> suggestions;

    public SuggestionResult(Input input, SuggestionOption selectedOption, List<AiSuggestion> suggestions) {
        this.input = input;
        this.selectedOption = selectedOption;
        this.suggestions = suggestions;
    }

    public static SuggestionResult of(WritingAssistantApiResponse response, boolean hasSelection) {
        List<AiSuggestion> suggestions = new ArrayList<>();
        if (response.looksGood) {
            suggestions.add(new AiSuggestion(response.sentence, response.option, SuggestionType.LooksGoodSuggestion,
                    response.requestId, response.group));
        } else {
            for (String text : response.suggestions) {
                suggestions.add(new AiSuggestion(text, response.option, SuggestionType.Suggestion, response.requestId,
                        response.group));
            }
        }
        return new SuggestionResult(new Input(response.sentence, hasSelection), response.option, suggestions);
    }

    /** The text the results were asked for, and whether it was the field's selection. */
    public static final class Input {
        public final String sentence;
        public final boolean hasSelection;

        public Input(String sentence, boolean hasSelection) {
            this.sentence = sentence;
            this.hasSelection = hasSelection;
        }
    }
}
