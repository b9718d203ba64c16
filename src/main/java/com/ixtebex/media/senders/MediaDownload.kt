package com.ixtebex.media.senders

import com.ixtebex.media.senders.MediaSendTask.MediaSendException
import kotlinx.coroutines.isActive
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.coroutines.coroutineContext

/**
 * Downloads [url] into [file] for a sender's processMedia, reporting percent progress; a cancelled
 * send stops the copy.
 */
@Throws(MediaSendException.Cancelled::class, MediaSendException.DownloadFailed::class)
internal suspend fun downloadMedia(url: String, file: File, onProgress: (Int) -> Unit) {
    try {
        val connection = URL(url).openConnection()
        val total = connection.contentLengthLong
        connection.getInputStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var copied = 0L
                while (true) {
                    if (!coroutineContext.isActive) throw MediaSendException.Cancelled()
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    copied += read
                    if (total > 0L) onProgress((copied * 100 / total).toInt())
                }
            }
        }
    } catch (e: IOException) {
        throw MediaSendException.DownloadFailed(e)
    }
}
