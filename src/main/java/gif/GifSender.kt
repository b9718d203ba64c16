package gif

import com.ixtebex.media.senders.MediaSendTask
import com.ixtebex.media.senders.SendRouter
import com.ixtebex.media.senders.downloadMedia
import java.io.File

/** Downloads a GIF from [url] and sends it as animated content. */
class GifSender(private val url: String, params: Params) : MediaSendTask(params) {
    override fun getFileExtension(): String = ".gif"

    override val cacheSubDir: String
        get() = "gifs"

    override suspend fun processMedia(file: File): MediaProcessedResult {
        downloadMedia(url, file) { postProgress(it) }
        return MediaProcessedResult(file, false, SendRouter.ContentType.GIF)
    }
}
