package image

import com.ixtebex.media.senders.MediaSendTask
import com.ixtebex.media.senders.SendRouter
import com.ixtebex.media.senders.downloadMedia
import java.io.File

/** Downloads an image from [url] and sends it; the file keeps the url's extension. */
class ImageSender(private val url: String, params: Params) : MediaSendTask(params) {
    override fun getFileExtension(): String =
            when (val extension = url.substringBefore('?').substringAfterLast('.', "").lowercase()) {
                "jpg", "jpeg", "webp", "gif" -> ".$extension"
                else -> ".png"
            }

    override val cacheSubDir: String
        get() = "images"

    override suspend fun processMedia(file: File): MediaProcessedResult {
        downloadMedia(url, file) { postProgress(it) }
        return MediaProcessedResult(file, false, SendRouter.ContentType.IMAGE)
    }
}
