package com.ixtebex.feedback

import org.json.JSONObject

/**
 * What a feedback form asks and where its report goes: the options to pick (some need a comment),
 * the report's address, source and extra parameters. A dismiss-only form only tells its message.
 */
class FeedbackConfig(
    val configId: String,
    val source: String,
    val url: String,
    val title: String,
    val message: String?,
    val options: List<Option>,
    val extraParams: Map<String, Any>?,
    val isDismissOnly: Boolean,
) {
    class Option(val id: String, val text: String, private val commentRequired: Boolean) {
        fun requiresComment(): Boolean = commentRequired
    }

    companion object {
        /** Reads a form from its JSON (the shape of res/raw/feedback_config.json). */
        @JvmStatic
        fun parse(json: String): FeedbackConfig {
            val o = JSONObject(json)
            val options = o.optJSONArray("options")
            val extras = o.optJSONObject("extra_params")
            return FeedbackConfig(
                o.getString("config_id"),
                o.optString("source", "app"),
                o.optString("url"),
                o.optString("title"),
                if (o.has("message")) o.getString("message") else null,
                (0 until (options?.length() ?: 0)).map {
                    val option = options!!.getJSONObject(it)
                    Option(option.getString("id"), option.getString("text"), option.optBoolean("requires_comment"))
                },
                extras?.keys()?.asSequence()?.associateWith { extras.get(it) },
                o.optBoolean("dismiss_only"),
            )
        }
    }
}
