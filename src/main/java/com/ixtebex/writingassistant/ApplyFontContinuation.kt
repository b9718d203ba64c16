package com.ixtebex.writingassistant

/** The examples offered on the writing assistant's page, in the order they are shown. */
class ApplyFontContinuation(val items: List<SuggestionOption>)
