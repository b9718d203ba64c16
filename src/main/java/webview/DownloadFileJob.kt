/*
 * Streams an HTTP GET response into a file the caller chooses and reports progress along the way.
 * download connects, asks fileProvider for the target file only after the connection succeeds, and
 * copies the body in 1 KB chunks, posting a DownloadProgress on the main dispatcher before writing
 * each chunk. On success shareCallback receives the file, and an exception triggers
 * cleanupCallback instead. Afterwards the connection is closed and resultCallback gets whatever
 * file was created, which is also returned.
 */
package webview

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class DownloadFileJob(
    private val url: String,
    private val fileProvider: () -> File,
    private val progressUpdater: (DownloadProgress) -> Unit,
    private val shareCallback: (File) -> Unit,
    private val cleanupCallback: () -> Unit,
    private val resultCallback: (File?) -> Unit,
) {

    /**
     * File I/O stays on the caller's context and only the callbacks switch to Dispatchers.Main.
     * scope is checked once per chunk, so cancelling it ends the copy at the next read.
     */
    suspend fun download(scope: CoroutineScope): File? {
        var file: File? = null
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 20 * 1000
            // A read timeout of zero lets reads wait indefinitely, so only connecting is limited,
            // to 20 seconds.
            connection.readTimeout = 0
            connection.connect()
            val lengthOfFile = connection.contentLength
            file = fileProvider()
            // contentLength is -1 when the server sends no length, and totals and percentages then
            // fall back to 0. For example, 3,145,728 bytes gives a totalMB of 3.0.
            val totalMB = if (lengthOfFile > 0) lengthOfFile / 1024.0 / 1024.0 else 0.0
            connection.inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(1024)
                    var total: Long = 0
                    while (true) {
                        val byteCount = input.read(buffer)
                        if (byteCount == -1) break
                        if (!scope.isActive) break
                        total += byteCount.toLong()
                        // The percentage comes from Long integer division, so 999 of 1,000 bytes
                        // yields 99 rather than rounding up to 100.
                        val progress = if (lengthOfFile > 0) (100 * total / lengthOfFile).toDouble().roundToInt() else 0
                        val downloadedMB = total / 1024.0 / 1024.0
                        withContext(Dispatchers.Main) {
                            progressUpdater(DownloadProgress(progress, downloadedMB, totalMB))
                        }
                        output.write(buffer, 0, byteCount)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                shareCallback(file)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                cleanupCallback()
            }
        } finally {
            closeConnection(connection)
            withContext(Dispatchers.Main) {
                resultCallback(file)
            }
        }
        return file
    }

    private fun closeConnection(connection: HttpURLConnection?) {
        try {
            connection?.disconnect()
            connection?.inputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
