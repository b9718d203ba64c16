package video

import com.ixtebex.media.senders.MediaSendTask
import com.ixtebex.media.senders.SendRouter
import com.ixtebex.media.senders.downloadMedia
import java.io.File

/** Downloads a video from [url] and sends it. */
class VideoSender(private val url: String, params: Params) : MediaSendTask(params) {
    override fun getFileExtension(): String = ".mp4"

    override val cacheSubDir: String
        get() = "videos"

    override suspend fun processMedia(file: File): MediaProcessedResult {
        downloadMedia(url, file) { postProgress(it) }
        return MediaProcessedResult(file, false, SendRouter.ContentType.VIDEO)
    }
}
