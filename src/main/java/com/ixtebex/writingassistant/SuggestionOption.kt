package com.ixtebex.writingassistant

import dynamicevent.DynamicEvent
import dynamicevent.DynamicEventName

/**
 * What the writing assistant is asked to do with the sentence; [key] is the option's name on the
 * AI server and in raw events.
 */
enum class SuggestionOption(val key: String) {
    IMPROVE("improve"),
    FORMAL("formal");

    val rawEventSuffix: String
        get() = key

    /** The analytics event of a used rewrite of this option. */
    val suggestionUsedEvent: DynamicEvent
        get() = DynamicEventName("ai_${key}_suggestion_used")

    companion object {
        /** The options offered in the options bar, in order. */
        @JvmField
        val OPTIONS_BAR_OPTIONS: List<SuggestionOption> = entries.toList()
    }
}
