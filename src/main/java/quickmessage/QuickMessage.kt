package quickmessage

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
}
