package sticker

import com.ixtebex.media.senders.MediaSendTask
import com.ixtebex.media.senders.SendRouter
import com.ixtebex.media.senders.downloadMedia
import stickermodel.StickerItem
import java.io.File

/**
 * Downloads a sticker and sends it; animated stickers go as GIFs, the others as stickers.
 */
class StickerSender<T : StickerItem>(val sticker: T, params: Params) : MediaSendTask(params) {
    /** A sticker known only by its url (a quick message's); a .gif url is an animated one. */
    @Suppress("UNCHECKED_CAST")
    constructor(url: String, params: Params) :
            this(StickerItem(url, url.substringBefore('?').endsWith(".gif")) as T, params)

    companion object {
        @JvmStatic
        fun create(sticker: StickerItem, params: Params): StickerSender<*> = StickerSender(sticker, params)
    }

    override fun getFileExtension(): String = if (sticker.isAnimated) ".gif" else ".webp"

    override val cacheSubDir: String
        get() = "stickers"

    override suspend fun processMedia(file: File): MediaProcessedResult {
        downloadMedia(sticker.url, file) { postProgress(it) }
        val contentType = if (sticker.isAnimated) SendRouter.ContentType.GIF else SendRouter.ContentType.STICKER
        return MediaProcessedResult(file, false, contentType)
    }
}
