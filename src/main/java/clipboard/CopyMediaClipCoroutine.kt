/*
 * Copies a media clip from its content URI into the target file and reports the outcome through
 * the callback registered in the storage's copyCallbacks under the target's absolute path. Bytes
 * pass through an 8 KB buffer. Any exception, an empty source or reaching the size cap deletes the
 * target and reports null instead.
 */
package clipboard

import android.net.Uri
import id.ClipExtraction
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import vw.Logger

internal suspend fun CoroutineScope.copyMediaClipCoroutine(
    storage: ClipboardStorage,
    clip: ClipExtraction,
    target: File,
    callback: ClipExtraction?,
) {
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    try {
        Logger.info("Copying media clip")
        val mediasDirectory = File(storage.context.filesDir, "clipboard_media")
        mediasDirectory.mkdir()
        val contentUri = Uri.parse(clip.uri)
        inputStream = storage.context.contentResolver.openInputStream(contentUri)
        // openInputStream can return null, and throwing here sends that case through the same
        // delete-and-report-null path as a failed read.
        if (inputStream == null) throw IOException()
        outputStream = FileOutputStream(target)

        val buffer = ByteArray(1024 * 8)
        var bytesRead = 0
        var totalBytesRead = 0L
        bytesRead = inputStream.read(buffer)
        // copy until the end of the stream or until the scope is cancelled; clips of 10 MB or more fail
        while (bytesRead >= 0 && this.isActive) {
            outputStream.write(buffer, 0, bytesRead)
            totalBytesRead += bytesRead.toLong()
            // The cap is checked after each write, so it trips at 10485760 bytes, for example
            // after 1280 full 8192-byte chunks, and the catch then deletes the partly written
            // file.
            if (totalBytesRead >= 10L * 1024 * 1024) throw IOException()
            bytesRead = inputStream.read(buffer)
        }

        // An empty source counts as a failure, so a zero-length file is never reported as a
        // result.
        if (totalBytesRead == 0L) throw IOException()

        withContext(Dispatchers.Main) {
            if (storage.copyCallbacks.containsKey(target.absolutePath)) {
                storage.copyCallbacks.remove(target.absolutePath)?.onResult(callback)
            }
        }
    } catch (exception: Exception) {
        target.delete()
        // NonCancellable lets the null result still be delivered when this scope is already
        // cancelled; otherwise withContext would throw at once and skip the callback.
        withContext(NonCancellable + Dispatchers.Main) {
            storage.copyCallbacks.remove(target.absolutePath)?.onResult(null)
        }
    } finally {
        // Each close is wrapped on its own, so a failure closing the input does not stop the
        // output from being closed.
        runCatching { inputStream?.close() }
        runCatching { outputStream?.close() }
    }
}
