package themes.downloadable

import android.content.Context
import android.net.Uri
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Downloads a URL into a file; false when the download fails. */
object FileDownloader {
    fun download(context: Context, uri: Uri, file: File): Boolean {
        return try {
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return false
                connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } finally {
                connection.disconnect()
            }
        } catch (e: java.io.IOException) {
            file.delete()
            false
        }
    }
}
