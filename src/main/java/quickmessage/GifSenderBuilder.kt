package quickmessage

import com.ixtebex.media.senders.MediaSendTask
import gif.GifSender

/** Makes the GIF quick message's sender for [url]; the caller starts it. */
class GifSenderBuilder(private val url: String) {
    fun build(params: MediaSendTask.Params): GifSender = GifSender(url, params)
}
