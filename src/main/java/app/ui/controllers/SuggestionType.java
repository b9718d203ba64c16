package app.ui.controllers;

/** What an item of the writing assistant's results is: a rewrite, or the word that the text looks good. */
public enum SuggestionType {
    Suggestion,
    LooksGoodSuggestion
}
