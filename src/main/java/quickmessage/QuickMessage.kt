package quickmessage

import config.RemoteConfig
import org.json.JSONArray

/** Quick messages offered over the keyboard. */
class QuickMessage {
    /**
     * One message that can be sent: [type] is text, image, gif, video or sticker; [content] is the
     * text itself or the media's url; [footer] follows the text unless the user has premium access.
     */
    data class Entry(
        val type: String,
        val content: String,
        val footer: String? = null,
        val isShareToSameApp: Boolean = false,
    ) {
        val isText: Boolean get() = type == "text"
        val isImage: Boolean get() = type == "image"
        val isGif: Boolean get() = type == "gif"
        val isVideo: Boolean get() = type == "video"
        val isSticker: Boolean get() = type == "sticker"
    }

    /** One listed quick message: the [title] the list shows and the [entry] a tap sends. */
    data class Item(val title: String, val entry: Entry)

    /** Loading the served messages (a plain object, so Java reaches DisplayMode as a type). */
    object Companion {
        /** How the quick-message dialog sits over the keyboard. */
        enum class DisplayMode { NORMAL, FULLSCREEN }

        /**
         * The messages served under the config key [source] (a JSON array of {title, type,
         * content, footer, shareToSameApp, entryPoints}), those offered at [entryPoint] (a message
         * without entryPoints is offered everywhere). [includeMedia] false keeps text messages
         * only; [includeFooter] false drops the footers. Malformed JSON throws.
         */
        @JvmStatic
        fun load(source: String, entryPoint: String, includeMedia: Boolean, includeFooter: Boolean): List<Item> {
            val served = RemoteConfig.getString(source)
            if (served.isEmpty()) return emptyList()
            val array = JSONArray(served)
            val items = ArrayList<Item>()
            for (i in 0 until array.length()) {
                val json = array.getJSONObject(i)
                val entryPoints = json.optJSONArray("entryPoints")
                if (entryPoints != null && (0 until entryPoints.length()).none { entryPoints.getString(it) == entryPoint }) {
                    continue
                }
                val type = json.getString("type")
                if (!includeMedia && type != "text") continue
                val footer = if (includeFooter && json.has("footer")) json.getString("footer") else null
                val entry = Entry(type, json.getString("content"), footer, json.optBoolean("shareToSameApp", false))
                items.add(Item(json.optString("title", entry.content), entry))
            }
            return items
        }
    }
}
